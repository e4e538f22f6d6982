// Compile-only stand-in for a library internal.
package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;
import java.io.InputStream;

public interface HeaderReader {
    ImageHeaderParser.ImageType readType(InputStream stream);
}
