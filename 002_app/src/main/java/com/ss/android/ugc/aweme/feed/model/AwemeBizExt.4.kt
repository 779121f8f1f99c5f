/*
 * Attaches extra per-item fields to Aweme as Kotlin extension properties, and adds helpers that
 * change the item's interaction-bubble state. Extension properties cannot have backing fields, so
 * each value is read and written only through its own AwemeFieldDelegate instance, one per
 * property declaration. The four bubble helpers share one order of steps. Each reads
 * interactionBubbles, calls copy() to get a builder, applies a single change and builds a new
 * value. It then assigns that value back, and the change reaches the item only through that last
 * assignment.
 */
package com.ss.android.ugc.aweme.feed.model

import app.ui.AwemeFieldDelegate
import app.ui.MediaSafetyModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.InteractionBubbleCacheState
import com.ss.android.ugc.aweme.comment.model.InteractionBubbles
import com.ss.android.ugc.aweme.commerce.model.ShopAdStruct
import com.ss.android.ugc.aweme.commerce.model.SimplePromotion
import com.ss.android.ugc.aweme.feed.model.im.IMMediaModel
import com.ss.android.ugc.aweme.feed.model.publish.PublishPreviewInfo
import com.ss.android.ugc.aweme.profile.model.User
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The type is a non-null Int, so the delegate has to supply a value on every read; callers get no
 * null to check, even before any write.
 */
var Aweme.totalProductAnchors : Int by AwemeFieldDelegate()

var Aweme.photoModeTitleLine : CharSequence? by AwemeFieldDelegate()

var Aweme.photoContentType : String by AwemeFieldDelegate()

var Aweme.photoDescTextComponents : Any? by AwemeFieldDelegate()

/**
 * The property itself can be null. When it is set, the WeakReference's get() can also return null
 * once the CharSequence has been garbage collected, so readers need both checks.
 */
var Aweme.processedDesc : WeakReference<CharSequence>? by AwemeFieldDelegate()

var Aweme.serverBaseFcpConfig : ServerBaseFcpConfig? by AwemeFieldDelegate()

var Aweme.slotStrategySnapshot : Any? by AwemeFieldDelegate()

var Aweme.imItemId : String by AwemeFieldDelegate()

var Aweme.imMsgId : String by AwemeFieldDelegate()

var Aweme.imMediaModel : IMMediaModel? by AwemeFieldDelegate()

var Aweme.recoverReason : String? by AwemeFieldDelegate()

var Aweme.gCacheVideoPath : String? by AwemeFieldDelegate()

var Aweme.offlineUnwatchedCount : Int by AwemeFieldDelegate()

var Aweme.userDislike : Int by AwemeFieldDelegate()

var Aweme.scenario : Int by AwemeFieldDelegate()

var Aweme.lawCriticalCountry : Boolean by AwemeFieldDelegate()

var Aweme.shopAdStruct : ShopAdStruct? by AwemeFieldDelegate()

var Aweme.simplePromotions : List<SimplePromotion>? by AwemeFieldDelegate()

var Aweme.isPublishing : Boolean by AwemeFieldDelegate()

var Aweme.isLocalUnpublishedAweme : Boolean by AwemeFieldDelegate()

var Aweme.ignoreCheckPositionOfPostCard : Boolean by AwemeFieldDelegate()

var Aweme.isPhotoSwap : Boolean by AwemeFieldDelegate()

var Aweme.hotSpot : String by AwemeFieldDelegate()

var Aweme.sourceBtmToken : String by AwemeFieldDelegate()

var Aweme.marketDropRule : String by AwemeFieldDelegate()

var Aweme.vibeFeedCoverList : List<UrlModel?>? by AwemeFieldDelegate()

var Aweme.refreshTimeForSharedFeed : String by AwemeFieldDelegate()

var Aweme.hasAd : Int by AwemeFieldDelegate()

var Aweme.isPreloadScroll : Boolean by AwemeFieldDelegate()

var Aweme.isStoryFakeAweme : Boolean by AwemeFieldDelegate()

