package com.ss.android.ugc.aweme.offlinemode.ui.sheet

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.handlers.IconClickAction
import app.lambdas.SheetActionClickListener
import app.lambdas.SheetClickListener
import app.lambdas.SheetRunnable
import app.lambdas.ViewModelKeyFunction
import app.ui.ActionBarController
import app.ui.AnimationHelper
import app.ui.AppDispatchers
import app.ui.AssemHost
import app.ui.AssemLifecycleBinder
import app.ui.AssemListVMLazy
import app.ui.AssemLogger
import app.ui.AssemScopeProvider
import app.ui.AssemSubscriptions
import app.ui.AssemVMFactory
import app.ui.AutoCountSetting
import app.ui.BackgroundBuilder
import app.ui.BulletinRecyclerView
import app.ui.ButtonView
import app.ui.CollectionUtils
import app.ui.ComponentInitializer
import app.ui.ConsumeGate
import app.ui.CoroutineLauncher
import app.ui.CountProperty
import app.ui.CountTextFormatter
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DownloadLabel
import app.ui.DownloadLabelMapper
import app.ui.DownloadState
import app.ui.DownloadedProperty
import app.ui.EnabledProperty
import app.ui.FeatureGate
import app.ui.FragmentFinder
import app.ui.FypLoadingState
import app.ui.KeywordSwitchView
import app.ui.LazyFactory
import app.ui.ListItemsProperty
import app.ui.ManagerVMKey
import app.ui.MarginUtils
import app.ui.ModeProperty
import app.ui.OfflineFlags
import app.ui.OfflineModeState
import app.ui.OfflineModeStyle
import app.ui.PendingProperty
import app.ui.PowerItem
import app.ui.ProgressBarView
import app.ui.ProgressSubscriber
import app.ui.SafServiceHolder
import app.ui.SheetPage
import app.ui.StartDownloadClickListener
import app.ui.StatusProperty
import app.ui.StorageProperty
import app.ui.SubscriptionConfigs
import app.ui.ThemeUtils
import app.ui.TitleUpdateBlock
import app.ui.TotalProperty
import app.ui.TuxIconParams
import app.ui.VMExtrasProvider
import app.ui.VMOwnerProvider
import app.ui.VMScopes
import app.ui.VMStateHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeManagerVM
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS578S0100000_13_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

class OfflineModeSheetPageAssem : UIContentAssem() {
    var relativeA: RelativeLayout? = null
    var relativeB: RelativeLayout? = null
    var progressBar: ProgressBarView? = null
    var smartImageA: SmartImageView? = null
    var smartImageB: SmartImageView? = null
    var smartImageC: SmartImageView? = null
    var tuxTextA: TuxTextView? = null
    var tuxTextB: TuxTextView? = null
    var tuxTextC: TuxTextView? = null
    var tuxTextD: TuxTextView? = null
    var tuxIconA: TuxIconView? = null
    var tuxIconB: TuxIconView? = null
    var isRefineView: LinearLayout? = null
    var keywordSwitch: KeywordSwitchView? = null
    var relativeC: RelativeLayout? = null
    var buttonView: ButtonView? = null
    var cachedView: View? = null

    val aimeRepository = LazyFactory.create(AwS527S0100000_24_I1(this, 532))

    val adData = LazyFactory.create(AwS527S0100000_24_I1(this, 533))

    val frameLayoutA = LazyFactory.create(AwS527S0100000_24_I1(this, 531))

    val promptText = LazyFactory.create(AwS527S0100000_24_I1(this, 534))

    val lazyTextA = LazyFactory.create(AwS527S0100000_24_I1(this, 525))

    val lazyButtonA = LazyFactory.create(AwS527S0100000_24_I1(this, 527))

    val feedView = LazyFactory.create(AwS527S0100000_24_I1(this, 526))

    val editModel = LazyFactory.create(AwS527S0100000_24_I1(this, 528))

    val lazyIconB = LazyFactory.create(AwS527S0100000_24_I1(this, 529))

    val lazyFrame = LazyFactory.create(AwS527S0100000_24_I1(this, 530))

