/*
 * Binds a SeaProductSelectUserRightVOV3 row onto a full-span SeaUserRightView and forwards the
 * row's click, slide and show events to SeaPdpViewModel. Each bind pushes the data to the view and
 * derives a schema tracker and page reference once. The click and slide listeners and the show
 * callback all capture those values.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3

import app.ui.AnimationConfig6
import app.ui.SchemaTracker2
import app.ui.SeaUserRightView
import app.ui.ViewBinder6

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class SeaUserRightViewHolderV3(
    context: Context,
  ) : AbsFullSpanVH(SeaUserRightView(context, null)) {

  val viewModel: Lazy<SeaPdpViewModel>

  init {
    val viewModelClass = SeaPdpViewModel::class
    // Resolved on first access from the hosting activity
    viewModel = lazy {
      // Keying by class name means every lookup with the same key in this activity gets the same
      // view model; a context that is not a FragmentActivity makes the cast throw.
      ViewModelProvider(itemView.context as FragmentActivity)
        .get(viewModelClass.java.name, viewModelClass.java)
    }
  }

  override fun onBind(item: Any?) {
    // A null or differently typed item makes this cast throw.
    val data = item as SeaProductSelectUserRightVOV3
    val iView = this.itemView
    if (iView !is SeaUserRightView) return
    val view = iView ?: return
    val schemaTracker = SchemaTracker2.resolveBtm(data.btm)
    val btmRef = PageFinder.via(this.itemView)
    view.setUserRight(data)
    // Listeners are set again on every bind, so a recycled holder reports its newest data.
    view.setUserRightModuleClickListener {
      viewModel.value.onUserRightModuleClick(btmRef, data, schemaTracker)
    }
    view.setUserRightSlideListener {
      viewModel.value.onUserRightSlide(btmRef, data, schemaTracker)
    }
    ViewBinder6.bind(
      this.itemView,
      AnimationConfig6(),
      { data.hashCode() },
      schemaTracker,
      btmRef,
    ) {
      // Runs as the trailing callback that ViewBinder6.bind receives.
      viewModel.value.onUserRightShow(data)
    }
  }

  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    super.onStateChanged(owner, event)
  }

}
