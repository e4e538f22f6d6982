/*
 * Implements compare-and-set and plain field writes for two future types, r11 and
 * ResolvableFuture, using locks rather than atomic field updaters. Each compare-and-set method
 * locks the future, compares one field by reference with the expected value, writes the update
 * only on a match, and reports whether it wrote. x and y swap a field to a shared tombstone under
 * the same lock and hand back the previous value. A, s, t and z write waiter links or threads
 * directly, with no lock.
 */
package com.google.android.gms.internal.ads;

import support.reflect.CoroutineLauncher;

import futures.FutureListener;
import futures.FutureWaiter;
import futures.ResolvableFuture;

public final class l11 extends CoroutineLauncher {
   public l11() {
   }

   /**
    * The variant argument is ignored; the superclass always receives 0.
    */
   public l11(int variant) {
      super(0);
   }

   @Override
   public void A(q11 waiter, Thread thread) {
      waiter.a = thread;
   }

   @Override
   public boolean B(r11 future, i11 expected, i11 update) {
      // The swap is atomic only against other code that synchronizes on this same future object.
      synchronized(future) {
         // This is a reference comparison, so an equal but distinct object makes the swap fail and
         // return false.
         if (future.p != expected) {
            return false;
         }
         future.p = update;
      }
      return true;
   }

   @Override
   public boolean C(r11 future, Object expected, Object update) {
      synchronized(future) {
         if (future.n != expected) {
            return false;
         }
         future.n = update;
      }
      return true;
   }

   @Override
   public boolean D(r11 future, q11 expected, q11 update) {
      synchronized(future) {
         if (future.x != expected) {
            return false;
         }
         future.x = update;
      }
      return true;
   }

   @Override
   public boolean g(ResolvableFuture future, FutureListener expected, FutureListener update) {
      synchronized(future) {
         if (future.listeners != expected) {
            return false;
         }
         future.listeners = update;
      }
      return true;
   }

   @Override
   public boolean h(ResolvableFuture future, Object expected, Object update) {
      synchronized(future) {
         if (future.value != expected) {
            return false;
         }
         future.value = update;
      }
      return true;
   }

   @Override
   public boolean i(ResolvableFuture future, FutureWaiter expected, FutureWaiter update) {
      synchronized(future) {
         if (future.waiters != expected) {
            return false;
         }
         future.waiters = update;
      }
      return true;
   }

   @Override
   public void s(FutureWaiter waiter, FutureWaiter next) {
      waiter.next = next;
   }

   @Override
   public void t(FutureWaiter waiter, Thread thread) {
      waiter.thread = thread;
   }

   @Override
   public i11 x(r11 future) {
      // Returns whatever p held before the call, so a caller that gets the tombstone back knows
      // the field was already taken.
      i11 tombstone = i11.d;
      synchronized(future) {
         i11 current = future.p;
         // When p already holds the tombstone, the write is skipped, and the result is the same
         // either way.
         if (current != tombstone) {
            future.p = tombstone;
         }
         return current;
      }
   }

   @Override
   public q11 y(r11 future) {
      // Works like x, but on the waiter field x, using the q11 tombstone.
      q11 tombstone = q11.c;
      synchronized(future) {
         q11 current = future.x;
         if (current != tombstone) {
            future.x = tombstone;
         }
         return current;
      }
   }

   @Override
   public void z(q11 waiter, q11 next) {
      waiter.b = next;
   }
}
