/*
 * Icon slot that returns its PinSource as the icon action, builds a new SlotAnimatorAdapter with
 * argument 2 for each listener request, and has no scheme.
 */
package app.ui;

import app.lambdas.SlotAnimatorAdapter;

import android.animation.Animator;

import com.bytedance.android.live.slot.IIconSlot;

/**
 * Icon slot exposing an action handle and an animation listener.
 */
public final class PinIconSlot implements IIconSlot {

    public final SlotAction slot;

    public PinIconSlot(PinSource slot) {
        // PinSource is stored in a SlotAction field, so every PinSource is a SlotAction.
        this.slot = slot;
    }

    @Override
    public final void getScheme() {
    }

    @Override
    public final Animator.AnimatorListener createListener() {
        // Uses argument 2, while IconSlotBase uses 1; each call gives a new adapter.
        return new SlotAnimatorAdapter(2);
    }

    @Override
    public final SlotAction getIconAction() {
        return slot;
    }
}
