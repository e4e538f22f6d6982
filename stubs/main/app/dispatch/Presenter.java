// Compile-only stand-in for a library internal.
package app.dispatch;

public class Presenter {
}
