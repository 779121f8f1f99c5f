/*
 * A single click listener that picks one of thirteen handlers by an integer type code and runs it
 * on two untyped slots, first and second, which the caller fills with the objects that handler
 * casts to. Types 0 and 1 handle a notification header and a share panel item, 2 and 3 send
 * question events, 4 to 7 handle follow and not-interested clicks on a feed relation button, and 8
 * to 12 handle chat list entries. The slots are mutable and hold no state of their own between
 * clicks. A mismatched pairing of type and slot objects only shows up at click time, as a failed
 * cast.
 */
package Y

import X.AccountService2
import X.AdEvent3
import X.AdEventType
import X.AdEventTypes
import X.AdLogger
import X.AdLoggerImpl
import X.ActiveStatus
import X.AwemeAdUtils
import X.AwemeMessageExtractor
import X.AwemeStyleHelper
import X.BannerHintsPresenter
import X.CapsuleListener
import X.CardType
import X.ChatEntryType
import X.ChatItem3
import X.ChatItemViewHolder
import X.ChatListRichItem
import X.ChatListRichViewHolder
import X.ChatPageNameUtil
import X.ChatRuntime
import X.ClickDebouncer
import X.ClickLogCoroutine
import X.ContextUtils
import X.ConversationExtra
import X.CoroutineLauncher
import X.CoroutineScopeFactory
import X.Dispatchers2
import X.FeatureGate
import X.FeedActionLogger
import X.FeedRelationHelper
import X.FollowLogCoroutine
import X.GroupStoryBusinessMarker
import X.MapUtils2
import X.NotificationChunkController
import X.NotificationChunkItem
import X.OpenMode
import X.PreferenceCache
import X.PrivateMessageHelper
import X.PrivateMessageItem
import X.ProgressPresenter
import X.QuestionCardView
import X.QuestionEvent
import X.SingleChatSessionVOWrapper
import X.StoryBusinessMarker
import X.StringBuilderUtils
import X.UserCardGate
import X.VideoEvent

import android.os.Build
import android.os.SystemClock
import android.view.View

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2
import com.ss.android.ugc.aweme.feed.assem.usercard.VideoUserCardVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature
import com.ss.android.ugc.aweme.notification.module.cell.HeaderCell
import com.ss.android.ugc.aweme.share.silent.ShareSelectorPanelFragment
import com.ss.android.ugc.aweme.share.silent.AigcSlotHelper

import java.util.Collections
import java.util.UUID

import kotlin.jvm.internal.AwS554S0100000_20_I1

class ACListenerS121S0200000_40_I1 : View.OnClickListener {
	/**
	 * Chooses the branch in onClick; a value outside 0 through 12 makes a click do nothing.
	 */
	@JvmField
	val type: Int
	/**
	 * Held as Any? and cast inside each branch, so whatever is stored here must be the class the
	 * branch for type expects.
	 */
	@JvmField
	var first: Any?
	@JvmField
	var second: Any?

	constructor(first: Any?, second: Any?, type: Int) {
		this.type = type
		this.first = first
		this.second = second
	}

	// For type 4 the params are stored first and the assem second.
	constructor(videoRelationBtnAssem: VideoRelationBtnAssem, videoItemParams: VideoItemParams, type: Int) :
		this(if (4 - type != 0) videoRelationBtnAssem else videoItemParams, if (4 - type != 0) videoItemParams else videoRelationBtnAssem, type)

	// For type 6 the params are stored first and the assem second.
	constructor(videoRelationBtnAssemV2: VideoRelationBtnAssemV2, videoItemParams: VideoItemParams, type: Int) :
		this(if (6 - type != 0) videoRelationBtnAssemV2 else videoItemParams, if (6 - type != 0) videoItemParams else videoRelationBtnAssemV2, type)

