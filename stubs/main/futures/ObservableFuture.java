// Compile-only stand-in for a library internal.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface ObservableFuture extends ListenableFuture {
}
