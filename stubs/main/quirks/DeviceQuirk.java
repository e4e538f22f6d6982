// Compile-only stand-in for a library internal.
package quirks;

public interface DeviceQuirk {
}
