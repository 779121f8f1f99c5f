/*
 * Reads a shared HierarchyItem stored under a fixed key, and binds an action to this screen's
 * lifecycle when that item carries an error type.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import kotlin.jvm.internal.AwS390S0200000_25_I1
import app.ui.HierarchyItem
import app.ui.LazyValue3
import app.ui.LifecycleBinder
import app.ui.ViewModelFactory2

class FullPageStatusAssem : UIContentAssem() {

	val statusData = LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, HierarchyItem::class.java, "MyMomentsAddLocationStatusHierarchyData"))

	override fun onViewCreated(view: View) {
		(statusData.value as HierarchyItem).errorType?.let {
			LifecycleBinder.bind(this, AwS390S0200000_25_I1(it, this, 34))
		}
	}
}
