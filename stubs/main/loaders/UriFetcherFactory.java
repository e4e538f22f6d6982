// Compile-only stand-in for a library internal.
package loaders;

import android.net.Uri;
import com.bumptech.glide.load.data.e_2;

public interface UriFetcherFactory {
    e_2 createFetcher(Uri uri);
}