	/**
	 * Runs the branch for type once per click. Most branches return early, without an error, when
	 * an item, message, activity, aweme or relation state is missing.
	 */
	override fun onClick(view: View) {
		when (type) {
			0 -> {
				// The controller is read twice: once to flush its collapse helper, then again as
				// nullable to walk viewModel, lastChunkInfo and extra for enter_from, which stays
				// null if any link in that chain is null.
				val headerCell = first as HeaderCell
				(headerCell.collapsedKeysDelegate.getValue(headerCell, HeaderCell.properties[0]) as NotificationChunkController).away.collapseHelper().flush()
				val headerCell2 = first as HeaderCell
				val notificationChunkController = headerCell2.collapsedKeysDelegate.getValue(headerCell2, HeaderCell.properties[0]) as NotificationChunkController?
				var enterFrom: String? = null
				if (notificationChunkController != null) {
					val viewModel = notificationChunkController.viewModel
					if (viewModel != null) {
						val lastChunkInfo = viewModel.lastChunkInfo
						if (lastChunkInfo != null) {
							val extra = lastChunkInfo.extra
							if (extra != null) {
								enterFrom = extra.get("enter_from")
							}
						}
					}
				}
				// Adds the click time from elapsedRealtime, enter_from and a fixed previous_page
				// of shop_message to the group key URI, then routes from the header cell's
				// context.
				val url = UriProtector.parse((second as NotificationChunkItem).groupKey).buildUpon()
					.appendQueryParameter("start_click_time", SystemClock.elapsedRealtime().toString())
					.appendQueryParameter("enter_from", enterFrom).appendQueryParameter("previous_page", "shop_message").build()
					.toString()
				SmartRouter.buildRoute((first as HeaderCell).itemView.context, url).open()
			}
			1 -> {
				// The check is forwarded only when the fragment has a checkable view; otherwise
				// the click is ignored.
				val shareSelectorPanelFragment = first as ShareSelectorPanelFragment
				val checkableView = shareSelectorPanelFragment.checkableView
				if (checkableView != null) {
					shareSelectorPanelFragment.onItemChecked(second as AigcSlotHelper, checkableView)
				}
			}
			10 -> {
				// The item, its last message and the extracted aweme are read before the debounce
				// check, so an item that is not a ChatItem3 or has no last message ends the click
				// first.
				val chatItem = (first as ChatItemViewHolder).item as? ChatItem3 ?: return
				val lastMsg = chatItem.lastMsg ?: return
				val aweme = AwemeMessageExtractor.extractAweme(lastMsg, null)
				if (ClickDebouncer.isFastClick(view)) {
					return
				}
				// A holder whose bound position is -1 drops the click.
				if ((first as ChatItemViewHolder).boundPosition == -1) {
					return
				}
				// The anchor view in second must resolve to an activity; without one the feed is
				// not opened.
				if (ContextUtils.findActivity((second as View).context) == null) {
					return
				}
				val anchorView = second as View
				val feature = AwemeOpenFeature.get()
				if (feature != null) {
					val context = anchorView.context
					val openMode = OpenMode.SOCIAL_BLINK_INBOX_ENTRANCE
					val msgType = lastMsg.msgType
					val singletonList = Collections.singletonList(lastMsg)
					val aid = aweme.aid
					// Each open gets a new random session id, so no two clicks share one; for
					// example sessionType 2 sets chatType 1 on it.
					val sessionInfo = SessionInfo(UUID.randomUUID().toString())
					val sessionType = chatItem.sessionType
					// Session type 2 maps to chat type 1, session type 3 to chat type 3, anything else to 0.
					val chatType = when (sessionType) {
						2 -> 1
						3 -> 3
						else -> 0
					}
					sessionInfo.chatType = chatType
					// Opens the aweme from the last message as a one-message feed. Only
					// single-chat items pass a peer uid; every other item passes an empty string.
					feature.openFeed(context, openMode, aweme, msgType, singletonList, aid, lastMsg, sessionInfo, null, false, "photoswap", view, if (chatItem is SingleChatSessionVOWrapper) chatItem.uid else "", ChatItemViewHolder.enterMethod(chatItem), null, ChatEntryType.CHAT)
				}
			}
			11 -> {
				// Same flow as type 10 but for rich list items: the last message and session type
				// come from the ConversationExtra, and a peer uid is passed only for a
				// PrivateMessageItem.
				val chatListRichItem: ChatListRichItem = (first as ChatListRichViewHolder).item ?: return
				val lastMsg = (chatListRichItem.extra as ConversationExtra).lastMsg ?: return
				val aweme = AwemeMessageExtractor.extractAweme(lastMsg, null)
				if (ClickDebouncer.isFastClick(view)) {
					return
				}
				if ((first as ChatListRichViewHolder).boundPosition == -1) {
					return
				}
				if (ContextUtils.findActivity((second as View).context) == null) {
					return
				}
				val anchorView = second as View
				val feature = AwemeOpenFeature.get()
				if (feature != null) {
					val context = anchorView.context
					val openMode = OpenMode.SOCIAL_BLINK_INBOX_ENTRANCE
					val msgType = lastMsg.msgType
					val singletonList = Collections.singletonList(lastMsg)
					val aid = aweme.aid
					val sessionInfo = SessionInfo(UUID.randomUUID().toString())
					val sessionType = chatListRichItem.extra.sessionType
					val chatType = when (sessionType) {
						2 -> 1
						3 -> 3
						else -> 0
					}
					sessionInfo.chatType = chatType
					feature.openFeed(context, openMode, aweme, msgType, singletonList, aid, lastMsg, sessionInfo, null, false, "photoswap", view, if (chatListRichItem is PrivateMessageItem) PrivateMessageHelper.peerUid(chatListRichItem) else "", ChatListRichViewHolder.enterMethod(chatListRichItem), null, ChatEntryType.CHAT)
				}
			}
			12 -> {
				// When the avatar's active story business is neither kind of story marker, the
				// holder's regular click listener handles the click. Otherwise the story callback
				// gets the session item, and a null session item skips it.
				val business = (first as AvatarComponentView).currentActiveBusiness.get(ActiveStatus.STORY)
				if (business !is StoryBusinessMarker && business !is GroupStoryBusinessMarker) {
					((second as SessionListGroupChatWithStoryVH).clickListenerLazy.value as View.OnClickListener).onClick(view)
					return
				}
				val sessionListGroupChatWithStoryVH = second as SessionListGroupChatWithStoryVH
				val sessionItem = sessionListGroupChatWithStoryVH.sessionItem ?: return
				sessionListGroupChatWithStoryVH.storyClickCallback.invoke(sessionItem)
			}
			2 -> {
				if (ClickDebouncer.isFastClick(view)) {
					return
				}
				// Does nothing when the progress presenter has no agent presenter.
				val agentPresenter = (first as ProgressPresenter).agentPresenter
				if (agentPresenter != null) {
					val bannerHintsPresenter = second as BannerHintsPresenter
					// The duration is the milliseconds since the hint was last updated, so a hint
					// updated 1500 ms before the click sends "1500". The hint key fills both the
					// question and the content.
					agentPresenter.onEvent(QuestionEvent(bannerHintsPresenter.hintKey, MapUtils2.mapOf(
						Pair(AdEvent3.KEY_DURATION, (System.currentTimeMillis() - bannerHintsPresenter.lastUpdateTime).toString()),
						Pair(AdEvent3.KEY_QUESTION, bannerHintsPresenter.hintKey),
						Pair(AdEvent3.KEY_CONTENT, bannerHintsPresenter.hintKey),
						Pair(AdEvent3.KEY_LOCATION, "bar"))))
				}
			}
			3 -> {
				// Debounces on the question card itself rather than on the clicked view.
				if (ClickDebouncer.isFastClick(first as QuestionCardView)) {
					return
				}
				// With no capsule listener the click is ignored after the debounce.
				val capsuleListener = second as CapsuleListener?
				if (capsuleListener != null) {
					capsuleListener.onEvent(QuestionEvent((first as QuestionCardView).questionContent, (first as QuestionCardView).basicClickParams))
				}
			}
			4 -> {
				// An intercepted aweme goes to FeedRelationHelper and none of the follow handling
				// below runs.
				if (FeedRelationHelper.shouldIntercept((first as VideoItemParams).aweme)) {
					FeedRelationHelper.handleIntercept(view, (first as VideoItemParams).aweme, false)
					return
				}
				val videoRelationBtnAssem = second as VideoRelationBtnAssem
				val videoItemParams = first as VideoItemParams
				val aweme = videoRelationBtnAssem.aweme
				// Nothing happens unless the assem has both an aweme and a relation state.
				if (aweme != null && videoRelationBtnAssem.relationState != null) {
					val cardStyle = if (PreferenceCache.isExpandCard(aweme)) "expand_card" else "small_card"
					// API level 29 and higher use the predefined haptic; older devices get an
					// explicit vibrate call.
					if (Build.VERSION.SDK_INT >= 29) {
						videoRelationBtnAssem.hapticHelper().performPredefined()
					} else {
						videoRelationBtnAssem.hapticHelper().vibrate(85, 61)
					}
					val dataCenter = videoItemParams.dataCenter
					if (dataCenter != null) {
						// Dispatched on the params' data center under feed_internal_event, tagged
						// with source feed and the card style chosen above.
						val videoEvent = VideoEvent(12, videoRelationBtnAssem.aweme)
						videoEvent.source = "feed"
						videoEvent.cardStyle = cardStyle
						dataCenter.dispatch(videoEvent, "feed_internal_event")
					}
					val aweme2 = videoRelationBtnAssem.aweme
					if (aweme2 != null) {
						val awemeRawAd = aweme2.awemeRawAd
						// Ad logging runs only for an aweme with raw ad data shown on an AD card.
						if (awemeRawAd != null && videoRelationBtnAssem.currentCardData().cardType == CardType.AD.value) {
							val adLogger: AdLogger
							// A negative ad index uses the assem's lazily built default logger;
							// otherwise the logger kept on the assem is used.
							if (videoRelationBtnAssem.adIndex < 0) {
								adLogger = videoRelationBtnAssem.defaultAdLogger.value as AdLogger
							} else {
								val cachedLogger = videoRelationBtnAssem.adLogger
								if (cachedLogger != null) {
									adLogger = cachedLogger
								} else {
									// Created lazily and kept on the assem for later clicks.
									val createdLogger = AdLoggerImpl()
									adLogger = createdLogger
									videoRelationBtnAssem.adLogger = createdLogger
								}
							}
							adLogger.logAd(AdEventTypes as AdEventType, awemeRawAd)
						}
					}
					// On social cards with the user card gate enabled, the click also makes a
					// withState call on the user card view model.
					if (videoRelationBtnAssem.currentCardData().cardType == CardType.SOCIAL.value) {
						if (UserCardGate.isEnabled(videoItemParams)) {
							val userCardVm = videoRelationBtnAssem.userCardVmDelegate.getValue(videoRelationBtnAssem, VideoRelationBtnAssem.properties[2]) as VideoUserCardVM
							userCardVm.withState(AwS554S0100000_20_I1(userCardVm, 822))
						}
					}
				}
			}
			5 -> {
				// Not-interested click. The component key is set and the banner dismissed before
				// the relation state check, so both happen even when the rest is skipped.
				val videoRelationBtnAssem2 = first as VideoRelationBtnAssem
				val videoItemParams2 = second as VideoItemParams
				val aweme = videoRelationBtnAssem2.aweme
				// A promoted aweme uses the promote-follow key; a non-promoted or null aweme gets
				// the user suggestion key.
				val componentKey = if (aweme != null && AwemeAdUtils.isPromoted(aweme)) "bottom_button_promote_follow" else "bottom_button_user_suggestion"
				val builder = StringBuilderUtils.obtain().append("[onNotInterestedClick] requestMount=false, aid=")
				val aweme1 = videoRelationBtnAssem2.aweme
				// The pooled builder is released and its text is set as the key. For example, aid
				// 123 on a non-promoted aweme gives "[onNotInterestedClick] requestMount=false,
				// aid=123, componentKey=bottom_button_user_suggestion".
				videoRelationBtnAssem2.setComponentKey(StringBuilderUtils.release(builder.append(aweme1?.aid).append(", componentKey=").append(componentKey)))
				videoRelationBtnAssem2.dismissBanner(false)
				if (videoRelationBtnAssem2.relationState == null) {
					return
				}
				val aweme3 = videoRelationBtnAssem2.aweme ?: return
				val mEventType = videoItemParams2.mEventType
				// A null mEventType logs under homepage_hot.
				val eventType = mEventType ?: "homepage_hot"
				// The aweme is marked not interested before the action log is sent.
				PreferenceCache.setNotInterested(aweme3, true)
				FeedActionLogger(aweme3, eventType).send()
				if (FeatureGate.isEnabled()) {
					// With the feature gate on, the click is also logged by a coroutine launched
					// on a scope built for the background dispatcher.
					CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, ClickLogCoroutine(videoItemParams2, null), 3)
				}
			}
			6 -> {
				// Mirrors type 4 for the V2 assem, with null-checked haptics and card style from
				// AwemeStyleHelper, and an updateFollowState call where type 4 logs ads.
				if (FeedRelationHelper.shouldIntercept((first as VideoItemParams).aweme)) {
					FeedRelationHelper.handleIntercept(view, (first as VideoItemParams).aweme, false)
					return
				}
				val videoRelationBtnAssemV2 = second as VideoRelationBtnAssemV2
				val videoItemParams3 = first as VideoItemParams
				val aweme4 = videoRelationBtnAssemV2.aweme
				if (aweme4 != null && videoRelationBtnAssemV2.relationState != null) {
					val cardStyle = if (AwemeStyleHelper.isExpandCard(aweme4)) "expand_card" else "small_card"
					if (Build.VERSION.SDK_INT >= 29) {
						val hapticHelper = videoRelationBtnAssemV2.hapticHelper()
						if (hapticHelper != null) {
							hapticHelper.performPredefined()
						}
					} else {
						val hapticHelper2 = videoRelationBtnAssemV2.hapticHelper()
						if (hapticHelper2 != null) {
							hapticHelper2.vibrate(85, 61)
						}
					}
					val dataCenter2 = videoItemParams3.dataCenter
					if (dataCenter2 != null) {
						val videoEvent2 = VideoEvent(12, videoRelationBtnAssemV2.aweme)
						videoEvent2.source = "feed"
						videoEvent2.cardStyle = cardStyle
						dataCenter2.dispatch(videoEvent2, "feed_internal_event")
					}
					// Sets the follow state after the event is dispatched and before the social
					// card check.
					videoRelationBtnAssemV2.updateFollowState("follow", true)
					if (videoRelationBtnAssemV2.currentCardData().cardType == CardType.SOCIAL.value) {
						if (UserCardGate.isEnabled(videoItemParams3)) {
							val userCardVm = videoRelationBtnAssemV2.userCardVmDelegate.getValue(videoRelationBtnAssemV2, VideoRelationBtnAssemV2.properties[2]) as VideoUserCardVM
							userCardVm.withState(AwS554S0100000_20_I1(userCardVm, 822))
						}
					}
				}
			}
			7 -> {
				// Like type 5 for the V2 assem, but with no component key, banner dismissal or
				// not-interested flag. Only the action log and the gated follow-log coroutine run.
				val videoRelationBtnAssemV3 = first as VideoRelationBtnAssemV2
				val videoItemParams4 = second as VideoItemParams
				if (videoRelationBtnAssemV3.relationState == null) {
					return
				}
				val aweme5 = videoRelationBtnAssemV3.aweme ?: return
				val mEventType2 = videoItemParams4.mEventType
				val eventType = mEventType2 ?: "homepage_hot"
				FeedActionLogger(aweme5, eventType).send()
				if (FeatureGate.isEnabled()) {
					CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, FollowLogCoroutine(videoItemParams4, null), 3)
				}
			}
			8 -> {
				// Opens the chat directly. The debounce and bound-position checks run before the
				// activity lookup, and a missing activity ends the click.
				val chatItem = (first as ChatItemViewHolder).item as? ChatItem3 ?: return
				if (ClickDebouncer.isFastClick(view)) {
					return
				}
				if ((first as ChatItemViewHolder).boundPosition == -1) {
					return
				}
				val uid = if (chatItem is SingleChatSessionVOWrapper) chatItem.uid else ""
				val enterMethod = ChatItemViewHolder.enterMethod(chatItem)
				val activity = ContextUtils.findActivity((second as View).context) ?: return
				val chatItemViewHolder = first as ChatItemViewHolder
				val sessionType = chatItem.sessionType
				val chatType = when (sessionType) {
					2 -> 1
					3 -> 3
					else -> 0
				}
				val tracker = ChatRuntime.tracker()
				val pageName = ChatPageNameUtil.pageName(chatItem)
				val sessionId = chatItem.sessionId
				// Records entry into the chat, with the holder's bound position and the current
				// user, before routing.
				tracker.logEnterChat(chatType, chatItemViewHolder.boundPosition, AccountService2.currentUserId(), pageName, sessionId, uid)
				val crossAppApi = IMCrossAppFeatureDiffApi.get()
				// When the cross-app API is present it is prepared before the chat opens.
				if (crossAppApi != null) {
					crossAppApi.prepare()
				}
				// Opens the session with the same chat type, uid and page name that were logged,
				// and inbox_camera_icon as the entry source; the remaining arguments are fixed
				// values.
				ChatRuntime.chatRouter().openChat(activity, chatItem.sessionId, chatType, uid, enterMethod, ChatPageNameUtil.pageName(chatItem), null, null, "inbox_camera_icon", null, null, false, null, null, null, null, false, null, null, null, true, true, true, QuoteMode.None, null, null)
			}
			9 -> {
				// Same as type 10 except that the open mode is photo swap and a report goes out
				// before the activity check, so the report is sent even when no activity is found.
				val chatItem = (first as ChatItemViewHolder).item as? ChatItem3 ?: return
				val lastMsg = chatItem.lastMsg ?: return
				val aweme = AwemeMessageExtractor.extractAweme(lastMsg, null)
				if (ClickDebouncer.isFastClick(view)) {
					return
				}
				if ((first as ChatItemViewHolder).boundPosition == -1) {
					return
				}
				ChatRuntime.reporter().report(ChatPageNameUtil.pageName(chatItem), AccountService2.currentUserId())
				if (ContextUtils.findActivity((second as View).context) == null) {
					return
				}
				val anchorView = second as View
				val feature = AwemeOpenFeature.get()
				if (feature != null) {
					val context = anchorView.context
					val openMode = OpenMode.PHOTO_SWAP_INBOX_ENTRANCE
					val msgType = lastMsg.msgType
					val singletonList = Collections.singletonList(lastMsg)
					val aid = aweme.aid
					val sessionInfo = SessionInfo(UUID.randomUUID().toString())
					val sessionType = chatItem.sessionType
					val chatType = when (sessionType) {
						2 -> 1
						3 -> 3
						else -> 0
					}
					sessionInfo.chatType = chatType
					feature.openFeed(context, openMode, aweme, msgType, singletonList, aid, lastMsg, sessionInfo, null, false, "photoswap", view, if (chatItem is SingleChatSessionVOWrapper) chatItem.uid else "", ChatItemViewHolder.enterMethod(chatItem), null, ChatEntryType.CHAT)
				}
			}
		}
	}
}
