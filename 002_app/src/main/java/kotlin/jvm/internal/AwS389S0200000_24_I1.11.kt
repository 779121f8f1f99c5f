/*
 * Binds a loaded MusicDetail into three music-page rows: PGC metadata with artist info, a
 * reuse-info link row and a share-to-story entry. Each companion function receives the lambda
 * instance and the emitted value, casts the value to MusicDetail, and casts capturedFirst to the
 * assem it drives. The reuse and share functions also cast capturedSecond to the row's item view.
 * The PGC and reuse paths log their events only when detail.isFromCache is false, so cached data
 * does not log those again. Every function returns Unit to satisfy the Function1 contract the
 * class implements.
 */
package kotlin.jvm.internal

import android.graphics.BlurMaskFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.click.VisibilityLambda
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoWithArtistAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicReuseInfoAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import kotlin.jvm.functions.Function1
import kotlin.text.b0
import listeners.ClickListenerLambda
import online.lihon.tiktok.R
import ui.AccountServiceProxy
import ui.AssemUtils
import ui.AttrResolver
import app.ui.AvatarImageView
import ui.AvatarLoader
import app.ui.BlurMaskConfig
import ui.BooleanRef
import app.ui.CircleOptions
import ui.ContentClickListener
import ui.CoverLoadCallback
import app.ui.DpConverter
import ui.EventTracker
import app.ui.ImageDisplayOptions
import ui.ImageLoader
import ui.LambdaBase
import ui.LayoutChangeListener
import app.ui.MemeSongFeature
import ui.MusicCoverHelper
import app.ui.MusicEventLogger
import app.ui.MusicOwnerResolver
import ui.MusicPlayModeProvider
import ui.MusicShareRestriction
import ui.MusicShootChecker
import ui.MusicSpanDecorator
import ui.MusicTextExperiment
import app.ui.ParamBuilder
import ui.RingAvatarView
import ui.RoundedCornerPostprocessor
import ui.ScopeKind
import ui.SettingsManager
import ui.ShareButtonTextFlag
import ui.ShareEntranceHighlight
import ui.StoryAvatarExperiment
import ui.StoryCardConfig
import ui.StoryEntranceExperiment
import app.ui.SubscribeHelper
import ui.ThemeAttrs
import ui.TitleRunnable
import ui.UIUtils
import ui.UrlListUtils
import app.ui.ViewAlphaUtils
import app.ui.ViewBackgroundDrawable
import app.ui.ViewPoster
import ui.ViewUtils
import app.ui.ViewVisibility

