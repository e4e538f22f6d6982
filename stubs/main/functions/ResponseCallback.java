// Stand-in for kotlin.jvm.functions.Function1<String, Unit> under the name the code imports.
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ResponseCallback extends Function1<String, Unit> {
}
