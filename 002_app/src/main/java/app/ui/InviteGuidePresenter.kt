/*
 * Shows a guest-seat invite guide on one window. The window and the invite item come in through
 * setWindow and setItem, and bind does nothing until a window has been set. A visible bind draws
 * the invitee's avatar thumbnail through GuideAvatarBinder. It then attaches the stored click
 * listeners to the hint text and action views and caps the hint width at 80% of the window. A
 * hidden bind removes those listeners again.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * 多人连麦嘉宾位邀请引导的视图绑定
 */
class InviteGuidePresenter(
  activeSeatWindow: ActiveSeatWindow,
  private val dataChannel: DataChannel,
) : GuideViewBinder {
  /**
   * Stays null until setWindow runs, and bind returns early while it is null.
   */
  private var window: BaseLayoutElement? = null
  private val lifecycleOwner: LifecycleOwner = activeSeatWindow

  /**
   * Source of the avatar thumbnail; when the item or its user is null, null is passed to
   * GuideAvatarBinder.
   */
  private var item: GuestInviteItem? = null

  override fun setWindow(window: BaseLayoutElement) {
    this.window = window
  }

  override fun setItem(item: GuestInviteItem) {
    this.item = item
  }

  /**
   * Each visible bind attaches the instance read through value to the hint text view.
   */
  private val avatarClickListener = resettableLazy {
    View.OnClickListener {
    }
  }

  private val actionClickListener = resettableLazy {
    View.OnClickListener {
    }
  }

  override fun bind(visible: Boolean, onProfileClick: () -> Unit, onActionClick: (View) -> Unit) {
    val window = window ?: return
    if (visible) {
      GuideAvatarBinder.bind(window, item?.user?.avatarThumb)
      window.findViewById<View>(R.id.jy5)?.let {
        it.setOnClickListener(avatarClickListener.value)

        // 文案的最大宽度设置为窗口的80%
        val width = window.width
        // Example: a 400 px wide window caps the hint at 320 px after toInt truncation.
        val maxTextWidth = (width * 0.8f)
        val layoutParams = it.layoutParams
        // Only ConstraintParams get the cap; views with any other layout params keep their width
        // rules.
        if (layoutParams is ConstraintParams) {
          layoutParams.matchConstraintMaxWidth = maxTextWidth.toInt()
          // Assigning the params back is what makes the view apply the new max width.
          it.layoutParams = layoutParams
        }
      }
      window.findViewById<View>(R.id.rmp)?.setOnClickListener(actionClickListener.value)
    } else {
      // Clearing both listeners on hide stops taps on a hidden guide from reaching the old
      // handlers.
      window.findViewById<View>(R.id.jy5)?.setOnClickListener(null)
      window.findViewById<View>(R.id.rmp)?.setOnClickListener(null)
    }
  }

  override fun unbind(
    onProfileClick: () -> Unit,
    onActionClick: (View) -> Unit,
    isDestroyed: Boolean,
    showLoading: Boolean,
  ) {
  }

  override fun onDetach() {
  }
}
