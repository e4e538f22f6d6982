// Compile-only stand-in for a library internal.
package lambdas;

import coroutines.Continuation;

public interface FlowLambda {
    Object invoke(Object value, Continuation continuation);
}
