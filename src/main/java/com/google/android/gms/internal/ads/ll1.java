/*
 * Holds an index, a target and two longs so that d can later pass them to a listener.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements cn0 {
   public final int n;
   public final Object y;
   public final long p;
   public final long x;

   public ll1(int index, a6_2 target, long value, long extra) {
      this.n = index;
      this.y = target;
      this.p = value;
      this.x = extra;
   }

   public ll1(cl1 target, int index, long value, long extra) {
      this.y = target;
      this.n = index;
      this.p = value;
      this.x = extra;
   }

   /**
    * The listener must be a dl1 and y must be a cl1 for the casts to succeed; only p is forwarded,
    * not x.
    */
   @Override
   public final void d(Object listener) {
      ((dl1)listener).o((cl1)this.y, this.n, this.p);
   }
}
