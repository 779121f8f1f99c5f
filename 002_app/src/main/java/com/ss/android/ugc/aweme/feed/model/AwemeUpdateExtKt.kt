/*
 * Merges a newly fetched Aweme into an existing one in place, so that objects already held
 * elsewhere see the newer server data while some client-side state is kept. update is the entry
 * point and handles the fields in one pass. For each field it does one of three things: overwrites
 * it unconditionally, takes the new value only when that value is non-null or non-empty, or keeps
 * a client-held piece such as the follower count, local photo data, ad translation data or music
 * metadata. Ad data is merged through updateAwemeRawAd, which gets a parameter object whose photo
 * flag is set earlier in update, so the photo step must run first. updateMusic carries metadata
 * from the old Music onto the new one, and updatePoiDataStruct keeps a product-anchor POI.
 */
package com.ss.android.ugc.aweme.feed.model

import android.text.TextUtils
import app.AcShopOpenUrlFlag
import app.ListUtils
import app.OpenUrlImmutableFlag
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.ad.AwemeRawAdUpdateBugFixParam
import com.ss.android.ugc.aweme.feed.model.ad.bugfix.awemeupdate.AwemeRawAdUpdateBugFixer
import com.ss.android.ugc.aweme.feed.model.search.update
import com.ss.android.ugc.aweme.feed.model.story.updateStory
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.profile.model.updateStoryMetadata
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct

/**
 * Besides the receiver, this writes into other.author (matched-friend struct and story status)
 * before adopting that author, so callers should not expect other to come out unchanged.
 */
