/*
 * Binds a MixPicList into a reusable UI slot, and returns early when the new items carry the same
 * aweme ids in the same order as the last accepted list. When the ids change, it stores the list
 * and attaches any aweme already held in TakoEnterManager.awemeMap to items that lack one. It then
 * splits the items that still have no aweme: items whose type is not 1 go to TakoInnerDetailVM for
 * loading, and type 1 items go to a background PrefetchMixPicsAction. Abilities are resolved
 * either through the Lazy fields or through the cached fields, depending on the sign of
 * featureFlag, which is read once when the object is built.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.mixpic

import android.view.View
import app.ui.AbilityLocator
import app.ui.AppDispatchers
import app.ui.AssemArgsProvider
import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import app.ui.AssemViewModels
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.GridConfig
import app.ui.MixPicList
import app.ui.MixPicViewUtils
import app.ui.PrefetchMixPicsAction
import app.ui.TakoEnterManager
import app.ui.ViewModelDefaults
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.attachAweme
import app.ui.attachedAweme
import app.ui.awemeId
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class TakoMixPicListAssem : ReusedUISlotAssem<TakoMixPicListAssem>(), AssemBindable {

    /**
     * The cached fields are filled on the first getter call when featureFlag is not negative. A
     * null lookup result is not remembered, so the next call searches the container again.
     */
    @JvmField
    var cachedChatUIAbility: TakoChatUIAbility? = null

    @JvmField
    var cachedScreenTypeAbility: ITakoScreenTypeAbility? = null

    @JvmField
    var cachedContextAbility: ITakoContextAbility? = null

    @JvmField
    var cachedCardAbility: TakoCardAbility? = null

    /**
     * Holds the last list that passed the change check in onBind. It is null until the first bind
     * with non-empty items, so that first bind compares against an empty list and always goes
     * ahead.
     */
    @JvmField
    var mixPicList: MixPicList? = null

    /**
     * Read once at construction. The lazies below exist only when this value is negative, and the
     * getters' `!!` relies on this same value never changing.
     */
    @JvmField
    val featureFlag = FeatureFlags.flags

    /**
     * Builds an AssemVMLazy keyed by the TakoInnerDetailVM class name and registers it with
     * AssemViewModels before returning it as the property delegate. onBind reads the view model
     * through this delegate.
     */
    private val takoInnerDetailVM: TakoInnerDetailVM by run {
        val viewModelClass = TakoInnerDetailVM::class
        val ownerProducer = AssemViewModels.ownerProducer(this, viewModelClass)
        val innerDetailVmLazy = AssemVMLazy(
            ownerProducer,
            { viewModelClass.java.name },
            AssemVMFactory(),
            AssemViewModels.hostOwnerProducer(this),
            AssemViewModels.storeOwnerProducer(this),
            { this },
            ViewModelDefaults.DEFAULT,
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            AssemArgsProvider(this),
        )
        AssemViewModels.register(this, ownerProducer, innerDetailVmLazy)
        innerDetailVmLazy
    }

    // The lazies are only used when the feature flag is negative; otherwise abilities are looked up and cached.
    @JvmField
    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.ability(AbilityLocator.requireContainer(this), ITakoContextAbility::class.java, null)
    } else null

    @JvmField
    val cardAbilityLazy: Lazy<TakoCardAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.ability(AbilityLocator.requireContainer(this), TakoCardAbility::class.java, null)
    } else null

    @JvmField
    val chatUIAbilityLazy: Lazy<TakoChatUIAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.ability(AbilityLocator.requireContainer(this), TakoChatUIAbility::class.java, null)
    } else null

    @JvmField
    val screenTypeAbilityLazy: Lazy<ITakoScreenTypeAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.ability(AbilityLocator.requireContainer(this), ITakoScreenTypeAbility::class.java, null)
    } else null

    /**
     * The dp values are converted to pixels and rounded, so they scale with screen density: at
     * density 2.0, 4 dp becomes 8 px and 152 dp becomes 304 px.
     */
    @JvmField
    var gridConfig = GridConfig(
        6,
        3,
        DimenUtils.roundToInt(DpConverter.dpToPx(4)),
        Pair(DimenUtils.roundToInt(DpConverter.dpToPx(152)), DimenUtils.roundToInt(DpConverter.dpToPx(152))),
        null
    )

    /**
     * With a negative featureFlag this returns the lazy's value. Otherwise it looks the ability up
     * in the container and caches it in cachedCardAbility.
     */
    fun getCardAbility(): TakoCardAbility? {
        if (featureFlag < 0) {
            return cardAbilityLazy!!.value
        }
        var ability = cachedCardAbility
        if (ability == null) {
            ability = AbilityLocator.ability(AbilityLocator.requireContainer(this), TakoCardAbility::class.java, null)
            cachedCardAbility = ability
        }
        return ability
    }

    /**
     * Resolves the ability the same way as getCardAbility, using cachedChatUIAbility as its cache.
     */
    fun getChatUIAbility(): TakoChatUIAbility? {
        if (featureFlag < 0) {
            return chatUIAbilityLazy!!.value
        }
        var ability = cachedChatUIAbility
        if (ability == null) {
            ability = AbilityLocator.ability(AbilityLocator.requireContainer(this), TakoChatUIAbility::class.java, null)
            cachedChatUIAbility = ability
        }
        return ability
    }

    fun getContextAbility(): ITakoContextAbility? {
        if (featureFlag < 0) {
            return contextAbilityLazy!!.value
        }
        var ability = cachedContextAbility
        if (ability == null) {
            ability = AbilityLocator.ability(AbilityLocator.requireContainer(this), ITakoContextAbility::class.java, null)
            cachedContextAbility = ability
        }
        return ability
    }

    override fun dr(): Int = R.layout.fs3

    override fun Qh(): Unit = Unit

    override fun Yc(data: Any?) {}

    override fun bb(data: Any?): Boolean = true

    /**
     * Ignores the payloads and runs the full onBind, including its no-change check. The item must
     * be a MixPicList at runtime, or the cast in onBind throws.
     */
    override fun dh(item: AssemItem, payloads: List<Any?>) {
        onBind(item)
    }

    override fun onViewCreated(view: View) {
        AssemUtils.onContentReady(this, null) { }
    }

    override fun onBind(data: Any?) {
        // An empty item list returns before mixPicList is touched, so the previously accepted list
        // stays in place for the next comparison.
        val list = data as MixPicList
        if (list.items.isEmpty()) return
        val oldList = mixPicList?.items.orEmpty()
        val newList = list.items.orEmpty()
        // Nothing to do when the aweme ids are unchanged
        val sameSize =  newList.size == oldList.size
        var same = sameSize
        if(sameSize){
            val size = newList.size
            for(i in 0 until size){
                if((ListProtector.get(newList, i) as TakoMixPicItem).awemeId != (ListProtector.get(oldList, i) as TakoMixPicItem).awemeId){
                    same = false
                    break;
                }
            }
        }
        if(same) return
        // The list is stored before the enrichment below, which mutates the same item objects. The
        // stored reference therefore also sees the attached awemes.
        mixPicList = list
        // 补全没有视频的awemeId
        list.items?.filter { it.awemeId != null && it.attachedAweme == null }?.forEach { item ->
            val id = item.awemeId ?: return@forEach
            // Ids missing from awemeMap are skipped here and are picked up by the two filters
            // below.
            val aweme = TakoEnterManager.awemeMap[id] ?: return@forEach
            item.attachAweme(aweme)
        }
        mixPicList?.items?.let { referenceList ->
            val willShowList = referenceList.filter {
                // This filter and the type 1 filter below split the items by type, so each item
                // still lacking an aweme goes to exactly one of the two paths.
                it.type != 1 && it.awemeId != null && it.attachedAweme == null
            }
            if (willShowList.isNotEmpty()) {
                // The ids are joined with List.toString, so the view model receives a string such
                // as "[7, 9]", brackets included.
                takoInnerDetailVM.setAwemeIds(willShowList.mapNotNull { it.awemeId }.toString())
                takoInnerDetailVM.loadAwemes(null, { }, { })
            }
        }
        // Items of type 1 are prefetched in the background
        mixPicList?.items?.let { referenceList ->
            val willShowList = referenceList.filter {
                it.type == 1 && it.awemeId != null && it.attachedAweme == null
            }
            if (willShowList.isNotEmpty()) {
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(AppDispatchers.background),
                    null,
                    null,
                    PrefetchMixPicsAction(willShowList, null, this, null),
                    3
                )
            }
        }

        // The span count is applied only on binds that passed the change check and only when
        // shouldShowContent is true.
        if (list.shouldShowContent()) {
            MixPicViewUtils.applySpanCount(list.spanCount, contentView)
        }
    }

    companion object {
        @JvmStatic
        fun getPictureTypeName(item: TakoMixPicItem): String? {
            // Any type outside 0 to 4 yields null, so callers must handle a missing name.
            return when (item.type) {
                0 -> "tt_picture"
                1 -> "lemon8_picture"
                2 -> "key_frame"
                3 -> "outside_picture"
                4 -> "tako_brand_picture"
                else -> null
            }
        }
    }

    /**
     * mixPicList is kept after unbinding, so rebinding the same ids afterwards still returns
     * early.
     */
    override fun unBind() {
    }
}
