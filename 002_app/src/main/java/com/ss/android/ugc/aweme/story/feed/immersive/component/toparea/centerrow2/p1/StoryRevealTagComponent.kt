/*
 * Puts a text label into a story feed cell once its view is created and, when the reveal gate is
 * enabled, extends that label and makes the cell clickable. The label and the click handling are
 * both set in onViewCreated, while onBind leaves the view unchanged.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p1

import android.content.Context
import android.view.View
import android.widget.TextView
import app.reveal.RevealTagClickListener
import app.ui.AssemButtonHelper
import app.ui.RevealStoryGate
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class StoryRevealTagComponent : BaseCellSlotComponent<VideoItemParams>() {
  var tagView: TuxTextView? = null

  /**
   * Binding depends only on the ready flag of bindState; the params are not inspected.
   */
  override fun canBind(params: VideoItemParams): Boolean {
      return bindState.ready
  }

  override fun initLayout() {
      AssemButtonHelper.bindButton(this, "story_reveal_tag", true) {
          super.initLayout()
      }
  }

  override fun onPrepare() {
  }

  override fun bindContent() {
  }

  override fun getContentViewResId(): Int {
      return R.layout.fkv
  }

  /**
   * Left empty, so the label keeps whatever text onViewCreated set, whichever item is bound.
   */
  override fun onBind(params: VideoItemParams) {
  }

  override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      val tv: TuxTextView? = view.findViewById(R.id.xed)
      tagView = tv
      if (tv != null) {
          val context: Context? = tv.context
          if (context != null) {
              val label = context.getString(2131850748)
              val textView: TextView? = tagView
              if (textView != null) {
                  // With the gate on, the result is the label, then " · ", then a second resource
                  // string.
                  val finalText = if (RevealStoryGate.isEnabled()) StringBuilder().apply {
                          append(label)
                          append(" \u00B7 ")
                          append(context.getString(2131835556))
                      }.toString() else label
                  textView.text = finalText
              }
          }
      }

      // Without the gate, no click listener is attached to the view here.
      if (RevealStoryGate.isEnabled()) {
          ViewUtils.bindClickListener(RevealTagClickListener(this, 9), view)
      }
  }
}
