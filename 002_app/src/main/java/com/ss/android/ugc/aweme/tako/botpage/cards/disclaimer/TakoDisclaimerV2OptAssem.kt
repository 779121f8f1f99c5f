/*
 * Renders a disclaimer card with a title and a dot-bulleted paragraph list inside a styled bubble.
 * onViewCreated looks up the views and styles them once, and onBind then fills in the title and
 * rebuilds the paragraph rows. Both read the same metrics, chosen once as compact or default, so
 * the layout and the rows stay consistent. The text comes from the config through `values`, which
 * either reads a lazy holder or caches on first access, depending on lookupMode. onViewCreated
 * must run first: until then the title and container are null and onBind leaves them untouched.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.disclaimer

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.TakoDisclaimerWithTosConfigModel
import common.AttrResolver
import app.ui.BubbleView
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DisclaimerMetrics
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.IconTypeface
import app.ui.ListUtils
import common.LyraModule
import app.ui.TakoDisclaimerNoTosConfigs
import app.ui.ViewHolder2
import common.ViewUtils
import online.lihon.tiktok.R

class TakoDisclaimerV2OptAssem : ReusedUISlotAssem<TakoDisclaimerV2OptAssem>(),
  LyraModule {

  /**
   * Filled on the first read of `values` when lookupMode is not negative, and never reset
   * afterwards, so this instance keeps that first config.
   */
  var cachedConfig: TakoDisclaimerWithTosConfigModel? = null
  var cachedFlag: Boolean? = null
  var titleTv: TuxTextView? = null
  var contentContainer: LinearLayout? = null
  var bubble: BubbleView? = null

  // A negative mode resolves values through lazy holders instead of caching them on first access.
  val lookupMode: Int = FeatureFlags52.value
  /**
   * Exists only in negative mode; `values` uses `!!` on it under the same `lookupMode < 0` check.
   */
  val configLazy: Lazy<TakoDisclaimerWithTosConfigModel>? =
    if (lookupMode < 0) lazy { TakoDisclaimerNoTosConfigs.config.value } else null
  val iconTypeface = IconTypeface().apply { setFont(82) }
  val flagLazy: Lazy<Boolean>? = if (lookupMode < 0) lazy { false } else null
  /**
   * Chosen once per instance from the compact-style check, so every later read in onViewCreated
   * and onBind sees the same metrics.
   */
  val metricsLazy: Lazy<DisclaimerMetrics> = lazy {
    if (ListUtils.isCompactStyle()) {
      COMPACT_METRICS
    } else {
      DEFAULT_METRICS
    }
  }

  /**
   * In negative mode this goes through the lazy holder; otherwise it returns the cached config,
   * fetching and storing it on the first miss.
   */
  val values: TakoDisclaimerWithTosConfigModel
    get() = if (lookupMode < 0) configLazy!!.value
    else cachedConfig ?: TakoDisclaimerNoTosConfigs.config.value.also { cachedConfig = it }

  public override fun onBind(data: Any?) {
    titleTv?.let {
      // A blank newTitle falls back to the old title; for example, "  " shows `title` and "Hi"
      // shows "Hi".
      val title = values.newTitle.let {
        if (!it.isNotBlank()) {
          values.title
        } else {
          it
        }
      }
      it.text = title
    }
    // Blank paragraphs are dropped before indexing, so the first non-blank one gets index 0. The
    // container is cleared before rows are added, so a rebind does not duplicate them, and an
    // all-blank list leaves it empty.
    values.contentParagraphs.filter { it.isNotBlank() }.let {
      contentContainer?.removeAllViews()
      it.forEachIndexed { index, line ->
        contentContainer?.let { group ->
          val first = index == 0
          // This runs inside the container's let, so the container's own context is always
          // available as a fallback when the assem has none.
          val context = requireNotNull(getContext_2() ?: contentContainer?.context)
          val metrics = metricsLazy.value
          LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.START or Gravity.TOP
            layoutParams = LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
              // Rows after the first get 8dp of space above them, and the first row sits flush
              // with the container top.
              if (!first) {
                topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(8))
              }
            }
            // A fixed 4x4dp bullet, offset 6dp down from the row top, with 2dp before it and 6dp
            // between it and the text.
            val dot = View(context).apply {
              background = context.getDrawable(metrics.dotDrawableRes)
              layoutParams = LinearLayout.LayoutParams(
                DimenUtils.roundToPx(DpConverter.dpToPx(4)),
                DimenUtils.roundToPx(DpConverter.dpToPx(4))
              ).apply {
                topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(6))
                marginStart = DimenUtils.roundToPx(DpConverter.dpToPx(2))
                marginEnd = DimenUtils.roundToPx(DpConverter.dpToPx(6))
              }
            }
            val paragraph = TuxTextView(context).apply {
              setTuxFont(metrics.contentFont)
              setTextColorRes(metrics.contentTextColorAttr)
              gravity = Gravity.START or Gravity.TOP
              textDirection = View.TEXT_DIRECTION_LOCALE
              text = ViewUtils.formatWithPlaceholders(context, line,
                values.placeholders, iconTypeface.typeface, metrics.contentTextColorAttr)
              // Without a movement method, clickable spans produced by the placeholder formatting
              // would not react to taps.
              movementMethod = LinkMovementMethod.getInstance()
              // Zero width with weight 1 makes the text fill whatever the dot leaves and wrap
              // inside it.
              layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            addView(dot)
            addView(paragraph)
          }.let { row -> group.addView(row) }
        }
      }
    }
  }

  public override fun shouldBind(item: Any?): Boolean = true

  public override fun onPreBind(item: Any?) {}

  override fun onViewCreated(view: View) {
    titleTv = view.findViewById(R.id.g8l)
    contentContainer = view.findViewById(R.id.g82)
    bubble = view.findViewById(R.id.f4a)
    val metrics = metricsLazy.value
    titleTv?.let {
      it.setTuxFont(metrics.titleFont)
      it.setTextColorRes(R.attr.a2a)
    }
    (contentContainer?.layoutParams as? LinearLayout.LayoutParams)?.let {
      // Puts 8dp between the title and the paragraph container. The params are reassigned so the
      // change is applied to the view.
      it.topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(8))
      contentContainer?.layoutParams = it
    }
    metricsLazy.value.let {
      // Horizontal padding comes from the metrics, while vertical padding is fixed at 16dp on both
      // sides.
      bubble?.setPadding(
        DimenUtils.roundToPx(DpConverter.dpToPx(it.bubblePaddingStartDp)),
        DimenUtils.roundToPx(DpConverter.dpToPx(16)),
        DimenUtils.roundToPx(DpConverter.dpToPx(it.bubblePaddingEndDp)),
        DimenUtils.roundToPx(DpConverter.dpToPx(16))
      )
      bubble?.drawType = it.bubbleDrawType
      bubble?.cornerRadius = DpConverter.dpToPx(it.bubbleCornerRadiusDp)
      getContext_2()?.let { context ->
        it.bubbleBackgroundColorAttr?.let {
          // In dark mode the R.attr.c7 attribute is swapped for R.attr.a0b before resolving. If
          // resolution gives null, the background colour is not set at all.
          bubble?.setBackgroundDrawColor(AttrResolver.resolveColor(if (it == R.attr.c7 && DarkModeChecker.isDarkMode(context)) R.attr.a0b else it, context) ?: return@let)
        }
        it.bubbleStrokeColorAttr?.let {
          bubble?.setStrokeDrawColor(AttrResolver.resolveColor(it, context) ?: return@let)
        }
      }
      bubble?.strokeWidthDp = it.bubbleStrokeWidthDp
    }
  }

  public override fun unBind() {}

  public override fun onViewRecycled() {}

  public override fun onBindWithPayloads(holder: ViewHolder2, data: List<*>) {
    // The payload list is ignored and a full rebind is done.
    onBind(holder)
  }

  public override fun getLayoutResId(): Int = R.layout.fue

  companion object {
    /**
     * Exposed as static fields so Java callers can read the preset metrics directly.
     */
    @JvmField
    val DEFAULT_METRICS = DisclaimerMetrics(
      17, 17, 0, null, 1.0f, 20.0f, R.attr.c7, 103, 61, R.attr.a2c, R.drawable.dhz
    )

    @JvmField
    val COMPACT_METRICS = DisclaimerMetrics(
      16, 16, 1, R.attr.a0p, 0.5f, 16f, null, 43, 81, R.attr.a2d, R.drawable.di0
    )
  }
}
