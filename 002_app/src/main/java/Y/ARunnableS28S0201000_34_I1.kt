/*
 * Runs one of five UI tasks, picked by taskId in run(), using the int in `$timestamp` and two
 * untyped references, target and extra, that each task casts to the type it needs. The tasks bind
 * an effect entry, move a topic pager, cancel queued danmaku work, build collapsed and expanded
 * description text, and refresh a template tab's match state. Each case sits between TraceLogger
 * begin and end calls, and a throwable is rethrown unless ExceptionFilter marks it ignorable. Any
 * other taskId does nothing. The casts happen only when run() executes, so constructor arguments
 * that do not fit the taskId surface as a ClassCastException inside the guarded block.
 */
package Y

import X.CustomView41
import X.DensityUtils
import X.DimenUtils
import X.DpConverter
import X.DanmakuContext
import X.EffectAdapter
import X.EffectEntry
import X.ExceptionFilter
import X.ExpandSpan
import X.ExpandTextHelper
import X.MathUtils2
import X.RtlUtils
import X.SuffixSpan
import X.TemplateListHost
import X.TemplateListState
import X.TemplateMatcher
import X.TopicViewPager
import X.TraceLogger
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS537S0100000_34_I1

open class ARunnableS28S0201000_34_I1 : Runnable {
  @JvmField
  val taskId: Int

  @JvmField
  var `$timestamp`: Int

  @JvmField
  var target: Any? = null

  @JvmField
  var extra: Any? = null

  /**
   * Nothing is checked here; `$timestamp` is an adapter position, a page index, a cancel argument,
   * a line limit or a tab index, depending on taskId.
   */
  constructor(index: Int, target: Any?, extra: Any?, taskId: Int) {
    this.taskId = taskId
    this.`$timestamp` = index
    this.target = target
    this.extra = extra
  }

