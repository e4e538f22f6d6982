// Compile-only stand-in for a library internal.
package app.paging;

public final class PageTracker {
    public int position;
    public PageTracker callback;

    public void onPageChanged(int page, int pageCount) {
    }
}
