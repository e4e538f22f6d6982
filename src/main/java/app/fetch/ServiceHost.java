package app.fetch;

import adsclient.AdsSettings;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.y_2;

import adsload.AdLoadCallback;

import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.oo;

import common.Checks;
import common.ServiceComponent;
import common.ValueHolder;
import common.ValueSource;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import support.FontQuery;
import support.SavedFilesAdapter;

import view.ContentInfoBuilderApi31;
import view.ContentInfoBuilderCompat;
import view.DeferredTask;
import view.InsetsBuilderImpl;
import view.InsetsImpl;
import view.InsetsListener;
import view.ViewFitting;
import view.ViewInsetsHelper;
import view.ViewRegistry;
import view.WindowInsetsState;

import tasks.SubmitTask;

import accessibility.ConversionCoroutine;
import accessibility.NodeInfo;
import accessibility.NodeProvider;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.ResourceLoader;
import loader.UriFetcherFactory;
import loader.UriLoader;

import futures.Completer;
import futures.ProcessTask;

import app.dispatch.CaptureSession;
import app.dispatch.CallbackAdapter;
import app.dispatch.GradientColorState;
import app.dispatch.SessionController;
import app.dispatch.SessionStates;

import adrequest.AdFormat;
import adrequest.AdRequestWrapper;

import handlers.Handlers;

import config.Config;
import config.ConfigOption;
import config.OptionPriority;
import config.ReadableConfig;

import concurrent.CameraXProvider;
import concurrent.ResultCallback;

import arch.Mapper;

import app.stream.ValueSupplier;

import factories.Factory;

import connection.ConnectionFailedListener;

import results.ConnectionResult;
import results.KeyList;

import clients.ClientCallbacks;

import logs.CameraLogger;

import delegate.WindowDelegate;

import graphics.Insets;

import builders.AdRequestBuilder;

import util.EntryList;
import util.ObjectUtils;

import layout.ChildLayoutParams;

import signing.SignatureReader;

import cache.CacheContext;

import quirks.CaptureQuirk;
import quirks.DeviceQuirks;
import quirks.SessionQuirk;

import camera.QuirkSet;

import pools.RecyclerPool;

/**
 * One class serves many roles. The kind field selects the role and target holds the object that
 * role works on. Each method casts target to the type its role expects, so calling a method meant
 * for another kind throws ClassCastException.
 */
