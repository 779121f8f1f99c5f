/*
 * Holds the transition-panel state for the selected pair of adjacent slots and applies transition
 * edits to the editing model. Reads and writes go through the end transition of the slot returned
 * by the host's segment provider: tab, name and position live in that transition's extras.
 * Per-pair category lists are kept in memory under a key built from both slots' UUIDs. Editing
 * methods follow one pattern: capture the track's max end, change the model with CommitMode.NONE,
 * fill or trim black slots, mark the model, then record a history entry. Name, error and unit
 * values are exposed as LiveData.
 */
package app.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import blackslot.BlackSlotHelper
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.listener.ActionMsg

public class TransitionPresenter(diContainer: DiContainer) : BaseComponent(),
    TransitionApi,
    DiContainerOwner {
    private val diContainer: DiContainer

    companion object

    private var selectedCategory: String? = null

    /**
     * Keyed by getSlotKey, e.g. "a1:b2". Nothing in this class removes entries, so putting a list
     * for the same pair replaces the earlier one.
     */
    private val categoryItemsMap: LinkedHashMap<String, List<String>?> =
        LinkedHashMap<String, List<String>?>()

    private val nameLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val errorData: MutableLiveData<String> = MutableLiveData()

    /**
     * Only stored and returned by this class.
     */
    private var enabled: Boolean = true

    private val unitData: MutableLiveData<Unit> = MutableLiveData()

    init {
        this.diContainer = diContainer
    }

    /**
     * Null for a null host, or for a pair that never had a list stored.
     */
    public override fun getCategoryItems(editorHost: EditorHost3?): List<String>? {
        if (editorHost == null) {
            return null
        }
        val slotKey: String = this.getSlotKey(editorHost)
        return this.categoryItemsMap.get(slotKey)
    }

    /**
     * Empty string when the selected slot has no end transition or the transition carries no tab
     * extra.
     */
    public override fun getTransitionTab(editorHost: EditorHost3): String {
        val transition: NLESegmentTransition? = editorHost.getSegmentProvider().getSlot()?.getEndTransition()
        if (transition == null) {
            return ""
        }
        val tab: String? = transition.getExtra("transition_tab")
        return if (tab == null) "" else tab
    }

    public override fun setName(name: String?) {
        this.nameLiveData.setValue(name)
    }

    /**
     * Reads the name extra from the selected slot's end transition, or returns an empty string
     * when there is no transition.
     */
    public override fun getTransitionName(editorHost: EditorHost3): String {
        val transition: NLESegmentTransition? = editorHost.getSegmentProvider().getSlot()?.getEndTransition()
        return if (transition == null) "" else transition.getExtra("transition_name")
    }

    public override fun setSelectedCategory(category: String?) {
        this.selectedCategory = category
    }

    public override fun putCategoryItems(items: List<String>, editorHost: EditorHost3?) {
        if (editorHost == null) {
            return
        }
        val slotKey: String = this.getSlotKey(editorHost)
        // The whole list is dropped if any entry is empty, so ["fade", ""] stores nothing. An
        // empty list passes the check and is stored.
        if (slotKey.length == 0 || items.any({
            it.length == 0
        })) {
            return
        }
        this.categoryItemsMap.put(slotKey, items)
    }

    /**
     * Copies the selected transition's settings onto every transition slot of the model in one
     * update. It then repairs black slots, tags resources, records a single history entry and
     * restores the playhead.
     */
    public override fun applyToAll(editorHost: EditorHost3) {
        val slot: NLETrackSlot? = editorHost.getSegmentProvider().getSlot()
        val transition: NLESegmentTransition? = slot?.getEndTransition()
        // Evaluated on the transition before the update, so the black-slot fill below reflects the
        // state being replaced.
        val causesBlackSlot: Boolean = isBlackSlot(transition)
        var transitionInfo: SlotTimeUpdate
        if (transition == null || slot == null) {
            // Without a selected transition, a blank update is still sent: empty tab and file,
            // position 0, zero duration and no overlap.
            transitionInfo = SlotTimeUpdate("", 0, "", 0L, false)
        } else {
            var tab: String? = transition.getExtra("transition_tab")
            if (tab == null) {
                tab = ""
            }
            val name: String? = transition.getExtra("transition_name")
            val editModel: NLEModel = ActionDispatcher7.getEditModel(editorHost)
            val trackSlots: List<NLETrackSlot> = DraftSlotUtils.getTrackSlots(editModel)
            // Only slots that DraftSlotUtils treats as transition slots are targeted. Their UUIDs
            // form the list carried by the update.
            val transitionSlots: ArrayList<NLETrackSlot> = ArrayList<NLETrackSlot>()
            val trackSlotIterator: Iterator<NLETrackSlot> = trackSlots.iterator()
            while (trackSlotIterator.hasNext()) {
                val trackSlot: NLETrackSlot = trackSlotIterator.next()
                if (DraftSlotUtils.isTransitionSlot(trackSlot)) {
                    transitionSlots.add(trackSlot)
                }
            }
            val slotIds: ArrayList<String> = ArrayList<String>(transitionSlots.size)
            val transitionSlotIterator: Iterator<NLETrackSlot> = transitionSlots.iterator()
            while (transitionSlotIterator.hasNext()) {
                val slotId: String = transitionSlotIterator.next().getUUID()
                slotIds.add(slotId)
            }
            // 0 when the position extra is missing or not numeric.
            val position: Int = this.getTransitionPosition(editorHost)
            val resource: NLEResourceNode? = transition.getEffectSDKTransition()
            var resourceFile: String? = null
            if (resource != null) {
                resourceFile = resource.getResourceFile()
            }
            if (resourceFile == null) {
                resourceFile = ""
            }
            val duration: Long = transition.getTransitionDuration()
            val overlap: Boolean = transition.getOverlap()
            val effectIdExtra: String? = slot.getExtra("slot_extra_transition_effect_id")
            val effectId: String = effectIdExtra ?: ""
            val resourceId: String = slot.getExtra("slot_extra_transition_resource_id") ?: ""
            // Records only whether the cache extra exists, not its value.
            val hasCachedDuration: Boolean = slot.hasExtra("ep_transition_cache_duration")
            transitionInfo = SlotTimeUpdate(
                tab,
                position,
                resourceFile,
                duration,
                overlap,
                effectId,
                name,
                resourceId,
                hasCachedDuration,
                slotIds
            )
        }
        // Both values are captured before the update. This lets the code detect track growth and
        // restore the playhead afterwards.
        val maxEnd = editorHost.getCurrentTrack().getMaxEnd()
        val currentPosition = editorHost.getPlayer().getCurrentPosition()
        editorHost.getSegmentProvider().updateSlot(transitionInfo, CommitMode.NONE)
        // The fill runs only when the transition causes a black slot and the
        // ENABLE_OPERATE_CAUSE_BLACK_SLOT flag reads false.
        if (causesBlackSlot && !(ConfigFetcher.fetchFlag(AbTestKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true))) {
            BlackSlotHelper.fillBlackSlot(editorHost)
        }
        // If the update lengthened the track, it is trimmed back. With maxEnd 10000 and a new end
        // of 10400, trimBlackSlot receives 10000.
        if (editorHost.getCurrentTrack().getMaxEnd() > maxEnd) {
            BlackSlotHelper.trimBlackSlot(maxEnd, editorHost)
        }
        if (transition != null) {
            val currentSlot: NLETrackSlot? = editorHost.getSegmentProvider().getSlot()
            // The resource id is taken from the selected slot only. It is written as biz_res_id
            // onto every end-transition resource on the current track, and an empty id skips the
            // loop.
            if (currentSlot != null && currentSlot.hasExtra("slot_extra_transition_resource_id")) {
                val extra = currentSlot.getExtra("slot_extra_transition_resource_id")
                if (!TextUtils.isEmpty(extra)) {
                    val trackSlots = editorHost.getCurrentTrack().getSlots()
                    for (trackSlot in trackSlots) {
                        val endTransition: NLESegmentTransition? = trackSlot?.getEndTransition()
                        if (endTransition != null) {
                            val resource: NLEResourceNode? = endTransition.getEffectSDKTransition()
                            if (resource != null) {
                                resource.setExtra(
                                    "biz_res_id", EditorConfigHolder.buildBizResId(
                                        extra,
                                        "editor_pro_transition"
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        ActionDispatcher7.getEditModel(editorHost).setExtra("is_editorpro_transition", "true")
        val nameId: String = ActionType8.APPLY_TO_ALL.getNameId()
        val actionMsg = ActionMsg(nameId, "", "", "", "apply_to_all")
        // Seek skipping is switched on only around the history dispatch and switched off again
        // before the explicit seek below.
        editorHost.getPlayer().skipNextSeek(true)
        HistoryRecorder.dispatchAction(
            editorHost.getSegmentProvider().getNleModel(),
            true,
            ActionMsgFactory.toJson(actionMsg),
            false,
            true
        )
        editorHost.getPlayer().skipNextSeek(false)
        // Seeks to the smaller of the saved position and the limited new track end, so a playhead
        // past the shortened end is pulled back. For example, a saved position of 12000 against a
        // limited end of 10000 seeks to 10000.
        val limitTime = Math.min(
            currentPosition,
            TimeConverter2.limitTime(editorHost.getCurrentTrack().getMaxEnd())
        )
        editorHost.getPlayer().seek(limitTime, true, null)
    }

    public override fun isEnabled(): Boolean {
        return this.enabled
    }

    public override fun setError(error: String?) {
        this.errorData.setValue(error)
    }

    public override fun getApiComponent(): ApiComponent {
        asTransitionApi()
        return this
    }

    public override fun getNameData(): LiveData<String> {
        return this.nameLiveData
    }

    public override fun getUnitData(): MutableLiveData<Unit> {
        return this.unitData
    }

    public override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    public override fun getDiContainer(): DiContainer {
        return this.diContainer
    }

    /**
     * Nothing happens without a host or a selected slot. With an end transition, the selection is
     * cleared and a click entry carrying the category is recorded before seeking to the slot's
     * end. Without one, the seek runs with handler code 3 and no history entry.
     */
    public override fun applyTransitionClick(category: String, editorHost: EditorHost3?) {
        if (editorHost == null) {
            return
        }
        val provider = editorHost.getSegmentProvider()
        val node: NLETrackSlot =
            provider.getSlot() ?: return
        val slot: NLETrackSlot? = provider.getSlot()
        val transition: NLESegmentTransition? = slot?.getEndTransition()
        if (transition != null) {
            provider.clearSelection()
            ActionDispatcher7.getEditModel(editorHost).setExtra("is_editorpro_transition", "true")
            val nameId: String = ActionType8.VIDEO_TRANSITION.getNameId()
            val actionMsg = ActionMsg(nameId, "", "", category, "click")
            HistoryRecorder.dispatchAction(
                editorHost.getSegmentProvider().getNleModel(),
                true,
                ActionMsgFactory.toJson(actionMsg),
                false,
                true
            )
            editorHost.getPlayer()
                .seekAsync(node.getEndTime(), SeekDoneHandler2(editorHost, 4))
            return
        }
        editorHost.getPlayer().seekAsync(node.getEndTime(), SeekDoneHandler2(editorHost, 3))
    }

    public override fun getSelectedCategory(): String? {
        return this.selectedCategory
    }

    /**
     * Null slots still produce a key, e.g. "null:b2" when only the pair slot exists.
     */
    public override fun getSlotKey(editorHost: EditorHost3): String {
        val slot: NLETrackSlot? = editorHost.getSegmentProvider().getSlot()
        val pairSlot: NLETrackSlot? = editorHost.getSegmentProvider().getPairSlot()
        return "${slot?.getUUID()}:${pairSlot?.getUUID()}"
    }

    public override fun getSlotPair(editorHost: EditorHost3?):
            Pair<NLETrackSlot?, NLETrackSlot?> {
        if (editorHost == null) {
            return Pair(null, null)
        }
        val provider = editorHost.getSegmentProvider()
        val slot: NLETrackSlot? = provider?.getSlot()
        val pairSlot: NLETrackSlot? = provider?.getPairSlot()
        return Pair(slot, pairSlot)
    }

    public override fun isAiTransition(category: String): Boolean {
        return category == "ai_transition"
    }

    public override fun getError(): LiveData<String> {
        return this.errorData
    }

    /**
     * Stored as decimal text in the transition's extras. A missing slot or transition makes this a
     * no-op.
     */
    public override fun setTransitionPosition(editorHost: EditorHost3, position: Int) {
        val slot: NLETrackSlot? = editorHost.getSegmentProvider().getSlot()
        val transition: NLESegmentTransition? = slot?.getEndTransition()
        transition?.setExtra("transition_position", position.toString())
    }

    /**
     * Reverses setTransitionPosition: "3" gives 3, while a missing or non-numeric extra such as
     * "x" gives 0.
     */
    public override fun getTransitionPosition(editorHost: EditorHost3): Int {
        val slot: NLETrackSlot? = editorHost.getSegmentProvider().getSlot()
        val transition: NLESegmentTransition? = slot?.getEndTransition()
        val positionExtra: String? = transition?.getExtra("transition_position")
        if (positionExtra != null) {
            val position: Int? = positionExtra.toIntOrNull()
            if (position != null) {
                return position
            }
        }
        return 0
    }

    public override fun getMaxTransitionDuration(editorHost: EditorHost3?): Long {
        if (editorHost == null) {
            return 0L
        }
        val slot: NLETrackSlot? = editorHost.getSegmentProvider().getSlot()
        val pairSlot: NLETrackSlot? = editorHost.getSegmentProvider().getPairSlot()
        // Stays 0 unless both slots exist.
        var maxDuration = 0L
        if (slot != null && pairSlot != null) {
            // Half of the shorter of the two slots, capped at the configured maximum.
            val halfDuration = if (slot.getDuration() > pairSlot.getDuration()) {
                pairSlot.getDuration() / 2
            } else {
                slot.getDuration() / 2
            }
            maxDuration = TransitionDefaults.MAX_TRANSITION_DURATION
            // For example, slots of 3000 and 5000 give 1500. That value is returned when it does
            // not exceed MAX_TRANSITION_DURATION; otherwise the maximum itself is returned.
            if (halfDuration <= maxDuration) {
                return halfDuration
            }
        }
        return maxDuration
    }

    fun asTransitionApi(): TransitionApi {
        return this
    }

    /**
     * Applies info to the selected slot's transition. When the current transition already uses the
     * same resource file and duration, only updateDuration runs and no history entry is made.
     * Otherwise the model and slot are deep-cloned before updateTransition, so applyModel receives
     * their pre-update state.
     */
    public override fun applyTransition(info: SlotTimeUpdate, editorHost: EditorHost3?) {
        if (editorHost == null) {
            return
        }
        val provider = editorHost.getSegmentProvider()
        val slot: NLETrackSlot? = provider.getSlot()
        val transition: NLESegmentTransition? = slot?.getEndTransition()
        val resourceFile: String? = info.resourceFile
        val duration: Long = info.duration
        val overlap: Boolean = info.overlap
        val node: NLETrackSlot = provider.getSlot() ?: return
        val currentResourceFile: String? = transition?.getEffectSDKTransition()?.getResourceFile()
        // With no current transition the duration comparison is against null and fails, so the
        // full apply path runs.
        if (currentResourceFile == resourceFile && transition?.getTransitionDuration() == duration) {
            provider.updateDuration(duration)
            return
        }
        val editModel: NLEModel = ActionDispatcher7.getEditModel(editorHost)
        val modelCopy = NLEModel.dynamicCast(editModel.deepClone())
        val slotCopy = NLETrackSlot.dynamicCast(node.deepClone())
        val maxEnd = editorHost.getCurrentTrack().getMaxEnd()
        provider.updateTransition(info, CommitMode.NONE)
        provider.applyModel(modelCopy, slotCopy, editorHost)
        // Here the black-slot fill depends on info.overlap, not on isBlackSlot as in applyToAll.
        if (overlap && !(ConfigFetcher.fetchFlag(AbTestKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true))) {
            BlackSlotHelper.fillBlackSlot(editorHost)
        }
        if (editorHost.getCurrentTrack().getMaxEnd() > maxEnd) {
            BlackSlotHelper.trimBlackSlot(maxEnd, editorHost)
        }
        ActionDispatcher7.getEditModel(editorHost).setExtra("is_editorpro_transition", "true")
        // Unlike applyToAll, biz_res_id is written only to the selected slot's transition.
        if (!TextUtils.isEmpty(info.resourceId)) {
            val currentSlot: NLETrackSlot? = provider.getSlot()
            val endTransition: NLESegmentTransition? = currentSlot?.getEndTransition()
            if (endTransition != null) {
                val resource: NLEResourceNode? = endTransition.getEffectSDKTransition()
                if (resource != null) {
                    resource.setExtra(
                        "biz_res_id",
                        EditorConfigHolder.buildBizResId(
                            info.resourceId, "editor_pro_transition"
                        )
                    )
                }
            }
        }
        val nameId: String = ActionType8.VIDEO_TRANSITION.getNameId()
        val name: String = info.transitionName ?: ""
        val action = ActionMsg(nameId, "", "", name, "click")
        HistoryRecorder.dispatchAction(
            editorHost.getSegmentProvider().getNleModel(), true, ActionMsgFactory.toJson(action), false, true
        )
        provider.updateDuration(duration)
    }

    /**
     * The tab goes into the transition's extras and, as a resource category, into the slot's
     * extras. The slot extra is written even when there is no transition.
     */
    override fun setTransitionTab(editorHost: EditorHost3, tab: String) {
        val slot: NLETrackSlot? = editorHost.getSegmentProvider().getSlot()
        val transition: NLESegmentTransition? = slot?.getEndTransition()
        transition?.setExtra("transition_tab", tab)
        slot?.setExtra("slot_extra_transition_resource_category", tab)
    }

    /**
     * Returns early without a host, a selected slot or an end transition. Unlike applyTransition,
     * the trim check runs before applyModel and the fill after it. The call ends with a refresh
     * and a dispatchUpdate entry rather than dispatchAction.
     */
    override fun setTransitionDuration(duration: Long, editorHost: EditorHost3?) {
        if (editorHost == null) {
            return
        }
        val provider = editorHost.getSegmentProvider()
        // The first element of getSlotPair is the provider's selected slot.
        val firstSlot: NLETrackSlot = getSlotPair(editorHost).first ?: return
        val transition: NLESegmentTransition =
            firstSlot.getEndTransition() ?: return
        // Evaluated before the duration change, so the fill decision reflects the previous state.
        val causesBlackSlot: Boolean = isBlackSlot(transition)
        val maxEnd = editorHost.getCurrentTrack().getMaxEnd()
        val editModel: NLEModel = ActionDispatcher7.getEditModel(editorHost)
        val modelCopy = NLEModel.dynamicCast(editModel.deepClone())
        val slotCopy = NLETrackSlot.dynamicCast(firstSlot.deepClone())
        provider.updateDuration(duration, CommitMode.NONE)
        if (editorHost.getCurrentTrack().getMaxEnd() > maxEnd) {
            BlackSlotHelper.trimBlackSlot(maxEnd, editorHost)
        }
        provider.applyModel(modelCopy, slotCopy, editorHost)
        if (causesBlackSlot && !(ConfigFetcher.fetchFlag(AbTestKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true))) {
            BlackSlotHelper.fillBlackSlot(editorHost)
        }
        ActionDispatcher7.refresh(editorHost, true)
        val nameId: String = ActionType8.VIDEO_TRANSITION_UPDATE.getNameId()
        HistoryRecorder.dispatchUpdate(provider.getNleModel(), nameId, true, 1)
        // Reads getDuration from the transition after all the changes above and passes it to
        // updateDuration again.
        editorHost.getSegmentProvider().updateDuration(transition.getDuration())
    }
}
