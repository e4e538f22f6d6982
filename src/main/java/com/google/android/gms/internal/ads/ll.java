/*
 * Owns one el built from the context, settings, name and monitor. a creates nl instances that all
 * share that el, each with its own name and mappers.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ll {
   public static final jl b;
   public final el a;

   static {
      b = new jl(2);
   }

   public ll(Context context, vs settings, String name, jt0 monitor) {
      this.a = new el(context, settings, name, monitor);
   }

   public final nl a(String name, il inputMapper, hl outputMapper) {
      return new nl(this.a, name, inputMapper, outputMapper);
   }
}
