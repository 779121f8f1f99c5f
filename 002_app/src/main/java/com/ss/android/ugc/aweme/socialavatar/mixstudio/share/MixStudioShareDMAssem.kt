/*
 * Builds the direct-message share sheet for a sticker. It creates a share package through
 * ShareService, asks the internal share API for a panel refresher and content provider, and fills
 * a horizontal RecyclerView with them. It then creates a share controller and an overlay pinned
 * above the sheet, shows a keyboard popup and subscribes to three view-model selectors. Share data
 * and the active-status panel come either from lazies or from nullable fields filled on demand,
 * chosen by the sign of ShareInitSetting.VALUE; getShareData and getPanel hide that choice.
 * onViewCreated's step order matters because later steps read fields set by earlier ones.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.share

import X.ActiveStatusManager
import X.ActiveStatusPanel
import X.ActiveStatusScene
import X.AssemStateProvider
import X.AssemSupervisorLazy
import X.AssemViewModels
import X.ChannelOptions
import X.ChannelSource
import X.ConstraintGuideline
import X.ConstraintLayoutParams
import X.ConstraintSetBuilder
import X.DefaultVMScope
import X.DimenUtils
import X.DownloadController
import X.FooterState
import X.FragmentProvider
import X.FragmentUtils
import X.IShareChannelListener
import X.InternalShareServiceFactory
import X.KeyboardListener
import X.KeyboardPopup
import X.KeyboardServiceProvider
import X.MathUtils
import X.MixStudioShareActiveStatusSelector
import X.MixStudioShareCallback
import X.MixStudioShareDMVMArgs
import X.MixStudioSharePanelSelector
import X.MixStudioShareResultSelector
import X.MixStudioShareState
import X.PanelRefresher
import X.RecyclerAdapter
import X.ReleasableResource
import X.ShareCheckStyle
import X.ShareContentProvider
import X.ShareInitSetting
import X.SharePanelCallback
import X.ShareSheetConfig
import X.SpacingItemDecoration
import X.SubscribeHelper
import X.SubscriptionConfigs
import X.VMKeyStrategies
import X.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.comment.services.IKeyboardService
import com.ss.android.ugc.aweme.share.ShareService
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

/**
 * getShareDataProvider, at the end of the file, is the only member shown satisfying
 * IMixStudioShareDMAbility and returns getShareData().
 */
class MixStudioShareDMAssem : UIContentAssem(), IMixStudioShareDMAbility {

    // A negative value takes the share data and the status panel from lazies set up at construction
    val isInitedOnCreate: Int = ShareInitSetting.VALUE

