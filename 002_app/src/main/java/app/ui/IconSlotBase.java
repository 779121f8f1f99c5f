/*
 * Base icon slot that returns the source given at construction as its icon action, builds a new
 * SlotAnimatorAdapter with argument 1 for each listener request, and has no scheme.
 */
package app.ui;

import app.lambdas.SlotAnimatorAdapter;

import android.animation.Animator;

import com.bytedance.android.live.slot.IIconSlot;

/**
 * Passive icon slot exposing an action handle and a default animation
 * listener.
 */
public class IconSlotBase implements IIconSlot {

    public final SlotAction slot;

    public IconSlotBase(SlotSource source) {
        // SlotSource is assigned to a SlotAction field, so every SlotSource is a SlotAction.
        this.slot = source;
    }

    @Override
    public final void getScheme() {
    }

    @Override
    public final Animator.AnimatorListener createListener() {
        // Each call returns a fresh adapter, so listeners are never shared between animations.
        return new SlotAnimatorAdapter(1);
    }

    @Override
    public final SlotAction getIconAction() {
        return slot;
    }
}
