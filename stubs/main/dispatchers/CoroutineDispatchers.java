// Stand-in for kotlinx.coroutines.Dispatchers under the name the code imports: background is Dispatchers.IO.
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatchers {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
