/*
 * Keeps a map of registered stickers by id, sends click and show analytics events for them, and
 * runs one fusion coroutine per listener whose sticker is registered. Fusion results live in the
 * shared FusionRegistry, keyed by session UUID and fusion id; fuse updates a stored result in
 * place, and init cancels all running jobs and hands every stored result to the sink. Calls to
 * setListener and init do nothing while FusionSwitch is off.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.fusion

import app.ui.AccountService2
import app.ui.AppCoroutineScope
import app.FusionCallback
import app.FusionCoroutine
import app.FusionEvents
import app.FusionListener
import app.FusionRegistry
import app.FusionResult
import app.FusionSource
import app.FusionSticker
import app.FusionStickerHolder
import app.FusionSwitch
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.fusion.SaStickerFusionEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SaStickerFusionEngineImpl : SaStickerFusionEngine {

    /**
     * Empty ids are never stored, removed or looked up by registerSticker, removeSticker or
     * getSticker.
     */
    val cardsById = ConcurrentHashMap<String, FusionSticker>()
    /**
     * Jobs remove themselves on completion while init may be iterating, so the list must allow
     * concurrent changes.
     */
    val jobs = CopyOnWriteArrayList<Job>()

    override fun init() {
        if (!FusionSwitch.isEnabled()) return
        // The list is copied and cleared before cancelling, so the completion handlers of
        // cancelled jobs remove entries from an already cleared list.
        jobs.toList().also { jobs.clear() }.forEach { it.cancel() }
        // getAndSet(null) takes each result out of its cell, so this loop delivers it at most
        // once; empty cells are skipped, and with no sink set the results are dropped, since the
        // map is cleared.
        FusionRegistry.results.values
            .mapNotNull { it.getAndSet(null) }
            .also { FusionRegistry.results.clear() }
            .forEach { result -> FusionRegistry.sink.get()?.onResult(result) }
    }

    override fun setResultSink(callback: FusionCallback?) {
        FusionRegistry.sink.set(callback)
    }

    override fun registerSticker(id: String, binding: FusionStickerHolder) {
        if (id.isEmpty()) return
        cardsById[id] = binding
    }

    override fun reportClick(source: FusionSource?, id: String) {
        // An explicit source wins; otherwise the registered sticker's source is used, and the
        // lookup may give null.
        val s = source ?: cardsById[id]?.getSource()
        val sender = AccountService2.getEventSender()
        val params = FusionEvents.paramsFor(s, id)
        params.put("message_type", "sa_fusion_sticker_card")
        params.put("scene", "consecutive_sa_stickers")
        sender.sendEvent("ttsocial_dm_message_mock_click", params.values)
    }

    override fun reportShow(source: FusionSource?, id: String, fusionId: String) {
        val s = source ?: cardsById[id]?.getSource()
        if (fusionId.isEmpty()) return
        // add returns false for a fusionId already in shownIds, so the show event goes out once
        // per fusionId.
        if (!FusionEvents.shownIds.add(fusionId)) return
        val sender = AccountService2.getEventSender()
        val params = FusionEvents.paramsFor(s, id)
        params.put("message_type", "sa_fusion_sticker_card")
        params.put("scene", "consecutive_sa_stickers")
        sender.sendEvent("ttsocial_dm_message_mock_show", params.values)
    }

    override fun removeSticker(id: String) {
        if (id.isEmpty()) return
        cardsById.remove(id)
    }

    override fun setListener(listener: FusionListener) {
        if (!FusionSwitch.isEnabled()) return
        if (listener.sourceId.isEmpty()) return
        // A listener whose sticker id is not registered starts no job.
        val binding = cardsById[listener.id.stickerId] ?: return
        val job = AppCoroutineScope.DEFAULT.launch(block = FusionCoroutine(listener, binding, null))
        jobs.add(job)
        // The job removes itself when it finishes, whether it completed, failed or was cancelled.
        job.invokeOnCompletion { jobs.remove(job) }
    }

    override fun getSticker(id: String): FusionSticker? {
        if (id.isEmpty()) return null
        return cardsById[id]
    }

    override fun getFusionResult(sessionUuid: String, fusionId: String): FusionResult? {
        if (sessionUuid.isEmpty() || fusionId.isEmpty()) return null
        val key = FusionRegistry.key(sessionUuid, fusionId)
        return FusionRegistry.results[key]?.get()
    }

    /**
     * Replaces only the payload of a stored result and copies every other field. It returns
     * without change if there is no cell, the cell is empty or the stored card differs: a stored
     * cardId "a" and a call with "b" leave the result as it was.
     */
    override fun fuse(sessionUuid: String, fusionId: String, cardId: String, payload: String) {
        val key = FusionRegistry.key(sessionUuid, fusionId)
        val cell = FusionRegistry.results[key] ?: return
        // Lock-free update: retry while the stored result is still the one for this card.
        while (true) {
            val current = cell.get() ?: return
            if (current.cardId != cardId) return
            val updated = FusionResult(
                current.timestamp,
                current.sessionUuid,
                current.fusionId,
                current.cardId,
                current.stickerId,
                payload
            )
            if (cell.compareAndSet(current, updated)) return
            if (cell.get() !== current) continue
        }
    }
}
