package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist

import Y.AObjectS162S0200000_27_I1
import Y.AObjectS92S0100000_27_I1
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightCard
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightCellItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.math.max
import kotlin.math.min
import online.lihon.tiktok.R
import shared.CollectionUtils
import shared.ContextInflateFlag
import shared.ContextInflateSwitch
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import shared.GlobalVMScope
import shared.HighlightClipItem
import app.ui.ListItem2
import shared.LocalVMScope
import app.ui.PowerListView
import shared.ProvidedVMScope
import shared.ResourceUtils
import app.ui.ViewHider
import shared.ViewUtils
import app.ui.ViewVisibility
import ecommerce.clicklisteners.AjS488S0200000_27_I1

class HighlightCardCell : PowerCell() {
	// Builds the view model lazy according to the VM scope in use
	val vm: HighlightsListViewModel by run {
		val scope: Any = DefaultVMScope
		val vmClass = HighlightsListViewModel::class
		val keyProvider = AwS530S0100000_27_I1(vmClass, 425)
		val argumentsProvider = AFwS198S0000000_27_I1.`get$arr$`(100)
		if (scope == LocalVMScope) {
			AssemVMLazy<HighlightsListViewModel>(
				AwS530S0100000_27_I1(vmClass, 435), keyProvider, AFwS150S0000000_27_I1.`get$arr$`(214),
				AwS530S0100000_27_I1(this, 418), AwS530S0100000_27_I1(this, 420),
				AObjectS92S0100000_27_I1(this, 175), argumentsProvider, AwS530S0100000_27_I1(this, 422), null,
				AwS530S0100000_27_I1(this, 423)
			)
		} else if (scope is ProvidedVMScope) {
			val ownerProvider = AwS530S0100000_27_I1(this, 419)
			val cellProvider = AObjectS92S0100000_27_I1(this, 174)
			val vmClassProvider = AwS530S0100000_27_I1(vmClass, 421)
			val scopedLazy = lazy(AObjectS162S0200000_27_I1(scope, ownerProvider, 9))
			AssemVMLazy<HighlightsListViewModel>(
				vmClassProvider, keyProvider, DefaultViewModelFactory(),
				AObjectS92S0100000_27_I1(scopedLazy, 176), AObjectS92S0100000_27_I1(scopedLazy, 177),
				cellProvider, argumentsProvider, AObjectS92S0100000_27_I1(scopedLazy, 178),
				AObjectS92S0100000_27_I1(scopedLazy, 179), AObjectS92S0100000_27_I1(scopedLazy, 180)
			)
		} else if (scope == DefaultVMScope) {
			AssemVMLazy<HighlightsListViewModel>(
				AwS530S0100000_27_I1(vmClass, 424), keyProvider, AFwS150S0000000_27_I1.`get$arr$`(215),
				AwS530S0100000_27_I1(this, 426), AwS530S0100000_27_I1(this, 427),
				AObjectS92S0100000_27_I1(this, 181), argumentsProvider, AwS530S0100000_27_I1(this, 428), null,
				AwS530S0100000_27_I1(this, 429)
			)
		} else {
			if (scope != GlobalVMScope) {
				throw IllegalArgumentException("Don't support this VMScope: $scope there")
			}
			AssemVMLazy<HighlightsListViewModel>(
				AwS530S0100000_27_I1(vmClass, 430), keyProvider, AFwS150S0000000_27_I1.`get$arr$`(216),
				AwS530S0100000_27_I1(this, 431), AwS530S0100000_27_I1(this, 432),
				AwS530S0100000_27_I1(this, 433), argumentsProvider, null, null,
				AwS530S0100000_27_I1(this, 434)
			)
		}
	}

	@JvmField
	val powerListLazy = lazy(AwS530S0100000_27_I1(this, 417))

	@JvmField
	val defaultShowCount = try {
		SettingsManager.getInstance().javaClass
		SettingsManager.getIntValue("ec_highlight_default_show_count", 3)
	} catch (e: Throwable) {
		3
	}

