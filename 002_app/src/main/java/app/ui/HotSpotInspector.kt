/*
 * Draws a tinted outline over the on-screen views that react to the chosen kinds of input, and
 * reports which of them a finger lands on. Each refresh walks the window roots, keeps the subtrees
 * that ViewMatchers accept, and records the qualifying views in targets with their nesting depth.
 * It also swaps a proxy into each owning window's callback. The proxy calls describe on each
 * touch-down, and describe reads targets, so it only sees what the last refresh found.
 * handleMessage repeats refresh on the main looper while enabled is true, and reset removes the
 * overlays, restores callbacks and clears the shared state.
 */
package app.ui

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inspector.WindowInspector
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.color.ColorProtector
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.EnumSet
import java.util.HashSet
import java.util.WeakHashMap
import kotlin.math.roundToInt
import online.lihon.tiktok.R

object HotSpotInspector : Handler.Callback {
    val handler = BPEAHandler(Looper.getMainLooper(), this)
    /**
     * Weak set of views that currently carry an overlay, so views dropped from the hierarchy can
     * still be collected; refresh replaces its contents on each pass.
     */
    val highlightedViews = Collections.newSetFromMap(WeakHashMap<View, Boolean>())
    /**
     * Targets from the last refresh, each a view with its depth below the matched root; refresh
     * clears and refills it, and describe reads it.
     */
    val targets = ArrayList<ViewPosition2>()
    /**
     * Despite the names, this maps each window to the proxy installed on it, while
     * wrappedCallbacks maps it to the callback the proxy forwards to.
     */
    val originalCallbacks = WeakHashMap<Window, WeakReference<Window.Callback>>()
    val wrappedCallbacks = WeakHashMap<Window, WeakReference<Window.Callback>>()

    var enabled: Boolean = false
    var onDescriptionChanged: ((String?) -> Unit)? = null
    var lastDescription: String? = null
    /**
     * Which kinds collectTargets looks for; it starts empty, so until kinds are added no view
     * becomes a target.
     */
    val activeKinds = EnumSet.noneOf(HotSpotKind::class.java)
    /**
     * Outline colours cycled by depth: with seven entries, a target at depth 9 gets index 9 % 7 =
     * 2.
     */
    val highlightColors = intArrayOf(
        ColorProtector.parseColor("#FF0000"),
        ColorProtector.parseColor("#FF7F00"),
        ColorProtector.parseColor("#FFFF00"),
        ColorProtector.parseColor("#00FF00"),
        ColorProtector.parseColor("#00FFFF"),
        ColorProtector.parseColor("#0000FF"),
        ColorProtector.parseColor("#8B00FF"),
    )

    /**
     * True only on the local_test channel; if the settings calls throw, the result falls back to
     * true.
     */
    val isEnabled: Boolean
        get() = BuildConfig.CHANNEL == "local_test" &&
            runCatching {
                SettingsManager.LIZLLL()
                SettingsManager.LIZ("comment_hot_spot_visualizer_enabled", true)
            }.getOrDefault(true)

