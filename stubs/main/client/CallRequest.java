// Compile-only stand-in for a library internal.
package client;

import android.os.Parcelable;

public interface CallRequest extends Parcelable {
}
