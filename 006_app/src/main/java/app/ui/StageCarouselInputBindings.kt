/*
 * Keeps an editor box's mention and text content in step with a list of cameo binding slots and
 * with a per-key store of saved editor states. Content is read from the box by loadBindings into
 * BindingEntry lists. BindingCalculator turns those lists plus the slots into snapshots, and
 * applySnapshot writes them back through syncContent. selectKey opens the picker panel and posts
 * applySelection to the view's queue, which then either adds a new slot or rebinds an existing
 * one. handleRequest and saveKeyState move content between the box and bindingStore by request
 * key, and most methods go through requireUiBox, so the host must be attached first.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.common.CameoBindingSlot
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.UUID

/**
 * Providers are called on each use, so they may return different or null objects over time, while
 * changes are reported outward only through the callback parameters.
 */
class StageCarouselInputBindings(
    val host: InputBoxHost,
    val searchViewProvider: () -> PanelSearchView?,
    val stateProvider: () -> AIPortraitView,
    val mediaProvider: () -> AiTheaterAlbumComponent?,
    val bindingStore: BindingStore,
    val onRequest: (ChangeMode) -> Unit,
    val allowDuplicate: Boolean,
    val idPrefix: String,
    val onRevision: (Long) -> Unit,
    val onUpdated: () -> Unit,
    val onSlotsChanged: (List<CameoBindingSlot>) -> Unit,
    val onEvent: (CameoBinding) -> Unit,
    val onMediaChanged: (MediaModel?) -> Unit
) : InputBindingBase() {
    /**
     * Read once at construction: a negative value selects the lazy controller, and any other value
     * selects the cached one that getController creates on first call.
     */
    val controllerMode: Int = MentionPanelFeatureLazyFactory.VALUE
    val slotState = SlotState()
    var bindings: List<BindingEntry> = emptyList()
    var activeKey: String? = null
    var startIndex = 0
    var carouselEnabled = false
    var cachedController: InputBoxController? = null
    /**
     * Non-null exactly when controllerMode is negative, which getController relies on for its
     * non-null assertion.
     */
    val lazyController: Lazy<InputBoxController>? =
        if (controllerMode < 0) lazy { InputBoxController(requireUiBox()) } else null
    /**
     * Starts at 1, and refreshSelection raises it to slotState.nextIndex whenever that has grown
     * past it.
     */
    var maxIndex = 1

    fun snapshot(): BindingSnapshot {
        val slotsCopy = ListUtils.copyOf(slotState.slots)
        // An empty cached list falls back to reading the box, so the result is empty only when the
        // box holds no mention or text items.
        val bindingsCopy = bindings.ifEmpty { loadBindings() }
        return BindingSnapshot(
            startIndex = startIndex,
            maxIndex = maxIndex,
            slots = slotsCopy,
            bindings = bindingsCopy
        )
    }
    var mode: ChangeMode = ChangeMode()
    /**
     * True only while applySnapshot runs, and reset in finally even if syncContent throws.
     */
    var isApplyingState: Boolean = false
    var onChanged: (() -> Unit)? = null
    var needsRefresh: Boolean = false
    /**
     * When true, loadBindings reads getContent directly instead of preferring the live data value.
     */
    var useLocalContent: Boolean = false

    fun requireUiBox(): EditorPanelView {
        val box = host.getHost()
        // Throws IllegalArgumentException when the host has no box yet.
        requireNotNull(box) { "MultimodalInputBoxUiComponent must be attached before StageCarouselInputBindings can use it." }
        return box
    }

    /**
     * Items that are neither MentionContent nor TextContent4 are skipped, so entries follow
     * content order with those removed. Mention entries carry item and ownerId, and text entries
     * carry only text.
     */
    fun loadBindings(): List<BindingEntry> {
        val content = if (useLocalContent) {
            requireUiBox().getContent()
        } else {
            requireUiBox().contentLiveData().value ?: requireUiBox().getContent()
        }
        val items = content.items
        val entries = mutableListOf<BindingEntry>()
        for (item in items) {
            when (item) {
                is MentionContent -> entries.add(BindingEntry(key = item.key, isMention = true, item = item.item, ownerId = item.ownerId, text = null))
                is TextContent4 -> entries.add(BindingEntry(key = item.key, isMention = false, item = null, ownerId = null, text = item.text))
                else -> {}
            }
        }
        return entries
    }

    fun applyPendingBindings() {
        val entries = loadBindings()
        // A pending entry is a mention with an item but no owner, meaning it is not yet bound to a
        // slot; without one, nothing changes.
        val pending = entries.firstOrNull { it.isMention && it.ownerId == null && it.item != null }
        if (pending == null) {
            return
        }
        // Takes the larger of the stored and calculated maxIndex, so this pass never lowers it.
        // The snapshot is then passed to fit, which reassigns entries to slots.
        val calculated = BindingCalculator.calculate(startIndex, entries, ListUtils.copyOf(slotState.slots))
        val snapshot = BindingSnapshot(
            startIndex = startIndex,
            maxIndex = maxOf(maxIndex, calculated.maxIndex),
            slots = calculated.slots,
            bindings = emptyList()
        )
        val reassigned = BindingCalculator.fit(snapshot, entries)
        maxIndex = reassigned.maxIndex
        slotState.nextIndex = maxIndex
        slotState.replaceSlots(reassigned.slots)
        applySnapshot(reassigned)
    }

    fun refreshSelection() {
        // Nothing happens without an active key, and the cached bindings are refreshed from the
        // box before anything is emitted.
        val key = activeKey ?: return
        bindings = loadBindings()
        if (!carouselEnabled) {
            // With the carousel off, the event always carries no slots and start index 0.
            onEvent.invoke(CameoBinding(key = key, slots = emptyList(), startIndex = 0))
            return
        }
        // For example, nextIndex 4 with maxIndex 3 raises maxIndex to 4 before snapshot captures
        // it.
        if (slotState.nextIndex > maxIndex) {
            maxIndex = slotState.nextIndex
        }
        val snapshot = snapshot()
        // The key's state is stored before the event, so listeners reading bindingStore see the
        // current content.
        saveKeyState(key)
        val result = BindingCalculator.buildResult(snapshot)
        onEvent.invoke(CameoBinding(key = key, slots = result.slots, startIndex = result.startIndex))
    }

    fun syncContent(entries: List<BindingEntry>) {
        val content = requireUiBox().getContent()
        val existing = content.items
            .mapNotNull { item ->
                when (item) {
                    is MentionContent -> item.key to item
                    else -> null
                }
            }
            .toMap()
        // Existing mentions are looked up by key, and any entry key missing from the box forces a
        // full rebuild below.
        val hasMissingMention = entries.any { entry ->
            entry.isMention && !existing.containsKey(entry.key)
        }
        // The in-place path needs every mention key present and equal counts, where the count
        // includes all box items. For example, 3 entries against 3 box items with all mention keys
        // found takes this path, and 3 entries against 4 items rebuilds.
        if (!hasMissingMention && entries.size == content.items.size) {
            val mentionEntries = entries.filter { it.isMention }
            for (entry in mentionEntries) {
                val current = existing[entry.key] ?: continue
                val newItem = entry.item ?: continue
                val ownerMatches = current.ownerId == entry.ownerId
                // Replaces an element only when the owner or the item differs, leaving unchanged
                // mentions untouched.
                val shouldReplace = !ownerMatches || !MentionUtils.isSameItem(current.item, newItem)
                if (shouldReplace) {
                    requireUiBox().replaceElement(entry.key, ContentFactory.rebind(current, newItem, entry.ownerId))
                }
            }
            return
        }
        // Rebuild: mentions with no item are dropped, known keys are rebound, new keys are created
        // with idPrefix and allowDuplicate, and text entries with null text become empty strings.
        val rebuilt = entries.mapNotNull { entry ->
            when {
                entry.isMention -> {
                    val item = entry.item ?: return@mapNotNull null
                    val existingMention = existing[entry.key]
                    if (existingMention != null) {
                        ContentFactory.rebind(existingMention, item, entry.ownerId)
                    } else {
                        ContentFactory.create(item, idPrefix, entry.ownerId, entry.key, allowDuplicate)
                    }
                }
                else -> TextContent4(entry.key, entry.text ?: "")
            }
        }
        requireUiBox().setContent(EditorContent(rebuilt))
    }

    /**
     * Slot state is set before syncContent, and the bindings field is assigned only after the box
     * content has been written, followed by onUpdated.
     */
    fun applySnapshot(snapshot: BindingSnapshot) {
        isApplyingState = true
        try {
            maxIndex = snapshot.maxIndex
            slotState.nextIndex = maxIndex
            slotState.startIndex = snapshot.startIndex
            slotState.replaceSlots(snapshot.slots)
            syncContent(snapshot.bindings)
            bindings = snapshot.bindings
            onUpdated.invoke()
        } finally {
            isApplyingState = false
        }
    }

    /**
     * Returns false when the carousel is off or the key is not in the slots. Otherwise it saves
     * the previous key's state, marks the key as pending and shows the panel.
     */
    override fun selectKey(key: String): Boolean {
        if (!carouselEnabled) {
            return false
        }
        val index = slotState.indexOfKey(key)
        if (index < 0) {
            return false
        }
        val previousKey = activeKey
        if (previousKey != null) {
            saveKeyState(previousKey)
        }
        slotState.pendingAdd = false
        slotState.pendingKey = key
        onChanged?.invoke()
        getController().panel.setVisible(true)
        val view = host.getView()
        if (view != null) {
            // Posted to the view so the selected value is read after the panel is shown. If there
            // is no view, nothing is posted but true is still returned.
            HandlerHook.viewPost(view) {
                applySelection(searchViewProvider()?.selectedValue())
            }
        }
        return true
    }

    override fun applySelection(item: KeyedSource?): Boolean {
        // A null item cancels any pending add or rebind.
        if (item == null) {
            slotState.pendingKey = null
            slotState.pendingAdd = false
            onChanged?.invoke()
            return false
        }
        val mention = item as? MentionContent ?: return false
        val cameoItem = mention.item ?: return false
        val pendingAdd = slotState.pendingAdd
        val pendingKey = slotState.pendingKey
        // Only works when selectKey or an add request left something pending.
        if (!pendingAdd && pendingKey == null) {
            return false
        }
        // Pending flags are cleared before the work, so a repeated call finds nothing pending and
        // returns false.
        slotState.pendingAdd = false
        slotState.pendingKey = null
        val prevActive = activeKey
        getController().panel.setVisible(false)
        searchViewProvider()?.reset()
        if (pendingAdd) {
            // For example, nextIndex 0 gives the label for 1, and afterwards nextIndex and
            // maxIndex are both 2. The new mention gets a random UUID key and is owned by that
            // label.
            val nextIndex = maxOf(slotState.nextIndex, 1)
            val label = BindingCalculator.labelFor(nextIndex)
            slotState.nextIndex = nextIndex + 1
            maxIndex = slotState.nextIndex
            slotState.slots.add(CameoBindingSlot(label, cameoItem))
            val box = requireUiBox()
            val entry = ContentFactory.create(
                item = cameoItem,
                idPrefix = idPrefix,
                ownerId = label,
                key = UUID.randomUUID().toString(),
                allowDuplicate = allowDuplicate
            )
            box.matchesElement(entry, box.getSeparator())
        } else if (pendingKey != null) {
            // Keeps the slot's label and swaps its item, then rebinds every box mention whose
            // ownerId equals the pending key.
            val index = slotState.indexOfKey(pendingKey)
            if (index < 0) {
                onChanged?.invoke()
                return false
            }
            val slot = slotState.slots[index]
            slotState.slots[index] = CameoBindingSlot(slot.label, cameoItem)
            val mentions = requireUiBox()
                .getContent()
                .items
                .filterIsInstance<MentionContent>()
                .filter { it.ownerId == pendingKey }
            for (entry in mentions) {
                val updated = ContentFactory.rebind(entry, cameoItem, pendingKey)
                requireUiBox().replaceElement(entry.key, updated)
            }
        }
        // When a key was active, its stored state and the emitted binding are refreshed to include
        // this change.
        if (prevActive != null) {
            bindings = loadBindings()
            saveKeyState(prevActive)
            onUpdated.invoke()
            refreshSelection()
        }
        onChanged?.invoke()
        return true
    }

    override fun handleRequest(request: ChangeRequest) {
        val silent = request.changeMode.silent
        // Stashing applies only to restorable, non-forced, non-silent requests whose key has no
        // stored state yet. A non-empty box is then saved as pending under that key, and the box
        // is left unchanged.
        val shouldStash = !request.forceReplace && request.restorable && !silent && !bindingStore.entries.containsKey(request.key)
        if (shouldStash) {
            val snapshot = requireUiBox().contentLiveData().value ?: requireUiBox().getContent()
            if (snapshot.items.isNotEmpty()) {
                updateBindingState(request.key) { state ->
                    state.copy(
                        content = snapshot,
                        isPending = true
                    )
                }
                return
            }
        }
        val existing = bindingStore[request.key]
        val blocks = request.inputBlocks
        val defaultContent = if (!blocks.isNullOrEmpty()) {
            ContentFactory.fromBlocks(idPrefix, allowDuplicate, blocks)
        } else {
            null
        }
        // Order of choice is: forced blocks, stored non-pending content, blocks, stored pending
        // content, then empty. Using blocks records them with isPending set to !silent.
        val content = when {
            request.forceReplace && defaultContent != null -> {
                updateBindingState(request.key) { state ->
                    state.copy(
                        content = defaultContent,
                        isPending = !silent
                    )
                }
                defaultContent
            }
            existing != null && !existing.isPending -> existing.content
            defaultContent != null -> {
                updateBindingState(request.key) { state ->
                    state.copy(
                        content = defaultContent,
                        isPending = !silent
                    )
                }
                defaultContent
            }
            existing != null -> existing.content
            else -> EditorContent.EMPTY
        }
        // If the content matches what the box already shows, the call returns early, and neither
        // onRevision nor onUpdated fires.
        if (content == requireUiBox().getContent()) {
            return
        }
        requireUiBox().setContent(content)
        onRevision.invoke(request.revision)
        onUpdated.invoke()
    }

    fun saveKeyState(key: String) {
        // With an active controller and no live value, the call returns without saving anything.
        val content = if (getController().isActive()) {
            requireUiBox().contentLiveData().value ?: return
        } else {
            requireUiBox().contentLiveData().value ?: requireUiBox().getContent()
        }
        val previous = bindingStore[key]
        // An active controller keeps the previously stored index, which may be null, and otherwise
        // the box's cursor position is used.
        val cursor = when {
            getController().isActive() -> previous?.selectedIndex
            else -> requireUiBox().getCursorPosition()
        }
        // Media is saved only if its path is non-empty, otherwise null is stored. When media is
        // not in use, the previous selection is carried over.
        val mediaState = if (mode.useMedia) {
            val validMedia = mediaProvider()?.getValidMedia()
            val hasValidPath = validMedia?.getPath()?.isNotEmpty() == true
            MediaSelection(if (hasValidPath) validMedia else null)
        } else {
            previous?.mediaSelection
        }
        bindingStore.entries[key] = BindingState(
            content = content,
            selectedIndex = cursor,
            slots = ListUtils.copyOf(slotState.slots),
            startIndex = startIndex,
            maxIndex = maxIndex,
            mediaSelection = mediaState,
            isPending = previous?.isPending == true
        )
    }

    // Stored slots win unless the request carries more bound cameos than were saved.
    fun resolveSelection(request: ChangeRequest, previous: BindingState?): BindingSelection {
        // For example, with 2 stored slots, a request with 2 bound cameos keeps the stored slots
        // and one with 3 recalculates. startIndex comes from the request only when it is above 0.
        if (!request.forceReplace && previous != null) {
            val cameoSlots = (request.cameoSlots ?: emptyList())
                .filter { it.cameo != null }
            if (cameoSlots.isEmpty() || cameoSlots.size <= previous.slots.size) {
                return BindingSelection(
                    slots = previous.slots,
                    startIndex = if (request.startIndex > 0) request.startIndex else previous.startIndex,
                    maxIndex = previous.maxIndex
                )
            }
        }
        val cameoSlots = (request.cameoSlots ?: emptyList())
            .filter { it.cameo != null }
        val entries = loadBindings()
        val calculated = BindingCalculator.calculate(request.startIndex, entries, cameoSlots)
        // minIndex is floored at 1, so a calculated maxIndex of 0 with minIndex 0 yields 1.
        val minIndex = if (request.minIndex < 1) 1 else request.minIndex
        return BindingSelection(
            slots = calculated.slots,
            startIndex = calculated.startIndex,
            maxIndex = maxOf(calculated.maxIndex, minIndex)
        )
    }

    fun updateBindingState(key: String, updater: (BindingState) -> BindingState) {
        // A missing key starts from a default BindingState before the updater runs.
        val current = bindingStore[key] ?: BindingState()
        bindingStore.entries[key] = updater(current)
    }

    override fun getController(): InputBoxController {
        return if (controllerMode < 0) {
            lazyController!!.value
        } else {
            // The controller is created on first use and reused afterwards.
            cachedController ?: InputBoxController(requireUiBox()).also { cachedController = it }
        }
    }
}