fun Aweme.update(other: Aweme?) {
    // A null other leaves every field as it was.
    if (other == null) {
        // Do not write null object to origin
        return
    }
    // Collects flags for the ad fixers. It is built only at the updateAwemeRawAd call further
    // down, so any flag must be set before that point.
    val bugFixParamBuilder = AwemeRawAdUpdateBugFixParam.Builder()
    // A null or empty id or description from the server counts as missing, and the current value
    // stays.
    this.aid = if (other.aid.isNullOrEmpty()) this.aid else other.aid
    this.desc = if (other.desc.isNullOrEmpty()) this.desc else other.desc

    this.originalAudio = other.originalAudio ?: this.originalAudio

    this.strippedOriginalAudio = other.strippedOriginalAudio ?: this.strippedOriginalAudio

    this.anchorInfo = other.anchorInfo ?: this.anchorInfo

    // A createTime of 0 counts as unset, so the earlier timestamp survives.
    this.createTime = if (other.createTime == 0L) this.createTime else other.createTime

    // Photo data is replaced only if this ends true. A null other.photoModeImageInfo therefore
    // keeps the old value.
    var replacePhotoModeImageInfo = false
    if (other.photoModeImageInfo != null) {
        // 假如后台返回了一个空的Aweme，不更新旧的
        if (other.isSubOnlyVideo) {
            // For a sub-only video the new image info replaces the old one without any of the
            // checks below, and the ad fixer flag is not set on this path.
            replacePhotoModeImageInfo = true
        } else {
            // 如果旧的 photoModeImageInfo 是可以 BlurHash 本地显示， 新返回空，则不更新
            var hasLocalBlurHashImage = this.photoModeImageInfo != null && hasLocalImagePath(this.photoModeImageInfo)
                    || this.photoModeImageInfo != null && hasBlurHash(this.photoModeImageInfo)
            // When the new translationInfo is null, the elvis yields true and this counts as a
            // change. Otherwise it is a change whenever equals fails against the old value,
            // including when the old value is null.
            var translationInfoChanged =
                other.photoModeImageInfo?.translationInfo?.let { it != this.photoModeImageInfo?.translationInfo }
                    ?: true
            var hasImageListSetContentDescription = false
            // Alt texts are compared only when both image lists exist and have the same size. A
            // change in image count leaves the flag false, so it does not force replacement on its
            // own.
            if (this.photoModeImageInfo?.imageList != null && other.photoModeImageInfo?.imageList != null
                && this.photoModeImageInfo?.imageList!!.size == other.photoModeImageInfo?.imageList?.size
            ) {
                var currentLocalImageList = java.util.ArrayList<String>()
                for (model in this.photoModeImageInfo?.imageList!!) {
                    // A null altText is recorded as an empty string, so null and empty alt texts
                    // compare equal here.
                    currentLocalImageList.add(model.altText ?: "")
                }
                var otherImageList = java.util.ArrayList<String>()
                for (model in other.photoModeImageInfo?.imageList!!) {
                    otherImageList.add(model.altText ?: "")
                }
                // List equality is order-sensitive: the same alt texts in a different order count
                // as changed.
                hasImageListSetContentDescription = currentLocalImageList != otherImageList
            }
            // && binds tighter than ||. Replacement happens when translation or alt text changed,
            // or when the old data has neither a local image path nor a blur hash and either
            // canReplacePhotoData is on or there was no old data. Example: old info with a blur
            // hash and unchanged translation and alt texts is kept, even with the switch on.
            if (!hasLocalBlurHashImage && (Aweme.canReplacePhotoData || this.photoModeImageInfo == null) ||
                translationInfoChanged || hasImageListSetContentDescription
            ) {
                replacePhotoModeImageInfo = true
                // Tells the ad fixers that photo data changed. The flag is read when the builder
                // is built for updateAwemeRawAd.
                bugFixParamBuilder.photoModeImageInfoUpdated = true
            }
        }
    }
    if (replacePhotoModeImageInfo) {
        this.photoModeImageInfo = other.photoModeImageInfo
    }
    // These are copied as-is, so a null from the server clears them.
    this.abRollStruct = other.abRollStruct
    this.photoModeTextInfo = other.photoModeTextInfo
    this.commentSuggestWordList = other.commentSuggestWordList
    this.anchorsExtras = other.anchorsExtras
    // Snapshots taken before the author is swapped, so that values missing on the new author can
    // be restored below. A null author gives 0, which never triggers the restore.
    val momentaryFollowerCount = this.author?.followerCount ?: 0
    val momentarySocialInfo = this.author?.socialInfo ?: null

    try {
        // Keep the existing matched friend info when the new author has none
        if (other.author != null && (other.author.matchedFriendStruct == null || TextUtils.isEmpty(other.author.matchedFriendStruct.recType))) {
            val originalAuthor = this.author
            // The old struct is carried over only when it has a recType or a school mutual struct.
            // It is written into other.author because that object becomes this.author a few lines
            // later. Any exception inside the try is swallowed and the merge continues.
            if (originalAuthor != null && originalAuthor.matchedFriendStruct != null && (!TextUtils.isEmpty(originalAuthor.matchedFriendStruct.recType) || originalAuthor.matchedFriendStruct.schoolMutualStruct != null)) {
                other.author.matchedFriendStruct = this.author.matchedFriendStruct
            }
        }
    } catch (e: Exception) {
    }
    // Keep the previous story status when the new one is unset
    if (other.author != null && other.author.storyStatus < 0) {
        // Written onto other.author, which is about to replace this.author. With no old author,
        // the negative value stays as it came.
        this.author?.let { other.author.storyStatus = it.storyStatus }
    }
    // A null new author keeps the old one. Otherwise updateStoryMetadata gets both authors while
    // this.author still points at the old object, so it must run before the assignment.
    val author = if (other.author == null) {
        this.author
    } else {
        updateStoryMetadata(this.author, other.author)
        other.author
    }
    this.author = author
    // Restores the count only when the new author reports exactly 0. Example: old 120 and new 0
    // gives 120; old 120 and new 95 gives 95.
    if (author != null && author.followerCount == 0 && momentaryFollowerCount > 0) {
        author.followerCount = momentaryFollowerCount
    }
    // The old social text is put back only when the new author's is empty and the snapshot is not.
    if (this.author != null && TextUtils.isEmpty(this.author.socialInfo) && !TextUtils.isEmpty(momentarySocialInfo)) {
        this.author.socialInfo = momentarySocialInfo
    }
    // A null or empty commerce list from the server keeps the current one.
    if (other.commerceConfigDataList != null && other.commerceConfigDataList.isNotEmpty()) {
        this.commerceConfigDataList = other.commerceConfigDataList
    }

    this.shareUrl = if (TextUtils.isEmpty(other.shareUrl)) this.shareUrl else other.shareUrl
    this.userDigg = other.userDigg
    this.statistics = other.statistics
    // From here on, an elvis keeps the current value on null, while a plain assignment lets a null
    // from the server clear the field.
    this.status = other.status ?: this.status
    this.isSubOnlyVideo = other.isSubOnlyVideo
    this.filterStrangerComments = other.filterStrangerComments
    this.filterUnfriendlyUserComments = other.filterUnfriendlyUserComments
    this.challengeList = other.challengeList ?: this.challengeList
    this.greenScreenMaterialList = other.greenScreenMaterialList ?: this.greenScreenMaterialList
    this.musicVolume = other.musicVolume ?: this.musicVolume
    this.originVolume = other.originVolume ?: this.originVolume
    // The old music objects are held so that updateMusic can later copy metadata from them onto
    // whatever music ends up assigned.
    val originMusic = this.music
    val originAddedSoundMusicInfo = this.addedSoundMusicInfo


    this.music = other.music ?: originMusic
    this.addedSoundMusicInfo = other.addedSoundMusicInfo ?: originAddedSoundMusicInfo
    // other.video replaces the whole video object, so the old fakeLandscapeInfo is saved. It is
    // put back only if the resulting video has none of its own.
    val fakeLandscapeInfo = this.video?.fakeLandscapeInfo
    this.video = other.video ?: this.video
    if (this.video?.fakeLandscapeInfo == null) {
        this.video?.fakeLandscapeInfo = fakeLandscapeInfo
    }

    this.isSupportDanmaku = other.isSupportDanmaku
    this.hasDanmaku = other.hasDanmaku

    this.audio = other.audio ?: this.audio
    // Runs after music is reassigned. When other.music was null, this.music is originMusic, and
    // the call copies that object's fields onto itself.
    updateMusic(this, originMusic, this.music)
    updateMusic(this, originAddedSoundMusicInfo, this.addedSoundMusicInfo)

    // An existing explore extra is merged in place through its own update rather than replaced. It
    // is only assigned when there was none.
    if (this.exploreClientExtra != null) {
        this.exploreClientExtra?.update(other.exploreClientExtra)
    } else {
        this.exploreClientExtra = other.exploreClientExtra
    }
    this.extra = if (TextUtils.isEmpty(other.extra)) this.extra else other.extra
    this.douDiscountMixInfo = other.douDiscountMixInfo ?: this.douDiscountMixInfo
    this.textExtra = other.textExtra ?: this.textExtra
    this.rate = other.rate
    this.starAtlasOrderId = other.starAtlasOrderId
    this.tcmInfo = other.tcmInfo
    this.labelTop = other.labelTop
    this.labelLarge = other.labelLarge
    this.labelThumb = other.labelThumb

    this.shareInfo = other.shareInfo
    this.shareOperationInfo = other.shareOperationInfo
    this.originAuthor = other.originAuthor
    this.musicStarter = other.musicStarter
    this.mLabelMusicStarterText = other.mLabelMusicStarterText
    this.labelOriginAuthorText = other.labelOriginAuthorText
    this.isHashTag = other.isHashTag
    this.videoLabels = other.videoLabels
    // isAd and awemeType are copied before the ad merge below, so fixers that read the receiver
    // see the new values.
    this.isAd = other.isAd
    this.isSoftAd = other.isSoftAd
    this.awemeType = other.awemeType
    this.collectStatus = other.collectStatus
    // By this point the builder carries any photo flag set above.
    updateAwemeRawAd(this, other, bugFixParamBuilder.build())
    this.specialSticker = other.specialSticker
    this.mLiveAwesomeSplashInfo = other.mLiveAwesomeSplashInfo
    this.videoLabels = other.videoLabels
    this.textVideoLabels = other.textVideoLabels
    this.textTopLabels = other.textTopLabels
    this.imageInfos = other.imageInfos
    this.awemeRiskModel = other.awemeRiskModel
    this.bottomBarModel = other.bottomBarModel
    this.cmtSwt = other.cmtSwt
    this.canPlay = other.canPlay
    this.scenario = other.scenario
    this.position = other.position
    this.lawCriticalCountry = other.lawCriticalCountry
    this.room = other.room
    this.adSchedule = other.adSchedule
    this.feedCount = other.feedCount
    this.preventDownload = other.preventDownload
    this.forwardItem = other.forwardItem
    this.forwardItemId = other.forwardItemId
    this.groupId = other.groupId
    this.forwardCommentId = other.forwardCommentId
    this.preForwardId = other.preForwardId
    this.withPromotionalMusic = other.withPromotionalMusic
    this.linkAdData = other.linkAdData
    this.activityPendant = other.activityPendant
    this.interactPermission = other.interactPermission
    this.microAppInfo = other.microAppInfo ?: this.microAppInfo
    this.isFriendsVideoUnread = other.isFriendsVideoUnread
    this.stickerEntranceInfo = other.stickerEntranceInfo ?: this.stickerEntranceInfo
    // Anchors are replaced only when the current list is null or has no anchor of type 63. If such
    // an anchor exists, the whole current list stays.
    val shortTapEntranceInfoList = this.anchors
    if (shortTapEntranceInfoList == null || shortTapEntranceInfoList.none { it.type == 63 }) {
        this.anchors = other.anchors
    }
    // Sticky: a true from the server sets it, and a false never clears it.
    if (other.hasServerPoiAnchor) {
        this.hasServerPoiAnchor = true
    }
    this.anchorInfo = other.anchorInfo
    this.banners = other.banners
    this.templateButtonConfig = other.templateButtonConfig
    this.templateAssetInfo = other.templateAssetInfo
    // The client-side model map is taken from the old component info and set on the new one. If
    // the new standardComponentInfo is null, the map is dropped.
    val clientStandardModelMap = this.standardComponentInfo?.clientStandardModelMap
    this.standardComponentInfo = other.standardComponentInfo
    if (this.standardComponentInfo != null && clientStandardModelMap != null) {
        this.standardComponentInfo?.setClientStandardModelMap(clientStandardModelMap)
    }
    // The old scenario list is read before contentModel is replaced, then stored on this Aweme's
    // own scenarioList, but only when it is non-empty.
    val scenarioList = this.contentModel?.customBizInfo?.scenarioList
    if (other.contentModel?.customBizInfo?.awemeTrace != null) {
        this.contentModel = other.contentModel
    }
    this.contentModel = other.contentModel
    if (scenarioList != null && scenarioList.isNotEmpty()) {
        this.scenarioList = scenarioList
    }
    this.stickerIDs = if (TextUtils.isEmpty(other.stickerIDs)) this.stickerIDs else other.stickerIDs
    // A current hot-list struct of type 9 is kept. Any other type, or none, takes the server
    // value, even if that value is null.
    if (hotListStruct == null || hotListStruct.type != 9) {
        this.hotListStruct = other.hotListStruct
    }
    // Both the vibe feed id and the shared-feed refresh time keep their current values when the
    // server sends null.
    val ensuredAttachedVibeFeedId =
        other.attachedVibeFeedId ?: this.attachedVibeFeedId
    this.attachedVibeFeedId = ensuredAttachedVibeFeedId

    val ensuredRefreshTimeForSharedFeed =
        other.refreshTimeForSharedFeed ?: this.refreshTimeForSharedFeed
    this.refreshTimeForSharedFeed = ensuredRefreshTimeForSharedFeed
    this.longVideos = other.longVideos ?: this.longVideos
    this.takeDownReason = other.takeDownReason
    this.takeDownDesc = other.takeDownDesc
    this.downloadWithoutWatermark = other.downloadWithoutWatermark

    // A null or empty sticker list from the server keeps the current stickers.
    if (!ListUtils.isEmpty(other.interactStickerStructs)) {
        this.interactStickerStructs = other.interactStickerStructs
    }
    this.originCommentIds = other.originCommentIds
    this.duetSetting = other.duetSetting
    this.reactSetting = other.reactSetting
    this.stitchSetting = other.stitchSetting
    this.isEffectDesigner = other.isEffectDesigner
    this.commentSetting = other.commentSetting
    this.allowAIRemix = other.allowAIRemix
    // commentConfig merges through its own update, and the returned object is stored.
    commentConfig = commentConfig.update(other.commentConfig)
    // An existing visualSearchInfo is merged with the new one through its update, and the result
    // is stored.
    if (this.visualSearchInfo != null) {
        this.visualSearchInfo =
            this.visualSearchInfo!!.update(other.visualSearchInfo)
    } else {
        this.visualSearchInfo = this.visualSearchInfo
    }
    this.videoControl = other.videoControl ?: this.videoControl
    this.distributeType = other.distributeType
    this.takoBubbleInfo = other.takoBubbleInfo
    this.smartSearchInfo = other.smartSearchInfo
    this.geccContentSellingPoint = other.geccContentSellingPoint
    this.insightsEligibilityStatus = other.insightsEligibilityStatus
    this.mixInfo = other.mixInfo
    // Mob params and commerce auth info are replaced only by non-null values.
    if (other.mobParams != null) {
        this.mMobParams = other.mobParams
    }
    if (other.commerceVideoAuthInfo != null) {
        this.mCommerceVideoAuthInfo = other.commerceVideoAuthInfo
    }
    this.uploadMiscInfoStructStr = other.uploadMiscInfoStructStr
    // The cached struct is rebuilt from the string just copied, so the two always match after a
    // merge.
    this.cacheAvUploadMiscInfoStruct = AVUploadMiscInfoStruct.createStruct(
        this.
            uploadMiscInfoStructStr
    )
    this.feedRelationLabel = other.feedRelationLabel
    this.videoMaskInfo = other.videoMaskInfo
    this.videoMaskInfos = other.videoMaskInfos
    this.generalMaskInfo = other.generalMaskInfo
    this.reportMaskInfo = other.reportMaskInfo
    this.photosensitiveMaskInfo = other.photosensitiveMaskInfo
    this.contentClassificationMaskInfo = other.contentClassificationMaskInfo
    // The live and stream fields in this run keep their current values when the server sends null.
    this.streamUrlModel = other.streamUrlModel ?: this.streamUrlModel
    this.title = other.title ?: this.title
    this.videoFeedTag = other.videoFeedTag ?: this.videoFeedTag
    this.liveReaSon = other.liveReaSon ?: this.liveReaSon
    this.mRoomFeedCellStruct = other.mRoomFeedCellStruct ?: this.mRoomFeedCellStruct
    this.liveRoomStatesTags = other.liveRoomStatesTags ?: this.liveRoomStatesTags
    this.liveExtraInfoStruct = other.liveExtraInfoStruct ?: this.liveExtraInfoStruct
    this.videoReplyStruct = other.videoReplyStruct ?: this.videoReplyStruct
    this.liveWindowShowTime = other.liveWindowShowTime
    this.linkMatch = other.linkMatch ?: this.linkMatch
    this.marketSubType = other.marketSubType
    this.marketDropStrategy = other.marketDropStrategy
    this.contentDiffType = other.contentDiffType
    this.newLiveRoomData = other.newLiveRoomData ?: this.newLiveRoomData
    // A null or empty label list keeps the current labels.
    this.hybridLabels = if (other.hybridLabels?.isNotEmpty() == true) other.hybridLabels else this.hybridLabels
    this.distance = other.distance ?: this.distance
    this.withSurvey = other.withSurvey
    this.userProfileInitInfo = other.userProfileInitInfo ?: this.userProfileInitInfo
    this.recommendCardType = other.recommendCardType
    this.isLiveReplay = other.isLiveReplay
    this.haveDashboard = other.haveDashboard
    // Regions are replaced only by a non-empty list. A null or empty list keeps the old regions.
    if (other.geofencingRegions?.isNotEmpty() == true) {
        this.geofencingRegions = other.geofencingRegions
    }
    // Sticky: once true, later merges cannot reset it to false.
    this.showQuickDMBox  = if (other.showQuickDMBox) true else this.showQuickDMBox
    this.isFamiliar = other.isFamiliar
    this.newRelationLabel = other.newRelationLabel
    this.feedRelationLabel = other.feedRelationLabel
    this.bubbleInfo = other.bubbleInfo
    this.allowReuseOriginalSound = other.allowReuseOriginalSound
    this.hasPromoteEntry = other.hasPromoteEntry
    this.promoteToastKey = other.promoteToastKey
    this.isUsedFullSong = other.isUsedFullSong
    this.promoteIconText = other.promoteIconText
    this.promoteToast = other.promoteToast
    this.awemeACLShareInfo = other.awemeACLShareInfo
    this.memeRegInfo = other.memeRegInfo
    this.anchorWikiOfflineText = other.anchorWikiOfflineText

    this.scheduleTime = other.scheduleTime

    this.playlist_info = other.playlist_info
    this.allowGift = other.allowGift

    this.isOnThisDay = other.isOnThisDay
    // updateStory is called on other with the receiver passed in, so it can use the current story
    // state. Its result becomes the story.
    this.story = other.updateStory(this)
    // A null remix info keeps the current one.
    if (other.storyRemixInfo != null) {
        this.storyRemixInfo = other.storyRemixInfo
    }

    this.isStoryPacked = other.isStoryPacked
    this.isDescTranslatable = other.isDescTranslatable
    this.isPhotoTitleTranslatable = other.isPhotoTitleTranslatable
    this.photoTitleLanguageCode = other.photoTitleLanguageCode
    this.textStickerMajorityLang = other.textStickerMajorityLang
    this.isTextStickerTranslatable = other.isTextStickerTranslatable
    this.contentDesc = other.contentDesc
    this.contentDescExtra = other.contentDescExtra
    this.followUpPublishFromId = other.followUpPublishFromId
    this.followUpFirstItemId = other.followUpFirstItemId
    this.followUpItemIdGroups = other.followUpItemIdGroups
    this.foldedTextExtra = other.foldedTextExtra
    this.foldedHashTagDesc = other.foldedHashTagDesc
    // A null nearbyInfo keeps the current one.
    other.nearbyInfo?.let { this.nearbyInfo = it }
    this.share2StoryStruct = other.share2StoryStruct
    this.interactionTagInfo = other.interactionTagInfo
    this.nowPostInfo = other.nowPostInfo
    this.userNowPost = other.userNowPost
    this.needTTSWatermarkWhenDownload = other.needTTSWatermarkWhenDownload
    this.editPostPermission = other.editPostPermission


    // Keeps the old text when it has a third-party highlight entry and the new one lacks any (the
    // new one is null, empty or has no highlighted entry). In every other case the new value is
    // taken, including null.
    if (this.originalClientText != null && !this.originalClientText.textExtra.isNullOrEmpty() && this.originalClientText.textExtra.any { it.isThirdPartyHighlight } && (other.originalClientText == null || other.originalClientText.textExtra.isNullOrEmpty() || !other.originalClientText.textExtra.any { it.isThirdPartyHighlight })) {
        // Prevent textExtra without third-party highlights from replacing one that has them.
    } else {
        this.originalClientText = other.originalClientText
    }

    this.storyType = other.storyType
    this.poiReTagSignal = other.poiReTagSignal
    this.poiReTagText = other.poiReTagText
    this.poiReTagInfo = other.poiReTagInfo
    this.poiBoostData = other.poiBoostData
    updatePoiDataStruct(other)
    this.poiDataStruct = other.poiDataStruct
    // A null product data struct keeps the current one.
    this.poiProductDataStruct = other.poiProductDataStruct ?: this.poiProductDataStruct
    this.ccTemplateInfo = other.ccTemplateInfo
    this.customPayloads = other.customPayloads
    this.musicSelectedFrom = other.musicSelectedFrom
    this.musicPromoId = other.musicPromoId
    this.musicPromoTagInfo = other.musicPromoTagInfo
    this.musicDiscoveryInfo = other.musicDiscoveryInfo ?: this.musicDiscoveryInfo
    this.musicRecallReasonFlag = other.musicRecallReasonFlag
    this.musicTitleStyle = other.musicTitleStyle
    // A receiver value of -1 is kept. Any other value is overwritten by the server's.
    if (this.friendsMusicTitleStyle != -1) {
        this.friendsMusicTitleStyle = other.friendsMusicTitleStyle
    }
    this.ttsVoiceIDs = other.ttsVoiceIDs
    this.ttsVoiceRefIDs = other.ttsVoiceRefIDs
    this.vcVoiceIDs = other.vcVoiceIDs
    this.vcVoiceRefIDs = other.vcVoiceRefIDs
    this.isPinnedByArtist = other.isPinnedByArtist
    this.surveyInfo = other.surveyInfo
    this.surveyInfos = other.surveyInfos
    this.interactiveInstructions = other.interactiveInstructions
    this.interactiveRecMatchInfo = other.interactiveRecMatchInfo
    this.promptResult = other.promptResult
    clientAcceptanceTime = other.clientAcceptanceTime
    positionInRequest = other.positionInRequest
    sessionPosition = other.sessionPosition
    sessionRequestPosition = other.sessionRequestPosition
    this.mainArchCommon = other.mainArchCommon
    // Both behind-the-song fields keep their current values when the server sends null.
    this.behindTheSongMusicIds = other.behindTheSongMusicIds ?: this.behindTheSongMusicIds
    this.behindTheSongMetaData = other.behindTheSongMetaData ?: this.behindTheSongMetaData
    this.detailPageVideoTag = other.detailPageVideoTag
    this.isTikTokStory = other.isTikTokStory
    this.isStoryToNormal = other.isStoryToNormal
    this.aigcInfo = other.aigcInfo
    this.moderationAigcInfo = other.moderationAigcInfo
    this.addYoursRecommendation = other.addYoursRecommendation
    this.addYoursInfoStruct = other.addYoursInfoStruct
    this.batchId = other.batchId
    this.batchIndex = other.batchIndex
    this.userAffinityScore = other.userAffinityScore
    this.pickedUsers = other.pickedUsers
    isCommentPostVideo = other.isCommentPostVideo
    commentPostInfo = other.commentPostInfo
    this.upvoteInfo = other.upvoteInfo
    this.commentTopBarStructList = other.commentTopBarStructList
    this.declarationInfo = other.declarationInfo
    this.trashBinRemainingTime = other.trashBinRemainingTime
    this.storyNoteInfo = other.storyNoteInfo
    this.videoMentionInfoStruct = other.videoMentionInfoStruct
    this.hasEverAdvertised = other.hasEverAdvertised
    this.searchInfo = other.searchInfo ?: this.searchInfo
    this.isStreaksPost = other.isStreaksPost
    this.streaksMeta = other.streaksMeta
    this.isUnconsumedReuse = other.isUnconsumedReuse
    this.solariaProfile = other.solariaProfile
    this.quickReplyEmojis = other.quickReplyEmojis
    this.socialInteractionBlobProto = other.socialInteractionBlobProto
    this.ueFeedInfo = other.ueFeedInfo ?: this.ueFeedInfo
    this.ecosystemPerceptionInfos = other.ecosystemPerceptionInfos ?: this.ecosystemPerceptionInfos
    this.hasFriendsTag = other.hasFriendsTag
    this.mPostSearchInfoList = other.mPostSearchInfoList
    this.mixStickerInfo = other.mixStickerInfo
    this.mdpTemplatePinReason = other.mdpTemplatePinReason
    this.storyHighlightInfo = other.storyHighlightInfo
    this.aiTheaterInfo = other.aiTheaterInfo
    this.aiRemixInfo = other.aiRemixInfo
    this.aiPortraitInfo = other.aiPortraitInfo
}

