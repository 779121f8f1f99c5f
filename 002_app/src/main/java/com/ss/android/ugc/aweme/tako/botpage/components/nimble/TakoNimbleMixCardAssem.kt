/*
 * Embeds a Nimble template in a reusable Tako UI assem. When the view is created, it builds a
 * template context from the card id and adds the root node's view to the assem's own view group.
 * Binding stores the CardItem and reloads the template with the item's raw data. A card-id change
 * either reloads the whole template or re-applies data to the node whose "id" param matches. Model
 * data and template params come from the host's TakoCardAbility, which is reached through a lazy
 * or a cache depending on abilityLookupMode. Reloads before onViewCreated do nothing, because
 * templateContext is still null then.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.nimble

import ui.AbilityCacheConfig
import ui.AbilityLocator
import ui.AssemBindable
import ui.AssemHostProducer
import ui.AssemLifecycleOwnerProducer
import ui.AssemStoreOwnerProducer
import ui.AssemVMHelper
import ui.BindableItem
import app.ui.CardDataFactory
import ui.CardItem
import app.ui.CardResolver
import ui.VMArgsAcceptor
import ui.VMLazyConfig
import ui.ViewUtils
import ui.findMatching

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.nimblecard.NimbleCardUIVM
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleModelAbility
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.ITakoNimbleAbility
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import kotlin.reflect.KClass

class TakoNimbleMixCardAssem(@JvmField val cardId: String) : ReusedUIContentAssem<TakoNimbleMixCardAssem>(), AssemBindable,
    INimbleContainerAbility, INimbleModelAbility, ITakoNimbleAbility {

    /**
     * Filled on the first getCardAbility call when abilityLookupMode is non-negative, and reused
     * after that.
     */
    @JvmField
    var cachedCardAbility: TakoCardAbility? = null

    /**
     * Set in onBind and read again by onCardIdChanged when it needs a full reload.
     */
    @JvmField
    var cardItem: CardItem? = null

    /**
     * Stays null until onViewCreated builds it, or if the factory returns null, so every reload
     * before then is skipped.
     */
    @JvmField
    var templateContext: NimbleTemplateContext? = null

    // A negative mode resolves the card ability through a lazy, otherwise it is looked up and cached on first use.
    @JvmField
    val abilityLookupMode: Int = AbilityCacheConfig.MODE

    /**
     * Building the delegate registers the VM lazy with AssemVMHelper when the assem is
     * constructed; the VM itself is keyed by its class name.
     */
    private val takoNimbleVM: TakoNimbleVM by run {
        val vmClass = TakoNimbleVM::class
        val ownerProducer = AssemVMHelper.ownerProducer(this, vmClass)
        val vmLazy = AssemVMLazy<TakoNimbleVM>(
            ownerProducer,
            { vmClass.java.name },
            VMArgsAcceptor(),
            AssemVMHelper.storeProducer(this),
            AssemVMHelper.factoryProducer(this),
            { this },
            VMLazyConfig.DEFAULT,
            AssemLifecycleOwnerProducer(this),
            AssemStoreOwnerProducer(this),
            AssemHostProducer(this)
        )
        AssemVMHelper.register(this, ownerProducer, vmLazy)
        vmLazy
    }

    /**
     * Created only for a negative mode, which is the branch where getCardAbility dereferences it
     * with !!. The mode is fixed at construction, so the two checks agree.
     */
    @JvmField
    val cardAbilityLazy: Lazy<TakoCardAbility?>? =
        if (abilityLookupMode < 0) lazy {
            AbilityLocator.find(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null)
        } else null

    override fun getNimbleVM(): TakoNimbleVM {
        return takoNimbleVM
    }

    override fun getModelData(): Map<String, Any>? {
        // Returns the current message's params, or null when no ability is found or it has no
        // message.
        return getCardAbility()?.getMessage()?.params
    }

    override fun canBind(rawData: Any?): Boolean {
        return true
    }

    override fun onBind(rawData: Any?) {
        // The bound data must be a CardItem; any other type throws ClassCastException at this
        // cast.
        cardItem = rawData as CardItem
        templateContext?.reload(rawData.rawData, null, true)
    }

    override fun bindItem(item: BindableItem, payload: MutableList<Any>) {
        // The BindableItem itself is passed on, so it goes through the same CardItem cast.
        onBind(item)
    }

    override fun unBind() {
    }

    override fun setRawData(rawData: Any?) {
    }

    override fun getRenderData(): Map<String, Any>? {
        return null
    }

    override fun getUiModel(): NimbleCardUIVM? {
        return null
    }

    override fun getCardItem(): Any? {
        return cardItem
    }

    override fun findCardResolver(type: KClass<*>): CardResolver? {
        return null
    }

    override fun updateData(data: Map<String, Any>): Boolean? {
        return null
    }

    override fun refresh() {

    }

    override fun onViewCreated(view: View) {
        // Nothing is built, and templateContext stays null, when no context is available.
        getContext_2()?.let { context ->

            val data = CardDataFactory.createCardData(cardId)

            // Tags the template with biz "tako" and this assem's card id.
            val params = mapOf("biz" to "tako", "id" to cardId)
            templateContext =
                CardDataFactory.createTemplateContext(
                    data, context, params, this, false
                )?.also { templateContext ->
                    templateContext.attachChild(AbilityLocator.hostOf(this))
                    // Ties the template's lifecycle to this assem.
                    templateContext.lifecycleOwner = this

                    templateContext.currentNode?.let { node ->
                        node.getView()?.let { view ->
                            (this.getView() as ViewGroup).addView(view)
                            (view.layoutParams as ViewGroup.LayoutParams)
                                .apply {
                                    // Only the width is forced to MATCH_PARENT; the node view
                                    // keeps its own height.
                                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                                }.let {
                                    ViewUtils.applyLayoutParams(view, it)
                                }
                        }
                    }
                }
        }
    }

    override fun bindPayloads(
        payload: List<Any>, callback: () -> Unit
    ) {

    }

    override fun getTemplateParams(): Map<String, String> {
        // Example: a message uuid "m1" and common params {"uid":"7"} give
        // {"message_id":"m1","uid":"7"}. A missing uuid gives an empty message_id, and plus lets a
        // common param with the same key override it.
        return this
            .getCardAbility()
            ?.getMessage()
            ?.uuid
            .let {
                "message_id" to (it ?: "")
            }.let {
                mapOf(it)
            }.plus(
                AbilityLocator.find(
                    AbilityLocator.hostOf(this),
                    ITakoContextAbility::class.java,
                    null
                )?.getCommonParams() ?: emptyMap()
            )
    }

    fun getCardAbility(): TakoCardAbility? {
        // Negative mode delegates to the lazy, so the lookup happens at most once.
        if (abilityLookupMode < 0) {
            return cardAbilityLazy!!.value
        }
        // Non-negative mode retries the lookup on each call until it finds an ability, then keeps
        // the result.
        var ability = cachedCardAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null)
            cachedCardAbility = ability
        }
        return ability
    }

    override fun onCardIdChanged(newCardId: String?) {
        // A null or empty id triggers a full reload from the stored item, provided both the item
        // and the context exist.
        if (newCardId.isNullOrEmpty()) {
            cardItem?.let { cardItem ->
                templateContext?.let { templateContext ->
                    (templateContext).reload(cardItem.rawData, null, true)
                }
            }
        }

        // This targeted refresh runs after any full reload as well.
        templateContext?.let { templateContext ->
            templateContext.currentNode?.let { node ->
                node.findMatching {
                    it.getNodeParams()["id"] == newCardId
                }?.let {
                    // Re-applies the matched node's own data and params, refreshing only that node
                    // without reloading the template.
                    it.applyData(it.getNodeData(), it.getNodeParams())
                }
            }
        }
    }
}
