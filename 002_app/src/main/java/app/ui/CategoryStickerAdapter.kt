package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.services.EffectPrefetchPreloadConfig
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.LoadingSkeletonEffect
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

open class CategoryStickerAdapter(
    val dataSource: StickerPanelPresenter,
    val eventsHandler: ItemEventsHandler,
    dataSource2: StickerDataSource<Effect>,
    val repository: PanelState6,
    val preloader: ItemListener6? = null,
    val bridge: PanelConfig5? = null,
    val selection: EffectListState = EffectListState(),
    val category: EffectCategoryModel? = null,
    val tabId: Int = Int.MAX_VALUE,
    val preloadEnabled: Boolean = false
) : BaseEffectAdapter2<Effect>(dataSource2, repository) {

    val diffCalculator = DiffCalculator()
    var layoutManager: RecyclerView.LayoutManager? = null
    var selectedIndex = 0
    var categoryDecor: CategoryDecor? = null
    val effectIdMap = HashMap<String, Int>(512)

    companion object {
        @JvmStatic
        fun applyItems(self: CategoryStickerAdapter, list: List<Effect>) {
            val newList = ArrayList(list)
            self.avatarView = newList
            self.notifyDataSetChanged()
        }
    }

    override fun applyInitialState(k: EffectViewHolder<Effect>) {
        val style = repository.panelStyle
        val z = style.highlightEnabled
        val highlightStyle = style.highlightStyle
        k.applyHighlight(highlightStyle, z)
    }

    final override fun onBindViewHolder(k: EffectViewHolder<Effect>, i: Int) {
        val item = getItemAt(i)
        if (item is LoadingSkeletonEffect) return

        refreshHolderState(k)
        (getItemAt(i) as Effect?)?.let { effect ->
            effectIdMap[effect.effectId] = k.absoluteAdapterPosition
        }
        super.onBindViewHolder(k, i)
    }

    final override fun onBindViewHolder(k: EffectViewHolder<Effect>, i: Int, list: MutableList<Any>) {
        val item = getItemAt(i)
        if (item is LoadingSkeletonEffect) return

        refreshHolderState(k)
        super.onBindViewHolder(k, i, list)
    }

    override fun registerDelegates(n: EventRegistry2) {
        super.registerDelegates(n)
        n.register(AwS554S0100000_20_I1(this, 588), AwS554S0100000_20_I1(this, 589))
        n.register(AwS554S0100000_20_I1(this, 591), AwS554S0100000_20_I1(this, 593))
        n.register(AwS554S0100000_20_I1(this, 595), AwS554S0100000_20_I1(this, 596))
        n.register(AwS554S0100000_20_I1(this, 597), AwS554S0100000_20_I1(this, 598))
        n.register(AwS554S0100000_20_I1(this, 599), AwS554S0100000_20_I1(this, 587))
        this.registerEffectDelegates(n)
    }

    // Points the holder at this adapter's current data source
    fun refreshHolderState(k: EffectViewHolder<Effect>) {
        if (k is StickerListViewHolder) {
            val newSource = featureEnabledCache
            if (k.stickerSource !== newSource) {
                k.stickerSource = newSource
            }
        }
        if (k is ImageHolder2) {
            val newDataSource = featureEnabledCache
            if (k.stickerDataSource !== newDataSource) {
                k.stickerDataSource = newDataSource
            }
        }
    }

    open fun setData(list: List<Effect>) {
        val items = ListUtils3.toList(list)
        MainHandler.postDelayed(0L, AwS416S0200000_20_I1(this, items, 103))
    }

    open fun registerEffectDelegates(n: EventRegistry2) {
        val factory = AwS554S0100000_20_I1(this, 585)
        n.register(AFwS185S0000000_20_I1.`get$arr$`(307), factory)
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
        this.layoutManager = view.layoutManager
    }

    final override fun onFailedToRecycleView(holder: EffectViewHolder<Effect>): Boolean {
        if (PanelExperiments.instance.isRecycleReleaseEnabled()) {
            holder.releaseResources()
        }
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(k: EffectViewHolder<Effect>) {
        super.onViewAttachedToWindow(k)
        val position = k.adapterPosition
        if (position == 0) return

        val id = (getItemAt(position) as Effect?)?.id
        if (id?.contains("title", ignoreCase = false) == true) {
            StringBuilderUtils.acquire().append("CategoryStickerAdapter onViewAttachedToWindow ").append(category?.name).append(" contains title, pos = ").append(position).apply { StringBuilderUtils.release(this) }

            // Remember the title positions of this category under its name and its key
            val positionMap = dataSource.getEffectIdMap()
            val categoryName = category?.name
            val posList = positionMap[categoryName] ?: ArrayList()
            if (posList.isEmpty()) {
                posList.add(position)
            } else if (position > (ListUtils3.last(posList) as Number).toInt()) {
                posList.add(position)
            }
            dataSource.getEffectIdMap()[category?.name] = posList
            dataSource.getEffectIdMap()[category?.key] = posList
            return
        } else {
            StringBuilderUtils.acquire()
                .append("CategoryStickerAdapter onViewAttachedToWindow curSelectTab = ")
                .append(selection.selectedTabId)
                .append(" ")
                .append(category?.name)
                .append(", curTab = ")
                .append(tabId)
                .let { StringBuilderUtils.release(it) }

            val selectedId = selection.selectedTabId
            if (selectedId != null && selectedId == tabId && k.itemView.alpha == 1.0f) {
                val callback = selection.callback
                if (callback != null) {
                    val adapterPosition = k.adapterPosition
                    val name = category?.name
                    val key = category?.key
                    callback.onItemVisible(adapterPosition, name, key, null, AwS554S0100000_20_I1(this, 584))
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(k: EffectViewHolder<Effect>) {
        super.onViewDetachedFromWindow(k)
        if (PreloadFlags.isEnabled() || EffectPrefetchPreloadConfig.propPanelPreloadEnabled() || EffectPrefetchPreloadConfig.propPanelPrefetchEnabled()) {
            val effect = getItemAt(k.bindingAdapterPosition) as Effect?
            val selectedEffect = dataSource.selectionState().getSelectedEffect()
            if (selectedEffect?.effectId != effect?.effectId) {
                dataSource.updateEffectPreload(effect, false)
            }
        }
    }
}
