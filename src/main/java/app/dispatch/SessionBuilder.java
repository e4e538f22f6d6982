package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.util.Range;
import android.view.Surface;

import androidx.lifecycle.e0_2;
import app.version.ComponentHolder;
import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.gt0;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.n_2;
import com.google.android.gms.internal.ads.o_2;
import com.google.android.gms.internal.ads.or0;
import com.google.android.gms.internal.ads.yr1;
import com.google.android.gms.internal.ads.zr1;

import app.executor.TaskExecutor;
import app.executor.TaskScheduler;
import app.zoom.ZoomStateData;
import app.feature.FeatureSet;
import app.config.ConfigProvider;
import app.fallback.ZoomFallback;
import app.request.AdRequestBuilder;
import app.characteristics.CameraCharacteristicsSource;
import app.support.FlashSupport;
import app.support.HighSpeedSupport;
import app.support.ReprocessSupport;
import app.support.StreamSupport;
import app.helper.OisHelper;
import app.logging.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The fields hold different types depending on the constructor. Build, open and setOutput each
 * cast them to the types of one particular constructor.
 */
public final class SessionBuilder {
   public final Object executor;
   public final Object scheduler;
   public final Object handler;
   public Object settings;
   public Object chars;
   public Object extraChars;
   public boolean highSpeed;

   public SessionBuilder(Context context, yr1 provider, n_2 callback) {
      this.executor = context;
      this.scheduler = provider;
      this.handler = callback;
   }

   public final ComponentHolder build() {
      SessionImpl impl;
      if (this.highSpeed) {
         FeatureSet chars = (FeatureSet)this.chars;
         FeatureSet extraChars = (FeatureSet)this.extraChars;
         ConfigProvider settings = (ConfigProvider)this.settings;
         Executor executor = (Executor)this.executor;
         ScheduledExecutorService scheduler = (ScheduledExecutorService)this.scheduler;
         Handler handler = (Handler)this.handler;
         impl = new HighSpeedSession(handler, settings, chars, extraChars, executor, scheduler);
      } else {
         ConfigProvider settings = (ConfigProvider)this.settings;
         Executor executor = (Executor)this.executor;
         ScheduledExecutorService scheduler = (ScheduledExecutorService)this.scheduler;
         Handler handler = (Handler)this.handler;
         impl = new SessionImpl(settings, executor, scheduler, handler);
      }

      // With highSpeed false, only settings, executor, scheduler and handler are used, and the
      // feature sets are ignored.
      return new ComponentHolder(5, impl);
   }

   public final void open(a6_2 stateCallback) {
      try {
         boolean canOpen;
         if (!this.highSpeed && this.settings == null) {
            canOpen = true;
         } else {
            canOpen = false;
         }

         // canOpen is true only when highSpeed is false and no settings object has been attached
         // yet.
         or0.T2(canOpen);
         or0.L1((List)this.chars);

         try {
            if (false) {
               throw (ja0) null;
            }

            new zr1((Context)this.executor, (yr1)this.scheduler, (n_2)this.handler, stateCallback);
            throw null;
         } catch (ja0 cause) {
            throw new o_2(cause);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final void setOutput(Surface surface, gt0 session) {
      zr1 impl = (zr1)this.settings;
      or0.L1(impl);
      Pair current = impl.i;
      if (current == null || !((Surface)current.first).equals(surface) || !((gt0)impl.i.second).equals(session)) {
         current = impl.i;
         boolean sameSurface;
         if (current != null && !((Surface)current.first).equals(surface)) {
            sameSurface = false;
         } else {
            sameSurface = true;
         }

         // j is true when there was no previous pair, or when only the session changed and the
         // surface stayed the same.
         impl.j = sameSurface;
         impl.i = Pair.create(surface, session);
         throw null;
      }
   }

   public final boolean hasSession() {
      return this.settings != null;
   }

   public SessionBuilder(Handler handler, ConfigProvider settings, FeatureSet chars, FeatureSet extraChars, TaskExecutor executor, TaskScheduler scheduler) {
      this.executor = executor;
      this.scheduler = scheduler;
      this.handler = handler;
      this.settings = settings;
      this.chars = chars;
      this.extraChars = extraChars;
      boolean hasHighSpeedSupport = extraChars.contains(HighSpeedSupport.class);
      boolean hasFlashSupport = chars.contains(FlashSupport.class);
      boolean hasStreamSupport = chars.contains(StreamSupport.class);
      // Any one of the high-speed, flash or stream features, OIS, or a reprocess value switches
      // build() to HighSpeedSession.
      this.highSpeed = hasHighSpeedSupport || hasFlashSupport || hasStreamSupport
            || new OisHelper((FeatureSet)this.chars).enabled
            || (ReprocessSupport)new AdRequestBuilder((FeatureSet)this.extraChars).value != null;
   }

   public SessionBuilder(CameraProvider cameraProvider, CameraCharacteristicsSource cameraCharacteristicsCompat, TaskExecutor executor) {
      this.highSpeed = false;
      this.extraChars = new ZoomListener(this);
      this.scheduler = cameraProvider;
      this.executor = executor;
      ZoomControl zoomCtrl = null;
      // The zoom ratio range is read only on API 30 and above. If the read fails with
      // AssertionError it is logged and the fallback is used.
      if (Build.VERSION.SDK_INT >= 30) {
         Range zoomRatioRange = null;

         try {
            zoomRatioRange = (Range)cameraCharacteristicsCompat.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
         } catch (AssertionError error) {
            Logger.log("ZoomControl", "AssertionError, fail to get camera characteristic.", error);
         }

         if (zoomRatioRange != null) {
            zoomCtrl = new ZoomControlApi30(cameraCharacteristicsCompat);
         }
      }

      if (zoomCtrl == null) {
         ZoomFallback fallback = new ZoomFallback();
         zoomCtrl = fallback;
         fallback.pending = null;
         fallback.current = null;
         fallback.characteristics = cameraCharacteristicsCompat;
      }

      this.chars = zoomCtrl;
      float minZoom = zoomCtrl.minZoom();
      float maxZoom = ((ZoomControl)this.chars).maxZoom();
      ZoomState zoomState = new ZoomState(minZoom, maxZoom);
      this.handler = zoomState;
      // The state must be updated before its value and fraction are copied into the snapshot.
      zoomState.update();
      this.settings = new e0_2(new ZoomStateData(zoomState.value, minZoom, maxZoom, zoomState.fraction));
      // The listener is registered last, so callbacks only see fully initialized zoom fields.
      cameraProvider.addListener((SavedFilesAdapter)this.extraChars);
   }

   /**
    * Throws any Throwable without declaring it, because T is inferred as unchecked at the call
    * site. The call is written as "throw rethrow(...)" so the caller visibly ends there.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
