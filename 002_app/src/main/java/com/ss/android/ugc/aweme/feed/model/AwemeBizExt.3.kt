/*
 * Attaches extra per-item values to Aweme as extension properties, each delegating to an object
 * that objectStoreOf builds, keyed either by the property's own reference or by a string literal.
 * Read-only declarations expose only a getter, so nothing here lets a caller assign those values.
 * The closing functions work on two of these values: a pair of nullable-receiver helpers that set
 * and test searchAiTranslationDocFlag, and a check that reads userDislike as an integer code.
 */
package com.ss.android.ugc.aweme.feed.model

import app.ui.DramaBlockHierarchy
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commerce.model.ShopAdStruct
import com.ss.android.ugc.aweme.commerce.model.SimplePromotion
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.feed.model.explore.ExploreClientExtra
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct
import java.lang.ref.WeakReference

val Aweme.totalProductAnchors: Int by objectStoreOf<Aweme, Int>(Aweme::totalProductAnchors)

var Aweme.exploreClientExtra: ExploreClientExtra? by objectStoreOf<Aweme, ExploreClientExtra?>(Aweme::exploreClientExtra)

var Aweme.foldedHashTagDesc: CharSequence? by objectStoreOf<Aweme, CharSequence?>(Aweme::foldedHashTagDesc)

var Aweme.descWithHashTagTruncation: String? by objectStoreOf<Aweme, String?>(Aweme::descWithHashTagTruncation)

/**
 * Held through a WeakReference, so the text can be garbage collected while the Aweme lives on; a
 * caller must treat both a null property and a null get() as having no cached text and rebuild it.
 */
var Aweme.ellipsizeDesc: WeakReference<CharSequence>? by objectStoreOf<Aweme, WeakReference<CharSequence>?>(Aweme::ellipsizeDesc)

var Aweme.foldedTextExtra: List<TextExtraStruct>? by objectStoreOf<Aweme, List<TextExtraStruct>?>(Aweme::foldedTextExtra)

var Aweme.fcpStoreSource: DramaBlockHierarchy? by objectStoreOf<Aweme, DramaBlockHierarchy?>(Aweme::fcpStoreSource)

/**
 * Typed Any?, so every reader has to cast the value to whatever type it expects.
 */
val Aweme.slotStrategySnapshot: Any? by objectStoreOf<Aweme, Any?>(Aweme::slotStrategySnapshot)

var Aweme.cacheAvUploadMiscInfoStruct: AVUploadMiscInfoStruct? by objectStoreOf<Aweme, AVUploadMiscInfoStruct?>(Aweme::cacheAvUploadMiscInfoStruct)

var Aweme.customPayloads: Map<String, Any>? by objectStoreOf<Aweme, Map<String, Any>?>(Aweme::customPayloads)

/**
 * Keyed by a string rather than a property reference, so the type Int comes only from the
 * delegate's second type argument; isUserDislike reads this value.
 */
var Aweme.userDislike by objectStoreOf<Aweme, Int>("userDislike")

var Aweme.fromRawChallenge: Challenge? by objectStoreOf<Aweme, Challenge?>(Aweme::fromRawChallenge)

var Aweme.shopAdStruct: ShopAdStruct? by objectStoreOf<Aweme, ShopAdStruct?>(Aweme::shopAdStruct)

/**
 * Both the list and its elements are typed as nullable-aware, so readers must skip null entries
 * even when the list itself is present.
 */
val Aweme.simplePromotions: List<SimplePromotion?> by objectStoreOf<Aweme, List<SimplePromotion?>>(Aweme::simplePromotions)

var Aweme.isPublishing: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isPublishing)

var Aweme.isLocalUnpublishedAweme: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isLocalUnpublishedAweme)

var Aweme.isPhotoSwap: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isPhotoSwap)

var Aweme.sourceBtmToken: String? by objectStoreOf<Aweme, String?>(Aweme::sourceBtmToken)

var Aweme.isClientSeen: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isClientSeen)

