/*
 * Shows a one-row subtitle over a story item in one of two layouts: a reshare of a post, or a
 * mention. onBind picks the branch, fills the four child views that onViewCreated looked up, sets
 * a click listener on the whole row and logs a "show" event through sendReshareEvent. When data
 * the chosen branch needs is missing, the whole contentView is hidden instead. Each child view is
 * nullable and reached through a safe call, so a layout without one of them still binds the rest.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow1

import app.ui.AssemButtonHelper
import app.ui.AwemeUtils
import app.ui.AwemeUtils2
import app.ui.EventTracker2
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.ListUtils3
import app.ui.ParamBuilder
import app.ui.ReshareClickListener
import app.ui.ShareInfoHelper
import app.ui.StoryNoteFormatter
import app.ui.ViewUtils
import app.ui.ViewVisibility3

import adapters.MentionClickListener

import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

class StoryShareReshareSubtitleComponent : BaseCellSlotComponent() {

    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var avatarView: SmartImageView? = null
    @JvmField
    var subtitleView: TuxTextView? = null

    override fun initLayout() {
        AssemButtonHelper.runTraced(this, "story_share_reshare_subtitle", true) {
            super.initLayout()
        }
    }

    override fun onPrepare() {}

    override fun bindContent() {}

    /**
     * Both isAvailable overloads return the same slotConfig flag, whatever item is passed.
     */
    override fun isAvailable(vd: VideoItemParams): Boolean = slotConfig.available

    override fun isAvailable(videoItemParams: Any): Boolean = slotConfig.available

    override fun getLayoutId(): Int = R.layout.fky

    override fun onBind(videoItemParams: Any) {
        // A non-VideoItemParams argument fails this cast. An item with no aweme hides the row.
        val aweme = (videoItemParams as VideoItemParams).aweme ?: run {
            ViewVisibility3.hide(contentView)
            return
        }

        when {
            // Branches are tested in order, so an item that passes isOwnPostReshare never reaches
            // the mention layout even if it also has a mention.
            AwemeUtils2.isOwnPostReshare(aweme) -> {
                // The context is needed for getString below. Without it the row is hidden rather
                // than shown empty.
                val ctx = context ?: run {
                    ViewVisibility3.hide(contentView)
                    return
                }

                // Prefer the share info's aweme id, else the original content video id
                val shareInfo = ShareInfoHelper.getVideoShareInfo(aweme)
                val awemeId: String
                val photomodeIndex: Int

                // Example: share info with awemeId "123" and photomodeIndex 2 gives ("123", 2).
                // With no usable share info but original_content_video_id 456, it gives ("456",
                // shareInfo's index or 0).
                if (shareInfo != null && !shareInfo.awemeId.isNullOrEmpty()) {
                    awemeId = shareInfo.awemeId!!
                    photomodeIndex = shareInfo.photomodeIndex
                } else {
                    val reshareInfo = AwemeUtils2.getReshareInfo(aweme)
                    val originalVideoId = reshareInfo?.et_info?.original_content_video_id
                    // -1 stands for "no id", so a missing reshare info or a missing id falls into
                    // the <= 0 check below. A stored id of 0 or less also hides the row.
                    val fallbackId = if (reshareInfo != null && originalVideoId != null) originalVideoId else -1L
                    if (fallbackId <= 0) {
                        ViewVisibility3.hide(contentView)
                        return
                    }
                    awemeId = fallbackId.toString()
                    photomodeIndex = shareInfo?.photomodeIndex ?: 0
                }

                // In this layout only the icon and the subtitle are visible. The subtitle gets a
                // fixed string resource.
                iconView?.let { ViewVisibility3.show(it) }
                titleView?.let { ViewVisibility3.hide(it) }
                avatarView?.let { ViewVisibility3.hide(it) }
                subtitleView?.setText(ctx.getString(2131848213))

                ViewVisibility3.show(contentView)
                // The listener gets the awemeId and photomodeIndex chosen above, not the reshared
                // item's own id.
                ViewUtils.setClickListener(
                    ReshareClickListener(this, aweme, awemeId, photomodeIndex),
                    contentView,
                )

                // Any non-null authorId from the share info wins, even an empty one. Otherwise the
                // original creator id is used only when positive, else null, which the event
                // records as "".
                val creatorId = shareInfo?.authorId
                    ?: AwemeUtils2.getOriginalCreatorId(aweme).takeIf { it > 0 }?.toString()
                // The chosen awemeId is reported as original_group_id.
                sendReshareEvent(aweme, "show", "own_post", creatorId, awemeId)
            }

            // Entered either when the item is flagged as a mention reshare or when a mention
            // object can be read from it.
            AwemeUtils2.isMentionReshare(aweme) || ShareInfoHelper.getMention(aweme) != null -> {
                val ctx = context ?: run {
                    ViewVisibility3.hide(contentView)
                    return
                }
                val mention = ShareInfoHelper.getMention(aweme)
                // A mention with no nickname has nothing to show, so the row is hidden.
                if (mention == null || mention.nickname.isNullOrEmpty()) {
                    ViewVisibility3.hide(contentView)
                    return
                }

                iconView?.let { ViewVisibility3.hide(it) }

                // Split the template around the avatar placeholder and put the nickname into both halves
                val template = ctx.getString(2131848212)
                val nickname = mention.nickname ?: ""
                // The template may use positional (%1$s/%2$s) or named ({s_avatar}/{s_name})
                // placeholders, tested in that order.
                val avatarToken = when {
                    template.contains("%1\$s", false) -> "%1\$s"
                    template.contains("{s_avatar}", false) -> "{s_avatar}"
                    else -> null
                }
                val nameToken = when {
                    template.contains("%2\$s", false) -> "%2\$s"
                    template.contains("{s_name}", false) -> "{s_name}"
                    else -> null
                }
                // Example: template "A %1$s B %2$s" and nickname "Ann" splits once on "%1$s" into
                // "A " and " B %2$s", giving title "A " and subtitle " B Ann", with the avatar
                // shown between them. If either token is missing, the title gets the raw template
                // and the subtitle gets the nickname alone.
                val headlineText = if (avatarToken != null && nameToken != null) {
                    val parts = template.split(avatarToken, limit = 2)
                    val before = (ListProtector.get(parts, 0) as String).replace(nameToken, nickname, false)
                    // A missing second part is treated as "".
                    val after = ((ListUtils3.getOrNull(1, parts) as String?) ?: "").replace(nameToken, nickname, false)
                    Pair(before, after)
                } else {
                    Pair(template, nickname)
                }

                titleView?.setText(headlineText.first)
                titleView?.let { ViewVisibility3.show(it) }

                // The avatar is shown only after a load is set up from a non-empty URL list. Any
                // throwable while building or submitting the request hides just the avatar and
                // leaves the row visible.
                avatarView?.let { avatar ->
                    val urlList = mention.avatarUrl?.urlList
                    if (!urlList.isNullOrEmpty()) {
                        try {
                            val request = ImageLoader.load(ImageUrlList(urlList))
                            request.into(avatar)
                            ViewUtils.submit(request)
                            ViewVisibility3.show(avatar)
                        } catch (e: Throwable) {
                            ViewVisibility3.hide(avatar)
                        }
                    } else {
                        ViewVisibility3.hide(avatar)
                    }
                }

                subtitleView?.setText(headlineText.second)
                ViewVisibility3.show(contentView)
                ViewUtils.setClickListener(
                    MentionClickListener(this, aweme, mention, 15),
                    contentView,
                )

                // An empty userId counts as absent. The fallback is the original creator id when
                // it is positive, else null.
                val mentionUserId = mention.userId.takeIf { !it.isNullOrEmpty() }
                    ?: AwemeUtils2.getOriginalCreatorId(aweme).takeIf { it > 0 }?.toString()
                // Mention events carry no story id, so original_group_id is logged as "".
                sendReshareEvent(aweme, "show", "mention", mentionUserId, null)
            }

            else -> ViewVisibility3.hide(contentView)
        }
    }

    /**
     * The view fields stay null until this runs. An onBind before it still hides or shows
     * contentView, but the child-view updates are skipped.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        iconView = view.findViewById(R.id.xeo)
        titleView = view.findViewById(R.id.xep)
        avatarView = view.findViewById(R.id.xel)
        subtitleView = view.findViewById(R.id.xen)
    }

    companion object {
        @JvmStatic
        fun sendReshareEvent(
            item: Aweme,
            eventAction: String,
            reshareType: String,
            creatorId: String?,
            storyUid: String?,
        ) {
            // A null creatorId or storyUid is sent as an empty string, so every key is always
            // present. StoryNoteFormatter adds its own params to the same builder before values is
            // read.
            EventTracker2.logEvent(
                "s2s_reshare_subtitle",
                ParamBuilder().apply {
                    putEncoded("action_type", eventAction)
                    putEncoded("reshare_type", reshareType)
                    putEncoded("creator_id", creatorId.orEmpty())
                    putEncoded("original_group_id", storyUid.orEmpty())
                    putEncoded("author_id", getAuthorUid(item))
                    putEncoded("group_id", item.aid)
                    putEncoded("story_collection_id", AwemeUtils.getStoryCollectionId(item))
                    StoryNoteFormatter.appendEventParams(item, this)
                }.values
            )
        }
    }
}
