/*
 * Logs under the "FirebaseCrashlytics" tag and builds ProcessDetails records. buildProcessInfo
 * makes one record whose pid and importance can be zeroed by a mask. getSameUidProcesses asks
 * ActivityManager for running processes, keeps those with the app's uid, and turns each into a
 * record that marks whether it is the app's own process. The debug, verbose and warn methods each
 * log only when isLoggable allows their priority.
 */
package crashlytics.session;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import model.ProcessDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import builders.ProcessDetailsBuilder;

import checks.KotlinIntrinsics;

import collections.IterableSizes;
import collections.IterableCopies;
import collections.EmptyCollection;

public final class CrashlyticsLogger {
   public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

   // Bit 2 of the mask resets the pid and bit 4 the importance to 0.
   public static ProcessDetails buildProcessInfo(String processName, int pid, int importance, int defaultsMask) {
      // For example, mask 6 sets both bits, so pid and importance both become 0.
      if ((defaultsMask & 2) != 0) {
         pid = 0;
      }

      if ((defaultsMask & 4) != 0) {
         importance = 0;
      }

      ProcessDetailsBuilder builder = new ProcessDetailsBuilder(16);
      builder.processName = processName;
      builder.pid = pid;
      builder.importance = importance;
      // A record built here is never marked as the default process.
      builder.defaultProcess = false;
      return builder.build();
   }

   /**
    * Returns an empty list when the activity service is not an ActivityManager or reports no
    * processes.
    */
   public static ArrayList getSameUidProcesses(Context context) {
      KotlinIntrinsics.checkNotNullParameter(context, "context");
      int uid = context.getApplicationInfo().uid;
      String ownProcessName = context.getApplicationInfo().processName;
      Object service = context.getSystemService("activity");
      ActivityManager manager;
      if (service instanceof ActivityManager) {
         manager = (ActivityManager)service;
      } else {
         manager = null;
      }

      List runningProcesses;
      if (manager != null) {
         runningProcesses = manager.getRunningAppProcesses();
      } else {
         runningProcesses = null;
      }

      // A null process list is replaced with an empty collection, so the loops below run zero
      // times.
      ArrayList allProcesses = IterableCopies.toArrayList((Iterable)(runningProcesses == null ? EmptyCollection.INSTANCE : runningProcesses));
      ArrayList sameUid = new ArrayList();
      Iterator allIterator = allProcesses.iterator();

      while(allIterator.hasNext()) {
         ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)allIterator.next();
         if (info.uid == uid) {
            sameUid.add(info);
         }
      }

      // The list is sized to the number of matching processes, one record for each.
      ArrayList details = new ArrayList(IterableSizes.sizeOrDefault((Iterable)sameUid));
      Iterator sameUidIterator = sameUid.iterator();

      while(sameUidIterator.hasNext()) {
         ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)sameUidIterator.next();
         ProcessDetailsBuilder builder = new ProcessDetailsBuilder(16);
         String processName = info.processName;
         if (processName != null) {
            builder.processName = processName;
            builder.pid = info.pid;
            builder.importance = info.importance;
            // Only the entry whose name equals this app's own processName is marked as the default
            // process.
            builder.defaultProcess = KotlinIntrinsics.areEqual(info.processName, ownProcessName);
            details.add(builder.build());
            continue;
         }

         // One matched entry with a null processName makes the whole call throw, and records
         // already built are lost.
         throw new NullPointerException("Null processName");
      }

      return details;
   }

   public void debug(String message) {
      if (this.isLoggable(3)) {
         Log.d("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   // Info and higher priorities are always logged.
   public boolean isLoggable(int priority) {
      boolean result = true;
      // Priorities below 4 defer to Log.isLoggable. For example, verbose (2) logs only if the tag
      // is enabled at that level, while warn (5) skips the check.
      if (4 > priority) {
         if (!Log.isLoggable("FirebaseCrashlytics", priority)) {
            result = false;
         }
      }

      return result;
   }

   public void verbose(String message) {
      if (this.isLoggable(2)) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   public void warn(String message, Exception exception) {
      if (this.isLoggable(5)) {
         Log.w("FirebaseCrashlytics", message, exception);
      }

   }
}
