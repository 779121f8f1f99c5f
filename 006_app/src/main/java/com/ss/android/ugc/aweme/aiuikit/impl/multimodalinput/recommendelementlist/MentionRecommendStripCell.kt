/*
 * Binds one recommended mention entry in a horizontal strip, and decides its look from the item's
 * mentionable, creatable, uploading, invite and locked states. Each bind clears the optional
 * views, alphas and the gradient shader left by a previous bind, because cells are reused. It then
 * reveals only the views that the first matching case in the `when` needs. A loading item stops
 * after the loading indicator is shown. The click throttle is chosen last, from whether the invite
 * ring ended up visible.
 */
package com.ss.android.ugc.aweme.aiuikit.impl.multimodalinput.recommendelementlist

import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import ui.AttrResolver
import app.ui.AvatarView3
import app.ui.DpConverter
import ui.ForegroundHelper
import ui.GradientTextApplier
import ui.HollowBitmaps
import ui.LazyFactory
import app.ui.LoadingView2
import ui.MentionRecommendStripItem
import app.ui.MentionUtils
import app.ui.OutlineView
import ui.ProgressRing
import app.ui.ResourceDrawables
import app.ui.RtlUtils
import app.ui.SceneFinder
import ui.SourceFlags
import ui.ThrottledStripClick
import ui.TranslationUtils
import app.ui.ViewSetters
import ui.ViewUtils
import app.ui.VisibilityAnimator

