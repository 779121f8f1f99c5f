/*
 * Declares the picture-in-picture controls a product detail page exposes as an ability: asking
 * whether the floating window shows and in what state, hiding or exiting it, switching it per
 * media conflict or scene, and showing it in a dialog.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.pictureinpicture;

import X.Ability2;
import X.MediaConflictType;
import X.PipScene;
import X.PipState;

import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IPdpPiPAbility extends Ability2 {
    void exitPip();

    void hidePip();

    boolean isPipShowing();

    PipState getPipState();

    void setPipMode(MediaConflictType mediaConflictType, boolean enabled);

    void setPipVisibility(PipScene pipScene, boolean visible);

    void showPipDialog(DialogFragment dialogFragment, Fragment fragment, FrameLayout frameLayout, Function0<Unit> callback);
}
