// Compile-only stand-in for a library internal.
package appset;

import client.BaseClient;

public class AppSetClient extends BaseClient {
}
