/*
 * A base class for fans-club join dialogs shown either as a sheet or full screen, with subclasses
 * filling the content through setupContent. onViewCreated sets the dim from the mask type, then
 * calls initViews, setupContent and bindClickListeners in that order, then styles the price by the
 * limited state. After that, subscribeData wires the dismiss event, the ViewModel data and a
 * layout listener, and a prefetch task is queued on a background executor. initViews sets
 * startTime, which feeds the stay duration logged in onDestroy; fullScreen decides how the dialog
 * closes and what layout params it uses.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog

import app.ui.BackgroundExecutor
import common.ColorUtils3
import app.ui.DialogLifecycleOwner
import app.ui.ErrorLogger2
import app.ui.EventReporter9
import common.FansClubGuideEventKey
import app.ui.GlobalLayoutDispatcher2
import app.ui.ListenerRegistry
import app.ui.LogParams3
import app.ui.CenteredImageSpan
import app.ui.FragmentNavigator2
import common.PrefetchTask
import common.ResourceUtils
import common.ServiceHolder
import app.ui.ServiceLocator7
import common.StyledTextView
import common.ViewUtils
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.revenue.level.api.event.DismissFansClubGuideDialogEvent
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.AbsFansClubJoinDialog
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R

abstract class AbsNewFansClubJoinDialog(val fullScreen: Boolean) : AbsFansClubJoinDialog(), DialogLifecycleOwner {
  var startTime = 0L
  var priceText: StyledTextView? = null
  var cpcContainer: FrameLayout? = null
  var topContainer: FrameLayout? = null
  var bottomButton: StyledTextView? = null
  var privilegeTitle: StyledTextView? = null
  var firstOptionLayout: LinearLayout? = null
  var secondOptionLayout: LinearLayout? = null
  var thirdOptionLayout: LinearLayout? = null
  var fourthOptionLayout: LinearLayout? = null
  var dividerView: View? = null
  var contentLayout: LinearLayout? = null
  var badgeImage: ImageView? = null
  var actionButton: StyledTextView? = null
  var joinButton: StyledTextView? = null
  var pendingSource: String? = null
  var enterMethod = ""

  /**
   * Computed once at construction as screen width minus 118dp, e.g. 1080px at density 3 gives 1080
   * - 354 = 726.
   */
  val dialogWidth: Int = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(118f).toInt()
  var closeIcon: ImageView? = null
  var subtitleView: StyledTextView? = null

  final override fun isSheet() = true

  /**
   * Logged on every destroy, unlike FansClubJoinFragment, which checks visibility; if initViews
   * never ran, startTime is still 0 and the duration equals the current epoch millis.
   */
  override fun onDestroy() {
    EventReporter9.logStayDuration(
      (fromPage),
      dataChannel,
      System.currentTimeMillis() - startTime,
      viewModel?.isLimited ?: false,
      (logExtra),
      Math.max(0L, viewModel?.joinStatus?.value ?: 0L),
      "fan",
      null
    )
    // Puts an empty value under the guide event key in the global data channel before the parent
    // teardown.
    DataChannelGlobal.instance.put(FansClubGuideEventKey::class.java, "")
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    try {
      // Only a mask type of "1" dims the background
      if (maskType != "1") {
        dialogParams.dimAmount = 0f
      } else {
        dialogParams.dimAmount = 0.5f
      }
    } catch (e: Exception) {
      ErrorLogger2.log("set dim error, msg=${e.message}", e)
    }
    // initViews must come first because setupContent, bindClickListeners and the price styling
    // below use the fields it assigns.
    initViews(view)
    setupContent(view)
    bindClickListeners()

    contentLayout?.let {
      ViewUtils.setLayoutClickListener(it) {
      }
    }

    closeIcon?.let {
      ViewUtils.setImageClickListener(it) {
        close()
      }
    }

    // Same styling rule as the fragment: limited gets the dw4 background and f4u color, otherwise
    // f3u.
    if (ServiceLocator7.getService(
        IGiftService::class.java
      ).isFansCLubGiftLimited(
        dataChannel,
      )
    ) {
      priceText?.background = ResourceUtils.getDrawable(R.drawable.dw4)
      priceText?.setTextColor(ColorUtils3.getColor(R.attr.f4u, context))
      priceText?.let {
        ViewUtils.setClickListener(it) {
        }
      }
    } else {
      priceText?.setTextColor(ColorUtils3.getColor(R.attr.f3u, context))
      priceText?.let {
        ViewUtils.setClickListener(it) {
        }
      }
    }

    subscribeData()

    // Runs off the main thread after all views and observers are set up.
    BackgroundExecutor.getExecutor().execute(PrefetchTask.INSTANCE)
  }

  open fun subscribeData() {
    // Tied to this dialog as lifecycle owner, so the posted dismiss event closes only a live
    // dialog.
    dataChannel?.observeEvent(this, DismissFansClubGuideDialogEvent::class.java) {
      dismiss()
    }
    viewModel?.pageData?.observe(this) {
      updatePriceText()
    }
    // Any non-null theme color tints the close icon with f3u; the color value itself is not used.
    viewModel?.themeColor?.observe(this) {
      if (it != null) {
        closeIcon?.setColorFilter(ColorUtils3.getColor(R.attr.f3u, requireContext()))
      }
    }
    viewModel?.joinStatus?.observe(this) {
    }
    // The same listener instance is added to the observer and recorded in ListenerRegistry under
    // the layout-listener interface.
    view?.viewTreeObserver?.let { viewTreeObserver ->
      val listener = GlobalLayoutDispatcher2(this, 5)
      viewTreeObserver.addOnGlobalLayoutListener(listener)
      ListenerRegistry.register(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
    }
  }

  abstract fun setupContent(view: View)

  open fun initViews(view: View) {
    // The start point for the stay duration reported in onDestroy.
    startTime = System.currentTimeMillis()
    val clickBorderView = view.findViewById<View>(R.id.g_b)
    // The outside-tap area is shown and closes the dialog only for sheets; cpcContainer is looked
    // up only for sheets, so in full screen it stays null and the top view is never attached.
    if (!fullScreen) {
      ViewUtils.changeVisibility(0, clickBorderView)
      ViewUtils.bindClickListener({
        dismiss()
      }, clickBorderView)
    }

    contentLayout = view.findViewById(R.id.zht)
    bottomButton = view.findViewById(R.id.z99)
    topContainer = view.findViewById(R.id.a7g)
    priceText = view.findViewById(R.id.a3z)
    actionButton = view.findViewById(R.id.i44)
    joinButton = view.findViewById(R.id.yn1)
    badgeImage = view.findViewById(R.id.b4t)
    if (!fullScreen) cpcContainer = view.findViewById(R.id.ffk)
    privilegeTitle = view.findViewById(R.id.bdt)
    firstOptionLayout = view.findViewById(R.id.but)
    secondOptionLayout = view.findViewById(R.id.hle)
    thirdOptionLayout = view.findViewById(R.id.jcr)
    fourthOptionLayout = view.findViewById(R.id.nav)
    dividerView = view.findViewById(R.id.g59)
    subtitleView = view.findViewById(R.id.zhr)
    closeIcon = view.findViewById(R.id.tke)

    // Any exception while generating the view yields null, so the dialog opens without it.
    val cpcView = try {
      ServiceLocator7.getService(
        IGiftService::class.java
      ).generateCPCTopView(
        context,
        false,
      ) {
      }
    } catch (e: Exception) {
      null
    }
    // The parent check matters because addView throws IllegalStateException for a view that
    // already has a parent.
    if (cpcView != null && cpcView.parent == null) {
      cpcContainer?.addView(cpcView)
    }

    privilegeTitle?.text = ResourceUtils.getString(R.string.ttlive_core_fanclub_privilege)

    updatePriceText()
  }

  /**
   * Same text building as the fragment, but the span covers one character, from length-4 to
   * length-3, e.g. index 16 of a 20-character text; pageData updates call this again.
   */
  open fun updatePriceText() {
    val gift = ServiceHolder.getService(
      IGiftService::class.java
    )?.fansClubGift
    val priceDescription = ResourceUtils.getString(R.string.ttlive_fans_club_join_cost).replace(
      "%@", "."
    ).replace(
      "%d", "${gift?.diamondCount ?: 1}"
    ).let { desc ->
      val span = CenteredImageSpan(
        resources.getDrawable(R.drawable.eyy).mutate().apply {
          setBounds(0, 0, ResourceUtils.dp2px(14f).toInt(), ResourceUtils.dp2px(14f).toInt())
          setLayoutDirection(if (ResourceUtils.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)
        }
      )
      SpannableStringBuilder(desc).apply {
        runCatching {
          setSpan(
            span,
            desc.length - 4,
            desc.length - 3,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
          )
        }
      }
    }

    priceText?.text = priceDescription
  }

  open fun bindClickListeners() {
    firstOptionLayout?.let {
      ViewUtils.setLayoutClickListener(it) {
      }
    }
    secondOptionLayout?.let {
      ViewUtils.setLayoutClickListener(it) {
      }
    }
    thirdOptionLayout?.let {
      ViewUtils.setLayoutClickListener(it) {
      }
    }
    fourthOptionLayout?.let {
      ViewUtils.setLayoutClickListener(it) {
      }
    }
    bottomButton?.let {
      ViewUtils.setClickListener(it) {
      }
    }
  }

  fun isFromGiftPanel(): Boolean {
    // Matches either of two source pages, or a log type of 16.
    return fromPage == "back_pack_gift_panel" || fromPage == "watch_live_heart_me_popup" || logParams.type == 16
  }

  fun reportShowEvent() {
    // The "can join" flag passes true when priceText's background differs from the drawable that
    // getDrawable(dw4) returns.
    EventReporter9.logJoinDialogEvent(dataChannel, "show", fromPage, priceText?.background != ResourceUtils.getDrawable(
          R.drawable.dw4
        ), "", logParams.type, viewModel?.isLimited ?: false, logExtra)
    EventReporter9.logPanelShow(
      dataChannel,
      fromPage,
      "fan",
      logParams.type,
      false,
      false,
      null)
  }

  final override fun setExtras(extras: Map<String, Any?>) {
    logParams.extras = extras
  }

  val logParams = LogParams3()

  fun close() {
    if (fullScreen) {
      // Full screen finishes the hosting navigator with code 1; a sheet just dismisses itself.
      FragmentNavigator2.findHost(view)?.finish(1)
    } else {
      dismiss()
    }
  }

  /**
   * Full screen fills the parent in both directions; otherwise the parent's params are used.
   */
  final override fun getCustomLayoutParams(): FrameLayout.LayoutParams =
  if (fullScreen) FrameLayout.LayoutParams(
  FrameLayout.LayoutParams.MATCH_PARENT,
  FrameLayout.LayoutParams.MATCH_PARENT
)  else super.getCustomLayoutParams()

  final override fun setType(type: Int) {
    logParams.type = type
  }
}
