// Stand-in for kotlin.io.CloseableKt under the name the code imports: hands on to it.
package io;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class CloseableUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
