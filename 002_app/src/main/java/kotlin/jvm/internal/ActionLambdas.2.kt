/*
 * Collects small static callbacks that each take an untyped argument, cast it to one expected type
 * and then either change it in place or build a value from it. A wrong argument type throws
 * ClassCastException at the first cast, before anything is changed. The callbacks share no state.
 * Most of them do one of four things: set layout margins or padding by converting dp with
 * DpConverter and rounding with DimenUtils, style an ActionButton2, choose the source media list
 * of a VideoPublishEditModel, or build debug strings through a StringBuilderUtils obtain/release
 * pair. Callbacks that only cause side effects return Unit.
 */
package kotlin.jvm.internal

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.ActionButton2
import app.ui.ActionTarget
import app.ui.AttrResolver
import app.ui.ClassFilters
import app.ui.ClassRefs
import app.ui.ComponentBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditModelUtils
import app.ui.EmptyItemList
import app.ui.FileUtils4
import app.ui.FlagState
import app.ui.FlowGraphBuilder
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.LambdaBase
import app.ui.LayoutInflaterHelper
import app.ui.LoadingUiState
import app.ui.MusicDownloader
import app.ui.MusicServiceHolder
import app.ui.PageType15
import app.ui.PlaceholderImage
import app.ui.ResourceUtils
import app.ui.ResultLookupKey
import app.ui.StringBuilderUtils
import app.ui.TaskConfig
import app.ui.TemplateApplyGraphContinuation
import app.ui.TemplateFeatureConstants
import app.ui.TemplateNodes
import app.ui.ViewUtils
import app.ui.MusicSourceNode
import app.ui.MusicSourceAction
import app.ui.MusicDownloadAction
import app.ui.FeatureAction
import app.ui.FeatureEndAction
import app.ui.ReverseNodeAction
import app.ui.ReverseEndAction
import app.ui.NodeBAction
import app.ui.NodeBEndAction
import app.ui.NodeCEndAction
import app.ui.NodeDAction
import app.ui.NodeDEndAction
import app.ui.LookupAction
import app.ui.LookupEndAction
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.poi.detail.nearby.cards.PoiNearbyCardsAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.isPhotoMvMode
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.util.zip.ZipEntry
import kotlin.text.b0
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Bodies of merged lambdas; each takes the owning instance and the lambda's argument.
 */
