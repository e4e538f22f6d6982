// Compile-only stand-in for a library internal.
package components;

public final class Component {
    public ComponentFactory factory;
}
