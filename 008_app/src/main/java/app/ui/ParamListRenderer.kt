/*
 * Rebuilds the owner's container with one inflated row per item, showing a label, an optional
 * clickable icon and one editor chosen by item type: a switch for booleans, a text field for
 * strings or a seek bar for numbers. Each listener gets the owner and the row index, so edits
 * report back by list position. Number rows map the item's double range onto integer seek
 * progress, scaled by 1 for percent items and 1000 otherwise.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.math.roundToInt

/**
 * Fills the panel's container with one row per parameter item.
 */
class ParamListRenderer(private val `owner`: ParamListPanel) : Function1<List<PanelItem?>, Unit> {
  override fun invoke(items: List<PanelItem?>) {
      val container = this@ParamListRenderer.`owner`.container ?: return
      // Old rows are dropped so each call rebuilds from scratch instead of appending.
      container.removeAllViews()
      items.forEachIndexed { index, item ->
          // A null item stops rendering of the remaining rows.
          val param = item ?: return
          val row = LayoutInflater.from(container.context)
              .inflate(R.layout.effect_editor_panel_list_act_item, container, false)
          val input = row.requireChild<PanelEditText>(R.id.act_input)
          val icon = row.requireChild<TuxIconView>(R.id.act_icon)
          val progress = row.requireChild<ConstraintLayout>(R.id.act_progress)
          val seekBar = row.requireChild<DotSeekBar>(R.id.act_seek)
          val panel = row.requireChild<FrameLayout>(R.id.act_seek_panel)
          val switchView = row.requireChild<KeywordSwitchView>(R.id.act_switch)
          val right = row.requireChild<TuxTextView>(R.id.act_seek_right)
          row.requireChild<View>(R.id.act_seek_middle)
          val left = row.requireChild<TuxTextView>(R.id.act_seek_left)
          row.requireChild<View>(R.id.act_seek_line)
          val text = row.requireChild<TextView>(R.id.act_txt)
          row.requireChild<View>(R.id.act_line)
          text.text = param.label
          val iconUrl = param.iconUrl.orEmpty()
          if (iconUrl.isBlank()) {
            icon.visibility = View.GONE
            icon.setOnClickListener(null)
          } else {
            icon.visibility = View.VISIBLE
            icon.setOnClickListener(IconClickListener(this.`owner`, icon, iconUrl))
          }
          when (param.itemType) {
            ParamItemType.BOOLEAN -> {
              switchView.visibility = View.VISIBLE
              val value = param.defaultValue == true
              // The listener is cleared before isChecked is set so the programmatic check is not
              // reported to the owner, then the index-bound listener is attached.
              switchView.setOnCheckedChangeListener(null)
              switchView.isChecked = value
              switchView.setOnCheckedChangeListener(SwitchCheckListener(this.`owner`, index))
            }
            ParamItemType.STRING -> {
              input.visibility = View.VISIBLE
              val value = param.stringValue.orEmpty()
              input.setText(value)
              // Text is set before the watcher is added, so the initial value is not reported as
              // an edit.
              input.addTextChangedListener(TextChangeListener(this.`owner`, index))
            }
            ParamItemType.NUMBER -> {
              progress.visibility = View.VISIBLE
              val oldVisibility = seekBar.visibility
              seekBar.visibility = View.VISIBLE
              VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, seekBar)
              left.visibility = if (param.showDots) View.GONE else View.VISIBLE
              right.visibility = View.VISIBLE
              panel.visibility = if (param.showDots) View.VISIBLE else View.GONE
              // Dot mode splits the bar into 5 equal divisions and swaps the left min label for
              // the dot panel; otherwise there are no divisions.
              seekBar.setEqualDivisionCount(if (param.showDots) 5 else 0)
              val negativeThumbWidth = DensityUtils.dp(14)
              val negativeThumbHeight = DensityUtils.dp(24)
              seekBar.negativeThumbWidth = negativeThumbWidth
              seekBar.negativeThumbHeight = negativeThumbHeight
              seekBar.negativeThumbDrawable?.let { drawable ->
                drawable.width = negativeThumbWidth
                drawable.height = negativeThumbHeight
                seekBar.invalidate()
              }
              val thumbWidth = DensityUtils.dp(14)
              val thumbHeight = DensityUtils.dp(24)
              seekBar.thumbWidth = thumbWidth
              seekBar.thumbHeight = thumbHeight
              if (param.showDots) {
                val progressColor = ThemeColorResolver.getColorFromAttr(R.attr.uiCreatorDivider, seekBar.context)
                seekBar.setProgressDotColor(progressColor ?: 0)
                seekBar.setProgressDotWidth(DensityUtils.dp(3))
              }
              // Percent values map one-to-one to progress steps, others use a thousandth resolution.
              val multiplier = if (param.isPercent) 1 else 1000
              val minDouble = param.min ?: 0.0
              val maxDouble = param.max ?: if (param.isPercent) 100.0 else 1.0
              val rawStep = param.step ?: if (param.isPercent) 1.0 else 0.01
              // Example: non-percent 0.0 to 1.0 gives minValue 0 and maxValue 1000; percent 0 to
              // 100 gives 0 and 100.
              val minValue = (minDouble * multiplier).roundToInt()
              var maxValue = (maxDouble * multiplier).roundToInt()
              // A max below min collapses the range to zero width instead of a negative bar max.
              if (maxValue < minValue) {
                maxValue = minValue
              }
              // The bar runs from 0 to max minus min with progressOffset holding min, so
              // non-percent -0.5 to 0.5 gives offset -500 and bar max 1000.
              seekBar.progressOffset = minValue
              seekBar.max = maxValue - minValue
              // A missing current value starts at min and is clamped before scaling, so current
              // 1.2 with range 0.0 to 1.0 gives progress 1000.
              val safeValue = (param.currentValue ?: minDouble).coerceIn(minDouble, maxDouble)
              seekBar.progress = (safeValue * multiplier).roundToInt().coerceIn(minValue, maxValue) - minValue
              left.text = ParamListPanel.formatValue(minDouble, param.unit, param.isPercent)
              // In dot mode the right label shows the current value; otherwise it shows the max.
              val rightText = if (param.showDots) {
                ParamListPanel.formatValue(safeValue, param.unit, param.isPercent)
              } else {
                ParamListPanel.formatValue(maxDouble, param.unit, param.isPercent)
              }
              right.text = rightText
              val seekState = SeekState()
              // Step in progress units, at least 1: 0.01 times 1000 gives 10, while 0.0001 rounds
              // to 0 and becomes 1.
              var stepProgress = (rawStep * multiplier).roundToInt()
              if (stepProgress < 1) {
                stepProgress = 1
              }
              val seekListener = ParamSeekListener(
                  seekState,
                  stepProgress,
                  minValue,
                  maxValue,
                  param,
                  multiplier,
                  right,
                  this.`owner`,
                  index
              )
              seekBar.setOnSeekBarChangeListener(if (BuildConfig.DEBUG) ListenerWrapper(seekListener) else seekListener)
            }
            else -> Unit
          }
          container.addView(row)
      }
  }

  /**
   * Throws NullPointerException naming the missing resource, so a layout lacking any of these ids
   * fails on the first rendered row.
   */
  private fun <T : View> View.requireChild(id: Int): T =
      findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
