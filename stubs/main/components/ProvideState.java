// Compile-only stand-in for a library internal.
package components;

import providers.ProvideCallback;

public class ProvideState {
    public static final Object NOT_PROVIDED = new Object();
    public Object value;
    public ProvideCallback callback;
}
