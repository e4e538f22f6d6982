// Compile-only stand-in for a library internal.
package com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses;

public final class CallbackDelegate {
    public CallbackDelegate(Object target) {
    }
}