var Aweme.hasFriendsTag : Boolean by AwemeFieldDelegate()

var Aweme.isRecBigCardFakeAweme : Boolean by AwemeFieldDelegate()

var Aweme.scheduleId : String by AwemeFieldDelegate()

var Aweme.isReferralFakeAweme : Boolean by AwemeFieldDelegate()

var Aweme.referralFakeAwemeType : Int by AwemeFieldDelegate()

var Aweme.liveMgCoverShowStyle : Int by AwemeFieldDelegate()

var Aweme.repostFromGroupId : String by AwemeFieldDelegate()

var Aweme.repostFromUserId : String by AwemeFieldDelegate()

var Aweme.liveCardShowTime: Long by AwemeFieldDelegate()

var Aweme.liveCardLeaveTime: Long by AwemeFieldDelegate()

var Aweme.labelOriginAuthorText : String? by AwemeFieldDelegate()

var Aweme.originalPos : Int by AwemeFieldDelegate()

var Aweme.pullType : Int by AwemeFieldDelegate()

var Aweme.newSourceType : String by AwemeFieldDelegate()

var Aweme.newSourceId : String by AwemeFieldDelegate()

var Aweme.withSearchSurvey : Boolean by AwemeFieldDelegate()

var Aweme.relevantTime : List<Float>? by AwemeFieldDelegate()

var Aweme.searchDocOriginLanguage : String by AwemeFieldDelegate()

var Aweme.searchDocTranslate : String by AwemeFieldDelegate()

var Aweme.newRelationLabel : List<RelationLabelNew>? by AwemeFieldDelegate()

var Aweme.rank : Int by AwemeFieldDelegate()

var Aweme.trendingId : String by AwemeFieldDelegate()

var Aweme.trendingName : String by AwemeFieldDelegate()

var Aweme.isStoryPacked : Boolean by AwemeFieldDelegate()

var Aweme.isPlaceHolder : Boolean by AwemeFieldDelegate()

var Aweme.nuTriggerScene : String? by AwemeFieldDelegate()

var Aweme.isTemplateDetailPinedTop : Boolean by AwemeFieldDelegate()

var Aweme.isTemplateOriginalAweme : Boolean by AwemeFieldDelegate()

var Aweme.isUidZero : Boolean by AwemeFieldDelegate()

var Aweme.replaceRecTagByRepost : Boolean by AwemeFieldDelegate()

var Aweme.hasCreationIntention : Boolean by AwemeFieldDelegate()

var Aweme.positionInRequest : Int by AwemeFieldDelegate()

var Aweme.sessionRequestPosition : Int by AwemeFieldDelegate()

var Aweme.isIntextOccludeTab : String? by AwemeFieldDelegate()

var Aweme.isIntextOccludeInteraction : String? by AwemeFieldDelegate()

var Aweme.isIntextOut : String? by AwemeFieldDelegate()

var Aweme.isIntextOccludeDesc : String? by AwemeFieldDelegate()

var Aweme.mediaSafetyModel : MediaSafetyModel? by AwemeFieldDelegate()

var Aweme.sharer : User? by AwemeFieldDelegate()

var Aweme.repostUser : User? by AwemeFieldDelegate()

var Aweme.previewData : PublishPreviewInfo? by AwemeFieldDelegate()

var Aweme.icon : UrlModel? by AwemeFieldDelegate()

var Aweme.sessionPosition : Int by AwemeFieldDelegate()

var Aweme.livePreviewLongPressDisabled : Boolean by AwemeFieldDelegate()

/**
 * Both the array and each element are nullable, and the elements are boxed Int objects, not a
 * primitive IntArray.
 */
var Aweme.livePreviewSize : Array<Int?>? by AwemeFieldDelegate()

var Aweme.rid : String by AwemeFieldDelegate()

var Aweme.searchTabRank : Int? by AwemeFieldDelegate()

var Aweme.searchTabName : String by AwemeFieldDelegate()

var Aweme.searchFeedType : String by AwemeFieldDelegate()

