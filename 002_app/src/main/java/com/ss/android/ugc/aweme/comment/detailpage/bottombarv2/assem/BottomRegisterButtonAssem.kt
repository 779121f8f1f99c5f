/*
 * Puts a series cover, its title and a register button in the comment detail bottom bar, shown
 * only when the feed tracker JSON sets a reserve flag. shouldShow and canHandleEvent both read
 * that JSON through parseDramaInfo, which keeps the last result for the same tracker string.
 * onViewCreated inflates the views and must run before bindContent, because the binding steps skip
 * any view that is still null. bindContent reads the register state from the pluggable series
 * service, stores it in seriesId and registered, redraws the button through updateButton and logs
 * one show event per item.
 */
package com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem

import android.view.View
import android.view.ViewGroup
import app.ui.ActionButton2
import app.ui.DimensionUtils
import app.ui.DramaInfo
import app.ui.EventTracker2
import app.ui.FeedParam
import app.ui.ImageLoader
import app.ui.ImageRequest2
import app.ui.LongParser
import app.ui.ParamBuilder
import app.ui.RegisterClickListener
import app.ui.UrlModelConverter
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPaidContentFeedSeries
import online.lihon.tiktok.R
import org.json.JSONObject

class BottomRegisterButtonAssem : AbstractBottomPriorityComponent() {
    /**
     * Set in onViewCreated; until then updateButton and the binding steps do nothing for the
     * missing views.
     */
    @JvmField var coverView: SmartImageView? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var registerButton: ActionButton2? = null
    /**
     * Collection id from the service state, or 0 when the service or its state is absent.
     */
    @JvmField var seriesId: Long = 0L
    @JvmField var registered: Boolean = false
    @JvmField var reserveFlag: Boolean = false

    /**
     * Cache key for parseDramaInfo, paired with cachedDramaInfo.
     */
    @JvmField var lastTracker: String? = null
    @JvmField var cachedDramaInfo: DramaInfo? = null
    /**
     * Item id of the last show event logged, so rebinding the same item logs nothing new.
     */
    @JvmField var lastAid: String? = null

    /**
     * Variant, icon, text and width all follow registered, so any code that changes registered
     * must call this again to keep the button in step.
     */
    fun updateButton() {
        val button = registerButton ?: return
        val isRegistered = registered

        val targetWidth: Int

        if (isRegistered) {
            button.setButtonVariant(2)

            button.setButtonStartIcon(R.raw.icon_bell_tick_fill)
            button.text = button.context.getString(2131822187)
            // The registered label gets width 118 and the unregistered one 109; each is converted
            // through DimensionUtils.widthFor before it is applied.
            targetWidth = 118
        } else {
            button.setButtonVariant(0)

            button.setButtonStartIcon(R.raw.icon_bell)
            button.text = button.context.getString(2131822185)
            targetWidth = 109
        }

        val params = button.layoutParams
        params.width = DimensionUtils.widthFor(button, targetWidth)
        ViewUtils.setLayoutParams(button, params)
    }

    override fun shouldShow(): Boolean {
        val info = parseDramaInfo(commentParams)
        return info?.shouldShowReserve == true
    }

