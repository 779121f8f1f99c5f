/*
 * Runs a preview banner at the bottom of the anchor gift panel's gift page: on preview it slides
 * the banner up, fades its views in, and fills an icon, title, subtitle, cardlet badge and icon,
 * and an action button from either the gift's creator cardlet or the anchor's live goal cardlet.
 * Static priority checks choose which cardlet feeds the subtitle and which feeds the button, and
 * the same checks feed the show event. One AnimatorSet, the current coroutine job and two one-shot
 * flags are shared across calls. Both showPreviewBanner and slideBannerDown cancel the previous
 * job and animations before starting their own. Taps open the cardlet or button schema through the
 * action handler service, with entrance parameters appended.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import common.Ability
import common.AbilityLookup
import app.ui.AbilityProvider
import common.AbilityRegistry
import app.ui.AnchorGiftItem
import app.ui.AnchorPanelData
import common.CardletUtils
import common.ConstraintLayoutParams
import common.DimensionUtils
import app.ui.EventFactory
import app.ui.GiftGoalManager
import app.ui.GuideTracker
import app.ui.IconLoader
import common.LiveViewUtils
import common.ResourceUtils
import common.SchemaBuilder
import common.ServiceLocator
import common.SupervisorLazy
import app.ui.TextFormatter
import app.ui.TextViewUtils
import common.ViewUtils
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.gift.model.GiftPanelCardletByCreator
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import online.lihon.tiktok.R
import java.util.Locale
import kotlin.coroutines.resume

/**
 * View fields stay null until onViewCreated binds them, so every use goes through a safe call.
 */
class GiftAnchorPanelGiftPageGiftPageBottomAssem : UISlotAssem(), AbilityProvider, IGiftAnchorPanelGiftPageBottomAbility {
  /**
   * Resolved on first read; only openActionUrl reads it, to get the live type name.
   */
  val abilityLazy: SupervisorLazy<AnchorPanelData> =
    SupervisorLazy(checkSupervisorPrepared(), AbilityLookup(this, AnchorPanelData::class.java, null))

  var bannerView: View? = null
  var giftIcon: ImageView? = null
  var titleText: TextView? = null
  var subtitleText: TextView? = null
  var iconContainer: View? = null
  var buttonContainer: View? = null
  var cardletContainer: View? = null
  var badgeImage: ImageView? = null
  var cardletIcon: ImageView? = null
  var buttonView: View? = null
  var buttonIcon: ImageView? = null
  var buttonText: TextView? = null

  /**
   * Rebuilt from the current fields on each read, so entries are null before binding; the banner
   * itself is not listed because it moves by translation, not alpha.
   */
  val animatedViews: List<View?>
    get() = listOf(
      giftIcon,
      titleText,
      subtitleText,
      cardletContainer,
      buttonView
    )
  /**
   * Ensures the initial banner offset is applied once, either right away in onViewCreated or on
   * the first layout pass.
   */
  var layoutApplied = false
  var job: Job? = null
  /**
   * Set after the first post in awaitLayoutAndInvoke so that later previews run their action
   * without waiting.
   */
  var bannerReady = false
  val linearInterpolator = LinearInterpolator()
  val accelerateInterpolator = AccelerateDecelerateInterpolator()
  /**
   * Reused for every preview; resetAnimations cancels it and strips its listeners before each
   * reuse.
   */
  val animatorSet = AnimatorSet()

  override fun getLayoutId() = R.layout.h5h

  override fun onParentSet() {
    super.onParentSet()

    // Registration lets the registry ask provideAbility for this assem once a parent exists.
    AbilityRegistry.register(this)
  }

