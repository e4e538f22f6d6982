// Compile-only stand-in for a library internal.
package remote;

import client.ApiClient;

public interface RemoteCall {
    void accept(ApiClient client, Object completion);
}
