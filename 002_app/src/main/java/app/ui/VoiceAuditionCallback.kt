package app.ui

import com.ss.android.ugc.aweme.services.audio.PlayAuditionCallback
import java.io.File
import kotlin.jvm.internal.AFwS191S0000000_23_I1

class VoiceAuditionCallback(private val text: String, private val speakerId: String, private val scene: FilterPanelTask) : PlayAuditionCallback {
    override fun onAudioFileSuccess(code: Int, audioFile: File) {
        AuditionCache.paths.putIfAbsent(AuditionKey(this.text, this.speakerId), audioFile.absolutePath)
    }

    override fun onPlay() {
        scene.setState(AFwS191S0000000_23_I1.`get$arr$`(276))
    }

    override fun onStop() {
        scene.setState(AFwS191S0000000_23_I1.`get$arr$`(277))
    }

    override fun oPrepare() {
    }
}
