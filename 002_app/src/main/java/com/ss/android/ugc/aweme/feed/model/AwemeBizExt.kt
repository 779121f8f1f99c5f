/*
 * Attaches extra per-item fields to Aweme as extension properties, so the class itself needs no
 * new members for them. Each property is backed by one delegate object that reads and writes an
 * entry in one of two tables on the Aweme, the transient table or the normal table, under a fixed
 * string key. A read looks up that key, unwraps the stored fieldData and returns it only if it has
 * the declared type, else the default. A write wraps the value with the clone, equals and toString
 * flags into a new AwemeBizData and puts it under the key. All state lives in each Aweme's tables,
 * and any property may be read before it is ever written.
 */
package com.ss.android.ugc.aweme.feed.model

import com.bytedance.provider.VSource
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.InteractionBubbleCacheState
import com.ss.android.ugc.aweme.comment.model.InteractionBubbles
import com.ss.android.ugc.aweme.commerce.model.ShopAdStruct
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.feed.model.explore.ExploreClientExtra
import com.ss.android.ugc.aweme.feed.model.im.IMMediaModel
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.publish.PublishPreviewInfo
import com.ss.android.ugc.aweme.im.service.model.MediaSafetyModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct

import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Aweme 业务字段委托
 *
 * 用于简化 Aweme 扩展字段（Transient 和普通字段）的定义。
 */

var Aweme.totalProductAnchors: Int by BizFieldDelegate(true, "totalProductAnchors", 0)

/**
 * joinClone = true is stored with every write of this value, so each AwemeBizData in the transient
 * table carries that flag alongside the description extra.
 */
var Aweme.exploreClientExtra: ExploreClientExtra? by BizFieldDelegate<ExploreClientExtra?>(true, "exploreClientExtra", null, joinClone = true)

var Aweme.foldedHashTagDesc: CharSequence? by BizFieldDelegate<CharSequence?>(true, "foldedHashTagDesc", null, joinClone = true)

var Aweme.descWithHashTagTruncation: String? by BizFieldDelegate<String?>(true, "descWithHashTagTruncation", null)

var Aweme.photoModeTitleLine: CharSequence? by BizFieldDelegate<CharSequence?>(true, "photoModeTitleLine", null)

var Aweme.photoContentType: String? by BizFieldDelegate<String?>(true, "photoContentType", null)

var Aweme.photoDescTextComponents: Any? by BizFieldDelegate<Any?>(true, "photoDescTextComponents", null)

/**
 * The stored value is a WeakReference, so its referent can be collected while the entry stays in
 * the table. A caller can get a non-null reference whose get() returns null and must handle both
 * levels of absence.
 */
var Aweme.ellipsizeDesc: WeakReference<*>? by BizFieldDelegate<WeakReference<*>?>(true, "ellipsizeDesc", null)

var Aweme.processedDesc: WeakReference<*>? by BizFieldDelegate<WeakReference<*>?>(true, "processedDesc", null)

var Aweme.foldedTextExtra: List<*>? by BizFieldDelegate<List<*>?>(true, "foldedTextExtra", null, joinClone = true)

var Aweme.serverBaseFcpConfig: ServerBaseFcpConfig? by BizFieldDelegate<ServerBaseFcpConfig?>(true, "serverBaseFcpConfig", null)

var Aweme.fcpStoreSource: VSource? by BizFieldDelegate<VSource?>(true, "fcpStoreSource", null)

var Aweme.slotStrategySnapshot: Any? by BizFieldDelegate<Any?>(true, "slotStrategySnapshot", null)

var Aweme.cacheAvUploadMiscInfoStruct: AVUploadMiscInfoStruct? by BizFieldDelegate<AVUploadMiscInfoStruct?>(true, "cacheAvUploadMiscInfoStruct", null)

var Aweme.imItemId: String? by BizFieldDelegate<String?>(true, "imItemId", null)

var Aweme.imMsgId: String? by BizFieldDelegate<String?>(true, "imMsgId", null)

