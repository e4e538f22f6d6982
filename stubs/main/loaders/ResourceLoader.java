// Compile-only stand-in for a library internal.
package loaders;

import android.content.res.Resources;

public final class ResourceLoader implements Loader {
    public ResourceLoader(Resources resources, Loader uriLoader) {
    }
}