// Bodies that bind music detail data to the PGC metadata row, the reuse info row and the share-to-edit row.
open class AwS389S0200000_24_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Holds the assem that each companion function casts it to: MusicPgcMetaInfoWithArtistAssem,
     * MusicReuseInfoAssem or MusicShareToEditAssem. Pairing the wrong function with the wrong
     * assem fails with ClassCastException.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * The item view for the reuse and share functions. invokeMusicPgcMeta never reads it, so it
     * may stay null there.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        /**
         * currentMusic is assigned even when music is null, which clears any earlier value.
         * Everything else runs only when both music and its matchedPGCSoundInfo are non-null;
         * otherwise the row is left as it was.
         */
        @JvmStatic
        fun invokeMusicPgcMeta(lambda: AwS389S0200000_24_I1, value: Any?): Any {
            val detail = value as MusicDetail
            val assem = lambda.capturedFirst as MusicPgcMetaInfoWithArtistAssem
            val music = detail.music
            assem.currentMusic = music
            if (music != null) {
                val matchedPGCSoundInfo = music.matchedPGCSoundInfo
                if (matchedPGCSoundInfo != null) {
                    val ownerMusic = detail.music
                    // Keeps only the second element of the resolver's pair. The result is null
                    // when music is null or the resolver returns null.
                    assem.ownerInfos = if (ownerMusic != null) MusicOwnerResolver.resolveOwners(ownerMusic)?.second else null
                    val artistContainer = assem.artistContainer
                    if (artistContainer != null) {
                        ViewVisibility.hide(artistContainer)
                    }
                    // Starts empty, so musicText is cleared rather than left stale when the PGC
                    // title is null.
                    var title = ""
                    // The aweme_id falls back to an empty string when the fragment, its arguments
                    // or the key is missing. The log call therefore always receives a non-null id.
                    if (!detail.isFromCache) {
                        val fragment = AssemUtils.findFragment(assem)
                        val awemeId: String = fragment?.arguments?.getString("aweme_id") ?: ""
                        val mid = detail.music?.mid
                        val processId = assem.processId()
                        val logExtraMap = detail.music?.logExtraMap
                        MusicEventLogger.logPgcDetail(mid, processId, awemeId, logExtraMap)
                    }
                    val prefixIcon = assem.musicPrefixIcon
                    if (prefixIcon != null) {
                        ViewVisibility.show(prefixIcon)
                    }
                    // Mode 4 hides the music icon and uses font 51 for both text lines. Any other
                    // mode shows the icon and uses font 52. The title line below gets font 51 in
                    // both cases.
                    if (MusicPlayModeProvider.currentMode() == 4) {
                        val musicIcon = assem.musicIcon
                        if (musicIcon != null) {
                            ViewVisibility.hide(musicIcon)
                        }
                    } else {
                        val musicIcon = assem.musicIcon
                        if (musicIcon != null) {
                            ViewVisibility.show(musicIcon)
                        }
                    }
                    assem.musicTitle?.setTuxFont(51)
                    assem.musicTitle?.setTextColorRes(R.attr.pgc_title_text_color)
                    if (MusicPlayModeProvider.currentMode() == 4) {
                        assem.musicText?.setTuxFont(51)
                        assem.musicSecondLineText?.setTuxFont(51)
                    } else {
                        assem.musicText?.setTuxFont(52)
                        assem.musicSecondLineText?.setTuxFont(52)
                    }
                    val pgcTitle = matchedPGCSoundInfo.title
                    if (pgcTitle != null) {
                        title = pgcTitle
                    }
                    val musicText: TextView? = assem.musicText
                    musicText?.text = title
                    val musicReleaseInfo = matchedPGCSoundInfo.musicReleaseInfo
                    // True only when release info exists and flags the song as a new release. It
                    // feeds both the linked-title runnable and the avatar tag decision.
                    val newReleaseSong = musicReleaseInfo != null && musicReleaseInfo.isNewReleaseSong
                    // For linked titles, the runnable receives the view, the new-release flag, the
                    // assem and the title text. It is posted through ViewPoster instead of running
                    // inline.
                    if (assem.isTitleLinked) {
                        val titleView = assem.musicText
                        if (titleView != null) {
                            ViewPoster.post(titleView, TitleRunnable(titleView, newReleaseSong, assem, title))
                        }
                    }
                    // Example: isTitleLinked=false and newReleaseSong=true shows avatarView with
                    // font 72. A linked title hides it even for a new release, as does a song that
                    // is not a new release.
                    if (!assem.isTitleLinked && newReleaseSong) {
                        assem.avatarView?.setFont(72)
                        val tag = assem.avatarView
                        if (tag != null) {
                            ViewVisibility.show(tag)
                        }
                    } else {
                        val tag = assem.avatarView
                        if (tag != null) {
                            ViewVisibility.hide(tag)
                        }
                    }
                    // Computed once and then kept. After it becomes true it is never rechecked,
                    // but while false it is recomputed on every emission using the view model's
                    // previousPage.
                    if (!assem.artistInfoShown) {
                        assem.artistInfoShown = MusicSpanDecorator.checkMusicFlag(
                            assem.currentMusic,
                            (assem.musicDetailVMLazy.value as MusicDetailViewModel).previousPage,
                            false
                        )
                    }
                    // The row click is bound only while clickBound is false. The divider click
                    // below is bound on every emission with no such guard.
                    if (!assem.clickBound) {
                        val musicRow = assem.musicRow
                        if (musicRow != null) {
                            ViewUtils.bindClickListener(ClickListenerLambda(assem, matchedPGCSoundInfo, 56), musicRow)
                        }
                    }
                    val divider = assem.musicDividerView
                    if (divider != null) {
                        ViewUtils.bindClickListener(ClickListenerLambda(assem, matchedPGCSoundInfo, 58), divider)
                    }
                    // At alpha 0 the divider is invisible but still receives touches, so the click
                    // bound just above keeps working.
                    val dividerForAlpha = assem.musicDividerView
                    if (dividerForAlpha != null) {
                        ViewAlphaUtils.setAlpha(dividerForAlpha, 0.0f)
                    }
                    // Runs after ownerInfos, artistInfoShown and currentMusic are set, so the
                    // refresh sees this emission's values.
                    assem.refreshArtistInfo()
                    if (!detail.isFromCache) {
                        // Reports the same ownerInfos resolved above, again only for non-cached
                        // detail.
                        MusicEventLogger.logPgcEvent("fold_pgc_music", assem.ownerInfos, false, assem.currentMusic)
                    }
                }
            }
            return Unit
        }

        /**
         * The row's content comes from the view model's debugScoreView, not from detail. detail
         * supplies only the cache flag. Nothing is bound when that struct or the activity is null.
         */
        @JvmStatic
        fun invokeReuseInfo(lambda: AwS389S0200000_24_I1, value: Any?): Any {
            val detail = value as MusicDetail
            val struct = ((lambda.capturedFirst as MusicReuseInfoAssem).musicDetailVMLazy.value as MusicDetailViewModel).debugScoreView
            if (struct != null) {
                val assem: UISlotAssem = lambda.capturedFirst as MusicReuseInfoAssem
                val itemView = lambda.capturedSecond as View
                val activity = AssemUtils.findActivity(assem)
                if (activity != null) {
                    val id = struct.id
                    val title = struct.title
                    // String choice: the sound-text experiment wins first. Otherwise the
                    // reuse-text experiment picks one of two strings by isPgc. With neither
                    // experiment the text is empty. Every format receives the struct title as its
                    // argument.
                    val wrapper: ContextThemeWrapper? = AssemUtils.findActivity(assem)
                    val displayText: String = if (wrapper != null) {
                        val isPgc = struct.isPgc
                        val structTitle = struct.title
                        if (MusicTextExperiment.isUseSoundTextEnabled()) {
                            wrapper.resources.getString(2131841857, structTitle)
                        } else if (MusicTextExperiment.isReuseTextEnabled()) {
                            if (isPgc) {
                                wrapper.resources.getString(2131821398, structTitle)
                            } else {
                                wrapper.resources.getString(2131841856, structTitle)
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    // The text view is dereferenced unconditionally at the assignment below. The
                    // two icons are optional, and each is made VISIBLE (0) only when found.
                    val textView = itemView.findViewById<TextView>(R.id.text)
                    val noteIcon = itemView.findViewById<TuxIconView>(R.id.reuse_music_icon)
                    val arrowIcon = itemView.findViewById<TuxIconView>(R.id.reuse_arrow_icon)
                    if (noteIcon != null) {
                        noteIcon.setIconRes(R.raw.icon_music_note_s)
                        ViewUtils.setViewVisibility(noteIcon, 0)
                    }
                    if (arrowIcon != null) {
                        ViewUtils.setViewVisibility(arrowIcon, 0)
                    }
                    // The span runs from the index returned by b0.LJJJJJL to that index plus the
                    // title length. Example: a start of 5 with a 4-character title bolds
                    // characters 5 to 8. StyleSpan(1) is Typeface.BOLD, and flag 17 is
                    // SPAN_INCLUSIVE_EXCLUSIVE.
                    val span = SpannableString(displayText)
                    val startIndex = b0.LJJJJJL(displayText, title, 0, 6)
                    val endIndex = title.length + startIndex
                    // The bold span is applied only when both strings are non-empty and the start
                    // is non-negative. Otherwise the plain text is shown.
                    if (!TextUtils.isEmpty(displayText) && !TextUtils.isEmpty(title) && startIndex >= 0) {
                        val styleSpan = StyleSpan(1)
                        // If setSpan throws, the exception is dropped and the text is still
                        // assigned without bold.
                        try {
                            span.setSpan(styleSpan, startIndex, endIndex, 17)
                        } catch (e: Throwable) {
                        }
                    }
                    textView.text = span
                    // The show event carries enter_from=single_song and the struct id. It is
                    // skipped for cached detail.
                    if (!detail.isFromCache) {
                        val paramBuilder = ParamBuilder()
                        paramBuilder.putEncoded("enter_from", "single_song")
                        paramBuilder.putEncoded("music_id", id)
                        EventTracker.trackEvent("music_detail_link_show", paramBuilder.values)
                    }
                    // The whole content view becomes clickable through ContentClickListener, which
                    // carries the activity and the struct id.
                    val contentView = assem.getContentView()
                    ViewUtils.bindClickListener(ContentClickListener(activity, id), contentView)
                }
            }
            return Unit
        }

        /**
         * The share root is set to GONE (8) in four cases. These are a non-null shoot block
         * reason, a meme song while the meme feature is on, a failed story gate, or a share
         * restriction. Only when all four pass is it made VISIBLE (0) and filled in.
         */
        @JvmStatic
        fun invokeShareToEdit(lambda: AwS389S0200000_24_I1, value: Any?): Any {
            val detail = value as MusicDetail
            if (MusicShootChecker.blockReason(detail) == null) {
                ServiceManager.get().getService(IAVServiceProxy::class.java).getABService_2()
                val music = detail.music
                // The meme check comes before the story gate. A meme song therefore hides the
                // entry even when story sharing would be available.
                if (MemeSongFeature.isEnabled() && music != null && music.isMemeSong) {
                    ViewUtils.updateVisibility(8, (lambda.capturedFirst as MusicShareToEditAssem).getShareRootView())
                } else if (SettingsManager.getInstance().getBoolean(31744, "enable_share_music_to_story", true, false)
                    && ServiceManager.get().getService(IAVServiceProxy::class.java).getStoryService().isStoryAvailable()
                    && !AccountServiceProxy.get().getAccountService().isLoggedIn()
                ) {
                    // The share restriction is checked last, after the settings flag, story
                    // availability and the account check have all passed.
                    if (!MusicShareRestriction.isShareBlocked(detail.music)) {
                        ViewUtils.updateVisibility(0, (lambda.capturedFirst as MusicShareToEditAssem).getShareRootView())
                        val assem = lambda.capturedFirst as MusicShareToEditAssem
                        val itemView = lambda.capturedSecond as View
                        val shareContainer = itemView.findViewById<View>(R.id.share_to_story_container)
                        if (shareContainer != null) {
                            ViewUtils.updateVisibility(0, shareContainer)
                        }
                        val shareIcon = itemView.findViewById<TuxIconView>(R.id.share_to_story_icon)
                        val storyRing = itemView.findViewById<RingAvatarView>(R.id.story_avatar_ring)
                        val storyRingContainer = itemView.findViewById<View>(R.id.story_avatar_container)
                        val userAvatar = itemView.findViewById<AvatarImageView>(R.id.story_avatar)
                        // When this setting equals 1, the share icon is swapped for the filled
                        // add-to-story icon.
                        if (SettingsManager.getInstance().getInt(31744, 0, "studio_music_detail_page_interaction_opt", true) == 1) {
                            shareIcon.setIconRes(R.raw.icon_add_to_story_fill)
                        }
                        // cardColor starts at -1, which is opaque white as an ARGB int. Only the
                        // story card block below may replace it with a theme color.
                        val showAvatar = StoryAvatarExperiment.isEnabled()
                        var cardColor = -1
                        // With the avatar experiment on, the ring gets a 1.5dp width and its
                        // container is shown. The current user's avatar thumb loads when present,
                        // and the plain share icon is set to GONE in favour of the avatar.
                        if (showAvatar) {
                            storyRing.setRingWidth(UIUtils.dip2Px(1.5f, assem.getContext_2()))
                            ViewUtils.updateVisibility(0, storyRingContainer)
                            val currentUser = AccountServiceProxy.get().getAccountService().getCurrentUser()
                            if (currentUser != null) {
                                val avatarThumb = currentUser.avatarThumb
                                if (avatarThumb != null) {
                                    AvatarLoader.load(userAvatar, avatarThumb, -1, -1)
                                }
                            }
                            ViewUtils.setViewVisibility(shareIcon, 8)
                        }
                        val shareText = itemView.findViewById<TuxTextView>(R.id.tv_share_btn)
                        // Existing RelativeLayout params are reused; otherwise new ones are built
                        // from the current width and height. addRule(14, -1) is CENTER_HORIZONTAL
                        // set to TRUE.
                        if (shareContainer != null) {
                            val layoutParams = shareContainer.layoutParams
                            val params = layoutParams as? RelativeLayout.LayoutParams
                                ?: RelativeLayout.LayoutParams(shareContainer.width, shareContainer.height)
                            params.addRule(14, -1)
                            ViewUtils.applyLayoutParams(shareContainer, params)
                        }
                        // The share label is kept to one line and ellipsized at the end.
                        if (shareText != null) {
                            shareText.ellipsize = TextUtils.TruncateAt.END
                            shareText.maxLines = 1
                        }
                        // Label precedence: ShareButtonTextFlag first, then the story entrance
                        // experiment, then the default string.
                        val shareButtonText = if (ShareButtonTextFlag.flag.value as Boolean) {
                            2131825259
                        } else if (StoryEntranceExperiment.isEnabled()) {
                            2131850245
                        } else {
                            2131850244
                        }
                        // The listener receives the ring, label, chosen string and icon along with
                        // the assem. It therefore acts on the same views configured above.
                        shareContainer.addOnLayoutChangeListener(LayoutChangeListener(assem, storyRing, shareText, shareButtonText, shareIcon))
                        shareText?.setText(shareButtonText)
                        val storyTips = itemView.findViewById<TuxTextView>(R.id.share_to_story_tips)
                        storyTips?.setTuxFont(102)
                        // The card background combines the themed card color with a blur shadow.
                        // The shadow is built from 4dp and 2dp values converted by dip2Px and the
                        // themed shadow color.
                        val bgColor = AttrResolver.resolveColor(R.attr.share_card_background_color, itemView.context)
                        val shadowConfig = BlurMaskConfig(
                            UIUtils.dip2Px(4.0f, assem.getContext_2()),
                            BlurMaskFilter.Blur.NORMAL,
                            UIUtils.dip2Px(2.0f, assem.getContext_2()),
                            AttrResolver.resolveColor(R.attr.share_card_shadow_color, itemView.context)
                        )
                        shareContainer.background = ViewBackgroundDrawable(bgColor, shadowConfig)
                        // With highlighting on, each emission creates a new BooleanRef. It passes
                        // that flag and the container to AwS450S0200000_24_I1 and subscribes it on
                        // the MAIN scope to the secondAnimator view model.
                        if (ShareEntranceHighlight.isEnabled()) {
                            val flag = BooleanRef()
                            SubscribeHelper.subscribe(
                                assem, assem.secondAnimatorLazy.value as AssemViewModel, ScopeKind.MAIN, null,
                                AwS450S0200000_24_I1(flag, shareContainer, 16), 6
                            )
                        }
                        // These are re-cast from the same captured fields as assem and itemView
                        // above, so they refer to the same objects.
                        val cardAssem = lambda.capturedFirst as MusicShareToEditAssem
                        val cardView = lambda.capturedSecond as View
                        // Story card preview; the rest of the card setup is skipped when no cover URL is available.
                        run storyCard@{
                            // The card is built only while storyGuide is visible. A large card
                            // uses an 8dp radius and the _large view ids. Otherwise the radius is
                            // 4dp and the small ids are used.
                            if (cardAssem.storyGuide.isVisible()) {
                                var radius = DpConverter.dp(4)
                                val cardBackground: View
                                if (!StoryCardConfig.isLargeCard()) {
                                    cardBackground = cardView.findViewById(R.id.story_card_background)
                                } else {
                                    radius = DpConverter.dp(8)
                                    cardBackground = cardView.findViewById(R.id.story_card_background_large)
                                }
                                val cover: SmartImageView = if (!StoryCardConfig.isLargeCard()) {
                                    cardView.findViewById(R.id.story_card_cover)
                                } else {
                                    cardView.findViewById(R.id.story_card_cover_large)
                                }
                                // If the context is null or the attribute does not resolve, the
                                // background keeps -1.
                                val context = cardAssem.getContext_2()
                                if (context != null) {
                                    val color = ThemeAttrs.resolveColorOrNull(R.attr.story_card_background_color, context)
                                    if (color != null) {
                                        cardColor = color
                                    }
                                }
                                cardBackground.setBackgroundColor(cardColor)
                                val cardMusic = detail.music
                                // The cover comes from the PGC cover when hasPgcCover is true,
                                // otherwise from coverMedium, and only its first URL is used. A
                                // null URL returns from storyCard and skips the click-area
                                // binding. The show event after the block still fires.
                                if (cardMusic != null) {
                                    val url = UrlListUtils.firstUrl(
                                        (if (MusicCoverHelper.hasPgcCover(cardMusic)) MusicCoverHelper.getPgcCover(cardMusic)
                                        else cardMusic.coverMedium).urlList
                                    ) ?: return@storyCard
                                    val request = ImageLoader.load(url)
                                    request.context(cardAssem.getContext_2())
                                    request.callerId("music_share_to_edit_assem_card_view")
                                    request.placeholder(
                                        if (context != null) ThemeAttrs.resolveDrawable(R.attr.story_card_placeholder, context) else null
                                    )
                                    val displayOptions = ImageDisplayOptions()
                                    // The radius is passed as the first two corner values and 0 as
                                    // the last two. The options are wrapped in CircleOptions as
                                    // the request's display config.
                                    displayOptions.postprocessor = RoundedCornerPostprocessor(radius, radius, 0.0f, 0.0f)
                                    request.displayConfig = CircleOptions(displayOptions)
                                    request.into(cover)
                                    // The callback gets the URL, the context, the card background
                                    // and the assem.
                                    request.listener(CoverLoadCallback(url, context, cardBackground, cardAssem))
                                }
                                // The click area is chosen by the same large-card check as the
                                // background and cover, so all three come from the same layout
                                // variant.
                                val clickArea = if (!StoryCardConfig.isLargeCard()) {
                                    cardView.findViewById<View>(R.id.story_card_click_area)
                                } else {
                                    cardView.findViewById<View>(R.id.story_card_click_area_large)
                                }
                                ViewUtils.bindClickListener(VisibilityLambda(cardAssem, 41, 42), clickArea)
                            }
                        }
                        // This event is logged on every emission that reaches this point, with no
                        // isFromCache check. Example: a non-PGC song with a PGC cover logs
                        // is_pgc=0 and is_pgc_style=1.
                        val params = ParamBuilder()
                        params.putEncoded("enter_from", "single_song")
                        params.putEncoded("position", "music")
                        val pgcMusic = detail.music
                        params.putInt(if (pgcMusic != null && pgcMusic.isPgc) 1 else 0, "is_pgc")
                        val styleMusic = detail.music
                        val isPgcStyle = if (styleMusic == null || !styleMusic.isPgc) {
                            val coverMusic = detail.music
                            if (coverMusic == null || !MusicCoverHelper.hasPgcCover(coverMusic)) 0 else 1
                        } else {
                            1
                        }
                        params.putInt(isPgcStyle, "is_pgc_style")
                        EventTracker.trackEvent("share_to_story_show", params.values)
                    } else {
                        // The share restriction blocks this music, so the root is hidden.
                        ViewUtils.updateVisibility(8, (lambda.capturedFirst as MusicShareToEditAssem).getShareRootView())
                    }
                } else {
                    // The meme check or the story gate failed, so the root is hidden.
                    ViewUtils.updateVisibility(8, (lambda.capturedFirst as MusicShareToEditAssem).getShareRootView())
                }
            } else {
                // MusicShootChecker returned a block reason, so the root is hidden.
                ViewUtils.updateVisibility(8, (lambda.capturedFirst as MusicShareToEditAssem).getShareRootView())
            }
            return Unit
        }
    }
}
