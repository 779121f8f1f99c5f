/*
 * Keeps an in-memory list of sound effects for one fetch id and syncs it with the local
 * SoundEffectDatabase and the remote EffectRelatedApi. getList is the single shared list, chosen
 * by cacheMode. getSoundEffects refreshes it from the database, and loadSoundEffects only wraps
 * it. fetchSoundEffects suspends until the network callbacks resume it. uploadSoundEffectOrder
 * reorders the list in place and sends the new id order, and persistSoundEffects writes the list
 * back to the database.
 */
package app.ui

import android.os.Handler
import com.bytedance.android.live.effect.api.EffectRelatedApi
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.api.soundeffect.SoundEffectDatabase
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS520S0100000_17_I1
import Y.AnswerResultCallback
import Y.CallbackDispatcher5
import lambda.SoundEffectOrderComparator
import lambda.UploadOrderErrorCallback
import alrelin.api.anchor.PinSoundEffectRequest
import java.util.ArrayList
import java.util.Collections

class SoundEffectSync(val fetchId: Long) : Feature2<EffectItem<SoundEffect>> {
    // a negative value keeps the list in the lazily created holder instead of cachedList
    val cacheMode = FeatureFlags52.value

    /**
     * Used only when cacheMode is zero or positive; getList creates it on first use.
     */
    var cachedList: MutableList<SoundEffect>? = null

    var currentEffect: SoundEffect? = null

    /**
     * lazyList is non-null exactly when cacheMode is negative, which is the case where getList
     * dereferences it with !!.
     */
    val lazyList = if (cacheMode < 0) LazyFactory.lazy { mutableListOf<SoundEffect>() }
    else null

    val previewListener = SoundEffectListener(this)

    /**
     * Built on first use; uploadSoundEffectOrder removes its pending message 100 before each
     * upload.
     */
    val handler: LazyValue<Handler> = LazyFactory.lazy(AwS520S0100000_17_I1(this, 637))

    // sync
    fun getSoundEffects(): List<EffectItem<SoundEffect>> {
        // Only a non-empty database result replaces the in-memory list, so an empty table leaves
        // memory as it was. The returned item still carries localList, even when it is empty.
        val localList = SoundEffectDatabase.dao().getAll()

        if (localList.isNotEmpty()) {
            getList().clear()
            getList().addAll(localList)
        }

        return Collections.singletonList(
                EffectItem<SoundEffect>(
                        "sound_effect",
                        "sound_effect",
                        null,
                        null,
                        null,
                        localList,
                        null
                )
        )
    }

    // cached list
    suspend fun loadSoundEffects(): List<EffectItem<SoundEffect>> {
        // Makes no database or network access; it wraps whatever getList currently holds.
        return Collections.singletonList(
                EffectItem<SoundEffect>(
                        "sound_effect",
                        "sound_effect",
                        null,
                        null,
                        null,
                        getList(),
                        null
                )
        )
    }

    // request
    suspend fun fetchSoundEffects(): List<EffectItem<SoundEffect>> {
        val effectRelatedApi = ServiceLocator20[EffectRelatedApi::class.java]
        // The success and error callbacks both receive the continuation, and the coroutine stays
        // suspended until one of them resumes it.
        return suspendCoroutine { continuation ->
            effectRelatedApi.fetchSoundEffect(fetchId)
                    .withConfig(
                            RequestConfig.create(
                                    "effect_sound_fetch",
                                    0,
                                    RequestPriority.NORMAL,
                                    true
                            )
                    )
                    .subscribe(
                            AnswerResultCallback(this, continuation, 32),
                            CallbackDispatcher5(continuation, 141)
                    )
        }
    }

    fun getList(): MutableList<SoundEffect>  {
        if (cacheMode < 0) {
            return lazyList!!.getValue()
        } else {
            // The first call creates the list and stores it, so later calls return the same
            // instance.
            return cachedList ?: ArrayList<SoundEffect>()
                    .also { cachedList = it }
        }
    }


    // order
    fun uploadSoundEffectOrder(
        index: Int,
        list: List<Long>
    ) {
        // An empty id order is ignored: nothing is sorted and no request is sent.
        if (list.isEmpty())
            return

        val effects=getList()
        // The in-memory list is reordered to follow the given id order before the server request
        // goes out; lists with one entry or none are left alone.
        if (effects.size > 1) {
            ListSorter.sortWith(effects, SoundEffectOrderComparator(list, 1))
        }
        handler.getValue().removeMessages(100)
        val effectRelatedApi = ServiceLocator20[EffectRelatedApi::class.java]
        val pinSoundEffectRequest = PinSoundEffectRequest()
        pinSoundEffectRequest.soundEffectIdList.addAll(list)
        effectRelatedApi.uploadSoundEffectOrder(pinSoundEffectRequest)
                .withConfig(
                        RequestConfig.create(
                                "effect_sound_upload_order",
                                0,
                                RequestPriority.NORMAL,
                                true
                        )
                ).subscribe(
                        CallbackDispatcher5(this, 142),
                        UploadOrderErrorCallback(index, this, list, 3)
                )
    }

    fun persistSoundEffects() {
        // An empty list leaves the database as it is; otherwise clear then save replaces its
        // contents.
        if (getList().isNotEmpty()) {
            val dao = SoundEffectDatabase.dao()
            dao.clear()
            dao.save(getList())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
