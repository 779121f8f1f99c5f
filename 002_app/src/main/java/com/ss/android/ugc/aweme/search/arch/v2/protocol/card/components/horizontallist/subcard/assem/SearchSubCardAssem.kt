/*
 * Serves as the abstract base for sub-cards shown inside a horizontal search list. On bind it
 * stores the AnchorCardInfo, reports the position and data to the enclosing list ability, and,
 * when ad sub-cards are enabled and the item counts as an ad, creates and binds an ad service as
 * the live-state listener. The card width and click and attach listeners come from the shared
 * SearchCardState when the view is created. The player and list abilities are resolved lazily and
 * cached. The scope declarations require a horizontal list parent and expose only the
 * subtitle-click scope to children.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.subcard.assem

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityLookupSetting
import app.ui.AdCardItemListener
import app.ui.AdInfoHolder
import app.ui.AnchorCardInfo
import app.ui.AssemBindable
import app.ui.AssemPositionUtils
import app.ui.AssemSubscriber
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelLazy
import app.ui.AwemeAdChecker
import app.ui.EventKeyUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveStateListener
import app.ui.ScopeChecker
import app.ui.ScopeContext
import app.ui.ScopeProvider
import app.ui.SearchAdMainServiceDelegate
import app.ui.SearchCardState
import app.ui.SearchHorizontalListAbility
import app.ui.SubCardAssemDelegate
import app.ui.SubCardConfig
import app.ui.ViewAttachListener
import app.ui.ViewClickHelper
import app.ui.ViewContextSetting
import app.ui.ViewLayoutUtils

import Y.ClickListener

import android.content.Context
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.communication.SearchHorizontalListScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Player.PlayerControlAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleClickScope

import java.util.ArrayList

import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

import online.lihon.tiktok.R

abstract class SearchSubCardAssem<DATA : AnchorCardInfo> :
        ReusedUISlotAssem<SearchSubCardAssem<DATA>>(), AssemBindable, AbilityHost, ScopeProvider {
    /**
     * Filled only on the direct-lookup path (abilityLookupMode >= 0). A null lookup result is
     * never cached, so the lookup repeats on each access until it succeeds.
     */
    var playerControlAbilityCache: PlayerControlAbility? = null

    var liveStateListener: LiveStateListener? = null

    /**
     * Holds the item from the most recent onBind call and is overwritten on every bind.
     */
    var currentData: AnchorCardInfo? = null

    /**
     * Volatile so the unlocked fast path in searchHorizontalListAbility sees a value that was
     * published inside the synchronized block.
     */
    @Volatile
    var horizontalListAbility: SearchHorizontalListAbility? = null

    /**
     * Cached so that a later lookup can reuse the context instead of resolving it again through
     * ScopeChecker.
     */
    var scopeContext: ScopeContext? = null

    /**
     * If the host was found but had no ability yet, later calls reuse this host and only repeat
     * getAbility.
     */
    var scopeAbilityHost: AbilityHost? = null

    // A negative mode resolves the player ability through the lazy holder instead of a direct lookup
    val abilityLookupMode: Int = AbilityLookupSetting.mode

    val cardStateLazy = AssemViewModelLazy<SearchCardState>(
            checkSupervisorPrepared(),
            AssemViewModelFactory(this, SearchCardState::class.java, null)
    )

    val containerId: Int = R.id.vbz

    /**
     * This is non-null exactly when abilityLookupMode is negative, and the `!!` in
     * playerControlAbility depends on that pairing.
     */
    val playerControlAbilityLazy: LazyValue? =
            if (abilityLookupMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 1545)) else null

    val subCardDelegate = SubCardAssemDelegate(this)

    /**
     * Empty by default. fillEventParams copies it into the event holder both as it is and after
     * EventKeyUtils.convert.
     */
    open val cardKey: String = ""

    val cardState: SearchCardState
        get() = cardStateLazy.value as SearchCardState

    val playerControlAbility: PlayerControlAbility?
        get() {
            // For example, mode -1 reads the lazy holder, while mode 0 checks the cache and then
            // asks AbilityLocator using this assem's scope key.
            if (abilityLookupMode < 0) {
                return playerControlAbilityLazy!!.value as PlayerControlAbility?
            }
            var ability = playerControlAbilityCache
            if (ability == null) {
                ability = AbilityLocator.findAbility(
                        AbilityLocator.getScopeKey(this),
                        PlayerControlAbility::class.java,
                        null
                )
                playerControlAbilityCache = ability
            }
            return ability
        }

    // Looked up once from the enclosing horizontal list scope and cached
    val searchHorizontalListAbility: SearchHorizontalListAbility?
        get() {
            horizontalListAbility?.let { return it }
            // Double-checked locking, so that concurrent first callers run the scope walk only
            // once; the check inside the lock catches a value set by another thread.
            synchronized(this) {
                horizontalListAbility?.let { return it }
                var host = scopeAbilityHost
                if (host == null) {
                    var context = scopeContext
                    if (context == null) {
                        context = ScopeChecker.getScopeContext(this)
                        scopeContext = context
                    }
                    host = ScopeChecker.findAbilityHost(
                            context,
                            arrayOf<Class<*>>(SearchHorizontalListScope::class.java)
                    )
                    scopeAbilityHost = host
                }
                val ability = host?.getAbility(SearchHorizontalListAbility::class.java) as SearchHorizontalListAbility?
                horizontalListAbility = ability
                return ability
            }
        }

    abstract fun getSubCardConfig(): SubCardConfig

    final override fun LJJI() {
    }

    final override fun ar(view: View) {
    }

    final override fun dr(): Int {
        return R.layout.f1d
    }

    final override fun jr(context: Context): Context {
        return if (ViewContextSetting.isEnabled()) LJJIZ().context else context
    }

    override fun onBind(item: Any) {
        // Any item that is not an AnchorCardInfo fails this cast.
        onBind(item as AnchorCardInfo)
    }

    open fun onBind(data: AnchorCardInfo) {
        currentData = data
        // The list is notified before the ad handling runs, so list listeners see every bind, ad
        // or not.
        searchHorizontalListAbility?.onSubCardBound(AssemPositionUtils.getPosition(this), data)
        val aweme = data.aweme
        // With ad sub-cards disabled, any listener left over from a previous bind is dropped.
        if (!cardState.enableAdSubCard) {
            liveStateListener = null
        } else {
            // The ad path is taken only when the aweme is flagged as an ad or AwemeAdChecker
            // treats it as ad-like; otherwise the old listener is cleared.
            if ((aweme == null || !aweme.isAd) && !AwemeAdChecker.isAdLike(aweme)) {
                liveStateListener = null
                return
            }
            @Suppress("UNCHECKED_CAST")
            val adCard = SearchAdMainServiceDelegate.instance.createMainService(
                    AdCardItemListener(this as SearchSubCardAssem<AnchorCardInfo>, aweme)
            )
            // The service is stored even when createMainService returns null, but bind runs only
            // on a non-null result.
            liveStateListener = adCard
            adCard?.bind()
        }
    }

    final override fun onViewCreated(view: View) {
        // With a fixed width the sub-card is exactly subCardWidth; otherwise subCardWidth is only
        // a minimum and the card can grow wider.
        if (cardState.fixedSubCardWidth) {
            ViewLayoutUtils.setWidth(LJJIZ(), cardState.subCardWidth)
        } else {
            ViewLayoutUtils.setMinWidth(LJJIZ(), cardState.subCardWidth)
        }
        val containerView = LJJIZ()
        ViewClickHelper.setOnClickListener(ClickListener(this, 205), containerView)
        LJJIZ().addOnAttachStateChangeListener(ViewAttachListener(this, 4))
        AssemSubscriber.subscribe(this, null, AwS390S0200000_25_I1(view, this, 298))
    }

    final override fun checkParentScope() {
        // These classes match the ones listed in getParentScopes.
        ScopeChecker.checkParentScope(
                this,
                arrayOf<Class<*>>(SearchHorizontalListScope::class.java, SearchCLASubtitleClickScope::class.java)
        )
    }

    final override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchHorizontalListScope::class.java)
        list.add(SearchCLASubtitleClickScope::class.java)
        return list
    }

    /**
     * Only the subtitle-click scope is provided, so the horizontal list ability must come from a
     * parent.
     */
    final override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchCLASubtitleClickScope::class.java)
        return list
    }

    /**
     * Mutates and returns the same holder. creativeId takes the video cover and is null when the
     * aweme has no video.
     */
    open fun fillEventParams(ep: AdInfoHolder, data: AnchorCardInfo): AdInfoHolder {
        with(data.aweme) {
            ep.adTitle = title
            ep.groupId = aid
            ep.authorUid = authorUid
            ep.creativeId = video?.cover
        }
        val key = cardKey
        ep.cardKey = key
        ep.convertedKey = EventKeyUtils.convert(key)
        ep.aweme = data.aweme
        return ep
    }
}
