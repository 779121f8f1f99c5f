/*
 * Binds a MusicDetail to a MusicDescAssem and the view captured alongside it, called as a
 * one-argument function. Fields l0 and l1 must hold the assem and the root view before invoke$58
 * runs, since it casts them directly. The binding proceeds in a fixed order: meme badge, title,
 * the piv view, share button, context host, anchor and nickname, used count, view logging, an
 * accessibility description, then the music chart. The order matters because the description step
 * reads mTitleString, mAnchorView, mContextHost, mNicknameView and mUsedCountView, which the
 * earlier steps assign on the assem.
 */
package kotlin.jvm.internal

import adapters.MusicClickListener
import Y.SwitchConsumer
import adapters.TitleDetailRunnable
import adapters.TitleSpanRunnable
import ui.AbilityLocator
import app.ui.ComponentProvider
import ui.ContextHost
import ui.CountFormatter
import app.ui.DarkModeChecker
import app.ui.DpConverter
import app.ui.DspExperimentFlag
import ui.FragmentUtils
import app.ui.GestureViewTags
import app.ui.GradientDrawableBuilder
import app.ui.GroupConstants
import ui.ImageLoader
import ui.LambdaBase
import kotlin.jvm.internal.ListUtils
import app.ui.MusicChartParams
import app.ui.MusicChartRenderer
import ui.MusicCoverHelper
import app.ui.MusicEventLogger
import app.ui.MusicOwnerName
import app.ui.MusicRecommendCardType
import ui.ShareConfig
import app.ui.ShareStateEvent
import app.ui.SourceRegistry
import ui.StringUtils
import app.ui.StudioMdpSupportHolder
import app.ui.TextBuilder
import ui.ThemeHolder
import app.ui.UrlModelConverter
import app.ui.ViewAlphaUtils
import ui.ViewHider
import ui.ViewStyle
import ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.CampusArgs
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.model.UncertMusicOwnerInfo
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import java.util.Collections
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class AwS389S0200000_24_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Cast to MusicDescAssem in invoke$58, so it must be set before the function is invoked.
     */
    @JvmField
    var l0: Any? = null
    /**
     * Cast to View in invoke$58 and used as the root for every findViewById lookup.
     */
    @JvmField
    var l1: Any? = null

    companion object {
        // Binds a music detail to the music description assembly, setting up its title, badges,
        // owner, share, chart and used-count views.
        @JvmStatic
        fun `invoke$58`(self: AwS389S0200000_24_I1, detail: Any?): Any {
            // The unchecked casts here throw if detail is null or not a MusicDetail, or if l0 or
            // l1 hold the wrong types.
            val musicDetail: MusicDetail = detail as MusicDetail
            val assem: MusicDescAssem = self.l0 as MusicDescAssem
            // These fields are assigned before the null checks below, so a detail without music
            // still replaces the assem's detail and music even though no view is touched.
            assem.mMusicDetail = musicDetail
            assem.mMusic = musicDetail.music
            val contentView: View = self.l1 as View
            val music: Music? = musicDetail.music
            if (music != null) {
                val context: Context? = assem.getHostContext()
                // Without a host context nothing is bound beyond the two fields above.
                context?.let { safeContext ->
                    val isOriginMusic: Boolean = music.isOriginMusic
                    // An owner counts as usable only when ownerId passes StringUtils.isValid and
                    // the music is not metadata-matched; this flag and isOriginMusic together
                    // decide title links and anchor clickability.
                    val ownerIdValid: Boolean = StringUtils.isValid(music.ownerId) && !music.isMatchMetadata
                    val calloutMode: Boolean = MusicCoverHelper.isCoverMusic(music)
                    val isPgc: Boolean = MusicCoverHelper.isPgcSound(music)

                    // The pair's Boolean becomes hasContext, which picks between the context host
                    // and the plain anchor; the list feeds the context host, the callout nickname
                    // and the view log.
                    val titleSpans = MusicDescAssem.getTitleSpanPair(music)
                    val hasContext = titleSpans.first
                    val structList = titleSpans.second

                    val detailMusic = musicDetail.music
                    // The badge is shown (visibility 0) only for meme songs that are not PGC
                    // sounds; every other case sets the container to gone (8).
                    if (detailMusic != null && detailMusic.isMemeSong && !isPgc) {
                        ViewUtils.setVisibility(0, contentView.findViewById(R.id.at2))
                        val model = UrlModel()
                        model.uri = "https://images.example/badge_aisong.png"
                        model.urlList = Collections.singletonList("https://images.example/badge_aisong.png")
                        val smartImage = contentView.findViewById<SmartImageView>(R.id.at1)
                        // If the image view is missing, the container stays visible but no image
                        // is loaded.
                        smartImage?.let { iv ->
                            val builder = ImageLoader.load(UrlModelConverter.convert(model))
                            builder.into(iv)
                            ViewUtils.bindImage(builder)
                        }
                    } else {
                        ViewUtils.setVisibility(8, contentView.findViewById(R.id.at2))
                    }

                    val titleView = contentView.findViewById<TuxTextView>(R.id.title)
                    assem.mTitleView = titleView
                    titleView.LJJJJL(20.0f)

                    // LinkMovementMethod lets clickable spans in the title receive taps, and
                    // highlight color 0 suppresses the tap highlight; other titles keep their
                    // existing settings.
                    if (isOriginMusic || ownerIdValid) {
                        titleView.setHighlightColor(0)
                        titleView.movementMethod = LinkMovementMethod.getInstance()
                    }

                    var titleText: String? = null
                    // For PGC sounds the title comes from a formatted string with the matched
                    // sound title, or an empty string if there is none; titleText stays null if
                    // the detail has no music.
                    if (isPgc) {
                        val detailRef = musicDetail.music
                        detailRef?.let {
                            titleText = context.getString(2131829838, it.matchedPGCSoundInfo?.title ?: "")
                        }
                        titleView.text = titleText
                        assem.mTitleString = titleText
                        // The span work is posted to the title view rather than run inline, so it
                        // runs after this binding pass; the non-PGC branch posts a different
                        // runnable with the resolved owner name.
                        HandlerHook.viewPost(titleView, TitleSpanRunnable(assem, titleView, titleText, music, context, 0))
                    } else {
                        val ownerName = MusicOwnerName.resolve(context, music)
                        titleView.text = ownerName
                        assem.mTitleString = ownerName
                        HandlerHook.viewPost(titleView, TitleDetailRunnable(assem, titleView, musicDetail, ownerName, 0))
                    }

                    val piv = contentView.findViewById<View>(R.id.piv)
                    // Both branches hide piv; cached callout music uses the variant that also
                    // resets it.
                    if (calloutMode && musicDetail.isFromCache) {
                        ViewHider.hideAndReset(piv)
                    } else {
                        ViewHider.hide(piv)
                    }

                    val cardType = MusicRecommendCardType.getRecommendCardType(musicDetail)
                    val showNormal = cardType.enableNormalUiElements
                    // When the card type disables normal UI, the share button's visibility is left
                    // as it was.
                    if (showNormal) {
                        val shareBtn = contentView.findViewById<TuxIconView>(R.id.w1z)
                        // The button shows only if both the view model flag and the share panel
                        // config allow it; otherwise it is set to gone.
                        if (assem.getMusicDetailViewModel().musicDetail && ShareConfig.get().panelShowShareButton) {
                            EventBus.LIZLLL().LJIJJ(assem.mShareStateLazy.value)
                            ViewUtils.setViewVisibility(shareBtn, 0)
                            shareBtn.contentDescription = context.getString(2131823481)
                            // Two sources are observed with the same button, told apart by the
                            // codes 14 and 15; a missing source is skipped by the safe call.
                            SourceRegistry.find(AbilityLocator.locate(assem), "source_default_key", ShareStateEvent::class.java, null)
                                ?.observe(SwitchConsumer(assem, shareBtn, 14))
                            SourceRegistry.find(AbilityLocator.locate(assem), "source_default_key", CampusArgs::class.java, null)
                                ?.observe(SwitchConsumer(assem, shareBtn, 15))
                            ViewUtils.bindClick(shareBtn, MusicClickListener(music, assem, 57))
                            GestureViewTags.setGestureTag(
                                shareBtn,
                                ThemeHolder.styleLazy.value as ViewStyle
                            )
                        } else {
                            ViewUtils.setViewVisibility(shareBtn, 8)
                        }
                    }

                    val contextHostView = contentView.findViewById<ContextHost>(R.id.pis)
                    // Only the else branch assigns mContextHost, so a cached callout leaves it at
                    // whatever value the assem already held.
                    if (calloutMode && musicDetail.isFromCache) {
                        ViewHider.hide(contextHostView)
                    } else {
                        assem.mContextHost = contextHostView
                        if (hasContext) {
                            // The previous visibility is passed so the animator can compare old
                            // and new states.
                            val prev = contextHostView.visibility
                            contextHostView.visibility = 0
                            VisibilityAnimator.animate(prev, 0, contextHostView)
                            val awemeId = assem.awemeId
                            // Each lookup repeats findFragment; with no fragment or arguments the
                            // ids are null.
                            val authorId = FragmentUtils.findFragment(assem)?.arguments?.getString("author_id")
                            val enterMethod = FragmentUtils.findFragment(assem)?.arguments?.getString("enter_method")
                            contextHostView.awemeId = awemeId
                            contextHostView.authorId = authorId
                            contextHostView.enterMethod = enterMethod
                            contextHostView.bind(structList, FragmentUtils.findFragment(assem)?.fragmentManager, assem.mMusic)
                        } else {
                            val prev = contextHostView.visibility
                            contextHostView.visibility = 8
                            VisibilityAnimator.animate(prev, 8, contextHostView)
                        }
                    }

                    val anchorView = contentView.findViewById<ViewGroup>(R.id.piu)
                    if (calloutMode && musicDetail.isFromCache) {
                        ViewHider.hide(anchorView)
                    } else {
                        assem.mAnchorView = anchorView
                        val nicknameView = anchorView.findViewById<TuxTextView>(R.id.tv_nickname)
                        assem.mNicknameView = nicknameView
                        val verifiedIcon = anchorView.findViewById<TuxIconView>(R.id.oj4)
                        // Precedence: context structs hide the anchor, then callout music shows a
                        // static, non-clickable name, and only otherwise is the owner shown as a
                        // tappable profile link.
                        if (hasContext) {
                            ViewUtils.setGroupVisibility(8, anchorView)
                        } else if (calloutMode) {
                            ViewUtils.setGroupVisibility(0, anchorView)
                            anchorView.isClickable = false
                            anchorView.setOnTouchListener(null)
                            val lp = nicknameView.layoutParams as ViewGroup.LayoutParams
                            verifiedIcon?.let { ViewUtils.setViewVisibility(it, 8) }
                            nicknameView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2d, context))
                            // With a non-empty list the name comes from its first element only if
                            // that is an UncertMusicOwnerInfo, else null; an empty list falls back
                            // to the PGC author. For example, a list whose first item is an owner
                            // named "Ann" gives "Ann".
                            val displayName: String? = if (structList.isNotEmpty()) {
                                val first = ListUtils.first(structList)
                                if (first is UncertMusicOwnerInfo) first.name else null
                            } else {
                                music.matchedPGCSoundInfo?.author
                            }
                            nicknameView.text = displayName
                            // The nickname's layout width is set to 0 and reapplied.
                            lp.width = 0
                            ViewUtils.applyLayoutParams(nicknameView, lp)
                        } else {
                            ViewUtils.setGroupVisibility(0, anchorView)
                            // Clickability follows the same rule as the title links, and only a
                            // clickable anchor gets the alpha treatment.
                            anchorView.isClickable = isOriginMusic || ownerIdValid
                            if (anchorView.isClickable) {
                                ViewAlphaUtils.apply(anchorView, null)
                            }
                            val ownerId = music.ownerId
                            // The long-click handler is bound only when both ownerId and secUid
                            // are non-empty.
                            if (!ownerId.isNullOrEmpty()) {
                                val secUid = music.secUid
                                if (!secUid.isNullOrEmpty()) {
                                    ViewUtils.bindLongClick(anchorView, MusicClickListener(music, assem, 59))
                                }
                            }
                            // Original music or an unusable owner shows authorName in the a2d
                            // color; otherwise the owner nickname shows in the a2a color, with the
                            // verified icon revealed only when secUid is non-empty.
                            if (isOriginMusic || !ownerIdValid) {
                                nicknameView.text = music.authorName
                                nicknameView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2d, context))
                            } else {
                                val secUid = music.secUid
                                if (!secUid.isNullOrEmpty()) {
                                    ViewUtils.setViewVisibility(verifiedIcon, 0)
                                }
                                nicknameView.text = music.ownerNickName
                                nicknameView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2a, context))
                            }
                        }
                    }

                    val usedCountRoot = contentView.findViewById<View>(R.id.used_count_root)
                    // Assigned before the callout check, so in callout mode the view keeps its
                    // earlier text, and that text is still appended to the description below.
                    assem.mUsedCountView = usedCountRoot.findViewById<TuxTextView>(R.id.used_count)

                    if (calloutMode) {
                        ViewHider.hide(usedCountRoot)
                    } else {
                        val formattedCount = CountFormatter.format(music.userCount)
                        val builder = TextBuilder()
                        // Two flags select one of four plural resources; for example, toggles
                        // enabled and the DSP flag off yields 2131755242.
                        val resId = if (ComponentProvider.toggles.isEnabled()) {
                            if (DspExperimentFlag.isEnabled()) 2131755243 else 2131755242
                        } else {
                            if (DspExperimentFlag.isEnabled()) 2131755188 else 2131755187
                        }
                        // userCount picks the plural form and the formatted count fills the
                        // placeholder.
                        val pluralText = assem.contentView.resources.getQuantityString(resId, music.userCount, formattedCount)
                        builder.content.append(pluralText)
                        val composed = builder.content
                        assem.mUsedCountView?.text = composed
                    }

                    // Only fresh details are logged, so rebinding from cache does not log a second
                    // view.
                    if (!musicDetail.isFromCache) {
                        MusicEventLogger.logMusicView("main_music", structList, true, music)
                    }

                    // The description joins the title, the nickname if the anchor is visible, the
                    // owner name if the context host is visible, and the used count, separated by
                    // spaces; for example "Song", "Ann" and "5 videos" give "Song Ann 5 videos".
                    val descBuilder = StringBuilder()
                    assem.mTitleString?.let { descBuilder.append(it) }
                    val anchor = assem.mAnchorView
                    val anchorVisible = anchor != null && anchor.visibility == 0
                    if (anchorVisible) {
                        assem.mNicknameView?.text?.let { nickname ->
                            descBuilder.append(" ").append(nickname)
                        }
                    }
                    val ctxHost = assem.mContextHost
                    if (ctxHost != null && ctxHost.visibility == 0) {
                        assem.mContextHost?.getMusicOwnerDisplayName()?.let { ownerName ->
                            descBuilder.append(" ").append(ownerName)
                        }
                    }
                    assem.mUsedCountView?.text?.let { usedText ->
                        descBuilder.append(" ").append(usedText)
                    }
                    assem.mTitleView?.contentDescription = descBuilder

                    if (StudioMdpSupportHolder.isStudioMdpSupported()) {
                        val chartContainer = contentView.findViewById<LinearLayout>(R.id.tr5)
                        val chartStruct = musicDetail.musicChartRankStruct
                        // A chart shows only when studio MDP is supported and the rank is
                        // non-zero.
                        if (chartStruct != null && chartStruct.rank != 0) {
                            val chartLogParams = FragmentUtils.findFragment(assem)?.arguments
                                ?.getString("music_chart_log_params").orEmpty()

                            // A negative lazyMode reads the lazy value. Otherwise sticker_id is
                            // read from the fragment arguments once and cached in unusedText;
                            // because orEmpty never yields null, an empty id is cached too.
                            val stickerId: String = if (assem.lazyMode < 0) {
                                assem.stickerIdLazy.value as String
                            } else {
                                val cached = assem.unusedText ?: run {
                                    val fetched = FragmentUtils.findFragment(assem)?.arguments?.getString("sticker_id").orEmpty()
                                    assem.unusedText = fetched
                                    fetched
                                }
                                cached
                            }

                            // A null awemeId falls back to the default id, while homeAwemeId
                            // always uses the default.
                            var awemeId = assem.awemeId
                            if (awemeId == null) {
                                awemeId = GroupConstants.defaultAwemeId().orEmpty()
                            }
                            val homeAwemeId = GroupConstants.defaultAwemeId().orEmpty()

                            // The renderer is stored on the assem as well as used here.
                            val chartParams = MusicChartParams(chartLogParams, stickerId, awemeId, homeAwemeId)
                            val chartRenderer = MusicChartRenderer(chartParams)
                            assem.chartRenderer = chartRenderer

                            val chartText = chartRenderer.render(chartStruct.chartMusicInfo)
                            // The container is styled and shown only when rendering gives
                            // non-empty text; otherwise its visibility is left unchanged.
                            if (chartText.isNotEmpty()) {
                                val bg = GradientDrawableBuilder()
                                // The background gets 4dp rounded corners tinted from the a0q
                                // attribute.
                                bg.cornerRadius = DpConverter.dp(4)
                                bg.colorAttr = R.attr.a0q
                                chartContainer.background = bg.build(contentView.context)
                                ViewUtils.setVisibility(0, chartContainer)
                                ViewAlphaUtils.apply(chartContainer, null)

                                val chartTitle = contentView.findViewById<TextView>(R.id.y7z)
                                val awemeIdForChart = FragmentUtils.findFragment(assem)?.arguments?.getString("aweme_id").orEmpty()
                                val musicId = musicDetail.music?.mid
                                // The link style is cleared before the renderer binds the title
                                // and container.
                                chartStruct.setMusicChartLinkStyle(null)
                                val authorId = FragmentUtils.findFragment(assem)?.arguments?.getString("author_id")
                                chartRenderer.bind(chartTitle, chartContainer, chartStruct, awemeIdForChart, musicId, authorId)
                            }
                        }
                    }
                }
            }
            // Every path, including a null music or context, returns Unit.
            return Unit
        }
    }
}
