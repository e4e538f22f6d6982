// Compile-only stand-in for a library internal.
package lambdas;

public final class Function {
    public Function(int type, Object target) {
    }
}
