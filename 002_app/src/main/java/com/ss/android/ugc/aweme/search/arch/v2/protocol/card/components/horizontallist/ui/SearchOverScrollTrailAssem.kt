package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.ui

import app.ui.AssemViewModelLazy
import app.ui.NestedScrollTrail
import app.ui.NullableAssemViewModelFactory
import app.ui.OverScrollCallback
import app.ui.OverScrollTrailAbility
import app.ui.ScopeAbilityRegistrar
import app.ui.ScopeChecker
import app.ui.ScopeContext
import app.ui.ScopeMode
import app.ui.ScopeProvider
import app.ui.SearchCardState

import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.communication.SearchHorizontalListScope

import java.util.ArrayList

import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS127S0110000_25_I1
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

import online.lihon.tiktok.R

class SearchOverScrollTrailAssem : ReusedUIContentAssem<SearchOverScrollTrailAssem>(), OverScrollTrailAbility,
        ScopeAbilityRegistrar, ScopeProvider {
    var scrollView: NestedScrollTrail? = null
    var spinner: TuxSpinner? = null
    var statusView: TuxTextView? = null

    var scrollCallback: OverScrollCallback? = null

    val ability: SearchOverScrollTrailAssem = this

    // The card state may be absent here, so the nullable factory is used
    val cardStateLazy = AssemViewModelLazy<SearchCardState>(
            checkSupervisorPrepared(),
            NullableAssemViewModelFactory(this, SearchCardState::class.java, null)
    )

    init {
        ArrayList<Any?>()
    }

    override fun setTrailText(text: String?) {
        val textView: TextView? = statusView
        if (textView != null) {
            textView.text = text
        }
    }

    override fun setOverScrollCallback(callback: OverScrollCallback?) {
        scrollCallback = callback
    }

    override fun ar(view: View) {
    }

    override fun onViewCreated(view: View) {
        this.scrollView = view.findViewById(R.id.vb4)
        this.spinner = view.findViewById(R.id.vbw)
        this.statusView = view.findViewById(R.id.vbx)
        scrollView?.setOnScrollToEndListener(AwS528S0100000_25_I1(this, 16))
        scrollView?.setOnScrollThresholdHitListener(AwS528S0100000_25_I1(this, 17))

        val value = cardStateLazy.value as SearchCardState?
        if (value == null || value.listenNestedScrollAccepted) {
            scrollView?.setOnNestedScrollAcceptedListener(AFwS194S0000000_25_I1.`get$arr$`(21))
        }
        updateTrailState(ScopeMode.SCROLL_TO_OPEN)
        setOverScrollEnabled(false)
    }

    override fun LJJI() {
        scrollView?.setOnScrollToEndListener(null)
        scrollView?.setOnScrollThresholdHitListener(null)
        scrollView?.setOnNestedScrollAcceptedListener(null)
        scrollCallback = null
    }

    override fun updateTrailState(mode: ScopeMode) {
        AwS421S0200000_25_I1(mode, this, 49).invoke()
    }

    override fun setOverScrollEnabled(isEnable: Boolean) {
        AwS127S0110000_25_I1(this, isEnable, 3).invoke()
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchHorizontalListScope::class.java)
        return list
    }

    override fun bindToScope(context: ScopeContext) {
        ScopeChecker.requireAbilityHost(context, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
                .bindAbility(ability, OverScrollTrailAbility::class.java)
    }

    override fun unbindFromScope(context: ScopeContext) {
        ScopeChecker.requireAbilityHost(context, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
                .unbindAbility(ability, OverScrollTrailAbility::class.java)
    }
}