var Aweme.imMediaModel: IMMediaModel? by BizFieldDelegate<IMMediaModel?>(true, "imMediaModel", null)

/**
 * The reified check can only confirm a Map at runtime, because the generic arguments are erased. A
 * map with other key or value types stored under this key would still be returned as Map<String,
 * String>.
 */
var Aweme.customPayloads: Map<String, String>? by BizFieldDelegate<Map<String, String>?>(true, "customPayloads", null, joinClone = true)

var Aweme.recoverReason: String? by BizFieldDelegate<String?>(true, "recoverReason", null)

var Aweme.gCacheVideoPath: String? by BizFieldDelegate<String?>(true, "gCacheVideoPath", null)

var Aweme.offlineUnwatchedCount: Int by BizFieldDelegate(true, "offlineUnwatchedCount", 0)

/**
 * The string key, not the property name, is what is stored. Here the key "user_dislike" differs
 * from the property, so renaming the property is harmless, but changing the key makes earlier
 * writes unreadable through it.
 */
var Aweme.userDislike: Int by BizFieldDelegate(false, "user_dislike", 0)

var Aweme.fromRawChallenge: Challenge? by BizFieldDelegate<Challenge?>(false, "fromRawChallenge", null)

var Aweme.scenario: Int by BizFieldDelegate(false, "scenario", 0, joinClone = true)

var Aweme.lawCriticalCountry: Boolean by BizFieldDelegate(false, "law_critical_country", false, joinClone = true)

var Aweme.shopAdStruct: ShopAdStruct? by BizFieldDelegate<ShopAdStruct?>(false, "shop_ad_struct", null)

/**
 * This is the first field that sets joinToString as well as joinClone. Both flags are written into
 * AwemeBizData on every assignment, not just the first.
 */
var Aweme.simplePromotions: List<*>? by BizFieldDelegate<List<*>?>(false, "simplePromotions", null, joinClone = true, joinToString = true)

var Aweme.isPublishing: Boolean by BizFieldDelegate(false, "is_publishing", false)

var Aweme.isLocalUnpublishedAweme: Boolean by BizFieldDelegate(false, "is_local_aweme", false)

var Aweme.ignoreCheckPositionOfPostCard: Boolean by BizFieldDelegate(false, "ignoreCheckPositionOfPostCard", false)

var Aweme.isPhotoSwap: Boolean by BizFieldDelegate(false, "isPhotoSwap", false)

var Aweme.hotSpot: String? by BizFieldDelegate<String?>(false, "hotSpot", null)

var Aweme.sourceBtmToken: String? by BizFieldDelegate<String?>(false, "sourceBtmToken", null)

var Aweme.marketDropRule: String? by BizFieldDelegate<String?>(false, "marketDropRule", null)

var Aweme.isClientSeen: Boolean by BizFieldDelegate(false, "isClientSeen", false, joinClone = true)

var Aweme.contentDiffType: String? by BizFieldDelegate<String?>(false, "contentDiffType", null, joinClone = true)

var Aweme.isDesMoreTextShow: Boolean by BizFieldDelegate(false, "isDesMoreTextShow", false)

var Aweme.anchorLiveDataBindSuccess: Boolean by BizFieldDelegate(false, "anchorLiveDataBindSuccess", false)

var Aweme.vibeFeedCoverList: List<*>? by BizFieldDelegate<List<*>?>(false, "vibeFeedCoverList", null)

var Aweme.attachedVibeFeedId: String? by BizFieldDelegate<String?>(false, "attachedVibeFeedId", null)

var Aweme.refreshTimeForSharedFeed: String? by BizFieldDelegate<String?>(false, "refreshTimeForSharedFeed", null)

var Aweme.hasAd: Int by BizFieldDelegate(false, "hasAd", 0, joinClone = true)

var Aweme.isPreloadScroll: Boolean by BizFieldDelegate(false, "isPreloadScroll", false, joinClone = true)

var Aweme.isCommentClicked: Boolean by BizFieldDelegate(false, "isCommentClicked", false, joinClone = true)

var Aweme.isForwardClicked: Boolean by BizFieldDelegate(false, "isForwardClicked", false, joinClone = true)

