/*
 * Turns one flow collector into eight behaviours chosen by `kind`, and each behaviour casts the
 * incoming value and the two held objects to the types it needs. Most branches transform the value
 * and forward it to `downstream`, used as another `_03Fx` collector. The AIGC slot branch instead
 * uses `downstream` as the editor component, commits editor changes directly and emits nothing.
 * Because `downstream` and `context` are mutable and untyped, they must hold the types the chosen
 * kind expects before `emit` runs, or a cast fails with ClassCastException.
 */
package Y

import X._03Fx
import X._059h
import X._0rEx
import X._0rEy
import X._0rF4
import X._0rF5
import X._0rF6
import X._0rF7
import X._0rF8
import X._0rFA
import X._0rFB
import X._0rFC
import X._0rFD
import X._0rFE
import X._0rFF
import X._0rFH
import X._0rFI
import X._0rFJ
import X._0rFK
import X._0rFL
import X._0rFM
import X._0rFN
import X._0rQi
import aigc.AigcMediaItemRestorer
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishHelper
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel
import app.ui.AigcTask
import common.AigcTaskInfo
import app.ui.AigcTaskMapper
import app.ui.BackButtonClick
import common.BooleanParser
import app.ui.ComponentParams
import common.EditPageUtils
import common.EditSessionFlags
import common.EditState2
import common.EditorProAigcComponent
import app.ui.EpAigcAlogLogger
import app.ui.FeatureFlagN
import app.ui.ImageFlagChecker
import common.ListSource
import common.ListUpdate
import common.Logger6
import common.MaskResult
import common.NleModelUtils
import common.OptionListHost
import common.OptionSection
import common.PublishToolbarHost
import common.ResourceStringLoader
import common.ScrollAnchor
import app.ui.SocialEditModelHelper
import common.StringBuilderUtils
import app.ui.ToolbarItem2
import app.ui.ToolbarState3
import online.lihon.tiktok.R

