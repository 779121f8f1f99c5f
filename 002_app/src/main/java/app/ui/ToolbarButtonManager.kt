/*
 * Builds and tracks the toolbar button views for the panels in buttonList and inserts each one
 * into container in buttonList order. Three maps hold the per-button state. attachedListeners
 * marks a button as reserved (a null value means an empty placeholder). pendingGroups holds
 * placeholder frames that are not yet filled. boundViews holds holders for fully bound buttons.
 * addPlaceholders reserves frames and posts a handler message per button. showButton fills a
 * placeholder or rebuilds a bound button. removeButton, unbindButton and release undo that work,
 * and release clears everything.
 */
package app.ui

import Y.IconDrawableObserver
import Y.TextStateObserver
import Y.ViewVisibilityObserver

import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.toolbarv2.ToolbarShowEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler

import online.lihon.tiktok.R

/**
 * Maps are LinkedHashMaps, so iteration in release and getInsertIndex follows insertion order, not
 * buttonList order.
 */
class ToolbarButtonManager(
    private val context: ToolbarContext,
    private val container: ViewGroup,
    private val buttonList: List<AudiencePartnershipPanel>,
    private val policy: ButtonPolicy?,
    private val listeners: Map<AudiencePartnershipPanel, ItemActions>
) : ButtonManager {
    /**
     * Only fully built buttons appear here; a placeholder never has an entry, which is how
     * unbindButton tells the two apart.
     */
    private val boundViews = LinkedHashMap<AudiencePartnershipPanel, ButtonHolder>()
    /**
     * A key with a null value is a placeholder created by addPlaceholders; it still counts toward
     * insert positions.
     */
    private val attachedListeners = LinkedHashMap<AudiencePartnershipPanel, ItemActions?>()
    /**
     * Holds the empty frame for a placeholder until showButton reuses it or removeButton deletes
     * it.
     */
    private val pendingGroups = LinkedHashMap<AudiencePartnershipPanel, ViewGroup>()
    /**
     * Runs on the main looper; messages use what 0 with the button as obj, so they can be
     * cancelled per button.
     */
    private val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper(), ButtonMessageHandler(this))

    /**
     * Placeholders are torn down directly because unbindButton would return early for them, having
     * no boundViews entry.
     */
    override fun removeButton(button: AudiencePartnershipPanel) {
        // Cancels any message still queued for this button by addPlaceholders.
        handler.removeMessages(0, button)
        if (pendingGroups.containsKey(button)) {
            val owner = context.lifecycleOwner
            if (owner is Fragment) {
                // Only a Fragment owner can supply the view model that receives the hidden state.
                getToolbarViewModel(button, owner).visibilityState.setValue(FlagPair(false, true))
            }
            ViewUtils.removeChildView(pendingGroups[button], container)
            attachedListeners.remove(button)
            pendingGroups.remove(button)
        } else {
            unbindButton(button)
        }
    }

    override fun getHolder(button: AudiencePartnershipPanel): ButtonHandle? {
        return boundViews[button]
    }

    /**
     * A listener equal to the one already attached is a no-op; a placeholder's null listener never
     * matches, so a real listener always fills it.
     */
    override fun showButton(button: AudiencePartnershipPanel, listener: ItemActions) {
        if (!buttonList.contains(button)) {
            return
        }
        if (attachedListeners[button] == listener) {
            return
        }
        // Tears down a previously bound button; for a placeholder this returns early, so its
        // pendingGroups frame survives for reuse below.
        unbindButton(button)
        attachedListeners[button] = listener
        val viewModel = button.getViewModel(context.dataChannel) ?: return
        handler.removeMessages(0, button)
        // Falls back to the style's layout id when the button has no layout of its own.
        val layoutId = button.layoutID(context.toolbarConfig)
            ?: context.toolbarConfig.getLayoutStyle().getLayoutId()
        // Prefers a view from ButtonViewHelper and only inflates (without attaching) when none is
        // returned.
        var item = ButtonViewHelper.obtainView(context.context, context.dataChannel, layoutId)
            ?: ViewUtils4.inflate(layoutId, container, false)
        val iconView = item.findViewById<View?>(R.id.zdj)
        if (iconView is LiveIconView) {
            val iconConfig = button.iconConfig(context.toolbarConfig)
            if (iconConfig != null) {
                iconView.setIconHeightRatio(iconConfig.iconHeightRatio)
                iconView.setIconWidthRatio(iconConfig.iconWidthRatio)
                // -1 means no tint; a direct tint wins over fallbackTint, which is resolved
                // through the context first.
                if (iconConfig.tint != -1) {
                    iconView.setIconTint(iconConfig.tint)
                } else if (iconConfig.fallbackTint != -1) {
                    iconView.setIconTint(ColorUtils3.resolveColor(iconConfig.fallbackTint, context.context))
                }
                val backgroundAppearance = iconConfig.backgroundAppearance
                if (backgroundAppearance != null) {
                    iconView.setIconBackgroundAppearance(backgroundAppearance.toInt())
                }
                // A background resource takes precedence; backgroundColor applies only when
                // backgroundRes is null.
                val backgroundRes = iconConfig.backgroundRes
                if (backgroundRes != null) {
                    iconView.setIconBackground(backgroundRes.toInt())
                } else {
                    val backgroundColor = iconConfig.backgroundColor
                    if (backgroundColor != null) {
                        iconView.setIconBackgroundColor(backgroundColor.toInt())
                    }
                }
                // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR.
                iconView.setLayoutDirection(if (ResourceUtils.isRtl()) 1 else 0)
            }
        }
        // The show event is reported only when the view model is currently visible.
        if (viewModel.isVisible()) {
            val identifier = button.identifier
            val event = EventFactory.create("livesdk_toolbar_button_show")
            event.appendCommonParams(context.dataChannel)
            // put takes the value first and the key second.
            event.put(context.dataChannel?.getUserType(), "user_type")
            event.put(identifier, "button_name")
            event.put(if (ResourceUtils.isPortrait()) "portrait" else "landscape", "room_orientation")
            // The SHARE event gets an extra origin field only when the room has ecommerce activity
            // info.
            if (identifier == AudiencePartnershipPanel.SHARE.identifier) {
                val room = context.dataChannel.query(RoomChannel::class.java) as Room?
                if (room != null && room.ecommerceActivityInfo != null) {
                    event.put("TEMAI", "EVENT_ORIGIN_FEATURE")
                }
            }
            event.report()
        }
        // Reuses the placeholder frame when one exists, so its id, tag, policy observer and
        // position are kept.
        var layout = pendingGroups[button]
        if (layout == null) {
            layout = FrameLayout(context.context ?: item.context)
        }
        val layoutParams = FrameLayout.LayoutParams(
            ResourceUtils.dpToPx(
                context.toolbarConfig.getLayoutStyle().getLayoutParams().width
            ).toInt(),
            ResourceUtils.dpToPx(
                context.toolbarConfig.getLayoutStyle().getLayoutParams().height
            ).toInt()
        )
        // 1 is Gravity.CENTER_HORIZONTAL.
        layoutParams.gravity = 1
        // With chat enabled, margins are 8dp above and 12dp below. Otherwise they are 12dp above
        // and 16dp below, or 8dp below when the landscape main UI experiment is on.
        if (context.dataChannel.query(ChatEnabledKey::class.java) == true) {
            layoutParams.topMargin = ResourceUtils.dpToPx(8.0f).toInt()
            layoutParams.bottomMargin = ResourceUtils.dpToPx(12.0f).toInt()
        } else {
            layoutParams.topMargin = ResourceUtils.dpToPx(12.0f).toInt()
            layoutParams.bottomMargin = ResourceUtils.dpToPx(if (!GameLandscapeExperienceConfigSetting.isLandMainUiExp()) 16.0f else 8.0f).toInt()
        }
        layout.addView(item, layoutParams)
        // Skipped for a reused placeholder, which addPlaceholders already bound to the policy and
        // toolbar layout.
        if (layout != pendingGroups[button]) {
            policy?.onButtonBound(button, viewModel)
            ToolbarButtonLayout.bindToolbarButton(context, layout, viewModel)
        }
        // Observers bind icon, label, layout visibility and badge to the view model; the label
        // shows only when the style enables it, and the sub-label is always hidden (0 is VISIBLE,
        // 8 is GONE).
        if (button.isLiveDesignLayout(context.toolbarConfig)) {
            val designIconView = layout.findViewById<LiveIconView?>(R.id.zdj)
            if (designIconView != null) {
                viewModel.iconData.observe(context.lifecycleOwner, IconDrawableObserver(designIconView, 44))
            }
            val labelView = layout.findViewById<ToolbarLabelView?>(R.id.ze8)
            if (labelView != null) {
                if (context.toolbarConfig.getStyleDesc().showLabel) {
                    ViewUtils.setViewVisibility(labelView, 0)
                    viewModel.labelData.observe(context.lifecycleOwner, TextStateObserver(labelView, 12))
                } else {
                    ViewUtils.setViewVisibility(labelView, 8)
                }
            }
            val subLabelView = layout.findViewById<ToolbarLabelView?>(R.id.ze9)
            if (subLabelView != null) {
                ViewUtils.setViewVisibility(subLabelView, 8)
            }
            viewModel.layoutData.observe(context.lifecycleOwner, ViewVisibilityObserver(layout, 55))
            val badgeView = layout.findViewById<View?>(R.id.ze7)
            if (badgeView != null) {
                viewModel.badgeData.observe(context.lifecycleOwner, ViewVisibilityObserver(badgeView, 56))
            }
        }
        // The listener's durationMs becomes the click throttle interval.
        val interval = listener.durationMs
        layout.setThrottledClickListener(ButtonClickListener(this, button, listener, interval))
        layout.setOnLongClickListener(ButtonLongClickListener(listener))
        layout.setTag(button)
        RtlUtils.setPaddingRelative(
            item, ResourceUtils.dpToPx(0.0f).toInt(), ResourceUtils.dpToPx(
                0.0f
            ).toInt(), ResourceUtils.dpToPx(0.0f).toInt(), ResourceUtils.dpToPx(
                0.0f
            ).toInt()
        )
        // Id and layout params are set only on a new frame; a placeholder received them in
        // addPlaceholders.
        if (layout != pendingGroups[button]) {
            layout.setId(BindingFactory.viewIdFor(button))
            layout.setTag(button)
            ViewUtils.updateLayoutParams(ToolbarButtonLayout.createLayoutParams(context.toolbarConfig), layout)
        }
        val buttonHolder = ButtonHolderImpl(layout, item, button, context, viewModel)
        boundViews[button] = buttonHolder
        listener.bind(context, buttonHolder)
        // Children are left unclipped when the listener reports it can show.
        layout.setClipChildren(!listener.canShow())
        layout.setClipToPadding(false)
        // A new frame is inserted at its ordered position; a placeholder frame already has a
        // parent and stays where it is.
        if (layout.parent == null) {
            container.addView(layout, getInsertIndex(button))
        }
        context.dataChannel.dispatch(ToolbarShowEvent::class.java)
        // The button is now fully bound, so it no longer counts as a placeholder.
        pendingGroups.remove(button)
    }

    /**
     * Recycles the content view, hides the view model state for Fragment owners, and notifies the
     * old listener before removing the frame. It then drops the button from all three maps.
     */
    fun unbindButton(button: AudiencePartnershipPanel) {
        val buttonHolder = boundViews[button] ?: return
        val item = buttonHolder.contentView
        ButtonViewHelper.recycleView(context.toolbarConfig, button, item)
        val owner = context.lifecycleOwner
        if (owner is Fragment) {
            getToolbarViewModel(button, owner).visibilityState.setValue(FlagPair(false, true))
        }
        // The listener is read before the maps are cleared so unbind still receives the holder.
        val listener = attachedListeners[button]
        listener?.unbind(context, buttonHolder)
        ViewUtils.removeChildView(buttonHolder.containerView(), container)
        boundViews.remove(button)
        attachedListeners.remove(button)
        pendingGroups.remove(button)
    }

    /**
     * The index counts reserved buttons that come earlier in buttonList, capped at the child
     * count. Example: buttonList [A, B, C] with A and C reserved puts B at index 1.
     */
    fun getInsertIndex(button: AudiencePartnershipPanel): Int {
        return Math.min(attachedListeners.keys.filter { buttonList.indexOf(it) <  buttonList.indexOf(button) }.size, container.childCount)
    }

    /**
     * Iterates the listeners map. A frame is created only for buttons in buttonList that are not
     * yet reserved and have a view model, but a message is posted for every entry.
     */
    fun addPlaceholders() {
        for ((button, _) in listeners) {
            if (buttonList.contains(button) && !attachedListeners.containsKey(button)) {
                val viewModel = button.getViewModel(context.dataChannel)
                if (viewModel != null) {
                    val layout = FrameLayout(context.context ?: container.context)
                    layout.setId(BindingFactory.viewIdFor(button))
                    layout.setTag(button)
                    ViewUtils.setLayoutParams(layout, ToolbarButtonLayout.createLayoutParams(context.toolbarConfig))
                    policy?.onButtonBound(button, viewModel)
                    ToolbarButtonLayout.bindToolbarButton(context, layout, viewModel)
                    container.addView(layout, getInsertIndex(button))
                    // The null listener marks the reservation so getInsertIndex counts it and
                    // showButton knows to fill it.
                    attachedListeners[button] = null
                    pendingGroups[button] = layout
                }
            }
            ViewUtils.sendMessage(
                handler,
                Message().apply {
                    what = 0
                    obj = button
                }
            )
        }
    }

    /**
     * isDuplicate is reported as is_false_trigger, 1 or 0.
     */
    fun reportButtonClick(button: AudiencePartnershipPanel, isDuplicate: Boolean) {
        val identifier = button.identifier
        val event = EventFactory.create("livesdk_toolbar_button_click")
        event.appendCommonParams(context.dataChannel)
        var extraMap: Map<String?, String?>? = null
        event.put(context.dataChannel?.getUserType(), "user_type")
        val holder = boundViews[button]
        val view: View? = holder?.containerView()
        if (identifier == AudiencePartnershipPanel.SHARE.identifier && view != null) {
            try {
                val viewData = ViewListenerUtils.getTrackParams(view)
                if (viewData != null) {
                    val processedEntries = ArrayList<Pair<String?, String?>>()
                    for ((key, value) in viewData) {
                        // For SHARE only, tracking params from the bound frame are copied as
                        // strings, skipping excluded keys and null values.
                        if (TRACKING_EXCLUDED_KEYS.contains(key) || value == null) {
                            continue
                        }
                        processedEntries.add(Pair(key, value.toString()))
                    }
                    extraMap = processedEntries.toMap()
                }
            } catch (e: Exception) {
                // the extra tracking params are optional; the event is sent without them
            }
        }
        event.putAll(extraMap)
        event.put(identifier, "button_name")
        event.put(if (isDuplicate) 1 else 0, "is_false_trigger")
        event.put(if (ResourceUtils.isPortrait()) "portrait" else "landscape", "room_orientation")
        if (identifier == AudiencePartnershipPanel.SHARE.identifier) {
            val room = context.dataChannel.query(RoomChannel::class.java) as Room?
            if (room != null && room.ecommerceActivityInfo != null) {
                event.put("TEMAI", "EVENT_ORIGIN_FEATURE")
            }
        }
        event.report()
    }

    override fun getButtons(): List<AudiencePartnershipPanel> {
        return buttonList
    }

    /**
     * Only buttons with a holder are recycled and unbound; placeholders are simply removed with
     * the rest of the container.
     */
    override fun release() {
        for ((button, listener) in attachedListeners) {
            val holder = boundViews[button]
            if (holder != null) {
                val contentView = holder.contentView
                ButtonViewHelper.recycleView(
                    context.toolbarConfig,
                    button,
                    contentView
                )
                listener?.unbind(context, holder)
            }
        }
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null)
        ViewUtils.removeAllViews(container)
        boundViews.clear()
        attachedListeners.clear()
        pendingGroups.clear()
    }

    companion object {
        /**
         * These keys are dropped from the SHARE click event's extra tracking params.
         */
        val TRACKING_EXCLUDED_KEYS = setOf("btm_pre", "btm_ppre", "btm_pre_show_id")
    }
}
