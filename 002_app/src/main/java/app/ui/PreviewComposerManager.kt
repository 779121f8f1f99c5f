/*
 * Keeps a preview-only working copy of composer nodes for the sticker, beauty and filter panels,
 * and pushes changes to the recorder engine through a ComposerBridge. init copies the active nodes
 * from EffectManager2 into `nodes` and sends them to the engine. The mutating methods then edit
 * `nodes` and either call appendNodes directly or run applyActiveNodesDiff. That diff compares
 * `nodes` with `shownNodes`, the snapshots of what was last sent, by resourceId and updateTime, so
 * a changed updateTime is what marks a node for re-sending. Guarded methods skip while
 * panelFilterConfig is null, release clears all state, and many interface methods only log a
 * no-op.
 */
package app.ui

import android.os.Looper

import com.bytedance.android.live.effect.model.composer.LiveComposerNode
import com.bytedance.android.live.effect.model.composer.LiveComposerTagNode
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautyWhiteList
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

/**
 * Implements BeautyPanelState for the preview; recorderEngine is handed to the ComposerBridge and
 * is used directly here only for the green screen setCustomEffect call and in log text.
 */
class PreviewComposerManager(
    @JvmField val recorderEngine: RecorderEngine,
) : BeautyPanelState {
    /**
     * Working list of nodes; CopyOnWriteArrayList lets the filter/firstOrNull scans iterate a
     * snapshot while other calls mutate it, and upsertNode moves an updated node to the end by
     * removing and re-adding it.
     */
    @JvmField
    val nodes = CopyOnWriteArrayList<LiveComposerNode>()
    /**
     * Non-null means initialized: set by init, cleared by release, and upsertNode, updateTagValue,
     * replaceCurrentSticker and removeStickerNode return early while it is null.
     */
    @JvmField
    var panelFilterConfig: PanelFilterConfig? = null
    /**
     * Resource ids whose values are recorded as changed; being a set, repeated adds of the same id
     * collapse into one entry, and insertion order is kept.
     */
    @JvmField
    val modifiedResourceIds: MutableSet<String> = LinkedHashSet()
    /**
     * resourceId to LiveEffect map filled by upsertNode, updateTagValue and init, and lazily by
     * resolveEffect, so later lookups skip EffectCache and the source manager.
     */
    @JvmField
    val effectCache = ConcurrentHashMap<String, LiveEffect>()
    @JvmField
    var aiBeautyParams: JSONObject? = null
    @JvmField
    var shouldSaveNodeWhenRelease = false
    /**
     * Every engine add, remove, multi-update and exclusion check in this class goes through this
     * bridge, built from the same engine and this class's TAG.
     */
    @JvmField
    val composerBridge = ComposerBridge(recorderEngine, TAG)
    /**
     * Copies of the nodes last sent to the engine, at most one per resourceId because appendNodes
     * and removeNodes drop any entry with the same id first; copies are used so later edits to a
     * live node's updateTime cannot also change the snapshot and hide the change from the diff.
     */
    @JvmField
    val shownNodes = CopyOnWriteArrayList<LiveComposerNode>()
    /**
     * Copies of the formal nodes from temporaryComparePanels taken during init; filled only there
     * and cleared together with the rest of the state.
     */
    @JvmField
    val entryFormalNodes = CopyOnWriteArrayList<LiveComposerNode>()

    /**
     * Creates or updates the node for effect.resourceId and returns it, or null before init. An
     * existing node whose use flag already matches, with no explicit updateTime, is returned
     * untouched. Otherwise its tags are merged, updateTime is refreshed and it is re-appended.
     * refresh=true runs applyActiveNodesDiff at once; callers passing false send the node
     * themselves with appendNodes.
     */
    fun upsertNode(
        panel: String,
        effect: LiveEffect,
        refresh: Boolean,
        use: Boolean,
        updateTime: Long?,
    ): LiveComposerNode? {
        val config = panelFilterConfig
        if (config == null) {
            Logger.w(
                tag("addCurrentSticker(internal)"),
                "skipped: not initialized panel=$panel ${describeEffect(effect)}"
            )
            return null
        }
        // Cached even when the node is reused below, so resolveEffect returns the newest effect
        // object for this id.
        effectCache.put(effect.resourceId, effect)

        var node = nodes.firstOrNull { it.resourceId == effect.resourceId }
        if (node != null) {
            // Example: addCurrentFilterWithValue passes use=true and updateTime=null, so an
            // already used node is returned as is; addCurrentSticker always passes a timestamp and
            // never takes this shortcut.
            if (node.use == use && updateTime == null) {
                Logger.d(
                    tag("addCurrentSticker(internal)"),
                    "reuse existing ${describeNode(node)} refresh=$refresh"
                )
                return node
            }
            // Removing here and adding again after the update moves the node to the end of nodes.
            nodes.remove(node)
            // Merges the effect's tags with the existing tag nodes; any resource id the callback
            // receives is recorded in modifiedResourceIds.
            val tagNodes = NodeUtils.mergeTags(effect, node.tagList) {
                modifiedResourceIds.add(it)
            }
            if (node.path != effect.filePath) {
                node.path = effect.filePath
            }
            node.tagList.clear()
            node.tagList.addAll(tagNodes)
            // The new timestamp differs from the snapshot in shownNodes, which is what makes the
            // next applyActiveNodesDiff send this node again.
            node.updateTime = updateTime ?: System.currentTimeMillis()
            node.updateFromEffect(effect)
            node.use = use
            node.effectPanelKey = effect.getEffectPanelKey()
            nodes.add(node)
            Logger.i(
                tag("addCurrentSticker(internal)"),
                "update ${describeNode(node)} refresh=$refresh"
            )
        } else {
            // No node for this id yet: build one from the effect, using false when needCache is
            // null and the current time when no updateTime is given.
            val created = LiveComposerNode(
                panel,
                effect.resourceId,
                effect.filePath,
                effect.getNeedCache() ?: false,
                updateTime ?: System.currentTimeMillis()
            ).apply {
                effectPanelKey = effect.getEffectPanelKey()
                this.use = use
                // When the effect carries no tag names, the panel's defaults are added to the
                // effect's own list, so the passed LiveEffect is changed as well.
                if (effect.getTagNames().isEmpty()) {
                    effect.getTagNames().addAll(PanelFilterConfig.defaultTagNames(panel))
                }
                setTagNames(effect.getTagNames())
                val tagNodes = NodeUtils.mergeTags(effect, tagList) {
                    modifiedResourceIds.add(it)
                }
                updateFromEffect(effect)
                tagList.clear()
                tagList.addAll(tagNodes)
                extra = effect.getExtra()
            }
            nodes.add(created)
            node = created
            Logger.i(
                tag("addCurrentSticker(internal)"),
                "create ${describeNode(node)} refresh=$refresh"
            )
        }
        // Only when asked: addCurrentFilterWithValue and updateTagValue pass false and call
        // appendNodes for this one node instead.
        if (refresh) {
            applyActiveNodesDiff()
        }
        return node
    }

    /**
     * Resets all state before copying, so nothing from an earlier session mixes in. It then copies
     * the source manager's nodes from activePanels that have no audio graph, fills effectCache and
     * modifiedResourceIds, sends the active copies to the engine and re-applies the green screen
     * image when needed.
     */
    override fun init(config: PanelFilterConfig) {
        panelFilterConfig = config
        nodes.clear()
        modifiedResourceIds.clear()
        effectCache.clear()
        shownNodes.clear()
        entryFormalNodes.clear()
        aiBeautyParams = null
        shouldSaveNodeWhenRelease = false

        val sourceManager = EffectManager2.get()
        // Per-panel memo for this loop, so getAllSticker runs at most once per panel; for example
        // three sticker nodes missing from EffectCache cause one lookup.
        val sourceEffectCache = mutableMapOf<String, List<LiveEffect>>()
        val activeFormal = sourceManager.getNodes()
            .filter { n -> activePanels.contains(n.panel) }
            .filter { !it.hasAudioGraph }
        for (rawNode in activeFormal) {
            // Stored as a copy so preview edits never change the source manager's own node
            // objects.
            nodes.add(copyNode(rawNode))
            if (temporaryComparePanels.contains(rawNode.panel)) {
                entryFormalNodes.add(copyNode(rawNode))
            }
            // A source node flagged modified == 1 keeps its id in the modified set for the
            // preview.
            if (rawNode.modified == 1) {
                modifiedResourceIds.add(rawNode.resourceId)
            }
            EffectCache.getEffect(rawNode.resourceId)?.let { effect ->
                effectCache[rawNode.resourceId] = effect
            }
            // Falls back to scanning the panel's full sticker list only when neither EffectCache
            // nor an earlier step supplied the effect.
            if (!effectCache.containsKey(rawNode.resourceId)) {
                val list = sourceEffectCache.getOrPut(rawNode.panel) {
                    sourceManager.getAllSticker(rawNode.panel)
                }
                for (candidate in list) {
                    if (candidate.resourceId == rawNode.resourceId) {
                        effectCache[rawNode.resourceId] = candidate
                        break
                    }
                }
            }
        }
        Logger.i(
            tag("copyFormalNodesToPreview"),
            "nodes=${nodes.size} entryFormal=${entryFormalNodes.size}"
        )

        // shownNodes is emptied and appendNodes is used rather than the diff, so every active node
        // is sent whatever its updateTime.
        val desired = nodes.filter { NodeUtils.isActiveNode(it) }
        shownNodes.clear()
        appendNodes(desired)

        // Re-apply the formal green screen image when a green screen sticker was copied over.
        for (node in nodes) {
            // Only active sticker-panel nodes are checked, and the loop stops at the first green
            // screen sticker whether or not its image could be applied.
            if (node.panel != ChannelKeys.STICKER_PANEL || !NodeUtils.isActiveNode(node)) {
                continue
            }
            val effect = effectCache[node.resourceId] ?: EffectCache.getEffect(node.resourceId)
            if (!EffectUtils.isGreenScreen(effect)) {
                continue
            }

            val manager = EffectManager2.get()
            val key = manager.getGreenScreenImageKey()
            val path = manager.getGreenScreenImagePath()
            if (key.isNullOrEmpty() || path.isNullOrEmpty()) {
                Logger.w(
                    tag("applyFormalGreenScreenImage"),
                    "skip: empty key/path keyNull=${key == null} pathNull=${path == null}"
                )
                // Without both a key and a path nothing is sent to the engine, and no later
                // sticker is tried.
                break
            }
            val result = recorderEngine.setCustomEffect(key, path)
            Logger.i(
                tag("applyFormalGreenScreenImage"),
                "setCustomEffect result=$result key=$key path=$path"
            )
            break
        }
        Logger.i(tag("syncToPreview"), "nodes=${desired.size}")
        Logger.i(
            tag("init"),
            "scene=${config.scene} nodes=${nodes.size} entryFormal=${entryFormalNodes.size}"
        )
    }

    /**
     * Delegates with the fixed scene name used for this preview.
     */
    override fun release() {
        release("in_room_beauty_preview")
    }

    /**
     * Clears every in-memory collection and panelFilterConfig, so guarded methods skip until the
     * next init; no composerBridge call is made here.
     */
    override fun release(scene: String) {
        Logger.i(
            tag("release"),
            "scene=$scene isLeavingLive=false"
        )
        nodes.clear()
        modifiedResourceIds.clear()
        effectCache.clear()
        shownNodes.clear()
        entryFormalNodes.clear()
        aiBeautyParams = null
        shouldSaveNodeWhenRelease = false
        panelFilterConfig = null
    }

    /**
     * True between init and release.
     */
    override fun isInitialized(): Boolean {
        return panelFilterConfig != null
    }

    /**
     * Image path/key setters in this class only log; the matching getters return null.
     */
    override fun setBroadcastImagePath(path: String) {
        logNoOp("setBroadcastImagePath", "")
    }

    override fun setPreviewImagePath(path: String) {
        logNoOp("setPreviewImagePath", "")
    }

    override fun setBroadcastImageKey(key: String) {
        logNoOp("setBroadcastImageKey", "")
    }

    override fun getPreviewPhotoPath(): String? {
        return null
    }

    override fun setPreviewPhoto(path: String) {
        logNoOp("setPreviewPhoto", "")
    }

    override fun setPreviewImageKey(key: String) {
        logNoOp("setPreviewImageKey", "")
    }

    override fun getPreviewImagePath(): String? {
        return null
    }

    override fun refreshSticker(replaceCreativeSideNodes: Boolean) {
        logNoOp(
            "refreshSticker",
            "replaceCreativeSideNodes=$replaceCreativeSideNodes"
        )
    }

    override fun getBroadcastImagePath(): String? {
        return null
    }

    override fun clearPreviewImageCache() {
        logNoOp("clearPreviewImageCache", "")
    }

    override fun getGreenScreenImagePath(): String? {
        return null
    }

    /**
     * Returns the live list itself, so callers see later changes to it.
     */
    override fun getNodes(): List<LiveComposerNode> = nodes

    override fun getGreenScreenImageKey(): String? {
        return null
    }

    /**
     * Always empty for this preview manager.
     */
    override fun getPreviewNodes(): List<LiveComposerNode> = emptyList()

    override fun addCurrentStickerChangeListener(listener: StickerChangeListener) {
        logNoOp("addCurrentStickerChangeListener", "")
    }

    /**
     * Collects params from nodes limited to the whitelist setting split on commas; split does not
     * trim, so "a, b" yields "a" and " b".
     */
    override fun getAIBeautyParams(): JSONObject {
        val params = NodeUtils.collectParams(
            nodes,
            LiveAIBeautyWhiteList.value.split(",")
        )
        Logger.i(
            tag("getAIBeautyParams"),
            "keys=${params.length()} raw=${params}"
        )
        return params
    }

    /**
     * Applies the JSON values to whitelisted nodes and records modified ids. It then marks the
     * beauty nodes whose aiParamKey appears in the JSON as changed, so the diff re-sends them even
     * if their updateTime was not touched.
     */
    override fun applyAIBeautyParams(jSONObject: JSONObject) {
        Logger.i(
            tag("applyAIBeautyParams"),
            "start keys=${jSONObject.length()} raw=${jSONObject}"
        )
        NodeUtils.applyParams(
            nodes,
            jSONObject,
            LiveAIBeautyWhiteList.value.split(",")
        ) {
            modifiedResourceIds.add(it)
        }
        // Only beauty-panel nodes with a non-empty aiParamKey that the JSON contains are touched;
        // others keep their updateTime and are not re-sent.
        touchNodes(
            nodes.filter {
                it.panel == ChannelKeys.BEAUTY_PANEL &&
                    it.aiParamKey.isNotEmpty() &&
                    jSONObject.has(it.aiParamKey)
            }
        )
        applyActiveNodesDiff()
        Logger.i(
            tag("applyAIBeautyParams"),
            "done modified=${modifiedResourceIds.size}"
        )
    }

    override fun getWhiteListParams(): JSONObject {
        return NodeUtils.whitelistParams(
            LiveAIBeautyWhiteList.value.split(",")
        )
    }

    /**
     * The nodes holding AI values are picked before NodeUtils.clearUse runs, so the selection
     * reflects the state before clearing; those nodes are then touched and the diff pushes the
     * result.
     */
    override fun rollbackAIBeautyParams() {
        Logger.i(tag("rollbackAIBeautyParams"), "start")
        val changed = nodes.filter { node ->
            node.tagList.any { tag ->
                tag.hasAiValue()
            }
        }
        NodeUtils.clearUse(nodes)
        touchNodes(changed)
        applyActiveNodesDiff()
        Logger.i(tag("rollbackAIBeautyParams"), "done")
    }

    /**
     * Removes beauty nodes from the engine and shownNodes but leaves them in nodes, so a later
     * applyActiveNodesDiff sends them again if they are still active.
     */
    override fun turnOffBeautySwitch() {
        val beauty = nodes.filter { NodeUtils.isBeautyNode(it) }
        removeNodes(beauty)
        Logger.i(
            tag("beautySwitchOff"),
            "removed=${beauty.size} ids=${beauty.map { it.resourceId }}"
        )
    }

    override fun isBeautyInAiList(name: String): Boolean {
        // Exact match against the comma-split whitelist entries, with no trimming.
        val isIn = LiveAIBeautyWhiteList.value.split(",").contains(name)
        Logger.d(tag("beautyInAIList"), "name=$name inList=$isIn")
        return isIn
    }

    /**
     * Uses the fixed guest beauty panel and a fresh timestamp, so an existing node is always
     * updated and the diff runs.
     */
    override fun addGuestBeautySticker(effect: LiveEffect): LiveComposerNode? {
        val panel = "liveguestbeauty"
        Logger.i(
            tag("addCurrentStickerNode"),
            "panel=$panel ${describeEffect(effect)}"
        )
        return upsertNode(
            panel,
            effect,
            true,
            true,
            System.currentTimeMillis()
        )
    }

    override fun addCurrentSticker(effect: LiveEffect, panel: String) {
        Logger.i(
            tag("addCurrentSticker"),
            "panel=$panel ${describeEffect(effect)}"
        )
        // Calls off the main thread are re-posted to it and return at once, so the node change
        // happens later and asynchronously.
        if (!isOnMainThread()) {
            Logger.d(tag("addCurrentSticker"), "hop to main")
            MainThreadHandler.getInstance().post {
                addCurrentSticker(effect, panel)
            }
            return
        }
        upsertNode(panel, effect, true, true, System.currentTimeMillis())
    }

    /**
     * Upserts without a diff, writes value and uiValue into the tag named by the effect's config,
     * then sends only this node; stale shown nodes are not removed here.
     */
    override fun addCurrentFilterWithValue(
        panel: String,
        effect: LiveEffect,
        value: Float,
        uiValue: Int,
    ) {
        Logger.i(
            tag("addCurrentFilterWithValue"),
            "panel=$panel value=$value uiValue=$uiValue ${describeEffect(effect)}"
        )
        val node = upsertNode(panel, effect, false, true, null)
        if (node == null) {
            Logger.w(tag("addCurrentFilterWithValue"), "failed to create node")
            return
        }
        val targetTag = node.tagList.firstOrNull {
            it.tagName == ComposerConfigs.configOf(effect)?.tag
        }
        targetTag?.let {
            it.value = value
            it.uiValue = uiValue
        }
        // appendNodes stores a copy, so the snapshot carries the tag values set just above.
        appendNodes(listOf(node))
    }

    override fun getStoredBeautyNodeList(effects: List<LiveEffect>): List<LiveComposerNode>? {
        logNoOp("getStoredBeautyNodeList", "stickerSize=${effects.size}")
        return null
    }

    override fun replacePanelComposerNodes(panelList: Collection<String>?) {
        logNoOp("replacePanelComposerNodes", "panels=${panelList}")
    }

    override fun addCurrentComposerNode(
        panel: String,
        node: LiveComposerNode,
        effect: LiveEffect,
    ): LiveComposerNode? {
        logNoOp(
            "addCurrentComposerNode",
            "panel=$panel res=${node.resourceId} refresh=false"
        )
        return null
    }

    /**
     * Removes only in-use nodes of the panel, from the engine and shownNodes first, then from
     * nodes; unused nodes of that panel stay in the list.
     */
    override fun removeCurrentPanelSticker(panel: String?) {
        Logger.i(tag("removeCurrentPanelSticker"), "panel=$panel")
        if (!isOnMainThread()) {
            Logger.d(tag("removeCurrentPanelSticker"), "hop to main")
            MainThreadHandler.getInstance().post {
                removeCurrentPanelSticker(panel)
            }
            return
        }
        val targets = nodes.filter { it.panel == panel && it.use }
        Logger.i(
            tag("removeCurrentPanelSticker"),
            "panel=$panel count=${targets.size} ids=${targets.map { it.resourceId }}"
        )
        removeNodes(targets)
        for (target in targets) {
            nodes.remove(target)
        }
    }

    override fun removeCurrentStickerChangeListener(listener: StickerChangeListener) {
        logNoOp("removeCurrentStickerChangeListener", "")
    }

    override fun addComposerTagValueChangeListener(listener: ComposerTagValueChangeListener?) {
        logNoOp("addComposerTagValueChangeListener", "")
    }

    override fun removeComposerTagValueChangeListener(listener: ComposerTagValueChangeListener?) {
        logNoOp("removeComposerTagValueChangeListener", "")
    }

    /**
     * Sets one UI value on every composer config of the effect. The node is marked modified when
     * the value differs from the config default, in which case the tags get the mapped value.
     * Otherwise the tags are reset to the default. Example: default 50 and value 70 give
     * modified=1 and uiValue 70; value 50 gives modified=0 and default values.
     */
    override fun updateTagValue(
        value: Int,
        effect: LiveEffect,
        panelKey: String,
    ) {
        Logger.i(
            tag("updateTagValue"),
            "panel=$panelKey uiValue=$value ${describeEffect(effect)}"
        )
        if (panelFilterConfig == null) {
            Logger.w(tag("updateTagValue"), "skipped: not initialized")
            return
        }
        effectCache.put(effect.resourceId, effect)

        var node = nodes.firstOrNull { it.resourceId == effect.resourceId }
        // Creates the node through upsertNode, then looks it up again; if it still is not there
        // the update is abandoned.
        if (node == null) {
            upsertNode(panelKey, effect, false, true, null)
            node = nodes.firstOrNull { it.resourceId == effect.resourceId } ?: return
        } else {
            node.use = true
        }

        // A missing config counts as default 0, so any non-zero value marks the node modified.
        val rawValue = ComposerConfigs.configOf(effect)?.defaultValue ?: 0
        node.modified = if (rawValue != value) 1 else 0
        if (node.modified == 1) {
            modifiedResourceIds.add(node.resourceId)
        } else {
            modifiedResourceIds.remove(node.resourceId)
        }

        for (config in effect.getComposerConfigs()) {
            val tagNode = node.tagList.firstOrNull { it.tagName == config.tag }
            // Skips configs already at this value whose tag node also shows it.
            if (config.currentValue == value && tagNode != null && tagNode.uiValue == value) {
                continue
            }
            config.currentValue = value
            // With no matching tag node only the config's currentValue changes.
            tagNode?.value =
                if (node.modified == 1) ComposerValues.valueFor(config, value)
                else ComposerValues.valueFor(config, config.defaultValue)
            tagNode?.uiValue = if (node.modified == 1) value else config.defaultValue
        }

        // A fresh updateTime plus a direct appendNodes sends just this node, without the diff.
        node.updateTime = System.currentTimeMillis()
        appendNodes(listOf(node))
        Logger.i(
            tag("updateTagValue"),
            "done res=${node.resourceId} modified=${node.modified} tags=${
                node.tagList.map { "${it.tagName}:${it.uiValue}" }
            }"
        )
    }

    /**
     * Compares the stored tag value with the default UI value mapped through ComposerValues; false
     * when no node or tag has a value. Example: a stored 0.4 against a mapped default of 0.0
     * reports changed.
     */
    override fun isLiveEffectValueChange(effect: LiveEffect): Boolean {
        val resourceId = effect.resourceId
        val tagName = ComposerConfigs.configOf(effect)?.tag ?: ""
        val current = getValueForTag(resourceId, tagName)
        var changed = false
        if (current != null) {
            val currentValue: Float = current
            val defaultUiValue = ComposerConfigs.configOf(effect)?.defaultValue ?: 0
            val defaultValue = ComposerValues.valueFor(ComposerConfigs.configOf(effect), defaultUiValue)
            changed = currentValue != defaultValue
            Logger.d(
                tag("isLiveEffectValueChange"),
                "${describeEffect(effect)} current=$currentValue default=$defaultValue changed=$changed"
            )
        }
        return changed
    }

    /**
     * Returns the panel's in-use effects oldest first by updateTime, skipping repeated resource
     * ids and nodes whose effect cannot be resolved; a null panel gives an empty list.
     */
    override fun getCurrentStickerWithUpdateOrder(panel: String?): List<LiveEffect> {
        if (panel == null) {
            return emptyList()
        }
        val result = mutableListOf<LiveEffect>()
        val targets = nodes.filter { it.panel == panel && it.use }
        for (node in targets.sortedWith(compareBy { it.updateTime })) {
            if (result.any { it.resourceId == node.resourceId }) {
                continue
            }
            resolveEffect(node)?.let(result::add)
        }
        Logger.d(
            tag("getCurrentStickerWithUpdateOrder"),
            "panel=$panel count=${result.size}"
        )
        return result
    }

    /**
     * Reads the first node with this resource id and its first tag with this name; null when
     * either is missing.
     */
    override fun getValueForTag(
        resourceId: String,
        tagName: String,
    ): Float? {
        val value = nodes.firstOrNull { it.resourceId == resourceId }
            ?.tagList
            ?.firstOrNull { it.tagName == tagName }
            ?.value
        Logger.d(
            tag("getValueForTag"),
            "res=$resourceId tag=$tagName value=$value"
        )
        return value
    }

    /**
     * Result order follows HashMap iteration, not node order, so firstOrNull on it (as in
     * replaceStickerInPanel) has no defined pick among several stickers.
     */
    override fun getCurrentSticker(panel: String?): List<LiveEffect> {
        val resourceMap = HashMap<String, LiveEffect>()
        val targets = nodes.filter { it.panel == panel && it.use }
        for (node in targets) {
            if (resourceMap.containsKey(node.resourceId)) {
                continue
            }
            resolveEffect(node)?.let {
                resourceMap[it.resourceId] = it
            }
        }
        Logger.d(
            tag("getCurrentSticker"),
            "panel=$panel count=${resourceMap.size} ids=${resourceMap.keys}"
        )
        return resourceMap.values.toList()
    }

    /**
     * Like getCurrentSticker but includes nodes whose use flag is false.
     */
    override fun getAllSticker(panel: String?): List<LiveEffect> {
        val resourceMap = HashMap<String, LiveEffect>()
        val targets = nodes.filter { it.panel == panel }
        for (node in targets) {
            if (resourceMap.containsKey(node.resourceId)) {
                continue
            }
            val effect = resolveEffect(node) ?: continue
            resourceMap[effect.resourceId] = effect
        }
        Logger.d(
            tag("getAllSticker"),
            "panel=$panel count=${resourceMap.size}"
        )
        return resourceMap.values.toList()
    }

    /**
     * Groups in-use effects by panel then resource id; a panel appears with an empty map when none
     * of its nodes resolve.
     */
    override fun getStickersByPanel(): Map<String, Map<String, LiveEffect>> {
        val grouped = HashMap<String, MutableMap<String, LiveEffect>>()
        val targets = nodes.filter { it.use }
        for (node in targets) {
            grouped.getOrPut(node.panel) { HashMap() }.let { panelEffects ->
                if (!panelEffects.containsKey(node.resourceId)) {
                    resolveEffect(node)?.let {
                        panelEffects[it.resourceId] = it
                    }
                }
            }
        }
        Logger.d(
            tag("getCurrentSticker"),
            "panels=${grouped.mapValues { it.value.size }}"
        )
        return grouped
    }

    /**
     * Hops to the main thread, checks init, drops the old effect's node from engine and list, then
     * upserts the new one with refresh, which runs the diff.
     */
    override fun replaceCurrentSticker(
        panel: String,
        oldEffect: LiveEffect?,
        newEffect: LiveEffect,
    ) {
        Logger.i(
            tag("replaceCurrentSticker"),
            "panel=$panel old=${describeEffect(oldEffect)} new=${describeEffect(newEffect)}"
        )
        if (!isOnMainThread()) {
            Logger.d(tag("replaceCurrentSticker"), "hop to main")
            MainThreadHandler.getInstance().post {
                replaceCurrentSticker(panel, oldEffect, newEffect)
            }
            return
        }
        if (panelFilterConfig == null) {
            Logger.w(tag("replaceCurrentSticker"), "skipped: not initialized")
            return
        }
        oldEffect?.let(::removeStickerNode)
        upsertNode(panel, newEffect, true, true, null)
    }

    override fun replaceStickerInPanel(
        effect: LiveEffect,
        panel: String,
    ) {
        // With no current sticker on the panel, oldEffect is null and this only adds the new
        // effect.
        replaceCurrentSticker(panel, getCurrentSticker(panel).firstOrNull(), effect)
    }

    override fun removeCurrentSticker(effect: LiveEffect, panelKey: String) {
        // Uses refresh=true by default.
        removeCurrentSticker(effect, panelKey, true)
    }

    override fun removeCurrentSticker(effect: LiveEffect, panelKey: String?, refresh: Boolean) {
        Logger.i(
            tag("removeCurrentSticker"),
            "panel=$panelKey refresh=$refresh ${describeEffect(effect)}"
        )
        if (!isOnMainThread()) {
            Logger.d(tag("removeCurrentSticker"), "hop to main")
            MainThreadHandler.getInstance().post {
                removeCurrentSticker(effect, panelKey, refresh)
            }
            return
        }
        removeStickerNode(effect)
    }

    /**
     * Acts on the first node with the effect's resource id: removes it from the engine and
     * shownNodes, then from nodes.
     */
    fun removeStickerNode(effect: LiveEffect) {
        if (panelFilterConfig == null) {
            Logger.w(tag("removeCurrentSticker"), "skipped: not initialized")
            return
        }
        val node = nodes.firstOrNull { it.resourceId == effect.resourceId }
        if (node == null) {
            Logger.w(
                tag("removeCurrentSticker"),
                "miss ${describeEffect(effect)}"
            )
            return
        }
        removeNodes(listOf(node))
        nodes.remove(node)
        Logger.i(
            tag("removeCurrentSticker"),
            "ok ${describeNode(node)}"
        )
    }

    /**
     * Saving, restoring and the save flag are no-ops in preview; the restore calls report false or
     * null.
     */
    override fun setShouldSaveNodeWhenRelease(shouldSave: Boolean) {
        logNoOp(
            "setShouldSaveNodeWhenRelease",
            "enable=$shouldSave"
        )
    }

    override fun saveComposerNodeList() {
        logNoOp("saveComposerNodeList", "isLeavingLive=${false}")
    }

    override fun saveComposerNodeListWithScene(scene: String?, isLeavingLive: Boolean) {
        logNoOp(
            "saveComposerNodeListWithScene",
            "scene=$scene isLeavingLive=$isLeavingLive"
        )
    }

    override fun restoreBeautyOPTInPreview(beautyList: List<LiveEffect>): Boolean {
        logNoOp("restoreBeautyOPTInPreview", "beauty=${beautyList.size}")
        return false
    }

    override fun restoreSaveNode(panelKey: String?, stickerList: List<LiveEffect>) {
        logNoOp(
            "restoreSaveNode",
            "panel=$panelKey stickerSize=${stickerList.size}"
        )
    }

    /**
     * The three lists are parallel, index i pairing an effect, a tag name and a value. The engine
     * is updated first and local tag values afterwards, and updateTime is left unchanged, so the
     * next diff does not resend these nodes. Example: ([e1],["smooth"],[0.5]) sets tag smooth of
     * e1's node to 0.5.
     */
    override fun updateMultipleComposerNodes(
        effects: List<LiveEffect>,
        tags: List<String>,
        values: List<Float>,
    ) {
        Logger.i(
            tag("updateMultipleComposerNodes"),
            "size=${effects.size} tags=$tags values=$values"
        )
        // Any length mismatch returns before the engine or any node is touched.
        if (effects.size != tags.size || effects.size != values.size) {
            Logger.w(
                tag("updateMultipleComposerNodes"),
                "size mismatch effects=${effects.size} tags=${tags.size} values=${values.size}"
            )
            return
        }
        val paths = effects.map { it.filePath }.toTypedArray()
        Logger.i(
            tag("composerUpdateMultipleNodes"),
            "fm=$recorderEngine paths=${paths.contentToString()} tags=$tags values=$values"
        )
        composerBridge.updateMultipleNodes(
            paths,
            tags.toTypedArray(),
            values.toFloatArray()
        )
        // Effects without a node, or nodes without the named tag, are skipped quietly.
        for ((index, effect) in effects.withIndex()) {
            nodes.find { it.resourceId == effect.resourceId }
                ?.tagList
                ?.firstOrNull { it.tagName == tags[index] }
                ?.value = values[index]
        }
    }

    override fun updateNodeByEffect(effect: LiveEffect?) {
        logNoOp("updateNodeByEffect", describeEffect(effect))
    }

    override fun syncTagValue(value: Int, effect: LiveEffect) {
        logNoOp(
            "syncTagValue",
            "panel=liveguestbeauty uiValue=$value ${describeEffect(effect)}"
        )
    }

    override fun composerPreloadNodesWithTags(effect: LiveEffect, panel: String): Boolean {
        logNoOp("composerPreloadNodesWithTags", "panel=$panel ${describeEffect(effect)}")
        return false
    }

    override fun getGLVersion(): String {
        logNoOp("getGLVersion", "")
        return ""
    }

    override fun createEffectTrack(): EffectTrack? {
        logNoOp("createEffectTrack", "")
        return null
    }

    override fun removeEffectTrack(effectTrack: EffectTrack?) {
        logNoOp("removeEffectTrack", "")
    }

    override fun clearAllNodes() {
        logNoOp("clearAllNodes", "")
    }

    override fun setEffectAreaJsonStr(json: String?) {
        logNoOp("setEffectAreaJsonStr", "")
    }

    override fun animateImageToPreview(imageKey: String, path: String?): Int {
        logNoOp("animateImageToPreview", "key=$imageKey")
        return 0
    }

    override fun resumeEcBillboardAtmosphereImage() {
        logNoOp("resumeEcBillboardAtmosphereImage", "")
    }

    override fun sendEffectMsg(msgId: Int, event: Int, data: Int, extra: String?) {
        logNoOp("sendEffectMsg", "msgId=$msgId")
    }

    /**
     * The bridge writes its answer into a one-element array; if it writes nothing the
     * Kotlin-initialized 0 is returned.
     */
    override fun composerCheckNodeExclusion(path: String?, tagName: String?): Int {
        val result = IntArray(1)
        Logger.d(
            tag("composerCheckNodeExclusion"),
            "fm=$recorderEngine path=$path tag=$tagName"
        )
        composerBridge.composerCheckNodeExclusion(path, tagName, result)
        Logger.d(
            tag("composerCheckNodeExclusion"),
            "path=$path tag=$tagName result=${result[0]}"
        )
        return result[0]
    }

    override fun setRenderCacheString(key: String?, value: String?) {
        logNoOp("setRenderCacheString", "key=$key")
    }

    override fun notifyKeyboardHide() {
        logNoOp("notifyKeyboardHide", "hide=true")
    }

    override fun resumePreviewGreenScreenImage() {
        logNoOp("resumePreviewGreenScreenImage", "")
    }

    override fun setInputText(
        composerNodeHandle: Int,
        inputNodeIndex: Int,
        text: String?,
        actionKey: String?,
    ) {
        logNoOp("setInputText", "")
    }

    override fun reportEffectErrorInfo() {
        logNoOp("reportEffectErrorInfo", "")
    }

    /**
     * Sends each active node to the engine one at a time and replaces its snapshot in shownNodes
     * with a fresh copy. The parameter shadows the nodes field, so only the argument list is used
     * here; inactive and path-less nodes are skipped.
     */
    fun appendNodes(nodes: List<LiveComposerNode>) {
        val active = nodes.filter { NodeUtils.isActiveNode(it) }
        if (active.isEmpty()) {
            Logger.d(
                tag("appendNodes"),
                "skip: no active nodes from ${nodes.size}"
            )
            return
        }
        Logger.i(
            tag("appendNodes"),
            "count=${active.size} ids=${active.map { it.resourceId }}"
        )
        for (node in active) {
            // pathsFor with false yields a pair of arrays: first the paths, second the tags passed
            // with them to addNodesWithExtra.
            val nodeStrings = ComposerValues.pathsFor(
                listOf(node),
                false
            )
            val paths = nodeStrings.first
            val tags = nodeStrings.second
            if (paths.isEmpty()) {
                Logger.w(
                    tag("appendNodes"),
                    "empty paths res=${node.resourceId}"
                )
                continue
            }
            Logger.i(
                tag("composerAddNodesWithExtra"),
                "fm=$recorderEngine res=${node.resourceId} paths=${paths.contentToString()} tags=${tags.contentToString()}"
            )
            composerBridge.addNodesWithExtra(paths, tags)
            // Drops any earlier snapshot for this id before adding, keeping one entry per
            // resourceId.
            shownNodes.removeAll { it.resourceId == node.resourceId }
            shownNodes.add(copyNode(node))
        }
    }

    // Syncs the engine with the active nodes: changed or new nodes are added, stale shown ones removed.
    fun applyActiveNodesDiff() {
        // Example: shown {A@1, B@1} and desired {A@2, C@5}: A's time changed and C is new, so both
        // go to toAdd; B is left unmatched and is removed. Removal runs before adding.
        val desired = nodes.filter { NodeUtils.isActiveNode(it) }
        // A mutable copy keyed by id, so removing each matched entry leaves exactly the stale
        // snapshots.
        val current = LinkedHashMap(shownNodes.associateBy { it.resourceId })
        val toAdd = ArrayList<LiveComposerNode>()
        for (node in desired) {
            val oldNode = current.remove(node.resourceId)
            if (oldNode != null && oldNode.updateTime == node.updateTime) {
                continue
            }
            toAdd.add(node)
        }
        val toRemove = current.values.toList()
        if (toRemove.isNotEmpty()) {
            removeNodes(toRemove)
        }
        if (toAdd.isNotEmpty()) {
            appendNodes(toAdd)
        }
        Logger.i(
            tag("applyActiveNodesDiff"),
            "add=${toAdd.size} remove=${toRemove.size} desired=${desired.size} oldShow=${shownNodes.size}"
        )
    }

    /**
     * Runs the same diff as applyActiveNodesDiff, but only over temporaryComparePanels and on the
     * caller's list, which shadows the field. Shown nodes from other panels are neither compared
     * nor removed.
     */
    fun showTemporaryCompareNodes(nodes: List<LiveComposerNode>) {
        val desired = nodes.filter { node ->
            node.panel in temporaryComparePanels &&
                NodeUtils.isActiveNode(node)
        }
        val oldNodes = LinkedHashMap(
            shownNodes.filter { node ->
                node.panel in temporaryComparePanels
            }.associateBy { it.resourceId }
        )

        val toAdd = ArrayList<LiveComposerNode>()
        for (node in desired) {
            val oldNode = oldNodes.remove(node.resourceId)
            if (oldNode != null && oldNode.updateTime == node.updateTime) {
                continue
            }
            toAdd.add(node)
        }
        val toRemove = oldNodes.values.toList()

        if (toRemove.isNotEmpty()) {
            removeNodes(toRemove)
        }
        if (toAdd.isNotEmpty()) {
            appendNodes(toAdd)
        }
        Logger.i(
            tag("showTemporaryCompareNodes"),
            "add=${toAdd.size} remove=${toRemove.size} desired=${desired.size} addOrChange=${
                toAdd.map { "${it.panel}/${it.resourceId}@${it.updateTime}" }
            } removeList=${
                toRemove.map { "${it.panel}/${it.resourceId}@${it.updateTime}" }
            } desired=${
                desired.map { "${it.panel}/${it.resourceId}@${it.updateTime}" }
            }"
        )
    }

    /**
     * Removes each node from the engine using pathsFor with true, then drops its snapshot; a node
     * without paths is skipped and keeps its shownNodes entry. The parameter shadows the field.
     */
    fun removeNodes(nodes: List<LiveComposerNode>) {
        if (nodes.isEmpty()) {
            return
        }
        Logger.i(
            tag("removeNodes"),
            "count=${nodes.size} ids=${nodes.map { it.resourceId }}"
        )
        for (node in nodes) {
            val paths = ComposerValues.pathsFor(
                listOf(node),
                true
            ).first
            if (paths.isEmpty()) {
                Logger.w(
                    tag("removeNodes"),
                    "empty paths res=${node.resourceId}"
                )
                continue
            }
            Logger.i(
                tag("composerRemoveNodes"),
                "fm=$recorderEngine res=${node.resourceId} paths=${paths.contentToString()}"
            )
            composerBridge.removeNodes(paths)
            shownNodes.removeAll { it.resourceId == node.resourceId }
        }
    }

    /**
     * Lookup order is the local cache, then EffectCache, then the source manager's sticker list
     * for the node's panel; any hit is stored locally, and null means all three missed.
     */
    fun resolveEffect(node: LiveComposerNode): LiveEffect? {
        effectCache[node.resourceId]?.let { return it }
        EffectCache.getEffect(node.resourceId)?.let {
            effectCache[node.resourceId] = it
            return it
        }
        val panelEffects = EffectManager2.get().getAllSticker(node.panel)
        for (effect in panelEffects) {
            if (effect.resourceId == node.resourceId) {
                effectCache[node.resourceId] = effect
                return effect
            }
        }
        return null
    }

    companion object {
        /**
         * Panels whose nodes init copies from the source manager.
         */
        @JvmField
        val activePanels: Set<String> = setOf(
            ChannelKeys.STICKER_PANEL,
            ChannelKeys.BEAUTY_PANEL,
            "livefiltercomposerexperiment"
        )

        /**
         * Subset of activePanels handled by showTemporaryCompareNodes and copied into
         * entryFormalNodes.
         */
        @JvmField
        val temporaryComparePanels: Set<String> = setOf(
            ChannelKeys.BEAUTY_PANEL,
            "livefiltercomposerexperiment"
        )

        /**
         * Each listed field is set and every tag is rebuilt as a new LiveComposerTagNode, so the
         * copy shares no tag objects with the source and edits on one do not reach the other.
         */
        fun copyNode(node: LiveComposerNode): LiveComposerNode {
            return LiveComposerNode(node).apply {
                effectPanelKey = node.effectPanelKey
                aiParamKey = node.aiParamKey
                extra = node.extra
                modified = node.modified
                use = node.use
                needCache = node.needCache
                effectId = node.effectId
                tagList.clear()
                node.tagList.forEach { tag ->
                    tagList.add(
                        LiveComposerTagNode(tag.tagName).apply {
                            value = tag.value
                            uiValue = tag.uiValue
                            resourceId = tag.resourceId
                            aiUiValue = tag.aiUiValue
                            aiValue = tag.aiValue
                        }
                    )
                }
            }
        }

        fun describeEffect(effect: LiveEffect?): String {
            if (effect == null) {
                return "effect=null"
            }
            return "res=${effect.resourceId} name=${effect.name} tab=${effect.getEffectPanelKey()}"
        }

        fun isOnMainThread(): Boolean {
            // Compares thread identity with the main looper's thread.
            return Thread.currentThread() === Looper.getMainLooper().thread
        }

        /**
         * Logs at debug level, appending the detail only when it is non-empty.
         */
        fun logNoOp(method: String, detail: String) {
            if (detail.isEmpty()) {
                Logger.d(tag(method), "no-op")
            } else {
                Logger.d(tag(method), "no-op $detail")
            }
        }

        fun describeNode(node: LiveComposerNode): String {
            return "res=${node.resourceId} panel=${node.panel} use=${node.use} tab=${node.effectPanelKey} modified=${node.modified}"
        }

        /**
         * For example tag("init") gives "AIBeauty#Preview#ComposerManager#init".
         */
        fun tag(method: String): String {
            return "$TAG#$method"
        }

        // Marks the nodes as changed so the next diff re-applies them.
        fun touchNodes(nodes: List<LiveComposerNode>) {
            if (nodes.isEmpty()) {
                return
            }
            // All given nodes get the same timestamp; the diff checks only equality with the
            // snapshot, so any differing value causes a re-send.
            val now = System.currentTimeMillis()
            for (node in nodes) {
                node.updateTime = now
            }
        }

        private const val TAG = "AIBeauty#Preview#ComposerManager"
    }
}
