/*
 * Shows the media grid on a group chat's detail page, building on the shared media-grid base with
 * a lazily resolved MediaGridViewModel. initMediaGrid subscribes to file-count changes and sets
 * the end button's visibility from the latest state.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem

import X.AssemVMFactories
import X.AssemViewModelLazies
import X.DefaultVMScope
import X.MediaGridState
import X.bind
import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailMediaGridAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel

/**
 * 群详情media页
 */
class GroupDetailMediaGridAssem : ChatDetailMediaGridAssem() {
	
	private val mediaGridVM: MediaGridViewModel by MediaGridViewModel::class.let { kclass ->
		AssemViewModelLazies.create(
			this,
			AssemViewModelLazies.resolveOwner(this, kclass),
			DefaultVMScope,
			AssemVMFactories.DEFAULT,
			{ kclass.java.name },
			{ MediaGridViewModel(state = it) },
			{ it },
			true,
		)
	}
	
	override fun getMediaViewModel(): MediaGridViewModel = mediaGridVM
	
	override fun initMediaGrid() {
		bind(
			getMediaViewModel(),
			MediaGridState::fileCount,
		) {
			// The button is hidden only when there are no files and isGoods is set. For example,
			// fileCount 0 with isGoods false still shows it.
			if (it.fileCount == 0 && it.isGoods) {
				endMediaBtn.visibility = View.GONE
			} else {
				endMediaBtn.visibility = View.VISIBLE
			}
		}
	}
}
