/*
 * Sets up the bottom-box continue slot for the novel bot. When its view is created, it gives the
 * view a rounded background and a matching clip outline, and hands the continue action to the
 * novel bot view model. It then subscribes three handlers to that model's visibility, load-state
 * and continue-enabled selections. Next it resets the load state to LOADING and the continue flag
 * to false. Last, it runs a MessageStateAction carrying a ContinueRequest against the message view
 * model's current state. Both view models are created lazily through AssemVMLazies, keyed by their
 * class, and abilities are resolved according to the configured lookup mode.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.novelbot

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.AssemVMLazies
import app.ui.BackgroundBuilder
import app.ui.ContinueActionInitializer
import app.ui.ContinueButtonInitializer
import app.ui.ContinueFlagReducer
import app.ui.ContinueRequest
import app.ui.DpConverter
import app.ui.LoadStateReducer
import app.ui.LoadingViewInitializer
import app.ui.MessageStateAction
import app.ui.MessageVMArguments
import app.ui.NovelBotContinueCallback
import app.ui.NovelBotContinueEnabledHandler
import app.ui.NovelBotContinueEnabledSelector
import app.ui.NovelBotLoadState
import app.ui.NovelBotLoadStateHandler
import app.ui.NovelBotLoadStateSelector
import app.ui.NovelBotVMArguments
import app.ui.NovelBotVisibilityHandler
import app.ui.NovelBotVisibilitySelector
import app.ui.VMCreationConfigs
import app.ui.VMStoreOwnerResolver
import app.ui.ViewOutlines
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.core.TakoNovelBotViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class BottomNovelBotContinueAssem : UISlotAssem() {
    /**
     * Filled by the messageAbility getter only when the lookup mode is not negative, and stays
     * null until that getter is first read.
     */
    var messageAbilityCache: IMessageAbility? = null
    var takoContextAbility: ITakoContextAbility? = null

    // A negative mode resolves abilities through lazies; otherwise they are looked up and cached on first use.
    val abilityLookupMode: Int = AbilityConfig.lookupMode
    /**
     * Non-null exactly when the mode is negative, and the messageAbility getter depends on that
     * pairing for its non-null assertion.
     */
    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (abilityLookupMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null) }
    } else {
        null
    }

    /**
     * Delegated property, so the view model is only obtained on first access, which here happens
     * at the end of onViewCreated.
     */
    private val messageViewModel: MessageViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, MessageViewModel::class),
        VMStoreOwnerResolver,
        VMCreationConfigs.DEFAULT,
        { MessageViewModel::class.java.name },
        MessageVMArguments,
        null,
        true,
    )

    /**
     * Follows the same rule as messageAbilityLazy: it is built only in negative mode and is null
     * otherwise.
     */
    val takoContextAbilityLazy: Lazy<ITakoContextAbility?>? = if (abilityLookupMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null) }
    } else {
        null
    }

    val novelBotViewModel: TakoNovelBotViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, TakoNovelBotViewModel::class),
        VMStoreOwnerResolver,
        VMCreationConfigs.DEFAULT,
        { TakoNovelBotViewModel::class.java.name },
        NovelBotVMArguments,
        null,
        true,
    )

    /**
     * Each of these lazies passes this assem to its initializer, so the button, loading view and
     * action are only created when first read.
     */
    val continueButtonLazy = lazy(ContinueButtonInitializer(this))
    val loadingViewLazy = lazy(LoadingViewInitializer(this))
    val continueActionLazy = lazy(ContinueActionInitializer(this))
    val continueCallback = NovelBotContinueCallback(this)

    val messageAbility: IMessageAbility?
        get() {
            // In negative mode the lazy was created at construction, so the non-null assertion
            // cannot fail here.
            if (abilityLookupMode < 0) {
                return messageAbilityLazy!!.value
            }
            var ability = messageAbilityCache
            // A null lookup result is cached as null, so the lookup is repeated on every read
            // until an ability is found.
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)
                messageAbilityCache = ability
            }
            return ability
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val backgroundBuilder = BackgroundBuilder()
        backgroundBuilder.colorAttr = R.attr.a01
        // The 200 dp radius is converted to pixels once for the background and once for the
        // outline, so the drawn shape and the clip shape agree.
        val cornerRadius: Int = 200
        backgroundBuilder.cornerRadius = DpConverter.toPx(cornerRadius)
        view.background = backgroundBuilder.build(view.context)
        ViewOutlines.clipToRoundRect(view, DpConverter.toPx(cornerRadius))
        // Reading the lazy here creates the continue action, and it is assigned before any
        // subscription is registered.
        novelBotViewModel.continueAction = continueActionLazy.value
        val model = novelBotViewModel
        // Each selector feeds one handler; the load-state handler also receives the root view.
        model.selectSubscribe(NovelBotVisibilitySelector, subscriber = NovelBotVisibilityHandler(this))
        model.selectSubscribe(NovelBotLoadStateSelector, subscriber = NovelBotLoadStateHandler(this, view))
        model.selectSubscribe(NovelBotContinueEnabledSelector, subscriber = NovelBotContinueEnabledHandler(this))
        val viewModel = novelBotViewModel
        // setStateImmediate applies these two reducers in order, so the model shows LOADING with
        // continue disabled before the request below is issued.
        viewModel.setStateImmediate(LoadStateReducer(NovelBotLoadState.LOADING))
        viewModel.setStateImmediate(ContinueFlagReducer(false, viewModel))
        // The request is run inside withState, so MessageStateAction sees the message view model's
        // state as it is at this moment.
        val continueRequest = ContinueRequest(this, true)
        withState(messageViewModel, MessageStateAction(this, continueRequest))
    }

    override fun ur(): Int {
        return R.layout.fr8
    }
}
