/*
 * Shows an anchor ad: bindData loads the struct's icon, fills title and description and stores the
 * AnchorContext that bindAdAction later needs to open the ad. Child views are looked up lazily on
 * first access. The ad-open helper and page-tracking service come from lazies when the feature
 * mode is negative, otherwise they are fetched on demand and cached in nullable fields.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.CommercePageTrackingServiceImpl
import com.ss.android.ugc.aweme.ICommercePageTrackingService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.utils.IAdOpenHelper
import online.lihon.tiktok.R

class AnchorAdView(ctx: Context) : BaseAdView(ctx) {
    @JvmField
    var pageTrackingService: ICommercePageTrackingService? = null
    @JvmField
    var adOpenHelper: IAdOpenHelper? = null
    @JvmField
    var anchorContext: AnchorContext? = null
    /**
     * Read once per view, so the service lookup scheme never changes during its lifetime.
     */
    @JvmField
    val serviceMode = FeatureFlags52.mode
    @JvmField
    val contentViewLazy = lazy { findViewById<View>(R.id.frm) }
    @JvmField
    val iconViewLazy = lazy { findViewById<SmartImageView>(R.id.foi) }
    @JvmField
    val titleViewLazy = lazy { findViewById<TuxTextView>(R.id.gbc) }
    @JvmField
    val descViewLazy = lazy { findViewById<TuxTextView>(R.id.ec5) }
    // A negative mode resolves the services through lazies instead of caching them on first use
    @JvmField
    val adOpenHelperLazy =
        if (serviceMode < 0) lazy { ServiceManager.get().getService(IAdOpenHelper::class.java) } else null
    @JvmField
    val pageTrackingServiceLazy = if (serviceMode < 0)
        lazy { CommercePageTrackingServiceImpl.get() }
    else null

    val contentView: View
        get() = contentViewLazy.value

    private val iconView: SmartImageView?
        get() = iconViewLazy.value

    private val titleView: TuxTextView?
        get() = titleViewLazy.value

    private val descView: TuxTextView?
        get() = descViewLazy.value

    /**
     * With a negative mode the lazy is non-null by construction; otherwise the first non-null
     * lookup is cached, and a null result is looked up again on the next call.
     */
    private fun getAdOpenHelper(): IAdOpenHelper? {
        if (serviceMode < 0) {
            return adOpenHelperLazy!!.value
        }
        var helper = adOpenHelper
        if (helper == null) {
            helper = ServiceManager.get().getService(IAdOpenHelper::class.java)
            adOpenHelper = helper
        }
        return helper
    }

    /**
     * Same scheme as getAdOpenHelper, caching in pageTrackingService.
     */
    private fun getPageTrackingService(): ICommercePageTrackingService? {
        if (serviceMode < 0) {
            return pageTrackingServiceLazy!!.value
        }
        var service = pageTrackingService
        if (service == null) {
            service = CommercePageTrackingServiceImpl.get()
            pageTrackingService = service
        }
        return service
    }

    override fun onRecycle() {
    }

    /**
     * Inert until bindData has stored a context with both an activity and an aweme; paramBuilder
     * and callback are not used.
     */
    override fun bindAdAction(paramBuilder: ParamBuilder, callback: (Boolean) -> Unit) {
        val activity = anchorContext?.activity
        val aweme = anchorContext?.aweme
        if (activity != null && aweme != null) {
            getAdOpenHelper()?.openAd(activity, aweme)
            // For page type 5 the aid is also written to the shared tracking session, and the cast
            // throws if that session is not an AdTrackSessionImpl.
            if (aweme.awemeRawAd?.tiktokPageType == 5) {
                val session = AdTrackHolder.holder.session() as AdTrackSessionImpl
                session.aid = aweme.aid
            }
        }
    }

    override fun bindData(struct: AnchorCommonStruct, ac: AnchorContext, index: Int, callback: () -> Unit) {
        // Returning here also skips storing anchorContext, leaving bindAdAction inert.
        if (iconView == null) return
        anchorContext = ac
        val request = ImageLoader.load(UrlModelConverter2.convert(struct.icon))
        request.into(iconView)
        ExtensionsKt2.bind(request)
        titleView?.text = struct.keyword
        descView?.text = struct.description
        // Preloaded contexts keep only the icon, title and description binding.
        if (!ac.isPreloaded) {
            if (!FcpBackgroundColorHolder.hasColorValue()) {
                val defaultWidth = BackgroundDrawables2.defaultWidth
                BackgroundDrawables2.clearBackground(findViewById<View>(R.id.gfi))
            }
            IconViewStyler.reset(iconView)

            iconView?.also {
                // A setting of 1 gives a scaled 5 dp start margin, applied only when the params
                // support margins.
                if (IconMarginSetting.getValue() == 1) {
                    val layoutParams = it.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.marginStart = DimenSourceKt2.scale(DpSourceKt2.dimen(5))
                        ExtensionsKt2.applyLayoutParams(it, layoutParams)
                    }
                }
            }
        }
    }
}
