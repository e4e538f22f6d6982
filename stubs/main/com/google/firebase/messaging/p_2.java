// Compile-only stand-in for a library internal.
package com.google.firebase.messaging;

public class p_2 {
    public Object a() {
        return null;
    }
}
