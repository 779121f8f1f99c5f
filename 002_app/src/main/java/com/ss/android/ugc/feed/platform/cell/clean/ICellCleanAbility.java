/*
 * Declares the single request that fades a cell's overlay containers out for clean mode or back
 * in, animated or at once.
 */
package com.ss.android.ugc.feed.platform.cell.clean;

import app.ui.Ability;

import android.animation.Animator;

public interface ICellCleanAbility extends Ability {
    void toggleClean(Animator animator, String source, boolean clean, boolean includeActions, boolean includeSecondary, boolean immediately);
}
