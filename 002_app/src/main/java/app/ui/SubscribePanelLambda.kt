/*
 * Submits a subscription for categoryId on the IO dispatcher and records the outcome in
 * resultCode. On success it may show a one-time guide panel before the subscribe panel fragment is
 * dismissed. SubscribeResponseLambda does the fetch step. SubscribeSettings both marks the
 * category subscribed and holds the show_times counter that limits the guide. The dismissal and
 * the trace end run on both the success and the failure path.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubmitSubscribeResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeCategoryLabels
import com.ss.android.ugc.aweme.notification.SubscribePanelFragment
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel
import android.graphics.drawable.GradientDrawable
import android.view.View

class SubscribePanelLambda(val resultCode: IntRef, val categoryId: Int, val activity: HostActivity, val fragmentManager: FragmentManager, val panelFragment: SubscribePanelFragment, val categoryLabels: List<SubscribeCategoryLabels>) {
  suspend fun run() {
    TraceLogger.begin("SubscribeHelper@2963.buildSubscribePanel${"$"}f${"$"}1${"$"}1${"$"}1")
    val dispatcher = Dispatchers2.ioDispatcher
    val subscribeBlock = SubscribeResponseLambda(categoryId, categoryLabels, panelFragment)
    val response = CoroutineLauncher.withContext(dispatcher) { subscribeBlock.run() } as SubmitSubscribeResponse?
    if (response != null) {
      // A non-null response counts as success: resultCode becomes 1 and the category is stored as
      // subscribed.
      resultCode.element = 1
      SubscribeSettings.markSubscribed(categoryId)
      // show_times counts guide panels already shown and reads as 0 when unset.
      val showTimes = (SubscribeSettings.kevaLazy.value as Keva).getInt("show_times", 0)
      // The guide appears only if it has not been shown yet, the response carries a guide, the
      // activity is still alive and the fragment manager check passes. For example, show_times 0
      // with a guide shows it, while 1 never does.
      if (showTimes < 1 && response.subscribeGuide != null && !activity.isFinishing && !activity.isDestroyed && !fragmentManager.LJLJJI()) {
        val subscribeGuide = response.subscribeGuide
        val tuxImageUrl: TuxImageModel? = if (subscribeGuide != null) subscribeGuide.tuxImageUrl else null
        val panelBuilder = PanelBuilder()
        panelBuilder.title = activity.getString(2131851187)
        val view = ViewUtils.inflate(online.lihon.tiktok.R.layout.a_w, ViewUtils.layoutInflater(activity), null)
        val gradientView = view.findViewById<View>(online.lihon.tiktok.R.id.b_v)
        val iconView = view.findViewById<TuxIconView>(online.lihon.tiktok.R.id.xns)
        // The icon is bound only when both the guide image and the icon view exist.
        if (tuxImageUrl != null && iconView != null) {
          IconResolver2.bind(iconView, tuxImageUrl, null)
        }
        // Gives the top view a vertical gradient from the resolved theme color down to color 0. If
        // the attribute does not resolve, the start color is 0 as well.
        if (gradientView != null) {
          val orientation = GradientDrawable.Orientation.TOP_BOTTOM
          val colors = IntArray(2)
          val color: Int? = AttrResolver.resolveAttr(online.lihon.tiktok.R.attr.a21, activity)
          colors[0] = color ?: 0
          colors[1] = 0
          val drawable = GradientDrawable(orientation, colors)
          drawable.gradientType = 0
          gradientView.background = drawable
        }
        val cardView = view.findViewById<View>(online.lihon.tiktok.R.id.b_x)
        // Any failure while building the card's filled and bordered background is swallowed,
        // leaving the card's existing background.
        try {
          val gradientBuilder = GradientDrawableBuilder()
          gradientBuilder.fillColorAttr = online.lihon.tiktok.R.attr.a27
          gradientBuilder.cornerRadius = activity.resources.getDimensionPixelOffset(online.lihon.tiktok.R.dimen.u1).toFloat()
          val drawable = gradientBuilder.build(activity)
          val borderBuilder = BackgroundBuilder()
          borderBuilder.radius = DpConverter.toDp(2)
          borderBuilder.padding = DpConverter.toDp(8)
          borderBuilder.borderColorAttr = online.lihon.tiktok.R.attr.pc
          val borderWidth = activity.resources.getDimensionPixelOffset(online.lihon.tiktok.R.dimen.u1)
          borderBuilder.borderWidth = borderWidth
          cardView.background = RtlUtils.layerBackground(drawable, borderBuilder.build(activity))
        } catch (e: Exception) {}
        panelBuilder.customView = view
        panelBuilder.style = 2
        panelBuilder.buttonText = activity.getString(2131851186)
        val cancelText = activity.getString(2131851185)
        panelBuilder.setCancelButton(cancelText, null)
        val panel = panelBuilder.build()
        // The counter is bumped only after the dialog is shown, so the guide is shown once at
        // most.
        panel.dialog.show(fragmentManager, "SubscribeGuidePanel")
        (SubscribeSettings.kevaLazy.value as Keva).storeInt("show_times", showTimes + 1)
      }
    } else {
      // A null response sets resultCode to 10003 and skips both marking the category and the
      // guide.
      resultCode.element = 10003
    }
    // Runs after either branch, so the subscribe panel closes whether or not the submit succeeded.
    PreviewDismisser.dismiss(panelFragment)
    TraceLogger.end("SubscribeHelper@2963.buildSubscribePanel${"$"}f${"$"}1${"$"}1${"$"}1")
  }
}
