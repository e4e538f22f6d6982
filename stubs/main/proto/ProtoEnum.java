// Compile-only stand-in for a library internal.
package proto;

public interface ProtoEnum {
    int getNumber();
}
