/*
 * Finds the full-page container, header and indicator views under the delegate's page container,
 * styles and sizes the indicator, and subscribes to a full-page view model, all during
 * construction. FullPageFeatureFlag.value is read once and picks the view model's source: below 0
 * it comes from the lazy holder, otherwise from postModeModel, cached in fullPageViewModel. The
 * view lookups are open and run in order, container first, because the indicator is searched
 * inside frameContainer.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel

import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

import online.lihon.tiktok.R

/**
 * 图文全页组件：查找全页容器、头部视图与指示器，并订阅全页 ViewModel。
 *
 * - R.id.j52 — 全页容器。
 * - R.id.j50 — 容器中的指示器。
 * - R.id.r92 — 头部视图。
 */
open class PostModeFullPageComponent(
    val postModeModel: PostModeDetailDelegate
) : AssemViewModelHost {

    /** 开关值小于 0 时延迟获取的 ViewModel，否则为 null。 */
    @JvmField
    val viewModelLazy: LazyValue<PostModeFullPageViewModel>?

    var frameContainer: FrameLayout?

    var headerView: View?

    /** R.id.j50。 */
    var indicatorView: ImageLevelController?

    /** 开关值不小于 0 时从 postModeModel 取得的 ViewModel。 */
    var fullPageViewModel: PostModeFullPageViewModel? = null

    init {
        val flags = FullPageFeatureFlag.value
        // The lazy holder is created only for negative flag values, and the view model selection
        // below tests the same flags value, so its non-null assertion holds.
        viewModelLazy = if (flags < 0) {
            LazyFactory.create(AwS529S0100000_26_I1(this, 1377))
        } else {
            null
        }

        // The find methods are open and called from the constructor, so an override runs before
        // the subclass's own properties are initialized.
        frameContainer = findFrameContainer()

        headerView = findHeaderView()

        indicatorView = findIndicatorView()
        if (PhotoModeExperiment.isVariant) {
            val indicator = indicatorView
            if (indicator != null) {
                // 使用自定义的指示器尺寸
                val styledIndicator = indicator as StyledIndicatorView
                styledIndicator.selectedDotWidth = 5.0f
                styledIndicator.dotWidth = 3.0f
                styledIndicator.dotSpacing = 4.5f
                styledIndicator.dotHeight = 4.0f
                styledIndicator.customSizeEnabled = true
                styledIndicator.applyStyle()
            }
        }
        indicatorView?.setLifecycleOwner(postModeModel.lifecycleOwner)
        // The dot count equals the aweme's image list size, so three images give three dots; a
        // missing aweme, photo info or image list gives 0.
        indicatorView?.setCount(postModeModel.aweme?.photoModeImageInfo?.imageList?.size ?: 0)

        val viewModel = if (flags < 0) {
            viewModelLazy!!.value
        } else {
            // Reuses a cached model if one is set, otherwise reads postModeModel.fullPageViewModel
            // once and stores it; a null result means nothing is subscribed.
            fullPageViewModel ?: postModeModel.fullPageViewModel.also { fullPageViewModel = it }
        }

        if (viewModel != null) {
            viewModel.selectSubscribe(FullPageStateProperty, subscriber = AwS591S0100000_26_I1(this, 142))
        }
    }

    open fun findFrameContainer(): FrameLayout? {
        return postModeModel.pageContainer?.findViewById(R.id.j52)
    }

    open fun findIndicatorView(): ImageLevelController? {
        return frameContainer?.findViewById<View>(R.id.j50) as ImageLevelController?
    }

    open fun findHeaderView(): View? {
        return postModeModel.pageContainer?.findViewById<View>(R.id.r92)
    }

    /**
     * The component is its own lifecycle owner, holder and receiver, has no host owner or host
     * receiver, and takes its lifecycle from postModeModel.
     */
    final override val actualLifecycleOwner: LifecycleOwner
        get() = this

    final override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    final override val actualReceiver: ActualReceiver
        get() = this

    final override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    final override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    final override val lifecycle: Lifecycle
        get() = postModeModel.lifecycle

    final override val ownLifecycleOwner: LifecycleOwner
        get() = this

    final override val receiverForHostVM: ActualReceiver?
        get() = null

    final override val uniqueOnlyDefault: Boolean
        get() = true
}
