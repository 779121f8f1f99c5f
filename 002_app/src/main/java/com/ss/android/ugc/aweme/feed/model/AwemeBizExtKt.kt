/*
 * Declares one top-level constant per field key, each an AwemeFieldDelegate built from a string
 * literal that repeats the part of the constant's name before "$delegate". The JvmName annotation
 * fixes the name of the JVM class that holds these top-level declarations to AwemeBizExtKt.
 * @JvmField turns each constant into a public static final field of that class, so Java and Kotlin
 * code read the same instance directly, without a getter. Nothing here reads or writes those
 * instances; they are only created and exposed. All of them are built together, in declaration
 * order, when the class is first initialized.
 */
@file:JvmName("AwemeBizExtKt")

package com.ss.android.ugc.aweme.feed.model

import shared.AwemeFieldDelegate

/**
 * The backticks are needed because a plain Kotlin identifier cannot contain "$". The quoted name
 * keeps the suffix, and the key passed in is the name without it, here "totalProductAnchors".
 * Every declaration below follows that same pairing, and no key appears twice.
 */
@JvmField val `totalProductAnchors$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("totalProductAnchors")

@JvmField val `exploreClientExtra$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("exploreClientExtra")

/**
 * The key is an ordinary string literal, kept apart from the field name. Renaming the field leaves
 * "foldedHashTagDesc" unchanged, and a misspelled key still compiles, because nothing in this file
 * compares the two.
 */
@JvmField val `foldedHashTagDesc$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("foldedHashTagDesc")

@JvmField val `descWithHashTagTruncation$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("descWithHashTagTruncation")

@JvmField val `photoModeTitleLine$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("photoModeTitleLine")

@JvmField val `photoContentType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("photoContentType")

@JvmField val `photoDescTextComponents$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("photoDescTextComponents")

@JvmField val `ellipsizeDesc$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("ellipsizeDesc")

@JvmField val `processedDesc$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("processedDesc")

@JvmField val `foldedTextExtra$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("foldedTextExtra")

/**
 * Initialization runs top to bottom in one static initializer. When AwemeBizExtKt is first touched
 * for any single field, such as this one, every delegate above and below is constructed too; none
 * is created lazily.
 */
@JvmField val `serverBaseFcpConfig$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("serverBaseFcpConfig")

@JvmField val `fcpStoreSource$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("fcpStoreSource")

@JvmField val `slotStrategySnapshot$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("slotStrategySnapshot")

@JvmField val `cacheAvUploadMiscInfoStruct$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("cacheAvUploadMiscInfoStruct")

@JvmField val `imItemId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("imItemId")

@JvmField val `imMsgId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("imMsgId")

@JvmField val `imMediaModel$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("imMediaModel")

@JvmField val `customPayloads$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("customPayloads")

@JvmField val `recoverReason$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("recoverReason")

/**
 * Keys are passed with their exact casing, so "gCacheVideoPath" keeps its lowercase g followed by
 * a capital C. No case conversion or prefix is applied to any key in this file.
 */
@JvmField val `gCacheVideoPath$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("gCacheVideoPath")

@JvmField val `offlineUnwatchedCount$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("offlineUnwatchedCount")

@JvmField val `userDislike$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("userDislike")

@JvmField val `fromRawChallenge$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("fromRawChallenge")

@JvmField val `scenario$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("scenario")

@JvmField val `lawCriticalCountry$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("lawCriticalCountry")

@JvmField val `shopAdStruct$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("shopAdStruct")

@JvmField val `simplePromotions$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("simplePromotions")

@JvmField val `isPublishing$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isPublishing")

@JvmField val `isLocalUnpublishedAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isLocalUnpublishedAweme")

@JvmField val `ignoreCheckPositionOfPostCard$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("ignoreCheckPositionOfPostCard")

@JvmField val `isPhotoSwap$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isPhotoSwap")

@JvmField val `hotSpot$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("hotSpot")

@JvmField val `sourceBtmToken$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("sourceBtmToken")

@JvmField val `marketDropRule$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("marketDropRule")

@JvmField val `isClientSeen$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isClientSeen")

@JvmField val `contentDiffType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("contentDiffType")

@JvmField val `isDesMoreTextShow$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isDesMoreTextShow")

@JvmField val `anchorLiveDataBindSuccess$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("anchorLiveDataBindSuccess")

