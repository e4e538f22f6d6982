// Compile-only stand-in for a library internal.
package appset;

import com.google.android.gms.internal.ads.va_2;

public class AppSetService extends va_2 {
}