/**
 * A read returns 4 until a value is written, so an unset item behaves as if four lines were
 * configured.
 */
var Aweme.adDescMaxLines: Int by BizFieldDelegate(false, "adDescMaxLines", 4, joinClone = true)

/**
 * The default is true, so reading this before any write gives true rather than false.
 */
var Aweme.adDescHandle: Boolean by BizFieldDelegate(false, "adDescHandle", true)

var Aweme.isFakeResponse: Boolean by BizFieldDelegate(false, "isFakeResponse", false, joinClone = true)

var Aweme.isStoryFakeAweme: Boolean by BizFieldDelegate(false, "isStoryFakeAweme", false, joinClone = true)

var Aweme.isFriendsTabV2FakeAweme: Boolean by BizFieldDelegate(false, "isFriendsTabV2FakeAweme", false, joinClone = true)

var Aweme.isFriendsV2PublishInserted: Boolean by BizFieldDelegate(false, "isFriendsV2PublishInserted", false, joinClone = true)

var Aweme.hasFriendsTag: Boolean by BizFieldDelegate(false, "hasFriendsTag", false, joinClone = true)

var Aweme.isRecBigCardFakeAweme: Boolean by BizFieldDelegate(false, "isRecBigCardFakeAweme", false)

var Aweme.scheduleId: String? by BizFieldDelegate<String?>(false, "scheduleId", null, joinClone = true)

var Aweme.isReferralFakeAweme: Boolean by BizFieldDelegate(false, "isReferralFakeAweme", false)

var Aweme.referralFakeAwemeType: Int by BizFieldDelegate(false, "referralFakeAwemeType", 0)

var Aweme.liveMgCoverShowStyle: Int by BizFieldDelegate(false, "liveMgCoverShowStyle", 0)

var Aweme.repostFromGroupId: String? by BizFieldDelegate<String?>(false, "repostFromGroupId", null, joinClone = true)

var Aweme.repostFromUserId: String? by BizFieldDelegate<String?>(false, "repostFromUserId", null, joinClone = true)

var Aweme.filterDuplicateTime: Long by BizFieldDelegate(false, "filterDuplicateTime", 0L, joinClone = true)

/**
 * -1L is returned until a time is written, which keeps an unset value apart from a real 0
 * timestamp.
 */
var Aweme.liveCardShowTime: Long by BizFieldDelegate(false, "liveCardShowTime", -1L, joinClone = true)

var Aweme.liveCardLeaveTime: Long by BizFieldDelegate(false, "liveCardLeaveTime", -1L, joinClone = true)

var Aweme.labelOriginAuthorText: String? by BizFieldDelegate<String?>(false, "label_origin_author_text", null, joinClone = true)

var Aweme.originalPos: Int by BizFieldDelegate(false, "originalPos", 0, joinClone = true, joinToString = true)

var Aweme.feedCount: Long by BizFieldDelegate(false, "feedCount", 0L, joinClone = true)

var Aweme.pullType: Int by BizFieldDelegate(false, "pullType", -1)

var Aweme.activityId: String? by BizFieldDelegate<String?>(false, "activity_id", null)

var Aweme.newSourceType: String? by BizFieldDelegate<String?>(false, "new_source_type", null)

var Aweme.newSourceId: String? by BizFieldDelegate<String?>(false, "new_source_id", null)

var Aweme.withSearchSurvey: Boolean by BizFieldDelegate(false, "withSearchSurvey", false, joinClone = true)

var Aweme.isEnableVideoSkip: Boolean by BizFieldDelegate(false, "isEnableVideoSkip", false)

var Aweme.relevantTime: List<*>? by BizFieldDelegate<List<*>?>(false, "relevantTime", null)

/**
 * The type is non-null String, so an unset read returns the empty default instead of null. A
 * stored null would fail the `is String` check and also fall back to the default.
 */
var Aweme.anchorWikiOfflineText: String by BizFieldDelegate(false, "anchorWikiOfflineText", "", joinClone = true)

