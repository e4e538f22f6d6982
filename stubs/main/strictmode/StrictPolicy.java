// Compile-only stand-in for a library internal.
package strictmode;

public class StrictPolicy {
}
