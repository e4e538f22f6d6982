// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class r4_2 {
    public int[] p;
    public float[] x_3;

    public r4_2(List colors, List offsets) {
    }

    public r4_2(int start, int center, int end) {
    }

    public r4_2(int start, int end) {
    }
}
