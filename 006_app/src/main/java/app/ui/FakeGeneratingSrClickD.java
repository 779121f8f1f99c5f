/*
 * Debounced click handler that forwards the dataChannel of its GeneratingTaskState to the slot
 * assem's onDataChannelClick.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

public final class FakeGeneratingSrClickD extends DebouncedClickListener2 {
    public final GeneratingTaskState holder;
    public final AITheaterSocialFakeGeneratingUISlotAssem slotAssem;

    public final void doClick(View view) {
        // dataChannel is read at click time, not at construction, so the latest value in the state
        // is used.
        this.slotAssem.onDataChannelClick(this.holder.dataChannel);
    }

    public FakeGeneratingSrClickD(AITheaterSocialFakeGeneratingUISlotAssem slotAssem, GeneratingTaskState state) {
        this.slotAssem = slotAssem;
        this.holder = state;
    }
}
