/*
 * Root page for the creator inbox switch. It inflates its layout and attaches the view-tree
 * owners. Once the view exists, it registers a back-press handler that finishes the host activity.
 * Two route arguments are read through delegates with defaults for when they are absent.
 */
package com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import X.ActivityBinder
import X.ActivityHost
import X.BackPressHelper
import X.EnterMethod
import X.PageAnnotation
import X.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import online.lihon.tiktok.R

@PageAnnotation
class SwitchCreatorInboxRootFragment : BaseFragment() {
  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZjU+Jik2OzYlJiEyJGs/PiYnHELIOSKy0vOyoyPCo+ICExJz1iPCZ9GzIlPSw7CzcpKDs8OgwiKyArGiojPQkhKSIhLCEn"
  }

  /**
   * Falls back to the first EnterMethod constant when the route carries no enter_method.
   */
  val enterMethod by RouteArgExtension.optionalArgNotNull(this, { EnterMethod.values()[0] }, "enter_method", EnterMethod::class.java)

  val prePreviousPage by RouteArgExtension.optionalArgNotNull(this, { "" }, "pre_previous_page", String::class.java)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    powerConfiguration {
    }
    activityConfiguration {
    }
    // The registered action finishes the host activity and does nothing when no activity is
    // attached.
    BackPressHelper.register(this, false, null, { activity?.finish() }, 3)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Owner setup runs inside runCatching, so an exception there is dropped and the inflated view
    // is still returned.
    val vw = ViewUtils.inflate(inflater, R.layout.a9q, container, false) as? View
    runCatching {
      if (vw != null) {
        ViewTreeLifecycleOwner.set(vw, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(vw, this)
        vw.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityBinder.bind(activity as? ActivityHost)
      }
    }
    return vw
  }
}
