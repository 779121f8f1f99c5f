/*
 * Default host bridge that answers most runtime queries with neutral values: it accepts every URL,
 * offers no frame output, fails brotli decompression and state queries, and ignores logs and state
 * changes. It also tracks at most one bound SurfaceView and reports that view's size and safe area
 * in density-independent units. bindGameViewContainer and unbindGameViewContainer must run on the
 * main thread. Binding replaces any earlier binding and installs a layout listener that rebuilds
 * viewInfo, and the returned token is what unbind compares against. Both fields are volatile, so
 * onGetGameViewInfo called from another thread still reads the last stored snapshot.
 */
package com.bytedance.amg.minigameruntime.api.agame

import android.content.res.Resources
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import app.ui.GameViewBinding
import app.ui.MathUtils

open class AGameBaseHostBridge : IAGameHostBridge {

    @Volatile
    private var viewContainer: GameViewBinding? = null
    /**
     * Holds zero values until a view is bound; it is replaced with a new object rather than
     * mutated, so readers never see a half-updated set.
     */
    @Volatile
    private var viewInfo: AGameViewInfo =
        AGameViewInfo(
            windowWidth = 0.0,
            windowHeight = 0.0,
            fixedWidth = 0.0,
            fixedHeight = 0.0,
            statusBarHeight = 0.0,
            safeArea = AGameSafeArea(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
        )

    private fun clearViewContainer() {
        // The binding is captured before the field is nulled so its listener can still be removed;
        // once the field is null, any pending layout callback fails its identity check and does
        // nothing.
        val container = viewContainer
        viewContainer = null
        viewInfo =
            AGameViewInfo(
                windowWidth = 0.0,
                windowHeight = 0.0,
                fixedWidth = 0.0,
                fixedHeight = 0.0,
                statusBarHeight = 0.0,
                safeArea = AGameSafeArea(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            )
        // A missing view or a failed listener removal is swallowed, because the state has already
        // been reset.
        runCatching {
            val view = container?.viewRef?.get() ?: return@runCatching
            view.removeOnLayoutChangeListener(container.layoutListener)
        }
    }

    override fun onGameFrameOutputAttached() {
    }

    override fun onGameFrameOutputDetached() {
    }

    override fun onGetDecompressBrotliDat(content: ByteArray): AGameBrotliResult {
        return AGameBrotliResult.Failure(AGameBrotliError.unknown)
    }

    override fun onCheckHTTPUrlValidity(url: String): Boolean = true

    override fun onCheckWebSocketUrlValidity(url: String): Boolean = true

    override fun onGameStateChange(state: Int, data: String) {
    }

    override fun onGetGameState(handle: IAGameStateHandle, state: Int) {
        // Every state query is rejected with code -1.
        handle.fail(-1, "State $state is not implemented by the host")
    }

    override fun onGetLogInfo(level: AGameLogLevel, log: String) {
    }

    override fun onGetDevicePixelRatio(): Double {
        val density = Resources.getSystem().displayMetrics.density.toDouble()
        // Falls back to 1.0 when density is not a positive finite number, which keeps the
        // divisions in updateViewInfo from yielding infinities.
        return if (density.isFinite() && !density.isNaN() && density > 0.0) density else 1.0
    }

    override fun onGetGameFrameOutput(): AGameFrameOutputConfig? = null

    override fun onGetGameViewInfo(): AGameViewInfo {
        // View geometry is refreshed only on the main thread; other threads get whatever the last
        // layout pass stored.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewContainer?.let(::updateViewInfo)
        }
        return viewInfo.copySnapshot()
    }

    internal fun bindGameViewContainer(view: SurfaceView): Any {
        check(Looper.myLooper() == Looper.getMainLooper())
        clearViewContainer()
        val binding = GameViewBinding(view)
        // The identity check makes a superseded binding's listener a no-op, even if it fires after
        // a rebind.
        binding.layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (viewContainer === binding) {
                updateViewInfo(binding)
            }
        }
        // The binding is published before the listener is added, so a layout callback fired
        // immediately already passes the identity check.
        viewContainer = binding
        try {
            view.addOnLayoutChangeListener(binding.layoutListener)
            updateViewInfo(binding)
        } catch (throwable: Throwable) {
            // On failure, the partial binding is undone (listener removed, zero info restored)
            // before the error is rethrown.
            unbindGameViewContainer(binding)
            throw throwable
        }
        return binding
    }

    internal fun unbindGameViewContainer(binding: Any) {
        check(Looper.myLooper() == Looper.getMainLooper())
        // A stale token is ignored, so unbinding an old binding cannot clear a newer one.
        if (viewContainer !== binding) {
            return
        }
        clearViewContainer()
    }

    private fun updateViewInfo(binding: GameViewBinding) {
        // The view is held through viewRef; if it is gone, the previous viewInfo stays.
        val view = binding.viewRef.get() ?: return

        val width = view.width.coerceAtLeast(0)
        val height = view.height.coerceAtLeast(0)
        val density = Resources.getSystem().displayMetrics.density.toDouble()
        val pixelRatio = if (density.isFinite() && !density.isNaN() && density > 0.0) density else 1.0

        // Defaults treat the whole view as safe with no status bar; they are used when insets are
        // unavailable or the root has no size yet.
        var safeTop = 0
        var safeRight = width
        var safeBottom = height
        var safeLeft = 0
        var statusBarHeight = 0

        val rootView = view.rootView
        val rootInsets = rootView.rootWindowInsets ?: view.rootWindowInsets
        if (rootInsets != null && rootView.width > 0 && rootView.height > 0) {
            val safeInsets = rootInsets.toAGameInsets()
            val rootLocation = IntArray(2)
            val viewLocation = IntArray(2)
            rootView.getLocationInWindow(rootLocation)
            view.getLocationInWindow(viewLocation)

            // Converts the root's inset edges into view coordinates and clamps them to the view.
            // Example: root at y 0, view at y 100, top inset 80 gives 0 + 80 - 100 = -20, so
            // safeTop becomes 0.
            safeLeft = MathUtils.clamp(rootLocation[0] + safeInsets.left - viewLocation[0], 0, width)
            safeTop = MathUtils.clamp(rootLocation[1] + safeInsets.top - viewLocation[1], 0, height)
            // The lower bound safeLeft keeps the safe width from going negative. Example: root
            // width 1080 at x 0, right inset 0 and view at x 0 give 1080.
            safeRight =
                MathUtils.clamp(
                    rootLocation[0] + rootView.width - safeInsets.right - viewLocation[0],
                    safeLeft,
                    width,
                )
            safeBottom =
                MathUtils.clamp(
                    rootLocation[1] + rootView.height - safeInsets.bottom - viewLocation[1],
                    safeTop,
                    height,
                )
            statusBarHeight = safeInsets.statusBarHeight
        }

        // Pixels are divided by the ratio, so 1080 px at density 2.75 becomes about 392.7; window
        // and fixed sizes get the same values.
        viewInfo =
            AGameViewInfo(
                windowWidth = width / pixelRatio,
                windowHeight = height / pixelRatio,
                fixedWidth = width / pixelRatio,
                fixedHeight = height / pixelRatio,
                statusBarHeight = statusBarHeight / pixelRatio,
                safeArea = AGameSafeArea(
                    top = safeTop / pixelRatio,
                    right = safeRight / pixelRatio,
                    bottom = safeBottom / pixelRatio,
                    left = safeLeft / pixelRatio,
                    width = (safeRight - safeLeft) / pixelRatio,
                    height = (safeBottom - safeTop) / pixelRatio,
                ),
            )
    }
}