  /**
   * The helper gets `$timestamp`, which the fallback below also uses as maxLines. If the text
   * needs no expanding, the view is left as it is; if it does, a collapsed text and an expanded
   * text are built and the collapsed one is shown.
   */
  fun applyExpandDesc() {
    try {
      val view = target as CustomView41
      val width = view.width - view.paddingStart - view.paddingEnd
      // With no layout, or one with no lines, the view is measured first at its content width,
      // with height capped at the screen height.
      if (view.layout == null || view.layout.lineCount == 0) {
        val screenHeight = DensityUtils.getScreenHeight(view.context)
        view.measure(
          View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)
        )
      }
      val helper = ExpandTextHelper(view, width, "", `$timestamp`, DimenUtils.round(DpConverter.toPx(24)))
      val text = view.text
      val collapsed = helper.ellipsize(SpannableString.valueOf(text ?: ""))
      if (helper.needExpand) {
        // The line limit is lifted so that each of the two prepared texts is shown in full.
        view.maxLines = Int.MAX_VALUE
        val contentWidth = view.width - view.paddingStart - view.paddingEnd
        val clickAction = AwS537S0100000_34_I1(view, 1213)
        view.expandText = SpannableStringBuilder(view.text)
        val expandText = view.expandText
        if (expandText != null) {
          // The newline puts the icon that follows on its own line below the full text.
          expandText.append("\n")
          val spanTarget = view.expandText
          if (spanTarget != null) {
            val span = ExpandSpan(clickAction)
            val end = view.expandText?.length ?: 0
            try {
              // A failure to attach the span is swallowed, and the text is kept without it.
              spanTarget.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
          }
          // The icon is 15dp square and placed 15dp from the end; at 3x density and a 300px
          // content width it starts at 255px.
          view.appendIconSpan(
            expandText,
            DimenUtils.round(DpConverter.toPx(1)),
            DimenUtils.round(DpConverter.toPx(1)),
            DimenUtils.round(DpConverter.toPx(15)),
            DimenUtils.round(DpConverter.toPx(15)),
            contentWidth - DimenUtils.round(DpConverter.toPx(15)),
            RtlUtils.isRtl(view.context),
            clickAction
          )
        }
        // The collapsed text is the ellipsized text plus suffixText, and it shares its click
        // action with the expanded text.
        view.collapsedText = SpannableStringBuilder(collapsed).append(view.suffixText)
        val collapsedText = view.collapsedText
        if (collapsedText != null) {
          val span = SuffixSpan(clickAction)
          val end = view.collapsedText?.length ?: 0
          try {
            collapsedText.setSpan(span, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          } catch (e: Throwable) {
          }
        }
        // Only the collapsed form is shown at first, and requestLayout makes the view measure it
        // again.
        view.text = view.collapsedText
        view.requestLayout()
        return
      }
    } catch (e: Exception) {
      // Fall back to the plain text with the original line limit
      (target as CustomView41).text = extra as CharSequence?
      (target as CustomView41).maxLines = `$timestamp`
    }
  }

  /**
   * matched stays false when there is no pager, when the current page has no category, or when
   * extra holds no template list for that category.
   */
  fun refreshTemplateSelection() {
    val host = target as TemplateListHost
    val state = host.listState()
    val index = `$timestamp`
    val selections = extra as Map<*, *>
    val pager = host.templatePager
    var matched = false
    if (pager != null) {
      val currentItem = pager.currentItem
      val data = host.listState().categoryAt(currentItem)
      val second = if (data != null) (selections[data] as Pair<*, *>?)?.second as List<*>? else null
      if (data != null && second != null) {
        val tabState = host.listState()
        val config = tabState.tabConfigs.get(data.key)
        if (config != null) {
          // When a tab config exists for the category, the stored selection is compared with that
          // tab's list templates.
          matched = TemplateMatcher.sameTemplates(second, config.listState.templates)
        } else if (tabState.categories.any { it.key == data.key }) {
          // Compare against the stored selection of a known category
          val stored = (tabState.templateMap.get(data) as Pair<*, *>?)?.second as List<*>?
          matched = if (stored != null) TemplateMatcher.sameTemplates(second, stored) else false
        } else {
          // A category unknown to the tab state counts as matched.
          matched = true
        }
      }
    }
    TemplateListState.refreshTab(state, index, null, 0f, matched, 6)
  }

  final override fun run() {
    when (taskId) {
      0 -> {
        TraceLogger.begin("EffectSearchResultListAdapter@4e28.onBindViewHolder$1")
        try {
          val adapter = target as EffectAdapter
          val dataViewModel = adapter.effectPanel
          if (dataViewModel != null) {
            val info = extra as EffectEntry
            dataViewModel.bindEffect(`$timestamp`, info.model)
          }
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("EffectSearchResultListAdapter@4e28.onBindViewHolder$1")
      }
      1 -> {
        TraceLogger.begin("ExploreViewPagerComponent@6933.selectTopicTab$1$1")
        try {
          run {
            val pagerAdapter = (target as TopicViewPager).adapter
            val count = pagerAdapter?.count ?: 0
            // Returning on an empty adapter keeps the clamp range, 0 to count-1, from being empty.
            if (count <= 0) return@run
            val pos = MathUtils2.clamp(`$timestamp`, 0, count - 1)

            val currentItem = (target as TopicViewPager).currentItem
            // When the pager is already on the target page, the debug score view is told to select
            // it directly instead of moving the pager.
            if (currentItem == pos) {
              (extra as ExploreViewPagerComponent).debugScoreView
                ?.selectPage(pos, 0f, true, true)
            } else {
              (target as TopicViewPager).setCurrentItem(pos, true)
            }
          }
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("ExploreViewPagerComponent@6933.selectTopicTab$1$1")
      }
      2 -> {
        TraceLogger.begin("AsyncDanmakuController@3623.clear$1")
        try {
          @Suppress("UNCHECKED_CAST")
          (target as DanmakuContext).queue.cancel(
            `$timestamp`,
            extra as Function1<Any?, Boolean>
          )
          // After the cancel with the predicate from extra, a value of 1000 also clears the whole
          // context.
          if (`$timestamp` == 1000) {
            (target as DanmakuContext).clearAll()
          }
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("AsyncDanmakuController@3623.clear$1")
      }
      3 -> {
        TraceLogger.begin("ResizeLogoTuxTextView@c6ec.setExpandDesc$1")
        try {
          applyExpandDesc()
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("ResizeLogoTuxTextView@c6ec.setExpandDesc$1")
      }
      4 -> {
        TraceLogger.begin("MultiColTemplateScene@5338.initObservers\$8\$3")
        try {
          refreshTemplateSelection()
        } catch (t: Throwable) {
          if (ExceptionFilter.isIgnorable(t)) {
          } else {
            throw t
          }
        }
        TraceLogger.end("MultiColTemplateScene@5338.initObservers\$8\$3")
      }
      else -> {
      }
    }
  }

  override fun toString(): String {
    return taskId.toString() + "_" + super.toString()
  }
}
