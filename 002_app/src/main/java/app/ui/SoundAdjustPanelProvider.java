/*
 * Builds the sound-adjust panel's state by reducing the editor's NLE model to the tracks that
 * panel uses. createPanelState clones the current track, the first audio track and any track that
 * ExtraTrackFinder returns. It then clears every track from the model, adds the clones back in
 * that order and stores the model on the state. createRootScene supplies the scene that displays
 * it.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.adjust.ui.SoundAdjustRootScene;
import com.ss.android.ugc.gamora.editorpro.framework.panel.ui.scene.BaseCanvasPanelRootScene;

import java.util.Iterator;

import kotlin.Unit;

public final class SoundAdjustPanelProvider extends CanvasPanelProvider {

    @Override
    public final MagicTimer createPanelState(EditorHost3 host) {
        SoundAdjustState state = new SoundAdjustState(host);
        state.initialize();
        // Snapshot the current track, the first audio track and the extra track before clearing
        NLENode mainTrackClone = host.getCurrentTrack().deepClone(true);
        Iterator trackIter = ActionDispatcher7.getNleModel(host).getTracks().iterator();
        NLETrack audioTrack = null;
        while (trackIter.hasNext()) {
            NLETrack t = (NLETrack) trackIter.next();
            if (SlotUtils.isAudioTrack(t)) {
                audioTrack = t;
                break;
            }
        }
        // The clones are taken before clearTrack, so the re-added tracks carry the contents the
        // model held beforehand.
        NLENode audioTrackClone = audioTrack != null ? audioTrack.deepClone(true) : null;
        NLENode auxTrackClone = ExtraTrackFinder.find(ActionDispatcher7.getNleModel(host));
        NLENode auxTrack2Clone = null;
        if (auxTrackClone != null) {
            auxTrack2Clone = auxTrackClone.deepClone(true);
        }
        // Clear all tracks and re-add the cloned ones
        ActionDispatcher7.getNleModel(host).clearTrack();
        // Clones are re-added only when both the current-track and audio-track clones exist;
        // otherwise the model stays empty after clearTrack.
        if (mainTrackClone != null && audioTrackClone != null) {
            NLETrack mainCasted = NLETrack.dynamicCast(mainTrackClone);
            if (mainCasted != null) {
                ActionDispatcher7.getNleModel(host).addTrack(mainCasted);
            }
            NLETrack audioCasted = NLETrack.dynamicCast(audioTrackClone);
            if (audioCasted != null) {
                ActionDispatcher7.getNleModel(host).addTrack(audioCasted);
            }
            // The extra track is optional and is added last, after the main and audio tracks.
            if (auxTrack2Clone != null) {
                NLETrack auxCasted = NLETrack.dynamicCast(auxTrack2Clone);
                if (auxCasted != null) {
                    ActionDispatcher7.getNleModel(host).addTrack(auxCasted);
                }
            }
        }
        state.nleModel = ActionDispatcher7.getNleModel(host);
        return state;
    }

    @Override
    public final BaseCanvasPanelRootScene<SoundAdjustState, Unit> createRootScene() {
        return new SoundAdjustRootScene();
    }
}
