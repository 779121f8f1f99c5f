/*
 * Shows effect entries in a RecyclerView and keeps each entry's integer state in step with
 * download and selection events: 32 on selection, 8 on a state change, 9 while downloading and 16
 * on success. Each of these goes through setItemState, which redraws only on a real change. Rows
 * are built as EffectHolder, whose actions come back through itemListener. selectedKey marks the
 * chosen entry. updateSelectedState clears it, and drops the entry from the list when its effect
 * id matches removalFilter. A download that completes for a pending effect replays a type 5 action
 * on its row.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R
import java.util.ArrayList
import java.util.HashSet

class EffectSearchAdapter(
    val scene: Scene,
    val context: Context,
    val recyclerView: RecyclerView?,
    val panelConfig: PanelConfig,
    val keyFilter: (String) -> Boolean
) : RecyclerAdapter(), DownloadCallback {

    val featureFlag = FeatureFlags.mode
    val lazyTracker = LazyFactory.create { EffectPanelSettings.createEffectTracker(scene) }
    val lazyDownloader = LazyFactory.createWithMode(LazyMode.NONE) { EffectPanelSettings.createDownloadController(scene) }
    /**
     * A negative mode makes the flag lazy; otherwise onCreateViewHolder computes it once into
     * cachedFlag.
     */
    val lazyFlag = if (featureFlag < 0) {
        LazyFactory.create { FeatureChecker.isEnabled() }
    } else {
        null
    }

    var cachedFlag: Boolean? = null

    var effectPanel: BaseEffectUi? = null
    var items: List<EffectEntry> = ArrayList()
    /**
     * Keys whose row has been bound at least once; entries are never removed here, so onItemShown
     * fires once per key for this adapter.
     */
    val boundKeys = HashSet<String>()
    val itemListener = EffectItemHandler(this)

    var selectedKey: String? = null
    var selectCallback: ((EffectModel, Int) -> Unit)? = null
    var ignoreNextSelect = false
    var pendingAction: (() -> Unit)? = null

    override fun onEffectSelected(effect: Effect?) {
        if (effect == null) {
            return
        }
        items.forEachIndexed { index, entry ->
            if (entry.effect.resourceId == effect.resourceId) {
                setItemState(index, 32)
                // This return leaves onEffectSelected itself, so only the first entry with a
                // matching resourceId is updated.
                return
            }
        }
    }

    fun updateSelectedState() {
        if (selectedKey.isNullOrEmpty()) {
            return
        }

        val effect = items.find { it.model.key == selectedKey }?.effect
        var index = -1
        for (i in items.indices) {
            if (items[i].model.key == selectedKey) {
                index = i
                break
            }
        }

        // The selected entry's effectId decides between removing its row and just clearing the
        // selection.
        if (AnimationNameChecker.removalFilter.matches(effect?.effectId ?: "")) {
            val newItems = items.toMutableList()
            newItems.removeAll { it.model.key == selectedKey }
            selectedKey = null
            // The diff is computed from both lists before items is swapped, and items is swapped
            // before dispatch, so the adapter's count already matches the new list when
            // RecyclerView applies the updates.
            val diff = DiffUtilHelper.calculateDiff(
                EffectDiffCallback2(items, newItems),
                true
            )
            items = newItems
            diff.dispatchUpdatesTo(this)
            return
        }

        selectedKey = null
        notifyItemChanged(index)
    }

    fun setItemState(position: Int, state: Int) {
        ListUtils.getOrNull(position, items)?.let { entry ->
            val current = entry.state
            // Entries with a null state are left alone, and a repeated state, such as 9 on every
            // progress call, causes no redraw.
            if (current != null && current != state) {
                entry.state = state
                notifyItemChanged(position)
            }
        }
    }

    override fun onEffectStateChanged(effect: Effect) {
        items.forEachIndexed { index, entry ->
            if (entry.effect.resourceId == effect.resourceId) {
                setItemState(index, 8)
                return
            }
        }
    }

    override fun onDownloadProgress(effect: Effect, index: Int) {
        items.forEachIndexed { i, entry ->
            if (entry.effect.resourceId == effect.resourceId) {
                setItemState(i, 9)
                val holder = recyclerView?.findViewHolderForAdapterPosition(i)
                if (holder is EffectHolder) {
                    // The holder is updated directly, since repeated progress calls leave state 9
                    // unchanged and notify nothing.
                    holder.updateProgress(index, i)
                }
                return
            }
        }
    }

    override fun onDownloadSuccess(effect: Effect, model: Effect?) {
        for ((i, entry) in items.withIndex()) {
            if (entry.effect.resourceId == effect.resourceId) {
                setItemState(i, 16)
                val panel = effectPanel
                // Only an effect that the panel still holds as pending, and whose id equals the
                // row's model key, is acted on.
                if (panel != null && panel.isPending(effect.effectId)) {
                    ListUtils.getOrNull(i, items)?.let { entryX ->
                        val entryModel = entryX.model
                        if (entryModel != null && effect.effectId == entryModel.key) {
                            // 5 applies the downloaded effect as if it had been clicked
                            itemListener.onItemAction(5, i, entryModel)
                        }
                    }
                }
                break
            }
        }
        // Runs whether or not any entry matched.
        EffectImageLoader.loadIcon(effect, "editEffect_icon")
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Picks the layout: c07 only when the flag is on and the panel config asks for the
        // alternate layout, otherwise c06.
        val isEnabled = if (featureFlag < 0) {
            lazyFlag?.value == true
        } else {
            cachedFlag ?: FeatureChecker.isEnabled().also { cachedFlag = it }
        }
        val hasCategory = isEnabled && (panelConfig.altLayoutEnabled || panelConfig.altLayoutForced)
        val layoutId = if (hasCategory) R.layout.c07 else R.layout.c06
        val inflater = ViewUtils.getLayoutInflater(context)
        val itemView = ViewUtils.inflate(inflater, layoutId, parent, false)
        val holder = EffectHolder(itemView, panelConfig, panelConfig.panelType, effectPanel, itemListener, true)
        try {
            // Failures while finding the fragment are swallowed, so the holder is still returned.
            holder.itemView?.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (exception: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // A freshly inflated view that already has a parent is detached when the setting read
            // returns true or throws; errors here are reported, not rethrown.
            if (holder.itemView.getParent() != null) {
                val enabledEver = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (exception: Exception) {
                    true
                }
                if (enabledEver) {
                    Logger.logError("onCreateViewHolder getParent() != null crash hook, holder " + EffectHolder::class.java.name + " parent " + parent.javaClass.name + " viewType " + viewType)
                    (holder.itemView.getParent() as ViewGroup?)?.let {
                        ViewUtils.removeFromParent(holder.itemView, it)
                    }
                }
            }
        } catch (exception: Exception) {
            CrashReporter.logException(exception)
            ErrorReporter.report(exception)
        }
        CrashContext.lastViewHolderName = EffectHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val effectHolder = holder as EffectHolder
        ListUtils.getOrNull(position, items)?.let { entry ->
            val effect = entry.model
            effectHolder.bind(entry.state, effect)
            // boundKeys makes onItemShown run once per key; posting it to the RecyclerView defers
            // it past the current bind, and it reports the position the row had at bind time.
            if (!boundKeys.contains(entry.model.key)) {
                recyclerView?.let {
                    HandlerHook.viewPost(it, Runnable {
                        effectPanel?.onItemShown(position, entry.model)
                    })
                }
                boundKeys.add(entry.model.key)
            }
        }
    }
}
