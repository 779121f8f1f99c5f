/*
 * Runs once the effect list arrives. Unless the entity's config mode is 1, it picks an effect from
 * the list using the shared effect's id and backup resource id. It then logs the ids involved and
 * starts fetching the chosen effect. The playbook entry listener that results is written into the
 * shared holder, so the caller reads it from there rather than from a return value.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.effect.playentity.StickerEffectEntity
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EffectListFetchCallback(
    private val entity: StickerEffectEntity,
    private val effect: SharedEffect,
    private val playEntity: PlaybookEntityBase,
    private val sessionKey: String,
    private val owner: LifecycleOwner,
    private val resultCallback: ValueHolder<PlaybookEntryListener>
) : Function1<List<LiveEffect>, Unit> {

    override fun invoke(effects: List<LiveEffect>) {
        // With mode 1 the whole step is skipped, and the holder keeps whatever it held before.
        val shouldFetchEffect = entity.config.mode != 1
        if (shouldFetchEffect) {
            val finalEffect = entity.findEffectInList(
                effect.id,
                effect.backupResourceId,
                effects
            )

            // The chosen effect may be null; the log then shows a null final resource id, and null
            // is passed on to fetchEffect.
            DebugLogger.reportEvent(
                12,
                EventCodes.get(115, entity.config.type),
                "fetchEffectListInBroadcastResult, " +
                        "resourceId=${effect.id}, " +
                        "backupResourceId=${effect.backupResourceId}, " +
                        "finalEffectResourceId=${finalEffect?.resourceId}",
                null,
                null
            )

            entity.fetchEffect(
                finalEffect,
                playEntity,
                { element: PlaybookEntryListener -> resultCallback.element = element },
                sessionKey,
                owner
            )
        }
    }
}
