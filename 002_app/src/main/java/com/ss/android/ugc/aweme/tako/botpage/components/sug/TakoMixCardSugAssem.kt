/*
 * Shows a suggestion list whose layout follows the suggestion's show type. On each bind it swaps
 * in a grid, horizontal or vertical layout manager, adds a matching spacing decoration and refills
 * the list with one entry per suggestion index. The list view and its cell type are set up once in
 * onViewCreated. Abilities are found through AbilityLocator on first use, and a MessageViewModel
 * is obtained through AssemVMFactory. Unlike the container slot, this one never changes its own
 * visibility.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttachActionHolderB
import app.ui.CardStyleCheck
import app.ui.DefaultSugDecoration
import app.ui.HorizontalSugDecoration
import app.ui.PowerListState
import app.ui.PowerListView
import app.ui.ScreenUtils
import app.ui.SlotBindItem
import app.ui.SugMixModel
import app.ui.VMFactories
import app.ui.VMOwnerProvider
import app.ui.VerticalSugDecoration
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoMixCardSugAssem : ReusedUISlotAssem<TakoMixCardSugAssem>(), AssemBindable {
    /**
     * Holds the message ability when abilityLookupMode is zero or more; a null lookup is tried
     * again on the next read.
     */
    @JvmField var cachedMessageAbility: IMessageAbility? = null
    @JvmField var cachedContextAbility: ITakoContextAbility? = null
    @JvmField var cachedCardAbility: TakoCardAbility? = null
    @JvmField var sugView: PowerListView? = null

    // A negative mode resolves abilities through lazies, otherwise they are looked up and cached.
    @JvmField val abilityLookupMode: Int = AbilityLookupConfig.mode
    /**
     * Created only for a negative mode, so the getters' !! never meets null; the lookup runs once,
     * on the first read, and keeps even a null result.
     */
    @JvmField val messageAbilityLazy: Lazy<IMessageAbility?>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.findAbility(AbilityLocator.hostOf(this), IMessageAbility::class.java, null) } else null
    @JvmField val cardAbilityLazy: Lazy<TakoCardAbility?>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.findAbility(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null) } else null
    @JvmField val contextAbilityLazy: Lazy<ITakoContextAbility?>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.findAbility(AbilityLocator.hostOf(this), ITakoContextAbility::class.java, null) } else null

    /**
     * AssemVMFactory.create returns the delegate, with the class's Java name supplied as the key,
     * so the view model is resolved through it on access.
     */
    private val messageViewModel: MessageViewModel by run {
        val viewModelClass = MessageViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.scopeOf(this, viewModelClass),
            VMOwnerProvider,
            VMFactories.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * Reads the lazy in negative mode, otherwise looks up and caches; cardAbility below works the
     * same way.
     */
    val messageAbility: IMessageAbility?
        get() {
            if (abilityLookupMode < 0) {
                return messageAbilityLazy!!.value
            }
            var ability = cachedMessageAbility
            if (ability == null) {
                ability = AbilityLocator.findAbility(AbilityLocator.hostOf(this), IMessageAbility::class.java, null)
                cachedMessageAbility = ability
            }
            return ability
        }

    val cardAbility: TakoCardAbility?
        get() {
            if (abilityLookupMode < 0) {
                return cardAbilityLazy!!.value
            }
            var ability = cachedCardAbility
            if (ability == null) {
                ability = AbilityLocator.findAbility(AbilityLocator.hostOf(this), TakoCardAbility::class.java, null)
                cachedCardAbility = ability
            }
            return ability
        }

    override fun getLayoutId(): Int {
        return R.layout.fs2
    }

    override fun onViewCreated(view: View) {
        // Only the cell type is registered here, because the layout manager and decoration depend
        // on each bound model and are set in onBind.
        sugView = view.findViewById<PowerListView>(R.id.sn9)?.apply {
            registerCell(TakoMixCardSugItemCell::class.java)
        }
    }

    override fun onBind(data: Any?) {
        val significantInfo = data as SugMixModel

        sugView?.apply {
            val sug: TakoSug = significantInfo.sugItem.sug
            val context = context
            val sugShowType = sug.sugShowType
            // Two columns: five suggestions in the grid fill rows of 2, 2 and 1 entries.
            val spanCount = 2
            // The manager is replaced on every bind, so a reused slot takes the layout of the
            // latest model: 102 gives the grid, 100 a horizontal row, and any other value a
            // vertical list.
            layoutManager = when (sugShowType) {
                102 -> GridLayoutManager(context, spanCount)
                100 -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                else -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            // The decorations receive this style flag, computed from the card ability, which may
            // be null if none was found.
            val isLongConnArticle = CardStyleCheck.check(cardAbility)
            // 8 dp converted to pixels and truncated; at a density of 2.75 that is 22 px.
            val spacing = ScreenUtils.dpToPx(8).toInt()
            // Decoration chosen by show type: 100 and 101 get the 8 dp spacing, and every other
            // value gets the default decoration, which takes no spacing.
            addItemDecoration(
                when (significantInfo.sugItem.sug.sugShowType) {
                    100 -> HorizontalSugDecoration(spacing, significantInfo, isLongConnArticle)
                    101 -> VerticalSugDecoration(spacing, significantInfo, isLongConnArticle)
                    else -> DefaultSugDecoration(significantInfo, isLongConnArticle)
                }
            )
        }

        // Cleared before refilling so a rebind drops the old entries; each AttachActionHolderB
        // carries the index the cell uses to pick its text, plus click and attach callbacks that
        // do nothing.
        sugView?.state?.setItems(null)
        significantInfo.sugItem.sug.sugList.forEachIndexed { index, _ ->
            sugView?.state?.let { state ->
                PowerListState.append(
                    state,
                    AttachActionHolderB(
                        significantInfo.sugItem,
                        index,
                        { _, _ -> },
                        { _, _ -> },
                        AbilityLocator.hostOf(this)
                    )
                )
            }
        }
    }

    override fun onBindPayloads(item: SlotBindItem, payloads: List<Any?>) {
        // Payloads are ignored, and the full bind, including the layout manager and decoration,
        // runs again.
        onBind(item)
    }

    override fun onPreBind(data: Any?) {
    }

    override fun shouldBind(data: Any?): Boolean {
        return true
    }

    override fun onRecycle() {
    }

    override fun unBind() {
    }
}
