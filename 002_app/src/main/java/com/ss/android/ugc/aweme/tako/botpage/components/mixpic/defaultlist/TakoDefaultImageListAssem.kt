/*
 * Shows a MixPicList as a horizontally scrolling row of TakoDefaultImageItemCell tiles in a
 * PowerListView. onViewCreated configures the list once: a horizontal linear layout, no
 * animations, a height from ScreenMetrics.itemHeight and a spacing decoration. onBind refreshes
 * the decorations when the span count changes, and it stops when each item's image id, URLs and
 * size match the previous list. Otherwise it maps every item to a TakoImageItem whose width
 * follows the image's aspect ratio, then submits the new list. Abilities resolve through the
 * lazies or the cached fields depending on featureFlag.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.mixpic.defaultlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.BufferMode
import app.ui.DimenUtils
import app.ui.FeatureFlags
import app.ui.ItemSpacingDecoration
import app.ui.MixPicList
import app.ui.PowerListView
import app.ui.ScreenMetrics
import app.ui.TakoImageItem
import app.ui.ViewUtils
import app.ui.image
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class TakoDefaultImageListAssem : ReusedUISlotAssem<TakoDefaultImageListAssem>(),
    AssemBindable {

    @JvmField
    var cachedChatUIAbility: TakoChatUIAbility? = null

    @JvmField
    var cachedScreenTypeAbility: ITakoScreenTypeAbility? = null

    @JvmField
    var cachedContextAbility: ITakoContextAbility? = null

    @JvmField
    var cachedCardAbility: TakoCardAbility? = null

    /**
     * Holds the last list that passed the image comparison in onBind; it is null before the first
     * non-empty bind.
     */
    @JvmField
    var mixPicList: MixPicList? = null

    @JvmField
    val featureFlag = FeatureFlags.flags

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
    val screenTypeAbilityLazy: Lazy<ITakoScreenTypeAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.ability(AbilityLocator.requireContainer(this), ITakoScreenTypeAbility::class.java, null)
    } else null

    @JvmField
    val chatUIAbilityLazy: Lazy<TakoChatUIAbility?>? = if (featureFlag < 0) lazy {
        AbilityLocator.ability(AbilityLocator.requireContainer(this), TakoChatUIAbility::class.java, null)
    } else null

    /**
     * This is null before onViewCreated or if the id is not found, and every use is null-safe.
     */
    @JvmField
    var listView: PowerListView? = null

    /**
     * This is null until the first non-empty bind, so that bind always invalidates the
     * decorations.
     */
    @JvmField
    var lastSpanCount: Int? = null

    /**
     * Falls back to "full_screen" when the ability cannot be found or returns no name.
     */
    fun getScreenType(): String {
        val ability: ITakoScreenTypeAbility?
        if (featureFlag < 0) {
            ability = screenTypeAbilityLazy!!.value
        } else {
            var cached = cachedScreenTypeAbility
            if (cached == null) {
                cached = AbilityLocator.ability(AbilityLocator.requireContainer(this), ITakoScreenTypeAbility::class.java, null)
                cachedScreenTypeAbility = cached
            }
            ability = cached
        }
        return ability?.getScreenTypeName() ?: "full_screen"
    }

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

    override fun Qh() {}

    override fun dr(): Int {
        return R.layout.frf
    }

    override fun onViewCreated(view: View) {
        listView = view.findViewById(R.id.yax)

        listView?.also {
            it.itemAnimator = null
            it.setAnimation(null)
            it.layoutManager = LinearLayoutManager(
                it.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            it.state.bufferMode = BufferMode.BUFFER

            it.registerCells(TakoDefaultImageItemCell::class.java)
            it.setTag(R.id.snm, AbilityLocator.requireContainer(this))
            it.overScrollMode = View.OVER_SCROLL_NEVER
            // params stays null when the view has no layout params. Otherwise the list height is
            // set to the same itemHeight that onBind gives every tile, so tiles fill the row
            // exactly.
            var params: ViewGroup.LayoutParams? = null
            val layoutParams = it.layoutParams
            if (layoutParams != null) {
                layoutParams.height = ScreenMetrics.itemHeight()
                params = layoutParams
            }
            ViewUtils.applyLayoutParams(it, params)
            it.addItemDecoration(ItemSpacingDecoration(this, 3))
        }
    }

    override fun onBind(data: Any?) {
        val list = data as MixPicList
        if (list.items.isEmpty()) return

        // This runs before the no-change check, so decorations refresh even when the images are
        // identical. An empty list returns earlier, so a span count arriving with no items is not
        // recorded.
        if (lastSpanCount == null || lastSpanCount != list.spanCount) {
            lastSpanCount = list.spanCount
            listView?.invalidateItemDecorations()
        }

        val oldList = mixPicList?.items.orEmpty()
        val newList = list.items.orEmpty()
        // Nothing to do when every image is unchanged
        val sameSize = newList.size == oldList.size
        var same = sameSize
        if (sameSize) {
            for (index in 0 until newList.size) {
                val newImage = (ListProtector.get(newList, index) as TakoMixPicItem).image
                val oldImage = (ListProtector.get(oldList, index) as TakoMixPicItem).image
                if (newImage?.imageId != oldImage?.imageId
                    || newImage?.urlList != oldImage?.urlList
                    || newImage?.width != oldImage?.width
                    || newImage?.height != oldImage?.height) {
                    same = false
                    break
                }
            }
        }
        if (same) return

        mixPicList = list
        val imageItems = list.items.mapIndexed { index, item ->
            val image = item.image
            // A missing image, or one with a non-positive width or height, falls back to a square
            // ratio of 1.
            val imageRatio = if (image != null && image.width > 0 && image.height > 0) {
                image.width.toFloat() / image.height
            } else {
                1F
            }
            // Width follows the image ratio, clamped between 3:4 and 16:9
            val itemHeight = ScreenMetrics.itemHeight()
            // With itemHeight 300, a 1920x1080 image has ratio 1.78, which is clamped to 16/9,
            // giving 533.3 before rounding. A 1000x2000 image has ratio 0.5, raised to 0.75,
            // giving 225. A missing image gives 300.
            var itemWidth = DimenUtils.roundToInt(itemHeight * imageRatio.coerceIn(0.75F, 16F / 9F))
            // The floor of 1 keeps the tile from getting a zero or negative width when itemHeight
            // is very small.
            if (itemWidth < 1) {
                itemWidth = 1
            }
            val size = Pair(itemWidth, itemHeight)
            // The list index is stored with each item alongside its computed size; the two empty
            // lambdas are passed as given.
            TakoImageItem(
                index,
                item,
                size.first,
                size.second,
                { },
                { }
            )
        }
        // The whole list is resubmitted on every change; no partial update is done here.
        listView?.state?.submitList(imageItems, null)
    }

    override fun bb(data: Any?): Boolean {
        return true
    }

    override fun dh(
        item: AssemItem,
        payloads: List<Any?>
    ) {
        // Ignores the payloads and runs the full onBind; the item must be a MixPicList at runtime.
        onBind(item)
    }

    /**
     * mixPicList and lastSpanCount are kept after unbinding, so an identical rebind returns early.
     */
    override fun unBind() {
    }

    override fun Yc(data: Any?) {
    }
}
