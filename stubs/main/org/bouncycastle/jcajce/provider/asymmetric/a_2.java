// Compile-only stand-in for a library internal.
package org.bouncycastle.jcajce.provider.asymmetric;

import app.dispatch.CallbackAdapter;
import config.ConfigSource;
import config.Option;
import config.Priority;
import java.util.Set;

public final class a_2 {
    public static boolean a(ConfigSource source, Option option) {
        return false;
    }

    public static void b(ConfigSource source, CallbackAdapter visitor) {
    }

    public static Priority f(ConfigSource source, Option option) {
        return null;
    }

    public static Set g(ConfigSource source, Option option) {
        return null;
    }

    public static Set k(ConfigSource source) {
        return null;
    }

    public static Object m(ConfigSource source, Option option) {
        return null;
    }

    public static Object n(ConfigSource source, Option option, Object defaultValue) {
        return null;
    }

    public static Object o(ConfigSource source, Option option, Priority priority) {
        return null;
    }
}
