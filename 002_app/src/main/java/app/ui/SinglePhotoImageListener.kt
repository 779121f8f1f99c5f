/*
 * Shows image-load results from a SinglePhotoView's image request on that view's status overlay
 * and reports each failure as an "image_play_fail" event. It reads and writes the view's public
 * state (loading, loadStartTime, photoStatusView, photoInfo, currentAweme) and depends on
 * bindPhoto having filled photoInfo and loadStartTime before a callback arrives. On failure with
 * retry shown and the status-stub experiment on, it inflates the status view on first use, sizes
 * and aligns it, and wires a retry that reruns the load.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import online.lihon.tiktok.R

class SinglePhotoImageListener(private val photoView: SinglePhotoView) : ImageLoadListener {
    override fun onStart(
        uri: Uri,
        view: View
    ) {
    }

    override fun onSuccess(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo?,
        animatable: Animatable?
    ) {
        // A success without image info is shown as retry or fail, but only failures reach the
        // event report below; if there is no status view yet, nothing is shown.
        if (imageInfo != null) {
            photoView.loading = false
            // Resetting the start time here means a later failure on this view reports its
            // duration from this success, not from bindPhoto.
            photoView.loadStartTime = System.currentTimeMillis()
            photoView.photoStatusView?.setState(PhotoLoadState.LOADING_SUCCESS)
        } else {
            (photoView.photoStatusView ?:
                return).setState(
                if (photoView.showRetry) PhotoLoadState.RETRY
                else PhotoLoadState.LOADING_FAIL
            )
        }
    }

    override fun onCancel(uri: Uri) {}

    override fun onFailure(
        uri: Uri,
        view: View,
        throwable: Throwable?
    ) {
        // The stub path runs only when retry is shown and the experiment is on. Otherwise the
        // existing status view, if any, just switches state; in stub mode with retry hidden it may
        // still be null, so nothing appears.
        if (!photoView.showRetry || !PhotoStatusStubExperiment.isEnabled()) {
            photoView.photoStatusView?.setState(
                if (photoView.showRetry) PhotoLoadState.RETRY
                else PhotoLoadState.LOADING_FAIL
            )
        } else {
            // The stub is inflated only on the first failure; later failures reuse the stored
            // view. If inflation throws, the view stays null and the null-safe calls below do
            // nothing.
            if (photoView.photoStatusView == null) {
                try {
                    val stub = photoView.photoStatusStub
                    val inflated: View? = if (stub != null) {
                        stub.layoutResource = R.layout.cdh
                        ViewProxy.inflateStub(stub)
                    } else {
                        null
                    }
                    photoView.photoStatusView = inflated as PhotoStatusView?
                } catch (e: IllegalStateException) {
                    FriendsLogger.e(
                        "SinglePhotoView",
                        "inflate photoStatusView failed by error $e"
                    )
                }
            }
            // The pair is captured here so sizing and the retry closure use the size known at
            // failure time.
            val pair = photoView.photoInfo?.pair
            photoView.photoStatusView?.let { ViewProxy.setStatusVisibility(View.VISIBLE, it) }
            photoView.photoStatusView?.setState(PhotoLoadState.RETRY)
            val statusView: View? = photoView.photoStatusView
            if (statusView != null) {
                // With no photo info, the overlay is sized 0 x 0.
                val realW = pair?.first ?: 0
                val realH = pair?.second ?: 0
                statusView.layoutParams?.apply {
                    width = realW
                    height = realH
                    ViewProxy.applySize(statusView, this)
                }
            }
            photoView.applyGravity(photoView.photoInfo?.alignStart ?: false)
            // Retry is wired only when an aweme is bound. Each tap starts a fresh ImageLoadTask
            // for the stored image and position, and does nothing if the pair was null.
            photoView.currentAweme?.let { aweme ->
                photoView.photoStatusView?.setOnRetry {
                    if (pair != null) {
                        ImageLoadTask(
                            photoView,
                            photoView.photoInfo?.image,
                            pair,
                            aweme,
                            photoView.photoInfo?.position ?: 0
                        ).invoke()
                    }
                }
            }
        }
        // Reporting runs after either branch, so every failure is logged.
        val imageIndex = photoView.photoInfo?.position ?: 0
        val totalCount = photoView.currentAweme?.let { AwemeCountChecker.countOf(it) }
            ?: 0
        // These defaults stay as -1 and "null" when no throwable is given.
        var errorType = -1
        var errorMsg = "null"
        if (throwable != null) {
            errorType = ErrorCodeResolver.code(throwable)
            errorMsg = ErrorCodeResolver.message(throwable)
        }
        val requestInfo = (throwable as? HttpStatusException)
            ?.requestInfo?.toString() ?:
            ""
        val groupId = photoView.currentAweme?.aid ?:
            ""
        // This is measured from the last bindPhoto or the last success with image info.
        val duration = System.currentTimeMillis() - photoView.loadStartTime
        MobLogUtil.reportMob(
            "image_play_fail", buildMap<String, Any> {
                putAll(
                    mapOf(
                        "image_index" to imageIndex,
                        "total_count" to totalCount,
                        "error_type" to errorType,
                        "error_msg" to errorMsg.substring(
                            0,
                            minOf(errorMsg.length, 100)
                        ),
                        "request_info" to requestInfo,
                        "group_id" to groupId,
                        "duration" to duration,
                        "friends_tab_version" to "v3.0"
                    )
                )
            }
        )
    }

    override fun onInfo(
        uri: Uri,
        imageInfo: LoadedImageInfo?
    ) {
    }

    override fun onIntermediateFailure(
        uri: Uri,
        throwable: Throwable?
    ) {
    }
}