public class ServiceHost implements InsetsListener, MenuCallback, ResultCallback, ReadableConfig, ProcessTask, Mapper,
        androidx.activity.result.c_2, ValueSupplier, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, Factory,
        ConnectionFailedListener, ServiceComponent {

    public final Object target;
    public int kind;

    /**
     * Kind 12 picks its target by API level 28.
     */
    public ServiceHost() {
        this.kind = 12;
        this.target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    public static void loadBanner(Context context, AdRequestWrapper wrapper, AdLoadCallback callback) {
        AdFormat format = AdFormat.BANNER;
        ef.a(context);
        // Loading is handed to the executor only when both flags are true. Otherwise the ad loads
        // immediately on the calling thread.
        if (((Boolean) dg.j.m()).booleanValue() && ((Boolean) AdsSettings.instance.flags.read(ef.x9)).booleanValue()) {
            ns.b.execute(new DeferredTask(context, format, wrapper, null, callback, 2, 0));
        } else {
            new oo(context, format, wrapper.request, null, 0).M(callback);
        }
    }

    public static String buildCacheFileName(String url, FileType extension2, boolean isTemp) {
        StringBuilder cacheFileName = new StringBuilder("lottie_cache_");
        cacheFileName.append(url.replaceAll("\\W+", ""));
        cacheFileName.append(isTemp ? ".temp" + extension2.toString() : extension2.toString());
        return cacheFileName.toString();
    }

    @Override
    public final Set getPriorities(ConfigOption option) {
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.g(this, option);
    }

    @Override
    public final void onFailure(Throwable th) {
        // This runs under the session lock, and the controller is stopped on every failure. The
        // session is closed only when its state ordinal is 3, 5 or 6 and the failure is not a
        // cancellation.
        synchronized (((CaptureSession) this.target).lock) {
            ((SessionController) ((CaptureSession) this.target).opener.controller).stop();
            int stateIndex = SessionStates.ordinalOf(((CaptureSession) this.target).state);
            // Cancellation is neither logged nor does it close the session.
            if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && !(th instanceof CancellationException)) {
                CameraLogger.error("CaptureSession", "Opening session with fail " + SessionStates.nameOf(((CaptureSession) this.target).state), th);
                ((CaptureSession) this.target).finishClose();
            }
        }
    }

    @Override
    public final Object getValue() {
        return new SubmitTask((KeyList) ((GradientColorState) this.target).keys, (EntryList) ((GradientColorState) this.target).entries);
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        CameraXProvider cameraXProvider = (CameraXProvider) this.target;
        // The completer may be set only once; a second call fails the state check.
        Checks.checkState("The result can only set once!", cameraXProvider.completer == null);
        cameraXProvider.completer = completer;
        return "FutureChain[" + this.target + "]";
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel item) {
        // The adapter's own menu is never forwarded and returns false. Without a callback the
        // result is also false.
        if (item == ((SavedFilesAdapter) this.target).menu) {
            return false;
        }
        ((SubMenuModel) item).parentMenu.getClass();
        ((SavedFilesAdapter) this.target).getClass();
        MenuCallback callback = ((SavedFilesAdapter) this.target).callback;
        return callback != null && callback.onOpenSubMenu(item);
    }

    @Override
    public final Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.o(this, option, priority);
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insetsCompat) {
        switch (this.kind) {
            case 1:
                int top = insetsCompat.getTop();
                int guardedTop = ((WindowDelegate) this.target).updateStatusGuard(insetsCompat, null);
                // Insets are rebuilt only when the status guard changed the top value. Left, right
                // and bottom are carried over unchanged.
                if (top != guardedTop) {
                    int left = insetsCompat.getLeft();
                    int right = insetsCompat.getRight();
                    int bottom = insetsCompat.getBottom();
                    AdRequestBuilder builder = new AdRequestBuilder(insetsCompat);
                    ((InsetsBuilderImpl) builder.impl).setSystemWindowInsets(Insets.of(left, guardedTop, right, bottom));
                    insetsCompat = builder.build();
                }
                WeakHashMap weakHashMap = ViewRegistry.tags;
                WindowInsets insets = insetsCompat.toWindowInsets();
                if (insets != null) {
                    WindowInsets applied = ViewInsetsHelper.dispatchApply(view, insets);
                    // If dispatching changed the insets, the changed ones are returned in place of
                    // the input.
                    if (!applied.equals(insets)) {
                        return WindowInsetsState.fromWindowInsets(view, applied);
                    }
                }
                return insetsCompat;
            default:
                int i;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Nothing is updated or relaid out when the insets equal the ones already stored.
                if (!ObjectUtils.areEqual(coordinatorLayout.L, insetsCompat)) {
                    coordinatorLayout.L = insetsCompat;
                    boolean hasTopInset = insetsCompat.getTop() > 0;
                    coordinatorLayout.M = hasTopInset;
                    // Drawing is skipped only when there is no top inset and no background.
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    InsetsImpl impl = insetsCompat.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap2 = ViewRegistry.tags;
                            if (ViewFitting.getFitsSystemWindows(childAt) && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insetsCompat;
        }
    }

    @Override
    public final Set listOptions() {
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.k(this);
    }

    @Override
    public final void findOptions(CallbackAdapter ctaListener) {
        org.bouncycastle.jcajce.provider.asymmetric.a_2.b(this, ctaListener);
    }

    public NodeInfo getPrimaryItem(int position) {
        return null; // Stub implementation
    }

    public final FontQuery createFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String packageName = providerInfo.authority;
        String packageName2 = providerInfo.packageName;
        Signature[] signatures = ((SignatureReader) this.target).getSignatures(packageManager, packageName2);
        ArrayList list = new ArrayList<>();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        // All signatures go into one inner list, so they form a single certificate set for the
        // request.
        List signatureList = Collections.singletonList(list);
        return new FontQuery(packageName, packageName2, "emojicompat-emoji-font", signatureList);
    }

    @Override
    public final boolean containsOption(ConfigOption option) {
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.a(this, option);
    }

    public final short readShortAt(int index) {
        // The check assumes position 0, which the byte-array constructor sets, so it means index +
        // 2 <= limit. With fewer than two bytes left it returns -1 instead of throwing. A stored
        // big-endian 0xFFFF also reads as -1.
        return ((ByteBuffer) this.target).remaining() - index >= 2 ? ((ByteBuffer) this.target).getShort(index) : (short) -1;
    }

    public NodeInfo getItemOrNull(int size) {
        return null; // Stub implementation
    }

    @Override
    public final Object retrieveOption(ConfigOption option) {
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.m(this, option);
    }

    @Override
    public final Object apply(Object obj) {
        androidx.fragment.app.w_2 fragment = (androidx.fragment.app.w_2) this.target;
        y_2 host = fragment.R;
        return host instanceof androidx.activity.result.i_2 ? host.D.I : fragment.L().I;
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    public final File getNetworkCacheDir() {
        CacheContext netCache = (CacheContext) this.target;
        netCache.getClass();
        File f = new File(netCache.context.getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the cache path is removed so that the directory can be created
        // there.
        if (f.isFile()) {
            f.delete();
        }
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    @Override
    public final void onCloseMenu(MenuModel item, boolean allMenusAreClosing) {
        // Closing a submenu closes its whole root menu before the callback is told.
        if (item instanceof SubMenuModel) {
            item.getRootMenu().close(false);
        }
        MenuCallback callback = ((SavedFilesAdapter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(item, allMenusAreClosing);
        }
    }

    public boolean handleRequest(int code, int flags, Bundle args) {
        return false; // Stub implementation
    }

    @Override
    public final OptionPriority getOptionPriority(ConfigOption option) {
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.f(this, option);
    }

    /**
     * Data is written under the ".temp" name, and an existing file of that name is truncated. The
     * input stream is closed even when the file cannot be opened or a write fails.
     */
    public final File writeToCache(String url, InputStream stream, FileType extension2) throws IOException {
        String cacheFileName = buildCacheFileName(url, extension2, true);
        File f = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream fos = new FileOutputStream(f);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            stream.close();
        }
        return f;
    }

    @Override
    public final Object create() {
        return new ValueHolder(((ValueSource) this.target).value);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult listener) {
        ((ClientCallbacks) this.target).onConnectionFailed(listener);
    }

    @Override
    public final ModelLoader build(LoaderRegistry type) {
        // Kind 20 builds an asset loader and kind 21 a resource loader. Any other kind builds a
        // URI loader.
        switch (this.kind) {
            case 20:
                return new AssetLoader((AssetManager) this.target, this);
            case 21:
                return new ResourceLoader(1, (AdRequestBuilder) this.target);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void p(Object obj) {
        androidx.activity.result.b_2 result = (androidx.activity.result.b_2) obj;
        // Each result consumes the first queued entry. A result with nothing to poll, or whose
        // fragment lookup returns null, is logged and dropped.
        androidx.fragment.app.j0_2 request = (androidx.fragment.app.j0_2) ((n0_2) this.target).D.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            androidx.fragment.app.w_2 fragment = ((n0_2) this.target).c.j(request.n);
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + request.n);
            } else {
                fragment.u(request.p, result.n, result.p);
            }
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.o_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final Object retrieveOptionOrDefault(ConfigOption option, Object obj) {
        return org.bouncycastle.jcajce.provider.asymmetric.a_2.n(this, option, obj);
    }

    @Override
    public final Config getConfig() {
        return (Config) this.target;
    }

    public ServiceHost(int kind) {
        this.kind = kind;
        // Kind 11 picks its target by API level 26 and kind 6 reads it from the quirk registry.
        // Kinds not listed get an empty ArrayDeque.
        switch (this.kind) {
            case 6:
                this.target = (SessionQuirk) DeviceQuirks.registry.get(SessionQuirk.class);
                return;
            case 11:
                this.target = Build.VERSION.SDK_INT >= 26 ? new ConversionCoroutine(this) : new NodeProvider(this);
                return;
            case 16:
                this.target = Handlers.createAsync(Looper.getMainLooper());
                return;
            case 17:
                this.target = new HashSet();
                return;
            case 21:
                this.target = new AdRequestBuilder(16, this);
                return;
            default:
                this.target = new ArrayDeque();
                return;
        }
    }

    public ServiceHost(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public ServiceHost(ClipData clip, int size) {
        this.kind = 10;
        // The builder is chosen by API level 31.
        this.target = Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilderApi31(clip, size) : new ContentInfoBuilderCompat(clip, size);
    }

    public ServiceHost(ViewGroup vg) {
        this.kind = 15;
        this.target = vg.getOverlay();
    }

    public ServiceHost(Object obj) {
        this.kind = 22;
        this.target = new RecyclerPool(this);
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it. Position is 0 after wrap, so the
     * limit becomes size. For example, a 10-byte array with size 4 allows shorts at indices 0 to
     * 2. A size larger than data.length makes limit throw IllegalArgumentException.
     */
    public ServiceHost(byte[] data, int size) {
        this.kind = 24;
        ByteBuffer wrap = ByteBuffer.wrap(data);
        this.target = wrap.order(ByteOrder.BIG_ENDIAN);
        int position = ((Buffer) wrap).position();
        ((Buffer) wrap).position(0);
        ((Buffer) wrap).limit(position + size);
    }

    public ServiceHost(QuirkSet quirks) {
        this.kind = 5;
        CaptureQuirk quirk = (CaptureQuirk) quirks.get(CaptureQuirk.class);
        // The target stays null when the quirk set has no capture quirk.
        this.target = quirk == null ? null : quirk.value;
    }
}
