// Compile-only stand-in for a library internal.
package com.revenuecat.purchases.common.diagnostics;

public class DiagnosticsEntry {
}
