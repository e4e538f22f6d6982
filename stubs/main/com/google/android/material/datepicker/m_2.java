// Compile-only stand-in for a library internal.
package com.google.android.material.datepicker;

public class m_2 {
    public static int N3;

    public void W() {
    }
}
