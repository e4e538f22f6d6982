// Compile-only stand-in for a library internal.
package reflection;

public interface DelegatedProperty {
}
