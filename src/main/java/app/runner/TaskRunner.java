/*
 * Runs one of many small, unrelated jobs from a single Runnable. The constructor stores a kind
 * code and two objects, and run() switches on the kind, casts target and argument to the types
 * that branch expects, and does the job. The branches cover font and fragment transition
 * callbacks, strict-mode penalties, delayed profile work, job completion, one-shot value
 * provision, task and future completion, forced event uploads, camera startup, banner and
 * interstitial ads, and choosing a file icon. Any throwable from a branch leaves run() unchanged
 * through sneakyThrow, so checked exceptions escape even though run() declares none.
 */
package app.runner;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.h1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import ads.AdRequestWrapper;
import ads.BannerAdView;

import billing.BillingResponse;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.CameraBinding;




import capture.CaptureBuilder;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.f1_2;
import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntry;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker;
import com.revenuecat.purchases.interfaces.Callback;

import components.LazySetCollector;
import components.ProvideState;

import executors.PriorityThreadFactory;
import executors.SettableTask;
import executors.TaskCompleter;

import fonts.FontCallback;

import futures.ObservableFuture;

import handlers.AsyncHandlers;

import interstitial.InterstitialAdUnit;

import java.io.File;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import kotlinsupport.KotlinIntrinsics;

import app.listeners.ActionClickListener;
import app.listeners.AdDismissedCallback;
import app.listeners.CameraTouchListener;

import logging.LogTags;

import priority.SendPriority;

import providers.ProvideCallback;
import providers.ValueHolder;


import runnables.ContextTask;

import senders.ForcedSenderTask;

import strictmode.PolicyViolation;
import strictmode.StrictModeConfig;
import strictmode.StrictPolicy;

import tasks.CompletionSource;

