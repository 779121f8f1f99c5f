/*
 * Shows a shared-comment sticker with the commenter's avatar, name, comment text and first
 * attached image. The constructor inflates the layout into this view, and the lazily looked-up
 * child views depend on that having happened. bindComment sizes the image so its area stays fixed
 * whatever its shape. It uses blocking loaders in edit mode and ordinary image loads otherwise.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel
import kotlinx.coroutines.runBlocking
import online.lihon.tiktok.R
import kotlin.math.roundToInt
import kotlin.math.sqrt

public class SharedCommentStickerView(context: Context, commonParam: InteractStickerCommonParam? = null) : BaseStickerView2<SharedCommentStickerModel>(context, null, 0, commonParam) {
    public val avatarIv: AvatarView9 by lazy {
        findViewById(R.id.d2p)
    }

    private val authorNameTv: TuxTextView by lazy {
        findViewById(R.id.d2o)
    }

    private val commentImageView: SmartImageView by lazy {
        findViewById(R.id.d2q)
    }

    private val commentMessageTv: TuxTextView by lazy {
        findViewById(R.id.d2r)
    }

    init {
        // Attaches the layout's children to this view; the lazy findViewById lookups above find
        // them only after this runs.
        ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.dca, this, true)
    }

    public override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.adapter = struct
    }

    public fun bindComment(model: CommentVideoModel, editMode: Boolean) {
        model.userAvatar?.let {
            if (editMode) {
                try {
                    // runBlocking holds the calling thread until the avatar load finishes; any
                    // failure is swallowed and the avatar keeps whatever it showed.
                    runBlocking { StickerImageLoader.loadAvatar(this@SharedCommentStickerView, it) }
                } catch (t: Throwable) {
                    // ignore
                }
                avatarIv.editStickerScene = true
            } else {
                ImageLoader9.loadImage(avatarIv, it, -1, -1)
            }
        }

        val hasComment = !model.commentMsg.isNullOrBlank()
        val hasImage = !model.imageList.isNullOrEmpty()
        if (hasComment) {
            ViewUtils.setVisibility(commentMessageTv, View.VISIBLE)
            commentMessageTv.text = model.commentMsg
            // With an image below it, the text gets 2 lines; alone it gets 4.
            commentMessageTv.maxLines = if (hasImage) 2 else 4
        } else {
            ViewUtils.setVisibility(commentMessageTv, View.GONE)
        }

        model.userName?.let {
            authorNameTv.text = context.getString(2131824985, it)
        }

        if (hasImage) {
            // Only the first image is shown; the throw cannot fire because hasImage already
            // checked the list.
            val imageModel = (model.imageList ?: throw IllegalArgumentException("Required value was null.")).first()
            ViewUtils.setVisibilityOf(View.VISIBLE, commentImageView)
            var ratio = 1.0f
            // Zero or negative sizes fall back to a square ratio of 1.
            if (imageModel.width > 0 && imageModel.height > 0) {
                ratio = imageModel.width.toFloat() / imageModel.height
            }
            // Extreme shapes are clamped to between 3:4 and 4:3.
            ratio = MathUtils2.clamp(ratio, 3f / 4f, 4f / 3f)
            val maxSquarePx = if (hasComment) 3888.0f else 6912.0f
            // Width times height stays near maxSquarePx in dp. Example: an 800x600 image with a
            // comment gives ratio 4/3, width sqrt(3888*4/3)=72 and height sqrt(3888*3/4)=54;
            // without a comment they grow to 96 by 72.
            val maxWidth = sqrt(maxSquarePx * ratio).roundToInt()
            val maxHeight = sqrt(maxSquarePx / ratio).roundToInt()
            val maxSize = Pair(
                maxWidth.dp2px().roundToInt(),
                maxHeight.dp2px().roundToInt()
            )
            commentImageView.layoutParams.also { lp ->
                lp.width = maxSize.first
                lp.height = maxSize.second
                ViewUtils.applyLayoutParams(commentImageView, lp)
            }
            commentImageView.layoutParams.also { lp ->
                (lp as? ConstraintLayout.LayoutParams)?.let {
                    // The margin is set only when the params are ConstraintLayout params: 8dp
                    // below a comment, 10dp otherwise.
                    it.topMargin = (if (hasComment) 8 else 10).dp2px().roundToInt()
                }
            }
            if (editMode) {
                commentImageView.apply {
                    foreground = CommentForeground(this@SharedCommentStickerView)
                    try {
                        runBlocking { StickerImageLoader.loadImage(this@apply, imageModel) }
                    } catch (t: Throwable) {
                        // If the blocking load fails, the image view is hidden instead of left
                        // empty.
                        ViewUtils.setViewVisibility(this, View.GONE)
                    }
                }
            } else {
                commentImageView.apply {
                    // Reuses the hierarchy's rounding params when present, else a new set; the
                    // border color falls back to 0 if the attribute does not resolve.
                    val roundingParam = hierarchy?.roundingParams ?: RoundingParams()
                    roundingParam.setCornersRadius(CORNER_RADIUS)
                    roundingParam.setBorderWidth(STROKE_WIDTH)
                    roundingParam.borderColor = AttrResolver.resolveColor(R.attr.a0q, this@SharedCommentStickerView.context) ?: 0
                    hierarchy?.setRoundingParams(roundingParam)
                }

                ImageLoader9.loadImage(commentImageView, imageModel, -1, -1)
            }
        } else {
            ViewUtils.setVisibilityOf(View.GONE, commentImageView)
        }
    }

    public companion object {
        private val CORNER_RADIUS = 6.dp2px()
        private val STROKE_WIDTH = 0.5f.dp2px()
        private val BORDER_WIDTH = 1.0f.dp2px()
    }
}
