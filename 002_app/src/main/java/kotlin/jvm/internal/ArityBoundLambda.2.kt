/*
 * Runs two-argument callbacks through static invokeN handlers. Each handler casts the shared
 * target field to one specific screen component, and casts the arguments to the types that handler
 * expects. The handlers cover several screens: an auction card swapping between a formatted price
 * and its default text, keyboard-mode switching and send-icon reveal in an input component,
 * snapping a picture-in-picture view to an edge, and loading, audit hints, exit prompts and video
 * lists on course management pages. No handler captures its own state; all of them read target, so
 * target must already hold the matching type when a handler runs. Every handler returns Unit.
 */
package kotlin.jvm.internal

import app.ui.ComposableLambda
import app.ui.ContextUtils
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DualTextAnimator
import app.ui.FeatureFlags66
import app.ui.LambdaBase
import app.ui.LiveSettings5
import app.ui.MapUtils2
import app.ui.ProgressToken
import app.ui.ResourceUtils
import app.ui.SourceRegistry
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewUtils4
import app.ui.ColorUtils3
import app.ui.ActivityLauncher
import app.ui.AuctionPriceFormatter
import app.ui.AuctionPopCardView
import app.ui.CourseEventParams
import app.ui.CourseEventReporter2
import app.ui.InputMode5
import app.ui.CustomInterpolator
import app.ui.ValueHolder5

import callbacks.BoundAnimatorListener
import callbacks.BoundRunnable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPAssem
import com.ss.android.ugc.aweme.input.DanmakuEmojiKeyboardAssem
import com.ss.android.ugc.aweme.input.DanmakuInputAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseInfoEditAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseManagementContainerAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseManagementFragment
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseVideoListAssem
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R
import unnamed.PipConfigHolder

import webcast.api.smb.GetSMBCourseDetailResponse

// Two-argument callback; each invokeN handler acts on the object held in [target].
open class ArityBoundLambda : LambdaBase(), Function2<Any?, Any?, Any?> {
  /**
   * Holds the object every handler acts on. It is cast with no null or type check, so a missing or
   * wrong object throws as soon as a handler runs.
   */
  @JvmField
  var target: Any? = null

