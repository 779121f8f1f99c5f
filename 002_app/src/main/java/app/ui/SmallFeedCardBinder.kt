/*
 * Binds the small feed card in the same way as the large binder, but the footer view is the click
 * target. bindActions only passes the three views to the callback and hides nothing. Settings
 * decide whether the icon view replaces the thumbnail and whether extraView is looked up.
 */
package app.ui

import Y.ACListenerS153S0100000_26_I1
import android.view.View
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.internal.AwS476S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class SmallFeedCardBinder : FeedCardBinder {
  var thumbnail: SmartImageView? = null
  var iconImage: ImageView? = null
  var extraView: View? = null
  var footerView: View? = null

  override fun layoutRes(): Int {
    return R.layout.b_s
  }

  override fun bind(
    root: View,
    updateVisibility: AwS529S0100000_26_I1,
    onMusicCoverClicked: AwS560S0100000_26_I1
) {
    thumbnail = root.findViewById(R.id.z2q)

    // When true, the thumbnail is hidden and getIconView() returns the icon view; otherwise it
    // falls back to the thumbnail.
    if (SettingHolderTheta.value.value as Boolean) {
      iconImage = root.findViewById(R.id.z2r)
      thumbnail?.setVisibility(View.GONE)
    }

    if (BooleanSettingHolder.getBooleanSetting()) {
      extraView = root.findViewById(R.id.z2t)
    }

    footerView = root.findViewById(R.id.z2u)

    // Registration happens only when the footer exists and the service is non-null.
    footerView?.let { TakoServiceHolder.service?.registerListener(TakoRegisterListener(it, this)) }

    footerView?.let {
      it.setOnClickListener(ACListenerS153S0100000_26_I1(onMusicCoverClicked, 154))
    }

    // The switch disables the footer after its listener was attached, leaving it invisible and not
    // clickable.
    if (FeatureSwitchHolder.isEnabled()) {
      footerView?.alpha = 0f
      footerView?.setOnClickListener(null)
      footerView?.isClickable = false
    }
    // Long-press handler only on test channels
    if (setOf("local_test", "daily_monkey_test", "monkey").contains(BuildConfig.CHANNEL)) {
      footerView?.setOnLongClickListener(ExceptionExptB)
    }
    GestureViewTags.setGestureTag(footerView, ThemeHolder2.relationViewModel.value as GestureTag)

    updateVisibility.invoke()
  }

  override fun getClickTarget(): View? {
    return footerView
  }

  override fun getIconView(): ImageView? {
    return iconImage ?: thumbnail
  }

  override fun unbind() {

  }

  override fun bindActions(onTako: AwS476S0200000_26_I1) {
    onTako.invoke(thumbnail, iconImage, extraView)
  }
}
