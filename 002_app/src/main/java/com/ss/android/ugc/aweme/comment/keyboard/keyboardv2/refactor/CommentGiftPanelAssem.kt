/*
 * Hosts the gift panel slot of the comment keyboard. It connects a GiftViewModel from the hosting
 * activity to a wallet status banner and refreshes gift data when gifting applies. On view
 * creation it subscribes to the keyboard view model so that wallet events run bindGiftWallet,
 * registers itself as an IKeyboardProtocol among its side peers, and does a first refresh.
 * bindGiftWallet watches wallet status to repeat that refresh and builds a BulletinViewHolder; the
 * holder's event-bus observer stays registered until onDestroy. GiftPanelSettings.mode chooses
 * between lazy and hand-cached view model lookup.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.setting.services.IVideoGiftService
import com.ss.android.ugc.aweme.setting.services.VideoGiftService
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import common.BooleanUtils
import app.ui.BulletinViewHolder
import app.ui.ContextSourceDelegate
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import common.EventBus
import common.FeatureFlag
import common.FragmentUtils
import common.GiftPanelSettings
import app.ui.PovLayoutHelper
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.ThemeFlags
import app.ui.VMFactoryArgs
import app.ui.VMStateHolder
import common.WalletEventKeys
import common.WalletExchangeCallback

class CommentGiftPanelAssem : UISlotAssem() ,
        IKeyboardProtocol, ICommentGiftPanelAssemVAbility, AbilityProvider, ScopeProvider {
    var keyboardAbility: IKeyboardV2Ability? = null
    /**
     * Filled by getGiftViewModel when mode is not negative; a null result is stored as null, so
     * the next call tries the lookup again.
     */
    var cachedGiftViewModel: GiftViewModel? = null
    /**
     * Set by bindGiftWallet; onDestroy reads it to unregister the status observer.
     */
    var walletExchangeHelper: BulletinViewHolder? = null
    /**
     * Read once at construction; a negative value enables giftViewModelLazy and secondaryLazy,
     * while any other value uses the cached path in getGiftViewModel.
     */
    val mode: Int = GiftPanelSettings.mode
    val contextSourceHolder = ContextSourceDelegate()

    // A negative mode resolves the gift view model lazily instead of caching it by hand
    val giftViewModelLazy: Lazy<GiftViewModel?>? = if (mode < 0) {
        // Resolved on first access only; if no fragment or activity is found at that moment, this
        // lazy keeps null from then on, unlike the cached path.
        lazy {
            FragmentUtils.findFragment(this)?.activity?.let {
                ViewModelProviders.of(it).get(GiftViewModel::class.java)
            }
        }
    } else null

    val videoGiftService: IVideoGiftService = VideoGiftService.getInstance()

    val viewModelLazy: Lazy<KeyboardVMV2>

    val secondaryLazy: Lazy<KeyboardVMV2>?

    val contextSource: CommentContextSource? by contextSourceHolder

    /**
     * Prepares the factory inputs now but creates KeyboardVMV2 only on first access to
     * viewModelLazy, which onViewCreated triggers.
     */
    init {
        val keyboardVmClass = KeyboardVMV2::class
        val builder = DslBuilderHolder.defaultBuilder
        val factoryArgs = VMFactoryArgs(keyboardVmClass)
        val stateHolder = VMStateHolder()
        viewModelLazy = lazy {
            builder.create(this, keyboardVmClass, factoryArgs, stateHolder, null) as KeyboardVMV2
        }
        // Only forwards to viewModelLazy, so both return the same instance.
        secondaryLazy = if (mode < 0) lazy { viewModelLazy.value } else null
    }

    /**
     * Requires a gift view model, an aweme, an activity and the slot host group inside the
     * supervisor's content view; if any of these is missing, only super runs.
     */
    override fun bindGiftWallet() {
        if (getGiftViewModel() != null && contextSource?.commonModel?.aweme != null) {
            if (contextSource?.commonModel?.aweme != null) {
                val activity = FragmentUtils.findFragment(this)?.activity
                if (activity != null) {
                    val group = supervisor.contentView?.findViewById<ViewGroup>(slotHostId)
                    if (group != null) {
                        val data = getGiftViewModel()?.walletStatusLiveData()
                        if (data != null) {
                            actualLifecycleOwner
                            // Each wallet status change repeats refreshGiftAvailability, bound to
                            // this assem's lifecycle.
                            data.observe(this) {
                                refreshGiftAvailability()
                            }
                        }
                        val giftViewModel = getGiftViewModel()
                        if (giftViewModel != null) {
                            val fragment = FragmentUtils.findFragment(this)
                            if (fragment != null) {
                                val helper = BulletinViewHolder(
                                    fragment,
                                    group,
                                    activity,
                                    giftViewModel,
                                    WalletExchangeCallback(this)
                                )
                                walletExchangeHelper = helper
                                // This same observer object is unregistered in onDestroy.
                                EventBus.register("wallet_exchange_status", helper.statusObserver)
                                // The helper's top status view, when present, becomes the content
                                // of the slot.
                                walletExchangeHelper?.topStatusView?.let { setSlotView(it) }
                            }
                        }
                    }
                }
            }
        }
        super.bindGiftWallet()
    }

    /**
     * Requests gift data only when the gift service enables gifts for the aweme, the keyboard
     * model's enableGiftScene passes BooleanUtils.isTrue, a gift view model exists and the aweme
     * is non-null; otherwise it does nothing.
     */
    fun refreshGiftAvailability() {
        val service = videoGiftService
        val aweme = contextSource?.commonModel?.aweme
        if (service.isVideoGiftEnabled(aweme)) {
            val enableGiftScene = contextSource?.keyboardModel?.enableGiftScene
            if (BooleanUtils.isTrue(enableGiftScene) && getGiftViewModel() != null) {
                val currentAweme = contextSource?.commonModel?.aweme
                if (currentAweme != null) {
                    // The aweme id and the author uid are the keys for the fetch.
                    getGiftViewModel()?.fetchGiftData(currentAweme.aid, currentAweme.getAuthorUid())
                }
            }
        }
    }

    fun getGiftViewModel(): GiftViewModel? {
        if (mode < 0) {
            // The !! holds because giftViewModelLazy is built whenever mode is negative.
            return giftViewModelLazy!!.value
        }
        var giftViewModel = cachedGiftViewModel
        if (giftViewModel == null) {
            val activity = FragmentUtils.findFragment(this)?.activity
            if (activity != null) {
                giftViewModel = ViewModelProviders.of(activity).get(GiftViewModel::class.java)
                // The aweme is set only when the model is first fetched here; later changes to the
                // context source do not reach it through this path.
                giftViewModel.aweme = contextSource?.commonModel?.aweme
            } else {
                giftViewModel = null
            }
            cachedGiftViewModel = giftViewModel
        }
        return giftViewModel
    }

    override fun onDestroy() {
        walletExchangeHelper?.let {
            // Unregisters before the base teardown, using the observer that bindGiftWallet
            // registered.
            EventBus.unregister("wallet_exchange_status", it.statusObserver)
        }
        super.onDestroy()
    }

    override fun onParentSet() {
        super.onParentSet()
    }

    override fun onResume() {
        super.onResume()
        // Updates the layout helper against the activity's decor view on every resume; skipped
        // when there is no fragment, activity or window.
        FragmentUtils.findFragment(this)?.activity?.window?.decorView?.let {
            PovLayoutHelper.update(it)
        }
    }

    /**
     * The input-limit hook is reused to refresh gift availability.
     */
    override fun updateMaxInputLimit() {
        refreshGiftAvailability()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // bindGiftWallet runs on WalletEventKeys events from the keyboard view model; this first
        // access creates KeyboardVMV2.
        SubscribeHelper.subscribe(
            this,
            viewModelLazy.value,
            WalletEventKeys.INSTANCE,
            DispatcherProvider.defaultConfig(),
            { bindGiftWallet() },
            4
        )
        ProtocolRegistry.registerProtocol(
            AbilityLocator.locateSide(this),
            IKeyboardProtocol::class.java,
            mutableListOf<IKeyboardProtocol>(this)
        )
        // First refresh, so gift data is requested before any wallet event arrives.
        refreshGiftAvailability()
    }

    override fun attachContext(context: Context): Context {
        // When ThemeFlags and FeatureFlag are both enabled, the host view's context is returned
        // and super.attachContext is skipped.
        if (ThemeFlags.enabled) {
            if (FeatureFlag.enabled) {
                return getHostView().context
            }
        }
        super.attachContext(context)
        return context
    }

    override fun onKeyboardHidden() {
    }

    /**
     * CommentKeyboardScope is the only parent scope here and in getParentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(CommentKeyboardScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(CommentKeyboardScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun provideAbility(trait: String): Ability? {
        // Only the ability key with this hash is served by this assem
        if (trait.hashCode() != -1068315276) {
            return null
        }
        return this
    }

    override fun getLayoutId(): Int {
        return online.lihon.tiktok.R.layout.fzv
    }
}