    val vm: MixStudioShareViewModel by MixStudioShareViewModel::class.let { vmClass ->
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            DefaultVMScope,
            VMKeyStrategies.DEFAULT,
            { vmClass.java.name },
            MixStudioShareDMVMArgs,
            null,
            true
        )
    }

    val stateLazy = AssemSupervisorLazy<MixStudioShareState?>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, MixStudioShareState::class.java, null)
    )

    /**
     * Kotlin's lazy caches its first result, even null. If the context, sticker or params are
     * missing on first access, this path keeps returning null, whereas getShareData's field path
     * retries.
     */
    val shareDataLazy: Lazy<DownloadController?>? = if (isInitedOnCreate < 0) lazy {
        val activity = context ?: return@lazy null
        val stickerItem = (stateLazy.value as MixStudioShareState?)?.sticker ?: return@lazy null
        val shareParams = (stateLazy.value as MixStudioShareState?)?.shareSharePackageParams ?: return@lazy null
        pluggableSpi(ShareService::class.java)
            ?.createStickerShare(activity, stickerItem, shareParams.enterFrom, shareParams.enterMethod)
    } else null

    /**
     * This lazy is non-null exactly when the setting is negative, which is the same test getPanel
     * uses before dereferencing it.
     */
    val panelLazy: Lazy<ActiveStatusPanel?>? = if (isInitedOnCreate < 0) lazy {
        ActiveStatusManager.get().createPanel(ActiveStatusScene.LONG_PRESS_PANEL, false) as ActiveStatusPanel?
    } else null

    /**
     * getRealFooterState is always false. isFooterEmpty reads recyclerView at call time and is
     * true only when the list can still scroll toward its start. It is false before onViewCreated
     * sets recyclerView.
     */
    val footerLazy = lazy {
        object : FooterState() {
            override fun getRealFooterState(): Boolean {
                return false
            }

            override fun isFooterEmpty(): Boolean {
                return recyclerView?.canScrollHorizontally(-1) == true
            }
        }
    }

    /**
     * The same callback instance is handed to both createController and createOverlay in
     * onViewCreated.
     */
    val shareCallback = MixStudioShareCallback(this)

    val channelLazy = lazy {
        object : ChannelSource {
            override fun getData(): List<Any>? = null
        }
    }

    val keyboardListenerLazy = lazy {
        object : KeyboardListener {
            override fun onStateChanged(state: Int) {
            }
        }
    }

    var shareData: DownloadController? = null

    var panel: ActiveStatusPanel? = null

    var adapter: PanelRefresher? = null

    var contentProvider: ShareContentProvider? = null

    var shareController: IShareChannelListener? = null

    var recyclerView: RecyclerView? = null

    var headerContainer: ViewGroup? = null

    var bottomContainer: ViewGroup? = null

    var overlayLayout: FrameLayout? = null

    var panelCallback: SharePanelCallback? = null

    var keyboardPanel: ReleasableResource? = null

    var pendingCount: Int = 0

    var shareSource: Int = 0

    var sheetLayout: ConstraintGuideline? = null

    /**
     * In the field path, a null result is stored and the creation is tried again on the next call.
     * A non-null result is reused.
     */
    fun getShareData(): DownloadController? {
        if (isInitedOnCreate < 0) {
            return shareDataLazy!!.value
        }
        // Example: the first call comes before the sticker exists and returns null. A later call,
        // after the state has the sticker, creates and caches the share.
        var data = shareData
        if (data == null) {
            val activity = context
            val stickerItem = (stateLazy.value as MixStudioShareState?)?.sticker
            val shareParams = (stateLazy.value as MixStudioShareState?)?.shareSharePackageParams
            if (activity != null && stickerItem != null && shareParams != null) {
                data = pluggableSpi(ShareService::class.java)
                    ?.createStickerShare(activity, stickerItem, shareParams.enterFrom, shareParams.enterMethod)
            }
            shareData = data
        }
        return data
    }

    /**
     * Works like getShareData. In the field path, createPanel is retried until it returns
     * non-null, after which the cached panel is returned.
     */
    fun getPanel(): ActiveStatusPanel? {
        if (isInitedOnCreate < 0) {
            return panelLazy!!.value
        }
        var current = panel
        if (current == null) {
            current = ActiveStatusManager.get().createPanel(ActiveStatusScene.LONG_PRESS_PANEL, false) as ActiveStatusPanel?
            panel = current
        }
        return current
    }

    override fun onDestroy() {
        super.onDestroy()
        // release is called before destroy. Each call goes through getPanel, so both act on the
        // same cached or lazy instance.
        getPanel()?.release()
        getPanel()?.destroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // These views must be found first, because the panel step below configures recyclerView.
        recyclerView = view.findViewById(R.id.gd_)
        headerContainer = view.findViewById(R.id.omd)
        bottomContainer = view.findViewById(R.id.a4o)

        (getShareData()?.sharePackageParams as? SharePackage)?.let { piece ->
            val shareService = InternalShareServiceFactory.get().getShareApi()
            val shareChannel = channelLazy.value
            val fragment = FragmentProvider.getFragment(this@MixStudioShareDMAssem)
            val currentPanel = getPanel()
            val footerState = footerLazy.value
            // The sheet reserves 56dp at the top and 76dp at the bottom. The channel options below
            // use the same 76dp value.
            val shareSheetConfig = ShareSheetConfig()
            shareSheetConfig.topInset = MathUtils.roundToInt(DimenUtils.dp(56))
            shareSheetConfig.bottomInset = MathUtils.roundToInt(DimenUtils.dp(76))
            shareSheetConfig.backgroundColorRes = R.attr.a25
            // The result is a pair: first is the refresher that becomes the list adapter, second
            // is the content provider that createController also uses later.
            val currentPagePanelInfo = shareService.createSharePanel(
                piece,
                shareChannel,
                false,
                false,
                false,
                fragment,
                null,
                ChannelOptions(
                    false,
                    MathUtils.roundToInt(DimenUtils.dp(76)),
                    2,
                    true,
                    ShareCheckStyle.MASK_WITH_CHECK_MARK,
                    64
                ),
                true,
                shareSheetConfig,
                currentPanel,
                footerState,
                null
            )
            val currentPageRefresher = currentPagePanelInfo.first
            val currentContentProvider = currentPagePanelInfo.second

            adapter = currentPageRefresher
            recyclerView?.apply {
                // Inside apply, adapter refers to the RecyclerView's property, not the assem field
                // set just above. A refresher that is not a RecyclerAdapter leaves the list with a
                // null adapter.
                adapter = currentPageRefresher as? RecyclerAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(
                    SpacingItemDecoration(
                        MathUtils.roundToInt(DimenUtils.dp(12)),
                        MathUtils.roundToInt(DimenUtils.dp(6)),
                        MathUtils.roundToInt(DimenUtils.dp(12))
                    )
                )
            }
            contentProvider = currentContentProvider

            // Content is refreshed before the panel is shown, so the panel opens with the provider
            // already loaded.
            contentProvider?.refresh()

            getPanel()?.show()
        }

        // This must run after the panel step, because it passes contentProvider. If no
        // SharePackage was available above, that argument is null.
        FragmentUtils.findFragment(this)?.let { fragment ->
            (getShareData()?.sharePackageParams as? SharePackage)?.let { piece ->
                shareController =
                    InternalShareServiceFactory.get()
                        .getShareApi()
                        .createController(fragment, piece, emptyList(), shareCallback, contentProvider)
            }
        }

        context?.also { context ->
            getShareData()?.also { shareData ->
                FragmentUtils.findFragment(this)?.let { fragment ->
                    shareData.sharePackageParams.extras.apply {
                        // These extras are written onto the package before createOverlay reads the
                        // share data.
                        putBoolean("comment_direct_share", false)
                        putBoolean("key_force_cover_style", true)
                        putBoolean("key_force_operation_layout_background", true)
                        putBoolean("key_force_operation_layout_divider", true)
                    }
                    // sheetLayout is looked up by R.id.jvf in the view LJJIZ() returns. The
                    // overlay is later constrained to that same id.
                    sheetLayout = LJJIZ().findViewById(R.id.jvf)
                    shareSource = InternalShareServiceFactory.get().getShareApi().getShareSource()
                    val overlayInfo = InternalShareServiceFactory.get().getShareApi()
                        .createOverlay(context, shareData, fragment, shareCallback)
                    val overlay = overlayInfo.first
                    val callback = overlayInfo.second
                    overlay?.apply {
                        // The overlay needs the id R.id.lk0 so the ConstraintSet connection below
                        // can reference it.
                        id = R.id.lk0
                        isClickable = true
                    }
                    overlayLayout = overlay
                    panelCallback = callback
                    (LJJIZ() as? ConstraintLayout)?.let { layout ->
                        layout.addView(overlayLayout, ConstraintLayoutParams(-1, -2))
                        overlayLayout?.let {
                            // The overlay is added but starts hidden.
                            ViewUtils.setVisibility(View.GONE, it)
                        }
                        ConstraintSetBuilder().apply {
                            // clone runs after addView, so the captured constraint set includes
                            // the overlay. connect then places the overlay's bottom against the
                            // top of R.id.jvf, and applyTo writes the set back.
                            clone(layout)
                            connect(
                                R.id.lk0,
                                ConstraintSet.BOTTOM,
                                R.id.jvf,
                                ConstraintSet.TOP
                            )
                            applyTo(layout)
                        }
                    }
                }
            }
        }

        val keyboardService: IKeyboardService = KeyboardServiceProvider.get()
        val currentContext = context
        // The popup is attached to the host activity's decor view. Without an activity, decorView
        // is null when handed to createPopup.
        val decorView = FragmentUtils.findActivity(this@MixStudioShareDMAssem)?.window?.decorView
        val popup: KeyboardPopup? = keyboardService.createPopup(decorView, currentContext)
        keyboardPanel = popup
        popup?.listener = keyboardListenerLazy.value

        // The popup is shown as soon as the view is created, with a listener that ignores state
        // changes.
        keyboardPanel?.show()

        // All three subscriptions pass empty callbacks and the same default config, and each uses
        // a different selector on the shared view model.
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            MixStudioShareActiveStatusSelector,
            SubscriptionConfigs.defaultConfig(),
            { },
            4
        )

        SubscribeHelper.selectSubscribe(
            this,
            vm,
            MixStudioSharePanelSelector,
            SubscriptionConfigs.defaultConfig(),
            { },
            4
        )

        SubscribeHelper.selectSubscribe(
            this,
            vm,
            MixStudioShareResultSelector,
            SubscriptionConfigs.defaultConfig(),
            { },
            4
        )
    }

    override fun getShareDataProvider(): DownloadController? = getShareData()

}
