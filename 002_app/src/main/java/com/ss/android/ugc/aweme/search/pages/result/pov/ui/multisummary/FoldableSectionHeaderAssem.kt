/*
 * Shows a collapsible section header in a multi-summary list: it puts the header item's title into
 * a text view and turns an arrow to match whether that section is expanded. The expanded state
 * comes from the landing-page fragment ability. That ability is either looked up once through the
 * ability host and cached, or read from a lazy delegate when the init mode is negative. setupView
 * must run before onBindItem, because binding writes into the views it finds. Touches and clicks
 * on the root view go to listeners that are given this header.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary

import Y.ATListenerS377S0100000_40_I1
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.IPovLandingPageFragmentAbility
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R
import shared.AbilityHost
import shared.AbilityLocator
import shared.ArrowRotateTask
import shared.CoroutineLauncher
import shared.FoldableSectionHeaderItem
import shared.HeaderAttachStateListener
import shared.InitStrategy
import shared.LazyFactory
import shared.LazyValue
import shared.SectionItem
import shared.ViewUtils
import app.listeners.AxS672S0100000_40_I1

class FoldableSectionHeaderAssem : SearchMultiSummaryBaseAssem() {

    var abilityHost: AbilityHost? = null
    var cardState: IPovLandingPageFragmentAbility? = null

    var livePlayer: TuxTextView? = null
    var arrowView: ImageView? = null
    var isFirstShow: View? = null

    val lazyMode: Int = InitStrategy.mode

    // A negative init mode resolves the host and ability through lazy delegates instead of cached fields
    val abilityHostLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 1933)) else null
    val cardStateLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 1932)) else null

    /**
     * In non-lazy mode the host is resolved at most once and kept in abilityHost. A null ability
     * result is stored as null, so the find call runs again on the next bind.
     */
    fun resolveCardState(): IPovLandingPageFragmentAbility? {
        if (lazyMode < 0) {
            return cardStateLazy!!.value as IPovLandingPageFragmentAbility?
        }
        var ability = cardState
        if (ability == null) {
            var host = abilityHost
            if (host == null) {
                host = AbilityLocator.hostOf(this)
                abilityHost = host
            }
            ability = AbilityLocator.find(host, IPovLandingPageFragmentAbility::class.java, null)
            cardState = ability
        }
        return ability
    }

    override fun onBindItem(item: SectionItem) {
        val header = item as FoldableSectionHeaderItem
        livePlayer?.text = header.title
        val key = header.key
        // A header with no key, or with no ability found, is treated as collapsed.
        val expanded = if (key != null) {
            resolveCardState()?.isExpanded(key) == true
        } else {
            false
        }
        rotateArrow(expanded)
    }

    override fun setupView(v: View) {
        livePlayer = v.findViewById(R.id.title)
        arrowView = v.findViewById(R.id.dzp)
        isFirstShow = v.findViewById(R.id.gaf)
        v.setOnTouchListener(ATListenerS377S0100000_40_I1(this, 1))
        ViewUtils.setOnClick(AxS672S0100000_40_I1(this, 0), v)
    }

    fun rotateArrow(expanded: Boolean) {
        // Expanded maps to 0 degrees and collapsed to 180. For example, a null key leaves the
        // arrow at 180. The coroutine task is launched with the same flag after this immediate
        // rotation.
        arrowView?.let { ViewUtils.setRotation(it, if (expanded) 0f else 180f) }
        CoroutineLauncher.launchDefault(lifecycleScope, null, null, ArrowRotateTask(expanded, this, null), 3)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.addOnAttachStateChangeListener(HeaderAttachStateListener(this))
    }

    override fun getLayoutId(): Int = R.layout.f52
}
