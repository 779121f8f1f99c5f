/*
 * A debug list cell for choosing which hot-spot kinds the shared HotSpotInspector works with and
 * for showing the last description it produced. The left column holds a toggle button and one
 * checkbox row per HotSpotKind, each kept in step with HotSpotInspector.activeKinds. The right
 * column shows the latest description, refreshed through a callback that this cell installs on the
 * inspector.
 */
package com.ss.android.ugc.aweme.commentv2.debug.hotspot

import app.ui.CheckBoxView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.HotSpotCellModel
import app.ui.HotSpotInspector
import app.ui.HotSpotKind
import app.ui.ToggleHotSpotsAction
import app.ui.ViewUtils
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commentv2.debug.CommentDebugBaseCell
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import app.ui.CheckedChangeListener3

class CommentHotSpotCell : CommentDebugBaseCell<HotSpotCellModel>() {
    /**
     * Maps each kind to its checkbox in enum order and is rebuilt every time the item view is
     * created.
     */
    private val checkBoxes = LinkedHashMap<HotSpotKind, CheckBoxView>()

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        titleView?.text = "Hot Spot Visualizer"

        val row = LinearLayout(itemView.context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        val leftCol = LinearLayout(itemView.context).apply { orientation = LinearLayout.VERTICAL }
        val rightCol = LinearLayout(itemView.context).apply { orientation = LinearLayout.VERTICAL }
        // A width of 0 with a weight of 1 on both columns splits the row's width evenly between
        // them.
        row.addView(leftCol, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(rightCol, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        contentLayout?.addView(row)

        leftCol.addView(
            createActionButton("show/hide hot spots", ToggleHotSpotsAction(this))
        )

        // Cleared first so that a recreated item view does not keep checkboxes from an earlier
        // build.
        checkBoxes.clear()
        HotSpotKind.values().forEach { kind ->
            val label = kind.label
            val active = HotSpotInspector.activeKinds.contains(kind)
            // Writes the choice straight into the shared set, so the inspector sees it with no
            // further step.
            val listener: (Boolean) -> Unit = { checked ->
                if (checked) HotSpotInspector.activeKinds.add(kind) else HotSpotInspector.activeKinds.remove(kind)
            }
            val checkBox = CheckBoxView(itemView.context).apply {
                // The checked state is set before the listener is attached, so restoring the
                // stored state does not call the listener.
                setChecked(active)
                ViewUtils.setCheckedChangeListener(this, CheckedChangeListener3(listener))
            }
            val labelView = TuxTextView(itemView.context).apply {
                text = label
                setTextColor(Color.WHITE)
            }
            val content = LinearLayout(itemView.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                ViewUtils.applyLayoutParams(this, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A 3 dp margin on every side, converted to pixels and rounded.
                    topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(3))
                    bottomMargin = DimenUtils.roundToInt(DpConverter.dpToPx(3))
                    marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(3))
                    marginEnd = DimenUtils.roundToInt(DpConverter.dpToPx(3))
                })
            }
            // A 20 by 20 dp checkbox, followed by the label 8 dp further along.
            content.addView(checkBox, LinearLayout.LayoutParams(
                DimenUtils.roundToInt(DpConverter.dpToPx(20)),
                DimenUtils.roundToInt(DpConverter.dpToPx(20))
            ))
            content.addView(labelView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(8)) })

            // 点击整行等同于点击复选框
            ViewUtils.setClickListener({ checkBox.performClick() }, content)
            checkBoxes[kind] = checkBox

            leftCol.addView(content)
        }

        val lastInfoTitle = TuxTextView(itemView.context).apply {
            text = "Last click:"
            setTextColor(Color.WHITE)
        }
        rightCol.addView(lastInfoTitle)

        val lastInfoView = TuxTextView(itemView.context).apply {
            setTextColor(Color.WHITE)
            // Shows "(none)" until the inspector has a description.
            text = HotSpotInspector.lastDescription ?: "(none)"
        }
        rightCol.addView(lastInfoView)

        // The callback holds only a weak reference, so the shared inspector does not keep this
        // view alive, and updates stop once the view is collected. Assigning the callback replaces
        // any earlier one, so only the most recently built cell is refreshed.
        val viewRef = WeakReference(lastInfoView)
        HotSpotInspector.onDescriptionChanged = {
            viewRef.get()?.text = it
        }
    }
}