@JvmField val `vibeFeedCoverList$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("vibeFeedCoverList")

@JvmField val `attachedVibeFeedId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("attachedVibeFeedId")

@JvmField val `refreshTimeForSharedFeed$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("refreshTimeForSharedFeed")

/**
 * The "$delegate" suffix is part of the Java-visible name as well. A field called plain hasAd does
 * not exist in AwemeBizExtKt, so callers have to include the suffix.
 */
@JvmField val `hasAd$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("hasAd")

@JvmField val `isPreloadScroll$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isPreloadScroll")

@JvmField val `isCommentClicked$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isCommentClicked")

@JvmField val `isForwardClicked$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isForwardClicked")

@JvmField val `adDescMaxLines$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("adDescMaxLines")

@JvmField val `adDescHandle$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("adDescHandle")

@JvmField val `isFakeResponse$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFakeResponse")

@JvmField val `isStoryFakeAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isStoryFakeAweme")

@JvmField val `isFriendsTabV2FakeAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFriendsTabV2FakeAweme")

@JvmField val `isFriendsV2PublishInserted$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFriendsV2PublishInserted")

@JvmField val `hasFriendsTag$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("hasFriendsTag")

@JvmField val `isRecBigCardFakeAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isRecBigCardFakeAweme")

@JvmField val `scheduleId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("scheduleId")

@JvmField val `isReferralFakeAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isReferralFakeAweme")

@JvmField val `referralFakeAwemeType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("referralFakeAwemeType")

@JvmField val `liveMgCoverShowStyle$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("liveMgCoverShowStyle")

@JvmField val `repostFromGroupId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("repostFromGroupId")

@JvmField val `repostFromUserId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("repostFromUserId")

/**
 * If an AwemeFieldDelegate constructor threw here, the class initializer would fail with
 * ExceptionInInitializerError. Later uses of any field in AwemeBizExtKt, not just this one, would
 * then fail with NoClassDefFoundError.
 */
@JvmField val `filterDuplicateTime$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("filterDuplicateTime")

@JvmField val `liveCardShowTime$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("liveCardShowTime")

@JvmField val `liveCardLeaveTime$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("liveCardLeaveTime")

@JvmField val `labelOriginAuthorText$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("labelOriginAuthorText")

@JvmField val `originalPos$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("originalPos")

@JvmField val `feedCount$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("feedCount")

@JvmField val `pullType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("pullType")

@JvmField val `activityId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("activityId")

@JvmField val `newSourceType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("newSourceType")

@JvmField val `newSourceId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("newSourceId")

@JvmField val `withSearchSurvey$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("withSearchSurvey")

@JvmField val `isEnableVideoSkip$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isEnableVideoSkip")

@JvmField val `relevantTime$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("relevantTime")

@JvmField val `anchorWikiOfflineText$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("anchorWikiOfflineText")

@JvmField val `searchDocOriginLanguage$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchDocOriginLanguage")

@JvmField val `searchDocTranslate$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchDocTranslate")

@JvmField val `newRelationLabel$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("newRelationLabel")

@JvmField val `isFromTrendingCard$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFromTrendingCard")

/**
 * Short keys such as "rank" are passed as they are, with no prefix added. Telling this key apart
 * from every other key here therefore depends on the literal alone.
 */
@JvmField val `rank$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("rank")

@JvmField val `trendingId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("trendingId")

@JvmField val `trendingName$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("trendingName")

@JvmField val `isStoryPacked$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isStoryPacked")

@JvmField val `awemePosition$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("awemePosition")

@JvmField val `isPlaceHolder$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isPlaceHolder")

@JvmField val `cacheSourceType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("cacheSourceType")

@JvmField val `friendsMusicTitleStyle$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("friendsMusicTitleStyle")

@JvmField val `feedSource$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("feedSource")

@JvmField val `dmSenderUid$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("dmSenderUid")

@JvmField val `nuTriggerScene$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("nuTriggerScene")

@JvmField val `isTemplateDetailPinedTop$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isTemplateDetailPinedTop")

@JvmField val `isTemplateOriginalAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isTemplateOriginalAweme")

@JvmField val `isFriendVideoPresent$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFriendVideoPresent")

@JvmField val `isFollowerVideoPresent$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFollowerVideoPresent")

