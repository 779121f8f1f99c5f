package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist

import Y.AObjectS162S0200000_27_I1
import Y.AObjectS92S0100000_27_I1
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.AutoPostSwitchCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.AwS592S0100000_27_I1
import online.lihon.tiktok.R
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import shared.GlobalVMScope
import app.ui.ListItem2
import shared.LocalVMScope
import shared.ProvidedVMScope
import shared.SwitchRowClickListener
import app.ui.SwitchView
import shared.ViewUtils

class HighlightAutoPostSwitchCell : PowerCell() {
	// Builds the view model lazy according to the VM scope in use
	val vm: HighlightsListViewModel by run {
		val scope: Any = DefaultVMScope
		val vmClass = HighlightsListViewModel::class
		val keyProvider = AwS530S0100000_27_I1(vmClass, 407)
		val argumentsProvider = AFwS198S0000000_27_I1.`get$arr$`(99)
		if (scope == LocalVMScope) {
			AssemVMLazy<HighlightsListViewModel>(
				AwS530S0100000_27_I1(vmClass, 395), keyProvider, AFwS150S0000000_27_I1.`get$arr$`(211),
				AwS530S0100000_27_I1(this, 397), AwS530S0100000_27_I1(this, 399),
				AObjectS92S0100000_27_I1(this, 167), argumentsProvider, AwS530S0100000_27_I1(this, 401), null,
				AwS530S0100000_27_I1(this, 402)
			)
		} else if (scope is ProvidedVMScope) {
			val ownerProvider = AwS530S0100000_27_I1(this, 398)
			val cellProvider = AObjectS92S0100000_27_I1(this, 166)
			val vmClassProvider = AwS530S0100000_27_I1(vmClass, 400)
			val scopedLazy = lazy(AObjectS162S0200000_27_I1(scope, ownerProvider, 8))
			AssemVMLazy<HighlightsListViewModel>(
				vmClassProvider, keyProvider, DefaultViewModelFactory(),
				AObjectS92S0100000_27_I1(scopedLazy, 168), AObjectS92S0100000_27_I1(scopedLazy, 169),
				cellProvider, argumentsProvider, AObjectS92S0100000_27_I1(scopedLazy, 170),
				AObjectS92S0100000_27_I1(scopedLazy, 171), AObjectS92S0100000_27_I1(scopedLazy, 172)
			)
		} else if (scope == DefaultVMScope) {
			AssemVMLazy<HighlightsListViewModel>(
				AwS530S0100000_27_I1(vmClass, 406), keyProvider, AFwS150S0000000_27_I1.`get$arr$`(212),
				AwS530S0100000_27_I1(this, 408), AwS530S0100000_27_I1(this, 409),
				AObjectS92S0100000_27_I1(this, 173), argumentsProvider, AwS530S0100000_27_I1(this, 410), null,
				AwS530S0100000_27_I1(this, 411)
			)
		} else {
			if (scope != GlobalVMScope) {
				throw IllegalArgumentException("Don't support this VMScope: $scope there")
			}
			AssemVMLazy<HighlightsListViewModel>(
				AwS530S0100000_27_I1(vmClass, 412), keyProvider, AFwS150S0000000_27_I1.`get$arr$`(213),
				AwS530S0100000_27_I1(this, 413), AwS530S0100000_27_I1(this, 414),
				AwS530S0100000_27_I1(this, 415), argumentsProvider, null, null,
				AwS530S0100000_27_I1(this, 416)
			)
		}
	}

	@JvmField
	val switchViewLazy = lazy(AwS530S0100000_27_I1(this, 403))

	@JvmField
	val switchRow = lazy(AwS530S0100000_27_I1(this, 396))

	@JvmField
	val titleView = lazy(AwS530S0100000_27_I1(this, 405))

	@JvmField
	val descView = lazy(AwS530S0100000_27_I1(this, 404))

	@JvmField
	val cellAction = AwS592S0100000_27_I1(this, 29)

	fun getSwitchView(): SwitchView = switchViewLazy.value as SwitchView

	override fun onBindItemView(item: ListItem2) {
		val cell = item as AutoPostSwitchCell

		// 绑定标题
		(titleView.value as TextView).text = cell.title

		// 绑定子标题
		(descView.value as TextView).text = cell.desc

		// 绑定点击
		ViewUtils.setClickListener(SwitchRowClickListener(this), switchRow.value as View)

		getSwitchView().isChecked = cell.autoPostSwitch == 1

		// 绑定开关变化
		getSwitchView().setInterceptToggleListener(AwS530S0100000_27_I1(this, 992))
	}

	override fun onCreateItemView(parent: ViewGroup): View {
		return inflateItemView(parent, R.layout.bvn)
	}
}
