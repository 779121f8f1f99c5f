/*
 * Fills the group detail header from GroupDetailViewModel state: the title, the avatar, and a
 * subtitle built from the group's description and count. Each bind or selectSubscribe block runs
 * again when its named state properties change, so the views follow the view model without a
 * manual refresh.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem

import X.AssemStateFinder
import X.AssemStateHolder
import X.AssemVMFactories
import X.AssemViewModelLazies
import X.DefaultVMScope
import X.GroupDetailState
import X.IMGroupState
import X.Lazies
import X.UiDeliveries
import X.bind
import android.annotation.SuppressLint
import android.view.View
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailNameAssem

class GroupDetailNameAndDescAssem : ChatDetailNameAssem() {
	
	private val stateHolder = AssemStateHolder(
		checkSupervisorPrepared(),
		AssemStateFinder(this, IMGroupState::class.java, null),
	)
	
	private val vm: GroupDetailViewModel by GroupDetailViewModel::class.let { kclass ->
		AssemViewModelLazies.create(
			this,
			AssemViewModelLazies.resolveOwner(this, kclass),
			DefaultVMScope,
			AssemVMFactories.DEFAULT,
			{ kclass.java.name },
			{ GroupDetailViewModel(state = it) },
			null,
			true,
		)
	}
	
	private val lazyValue = Lazies.create { this }
	
	override fun bindTitle() {
		bind(
			vm,
			GroupDetailState::title,
		) {
			updateName(it.title)
		}
	}
	
	@SuppressLint("SetTextI18n")
	override fun bindSubtitle() {
		val model = vm
		// Runs when either description or groupCount changes. Delivery follows the view model's
		// reused-scene setting.
		selectSubscribe(
			model,
			GroupDetailState::description, GroupDetailState::groupCount,
			UiDeliveries.forReusedScene(model.usedInReusedScene),
			null,
		) { description, groupCount ->
			var result = ""
			if (!description.isNullOrEmpty()) {
				result = description
			}
			// A null or empty description gives only the count, such as "12". Otherwise the result
			// is description and count joined by a bar, such as "Hiking | 12".
			if (result.isEmpty()) {
				result = "$groupCount"
			} else {
				result = "$result | $groupCount"
			}
			binding.subTitle.setTextColor(getSubTitleColor())
			binding.subTitle.text = result
		}
	}
	
	override fun onViewCreated(view: View) {
		// The avatar binding is registered after super.onViewCreated, so the base view setup has
		// already run.
		super.onViewCreated(view)
		bind(vm, GroupDetailState::avatarUri) {
			updateAvatar(it.avatarUri)
		}
	}
}
