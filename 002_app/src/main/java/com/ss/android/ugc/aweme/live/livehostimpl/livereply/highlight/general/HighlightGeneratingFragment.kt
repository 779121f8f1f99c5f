/*
 * Shows a spinning loading sheet while a highlight is generated, then closes it once generation
 * reports back, the room ends, a done event arrives or the user taps close. The room and fragment
 * ids are read from the constructor map in onCreateView, and onViewCreated then uses fragmentId to
 * start the generation observer, so that order is needed. The view also starts the spinner, logs a
 * "show" event and subscribes to both events. Every exit path goes through dismissSheet, and
 * onDestroy cancels the observer job.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CoroutineJob
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.FragmentNavigator
import app.ui.HighlightManager
import app.ui.NavigationTarget
import app.ui.ViewUtils
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import online.lihon.tiktok.R

class HighlightGeneratingFragment @JvmOverloads constructor(val params: Map<String, String>? = null) :
    GlobalHookDialogFragment() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9JCw6LCc8OzElJD8/ZiklPyohLTHELIOSUgMGE7ISIkJSY0IDFiLio9LTctJWEbISIkJSY0IDELLCE2OiQ4ICE0DjctLiI2JjE="
    }

    var smartImage: SmartImageView? = null
    var roomId = ""
    var fragmentId = ""
    /**
     * Cached so a recreated view reuses the same rotation when the flag is non-negative.
     */
    var rotateAnimation: RotateAnimation? = null
    /**
     * Only one observer may run, so the old job is cancelled before a new one is stored and again
     * on destroy.
     */
    var generationJob: CoroutineJob? = null

    /**
     * Read once per instance; it decides whether the spinner comes from lazyAnimation or
     * rotateAnimation.
     */
    val featureFlag = FeatureFlags52.variant

    // Shared animation used instead of the per-fragment one when the flag is negative
    val lazyAnimation: Lazy<Animation>? =
        if (featureFlag < 0) lazy {
            // 3600000 degrees over 15,000,000 ms is 0.24 degrees per ms, so one turn every 1500
            // ms, pivoting on the view's centre.
            RotateAnimation(0F, 3600000F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
                duration = 15 * 1000000L
                interpolator = LinearInterpolator()
            }
        } else null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Missing keys become "", and that empty fragmentId is what observeGeneration then
        // receives.
        roomId = params?.get("room_id").orEmpty()
        fragmentId = params?.get("fragment_id").orEmpty()

        // If the inflated result is not a View, null is returned and no owners are attached.
        val view = ViewUtils.inflate(inflater, R.layout.din, container, false) as? View

        // Attach the view tree owners; failures here must not prevent the view from being shown
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Lookups by this tag id then resolve to the fragment as the saved-state owner.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        HighlightManager.release(16778115)
        // Cancelling stops the generation callback from calling dismissSheet after destruction.
        generationJob?.cancel(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.k66)?.let {
            ViewUtils.setOnClickListener(View.OnClickListener { dismissSheet() }, it)
        }

        smartImage = view.findViewById(R.id.k5r)

        val loadingIcon = view.findViewById<View?>(R.id.k61)
        loadingIcon?.let {
            // lazyAnimation is non-null exactly when featureFlag < 0, which is why the !! holds
            // here.
            val animation: Animation = if (featureFlag < 0) {
                lazyAnimation!!.value
            } else {
                rotateAnimation ?: RotateAnimation(
                    0F,
                    3600000F,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    repeatMode = Animation.RESTART
                    repeatCount = Animation.INFINITE
                    duration = 15 * 1000000L
                    interpolator = LinearInterpolator()
                }.also { rotateAnimation = it }
            }
            it.startAnimation(animation)
        }

        // A recreated view would otherwise leave the previous observer running next to the new
        // one.
        generationJob?.cancel(null)
        generationJob = HighlightManager.observeGeneration(fragmentId, 17) { dismissSheet() }
        reportEvent("show")

        // The room-end and done events both close the sheet, so dismissSheet can run more than
        // once.
        DataChannelGlobal.observeEvent(this, this, GeneralHighlightRoomEndEvent::class.java) {
            dismissSheet()
        }
        DataChannelGlobal.observeEvent(this, this, GeneralHighlightDoneEvent::class.java) {
            dismissSheet()
        }
    }

    /**
     * Reached from the close button, the generation callback and both events; each call dismisses
     * again and resets editPreviewApi to false.
     */
    fun dismissSheet() {
        @Suppress("UNUSED_VARIABLE")
        val sheetPageId = TuxSheet._pnsPageId
        FragmentNavigator.dismiss(this, NavigationTarget)

        HighlightManager.editPreviewApi = false
    }

    fun reportEvent(actionType: String) {
        // The local map shadows the constructor map, so the reads below go through this.params.
        val params = mutableMapOf<String, Any>()
        params["anchor_id"] = this.params?.get("anchor_id").orEmpty()
        params["viewer_user_id"] = UserService.getInstance().user().currentUserId.toString()
        params["room_id"] = this.params?.get("room_id").orEmpty()
        params["enter_from_page"] = this.params?.get("enter_from_page").orEmpty()
        params["enter_from"] = this.params?.get("enter_from").orEmpty()
        // The same value goes into both action_type and click_type.
        params["action_type"] = actionType
        params["click_type"] = actionType
        EventTracker2.trackEvent("livesdk_fans_highlight_generate_card", params)
    }
}