open class ActionLambdas : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun buildTemplateGraph(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as FlowGraphBuilder
            // Registers eight nodes on the builder passed in and returns Unit. The music source
            // and download nodes pass null in the third argument, where the other six pass an
            // action object.
            FlowGraphBuilder.addNode(p1, MusicSourceNode.node, null, null, null, 2, MusicSourceAction(null), 14)
            FlowGraphBuilder.addNode(p1, MusicDownloader.downloadMusicTask, null, null, null, 3, MusicDownloadAction(null), 14)
            FlowGraphBuilder.addNode(p1, TemplateFeatureConstants.feature, FeatureAction(null), null, null, 0, FeatureEndAction(null), 28)
            FlowGraphBuilder.addNode(p1, TemplateNodes.reverseTemplateNode, ReverseNodeAction(null), null, null, 0, ReverseEndAction(null), 28)
            FlowGraphBuilder.addNode(p1, TemplateNodes.nodeB, NodeBAction(null), null, null, 5, NodeBEndAction(null), 12)
            FlowGraphBuilder.addNode(p1, TemplateNodes.nodeC, TemplateApplyGraphContinuation(null), null, null, 0, NodeCEndAction(null), 28)
            FlowGraphBuilder.addNode(p1, TemplateNodes.nodeD, NodeDAction(null), null, null, 4, NodeDEndAction(null), 12)
            FlowGraphBuilder.addNode(p1, ResultLookupKey.key, LookupAction(null), null, null, 0, LookupEndAction(null), 28)
            return Unit
        }

        @JvmStatic
        fun formatEntryTiming(receiver: ActionLambdas, p1: Any?): Any? {
            // Expects a map entry whose key is a PageType15 and whose value is any Number. The
            // value is converted to Long, so a fractional duration is truncated.
            p1 as Map.Entry<*, *>

            val key = p1.key as PageType15
            val value = (p1.value as Number).toLong()

            // The result is the page, a one-character separator, the value and "ms". For example,
            // a page of "feed" with a value of 120 gives "feed", the separator, then "120ms".
            val sb = StringBuilderUtils.obtain().append(key.page).append(61.toChar()).append(value).append("ms")

            // The string returned by release is the result. Each obtain in this companion is
            // paired with exactly one release.
            return StringBuilderUtils.release(sb)
        }

        @JvmStatic
        fun setFullWidthParams(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ViewGroup.LayoutParams
            // -1 is the platform's MATCH_PARENT value, so the view fills its parent's width. The
            // height is 0 dp rounded to pixels.
            p1.width = -1
            p1.height = DimenUtils.roundToInt(DpConverter.dpToPx(0))
            return Unit
        }

        @JvmStatic
        fun describeMedia(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as AutoCutMediaModel

            // Produces one line per media item. For example, path /a.mp4, present on disk, with
            // duration 3000 gives "/a.mp4: true, duration = 3000" followed by a newline.
            val sb = StringBuilderUtils.obtain()
                .append(p1.filePath)
                .append(": ")
                .append(FileUtils4.exists(p1.filePath))
                .append(", duration = ")
                .append(p1.duration)
                .append('\n')

            return StringBuilderUtils.release(sb)
        }

        @JvmStatic
        fun setFlagsTrue(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as FlagState
            // Sets all three skip flags. setFlagsTwo sets only the first two and leaves skipLoad
            // as it was.
            p1.skipCache = true
            p1.skipWarmup = true
            p1.skipLoad = true
            return Unit
        }

        @JvmStatic
        fun isExcludedClass(receiver: ActionLambdas, p1: Any?): Any? {
            val excludedClasses = ClassFilters.names.value as List<String?>
            // A null argument throws NullPointerException here. Only the exact runtime class name
            // is compared, so a subclass of a listed class is not matched unless it is listed
            // itself.
            val className = p1!!::class.java.name
            // Returns a Boolean boxed as Any?.
            return excludedClasses.contains(className)
        }

        @JvmStatic
        fun photoMvSourceInfo(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            // Non-photo-MV models always get EmptyItemList. In photo MV mode, canvas data takes
            // priority over MV-create data.
            if (p1.isPhotoMvMode()) {
                // If canvas data exists but its sourceInfo is null, the result is EmptyItemList.
                // It does not fall back to the MV-create list.
                if (p1.canvasVideoData != null) {
                    // canvas sources
                    return p1.canvasVideoData?.sourceInfo ?: EmptyItemList
                } else {
                    // mv create sources
                    return p1.mvCreateVideoData?.srcSelectMediaList ?: EmptyItemList
                }
            } else {
                return EmptyItemList
            }
        }

        @JvmStatic
        fun templateMvSources(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            // Only template MV models yield a list. The result is the MV-create selection, or
            // EmptyItemList when that data or its list is null.
            if (p1.isTemplateMv()) {
                return p1.mvCreateVideoData?.srcSelectMediaList ?: EmptyItemList
            } else {
                return EmptyItemList
            }
        }

        @JvmStatic
        fun photoMvSourceInfoAgain(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            // Uses the same branching as photoMvSourceInfo: canvas sourceInfo first, then the
            // MV-create list, and EmptyItemList outside photo MV mode.
            if (p1.isPhotoMvMode()) {
                if (p1.canvasVideoData != null) {
                    return p1.canvasVideoData?.sourceInfo ?: EmptyItemList
                } else {
                    return p1.mvCreateVideoData?.srcSelectMediaList ?: EmptyItemList
                }
            } else {
                return EmptyItemList
            }
        }

        @JvmStatic
        fun templateMvSourcesAgain(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            // Uses the same rule as templateMvSources.
            if (p1.isTemplateMv()) {
                return p1.mvCreateVideoData?.srcSelectMediaList ?: EmptyItemList
            } else {
                return EmptyItemList
            }
        }

        @JvmStatic
        fun photoMvSourcesWithAlbum(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            if (p1.isPhotoMvMode()) {
                // Without canvas data, album image paths are preferred over the MV-create list.
                if (p1.canvasVideoData == null) {
                    // photo album path: extract image paths, skipping images without one
                    val albumImages = p1.imageAlbumData?.imageList
                    if (albumImages != null) {
                        // Images with a null srcImageInfo or a null path are dropped. For example,
                        // three images where one has no path give a two-element list of paths.
                        val paths = albumImages.mapNotNull { it.srcImageInfo?.path }
                        // If every image was dropped, or the list was empty, the code falls
                        // through to the MV-create list rather than returning an empty path list.
                        if (paths.isNotEmpty()) {
                            // In this branch the result is a list of path strings, while the other
                            // branches return media or source lists. Callers receive it as Any?.
                            return paths
                        }
                    }
                    // fallback to mv create
                    return p1.mvCreateVideoData?.srcSelectMediaList ?: EmptyItemList
                } else {
                    // canvas path
                    return p1.canvasVideoData?.sourceInfo ?: EmptyItemList
                }
            } else {
                return EmptyItemList
            }
        }

        @JvmStatic
        fun templateMvSourcesThird(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            if (p1.isTemplateMv()) {
                // Uses the same rule as templateMvSources.
                return p1.mvCreateVideoData?.srcSelectMediaList ?: EmptyItemList
            } else {
                return EmptyItemList
            }
        }

        @JvmStatic
        fun toHexByte(receiver: ActionLambdas, p1: Any?): Any? {
            // Any Number is narrowed to Byte first, so 255 becomes -1 and Byte.toString(16) gives
            // "-1". A value of 10 gives "a". That text is passed on together with '0' and 2.
            return b0.LJJJJLL('0', 2, (p1 as Number).toByte().toString(16))
        }

        /**
         * Casts the argument only. A non-Number throws, and the float value is discarded.
         */
        @JvmStatic
        fun consumeFloat(receiver: ActionLambdas, p1: Any?): Any? {
            (p1 as Number).toFloat()
            return Unit
        }

        @JvmStatic
        fun buildMusicBuz(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as MusicModel

            // Almost every argument is a zero, false, null or empty default. The exceptions are
            // the 1.0f value, the OTHER section ordinal, a single true near the end and an empty
            // MusicBuzCompatModel.
            val musicBuz = MusicBuzModel(false, null, null, null, 1.0f, false, null, null, false, null, null, 0,
                MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false, null, null,
                0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false, false,
                false, false, false, null, 0, null, 0, 0, 0, null, null, null, false, false, 0, 0, 0,
                false, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null, false,
                0.0f, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null,
                null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0, MusicBuzCompatModel(null, null)
            ).apply {
                // Data from p1 reaches the new model only through this call. The music service
                // first converts p1, and updateAVMusic then applies the result to the model being
                // built.
                updateAVMusic(this, MusicServiceHolder.instance.musicService.transformMusicModel(p1))
            }

            return musicBuz
        }

        @JvmStatic
        fun consumeFloatAgain(receiver: ActionLambdas, p1: Any?): Any? {
            (p1 as Number).toFloat()
            return Unit
        }

        @JvmStatic
        fun styleButtonDisabled(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ActionButton2

            p1.background = GradientDrawableBuilder().apply {
                // Uses the theme's button background colour. The drawable is built with the
                // button's own context.
                colorAttr = R.attr.buttonBackgroundColor
            }.build(p1.context)

            p1.setTextColorRes(R.attr.buttonAccentColor)

            // Enabled buttons are fully opaque. Disabled ones use the theme's disabledAlpha, or
            // 0.5 when that attribute cannot be resolved.
            val alpha = if (p1.isEnabled) {
                1.0f
            } else {
                AttrResolver.resolveFloatAttr(android.R.attr.disabledAlpha, p1.context) ?: 0.5f
            }

            // Alpha is set only after the background and text colour, so the whole styled button
            // is faded together.
            ViewUtils.setAlpha(p1, alpha)
            return Unit
        }

        @JvmStatic
        fun setMarginEndEight(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ViewGroup.MarginLayoutParams
            // Sets only the end margin. Other margins keep their current values.
            p1.marginEnd = DimenUtils.roundToInt(DpConverter.dpToPx(8))
            return Unit
        }

        @JvmStatic
        fun noOp(receiver: ActionLambdas, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun markCloseEvent(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ActionTarget
            // Sets the closed flag on the target and nothing else.
            p1.closed = true
            return Unit
        }

        @JvmStatic
        fun styleButtonIcon(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ActionButton2

            p1.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.buttonAccentColor
                // One 24 dp radius is shared by all four corners, which makes the shape a rounded
                // pill.
                val radius = DpConverter.dpToPx(24)
                topLeftRadius = radius
                topRightRadius = radius
                bottomLeftRadius = radius
                bottomRightRadius = radius
            }.build(LayoutInflaterHelper.rippleBackground(p1.context))

            p1.setTextColorRes(R.attr.buttonAccentColor)
            p1.setIconTintColorRes(R.attr.buttonAccentColor)

            // In right-to-left layouts the start icon is the right-pointing arrow. Otherwise it is
            // the left-pointing arrow, so the icon faces the same way relative to the reading
            // direction.
            if (ResourceUtils.isRtl()) {
                p1.setButtonStartIcon(R.raw.icon_arrow_right_circle_fill)
            } else {
                p1.setButtonStartIcon(R.raw.icon_arrow_left_circle_fill)
            }

            return Unit
        }

        @JvmStatic
        fun setTopMarginMinus6(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ViewGroup.MarginLayoutParams
            // The negative dp value gives a negative top margin, so the view is pulled up by about
            // 6 dp.
            p1.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(-6))
            return Unit
        }

        @JvmStatic
        fun setTopMargin6(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ViewGroup.MarginLayoutParams
            p1.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(6))
            return Unit
        }

        @JvmStatic
        fun setTopMargin12(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ViewGroup.MarginLayoutParams
            p1.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(12))
            return Unit
        }

        @JvmStatic
        fun zipEntryName(receiver: ActionLambdas, p1: Any?): Any? {
            // Returns the entry's name exactly as stored in the archive.
            return (p1 as ZipEntry).name
        }

        @JvmStatic
        fun resetLoadingState(receiver: ActionLambdas, p1: Any?): Any? {
            // The result is whatever copyWith returns for p1 with these arguments. The trailing
            // integer is passed through as given.
            return LoadingUiState.copyWith(
                p1 as LoadingUiState,
                null, 0, null, 0, false, false, null, false, 0, null, false, null, null, 29695
            )
        }

        @JvmStatic
        fun noOpAgain(receiver: ActionLambdas, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun configurePreloadTask(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as TaskConfig
            // Only the task name and deferred flag are set. Other TaskConfig fields keep their
            // current values.
            p1.name = "PreloadBitmapTask"
            p1.deferred = false
            return Unit
        }

        @JvmStatic
        fun configureNearbyCards(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ComponentBuilder
            // Links the nearby-cards assem class to the nearby_cards_container view id on the
            // builder.
            p1.assemClass = ClassRefs.classOf(PoiNearbyCardsAssem::class.java)
            p1.containerId = R.id.nearby_cards_container
            return Unit
        }

        @JvmStatic
        fun setFlagsTwo(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as FlagState
            // Leaves skipLoad untouched, unlike setFlagsTrue.
            p1.skipCache = true
            p1.skipWarmup = true
            return Unit
        }

        @JvmStatic
        fun noOpThird(receiver: ActionLambdas, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun imagePaths(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            // Returns EmptyItemList unless the model is in photo mode or image album mode.
            if (!EditModelUtils.isPhotoMode(p1) && !EditModelUtils.isImageAlbumMode(p1)) {
                return EmptyItemList
            }

            // Maps every image to its path without skipping any. A null album or a null image list
            // gives EmptyItemList.
            return p1.imageAlbumData?.imageList?.map { it.srcImageInfo.path } ?: EmptyItemList
        }

        @JvmStatic
        fun isAigcContent(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as VideoPublishEditModel

            // Only photo-mode models can be flagged. Every other mode returns false.
            if (!EditModelUtils.isPhotoMode(p1)) {
                return false
            }

            // A missing effect info returns false before the extra string is read.
            val effectInfo = p1.creativeModel.recordEffectModel.effectInfo ?: return false
            val extra = effectInfo.extra

            // A null or empty extra string returns false, so the JSON parser is never handed empty
            // input.
            if (extra == null || extra.length <= 0) {
                return false
            }

            // A missing key gives false through optBoolean. Text that is not a JSON object makes
            // the JSONObject constructor throw JSONException.
            return JSONObject(extra).optBoolean("is_aigc_content")
        }

        @JvmStatic
        fun setupImageView(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ImageView

            // Gives the image view a fixed size of 201 by 198 dp, rounded to pixels, inside a
            // LinearLayout.
            val params = LinearLayout.LayoutParams(
                DimenUtils.roundToInt(DpConverter.dpToPx(201)),
                DimenUtils.roundToInt(DpConverter.dpToPx(198))
            ).apply {
                gravity = 1
            }

            ViewUtils.setLayoutParams(p1, params)

            val imageRequest = ImageLoader.load(PlaceholderImage.resource)
            imageRequest.into(p1)
            // The bitmap config is set after the target is attached. Both are in place before the
            // request is handed to ViewUtils.loadInto.
            imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
            ViewUtils.loadInto(imageRequest)

            return Unit
        }

        @JvmStatic
        fun setMarginStart4(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ViewGroup.MarginLayoutParams
            // Sets only the start margin. It follows the layout direction, unlike a left margin.
            p1.marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(4))
            return Unit
        }

        @JvmStatic
        fun setMarginStart8(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ViewGroup.MarginLayoutParams
            p1.marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(8))
            return Unit
        }

        @JvmStatic
        fun describeTikTokMedia(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as TikTokMediaModel

            val sb = StringBuilderUtils.obtain()
                .append((p1 as MediaModel).id)
                .append("(sel=")
                .append(p1.selectIndex)
                .append(",idx=")
                .append(p1.mediaIndex)
                .append(41.toChar())

            return StringBuilderUtils.release(sb)
        }

        @JvmStatic
        fun clearMargins(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as View

            var lp = p1.layoutParams

            // Only margin-aware params are changed. The top margin is kept, and params of any
            // other type pass through unchanged.
            when (lp) {
                is ViewGroup.MarginLayoutParams -> {
                    lp.marginStart = 0
                    lp.marginEnd = 0
                    lp.bottomMargin = 0
                }
            }

            // The same params object is written back in every case, whether or not it was changed.
            ViewUtils.resetLayoutParams(p1, lp)
            return Unit
        }

        @JvmStatic
        fun consumeLong(receiver: ActionLambdas, p1: Any?): Any? {
            (p1 as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun resetButtonPadding(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ActionButton2

            // Clearing the background removes any earlier styling, such as the drawable set by
            // styleButtonIcon.
            p1.background = null

            // View.setPadding takes left, top, right and bottom, so this gives 24 dp of horizontal
            // padding and no vertical padding, whatever the layout direction.
            p1.setPadding(
                DimenUtils.roundToInt(DpConverter.dpToPx(24)),
                0,
                DimenUtils.roundToInt(DpConverter.dpToPx(24)),
                0
            )

            return Unit
        }

        @JvmStatic
        fun consumeBoolean(receiver: ActionLambdas, p1: Any?): Any? {
            // A non-Boolean argument throws ClassCastException. Otherwise nothing happens.
            p1 as Boolean
            return Unit
        }

        @JvmStatic
        fun resetButtonPaddingAgain(receiver: ActionLambdas, p1: Any?): Any? {
            p1 as ActionButton2

            // Does the same as resetButtonPadding: clears the background and applies 24 dp of
            // horizontal padding.
            p1.background = null

            p1.setPadding(
                DimenUtils.roundToInt(DpConverter.dpToPx(24)),
                0,
                DimenUtils.roundToInt(DpConverter.dpToPx(24)),
                0
            )

            return Unit
        }
    }
}
