// Stand-in for kotlinx.coroutines.CoroutineScope under the name the code imports.
package scopes;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineJob extends CoroutineScope {
}
