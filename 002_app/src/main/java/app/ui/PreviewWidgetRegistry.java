/*
 * Process-wide static registry for preview widgets. It keeps one cached instance per widget class
 * and records each class's dependency set on DataChannelBus. It either re-attaches an already
 * built widget's view to a container or asks the shared WidgetManager to load it. Loading only
 * happens once widgetManager is assigned and while loadingSuspended is false. The foldableCheck
 * hook, when set, rejects a widget placed in a container it refuses.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.broadcast.preview.PreviewWidget;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.widget.Widget;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

public final class PreviewWidgetRegistry {
    public static WidgetManager widgetManager;
    public static DataChannel dataChannel;
    /**
     * Optional check run after every show; a false result makes the show fail.
     */
    public static Function2<? super PreviewContainerView, ? super PreviewWidget, Boolean> foldableCheck;
    /**
     * volatile so a flag changed on another thread is seen by the next show call.
     */
    public static volatile boolean loadingSuspended;
    /**
     * One widget per class, created on first show and reused until evictWidget removes it.
     */
    public static final Map<AssemClass<? extends PreviewWidget>, PreviewWidget> widgetCache = new HashMap<>();
    public static final Object lock = new Object();
    /**
     * Collects widgets whose loading was cancelled, each paired with the manager that cancelled
     * it.
     */
    public static final CopyOnWriteArrayList<PendingWidgetEntry> pendingCancels = new CopyOnWriteArrayList<>();

    public static PreviewWidget showWidget(AssemClass widgetClass, PreviewContainerView widgetContainer, AssemClass[] classes, boolean immediate) {
        try {
            DataChannelBus bus = DataChannelBus.INSTANCE;
            Set set = ArrayUtils.toSet(classes);
            // Dependencies are recorded and the class registered before instantiation, so they are
            // in place even if creation fails.
            DataChannelBus.dependencies.put(widgetClass, set);
            DataChannelBus.register(widgetClass);
            PreviewWidget widget = findCachedWidget(widgetClass);
            if (widget == null) {
                // Reflective creation needs an accessible no-argument constructor; its checked
                // exceptions reach the caller unchanged through sneakyThrow.
                widget = (PreviewWidget) ClassNameResolver.getJavaClass(widgetClass).newInstance();
                ((HashMap) widgetCache).put(widgetClass, widget);
            }
            PreviewWidget widgetVar = widget;
            View view = widgetVar.contentView;
            // A null content view means the widget is not built yet, so it goes to the manager
            // with the current live mode and PreviewLiveModeMatcher. A widget that has a view is
            // just attached to the given container.
            if (view == null) {
                if (!loadingSuspended) {
                    WidgetManager manager = widgetManager;
                    if (manager != null) {
                        DataChannel channel = dataChannel;
                        manager.loadPreviewWidget(widgetContainer, widgetVar, immediate, channel != null ? channel.Rk0(LiveModeChannel.class) : null, PreviewLiveModeMatcher.INSTANCE);
                    }
                }
            } else {
                widgetVar.widgetContainer = widgetContainer;
                if (widgetContainer != null) {
                    widgetContainer.addWidgetView(view);
                }
                widgetVar.L();
            }
            Function2 function2 = foldableCheck;
            // A false result throws IllegalStateException, which the catch block rethrows to the
            // caller.
            if (function2 != null && !((Boolean) function2.invoke(widgetContainer, widgetVar)).booleanValue()) {
                throw new IllegalStateException("You must implement IFoldableWidget, when using widget in foldable area.");
            }
            return widgetVar;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same flow as showWidget, with three differences: it always loads immediately, registers
     * dependencies outside the try, and catches every Exception. That includes the foldable
     * check's, so callers receive neither a widget nor an error.
     */
    public static void showWidgetByClass(KClassRef kClassRef, PreviewContainerView widgetContainer, Set set) {
        DataChannelBus bus = DataChannelBus.INSTANCE;
        DataChannelBus.dependencies.put(kClassRef, set);
        DataChannelBus.register(kClassRef);
        try {
            PreviewWidget widget = findCachedWidget(kClassRef);
            if (widget == null) {
                Object object = ClassNameResolver.getJavaClass(kClassRef).newInstance();
                PreviewWidget widgetVar = (PreviewWidget) object;
                ((HashMap) widgetCache).put(kClassRef, widgetVar);
                widget = widgetVar;
            }
            PreviewWidget widgetVar2 = widget;
            View view = widgetVar2.contentView;
            if (view == null) {
                if (!loadingSuspended) {
                    WidgetManager manager = widgetManager;
                    if (manager != null) {
                        DataChannel channel = dataChannel;
                        manager.loadPreviewWidget(widgetContainer, widgetVar2, true, channel != null ? (LiveMode) channel.Rk0(LiveModeChannel.class) : null, PreviewLiveModeMatcher2.INSTANCE);
                    }
                }
            } else {
                widgetVar2.widgetContainer = widgetContainer;
                if (widgetContainer != null) {
                    widgetContainer.addWidgetView(view);
                }
                widgetVar2.L();
            }
            Function2 function2 = foldableCheck;
            if (function2 != null && !((Boolean) function2.invoke(widgetContainer, widgetVar2)).booleanValue()) {
                throw new IllegalStateException("You must implement IFoldableWidget, when using widget in foldable area.");
            }
        } catch (Exception ignored) {
        }
    }

    public static void refreshWidget(AssemClass widgetClass) {
        PreviewWidget widget = findCachedWidget(widgetClass);
        // Only a cached widget whose LLJJ is set and whose G returns true is handled. Its view is
        // removed from its container before M is called.
        if (widget != null && widget.LLJJ && widget.G()) {
            PreviewContainerView previewContainerView = widget.widgetContainer;
            if (previewContainerView != null) {
                previewContainerView.removeWidgetView(widget.contentView);
            }
            widget.M();
        }
    }

    /**
     * Applies refreshWidget to every cached class; widgets failing its checks are skipped.
     */
    public static void refreshAll() {
        for (Object key : ((HashMap) widgetCache).keySet()) {
            refreshWidget((AssemClass) key);
        }
    }

    /**
     * Each widget the manager reports as cancelled is queued with that manager; an empty list adds
     * nothing.
     */
    public static void cancelLoading(WidgetManager widgetManager2) {
        List<Widget> cancelledWidgets = widgetManager2.cancelLoadingForPreviewOpt();
        for (Widget widget : cancelledWidgets) {
            pendingCancels.add(new PendingWidgetEntry(widget, widgetManager2));
        }
    }

    /**
     * A missing key or null entry fails the instanceof check and yields null.
     */
    public static PreviewWidget findCachedWidget(AssemClass widgetClass) {
        Object obj = ((HashMap) widgetCache).get(widgetClass);
        if (obj instanceof PreviewWidget) {
            return (PreviewWidget) obj;
        }
        return null;
    }

    /**
     * Dropping the cached instance makes the next show create a fresh widget; an absent key is
     * ignored.
     */
    public static void evictWidget(KClassRef kClass) {
        Map<AssemClass<? extends PreviewWidget>, PreviewWidget> map = widgetCache;
        if (((HashMap) map).containsKey(kClass)) {
            ((HashMap) map).remove(kClass);
        }
    }

    // Rethrows checked exceptions from reflective instantiation without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