    fun refresh() {
        if (!enabled) {
            return
        }
        // Checked on every tick, so turning the switch off mid-run tears everything down through
        // reset.
        if (!isEnabled) {
            reset()
            return
        }
        targets.clear()
        val collectedViews = ArrayList<View>()

        val rootViews: List<View> = try {
            // Below API 29 no roots are listed, so no targets are found and the overlays from
            // earlier passes are all removed further down.
            if (Build.VERSION.SDK_INT >= 29) WindowInspector.getGlobalWindowViews() else emptyList()
        } catch (e: Throwable) {
            emptyList()
        }

        rootViews.forEach { root ->
            val previousSize = collectedViews.size
            collectViews(root, collectedViews)
            // Only windows whose root held at least one matched view get their callback wrapped.
            if (collectedViews.size > previousSize) {
                val owner = try {
                    windowField.value?.get(root) as? Window
                } catch (e: Throwable) {
                    null
                }
                if (owner != null) {
                    try {
                        owner.callback?.let { callback ->
                            val oldWrapper = originalCallbacks[owner]?.get()
                            // Skips windows whose callback is already the proxy installed earlier,
                            // so proxies are not stacked; a callback replaced since then gets
                            // wrapped again.
                            if (callback !== oldWrapper) {
                                val wrapper = Proxy.newProxyInstance(
                                    callback.javaClass.classLoader,
                                    arrayOf(Window.Callback::class.java),
                                    WindowCallbackProxy(callback)
                                ) as Window.Callback
                                owner.callback = wrapper
                                wrappedCallbacks[owner] = WeakReference(callback)
                                originalCallbacks[owner] = WeakReference(wrapper)
                            }
                        }
                    } catch (e: Throwable) {
                        // On failure the window's entries are dropped, so reset does not try to
                        // restore it.
                        wrappedCallbacks.remove(owner)
                        originalCallbacks.remove(owner)
                    }
                }
            }
        }

        collectedViews.forEach { root ->
            collectTargets(targets, root, 0)
        }

        val visibleViews = HashSet<View>(targets.size)
        targets.forEach { target ->
            val view = target.view
            // The drawable is kept under a view tag, so later passes reuse it instead of adding
            // another to the view's overlay.
            val overlay = view.getTag(R.id.eju) as? GradientDrawable
                ?: GradientDrawable().also {
                    view.setTag(R.id.eju, it)
                    view.overlay.add(it)
                }
            val color = highlightColors[target.depth % highlightColors.size]
            overlay.cornerRadius = 4f
            overlay.setStroke(4, color)
            // Keeps the RGB of the outline colour and sets alpha to 0x18, so red 0xFFFF0000 fills
            // as 0x18FF0000, about 9% opaque.
            overlay.setColor((color and 0x00FFFFFF) or 0x18000000)
            // Bounds are reset only when the view's size has changed since the last pass.
            if (overlay.bounds.width() != view.width || overlay.bounds.height() != view.height) {
                overlay.setBounds(0, 0, view.width, view.height)
            }
            visibleViews += target.view
        }
        // Views highlighted last pass but not found now lose their overlay; a copy is iterated
        // because the set is cleared right after.
        highlightedViews.toList().forEach { view ->
            if (view !in visibleViews) {
                view.clearOverlay()
            }
        }
        highlightedViews.clear()
        highlightedViews += visibleViews
    }

    /**
     * Depth-first search that stops at the first view any matcher accepts, so matched views are
     * never nested and each becomes a root for collectTargets.
     */
    fun collectViews(view: View, result: MutableList<View>) {
        if (ViewMatchers.matchers.any { it.match(view) }) {
            result += view
            return
        }
        if (view is ViewGroup) {
            repeat(view.childCount) { index ->
                collectViews(view.getChildAt(index), result)
            }
        }
    }

    fun collectTargets(result: MutableList<ViewPosition2>, view: View, depth: Int) {
        // Hidden or zero-sized views are not added, but their children are still visited below.
        if (view.visibility == View.VISIBLE && view.width != 0 && view.height != 0) {
            val isTarget = run {
                // Clickability is read directly; long-click and touch listeners are read by
                // reflection, and a missing holder or failed field lookup counts as no listener.
                if (HotSpotKind.CLICK in activeKinds && view.isClickable) {
                    return@run true
                }
                val checkLong = HotSpotKind.LONG_CLICK in activeKinds
                val checkTouch = HotSpotKind.TOUCH in activeKinds
                if (!checkLong && !checkTouch) {
                    return@run false
                }
                runCatching {
                    val listenerInfo = listenerInfoField.value?.get(view) ?: return@run false
                    val hasLong = checkLong && longClickListenerField.value?.hasListener(listenerInfo) == true
                    val hasTouch = checkTouch && touchListenerField.value?.hasListener(listenerInfo) == true
                    hasLong || hasTouch
                }.getOrDefault(false)
            }
            if (isTarget) {
                result += ViewPosition2(depth, view)
            }
        }
        if (view is ViewGroup) {
            repeat(view.childCount) { index ->
                collectTargets(result, view.getChildAt(index), depth + 1)
            }
        }
    }

    /**
     * Reports false instead of throwing when the field cannot be read.
     */
    fun Field.hasListener(listenerInfo: Any): Boolean =
        runCatching {
            get(listenerInfo) != null
        }.getOrDefault(false)

