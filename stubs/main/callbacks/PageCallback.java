// Stand-in for the bundled PDF viewer library's page listener: told the page shown and the page count.
package callbacks;

public interface PageCallback {
    /** page counts from 1. */
    void onPageChanged(int page, int total);
}
