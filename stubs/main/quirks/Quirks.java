// Compile-only stand-in for a library internal.
package quirks;

import java.util.Map;

public final class Quirks {
    public static Map registry;
}
