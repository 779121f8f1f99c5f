/*
 * Shows one query card. onViewCreated stores the tv_query view in textView and sends clicks to
 * TakoOnboardingViewModel. onBind then writes a QueryContent's data into that view through
 * TextBuilder. Each bind also posts the card's position to the view model and shows the card, once
 * the view model has loaded, only if data is non-null.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.ui

import common.AssemBindable
import app.ui.AssemVMFactory
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import common.QueryContent
import common.QueryDefaultState
import app.ui.TextBuilder
import app.ui.ViewAlphaUtils
import app.ui.ViewHolder2
import common.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel

import online.lihon.tiktok.R

import android.view.View

class TakoOnBoardingQueryAssem : ReusedUISlotAssem<TakoOnBoardingQueryAssem>(), AssemBindable {

    var textView: TuxTextView? = null

    /**
     * Built like the grid card's view model, but with QueryDefaultState as the initial state.
     */
    private val onboardingVM: TakoOnboardingViewModel by run {
        val vmClass = TakoOnboardingViewModel::class
        AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            DslBuilder,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            QueryDefaultState,
            null,
            true
        )
    }


    override fun onAttach() {
    }

    override fun onStateChanged(state: Any?) {
    }

    override fun canBind(item: Any?): Boolean = true

    override fun bindWithPayloads(holder: ViewHolder2, payloads: MutableList<Any>) {
        onBind(holder)
    }

    override fun layoutId(): Int {
        return R.layout.fyf
    }

    override fun onBind(item: Any) {
        item as QueryContent

        // When data is null the previous text stays in place, but the visibility check below hides
        // the card.
        if (item.data != null) {
            // textView is set only in onViewCreated; while it is null, no text is written.
            textView?.let { view ->
                val builder = TextBuilder()
                builder.span(item.data)
                view.text = builder.result
            }
        }

        // Posted so that top and height are read after layout, not at bind time.
        HandlerHook.viewPost(contentView, Runnable {
            onboardingVM
                .onQueryPageScrolled(
                    QueryViewEvent(contentView.top, contentView.height)
                )
        })

        onboardingVM.runWhenLoaded {
            visible(item.data != null)
        }

    }

    override fun onViewCreated(contentView: View) {
        ViewAlphaUtils.resetAlpha(contentView, null)

        textView = contentView.findViewById(R.id.tv_query)

        ViewUtils.onClick({
            onboardingVM.click(Event2("click", OnBoardingInfo()))
        }, contentView)

    }

    override fun unBind() {

    }
}
