// Stand-in for kotlin.jvm.internal.Intrinsics under its minified name: each method hands on to it.
package bb;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    // areEqual
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // checkNotNullParameter
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