    override fun bindContent(comp: ViewGroup) {
        val aweme = commentAweme
        val info = aweme?.mPaidContentInfo

        titleView?.text = info?.collectionName ?: ""

        // The collection cover is preferred, and the video cover is used only when the
        // paid-content info has no cover URL.
        val cover = if (info?.coverUrl != null) info.coverUrl else aweme?.video?.cover
        coverView?.let {
            val request: ImageRequest2 = ImageLoader.load(UrlModelConverter.convert(cover))
            request.setTag("BottomRegisterButtonAssem")
            request.into(it)
            ViewUtils.submit(request)
        }

        val service = pluggableSpi(IPaidContentFeedSeries::class.java)

        var state: Pair<Long, Boolean>? = null
        var id = 0L

        // With no service found, state stays null, so seriesId becomes 0, registered becomes false
        // and no show event is logged.
        if (service != null) {
            state = service.getRegisterState(aweme)
            id = state?.first ?: 0L
        }

        seriesId = id
        registered = state?.second ?: false

        updateButton()

        // An item whose state is null does not update lastAid, so a later bind that does return a
        // state still logs for that item.
        if (state != null && aweme?.aid != lastAid) {
            lastAid = aweme?.aid

            val params = ParamBuilder()
            params.putEncoded("series_register_status", if (registered) "registered" else "unregistered")
            params.putEncoded("group_id", getAid())
            params.putEncoded("collection_id", seriesId.toString())
            params.putEncoded("series_video_type", "9")

            EventTracker2.logEvent("series_intro_page_register_highlight_register_icon_show", params.values)
        }
    }

    // The parsed result is cached for the last seen tracker string.
    fun parseDramaInfo(params: FeedParam?): DramaInfo? {
        val tracker = params?.tracker ?: return null
        // A tracker string that failed to parse is cached too, so it returns null again without a
        // second parse.
        if (tracker == lastTracker) return cachedDramaInfo

        val json = try {
            JSONObject(tracker)
        } catch (e: Throwable) {
            null
        }

        // The key is stored before the null check so that a failed parse is remembered along with
        // its null result.
        lastTracker = tracker
        if (json == null) {
            cachedDramaInfo = null
            return null
        }

        val showValue = parseBooleanFlag("drama_should_show_reserve", json)

        // A collection id that is missing or not numeric becomes 0, so "12345" gives 12345 and
        // "abc" gives 0.
        val collId = json.opt("drama_collection_id")
        val collValue = if (collId != null && collId.toString() != null && LongParser.parseOrNull(collId.toString()) != null) {
            LongParser.parseOrNull(collId.toString()) ?: 0L
        } else 0L

        // isReserved stays null when the key is absent, which tells "not sent" apart from false.
        val reservedValue = if (json.has("drama_is_reserved")) parseBooleanFlag("drama_is_reserved", json) else null

        val info = DramaInfo(showValue, collValue, reservedValue)
        cachedDramaInfo = info
        return info
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val profile = view as? ViewGroup ?: return

        val inflater = ViewUtils.layoutInflater(profile.context)
        val viewRoot = ViewUtils.inflate(inflater, R.layout.a1s, profile, false)

        this.coverView = viewRoot.findViewById(R.id.gld)
        this.titleView = viewRoot.findViewById(R.id.gle)

        val btn = viewRoot.findViewById<ActionButton2>(R.id.glc)
        btn.setButtonSize(3)
        ViewUtils.bindClickListener(RegisterClickListener(this), btn)

        this.registerButton = btn
        profile.addView(viewRoot)
    }

    /**
     * Besides deciding whether to show, this sends the reserve state to the series service. For
     * example, {"drama_collection_id":"7","drama_is_reserved":"0"} calls updateSeriesFollow(7,
     * false); with id 0 or no drama_is_reserved key, no call is made.
     */
    override fun canHandleEvent(params: FeedParam?): Boolean {
        val info = parseDramaInfo(params) ?: return false
        if (info.collectionId != 0L && info.isReserved != null) {
            pluggableSpi(IPaidContentFeedSeries::class.java)?.updateSeriesFollow(info.collectionId, info.isReserved)
        }
        return info.shouldShowReserve
    }

    override fun getTag() = "register_button"

    companion object {
        @JvmStatic
        fun parseBooleanFlag(key: String, json: JSONObject): Boolean {
            // A missing key gives false. Otherwise the value's string must be "1" or "true" in any
            // case, so "TRUE" and JSON true pass, while "yes" and 0 fail.
            val value = json.opt(key)?.toString() ?: return false
            return value == "1" || value.equals("true", ignoreCase = true)
        }
    }
}
