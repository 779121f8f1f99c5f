/*
 * Renders a waiting-list card slot in search results, with one of two layouts chosen by whether
 * TikbotFlags.flag equals 1. The compact layout sizes the card to a share of screen width, rounds
 * and outlines it, and sets the image height from its width. The other layout uses a square image
 * and, on bind, observes the chat waiting manager, tints a background, and fills a button and
 * title. Search session and card info come from the host's ISearchContextAbility, either through
 * the lazy fields when layoutMode is negative or through caching getters otherwise. onBind loads
 * the image, logs a show event, and routes clicks to reportCardClick.
 */
package com.ss.android.ugc.aweme.search.pages.result.bot.waiting

import app.ui.AbilityLocator
import app.ui.ActionButton
import app.ui.AssemBindable
import app.ui.AssemUtils
import app.ui.AttrResolver
import app.ui.CardLogHelper
import app.ui.ChatManagerHolder
import app.ui.CommentCardInfo
import app.ui.ConnectivityChecker
import app.ui.ContextWrapFlag
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FormattedStrings
import app.ui.ImageLoader
import app.ui.ImageTarget
import app.ui.LiveTrackingBuilder
import app.ui.ScrollPadding
import app.ui.SearchInfo
import app.ui.SearchResultCard
import app.ui.TakoLayoutConfig
import app.ui.ThemeColors
import app.ui.TikbotFlags
import app.ui.ViewAlphaUtils
import app.ui.ViewHolder
import app.ui.ViewPoster
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.WaitingListCallback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.utils.ActivityStack

import online.lihon.tiktok.R

import org.json.JSONObject

class SearchTakoWaitingListAssem : ReusedUISlotAssem<SearchTakoWaitingListAssem>(), AssemBindable {
    /**
     * With a negative layoutMode the lazy field supplies a value resolved once; otherwise a null
     * lookup is retried on every read until it returns a value.
     */
    var searchInfo: SearchInfo? = null
        get() {
            if (layoutMode < 0) {
                return searchInfoLazy!!.value
            }
            if (field == null) {
                val ability = AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
                field = ability?.searchSessionHolder()?.get()
            }

            return field
        }

    /**
     * Follows the same two paths as searchInfo, reading from cardInfoHolder instead.
     */
    var cardInfo: CommentCardInfo? = null
        get() {
            if (layoutMode < 0) {
                return cardInfoLazy!!.value
            }
            if (field == null) {
                val ability = AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
                field = ability?.cardInfoHolder()?.get()
            }

            return field
        }

    /**
     * Read once at construction, so a later change to TakoLayoutConfig does not affect this
     * instance.
     */
    @JvmField
    val layoutMode: Int = TakoLayoutConfig.layoutMode

    val cardContainer: RadiusLayout by lazy {
        contentView.findViewById<RadiusLayout>(R.id.hg8)
    }

    /**
     * The compact card width equals this share of screen width: 1080px wide gives (1080 *
     * 0.375).toInt() = 405px.
     */
    @JvmField
    val widthRatio: Float = 0.375f

    /**
     * The compact image height equals its width times this: 400px wide gives 179px after
     * truncation.
     */
    @JvmField
    val heightRatio: Float = 0.4489796f

    // Only used while the layout mode is negative
    @JvmField
    val searchInfoLazy: Lazy<SearchInfo?>? = if (layoutMode < 0) lazy {
        // layoutMode is declared above, so it is already set when the initializer chooses between
        // lazy and null.
        AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
            ?.searchSessionHolder()?.get()
    } else null

    @JvmField
    val cardInfoLazy: Lazy<CommentCardInfo?>? = if (layoutMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
            ?.cardInfoHolder()?.get()
    } else null

    /**
     * Sampled once from the top activity when the slot is built, then passed to the waiting
     * manager on every bind.
     */
    @JvmField
    val isOnline: Boolean = ConnectivityChecker.isOnline(ActivityStack.getTopActivity())

    override fun dr(): Int = R.layout.f_6

    /**
     * When ContextWrapFlag.check() is true, the context of LJJIZ() replaces the one passed in.
     */
    override fun jr(context: Context): Context = if (ContextWrapFlag.check()) LJJIZ().context else context

