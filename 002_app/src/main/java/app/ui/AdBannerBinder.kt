/*
 * Builds and shows an ad banner for a feed item inside a container. setup stores the item,
 * context, data holder and container, and bindBanner later reads them to choose the title,
 * subtitle and button text, configure a BannerBuilder, show it and optionally report the
 * impression. setup must run before bindBanner; otherwise the null checks make bindBanner return
 * without showing anything. onPageScrolled dismisses the last shown banner when the page becomes
 * inactive. The listener is not assigned in this class, so clicks and dismisses reach it only once
 * a caller sets it.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import online.lihon.tiktok.R

class AdBannerBinder : AdBannerContract {
    var container: ViewGroup? = null
    var context: Context? = null
    var aweme: Aweme? = null
    /**
     * Holds the builder from the most recent bindBanner so onPageScrolled can dismiss that banner;
     * it stays null until a banner has been shown.
     */
    var bannerBuilder: BannerBuilder? = null
    var listener: BannerListener? = null
    var adDataHolder: AdDataHolder? = null

    override fun setup(params: AdBindParams) {
        aweme = params.aweme
        context = params.context
        adDataHolder = params.adDataHolder
        container = params.container
    }

    override fun bindBanner(reportShow: Boolean, skip: Boolean) {
        if (skip) return
        val a = aweme ?: return
        val ctx = context ?: return
        // Only the avatar child of this layout is used, and it is handed to the builder as the
        // icon provider.
        val view = ViewUtils.findViewByLayoutRes(ctx, R.layout.cet, null)
        val avatarView = view.findViewById<AvatarView3>(R.id.j5f)
        // The title is chosen in order: the author nickname when needUseAuthorNickName is true,
        // else the app name when the raw ad type is "app", else the bottom banner's recommendText.
        val nickname = if (a.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.needUseAuthorNickName == true) {
            a.author?.nickname
        } else if (TextUtils.equals(a.awemeRawAd?.type, "app")) {
            a.awemeRawAd?.appName
        } else {
            a.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.recommendText
        }
        val data = a.awemeRawAd?.homepageBottomTextual
        val bottomBanner = a.awemeRawAd?.nativeAuthorInfo?.bottomBanner
        // The bottom banner's homePageButtonText wins unless it is null or blank, so a value of "
        // " falls back to the raw ad's buttonText.
        val cta = (if (!bottomBanner?.homePageButtonText.isNullOrBlank()) a.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.homePageButtonText else a.awemeRawAd?.buttonText)
        val bottomMargin = a.awemeRawAd?.nativeAuthorInfo?.bottomBannerConfig?.config?.marginBottom
        // Nothing is shown when both title and subtitle are null or empty; a missing button text
        // alone does not block the banner.
        if (nickname.isNullOrEmpty() && data.isNullOrEmpty()) return
        val container = container ?: return
        ViewUtils.setVisibility(0, container)
        BannerBuilder(container).apply {
            setIconProvider { avatarView }
            config.title = nickname
            config.subtitle = data
            config.action = cta
            config.icon = -1
            config.theme = 0
            config.clickListener = { v, _ -> listener?.onClick(v) }
            config.dismissCallback = BannerDefaults.DEFAULT
            config.onDismiss = { listener?.onDismiss(-1) }
            config.animated = false
            config.showAdMark = AwemeAdUtils.isCommerceAd(a) || AwemeAdUtils.isSpecialAd(a)
            // The configured bottom margin is applied as marginTop, with negatives clamped, so -4
            // becomes 0 and 8 is converted from dp.
            bottomMargin?.let { config.marginTop = (if (it >= 0) it else 0).dpToPx().toPixelSize() }
            bannerBuilder = this
            config.visible = true
            show()
            // The impression is logged only after show() and only when reportShow is true, so a
            // caller can rebind without logging again.
            if (reportShow) {
                AdLogHelper.reportAd(a.awemeRawAd)
                AdLogHelper.reportAweme(a)
            }
        }
    }

    /**
     * The page index is ignored; an inactive page dismisses the banner, then pauses and stops the
     * listener.
     */
    override fun onPageScrolled(i: Int, active: Boolean) {
        if (!active) {
            bannerBuilder?.dismiss()
            listener?.pause()
            listener?.stop()
        }
    }

    override fun unBind() {
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
