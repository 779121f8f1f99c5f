/*
 * Builds and shows a popup anchored below the long-pressed sticker. Its content is a text view
 * with a star icon, and the label, the icon (filled or outline star) and the show callback are all
 * chosen by isFavorite. Click, show and dismiss are wired back to the presenter, which keeps the
 * built popup in moreDialog.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import kotlin.jvm.internal.AwS123S0110000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import lambdas.PopupListenerAdapter

fun stickerLongPressCoroutine(presenter: CommentPhotoHolder, anchorView: View, isFavorite: Boolean, struct: CommentStickerStruct) {
    TraceLogger.beginSection("CommentImageComponent@3874.onStickerLongPress$1$1$1")
    val builder = PopupBuilderImpl(anchorView.context)
    val popupConfig = builder.config
    popupConfig.anchorView = anchorView
    popupConfig.gravity = PopupPosition.BOTTOM
    builder.setBackgroundAttr(R.attr.a23)
    val context = anchorView.context
    val textView = TuxTextView(context, null, 6, 0)
    textView.text = if (isFavorite) context.getString(2131850520) else context.getString(2131850519)
    textView.setTextColorRes(R.attr.a2a)
    textView.setTuxFont(102)
    // -2 is WRAP_CONTENT for both dimensions; each 14 dp margin is converted to pixels against the
    // anchor view.
    val layoutParams = LinearLayout.LayoutParams(-2, -2)
    layoutParams.setMarginStart(DimenUtils.dpToPx(anchorView, 14))
    layoutParams.setMarginEnd(DimenUtils.dpToPx(anchorView, 14))
    layoutParams.topMargin = DimenUtils.dpToPx(anchorView, 14)
    layoutParams.bottomMargin = DimenUtils.dpToPx(anchorView, 14)
    ViewUtils.applyLayoutParams(textView, layoutParams)
    val iconParams = TuxIconParams()
    iconParams.iconRes = if (isFavorite) R.raw.icon_star_fill else R.raw.icon_star
    iconParams.tintColorRes = R.attr.a2a
    iconParams.width = DimenUtils.dpToPx(anchorView, 20)
    iconParams.height = DimenUtils.dpToPx(anchorView, 20)
    val icon = iconParams.build(context)
    // Compound drawables are drawn only within their bounds, so the bounds are set from the icon's
    // reported width and height.
    icon.setBounds(0, 0, icon.getIconWidth(), icon.getIconHeight())
    // The icon goes on the leading side of the text: on the left in left-to-right layouts, on the
    // right in right-to-left ones.
    if (!RtlUtils.isRtl(context)) {
        textView.setCompoundDrawables(icon, null, null, null)
    } else {
        textView.setCompoundDrawables(null, null, icon, null)
    }
    textView.compoundDrawablePadding = DimenUtils.dpToPx(anchorView, 8)
    popupConfig.contentView = textView
    popupConfig.popupId = -1001L
    builder.setContentClickListener(PopupListenerAdapter(presenter, isFavorite, struct, 0), true)
    builder.setOnShowAction(AwS123S0110000_21_I1(presenter, isFavorite, 3))
    builder.setOnDismissAction(AwS555S0100000_21_I1(presenter, 442))
    // The popup is stored on the presenter before it is shown, so the presenter holds the same
    // instance that appears on screen.
    presenter.moreDialog = builder.build()
    presenter.moreDialog?.show()
    TraceLogger.endSection("CommentImageComponent@3874.onStickerLongPress$1$1$1")
}
