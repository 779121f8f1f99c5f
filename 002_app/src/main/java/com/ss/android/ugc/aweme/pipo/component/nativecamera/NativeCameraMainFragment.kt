/*
 * Hosts the native camera flow: it checks the camera permission, requests it through an
 * activity-result launcher, and on resume adds the picture-taking child into R.id.uui once the
 * permission is present. While its view exists it overrides the window's bar colors, saving them
 * in onViewCreated and restoring them in onDestroyView, so those two calls stay paired. Both
 * children share one permission-request lambda. Back presses log cancel events with peak memory
 * and CPU readings from the shared PerformanceMonitor before handing the event to
 * PowerHostDispatcher.
 */
package com.ss.android.ugc.aweme.pipo.component.nativecamera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ErrorReporter5
import app.ui.EventLogger
import app.ui.FragmentHost
import app.ui.LightStatusBarHelper
import app.ui.PageAnnotation
import app.ui.PerformanceMonitor
import app.ui.PermissionContract
import app.ui.PermissionResultCallback
import app.ui.PermissionUtils
import app.ui.PowerHostDispatcher
import app.ui.StatusBarUtils
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

@PageAnnotation
class NativeCameraMainFragment : BaseFragment() , FragmentHost{

    /**
     * exitRunnable invokes this. If it is set before onViewCreated, the window also switches to
     * black system bars.
     */
    var exitCallback: (() -> Unit)? = null
    /**
     * onBackPressed reads this to choose the denied-exit path; onResume clears it whenever the
     * permission is found granted.
     */
    var permissionDenied = false
    var savedStatusBarColor = 0
    var savedNavigationBarColor = 0
    var savedSystemUiVisibility = 0
    var performanceMonitor: PerformanceMonitor? = null
    /**
     * Both children are created once with this fragment, so the callbacks assigned in
     * onViewCreated stay on them across later adds and removes.
     */
    val pictureTakingFragment = NativeCameraPictureTakingFragment()
    val permissionFragment = NativeCameraFragmentPermission()

    override fun onDestroyView() {
        // Restore the saved window bar colors and system UI state
        activity?.window?.apply {
            statusBarColor = savedStatusBarColor
            navigationBarColor = savedNavigationBarColor

            StatusBarUtils.applyLightMode(this, true)

            decorView.systemUiVisibility = savedSystemUiVisibility

            LightStatusBarHelper(this, decorView).apply {
                // Any saved navigation color other than exactly Color.BLACK, for example white,
                // turns both light flags on; black turns them off.
                if (savedNavigationBarColor != android.graphics.Color.BLACK) {
                    setLightStatus(true)
                    setLightNavigation(true)
                } else {
                    setLightStatus(false)
                    setLightNavigation(false)
                }
            }
        }
        super.onDestroyView()
    }
    override fun onBackPressed() {
        // On the denied path the code logs the result and a permission_denied_exit cancel, reports
        // the error and removes this fragment. Otherwise it logs a back_click cancel. In both
        // cases handleBack runs afterwards.
        if (permissionDenied) {
            EventLogger.log("camera_permission_result", mapOf("permission_result" to "denied"))
            // If performanceMonitor or a metric is null, toString() on that null yields the text
            // "null", so the event still carries both keys.
            EventLogger.log("camera_cancel", mapOf(
                "cancel_reason" to "permission_denied_exit",
                "peak_memory_usage" to performanceMonitor?.getMetrics()?.get("peak_memory_usage").toString(),
                "peak_cpu_usage" to performanceMonitor?.getMetrics()?.get("peak_cpu_usage").toString()
            ))
            ErrorReporter5.report(-6, Exception("User denied camera permission access"))
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        } else {
            // Log the back click cancel event
            EventLogger.log("camera_cancel", mapOf(
                "cancel_reason" to "back_click",
                "peak_memory_usage" to performanceMonitor?.getMetrics()?.get("peak_memory_usage").toString(),
                "peak_cpu_usage" to performanceMonitor?.getMetrics()?.get("peak_cpu_usage").toString()
            ))
            ErrorReporter5.reportError(null)
        }

        PowerHostDispatcher.handleBack(this)
    }


