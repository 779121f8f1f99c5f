/*
 * Adds a share-panel action keyed "save" that starts a save job when clicked. handleClick sets
 * isSaving and launches AppDelegate70 on the supplied lifecycle coroutine scope, passing the click
 * context and this item, so the job can read the activity, title, forceSave, source and callback
 * fields. Once isSaving is true, later clicks return early; nothing in this class sets it back to
 * false. The display members return fixed values or delegate to ShareItemDefaults.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AwS563S0100000_29_I1
import online.lihon.tiktok.R

class SaveShareItem(
    val activity: HostActivity,
    val scope: LifecycleCoroutineScope,
    val title: String,
    val forceSave: Boolean,
    val source: String,
    callback: AwS563S0100000_29_I1
) : ShareAction {
    // Guards against starting the save twice
    @Volatile var isSaving = false
    /**
     * The constructor's callback is kept in a mutable, nullable property, so it can be replaced or
     * cleared after construction.
     */
    var callback: ((Boolean) -> Unit)? = callback
    override fun key() = "save"
    override fun getTitleRes() = 2131831469

    override fun enable(): Boolean {
        return true
    }

    override fun getDescription() = ""
    override fun getIconType() = ShareItemType.ShareButton

    override fun getIconRes(): Int {
        return R.raw.icon_arrow_down_to_line
    }

    override fun getIconSelectedRes(): Int {
        return R.raw.icon_arrow_down_to_line_bold
    }

    override fun getIconTint() = null
    override fun getTintColor() = null
    override fun isDisabledInDark() = false
    /**
     * enable() always returns true, so this always yields 0.
     */
    override fun getStatus() = if (!enable()) 1 else 0
    override fun isSelected() = false
    override fun isPinned() = false
    override fun getBadgeCount() = 0
    override fun getBadgeText() = ""
    override fun getBadgeColor() = null
    override fun isVisibleInPanel() = true
    override fun getPriority() = -1f
    override fun getStyle() = ShareItemStyle.NORMAL
    override fun isBadgeVisible() = false
    override fun bindTextView(view: TextView) = ShareItemDefaults.bindTextView(this, view)
    override fun onImageLoaded(imageView: ImageView, content: View, shadowVisibility: Int) {}
    override fun getOrder() = 100
    override fun onPrepare(context: Context, sharePackage: BaseSharePackage<*, *, *>) {}
    override fun onPreShare(sharePackage: BaseSharePackage<*, *, *>) {}
    override fun onBind() {}
    override fun onShown(view: View, sharePackage: BaseSharePackage<*, *, *>) {}
    override fun onViewAttached(view: View, sharePackage: BaseSharePackage<*, *, *>) = ShareItemDefaults.onViewAttached(this, view, sharePackage)
    override fun onViewDetached(view: View, sharePackage: BaseSharePackage<*, *, *>) = ShareItemDefaults.onViewDetached(this, view, sharePackage)
    override fun onAction(context: Context, sharePackage: BaseSharePackage<*, *, *>) = ShareItemDefaults.onAction(context, sharePackage, this)
    override fun getLabelStyle(params: ChannelLayoutParams): Int = ShareItemDefaults.getLabelStyle(params)
    override fun bindCallback(callback: ShareItemCallback) {}

    override fun handleClick(context: Context, sharePackage: BaseSharePackage<*, *, *>) {
        // Drops repeat clicks while the flag is set.
        if (isSaving) return
        // The flag is raised before the launch, so a click arriving while the job is being queued
        // is already rejected.
        isSaving = true
        // The job runs in the given lifecycle scope, so its lifetime follows that scope rather
        // than this item.
        CoroutineLauncher.launchDefault(scope, null, null, AppDelegate70(context, this, null), 3)
    }
}