/**
 * This is a single shared static, so it is the instance every caller receives. Whatever state
 * AwemeFieldDelegate keeps is therefore shared by all users of this key rather than held per
 * caller.
 */
@JvmField val `isUidZero$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isUidZero")

@JvmField val `isDidZero$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isDidZero")

@JvmField val `isAttrUpdated$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isAttrUpdated")

@JvmField val `replaceRecTagByRepost$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("replaceRecTagByRepost")

@JvmField val `disableMusicDspFreqCtrl$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("disableMusicDspFreqCtrl")

@JvmField val `hasCreationIntention$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("hasCreationIntention")

@JvmField val `challengeId$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("challengeId")

@JvmField val `fakeAid$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("fakeAid")

@JvmField val `clientAcceptanceTime$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("clientAcceptanceTime")

@JvmField val `positionInRequest$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("positionInRequest")

@JvmField val `sessionRequestPosition$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("sessionRequestPosition")

@JvmField val `isIntextOccludeTab$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isIntextOccludeTab")

@JvmField val `isIntextOccludeInteraction$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isIntextOccludeInteraction")

@JvmField val `isIntextOut$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isIntextOut")

@JvmField val `isIntextOccludeDesc$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isIntextOccludeDesc")

@JvmField val `mediaSafetyModel$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("mediaSafetyModel")

/**
 * The JVM runs the class initializer once, under its class-initialization lock. Every thread that
 * reads sharer$delegate therefore sees the same fully constructed instance.
 */
@JvmField val `sharer$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("sharer")

@JvmField val `repostUser$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("repostUser")

@JvmField val `previewData$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("previewData")

@JvmField val `icon$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("icon")

@JvmField val `behindTheSongVideoType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("behindTheSongVideoType")

@JvmField val `isFriendsVideoUnread$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFriendsVideoUnread")

@JvmField val `sessionPosition$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("sessionPosition")

@JvmField val `isForMusicDetailLoading$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isForMusicDetailLoading")

@JvmField val `livePreviewLongPressDisabled$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("livePreviewLongPressDisabled")

@JvmField val `isFeatureVideo$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isFeatureVideo")

@JvmField val `livePreviewSize$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("livePreviewSize")

/**
 * The declared type is written out rather than inferred. The public field stays typed as
 * AwemeFieldDelegate for Java callers even if the right-hand side is changed to build a subtype.
 */
@JvmField val `rid$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("rid")

@JvmField val `searchTabRank$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchTabRank")

@JvmField val `searchTabName$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchTabName")

@JvmField val `searchFeedType$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchFeedType")

@JvmField val `mixFlowParam$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("mixFlowParam")

@JvmField val `isHighlighted$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isHighlighted")

@JvmField val `subAwemeCover$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("subAwemeCover")

@JvmField val `isSubAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("isSubAweme")

@JvmField val `hasDisplayLiveNoticeButton$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("hasDisplayLiveNoticeButton")

@JvmField val `captionReturnCount$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("captionReturnCount")

@JvmField val `captionLength$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("captionLength")

@JvmField val `anchorCustomData$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("anchorCustomData")

@JvmField val `subAweme$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("subAweme")

@JvmField val `cachedLiveRoomStruct$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("cachedLiveRoomStruct")

@JvmField val `interactionBubbles$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("interactionBubbles")

@JvmField val `searchExtraParams$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchExtraParams")

@JvmField val `searchAiTranslationDocFlag$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchAiTranslationDocFlag")

/**
 * Without the file-level JvmName, the class holding identifier$delegate and its neighbours would
 * take its name from the file, so AwemeBizExtKt.kt would become AwemeBizExtKtKt. Java references
 * to AwemeBizExtKt would then no longer resolve.
 */
@JvmField val `identifier$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("identifier")

@JvmField val `searchLynxLogParams$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("searchLynxLogParams")

@JvmField val `realtimeFollowStatus$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("realtimeFollowStatus")

@JvmField val `consumeFollowGuide$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("consumeFollowGuide")

/**
 * A key added after this one is initialized last, after every existing delegate. It would need a
 * literal not used above for the keys to stay distinct, as they are now.
 */
@JvmField val `hasServerPoiAnchor$delegate`: AwemeFieldDelegate =
    AwemeFieldDelegate("hasServerPoiAnchor")
