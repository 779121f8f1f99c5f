/*
 * Supplies a RecyclerView adapter in which each item is one page: a four-column grid RecyclerView
 * that its own EffectGridController builds and drives. onCreateViewHolder builds that inner grid,
 * gives it side margins of 4% of the screen width, tags the item view and, when the view already
 * has a parent and the setting allows, detaches it. onBindViewHolder stores the page's controller
 * in the EffectPagerRouter's map under its position, syncs selectedEffect with the router's
 * current page, then loads that row of effects. The router's pageCallback is preferred over
 * fallbackCallback, and with neither set no effects are loaded.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

/**
 * 分页 Effect 网格 Adapter，每一页由独立的 EffectGridController 管理
 */
class EffectGridAdapter2 : RecyclerAdapter<EffectGridViewHolder>() {
    /**
     * Each inner list holds one page's effects, so the item count equals the number of rows.
     */
    var effectRows: List<List<Effect>> = emptyList()
        set(value) {
            field = value
        }
    var selectedEffect: Effect? = null
    var fallbackCallback: PageCallback? = null
    var eventListener: EventListener? = null
    var pageRouter: EffectPagerRouter? = null
    var onItemEvent: ((pos: Int, itemPos: Int, eventType: Int, duration: Int) -> Unit)? = null

    override fun getItemCount(): Int = effectRows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectGridViewHolder {
        // Four columns per page are set through the inner grid's span count.
        val gridManager = GridLayoutManager(parent.context, 4)
        val gridController = EffectGridController()
        val recyclerView = gridController.createRecyclerView(parent.context, gridManager, EffectItemDecoration())
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT).also {
            // Example: with a screen width of 1080 px, 1080 * 0.04 = 43.2, which toInt truncates
            // to 43 px on each side.
            it.marginStart = (ScreenUtils.getScreenWidth() * 0.04).toInt()
            it.marginEnd = (ScreenUtils.getScreenWidth() * 0.04).toInt()
        }
        gridController.bindAdapter(
            EffectGridConfig(false).also {
                it.flagValue = { }
            }
        )
        // With a null item animator, grid changes apply without animated item transitions.
        recyclerView.itemAnimator = null
        ViewHooks.setLayoutParams(recyclerView, layoutParams)
        // Keeps the layout transitions of the parent and of the grid from animating their ancestor
        // views.
        parent.layoutTransition?.setAnimateParentHierarchy(false)
        recyclerView.layoutTransition?.setAnimateParentHierarchy(false)
        val holder = EffectGridViewHolder(recyclerView, gridController)
        try {
            // A failure while tagging is swallowed, so it never stops holder creation.
            holder.itemView.setTag(R.id.ex3, ViewTagHelper.tagFor(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // itemView 已有父布局时，按开关将其从原父布局中移除以避免崩溃
        try {
            if (holder.itemView.parent != null) {
                // Defaults to true, so the view is still detached if reading the setting throws.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(EffectGridViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                        .append(" viewType ").append(viewType).toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors during the detach step go to both reporters, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = EffectGridViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: EffectGridViewHolder, position: Int) {
        // Overwrites any controller stored earlier at this position, so a recycled holder is
        // registered under its new position and is reached by the router's forEachPage.
        pageRouter?.pages?.set(position, holder.gridController)
        holder.gridController.setEventListener(eventListener)
        val currentPage = pageRouter?.getCurrentPage()
        val currentEffect = currentPage?.effect
        // The router's current effect is adopted only when its effectId differs; a null current
        // page or effect keeps the previous selection.
        if (currentEffect != null && selectedEffect?.effectId != currentEffect.effectId) {
            selectedEffect = currentEffect
        }
        val effects = ListProtector.get(effectRows, position)
        val callback = pageRouter?.pageCallback ?: fallbackCallback
        val selected = selectedEffect
        if (callback != null) {
            holder.gridController.loadEffects(effects, callback, selected)
        }
        val recyclerView = holder.itemView as? RecyclerView
        // A new scroll listener is added on every bind, carrying this adapter and the bound
        // position.
        recyclerView?.addOnScrollListener(EffectScrollListener(holder, this, position))
    }
}
