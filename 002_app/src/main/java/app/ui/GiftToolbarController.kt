/*
 * Shows a quick-gift toolbar button: a click either hands off to StrategyManager or builds a gift
 * view and puts it into the ButtonHolder, and an item action removes the shown view again. Gift
 * views come from ToolbarViewPool, keyed by getLayoutMode, and go back to it on hide, so a view is
 * built from scratch only when the pool has none. isStarted, primaryActive and
 * secondaryClickEnabled are shared by the show, hide and click paths and decide which view gets
 * removed. hasReported limits the entry log to one per show and hide cycle.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.FastGiftCombEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.fansclub.LiveReverseFanClubSetting
import com.bytedance.android.livesdk.livesetting.other.LiveFoldScreenFastGiftsSettings
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class GiftToolbarController(val context: Context) : LiveToolbarCallbacks, ComponentTyped {
    var clickHandler: ClickHandler? = null
    var giftView: FastGiftView? = null
    var widgetController: WidgetController2? = null
    var dataChannel: DataChannel? = null
    var buttonHolder: ButtonHolder? = null

    /**
     * Set at the start of showInternal and cleared by every hide method; it blocks a second build
     * and makes onClick do nothing while no view is shown.
     */
    var isStarted = false
    /**
     * The methods here only reset these two flags to false; onItemAction and onClick read them to
     * pick hideAux, hideSecondaryView or hideGiftView.
     */
    var secondaryClickEnabled = false
    var primaryActive = false
    /**
     * Cleared in onItemAction so that the first click after a hide logs the entry again.
     */
    var hasReported = false

    override fun bindChannel(dataChannel: DataChannel?) {

    }

    override fun onEnter() {

    }

    override fun onExit() {

    }

    /**
     * Applies the HIGHLIGHT bottom style to whichever of the three views exist; null ones are
     * skipped.
     */
    override fun onRefresh() {
        clickHandler?.setBottomColorStyle(BottomColorStyle.HIGHLIGHT)
        widgetController?.setBottomColorStyle(BottomColorStyle.HIGHLIGHT)
        giftView?.setBottomColorStyle(BottomColorStyle.HIGHLIGHT)
    }

    override fun canShow(): Boolean {
        return true
    }

    override fun setMuted(z: Boolean) {

    }

    override fun onViewTouched(view: View): Boolean {
        return false
    }

    override fun getComponentType(): Int? {
        return 168
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun onHide() {

    }

    /**
     * primaryActive takes priority over secondaryClickEnabled, and the pooled gift view is removed
     * only when both are false. StrategyManager is reset before any view is removed. The targets
     * of the other two views are then cleared, the gift view is released, and hasReported is
     * reset.
     */
    override fun onItemAction(holder: ButtonHolder, dm: DataChannel?) {
        buttonHolder = holder
        dataChannel = dm
        StrategyManager.instance.reset()
        if (primaryActive) {
            hideAux(dm)
        } else {
            if (secondaryClickEnabled) {
                hideSecondaryView(dm)
            } else {
                hideGiftView(dm)
            }
        }
        clickHandler?.target = null
        widgetController?.target = null
        giftView?.release()
        hasReported = false
    }

    /**
     * When StrategyManager is enabled, the holder is hidden and dismissed and a StrategyView
     * wrapping this controller is registered instead of building anything here. Otherwise the view
     * is built at once with showContent false. Either way, the first click since the last
     * onItemAction logs a quick_gift entry, and only when the channel yields a RoomChannel.
     */
    override fun onItemClicked(holder: ButtonHolder, dataChannel: DataChannel?) {
        buttonHolder = holder
        this.dataChannel = dataChannel
        if (StrategyManager.instance.isEnabled()) {
            buttonHolder?.setContentVisible(false)
            buttonHolder?.dismiss()
            StrategyManager.instance.register(StrategyView(this))
        } else {
            showInternal(buttonHolder, this.dataChannel, false)
        }

        if (!hasReported) {
            hasReported = true
            this.dataChannel?.let {
                it.Rk0(RoomChannel::class.java)?.let { room ->
                    GiftReporter.logEntry(room, "quick_gift")
                }
            }
        }
    }

    override fun updateData(dataChannel: DataChannel?) {

    }

    override fun onShow() {

    }

    override fun getDurationMs(): Long {
        return 500L
    }

    /**
     * Does nothing before showInternal has run or while primaryActive is set; otherwise it
     * forwards the click to the secondary handler or hides the gift view.
     */
    override fun onClick(view: View) {
        if (!isStarted) return
        if (!primaryActive) {
            if (secondaryClickEnabled) {
                clickHandler?.performClick()
            } else {
                giftView?.hideView()
            }
        }
    }

    /**
     * Builds or reuses a gift view and attaches it to holder. Until a hide method clears
     * isStarted, repeat calls return early, so each show must be paired with a hide.
     */
    fun showInternal(
        holder: ButtonHolder?,
        dm: DataChannel?,
        showContent: Boolean
    ) {
        if (isStarted) return
        isStarted = true
        secondaryClickEnabled = false
        primaryActive = false

        // hideGiftView recycles under this same key, so a view recycled under one mode is only
        // handed back for that mode.
        val layoutMode = getLayoutMode(dm)
        val pad = ServiceLocator3.getService(IHostPad::class.java)

        // The fold-screen branch runs only when the fold-screen setting is enabled and either
        // isPad() is true or GP(context) returns 1. Every other case, including the setting being
        // off, takes the icon view branch.
        if (!pad.isPad() && pad.GP(context) != 1 || !LiveFoldScreenFastGiftsSettings.enable) {
            // With both reverse fan club switches on, no quick-gift view is shown: the FAST_GIFT
            // slot is hidden, the holder is dismissed and isStarted is cleared so a later call can
            // try again.
            if (LivePrefs.REVERSE_FAN_CLUB_SWITCH.getValue() == true && LiveReverseFanClubSetting.value) {
                if (dm != null) {
                    AudiencePartnershipPanel.FAST_GIFT.hide(dm)
                }
                if (holder != null) {
                    holder.setContentVisible(false)
                    holder.dismiss()
                }
                isStarted = false
                return
            }
            // The as? cast leaves giftView null when the pool has nothing for this mode and class,
            // which leads to a fresh build.
            giftView = ToolbarViewPool.getInstance().obtain(layoutMode, FastGiftIconView::class.java) as? FastGiftView
            if (giftView == null) {
                val iconView = FastGiftIconView(context)
                val previousChannel: BaseDataChannel? = iconView.boundChannel
                // If the view was bound to a different, non-null channel, s53 is called on that
                // channel with the view before it is rebound to dm.
                if (previousChannel !== dm && previousChannel != null) {
                    previousChannel.s53(iconView)
                }
                iconView.boundChannel = dm
                val withText: Boolean
                if (dm != null) {
                    // Registers the view's combo callback for FastGiftCombEvent on dm. The text
                    // variant is used only when IconWithTextKey yields exactly true, so a null
                    // value counts as false.
                    dm.v53(FastGiftCombEvent::class.java, iconView, iconView.comboEventCallback)
                    withText = dm.Rk0(IconWithTextKey::class.java) == true
                } else {
                    withText = false
                }
                iconView.withText = withText
                iconView.background = BackgroundFactory.createButtonBackground(iconView.context)
                iconView.style = ToolbarStyleHelper.resolveStyle(dm)
                // Icon and label come from the inflated layout. The whole icon view becomes the
                // click target when IconWithTextKey is true, and the inflated view otherwise;
                // since withText was read from that same key, the first choice is taken whenever
                // both reads agree.
                if (iconView.withText) {
                    val view = LayoutInflateHelper.inflate(R.layout.i85, null, false, iconView.context, false)
                    iconView.icon = view.findViewById<LiveIconView>(R.id.zdj)
                    iconView.label = view.findViewById<LabelView>(R.id.ze8)
                    ViewUtils3.adaptLayoutDirection(iconView.label)
                    val boundChannel = iconView.boundChannel
                    if (boundChannel != null && boundChannel.Rk0(IconWithTextKey::class.java) == true) {
                        iconView.bindClickTarget(iconView)
                    } else {
                        iconView.bindClickTarget(view)
                    }
                    iconView.addView(view)
                } else {
                    iconView.icon = LiveIconView(iconView.context, null)
                    val boundChannel = iconView.boundChannel
                    if (boundChannel != null && boundChannel.Rk0(IconWithTextKey::class.java) == true) {
                        iconView.bindClickTarget(iconView)
                    } else {
                        iconView.bindClickTarget(iconView.icon)
                    }
                    val styleChannel = iconView.boundChannel
                    // The icon edge is 24dp when DataChannelKey2 yields true and 26dp otherwise,
                    // converted to pixels for both width and height; gravity 17 is Gravity.CENTER.
                    val size = if (styleChannel != null && styleChannel.Rk0(DataChannelKey2::class.java) == true) {
                        24.0f
                    } else {
                        26.0f
                    }
                    val params = FrameLayout.LayoutParams(
                        ResourceUtils.dpToPx(size).toInt(),
                        ResourceUtils.dpToPx(size).toInt()
                    )
                    params.gravity = 17
                    val icon = iconView.icon
                    if (icon != null) {
                        ViewUtils.applyLayoutParams(icon, params)
                    }
                    iconView.addView(iconView.icon)
                }
                // Adds the combo overlay and shrinks it to 55 percent on both axes, calling
                // preparePivot before each scale change.
                if (iconView.context != null) {
                    iconView.addView(LayoutInflateHelper.inflate(R.layout.i83, null, false, iconView.context, false))
                    val comboView: ComboAnimationView? = iconView.findViewById(R.id.i5_)
                    if (comboView != null) {
                        comboView.setAnimationType(AnimationType.FAST)
                        ViewUtils3.adaptLayoutDirection(comboView)
                        ScaleHelper.preparePivot(comboView)
                        comboView.scaleX = 0.55f
                        ScaleHelper.preparePivot(comboView)
                        comboView.scaleY = 0.55f
                    }
                    iconView.comboView = comboView
                }
                iconView.bind(dm, showContent)
                // clipChildren is turned off so that children may draw past this view's bounds.
                iconView.clipChildren = false
                giftView = iconView
            }
        } else {
            giftView = ToolbarViewPool.getInstance().obtain(layoutMode, FoldScreenFastGiftView::class.java) as? FastGiftView
            if (giftView == null) {
                // A new fold-screen view is initialised, and the FAST_GIFT slot hidden, only when
                // dm is non-null; with a null channel the view is used as constructed.
                val foldView = FoldScreenFastGiftView(context)
                if (dm != null) {
                    foldView.dataChannel = dm
                    AudiencePartnershipPanel.FAST_GIFT.hide(dm)
                    foldView.initViews()
                    foldView.initListeners()
                    foldView.clipChildren = false
                    foldView.update(null, 0)
                }
                giftView = foldView
            }
        }

        // onBind runs for pooled and new views alike; the current view is then detached from its
        // container and moved into the holder.
        giftView?.onBind(dm, showContent)
        val currentView = giftView?.getCurrentView()
        if (currentView != null) {
            giftView?.getContainer()?.let { ViewUtils.removeFromParent(currentView, it) }
            if (holder != null) {
                holder.addView(currentView)
                holder.refreshLayout()
            }
            // A fold-screen view makes the holder span its parent's width (-1 is MATCH_PARENT);
            // the params are assigned back so that the change is applied.
            if (giftView is FoldScreenFastGiftView && holder != null) {
                val layoutParams: ViewGroup.LayoutParams? = holder.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = -1
                }
                holder.layoutParams = layoutParams
            }
        }
    }

    /**
     * Clears isStarted even when no view is shown. The view goes back to the pool only when it has
     * a current view, under the same mode getLayoutMode gives.
     */
    fun hideGiftView(dm: DataChannel?) {
        isStarted = false
        val currentView = giftView?.getCurrentView()
        if (currentView != null) {
            giftView?.getContainer()?.let { ViewUtils.removeFromParent(currentView, it) }
            val layoutMode = if (dm?.Rk0(DataChannelKey2::class.java) == true) 1 else 2
            ToolbarViewPool.getInstance().recycle(layoutMode, giftView)
        }
    }

    /**
     * Detaches the widget controller from any ViewGroup parent and recycles it under the current
     * layout mode.
     */
    fun hideAux(dm: DataChannel?) {
        isStarted = false
        primaryActive = false
        val parent: ViewParent? = widgetController?.parent
        if (parent is ViewGroup) {
            ViewUtils.removeFromParent(widgetController, parent)
        }
        if (widgetController != null) {
            val layoutMode = if (dm?.Rk0(DataChannelKey2::class.java) == true) 1 else 2
            ToolbarViewPool.getInstance().recycle(layoutMode, widgetController)
        }
    }

    /**
     * Follows the same steps as hideAux for the click handler, and also clears
     * secondaryClickEnabled.
     */
    fun hideSecondaryView(dm: DataChannel?) {
        isStarted = false
        secondaryClickEnabled = false
        val parent: ViewParent? = clickHandler?.parent
        if (parent is ViewGroup) {
            ViewUtils.removeFromParent(clickHandler, parent)
        }
        if (clickHandler != null) {
            val layoutMode = if (dm?.Rk0(DataChannelKey2::class.java) == true) 1 else 2
            ToolbarViewPool.getInstance().recycle(layoutMode, clickHandler)
        }
    }



    companion object {

        @JvmStatic
        fun getLayoutMode(dm: DataChannel?): Int {
            val coHost = dm?.Rk0(DataChannelKey2::class.java) ?: false
            return if (coHost == true) 1 else 2
        }


    }


}
