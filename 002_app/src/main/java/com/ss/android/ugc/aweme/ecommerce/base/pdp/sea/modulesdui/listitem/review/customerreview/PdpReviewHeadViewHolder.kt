/*
 * Binds a ReviewHeadData into the review header: score text, the Rate widget or a plain score
 * view, star rating, an optional tip icon, a per-option aspect breakdown with progress bars, a
 * selectable toggle and a feedback area. On each bind, the aspect rows inside R.id.wi3 are
 * detached into recycledViews and taken back before any new row is inflated, so rebinding reuses
 * row views. After every row is measured, all rows get the widest label width and the widest
 * percentage width so their columns line up. Taps go to SeaPdpViewModel to open the review page or
 * a schema. Exposure reports go through viewModel.viewPager only when it is set.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AbParamsProvider
import app.ui.AnimationConfig
import app.ui.AnimationEffectType
import app.ui.CollectionUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedbackBinder
import app.ui.ItemResumeEvent
import app.ui.LayoutParamsUtils
import app.ui.MutableListUtils
import app.ui.PdpViewInflater
import app.ui.Rate
import app.ui.ReviewHeadData
import app.ui.SelectableView
import app.ui.StarRatingView
import app.ui.ViewBinder
import app.ui.ViewBooleanBinder
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import java.util.ArrayList
import java.util.LinkedList
import kotlin.math.max
import online.lihon.tiktok.R

class PdpReviewHeadViewHolder(parent: ViewGroup) : AbsFullSpanVH(PdpViewInflater.inflate(R.layout.axd, parent.context, parent, false, true)) {
    val tag = "PdpReviewHeadViewHolder"
    val viewModel: SeaPdpViewModel by bindViewModel(SeaPdpViewModel::class)
    /**
     * Pool of detached aspect rows that lives as long as the holder. It is filled at the start of
     * each aspect bind and drained by removeFirstOrNull.
     */
    val recycledViews = LinkedList<View>()
    val iconView: TuxIconView? = itemView.findViewById(R.id.mgc)
    override fun onCreate() {
        super.onCreate()
        // Reading the property calls the bindViewModel delegate's getter now, during onCreate,
        // rather than first inside a bind or a click.
        viewModel
        ViewBooleanBinder.bind(itemView, false)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onResume() {
        // The event carries the current item. The relayout is queued through HandlerHook.viewPost
        // rather than run at once.
        postEvent(ItemResumeEvent(currentItem))
        itemView?.let {
            HandlerHook.viewPost(it) {
                itemView.requestLayout()
            }
        }
    }

    override fun onBind(data: Any) {
        val headData = data as ReviewHeadData
        with(itemView) {
            if (AbParamsProvider.instance().isEnabled()) {
                findViewById<TuxTextView>(R.id.fpe).setTuxFont(102)
            }
            // avatarView takes precedence over fallbackScore, and "0" is used when both are null.
            // The chosen value is formatted into the string resource.
            findViewById<TextView>(R.id.fpe).text = context.getString(
                2131833411,
                headData.avatarView ?: (headData.fallbackScore ?: "0").toString()
            )
            findViewById<TextView>(R.id.fpd).text = context.getString(2131833410)
            ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.fpd))
            ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.bsg))
            findViewById<Rate>(R.id.ts0).setStyle(2)
            // With no rate, R.id.jou is hidden and the star and tip setup is skipped. The aspect
            // section below is still handled.
            if (headData.rate != null) {
                ViewUtils.setLayoutVisibility(View.VISIBLE, findViewById<LinearLayout>(R.id.jou))
                // With aspectCards present, the score is plain text in R.id.ts3 and the Rate
                // widget is hidden. Without them, the Rate widget shows the score itself.
                if (headData.aspectCards != null) {
                    ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.ts3))
                    ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.oup))
                    ViewUtils.setVisibility(View.GONE, findViewById(R.id.ts0))
                    findViewById<TextView>(R.id.ts3).text = headData.rate.toString()
                } else {
                    ViewUtils.setVisibility(View.GONE, findViewById(R.id.ts3))
                    ViewUtils.setVisibility(View.GONE, findViewById(R.id.oup))
                    ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.ts0))
                    findViewById<Rate>(R.id.ts0).score.text = headData.rate.toString()
                }
                findViewById<StarRatingView>(R.id.ts7).setRate(headData.rate)
                findViewById<StarRatingView>(R.id.ts7).setStarSize(16)

              // The tip icon is shown only for a non-blank tipSchema. Tapping it opens that
              // schema. bindAnimation gets an itemView.isShown check and a callback that reports
              // tipSchema through viewPager exposure.
              if (!headData.tipSchema.isNullOrBlank()){
                  ViewHider.show(iconView)
                  ViewUtils.setClickListener({
                      headData.tipSchema?.let { viewModel.openSchema(itemView.context, it) }
                  }, iconView)
                  ViewBinder.bindAnimation(
                      iconView,
                      AnimationEffectType(),
                      { itemView.isShown },
                      { viewModel.viewPager?.exposureReportTOn(headData.tipSchema.orEmpty()) }
                  )
              }else{
                  ViewHider.hide(iconView)
              }
            } else {
                ViewUtils.setLayoutVisibility(View.GONE, findViewById<LinearLayout>(R.id.jou))
            }

            // Collects "option:percentage" pairs joined by ";", for example "A:80%;B:20%". This
            // string becomes the exposure payload at the end of the aspect block.
            val stringBuilder =  StringBuilder()
            (headData.aspectCards)?.let {card->
                ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.wi1))
                ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.view_divider_line))
                CollectionUtils.firstOrNull(card)?.also {
                    val subtitle = it.question
                    // A null question leaves R.id.tkn as an earlier bind set it.
                    if (subtitle != null) {
                        ViewUtils.setVisibility(View.VISIBLE, findViewById(R.id.tkn))
                        findViewById<TextView>(R.id.tkn).text = subtitle
                    }
                }

                CollectionUtils.firstOrNull(card)?.reviewAspectScoreItems?.forEachIndexed { index, aspectScoreItem ->
                    stringBuilder.append("${aspectScoreItem.option}:${aspectScoreItem.percentage}")
                    // The separator is skipped after the last index, so three options give two
                    // ";".
                    if(index!=(CollectionUtils.firstOrNull(card)?.reviewAspectScoreItems?.size?:0)-1){
                        stringBuilder.append(";")
                    }
                }

                val v = this@PdpReviewHeadViewHolder.itemView.findViewById<View>(R.id.wi1)
                val items = CollectionUtils.firstOrNull(card)?.reviewAspectScoreItems

                // Keep the option rows of the previous bind for reuse
                recycledViews.apply {
                    // Children are always removed at index 0 until none remain, which keeps their
                    // order in the pool. They are detached before reuse because a View can have
                    // only one parent.
                    v?.findViewById<ViewGroup>(R.id.wi3)?.let {
                        while (it.childCount > 0) {
                            val child = it.getChildAt(0)
                            ViewUtils.removeViewAt(0, it)
                            add(child)
                        }
                    }
                }

                var maxWidth1=0
                var maxWidth2= 0f
                val shouldAddViews = ArrayList<View>()
                // Null items add no rows, and R.id.wi3 stays empty after the detach above.
                if (items != null) {
                    for (aspectScoreItem in items) {
                        if (v != null) {
                            val percentView = v.findViewById<View>(R.id.wi3)?.findViewById<View>(R.id.r0l)
                            if (percentView != null) {
                                HandlerHook.viewPost(percentView) {
                                    maxWidth2 = max(maxWidth2, v.findViewById<TextView>(R.id.r0l).paint.measureText(aspectScoreItem.percentage))
                                }
                            }
                        }
                    }
                    // Each row reuses a pooled view when one is available and otherwise inflates
                    // R.layout.ayk with R.id.wi3 passed as the parent.
                    items.forEachIndexed { _, aspectScoreItem ->
                        val labelView = MutableListUtils.removeFirstOrNull(recycledViews) ?: PdpViewInflater.inflate(
                            R.layout.ayk,
                            context,
                            v?.findViewById<ViewGroup>(R.id.wi3),
                            false,
                            true
                        )

                        // An UNSPECIFIED spec measures the label at its natural width, and
                        // maxWidth1 keeps the widest label.
                        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        labelView.findViewById<TextView>(R.id.qhe)?.apply {
                            this.text = aspectScoreItem.option
                            this.measure(w, w)
                            maxWidth1 = max(maxWidth1, measuredWidth)
                        }
                        // Percentages carry a trailing "%" that is cut off before parsing
                        val progress = run {
                            val numberStr = aspectScoreItem.percentage
                            if (numberStr.isNullOrEmpty()) return@run 0
                            val number = numberStr.substring(0, numberStr.length - 1)
                            CastIntegerProtector.parseInt(number)
                        }
                        labelView.findViewById<ProgressBar>(R.id.t7z).setProgress(progress)
                        labelView.findViewById<TextView>(R.id.r0l).text =
                            aspectScoreItem.percentage

                        // maxWidth2 is a float text width from the TextView's paint. It is
                        // truncated to Int when applied below.
                        maxWidth2 = max(maxWidth2, labelView.findViewById<TextView>(R.id.r0l).paint.measureText(aspectScoreItem.percentage))

                        // The 12dp top margin is set only when LayoutParamsUtils returns margin
                        // params.
                        LayoutParamsUtils.marginParams(labelView)?.let {
                            it.topMargin = DpConverter.toPx(DimenUtils.dp(12))
                        }
                        shouldAddViews.add(labelView)
                    }
                }

                // Widths are applied only after every row has been measured, so all rows share one
                // label width and one percentage width.
                for (child in shouldAddViews) {
                    v?.findViewById<ViewGroup>(R.id.wi3)?.addView(child)
                    child.findViewById<View>(R.id.r0l).layoutParams.width=maxWidth2.toInt()
                    child.findViewById<View>(R.id.qhe).layoutParams.width=maxWidth1
                }

                // Exposure is bound only when viewPager is non-null, and the summary string is
                // fixed at this bind.
                viewModel.viewPager?.let { viewPager ->
                    val aspectSummary = stringBuilder.toString()
                    ViewBinder.bind(this@PdpReviewHeadViewHolder.itemView.findViewById(R.id.wi1), AnimationConfig()) {
                        viewPager.exposureReportTOn(aspectSummary)
                    }
                }
            }

            // The toggle is set to GONE on every bind. Its previous visibility is passed to
            // VisibilityAnimator as the starting state.
            val selectView = findViewById<View>(R.id.uj_)
            val visibility = selectView.visibility
            selectView.visibility = View.GONE
            VisibilityAnimator.animate(visibility, View.GONE, selectView)

            ViewUtils.setClickListener({
                viewModel.openReviewPage(itemView.context)
            }, findViewById(R.id.f07))

            // R.id.f07 and R.id.wi1 both open the review page.
            ViewUtils.setClickListener({
                viewModel.openReviewPage(itemView.context)
            }, findViewById(R.id.wi1))

            // A tap flips isSelected on R.id.uj_. The SelectableView listener registered next
            // passes its selected value to ViewBooleanBinder for itemView.
            ViewUtils.setClickListener({
                itemView.findViewById<View>(R.id.uj_).let { it.isSelected = !it.isSelected }
            }, findViewById(R.id.uj_))

            findViewById<SelectableView>(R.id.uj_).setOnSelectedChangeListener { selected ->
                ViewBooleanBinder.bind(itemView, selected)
            }

            // This runs after R.id.fpd and R.id.bsg were made visible earlier in this bind. Moving
            // it before those calls would let them undo the hiding.
            if (viewModel.compactMode.isEnabled()) {
                ViewUtils.setVisibility(View.GONE, findViewById(R.id.fpd))
                ViewUtils.setVisibility(View.GONE, findViewById(R.id.bsg))
            }
            val layoutFeedback=findViewById<ConstraintLayout>(R.id.xrq)
            val textFeedback = findViewById<TextView>(R.id.uit)
            val feedbackIconFake = findViewById<View>(R.id.xsj)
            val feedbackData = headData.feedbackVote
            // Feedback is shown only for non-blank text. The info icon appears only when
            // hasInfoIcon is exactly true, and null hides it.
            if (feedbackData != null && !feedbackData.text.isNullOrBlank()) {
                ViewUtils.setVisibility(View.VISIBLE, layoutFeedback)
                textFeedback.text = feedbackData.text
                ViewUtils.setVisibility(if (feedbackData.hasInfoIcon == true) View.VISIBLE else View.GONE, feedbackIconFake)

                FeedbackBinder.bind(feedbackData, this@PdpReviewHeadViewHolder.itemView, layoutFeedback, viewModel.viewPager?.trackerInfo)

            } else {
                // Without feedback text, the layout is hidden and its state is reset with null.
                ViewUtils.setVisibility(View.GONE, layoutFeedback)
                ViewUtils.resetState(layoutFeedback, null)
            }
        }
    }
}
