// Compile-only stand-in for a library internal.
package strictmode;

public class StrictModeConfig {
    public static StrictPolicy defaultPolicy;
}
