// Compile-only stand-in for a library internal.
package components;

import java.util.Set;

public class LazySetCollector {
    public Set providers;
    public Set values;
}
