/*
 * After a successful sync, shows a toast on the handler's activity, then looks up the slot at
 * slotIndex in the stored track and passes it, or null, to the callback. A failed sync does
 * nothing, so the callback runs only on success.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackSlotResultCallback implements SyncCallback {
    public final Function1<NLETrackSlot, Unit> callback;
    public final TrackEditHandler host;
    /**
     * Position of the slot to fetch from the track once the sync succeeds.
     */
    public final int slotIndex;
    public final NLETrack track;

    public TrackSlotResultCallback(int slotIndex, NLETrack track, TrackEditHandler host, Function1<NLETrackSlot, Unit> callback) {
        this.host = host;
        this.track = track;
        this.slotIndex = slotIndex;
        this.callback = callback;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onSuccess() {
        Activity activity = this.host.getActivity();
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.messageRes(2131852046);
        // The toast is shown before the slot lookup, so it appears even when no slot is found.
        ToastHelper10.show(activity, 1039, builder);

        VecNLETrackSlotSPtr slots;
        NLETrackSlot result = null;
        NLETrack currentTrack = this.track;
        // A null track or a null slot list skips the lookup and leaves result null.
        if (currentTrack != null && (slots = currentTrack.getSlots()) != null) {
            int index = slotIndex;
            result = ListUtils3.getOrNull(index, slots);
        }

        Function1<NLETrackSlot, Unit> fn = this.callback;
        NLETrackSlot slot = result;
        // The callback runs even when no slot was found, so it has to handle a null argument.
        fn.invoke(slot);
    }
}
