/*
 * Wraps two one-argument actions in a Function1, chosen by the variant. Variant 0 removes an
 * effect point when its uuid matches path. Variant 1 turns a resource result into a local file
 * path, or starts an image download when no file is found, and completes a pending result either
 * way. The constructor used sets index, payload, path and callback, and each body casts them back,
 * so constructor and variant must match. The argument p1 is the value the body acts on: an
 * EditorHolder or a ResourceResult.
 */
package kotlin.jvm.internal

import android.content.Context

import app.ui.BleLogger
import app.ui.EditorHolder
import app.ui.FileCopier
import app.ui.ImageLoader
import app.ui.ImageRequest2
import app.ui.LambdaBase
import app.ui.ListUtils3
import app.ui.LocalFile
import app.ui.PendingPath
import app.ui.PendingPathImpl
import app.ui.ResourceResult
import app.ui.ShareCallback
import app.ui.ShareImageHelper

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.socialavatar.debug.ISocialAvatarDebugService

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class AwS12S1201000_13_I1 private constructor(val variant: Int) : LambdaBase(1), Function1<Any?, Any?> {
    // region fields

    var index: Int = 0

    /**
     * Holds a Context for variant 1 or the effect point list for variant 0.
     */
    var payload: Any? = null

    /**
     * For variant 0 this is the uuid to match. For variant 1 it is the first argument to LocalFile
     * and is also passed to ShareCallback.
     */
    var path: String? = null

    /**
     * Holds an AtomicBoolean set after a removal in variant 0, or the pending result that variant
     * 1 resumes with a path or an error.
     */
    var callback: Any? = null

    // endregion

    // region constructors

    constructor(index: Int, payload: Context, path: String?, callback: PendingPath<String>, variant: Int) : this(variant) {
        this.index = index
        this.payload = payload
        this.path = path
        this.callback = callback
    }

    constructor(path: String?, payload: ArrayList<EffectPointModel>, index: Int, callback: AtomicBoolean, variant: Int) : this(variant) {
        this.path = path
        this.payload = payload
        this.index = index
        this.callback = callback
    }

    // endregion

    // region Function1<T, R> members

    final override fun invoke(p1: Any?): Any? = when (this.variant) {
        // Variants other than 0 and 1 return null and ignore p1.
        0 -> invoke0(this, p1)
        1 -> invoke1(this, p1)
        else -> null
    }

    // endregion

    companion object {

        // region members

        @JvmStatic
        fun invoke0(instance: AwS12S1201000_13_I1, p1: Any?): Any? {
            with(instance) {
                val model = p1 as EditorHolder

                // A null path never matches. For example, with index 2 and path equal to the uuid
                // of list[2], the effect is removed from the editor and list[2] is dropped.
                if (path != null && path == (ListProtector.get(payload as ArrayList<EffectPointModel>, index) as EffectPointModel).uuid) {
                    model.editor().removeEffects(arrayOf(path as String))

                    // The effect is removed from the editor before the list entry is dropped. The
                    // flag is only ever set to true here, never cleared.
                    ListProtector.remove(payload as ArrayList<EffectPointModel>, index)

                    (callback as AtomicBoolean).set(true)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke1(instance: AwS12S1201000_13_I1, p1: Any?): Any? {
            with(instance) {
                // If the result resolves to a file, it is copied to a LocalFile named after it,
                // and the pending result resumes with the copy's path.
                val file = ResourceResult.resolveFile(p1 as ResourceResult)

                if (file != null) {
                    val debugService = pluggableSpi(ISocialAvatarDebugService::class.java)
                        as ISocialAvatarDebugService?

                    debugService?.notifyFileLoaded()

                    val destination = LocalFile(path, file.name)

                    FileCopier.copyFile(file, destination, true, 4)

                    (callback as PendingPathImpl<String>).resume(destination.path)

                    (ShareImageHelper.logger.value as BleLogger).log("MixStudioShareImageUtil", "Loaded Gecko file")
                } else {
                    (ShareImageHelper.logger.value as BleLogger).log("MixStudioShareImageUtil", "Loading CDN file")

                    // Otherwise the URL at index in the shared list is used. If itemAt yields
                    // null, the pending result fails with a RuntimeException that names the index.
                    val uri = ListUtils3.itemAt(index, ShareImageHelper.imageUrls.value as List<*>) as String?

                    if (uri == null) {
                        (callback as PendingPathImpl<String>).resumeWithException(
                            RuntimeException("Index Error: $index")
                        )
                    } else {
                        // The request is bound to the stored Context and enqueued with a
                        // ShareCallback holding path and the pending result. This body returns
                        // Unit without resuming it, and the result is completed later.
                        val request: ImageRequest2 = ImageLoader.load(uri)
                        request.bindContext(payload as Context)
                        request.enqueue(
                            ShareCallback(
                                path,
                                (callback as PendingPathImpl<String>)
                            )
                        )
                    }
                }
            }
            return Unit
        }

        // endregion
    }
}
