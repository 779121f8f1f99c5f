/*
 * Handles capsule messages whose scene is match_record_live_guide. Visibility, display and style
 * questions go to CapsuleStyleProvider, and most lifecycle and reporting hooks do nothing. A click
 * on that scene shows a toast if a recording is already running; otherwise it starts a recording
 * through LiveRecordManager.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.model.message.CapsuleMessage

/**
 * Capsule handler for the match record live guide scene
 */
class MatchRecordCapsuleHandler : CapsuleFilter {

    /**
     * Returns false for every context and message, whatever they hold.
     */
    override fun isCompatible(ctx: CapsuleContext, message: CapsuleMessage): Boolean {
        return false
    }

    /**
     * shouldShow passes the holder to the provider, while canDisplay below ignores the holder and
     * checks only the provider's enabled switch.
     */
    override fun shouldShow(holder: CapsuleMessageHolder): Boolean {
        return CapsuleStyleProvider.canShow(holder)
    }

    override fun canDisplay(holder: CapsuleMessageHolder): Boolean {
        return CapsuleStyleProvider.isEnabled()
    }

    override fun isBlocked(holder: CapsuleMessageHolder): Boolean {
        // Never blocked
        return false
    }

    override fun isPersistent(holder: CapsuleMessageHolder): Boolean {
        // Not persistent
        return false
    }

    /**
     * The style comes from the shared provider and may be null.
     */
    override fun getStyleConfig(): LiveCapsuleStyleItemConfig? {
        return CapsuleStyleProvider.getConfig()
    }

    override fun onAttach(holder: CapsuleMessageHolder) {
        // No-op
    }

    override fun onDetach(holder: CapsuleMessageHolder, reason: Map<String, String>) {
        // No-op
    }

    override fun onReset() {
        // No-op
    }

    override fun onDismiss() {
        // No-op
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * Display priority and max display count are both -1 for every message, while getPriority is
     * 0.
     */
    override fun getDisplayPriority(message: CapsuleMessage): Int {
        return -1
    }

    override fun getMaxDisplayCount(message: CapsuleMessage): Int {
        return -1
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun trackExposure(holder: CapsuleMessageHolder) {
        // The cast throws ClassCastException if the holder carries a message of another type.
        val message = holder.message as CapsuleMessage
        if (message.scene == "match_record_live_guide") {
            // Nothing is done for this scene on exposure
        }
    }

    override fun onMessageUpdated(message: CapsuleMessage, oldMessage: Map<String, String>) {
        // No-op
    }

    override fun onExposure(holder: CapsuleMessageHolder, exposureDetail: Map<String, String>) {
        // No-op
    }

    override fun onClick(holder: CapsuleMessageHolder): Boolean {
        // Handle click for match record live guide capsule
        val message = holder.message as CapsuleMessage
        // The recording check runs first, so startRecord is never called while isRecording is
        // true.
        if (message.scene == "match_record_live_guide") {
            // Check if already recording
            if (LiveRecordManager.isRecording) {
                // The toast is shown and the click consumed, with no second start request.
                ToastHelper2.show(2131858152)
                return true
            }
            
            // Start recording directly
            LiveRecordManager.startRecord(1, "record_capsule")
            
            return true  // Handled
        }
        // Clicks on capsules of any other scene also return true, so every click is reported as
        // handled.
        return true
    }

    override fun onReport(holder: CapsuleMessageHolder, targetParams: Map<String, String>) {
        // No-op
    }
}
