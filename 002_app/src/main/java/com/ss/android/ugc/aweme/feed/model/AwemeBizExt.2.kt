/*
 * Exposes extra per-item data as read-only extension properties on Aweme, each delegated with
 * Kotlin's by keyword to a separately defined delegate object. Extension properties cannot add
 * fields to a class, so none of these values lives in Aweme itself. Every read calls the
 * delegate's getValue with the Aweme instance as receiver, and whatever state that delegate keeps
 * is what callers see. Every property here is a val, so this code only reads values; setting them
 * has to go through the delegates.
 */
package com.ss.android.ugc.aweme.feed.model

import app.ui.DramaBlockHierarchy
import app.ui.MediaSafetyModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.InteractionBubbles
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.feed.model.explore.ExploreClientExtra
import com.ss.android.ugc.aweme.feed.model.im.IMMediaModel
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.publish.PublishPreviewInfo
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct
import java.lang.ref.WeakReference

/**
 * Internal properties such as this one are visible only inside this module, while those without a
 * modifier can be read from any module.
 */
internal val Aweme.exploreClientExtra: ExploreClientExtra? by exploreClientExtraDelegate
internal val Aweme.foldedHashTagDesc: CharSequence? by foldedHashTagDescDelegate
internal val Aweme.descWithHashTagTruncation: String? by descWithHashTagTruncationDelegate
internal val Aweme.photoModeTitleLine: CharSequence? by photoModeTitleLineDelegate
internal val Aweme.photoContentType: String? by photoContentTypeDelegate
internal val Aweme.photoDescTextComponents: Any? by photoDescTextComponentsDelegate
/**
 * The ellipsized text is held through a WeakReference, so the garbage collector may clear it once
 * nothing else references it; callers must treat both a null reference and a null get() result as
 * absent text.
 */
internal val Aweme.ellipsizeDesc: WeakReference<CharSequence>? by ellipsizeDescDelegate
/**
 * Same weak holding as the ellipsized description above, so a value read earlier may be gone on a
 * later read.
 */
internal val Aweme.processedDesc: WeakReference<CharSequence>? by processedDescDelegate
internal val Aweme.foldedTextExtra: List<TextExtraStruct>? by foldedTextExtraDelegate
internal val Aweme.serverBaseFcpConfig: ServerBaseFcpConfig? by serverBaseFcpConfigDelegate
internal val Aweme.fcpStoreSource: DramaBlockHierarchy? by fcpStoreSourceDelegate
internal val Aweme.cacheAvUploadMiscInfoStruct: AVUploadMiscInfoStruct? by cacheAvUploadMiscInfoStructDelegate
/**
 * These IM properties are public, unlike the internal group above, so code outside this module can
 * read them.
 */
val Aweme.imItemId: String? by imItemIdDelegate
val Aweme.imMsgId: String? by imMsgIdDelegate
val Aweme.imMediaModel: IMMediaModel? by imMediaModelDelegate
/**
 * The value is exposed through the read-only Map interface, so callers get no put or remove
 * through this type.
 */
internal val Aweme.customPayloads: Map<String, Any>? by customPayloadsDelegate
internal val Aweme.recoverReason: String? by recoverReasonDelegate
internal val Aweme.gCacheVideoPath: String? by gCacheVideoPathDelegate
/**
 * Non-null Int, so a read always yields a number and callers have no null case to test for an
 * unset count.
 */
internal val Aweme.offlineUnwatchedCount: Int by offlineUnwatchedCountDelegate
val Aweme.fromRawChallenge: Challenge? by fromRawChallengeDelegate
val Aweme.scenario: Int by scenarioDelegate
val Aweme.lawCriticalCountry: Boolean by lawCriticalCountryDelegate
val Aweme.ignoreCheckPositionOfPostCard: Boolean by ignoreCheckPositionOfPostCardDelegate
val Aweme.hotSpot: String? by hotSpotDelegate
val Aweme.marketDropRule: String? by marketDropRuleDelegate
val Aweme.contentDiffType: String? by contentDiffTypeDelegate
val Aweme.anchorLiveDataBindSuccess: Boolean by anchorLiveDataBindSuccessDelegate
val Aweme.attachedVibeFeedId: String? by attachedVibeFeedIdDelegate
val Aweme.refreshTimeForSharedFeed: String? by refreshTimeForSharedFeedDelegate
/**
 * Typed Int rather than Boolean, unlike hasFriendsTag below, so callers compare numbers instead of
 * testing a flag.
 */
val Aweme.hasAd: Int by hasAdDelegate
val Aweme.adDescMaxLines: Int by adDescMaxLinesDelegate
val Aweme.adDescHandle: Boolean by adDescHandleDelegate
val Aweme.hasFriendsTag: Boolean by hasFriendsTagDelegate
val Aweme.scheduleId: String? by scheduleIdDelegate
val Aweme.referralFakeAwemeType: Int by referralFakeAwemeTypeDelegate
val Aweme.liveMgCoverShowStyle: Int by liveMgCoverShowStyleDelegate
val Aweme.repostFromGroupId: String? by repostFromGroupIdDelegate
val Aweme.repostFromUserId: String? by repostFromUserIdDelegate
/**
 * Primitive Long values like this one and the two live-card times below cannot be null, so a read
 * always returns a number.
 */
