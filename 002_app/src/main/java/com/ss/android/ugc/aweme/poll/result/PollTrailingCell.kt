/*
 * Draws the last row of a poll result list as a toggle with three states: LESS, LOADING and MORE.
 * The background, arrow, spinner and title views are looked up lazily on first use and then
 * reused. onItemViewCreated gives the background a round tint once per view. onBindItemView sets
 * the icon, text and click handling for each state, and taps go to the GroupPollResultViewModel.
 * unBind stops the spinner before the cell is reused.
 */
package com.ss.android.ugc.aweme.poll.result

import app.ui.AttrResolver
import app.ui.ColorUtils
import app.ui.PollTrailingItem
import app.ui.PollTrailingState
import app.ui.StringResolver3
import app.ui.ViewUtils
import app.ui.assemViewModel

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView

import online.lihon.tiktok.R

public final class PollTrailingCell : PowerCell<PollTrailingItem>() {
  private val backgroundLazy: Lazy<View> = lazy { itemView.findViewById<View>(R.id.background) }

  private val arrowIconLazy: Lazy<TuxIconView> = lazy { itemView.findViewById<TuxIconView>(R.id.arrow_icon) }

  private val loadingIconLazy: Lazy<TuxIconView> = lazy { itemView.findViewById<TuxIconView>(R.id.loading_icon) }

  val arrowIcon: TuxIconView
    get() = arrowIconLazy.value

  val loadingIcon: TuxIconView
    get() = loadingIconLazy.value

  private val titleText: Lazy<TextView> = lazy {
      itemView.findViewById<TextView>(R.id.title)
  }

  /**
   * Comes from the assem view model owner, so it is presumably the same instance the voter cells
   * use.
   */
  private val vm: GroupPollResultViewModel by assemViewModel()

  public override fun getLayoutId(): Int {
    return R.layout.cnc
  }

  public override fun onItemViewCreated() {
    super.onItemViewCreated()
    backgroundLazy.value.apply {
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.OVAL)
        // The resolved attribute color goes through withAlpha with 13; if the attribute does not
        // resolve, the color falls back to 0.
        drawable.setColor(
          ColorUtils.withAlpha(
            AttrResolver.resolveColor(R.attr.a0q, itemView.context) ?: 0,
            13))
        setBackground(drawable)
    }
  }

  public override fun unBind() {
    super.unBind()
    // Without this, a recycled cell that was last bound as LOADING would keep spinning.
    loadingIcon.clearAnimation()
  }

  public override fun onBindItemView(item: PollTrailingItem) {
    when (item.state) {
        PollTrailingState.LESS -> {
          // Cells are reused, so a spinner left over from an earlier LOADING bind is stopped here.
          loadingIcon.clearAnimation()
          ViewUtils.setVisibility(loadingIcon, View.GONE)
          ViewUtils.setVisibility(arrowIcon, View.VISIBLE)
          arrowIcon.setIconRes(R.raw.icon_arrow_triangle_up_large_fill)
          arrowIcon.setTintColorRes(R.attr.a2c)
          titleText.value.setText(StringResolver3.getString(2131832097))
          // The listener is set again on every bind so it captures the current item, not one from
          // a recycled bind.
          ViewUtils.bindClickListener(View.OnClickListener {
            vm.onPollClickLess(item)
          }, itemView)
        }
      PollTrailingState.LOADING -> {
        ViewUtils.setVisibility(arrowIcon, View.GONE)
        ViewUtils.setVisibility(loadingIcon, View.VISIBLE)
        // The animation starts only when none is attached, so binding again while still loading
        // does not restart the spin.
        if (loadingIcon.getAnimation() == null) {
          loadingIcon.startAnimation(
            AnimationUtils.loadAnimation(itemView.context, R.anim.n9)
          )
        }
        titleText.value.setText(StringResolver3.getString(2131832098))
        // Clearing the listener and the clickable flag stops taps during loading from reaching the
        // view model.
        ViewUtils.bindClickListener(null, itemView)
        itemView.setClickable(false)
      }
      PollTrailingState.MORE -> {
          loadingIcon.clearAnimation()
          ViewUtils.setVisibility(loadingIcon, View.GONE)
          ViewUtils.setVisibility(arrowIcon, View.VISIBLE)
          arrowIcon.setIconRes(R.raw.icon_arrow_triangle_down_large_fill)
          arrowIcon.setTintColorRes(R.attr.a2c)
          titleText.value.setText(StringResolver3.getString(2131832099))
          ViewUtils.bindClickListener(View.OnClickListener {
              vm.onPollClickMore(item)
          }, itemView)
      }
    }
  }
}
