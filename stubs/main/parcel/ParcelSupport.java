// Compile-only stand-in for a library internal.
package parcel;

public final class ParcelSupport {
    public static int flag;
}
