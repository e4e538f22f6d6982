// Compile-only stand-in for a library internal.
package model;

public interface ProcessDetails {
}
