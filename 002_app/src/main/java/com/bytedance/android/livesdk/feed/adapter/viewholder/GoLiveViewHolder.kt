/*
 * Binds the feed entry that opens the camera for going live and reports its show and click events.
 * bind wires the item click and loads the current user's avatar or a fallback drawable. It also
 * reads a bubble timestamp and animation style from the Keva repo to decide whether the bubble
 * starts collapsed. onGuideClick works out a guidance type, opens a record page through the host
 * action schema and reports a click event built by buildEntranceEvent. Detaching from the window
 * dismisses any guidance dialog and resets the shown flags and the bubble time.
 */
package com.bytedance.android.livesdk.feed.adapter.viewholder

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.AnimatedImageView
import app.AppConfig
import app.ClickCallback
import app.ui.CoverView
import app.EventBuilder
import app.ui.EventFactory
import app.ImageLoader
import app.ui.ImageUrlExtractor
import app.ListUtils
import app.ui.PopupDialog
import app.ProgressView
import app.ServiceLocator
import app.StringUtils
import app.StyledTextView
import app.ViewUtils
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.keva.Keva
import Y.ACListenerS155S0100000_28_I1
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * clickCallback may be null, and onGuideClick invokes it last, after the schema is handled and the
 * event is reported.
 */
class GoLiveViewHolder(
    view: View,
    val clickCallback: ClickCallback?
) : DrawerFollowingViewHolder(view, null) {

    var liveCoverView: CoverView? = null
    var bubbleContainer: ViewGroup? = null
    var entranceContainer: ViewGroup? = null
    var avatarView: AnimatedImageView? = null
    var nameView: StyledTextView? = null
    val requestFrom: String = "toplive_live_cover_camera"
    var hasShown: Boolean = false
    var guidanceShown: Boolean = false
    var guidanceDialog: PopupDialog? = null
    var dismissCallback: (()->Unit)? = null
    val kevaRepo = Keva.getRepo("ttlive_preview_repo")
    var lastShowTime = 0L
    /**
     * -1 means no bubble was shown. With that value the two-second check in onGuideClick never
     * holds, because the current time minus -1 is far more than 2000 ms.
     */
    var bubbleShowTime = -1L
    /**
     * When set, it takes precedence in onGuideClick over the style stored in the Keva repo.
     */
    var animStyleOverride: Int? = null
    var badgeView: View? = null

    override fun clearAnimation() {}

    override fun reportShow() {
        buildEntranceEvent("livesdk_live_entrance_show", false).report()
    }

    override fun bind(item: FeedItem, extra: FeedExtra, origin: String, gridCount: Int) {
        ViewUtils.bindClickListener(
            ACListenerS155S0100000_28_I1(this, 86), itemView
        )

        bubbleContainer = itemView.findViewById(R.id.m12)
        liveCoverView = itemView.findViewById(R.id.mad)
        entranceContainer = itemView.findViewById(R.id.nid)
        badgeView = itemView.findViewById(R.id.nym)

        nameView = itemView.findViewById(R.id.tv_name)
        (nameView as? ProgressView)?.setProgress(1.0f)
        // Uses the first URL from the current user's thumbnail. A missing user, thumbnail or list
        // leaves avatarUrl null, and the fallback drawable is used instead.
        val avatarUrl = ServiceLocator.get(IHostUser::class.java)
                .curUser?.avatarThumb?.let { ImageUrlExtractor.getUrls(it) }?.let { ListUtils.firstOrNull(it) }

        avatarView = itemView.findViewById(R.id.m1a)
        if (StringUtils.isNotEmpty(avatarUrl)) {
            avatarView?.let { ImageLoader.create().setUrl(avatarUrl).into(it) }
        } else {
            avatarView?.setImageResource(R.drawable.f4h)
        }

        // True only when a show time is stored and it lies less than 86,400,000 ms (24 hours) in
        // the past. For example, a time stored 10 hours ago gives 36,000,000 ms and passes, while
        // -1 or a time 25 hours old fails.
        val nowShow = kevaRepo.getLong("toplive_golive_bubble_show_time_v2", -1L) != -1L &&
            System.currentTimeMillis() - kevaRepo.getLong("toplive_golive_bubble_show_time_v2", -1L) < 24 * 60 * 60 * 1000L
        
        if (nowShow && kevaRepo.getInt("toplive_golive_anim_style", 0) != 0) {
            val style = kevaRepo.getInt("toplive_golive_anim_style", 0)
            // Only style 1 collapses the bubble to zero scale on both axes; any other non-zero
            // style leaves it as it is.
            if (style == 1) {
                bubbleContainer?.let { ViewUtils.setScaleX(0f, it) }
                bubbleContainer?.let { ViewUtils.setScaleY(0f, it) }
            }
        }
    }

    override fun onViewDetachedFromWindow() {
        // Clears all per-bind guidance state, so a reused holder starts its next bind like a fresh
        // one.
        moveToStopState()
        guidanceDialog?.dismiss()
        guidanceDialog = null
        dismissCallback = null
        hasShown = false
        guidanceShown = false
        bubbleShowTime = -1L
    }

    fun buildEntranceEvent(eventName: String, isGuidanceType: Boolean): EventBuilder {
        val event = EventFactory.create(eventName)
        event.put(requestFrom, "live_entrance_name")
        if (isGuidanceType) {
            event.put("9", "guidance_type")
            event.put("1", "is_show_tooltip")
            event.put("1", "toplive_location_guidance")
        } else {
            event.put("0", "guidance_type")
            event.put("0", "is_show_tooltip")
        }
        return event
    }

    fun onGuideClick(isAvatar: Boolean) {
        val isGuidanceType: Boolean
        val guidanceType: String
        // Guidance type 9 wins when the dialog is showing or lastShowTime is less than 2000 ms
        // old. Otherwise the overridden or stored style is used if the guide was shown or the
        // bubble appeared within the last 2000 ms; for example, style 2 with bubbleShowTime 1500
        // ms ago gives "2". If neither holds, the type falls back to "0".
        if (guidanceDialog?.isShowing == true || System.currentTimeMillis() - lastShowTime < 2 * 1000L) {
            isGuidanceType = true
            guidanceType = "9"
        } else {
            isGuidanceType = false
            val style = animStyleOverride ?: kevaRepo.getInt("toplive_golive_anim_style", 0)
            if (guidanceShown || System.currentTimeMillis() - bubbleShowTime < 2 * 1000L) {
                guidanceType = style.toString()
            } else {
                guidanceType = "0"
            }
        }
        val guideConfig = AppConfig.guideConfig
        // No guide source is set here, so the guide checks below never match.
        val guideSource: String? = null
        val builder = JSONObject().apply {
            put("request_from", requestFrom)
            put("toplive_guidance_type", guidanceType)
            guideConfig.value
            put("toplive_guidance_is_show_tooltip", if (guideSource == "golive_guide") "1" else "0")
            put("toplive_guidance_is_show_tooltip", if (isGuidanceType) "1" else "0")
            put("click_position", if (isAvatar) "1" else "0")
            if (isGuidanceType) {
                put("toplive_location_guidance", "1")
            }
        }

        // The JSON built above is sent as the source_params query parameter of the record URI,
        // next to the fixed enter_from and tab values.
        val uri = Uri.Builder()
            .scheme("sslocal")
            .authority("openRecord")
            .appendQueryParameter("enter_from", "direct_shoot")
            .appendQueryParameter("tab", "live")
            .appendQueryParameter("source_params", ViewUtils.toJsonString(builder))
            .build().toString()
        ServiceLocator.get(IHostAction::class.java).handleSchema(itemView.context, uri, Bundle())
        val event = buildEntranceEvent("livesdk_live_entrance_click", isGuidanceType)
        event.put(if (isAvatar) "1" else "0", "click_position")
        guideConfig.value
        event.put(if (guideSource == "golive_guide") "1" else "0", "is_show_tooltip")
        event.report()
        clickCallback?.onClick()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
