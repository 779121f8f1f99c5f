/*
 * Row holder for a user entry in a co-host history list. It keeps lazily obtained child views and
 * the four collaborators passed in, and hands them out through the InteractDisplayable and
 * InteractActionable getters. Most binding is delegated to InteractBinder, InteractBinderExtra and
 * the shared InteractModeHelper instance. Its own bindData only adjusts padding and background,
 * with rules that depend on CoHostShowHistoryListSetting.isGroupA(). Attach notifies the shared
 * helper, and detach clears the helper's holder and item fields.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostShowHistoryListSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

/**
 * panelCallback, controller, viewHolderCallback and dataChannel are only stored and returned by
 * their getters; no method here calls them.
 */
class CoHostHistoryUserViewHolder(
    view: View,
    val panelCallback: HistoryAuthListener,
    val controller: HistoryViewListener,
    val viewHolderCallback: HistoryActionListener,
    val dataChannel: DataChannel
) : BaseInteractViewHolder<GuestViewType>(view),
    InteractDisplayable, InteractActionable {

    /**
     * Each child view is a LazyValue from LazyHolder3.create, built with the row view and its own
     * integer. The getters below cast .value to the type their interface expects.
     */
    val headerTextView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1194))
    val tailContainer: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1197))
    val relationContentView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1203))
    val statusBadge: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1199))
    val secondaryStatus: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1200))
    val primaryStatus: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1201))
    val imageTextHolder: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1195))
    val noteView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1202))
    val extraContainer: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1196))
    val nameView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1193))
    val extraIcon: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1192))
    val footerHolder: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1198))

    /**
     * Exposed through getMode and setMode. It starts as NUDGABLE, and within this class only
     * setMode changes it.
     */
    var currentMode: NudgeState = NudgeState.NUDGABLE

    /**
     * The username dot and tag views use LazyFactory with LazyMode.NONE rather than LazyHolder3,
     * unlike the other child views.
     */
    val usernameDotView: LazyValue =
        LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(view, 1204))
    val usernameTagView: LazyValue =
        LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(view, 1205))

    override fun getMode(): NudgeState = currentMode

    override fun setMode(value: NudgeState) {
        currentMode = value
    }

    override fun bindData(
        items: List<Any>?,
        position: Int,
        data: Any?
    ) {
        // Throws if data is null or not a GuestViewType.
        val item = data as GuestViewType
        // The two binders run first and the mode helper runs after them, receiving the full
        // payload list as well. The top padding set below replaces whatever top padding these
        // calls left.
        InteractBinder.bind(this, item)
        InteractBinderExtra.bind(this, item)
        InteractModeHelper.instance.bind(this, item, items)

        // In group A, a pinned item gets 16dp and any other item 20dp. Outside group A, a pinned
        // item gets 12dp only when sortOrder is zero or more, so a pinned item with sortOrder -1
        // still gets 20dp.
        val paddingTop = if (CoHostShowHistoryListSetting.isGroupA()) {
            if (item.isPinned) DimenUtils.dp(16) else DimenUtils.dp(20)
        } else {
            if (item.isPinned && item.sortOrder >= 0L) DimenUtils.dp(12) else DimenUtils.dp(20)
        }
        // Only the top changes here; left, right and bottom are re-applied from their current
        // values.
        itemView.setPadding(
            itemView.paddingLeft,
            paddingTop,
            itemView.paddingRight,
            itemView.paddingBottom
        )

        // Group A only. Rows that are not last get dz2 and no bottom padding, while the last row
        // gets dz1 with 12dp bottom padding. Both branches set background and bottom padding, so a
        // recycled row never keeps the other branch's state.
        if (CoHostShowHistoryListSetting.isGroupA()) {
            if (!item.isLast) {
                itemView.setBackgroundResource(R.drawable.dz2)
                // The padding call comes after setBackgroundResource because a background drawable
                // that has its own padding can change the view's padding.
                itemView.setPadding(
                    itemView.paddingLeft,
                    itemView.paddingTop,
                    itemView.paddingRight,
                    0
                )
            } else {
                itemView.setBackgroundResource(R.drawable.dz1)
                itemView.setPadding(
                    itemView.paddingLeft,
                    itemView.paddingTop,
                    itemView.paddingRight,
                    DimenUtils.dp(12)
                )
            }
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // InteractModeHelper.instance is one shared object holding a single holder and item pair,
        // so attach and detach act on shared state rather than on per-row state.
        InteractModeHelper.instance.onAttached()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // No check is made that the helper's holder is this row; detaching any row clears both
        // fields.
        val helper = InteractModeHelper.instance
        helper.holder = null
        helper.item = null
    }

    /**
     * A getter returning null marks a slot this layout does not provide. Every getter here ignores
     * its z flag.
     */
    override fun getSubtitleView(z: Boolean): TextView? {
        return null
    }

    override fun getFooterHolder(): ActionButton3 {
        // The non-null getters cast .value directly, so they throw if the lazy value is null or of
        // another type.
        return footerHolder.value as ActionButton3
    }

    override fun getViewHolderCallback(): HistoryActionListener {
        return viewHolderCallback
    }

    override fun findLeftIcon(): ImageView? {
        return null
    }

    override fun getNoteView(): TextView {
        return noteView.value as TextView
    }

    override fun getStatusBadge(): AvatarView6 {
        return statusBadge.value as AvatarView6
    }

    override fun getPanelCallback(): HistoryAuthListener {
        return panelCallback
    }

    override fun getNameView(z: Boolean): TextView {
        return nameView.value as TextView
    }

    override fun getDataChannel(): DataChannel {
        return dataChannel
    }

    override fun getExtraContainer(z: Boolean): ViewGroup {
        return extraContainer.value as ViewGroup
    }

    override fun findRelationContentView(z: Boolean): TextView? {
        return relationContentView.value as TextView
    }

    override fun findMoreContainer(z: Boolean): ViewGroup? {
        return null
    }

    override fun getSecondaryStatus(): AvatarView6 {
        return secondaryStatus.value as AvatarView6
    }

    override fun findTailContainer(z: Boolean): ViewGroup? {
        return tailContainer.value as ViewGroup
    }

    override fun getController(): HistoryViewListener {
        return controller
    }

    override fun getBottomContainer(z: Boolean): ViewGroup? {
        return null
    }

    override fun getName(): String {
        return "CoHostHistoryUserViewHolder"
    }

    override fun findUsernameTagView(z: Boolean): TextView? {
        return usernameTagView.value as TextView
    }

    override fun getPrimaryStatus(): AvatarView6 {
        return primaryStatus.value as AvatarView6
    }

    override fun findSecondIconView(z: Boolean): ImageView? {
        return null
    }

    override fun findSecondIconView2(z: Boolean): ImageView? {
        return null
    }

    override fun findUsernameDotView(z: Boolean): View? {
        return usernameDotView.value as View
    }

    override fun findExtraIcon(): ImageView {
        return extraIcon.value as ImageView
    }

    override fun findTitleView(z: Boolean): TextView? {
        return null
    }

    override fun findRightContainer(z: Boolean): ViewGroup? {
        return null
    }

    override fun getImageTextHolder(): ActionButton3 {
        return imageTextHolder.value as ActionButton3
    }

    override fun getHeaderTextView(): TextView {
        return headerTextView.value as TextView
    }
}