var Aweme.searchDocOriginLanguage: String? by BizFieldDelegate<String?>(false, "searchDocOriginLanguage", null)

var Aweme.searchDocTranslate: String? by BizFieldDelegate<String?>(false, "searchDocTranslate", null)

var Aweme.newRelationLabel: List<*>? by BizFieldDelegate<List<*>?>(false, "new_relation_label", null)

var Aweme.isFromTrendingCard: String by BizFieldDelegate(false, "isFromTrendingCard", "")

/**
 * The key "mRank" differs from the property name. Together with rank's -1 default, a read of 0
 * therefore means 0 was actually written.
 */
var Aweme.rank: Int by BizFieldDelegate(false, "mRank", -1)

var Aweme.trendingId: String by BizFieldDelegate(false, "trendingId", "")

var Aweme.trendingName: String by BizFieldDelegate(false, "trendingName", "")

var Aweme.isStoryPacked: Boolean by BizFieldDelegate(false, "isStoryPacked", false, joinClone = true)

var Aweme.awemePosition: Int by BizFieldDelegate(false, "awemePosition", -1, joinClone = true)

var Aweme.isPlaceHolder: Boolean by BizFieldDelegate(false, "isPlaceHolder", false)

var Aweme.cacheSourceType: Int by BizFieldDelegate(false, "cacheSourceType", -1)

var Aweme.friendsMusicTitleStyle: Int by BizFieldDelegate(false, "friends_music_title_style", -1, joinClone = true)

var Aweme.feedSource: Int by BizFieldDelegate(false, "feedSource", 0, joinClone = true, joinToString = true)

var Aweme.dmSenderUid: String? by BizFieldDelegate<String?>(false, "dmSenderUid", null)

var Aweme.nuTriggerScene: String? by BizFieldDelegate<String?>(false, "nuTriggerScene", null, joinClone = true)

var Aweme.isTemplateDetailPinedTop: Boolean by BizFieldDelegate(false, "isTemplateDetailPinedTop", false)

var Aweme.isTemplateOriginalAweme: Boolean by BizFieldDelegate(false, "isTemplateOriginalAweme", false)

var Aweme.isFriendVideoPresent: Boolean by BizFieldDelegate(false, "isFriendVideoPresent", false)

var Aweme.isFollowerVideoPresent: Boolean by BizFieldDelegate(false, "isFollowerVideoPresent", false)

var Aweme.isUidZero: Boolean by BizFieldDelegate(false, "isUidZero", false, joinClone = true, joinToString = true)

var Aweme.isDidZero: Boolean by BizFieldDelegate(false, "isDidZero", false, joinClone = true, joinToString = true)

var Aweme.isAttrUpdated: Boolean by BizFieldDelegate(false, "isAttrUpdated", false)

var Aweme.replaceRecTagByRepost: Boolean by BizFieldDelegate(false, "replaceRecTagByRepost", false)

var Aweme.disableMusicDspFreqCtrl: Boolean by BizFieldDelegate(false, "disableMusicDspFreqCtrl", false)

var Aweme.hasCreationIntention: Boolean by BizFieldDelegate(false, "hasCreationIntention", false, joinClone = true)

var Aweme.challengeId: String? by BizFieldDelegate<String?>(false, "challengeId", null)

var Aweme.fakeAid: String? by BizFieldDelegate<String?>(false, "fakeAid", null)

var Aweme.clientAcceptanceTime: Long by BizFieldDelegate(false, "clientAcceptanceTime", -1L, joinClone = true)

var Aweme.positionInRequest: Int by BizFieldDelegate(false, "positionInRequest", -1, joinClone = true)

var Aweme.sessionRequestPosition: Int by BizFieldDelegate(false, "sessionRequestPosition", -1, joinClone = true)

var Aweme.isIntextOccludeTab: String? by BizFieldDelegate<String?>(false, "is_intext_occlude_tab", null, joinClone = true)

var Aweme.isIntextOccludeInteraction: String? by BizFieldDelegate<String?>(false, "is_intext_occlude_interaction", null, joinClone = true)