class MentionRecommendStripCell : PowerCell<MentionRecommendStripItem>() {
  /**
   * Each view is resolved from itemView through these holders when value is read, so none may be
   * read before the item view exists.
   */
  val avatarView = LazyFactory.create { itemView.findViewById<AvatarView3>(R.id.ewv) }
  val createYoursView = LazyFactory.create { itemView.findViewById<View>(R.id.e7u) }
  val nameText = LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.elz) }
  val ringView = LazyFactory.create { itemView.findViewById<OutlineView>(R.id.dmy) }
  val progressBar = LazyFactory.create { itemView.findViewById<ProgressRing>(R.id.ei0) }
  val inviteIcon = LazyFactory.create { itemView.findViewById<TuxIconView>(R.id.d1h) }
  val arrowView = LazyFactory.create { itemView.findViewById<OutlineView>(R.id.al_) }
  val highlightView = LazyFactory.create { itemView.findViewById<View>(R.id.ahv) }
  val loadingView = LazyFactory.create { itemView.findViewById<LoadingView2>(R.id.t6s) }

  fun avatar(): AvatarView3 {
    return avatarView.value
  }

  fun ring(): OutlineView {
    return ringView.value
  }

  fun nameLabel(): TuxTextView {
    return nameText.value
  }

  override fun getLayoutId(): Int {
    return R.layout.xe
  }

  /**
   * Inflates with the context of the enclosing scene when one is found, and falls back to the
   * parent's context otherwise.
   */
  override fun onCreateItemView(parent: ViewGroup): View {
    val host = SceneFinder.findScene(parent)
    val context = host?.sceneContext ?: parent.context
    return ViewUtils.inflate(ViewUtils.inflater(context), R.layout.xe, parent, false)
  }

  override fun onItemViewCreated() {
    // Runs once per created view rather than per bind, so every bind reuses this avatar size.
    avatarView.value.setSize(40)
  }

  override fun onBindItemView(item: MentionRecommendStripItem) {
    super.onBindItemView(item)
    // Returning early leaves every other view exactly as the previous bind set it.
    if (item.isLoading) {
      loadingView.value.setLoading(true)
      return
    } else {
      loadingView.value.setLoading(false)
    }
    if (item.showArrow) {
      ViewUtils.setVisibility(View.VISIBLE, arrowView.value)
      // The nudge is mirrored for right-to-left layouts: 6dp becomes +6dp of px in LTR and -6dp in
      // RTL, and a missing context counts as LTR.
      val isRtl = arrowView.value.context?.let { ctx -> RtlUtils.isRtl(ctx) } ?: false
      val startTranslate = if (isRtl) -DpConverter.toPx(6) else DpConverter.toPx(6)
      // Translation is reset first so that the new translationX replaces any offset from an
      // earlier bind.
      TranslationUtils.resetTranslation(arrowView.value)
      arrowView.value.translationX = startTranslate.toFloat()
      arrowView.value.setOutlineWidth(DpConverter.toPx(2))
      ForegroundHelper.showHighlight(highlightView.value)
    } else {
      ViewSetters.hidden(arrowView.value)
    }
    // Resets the optional views to hidden, so each branch below only needs to reveal what it
    // shows.
    ViewSetters.hidden(createYoursView.value)
    ViewSetters.hidden(ringView.value)
    ViewSetters.hidden(avatarView.value)
    ViewUtils.setAvatarAlpha(avatarView.value, 1f)
    ViewUtils.setTextAlpha(nameText.value, 1f)
    // Clears the gradient shader that the create-yours branch may have left on the reused label.
    nameText.value.paint.shader = null
    val isMentionable = MentionUtils.isMentionable(
      item.item,
      SourceFlags.isLocal(item.source),
      SourceFlags.isDraft(item.source)
    )
    // True only for items that can't be mentioned but can be created.
    val isMentionableUserTemplate = isMentionable
      .not()
      .and(MentionUtils.isCreatable(item.item))
    // isLoading is always false here because of the early return, so the alpha is 1 for selected
    // or non-mentionable items; a mentionable, unselected item gets 0.4.
    ViewUtils.setItemAlpha(
      itemView,
      if (item.isLoading || item.isSelected == true || isMentionable.not()) 1f else 0.4f
    )
    avatarView.value.setAvatarFromUrl(item.item.iconUrl.orEmpty())
    nameText.value.text = item.item.name
    // The progress ring's visibility is decided apart from the `when` below, and the animator is
    // told both the old and new visibility.
    if (SourceFlags.isLocal(item.source).not() && MentionUtils.isUploading(item.item)) {
      val view = progressBar.value
      val oldVisibility = view.visibility
      view.visibility = View.VISIBLE
      VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, view)
    } else {
      val view = progressBar.value
      val oldVisibility = view.visibility
      view.visibility = View.GONE
      VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, view)
    }
    val isLocked = item.isLocked
    // The first matching case wins, so a locked item can only reach the last two cases.
    when {
      isMentionableUserTemplate && isLocked.not() -> {
        ViewUtils.setVisibility(View.VISIBLE, createYoursView.value)
        nameText.value.text = item.createYoursText ?: "Create Yours"
        // Four colors match the four stop positions below, with the last color repeated; the
        // constants are used when a color doesn't resolve.
        val colors = intArrayOf(
          AttrResolver.resolveColor(R.color.fixed_black100, itemView.context)
            ?: 0xff9effc8.toInt(),
          AttrResolver.resolveColor(R.color.a41, itemView.context) ?: 0xff00f1c8.toInt(),
          AttrResolver.resolveColor(R.color.a43, itemView.context) ?: 0xff00edea.toInt(),
          AttrResolver.resolveColor(R.color.a43, itemView.context) ?: 0xff00edea.toInt()
        )
        // The gradient needs the laid-out text width, so it is applied on the next frame
        HandlerHook.viewPost(
          nameText.value,
          GradientTextApplier(this, colors, floatArrayOf(0f, 0.3296f, 0.6723f, 1f))
        )
      }
      MentionUtils.isUploading(item.item) && isLocked.not() && SourceFlags.isLocal(item.source).not() -> {
        // A null progress shows as 0.
        progressBar.value.setProgress(item.item.progress ?: 0)
        ViewUtils.setTextAlpha(nameText.value, 0.4f)
        ViewUtils.setVisibility(View.VISIBLE, avatarView.value)
      }
      MentionUtils.isInviteAvailable(item.item) && isLocked.not() -> {
        ViewUtils.setVisibility(View.VISIBLE, avatarView.value)
        ViewUtils.setAvatarAlpha(avatarView.value, 0.4f)
        ViewUtils.setTextAlpha(nameText.value, 0.4f)
        // The ring is shifted 4dp toward the end in LTR and mirrored to -4dp in RTL.
        val isRtl = ringView.value.context?.let { ctx -> RtlUtils.isRtl(ctx) } ?: false
        val startTranslate = if (isRtl) -DpConverter.toPx(4) else DpConverter.toPx(4)
        TranslationUtils.resetTranslation(ringView.value)
        ringView.value.translationX = startTranslate.toFloat()
        ViewUtils.setVisibility(View.VISIBLE, ringView.value)
        // An item that has already been invited shows a dimmed invite icon.
        ViewUtils.setIconAlpha(inviteIcon.value, if (item.item.invited == true) 0.4f else 1f)

        ringView.value.setHollowTemplateBitmap(HollowBitmaps.create(itemView.context))
        ForegroundHelper.applyGradient(
          inviteIcon.value,
          ForegroundHelper.gradientColors(inviteIcon.value.context),
          null,
          1f,
          0f,
          0f,
          1f,
          0,
          0,
          0
        )
        (avatarView.value as View).foreground =
          ResourceDrawables.get(R.drawable.associate_focus_foreground_bg, itemView.context)
      }
      isMentionable.not() -> {
        ViewUtils.setAvatarAlpha(avatarView.value, 0.4f)
        ViewUtils.setTextAlpha(nameText.value, 0.4f)
        ViewUtils.setVisibility(View.VISIBLE, avatarView.value)
      }
      else -> {
        // A plain mentionable item shows its avatar at full alpha, with no focus foreground.
        ViewUtils.setVisibility(View.VISIBLE, avatarView.value)
        (avatarView.value as View).foreground = null
      }
    }
    // Click throttle interval in milliseconds
    val threshold = if (ringView.value.visibility == View.VISIBLE) 1000L else 300L
    // The ring is hidden at the top of the bind and shown only by the invite case, so invite cells
    // throttle clicks at 1000 ms and all others at 300 ms.
    ViewUtils.screenClick(ThrottledStripClick(threshold, item), itemView)
  }
}