/**
 * Leaves the current POI in place when it is a product anchor. Otherwise it takes other's value,
 * including null.
 */
fun Aweme.updatePoiDataStruct(other: Aweme) {
    if (this.poiDataStruct?.isProductAnchor == true) {
        return
    }
    this.poiDataStruct = other.poiDataStruct
}

/**
 * Swaps in other's ad object, then writes client-held pieces of the old ad back onto it:
 * translation data and selling points, the immutable open-url flag under its switch, and the shop
 * data and open url when the old url pointed at the acshop host. Fixers built from the pre-swap
 * state run last.
 */
fun Aweme.updateAwemeRawAd(
    other: Aweme,
    param: AwemeRawAdUpdateBugFixParam,
) {
    // Created before the swap, while this.awemeRawAd is still the old ad. The result may be null.
    var fixers = AwemeRawAdUpdateBugFixer.BuiltIn.create(this, param)
    val originalAdLink = this.awemeRawAd?.translatableData
    val originalAdTranslationData = this.awemeRawAd?.translationData
    val adBuyerClickUrlOriginal = this.awemeRawAd?.hasOpenUrlImmutable
    val originalAdViewExperimentSellingPoint = this.awemeRawAd?.shopAnchorSellingPoints
    val originalAcShopData = this.awemeRawAd?.acShopData
    val originalOpenUrl = this.awemeRawAd?.openUrl
    // True only for a non-empty url whose parsed host is exactly acshop. Example: an old url with
    // that host keeps the old shop data and url even when the new ad brings its own.
    val isAcShopUrlLast = originalOpenUrl.isNullOrEmpty().not() && originalOpenUrl
        ?.let {
            UriProtector.parse(it).host == "acshop"
        } == true
    //处理awemeRawAd属性插件逻辑
    if (AcShopOpenUrlFlag.enabled.value) {
        // With the flag on, the old omVast is carried over onto the new ad. If other has no ad,
        // the ?. call skips the write.
        val omVast = this.awemeRawAd?.omVast
        this.awemeRawAd = other.awemeRawAd
        this.awemeRawAd?.omVast = omVast
    } else {
        this.awemeRawAd = other.awemeRawAd
    }

    // These writes go into the object that other.awemeRawAd also references, so other sees the
    // restored values too. If the new ad is null, nothing is restored.
    this.awemeRawAd?.let {
        it.translatableData = originalAdLink
        it.translationData = originalAdTranslationData
        if (OpenUrlImmutableFlag.enabled.value) {
            // Applied only under this flag. Otherwise the new ad keeps its own value.
            it.hasOpenUrlImmutable = adBuyerClickUrlOriginal
        }
        it.shopAnchorSellingPoints = originalAdViewExperimentSellingPoint
        if (isAcShopUrlLast) {
            it.acShopData = originalAcShopData
            it.openUrl = originalOpenUrl
        }
    }
    // Each fixer receives other after the swap and restores have finished. A null fixer list runs
    // nothing.
    fixers?.forEach { fixer ->
        fixer.fix(other)
    }
}

