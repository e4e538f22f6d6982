// Compile-only stand-in for a library internal.
package loaders;

public interface ByteConverter {
    Object convert(byte[] data);

    Class getDataClass();
}
