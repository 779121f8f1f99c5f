/*
 * Binds a header tag pendant model onto a PdpTagPendantView that the constructor builds once from
 * the parent view's context. bindPendant rejects data with no text or a binder with no context. It
 * then sets or clears the click listener, depending on whether a click action name is present.
 * Next it copies the item style into a TagPendantStyleConfig, applies layout params and style to
 * coroutineLabel, and registers exposure tracking. Returning true tells the caller the pendant was
 * bound.
 */
package app.ui

import Y.TagClickListener
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tag.SeaPdpHeaderTagPendantVO

class PdpHeaderTagPendantBinder(
    parentView: PdpHeaderParentView,
    abilityHost: AbilityHost
) : PdpHeaderItemBinder<SeaPdpHeaderTagPendantVO, PdpTagPendantView>(
    PdpTagPendantView(parentView.context),
    abilityHost
) {

override fun createLayoutParams(): FrameLayout.LayoutParams =
    FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

override fun bindPendant(
    data: SeaPdpHeaderTagPendantVO,
    pendantIndex: Int?
): Boolean {
    // Both early returns come before any view change, so a rejected pendant keeps whatever state
    // it had before.
    data.text ?: return false
    val context = this.context ?: return false

    val actionConfig = data.action
    // A null action, a null click or an empty action name all count as no action, and the listener
    // is removed rather than left from an earlier bind.
    if (actionConfig?.click?.actionName.isNullOrEmpty()) {
        ViewUtils.setClickListener(coroutineLabel, null)
        coroutineLabel.isClickable = false
    } else {
        ViewUtils.setClickListener(
            coroutineLabel,
            TagClickListener(data, this, context, 4)
        )
        coroutineLabel.isClickable = true
    }

    // A null item style leaves every style field in the config null.
    val style = context.itemStyle
    val styleConfig = TagPendantStyleConfig(
        richText = data.text?.richText,
        backgroundColor = style?.backgroundColor?.color,
        backgroundColorDark = style?.backgroundColor?.darkColor,
        strokeColor = style?.border?.color?.color,
        strokeColorDark = style?.border?.color?.darkColor,
        strokeWidth = style?.border?.width,
        cornerRadius = style?.corner?.radius,
        cornerPosition = style?.corner?.position,
        padding = style?.padding,
        positionAnchor = style?.position?.anchorX,
        positionAnchorY = style?.position?.anchorY,
        positionOffsetX = style?.position?.offsetX,
        positionOffsetY = style?.position?.offsetY
    )

    // The layout params come from the same config as the style, so position anchors and offsets
    // match what applyStyle draws.
    val layoutParams = PdpTagPendantView.buildLayoutParams(styleConfig, 0, 0)
    PendantViewHelper.prepare(coroutineLabel)
    coroutineLabel.layoutParams = layoutParams
    coroutineLabel.applyStyle(styleConfig)
    ViewExposureHelper.observe(
        coroutineLabel,
        PendantIndexAction(pendantIndex, 122),
        PendantBinderAction(this, 308)
    )
    return true
}

}
