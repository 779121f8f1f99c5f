package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.longpresspanel.repo.CommentLongPressRepository
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentListVMAbility
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl
import com.ss.android.ugc.aweme.story.model.ContentReuseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS11S0410000_32_I1
import kotlin.jvm.internal.AwS137S0400000_29_I1
import kotlin.jvm.internal.AwS251S0300000_29_I1
import kotlin.jvm.internal.AwS259S0300000_37_I1
import kotlin.jvm.internal.AwS425S0200000_29_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import online.lihon.tiktok.R

// suspend CommentLongPressFragment.loadLongPressItems
// Builds the long-press panel items (share, save, report, etc.) for the fragment's comment
// and hands them to the fragment.
suspend fun CommentLongPressFragment.loadLongPressItems() {
        TraceLogger.begin("CommentLongPressFragment@922.loadLongPressItems\$2")
        val favStickerChecker: Boolean? = withContext(Dispatchers.IO, FavStickerChecker(this, null))
        val context: Context? = this.context
        if (context == null) {
            TraceLogger.end("CommentLongPressFragment@922.loadLongPressItems\$2")
            return
        }
        val config = longPressConfig
        val aweme: Aweme? = this.aweme
        val actionHandler = this.actionHandler
        val items: ArrayList<Any>
        if (config == null) {
            items = ArrayList<Any>()
        } else if (config.isSimpleMode) {
            val comment2 = config.comment
            val va = ArrayList<Any>()
            if (!CommentImageUtils.isCopyDisabled(comment2)) {
                va.add(CommentActionItem("copy", R.raw.icon_doc_on_doc, context.getString(2131829911),
                        AwS425S0200000_29_I1(actionHandler, context, 7)))
            }
            va.add(CommentActionItem("delete", R.raw.icon_trash_bin, context.getString(R.string.h02),
                    AwS433S0200000_37_I1(actionHandler, context, 17)))
            if (va.isNotEmpty()) {
                val firstAction = va.first() as CommentActionItem
                firstAction.actionFlags.flags = firstAction.actionFlags.flags or 1
                val lastAction = va.last() as CommentActionItem
                lastAction.actionFlags.flags = lastAction.actionFlags.flags or 16
            }
            val cr = ArrayList<Any>()
            if (va.isNotEmpty()) {
                cr.add(CommentListItem(3))
                cr.addAll(va)
            }
            cr.add(CommentListItem(3))
            items = cr
        } else {
            val leaveFrom = config.leaveFrom
            val source = config.source
            val isChild = config.isChild
            val isDelete = config.isDelete
            val isInnerPopup = config.isInnerPopup
            val comment = config.comment
            val isPreviewMode = config.isPreviewMode
            val isTranslated = config.isTranslated
            val isOldReviewAweme = config.isOldReviewAweme
            val hideReport = config.hideReport
            val isSelfComment = config.isSelfComment
            val hasAliasAweme = comment.aliasAweme != null
            val isChallengeCommentMode = config.challengeCommentMode
            val isUnreviewed = config.entrance == "inner_more" || config.entrance == "inner_press"
            val isUnselectedWordsVisible = CommentUtils.canReplyByVideo(comment, aweme)
            val isAiCommentVisible = CommentUtils.canReplyByVideoAsAuthor(comment, isDelete)
            val isLogin = (AccountProxy.userService() as UserService).isLogin()
            val isChatEnabled = !AwemeFilter.shouldHideActions(aweme)
            val shareCardItem: CommentListItem? = if (ShareCardChecker.canShow(comment, aweme) && !hideReport
                    && aweme?.isSubOnlyVideo != true && ShareSettings.instance.enableShare() && isChatEnabled) {
                CommentListItem(1)
            } else null

            // Pending content-reuse result, only when it belongs to the comment's author
            var reuseRequest = ContentReuseCache.pending
            if (reuseRequest != null && reuseRequest.uid != comment.user.uid) {
                reuseRequest = null
            }
            var reuseResponse: ContentReuseResponse? = null
            if (reuseRequest != null) {
                val completed = try {
                    reuseRequest.job?.LJJJJJ()
                } catch (e: Exception) {
                    null
                }
                reuseResponse = completed as ContentReuseResponse?
            }

            // ========================================================
            // 1. Share and share-to-story items
            // ========================================================
            var shareItem: CommentListItem? = null
            var voteItem: CommentActionItem? = null
            if (AwemeResolver.instance.canShare(comment) && !hideReport && aweme?.isSubOnlyVideo != true
                    && ShareSettings.instance.enableShare() && isChatEnabled) {
                if (CommentModeChecker.isEnabled()) {
                    shareItem = CommentListItemC(0)
                } else {
                    shareItem = CommentListItem(2)
                }

                val storyService = ExperimentManager.instance.storyShareService()
                val fromNewCommentDetail = CommentImageUtils.isPhotoComment(comment)
                if (PublicCommentStorySwitch.isEnabled()) {
                    val photoStoryBlocked = fromNewCommentDetail && SettingsManager2.getInstance()
                            .getIntValue(31744, 0, "photo_comment_to_story", true) == 0
                    if (!photoStoryBlocked && aweme != null && storyService.canShareToStory(aweme, false)
                            && isChallengeCommentMode == 0) {
                        val shown = storyService.shouldHighlight()
                        EventTracker.onEvent("comment_long_press_panel_share_to_story_button",
                                Pair("show", "action_type"))
                        val mock = isChild && (ShareToStoryExperiment.config.value as Number).toInt() == 1
                        voteItem = CommentActionItem("share_to_story", R.raw.icon_add_to_story,
                                context.getString(2131849515),
                                AwS137S0400000_29_I1(context, aweme, comment, storyService, 0),
                                ActionFlags(17, indicator = if (shown) ActionIndicator.HIGHLIGHT else null),
                                AwS11S0410000_32_I1(mock, reuseResponse, this, context, comment, 1))
                    }
                }
            }

            // ========================================================
            // 2. Action items
            // ========================================================
            val foldedBuilder = ArrayList<Any>()
            val unfoldedBuilder = ArrayList<Any>()

            // Image save / sticker state of the comment
            val audioState = CommentLongPressRepository.getImageState(aweme, comment, config.selectedImage)

            // Save Photo Action Item
            val savePhotoItem: CommentActionItem?
            if (audioState.canSave && !audioState.isRestricted && comment.allowDownloadPhoto != false
                    && PhotoSaveSettings.enabled && CommentImageUtils.isPhotoComment(comment)
                    && (isChallengeCommentMode > 0 || SavePhotoExperiment.enabled.value as Boolean)) {
                savePhotoItem = CommentActionItem("save_photo", R.raw.icon_arrow_down_to_line,
                        StringResolver.getString(2131851036), AwS259S0300000_37_I1(actionHandler, this, context, 6))
                if (!CommentModeChecker.isEnabled()) {
                    foldedBuilder.add(savePhotoItem)
                }
            } else {
                savePhotoItem = null
            }

            // Report Item
            if (!CommentModeChecker.isEnabled() && !isChild && !hasAliasAweme) {
                foldedBuilder.add(CommentActionItem("report", R.raw.icon_flag,
                        context.resources.getString(R.string.t_f),
                        AwS433S0200000_37_I1(actionHandler, context, 12),
                        ActionFlags(fold = if (CommentModeChecker.isEnabled()) false else isDelete)))
            }

            // Delete Item
            if (isDelete || isChild) {
                foldedBuilder.add(CommentActionItem("delete", R.raw.icon_trash_bin,
                        context.resources.getString(R.string.h02),
                        AwS433S0200000_37_I1(actionHandler, context, 13)))
            }

            // Report Item Grouped Layout
            if (CommentModeChecker.isEnabled() && !isChild && !hasAliasAweme) {
                foldedBuilder.add(CommentActionItem("report", R.raw.icon_flag,
                        context.resources.getString(R.string.t_f),
                        AwS433S0200000_37_I1(actionHandler, context, 14),
                        ActionFlags(fold = if (CommentModeChecker.isEnabled()) false else isDelete)))
            }

            // Manage Item
            if (isDelete && !hideReport && !isPreviewMode && !AwemeUtils.isLimited(aweme) && !isTranslated
                    && source != "graphic_detail" && isChallengeCommentMode == 0) {
                foldedBuilder.add(CommentActionItem("manage", R.raw.icon_control,
                        context.resources.getString(2131829500),
                        AwS433S0200000_37_I1(actionHandler, context, 15)))
            }

            // Repost Item
            val repostState = config.repostState
            val isReposted = repostState?.isReposted ?: false
            val repostItem: CommentActionItem?
            if (FeedRepostCheck.canRepost(comment, aweme, isSelfComment) && !hideReport && isChallengeCommentMode == 0) {
                val isFirstPress = !isReposted && RepostManager.instance.shouldShowRepostGuide()
                repostItem = CommentActionItem("repost",
                        if (isReposted) R.raw.icon_repost_tick else R.raw.icon_repost,
                        context.resources.getString(if (isReposted) 2131847905 else 2131847906),
                        AwS433S0200000_37_I1(actionHandler, context, 16),
                        ActionFlags(indicator = if (isFirstPress) ActionIndicator.HIGHLIGHT else null),
                        if (isFirstPress) AFwS215S0000000_37_I1.`get$arr$`(97) else null)
                RepostManager.instance.onRepostShown(aweme, leaveFrom, comment.cid, isReposted)
            } else {
                repostItem = null
            }

            // Translate Item and Copy Item for Secondary Card
            if (!isChild && !hasAliasAweme && !CommentImageUtils.isTranslateDisabled(comment)
                    && (TranslationExperiment.isEnabled() || !TranslationSettings.isRestricted()
                            || TranslateHelper.isSupportedSource(source) || TranslateSwitch.isOn())
                    && (isChallengeCommentMode == 0 || TranslationExperiment.isEnabled())
                    && !CommentImageUtils.isTranslateHidden(comment) && TranslateHelper.canTranslate(comment)
                    && !(!TranslationExperiment.isEnabled() && (TranslateStyleExperiment.mode.value as Number).toInt() == 2)
                    && !((TranslationExperiment.hideTranslate.value as Boolean) && LanguageChecker.isSameLanguage())) {
                if (!isInnerPopup) {
                    if (EventLogSwitch.isEnabled()) {
                        val ability: ICommentListVMAbility? = AbilityFinder.find(this, AbilityKeys.of(this, null))
                        val position = (ability?.indexOfComment(comment.cid) ?: -1) + 1
                        val authorUid = aweme?.getAuthorUid()
                        CommentTracker.logTranslateShow(leaveFrom, position, comment, authorUid,
                                CommentLogParams.build(comment, this, AbilityKeys.of(this, null)))
                    }
                    unfoldedBuilder.add(CommentActionItem("translate", R.raw.icon_languages_tick,
                            context.resources.getString(2131829573),
                            AwS433S0200000_37_I1(actionHandler, context, 9)))
                } else {
                    if (EventLogSwitch.isEnabled()) {
                        val ability: ICommentListVMAbility? = AbilityFinder.find(this, AbilityKeys.of(this, null))
                        CommentTracker.logOriginalShow(leaveFrom, (ability?.indexOfComment(comment.cid) ?: -1) + 1, comment,
                                aweme?.getAuthorUid(),
                                CommentLogParams.build(comment, this, AbilityKeys.of(this, null)))
                    }
                    unfoldedBuilder.add(CommentActionItem("translate", R.raw.icon_languages,
                            context.resources.getString(2131829586),
                            AwS433S0200000_37_I1(actionHandler, context, 8)))
                }
            }

            if (!hasAliasAweme && !CommentImageUtils.isCopyDisabled(comment) && isChallengeCommentMode == 0) {
                unfoldedBuilder.add(CommentActionItem("copy", R.raw.icon_doc_on_doc,
                        context.resources.getString(2131829911),
                        AwS251S0300000_29_I1(actionHandler, this, context, 5)))
            }

            // Reply Via Video Item
            val imageList: List<CommentImageStruct> = comment.imageList ?: emptyList()
            val imageStruct = imageList.firstOrNull()
            val hasImageWithNoLiveData = imageList.isEmpty()
                    || (imageStruct != null && imageStruct.livePhotoInfoModel == null)
            val replyVideoAllowed = hasImageWithNoLiveData && !comment.forbidVideoReply
                    && (isUnselectedWordsVisible || isAiCommentVisible)
                    && !LoginChecker.isBlocked(requireActivity(), aweme, true) && !isOldReviewAweme
                    && comment.commentStructType != 1 && !isSelfComment && !AwemeUtils.isLimited(aweme)
                    && !hideReport && isLogin
                    && !ReplyPopupHelper.isDisabled() && isChallengeCommentMode == 0 && isChatEnabled

            if (!CommentModeChecker.isEnabled() && replyVideoAllowed) {
                unfoldedBuilder.add(CommentActionItem("reply_via_video", R.raw.icon_video,
                        context.resources.getString(2131829572),
                        AwS259S0300000_37_I1(actionHandler, comment, context, 4)))
                if (EventLogSwitch.isEnabled()) {
                    CommentTracker.logReplyVideoShow(if (isDelete) 0 else 1, "long_press",
                            leaveFrom, aweme?.aid, aweme?.getAuthorUid(), null)
                }
            }

            // Add as Post Action Item
            if (AddAsPostFeature.isEnabled() && BitmapColorExtractor.supportsComment(comment)) {
                if (!CoverForwarder.isForwarded(comment) && !CoverForwarder.isPending(comment)
                        && BitmapColorExtractor.supportsAweme(aweme)) {
                    val existingPostList = comment.commentPostItemList
                    if (existingPostList.isNullOrEmpty() && isChallengeCommentMode == 0 && isChatEnabled
                            && !CommentImageUtils.isAddAsPostDisabled(comment)) {
                        if (PostFlag.isStarStyle()) {
                            unfoldedBuilder.add(CommentActionItem("add_as_post", R.raw.icon_story_star_2,
                                    context.resources.getString(2131824976),
                                    AwS433S0200000_37_I1(actionHandler, context, 10)))
                        } else {
                            unfoldedBuilder.add(CommentActionItem("add_as_post", R.raw.icon_post,
                                    context.resources.getString(2131824955),
                                    AwS433S0200000_37_I1(actionHandler, context, 11)))
                        }
                        if (EventLogSwitch.isEnabled()) {
                            CommentTracker.logAddAsPostShow(PostFlag.styleType(), comment, "comment_press")
                        }
                    }
                }
            }

            if (CommentModeChecker.isEnabled() && savePhotoItem != null) {
                unfoldedBuilder.add(savePhotoItem)
            }

            // Move Save Photo into the secondary card
            if ((SavePhotoPlacement.enabled.value as Boolean || SavePhotoExperiment.enabled.value as Boolean)
                    && savePhotoItem != null) {
                foldedBuilder.remove(savePhotoItem)
                unfoldedBuilder.add(savePhotoItem)
            }

            // Save Sticker Actions
            if (CommentStickerConsumptionSpecExp.isEnabled() && !LoginChecker.isBlocked(requireActivity(), aweme, true)
                    && CommentImageUtils.hasStickerImage(comment) && isLogin) {
                if (favStickerChecker == true) {
                    val unsaveSticker = ToggleActionItem(true)
                    unsaveSticker.key = "unsave_sticker"
                    unsaveSticker.iconRes = R.raw.icon_star_fill
                    unsaveSticker.title = context.resources.getString(2131850520)
                    unsaveSticker.clickAction = AwS251S0300000_29_I1(unsaveSticker, actionHandler, this, 6)
                    unfoldedBuilder.add(unsaveSticker)
                } else if (favStickerChecker == false) {
                    val saveSticker = ToggleActionItem(false)
                    saveSticker.key = "save_sticker"
                    saveSticker.iconRes = R.raw.icon_star
                    saveSticker.title = context.resources.getString(2131850519)
                    saveSticker.clickAction = AwS251S0300000_29_I1(saveSticker, actionHandler, this, 7)
                    unfoldedBuilder.add(saveSticker)
                }
            }

            // Save Comment Sticker Action
            val stickerResult = audioState.image
            val isStickerReady = stickerResult != null && StickerSaver.canSaveAsSticker(comment, stickerResult)
                    && (!audioState.fromSticker || audioState.isRestricted || audioState.stickerInfo != null)
            if (isStickerReady) {
                unfoldedBuilder.add(CommentActionItem("save_as_sticker", R.raw.icon_sticker_round,
                        StringResolver.getString(2131829602),
                        SaveAsStickerAction(this, actionHandler, comment, isUnreviewed, source, aweme, leaveFrom,
                                isChallengeCommentMode, audioState, config, context)))
            }

            // Favorite Button
            if (FavoriteFeature.isEnabled() && !LoginChecker.isBlocked(requireActivity(), aweme, true)
                    && comment.commentStructType != 1 && comment.commentStructType != 2 && !AwemeUtils.isLimited(aweme)
                    && !hasAliasAweme && isLogin && isChatEnabled) {
                val hasChecked = comment.isCollected
                val starredStatus = if (comment.cid != null) {
                    CommentFavoriteServiceImpl.getInstance().getFavoriteState(comment.cid)
                } else 0
                if ((hasChecked && starredStatus == -1) || starredStatus == 1) {
                    val unfavoriteButton = ToggleActionItem(true)
                    unfavoriteButton.key = "favorite"
                    unfavoriteButton.iconRes = R.raw.icon_bookmark_fill
                    unfavoriteButton.title = context.resources.getString(
                            if (FavoriteCopyExperiment.isEnabled()) 2131848339 else 2131835239)
                    unfavoriteButton.clickAction = AwS251S0300000_29_I1(unfavoriteButton, actionHandler, this, 8)
                    unfoldedBuilder.add(unfavoriteButton)
                } else if (((!hasChecked && starredStatus == -1) || starredStatus == 0) && FavoriteFeature.canAddFavorite()) {
                    val favoriteButton = ToggleActionItem(false)
                    favoriteButton.key = "favorite"
                    favoriteButton.iconRes = R.raw.icon_bookmark
                    favoriteButton.title = context.resources.getString(
                            if (FavoriteCopyExperiment.isEnabled()) 2131848338 else 2131835237)
                    favoriteButton.clickAction = AwS251S0300000_29_I1(favoriteButton, actionHandler, this, 9)
                    unfoldedBuilder.add(favoriteButton)
                }
            }

            // Reply Via Video Last Grid Item
            if (CommentModeChecker.isEnabled() && replyVideoAllowed) {
                unfoldedBuilder.add(CommentActionItem("reply_via_video", R.raw.icon_video,
                        context.resources.getString(2131829572),
                        AwS259S0300000_37_I1(actionHandler, comment, context, 5)))
                if (EventLogSwitch.isEnabled()) {
                    CommentTracker.logReplyVideoShow(if (isDelete) 0 else 1, "long_press",
                            leaveFrom, aweme?.aid, aweme?.getAuthorUid(), null)
                }
            }

            // Round the first and last item of each card
            if (foldedBuilder.isNotEmpty()) {
                val firstFolded = foldedBuilder.first() as CommentActionItem
                firstFolded.actionFlags.flags = firstFolded.actionFlags.flags or 1
                val lastFolded = foldedBuilder.last() as CommentActionItem
                lastFolded.actionFlags.flags = lastFolded.actionFlags.flags or 16
            }
            if (unfoldedBuilder.isNotEmpty()) {
                val firstUnfolded = unfoldedBuilder.first() as CommentActionItem
                firstUnfolded.actionFlags.flags = firstUnfolded.actionFlags.flags or 1
                val lastUnfolded = unfoldedBuilder.last() as CommentActionItem
                lastUnfolded.actionFlags.flags = lastUnfolded.actionFlags.flags or 16
            }

            val c9 = ArrayList<Any>()
            if (shareCardItem != null) {
                c9.add(shareCardItem)
            }

            // First Card Mode (isGridMode = true)
            if (CommentModeChecker.isEnabled()) {
                if (shareCardItem != null) {
                    c9.add(CommentListItem(3))
                }
                if (shareItem != null) {
                    if (voteItem != null || repostItem != null) {
                        (shareItem as? CommentListItemC)?.hasSiblingActions = true
                    }
                    c9.add(shareItem)
                }
                if (repostItem != null) {
                    repostItem.actionFlags.flags = if (voteItem != null) 1 else 17
                    c9.add(repostItem)
                }
                if (voteItem != null) {
                    voteItem.actionFlags.flags = if (repostItem != null) 16 else 17
                    c9.add(voteItem)
                }
            } else {
                // Horizontal Share Layout mode (isGridMode = false)
                if (repostItem != null || voteItem != null) {
                    c9.add(CommentListItem(3))
                    if (repostItem != null) {
                        repostItem.actionFlags.flags = if (voteItem != null) 1 else 17
                        c9.add(repostItem)
                    }
                    if (voteItem != null) {
                        voteItem.actionFlags.flags = if (repostItem != null) 16 else 17
                        c9.add(voteItem)
                    }
                }
                if (shareItem != null) {
                    c9.add(CommentListItem(3))
                    c9.add(shareItem)
                }
            }

            // Second Card & Third Card Mode
            if (CommentModeChecker.isEnabled()) {
                if (unfoldedBuilder.isNotEmpty()) {
                    c9.add(CommentListItem(3))
                    c9.addAll(unfoldedBuilder)
                }
                if (foldedBuilder.isNotEmpty()) {
                    c9.add(CommentListItem(3))
                    c9.addAll(foldedBuilder)
                }
            } else {
                if (foldedBuilder.isNotEmpty()) {
                    c9.add(CommentListItem(3))
                    c9.addAll(foldedBuilder)
                }
                if (unfoldedBuilder.isNotEmpty()) {
                    c9.add(CommentListItem(3))
                    c9.addAll(unfoldedBuilder)
                }
            }
            c9.add(CommentListItem(3))
            items = c9
        }
        setLongPressItems(items)
        TraceLogger.end("CommentLongPressFragment@922.loadLongPressItems\$2")
    }