var Aweme.mixFlowParam : MixFlowParam? by AwemeFieldDelegate()

var Aweme.isHighlighted : Boolean by AwemeFieldDelegate()

var Aweme.subAwemeCover : UrlModel? by AwemeFieldDelegate()

var Aweme.isSubAweme : Boolean by AwemeFieldDelegate()

var Aweme.hasDisplayLiveNoticeButton : Boolean by AwemeFieldDelegate()

/**
 * The nested value is itself an Aweme, so every extension property in this file can also be read
 * and written on it.
 */
var Aweme.subAweme : Aweme? by AwemeFieldDelegate()

/**
 * Declared non-null, so the helpers below copy it without a null check and always write a rebuilt
 * non-null value back.
 */
var Aweme.interactionBubbles : InteractionBubbles by AwemeFieldDelegate()

/**
 * newState goes to cacheState unchanged, including null, and no other builder call is made before
 * build(), so only the cache state is asked to change.
 */
fun setInteractionBubbleState(aweme: Aweme, newState: InteractionBubbleCacheState?) {
    val oldBubble = aweme.interactionBubbles
    val builder = oldBubble.copy()
    builder.cacheState(newState)
    aweme.interactionBubbles = builder.build()
}

// Stores the flag as 1 or 0 in the Int field.
fun Aweme.setUserDislike(value: Boolean) {
    userDislike = if (value) 1 else 0
}

/**
 * Passes the hyperlink flag and the possibly null author to the builder's handleLike, then stores
 * the built result; handleLike alone decides how these arguments change the bubbles.
 */
fun handleInteractionBubbleLike(aweme: Aweme, fromHyperlink: Boolean, author: User?) {
    val oldBubble = aweme.interactionBubbles
    val builder = oldBubble.copy()
    builder.handleLike(fromHyperlink, author)
    aweme.interactionBubbles = builder.build()
}

/**
 * Forwards the comment list, which may be null, and the showNonEmptyBubble Long to commentData
 * unchanged, then replaces the item's bubbles with the built value.
 */
fun setInteractionBubbleComments(aweme: Aweme, bubbles: List<Comment>?, showNonEmptyBubble: Long) {
    val oldBubble = aweme.interactionBubbles
    val builder = oldBubble.copy()
    builder.commentData(bubbles, showNonEmptyBubble)
    aweme.interactionBubbles = builder.build()
}

/**
 * users, the friend flag and the two click values reach likeData in the order they arrive. Both
 * click values are Long, so swapping likeClickInHyperlink and likeClickInList at a call site would
 * still compile.
 */
fun setInteractionBubbleLikes(aweme: Aweme, users: List<User?>?, disableAtAndOpenMyFriend: Boolean, likeClickInHyperlink: Long, likeClickInList: Long) {
    val oldBubble = aweme.interactionBubbles
    val builder = oldBubble.copy()
    builder.likeData(users, disableAtAndOpenMyFriend, likeClickInHyperlink, likeClickInList)
    aweme.interactionBubbles = builder.build()
}

/**
 * HashMap here is java.util.HashMap from the import, so only that concrete mutable map type can be
 * assigned, not any Map.
 */
var Aweme.searchExtraParams : HashMap<String, String>? by AwemeFieldDelegate()

/**
 * A nullable Boolean has three states, true, false and null, and readers have to handle null apart
 * from false.
 */
var Aweme.searchAiTranslationDocFlag : Boolean? by AwemeFieldDelegate()

var Aweme.identifier : Map<String,String>? by AwemeFieldDelegate()

/**
 * Typed with the Java interface java.util.Map rather than Kotlin's Map, unlike identifier above,
 * so assigning a Kotlin Map needs a cast to this type.
 */
var Aweme.searchLynxLogParams: java.util.Map<String, String>? by AwemeFieldDelegate()

var Aweme.realtimeFollowStatus : Int by AwemeFieldDelegate()

var Aweme.hasServerPoiAnchor : Boolean by AwemeFieldDelegate()
