/*
 * Shows a hybrid lite view as a popup inside a percent-sized frame, with an optional tinted mask
 * behind it. onCreateView builds the mask and content frame, optionally starts a load-timeout job,
 * and creates the lite view with a PopupLoadCallback. That callback later makes the popup visible,
 * and it may park in loadContinuation until onVisibilityChanged resumes it. renderJob,
 * loadContinuation and popupContainer are shared with the callback, and onDestroyView clears them.
 * When the config has a position, onGlobalLayout runs an entry animation once the content has a
 * size.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.app.services.InterceptHomeBackPressService
import com.ss.android.ugc.aweme.ecommerce.mixmall.event.data.TTKECMMKGlobalContextModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class HybridPopupTask(
    host: PopupHost,
    manager: PopupManager4,
    params: PopupTaskParams,
    context: Context,
) : PopupTaskBase(host, manager, params), ViewTreeObserver.OnGlobalLayoutListener, PopupLifecycleListener,
    BackPressListener {

    /**
     * Holds the lite view. It is the target of the entry animation and of the percent sizing.
     */
    private val contentView: PercentSizeFrameLayout = PercentSizeFrameLayout(context)

    /**
     * This is the outer popup frame. onVisibilityChanged and onBackPress read its visibility, and
     * it is nulled in onDestroyView.
     */
    private var popupContainer: View? = null

    private var sparkLite: SparkLiteView? = null

    /**
     * This is the load-timeout job. It is null when no timeout was set, after it fires, or after
     * PopupLoadCallback.onLoadComplete cancels it. That callback treats null (with a positive
     * timeout) as "already timed out".
     */
    internal var renderJob: Job? = null

    /**
     * PopupLoadCallback sets this while it waits for the host to become visible.
     * onVisibilityChanged resumes it and onDestroyView cancels it.
     */
    internal var loadContinuation: CancellableContinuation<Unit>? = null
    internal var pageFinder: PageFinder? = null

    init {
        // The task registers for back presses from construction. The matching removal happens only
        // in onDestroyView.
        host.backPress.register(this)
    }

    override fun onCreateView(
        popup: FrameLayout,
        container: FrameLayout,
        callback: PopupResultCallback,
        onReadyAction: () -> Unit,
        onShowAction: () -> Unit,
        onDismissAction: () -> Unit
    ) {
        popupContainer = popup
        // The popup stays hidden until PopupLoadCallback.onLoadComplete sets it to VISIBLE.
        popup.visibility = View.GONE

        // mask
        params.config?.let { config ->
            val maskView = View(popup.context)
            maskView.setBackgroundColor(config.backgroundColor)
            // Any click listener makes the mask clickable, so touches are absorbed even when
            // clicking does not close the popup. The listener is skipped only when touches should
            // pass through and clicks should not close.
            if (!config.maskPassThrough || config.closeOnMaskClick) {
                maskView.setOnClickListener {
                    if (config.closeOnMaskClick) {
                        manager.finishTask(this@HybridPopupTask, false, PopupResult.CLOSED)
                    }
                }
            }
            popup.addView(maskView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        // A positioned popup starts fully transparent and waits for onGlobalLayout to animate it
        // in. Position NONE, or a missing config, shows the content at once.
        if (params.config?.let { it.position != PopupPosition.NONE } == true) {
            contentView.prepare()
            contentView.alpha = 0F
            contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
        } else {
            contentView.prepare()
            contentView.alpha = 1F
        }

        // contentView
        val layoutParams = params.config?.let { config ->
            val widthPercent = config.widthPercent.coerceIn(0, 100)
            val heightPercent = config.heightPercent.coerceIn(0, 100)
            contentView.setWidthPercent(widthPercent)
            contentView.setHeightPercent(heightPercent)
            val width = when (widthPercent) {
                0 -> WRAP_CONTENT
                100 -> MATCH_PARENT
                else -> (popup.measuredWidth * (widthPercent / 100.0)).toInt()
            }
            val height = when (heightPercent) {
                0 -> WRAP_CONTENT
                100 -> MATCH_PARENT
                else -> (popup.measuredHeight * (heightPercent / 100.0)).toInt()
            }
            LayoutParams(width, height).apply {
                // Bottom popups sit at the bottom edge and are centered horizontally. Every other
                // position is centered both ways.
                gravity =
                    if (config.position == PopupPosition.BOTTOM_POPUP) {
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    } else {
                        Gravity.CENTER
                    }
            }
        } ?: LayoutParams(MATCH_PARENT, MATCH_PARENT)
        popup.addView(contentView, layoutParams)

        // load lite view
        params.delayMillis.let { timeout ->
            if (timeout > 0) {
                renderJob = CoroutineScope(Dispatchers.Main.immediate).launch {
                    delay(timeout)
                    renderJob = null
                    callback.invoke(false, PopupResult.LOAD_ERROR, null)
                    manager.finishTask(
                        this@HybridPopupTask,
                        false,
                        PopupResult.LOAD_ERROR
                    )
                }
            }
            SparkLiteFactory.create(SparkType.SPARK_LITE).also { spark ->
                // add the perf track params to the global props when they can be merged
                var globalPropsJson: Any? = params.paramsJson
                val perfTrackParams = params.perfTrackParams
                if (perfTrackParams != null) {
                    // With the debug flag on, a JSON failure propagates. Otherwise it is reported
                    // and the unmerged paramsJson is kept. CancellationException is rethrown so
                    // coroutine cancellation is not swallowed.
                    val result = if (DebugFlag.isEnabled()) {
                        Result.success(
                            JSONObject(params.paramsJson).put("perf_track_params", perfTrackParams).toString()
                        )
                    } else {
                        try {
                            Result.success(
                                JSONObject(params.paramsJson).put("perf_track_params", perfTrackParams).toString()
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            ExceptionMonitor.report(e)
                            Result.failure<String>(e)
                        }
                    }
                    result.getOrNull()?.let { globalPropsJson = it }
                }
                // globalProps exposes the event center, the env and this task by type. The
                // returned view, if any, fills contentView.
                spark.createView(
                    popup.context,
                    MixRequestSpec(
                        schema = params.schema,
                        globalPropsJson = globalPropsJson,
                        globalProps = mapOf(
                            MallEventCenter::class.java to InstanceProvider(host.mallEventCenter),
                            PopupEnv::class.java to InstanceProvider(host.env),
                            SICPopupPresenter::class.java to InstanceProvider(this)
                        ),
                        ecGlobalContext = mapOf(
                            "ecGlobalContext" to ModuleDescriptor(
                                TTKECMMKGlobalContextModule::class.java,
                                Collections.singletonList(host.env)
                            )
                        ),
                        popupEnv = host.env,
                        shopData = mapOf("shop_mix_mall_global_data" to host.shopData),
                        autoDestroy = false,
                        fallbackDialogSource = "popup_view"
                    ),
                    null,
                    PopupLoadCallback(
                        this,
                        callback,
                        timeout,
                        onReadyAction,
                        popup,
                        onShowAction,
                        onDismissAction
                    ),
                    null,
                    container
                )?.let { contentView.addView(it, LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
                sparkLite = spark
            }
        }
    }

    /**
     * While a load is waiting, only a change to visible matters, and it resumes the load. After
     * that, for popups with hideKeyboardOnLoaded, the container follows the host's visibility.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
        if (destroyed) {
            return
        }
        if (loadContinuation != null) {
            if (visibility) {
                loadContinuation?.resume(Unit)
                loadContinuation = null
            }
        } else {
            if (params.hideKeyboardOnLoaded) {
                popupContainer?.visibility = if (visibility) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onAttach() {

    }

    override fun onScrollChanged(y: Int) {

    }

    override fun onLayoutChanged(offset: Int, positionChanged: Boolean) {

    }

    override fun onKeyboardChanged(visible: Boolean) {

    }

    /**
     * This cancels any pending timeout and visibility wait, then drops both back-press
     * registrations before the views are removed.
     */
    override fun onDestroyView(container: FrameLayout) {
        renderJob?.cancel()
        renderJob = null
        loadContinuation?.cancel()
        loadContinuation = null
        ServiceManager.get().getService(InterceptHomeBackPressService::class.java)
            .unregisterBackPress(this@HybridPopupTask)
        host.backPress.remove(this)
        popupContainer = null
        container.removeAllViews()
    }

    override fun onHidden() {

    }

    /**
     * The lite view was created with autoDestroy = false. It is released here, separately from
     * onDestroyView.
     */
    override fun onRelease() {
        sparkLite?.release()
        sparkLite = null
    }

    /**
     * A back press is consumed only for hideKeyboardOnLoaded popups whose container is visible.
     * backPressDismiss defaults to false when there is no config.
     */
    override fun onBackPress(): Boolean {
        if (destroyed) {
            return false
        }
        if (!params.hideKeyboardOnLoaded) {
            return false
        }
        val visible = popupContainer?.visibility == View.VISIBLE
        if (visible) {
            manager.finishTask(
                this@HybridPopupTask,
                params.config?.backPressDismiss ?: false,
                PopupResult.CLOSED,
            )
        }
        return visible
    }

    /**
     * Layout passes that leave the content at zero size are ignored. The first sized pass removes
     * the listener, so the animation starts once.
     */
    override fun onGlobalLayout() {
        val modalContentView = contentView
        if (modalContentView.measuredWidth > 0 && modalContentView.measuredHeight > 0) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            params.config?.let { config ->
                when (config.position) {
                    // A bottom popup is first pushed down by its full height so it starts
                    // off-screen. For example, 600 px of content gives translationY 600.
                    PopupPosition.BOTTOM_POPUP -> {
                        contentView.prepare()
                        contentView.alpha = 1F
                        val contentHeight = contentView.measuredHeight.toFloat()
                        contentView.prepare()
                        contentView.translationY = contentHeight
                    }

                    else -> Unit
                }
            }
            // Over 300 ms, a bottom popup slides from its full height to 0. At progress 0.25 with
            // 600 px of height, translationY is 450. Other positions fade alpha from 0 to 1.
            ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = 300
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Float
                    params.config?.let { config ->
                        when (config.position) {
                            PopupPosition.BOTTOM_POPUP -> {
                                contentView.apply {
                                    prepare()
                                    alpha = 1f
                                    val containerHeight = measuredHeight.toFloat()
                                    translationY = containerHeight * (1 - progress)
                                }
                            }

                            else -> contentView.apply {
                                prepare()
                                alpha = progress
                            }
                        }
                    }
                }
            }.start()
        }
    }
}