  /**
   * The handlers are static and receive the lambda as _target, so one class serves many call
   * sites. The payload arrives in p1, and most handlers ignore p0.
   */
  companion object {
    @JvmStatic
    fun invoke114(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // p0 may be any Number and is narrowed to Long before formatting. p1 chooses between showing
      // the price and showing defaultText.
      @Suppress("NAME_SHADOWING") val p0 = (p0 as Number).toLong()
      if (p1 as Boolean) {
        // autoShowSheet records whether the price is currently showing, so the text animation
        // plays only on a real switch. For example, true with 100 and then true with 120 animates
        // once, and the second call only rewrites the text.
        with(_target.target as AuctionPopCardView) {
          cachedTitle = AuctionPriceFormatter.formatPrice(p0)
          if (!autoShowSheet) {
            DualTextAnimator.create(
              countdownTextView,
              nextText,
              { countdownTextView?.text = cachedTitle },
              { countdownTextView?.text = cachedTitle },
            ).start()
            autoShowSheet = true
          } else {
            countdownTextView?.text = cachedTitle
          }
        }
      } else {
        // This is the reverse switch: it animates back to defaultText only if the price was
        // showing. Otherwise it calls resetTextAlpha before setting defaultText directly.
        with(_target.target as AuctionPopCardView) {
          if (autoShowSheet) {
            DualTextAnimator.create(
              countdownTextView,
              nextText,
              { countdownTextView?.text = defaultText },
              { countdownTextView?.text = defaultText },
            ).start()
            autoShowSheet = false
          } else {
            resetTextAlpha()
            countdownTextView?.text = defaultText
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun invoke115(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      with(_target.target as DanmakuEmojiKeyboardAssem) {
        // The when must cover both InputMode5 constants. The two modes give keyboardView different
        // visibilities, and only emoji mode reapplies savedHeight to the panel.
        when (p1 as InputMode5) {
          InputMode5.SOFT_KEYBOARD -> apiComponent?.let {
            ViewUtils.applyVisibility(4, it.keyboardView)
          }
          InputMode5.EMOJI_KEYBOARD -> {
            apiComponent?.let { ViewUtils.applyVisibility(0, it.keyboardView) }
            applyKeyboardHeight(savedHeight)
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun invoke116(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // The height can arrive as any Number. Zero or negative values are skipped, so a reported 0
      // leaves the current panel height unchanged.
      @Suppress("NAME_SHADOWING") val p1 = (p1 as Number).toInt()
      if (p1 > 0) {
        (_target.target as DanmakuEmojiKeyboardAssem).applyKeyboardHeight(p1)
      }
      return Unit
    }

    @JvmStatic
    fun invoke117(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // Soft-keyboard mode shows the emoji icon and makes sure the field has focus before
      // showKeyboard. Emoji mode hides the keyboard and shows the keyboard icon.
      when (p1 as InputMode5) {
        InputMode5.SOFT_KEYBOARD -> {
          (_target.target as DanmakuInputAssem).run {
            clearIcon?.setIconRes(R.raw.icon_emoji)
            if (inputField?.isFocused != true) {
              // Focusability is enabled before requestFocus because Android will not give focus to
              // a view that is not focusable.
              inputField?.isFocusableInTouchMode = true
              inputField?.isFocusable = true
              inputField?.requestFocus()
            }

            KeyboardUtils.showKeyboard(inputField)
          }
        }

        InputMode5.EMOJI_KEYBOARD -> {
          (_target.target as DanmakuInputAssem).run {
            KeyboardUtils.hideKeyboard(inputField)
            clearIcon?.setIconRes(R.raw.icon_keyboard_circle)
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun invoke118(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // false collapses the field to one ellipsized line and hides sendIcon. true expands the
      // field to four lines and scales sendIcon in.
      @Suppress("NAME_SHADOWING") val p1 = p1 as Boolean
      (_target.target as DanmakuInputAssem).run {
        if (!p1) {
          sendIcon?.let { ViewUtils.setVisibility(it, 8) }
          inputField?.maxLines = 1
          inputField?.ellipsize = TextUtils.TruncateAt.END
        } else if (sendIcon?.visibility != 0) {
          // The previous scale animation is cancelled first, so two sets never drive sendIcon at
          // the same time.
          animatorSet?.cancel()
          sendIcon?.let { ViewUtils.setVisibility(it, 0) }
          inputField?.hint = ""
          inputField?.maxLines = 4
          val scaleXAnimator = ObjectAnimator.ofFloat(
            sendIcon, View.SCALE_X, 0f, 1f
          )
          val scaleYAnimator = ObjectAnimator.ofFloat(
            sendIcon, View.SCALE_Y, 0f, 1f
          )
          // Scales sendIcon from 0 to 1 on both axes over 250 ms. The listener is bound to this
          // assem. The set is stored in animatorSet so the next reveal can cancel it.
          val animatorSet = AnimatorSet().apply {
            addListener(BoundAnimatorListener(this@run, 25))
            setDuration(250L)
            interpolator = CustomInterpolator()
            playTogether(scaleXAnimator, scaleYAnimator)
          }
          animatorSet.start()
          this.animatorSet = animatorSet
        }
      }
      return Unit
    }

    @JvmStatic
    fun invoke119(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // courseSource is looked up in the registry only while it is null and is then cached on the
      // fragment. If no source is found it stays null, the lookup repeats on the next call, and
      // null is passed to the report.
      val fragment = _target.target as PcsCourseManagementFragment
      if (fragment.courseSource == null) {
        val valueHolder =
          SourceRegistry.findSource(GScope.DEFAULT, "source_default_key", CourseEventParams::class.java, null)
        fragment.courseSource = valueHolder?.getSource() as CourseEventParams?
      }
      CourseEventReporter2.reportEventWithSource(
        fragment.courseSource,
        (_target.target as PcsCourseManagementFragment).getSourceId(),
        "",
        "show",
      )
      return Unit
    }

    @JvmStatic
    fun invoke12(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // p0 is the edge to snap to. p1 is a y coordinate that the view is centred on.
      @Suppress("NAME_SHADOWING") val p0 = p0 as ProgressToken
      @Suppress("NAME_SHADOWING") val p1 = (p1 as Number).toFloat()
      (_target.target as EcPiPAssem).stateHolder.setState(BooleanBoundLambda(false, 12))
      val pipView = (_target.target as EcPiPAssem).pipView ?: return Unit
      try {
        pipView.animator?.cancel()
        // Without a ViewGroup parent the handler returns early. When pipView.bounds is null, the
        // parent's full rectangle is used as the bounds instead.
        val root = pipView.parent as? ViewGroup ?: return Unit
        val rootWidth = root.width
        val viewWidth = pipView.width
        val bounds = pipView.bounds ?: Rect(0, 0, rootWidth, root.height)
        // The view is centred on p1 and then clamped inside bounds. For example, bounds 0..1000,
        // height 200 and p1 = 950 gives 850, which is clamped to 800. If the view is taller than
        // bounds, coerceIn throws and the catch block takes over.
        val yPos =
          (p1 - pipView.height / 2.0f).coerceIn(
            bounds.top.toFloat(),
            (bounds.bottom - pipView.height).toFloat(),
          )
        ViewUtils4.stopAnimation(pipView)
        pipView.y = yPos
        // LEFT and RIGHT place the view flush against that bound. NONE and INTERRUPTED keep the
        // current x, so the animation moves nothing horizontally.
        val xPos = when (p0) {
          ProgressToken.LEFT -> bounds.left.toFloat()
          ProgressToken.RIGHT -> (bounds.right - viewWidth).toFloat()
          ProgressToken.NONE -> pipView.x
          ProgressToken.INTERRUPTED -> pipView.x
        }
        pipView.lastAnchor = p0
        val pipAnimationDurationMs = PipConfigHolder.getConfig().pipAnimationDurationMs
        // A negative configured duration is clamped to 0, because ViewPropertyAnimator.setDuration
        // rejects negative values.
        val duration = if (pipAnimationDurationMs < 0L) 0L else pipAnimationDurationMs
        val animator = pipView
          .animate()
          .x(xPos)
          .setDuration(duration)
          .withEndAction(
            BoundRunnable(pipView, 33),
          )
        // The animator is stored on pipView so the next call can cancel it before moving the view
        // again.
        pipView.animator = animator
        animator?.start()
      } catch (e: Exception) {
        // Any exception in the move resets the layout and dismisses the fallback, rather than
        // leaving the view half-placed.
        pipView.resetLayout()
        pipView.dismissFallback()
      }
      return Unit
    }

    @JvmStatic
    fun invoke120(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // A null response changes nothing.
      val response = p1 as GetSMBCourseDetailResponse.Data?
      if (response != null) {
        val assem = _target.target as PcsCourseInfoEditAssem
        val course = response.course
        // courseInfoLoaded is cleared first and set to true only after the course fields are
        // copied into the views. A null course therefore leaves it false.
        assem.courseInfoLoaded = false
        if (course != null) {
          assem.nameInput?.let { input ->
            course.name?.let { input.editText.setText(it.content) }
          }
          assem.descriptionView?.let { view ->
            course.description?.let { view.text = it.content }
          }
          assem.courseInfoLoaded = true

          val name = course.name
          if (name != null) {
            // Each of the auditStatus values 1, 2 and 3 shows the name audit container with its
            // own text, colour and icon. Any other value leaves the audit views untouched.
            when (name.auditStatus) {
              1 -> {
                // Status 1 shows its hint once per course. The setting stores a map from course id
                // string to false, which is copied into a mutable map. A missing key (null !=
                // false) shows the hint and then writes false. If courseParams or courseId is
                // null, the lookup key is the string "null" and nothing is written, so the hint
                // appears on every call.
                val tipSetting = LiveSettings5.courseNameAuditTips
                val stored = tipSetting.read() as Map<*, *>?
                val tipMap =
                  if (stored != null) LinkedHashMap<Any?, Any?>(stored) else LinkedHashMap<Any?, Any?>()
                // The pending-audit hint is shown once per course, then marked false
                if (tipMap[(assem.courseParams?.courseId).toString()] != false) {
                  assem.nameAuditStatusView?.let {
                    it.setText(ResourceUtils.getString(2131858001))
                    it.setTextColor(ColorUtils3.resolveColorAttr(R.attr.colorAuditAlert, it.context))
                  }
                  assem.nameAuditIcon?.let {
                    it.setIconTintAttr(R.attr.colorAuditIcon)
                    it.setIconAttr(R.attr.iconAuditPending)
                  }
                  assem.nameAuditContainer?.let { ViewUtils2.show(it) }
                  assem.courseParams?.courseId?.let {
                    tipMap[it.toString()] = false
                    tipSetting.write(MapUtils2.toMap(tipMap))
                  }
                }
              }
              // Statuses 2 and 3 store no flag, so their hints show on every load.
              2 -> {
                assem.nameAuditStatusView?.let {
                  it.setText(ResourceUtils.getString(2131858002))
                  it.setTextColor(ColorUtils3.resolveColorAttr(R.attr.colorAuditNeutral, it.context))
                }
                assem.nameAuditIcon?.let {
                  it.setIconTintAttr(R.attr.colorAuditNeutral)
                  it.setIconAttr(R.attr.iconAuditNeutral)
                }
                assem.nameAuditContainer?.let { ViewUtils2.show(it) }
              }
              3 -> {
                assem.nameAuditStatusView?.let {
                  it.setText(ResourceUtils.getString(2131858003))
                  it.setTextColor(ColorUtils3.resolveColorAttr(R.attr.colorAuditAlert, it.context))
                }
                assem.nameAuditIcon?.let {
                  it.setIconTintAttr(R.attr.colorAuditAlert)
                  it.setIconAttr(R.attr.iconAuditAlert)
                }
                assem.nameAuditContainer?.let { ViewUtils2.show(it) }
              }
            }
          }

          // Mirrors the name audit using a separate setting. The one difference is that status 1
          // shows nothing when the description content is null or empty.
          val description = course.description
          if (description != null) {
            when (description.auditStatus) {
              1 -> {
                val content = description.content
                if (!content.isNullOrEmpty()) {
                  val tipSetting = LiveSettings5.courseDescriptionAuditTips
                  val stored = tipSetting.read() as Map<*, *>?
                  val tipMap =
                    if (stored != null) LinkedHashMap<Any?, Any?>(stored) else LinkedHashMap<Any?, Any?>()
                  if (tipMap[(assem.courseParams?.courseId).toString()] != false) {
                    assem.descriptionAuditStatusView?.let {
                      it.setText(ResourceUtils.getString(2131858001))
                      it.setTextColor(ColorUtils3.resolveColorAttr(R.attr.colorAuditAlert, it.context))
                    }
                    assem.descriptionAuditIcon?.let {
                      it.setIconTintAttr(R.attr.colorAuditIcon)
                      it.setIconAttr(R.attr.iconAuditPending)
                    }
                    assem.descriptionAuditContainer?.let { ViewUtils2.show(it) }
                    assem.courseParams?.courseId?.let {
                      tipMap[it.toString()] = false
                      tipSetting.write(MapUtils2.toMap(tipMap))
                    }
                  }
                }
              }
              2 -> {
                assem.descriptionAuditStatusView?.let {
                  it.setText(ResourceUtils.getString(2131858002))
                  it.setTextColor(ColorUtils3.resolveColorAttr(R.attr.colorAuditNeutral, it.context))
                }
                assem.descriptionAuditIcon?.let {
                  it.setIconTintAttr(R.attr.colorAuditNeutral)
                  it.setIconAttr(R.attr.iconAuditNeutral)
                }
                assem.descriptionAuditContainer?.let { ViewUtils2.show(it) }
              }
              3 -> {
                assem.descriptionAuditStatusView?.let {
                  it.setText(ResourceUtils.getString(2131858003))
                  it.setTextColor(ColorUtils3.resolveColorAttr(R.attr.colorAuditAlert, it.context))
                }
                assem.descriptionAuditIcon?.let {
                  it.setIconTintAttr(R.attr.colorAuditAlert)
                  it.setIconAttr(R.attr.iconAuditAlert)
                }
                assem.descriptionAuditContainer?.let { ViewUtils2.show(it) }
              }
            }
          }
        }
      }
      return Unit
    }

    @JvmStatic
    fun invoke121(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // The save-before-exit prompt appears only when the course has unsaved changes and no save
      // is running. A null response or a null course skips straight to the offline check.
      val response = p1 as GetSMBCourseDetailResponse.Data?
      if (response != null) {
        val course = response.course
        if (course != null && course.hasUnsavedChanges &&
          !(_target.target as PcsCourseManagementContainerAssem).manageVM.isSaving
        ) {
          val assem = _target.target as PcsCourseManagementContainerAssem
          val context = assem.getHostContext()
          if (context != null) {
            // With the flag enabled and an Activity reachable from the context, the prompt
            // launches as composable content. Otherwise it is a non-cancelable dialog whose
            // confirm listener is bound to assem.
            if (FeatureFlags66.isEnabled() &&
              ContextUtils.findActivity(context) != null
            ) {
              ActivityLauncher.launchWithContent(
                context,
                ComposableLambda(true, -873649117, ComposableContentLambda(assem, 29)),
              )
            } else {
              val builder = DialogBuilder3(context)
              builder.setMessage(R.string.pcs_management_save_and_exit_msg)
              builder.cancelable = false
              DialogHelper3.setConfirmListener(builder, DialogClickLambda(assem, 490))
              DialogShower(builder).show()
            }
            // The show event is reported from either branch, but only when a host context exists.
            CourseEventReporter2.reportEvent(assem.manageVM.courseParams, "", "show")
          }
        }
      }
      // This check runs for every response, including null, so the offline toast does not depend
      // on the prompt.
      if ((_target.target as PcsCourseManagementContainerAssem).manageVM.isOfflineError) {
        ToastUtils.showToast(R.string.pcs_management_video_drag_failed)
      }
      return Unit
    }

    @JvmStatic
    fun invoke122(_target: ArityBoundLambda, p0: Any?, p1: Any?): Any? {
      // p1's value must be a List. updateVideos receives it even when it is empty. An empty list
      // leaves the adapter items and the sort button as they were.
      val videos = (p1 as ValueHolder5).value as List<*>
      (_target.target as PcsCourseVideoListAssem).updateVideos(videos)
      if (videos.isNotEmpty()) {
        val adapter = (_target.target as PcsCourseVideoListAssem).videoListAdapter
        if (adapter != null) {
          adapter.run {
            items = videos
            notifyDataSetChanged()
          }
        }
        (_target.target as PcsCourseVideoListAssem).sortButton?.let {
          // With one video, 8 is passed to applyVisibility; with two or more, 0 is passed.
          ViewUtils.applyVisibility(if (videos.size < 2) 8 else 0, it)
        }
      }
      return Unit
    }
  }
}
