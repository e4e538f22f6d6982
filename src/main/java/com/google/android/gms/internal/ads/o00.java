/*
 * Each g call returns the p field of the held m00, cast to h40.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements sh1 {
   public final m00 a;

   public o00(m00 source) {
      this.a = source;
   }

   @Override
   public final Object g() {
      return (h40)this.a.p;
   }
}
