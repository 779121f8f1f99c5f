/*
 * Packs three deferred tasks into one Runnable selected by kind: 0 builds and posts a DM record
 * publish event from a cloned edit model, 1 looks up draft items for a set of keys and passes the
 * list to a callback, and 2 clears a debounce entry and runs its pending action. The first, text
 * and second slots change type with kind, and the secondary constructor fills text with "query"
 * when built from a debounce holder. Each task runs inside a companion wrapper that sets
 * TraceLogger begin and end markers around it. The wrapper rethrows any Throwable that
 * ExceptionFilter does not report as handled.
 */
package runnables

import app.ui.DMPublishEventWrapper
import app.ui.DraftItem
import app.ui.EditModelTracker
import app.ui.EffectDebounceHolder
import app.ui.EventBus4
import app.ui.ExceptionFilter
import app.ui.ResourceBundle
import app.ui.ResourceManager
import app.ui.ServiceLocator
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.sendtodm.SendToDMComponent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS146S1100000_20_I1

/**
 * Runnable shared by several call sites; [kind] selects which task runs.
 */
class DmPublishConsumeRunnable(
    @JvmField var first: Any?,
    @JvmField var text: String?,
    @JvmField var second: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * The fixed "query" text becomes the key that runDebounceItem removes from pendingTasks.
     */
    constructor(holder: EffectDebounceHolder, callback: AwS146S1100000_20_I1, kind: Int) : this(holder, "query", callback, kind)

    @Suppress("UNCHECKED_CAST")
    fun createStickyMessageEvent() {
        (first as SendToDMComponent).dmPublishHelper().resetState()
        // The event gets the result of clone(), while EditModelTracker and the text-sticker check
        // below read editModel() again.
        val model: VideoPublishEditModel = (first as SendToDMComponent).editModel().clone()
        EditModelTracker.record((first as SendToDMComponent).editModel())
        val creativeModel: CreativeModel = model.creativeModel
        val modelPath = ServiceLocator.get().editService().getPathAdapter().resolvePath(model.creativeInfo)
        creativeModel.dmMediaModel = DMMediaModel(2, modelPath, "", "", false, true, true, null)
        val component = first as SendToDMComponent
        // Text stickers are checked on the component's current edit model, not on the clone, and
        // an empty list gives false.
        val hasTextStickers = !component.editModel().creativeModel.stickerModel.textStickerModels.isEmpty()
        // Kind 0 expects first to be the SendToDMComponent and second a String map of extras, and
        // text is passed into the event; the object that attachExtras returns is the one that gets
        // posted.
        val event: IMMediaPublishEvent.DMRecordMediaPublishEvent = component.attachExtras(
            IMMediaPublishEvent.DMRecordMediaPublishEvent(
                "", model, true, false, null, null, false, hasTextStickers, text,
                null, null, false, false, false, second as Map<String, String>
            ), model
        )
        (first as SendToDMComponent).log("update photo publish event")
        // resetState runs first, then the event is posted, and onPublishEventPosted is called only
        // after the post call returns.
        EventBus4.post(DMPublishEventWrapper(event))
        (first as SendToDMComponent).onPublishEventPosted()
    }

    @Suppress("UNCHECKED_CAST")
    fun loadConsumeDataList() {
        // Kind 1 uses text to name the bundle under the default key; when no bundle is found the
        // callback still runs, with null instead of a list.
        val bundle: ResourceBundle? = ResourceManager.store.find(ResourceManager.defaultKey, text)
        if (bundle == null) {
            (first as Function1<Any?, Any?>).invoke(null)
            return
        }
        val list = ArrayList<DraftItem>()
        // Only the keys of second are read, and keys with no indexed item are skipped, so the list
        // can be shorter than the map or empty; keys a, b and c with only b indexed give a
        // one-item list.
        for (entry in (second as Map<*, *>).entries) {
            val item: DraftItem? = bundle.index.lookup(entry.key as String)
            if (item != null) {
                list.add(item)
            }
        }
        (first as Function1<Any?, Any?>).invoke(list)
    }

    override fun run() {
        when (kind) {
            0 -> runCreateStickyMessageEvent(this)
            1 -> runGetConsumeDataList(this)
            2 -> runDebounceItem(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runCreateStickyMessageEvent(runnable: DmPublishConsumeRunnable) {
            TraceLogger.begin("SendToDMComponent@496a.tryCreateStickyMessageEvent\$2")
            try {
                runnable.createStickyMessageEvent()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("SendToDMComponent@496a.tryCreateStickyMessageEvent\$2")
        }

        @JvmStatic
        fun runGetConsumeDataList(runnable: DmPublishConsumeRunnable) {
            TraceLogger.begin("ConsumeManager@fa78.getConsumeDataList\$1")
            try {
                runnable.loadConsumeDataList()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("ConsumeManager@fa78.getConsumeDataList\$1")
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun runDebounceItem(runnable: DmPublishConsumeRunnable) {
            TraceLogger.begin("EffectSearchMainScheduler@31b0.debounce\$item\$1")
            try {
                // The entry is removed before the action is invoked, so if the action throws, the
                // key is already gone from pendingTasks.
                val tasks: Map<String, Runnable> = (runnable.first as EffectDebounceHolder).pendingTasks
                val key = runnable.text
                (tasks as HashMap<String?, Runnable>).remove(key)
                (runnable.second as Function0<*>).invoke()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("EffectSearchMainScheduler@31b0.debounce\$item\$1")
        }
    }
}
