/*
 * Binds the root view of a video card. Each bind casts the data to TakoVideoBindData and installs
 * a debounced click listener and a touch listener. Both listeners open the card page and report a
 * cover click with the item's position. When the bind data has no player reference, the item at
 * position 0 copies the cached click-search time into the player's data provider, but only once
 * while a shared flag stays set. onViewCreated posts work that writes a settings value into the
 * search context's result parameters.
 */
package com.ss.android.ugc.aweme.search.pages.result.bot.component

import app.AbilityLoadMode
import app.AbilityLocator
import app.AssemBindable
import app.ui.AssemUtils
import app.ui.BasePlayerView
import app.ui.JsonCostCache
import app.LazyFactory
import app.PowerItem
import app.RtlChecker
import app.StringBuilderUtils
import app.TakoTouchListener
import app.TakoVideoBindData
import app.ui.TouchListenerBase
import app.postInit
import app.setDebouncedClickListener

import android.content.Context
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Player.PlayerControlAbility
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

import online.lihon.tiktok.R

class SearchTakoVideoRootAssem(
) :
    ReusedUISlotAssem<SearchTakoVideoRootAssem>(), AssemBindable {

    @JvmField
    var takoCardAbility: SearchTakoCardAbility? = null
    
    @JvmField
    var searchContextAbility: ISearchContextAbility? = null

    // A negative mode resolves the abilities through the lazy values below
    @JvmField
    val abilityMode = AbilityLoadMode.mode

    @JvmField
    val lazyTakoCardAbility = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), SearchTakoCardAbility::class.java, null)
        }
    } else {
        null
    }

    @JvmField
    val lazySearchContextAbility = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
        }
    } else {
        null
    }

    /**
     * Unlike the two fields above, this lookup is created whatever the abilityMode is.
     */
    @JvmField
    val lazyPlayerControlAbility = LazyFactory.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), PlayerControlAbility::class.java, null)
    }

    /**
     * When the mode is negative, the lazy value is read; that lazy value exists exactly when the
     * mode is negative, so the !! holds. Otherwise, the first non-null lookup is cached in
     * searchContextAbility. A null result is not cached, so the next call searches again.
     */
    fun obtainSearchContextAbility(): ISearchContextAbility? {
        if (abilityMode < 0) {
            return lazySearchContextAbility!!.value as ISearchContextAbility?
        }
        var ability = searchContextAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
            searchContextAbility = ability
        }
        return ability
    }

    override fun canHandle(data: Any?): Boolean {
        return true
    }

    override fun onBindPayloads(item: PowerItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.f6u
    }

    override fun wrapContext(context: Context): Context {
        return if (RtlChecker.isRtl()) {
            view.context
        } else {
            context
        }
    }

    override fun onBind(data: Any) {
        data as TakoVideoBindData
        val root = view
        setDebouncedClickListener({
            takoCardAbility?.apply {
                jumpPageDirectly.invoke(CardJumpType.CARD_TYPE_DOUYIN)
                clickEvent.invoke(CardClickEvent(
                    position = data.absPosition,
                    type = CardClickType.CLICK_COVER_TO_INTO_TIKTOK
                ))
            }
        }, root)

        val touchTarget = view
        val context = view.context
        // A new touch listener is made on every bind, and setOnTouchListener replaces the previous
        // one on the same view.
        val touchListener: TouchListenerBase = TakoTouchListener(this, context)
        // Reads viewData when the touch fires instead of using the captured data, so the reported
        // position comes from that value; a null viewData makes the touch do nothing.
        touchListener.listener = {
            val card = viewData
            if (card != null) {
                takoCardAbility?.apply {
                    jumpPageDirectly.invoke(CardJumpType.CARD_TYPE_DOUYIN)
                    clickEvent.invoke(CardClickEvent(
                        position = card.absPosition,
                        type = CardClickType.CLICK_COVER_TO_INTO_TIKTOK
                    ))
                }
            }
        }
        touchTarget.setOnTouchListener(touchListener)
        // Only bind data without a player reference tries the player handoff below.
        if (data.playerRef == null) {
            val host = AbilityLocator.hostOf(this)
            val playerAbility = AbilityLocator.find(host, PlayerControlAbility::class.java, null)
            (playerAbility?.playerView as? BasePlayerView)?.let { playerView ->
                // Hand the pending click-search time to the first player once
                if (AssemUtils.getPosition(this) == 0) {
                    // The flag in JsonCostCache is set right after the copy, so later binds at
                    // position 0 skip this block while the flag stays true.
                    if (!JsonCostCache.createActivityTimeCleared) {
                        playerView.dataProvider?.clickSearchTime = JsonCostCache.clickSearchTime
                        playerView.dataProvider?.clickSearchSource = "SearchTakoVideoRootAssem"
                        JsonCostCache.createActivityTimeCleared = true
                        // The builder taken from StringBuilderUtils is handed back through release
                        // after the time and the marker text are appended.
                        val builder = StringBuilderUtils.acquire().append("clickSearchTime:")
                        StringBuilderUtils.release(
                            builder.append(playerView.dataProvider?.clickSearchTime)
                                .append(" clearCreateActivityTime")
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        // postInit defers this write. If the ability or its resultParams is null, the setting
        // value is not stored.
        postInit(this, null) {
            obtainSearchContextAbility()
                ?.resultParams
                ?.enableTakoScrollBackCellHide =
                AwemeSettingsExperimentTrigger.enableTakoScrollBackCellHide()
        }
    }

    /**
     * Recycling, events and unbinding need no handling here.
     */
    override fun onRecycle() {}

    override fun onEvent(event: Any) {}

    override fun unBind() {}
}
