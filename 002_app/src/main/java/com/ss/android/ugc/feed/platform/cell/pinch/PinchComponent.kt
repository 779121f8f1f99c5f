/*
 * Adds pinch gestures to a feed video cell. On view creation it builds a PinchTouchHandler and a
 * PinchTouchListener and sets the handler's scale limits. bindVideoParams decides whether the cell
 * qualifies, attaches the listener and anchor views to the video ability, and binds the
 * PinchController to the cell's root view. cancelPinch, onScrollStateChanged and unBind reset the
 * gesture or release ownership. Collaborators come from getters that either use lazy delegates or
 * cache into backing fields, depending on the sign of featureFlag.
 */
package com.ss.android.ugc.feed.platform.cell.pinch

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityHost3
import app.ui.AbilityHost4
import app.ui.AbilityLocator
import app.ui.AppContext
import app.ui.AreaIds
import app.ui.AreaView
import app.ui.AssemAbility
import app.ui.AssemLogger
import app.ui.AwemeChecker
import app.ui.BindEvent
import app.ui.BindVideoEvent
import app.ui.CancelPinchEvent
import app.ui.ErrorLogger
import app.ui.ExceptionMonitor
import app.ui.FeatureFlags9
import app.ui.FeatureGate3
import app.ui.FeedLoggerImpl
import app.ui.PanelCallback
import app.ui.PinchController
import app.ui.PinchDismissListener
import app.ui.PinchFlag
import app.ui.PinchOwnerRef
import app.ui.PinchTouchHandler
import app.ui.PinchTouchListener
import app.ui.ParentSetEvent
import app.ui.ScrollEvent
import app.ui.UnbindEvent
import app.ui.ViewCreatedEvent
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.isReferralFakeAweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility
import online.lihon.tiktok.R

/**
 * 捏合手势组件
 */
open class PinchComponent : BaseCellContentComponent(), PinchAbility, AreaView, AbilityHost2 {
    /**
     * Last view chosen by bindVideoParams as the pinch anchor; later used as the start point when
     * searching up the view tree for the cell root.
     */
    private var pinchView: View? = null
    private var videoAbility: IVideoCellAbility? = null
    /**
     * Backing field for getPinchController when featureFlag is zero or more; stays null until the
     * first getter call.
     */
    private var pinchController: PinchController? = null
    private var panelCallback: PanelCallback? = null
    @Volatile
    private var cleanAbility: IFeedCleanAbility? = null
    private var touchListener: PinchTouchListener? = null
    private var touchHandler: PinchTouchHandler? = null
    private var panelAbility: IFeedPanelPlatformAbility? = null
    private var tracker: FeedLoggerImpl? = null

    private var abilityHost: AbilityHost? = null
    private var abilityHost3: AbilityHost3? = null

    // Negative values switch the ability/logger lookups to lazy delegates.
    private val featureFlag = FeatureFlags9.value

