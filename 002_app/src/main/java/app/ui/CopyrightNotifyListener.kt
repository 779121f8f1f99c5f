package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import copyright.CopyrightOptionViewModel
import kotlin.jvm.internal.AwS34S0010000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

class CopyrightNotifyListener(
    private val model: VideoPublishEditModel,
    private val viewModel: CopyrightOptionViewModel
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        CopyrightFeatureGate.setAutoNotifyEnabled(isChecked)
        val creationId = model.creationId
        val eventName = if (isChecked) "copyright_auto_notify_button_turnon" else "copyright_auto_notify_button_turnoff"
        val params = ParamBuilder()
        params.putEncoded("creation_id", creationId)
        EventTracker2.trackEvent(eventName, params.values)
        viewModel.setState(AwS34S0010000_36_I1(isChecked, 58))
        // Follow-up work is posted to Dispatcher4 only when the switch turns on. Turning it off
        // posts nothing.
        if (isChecked) {
            Dispatcher4.post(AwS539S0100000_36_I1(viewModel, 1292))
        }
    }
}
