package app.ui

import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

class VoiceChangeListener(val fragment: VoiceEditFragment) : AudioEditListener {
    override fun onEditStart(editType: String) {
        if (editType != "ae_voiceChange") {
            fragment.setState(AFwS213S0000000_36_I1.`get$arr$`(205))
        }
    }

    override fun onEditStop(editType: String) {
        if (editType == "ae_voiceChange") {
            fragment.setState(AFwS213S0000000_36_I1.`get$arr$`(206))
            fragment.voiceEventBus.addCallback("javaClass", AwS539S0100000_36_I1(fragment, 496))
        } else {
            fragment.setState(AFwS213S0000000_36_I1.`get$arr$`(207))
            fragment.voiceEventBus.removeCallback(AwS539S0100000_36_I1(fragment, 497))
        }
    }

    override fun onEditFinish() {}
}
