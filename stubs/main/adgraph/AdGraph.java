// Compile-only stand-in for a library internal.
package adgraph;

public final class AdGraph {
    public Object config;
    public AdGraph bannerProvider;

    public AdGraph forFormat(Object config, Object first, String format, Object second, Object third) {
        return null;
    }

    public Object provide() {
        return null;
    }
}