/**
 * If either Music is null, nothing happens. Otherwise seven fields are copied from the old Music
 * onto the new one wherever the old value is non-null. The old value therefore wins, and a new
 * value survives only where the old one was null.
 */
fun updateMusic(aweme: Aweme, originalMusic: Music?, newMusic: Music?) {
    if (newMusic == null) {
        return
    }
    if (originalMusic == null) {
        return
    }
    // All values are read before any write. When both arguments are the same object, each write
    // just puts a field back onto itself.
    val ttm = originalMusic.ttmInfo
    val musicReleaseInfo = originalMusic.musicReleaseInfo
    val logExtra = originalMusic.logExtra
    val pgcSoundInfo = originalMusic.matchedPGCSoundInfo
    val matchedSongInfo = originalMusic.matchedSongInfo
    val tt2DSPSongInfos = originalMusic.tT2DSPSongInfos
    val musicFusion = originalMusic.musicFusion
    if (ttm != null) {
        newMusic.ttmInfo = ttm
    }
    if (musicReleaseInfo != null) {
        newMusic.musicReleaseInfo = musicReleaseInfo
    }
    if (logExtra != null) {
        newMusic.logExtra = logExtra
    }
    if (pgcSoundInfo != null) {
        newMusic.matchedPGCSoundInfo = pgcSoundInfo
    }
    if (matchedSongInfo != null) {
        newMusic.matchedSongInfo = matchedSongInfo
    }
    if (tt2DSPSongInfos != null) {
        newMusic.tT2DSPSongInfos = tt2DSPSongInfos
    }
    if (musicFusion != null) {
        newMusic.musicFusion = musicFusion
    }
}
