/*
 * Stands in for a native session sink until a real one is available. The constructor registers a
 * Function holding this instance with the bridge's onAvailable, and openSession queues a
 * SessionHandler on the same bridge. Queries read delegate once. Until it holds a sink,
 * hasFinalizedSession and hasSessionData return false and sessionFor returns noOpSession; after
 * that, the calls are forwarded to it.
 */
package crashlytics.session;

import helpers.Logger;

import android.util.Log;

import sessions.SessionFiles;

import model.SessionData;

import java.util.concurrent.atomic.AtomicReference;

import handlers.SessionHandler;

import lambdas.Function;

import providers.ProvideState;

public final class DeferredNativeSession implements NativeSessionSink {
   /**
    * One shared, empty SessionFiles is returned for every session while no delegate is set.
    */
   public static final SessionFiles noOpSession = new SessionFiles();
   /**
    * Starts empty; nothing in this class writes to it.
    */
   public final AtomicReference delegate = new AtomicReference((Object)null);
   public final deferred.DeferredValue bridge;

   public DeferredNativeSession(final deferred.DeferredValue bridge) {
      this.bridge = bridge;
      final Function callback = new Function(21, this);
      ((ProvideState)bridge).onAvailable(callback);
   }

   public final boolean hasFinalizedSession(String sessionId) {
      // Reading delegate once into a local means the null check and the call use the same value
      // even if delegate is set in between.
      NativeSessionSink sink = (NativeSessionSink)this.delegate.get();
      boolean result;
      // The stored sink is cast to DeferredNativeSession, so any other NativeSessionSink stored in
      // delegate would throw ClassCastException.
      if (sink != null && ((DeferredNativeSession)sink).hasFinalizedSession(sessionId)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasSessionData() {
      NativeSessionSink sink = (NativeSessionSink)this.delegate.get();
      boolean result;
      if (sink != null && ((DeferredNativeSession)sink).hasSessionData()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void openSession(final String sessionId, final String generator, final long startedAt, final SessionData sessionData) {
      String message = Logger.concat("Deferring native open session: ", sessionId);
      // Priority 2 is verbose, so this message appears only when the tag is enabled at that level.
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }

      // The open request is handed to the bridge rather than to delegate, so it waits on the
      // bridge like the constructor's callback does.
      SessionHandler handler = new SessionHandler(sessionId, generator, startedAt, sessionData, 3);
      ((ProvideState)this.bridge).onAvailable(handler);
   }

   public final SessionFiles sessionFor(String sessionId) {
      NativeSessionSink sink = (NativeSessionSink)this.delegate.get();
      SessionFiles result;
      if (sink == null) {
         result = noOpSession;
      } else {
         result = ((DeferredNativeSession)sink).sessionFor(sessionId);
      }

      return result;
   }
}
