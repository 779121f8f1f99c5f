/*
 * Runnable run on a long press of a comment image: it logs a long-press event, finds the view to
 * anchor on, logs that the save-as-sticker function was shown, and opens a popup below the image
 * whose click saves the image as a sticker. The cell's popupWindow is shared state: any popup
 * already there is dismissed before the new one is stored in its place. Exceptions from this work
 * go to ExceptionHandler and are rethrown only when it does not report them as handled.
 */
package app.ui

import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell
import kotlin.jvm.internal.AwS402S0200000_37_I1
import online.lihon.tiktok.R

class ImageLongPressTask(val image: CommentImageStruct?, val cell: BaseCommentCell<CellItem>) :
    Runnable {

    fun showSaveStickerPopup() {
        val livePhotoInfo = this.image?.livePhotoInfoModel
        // The photo is "static" when there is no live photo info and "live_once" otherwise; the
        // same value goes into both events and the click listener.
        val subPhotoType = if (livePhotoInfo == null) "static" else "live_once"
        // Falls back to an empty string when the item, its comment or its cid is null.
        val commentId = (this.cell.item as CommentItem2?)?.comment?.cid ?: ""
        val eventArgs = LinkedHashMap<String, Any>().apply {
            put("message_type", CommentMessageType.fromComment((this@ImageLongPressTask.cell.item as CommentItem2?)?.comment))
            put("photo_type", CommentTracker.resolvePhotoType((this@ImageLongPressTask.cell.item as CommentItem2?)?.comment))
            put("sub_photo_type", subPhotoType)
            put("comment_id", commentId)
        }
        // A null enterFrom is passed on as an empty string in the next call.
        val enterFrom = enterFrom(this.cell.contextSource)
        val paramBuilder = ParamBuilder()
        EventParamHelper.fill(
            paramBuilder,
            enterFrom ?: "",
            eventArgs,
        )
        CommentTracker.trackEvent(
            paramBuilder,
            "ttinter_comment_multi_genre_hotzone_long_press",
        )

        // This return comes after the long-press event is tracked, so that event is logged even
        // when no popup can be shown.
        val photoHolder = this.cell.photoHolder ?: return
        // For multi-photo comments the anchor is the first view found under the multi-photo
        // holder's view; otherwise it is the fallback view. If no anchor is found, neither the
        // function-show event nor the popup happens.
        val anchorView = if (photoHolder.isMultiPhoto()) {
            photoHolder.multiPhotoHolder?.let { multiPhotoHolder ->
                AssemJsonHelper2.findFirst(multiPhotoHolder.view)
            }
        } else {
            photoHolder.fallbackView
        } ?: return
        val fakeInputState = AbilityResolver2.resolveFakeInputAbility(
            this.cell.fragment,
            FragmentUtils2.resolveHost(this.cell.itemView, null),
        )?.fakeInputState
        // Uses the same keys as the long-press event plus function_type, and is tracked before the
        // popup is built.
        CommentTracker.trackFunctionShow(
            null,
            enterFrom(this.cell.contextSource),
            LinkedHashMap<String, Any>().apply {
                put("message_type", CommentMessageType.fromComment((this@ImageLongPressTask.cell.item as CommentItem2?)?.comment))
                put("function_type", "save_as_sticker")
                put("photo_type", CommentTracker.resolvePhotoType((this@ImageLongPressTask.cell.item as CommentItem2?)?.comment))
                put("sub_photo_type", subPhotoType)
                put("comment_id", commentId)
            }
        )
        this.cell.popupWindow?.dismiss()
        // The dismiss action is built before the dialog exists, so the dialog reaches it through
        // this holder, which is filled only after build().
        val popupDialogRef = ObjectRef<PopupDialog>()
        val dialogBuilder = PopupBuilderImpl(this.cell.itemView.context)
        dialogBuilder.config.anchorView = anchorView
        dialogBuilder.config.gravity = PopupPosition.BOTTOM
        dialogBuilder.setStyle(R.attr.a23)
        val localView = this.cell.itemView
        val textView = TuxTextView(localView.context, null, 6, 0)
        textView.text = StringResolver2.getString(2131829602)
        textView.setTextColorRes(R.attr.a2a)
        textView.setTuxFont(102)
        // -2 is WRAP_CONTENT for both width and height, so the text sizes itself, with 14dp
        // margins on every side.
        val params = LinearLayout.LayoutParams(-2, -2)
        params.marginStart = DimensionUtils.dp(localView, 14)
        params.marginEnd = DimensionUtils.dp(localView, 14)
        params.topMargin = DimensionUtils.dp(localView, 14)
        params.bottomMargin = DimensionUtils.dp(localView, 14)
        LayoutParamsHelper.setTextLayoutParams(textView, params)
        val iconParams = TuxIconParams()
        iconParams.iconRes = R.raw.icon_sticker_round
        iconParams.colorRes = R.attr.a2a
        iconParams.width = DimensionUtils.dp(localView, 20)
        iconParams.height = DimensionUtils.dp(localView, 20)
        val drawable = iconParams.create(localView.context)
        // setCompoundDrawables draws a drawable using the bounds it already has, so without this
        // call the icon would have no size and would not show.
        drawable.setBounds(0, 0, drawable.LIZJ(), drawable.LIZIZ())
        // Place the icon on the leading side of the text
        if (!RtlUtils.isRtl(localView.context)) {
            textView.setCompoundDrawables(drawable, null, null, null)
        } else {
            textView.setCompoundDrawables(null, null, drawable, null)
        }
        textView.compoundDrawablePadding = DimensionUtils.dp(localView, 8)
        dialogBuilder.config.contentView = textView
        dialogBuilder.config.offset = -1001L
        dialogBuilder.setClickListener(
            SaveAsStickerClickListener(
                this.cell,
                fakeInputState,
                subPhotoType,
                commentId,
            ),
            true,
        )
        dialogBuilder.setDismissAction(AwS402S0200000_37_I1(this.cell, popupDialogRef, 71))
        val popupDialog = dialogBuilder.build()
        popupDialogRef.element = popupDialog
        // Stored on the cell so the click listener and the next long press can dismiss it.
        this.cell.popupWindow = popupDialog
        popupDialog.show()
    }

    override fun run() {
        TraceLogger.begin("BaseCommentCell@3af4.bindImage\$4")
        runCatching {
            this.showSaveStickerPopup()
        }.getOrElse {
            // Errors the handler does not accept are rethrown, and in that case the trace end
            // below is not reached.
            if (!ExceptionHandler.handle(it)) throw it
        }
        TraceLogger.end("BaseCommentCell@3af4.bindImage\$4")
    }
}
