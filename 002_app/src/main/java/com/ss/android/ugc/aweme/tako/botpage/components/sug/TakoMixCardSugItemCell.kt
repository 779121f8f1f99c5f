/*
 * Renders one suggestion entry from an AttachActionHolderB. onCreateItemView inflates the row and
 * keeps references to its root, text and icon views, and onBindItemView fills the text and
 * reshapes those views by show type. The text comes from the suggestion list at the holder's
 * index. Clickability depends on a chat UI ability looked up from the holder's host, and the
 * holder's click and attach callbacks are wired to the root view.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.core.view.updateLayoutParams
import app.ui.AbilityLocator
import app.ui.AttachActionHolderB
import app.ui.DensityConverter
import app.ui.DimenUtils
import app.ui.DpExt
import app.ui.PowerListItem
import app.ui.RtlUtils
import app.ui.ViewCornerUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class TakoMixCardSugItemCell : PowerCell() {

    @JvmField var textView: TuxTextView? = null

    /**
     * Set in onCreateItemView; the layout ids used in the updates below are those of the text and
     * icon views.
     */
    @JvmField var iconView: View? = null
    @JvmField var rootView: View? = null

    override fun onBindItemView(item: PowerListItem) {
        item as AttachActionHolderB
        super.onBindItemView(item)

        // getOrNull gives null for a missing list or an index past its end, and setText then
        // receives null.
        val text = item.sugItem.sug.sugList?.getOrNull(item.index)

        textView?.setText(text)
        // Only 100, 101 and 102 change the layout; any other value leaves whatever parameters the
        // reused row last had.
        when (item.sugItem.sug.sugShowType) {
            100 -> {
                iconView?.visibility = View.VISIBLE
                iconView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Puts the icon right after the text view, so the row reads text then icon.
                    startToEnd = R.id.yss
                }
                rootView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = DimenUtils.roundToInt(DensityConverter.dp(32))
                }
                textView?.apply {
                    // Each bound adds 16 dp to the text limit, with each part rounded separately,
                    // so the text spans 66 dp to 238 dp.
                    maxWidth = DimenUtils.roundToInt(DensityConverter.dp(222)) + DimenUtils.roundToInt(DensityConverter.dp(16))
                    minWidth = DimenUtils.roundToInt(DensityConverter.dp(50)) + DimenUtils.roundToInt(DensityConverter.dp(16))
                    maxLines = 1
                }
            }
            101 -> {
                iconView?.visibility = View.VISIBLE
                iconView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                }
                rootView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                textView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // A zero width lets the constraints size the text, which stretches up to the
                    // icon's start and wraps to at most two lines.
                    width = 0
                    endToStart = R.id.kfs
                    topMargin = DimenUtils.roundToInt(DensityConverter.dp(7))
                    bottomMargin = DimenUtils.roundToInt(DensityConverter.dp(7))
                }
                textView?.maxLines = 2
            }
            102 -> {
                iconView?.visibility = View.GONE
                rootView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = DimenUtils.roundToInt(DensityConverter.dp(48))
                }
                textView?.let {
                    // Applies 10 dp start and end padding, mirrored under right-to-left layouts.
                    RtlUtils.setPaddingRelative(
                        it,
                        DimenUtils.roundToInt(DensityConverter.dp(10)),
                        0,
                        DimenUtils.roundToInt(DensityConverter.dp(10)),
                        0,
                        16
                    )
                }
                textView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginEnd = DimenUtils.roundToInt(DensityConverter.dp(10))
                }
                textView?.maxLines = 2
            }
        }

        val ability: TakoChatUIAbility? = item.ability?.let {
            AbilityLocator.findAbility(it, TakoChatUIAbility::class.java, null)
        }
        this.rootView?.setOnClickListener { v ->
            item.clickAction.invoke(v, item)
        }
        // Clickable only when a chat UI ability is found and it does not block interaction; a
        // missing host or ability leaves the row unclickable.
        this.rootView?.isClickable = !(ability?.isInteractionBlocked() ?: true)
        // Fires the attach callback at once if the row is already attached, otherwise on its next
        // attach only.
        this.rootView?.doOnAttach { v ->
            item.attachAction.invoke(v, item)
        }
        // Consumes long presses so nothing further handles them.
        this.rootView?.setOnLongClickListener {
            true
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fs1, parent, false)
        this.rootView = view
        this.textView = view.findViewById(R.id.yss)
        this.iconView = view.findViewById(R.id.kfs)
        this.rootView?.let {
            // Rounds the row's corners to 8 dp at creation, and binding never changes them.
            ViewCornerUtils.setCornerRadius(it, DpExt.dpToPx(8))
        }
        return view
    }
}