var Aweme.isIntextOut: String? by BizFieldDelegate<String?>(false, "is_intext_out", null, joinClone = true)

var Aweme.isIntextOccludeDesc: String? by BizFieldDelegate<String?>(false, "is_intext_occlude_desc", null, joinClone = true)

/**
 * This is the only field here that sets joinEquals, so it is the only one whose stored flags
 * include equality.
 */
var Aweme.mediaSafetyModel: MediaSafetyModel? by BizFieldDelegate<MediaSafetyModel?>(false, "mediaSafetyModel", null, joinClone = true, joinEquals = true)

var Aweme.sharer: User? by BizFieldDelegate<User?>(false, "sharer", null, joinClone = true)

var Aweme.repostUser: User? by BizFieldDelegate<User?>(false, "repostUser", null)

var Aweme.previewData: PublishPreviewInfo? by BizFieldDelegate<PublishPreviewInfo?>(false, "previewData", null)

var Aweme.icon: UrlModel? by BizFieldDelegate<UrlModel?>(false, "icon", null)

var Aweme.behindTheSongVideoType: Int by BizFieldDelegate(false, "behindTheSongVideoType", 0)

var Aweme.isFriendsVideoUnread: Boolean by BizFieldDelegate(false, "isFriendsVideoUnread", false)

var Aweme.sessionPosition: Int by BizFieldDelegate(false, "sessionPosition", -1)

var Aweme.isForMusicDetailLoading: Boolean by BizFieldDelegate(false, "isForMusicDetailLoading", false)

var Aweme.livePreviewLongPressDisabled: Boolean by BizFieldDelegate(false, "livePreviewLongPressDisabled", false)

/**
 * A non-null enum default means a read never yields null. A missing entry or a stored null both
 * come back as VideoType.DEFAULT.
 */
var Aweme.isFeatureVideo: VideoType by BizFieldDelegate(false, "is_feature_video", VideoType.DEFAULT)

var Aweme.livePreviewSize: Array<Int>? by BizFieldDelegate<Array<Int>?>(false, "livePreviewSize", null)

var Aweme.rid: String? by BizFieldDelegate<String?>(false, "rid", null)

/**
 * Because T is Int?, the check `value is Int?` passes for a stored null as well as for an Int. The
 * key uses the capitalised spelling "SearchTabRank".
 */
var Aweme.searchTabRank: Int? by BizFieldDelegate<Int?>(false, "SearchTabRank", null)

var Aweme.searchTabName: String? by BizFieldDelegate<String?>(false, "searchTabName", null)

var Aweme.searchFeedType: String? by BizFieldDelegate<String?>(false, "searchFeedType", null)

var Aweme.mixFlowParam: MixFlowParam? by BizFieldDelegate<MixFlowParam?>(false, "mixFlowParam", null)

var Aweme.isHighlighted: Boolean by BizFieldDelegate(false, "isHighlighted", false)

var Aweme.subAwemeCover: UrlModel? by BizFieldDelegate<UrlModel?>(false, "subAwemeCover", null)

var Aweme.isSubAweme: Boolean by BizFieldDelegate(false, "isSubAweme", false)

var Aweme.hasDisplayLiveNoticeButton: Boolean by BizFieldDelegate(false, "hasDisplayLiveNoticeButton", false)

var Aweme.captionReturnCount: Int by BizFieldDelegate(false, "captionReturnCount", 0)

var Aweme.captionLength: Int by BizFieldDelegate(false, "captionLength", 0)

var Aweme.anchorCustomData: AnchorCustomData? by BizFieldDelegate<AnchorCustomData?>(false, "anchorCustomData", null)

/**
 * The value is another Aweme held in this Aweme's normal table. That Aweme has its own tables,
 * reached through the same delegates.
 */
var Aweme.subAweme: Aweme? by BizFieldDelegate<Aweme?>(false, "subAweme", null)

var Aweme.cachedLiveRoomStruct: LiveRoomStruct? by BizFieldDelegate<LiveRoomStruct?>(false, "cachedLiveRoomStruct", null)

