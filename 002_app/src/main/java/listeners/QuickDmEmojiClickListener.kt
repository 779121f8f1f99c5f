/*
 * Sends a quick emoji DM when an emoji on one of two detail-page bottom bars is tapped. Each
 * constructor stores one kind of assem, and `$keyfieldIndex` picks the branch that casts it back,
 * so the two must match. Index 0 records the emoji, sends a quick DM with story metadata through a
 * share service, logs the click and reports quick-reply analytics through an IM service. It then
 * plays the send animation and gives click feedback. Index 1 records, sends with fixed entrance
 * values, animates and reports. Both branches read `assem.aweme` at click time and do nothing when
 * it is null.
 */
package listeners

import android.view.View
import app.ui.AwemeUtils
import app.ui.ChatEntranceType
import app.ui.ClickEvent10
import app.ui.EmojiCache
import app.ui.EmojiTextFormatter
import app.ui.ExperimentManager
import app.ui.ForwardLimitCalculator
import app.ui.FragmentUtils3
import app.ui.MapUtils2
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.BottomFriendsV3DetailStoryDMAssem
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.service.IIMService
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import kotlin.jvm.internal.AwS217S0300000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

class QuickDmEmojiClickListener : View.OnClickListener {
    /**
     * Typed as `Any?` so either assem kind fits; `onClick` casts it back.
     */
    var assem: Any? = null
    var enterFrom: String? = null
    val `$keyfieldIndex`: Int

    constructor(assem: BottomFriendsV3DetailStoryDMAssem, enterFrom: String?, ignored: Int, `$keyfieldIndex`: Int) {
        this.assem = assem
        this.enterFrom = enterFrom
        this.`$keyfieldIndex` = `$keyfieldIndex`
    }

    constructor(assem: FriendsDetailBottomBarQuickDMAssem, enterFrom: String?, `$keyfieldIndex`: Int) {
        this.assem = assem
        this.enterFrom = enterFrom
        this.`$keyfieldIndex` = `$keyfieldIndex`
    }

    /**
     * `it` may be null and is passed unchanged to the animation and feedback calls.
     */
    override fun onClick(it: View?) {
        when (`$keyfieldIndex`) {
            0 -> {
                val assem = assem as BottomFriendsV3DetailStoryDMAssem
                // A local copy: the raw value goes to the emoji cache, and it is replaced by the
                // formatted text only when an author is present.
                var enterFrom = enterFrom
                val aweme = assem.aweme
                if (aweme != null) {
                    EmojiCache.getInstance().recordEmoji(enterFrom)
                    // If the author is missing, the send and its logging are skipped, but
                    // analytics, animation and feedback still run with the unformatted text.
                    val aweme2: Aweme? = assem.aweme
                    val author = aweme2?.author
                    if (aweme2 != null && author != null) {
                        // Uses `enter_position` from the comment params, else `feed`.
                        val enterPosition = assem.commentParams?.extra?.get("enter_position") ?: "feed"
                        enterFrom = EmojiTextFormatter.format(enterFrom, assem.isEmojiEnabled())
                        // In lazy mode the service comes from the delegate, otherwise it is resolved once and cached on the assem
                        val publicAbility: ForwardLimitCalculator? = if (assem.lazyMode < 0) {
                            assem.shareServiceLazy.value as ForwardLimitCalculator?
                        } else {
                            assem.shareServiceCache
                                ?: (IMSharePanelApi.getApi()?.shareService).also { assem.shareServiceCache = it }
                        }
                        // A fresh insertion-ordered map is built for each click.
                        publicAbility?.sendQuickDm(enterFrom, author, aweme2, assem.eventType, ChatEntranceType.TYPE_STORY_QUICK_ENTRANCE, enterPosition, null, null, false, LinkedHashMap<String, String>().apply {
                            put("dm_reply_type", "emoji")
                            put("story_type", if (AwemeUtils.isStory(aweme2)) "story" else "post")
                            put("use_story_gid", aweme2.aid)
                            put("friends_tab_version", "v3.0")
                            put("is_detail_page", "1")

                            // A collection id is added only for stories whose id is non-empty.
                            if (AwemeUtils.isStory(aweme2)) {
                                val collectionId = AwemeUtils.getStoryCollectionId(aweme2)
                                if (collectionId.isNotEmpty()) {
                                    put("from_story_collection_id", collectionId)
                                }
                            }
                        }, AwS217S0300000_26_I1(aweme2, author, assem, 27))
                        assem.logEvent("click_story_dm_input_box", "click_exposed_emoji")
                        assem.reportClick(ClickEvent10.CLICK_OUTER_EMOJI)
                    }
                    // The IM service is resolved the same lazy-or-cached way as the share service.
                    val iMService: IIMService? = if (assem.lazyMode < 0) {
                        assem.imServiceLazy.value as IIMService?
                    } else {
                        assem.imServiceCache ?: IIMService.getService().also { assem.imServiceCache = it }
                    }
                    val quickReplyAnalytics = iMService?.quickReplyAnalytics
                    if (quickReplyAnalytics != null) {
                        val eventType = assem.eventType
                        // Defaults of an empty uid and follow status 0 apply when the author is
                        // missing.
                        val uid = aweme.author?.uid ?: ""
                        val wtfState = aweme.author?.followStatus ?: 0
                        quickReplyAnalytics.reportResult(wtfState, eventType, "emoji", uid)
                    }
                    // Passes the hash of the fragment found for the assem, or null when none is
                    // found.
                    IMProxy.getProxy().quickDmService.onQuickReplyEmojiSendAnimations(it, enterFrom, FragmentUtils3.findFragment(assem)?.hashCode(), AwS529S0100000_26_I1(aweme, 1595))
                    ExperimentManager.instance.clickFeedback().perform(it, null, null)
                }
            }
            1 -> {
                val assem = assem as FriendsDetailBottomBarQuickDMAssem
                val enterFrom = enterFrom
                val aweme = assem.aweme
                if (aweme != null) {
                    // Unlike index 0, a missing author returns before the emoji is recorded.
                    val author = aweme.author ?: return
                    EmojiCache.getInstance().recordEmoji(enterFrom)
                    // Here `enterFrom` is sent unformatted, with a fixed event type and position.
                    IMSharePanelApi.getApi()?.shareService?.sendQuickMessage(enterFrom, author, aweme, "homepage_friends", ChatEntranceType.TYPE_MUF_QUICK_ENTRANCE, "feed", null, null, true, MapUtils2.linkedMapOfPairs("dm_reply_type" to "emoji", "story_type" to (if (AwemeUtils.isStory(aweme)) "story" else "post"), "use_story_gid" to aweme.aid, "enter_method" to "friend_tab_exposed_emoji", "friends_tab_version" to "v3.0", "is_detail_page" to "1", "is_collapse_reposts" to "0"), AwS391S0200000_26_I1(assem, author, 148))
                    // No fragment hash is passed on this path.
                    IMProxy.getProxy().quickDmService.onQuickReplyEmojiSendAnimations(it, enterFrom, null, AwS529S0100000_26_I1(aweme, 1593))
                    assem.reportClick(ClickEvent10.CLICK_OUTER_EMOJI)
                }
            }
        }
    }
}
