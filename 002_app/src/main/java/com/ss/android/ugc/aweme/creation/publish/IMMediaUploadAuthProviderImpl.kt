/*
 * Requests upload authorization for a scene and hands the result to at most one of its two
 * callbacks. The private-media scene goes through the KV store's confirmSend, and every other
 * scene goes through the IIMMediaCreativeService resolved by pluggableSpiForReal. A per-request
 * AtomicBoolean is shared by both callbacks and the catch block through failOnce. Whichever
 * outcome claims it first wins, and later successes or errors are dropped.
 */
package com.ss.android.ugc.aweme.creation.publish

import app.ui.ImKvStoreProvider
import app.ui.RequestException
import app.ui.StickerScene2
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService
import java.util.concurrent.atomic.AtomicBoolean

class IMMediaUploadAuthProviderImpl : IMMediaUploadAuthProvider {

    companion object {
        // Delivers the error only if no callback has fired yet; returns whether it was delivered.
        @JvmStatic
        fun failOnce(
            called: AtomicBoolean,
            onError: (Exception) -> Unit,
            error: Exception,
        ): Boolean {
            // compareAndSet flips the flag atomically, so two callbacks racing on different
            // threads cannot both pass this check.
            if (called.compareAndSet(false, true)) {
                onError(error)
                return true
            }
            return false
        }
    }

    override fun requestUploadAuth(
        scene: Int,
        onSuccess: (String?) -> Unit,
        onError: (Exception) -> Unit,
        isImage: Boolean,
    ) {
        // A new flag for each call means callbacks from separate requests never suppress one
        // another.
        val called = AtomicBoolean(false)
        try {
            if (scene == StickerScene2.PRIVATE_MEDIA.scene) {
                val store = ImKvStoreProvider.getStore()
                if (store != null) {
                    store.confirmSend(
                        isImage,
                        { error ->
                            failOnce(called, onError, error)
                        },
                        { auth ->
                            if (called.compareAndSet(false, true)) {
                                onSuccess(auth)
                            }
                        },
                    )
                    return
                }
                return
            }

            val media = pluggableSpiForReal(IIMMediaCreativeService::class.java) ?: run {
                failOnce(
                    called,
                    onError,
                    RequestException("media creative service unavailable, scene=$scene"),
                )
                return
            }

            media.fetchUploadAuth(
                scene,
                { auth ->
                    if (called.compareAndSet(false, true)) {
                        onSuccess(auth)
                    }
                },
                { error ->
                    failOnce(called, onError, error)
                },
                isImage,
            )
        } catch (e: Exception) {
            // If a callback already claimed the flag, the exception is rethrown instead of being
            // swallowed; for example, an exception thrown by onSuccess itself reaches the caller.
            if (!failOnce(called, onError, e)) {
                throw e
            }
        }
    }

    override fun requestPrivateMediaUploadAuth(
        onSuccess: (String?) -> Unit,
        onError: (Exception) -> Unit,
        isImage: Boolean,
    ) {
        // Passing the private-media scene routes this request down the KV store branch of
        // requestUploadAuth.
        requestUploadAuth(StickerScene2.PRIVATE_MEDIA.scene, onSuccess, onError, isImage)
    }
}