    override fun onViewCreated(view: View) {
        // The flag value is cast to Number, so a non-numeric value would throw a
        // ClassCastException here.
        if ((TikbotFlags.flag.value as Number).toInt() == 1) {
            AssemUtils.bindCard(this, null) {
                contentView.layoutParams.width = (contentView.resources.displayMetrics.widthPixels * widthRatio).toInt()
            }

            ViewVisibility.hide(LJJIZ().findViewById<View>(R.id.e7i))
            contentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            cardContainer.setRadius(DpConverter.dpToPx(10.0))

            ScrollPadding.setPadding(DimenUtils.roundToInt(DpConverter.dpToPx(4.0)), cardContainer)

            hostContext?.let { ctx ->
                AttrResolver.resolveColor(R.attr.a0q, ctx)?.let {
                    // The 0.5dp outline is drawn only when both the host context and the color
                    // attribute resolve.
                    cardContainer.LIZIZ(it, DimenUtils.roundToInt(DpConverter.dpToPx(0.5)), 0, 0)
                }
            }

            val imageView = contentView.findViewById<View>(R.id.kyx)
            // Posted so that the image has been measured; reading width directly in onViewCreated
            // could still give 0.
            ViewPoster.post(imageView) {
                imageView.layoutParams.height = (imageView.width * heightRatio).toInt()
            }
        } else {
            val imageView = contentView.findViewById<View>(R.id.kyx)
            ViewPoster.post(imageView) {
                imageView.layoutParams.height = imageView.width
            }
        }

        // Both layouts start the image fully transparent.
        ViewAlphaUtils.setAlpha(LJJIZ().findViewById<View>(R.id.kyx), 0f)
    }

    override fun onBind(item: Any) {
        // Any item that is not a SearchResultCard throws a ClassCastException here.
        item as SearchResultCard

        // The target is set before start() so the loaded image has somewhere to go.
        val request = ImageLoader.load(item.imageUrl)
        request.into(LJJIZ().findViewById<View>(R.id.kyx) as ImageTarget)
        request.start()

        ViewUtils.setClickListener(LJJIZ().findViewById<SmartImageView>(R.id.kyx)) {
            reportCardClick(item)
        }

        val cardShowJson = JSONObject()
        cardShowJson.put("enter_from", "general_search")
        // A null searchId leaves the key out, because JSONObject.put with a null value removes the
        // mapping.
        cardShowJson.put("search_id", searchInfo?.searchId)

        AppLogNewUtils.onEventV3("tikbot_beta_card_show", cardShowJson)

        // Only the non-compact layout wires the waiting indicator, tint, button and title.
        if ((TikbotFlags.flag.value as Number).toInt() != 1) {
            LJJIZ().findViewById<SmartImageView>(R.id.blf)?.let {
                ChatManagerHolder.instance.chatWaitingManager().observe(WaitingListCallback(it, this), isOnline)
            }
            // For example, a theme color of 0xFF3366CC becomes 0x283366CC.
            hostContext?.let { ctx ->
                val color = ThemeColors.resolve(R.attr.a1i, ctx)
                // Theme color's RGB with alpha 0x28
                LJJIZ().findViewById<View>(R.id.blf).setBackgroundColor((color and 0xffffff) or 0x28000000)
            }

            ViewUtils.setOnClick(LJJIZ().findViewById<ActionButton>(R.id.dcw)) {
                reportCardClick(item)
            }

            // The card title is placed into the formatted waiting-view string.
            LJJIZ().findViewById<TextView>(R.id.yqt).text = FormattedStrings.getString(R.string.bot_waiting_view_entity, item.title)
        }
    }

    /**
     * Unbinding and attach or detach hooks do nothing in this slot.
     */
    override fun unBind() { }

    override fun onAttach() { }
    override fun onDetach(vhNow: Any?) { }

    /**
     * Payloads are ignored and the whole view is bound again.
     */
    override fun onBindWithPayloads(vh: ViewHolder, payloads: List<Any?>) = onBind(vh)

    override fun canHandle(payload: Any?): Boolean = true

    /**
     * Sends a click event that carries the search id, keyword and result id, with card info
     * attached, passing any null value through as it is.
     */
    fun reportCardClick(rw: SearchResultCard?) {
        LiveTrackingBuilder(null).apply {
            enterFrom("general_search")
            param("search_id", searchInfo?.searchId)
            extraParam("search_result_id", rw?.resultId)
            param("search_keyword", searchInfo?.keyword)
            param("token_type", "tikbot_waiting_list")
            CardLogHelper.attach(this, cardInfo, null)
        }.send()
    }
}