    /**
     * Forwards each activity result to PowerHostDispatcher unchanged.
     */
    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
    }

    override fun onAttachActivity(context: Activity) {
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityFinish() {
    }

    override fun onHostDestroy() {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    // Whether the fragment is still running
    @Volatile
    var isRunning = true

    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Does nothing once isRunning is false. exitCallback is copied to a local because Kotlin
     * cannot smart-cast a mutable property after its null check.
     */
    val exitRunnable: Runnable = Runnable {
        if (!isRunning) return@Runnable
        val customCallback = exitCallback
        if (customCallback != null) {
            customCallback.invoke()
        }
    }
    var isActive = true

    // Launcher for the camera permission request
    val permissionLauncher = registerForActivityResult(PermissionContract(), PermissionResultCallback(this))

    /**
     * Returns false when there is no activity or when the check throws; a thrown exception is
     * reported before false is returned.
     */
    fun hasCameraPermission(): Boolean {
        return try {
            activity?.let {
                PermissionUtils.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            } ?: false
        } catch (e: Exception) {
            ErrorReporter5.report(-6, e)
            false
        }
    }

    override fun onResume() {
        // On each resume with the permission granted, the code clears permissionDenied and commits
        // a transaction that adds pictureTakingFragment to R.id.uui; without the permission
        // nothing is added.
        if (hasCameraPermission()) {
            permissionDenied = false  // Reset state
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                add(R.id.uui, pictureTakingFragment, null)
                commit()
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Save the current window bar state before changing it
        activity?.window?.apply {
            // The bar colors are captured before the exitCallback branch below paints them black;
            // otherwise onDestroyView would restore black instead of the original colors.
            savedStatusBarColor = statusBarColor
            savedNavigationBarColor = navigationBarColor

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            savedSystemUiVisibility = decorView.systemUiVisibility
        }

        // Initialize performance monitor
        performanceMonitor = PerformanceMonitor(activity)

        // Schedule the exit runnable on the main-thread handler
        ViewUtils.postSafely(handler, exitRunnable)

        // With an exit callback set, switch to black system bars
        if (exitCallback != null) {
            activity?.window?.apply {
                statusBarColor = android.graphics.Color.BLACK
                navigationBarColor = android.graphics.Color.BLACK
                // Let the window draw the system bar backgrounds
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                LightStatusBarHelper(this, decorView).apply {
                    setLightStatus(false)
                    setLightNavigation(false)
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)

        // Wire up the child fragments' callbacks
        pictureTakingFragment.performanceMonitor = performanceMonitor
        // A false status removes the child through the activity's fragment manager, the same one
        // onResume added it to. A true status, or a child that is not added, leaves it alone.
        pictureTakingFragment.statusCallback = {
            if (!it && pictureTakingFragment.isAdded) {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(pictureTakingFragment)
                    ?.commit()
            }
        }
        // One lambda serves both the permission page's grant button and the picture-taking
        // fragment's resultCallback, so every retry launches the same CAMERA request.
        val requestCameraPermission: () -> Unit = {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        permissionFragment.permissionCallback = { requestCameraPermission() }
        pictureTakingFragment.resultCallback = { requestCameraPermission() }

        // Request the camera permission if it is not granted yet
        if (!hasCameraPermission()) {
            // This runs on each view creation. The launcher delivers the result to
            // PermissionResultCallback, and a later onResume adds the camera child if the
            // permission was granted.
            EventLogger.log("camera_permission_request", mapOf())
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // runCatching swallows binding failures, so the inflated view is still returned.
        val view: View? = ViewUtils.inflate(inflater, R.layout.e2_, container, false)
        // Attach the view-tree owners to the inflated view
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyohOSA9LSs4HELIOSZyEyPCw6LCwyJSA+KGEdKTElPyoQKSgpOy4eKSwiDz0yLygpJzs="
    }
}
