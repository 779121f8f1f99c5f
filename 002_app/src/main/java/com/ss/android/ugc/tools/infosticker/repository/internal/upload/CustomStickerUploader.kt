/*
 * Uploads one local file through an UploadSession and suspends the caller until the outcome
 * arrives as a Result. The uploader keeps one coroutine scope and one session manager. A negative
 * uploaderMode creates them through lazy delegates; any other mode creates them in null-checked
 * fields on the first request. A lifecycle observer added at construction cancels the scope when
 * the owner is destroyed. The outcome normally comes through an UploadCallback that holds the
 * continuation, but an IOException thrown directly by upload() resumes the continuation with a
 * failure instead.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal.upload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.UploadCallback
import app.ui.UploadExceptionHandler
import app.ui.UploadSession
import app.ui.UploadSessionManager
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CustomStickerUploader(val owner: LifecycleOwner) {
    private var scope: CoroutineScope? = null
    private var sessionManager: UploadSessionManager? = null
    /**
     * Read once at construction, so the choice between the lazy and field paths is fixed for the
     * life of this instance.
     */
    private val uploaderMode: Int = FeatureFlags52.uploaderMode

    // A negative mode switches scope and session manager to lazily created instances
    private val sessionManagerLazy: Lazy<UploadSessionManager>? =
        if (uploaderMode < 0) lazy { UploadSessionManager.instance.value } else null
    private val scopeLazy: Lazy<CoroutineScope>? =
        if (uploaderMode < 0) lazy { CoroutineScope(Dispatchers2.background + UploadExceptionHandler()) } else null

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_DESTROY has DESTROYED as its target state, so the scope is cancelled
                // once, at the end of the owner's life.
                if (event.targetState == Lifecycle.State.DESTROYED) {
                    getScope().cancel(null)
                }
            }
        })
    }

    fun getScope(): CoroutineScope {
        if (uploaderMode < 0) {
            // In negative mode scopeLazy is built non-null at construction, so the !! cannot throw
            // here.
            return scopeLazy!!.value
        }
        var current = scope
        // The scope is created on the first call and cached, so later calls get the same instance.
        if (current == null) {
            current = CoroutineScope(Dispatchers2.background + UploadExceptionHandler())
            scope = current
        }
        return current
    }

    fun getSessionManager(): UploadSessionManager {
        if (uploaderMode < 0) {
            return sessionManagerLazy!!.value
        }
        var current = sessionManager
        if (current == null) {
            current = UploadSessionManager.instance.value
            sessionManager = current
        }
        return current
    }

    suspend fun upload(session: UploadSession, path: String, eventName: String): Result<Boolean> =
        suspendCoroutine { continuation ->
            session.addListener(UploadCallback(session, this, eventName, continuation))
            // Declares a count of one, which matches the single-element path array.
            session.prepare(1, arrayOf(path))
            try {
                session.upload()
            } catch (e: IOException) {
                // A synchronous IOException resumes with the failure and then finishes the
                // session, so the caller does not stay suspended.
                continuation.resume(Result.failure(e))
                session.finish()
            }
        }
}
