/*
 * Shows the hangout play guide as a full-screen, transparent, untitled dialog whose content is
 * drawn in Compose and receives the signed-in user's medium avatar URL. onCreate picks the
 * translucent style. onCreateView builds the Compose content and attaches lifecycle, ViewModel
 * store and saved-state owners to it. onStart then stretches the dialog window to match its parent
 * and registers the fragment as those owners on the window's decor view.
 */
package com.ss.android.ugc.aweme.toplive.assem.multi

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ComposeHost
import app.ui.GuideDelegate
import app.ui.ImageUrlExtractor
import app.ui.ListUtils3
import app.ui.ViewCompositionStrategy2
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import online.lihon.tiktok.R

class HangoutPlayGuideDialogFragment : GlobalHookDialogFragment() {

  var onCloseCallback: (() -> Unit)? = null

  var onDismissCallback: (() -> Unit)? = null

  var guideDelegate: GuideDelegate? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The medium avatar's URLs are extracted and joined into one string; a null avatar or a null
    // extraction result gives an empty string instead.
    val avatarUrl =
      UserService.getInstance().user().userInfo.avatarMedium?.let {
        ImageUrlExtractor.extractUrls(it)?.let { urls -> ListUtils3.joinSegments(urls) }
      } ?: ""
    val contentView =
      ComposeView(requireContext()).apply {
        ComposeHost.setContent(this, ViewCompositionStrategy2.Auto) {
          // The fragment itself is passed to the guide content, and the trailing lambda is empty.
          HangoutPlayGuideContent(avatarUrl, this@HangoutPlayGuideDialogFragment) {}
        }
      }
    // Compose looks these owners up through the view tree. Any exception thrown while wiring them
    // is discarded, and the view is returned anyway.
    runCatching {
      ViewTreeLifecycleOwner.set(contentView, viewLifecycleOwner)
      ViewTreeViewModelStoreOwner.set(contentView, this)
      contentView.setTag(R.id.view_tree_saved_state_registry_owner, this)
      // The cast yields null when the activity is not an ActivityHost.
      ActivityBinder.bind(activity as? ActivityHost)
    }
    return contentView
  }

  override fun onStart() {
    super.onStart()
    // A dialog window is its own view hierarchy, so this sizing and the owner wiring below act on
    // the window rather than on the content view.
    dialog?.window?.let { win ->
      win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      win.addFlags(
        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
      )
    }
    // The fragment, not viewLifecycleOwner, becomes the lifecycle owner at the window root.
    dialog?.window?.decorView?.apply {
      ViewTreeLifecycleOwner.set(this, this@HangoutPlayGuideDialogFragment)
      ViewTreeViewModelStoreOwner.set(this, this@HangoutPlayGuideDialogFragment)
      setTag(R.id.view_tree_saved_state_registry_owner, this@HangoutPlayGuideDialogFragment)
    }
  }

  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEjOSM6PiBiKDwgLSHELIOShiJDo/PCxiAS49Lyo5PR8/KTwLPCY3LQElKCM8LwM+KCg+LSs4"
  }
}
