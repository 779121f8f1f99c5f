/*
 * When the edit model's AI live photo mode is enabled, this code finds the first main slot on the
 * NLE model's main track. It sets a fixed duration on that slot, then passes the slot, the NLE
 * model and the live photo's transition model to AiLiveEditHelper.applyTransition. If the NLE
 * model, main track or sorted slot list is null, or no slot matches, the call returns without
 * changing anything.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.ailive.TransitionModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.AbstractList;
import java.util.Iterator;

public final class AILivePhotoTransitionHelper {
    public static final int VERSION = 0;

    public static void applyAILiveTransition(VideoPublishEditModel mVideoPublishModel, NLEModel nleModel) {
        if (!mVideoPublishModel.getAILivePhotoModel().isEnabled()) {
            return;
        }
        if (nleModel != null) {
            NLETrack mainTrack = nleModel.getMainTrack();
            if (mainTrack != null) {
                AbstractList<NLETrackSlot> sortedSlots = mainTrack.getSortedSlots();
                if (sortedSlots != null) {
                    Iterator<NLETrackSlot> it = sortedSlots.iterator();
                    Object obj;
                    // Linear search that stops at the first slot SlotUtils.isMainSlot accepts.
                    // When the iterator runs out, obj is left null, and the null check below
                    // relies on that.
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (SlotUtils.isMainSlot((NLETrackSlot) obj)) {
                            break;
                        }
                    }
                    NLETrackSlot mainSlot = (NLETrackSlot) obj;
                    if (mainSlot != null) {
                        // The fixed duration of 2000 * 1000 = 2,000,000 is set before the slot
                        // goes to applyTransition.
                        mainSlot.setDuration(2000 * 1000L);
                        TransitionModel transitionModel = mVideoPublishModel.getAILivePhotoModel().transitionModel;
                        AiLiveEditHelper.applyTransition(transitionModel, nleModel, mainSlot);
                    }
                }
            }
        }
    }
}
