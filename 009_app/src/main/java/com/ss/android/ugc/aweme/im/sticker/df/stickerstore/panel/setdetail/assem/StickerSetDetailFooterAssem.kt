/*
 * Runs the footer of the sticker-set detail panel: its button layout, what it binds from the
 * detail view model, and how far its content view is shifted vertically. onViewCreated shows or
 * hides the secondary button from the config. It subscribes to either the live info or the plain
 * info stream, and to the refresh state. It then offsets the content view by the panel height
 * ratio times the screen height. Later offsets follow either a BottomSheetBehavior found up the
 * view tree or, when registered as a progress listener on the detail fragment, onProgress; the
 * registration is removed in onDestroy. Screen height and the detail fragment are resolved once
 * and cached unless FeatureFlags9.level is negative.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.im.sticker.api.repo.IMStickerRepository
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.container.fragment.StickerStorePanelFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel
import ui.ArgsFactory
import ui.AssemConfig
import ui.AssemEventBinder
import ui.AssemLazyConfig
import ui.AssemLazyValue
import ui.AssemParamLoader
import ui.AssemViewModelFactory
import ui.ButtonView
import ui.DensityUtils
import ui.DimensionUtils
import ui.DrawableUtils
import ui.FeatureFlags9
import ui.FooterBottomSheetCallback
import app.ui.FooterButtonViewFinder
import ui.FooterClickListener
import app.ui.FooterErrorHandler
import app.ui.FooterHideAction
import ui.FooterLiveBinder
import ui.FooterLoadingClickListener
import app.ui.FooterSecondaryViewFinder
import app.ui.FooterTitleViewFinder
import app.ui.FooterVisibilityHandler
import ui.FooterVmKey
import ui.FooterVmKeyProvider
import app.ui.FooterWidthProvider
import ui.FragmentFinder
import ui.ImStickerHostDependUtil
import ui.InfoAccessorD
import ui.LazyFactory
import ui.LazyValue
import ui.LiveInfoAccessor
import ui.OffsetCoordinator
import ui.PanelHeightSetting
import app.ui.ProgressListener7
import app.ui.RefreshStateAccessorG
import ui.SceneUtils
import app.ui.StickerSetDetailConfig
import app.ui.StickerSetDetailFragmentFinder
import app.ui.StickerSetFooterUpdater
import ui.StringResources2
import ui.ViewUtils

class StickerSetDetailFooterAssem : UIContentAssem() ,ProgressListener7 {
    /**
     * Volatile so that the double-checked creation in applyStickerSet publishes a fully built
     * repository to other threads.
     */
    @Volatile
    private var stickerSetService: IMStickerRepository? = null

    private val featureLevel: Int = FeatureFlags9.level

    private val detailVMLazy: AssemVMLazy = StickerSetDetailViewModel::class.let { vmClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemConfig,
            AssemLazyConfig,
            FooterVmKeyProvider(vmClass),
            FooterVmKey,
            null,
            true
        )
    }

    private val detailConfig: AssemLazyValue = AssemLazyValue(
        checkSupervisorPrepared(),
        AssemParamLoader(this, StickerSetDetailConfig::class.java, "sticker_set_detail_config")
    )

    private val footerViewLazy: LazyValue = LazyFactory.lazy(FooterButtonViewFinder(this))

    private val loadingViewLazy: LazyValue = LazyFactory.lazy(FooterSecondaryViewFinder(this))

    private val titleLazy: LazyValue = LazyFactory.lazy(FooterTitleViewFinder(this))

    /**
     * -1 until onIndexChanged first runs; only the value 2 changes behavior, in onProgress.
     */
    private var scrollState = -1

    // A negative level resolves these values through lazies instead of the cached fields
    private val screenHeightLazy: LazyValue? =
        if (featureLevel < 0) LazyFactory.lazy(FooterWidthProvider(this)) else null

    private val fragmentLazy: LazyValue? =
        if (featureLevel < 0) LazyFactory.lazy(StickerSetDetailFragmentFinder(this)) else null

    private var fragmentCache: StickerSetDetailFragment? = null

    private var cachedScreenHeight: Int? = null

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        ViewUtils.setClickListener(getFooterView(), FooterClickListener(this, view))
        // The secondary button stays and gets a click listener only for the first fragment with a
        // non-null conversationId. Otherwise it is hidden and the footer button spans the full
        // width with all margins zeroed.
        if(getStickerSetConfig()?.isFirstFragment==true&&getStickerSetConfig()?.conversationId!=null){
            ViewUtils.setClickListener(loadingViewLazy.value as ButtonView, FooterLoadingClickListener(this))
        }else{
            ViewUtils.setVisibility(loadingViewLazy.value as ButtonView, View.GONE)
            (getFooterView() as TextView).setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            DrawableUtils.updateMargins(getFooterView(), 0, 0, 0, 0, false, 16)
        }
        // Queried fresh here, not cached, so the stream bound depends on LiveFeature at view
        // creation.
        if(isLiveEnabled())
            AssemEventBinder.subscribe(this, getDetailViewModel(), LiveInfoAccessor, null, FooterLiveBinder(this), 6)
        else
            AssemEventBinder.subscribe(this, getDetailViewModel(), InfoAccessorD, null, StickerSetFooterUpdater(this), 6)

        val vmRef = getDetailViewModel()
        vmRef.asyncSubscribe(
            RefreshStateAccessorG,
            onFail = FooterErrorHandler(this),
            onLoad = FooterHideAction(this),
            onSuccess = FooterVisibilityHandler(this)
        )
        val contentView = getContentView()
        // Panel height ratio, 0.22 unless a non-zero ratio is configured
        var ratio = 0.22f
        if (PanelHeightSetting.isEnabled()) {
            val configured = StickerStorePanelFragment.panelHeightRatio
            if (configured != 0f) ratio = configured
        }
        ViewUtils
            .setTranslationY(contentView, -ratio * getScreenHeight() + DensityUtils.toPx(DimensionUtils.dp(1)).toFloat()
            )
        // The bottom-sheet path is taken only when the config is not marked as first fragment and
        // profileUid is null. A null config also lands here, since both safe calls then yield
        // values that pass the test.
        if((getStickerSetConfig()?.isFirstFragment != true)&&getStickerSetConfig()?.profileUid==null){
            var parent = view?.parent
            var view = view
            // Climbs from the created view until the parent is an OffsetCoordinator, so that view
            // ends as that parent's direct child. Reaching a parent that is not a View, including
            // null, returns from onViewCreated with no bottom-sheet callback installed.
            while (parent !is OffsetCoordinator) {
                // Check is view
                if (parent !is View) return
                view = parent
                parent = parent.parent
            }
            view?.let {
                // BottomSheetBehavior.from throws if the view's behavior is not a
                // BottomSheetBehavior.
                BottomSheetBehavior.from(it).run {
                    setBottomSheetCallback(FooterBottomSheetCallback(this@StickerSetDetailFooterAssem))
                    // The callback only hears later state changes, so a sheet that is already
                    // expanded has its initial offset cleared here.
                    if(state == BottomSheetBehavior.STATE_EXPANDED)
                    {
                        ViewUtils.setTranslationY(getContentView(),0f)
                    }
                }
            }
        }else{
            // Registering here is what makes onProgress and onIndexChanged get called; onDestroy
            // removes the same listener.
            findDetailFragment()?.sheetListeners?.add(this)
        }
    }

    /**
     * Only a non-null result is cached, so while no StickerSetDetailFragment is found each call
     * searches again.
     */
    fun findDetailFragment(): StickerSetDetailFragment? {
        return if (featureLevel < 0) {
            fragmentLazy!!.value as StickerSetDetailFragment?
        } else {
            fragmentCache ?: run {
                val fragment = FragmentFinder.findFragment(this) as? StickerSetDetailFragment
                fragmentCache = fragment
                fragment
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the cached fragment when there is one, so removal reaches the fragment the listener
        // was added to.
        findDetailFragment()?.sheetListeners?.remove(this)
    }

    fun isLiveEnabled(): Boolean = LiveFeature.Companion.get().let {
        it?.isEnabled() == true
    }

    /**
     * Prefers the screen height measured from the hosting activity and falls back to the
     * application context when no activity is found. The first result is cached and never
     * refreshed.
     */
    fun getScreenHeight(): Int {
        return if (featureLevel < 0) {
            screenHeightLazy!!.value as Int
        } else {
            cachedScreenHeight ?: kotlin.run {
                val activity = FragmentFinder.findActivity(this)
                val height = if (activity != null) {
                    StringResources2.getScreenHeight(activity)
                } else {
                    SceneUtils.getScreenHeight(ImStickerHostDependUtil.getApplication().applicationContext)
                }
                cachedScreenHeight = height
                height
            }
        }
    }

    override fun onProgress(value: Float) {
        // Negative progress moves the view only while the last index reported was 2.
        if (value >= 0f || scrollState == 2) {
            val contentView = getContentView()
            // Example: with a screen height of 2000 and a ratio of 0.22, progress 1 leaves only
            // the 1 dp shift, and progress 0 gives -440 px plus 1 dp, the same as the initial
            // offset set in onViewCreated.
            val offset = value - 1
            var ratio = 0.22f
            if (PanelHeightSetting.isEnabled()) {
                val configured = StickerStorePanelFragment.panelHeightRatio
                if (configured != 0f) ratio = configured
            }
            ViewUtils.setTranslationY(
                contentView,
                offset * ratio * getScreenHeight() + DensityUtils.toPx(DimensionUtils.dp(1)).toFloat()
            )
        }
    }

    override fun onIndexChanged(index: Int) {
        scrollState = index
    }

    fun applyStickerSet(item: StickerSetInfo?) {
        // A null set does nothing, and the repository is not created in that case.
        if (item == null) return
        var service = stickerSetService
        if (service == null) {
            // Double-checked locking: the field is read again under the lock, so concurrent first
            // calls create just one repository.
            synchronized(this) {
                service = stickerSetService
                if (service == null) {
                    service = ArgsFactory.create() as IMStickerRepository
                    stickerSetService = service
                }
            }
        }
        service!!.useStickerSet(item)
    }

    fun getFooterView(): ButtonView {
        // The cast throws if the finder yields a view that is not a ButtonView.
        return footerViewLazy.value as ButtonView
    }

    fun getStickerSetConfig(): StickerSetDetailConfig? {
        // May return null, which is why callers in this class reach its fields through safe calls.
        return detailConfig.value as StickerSetDetailConfig?
    }

    fun getDetailViewModel(): StickerSetDetailViewModel {
        return detailVMLazy.getViewModel() as StickerSetDetailViewModel
    }
}
