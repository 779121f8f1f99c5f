/*
 * A UI slot for a friends-feed cell that inflates a fixed layout and does nothing on bind. When
 * its view is created, it subscribes to the visibility field of the cell-area view model.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish

import android.view.View
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import online.lihon.tiktok.R
import app.ui.AssemVMFactory
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.IdentityLambda4
import app.ui.IsVisibleRef
import app.ui.ListUtils11
import app.ui.ViewModelLazyFactory

class FriendsV3PublishCellAssem : BaseFriendsV3CellUISlotAssem() {
   /**
    * Resolved lazily in the scope that AssemVMFactory gives for this assem, keyed by the view
    * model's class name within that scope.
    */
   private val areaVM: FriendsV3CellAreaViewModel by run {
      val viewModelClass = FriendsV3CellAreaViewModel::class
      ViewModelLazyFactory.create(
         this,
         AssemVMFactory.scopeOf(this, viewModelClass),
         null,
         DslBuilderHolder.DEFAULT,
         { viewModelClass.java.name },
         null,
         IdentityLambda4
      )
   }

   override fun getLayoutResId(): Int {
      return R.layout.cdk
   }

   override fun onBind(data: Any) {
   }

   override fun hasData(data: List<*>?): Boolean {
      // The slot reports data only when ListUtils11 says the list is not empty.
      return !ListUtils11.isEmpty(data)
   }

   override fun onViewCreated(itemView: View) {
      val onVisibleChanged: (Boolean) -> Unit = { }
      // The subscription starts once per created view and runs on the default dispatcher config.
      areaVM.selectSubscribe(IsVisibleRef, DispatcherProvider.defaultConfig()) { visible: Boolean ->
         onVisibleChanged(visible)
      }
   }
}