var Aweme.contentDiffType: String? by objectStoreOf<Aweme, String?>(Aweme::contentDiffType)

var Aweme.isDesMoreTextShow: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isDesMoreTextShow)

var Aweme.anchorLiveDataBindSuccess: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::anchorLiveDataBindSuccess)

val Aweme.vibeFeedCoverList: List<UrlModel>? by objectStoreOf<Aweme, List<UrlModel>?>(Aweme::vibeFeedCoverList)

var Aweme.attachedVibeFeedId: String? by objectStoreOf<Aweme, String?>(Aweme::attachedVibeFeedId)

var Aweme.isPreloadScroll: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isPreloadScroll)

var Aweme.isCommentClicked: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isCommentClicked)

var Aweme.isForwardClicked: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isForwardClicked)

var Aweme.adDescMaxLines: Int by objectStoreOf<Aweme, Int>(Aweme::adDescMaxLines)

var Aweme.adDescHandle: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::adDescHandle)

var Aweme.isFakeResponse: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isFakeResponse)

var Aweme.isStoryFakeAweme: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isStoryFakeAweme)

var Aweme.isFriendsTabV2FakeAweme: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isFriendsTabV2FakeAweme)

var Aweme.isFriendsV2PublishInserted: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isFriendsV2PublishInserted)

val Aweme.isRecBigCardFakeAweme: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isRecBigCardFakeAweme)

/**
 * String-keyed like userDislike, with Boolean taken from the delegate's type argument because no
 * explicit property type is written.
 */
var Aweme.isReferralFakeAweme by objectStoreOf<Aweme, Boolean>("isReferralFakeAweme")

var Aweme.filterDuplicateTime: Long by objectStoreOf<Aweme, Long>(Aweme::filterDuplicateTime)

var Aweme.feedCount: Long by objectStoreOf<Aweme, Long>(Aweme::feedCount)

var Aweme.activityId: String? by objectStoreOf<Aweme, String?>(Aweme::activityId)

val Aweme.withSearchSurvey: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::withSearchSurvey)

var Aweme.isEnableVideoSkip: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isEnableVideoSkip)

var Aweme.anchorWikiOfflineText: String? by objectStoreOf<Aweme, String?>(Aweme::anchorWikiOfflineText)

/**
 * Although the name starts with "is", the value is a String?, so a check must compare text or test
 * for null rather than read it as a Boolean.
 */
var Aweme.isFromTrendingCard by objectStoreOf<Aweme, String?>("isFromTrendingCard")

val Aweme.trendingId by objectStoreOf<Aweme, String?>("trendingId")

val Aweme.trendingName by objectStoreOf<Aweme, String?>("trendingName")

var Aweme.isStoryPacked: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isStoryPacked)

var Aweme.awemePosition: Int by objectStoreOf<Aweme, Int>(Aweme::awemePosition)

var Aweme.isPlaceHolder: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::isPlaceHolder)

var Aweme.cacheSourceType: Int by objectStoreOf<Aweme, Int>(Aweme::cacheSourceType)

var Aweme.friendsMusicTitleStyle: Int by objectStoreOf<Aweme, Int>(Aweme::friendsMusicTitleStyle)

var Aweme.feedSource: Int by objectStoreOf<Aweme, Int>(Aweme::feedSource)

var Aweme.dmSenderUid: String? by objectStoreOf<Aweme, String?>(Aweme::dmSenderUid)

/**
 * The string key must match the property name exactly as written, including its current spelling,
 * for other code using the same key to see the same value.
 */
var Aweme.isTemplateDetailPinedTop by objectStoreOf<Aweme, Boolean>("isTemplateDetailPinedTop")

var Aweme.isTemplateOriginalAweme: Boolean by objectStoreOf<Aweme, Boolean>("isTemplateOriginalAweme")

var Aweme.isFriendVideoPresent: Boolean by objectStoreOf<Aweme, Boolean>("isFriendVideoPresent")

var Aweme.isFollowerVideoPresent by objectStoreOf<Aweme, Boolean>("isFollowerVideoPresent")

