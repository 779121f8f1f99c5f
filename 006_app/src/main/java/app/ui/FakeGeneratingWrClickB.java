/*
 * Debounced click handler that passes its whole GeneratingTaskState to the slot assem's
 * onTaskStateClick.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

public final class FakeGeneratingWrClickB extends DebouncedClickListener2 {
    public final GeneratingTaskState holder;
    public final AITheaterSocialFakeGeneratingUISlotAssem slotAssem;

    public final void doClick(View view) {
        // The constructor's state object itself is passed, so the receiver sees its current
        // fields.
        this.slotAssem.onTaskStateClick(this.holder);
    }

    public FakeGeneratingWrClickB(AITheaterSocialFakeGeneratingUISlotAssem slotAssem, GeneratingTaskState state) {
        this.slotAssem = slotAssem;
        this.holder = state;
    }
}
