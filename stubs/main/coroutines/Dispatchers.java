// Stand-in for kotlinx.coroutines.Dispatchers under the name the code imports: hands on to it.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    public static CoroutineDispatcher getIO() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }
}
