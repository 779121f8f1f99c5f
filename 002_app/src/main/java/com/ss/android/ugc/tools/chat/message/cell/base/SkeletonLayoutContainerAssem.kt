/*
 * Hosts a message cell's skeleton layout and keeps its gesture container on the start or end side
 * of the row. The container is found by viewId, either cached on the first lookup or, when
 * lookupMode starts out negative, through a lazy fixed when the object is built. onViewCreated
 * sets up gestures and hands createSlot to AssemUtils.bind. Each later bind goes through
 * onBind(ITEM), which re-anchors the container only when the item's side has changed.
 */
package com.ss.android.ugc.tools.chat.message.cell.base

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import common.AssemBindable
import app.ui.AssemUtils
import common.ChannelHolder
import common.ConstraintLayoutParams
import common.ContainerLookupConfig
import common.DefaultPlaceholderStyle
import common.GestureConfig
import common.GestureContainer
import common.GestureMode
import common.ItemSide
import common.MessageContext
import common.PlaceholderStyle
import common.SlotConfig
import common.ViewHolder
import common.ViewUtils
import online.lihon.tiktok.R

open class SkeletonLayoutContainerAssem<ITEM : MessageContext>(
    val viewId: Int = R.id.f4d,
    val placeholderStyle: PlaceholderStyle = DefaultPlaceholderStyle(0),
    val layoutRes: Int = R.layout.aen,
    val slots: List<SlotConfig> = ArrayList(),
) : ReusedUISlotAssem<SkeletonLayoutContainerAssem<ITEM>>(), AssemBindable {
    /**
     * Filled by the first containerView read when lookupMode is not negative, and reused by every
     * later read.
     */
    var cachedContainerView: GestureContainer? = null

    // A negative mode resolves the container through a lazy instead of the cached lookup
    var lookupMode: Int = ContainerLookupConfig.mode

    /**
     * Decided once when the object is built, so the value lookupMode has at that moment decides
     * whether this lazy exists.
     */
    val lazyContainerView: Lazy<GestureContainer>? =
        if (lookupMode < 0) lazy { getAssemView().findViewById<GestureContainer>(viewId) } else null
    val lazyRootView = lazy { getAssemView() }
    val lazyContentView = lazy { getAssemView().findViewById<View>(viewId) }

    val containerView: GestureContainer
        get() {
            if (lookupMode < 0) {
                return lazyContainerView!!.value
            }
            val cached = cachedContainerView
            if (cached != null) {
                return cached
            }
            val found = getAssemView().findViewById<GestureContainer>(viewId)
            cachedContainerView = found
            return found
        }

    open fun onBind(item: ITEM) {
        val side = item.side
        // The side is kept in a view tag, so a recycled container already anchored to this side
        // skips the layout-param rewrite. For END the start constraint becomes -1 and the end
        // constraint 0, and START does the reverse. Any other side updates only the tag.
        if (containerView.layoutParams is ConstraintLayoutParams &&
            (containerView.getTag(R.id.fh_) as? ItemSide) !== side
        ) {
            containerView.setTag(R.id.fh_, side)
            if (side == ItemSide.END) {
                val layoutParams = containerView.layoutParams as ConstraintLayoutParams
                layoutParams.startToStart = -1
                layoutParams.endToEnd = 0
                containerView.layoutParams = layoutParams
            } else if (side == ItemSide.START) {
                val layoutParams = containerView.layoutParams as ConstraintLayoutParams
                layoutParams.startToStart = 0
                layoutParams.endToEnd = -1
                containerView.layoutParams = layoutParams
            }
        }
        // Both default actions are reset on every bind, and each reports the event as handled.
        containerView.setDefaultOnLongPressAction { _, _ ->
            true
        }
        containerView.setDefaultOnDoubleTapAction { _, _ ->
            true
        }
        ViewUtils.bindClickAction({ }, getAssemView())
    }

    open fun createSlot(): ChannelHolder {
        return ChannelHolder()
    }

    override fun onViewCreated(itemView: View) {
        itemView.isHapticFeedbackEnabled = false
        containerView.mode = GestureMode.REFACTOR

        containerView.setGestureConfig(
            GestureConfig(
                enableLongPress = true,
                enableDoubleTap = true,
                enableTouchAnim = true,
                handler = null,
            )
        )
        // createSlot is the factory given to the bind call, so subclasses change the slot type by
        // overriding it.
        AssemUtils.bind(this, null) {
            createSlot()
        }
    }

    final override fun canBind(item: Any?) = true

    /**
     * canBind accepts anything, so callers must pass a MessageContext here or the cast fails.
     */
    override fun onBind(item: Any) {
        onBind(item as ITEM)
    }

    override fun unBind() {

    }

    /**
     * Payload updates ignore the payload list and pass the holder to a full bind.
     */
    final override fun onBindPayloads(holder: ViewHolder, payload: List<*>) {
        (this as AssemBindable).onBind(holder)
    }

    override fun getLayoutId() = layoutRes

    final override fun onViewRecycled() {

    }

    final override fun onPreBind(item: Any?) {

    }
}