    /**
     * Non-null only when featureFlag is negative; getVideoAbility dereferences it with !! on that
     * same condition, so the two checks must stay in step.
     */
    private val videoAbilityLazy: Lazy<IVideoCellAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.locate(AbilityLocator.findHost(this), IVideoCellAbility::class.java, null)
    } else null

    /**
     * Unlike the other lookups, this one is lazy regardless of featureFlag, and toggleClean reads
     * it directly.
     */
    private val feedCleanAbilityByDI: IFeedCleanAbility? by lazy {
        AbilityLocator.locate(AbilityLocator.findHost(this), IFeedCleanAbility::class.java, null)
    }
    private val panelAbilityLazy: Lazy<IFeedPanelPlatformAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.locate(AbilityLocator.findHost(this), IFeedPanelPlatformAbility::class.java, null)
    } else null

    /**
     * LazyThreadSafetyMode.NONE gives no synchronization, so this logger is only race-free when
     * first read from a single thread.
     */
    private val trackerLazy: Lazy<AssemLogger>? = if (featureFlag < 0) lazy(LazyThreadSafetyMode.NONE) {
        FeedLoggerImpl("PinchComponent")
    } else null
    private val pinchControllerLazy: Lazy<PinchController>? = if (featureFlag < 0) lazy {
        AppContext.instance.getServices().feedServices.createPinchController()
    } else null

    /**
     * Identity token written into touchHandler.owner. unBind compares against it so it only clears
     * ownership that this component set.
     */
    private val pinchOwner: PinchOwnerRef = PinchOwnerRef(this)

    /**
     * Always false in this class.
     */
    override fun isPinchAllowed(): Boolean = false

    final override fun onParentSet() {
        super.onParentSet()
        getTracker().logEvent(ParentSetEvent())
        // Registration happens after the super call and the log, so the parent is set before this
        // component becomes discoverable.
        AbilityLocator.register(this)
    }

    final override fun onBind(data: Any?) {
        getTracker().logEvent(BindEvent())
    }

    final override fun unBind() {
        getTracker().logEvent(UnbindEvent())
        // If another owner has taken the handler since the last bind, the comparison fails and
        // that owner is left in place.
        if (touchHandler?.owner == pinchOwner) {
            touchHandler?.owner = null
        }
    }


    override fun onViewCreated(contentView: View) {
        getTracker().logEvent(ViewCreatedEvent())

        val ctx = contentView.context
        // Pinch enablement is read once, and the same value is passed twice to the handler
        // constructor.
        val enabled = getPinchController().isPinchEnabled()
        val handler = PinchTouchHandler(ctx, enabled, enabled)

        touchHandler = handler
        touchListener = PinchTouchListener(this)
        // Order matters: when both conditions hold, the controller's scale config runs second and
        // overwrites the limits taken from PinchToClearModeSettings.
        if (PinchFlag.isEnabled()) {
            touchHandler?.minScale = PinchToClearModeSettings.getValue().minScale
            touchHandler?.maxScale = PinchToClearModeSettings.getValue().maxScale
        }
        if (getPinchController().isPinchEnabled()) {
            val config = getPinchController().getScaleConfig()
            touchHandler?.minScale = config.minScale
            touchHandler?.maxScale = config.maxScale
        }

        // Either step may yield null, in which case panelCallback is set to null.
        val panel = getPanelAbility()?.getListFragmentPanel()
        panelCallback = panel?.statusCallback
    }

    final override fun onPanelShow() {

    }

    final override fun onPanelHide() {

    }

    final override fun cancelPinch() {
        getTracker().logEvent(CancelPinchEvent())
        // The controller and the handler are reset only when pinch is enabled. The CANCEL dispatch
        // below still runs whenever a handler exists.
        if (getPinchController().isPinchEnabled()) {
            getPinchController().reset()
            touchHandler?.reset()
        }

        // Before onViewCreated there is no handler, and the method ends after logging and any
        // controller reset.
        val handler = touchHandler ?: return

        try {
            // 获取当前事件，处理为CANCEL
            val currentEvent = handler.currentEvent
            // The pending event is rewritten as ACTION_CANCEL and dispatched, so the handler can
            // finish its gesture state before the event is recycled.
            if (currentEvent != null) {
                currentEvent.action = MotionEvent.ACTION_CANCEL
                handler.dispatch(currentEvent)
            }

            // 清理当前事件
            handler.currentEvent?.recycle()
            // Cleared after recycle so the recycled event is not reused on a later cancel.
            handler.currentEvent = null
        } catch (e: Exception) {
            // Failures are logged and reported, not rethrown, so cancelPinch never propagates an
            // exception.
            ErrorLogger.getInstance().info(e.message.toString())
            ExceptionMonitor.log(e)
        }
    }

    final override fun getEventTypes(): IntArray = AreaIds.ids

    final override fun getTouchListener(): View.OnTouchListener? = touchListener

    final override fun bindVideoItem() {
        // A null data value, or one that is already VideoItemParams, passes through; any other
        // type makes the cast throw.
        bindVideoParams(cellItem?.data as VideoItemParams?)
    }

    final override fun bindVideoParams(videoParams: VideoItemParams?) {
        // When the gate is off, nothing is bound and not even the bind event is logged.
        val ffEnabled = FeatureGate3.isEnabled()
        if (!ffEnabled) {
            return
        }
        getTracker().logEvent(BindVideoEvent())
        val aweme = videoParams?.aweme

        // State check
        val isRefer = getVideoAbility()?.playerState?.contentType == 2
        val isCurrent = getVideoAbility()?.playerState?.isVisible ?: false
        val requireCover = aweme != null &&
                !ServiceManager.get().getService(ICommercePromoteService::class.java).isPromoteAweme(aweme) &&
                !isRefer &&
                !AwemeChecker.isExcluded(aweme) &&
                !aweme.isReferralFakeAweme &&
                isCurrent

        // Clears any listener attached earlier, so a recycled cell that no longer qualifies stops
        // receiving pinch touches.
        if (!requireCover) {
            (getVideoAbility() as? AbilityHost4)?.setTouchListener(null)
            return
        }


        // Example: hasTopCover() true selects primaryView and false selects secondaryView.
        // cellGroup below is always taken from secondaryView.
        val hasCover = getVideoAbility()?.playerState?.hasTopCover() ?: false
        val view = if (hasCover)
            getVideoAbility()?.playerState?.primaryView
        else
            getVideoAbility()?.playerState?.secondaryView
        pinchView = view
        if (view != null) {
            val handler = touchHandler
            if (handler != null) {
                val group = getVideoAbility()?.playerState?.secondaryView
                handler.anchorView = view
                if (group != null) {
                    handler.cellGroup = group
                }
            }
            (getVideoAbility() as? AbilityHost4)?.setTouchListener(touchListener)

            // Claims the handler for this component; unBind releases it only while this token is
            // still the owner.
            touchHandler?.owner = pinchOwner

            // groupView is set only when the cover view is a ViewGroup; otherwise any previous
            // value is kept.
            val coverView = getVideoAbility()?.coverView
            if (coverView != null && coverView is ViewGroup) {
                touchHandler?.groupView = coverView
            }
        } else {
            return
        }

        if (getPinchController().isPinchEnabled()) {
            // An allowed aweme returns here without resetting the controller or binding a root.
            if (getPinchController().isAwemeAllowed(aweme)) {
                return
            }

            getPinchController().reset()

            getVideoAbility()?.titleView?.let {
                touchHandler?.titleView = it
            }
            val scaledView = pinchView
            var root: ViewGroup? = null
            val contentView = scaledView
            if (contentView != null) {
                // Walks ancestors until a view with id od5 is found, then looks up y64 inside it.
                // If none is found, root stays null and the controller is bound with a null root.
                var p: ViewParent? = contentView.parent
                while (p is View) {
                    val container = p
                    if (container.id == R.id.od5) {
                        val c = container
                        if (c.id == R.id.od5) {
                            root = c.findViewById<View>(R.id.y64) as ViewGroup?
                        }
                        break
                    }
                    p = container.parent
                }
            }
            // videoParams!! cannot fail here because passing the checks required a non-null aweme
            // from videoParams. The cast of cellItem.data is not guarded.
            getPinchController().bind(root, (cellItem?.data as VideoItemParams).aweme, videoParams!!.mEventType)
            val dismissListener = PinchDismissListener(this)
            getPinchController().setListener(root, dismissListener)
            getPinchController().bindAweme(aweme)
        }
    }

    final override fun onScrollStateChanged(state: Int) {
        getTracker().logEvent(ScrollEvent())
        if (getPinchController().isPinchEnabled()) {
            getPinchController().reset()
            touchHandler?.reset()
        }
    }

    /* 清屏模式切换 */
    open fun toggleClean(duration: Long, isClean: Boolean, isFromPinch: Boolean) {
        // Playlist clean mode takes precedence, and pinch toggling is ignored while it is active.
        val pageParams = getHierarchyData().pageParams
        if (pageParams != null && pageParams.isPlayListCleanMode) {
            return
        }

        feedCleanAbilityByDI?.cleanWith(null, "pinch", isClean, isFromPinch, true, false)

        // Cell host clean state is set after the clean ability, whether or not that ability was
        // found.
        getPanelAbility()?.getListFragmentPanel()?.getCellHost()?.setClean(isClean)

        getTracker().logInfo("[toggleClean] $isClean immediately: $isFromPinch")
    }

    fun getTracker(): AssemLogger {
        // Example: featureFlag -1 uses the lazy logger, while 0 or more creates one FeedLoggerImpl
        // on the first call and reuses it.
        return if (featureFlag < 0) {
            trackerLazy!!.value
        } else {
            var trackerBackValue: FeedLoggerImpl? = tracker
            if (trackerBackValue == null) {
                trackerBackValue = FeedLoggerImpl("PinchComponent")
                tracker = trackerBackValue
            }
            trackerBackValue
        }
    }

    fun getPinchController(): PinchController {
        return if (featureFlag < 0) {
            pinchControllerLazy!!.value
        } else {
            var pinchControllerBackValue: PinchController? = pinchController
            if (pinchControllerBackValue == null) {
                pinchControllerBackValue = AppContext.instance.getServices().feedServices.createPinchController()
                pinchController = pinchControllerBackValue
            }
            // The non-null assertion holds because the branch above just assigned a value.
            pinchControllerBackValue!!
        }
    }

    fun getVideoAbility(): IVideoCellAbility? {
        return if (featureFlag < 0) {
            videoAbilityLazy!!.value
        } else {
            var videoAbilityBackValue: IVideoCellAbility? = videoAbility
            // A null lookup result is not cached, so each call retries the locate. The lazy
            // branch, by contrast, keeps a null from its first evaluation.
            if (videoAbilityBackValue == null) {
                videoAbilityBackValue = AbilityLocator.locate(AbilityLocator.findHost(this), IVideoCellAbility::class.java, null)
                videoAbility = videoAbilityBackValue
            }
            videoAbilityBackValue
        }
    }

    fun getPanelAbility(): IFeedPanelPlatformAbility? {
        return if (featureFlag < 0) {
            panelAbilityLazy!!.value
        } else {
            var panelAbilityBackValue: IFeedPanelPlatformAbility? = panelAbility
            if (panelAbilityBackValue == null) {
                panelAbilityBackValue = AbilityLocator.locate(AbilityLocator.findHost(this), IFeedPanelPlatformAbility::class.java, null)
                panelAbility = panelAbilityBackValue
            }
            panelAbilityBackValue
        }
    }

    override fun provideAbility(key: String): AssemAbility? {
        // Only a key whose hash equals this fixed value returns this component; every other key
        // gets null.
        if (key.hashCode() != 1479031592) {
            return null
        }
        return this
    }

    final override fun getComponentName(): String = "cell_pinch_component"

    /**
     * Always false for this component.
     */
    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false
}
