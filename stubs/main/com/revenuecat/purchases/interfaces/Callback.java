// Compile-only stand-in for a library internal.
package com.revenuecat.purchases.interfaces;

public interface Callback {
}
