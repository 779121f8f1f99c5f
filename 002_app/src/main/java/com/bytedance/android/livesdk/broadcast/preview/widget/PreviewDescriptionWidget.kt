/*
 * Shows a text line in the preview that describes the selected visibility scope. The scope is read
 * once on load and refreshed by an observer on VisibleScopeSelectedChannel, which ignores null
 * emissions.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import X.DescriptionData
import X.LiveModeExtractor
import X.ServiceLocator
import X.StyledTextView
import X.ViewUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.dataChannel.VisibleScopeSelectedChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import online.lihon.tiktok.R

class PreviewDescriptionWidget : PreviewWidget() {
    override fun onLoad() {
        super.onLoad()
        updateDescription(dataChannel.get(VisibleScopeSelectedChannel::class.java) as DescriptionData?)
    }

    override fun onInit() {
        super.onInit()
        dataChannel.observe(this, VisibleScopeSelectedChannel::class.java) { descriptionData ->
            if (descriptionData != null) {
                updateDescription(descriptionData)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ia6

    /**
     * Maps scope to visibility and text: 0 hides the view, while 1, 2 and 3 each show their own
     * string, and scope 3 uses the same string as the private-account case. With no data or any
     * other scope, the view shows only for a private account. The third-party check runs last and
     * hides the view whatever was chosen above. Example: scope 2 shows the scope-2 string, but in
     * THIRD_PARTY mode the view ends up hidden.
     */
    fun updateDescription(descriptionData: DescriptionData?) {
        // Returns early unless the root view is a StyledTextView.
        val view = view as? StyledTextView ?: return
        val scope = descriptionData?.scope

        if (descriptionData != null && scope == 0) {
            ViewUtils.hide(view)
        } else if (scope == 3) {
            ViewUtils.show(view)
            view.setText(2131858231)
        } else if (scope == 1) {
            ViewUtils.show(view)
            view.setText(2131858232)
        } else if (scope == 2) {
            ViewUtils.show(view)
            view.setText(2131858233)
        } else if (ServiceLocator.get(IHostAction::class.java).isPrivateAccount()) {
            ViewUtils.show(view)
            view.setText(2131858231)
        } else {
            ViewUtils.hide(view)
        }

        val liveMode = LiveModeExtractor.getLiveMode(dataChannel)
        if (liveMode == LiveMode.THIRD_PARTY) {
            ViewUtils.hide(view)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