    val viewModelDelegate = AssemListVMLazy(
        OfflineModeListVM::class,
        AFwS146S0000000_24_I1.`get$arr$`(210),
        VMExtrasProvider(),
        AssemVMFactory.ownerOf(this),
        AssemScopeProvider.scopeOf(this),
        AFwS192S0000000_24_I1.`get$arr$`(197),
        AwS527S0100000_24_I1(this as AssemHost, 537),
        VMStateHolder(this, true, true),
        AssemLifecycleBinder(this),
    )

    val managerLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, OfflineModeManagerVM::class),
        VMOwnerProvider.INSTANCE,
        VMScopes.DEFAULT,
        ViewModelKeyFunction(OfflineModeManagerVM::class, 410),
        ManagerVMKey.INSTANCE,
        null,
        true,
    )

    val managerVM: OfflineModeManagerVM by managerLazy

    val sheetPageLazy = ComponentInitializer.create(AwS527S0100000_24_I1(this, 536))

    val cardState = LazyFactory.create(AwS527S0100000_24_I1(this, 523))

    val cardStateLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 535))

    val lazyCardB = LazyFactory.create(AwS527S0100000_24_I1(this, 524))

    val livePlayer = LazyFactory.create(AwS527S0100000_24_I1(this, 522))

    val sheetPage: SheetPage?
        get() = sheetPageLazy.value as SheetPage?

    val enterFrom: String?
        get() = sheetPage?.enterFrom

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
    }

    override fun onAssemPostCreate() {
        super.onAssemPostCreate()
        if (!OfflineModeStyle.isNewStyle()) {
            val themedContext = SafServiceHolder.get()?.getFragment(FragmentFinder.findHost(this))?.context
            if (themedContext != null) {
                themedContext.setTheme(R.style.my)
            } else {
                FragmentFinder.findActivity(this)?.setTheme(R.style.my)
            }
        }
        LOGGER.log("updatePowerList with sheetStyle $sheetPage ${if (sheetPage?.withBack == true) "withBack" else ""}", null)
        when (sheetPage) {
            SheetPage.OFFLINE_MODE_PANEL -> {
                if (OfflineFlags.isEnabled() && !AutoCountSetting.isEnabled()) {
                    val option = CollectionUtils.pick(OfflineModeStyle.countOptions().filter { it > 0 }) as Int?
                    if (option != null && (managerVM.state as OfflineModeState).targetCount < option) {
                        managerVM.updateTargetCount(option)
                    }
                }
                val recyclerView = containerView()!!.findViewById<BulletinRecyclerView>(R.id.qai)
                recyclerView.layoutManager = PowerListLayout(context)
                val builder = ActionBarController(recyclerView)
                recyclerView.registerCells(
                    DownloadButtonCell::class.java,
                    AutoAdjustRadioCell::class.java,
                )
                for (item in cardStateLazy.value as List<PowerItem>) {
                    builder.add(item)
                }
                if (sheetPage?.withBack != false) {
                    builder.add(livePlayer.value as PowerItem)
                } else {
                    builder.add(lazyCardB.value as PowerItem)
                }
                builder.commit()
            }

            SheetPage.DOWNLOAD_PAGE -> {
                isRefineView = isRefineView ?: containerView()?.findViewById(R.id.qaf)
                val refineView = isRefineView
                ViewUtils.setLinearLayoutVisibility(0, refineView)
                if (OfflineModeStyle.isNewStyle()) {
                    MarginUtils.updateMargins(refineView, null, DensityUtils.roundToPx(DimensionUtils.dpToPx(8)), null, null, false, 29)
                } else {
                    applyCardBackground(R.attr.bx, refineView!!, true, true)
                }
                smartImageA = smartImageA ?: containerView()?.findViewById(R.id.qa_)
                for (clickView in listOf(smartImageA, if (OfflineModeStyle.isNewStyle()) findProgress() else null)) {
                    if (clickView != null) {
                        ViewUtils.setViewClickListener(SheetClickListener(this, 206), clickView)
                    }
                }
                ViewUtils.setViewClickListener(IconClickAction(this, 49, 42, 42), findIconB())
                relativeA = relativeA ?: containerView()?.findViewById(R.id.qak)
                val upperCard = relativeA
                ViewUtils.setRelativeLayoutVisibility(upperCard, 0)
                if (OfflineModeStyle.isNewStyle()) {
                    applyCardBackground(R.attr.a29, upperCard!!, false, true)
                    val top = DensityUtils.roundToPx(DimensionUtils.dpToPx(0))
                    val start = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
                    val end = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
                    MarginUtils.updateMargins(upperCard, start, top, end, null, false, 24)
                } else {
                    applyCardBackground(R.attr.bx, upperCard!!, true, false)
                }
                keywordSwitch = keywordSwitch ?: containerView()?.findViewById(R.id.qaj)
                ViewUtils.setSwitchClickListener(keywordSwitch, SheetClickListener(this, 207))
                relativeB = relativeB ?: containerView()?.findViewById(R.id.q_z)
                val lowerCard = relativeB
                if (OfflineModeStyle.isNewStyle()) {
                    applyCardBackground(R.attr.a29, lowerCard!!, true, false)
                    val top = DensityUtils.roundToPx(DimensionUtils.dpToPx(12))
                    val start = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
                    val end = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
                    MarginUtils.updateMargins(lowerCard, start, top, end, null, false, 24)
                } else {
                    applyCardBackground(R.attr.bx, lowerCard!!, false, true)
                }
                ViewUtils.setRelativeLayoutVisibility(lowerCard, 0)
                ViewUtils.setRelativeLayoutClickListener(lowerCard, SheetClickListener(this, 208))
                val bottomCard = findRelativeC()
                ViewUtils.setRelativeLayoutVisibility(bottomCard, 0)
                applyCardBackground(R.attr.bx, bottomCard!!, false, true)

                val view: ButtonView?
                if (OfflineModeStyle.isNewStyle()) {
                    val titleView = lazyTextA.value as TextView
                    val ctx = context
                    val title = if (OfflineModeStyle.isTextVariantPrimary()) {
                        ctx?.getString(2131839748)
                    } else if (OfflineModeStyle.isTextVariantSecondary() && ctx != null) {
                        ctx.getString(2131839747)
                    } else {
                        null
                    }
                    titleView.text = title
                    (promptText.value as TextView).text = FragmentFinder.findActivity(this)?.getString(2131839746)
                    tuxTextC = tuxTextC ?: containerView()?.findViewById(R.id.qae)
                    tuxTextC?.let {
                        val layoutParams = it.layoutParams
                        layoutParams.height = -2
                        ViewUtils.setViewLayoutParams(it, layoutParams)
                    }
                    findSubtitle()?.let {
                        val layoutParams = it.layoutParams
                        layoutParams.height = -2
                        ViewUtils.setViewLayoutParams(it, layoutParams)
                    }
                    findSubtitle()?.let {
                        MarginUtils.updateMargins(
                            it, null, DensityUtils.roundToPx(DimensionUtils.dpToPx(8)), null,
                            DensityUtils.roundToPx(DimensionUtils.dpToPx(8)), false, 21,
                        )
                    }
                    MarginUtils.updateMargins(frameLayoutA.value as View, null, DensityUtils.roundToPx(DimensionUtils.dpToPx(8)), null, null, false, 29)
                    ViewUtils.setButtonVisibility(lazyButtonA.value as ButtonView, 0)
                    ViewUtils.setButtonVisibility(feedView.value as ButtonView, 0)
                    findRelativeC()?.let { ViewUtils.setRelativeLayoutVisibility(it, 8) }
                    view = lazyButtonA.value as ButtonView
                } else {
                    ViewUtils.setButtonVisibility(lazyButtonA.value as ButtonView, 8)
                    ViewUtils.setButtonVisibility(feedView.value as ButtonView, 8)
                    findRelativeC()?.let { ViewUtils.setRelativeLayoutVisibility(it, 0) }
                    buttonView = buttonView ?: containerView()?.findViewById(R.id.q_v)
                    view = buttonView
                }
                ViewUtils.setButtonClickListener(view, SheetClickListener(this, 209))
                if (AutoCountSetting.isEnabled()) {
                    (lazyTextA.value as View?)?.let {
                        HandlerHook.viewPost(it, SheetRunnable(this, 123))
                    }
                }
                withState(managerVM, AwS558S0100000_24_I1(this, 871))
                AssemSubscriptions.subscribe(this, managerVM, StatusProperty.INSTANCE, null, AwS589S0100000_24_I1(this, 256), 6)
                AssemSubscriptions.subscribe(this, managerVM, StorageProperty.INSTANCE, null, AwS589S0100000_24_I1(this, 257), 6)
                AssemSubscriptions.subscribe(this, managerVM, CountProperty.INSTANCE, null, AwS589S0100000_24_I1(this, 258), 6)
                AssemSubscriptions.subscribe(this, viewModelDelegate.value, ListItemsProperty.INSTANCE, null, AwS578S0100000_13_I1(this, 62), 6)
                AssemSubscriptions.subscribe(this, managerVM, EnabledProperty.INSTANCE, null, AwS580S0100000_15_I1(this, 251), 6)
                val model = managerVM
                selectSubscribe(
                    model,
                    DownloadedProperty.INSTANCE,
                    TotalProperty.INSTANCE,
                    ModeProperty.INSTANCE,
                    SubscriptionConfigs.of(model.usedInReusedScene),
                    null,
                    ProgressSubscriber(this),
                )
                AssemSubscriptions.subscribe(this, managerVM, PendingProperty.INSTANCE, null, AwS589S0100000_24_I1(this, 255), 6)
            }

            null -> {}
        }

        if (!FeatureGate.isEnabled() && sheetPage == SheetPage.OFFLINE_MODE_PANEL) {
            managerVM.prepare(null)
        }

        LOGGER.log("[onViewCreated]", sheetPage)
    }

    fun showTitle(a: FypLoadingState, text: String?) {
        managerVM.dispatchAction(a, false, null)
        CoroutineLauncher.launch(managerVM.viewModelScope, AppDispatchers.background, null, TitleUpdateBlock(this, a, text, null), 2)
    }

    fun updateDownloadState(status: DownloadState) {
        val t = DownloadLabelMapper.fromStatus(status)
        findIconA()!!.setTuxIcon(t.icon)
        tuxTextC = tuxTextC ?: containerView()?.findViewById(R.id.qae)
        val view = tuxTextC as TuxTextView
        if (OfflineModeStyle.isNewStyle()) {
            view.text = FragmentFinder.findActivity(this)?.getString(2131839744)
            if (t == DownloadLabel.UNINITIALIZED) {
                view.setTuxFont(13)
            } else {
                view.setTuxFont(33)
            }
        } else {
            view.text = FragmentFinder.findActivity(this)?.getString(t.title)
        }
        if (OfflineModeStyle.isNewStyle()) {
            val state = managerVM.state as OfflineModeState
            val downloaded = state.downloadedCount
            val nothingDownloaded = downloaded == 0
            val percent = downloaded * 100f / state.targetCount
            findSubtitle()?.text = t.getSubtitle(
                FragmentFinder.findActivity(this),
                state.targetCount,
                state.downloadStatus,
                nothingDownloaded,
                percent.toInt(),
            )
            val ctx = context
            if (ctx != null && ThemeUtils.isDarkTheme(ctx)) {
                (aimeRepository.value as ImageView).setImageResource(R.drawable.cab)
            } else {
                (aimeRepository.value as ImageView).setImageResource(R.drawable.cac)
            }
            findIconA()?.setIconWidth(DensityUtils.roundToPx(DimensionUtils.dpToPx(31)))
            findIconA()?.setIconHeight(DensityUtils.roundToPx(DimensionUtils.dpToPx(31)))
            findIconA()?.let {
                val size = DensityUtils.roundToPx(DimensionUtils.dpToPx(31))
                val layoutParams = it.layoutParams
                layoutParams.height = size
                layoutParams.width = size
                ViewUtils.setViewLayoutParams(it, layoutParams)
            }
            findProgress()?.let {
                val size = DensityUtils.roundToPx(DimensionUtils.dpToPx(68))
                val layoutParams = it.layoutParams
                layoutParams.height = size
                layoutParams.width = size
                ViewUtils.setViewLayoutParams(it, layoutParams)
            }
            val statusIcon = editModel.value as View
            val size = DensityUtils.roundToPx(DimensionUtils.dpToPx(68))
            val layoutParams = statusIcon.layoutParams
            layoutParams.height = size
            layoutParams.width = size
            ViewUtils.setViewLayoutParams(statusIcon, layoutParams)
            MarginUtils.updateMargins(lazyIconB.value as View, null, DensityUtils.roundToPx(DimensionUtils.dpToPx(12)), null, null, false, 29)
            findProgress()?.setUnderColorAttr(R.attr.a0q)
            if (status.isUninitialized()) {
                ViewUtils.setImageViewVisibility(0, aimeRepository.value as ImageView)
                ViewUtils.setImageViewVisibility(0, adData.value as ImageView)
                ViewUtils.setFrameLayoutVisibility(8, frameLayoutA.value as FrameLayout)
            } else {
                findProgress()?.updateProgress(percent, false)
                if ((status.isPauseByNet() && nothingDownloaded) || status.isPauseByError()) {
                    ViewUtils.setIconViewVisibility(editModel.value as TuxIconView, 0)
                    findIconA()?.let { ViewUtils.setIconViewVisibility(it, 8) }
                    findProgress()?.let { ViewUtils.setProgressViewVisibility(it, 8) }
                    if (status.isPauseByError()) {
                        val iconView = editModel.value as TuxIconView
                        val params = TuxIconParams()
                        params.iconRes = R.raw.icon_exclamation_mark_circle
                        params.tintColorAttr = R.attr.a0o
                        params.tintColorAttr = R.attr.a0o
                        iconView.setTuxIcon(params)
                    } else {
                        val iconView = editModel.value as TuxIconView
                        val params = TuxIconParams()
                        params.iconRes = R.raw.icon_clock
                        params.tintColorAttr = R.attr.a0o
                        params.tintColorAttr = R.attr.a0o
                        iconView.setTuxIcon(params)
                    }
                } else {
                    ViewUtils.setIconViewVisibility(editModel.value as TuxIconView, 8)
                    findIconA()?.let { ViewUtils.setIconViewVisibility(it, 0) }
                    findProgress()?.let { ViewUtils.setProgressViewVisibility(it, 0) }
                }

                ViewUtils.setImageViewVisibility(8, aimeRepository.value as ImageView)
                ViewUtils.setImageViewVisibility(8, adData.value as ImageView)
                ViewUtils.setFrameLayoutVisibility(0, frameLayoutA.value as FrameLayout)
                ViewUtils.setFrameLayoutVisibility(8, lazyFrame.value as FrameLayout)
            }
            if (t == DownloadLabel.DOWNLOADED) {
                findProgress()?.setAboveColorAttr(R.attr.a2o)
                findIconA()?.setTintColorRes(R.attr.a2o)
            } else {
                findProgress()?.setAboveColorAttr(R.attr.uq)
                findIconA()?.setTintColorRes(R.attr.uq)
            }
        }
        when (status) {
            DownloadState.PAUSE_NOT_WIFI, DownloadState.PAUSE_NO_NETWORK, DownloadState.PAUSE_STORAGE ->
                if (OfflineModeStyle.isNewStyle()) {
                    AnimationHelper.hide(findIconB())
                } else {
                    AnimationHelper.show(findIconB())
                }
            else ->
                AnimationHelper.hide(findIconB())
        }
        val color = if (FeatureGate.isEnabled() || OfflineModeStyle.isNewStyle() || status != DownloadState.DOWNLOADING) {
            R.attr.a2c
        } else {
            R.attr.a2i
        }
        findTitleText()!!.setTextColorRes(color)
    }

    fun updateProgress(downloaded: Int, total: Int) {
        val percent = downloaded * 100f / total
        if (OfflineModeStyle.isNewStyle()) {
            val status = (managerVM.state as OfflineModeState).downloadStatus
            val nothingDownloaded = downloaded == 0
            if (downloaded < total) {
                findSubtitle()?.text = DownloadLabelMapper.fromStatus(status).getSubtitle(
                    FragmentFinder.findActivity(this),
                    total,
                    status,
                    nothingDownloaded,
                    percent.toInt(),
                )
            }
        } else {
            val subtitle = findSubtitle()
            val text = if (downloaded >= total) {
                FragmentFinder.findActivity(this)?.getString(2131839691)
                    ?.let { ViewUtils.formatString(it, *arrayOf<Any?>(total)) }
            } else {
                FragmentFinder.findActivity(this)?.getString(2131839681)
                    ?.let { ViewUtils.formatString(it, *arrayOf<Any?>(downloaded, total)) }
            }
            subtitle!!.text = text
        }
        findProgress()!!.updateProgress(percent, false)
        val autoMode = (managerVM.state as OfflineModeState).isAutoMode
        val title = if (AutoCountSetting.isEnabled() && autoMode) {
            FragmentFinder.findActivity(this)?.getString(2131839629) ?: ""
        } else {
            CountTextFormatter.format(total, FragmentFinder.findActivity(this))
        }
        findTitleText()?.text = title
    }

    fun findTitleText() = tuxTextA ?: containerView()?.findViewById<TuxTextView>(R.id.qa1).also { tuxTextA = it }

    fun findSubtitle() = tuxTextB ?: containerView()?.findViewById<TuxTextView>(R.id.qa8).also { tuxTextB = it }

    fun findIconA() = tuxIconA ?: containerView()?.findViewById<TuxIconView>(R.id.qad).also { tuxIconA = it }

    fun findIconB() = tuxIconB ?: containerView()?.findViewById<TuxIconView>(R.id.q_m).also { tuxIconB = it }

    fun findProgress() = progressBar ?: containerView()?.findViewById<ProgressBarView>(R.id.qa7).also { progressBar = it }

    fun findRelativeC() = relativeC ?: containerView()?.findViewById<RelativeLayout>(R.id.q_w).also { relativeC = it }

    fun isWithBackFlow(): Boolean {
        var enterMethod: String? = null
        val fromArguments = SafServiceHolder.get()?.getFragment(FragmentFinder.findHost(this))?.arguments?.getString(
            "enter_method",
        )
        if (fromArguments == null) {
            val intent = FragmentFinder.findActivity(this)?.intent
            if (intent != null) {
                try {
                    enterMethod = intent.getStringExtra("enter_method")
                } catch (e: Exception) {
                    // Extras that cannot be read leave the enter method unset.
                }
            }
        } else {
            enterMethod = fromArguments
        }
        return enterMethod == "click_manage" && FeatureGate.isEnabled()
    }

    fun updateProgressText(size: Double) {
        tuxTextD = tuxTextD ?: containerView()?.findViewById(R.id.q_x)
        (tuxTextD as TextView).text = FragmentFinder.findActivity(this)?.getString(2131839689)
            ?.replace("%d", "%.1f", false)
            ?.let { ViewUtils.formatString(it, *arrayOf<Any?>(size)) } ?: ""
        val enabled = OfflineModeStyle.isNewStyle() || size > 0.0
        if (OfflineModeStyle.isNewStyle()) {
            (lazyButtonA.value as ButtonView).isEnabled = enabled
        }
        buttonView = buttonView ?: containerView()?.findViewById(R.id.q_v)

        (buttonView as TuxTextView).setTextColorRes(if (enabled) R.attr.a2a else R.attr.a2i)
    }

    fun runUpdateActions() {
        val targetCount = (managerVM.state as OfflineModeState).targetCount
        val limit = ConsumeGate.limit()
        var shouldContinue = false
        val overLimit = targetCount > limit
        val status = (managerVM.state as OfflineModeState).downloadStatus
        managerVM.updateDownload(true, true)
        findTitleText()?.let {
            val str = if (AutoCountSetting.isEnabled() && ConsumeGate.useDefaultTitle()) {
                FragmentFinder.findActivity(this)?.getString(2131839629) ?: ""
            } else {
                CountTextFormatter.format((managerVM.state as OfflineModeState).targetCount, FragmentFinder.findActivity(this))
            }
            it.text = str
        }
        managerVM.syncState()
        if (!overLimit && (!AutoCountSetting.isEnabled() || ConsumeGate.limit() <= limit)) {
            if (ConsumeGate.downloadedTotal() >= targetCount) {
                return
            }
        } else {
            shouldContinue = true
        }
        managerVM.dispatchAction(FypLoadingState.CONTINUE, shouldContinue, status)
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        LOGGER.log("[onCreate]", this)
    }

    override fun onPause() {
        super.onPause()
        LOGGER.log("[onPause]", this)
    }

    override fun onResume() {
        super.onResume()
        LOGGER.log("[onResume]", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LOGGER.log("[onDestroy]", this)
    }

    companion object {
        @JvmField
        val LOGGER = AssemLogger("SheetPageAssem")

        @JvmField
        val DOWNLOAD_COUNT_OPTIONS: List<Int> = listOf(50, 100, 150, 200)

        // Bit 1 of mask takes the status and bit 2 the storage from the current state.
        @JvmStatic
        fun updateActionButtons(
            assem: OfflineModeSheetPageAssem,
            status: DownloadState?,
            storage: Double,
            mask: Int,
        ) {
            var currentStatus = status
            var currentStorage = storage
            if (mask and 1 != 0) {
                currentStatus = (assem.managerVM.state as OfflineModeState).downloadStatus
            }
            if (mask and 2 != 0) {
                currentStorage = (assem.managerVM.state as OfflineModeState).storageSize
            }
            if (OfflineModeStyle.isNewStyle()) {
                val button = assem.lazyButtonA.value as ButtonView
                val buttonView = assem.feedView.value as ButtonView
                val uninitialized = currentStatus == DownloadState.UNINITIALIZED
                val fromHomepage = assem.enterFrom == "homepage_hot"
                val hasStorage = currentStorage > 0.0
                if (!uninitialized) {
                    if (currentStatus!!.isPauseByError()) {
                        buttonView.text = FragmentFinder.findActivity(assem)?.getString(2131839737)
                        buttonView.isEnabled = true
                        buttonView.setButtonVariant(0)
                        ViewUtils.setButtonClickListener(buttonView, SheetClickListener(assem, 201))
                    } else if (fromHomepage) {
                        buttonView.text = FragmentFinder.findActivity(assem)?.getString(2131839736)
                        buttonView.isEnabled = hasStorage
                        buttonView.setButtonVariant(0)
                        ViewUtils.setButtonClickListener(buttonView, SheetClickListener(assem, 203))
                    } else if (currentStatus.isDownloading()) {
                        buttonView.text = FragmentFinder.findActivity(assem)?.getString(2131839739)
                        buttonView.isEnabled = true
                        buttonView.setButtonVariant(1)
                        ViewUtils.setButtonClickListener(buttonView, SheetClickListener(assem, 204))
                    } else if (currentStatus.canResume()) {
                        buttonView.text = FragmentFinder.findActivity(assem)?.getString(2131839740)
                        buttonView.isEnabled = true
                        buttonView.setButtonVariant(0)
                        ViewUtils.setButtonClickListener(buttonView, SheetClickListener(assem, 205))
                    } else if (currentStatus.isDownloaded()) {
                        buttonView.text = FragmentFinder.findActivity(assem)?.getString(2131839741)
                        buttonView.isEnabled = true
                        buttonView.setButtonVariant(0)
                        ViewUtils.setButtonClickListener(buttonView, SheetActionClickListener(assem, 24))
                    }
                    ViewUtils.setButtonVisibility(button, 0)
                    return
                }
                buttonView.text = FragmentFinder.findActivity(assem)?.getString(2131839735)
                buttonView.isEnabled = true
                buttonView.setButtonVariant(0)
                ViewUtils.setButtonClickListener(buttonView, StartDownloadClickListener(fromHomepage, assem))
                ViewUtils.setButtonVisibility(button, 8)
            }
        }

        // Card background inset horizontally by the same amount as the view's padding.
        @JvmStatic
        fun applyCardBackground(
            colorAttr: Int,
            view: View,
            roundTop: Boolean,
            roundBottom: Boolean,
        ) {
            val radius = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
            val padding = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
            val builder = BackgroundBuilder()
            builder.colorAttr = colorAttr
            if (roundTop) {
                val r = radius.toFloat()
                builder.topLeftRadius = r
                builder.topRightRadius = r
            }
            if (roundBottom) {
                val r = radius.toFloat()
                builder.bottomLeftRadius = r
                builder.bottomRightRadius = r
            }
            val context = view.context
            if (context != null) {
                val drawable = LayerDrawable(arrayOf<Drawable>(builder.build(context)))
                drawable.setLayerInset(0, padding, 0, padding, 0)
                view.background = drawable
            }
            MarginUtils.updatePadding(view, padding, null, padding, null, 26)
        }
    }
}