/**
 * The default InteractionBubbles is built once, when this delegate is created. The same instance
 * is then returned for every Aweme that has no stored value under "interactionBubbles".
 */
var Aweme.interactionBubbles: InteractionBubbles by BizFieldDelegate(false, "interactionBubbles", InteractionBubbles(null, 0L, null, false, 0L, 0L, InteractionBubbleCacheState.NO_CACHE))

/**
 * Only HashMap itself is checked at runtime. A LinkedHashMap passes, being a subclass, but another
 * Map implementation stored under this key makes reads return null.
 */
var Aweme.searchExtraParams: HashMap<*, *>? by BizFieldDelegate<HashMap<*, *>?>(false, "searchExtraParams", null)

// ---------------------- 搜索翻译相关字段 ----------------------------
var Aweme.searchAiTranslationDocFlag: Boolean? by BizFieldDelegate<Boolean?>(true, "searchAiTranslationDocFlag", null, joinClone = true)

/**
 * Like the other search fields below, this is in the normal table, whereas
 * searchAiTranslationDocFlag just above was declared transient.
 */
var Aweme.identifier: Map<*, *>? by BizFieldDelegate<Map<*, *>?>(false, "identifier", null)

var Aweme.searchLynxLogParams: Map<*, *>? by BizFieldDelegate<Map<*, *>?>(false, "searchLynxLogParams", null)

/**
 * A read gives -3 until a status is written. Callers comparing against 0 or -1 will not see an
 * unset value as either.
 */
var Aweme.realtimeFollowStatus: Int by BizFieldDelegate(false, "realtimeFollowStatus", -3)

var Aweme.consumeFollowGuide: Boolean by BizFieldDelegate(false, "consumeFollowGuide", false)

/**
 * Like every field here, this delegate is shared by all Aweme instances, and the per-item value
 * stays in the Aweme's normal table.
 */
var Aweme.hasServerPoiAnchor: Boolean by BizFieldDelegate(false, "hasServerPoiAnchor", false, joinClone = true)

// =============================================================================
// 底层API
// =============================================================================

/**
 * 业务字段委托
 *
 * 按 [isTransient] 从 Aweme 的 Transient 字段表或普通字段表中以 [associateName] 读写 [AwemeBizData]。
 * 读取时若存储的值不是 T 类型（或不存在），返回 [defaultValue]。
 * 写入时把三个 join 标记一起存入 [AwemeBizData]。
 */
private inline fun <reified T> BizFieldDelegate(
    isTransient: Boolean,
    associateName: String,
    defaultValue: T,
    joinClone: Boolean = false,
    joinEquals: Boolean = false,
    joinToString: Boolean = false
): ReadWriteProperty<Aweme, T> = object : ReadWriteProperty<Aweme, T> {

    // The delegate holds no per-item state, only its captured arguments, so this one object serves
    // every Aweme. It reads the property's value from thisRef.
    override fun getValue(thisRef: Aweme, property: KProperty<*>): T {
        // isTransient, fixed when the delegate was made, picks the table each time. A key never
        // written yields a null data, so absence and an unknown key look the same.
        val data = (if (isTransient) thisRef.transientBizFields else thisRef.normalBizFields).get(associateName)
        // value is null both when the key is missing and when null was explicitly written, and the
        // next line treats the two the same.
        val value = data?.fieldData
        // With reified T the check uses the declared type. For userDislike (Int, default 0) a
        // missing key gives null, `null is Int` is false, so 0 is returned. For a nullable type
        // such as String? a stored or missing null passes and is returned as null.
        return if (value is T) value else defaultValue
    }

    // Each write replaces the whole AwemeBizData under the key, including its three flags. Writing
    // the default still stores an entry rather than removing it, and writing null stores an entry
    // whose fieldData is null.
    override fun setValue(thisRef: Aweme, property: KProperty<*>, value: T) {
        (if (isTransient) thisRef.transientBizFields else thisRef.normalBizFields)
            .put(associateName, AwemeBizData(joinClone, joinEquals, joinToString, value))
    }
}
