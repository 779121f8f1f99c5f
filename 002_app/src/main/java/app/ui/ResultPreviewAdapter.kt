/*
 * Feeds preview items into a RecyclerView and binds each row's prompt and image through
 * ResultPreviewViewHolder. submitItems stores a copy of the list and gives each new id a Long
 * stable id that it keeps across submissions. It then dispatches a DiffUtil result computed
 * against the previous list. Binding first resets the holder's zoom, view state and per-bind
 * tokens. It then takes one of three paths: no input, a blank image URL, or a load keyed by id and
 * URLs that reloads only when that key changes. Recycling clears the same holder fields, so later
 * load callbacks find a mismatched key and do nothing.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewPresentation
import online.lihon.tiktok.R

class ResultPreviewAdapter(
    val host: PreviewHost,
    val onSingleTap: () -> Unit,
) : RecyclerView.Adapter<ResultPreviewViewHolder>() {
    /**
     * Current snapshot, replaced only by submitItems. getItemCount, getItemId and onBindViewHolder
     * read it by position.
     */
    var items: List<PreviewItem> = emptyList()
    /**
     * Next Long to hand out. It grows by one for each id not seen before and is never reset, so
     * stable ids are not reused.
     */
    var stableIdCounter = 0L
    /**
     * Maps an item id to its stable Long. Entries are never removed, so the map holds every
     * distinct id ever submitted.
     */
    val stableIds = mutableMapOf<String, Long>()

    init {
        // getItemId relies on every current item already having an entry in stableIds.
        setHasStableIds(true)
        // Saved scroll state is held back until the adapter has items, so it is not restored into
        // an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val id = ListProtector.get(items, position).id
        // getValue throws when the id has no entry. submitItems registers ids before replacing
        // items, so each current item has one.
        return stableIds.getValue(id)
    }

    fun submitItems(newItems: List<PreviewItem>) {
        val oldItems = items
        val newItemsCopy = newItems.toList()
        // Equal lists skip id assignment and diffing, so no update is dispatched. The copy is
        // still stored, so later changes to the caller's list do not reach the adapter.
        if (oldItems == newItems) {
            items = newItemsCopy
            return
        }
        // Every id keeps the stable id it was first given.
        newItemsCopy.forEach { item ->
            if (stableIds[item.id] == null) {
                stableIds[item.id] = stableIdCounter
                stableIdCounter += 1
            }
        }
        // detectMoves is true, so reordered items are reported as moves rather than as a removal
        // plus an insertion.
        val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(
            ResultDiffCallback(oldItems, newItemsCopy),
            true,
        )
        // items is replaced before dispatching because the notify calls can lead RecyclerView to
        // read counts and bind rows from the new list.
        items = newItemsCopy
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultPreviewViewHolder {
        // The view is inflated without being attached to the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chk, parent, false)
        val holder = ResultPreviewViewHolder(
            view,
            host,
            onSingleTap,
        )
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, RecyclerViewTagHelper.getTag(parent))
            }
        } catch (e: Throwable) {
            // Tagging is best effort.
        }
        // Records which RecyclerView created the holder, by its hash code.
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // An inflated view that is already attached to a parent is detached from it again.
            if (holder.itemView.parent != null) {
                // Detaching is on by default and can be turned off by the
                // catch_onCreateViewHolder_crash setting. If reading settings throws, the default
                // stays.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // Falls back to the default.
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            ResultPreviewViewHolder::class.java.name +
                            " parent " +
                            parent.javaClass.name +
                            " viewType " +
                            viewType
                    )
                    // RecyclerView rejects a new holder whose view is already attached to a
                    // parent, so the view is removed after logging.
                    val oldParent = holder.itemView.parent as ViewGroup?
                    oldParent?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // A failure in the detach step is reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        ViewHolderCreateTracker.lastHolderClassName = ResultPreviewViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: ResultPreviewViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        (holder.itemView as? ZoomableItemLayout)?.zoomEnabled = false
        // Zoom and image view state are reset first because the holder may still show a zoomed or
        // faded view from its previous item.
        holder.zoomSessionHelper.drawSuppressed = false
        holder.imageView.resetAttacher()
        holder.imageView.resetViewState()
        holder.imageView.alpha = 1f
        holder.promptView.alpha = 1f
        // Bumping bindCount makes queued scheduleImageLoad and layoutImage work from the previous
        // bind stop, since that work compares its token against bindCount.
        holder.bindCount += 1
        holder.lastBoundId = -1
        // The captured bindId is passed to the host with each size and image callback created in
        // this bind.
        holder.bindId += 1
        val bindId = holder.bindId
        // Cleared so a load from an earlier bind that completes now invokes nothing until this
        // bind sets a new callback.
        holder.pendingCallback = null
        holder.boundItemId = item.id
        holder.boundItem = item
        // Only the row matching the host's current selection is handed back to the host.
        if (item.id == holder.host.selection.id) {
            holder.host.onRebind(holder.imageView, holder.promptView)
        }
        val input = item.content.input
        // With no input, the prompt is hidden and all image state is cleared, so no load runs.
        if (input == null) {
            holder.bindPrompt(
                promptText = "",
                hasPrompt = false,
                mentions = emptyList(),
                images = emptyList(),
            )
            holder.boundImageKey = null
            holder.loadedKey = null
            holder.pendingWidth = -1
            holder.pendingHeight = -1
            holder.sizeListener = null
            holder.imageView.controller = null
            return
        }
        // Story presentation hides the prompt even when the input has one.
        val hideContextForStory = item.meta.presentation == AiCanvasResultPreviewPresentation.STORY
        holder.bindPrompt(
            promptText = input.promptText,
            hasPrompt = input.hasPrompt && !hideContextForStory,
            mentions = input.mentions,
            images = input.promptImages,
        )
        // A non-positive size falls back to 3 by 4. For example, width 0 and height 0 give a 3x4
        // target, so layoutImage still gets a positive ratio of 0.75.
        holder.targetWidth = input.imageWidthPx.takeIf { it > 0 } ?: 3
        holder.targetHeight = input.imageHeightPx.takeIf { it > 0 } ?: 4
        val hooks = holder.host
        // Size and image-ready callbacks are attached only for the selected item. Each is wrapped
        // with this bind's bindId.
        holder.sizeListener = if (item.id == hooks.selection.id) {
            hooks.onSizeReady?.let { onSizeReady ->
                { view: SmartImageView -> onSizeReady(view, bindId) }
            }
        } else {
            null
        }
        // Layout is scheduled before the key check, so every bind recomputes the image size even
        // when the image is not reloaded.
        holder.scheduleImageLoad(item, holder.targetWidth, holder.targetHeight, holder.sizeListener)
        val imageUrl = input.imageUrl
        // The low-res URL is kept only when it is non-blank and differs from the main URL.
        // Otherwise it is null, so id "a" with URL "u" gives the key "a#u#null".
        val lowResUrl = input.lowResImageUrl.takeIf { !it.isBlank() && it != imageUrl }
        val imageKey = "${item.id}#$imageUrl#$lowResUrl"
        holder.pendingCallback = if (item.id == hooks.selection.id) {
            hooks.onImageReady?.let { onImageReady ->
                BindImageCallback(onImageReady, holder, bindId)
            }
        } else {
            null
        }
        // A blank main URL clears all image state and loads nothing.
        if (imageUrl.isBlank()) {
            holder.boundImageKey = null
            holder.loadedKey = null
            holder.pendingWidth = -1
            holder.pendingHeight = -1
            holder.imageView.controller = null
            return
        }
        // A new key clears load state and starts a load. The same key keeps the current image and
        // only replays the saved size and readiness.
        if (holder.boundImageKey != imageKey) {
            holder.boundImageKey = imageKey
            holder.loadedKey = null
            holder.pendingWidth = -1
            holder.pendingHeight = -1
            val applySize: (Int, Int) -> Unit = { width, height ->
                holder.applyPendingSize(width, height, imageKey)
            }
            // Completion counts only while the holder still shows this key, so a rebound or
            // recycled holder ignores it.
            val onLoaded: () -> Unit = {
                if (holder.boundImageKey == imageKey) {
                    holder.loadedKey = imageKey
                    holder.pendingCallback?.invoke()
                }
            }
            // When a low-res URL exists, only it is loaded. The main URL is tried only if that
            // load fails and the holder still shows this item and key.
            if (lowResUrl == null) {
                holder.loadImageWithFallback(imageUrl, item.id, imageKey, applySize, onLoaded, null)
            } else {
                holder.loadImageWithFallback(
                    url = lowResUrl,
                    itemId = item.id,
                    imageKey = imageKey,
                    onSuccess = applySize,
                    onLoaded = onLoaded,
                    onFail = {
                        if (holder.boundItemId == item.id && holder.boundImageKey == imageKey) {
                            holder.loadImageWithFallback(imageUrl, item.id, imageKey, applySize, onLoaded, null)
                        }
                    }
                )
            }
            return
        }
        // Re-applies a size reported by an earlier load. This may schedule a new layout if its
        // ratio differs from the target just set from the input.
        if (holder.pendingWidth > 0 && holder.pendingHeight > 0) {
            holder.applyPendingSize(holder.pendingWidth, holder.pendingHeight, imageKey)
        }
        // If the image already finished loading, this bind's ready callback fires at once.
        if (holder.loadedKey == imageKey) {
            holder.pendingCallback?.invoke()
        }
    }

    override fun onViewRecycled(holder: ResultPreviewViewHolder) {
        // Bumping bindCount drops queued layout and size work. The cleared id and keys make the
        // onLoaded and fallback lambdas from onBindViewHolder do nothing.
        holder.bindCount += 1
        holder.lastBoundId = -1
        (holder.itemView as? ZoomableItemLayout)?.zoomEnabled = false
        holder.zoomSessionHelper.drawSuppressed = false
        holder.boundItemId = null
        holder.boundImageKey = null
        holder.loadedKey = null
        holder.pendingWidth = -1
        holder.pendingHeight = -1
        holder.boundItem = null
        holder.sizeListener = null
        holder.pendingCallback = null
        holder.targetWidth = -1
        holder.targetHeight = -1
        holder.imageView.resetAttacher()
        holder.imageView.resetViewState()
        holder.imageView.alpha = 1f
        holder.promptView.alpha = 1f
        // The controller is cleared, as in the bind paths that have no image.
        holder.imageView.controller = null
    }
}