val Aweme.filterDuplicateTime: Long by filterDuplicateTimeDelegate
val Aweme.liveCardShowTime: Long by liveCardShowTimeDelegate
val Aweme.liveCardLeaveTime: Long by liveCardLeaveTimeDelegate
val Aweme.labelOriginAuthorText: String? by labelOriginAuthorTextDelegate
val Aweme.originalPos: Int by originalPosDelegate
val Aweme.feedCount: Long by feedCountDelegate
val Aweme.pullType: Int by pullTypeDelegate
val Aweme.activityId: String? by activityIdDelegate
val Aweme.newSourceType: String? by newSourceTypeDelegate
val Aweme.newSourceId: String? by newSourceIdDelegate
/**
 * Nullable list of floats, so callers must handle both null and an empty list.
 */
val Aweme.relevantTime: List<Float>? by relevantTimeDelegate
val Aweme.anchorWikiOfflineText: String? by anchorWikiOfflineTextDelegate
val Aweme.searchDocOriginLanguage: String? by searchDocOriginLanguageDelegate
val Aweme.searchDocTranslate: String? by searchDocTranslateDelegate
val Aweme.newRelationLabel: List<RelationLabelNew>? by newRelationLabelDelegate
val Aweme.rank: Int by rankDelegate
val Aweme.awemePosition: Int by awemePositionDelegate
val Aweme.cacheSourceType: Int by cacheSourceTypeDelegate
val Aweme.friendsMusicTitleStyle: Int by friendsMusicTitleStyleDelegate
val Aweme.feedSource: Int by feedSourceDelegate
val Aweme.dmSenderUid: String? by dmSenderUidDelegate
val Aweme.nuTriggerScene: String? by nuTriggerSceneDelegate
internal val Aweme.replaceRecTagByRepost: Boolean by replaceRecTagByRepostDelegate
val Aweme.disableMusicDspFreqCtrl: Boolean by disableMusicDspFreqCtrlDelegate
val Aweme.hasCreationIntention: Boolean by hasCreationIntentionDelegate
val Aweme.challengeId: String? by challengeIdDelegate
val Aweme.fakeAid: String? by fakeAidDelegate
val Aweme.clientAcceptanceTime: Long by clientAcceptanceTimeDelegate
val Aweme.positionInRequest: Int by positionInRequestDelegate
internal val Aweme.sessionRequestPosition: Int by sessionRequestPositionDelegate
val Aweme.mediaSafetyModel: MediaSafetyModel? by mediaSafetyModelDelegate
val Aweme.repostUser: User? by repostUserDelegate
internal val Aweme.previewData: PublishPreviewInfo? by previewDataDelegate
val Aweme.icon: UrlModel? by iconDelegate
val Aweme.behindTheSongVideoType: Int by behindTheSongVideoTypeDelegate
val Aweme.sessionPosition: Int by sessionPositionDelegate
val Aweme.livePreviewLongPressDisabled: Boolean by livePreviewLongPressDisabledDelegate
/**
 * Array<Int> holds boxed Integer values, not an IntArray, and Kotlin arrays are mutable, so
 * writing into the returned array changes it for every holder of the same instance.
 */
val Aweme.livePreviewSize: Array<Int>? by livePreviewSizeDelegate
val Aweme.rid: String? by ridDelegate
/**
 * Declared Int?, unlike rank above, so a missing search tab rank is expressed as null rather than
 * as a number.
 */
val Aweme.searchTabRank: Int? by searchTabRankDelegate
val Aweme.searchTabName: String? by searchTabNameDelegate
val Aweme.searchFeedType: String? by searchFeedTypeDelegate
val Aweme.mixFlowParam: MixFlowParam? by mixFlowParamDelegate
val Aweme.hasDisplayLiveNoticeButton: Boolean by hasDisplayLiveNoticeButtonDelegate
val Aweme.captionReturnCount: Int by captionReturnCountDelegate
val Aweme.captionLength: Int by captionLengthDelegate
internal val Aweme.anchorCustomData: AnchorCustomData? by anchorCustomDataDelegate
internal val Aweme.cachedLiveRoomStruct: LiveRoomStruct? by cachedLiveRoomStructDelegate
internal val Aweme.interactionBubbles: InteractionBubbles? by interactionBubblesDelegate
/**
 * Being a val only stops the property from being reassigned; the HashMap type still exposes put
 * and remove to any caller that reads it.
 */
val Aweme.searchExtraParams: HashMap<String, String>? by searchExtraParamsDelegate
/**
 * Nullable Boolean gives three states, true, false and null, so a plain if on it does not compile
 * without a null check.
 */
val Aweme.searchAiTranslationDocFlag: Boolean? by searchAiTranslationDocFlagDelegate
/**
 * Read-only Map view of string keys to string values; null and empty are separate cases for
 * callers.
 */
val Aweme.identifier: Map<String, String>? by identifierDelegate
val Aweme.searchLynxLogParams: Map<String, String>? by searchLynxLogParamsDelegate
val Aweme.realtimeFollowStatus: Int by realtimeFollowStatusDelegate
val Aweme.consumeFollowGuide: Boolean by consumeFollowGuideDelegate
val Aweme.hasServerPoiAnchor: Boolean by hasServerPoiAnchorDelegate