var Aweme.isUidZero by objectStoreOf<Aweme, Boolean>("isUidZero")

var Aweme.isDidZero by objectStoreOf<Aweme, Boolean>("isDidZero")

var Aweme.isAttrUpdated by objectStoreOf<Aweme, Boolean>("isAttrUpdated")

var Aweme.disableMusicDspFreqCtrl: Boolean by objectStoreOf<Aweme, Boolean>(Aweme::disableMusicDspFreqCtrl)

var Aweme.challengeId by objectStoreOf<Aweme, String?>("challengeId")

var Aweme.fakeAid: String? by objectStoreOf<Aweme, String?>(Aweme::fakeAid)

var Aweme.clientAcceptanceTime: Long by objectStoreOf<Aweme, Long>(Aweme::clientAcceptanceTime)

/**
 * Like isFromTrendingCard, this and the three declarations after it hold String? values despite
 * their "is" prefix.
 */
var Aweme.isIntextOccludeTab by objectStoreOf<Aweme, String?>("isIntextOccludeTab")

var Aweme.isIntextOccludeInteraction by objectStoreOf<Aweme, String?>("isIntextOccludeInteraction")

var Aweme.isIntextOut by objectStoreOf<Aweme, String?>("isIntextOut")

var Aweme.isIntextOccludeDesc by objectStoreOf<Aweme, String?>("isIntextOccludeDesc")

var Aweme.sharer by objectStoreOf<Aweme, User?>("sharer")

var Aweme.behindTheSongVideoType by objectStoreOf<Aweme, Int>("behindTheSongVideoType")

var Aweme.isFriendsVideoUnread by objectStoreOf<Aweme, Boolean>("isFriendsVideoUnread")

var Aweme.isForMusicDetailLoading by objectStoreOf<Aweme, Boolean>("isForMusicDetailLoading")

/**
 * The type is VideoType? and not Boolean, so null is a possible answer alongside the VideoType
 * values.
 */
var Aweme.isFeatureVideo: VideoType? by objectStoreOf<Aweme, VideoType?>(Aweme::isFeatureVideo)

var Aweme.isHighlighted by objectStoreOf<Aweme, Boolean>("isHighlighted")

var Aweme.subAwemeCover by objectStoreOf<Aweme, UrlModel?>("subAwemeCover")

var Aweme.isSubAweme by objectStoreOf<Aweme, Boolean>("isSubAweme")

var Aweme.captionReturnCount by objectStoreOf<Aweme, Int>("captionReturnCount")

var Aweme.captionLength by objectStoreOf<Aweme, Int>("captionLength")

var Aweme.anchorCustomData by objectStoreOf<Aweme, AnchorCustomData?>("anchorCustomData")

/**
 * Holds a nested Aweme, so that nested object can carry its own set of these extension values.
 */
val Aweme.subAweme by objectStoreOf<Aweme, Aweme?>("subAweme")

var Aweme.cachedLiveRoomStruct by objectStoreOf<Aweme, LiveRoomStruct?>("cachedLiveRoomStruct")

var Aweme.consumeFollowGuide by objectStoreOf<Aweme, Boolean>("consumeFollowGuide")

/**
 * A null receiver yields false without reading anything; with a receiver, only a flag equal to
 * true counts, so an unset or false flag also gives false.
 */
fun Aweme?.isSearchAiTranslationDoc(): Boolean {
    if (this != null) {
        return searchAiTranslationDocFlag == true
    }
    return false
}

/**
 * Only the code 1 counts as a dislike; for example 0 or 2 both return false.
 */
fun Aweme.isUserDislike(): Boolean = userDislike == 1

/**
 * A null receiver is a no-op; the flag is only ever set to true here, and nothing in these
 * functions clears it, so isSearchAiTranslationDoc returns true for that Aweme afterwards.
 */
fun Aweme?.markAsSearchAiTranslationDoc() {
    if (this != null) {
        searchAiTranslationDocFlag = true
    }
}
