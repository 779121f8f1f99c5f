/*
 * Renders a caption list cell whose switch mirrors the state's showingOriginal flag and, when the
 * state asks for it, shows a chevron icon just after the subtitle text. createItemView builds the
 * icon and its LinearLayout container but does not attach them. The first bind with showIcon adds
 * the container to the host ConstraintLayout and constrains it, and later binds only toggle its
 * visibility. Every bind also writes the subtitle text and moves the text's vertical margins into
 * padding.
 */
package com.ss.android.ugc.aweme.captionsheet.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.Accessory
import app.ui.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ListStateB
import app.ui.RtlUtils
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.cell.TuxCell
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

class SubtitleIconCell : TuxCell<ListStateB>() {
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var iconContainer: LinearLayout? = null

    /**
     * This must run before binding, because iconView and iconContainer stay null otherwise and
     * binding then skips the icon branch.
     */
    override fun createItemView(parent: ViewGroup): View {
        val view = super.createItemView(parent)
        val ctx = parent.context
        val icon = TuxIconView(ctx).apply {
            setIconRes(R.raw.icon_chevron_right_ltr)
            setIconWidth(DimenUtils.toSize(DpConverter.toPx(9)))
            setIconHeight(DimenUtils.toSize(DpConverter.toPx(9)))
            setTintColor(R.attr.a2d)
        }
        iconView = icon
        iconContainer = LinearLayout(ctx).apply {
            addView(iconView)
        }
        return view
    }

    /**
     * The label is taken from the cell's current item, so it is null if no item is set when the
     * accessory is created.
     */
    override fun createAccessory(context: Context): Accessory {
        val accessory = SwitchAccessory(context).apply {
            setLabel(this@SubtitleIconCell.item?.label)
            setListener(AwS533S0100000_30_I1(this@SubtitleIconCell, 860))
        }
        return accessory
    }

    override fun onBindItemView(data: ListStateB) {
        super.onBindItemView(data)
        (accessory as ToggleAccessory?)?.setChecked(data.showingOriginal)
        if (data.showIcon && iconContainer != null) {
            val host = itemView.findViewById<ConstraintLayout>(R.id.dtl)
            ViewUtils.setVisibility(0, iconContainer!!)
            // indexOfChild returns -1 only while the container is not yet a child. The container
            // is therefore added and constrained once per host, and rebinding a reused cell skips
            // this block.
            if (host.indexOfChild(iconContainer) == -1) {
                // Both dimensions are -2, the platform's WRAP_CONTENT value.
                ViewUtils.attachParams(iconContainer!!, ConstraintLayoutParams(-2, -2))
                // The icon gets 4dp of leading padding, and its top and bottom padding equal the
                // text view's padding plus margin on that side. For example, paddingTop 2px with
                // topMargin 6px gives 8px.
                iconView?.let { iv ->
                    val sz = DimenUtils.toSize(DpConverter.toPx(4))
                    val targetV = itemView.findViewById<View>(R.id.dti).findViewById<View>(R.id.xsm)
                    val mTop = targetV.paddingTop + (targetV.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero()
                    val mBot = targetV.paddingBottom + (targetV.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero()
                    RtlUtils.setPadding(iv, sz, mTop, null, mBot)
                }
                iconContainer!!.gravity = 8388611
                // A generated id is needed because the constraint set refers to views only by id.
                iconContainer!!.id = View.generateViewId()
                host.addView(iconContainer)

                // Places the icon right after the subtitle text, aligned to its top and bottom
                ConstraintSetBuilder().also { b ->
                    b.clone(host)
                    val chainId = itemView.findViewById<View>(R.id.xsm).id
                    b.connect(iconContainer!!.id, 3, chainId, 3)
                    b.connect(iconContainer!!.id, 4, chainId, 4)
                    b.connect(iconContainer!!.id, 6, chainId, 7)
                    b.connect(chainId, 7, iconContainer!!.id, 6)
                    b.connect(iconContainer!!.id, 7, 0, 7)
                    b.setVisibility(iconContainer!!.id, 0)
                    b.setAlpha(1f, iconContainer!!.id)
                    b.setTranslationX(0f, iconContainer!!.id)
                    b.getConstraint(iconContainer!!.id).layout.marginStart = DimenUtils.toSize(DpConverter.toPx(9))
                    b.setVisibility(chainId, 0)
                    // The text view stays visible and keeps its layout slot but is drawn with zero
                    // alpha. The subtitle text is also given to the icon view after this block.
                    b.setAlpha(0f, chainId)
                    b.applyTo(host)
                }
            }
        } else if (iconContainer != null) {
            // The container stays attached while hidden, so showing it again needs no
            // re-insertion.
            ViewUtils.setVisibility(8, iconContainer!!)
        }
        ViewUtils.setText(itemView.findViewById<View>(R.id.dti).findViewById<TuxTextView>(R.id.xsm), data.subtitleText)
        iconView?.let { ViewUtils.setIconText(it, data.subtitleText) }
        if (data.subtitleText != null) {
            // Moves the text's vertical margins into its padding
            val t = itemView.findViewById<View>(R.id.dti).findViewById<View>(R.id.xsm)
            // The margins are read here, before they are zeroed below. Layout params that are not
            // margin params count as 0.
            val top = (t.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orZero()
            val bottom = (t.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero()
            RtlUtils.setPadding(t, null, top, null, bottom)
            RtlUtils.setMargins(t, null, 0, null, 0)
        }
    }

    private fun Int?.orZero(): Int = this ?: 0
}
