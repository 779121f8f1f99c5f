/*
 * Adds an "ad_plan" button to the share panel; it is always enabled and never hidden, and its
 * binding and show hooks forward to ShareItemDefaults. A tap first runs PromotePlanChecker.check.
 * If the check passes, it logs a "promote_layer_show" event for this video. It then shows a dialog
 * that carries the video's ad schedule.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import online.lihon.tiktok.R

class AdPlanSharePanelItem(val aweme: Aweme, val enterFrom: String) : ShareItem {
    override fun getItemType(): ShareItemType = ShareItemType.ShareButton

    override fun getStyle(): ShareItemStyle = ShareItemStyle.NORMAL

    override fun key(): String = "ad_plan"

    override fun enable(): Boolean = true

    override fun getIconResId(): Int = R.raw.icon_advertisement_fill

    override fun getDarkIconResId(): Int = R.raw.icon_2pt_advertisement

    override fun getIconTint(): Int? = null

    override fun getAspectRatio(): Float = -1.0f

    override fun getTitleResId(): Int = 2131838091

    override fun bindTitle(view: TextView) = ShareItemDefaults.bindTitleDefault(this, view)

    override fun getBadgeText(): String = ""

    override fun getSubtitle(): String = ""

    override fun getBadgeColor(): Int? = null

    override fun getBadgeCount(): Int = 0

    override fun isDisabled(): Boolean = false

    override fun getPreferredWidth(layoutParams: ChannelLayoutParams): Int = ShareItemDefaults.preferredWidthDefault(layoutParams)

    override fun isVisibleInPanel(): Boolean = true

    override fun isHidden(): Boolean = false

    override fun isNew(): Boolean = false

    /**
     * enable() returns true in this class, so this yields 0; the 1 branch is taken only if
     * enable() is changed.
     */
    override fun getHideState(): Int = if (!this.enable()) 1 else 0

    override fun onPrepare(context: Context, bsp: BaseSharePackage) {}

    override fun onBind(view: View, bsp: BaseSharePackage) = ShareItemDefaults.onBindDefault(this, view, bsp)

    override fun onShow(view: View, bsp: BaseSharePackage) = ShareItemDefaults.onShowDefault(this, view, bsp)

    override fun onAttach(view: View, bsp: BaseSharePackage) {}

    override fun needsConfirm(): Boolean = false

    override fun onItemClick(context: Context, bsp: BaseSharePackage) {
        // If the check returns false, the tap ends here, and neither the event nor the dialog
        // happens.
        if (!PromotePlanChecker.check(context, aweme, enterFrom)) return
        val encoding = DefaultEventEncoding.INSTANCE
        // The event names the source screen, tags the content as "promote_plan" and uses the
        // video's aid as group_id, all written with the default encoding.
        with(EventBuilder6("promote_layer_show")) {
            putString("enter_from", enterFrom, encoding)
            putString("content", "promote_plan", encoding)
            putString("group_id", aweme.aid, encoding)
            send()
        }
        // The dialog is built after the event is sent, so the event is logged even if showing the
        // dialog fails.
        val dialogBuilder = DialogBuilder3(context)
        dialogBuilder.setTitleRes(2131838084)
        dialogBuilder.setSchedule(aweme.adSchedule)
        DialogButtons.configure(dialogBuilder) { }
        DialogShower(dialogBuilder).show()
    }

    override fun onClickDefault(context: Context, bsp: BaseSharePackage) = ShareItemDefaults.onClickDefault(context, bsp, this)

    override fun onImageLoaded(view: ImageView, itemView: View, i: Int) {}

    override fun onPackageChanged(bsp: BaseSharePackage) {}

    override fun getPriority(): Int = 100

    override fun getMaxCount(): Int? = null

    override fun onRecycle() {}

    override fun setListener(callback: ShareItemCallback) {}
}
