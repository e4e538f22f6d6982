// Compile-only stand-in for a library internal.
package billing;

public class BillingResponse {
}
