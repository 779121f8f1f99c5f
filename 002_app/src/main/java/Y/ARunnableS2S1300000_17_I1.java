/*
 * Runnable that, by kind, replaces the current preview sticker, loads a host library through an
 * IHostPlugin, or finishes GPU-name discovery once a GL surface exists. The host, str, first and
 * second slots are cast differently for each kind, so the kind must agree with the argument types.
 * Only the sticker task filters exceptions through ExceptionFilter; the library task swallows any
 * Throwable from loadLibrary.
 */
package Y;

import X.BroadcastContext;
import X.ExceptionFilter;
import X.DeviceInfoStore;
import X.GpuInfoCallback;
import X.GpuInfoFetcher;
import X.GpuInfoHolder;
import X.PreviewComposerManager;
import X.TraceLogger;
import X.ViewUtils;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.host.IHostPlugin;

import java.lang.ref.Reference;

public class ARunnableS2S1300000_17_I1 implements Runnable {
  // Selects which task run() performs.
  public final int kind;

  public ARunnableS2S1300000_17_I1(Object t, String str, Object first, Object second, int i) {
    this.kind = i;
    this.host = t;
    this.str = str;
    this.first = first;
    this.second = second;
  }

  public Object host;
  public String str;
  public Object first;
  public Object second;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ARunnableS2S1300000_17_I1.runReplaceSticker(this);
        return;
      case 1:
        ARunnableS2S1300000_17_I1.runLoadHostLibrary(this);
        return;
      case 2:
        ARunnableS2S1300000_17_I1.runGpuInfo(this);
        return;
      default:
        return;
    }
  }

  @Override
  public String toString() {
    return this.kind + "_" + super.toString();
  }

  /**
   * Forwards str, then first and second as the two LiveEffect arguments, in that order.
   */
  public static final void runReplaceSticker(ARunnableS2S1300000_17_I1 t) {
    TraceLogger.begin("PreviewComposerManager@9716.replaceCurrentSticker$1");
    try {
      ((PreviewComposerManager) t.host).replaceCurrentSticker(t.str, (LiveEffect) t.first, (LiveEffect) t.second);
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("PreviewComposerManager@9716.replaceCurrentSticker$1");
  }

  public static final void runLoadHostLibrary(ARunnableS2S1300000_17_I1 t) {
    BroadcastContext host = (BroadcastContext) t.host;
    ClassLoader classLoader = (ClassLoader) t.first;
    IHostPlugin hostPlugin = (IHostPlugin) t.second;
    String str = t.str;
    TraceLogger.begin("LiveBroadcastContext@a389.loadHostLibrary$1L");
    // With no class loader nothing is loaded and no error is raised, and hostPlugin is not
    // touched.
    if (classLoader != null) {
      try {
        hostPlugin.loadLibrary(2, host.appContext, null, str, classLoader);
      } catch (Throwable th) {
        // Loading failures are ignored.
      }
    }
    TraceLogger.end("LiveBroadcastContext@a389.loadHostLibrary$1L");
  }

  public static final void runGpuInfo(ARunnableS2S1300000_17_I1 t) {
    GpuInfoFetcher fetcher = (GpuInfoFetcher) t.host;
    String name = t.str;
    Activity activity = (Activity) t.first;
    GLSurfaceView view = (GLSurfaceView) t.second;
    TraceLogger.begin("GpuInfoFetcher@b261.getGpuInfo$1$onSurfaceCreated$1L");
    GpuInfoCallback callback = null;
    // A null name skips caching, persisting and the callback, but the surface view is still
    // attached below.
    if (name != null) {
      GpuInfoHolder.cachedGpuName = name;
      DeviceInfoStore store = DeviceInfoStore.getInstance(activity);
      store.putString(name, "hardware_info_gpu_name");
      store.commit();
      // The callback is held through a Reference, so it may have been cleared, in which case it
      // gets no notice. It receives the value read back from GpuInfoHolder.cachedGpuName, which
      // was set just above.
      Reference callbackRef = fetcher.holder.callbackRef;
      if (callbackRef != null) {
        callback = (GpuInfoCallback) callbackRef.get();
      }
      String gpuName = GpuInfoHolder.cachedGpuName;
      if (callback != null) {
        callback.onGpuName(gpuName);
      }
    }
    // The GLSurfaceView is added only if the container reference exists and has not been cleared.
    Reference viewRef = fetcher.holder.viewRef;
    if (viewRef != null) {
      ViewGroup container = (ViewGroup) viewRef.get();
      if (container != null) {
        ViewUtils.addView(view, container);
      }
    }
    TraceLogger.end("GpuInfoFetcher@b261.getGpuInfo$1$onSurfaceCreated$1L");
  }
}
