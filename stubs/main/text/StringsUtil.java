// Stand-in for kotlin.text.StringsKt under the name the code imports: hands on to it.
package text;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringsUtil {
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
