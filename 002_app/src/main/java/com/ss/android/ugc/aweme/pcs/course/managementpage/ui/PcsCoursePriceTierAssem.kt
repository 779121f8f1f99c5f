/*
 * Displays the chosen course price tier as a title, a currency-prefixed price and a headline,
 * driven by PriceTierSelectEvent and PriceTierConfirmEvent from PcsCourseManageVM. Both handlers
 * read priceTier and the currency from state_2 at the moment the event arrives. Only the select
 * handler also handles the empty case and reports a "selected"/"show" event with the tier.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemLifecycleProvider
import app.ui.AssemVMFactory
import app.ui.CourseEventParams
import app.ui.CourseEventReporter2
import app.ui.PriceTierConfirmEvent
import app.ui.PriceTierSelectEvent
import app.ui.ResourceUtils
import app.ui.SourceRegistry
import app.ui.StyledTextView
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import online.lihon.tiktok.R

class PcsCoursePriceTierAssem : UISlotAssem() {

    val viewModelLazy = ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemArgsProvider.of(this),
        { it },
        { javaClass.name },
        AssemConfig(this, true, true),
        AssemLifecycleProvider(this),
    )

    private var defaultSource: CourseEventParams? = null

    /**
     * Caches only a found source; while the lookup returns null it is repeated on every call.
     */
    fun getDefaultSource(): CourseEventParams? {
        if (defaultSource == null) {
            val holder = SourceRegistry.findSource(GScope.INSTANCE, "source_default_key", CourseEventParams::class.java, null)
            defaultSource = holder?.source as CourseEventParams?
        }
        return defaultSource
    }

    /**
     * Shorthand for viewModelLazy.value, used by both handlers so each event reads state_2 afresh.
     */
    fun getViewModel(): PcsCourseManageVM = viewModelLazy.value

    var titleView: StyledTextView? = null
    var priceView: StyledTextView? = null
    var subtitleView: StyledTextView? = null
    var iconView: LiveIconView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        titleView = view.findViewById(R.id.sue)
        priceView = view.findViewById(R.id.suq)
        subtitleView = view.findViewById(R.id.stq)
        iconView = view.findViewById(R.id.kh1)

        SubscribeHelper.subscribe(this, getViewModel(), PriceTierSelectEvent.INSTANCE, null) {
            val data = getViewModel().state_2.priceTier
            val editPreviewApi = getViewModel().state_2.editPreviewApi
            if (data != null) {
                // A missing priceTierInt shows as 0 and a missing currency falls back to "$"; for
                // example currency "€" and priceTierInt 25 give "€25", with no space between them.
                val price = data.priceTierInt ?: 0
                val currency = editPreviewApi?.currency ?: "$"
                titleView?.text = ResourceUtils.getString(R.string.fb8)
                priceView?.text = currency + price
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.text = data.headline
                CourseEventReporter2.reportPriceTier(getDefaultSource(), "selected", "show", data)
            } else {
                titleView?.text = ResourceUtils.getString(R.string.fb9)
                priceView?.text = "--"
                subtitleView?.visibility = View.GONE
            }
        }

        SubscribeHelper.subscribe(this, getViewModel(), PriceTierConfirmEvent.INSTANCE, null) {
            val data = getViewModel().state_2.priceTier
            val currentState = getViewModel().state_2
            // Unlike the select handler, a null tier here leaves the views as they were and
            // nothing is reported.
            if (data != null) {
                val price = data.priceTierInt ?: 0
                val currency = currentState.editPreviewApi?.currency ?: "$"
                titleView?.text = ResourceUtils.getString(R.string.fb8)
                priceView?.text = currency + price
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.text = data.headline
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.huz
}
