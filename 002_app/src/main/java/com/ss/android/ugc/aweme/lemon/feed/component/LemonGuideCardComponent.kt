/*
 * Shows a guide card in a feed cell. Its texts, image URLs, user group and jump link come from
 * getCardData, which parses the cell item's card-insert JSON again on every call instead of
 * caching it. onViewCreated sets the card margins through updateLayout and wires the click
 * handlers. onBind starts the image load with this component as the listener, so the load
 * callbacks switch the image view's visibility. The positive button and the card both call
 * openLemon, while the negative button only sets CardFlags.notInterested, which onPageLeave turns
 * into a stored timestamp. The component registers itself as a LemonAdaptionProtocol on its host
 * in onParentSet and removes that registration in onDetached.
 */
package com.ss.android.ugc.aweme.lemon.feed.component

import app.ui.AbilityLocator
import app.ui.ActivityStarter
import app.ui.AppContextHolder
import app.ui.AutoScrollBinder
import app.ui.BottomMarginConfig
import app.ui.CardFlags
import app.ui.CardLoadAction
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EncodedText
import app.ui.FeatureFlags
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.IntentLauncher
import app.ui.JsonParser
import app.ui.KevaHolder
import app.ui.LemonAvailability
import app.ui.LoadedImageInfo
import app.ui.ProtocolRegistry
import app.ui.ScreenUtils
import app.ui.StringBuilderUtils
import app.ui.StringChecks
import app.ui.ViewUtils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.lemon.feed.config.LemonAdaptionProtocol
import com.ss.android.ugc.aweme.lemon.feed.model.LemonGuideCardData
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility

import online.lihon.tiktok.R

class LemonGuideCardComponent : BaseCellContentComponent(), ImageLoadListener, LemonAdaptionProtocol {
    /**
     * Filled by the first getScreenAbility call when abilityLookupMode is non-negative. A null
     * lookup result is stored as null, so the lookup runs again on the next call.
     */
    var cachedScreenAbility: IScreenComponentAbility? = null

    // Negative values resolve the screen ability lazily, others look it up once and cache it
    val abilityLookupMode: Int = FeatureFlags.abilityLookupMode

    /**
     * Each view is found in the container only on its first access and then kept, so none of these
     * may be read before the container view exists.
     */
    val cardLayoutLazy: Lazy<RadiusLayout> = lazy { getContainerView().findViewById<RadiusLayout>(R.id.eun) }

    val bottomHintLazy: Lazy<View> = lazy { getContainerView().findViewById<View>(R.id.dt0) }

    val imageViewLazy: Lazy<SmartImageView> = lazy { getContainerView().findViewById<SmartImageView>(R.id.dsz) }

    val negativeButtonLazy: Lazy<TextView> = lazy { getContainerView().findViewById<TextView>(R.id.dt7) }

    val positiveButtonLazy: Lazy<TextView> = lazy { getContainerView().findViewById<TextView>(R.id.gqs) }