// Several flow collectors merged into one class; `kind` selects which one runs.
class AgS207S0200000_23_I1(
    @JvmField var downstream: Any?,
    @JvmField var context: Any?,
    @JvmField val kind: Int,
) : _03Fx<Any?> {
    override suspend fun emit(value: Any?) {
        // Any `kind` outside 0 to 7 matches no branch, so the value is dropped silently.
        when (kind) {
            0 -> restoreTriples(value)
            1 -> restoreLists(value)
            2 -> restoreAigcSlots(value)
            3 -> restoreAsyncTasks(value)
            // Kinds 4 and 5 behave the same, because both pass 13 as the flags.
            4, 5 -> restoreComponentParams(value, 13)
            6 -> restorePlayerState(value)
            7 -> restoreEditState(value)
        }
    }

    // Builds the option triples for an (int, int) key once and caches them on the host.
    private suspend fun restoreTriples(value: Any?) {
        val collector = downstream as _03Fx<Any?>
        val triple = value as _059h<*, *, *>
        // `toInt` on a `Number` truncates a fractional value, so a key of 2.7 is stored as 2.
        val a = (triple.first as Number).toInt()
        val b = (triple.second as Number).toInt()
        val third = triple.third as OptionSection
        val host = context as OptionListHost
        // `getOrPut` runs the lambda only when the key is absent. Emitting (1, 2, …) twice returns
        // the first list again, even if `host.selection` or the section has changed since then.
        val result = (host.cache as LinkedHashMap<Pair<Int, Int>, Any?>).getOrPut(Pair(a, b)) {
            third.group.options.map { option ->
                _059h(option.id, option.titleProvider.invoke(), option.valueProvider.invoke(host.selection))
            }
        }
        collector.emit(result)
    }

    // Wraps the list in an update anchored to the top.
    private suspend fun restoreLists(value: Any?) {
        val collector = downstream as _03Fx<Any?>
        val list = value as List<Any?>
        val anchor = ScrollAnchor.TOP
        // `context` must be a `ListSource` here, and a new callback wraps it on every emit.
        val callback = _0rQi(context as ListSource)
        collector.emit(ListUpdate(list, anchor, callback))
    }

    // Restores the track slots of finished AIGC tasks and hands the results to the track generator.
    private suspend fun restoreAigcSlots(value: Any?) {
        val tasks = value as List<AigcTask>
        val component = downstream as EditorProAigcComponent
        // `errorMsg` must be non-null for `length` to work, and any task with a non-empty error
        // message is never restored.
        val filtered = tasks.filter { component.isRestorableTask(it) && it.errorMsg.length == 0 }
        // Only `restoreSlotState` receives this local map, so it is the only place where entries
        // can be added before the generator step below.
        val slotResults = LinkedHashMap<String, MaskResult>()
        val model = context as VideoPublishEditModel
        // Requesting all three statuses means items that are still loading or that failed get
        // restored too, not only completed ones.
        val statuses = listOf(
            EditorProAIGCMediaItemModelStatus.LOADING,
            EditorProAIGCMediaItemModelStatus.COMPLETE,
            EditorProAIGCMediaItemModelStatus.ERROR,
        )
        for (task in filtered) {
            val mediaItems = AigcMediaItemRestorer.getMediaItems(model, task.id, statuses)
            for (mediaItem in mediaItems) {
                val slot = component.findSlotForTask(task, mediaItem)
                // A media item with no matching slot is skipped, and no commit or log happens for
                // it.
                if (slot == null) continue
                val applied = component.restoreSlotState(slot, task, mediaItem, slotResults)
                if (applied) {
                    // The editor commits once for each applied slot. If `getNleEditor` returns
                    // null, the commit is skipped, but the log line is still written.
                    component.getNleEditor()?.commit()
                    Logger6.log(
                        EpAigcAlogLogger.logger,
                        "EditorProAIGCComponent",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire()
                                .append("Restored slot: taskId=").append(task.id)
                                .append(", epId=").append(mediaItem.epAIGCId)
                                .append(", slotId=").append(slot.uuid)
                                .append(", status=").append(mediaItem.status),
                        ),
                    )
                }
            }
        }
        // When no slot produced a result, both the generator call and the generating flag are left
        // untouched.
        if (!slotResults.isEmpty()) {
            val surface = component.getSurfaceView()
            if (surface != null) {
                val renderView = NleModelUtils.toNleModel(surface)
                val generator = component.getTrackGenerateApi2()
                generator?.applyRestoredSlots(renderView, slotResults)
            }
            // The flag is set even when the surface or the generator is null, so it can be true
            // without any slots having been applied.
            component.markSlotsGenerating2 = true
        }
    }

    // Keeps the restorable task infos, sorts them and maps each to a panel item.
    private suspend fun restoreAsyncTasks(value: Any?) {
        val collector = downstream as _03Fx<Any?>
        val infos = value as List<AigcTaskInfo>
        val restorable = ArrayList<AigcTaskInfo>()
        for (info in infos) {
            // An info is kept only when `type` parses as true and `errorMsg` is empty, so an info
            // with an error is dropped even if its type qualifies.
            if (BooleanParser.parse(info.type) && info.errorMsg.length == 0) {
                restorable.add(info)
            }
        }
        // `sortedWith` is stable, so infos that the comparator treats as equal keep their input
        // order.
        val sorted = restorable.sortedWith(AComparatorS13S0000000_13_I1(49))
        val aigcTasks = ArrayList<Any?>()
        for (info in sorted) {
            // The cast happens inside the loop, so an empty list never touches `context` and still
            // emits an empty list.
            val panel = context as AsyncTasksPanelViewModel
            val aigcTask = AigcTaskMapper.toTask(info)
            aigcTasks.add(panel.toTaskItem(aigcTask))
        }
        collector.emit(aigcTasks)
    }

    private suspend fun restoreComponentParams(value: Any?, flags: Int) {
        val collector = downstream as _03Fx<Any?>
        val params = value as ComponentParams
        // The toolbar item held in `context` is copied with the new params, a null argument and
        // the given flags. The held item itself is not replaced.
        val item = ToolbarItem2.copyWith(context as ToolbarItem2, params, null, flags)
        collector.emit(item)
    }

    // Rebuilds the toolbar state from the current edit model; the feature flag adds the music and privacy fields.
    private suspend fun restorePlayerState(value: Any?) {
        val collector = downstream as _03Fx<Any?>
        val state = value as ToolbarState3
        val host = context as PublishToolbarHost
        // Both branches keep `state.mode` and `state.extra` and recompute publish enablement and
        // the primary and secondary options from the edit model. Only the enabled branch reads the
        // music, the publish flag and privacy.
        val result = if (FeatureFlagN.isEnabled()) {
            // When no music is set, the commerce value passed on is null rather than false.
            val music = host.getEditModel().creativeModel.musicBuzModel.music
            // `getEditModel()` is called again for each argument, so every field reads whatever
            // model the host returns at that moment.
            ToolbarState3(
                state.mode,
                music?.isCommerceMusic,
                SocialEditModelHelper.checkPublishFlag(host.getEditModel()),
                host.getEditModel().isPrivate,
                state.extra,
                !VideoPublishHelper.isPublishDisabled(host.getEditModel()),
                VideoPublishHelper.getPrimaryOption(host.getEditModel()),
                VideoPublishHelper.getSecondaryOption(host.getEditModel()),
                _0rEy(host.getEditModel()),
                _0rF7(host.getActionHandler()),
                _0rFB(host.getActionHandler()),
                _0rFD(host.getActionHandler()),
                _0rFF(host.getActionHandler()),
                _0rFI(host.getActionHandler()),
                _0rFK(host.getActionHandler()),
                _0rFM(host.getActionHandler()),
                _0rFN(host.getActionHandler()),
                _0rF6(host.getActionHandler()),
                _0rF4(host.getActionHandler()),
            )
        } else {
            // This branch passes null for the two values after `mode`, has no privacy value, and
            // builds its handlers from a different set of `_0r` types than the enabled branch.
            ToolbarState3(
                state.mode,
                null,
                null,
                state.extra,
                !VideoPublishHelper.isPublishDisabled(host.getEditModel()),
                VideoPublishHelper.getPrimaryOption(host.getEditModel()),
                VideoPublishHelper.getSecondaryOption(host.getEditModel()),
                _0rEx(host.getEditModel()),
                _0rF8(host.getActionHandler()),
                _0rFA(host.getActionHandler()),
                _0rFC(host.getActionHandler()),
                _0rFE(host.getActionHandler()),
                _0rFH(host.getActionHandler()),
                _0rFJ(host.getActionHandler()),
                _0rFL(host.getActionHandler()),
                _0rF5(host.getActionHandler()),
                196622,
            )
        }
        collector.emit(result)
    }

    // Picks the back button image, click action and hint text for the current edit model.
    private suspend fun restoreEditState(value: Any?) {
        val collector = downstream as _03Fx<Any?>
        val params = value as EditState2
        val ctx = context as EditPageUtils
        val model = ctx.editModel
        // A draft source of 7 or 8 picks `bzh` at once, and `ImageFlagChecker` is never consulted.
        // For example, a value of 8 gives `bzh` whatever the other fields hold.
        val imageRes = when (model.mDraftToEditFrom) {
            0x7, 0x8 -> R.drawable.bzh
            else -> {
                val flag = ImageFlagChecker.isFlagged(model)
                // `c4n` needs all five checks to pass: not flagged, not single-photo direct
                // publish, not direct-to-publish, opened from a draft, and origin 0. A draft with
                // origin 1 falls through to `bze`.
                if (!flag &&
                    !model.creativeModel.imagePublishModel.singlePhotoDirectPublish &&
                    !model.isDirectToPublishByNewExp() &&
                    model.mIsFromDraft &&
                    model.origin == 0
                ) {
                    R.drawable.c4n
                } else {
                    R.drawable.bze
                }
            }
        }
        // A new click action is built from `sceneApi` on every emit.
        val clickAction = BackButtonClick(ctx.sceneApi)
        // The `&&` short-circuits, so `EditSessionFlags` is checked only when the hint should
        // show. Otherwise the title is null.
        val titleStr = if (SocialEditModelHelper.shouldShowHint(ctx.editModel) && EditSessionFlags.isEnabled()) {
            val str = ResourceStringLoader.getString(R.string.fg4)
            str
        } else {
            null
        }
        // Type, text, visibility and payload come from the incoming state, while the image, click
        // action and title are replaced.
        val newParams = EditState2(params.type, params.text, params.visible, imageRes, clickAction, titleStr, params.payload)
        collector.emit(newParams)
    }
}
