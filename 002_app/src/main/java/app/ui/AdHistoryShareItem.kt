package app.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import online.lihon.tiktok.R

class AdHistoryShareItem : ShareAction {

    override fun key(): String {
        return "ad_history"
    }

    override fun getIconType() = ShareItemType.ShareButton

    override fun getTitleRes(): Int {
        return 2131833639
    }

    override fun enable(): Boolean = true

    override fun getDescription() = ""

    override fun getIconRes(): Int {
        return R.raw.icon_watch_history
    }

    override fun getIconSelectedRes(): Int {
        return R.raw.icon_watch_history_fill
    }

    override fun getIconTint() = null
    override fun getTintColor() = null
    override fun isDisabledInDark() = false
    /**
     * Gives 1 when disabled and 0 otherwise; enable() here is always true, so the result is always
     * 0.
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
        // This default survives when the setting is null, blank, or reading it throws.
        var schema = "aweme://ad_history";
        try {
            SettingsManager.getInstance()
            val settingValue = SettingsManager.getStringValue("ActivityCenterTabSchema", "")
            if (!settingValue.isNullOrBlank()) {
                // The raw setting is stored before any rewrite, so if parsing or rebuilding fails
                // below, the unmodified setting is what gets opened.
                schema = settingValue
                try {
                    val withTab = withoutQueryParam(withoutQueryParam(UriProtector.parse(settingValue), "default_tab"), "source")
                    schema = withTab.buildUpon()
                        .appendQueryParameter("default_tab", "link_history")
                        .appendQueryParameter("source", "iab_more_sheet")
                        .build()
                        .toString();
                } catch (e: Throwable) {
                    // Falls back to the unmodified schema from the settings
                }
            }
        } catch (e: Throwable) {
            // Errors are only logged; schema keeps whichever value it last held, and the route
            // below still opens.
            Logger5.logError(e)
        }

        SmartRouter.buildRoute(context, schema).open()
    }

    companion object {
        // Copies the uri with every query parameter except the given one
        @JvmStatic
        fun withoutQueryParam(uri: Uri, remove: String): Uri {
            // clearQuery drops every parameter but keeps the scheme, authority, path and fragment,
            // so the kept parameters can be re-added one by one.
            val builder = uri.buildUpon().clearQuery()
            val names = UriProtector.getQueryParameterNames(uri)
            val keys = ArrayList<String>()
            // Filters by exact, case-sensitive name match; a name that is not present leaves the
            // query unchanged apart from regrouping.
            for (k in names) {
                if (k != remove) keys.add(k)
            }
            for (key in keys) {
                val values = UriProtector.getQueryParameters(uri, key)
                // Every value of a kept name is re-appended, so repeated keys survive, but they
                // end up grouped by name rather than in their original interleaved order.
                for (v in values) {
                    builder.appendQueryParameter(key, v)
                }
            }
            return builder.build()
        }
    }
}