    /**
     * Built only when abilityLookupMode is negative. getScreenAbility dereferences it only under
     * that same check, and the mode is a val, so the null branch is never read.
     */
    val screenAbilityLazy: Lazy<IScreenComponentAbility?>? =
        if (abilityLookupMode < 0) lazy {
            AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IScreenComponentAbility::class.java,
                null
            )
        } else null

    fun getCardLayout(): RadiusLayout {
        return cardLayoutLazy.value
    }

    fun getImageView(): SmartImageView {
        return imageViewLazy.value
    }

    /**
     * The negative mode resolves the ability once, including a null result. The other mode caches
     * only a non-null result, so a missing ability is looked up on every call.
     */
    fun getScreenAbility(): IScreenComponentAbility? {
        if (abilityLookupMode < 0) {
            return screenAbilityLazy!!.value
        }
        var ability = cachedScreenAbility
        if (ability == null) {
            ability = AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IScreenComponentAbility::class.java,
                null
            )
            cachedScreenAbility = ability
        }
        return ability
    }

    /**
     * Nothing here undoes what onStart did, so after a failed load the image view keeps the
     * visibility onStart gave it.
     */
    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
    }

    /**
     * The flag is cleared first, so a positive click after a negative click cancels the timestamp
     * that onPageLeave would otherwise store.
     */
    fun openLemon(context: Context) {
        CardFlags.notInterested = false
        if (LemonAvailability.isAvailable(AppContextHolder.getContext())) {
            // pid is the fixed prefix followed by userGroup, or the prefix alone when userGroup is
            // null. release returns the built string.
            val builder = StringBuilderUtils.obtain().append("tiktok_fyp_card_")
            val userGroup = getCardData().userGroup
            val pid = StringBuilderUtils.release(builder.append(userGroup ?: ""))
            val intent = Intent()
            intent.setClassName(
                "com.bd.nproject",
                "com.bytedance.nproject.router.impl.ui.RouteActivity"
            )
            intent.setFlags(268435456)
            // The deep link passes pid as its only query parameter.
            intent.setData(
                UriProtector.parse(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("snssdk2657://main?pid=").append(pid)
                    )
                )
            )
            val appContext = AppContextHolder.getContext()
            try {
                // The activity starts only if some activity resolves the intent. If none resolves,
                // or anything throws, the method returns without opening anything and does not
                // fall back to jumpLink.
                if (intent.resolveActivity(appContext.packageManager) != null) {
                    RouterPageMonitor.getDispatcher()
                        .dispatchActivityOpReached(appContext, intent, "Context_startActivity_1")
                    IntentLauncher.prepareIntent(intent, appContext)
                    ActivityStarter.startActivity(
                        appContext,
                        intent,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOatbpDAkifosf4zHkDn7zC9OjxZycqvoMzJFQ0OFTfXOPy/XXV2tTovWQvj2/+u4evIQIODr68KWGvPxWpl7JbbFPcbIdkRaXCJzAISYe6n6HhDJ+/DvlxozrL9VmamjAkw4mLV3gf9mtaIh7Del1GIHqDNkDofoeX9iVB//zcKeWfK3DgYGM7gPP+kuOqxJLpqs2EUZIWmv/tAgHrGC9K7sIenJ6ONSyNMtovGIHXvnHOs9NUgOrxmhk53IjVlXFYrC7HVPShZaLYuzPQf",
                            null
                        )
                    )
                    return
                }
            } catch (e: Throwable) {
            }
        } else {
            // The jump link is used only when the availability check fails. It is skipped when it
            // is null or empty.
            val jumpLink = getCardData().jumpLink
            if (StringChecks.isNotEmpty(jumpLink) && jumpLink != null) {
                SmartRouter.buildRoute(context, jumpLink).open()
            }
        }
    }

    override fun onAttached() {
        AutoScrollBinder.bind(this, CardLoadAction(this, null))
    }

    override fun onDetached() {
        // This undoes the registration from onParentSet under the same host key.
        ProtocolRegistry.unregisterProtocol(AbilityLocator.hostOf(this), LemonAdaptionProtocol::class.java, this)
    }

    /**
     * The flag is not cleared here, so every later page leave stores a fresh time until openLemon
     * resets the flag.
     */
    override fun onPageLeave() {
        val keva = KevaHolder.keva
        if (CardFlags.notInterested) {
            keva.storeLong("fyp_big_card_not_interested_time", System.currentTimeMillis())
        }
    }

    override fun onViewRecycled() {
        // The bitmap is dropped so that a recycled view does not show the previous card's image
        // while the next load runs.
        getImageView().setImageBitmap(null)
    }

    override fun onIntermediateImageSet(uri: Uri?, imageInfo: LoadedImageInfo?) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onIntermediateImageSet, uri: ").append(uri)
                .append(", image info: ").append(imageInfo?.toString())
        )
    }

    override fun onStart(uri: Uri?, view: View?) {
        // Load callbacks can arrive before the view exists. Calling getImageView then would search
        // a container that is not there.
        if (!isViewCreated) {
            return
        }
        ViewUtils.setVisibility(8, getImageView())
    }

    override fun onRelease(uri: Uri?) {
    }

    override fun onComplete(uri: Uri?, view: View?, imageInfo: LoadedImageInfo?, animatable: Animatable?) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onComplete, uri: ").append(uri)
                .append(", image info: ").append(imageInfo?.toString())
        )
        if (!isViewCreated) {
            return
        }
        // The visibility change runs in a runnable posted against the container view, not inline
        // in the callback.
        HandlerHook.viewPost(getContainerView(), Runnable { ViewUtils.setVisibility(0, getImageView()) })
    }

    override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {
    }

    /**
     * The data argument is ignored and everything is read from getCardData. A missing image passes
     * a null URL list to ImageLoader.
     */
    override fun onBind(data: Any?) {
        val image = getCardData().image
        val request = ImageLoader.load(ImageUrlList(image?.urlList))
        request.callerId("lemon_guide")
        request.optionFlags = 0
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        request.into(getImageView())
        // display(this) registers this component as the load listener, which is how onStart and
        // onComplete get called.
        request.display(this)
        negativeButtonLazy.value.text = getCardData().buttonTextNegative
        positiveButtonLazy.value.text = getCardData().buttonTextPositive
    }

    override fun onParentSet() {
        super.onParentSet()
        // The component is registered as a one-element list under the host found for it.
        ProtocolRegistry.registerProtocol(
            AbilityLocator.hostOf(this),
            LemonAdaptionProtocol::class.java,
            arrayOf<LemonAdaptionProtocol>(this).toList()
        )
    }

    override fun onViewCreated(view: View) {
        updateLayout()
        negativeButtonLazy.value.setTag(R.id.eur, java.lang.Boolean.TRUE)
        val negativeButton: View = negativeButtonLazy.value
        // The negative button only sets the flag. It does not dismiss or hide the card.
        ViewUtils.setOnClick({ CardFlags.notInterested = true }, negativeButton)
        val positiveButton: View = positiveButtonLazy.value
        // The positive button and the whole card open the same target, each using the context of
        // the clicked view.
        ViewUtils.setOnClick({ openLemon(it.context) }, positiveButton)
        val layout = getCardLayout()
        ViewUtils.setOnClick({ openLemon(it.context) }, layout)
    }

    /**
     * The layout has two branches. Take a case where each dp value converts to 3 px: 740 dp is
     * then 2220 px, so a 2000 px screen counts as small. With no top inset and a 72 px status bar,
     * the card's topMargin is 72 + 174 + 108 = 354. On a large screen it would be 72 + 174 + 174 =
     * 420.
     */
    fun updateLayout() {
        val hostContext = context
        var bottomBarOffset = 0
        // A null context counts as a screen height of 0, which always takes the small-screen
        // branch.
        val isSmallScreen = (if (hostContext != null) ScreenUtils.getScreenHeight(hostContext) else 0) <
            DimenUtils.roundToPx(DpConverter.dpToPx(740))
        val ability = getScreenAbility()
        val topInset = ability?.getTopInset() ?: 0
        val ability1 = getScreenAbility()
        val bottomInset = ability1?.getBottomInset() ?: 0
        val statusBarOffset: Int
        val hostContext1 = context
        // Without an inset from the screen ability, the status bar and bottom bar are offset here
        if (topInset <= 0 && hostContext1 != null) {
            statusBarOffset = ScreenUtils.getStatusBarHeight(hostContext1)
        } else {
            statusBarOffset = 0
        }
        // The default bottom-bar height is added to the bottom margins only when the screen
        // ability reports no positive bottom inset.
        if (bottomInset <= 0) {
            bottomBarOffset = DimenUtils.roundToPx(DpConverter.dpToPx(BottomMarginConfig.defaultBottomBarHeight))
        }
        if (isSmallScreen) {
            val cardView: View = getCardLayout()
            // The cast throws if the parent supplies layout params that are not
            // MarginLayoutParams.
            val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarOffset + DimenUtils.roundToPx(DpConverter.dpToPx(58.0)) +
                DimenUtils.roundToPx(DpConverter.dpToPx(36))
            ViewUtils.setLayoutParams(cardView, params)
            val negativeButton: View = negativeButtonLazy.value
            val params1 = negativeButton.layoutParams as ViewGroup.MarginLayoutParams
            // The negative button sits 54 dp above the bottom bar on small screens and 88 dp above
            // it on large ones.
            params1.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(54)) + bottomBarOffset
            ViewUtils.setLayoutParams(negativeButton, params1)
        } else {
            val cardView: View = getCardLayout()
            val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarOffset + DimenUtils.roundToPx(DpConverter.dpToPx(58.0)) +
                DimenUtils.roundToPx(DpConverter.dpToPx(58))
            ViewUtils.setLayoutParams(cardView, params)
            val negativeButton: View = negativeButtonLazy.value
            val params1 = negativeButton.layoutParams as ViewGroup.MarginLayoutParams
            params1.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(88)) + bottomBarOffset
            ViewUtils.setLayoutParams(negativeButton, params1)
        }
        val bottomHint: View = bottomHintLazy.value
        val params = bottomHint.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom hint uses the same 16 dp margin plus bottom-bar offset on every screen size.
        params.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(16)) + bottomBarOffset
        ViewUtils.setLayoutParams(bottomHint, params)
    }

    fun getCardData(): LemonGuideCardData {
        // Every failure is caught here, including a null cellItem, data that is not
        // VideoItemParams, and unparsable JSON. The method then returns default data with null
        // texts, so it never throws.
        val result = runCatching {
            val item = cellItem
            val cardInsertInfo = (item?.data as VideoItemParams).aweme.cardInsertInfo
            val cardInsertStatus = cardInsertInfo?.cardInsertStatus ?: ""
            JsonParser.fromJson(cardInsertStatus, LemonGuideCardData::class.java)
        }
        return result.getOrElse {
            LemonGuideCardData(
                0, null, null, null, 0, null, null
            )
        }
    }
}
