// Compile-only stand-in for a library internal.
package symbols;

public final class Symbol {
    public Symbol(String name) {
    }
}
