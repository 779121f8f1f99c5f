/*
 * Fragment for a loading screen with an animation, title, status text and cancel and back buttons,
 * each taken from a lazily created value and cast to a view type. onCreateView inflates the
 * layout. onActivityCreated then applies an optional top margin, sets up the animation, binds the
 * click and load listeners and subscribes to view state changes. Page events go out through the
 * page callbacks object: an error when the error dialog opens, and a visibility change when the
 * screen is hidden on pause.
 */
package app.ui

import X._01g8
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.lambda.DelayedRunnable
import app.lambda.LoadListenerAdapter
import app.ui.click.BackClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import online.lihon.tiktok.R

class LoadingFragment : BaseFragment2<ViewStateCopier, PageCallbacks3>() {
    /**
     * Status code sent with the visibility change from onPause; it starts at 0.
     */
    var lastStatus: Int = 0
    val containerLayoutLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 2201))
    val scrollView = LazyFactory.create(AwS543S0100000_40_I1(this, 2193))
    val titleView = LazyFactory.create(AwS543S0100000_40_I1(this, 2196))
    val statusText = LazyFactory.create(AwS543S0100000_40_I1(this, 2195))
    val cancelButton = LazyFactory.create(AwS543S0100000_40_I1(this, 2198))
    val emptyView = LazyFactory.create(AwS543S0100000_40_I1(this, 2197))
    val rootContainerLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 2200))
    val backButton = LazyFactory.create(AwS543S0100000_40_I1(this, 2199))
    private val maxRetries = 3
    private val handler: SafeHandler = SafeHandler(this)
    val animationView = LazyFactory.create(AwS543S0100000_40_I1(this, 2194))
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the most recently shown error dialog; each showErrorDialog call replaces it.
     */
    private var confirmDialog: DialogShower? = null

    /**
     * Both getters return null when the lazy value is null, and the cast throws if the value is
     * some other type.
     */
    fun getRootContainer(): ViewGroup? = rootContainerLazy.value as ViewGroup?

    fun getContainerLayout(): ConstraintLayout? = containerLayoutLazy.value as ConstraintLayout?

    fun showErrorDialog() {
        // The error callback fires before the dialog is built, so it is reported even if building
        // the dialog fails.
        getPageCallbacks().onError.invoke()
        // requireActivity throws if the fragment is not attached, so this may only be called while
        // attached.
        val builder = DialogBuilder3(requireActivity()).apply {
            setMessage(R.string.h9o)
            DialogHelper3.setPositiveAction(this, AwS574S0100000_40_I1(this@LoadingFragment, 134))
        }
        DialogShower(builder).also { confirmDialog = it }.show()
    }

    override fun onPause() {
        super.onPause()
        // Hides and reports only when the root is visible, so repeated pauses report false once
        // until the root is shown again; a null root skips both steps.
        if (getRootContainer()?.visibility == View.VISIBLE) {
            ViewUtils.setViewVisibility(View.GONE, getRootContainer())
            getPageCallbacks().onVisibilityChanged.invoke(false, lastStatus)
        }
    }

    fun applyTopMargin(topMargin: Int) {
        val layoutParams = getContainerLayout()?.layoutParams
        // Nothing happens unless the container has margin layout params; the top margin is always
        // set, while the padding and style changes run only on large screens.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = topMargin
                ViewUtils.updateLayoutParams(getContainerLayout(), it)
                // On other screens the method stops here, once the margin is in place.
                if (!FeatureFlags61.isLargeScreen()) return
                // Only the top padding is cleared; left, right and bottom padding are kept.
                getContainerLayout()?.setPadding(
                    getContainerLayout()!!.getPaddingLeft(),
                    0,
                    getContainerLayout()!!.getPaddingRight(),
                    getContainerLayout()!!.getPaddingBottom()
                )
                // The value 12 goes through dpToDimension and then toPixels before it is passed
                // on.
                FeatureFlags61.applyStyle(
                    getContainerLayout(),
                    DimenUtils.toPixels(DpConverter.dpToDimension(12)),
                    0
                )
            }
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The margin changes only when an override is set; otherwise the inflated margin stays.
        PlayerLayoutUtils.maxSizeOverride?.let {
            applyTopMargin(it)
        }
        (animationView.value as _01g8).setAnimation(R.raw.tux_lottie_common_creation_ailoading_hex_large)
        (animationView.value as _01g8).setRepeatCount(-1)
        // Schedules the delayed runnable on the animation view 200 ms from now.
        HandlerHook.viewPostDelay(animationView.value as View, DelayedRunnable(this, 78), 200L)
        ViewUtils.bindClickListener(BackClickListener(this, 3), backButton.value as View)
        // The cancel button uses a single shared listener instance, while the back button gets one
        // bound to this fragment.
        ViewUtils.bindClickListener(DismissClickListener4.instance, cancelButton.value as View)
        ViewUtils.bindLoadListener(scrollView.value as ImageFrameView, LoadListenerAdapter(this, 41))
        // Each observeState call registers one handler for one state type; together they cover the
        // progress, error, ready, loading and empty states.
        BaseFragment2.observeState(
            this,
            getViewState(),
            ProgressState.instance,
            AwS574S0100000_40_I1(this, 138)
        )
        BaseFragment2.observeState(
            this,
            getViewState(),
            ErrorState.instance,
            AwS574S0100000_40_I1(this, 139)
        )
        BaseFragment2.observeState(
            this,
            getViewState(),
            ReadyState.instance,
            AwS557S0100000_23_I1(this, 928)
        )
        BaseFragment2.observeState(
            this,
            getViewState(),
            LoadingState.instance,
            AwS574S0100000_40_I1(this, 133)
        )
        BaseFragment2.observeState(
            this,
            getViewState(),
            EmptyState.instance,
            AwS574S0100000_40_I1(this, 137)
        )
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup? {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        return ViewUtils.inflate(layoutInflater, R.layout.fzy, viewGroup, false) as ViewGroup?
    }
}
