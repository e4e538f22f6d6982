// Compile-only stand-in for a library internal.
package camconfig;

public class OutputConfigValidator {
}
