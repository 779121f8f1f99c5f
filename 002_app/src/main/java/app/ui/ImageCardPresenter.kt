/*
 * Runs a frame-extraction edit screen: it sets up the nav bar, a horizontal page strip, a clipped
 * preview and a time label, and relays timeline callbacks to ExtractFramesActions.
 * onActivityCreated looks up the SurfaceView before passing itself to onSurfaceAvailable, so
 * getSurfaceView already returns it. Only then does it start observing state and fire
 * onScreenShown. updatePages sizes the strip from a duration in milliseconds and retries after
 * layout if the strip has no width yet.
 */
package app.ui

import lambdas.ClickListener
import lambdas.PostLayoutRunnable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.navigation.TuxNavBar
import java.util.Locale
import kotlin.jvm.internal.AwS393S0200000_28_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.math.floor
import online.lihon.tiktok.R

class ImageCardPresenter : BaseEditFragment<ExtractFramesState, ExtractFramesActions>(),
    TimelineListener4, SurfaceProvider2 {

    @JvmField
    var cardModel: CardModel4? = null
    @JvmField
    var previewSurface: SurfaceView? = null

    @JvmField
    val pageViewLazy: LazyValue<RecyclerHeightProvider?> =
        LazyProvider.create(AwS541S0100000_38_I1(this, 409))
    @JvmField
    val progressViewLazy: LazyValue<ImageTargetView?> =
        LazyProvider.create(AwS539S0100000_36_I1(this, 1242))
    @JvmField
    val timeText: LazyValue<View?> =
        LazyProvider.create(AwS541S0100000_38_I1(this, 410))
    @JvmField
    val navBar: LazyValue<TuxNavBar> =
        LazyProvider.create(AwS541S0100000_38_I1(this, 411))
    @JvmField
    val cameraSurfaceLazy: LazyValue<View?> =
        LazyProvider.create(AwS539S0100000_36_I1(this, 1243))
    @JvmField
    val captureButtonLazy: LazyValue<View?> =
        LazyProvider.create(AwS541S0100000_38_I1(this, 414))
    @JvmField
    val speedButtonLazy: LazyValue<ButtonView?> =
        LazyProvider.create(AwS541S0100000_38_I1(this, 413))
    @JvmField
    val previewContainerLazy: LazyValue<View?> =
        LazyProvider.create(AwS541S0100000_38_I1(this, 412))
    override fun getSurfaceView(): SurfaceView? = previewSurface

    /**
     * The starting item count, and also the fallback whenever the computed count is not positive.
     */
    @JvmField
    var currentPage: Int = 7
    /**
     * Fixed at one; it is used as the strip's total page count and passed to every adapter.
     */
    @JvmField
    val pageCount: Int = 1

    /**
     * The callbacks are relayed to differently named actions: a seek goes to onTouchUp, play to
     * onTouchDown, and a speed change to onScroll.
     */
    override fun onSeek(amount: Float) {
        (actions as ExtractFramesActions).onTouchUp.invoke(amount)
    }

    override fun onPlayClicked() {
        (actions as ExtractFramesActions).onTouchDown.invoke()
    }

    override fun onSpeedChanged(speed: Float) {
        (actions as ExtractFramesActions).onScroll.invoke(speed)
    }

    fun getProgressView(): ImageTargetView? = progressViewLazy.getValue()

    fun getPageView(): RecyclerHeightProvider? = pageViewLazy.getValue()

    fun updatePages(cardModel: CardModel4?, duration: Int) {
        val recycler = getPageView() ?: return
        // Zero width means the strip has not been laid out yet, so the same call is posted to the
        // view with the same duration and model and runs again after layout.
        if (recycler.getMeasuredWidth() == 0) {
            HandlerHook.viewPost(recycler, PostLayoutRunnable(duration, this, cardModel, 8) as Runnable)
            return
        }
        if (recycler.getMeasuredWidth() != 0) {
            // One item per second; a short remainder is folded into the last item.
            val exactPages = (duration / 1000.0)
            val floor = floor(exactPages).toInt()
            val fraction = exactPages - floor
            val pageWidth = DensityUtils2.dpToPx(42.0f).toInt()
            recycler.setNormalItemWidth(pageWidth)
            if (fraction < 0.3) {
                currentPage = floor
                // A duration under one second still yields one item, so the strip is never empty.
                if (floor == 0) currentPage = 1
                // coerceAtLeast(1) keeps the width positive; a duration of 0 gives a fraction of 0
                // and would otherwise set a width of 0.
                recycler.setLastItemWidth(
                    (if (currentPage == 1 && floor == 0) (pageWidth * fraction).toInt()
                    else (pageWidth * (1 + fraction)).toInt()).coerceAtLeast(1)
                )
            } else {
                currentPage = floor + 1
                recycler.setLastItemWidth((pageWidth * fraction).toInt().coerceAtLeast(1))
            }
            recycler.setTotalPage(1)
        } else {
            currentPage = 7
        }
        if (currentPage <= 0) currentPage = 7
        recycler.setItemCount(currentPage)
        // A new adapter is built on every call with the fixed 128 and 168 and pageCount, then
        // refreshed right away.
        val adapter = VideoCoverAdapter(cardModel, 128, 168, pageCount)
        recycler.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.bhd, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        navBar.getValue().setNavActions(NavActions().apply {
            titleItem = NavBarItemModel().apply {
                title = getString(2131838189)
            }
            setActions(
                ActionItem().apply {
                    visible = true
                    iconRes = R.attr.a2c
                    setOnClick(AwS541S0100000_38_I1(this@ImageCardPresenter, 415))
                }
            )
        })

        val recycler = getPageView()
        recycler?.setOnScrollListener(this)
        recycler?.setItemCount(currentPage)
        recycler?.setTotalPage(pageCount)

        // Assigned before onSurfaceAvailable runs, because that action may read the surface back
        // through getSurfaceView.
        previewSurface = findViewById(R.id.st4) as SurfaceView?
        (actions as ExtractFramesActions).onSurfaceAvailable.invoke(this)

        // The preview takes 40% of the screen height, for example 800 px on a 2000 px screen.
        val previewHeight = (DensityUtils2.screenHeight(requireView().context) * 0.4f).toInt()
        val progressParams = getProgressView()?.getLayoutParams()
        if (progressParams != null) {
            // The existing params object is changed and then reapplied so the new height takes
            // effect.
            progressParams.height = previewHeight
            getProgressView()?.let { view ->
                ViewUtils.setLayoutParams(view, progressParams)
            }
        }

        getProgressView()?.let { it.setOutlineProvider(ClipOutlineProvider(16)) }
        getProgressView()?.let { it.setClipToOutline(true) }
        previewContainerLazy.getValue()?.let { it.setOutlineProvider(ClipOutlineProvider(17)) }
        previewContainerLazy.getValue()?.let { it.setClipToOutline(true) }

        speedButtonLazy.getValue()?.let { button ->
            button.setIconTintColorRes(R.attr.zr)
            button.setTextColorRes(R.attr.zr)
            // Three theme colours are resolved for the button's states, each falling back to 0 if
            // the attribute does not resolve.
            button.setColorStateProvider(
                AwS393S0200000_28_I1(button, intArrayOf(
                    AttrResolver.resolveColor(R.attr.cq, button.getContext()) ?: 0,
                    AttrResolver.resolveColor(R.attr.cc, button.getContext()) ?: 0,
                    AttrResolver.resolveColor(R.attr.ce, button.getContext()) ?: 0
                ), 139)
            )
            button.setEnabledState(true)
            ViewUtils.setClickListener(button, ClickListener(this, 116))
            AccessibilityHelper.setAccessibilityRole(button, ButtonRole.BUTTON)
        }

        captureButtonLazy.getValue()?.let { btn ->
            ViewUtils.bindClickListener(ClickListener(this, 117), btn)
        }

        // Shows "00:00 / 00:00" until state updates arrive.
        updateTimeText(0, 0)
        observe(this, AwS572S0100000_38_I1(this, 294))
        actions.onScreenShown.invoke()
    }

    fun updateTimeText(currentMs: Int, totalMs: Int) {
        val currentStr = formatTime(currentMs)
        val totalStr = formatTime(totalMs)
        // For example, 65000 and 180000 give "01:05 / 03:00".
        val full = "$currentStr / $totalStr"

        val tv = timeText.getValue() ?: return
        val context = tv.getContext() ?: return
        val primaryValue = TypedValue()
        context.theme.resolveAttribute(R.attr.a2a, primaryValue, true)
        // A non-zero resourceId means the attribute points to a colour resource; otherwise the
        // resolved data holds the colour value itself.
        val colorPrimary =
            if (primaryValue.resourceId != 0) context.getColor(primaryValue.resourceId) else primaryValue.data
        val secondaryValue = TypedValue()
        context.theme.resolveAttribute(R.attr.a2i, secondaryValue, true)
        val colorSecondary =
            if (secondaryValue.resourceId != 0) context.getColor(secondaryValue.resourceId) else secondaryValue.data

        val spannable = SpannableString(full)
        // The current time takes the primary colour, and the rest, including " / " and the total,
        // takes the secondary colour.
        val currentLen = currentStr.length

        // A failing span is ignored, so the label still gets its text without that colour.
        try {
            spannable.setSpan(ForegroundColorSpan(colorPrimary), 0, currentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (ignored: Throwable) {}

        try {
            spannable.setSpan(ForegroundColorSpan(colorSecondary), currentLen, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (ignored: Throwable) {}

        (timeText.getValue() as TextView?)?.text = spannable
    }

    companion object {
        @JvmStatic
        fun formatTime(ms: Int): String {
            // Integer division truncates, so 59999 ms shows "00:59"; minutes never roll into
            // hours, so 3600000 ms shows "60:00". Locale.US keeps the digits in ASCII.
            val seconds = ms / 1000
            val minutes = seconds / 60
            val secs = seconds % 60
            return ViewUtils.formatString(Locale.US, "%02d:%02d", *arrayOf(minutes, secs))
        }
    }
}
