/*
 * Each g call returns the result of calling a() on the held fo0.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements sh1 {
   public final fo0 a;

   public oo0(fo0 source) {
      this.a = source;
   }

   @Override
   public final Object g() {
      return this.a.a();
   }
}
