/*
 * Binds answer-image data into a base answer card. Each bind resolves a card ability to style the
 * content view, runs the base bind, shows or hides the root view, and keeps the data in
 * currentData. reportCardEvent later checks its message id against that stored data, so reporter
 * events fire only after a bind for the same message. Payload updates reuse the full bind, then
 * toggle the optional tip view.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.image

import common.AbilityLocator
import app.ui.ActionReporter
import common.AnswerImageData
import app.ui.AppSettings5
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AvatarView3
import app.ui.CardDataFactory
import app.ui.CardStyleCheck
import app.ui.CheckableView2
import app.ui.DisclaimerConfig
import app.ui.FeatureFlags135
import app.ui.FeatureFlags52
import common.FullWidthBubbleConfig
import common.LazyFactory
import common.LazyValue
import app.ui.MessageFilter6
import app.ui.ScopeChecker
import app.ui.ViewHolder2
import app.ui.ViewSetters
import app.ui.ViewVisibility4

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

import kotlin.jvm.internal.AwS567S0100000_33_I1

import online.lihon.tiktok.R

class TakoAnswerImageAssem
	: TakoAnswerBaseAssem<AnswerImageData>() {

	// Only onBindPayload reads this; while it is null the subtitle check is skipped.
	var tipView: View? = null
	var currentData: AnswerImageData? = null
	val toolbarLayoutId: Int = FeatureFlags52.flag

	// A negative flag resolves the card ability lazily; otherwise it is looked up and cached on first bind.
	val lazyAbility: LazyValue? = if (toolbarLayoutId < 0) {
		LazyFactory.lazy {
			AbilityLocator.find(
				AbilityLocator.hostOf(this),
				TakoCardAbility::class.java,
				null
			)
		}
	} else null
	var cardAbility: TakoCardAbility? = null
	// Reads the base class's lazy setting once, and isLazyEnabled returns that cached value on
	// every later call.
	val lazySuperFlag = LazyFactory.lazy { super.isLazyEnabled() }

	override fun updateBubbleMargins() {
		super.updateBubbleMargins()
		FeatureFlags135.setupFooter(view4.findViewById<View>(R.id.f2e))
	}

	override fun onBind(t: AnswerImageData) {
		val ability = if (this.toolbarLayoutId < 0) {
			val v = lazyAbility!!.value
			v as TakoCardAbility?
		} else {
			var a = cardAbility
			// A failed lookup leaves the cache null, so the next bind searches again.
			if (a == null) {
				a = AbilityLocator.find(
					AbilityLocator.hostOf(this),
					TakoCardAbility::class.java,
					null
				)
				cardAbility = a
			}
			a
		}
		CardStyleCheck.apply(contentView, CardStyleCheck.check(ability))
		super.onBind(t)
		// The view is shown only when the filter accepts the message and the setting is off; if
		// either fails, it is hidden.
		if (MessageFilter6.shouldShow(t.serverMessage.message) && !AppSettings5.isEnabled()) {
			ViewVisibility4.show(view4)
		} else {
			ViewVisibility4.hide(view4)
		}
		currentData = t
	}

	override fun onBindPayload(t: ViewHolder2, payloads: List<Any>) {
		// Any payload target that is not AnswerImageData makes this cast throw.
		val data = t as AnswerImageData
		onBind(data)
		val s = tipView
		if (s != null) {
			val subtitle = data.subtitle
			// An empty subtitle hides the tip, just as a null one does.
			ViewSetters.setVisible(s, subtitle != null && subtitle.isNotEmpty())
		}
	}

	override fun checkParentScope() {
		ScopeChecker.check(
			this,
			TakoFragmentScope::class.java
		)
	}

	override fun isLazyEnabled(): Boolean = lazySuperFlag.value as Boolean

	override val layoutId: Int
		get() = R.layout.ftk

	// The base list is copied before adding, so the base list is left unchanged; a scope already
	// in it would appear twice.
	override fun getParentScopes(): List<Class<*>> = ArrayList(super.getParentScopes()).apply {
		add(TakoFragmentScope::class.java)
	}

	override val bubbleView: AssemStateHolder
		get() {
			val view = containerView

			// Full width applies when either the disclaimer check or the full-width setting holds;
			// otherwise the bubble wraps its content. The width is rewritten on every read.
			if (!DisclaimerConfig.check() && !FullWidthBubbleConfig.isEnabled()) {
				view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
				return view
			}

			view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
			return view
		}

	override val guideBarView: AvatarView3
		get() = view4.findViewById(R.id.blf)

	override val guideView: CheckableView2
		get() = view4.findViewById(R.id.vqp)


	// Each IMessageAbility step is skipped if no ability is found, and the read flag passed is the
	// inverse of notFound.
	override fun reportCardEvent(offlineStatus: Int, msgId: String, paramsErrMsg: String?, notFound: Boolean) {
		AbilityLocator.find(
			AbilityLocator.hostOf(this),
			IMessageAbility::class.java,
			null
		)?.setPlaceholder(msgId)
		AbilityLocator.find(
			AbilityLocator.hostOf(this),
			IMessageAbility::class.java,
			null
		)?.setMessageRead(msgId, notFound.not())
		val data = currentData
		val m = data?.cardMessage?.message
		// Reporting needs both the bound message's uuid and the reporter's last uuid to equal
		// msgId; otherwise only the two message updates happen.
		if (m != null && msgId == m.uuid) {
			val lastUuid = ActionReporter.lastUuid
			if (lastUuid == msgId) {
				if (notFound) {
					ActionReporter.onEventFirstPacketPresented(m.uuid)
					val uuid = m.uuid
					val userIntent = m.mixFeed()?.ext?.userIntent
					// With no mix feed the card type becomes -1, and the plugin type falls back to
					// pluginTypeOf(null), then to an empty string.
					val imageCardType = m.mixFeed()?.cardType ?: -1
					val pluginType = m.mixFeed()?.ext?.pluginType
						?: CardDataFactory.pluginTypeOf(m.mixFeed()?.cardType)
						?: ""
					val templateId = m.ext.imageTemplateId
					ActionReporter.report(
						0,
						imageCardType,
						uuid,
						userIntent,
						pluginType,
						templateId
					)
				} else {
					ActionReporter.onEventGetResponse(TakoBaseResponse(null, offlineStatus, paramsErrMsg))
				}
			}
		}
	}

	override fun onViewCreated(view: View) {
		super.onViewCreated(view)
		val num = 791
		val lambda = AwS567S0100000_33_I1(this, num)
		AssemUtils.attach(this, null, lambda)
	}
}
