/*
 * Exposes a quick-send ability that publishes the bulletin draft held in editVm and keeps
 * registered listeners told whether publishing is enabled. After onParentSet registers this assem
 * with the parent vscope, other assems can inject it and call observePublishEnabled or tryPublish.
 * Listeners get the current value at once, and onParentViewCreated later re-sends publishEnabled
 * whenever the edit state or the poll state changes. tryPublish tags the draft with the
 * full-screen flag, records a click event in full-screen mode, and submits. The listener list
 * lives until onDestroy clears it.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActualReceiver
import app.ui.AssemArgsLazy
import app.ui.AssemArgsProvider
import app.ui.AssemHost
import app.ui.AssemVmDelegates
import app.ui.BulletinBoardParam
import app.ui.BulletinEditState
import app.ui.BulletinEventTracker
import app.ui.BulletinPollCreateState
import app.ui.BulletinSettingUtils
import app.ui.FeatureFlags
import app.ui.ParentVmLazy
import app.ui.ScopeChecker
import app.ui.ScopeHolder
import app.ui.ScopeProvider
import app.ui.SubscribeConfigs
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelHost
import app.ui.VmArgsHolder
import app.ui.VmKeyFactory
import app.ui.VmLookupConfig
import app.ui.VmScopeResolver
import app.ui.VmSharingPolicy
import app.ui.VmStoreProviders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinQuickSendButtonAbility

class BulletinQuickPublishAssem : AssemHost(), BulletinQuickSendButtonAbility, ViewModelHost, AbilityProvider, ScopeProvider {
    var editInputAbility: BulletinEditInputAbility? = null

    var viewModelFactory: ViewModelFactoryCache? = null

    var abilityHost: AbilityHost? = null

    var scopeHolder: ScopeHolder? = null

    /**
     * Read once when the assem is built; it only decides whether editVmProvider exists.
     */
    val featureFlag: Int = FeatureFlags.value

    /**
     * Supplies the board id used for the channel id in tryPublish; it is read under the
     * "bulletin_board_param" key.
     */
    val boardParam = AssemArgsLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    val editVm: BulletinEditViewModel by ParentVmLazy(
        BulletinEditViewModel::class,
        { this },
        VmArgsHolder(),
        AssemVmDelegates.lifecycleOwnerOf(this),
        VmScopeResolver.of(this),
        { it },
        { this },
        VmLookupConfig(this, true, true),
        VmSharingPolicy(this)
    )

    /**
     * Non-null only when featureFlag is negative; its lazy value just returns editVm.
     */
    val editVmProvider: Lazy<BulletinEditViewModel>? = if (featureFlag < 0) {
        lazy { editVm }
    } else {
        null
    }

    val publishVm: BulletinPublishViewModel by AssemVmDelegates.create(
        this,
        AssemVmDelegates.storeOwnerOf(this, BulletinPublishViewModel::class),
        VmKeyFactory,
        VmStoreProviders.DEFAULT,
        { BulletinPublishViewModel::class.java.name },
        { it },
        null,
        true
    )

    val inputStateVm: BulletinInputStateViewModel by AssemVmDelegates.create(
        this,
        AssemVmDelegates.storeOwnerOf(this, BulletinInputStateViewModel::class),
        VmKeyFactory,
        VmStoreProviders.DEFAULT,
        { BulletinInputStateViewModel::class.java.name },
        { it },
        null,
        true
    )

    val panelStateVM: PanelStateViewModel by AssemVmDelegates.create(
        this,
        AssemVmDelegates.storeOwnerOf(this, PanelStateViewModel::class),
        VmKeyFactory,
        VmStoreProviders.DEFAULT,
        { PanelStateViewModel::class.java.name },
        { it },
        null,
        true
    )

    val pollCreateVm: BulletinPollCreateViewModel by ParentVmLazy(
        BulletinPollCreateViewModel::class,
        { this },
        VmArgsHolder(),
        AssemVmDelegates.lifecycleOwnerOf(this),
        VmScopeResolver.of(this),
        { it },
        { this },
        VmLookupConfig(this, true, true),
        VmSharingPolicy(this)
    )

    // 状态监听
    val stateListeners = mutableListOf<(Boolean) -> Unit>()

    override fun tryPublish(): Boolean {
        // Returns false before touching draftParams, so a disabled state leaves the draft
        // unchanged and nothing is tracked or submitted.
        if (!editVm.state_2.publishEnabled) return false

        // Set is_full_screen param
        editVm.draftParams["is_full_screen"] = if (inputStateVm.isFullScreen()) "1" else "0"

        if (inputStateVm.isFullScreen()) {
            val boardId = boardParam.value?.boardId
            // Falls back to 0L when there is no board param or no board id, so tracking still
            // runs.
            val channelId = boardId?.let { BulletinSettingUtils.getChannelId(it) } ?: 0L
            // The channel type goes into the event only when editVm.canPublish is true; otherwise
            // null is passed.
            val contextType = if (editVm.canPublish) editVm.channelType else null
            BulletinEventTracker.trackConversationClick(
                channelId,
                "publish",
                contextType,
                editVm.draftParams,
                true
            )
        }

        // Runs in both full-screen and normal mode; true is returned whether or not submit
        // succeeds.
        editVm.submit()
        return true
    }

    override fun observePublishEnabled(listener: (Boolean) -> Unit) {
        stateListeners.add(listener)
        // Called right away with the current value, so a caller that subscribes late still starts
        // in the correct enabled state.
        listener.invoke(editVm.state_2.publishEnabled)
    }

    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            BulletinEditFragmentScope::class.java,
            BulletinFragmentScope::class.java
        )
    }

    override val actualLifecycleOwner get() = this
    override val actualLifecycleOwnerHolder get() = this
    override val actualReceiver get() = this
    override val actualReceiverHolder get() = this

    /**
     * No host lifecycle is given, so lifecycle and receiver lookups fall back to this assem
     * itself.
     */
    override val hostLifecycleOwner: LifecycleOwner? get() = null

    override val ownLifecycleOwner: LifecycleOwner get() = this

    override val receiverForHostVM: ActualReceiver? get() = null

    override val uniqueOnlyDefault: Boolean get() = true

    override val _assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem: Boolean get() = false

    /**
     * Builds a new list on each read, with the same two scopes that checkParentScope checks.
     */
    override val parentScopes: MutableList<Class<out Annotation>>
        get() = mutableListOf(
            BulletinEditFragmentScope::class.java,
            BulletinFragmentScope::class.java
        )

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Fetched on every call, even when a cached factory already exists; it serves every view
        // model other than BulletinPublishViewModel.
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // Double-checked under a lock on this, so concurrent first calls end up storing a single
        // ViewModelFactoryCache.
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(
                    BulletinPublishViewModel::class.java,
                    { BulletinPublishViewModel(this) }
                ),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    // Only the single ability key served by this assem resolves to it
    override fun provideAbility(abilityKey: String): Ability? {
        // Any key whose hashCode differs from this fixed constant returns null, so callers must
        // try other providers.
        if (abilityKey.hashCode() != -1428468193) {
            return null
        }
        return this
    }

    override fun onParentSet() {
        super.onParentSet()
        // Without this registration, injectAbilityInVscope in sibling assems would find no
        // BulletinQuickSendButtonAbility.
        AbilityLocator.provideToParentVscope(this)
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // Subscriptions start only after the parent view exists; before that, listeners have only
        // the value they got when they registered.
        selectSubscribe(editVm, BulletinEditState::publishEnabled) { publishEnabled ->
            stateListeners.forEach { it(publishEnabled) }
        }
        // A change in canSend re-sends publishEnabled, not canSend, so listeners always see the
        // one flag that tryPublish checks.
        selectSubscribe(editVm, BulletinEditState::canSend) { _ ->
            stateListeners.forEach { it(editVm.state_2.publishEnabled) }
        }
        val pollVm = pollCreateVm
        // A poll being confirmed or canceled can change publishEnabled, so the current value is
        // pushed again; the reuse setting comes from the poll view model.
        selectSubscribe(
            pollVm,
            BulletinPollCreateState::isConfirmed,
            BulletinPollCreateState::isCanceled,
            SubscribeConfigs.of(pollVm.usedInReusedScene),
            null
        ) { _, _ ->
            stateListeners.forEach { it(editVm.state_2.publishEnabled) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener lambdas, which may hold views from other assems, so no update reaches
        // them after destroy.
        stateListeners.clear()
    }
}