  companion object {
    @JvmStatic
    fun isButtonPriorityPreferred(item: AnchorGiftItem): Boolean {
      val giftId = item.giftId
      // False when the creator cardlet or its button is missing; otherwise the creator's button
      // priority is compared with the anchor's live goal button priority, e.g. creator 5 and
      // anchor 2 with progress present gives true.
      return CardletUtils.getCreatorCardlet(item.gift)?.cardletButton?.let { cardletButton ->
        val buttonPriority = cardletButton.buttonPriority
        val anchorButtonPriority = item.creatorInfo.giftsInfo?.run {
          liveGoalCardlet?.cardletButton?.buttonPriority
        }
        isLowerPriority(buttonPriority, anchorButtonPriority, giftId)
      } ?: false
    }

    @JvmStatic
    fun isCardletPriorityPreferred(item: AnchorGiftItem): Boolean {
      val giftId = item.giftId
      // Same comparison as the button check, but on the cardlet priorities themselves; false when
      // the gift has no creator cardlet.
      return CardletUtils.getCreatorCardlet(item.gift)?.let { goalInfo ->
        val cardletPriority = goalInfo.cardletPriority
        val anchorCardletPriority = item.creatorInfo.giftsInfo?.run {
          liveGoalCardlet?.cardletPriority
        }
        isLowerPriority(cardletPriority, anchorCardletPriority, giftId)
      } ?: false
    }

    // True only while the gift has goal progress and the anchor's priority is set and ranks before the creator's (0 = unset).
    @JvmStatic
    fun isLowerPriority(priority: Int, anchorPriority: Int?, giftId: Long): Boolean {
      val progress = GiftGoalManager.getProgress(giftId)
      var result = false
      if (progress != null && anchorPriority != null) {
        val value: Int = anchorPriority
        // Examples: priority 0 and anchor 3 gives true; 3 and 3 gives false; 2 and 5 gives false;
        // anchor 0 gives false whatever the priority.
        if (value != priority && value != 0 && (priority == 0 || value < priority)) {
          result = true
        }
      }
      return result
    }
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    bannerView = view.findViewById(R.id.jfa)
    giftIcon = view.findViewById(R.id.b2v)
    titleText = view.findViewById(R.id.b2w)
    subtitleText = view.findViewById(R.id.b2t)
    iconContainer = view.findViewById(R.id.kmf)
    buttonContainer = view.findViewById(R.id.dek)
    cardletContainer = view.findViewById(R.id.b2u)
    badgeImage = view.findViewById(R.id.bb8)
    cardletIcon = view.findViewById(R.id.kbq)
    buttonView = view.findViewById(R.id.b2j)
    buttonIcon = view.findViewById(R.id.b2k)
    buttonText = view.findViewById(R.id.b2l)
    bannerView?.let { banner ->
      if (!banner.isLaidOut || banner.isLayoutRequested) {
        banner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // Removed first so the offset logic runs on a single layout pass only.
            v.removeOnLayoutChangeListener(this)
            if (!layoutApplied) {
              layoutApplied = true
              bannerView?.let { target ->
                resetAnimations()
                // Parks the banner 94dp down, which is where showPreviewBanner slides it from and
                // where slideBannerDown returns it.
                ViewUtils.setViewY(target, IconLoader.dpToPx(94))
              }
            }
          }
        })
        return
      }
      if (!layoutApplied) {
        layoutApplied = true
        bannerView?.let { target ->
          resetAnimations()
          ViewUtils.setViewY(target, IconLoader.dpToPx(94))
        }
      }
    }
  }

  fun resetAnimations() {
    // Cancelling before removing listeners, then restoring alpha to 1, keeps a fade interrupted
    // halfway from leaving views partly transparent.
    animatorSet.cancel()
    animatorSet.removeAllListeners()
    bannerView?.animate()?.cancel()
    animatedViews.forEach { view ->
      view?.let { ViewUtils.setViewAlpha(it, 1.0f) }
    }
  }

  /**
   * With reverse true each view fades 0 to 1 (in); with false it fades 1 to 0. Each animator lasts
   * 100ms and unbound views are skipped.
   */
  fun createAlphaAnimators(reverse: Boolean): List<ObjectAnimator> {
    val animators = mutableListOf<ObjectAnimator>()
    for (view in animatedViews) {
      view?.let {
        ObjectAnimator.ofFloat(
          it,
          View.ALPHA,
          if (reverse) 0f else 1f,
          if (reverse) 1f else 0f
        ).apply {
          duration = 100L
          interpolator = linearInterpolator
          animators.add(this)
        }
      }
    }
    return animators
  }

  // Waits once for the banner to be posted on its handler before running the action.
  suspend fun awaitLayoutAndInvoke(action: () -> Unit) {
    if (!bannerReady) {
      val target = bannerView
      if (target != null) {
        // Suspends until the posted runnable runs on the banner's message queue, so the visibility
        // change made just before has been processed; cancellation removes the runnable so it
        // cannot resume a cancelled continuation.
        suspendCancellableCoroutine<Unit> { continuation ->
          val runnable = Runnable { continuation.resume(Unit) }
          continuation.invokeOnCancellation {
            target.removeCallbacks(runnable)
          }
          HandlerHook.viewPost(target, runnable)
        }
      }
      // Not reached if the wait is cancelled, since the suspension then throws; it is also set
      // when there is no banner to post to.
      bannerReady = true
    }
    action.invoke()
  }

  override fun showPreviewBanner(item: AnchorGiftItem) {
    // Stops a pending bind for an earlier item from running after this newer one.
    job?.cancel()
    resetAnimations()
    // Shown before the coroutine starts so the post in awaitLayoutAndInvoke comes after the
    // visibility change.
    LiveViewUtils.show(bannerView)

    job = lifecycleScope.launch {
      awaitLayoutAndInvoke {
        bindGiftInfo(item)
        // Slides from the parked offset back to zero over 250ms while the fade-ins run for 100ms.
        bannerView?.animate()?.translationY(0f)?.setDuration(250L)?.setInterpolator(accelerateInterpolator)
        animatorSet.playTogether(createAlphaAnimators(true))
        animatorSet.start()
      }
    }

    // The priority flags and the show event are computed and sent at once, before the delayed
    // binding runs.
    val cardletPriorityPreferred = isCardletPriorityPreferred(item)
    val buttonPriorityPreferred = isButtonPriorityPreferred(item)
    val isRecommended = item.isRecommended
    EventFactory.create("livesdk_creator_gift_preview_banner_show").apply {
      GuideTracker.fillBannerParams(
        this,
        item,
        cardletPriorityPreferred,
        buttonPriorityPreferred,
        isRecommended
      )
    }.send()
  }

  override fun slideBannerDown() {
    job?.cancel()
    resetAnimations()
    // Moves the banner back to the parked 94dp position without fading its views or hiding it.
    bannerView?.animate()?.y(IconLoader.dpToPx(94).toFloat())?.setDuration(250L)?.setInterpolator(accelerateInterpolator)
  }

  fun bindGiftInfo(item: AnchorGiftItem) {
    giftIcon?.let { icon ->
      IconLoader.loadImage(icon, item.icon, DimensionUtils.dp(24), DimensionUtils.dp(24))
    }
    titleText?.text = item.name

    val cardletPriorityPreferred = isCardletPriorityPreferred(item)
    val buttonPriorityPreferred = isButtonPriorityPreferred(item)
    var hasSubtitle = false
    var hasCardletInfo = false

    (if (cardletPriorityPreferred) {
      item.creatorInfo.giftsInfo?.liveGoalCardlet
    } else {
      CardletUtils.getCreatorCardlet(item.gift)
    })?.let { liveGoalCardlet ->
      val hasCardletSubtitle = liveGoalCardlet.schemaUrl.isNotEmpty() || item.scene == 3

      if (liveGoalCardlet.displayText != null || cardletPriorityPreferred) {
        subtitleText?.apply {
          val displayText = if (cardletPriorityPreferred) {
            // Remaining count, e.g. target 10 and current 7 gives 3 and the plural string for 3;
            // when there is no progress or nothing remains, the formatted display text is used.
            val remaining = GiftGoalManager.getProgress(item.giftId)?.let { progress ->
              (progress.target - progress.current).toInt()
            }
            if (remaining != null && remaining > 0) {
              ResourceUtils.getQuantityString(R.plurals.rz, remaining, remaining)
            } else {
              TextFormatter.format(liveGoalCardlet.displayText, liveGoalCardlet.displayText?.defaultPattern)
            }
          } else {
            TextFormatter.format(liveGoalCardlet.displayText, liveGoalCardlet.displayText?.defaultPattern)
          }
          text = displayText

          ViewUtils.setClickListener(this, View.OnClickListener {
            if (hasCardletSubtitle) {
              openActionUrl(liveGoalCardlet.schemaUrl, item)
            }
          })
        }
        LiveViewUtils.show(subtitleText)
      } else {
        LiveViewUtils.hide(subtitleText)
      }
      // Mirrors the show condition above and decides whether the subtitle gets sized and autosized
      // later.
      hasSubtitle = liveGoalCardlet.displayText != null || cardletPriorityPreferred
    }

    (if (cardletPriorityPreferred) {
      item.creatorInfo.giftsInfo?.liveGoalCardlet
    } else {
      CardletUtils.getCreatorCardlet(item.gift)
    })?.let { liveGoalCardlet ->
      val hasCardletSubtitle = liveGoalCardlet.schemaUrl.isNotEmpty() || item.scene == 3
      val hasIcon = liveGoalCardlet.cardletIcon != null

      cardletContainer?.let { container ->
        ViewUtils.bindClickListener(View.OnClickListener {
          if (hasCardletSubtitle) {
            openActionUrl(liveGoalCardlet.schemaUrl, item)
          }
        }, container)
      }

      // Width sums the visible parts, e.g. badge and icon give 14+23 = 37dp, badge only gives
      // 14dp, and neither gives 0.
      val containerWidth = buildList {
        if (hasCardletSubtitle) add(DimensionUtils.dp(14))
        if (hasIcon) add(DimensionUtils.dp(23))
      }.sum()

      if (hasCardletSubtitle) {
        badgeImage?.apply {
          LiveViewUtils.show(this)
          setImageResource(
            if (hasIcon) R.drawable.eot else R.drawable.eos
          )
        }
      } else {
        LiveViewUtils.hide(badgeImage)
      }

      if (hasIcon) {
        cardletIcon?.apply {
          LiveViewUtils.show(this)
          IconLoader.loadImage(this, liveGoalCardlet.cardletIcon, DimensionUtils.dp(16), DimensionUtils.dp(16))
        }
      } else {
        LiveViewUtils.hide(cardletIcon)
      }

      iconContainer?.layoutParams?.width = containerWidth
      hasCardletInfo = hasCardletSubtitle || hasIcon
    }

    var hasButtonContainer = false

    // Button views change only when the gift has a creator cardlet, even when the anchor's button
    // is used; otherwise they keep their previous state.
    CardletUtils.getCreatorCardlet(item.gift)?.let { goalInfo ->
      val anchorCardlet = item.creatorInfo.giftsInfo?.liveGoalCardlet
      val buttonData = if (buttonPriorityPreferred) {
        // The synthesized button copies the anchor button's icon, schema, type and priority but
        // shows progress text; if the anchor has no button, default values are used.
        GiftPanelCardletByCreator.CardletButton().apply {
          anchorCardlet?.cardletButton?.let { anchorButton ->
            leftIcon = anchorButton.leftIcon
            GiftGoalManager.getProgress(item.giftId)?.let { data ->
              val isRtl = ResourceUtils.isRtl()
              // In RTL the two numbers are swapped, so progress 3 of 10 is formatted as "10/3";
              // Locale.US keeps the digits ASCII.
              val current = if (isRtl) data.target else data.current
              val target = if (isRtl) data.current else data.target
              text = String.format(Locale.US, "%d/%d", current, target)
            }
            schema = anchorButton.schema
            buttonType = anchorButton.buttonType
            buttonPriority = anchorButton.buttonPriority
          }
        }
      } else {
        goalInfo.cardletButton
      }

      // Null only when the anchor's button is not preferred and the creator cardlet has no button,
      // which hides both button views.
      buttonData?.let { button ->
        val leftIcon = button.leftIcon
        if (leftIcon != null) {
          buttonIcon?.let { icon ->
            IconLoader.loadImage(icon, leftIcon, DimensionUtils.dp(24), DimensionUtils.dp(24))
          }
          LiveViewUtils.show(buttonIcon)
        } else {
          LiveViewUtils.hide(buttonIcon)
        }

        buttonText?.text = button.text

        buttonView?.let { view ->
          ViewUtils.bindClickListener(View.OnClickListener {
            // An empty schema reaches openActionUrl, which then returns without doing anything.
            openActionUrl(button.schema ?: "", item)
          }, view)
        }

        LiveViewUtils.show(buttonView)
        LiveViewUtils.show(buttonContainer)
        hasButtonContainer = true
      } ?: run {
        LiveViewUtils.hide(buttonView)
        LiveViewUtils.hide(buttonContainer)
      }
    }

    titleText?.apply {
      // Autosizing is switched off and fixed sizes applied first; uniform autosize ranges are
      // applied only after layout, inside layoutChangeAction.
      TextViewUtils.setAutoSizeType(0, this)
      setTextSize(IconLoader.toPx(15).toFloat())
    }

    if (hasSubtitle) {
      subtitleText?.apply {
        TextViewUtils.setAutoSizeType(0, this)
        setTextSize(IconLoader.toPx(13).toFloat())
      }
    }

    if (hasButtonContainer) {
      buttonText?.apply {
        TextViewUtils.setAutoSizeType(0, this)
        setTextSize(IconLoader.toPx(14).toFloat())
      }
    }

    // Runs once the container has a layout, because autosizing and the subtitle's line layout need
    // measured widths.
    val layoutChangeAction = {
      titleText?.apply {
        TextViewUtils.setAutoSizeUniform(this, 12, 15, 1, 1)
        requestLayout()
      }

      if (hasSubtitle) {
        subtitleText?.apply {
          TextViewUtils.setAutoSizeUniform(this, 10, 13, 1, 1)
          if (hasCardletInfo) {
            // Needs the subtitle's Layout, so it is only valid after layout; the requestLayout
            // that follows applies the changed margins.
            adjustSubtitleMargins()
          }
          requestLayout()
        }
      }

      if (hasButtonContainer) {
        buttonText?.apply {
          TextViewUtils.setAutoSizeUniform(this, 10, 14, 1, 1)
          requestLayout()
        }
      }
    }

    val containerView = getContainerView()
    // Runs at once when the container is already laid out with no pending request; otherwise it
    // runs once, on the next layout change.
    if (containerView.isLaidOut && !containerView.isLayoutRequested) {
      layoutChangeAction()
    } else {
      containerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          v.removeOnLayoutChangeListener(this)
          layoutChangeAction()
        }
      })
    }
  }

  override fun provideAbility(abilityName: String): Ability? {
    // Only the ability whose name has this hash is served by this assem.
    if (abilityName.hashCode() != -1061767398) {
      return null
    }
    return this
  }

  // Places the cardlet container after the last line of the subtitle.
  fun adjustSubtitleMargins() {
    // Returns without changes if there is no subtitle, it has no Layout yet, or there is no
    // cardlet container.
    val text = subtitleText ?: return
    val fullText = text.text
    val lines = text.layout ?: return
    // Takes the text from the start of the last line to the end, so only the last visual line is
    // measured.
    val lastLineText = fullText.subSequence(
      lines.getLineStart(text.lineCount - 1),
      fullText.length
    ).toString()
    val bounds = Rect()
    text.paint.getTextBounds(lastLineText, 0, lastLineText.length, bounds)
    val textWidth = bounds.width()
    val container = cardletContainer ?: return
    // Only ConstraintLayoutParams are adjusted; any other params leave the margins untouched.
    if (container.layoutParams !is ConstraintLayoutParams) return
    val params = container.layoutParams as ViewGroup.MarginLayoutParams

    val isRtl = ResourceUtils.isRtl()
    val leftMargin = if (isRtl) {
      (container.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    } else {
      // In LTR the left margin is the last line's width capped at the subtitle's width, e.g. 120px
      // of text in a 100px view gives 100; in RTL the same value goes to the right margin.
      if (textWidth > text.width) text.width else textWidth
    }

    val topMargin = (container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val rightMargin = if (isRtl) {
      if (textWidth > text.width) text.width else textWidth
    } else {
      (container.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    }
    val bottomMargin = (container.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
  }

  fun openActionUrl(url: String, item: AnchorGiftItem) {
    // An empty URL opens nothing.
    if (url.isEmpty()) return

    val defaultParams = SchemaBuilder(url).apply {
      appendParam("show_entrance", "gift_panel_creator")
      appendParam("live_type", LiveViewUtils.liveTypeName(abilityLazy.value.liveType))
      appendParam(
        "entrance",
        if (item.isRecommended) "gift_panel_creator_recommended_gift" else "gift_panel_creator"
      )

      // enter_from_gift and gift_id are added only when the URL lacks them, so values already in
      // the URL are kept.
      if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
          UriProtector.parse(url), "enter_from_gift"
        ) == null
      ) {
        appendLongParam(item.giftId, "enter_from_gift")
      }
      if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
          UriProtector.parse(url), "gift_id"
        ) == null
      ) {
        appendLongParam(item.giftId, "gift_id")
      }
    }

    val uri = UriProtector.parse(defaultParams.build())
    // The built URI is passed to the action handler service together with this assem's context.
    ServiceLocator.getService(IActionHandlerService::class.java).handle(context, uri)
  }
}
