// Compile-only stand-in for a library internal.
package androidx.databinding.library.baseAdapters;

public final class DataBinderMapperImpl {
}
