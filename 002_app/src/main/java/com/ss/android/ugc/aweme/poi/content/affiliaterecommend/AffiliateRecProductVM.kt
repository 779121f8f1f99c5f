package com.ss.android.ugc.aweme.poi.content.affiliaterecommend

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.manager.JSEventCenter
import app.json.JsonUtils
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS121S1100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import app.ui.AffiliateRecProductState
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.RecProductMobContext
import app.ui.RecProductMobParamsBuilder
import app.ui.ViewState

class AffiliateRecProductVM : AssemViewModel() {

	val eventCenter = JSEventCenter(false)
	var mobContext: RecProductMobContext? = null
	var isLoaded = false
	var isProductLink = false
	var isRecommended = false
	var productUrl: String? = null
	var title: String? = null

	override fun defaultState(): ViewState = AffiliateRecProductState(0)

	fun onUrlChanged(s: String?) {
		productUrl = s
		val b = JsonUtils.parseJsonObject(s, AFwS194S0000000_25_I1.`get$arr$`(822)) as Boolean?
		if ((b != null && b as Boolean) || JsonUtils.isValid(s)) {
			isProductLink = true
		}
		setState(AwS121S1100000_25_I1(this, s, 4))
	}

	override fun onPrepared() {
		super.onPrepared()
		eventCenter.let { jSEventCenter ->
			lifecycle.addObserver(jSEventCenter)
		}
		eventCenter.subscribe("affiliate_set_rec_product", AwS559S0100000_25_I1(this, 162))
	}

	fun trackClick(finder: PageFinder, productName: String?, buttonName: String?) {
		mobContext?.let {
			val dispatcher = RecProductMobParamsBuilder.buildRecProductParams(it, productName)
			dispatcher.putEncoded("button_name", buttonName)
			EventReporter.report("ttls_set_recommend_product_click", dispatcher.values, EventCallback(finder))
		}
	}
}
