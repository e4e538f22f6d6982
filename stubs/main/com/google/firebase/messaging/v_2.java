// Compile-only stand-in for a library internal.
package com.google.firebase.messaging;

public final class v_2 {
    public Object n;
}
