package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.IPaidContentService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import online.lihon.tiktok.R

class SeriesRemoveShareItem(
    val aweme: Aweme?,
    val dismissCallback: DismissCallback<DismissEvent>
) : ShareAction {
    var paidContentService: IPaidContentService? = null
    val featureFlag: Int = FeatureFlags52.value
    // Only created lazily when the flag is negative
    val lazyValue = if (featureFlag < 0) LazyFactory.create(AFwS146S0000000_24_I1.`get$arr$`(751)) else null

    override fun key() = "series_remove"
    override fun getTitleRes() = 2131849083
    override fun getIconRes() = R.raw.icon_2pt_trash_bin
    override fun getIconSelectedRes() = R.raw.icon_trash_bin_fill
    override fun getIconType() = ShareItemType.ShareButton
    override fun getDescription() = ""
    override fun getIconTint() = null
    override fun getTintColor() = null
    override fun isDisabledInDark() = false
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

    override fun enable(): Boolean {
        val currentAweme = aweme ?: return false
        return currentAweme.isPaidContent && AwemeAuthorCheck.isAuthor(currentAweme)
    }

    override fun onPrepare(context: Context, sharePackage: BaseSharePackage<*, *, *>) {}
    override fun onPreShare(sharePackage: BaseSharePackage<*, *, *>) {}
    override fun onBind() {}
    override fun onShown(view: View, sharePackage: BaseSharePackage<*, *, *>) {}

    override fun handleClick(context: Context, bsp: BaseSharePackage<*, *, *>) {
        if (aweme == null) return
        val builder = DialogBuilder3(context)
        builder.setTitle(2131849085)
        builder.setMessage(2131849084)
        DialogHelper3.addConfirmAction(builder, AwS389S0200000_24_I1(this, context, 201))
        DialogShower(builder).show()
    }

    override fun onViewAttached(view: View, bsp: BaseSharePackage<*, *, *>) {
        ShareItemDefaults.onViewAttached(this, view, bsp)
    }

    override fun onViewDetached(view: View, bsp: BaseSharePackage<*, *, *>) {
        ShareItemDefaults.onViewDetached(this, view, bsp)
    }

    override fun onAction(context: Context, bsp: BaseSharePackage<*, *, *>) {
        ShareItemDefaults.onAction(context, bsp, this)
    }

    override fun getLabelStyle(params: ChannelLayoutParams): Int = ShareItemDefaults.getLabelStyle(params)
    override fun bindCallback(callback: ShareItemCallback) {}
}
