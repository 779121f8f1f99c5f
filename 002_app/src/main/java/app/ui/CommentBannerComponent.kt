/*
 * Shows an ad banner in the comment area. createView installs a FrameLayout as _isRefine, and
 * bindComponent then fills a BannerBuilder from the parsed banner model, shows it and logs an
 * othershow event. createView must run first, because bindComponent returns early when _isRefine
 * is not a ViewGroup.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.model.AnoleCommentBottomBannerModel
import online.lihon.tiktok.R

class CommentBannerComponent(
    model: AnoleComponentModel,
    adData: AdComponentData,
    dispatcher: AdEventDispatcher,
    context: Context
) : AdCardState(model, adData, dispatcher, context) {

    var cachedBannerModel: AnoleCommentBottomBannerModel? = null

    // A negative mode reads the banner model through a Kotlin lazy, otherwise it is cached on first use
    val lazyMode: Int = LazyInitSwitch.mode

    /**
     * Built on first bindComponent, passing the model, ad data and this component to the holder's
     * base class as extra arguments.
     */
    val primaryHolderLazy: Lazy<AdShowEventHolder?> = lazy {
        AdShowEventHolder(adId, extraParam, model, adData, this)
    }

    /**
     * Prefers the currently tracked activity and falls back to the constructor context when there
     * is none.
     */
    fun getContext(): Context {
        return ActivityTracker.current()?.get() ?: context
    }

    val bannerModelLazy: Lazy<AnoleCommentBottomBannerModel?>? =
        if (lazyMode < 0) lazy { parseBannerModel() } else null

    /**
     * Converts the holder data to JSON and back into the banner model type; any exception yields
     * null instead of propagating.
     */
    fun parseBannerModel(): AnoleCommentBottomBannerModel? {
        return runCatching {
            JsonParser2.parse(JsonParser2.toJson(adDataHolder.data), AnoleCommentBottomBannerModel::class.java)
        }.getOrNull()
    }

    fun getBannerModel(): AnoleCommentBottomBannerModel? {
        return if (lazyMode < 0) {
            bannerModelLazy!!.value
        } else {
            // Only a non-null result is cached, so in this path a failed parse is retried on every
            // call.
            cachedBannerModel ?: parseBannerModel().also { cachedBannerModel = it }
        }
    }

    override fun isReady(): ComponentReadyState = ComponentReadyState(true, null)

    override fun createView(model: AnoleComponentAppearModel) {
        _isRefine = FrameLayout(getContext())
        super.createView(model)
    }

    override fun bindComponent(model: AnoleComponentAppearModel) {
        super.bindComponent(model)
        val containerView = _isRefine as? ViewGroup ?: return
        // Without a uiModel, no banner is built and no event is logged.
        if (getBannerModel()?.uiModel == null) return

        BannerBuilder(containerView).apply {
            setIconProvider { getBannerModel()?.uiModel?.iconUrl }
            config.title = getBannerModel()?.uiModel?.title
            val clickableText = getBannerModel()?.uiModel?.buttonText
            // With non-empty button text and a resolved colour, the subtitle becomes information,
            // a space, then the button text styled by both spans. For example, "Get 10% off" and
            // "Shop" give s of length 12 and spans over 12..16. Otherwise the subtitle is the
            // information alone.
            config.subtitle = if (!clickableText.isNullOrEmpty()) {
                val hintColor = AttrResolver.resolveAttr(R.attr.a2j, getContext())
                if (hintColor != null) {
                    val s = "${getBannerModel()?.uiModel?.information ?: ""} "
                    SpannableStringBuilder("$s$clickableText").apply {
                        // Span failures are swallowed, so the subtitle text is still set without
                        // that styling.
                        try { setSpan(ForegroundColorSpan(hintColor), s.length, s.length + clickableText.length, 17) } catch (ignored: Throwable) { }
                        try { setSpan(StyleSpan(1), s.length, s.length + clickableText.length, 17) } catch (ignored: Throwable) { }
                    }
                } else {
                    getBannerModel()?.uiModel?.information
                }
            } else {
                getBannerModel()?.uiModel?.information
            }
            config.animated = false
            config.visible = true
            config.marginTop = 0.dpToPx().toPixelSize()
            config.showAdMark = true
            // Clicks are routed to handleBannerClick and dismissal to handleBannerClose.
            config.dismissCallback = BannerClickAction { handleBannerClick() }
            config.onDismiss = { handleBannerClose() }
            show()
            // An othershow event is logged after every successful show, including on rebinds.
            val holder = primaryHolderLazy.value
            if (holder != null) {
                val event = if (holder.lazyMode < 0) {
                    holder.otherShowEventLazy!!.value
                } else {
                    // In the non-lazy path, the event is created once and stored on the holder so
                    // later binds reuse it.
                    holder.otherShowEvent ?: AdEventCreator.createEvent(
                        holder.adId, "othershow", holder.extraParam,
                        CommentBannerEvents.creator.packParams(
                            AdEventParams2.PROMO_ID,
                            AdEventParams2.COMPONENT_ID,
                            AdEventParams2.COMPONENT_TYPE,
                            AdEventParams2.TEMPLATE_ID
                        )
                    ).also { holder.otherShowEvent = it }
                }
                holder.logAd(event)
            }
        }
    }

    override fun isSwipeEnabled(): Boolean = false
}
