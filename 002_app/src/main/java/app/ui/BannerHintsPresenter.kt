/*
 * Binds hints and show tracking for a banner drawn through a template held by BannerHolder5.
 * bindHints stores the text chain and updates and patches the template into the banner view.
 * bindTracking records the show time and logs a show event.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.HintsConfig

class BannerHintsPresenter(val holder: BannerHolder5) : BannerHintsBinder {
    var textChain: String? = null
    var showTime = System.currentTimeMillis()

    override fun bindHints(config: HintsConfig?) {
        this.textChain = config?.textChain
        val templateUpdater = TemplateHintsUpdater(config, 283)
        val bannerView = this.holder.bannerView
        // The template is updated only when the holder has both a banner view and a template;
        // otherwise only textChain changes.
        if (bannerView != null) {
            val template = this.holder.template
            if (template != null) {
                templateUpdater.invoke(template)
                template.patch(bannerView)
            }
        }
    }

    override fun bindTracking(logger: AdLogger7, functionHook: ((ParamBuilder2) -> Unit)?) {
        this.showTime = System.currentTimeMillis()
        logger.logAd(
            AdEventType2.SHOW,
            AdLogLambda(this, functionHook, 29)
        )
    }
}
