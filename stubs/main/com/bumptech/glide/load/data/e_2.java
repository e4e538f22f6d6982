// Compile-only stand-in for a library internal.
package com.bumptech.glide.load.data;

public interface e_2 {
}
