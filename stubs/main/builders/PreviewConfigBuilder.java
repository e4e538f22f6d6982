// Compile-only stand-in for a library internal.
package builders;

public class PreviewConfigBuilder {
}