	fun bindHighlights(highlightCard: HighlightCard, isExpanded: Boolean) {
		val isTopHighlight = highlightCard.isTopHighlight == true

		val highlightItems = highlightCard.highlightItems ?: return

		//更新列表数据
		val highlightsAdapterItems = CollectionUtils.toList(highlightItems).map { item ->
			HighlightClipItem(item, isTopHighlight)
		}

		if (highlightsAdapterItems.isEmpty()) {
			return
		}
		(powerListLazy.value as PowerListView).state.clear(null)
		if (!isExpanded) {
			val sizeForList =
				max(
					1,
					min(highlightsAdapterItems.size, defaultShowCount)
				)
			(powerListLazy.value as PowerListView).state.setItems(highlightsAdapterItems.subList(0, sizeForList), null)
		} else {
			(powerListLazy.value as PowerListView).state.setItems(highlightsAdapterItems, null)
		}
	}

	fun updateSeeMore(highlightCard: HighlightCard) {
		val highlightCount = highlightCard.highlightItems?.size ?: 0

		if (highlightCount <= defaultShowCount) {
			ViewUtils.setVisibility(View.GONE, itemView.findViewById<ConstraintLayout>(R.id.e38))
			ViewUtils.setSpaceVisibility(itemView.findViewById<Space>(R.id.ch1), 0)
		} else {
			ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById<ConstraintLayout>(R.id.e38))
			ViewUtils.setSpaceVisibility(itemView.findViewById<Space>(R.id.ch1), 8)

			if (vm.creationVmLazy.contains(highlightCard.hashCode())) {
				itemView.findViewById<TextView>(R.id.tvSeeMore).text =
					ResourceUtils.getString(2131859675)
				ViewUtils.setRotation(itemView.findViewById<TuxIconView>(R.id.lub), 180f)
			} else {
				itemView.findViewById<TextView>(R.id.tvSeeMore).text =
					ResourceUtils.getString(2131859676)
				ViewUtils.setRotation(itemView.findViewById<TuxIconView>(R.id.lub), 0f)
			}
		}
	}

	override fun onCreateItemView(parent: ViewGroup): View {
		return if (ContextInflateFlag.isEnabled() || ContextInflateSwitch.isEnabled()) {
			ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.bvm, parent, false)
		} else {
			inflateItemView(parent, R.layout.bvm)
		}
	}

	override fun onItemViewCreated() {
		(powerListLazy.value as PowerListView).apply {
			registerCell(HighlightClipItemCell::class.java)
			itemAnimator = null
			layoutManager = GridLayoutManager(itemView.context, 3)
		}
	}

	override fun onBindItemView(item: ListItem2) {
		val highlightCard = item as HighlightCard

		super.onBindItemView(highlightCard)

		itemView.setBackgroundColor(
			Color.TRANSPARENT
		)

		val isTopHighlight = highlightCard.isTopHighlight == true

		if (isTopHighlight) {
			ViewHider.hide(itemView.findViewById<View>(R.id.tvDate))
		} else {
			if (highlightCard.groupDate != null) {
				itemView.findViewById<TextView>(R.id.tvDate).text = highlightCard.groupDate
				ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.tvDate))
			} else {
				itemView.findViewById<TextView>(R.id.tvDate).text = ""
				ViewHider.hide(itemView.findViewById<View>(R.id.tvDate))
			}
		}

		if (highlightCard.title.isNullOrEmpty()) {
			itemView.findViewById<TextView>(R.id.tvTitle).text = ResourceUtils.getString(2131823357)
		} else {
			itemView.findViewById<TextView>(R.id.tvTitle).text = highlightCard.title
		}

		val daInfo = highlightCard.highlightItems?.let {
			CollectionUtils.getOrNull(0, it) as HighlightCellItem?
		}?.daInfo
		vm.trackHighlights(
			highlightCard.highlightItems?.let {
				CollectionUtils.getOrNull(0, it) as HighlightCellItem?
			}?.videoInfo?.fragmentId,
			daInfo,
			isTopHighlight
		)

		// Top highlights never expand, so the "see more" row stays hidden
		if (isTopHighlight) {
			ViewUtils.setVisibility(View.GONE, itemView.findViewById<ConstraintLayout>(R.id.e38))
			ViewUtils.setSpaceVisibility(itemView.findViewById<Space>(R.id.ch1), 0)
			bindHighlights(highlightCard, false)
			return
		}

		val seeMoreView = itemView.findViewById<View>(R.id.e38)
		ViewUtils.setClickListener(AjS488S0200000_27_I1(this, highlightCard, 21), seeMoreView)

		bindHighlights(highlightCard, vm.creationVmLazy.contains(highlightCard.hashCode()))

		updateSeeMore(highlightCard)
	}
}
