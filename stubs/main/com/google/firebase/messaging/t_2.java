// Compile-only stand-in for a library internal.
package com.google.firebase.messaging;

import java.util.Map;

public class t_2 {
    public Map<Object, Object> b;
}
