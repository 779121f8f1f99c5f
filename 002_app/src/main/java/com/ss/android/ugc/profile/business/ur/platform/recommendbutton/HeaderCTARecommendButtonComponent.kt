package com.ss.android.ugc.profile.business.ur.platform.recommendbutton

import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.BioLinkType
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags25
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.HeaderEvent
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import app.ui.ViewModelConfig
import app.ui.ViewUtils

import app.lambda.ViewModelFactoryLambda

import android.view.View

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.profile.business.ur.UserProfileUserCardVM
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.business.cta.base.HeaderCTABaseUIComponent
import com.ss.android.ugc.profile.platform.business.header.business.cta.base.IHeaderCTAAbility

import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AFwS223S0000000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS96S0101000_11_I1

class HeaderCTARecommendButtonComponent :
	HeaderCTABaseUIComponent(),
	ICTARecommendButtonAbility {

	private val viewModel: UserProfileUserCardVM by run {
		val vmClass = UserProfileUserCardVM::class
		AssemVMFactory.create(
			this,
			AssemVMFactory.ownerFor(this, vmClass),
			DslBuilderHolder.DEFAULT,
			ViewModelConfig.DEFAULT,
			ViewModelFactoryLambda(vmClass, 12),
			NoopComponentMarker.DEFAULT,
			null,
			true
		)
	}

	private val followIconRes: LazyValue<Int> = LazyFactory.create(
		AFwS131S0000000_11_I1.`get$arr$`(0x46)
	)

	private val unfollowIconRes: LazyValue<Int> = LazyFactory.create(
		AFwS131S0000000_11_I1.`get$arr$`(0x47)
	)

	override fun getButtonIconRes(): Int? {
		return followIconRes.value
	}

	override fun onDestroy() {
		super.onDestroy()
		FragmentUtils2.findFragment(this)?.let {
			AbilityLocator.unregister(
				FragmentUtils3.abilityOwner(it, null),
				ICTARecommendButtonAbility::class.java,
				null
			)
		}
	}

	override fun onBind() {
		super.onBind()
		FragmentUtils2.findFragment(this)?.let {
			AbilityLocator.register(
				FragmentUtils3.abilityOwner(it, null),
				this,
				ICTARecommendButtonAbility::class.java,
				null,
				null
			)
		}
		setCallback()
		markComponentState(
			BioLinkType.CTA,
			"HAS_SPREAD_FOLLOW".lowercase(),
			true
		)
		SubscribeHelper.subscribe(
			this,
			viewModel,
			HeaderEvent.SELECTOR,
			DispatcherProvider.uiDispatcher(),
			AFwS223S0000000_11_I1.`get$arr$`(1),
			4
		)
	}

	override fun onShow() {
		val showCallback = AwS514S0100000_11_I1(this, 141)
		AbilityLocator.find(AbilityLocator.ownerOf(this), IHeaderCTAAbility::class.java, null)?.let {
			it.addShowCallback(assemTagInternal.orEmpty(), showCallback)
		}
		if (FeatureFlags25.isProfileCTAStyle6()) {
			setButtonSize(DimenUtils.roundToInt(DpConverter.dp2px(36)), true)
		}
	}

	override fun onStateChanged() {
		val state = this.ctaState
		AbilityLocator.find(AbilityLocator.ownerOf(this), IHeaderCTAAbility::class.java, null)?.let {
			it.updateState(state, assemTagInternal.orEmpty())
		}
	}

	override fun onCountChanged(count: Int) {
		val countCallback = AwS96S0101000_11_I1(count, this, 1)
		AbilityLocator.find(AbilityLocator.ownerOf(this), IHeaderCTAAbility::class.java, null)?.let {
			it.addCountCallback(assemTagInternal.orEmpty(), countCallback)
		}
	}

	override fun bindComponents(components: ProfileComponents) {
		setOnButtonClick(assemTagInternal, AwS514S0100000_11_I1(this, 84))
	}

	override fun setVisible(visible: Boolean) {
		getButtonView()?.let {
			ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, it)
		}
	}

	/**
	 * 收到状态变更
	 */
	override fun updateFollowState(state: Int) {
		val vm = viewModel
		var byClickOrCancel = false
		val user = vm.state.user
		if (user != null && !UserProfileUserCardVM.isUnavailable(user)) {
			if (state != 0) {
				byClickOrCancel = true
				vm.recommendJob?.cancel(null)
			}
			vm.registerAllRequest(1, byClickOrCancel)
		}
	}

	/**
	 * 根据开关切换图标或旋转图标
	 */
	fun updateIcon(view: TuxIconView, followed: Boolean) {
		view.clearAnimation()
		view.setIconRes(followIconRes.value)
		if (FeatureFlags25.isIconSwapEnabled()) {
			if (followed) {
				view.setIconRes(followIconRes.value)
				return
			}
			view.setIconRes(unfollowIconRes.value)
			return
		}
		val rotation = if (!followed) 180f else 360f
		view.animate().rotation(rotation).start()
	}
}
