/*
 * Binds the large feed card. bind() looks up views, attaches listeners and lets settings swap or
 * disable parts, then calls updateVisibility. bindActions() passes the icon views to a callback
 * and hides the thumbnail, title and animation views. The getters return views found in bind(), so
 * they are null before it runs.
 */
package app.ui

import Y.ACListenerS153S0100000_26_I1
import android.view.View
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import kotlin.Unit
import kotlin.jvm.internal.AwS476S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class LargeFeedCardBinder : FeedCardBinder {
  var thumbnailImage: SmartImageView? = null
  var avatarImage: SmartImageView? = null
  var iconImage: ImageView? = null
  var extraView: View? = null
  var clickHandler: ((View) -> Unit)? = null
  val location = IntArray(2)
  var titleText: TuxTextView? = null
  var lottieView: TextLayoutView? = null
  var rootView: View? = null
  var iconFrame: View? = null
  @JvmField
  var clickTarget: View? = null

  /**
   * The converted sizes are thrown away; only the conversion calls run.
   */
  init {
    DpConverter.toPx(16)
    DpConverter.toPx(16)
    DpConverter.toPx(24)
  }

  override fun layoutRes(): Int {
    return R.layout.b_t
  }

  override fun bind(
    root: View,
    updateVisibility: AwS529S0100000_26_I1,
    onMusicCoverClicked: AwS560S0100000_26_I1
  ) {
    rootView = root
    RtlUtils.applyRtl(root.context)
    clickHandler = onMusicCoverClicked
    iconFrame = root.findViewById(R.id.z2y)
    avatarImage = root.findViewById(R.id.z2q)

    // When true, the separate icon view replaces the avatar, which is hidden, and getIconView()
    // then returns the icon.
    if (SettingHolderTheta.value.value as Boolean) {
      iconImage = root.findViewById(R.id.z2r)
      avatarImage?.setVisibility(View.GONE)
    }

    if (BooleanSettingHolder.getBooleanSetting()) {
      extraView = root.findViewById(R.id.z2t)
    }

    thumbnailImage = root.findViewById(R.id.z31)
    titleText = root.findViewById(R.id.z2x)
    lottieView = root.findViewById(R.id.z32)
    clickTarget = root.findViewById(R.id.z30)

    TakoServiceHolder.service?.setListener(TakoBindListener(root, this))

    clickTarget?.let { target ->
      target.setOnClickListener(ACListenerS153S0100000_26_I1(onMusicCoverClicked, 153))
    }

    // With the switch on, the click target stays in the layout but is invisible and ignores
    // clicks, which undoes the listener set just above.
    if (FeatureSwitchHolder.isEnabled()) {
      clickTarget?.alpha = 0f
      clickTarget?.setOnClickListener(null)
      clickTarget?.isClickable = false
    }
    // Long-press handler only on test channels
    if (setOf("local_test", "daily_monkey_test", "monkey").contains(BuildConfig.CHANNEL)) {
      clickTarget?.setOnLongClickListener(ExceptionExpt)
    }
    GestureViewTags.setGestureTag(clickTarget, ThemeHolder2.relationViewModel.value as GestureTag)

    // updateVisibility runs last, after every view field has been assigned.
    updateVisibility.invoke()
  }

  override fun getClickTarget(): View? {
    return clickTarget
  }

  override fun getIconView(): ImageView? {
    return iconImage ?: avatarImage
  }

  override fun unbind() {

  }

  /**
   * Any of the three views may be null if bind() did not look it up. The location array is reset
   * to (0, 0).
   */
  override fun bindActions(onTako: AwS476S0200000_26_I1) {
    onTako.invoke(avatarImage, iconImage, extraView)
    thumbnailImage?.alpha = 0f
    titleText?.visibility = View.GONE
    lottieView?.visibility = View.GONE

    location[0] = 0
    location[1] = 0
  }
}