import transport.EventTransport;
import transport.RuntimeHolder;
import transport.SendContext;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind},
 * on {@code target} with {@code argument}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Kinds with no case of their own, such as 3 or 9, fall to the
     * diagnostics default branch.
     */
    public final int kind;
    /**
     * Each branch casts target and argument to its own types, so whoever builds the runner must
     * match them to the kind. A mismatch fails with ClassCastException inside run(), not at
     * construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Only stores the three values, and the parameter order (target, kind, argument) differs from
     * the field order. Nothing is checked until run() casts them.
     */
    public TaskRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Hands a value to a ProvideState exactly once. A second call finds the value no longer equal
     * to NOT_PROVIDED and throws IllegalStateException. Taking and clearing the callback and
     * storing the value happen in one block locked on the state, so another thread that also locks
     * the state sees either both changes or neither.
     */
    private final void provideOnce() {
        ProvideState state = (ProvideState) this.target;
        ValueHolder s = (ValueHolder) this.argument;
        // This check runs outside the lock, so it only catches a repeat call made after an earlier
        // call has already stored its value.
        if (state.value != ProvideState.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProvideCallback callback;
        synchronized (state) {
            callback = state.callback;
            state.callback = null;
            state.value = s;
        }
        // Invoked after the synchronized block ends, so the callback's own work never runs while
        // holding the state's monitor.
        callback.onProvided(s);
    }

    @Override
    public final void run() {
        // Every branch returns or throws on its own. The outer catch lets checked exceptions, such
        // as those from Future.get or Callable.call, leave run().
        try {
            switch (this.kind) {
                case 1:
                    ((FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                    return;
                case 2:
                    androidx.fragment.app.g_2 transitionInfo = (androidx.fragment.app.g_2) this.target;
                    h1_2 operation = (h1_2) this.argument;
                    KotlinIntrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                    KotlinIntrinsics.checkNotNullParameter(operation, "$operation");
                    // Tells the transition info that its operation finished. The log line is built
                    // only when FragmentManager logging is enabled at level 2 (Log.VERBOSE).
                    transitionInfo.b();
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    }
                    return;
                case 4:
                    String message = (String) this.target;
                    final PolicyViolation violation = (PolicyViolation) this.argument;
                    StrictPolicy policy = StrictModeConfig.defaultPolicy;
                    KotlinIntrinsics.checkNotNullParameter(violation, "$violation");
                    // Logs the violation at error level and then throws it, so the violation
                    // propagates out of run() to whatever executes this runnable.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
                    throw violation;
                case 5:
                    ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                    Context context = (Context) this.argument;
                    profileInstallerInitializer.getClass();
                    Handler mainHandler;
                    // On API 28 and later the main-thread handler comes from
                    // AsyncHandlers.createAsync; older releases use a plain Handler on the main
                    // looper.
                    if (Build.VERSION.SDK_INT >= 28) {
                        mainHandler = AsyncHandlers.createAsync(Looper.getMainLooper());
                    } else {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                    Random r = new Random();
                    // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the ContextTask
                    // runs 5000 to 5999 ms later on the main thread. For example, a draw of 250
                    // gives a delay of 5250 ms.
                    int max = Math.max(1000, 1);
                    long initialDelay = r.nextInt(max);
                    mainHandler.postDelayed(new ContextTask(context, 1), initialDelay + 5000);
                    return;
                case 6:
                    JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    int serviceFlag = JobInfoSchedulerService.n;
                    // Passing false tells JobScheduler that the job does not need to be
                    // rescheduled.
                    jobInfoSchedulerService.jobFinished(jobParameters, false);
                    return;
                case 7:
                    provideOnce();
                    return;
                case 8:
                    LazySetCollector callbackInvoker = (LazySetCollector) this.target;
                    ValueHolder valueHolder = (ValueHolder) this.argument;
                    // Until the collector's values set exists, the holder itself is queued in
                    // providers. After that, the holder is resolved with get() and its result goes
                    // into values. The choice of set and the add happen together under the
                    // collector's lock.
                    Object entry = valueHolder;
                    synchronized (callbackInvoker) {
                        Set set;
                        if (callbackInvoker.values == null) {
                            set = callbackInvoker.providers;
                        } else {
                            set = callbackInvoker.values;
                            entry = valueHolder.get();
                        }
                        set.add(entry);
                    }
                    return;
                case 10:
                    PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // Sets the priority, and the StrictMode thread policy if there is one, on the
                    // current thread before the wrapped runnable starts. A null policy leaves the
                    // thread's existing policy in place.
                    android.os.Process.setThreadPriority(threadFactory.priority);
                    StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                case 11:
                    java.util.concurrent.Callable<java.lang.Object> callable = (java.util.concurrent.Callable<java.lang.Object>) this.target;
                    TaskCompleter completer = (TaskCompleter) this.argument;
                    // Completes the completer's task with the callable's result, or with any
                    // Exception the callable throws. An Error is not caught here and leaves
                    // through the outer handler.
                    try {
                        Object result = callable.call();
                        ((SettableTask) completer.task).setResult(result);
                        return;
                    } catch (Exception exception) {
                        ((SettableTask) completer.task).setException(exception);
                        return;
                    }
                case 12:
                    ForcedSenderTask forcedSender = (ForcedSenderTask) this.target;
                    CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                    forcedSender.getClass();
                    try {
                        EventTransport transport = forcedSender.transport;
                        SendPriority priority = SendPriority.HIGHEST;
                        // Requests an upload of the transport's context at HIGHEST priority. Any
                        // other transport value only produces a warning when warn-level logging is
                        // enabled for the tag.
                        if (transport instanceof EventTransport) {
                            SendContext sendContext = transport.transportContext.withPriority(priority);
                            RuntimeHolder.getInstance().uploader.upload(sendContext, 1);
                        } else {
                            String tag = LogTags.tagFor("ForcedSender");
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", new Object[]{transport}));
                            }
                        }
                    } catch (SQLException ignored) {
                    }
                    // Reached after a finished upload or a swallowed SQLException, and it releases
                    // whoever waits on the latch. Any other exception escapes before this line and
                    // leaves the latch uncounted.
                    countDownLatch.countDown();
                    return;
                case 13:
                    f1_2 measurementHandler = (f1_2) this.target;
                    Intent intent = (Intent) this.argument;
                    measurementHandler.getClass();
                    // The instance is only dereferenced through getClass(); the intent goes to the
                    // static f1_2.a.
                    f1_2.a(intent);
                    return;
                case 14:
                    com.google.firebase.messaging.p_2 messagingTask = (com.google.firebase.messaging.p_2) this.target;
                    CompletionSource taskCompletionSource = (CompletionSource) this.argument;
                    messagingTask.getClass();
                    try {
                        // Completes the source with the result of messagingTask.a(), or with the
                        // Exception that call throws, so waiters get exactly one outcome.
                        taskCompletionSource.setResult(messagingTask.a());
                    } catch (Exception error) {
                        taskCompletionSource.setException(error);
                    }
                    return;
                case 15:
                    Future cameraProviderFuture = (Future) this.target;
                    CameraActivity cameraActivity = (CameraActivity) this.argument;
                    int requestCode = CameraActivity.REQUEST_CODE;
                    KotlinIntrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    KotlinIntrinsics.checkNotNullParameter(cameraActivity, "this$0");
                    // Blocks until the camera provider future completes. Its checked exceptions
                    // leave run() through sneakyThrow.
                    Object providerObject = cameraProviderFuture.get();
                    KotlinIntrinsics.checkNotNullExpressionValue(providerObject, "get(...)");
                    androidx.camera.lifecycle.ProcessCameraProvider processCameraProviderHolder = (androidx.camera.lifecycle.ProcessCameraProvider) providerObject;
                    androidx.camera.core.Preview preview = new androidx.camera.core.Preview.Builder().build();
                    CameraBinding binding = cameraActivity.binding;
                    // A null binding means the activity's views were never set up; the throw stops
                    // camera startup before anything is bound.
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    preview.setSurfaceProvider(((PreviewView) binding.previewView).getSurfaceProvider());
                    // Every start builds a fresh capture use case. isPreviewEnabled selects the
                    // front camera when true and the back camera otherwise.
                    cameraActivity.imageCapture = new CaptureBuilder(1).build();
                    final androidx.camera.core.CameraSelector cameraSelector = cameraActivity.isPreviewEnabled ? androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA : androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA;
                    KotlinIntrinsics.checkNotNull(cameraSelector);
                    // A failure here is logged and ends run() without a camera.
                    try {
                        processCameraProviderHolder.unbindAll();
                        processCameraProviderHolder.bindToLifecycle(cameraActivity, cameraSelector, preview, cameraActivity.imageCapture);
                    } catch (Exception startError) {
                        Log.d(cameraActivity.logTag, "startCamera Fail: ");
                        return;
                    }
                    // The Camera returned by this bind is the one the action button and the
                    // preview's touch listener control.
                    final androidx.camera.core.Camera camera = processCameraProviderHolder.bindToLifecycle(cameraActivity, cameraSelector, preview, cameraActivity.imageCapture);
                    Object cameraInfo = camera.getCameraInfo();
                    KotlinIntrinsics.checkNotNullExpressionValue(cameraInfo, "getCameraInfo(...)");
                    CameraBinding binding2 = cameraActivity.binding;
                    if (binding2 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ImageView) binding2.actionButton).setOnClickListener(new ActionClickListener(cameraActivity, 0, camera));
                    CameraBinding binding3 = cameraActivity.binding;
                    if (binding3 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((PreviewView) binding3.previewView).setOnTouchListener(new CameraTouchListener(cameraActivity, camera));
                    return;
                case 16:
                    ImagePreviewActivity previewActivity = (ImagePreviewActivity) this.target;
                    AdRequestWrapper adRequestWrapper = (AdRequestWrapper) this.argument;
                    KotlinIntrinsics.checkNotNullParameter(previewActivity, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(adRequestWrapper, "$adRequest");
                    BannerAdView bannerAdView = previewActivity.bannerAdView;
                    if (bannerAdView != null) {
                        // Loads the banner with the captured request. If bannerAdView was never
                        // set, the throw reports the property as adView.
                        bannerAdView.loadAd(adRequestWrapper);
                        return;
                    } else {
                        KotlinIntrinsics.throwUninitializedProperty("adView");
                        throw null;
                    }
                case 17:
                    ResultActivity resultActivity = (ResultActivity) this.target;
                    File file = (File) this.argument;
                    KotlinIntrinsics.checkNotNullParameter(resultActivity, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(file, "$file");
                    String name = file.getName();
                    KotlinIntrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // bmp, jpg, png, svg and tiff get the image icon; doc and docx the word icon;
                    // ppt and pptx the powerpoint icon; txt, zip and html their own icons; pdf and
                    // anything else the pdf icon. Each case label is confirmed with equals, so a
                    // different string with the same hash gets the pdf icon. For example, if the
                    // extension is "pptx", ic_powerpoint is shown.
                    String fileExtension = ResultActivity.getFileExtension(name);
                    switch (fileExtension.hashCode()) {
                        case 97669:
                            if (!fileExtension.equals("bmp")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_image);
                            return;
                        case 99640:
                            if (!fileExtension.equals("doc")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_word);
                            return;
                        case 105441:
                            if (!fileExtension.equals("jpg")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_image);
                            return;
                        case 110834:
                            // The equals result is not used; this case sets the pdf icon either
                            // way.
                            fileExtension.equals("pdf");
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                            return;
                        case 111145:
                            if (!fileExtension.equals("png")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_image);
                            return;
                        case 111220:
                            if (!fileExtension.equals("ppt")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_powerpoint);
                            return;
                        case 114276:
                            if (!fileExtension.equals("svg")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_image);
                            return;
                        case 115312:
                            if (!fileExtension.equals("txt")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_text);
                            return;
                        case 120609:
                            if (!fileExtension.equals("zip")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_zip);
                            return;
                        case 3088960:
                            if (!fileExtension.equals("docx")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_word);
                            return;
                        case 3213227:
                            if (!fileExtension.equals("html")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_html);
                            return;
                        case 3447940:
                            if (!fileExtension.equals("pptx")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_powerpoint);
                            return;
                        case 3559925:
                            if (!fileExtension.equals("tiff")) {
                                ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                                return;
                            }
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_image);
                            return;
                        // Any extension without a case above gets the pdf icon.
                        default:
                            ((ImageView) resultActivity.getBinding().fileIcon).setImageResource(R.drawable.ic_pdf);
                            return;
                    }
                case 18:
                    ResultActivity resultActivity2 = (ResultActivity) this.target;
                    AdRequestWrapper adRequestWrapper2 = (AdRequestWrapper) this.argument;
                    KotlinIntrinsics.checkNotNullParameter(resultActivity2, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(adRequestWrapper2, "$adRequest");
                    // Follows the same pattern as the preview screen: load the banner, or throw
                    // for an unset adView.
                    BannerAdView bannerAdView2 = resultActivity2.adView;
                    if (bannerAdView2 != null) {
                        bannerAdView2.loadAd(adRequestWrapper2);
                        return;
                    } else {
                        KotlinIntrinsics.throwUninitializedProperty("adView");
                        throw null;
                    }
                case 19:
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                    Intent goIntent = (Intent) this.argument;
                    int startPosition = OnBoardingActivity.START_POSITION;
                    KotlinIntrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(goIntent, "$goIntent");
                    // With no interstitial loaded, this branch does nothing and goIntent goes
                    // unused. The inner null checks re-read the field and throw if it has become
                    // null.
                    if (onBoardingActivity.interstitialAd != null) {
                        InterstitialAdUnit interstitialAd = onBoardingActivity.interstitialAd;
                        if (interstitialAd != null) {
                            // The content callback is installed before show(), so the dismissal
                            // handling carrying goIntent is in place when the ad appears.
                            interstitialAd.setContentCallback(new AdDismissedCallback(onBoardingActivity, goIntent, 2));
                            InterstitialAdUnit interstitialAd2 = onBoardingActivity.interstitialAd;
                            if (interstitialAd2 != null) {
                                interstitialAd2.show(onBoardingActivity);
                                return;
                            } else {
                                KotlinIntrinsics.throwUninitializedProperty("interstitialAd");
                                throw null;
                            }
                        }
                        KotlinIntrinsics.throwUninitializedProperty("interstitialAd");
                        throw null;
                    }
                    return;
                case 20:
                    PurchasesOrchestrator$Companion$canMakePayments$2$1.a((BillingResponse) this.target, (Callback) this.argument);
                    return;
                default:
                    // Also reached by kinds below 1, kinds above 20, and 3 or 9, so any such kind
                    // must carry a tracker and an entry or these casts fail.
                    DiagnosticsTracker.a((DiagnosticsTracker) this.target, (DiagnosticsEntry) this.argument);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends, and the original throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is and
        // the compiler asks for no throws clause.
        throw (T) thrown;
    }
}
