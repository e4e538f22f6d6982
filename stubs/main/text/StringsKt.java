// Stand-in for kotlin.text.StringsKt under the name the code imports: I is contains(CharSequence, CharSequence, boolean).
package text;

public final class StringsKt {
    public static boolean I(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
