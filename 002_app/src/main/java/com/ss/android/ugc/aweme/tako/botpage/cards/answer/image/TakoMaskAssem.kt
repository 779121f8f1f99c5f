/*
 * Provides a reusable content component that accepts any data but does nothing on bind, payload,
 * event or start. Its only work is to subscribe the created view to selection changes from a
 * multiple-select view model.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.image

import common.AssemBindable
import app.ui.AssemVMFactory
import common.DefaultVMState
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.ViewHolder2

import Y.AObjectS98S0100000_33_I1

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM

import kotlin.jvm.internal.AwS567S0100000_33_I1

class TakoMaskAssem : ReusedUIContentAssem<TakoMaskAssem>(), AssemBindable {

	/**
	 * Built through AssemVMFactory with a default key for this component and created lazily, on
	 * first access in onViewCreated.
	 */
	private val multipleSelectVM: TakoMultipleSelectVM by run {
		val ownerState = DefaultVMState.INSTANCE
		val vmClass = TakoMultipleSelectVM::class
		val builder = DslBuilderHolder.builder
		val keyFactory = AObjectS98S0100000_33_I1(vmClass, 148)
		val marker = NoopComponentMarker.INSTANCE
		AssemVMFactory.createLazy(
			this,
			AssemVMFactory.defaultKey(this, vmClass),
			ownerState,
			builder,
			keyFactory,
			marker,
			null,
			true
		)
	}

	override fun onStart8() = Unit
	override fun onEvent(event: Any) = Unit
	override fun canBind(data: Any) = true
	override fun onBindPayload(data: ViewHolder2, payloads: List<Any>) = Unit
	override fun onBind(data: Any) = Unit
	override fun unBind() = Unit

	override fun onViewCreated(view: View) {
		// The subscription is tied to the created view, not to any bound data, because the bind
		// hooks do nothing.
		multipleSelectVM.subscribeSelectChanged(AwS567S0100000_33_I1(view, 186))
	}
}