    fun reset() {
        enabled = false
        handler.removeMessages(1)
        highlightedViews.toList().forEach { it.clearOverlay() }
        highlightedViews.clear()
        // Puts the forwarded callback back only while the proxy is still the window's callback, so
        // a callback installed by someone else since then is left alone.
        originalCallbacks.toList().forEach { (window, originalRef) ->
            val original = originalRef.get()
            val wrapper = wrappedCallbacks[window]?.get()
            runCatching {
                if (original != null && wrapper != null && window.callback === original) {
                    window.callback = wrapper
                }
            }
        }
        originalCallbacks.clear()
        wrappedCallbacks.clear()
        targets.clear()
        lastDescription = null
        // Listeners are told that the description is gone.
        onDescriptionChanged?.invoke(null)
    }

    fun View.clearOverlay() {
        val overlay = getTag(R.id.eju) as? GradientDrawable ?: return
        this.overlay.remove(overlay)
        setTag(R.id.eju, null)
    }

    /**
     * Message what=1 drives the refresh loop; refresh errors are swallowed so one failed pass does
     * not end the loop, and no further tick is requested once enabled is false.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 1) {
            return false
        }
        runCatching { refresh() }
        if (enabled) {
            ViewUtils.sendDelayedMessage(1, 60L, handler)
        }
        return true
    }

    /**
     * Finds the deepest target whose on-screen rectangle contains the screen point; on equal depth
     * the earlier entry in targets wins, and it returns null when no target contains the point.
     */
    fun describe(x: Int, y: Int): String? {
        var target: ViewPosition2? = null
        for (item in targets) {
            val view = item.view
            view.getLocationOnScreen(locationBuffer)
            if (Rect(
                    locationBuffer[0],
                    locationBuffer[1],
                    locationBuffer[0] + view.width,
                    locationBuffer[1] + view.height
                ).contains(x, y) && (target == null || item.depth > target.depth)
            ) {
                target = item
            }
        }
        val item = target ?: return null
        val view = item.view
        // Anonymous classes have an empty simple name, so the full class name is used in that
        // case.
        val className = view.javaClass.simpleName.takeIf { it.isNotEmpty() } ?: view.javaClass.name
        val resourceId = if (view.id == View.NO_ID) {
            "no-id"
        } else {
            // Ids without a resource entry show as ?.
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?")
        }
        val density = view.resources.displayMetrics.density
        // Converts pixels to dp: 300 px at density 3.0 gives 100.
        val width = (view.width / density).roundToInt()
        val height = (view.height / density).roundToInt()
        // Unlike collectTargets, this lists every kind the view has, whatever activeKinds holds;
        // an empty list prints as -.
        val kinds = buildList {
            if (view.isClickable) {
                add(HotSpotKind.CLICK.label)
            }
            runCatching {
                val listenerInfo = listenerInfoField.value?.get(view)
                if (listenerInfo != null) {
                    if (longClickListenerField.value?.hasListener(listenerInfo) == true) {
                        add(HotSpotKind.LONG_CLICK.label)
                    }
                    if (touchListenerField.value?.hasListener(listenerInfo) == true) {
                        add(HotSpotKind.TOUCH.label)
                    }
                }
            }
        }.let { if (it.isEmpty()) "-" else it.joinToString("/") }
        // Three lines: class name, id, then size, depth and kinds.
        return buildString {
            append(className)
            append("\nid=")
            append(resourceId)
            append('\n')
            append(width)
            append('x')
            append(height)
            append("dp  depth=")
            append(item.depth)
            append("\nkinds=")
            append(kinds)
        }
    }

    /**
     * These reflection lookups run once, on first use; a null field means the lookup failed, and
     * callers treat that as no listener or no window.
     */
    val listenerInfoField: Lazy<Field?> = lazy {
        runCatching {
            View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }
        }.getOrNull()
    }
    val touchListenerField: Lazy<Field?> = lazy {
        runCatching {
            Class.forName("android.view.View\$ListenerInfo")
                .getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        }.getOrNull()
    }
    val longClickListenerField: Lazy<Field?> = lazy {
        runCatching {
            Class.forName("android.view.View\$ListenerInfo")
                .getDeclaredField("mOnLongClickListener").apply { isAccessible = true }
        }.getOrNull()
    }
    /**
     * Used in refresh to reach the Window that owns a root view; for roots of other classes get
     * throws, which refresh treats as no window.
     */
    val windowField: Lazy<Field?> = lazy {
        runCatching {
            Class.forName("com.android.internal.policy.DecorView")
                .getDeclaredField("mWindow").apply { isAccessible = true }
        }.getOrNull()
    }

    // 复用的屏幕坐标缓冲区
    val locationBuffer = IntArray(2)
}
