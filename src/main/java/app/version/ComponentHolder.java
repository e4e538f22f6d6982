/*
 * Multi-purpose adapter in which one class implements many callback, config, loader, menu and
 * command interfaces, and each method casts delegate to the type it needs. The int type is fixed
 * at construction and picks the delegate that the one-argument constructor creates; build also
 * checks it to choose a loader. Other methods ignore type and simply cast, so a caller must only
 * invoke the methods that match the delegate it supplied, or a ClassCastException follows. Most
 * option lookups are forwarded to static helpers with this holder as the first argument.
 */
package app.version;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.d21;
import com.google.android.gms.internal.ads.or0;
import com.google.android.gms.internal.ads.va_2;
import com.google.firebase.messaging.v_2;

import access.ViewCommand;

import adgraph.AdGraph;

import adunit.BannerUnit;

import app.dispatch.CallbackAdapter;

import appset.AppSetClient;
import appset.AppSetService;

import appsetid.AppSetIdSource;

import camera.CloseableFrame;
import camera.FrameProcessor;

import capture.CaptureUseCase;
import capture.ImageFrame;

import chars.CharTables;

import client.ApiClient;
import client.BaseClient;
import client.CallRequest;

import compat.ActivityDelegate;
import compat.IndexedRunnable;

import config.ConfigSource;
import config.Option;
import config.OptionBundle;
import config.OptionSet;
import config.Priority;
import config.StateHolder;

import fonts.FontEntry;

import futures.ResultCallback;

import imageheader.HeaderReader;

import inject.ValueFactory;

import insets.InsetsImpl;
import insets.InsetsImpl30;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import loaders.ByteConverter;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ResourceLoader;
import loaders.UriFetcherFactory;
import loaders.UriLoader;

import log.Logger;

import menu.CascadingMenu;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.ShownMenu;

import org.bouncycastle.jcajce.provider.asymmetric.a_2;

import pager.PagerScreen;

import parcel.ParcelSupport;

import profile.InstallCallback;
import profile.InstallNotifier;

import provide.ValueProvider;

import quirks.DeviceQuirk;
import quirks.Quirks;

import remote.RemoteCall;

import requests.PooledRequest;

import status.ApiFailure;

import tasks.MessageResult;
import tasks.TaskContinuation;
import tasks.TaskSource;
import tasks.TaskState;

import typeface.StyleExtractor;

import widget.HoverListener;
import widget.PresenterCallback;

/**
 * Adapter whose behaviour is selected by {@link #type}; {@link #delegate} holds the object it
 * works on.
 */
