// Compile-only stand-in for a library internal.
package androidx.activity;

public final class d_2 implements Runnable {
    public d_2(int type, Object target) {
    }

    @Override
    public void run() {
    }
}
