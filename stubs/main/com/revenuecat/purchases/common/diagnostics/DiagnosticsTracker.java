// Compile-only stand-in for a library internal.
package com.revenuecat.purchases.common.diagnostics;

public class DiagnosticsTracker {
    public static void a(DiagnosticsTracker tracker, DiagnosticsEntry entry) {
    }
}
