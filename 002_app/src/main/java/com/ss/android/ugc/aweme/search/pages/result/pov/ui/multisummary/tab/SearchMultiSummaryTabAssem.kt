/*
 * Shows a card's tags as a horizontal, selectable strip and exposes tab selection to other parts
 * of the page through an ability registry. onViewCreated registers this object as
 * ISearchMultiSummaryTabAbility and prepares the list, and onBeforeDestroy removes that
 * registration. selectTab stores the listener and forwards the chosen text to the
 * ISearchPovCardAbility in the same scope. The next onBind, fed with a TagListCard, rebuilds the
 * items, marks the selected one and scrolls to it when the selection moved.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.tab

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityHost
import app.ui.AbilityLazyInit
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.FeatureFlags52
import app.ui.PowerListView
import app.ui.TabItem
import app.ui.TabItemDecoration
import app.ui.TabScrollAction
import app.ui.TabSelectListener
import app.ui.ViewHolder2
import app.ui.TagListCard
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import online.lihon.tiktok.R

class SearchMultiSummaryTabAssem :
    ReusedUISlotAssem<SearchMultiSummaryTabAssem>(),
    AssemBindable,
    ISearchMultiSummaryTabAbility
{
    @JvmField
    val initFlag: Int = FeatureFlags52.flag

    // A negative flag value resolves the ability scope lazily
    @JvmField
    val lazyScope: Lazy<AbilityHost>? = if (initFlag < 0) lazy(AbilityLazyInit(this)) else null
    @JvmField
    var recyclerView: PowerListView? = null
    @JvmField
    var selectListener : TabSelectListener? = null
    @JvmField
    var abilityHost: AbilityHost? = null

    override fun onViewCreated(view: View) {
        AbilityLocator.register(getAssemScope(), this, ISearchMultiSummaryTabAbility::class.java, null, null)
        recyclerView = view.findViewById(R.id.v0m)

        recyclerView?.run {
            itemAnimator = null
            // Only an existing LinearLayoutManager is switched to horizontal; any other type fails
            // the safe cast, and the layout manager is then set to null.
            layoutManager = (layoutManager as? LinearLayoutManager)?.apply { orientation = LinearLayoutManager.HORIZONTAL }
            addItemDecoration(TabItemDecoration())
            registerCell(SearchMultiSummaryTabItemCell::class.java)
            setTag(R.id.snm, getAssemScope())
        }
    }

    // Payload updates do a full rebind with the same holder.
    override fun bindWithPayloads(holder: ViewHolder2, payloads: MutableList<Any>) = onBind(holder)
    override fun onBind(interfaceTagListCard: Any) {
        interfaceTagListCard as TagListCard
        recyclerView?.run {
            // Starting from the previous position means nothing scrolls when no tag equals
            // selectedTag.
            val lastPos = this.lastPos
            var newSelectedPos = lastPos

            state?.setItems(interfaceTagListCard.tags.mapIndexed { index, tagText ->
                val selected = interfaceTagListCard.selectedTag == tagText
                // If several tags equal selectedTag, the last one wins. For example, tags [x, y,
                // z] with selectedTag y and lastPos 0 give newSelectedPos 1, so the scroll below
                // runs.
                if(selected) newSelectedPos = index
                TabItem(tagText, selected, index)
            }, null)

            if(lastPos != newSelectedPos) {
                val listener = selectListener

                // The scroll action is used and savedPos updated only with a listener from
                // selectTab. Without one, the list jumps straight to the position and savedPos is
                // left unchanged.
                if(listener != null) {
                    // Scroll failures are ignored
                    try {
                        TabScrollAction(this, listener, newSelectedPos).invoke()
                    } catch (e: Exception) {
                    }
                    savedPos = newSelectedPos
                }
                else {
                    scrollToPosition(newSelectedPos)
                    return
                }
            }
        }
    }

    override fun unBind() = Unit
    override fun onViewDetached() = Unit
    override fun onBeforeDestroy() {
        AbilityLocator.unregister(getAssemScope(), ISearchMultiSummaryTabAbility::class.java, null)
    }
    override fun onDataChanged(data: Any?) = Unit
    override fun canHandle(data: Any?) = true
    override fun getLayoutId() = R.layout.f6s

    // With a negative flag the lazy value is used, which is non-null because lazyScope was built
    // under the same condition. Otherwise the scope is looked up once and cached in abilityHost.
    fun getAssemScope(): AbilityHost {
        if (initFlag < 0) {
            return lazyScope!!.value
        }
        var scope = abilityHost
        if (scope == null) {
            scope = AbilityLocator.scopeOf(this)
            abilityHost = scope
        }
        return scope
    }

    override fun selectTab(content: String, index: Int, listener: TabSelectListener?) {
        selectListener = listener
        // If no card ability is registered in the scope, the text is dropped silently.
        AbilityLocator.find(getAssemScope(), ISearchPovCardAbility::class.java, null)?.onTabSelected(content)
    }
}