public final class ComponentHolder implements MenuCallback, HoverListener, PresenterCallback, ConfigSource,
    ResultCallback, StyleExtractor, InstallCallback, ViewCommand, ByteConverter, LoaderFactory,
    UriFetcherFactory, ValueFactory, d21, RemoteCall, TaskContinuation {

  /**
   * Untyped target object whose real class depends on which constructor and type produced this
   * holder.
   */
  public Object delegate;

  /**
   * Fixed at construction: the View and WindowInsetsController constructors set 12, the ByteBuffer
   * constructor sets 14, and build treats 21 as the resource-loader case.
   */
  public final int type;

  public static volatile ComponentHolder inst;

  /**
   * Chooses a default delegate from the type: 6 takes the DeviceQuirk from Quirks.registry, 9 a
   * StateHolder over a new lock object, 23 an empty ArrayDeque, 24 an ArrayList, and 26 leaves
   * delegate null. Any other value gets a HashSet, so type 0 yields a set that getUnmodifiableSet
   * can wrap.
   */
  public ComponentHolder(int type) {
    this.type = type;
    if (type == 6) {
      this.delegate = (DeviceQuirk) Quirks.registry.get(DeviceQuirk.class);
    } else if (type == 9) {
      Object lockObj = new Object();
      this.delegate = new StateHolder(lockObj);
    } else if (type == 26) {
      // no delegate for this type
    } else if (type != 23) {
      if (type != 24) {
        this.delegate = new HashSet<>();
      } else {
        this.delegate = new ArrayList();
      }
    } else {
      char[] table = CharTables.TABLE;
      this.delegate = new ArrayDeque(0);
    }
  }

  /**
   * Uses the supplied object as the delegate unchanged, for types whose target is created by the
   * caller.
   */
  public ComponentHolder(int type, Object delegate) {
    this.type = type;
    this.delegate = delegate;
  }

  public ComponentHolder(View view) {
      this.type = 12;
      // API 30 and above get an InsetsImpl30, and earlier releases get the base InsetsImpl; both
      // wrap the same view.
      int i = Build.VERSION.SDK_INT;
      InsetsImpl impl;
      if (i >= 30) {
          InsetsImpl30 impl30 = new InsetsImpl30(view);
          impl = impl30;
          impl30.view = view;
      } else {
          impl = new InsetsImpl(view);
      }
      this.delegate = impl;
  }

    /**
     * Wraps an existing controller without a view, so the InsetsImpl30 is created with a null view
     * and only its controller field is set.
     */
    public ComponentHolder(WindowInsetsController windowInsetsController) {
        this.type = 12;
        InsetsImpl30 impl30 = new InsetsImpl30(null);
        impl30.controller = windowInsetsController;
        this.delegate = impl30;
    }

  public ComponentHolder(ByteBuffer byteBuffer) {
    this.type = 14;
    this.delegate = byteBuffer;
    // The order is set on the caller's buffer itself, so readUnsignedInt and any other reads from
    // that buffer decode the high byte first.
    byteBuffer.order(ByteOrder.BIG_ENDIAN);
  }

  @Override
  public final Set priorities(Option option) {
    return a_2.g(this, option);
  }

  @Override
  public final void onFailure(Throwable error) {
    // Only logs the failure; nothing is rethrown or retried.
    Logger.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", error);
  }

  @Override
  public final int getWeight(Object font) {
    // Requires a FontEntry argument and reads its weight field directly; isItalic below does the
    // same for the italic flag.
    return ((FontEntry) font).weight;
  }

  @Override
  public final boolean isItalic(Object font) {
    return ((FontEntry) font).italic;
  }

  @Override
  public final boolean onOpenSubMenu(MenuModel menu) {
    // Requires an ActivityDelegate delegate. The open notice reaches the window callback only when
    // one is installed, and true is returned either way.
    Window.Callback callback = ((ActivityDelegate) this.delegate).window.getCallback();
    if (callback != null) {
      // 108 is the action bar window feature id
      callback.onMenuOpened(108, menu);
    }
    return true;
  }

  @Override
  public final Object retrieveWithPriority(Option option, Priority priority) {
    return a_2.o(this, option, priority);
  }

  @Override
  public final Object convert(byte[] bArr) {
    // Each call returns a new stream positioned at the start of the whole array.
    return new ByteArrayInputStream(bArr);
  }

  @Override
  public final Set optionKeys() {
    return a_2.k(this);
  }

  @Override
  public final void visitOptions(CallbackAdapter callbackAdapter) {
    a_2.b(this, callbackAdapter);
  }

  @Override
  public final void onStarted() {
    InstallNotifier.DEFAULT.onStarted();
  }

  /**
   * Writes the CallRequest delegate into a parcel after the service's interface token: 0 for a
   * null request, otherwise 1 followed by the request. Because the transaction is one-way with no
   * reply parcel, the task is completed with null as soon as transact returns. Any failure,
   * checked or not, propagates unchanged through sneakyThrow.
   */
  @Override
  public final void accept(ApiClient apiClient, Object completion) {
    try {
      Parcelable request = (CallRequest) this.delegate;
      BaseClient baseClient = (AppSetClient) apiClient;
      TaskSource taskSource = (TaskSource) completion;
      va_2 service = (AppSetService) baseClient.getService();
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(service.x);
      int flag = ParcelSupport.flag;
      if (request == null) {
        parcel.writeInt(0);
      } else {
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
      }
      try {
        // one-way transaction
        service.p.transact(1, parcel, null, 1);
      } finally {
        // Recycled in finally so that the parcel obtained above is given back even when transact
        // throws.
        parcel.recycle();
      }
      taskSource.setResult(null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void onResult(int code, Object data) {
    // Tells the default notifier first, then stores the code as the result code of the
    // ProfileInstallReceiver delegate.
    InstallNotifier.DEFAULT.onResult(code, data);
    ((ProfileInstallReceiver) this.delegate).setResultCode(code);
  }

  @Override
  public final boolean containsOption(Option option) {
    return a_2.a(this, option);
  }

  /**
   * Only failed, non-canceled results whose error is an ApiFailure are rewritten. Codes 43001,
   * 43002, 43003 and 17 are replaced by the delegate's fallback fetch. Code 43000 and code 15 are
   * replaced by or0.u applied to an Exception with a readable message, and any other code returns
   * the original result. For example, code 15 gives the timed-out message, while code 7 returns
   * result untouched.
   */
  @Override
  public final Object then(MessageResult result) {
    AppSetIdSource source = (AppSetIdSource) this.delegate;
    if (!result.isSuccessful() && !((TaskState) result).canceled) {
      Exception error = result.getError();
      if (error instanceof ApiFailure) {
        int code = ((ApiFailure) error).status.code;
        if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
          Exception failure;
          if (code == 43000) {
            failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
          } else {
            if (code != 15) {
              return result;
            }
            failure = new Exception("The operation to get app set ID timed out. Please try again later.");
          }
          result = or0.u(failure);
        } else {
          result = source.fallback.fetch();
        }
      }
    }
    return result;
  }

  @Override
  public final BannerUnit a() {
    AdGraph graph = (AdGraph) this.delegate;
    return (BannerUnit) graph.forFormat(graph.config, null, "BANNER", null, null).bannerProvider.provide();
  }

  @Override
  public final Object retrieveOption(Option option) {
    return a_2.m(this, option);
  }

  /**
   * When the FrameProcessor reached through the delegate is already released, the frame is closed
   * here so it is not left open; otherwise both a processing runnable and a second callback
   * holding the frame are passed to execute.
   */
  @Override
  public final void onSuccess(Object result) {
    ImageFrame frame = (ImageFrame) result;
    FrameProcessor processor = (FrameProcessor) ((v_2) this.delegate).n;
    if (processor.released.get()) {
      ((CloseableFrame) frame).close();
    } else {
      processor.execute(new IndexedRunnable(processor, 24, frame), new androidx.activity.d_2(14, frame));
    }
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

  /**
   * Locks on the set itself, so callers that synchronize on the same set do not race the wrap. The
   * wrapper is a live view, and later additions to the set show through it, which
   * LibraryVersionInfo.getUserAgent relies on.
   */
  public final Set getUnmodifiableSet() {
    synchronized ((Set) this.delegate) {
      return Collections.unmodifiableSet((Set) this.delegate);
    }
  }

  @Override
  public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    ((ActivityDelegate) this.delegate).closeMenu(menu);
  }

  /**
   * reset runs in finally, so the stream returns to its last mark whether readType succeeds or
   * throws, and the next reader starts from that same position.
   */
  public final ImageHeaderParser.ImageType readImageType(HeaderReader reader) throws IOException {
    try {
      return reader.readType((InputStream) this.delegate);
    } finally {
      ((InputStream) this.delegate).reset();
    }
  }

  @Override
  public final Priority priorityOf(Option option) {
    return a_2.f(this, option);
  }

  public final long readUnsignedInt() {
    // Masks the signed int into a long, so bytes FF FF FF FF read as 4294967295 rather than -1;
    // the buffer position advances by four.
    return ((ByteBuffer) this.delegate).getInt() & 0xffffffffL;
  }

  /**
   * Clears source and target before offering the request back to the Queue delegate, so an idle
   * pooled request holds no references; synchronized on this holder.
   */
  public final synchronized void release(PooledRequest request) {
    request.source = null;
    request.target = null;
    ((Queue) this.delegate).offer(request);
  }

    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerScreen screen = (PagerScreen) this.delegate;
        // Targets one page back; the move is made only when user input is enabled, and the command
        // reports handled either way.
        int i = pager.getCurrentItem() - 1;
        ViewPager2 viewPager2 = screen.viewPager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(i, true);
        }
        return true;
    }

  public final int size() {
    return ((androidx.datastore.preferences.protobuf.k_2) this.delegate).size();
  }

  /**
   * Takes the package name from the Context that the delegate supplies, and throws instead of
   * returning null.
   */
  @Override
  public final Object get() {
    String packageName = ((Context) ((ValueProvider) this.delegate).get()).getPackageName();
    if (packageName == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return packageName;
  }

  public final void skip(int count) {
    // Skips count bytes without reading them. A negative count moves backward, and a resulting
    // position below zero or past the limit throws IllegalArgumentException.
    ByteBuffer buffer = (ByteBuffer) this.delegate;
    ((Buffer) buffer).position(buffer.position() + count);
  }

  /**
   * Takes and clears the pending rotation under its lock, so each value is acted on at most once.
   * refresh runs only when a value was pending and differs from the current rotation: pending 90
   * with current 0 refreshes, while pending 0 with current 0 only clears.
   */
  public final void applyPendingRotation() {
    CaptureUseCase useCase = (CaptureUseCase) this.delegate;
    AtomicReference pending = useCase.pendingRotation;
    synchronized (pending) {
      Integer andSet = (Integer) useCase.pendingRotation.getAndSet(null);
      if (andSet != null && andSet.intValue() != useCase.getRotation()) {
        useCase.refresh();
      }
    }
  }

  /**
   * Cancels the delayed hover runnable that onItemHoverEnter posted with this menu as its token.
   */
  @Override
  public final void onItemHoverExit(MenuModel menu, MenuItem item) {
    ((CascadingMenu) this.delegate).handler.removeCallbacksAndMessages(menu);
  }

  @Override
  public final Loader build(LoaderRegistry registry) {
    return type == 21
        ? new ResourceLoader((Resources) this.delegate, registry.create(Uri.class, InputStream.class))
        : new UriLoader(this);
  }

    /**
     * Cancels all pending hover runnables, finds the shown entry that owns the hovered menu, and
     * then posts a HoverRunnable 200 ms later with the next shown menu, or null when the owner is
     * the last one. The runnable is posted with menu as its token so that onItemHoverExit can
     * cancel it.
     */
    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        ShownMenu next;
        CascadingMenu cascadingMenu = (CascadingMenu) this.delegate;
        Handler handler = cascadingMenu.handler;
        handler.removeCallbacksAndMessages(null);
        // Linear search by identity; index becomes -1 when no shown entry holds this menu, and the
        // hover is then ignored.
        int size = cascadingMenu.shownMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((ShownMenu) cascadingMenu.shownMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        if (nextIndex < cascadingMenu.shownMenus.size()) {
            next = (ShownMenu) cascadingMenu.shownMenus.get(nextIndex);
        } else {
            next = null;
        }
        HoverRunnable hoverRunnable = new HoverRunnable(this, next, item, menu, 0);
        cascadingMenu.handler.postAtTime(hoverRunnable, menu, SystemClock.uptimeMillis() + 200L);
    }

  @Override
  public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
    // Requires a ContentResolver delegate; a new fetcher is made for each Uri.
    return new com.bumptech.glide.load.data.a_2(0, (ContentResolver) this.delegate, uri);
  }

  @Override
  public final Object retrieveOrDefault(Option option, Object defaultValue) {
    return a_2.n(this, option, defaultValue);
  }

  @Override
  public final OptionSet getConfig() {
    // Returns the same shared empty bundle for every instance, whatever the type.
    return OptionBundle.EMPTY;
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets each call site infer T as an unchecked type, so a checked exception
    // can be thrown without being declared. The RuntimeException return type exists only so
    // callers can write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
