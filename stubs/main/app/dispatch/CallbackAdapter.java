// Compile-only stand-in for app/dispatch/CallbackAdapter.kt, which the library internals name: delete it when that file compiles.
package app.dispatch;

public final class CallbackAdapter {
    public CallbackAdapter(Object target, int kind, Object payload) {
    }
}
