/*
 * Abstract input keyboard assem that, once attached, publishes itself on the enclosing fragment's
 * host under both IKeyboardInputPanelAssemAbility and IKeyboardEditAbility, and can re-anchor its
 * edit text through constraint layout params.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.AbilityLocator;
import app.ui.AssemFactory3;
import app.ui.CommentEditText;
import app.ui.ConstraintLayoutParams;
import app.ui.DimensionUtils;
import app.ui.FragmentFinder;
import app.ui.FragmentUtils;
import app.ui.ViewUtils;

import online.lihon.tiktok.R;

public abstract class BaseInputKeyboard extends BaseInputAssem implements IKeyboardInputPanelAssemAbility {

    @Override
    public void onParentSet() {
        super.onParentSet();
        Fragment fragment = FragmentFinder.findFragment(this);
        // With no enclosing fragment, neither ability is registered and later lookups on that host
        // will not find this assem.
        if (fragment != null) {
            AbilityLocator.registerAbility(FragmentUtils.hostOf(fragment, null), this, IKeyboardInputPanelAssemAbility.class, null, null);
            AbilityLocator.registerAbility(FragmentUtils.hostOf(fragment, null), this, IKeyboardEditAbility.class, null, null);
        }
    }

    @Override
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    /**
     * Returns at once unless isPortrait is true. When isLandscape is false, it clears the input
     * panel found through AssemFactory3, if one exists, and stops. Only when both checks pass are
     * the edit text's constraints changed.
     */
    public final void adjustInputLayout(boolean forceNoAnim) {
        if (!isPortrait()) {
            return;
        }
        if (!isLandscape()) {
            IKeyboardInputPanelAssemAbility iKeyboardInputPanelAssemAbilityFindInputPanelAbility = AssemFactory3.findInputPanelAbility(this);
            if (iKeyboardInputPanelAssemAbilityFindInputPanelAbility != null) {
                iKeyboardInputPanelAssemAbilityFindInputPanelAbility.clearInputPanel();
                return;
            }
            return;
        }
        CommentEditText commentEditText = this.editText;
        if (commentEditText == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = commentEditText.getLayoutParams();
        // Params of any other type become null, so no constraint is edited for them.
        ConstraintLayoutParams constraintLayoutParams = layoutParams instanceof ConstraintLayoutParams ? (ConstraintLayoutParams) layoutParams : null;
        if (constraintLayoutParams != null) {
            // With forceNoAnim, applyEndConstraint sets the end side. Otherwise the end is
            // anchored to the start of kjb, endToEnd is cleared with -1, and an end margin of 4
            // converted by DimensionUtils.toPx is set. Both branches place the bottom above el5.
            if (forceNoAnim) {
                applyEndConstraint(commentEditText, constraintLayoutParams);
                constraintLayoutParams.bottomToTop = R.id.el5;
            } else {
                constraintLayoutParams.endToStart = R.id.kjb;
                constraintLayoutParams.endToEnd = -1;
                constraintLayoutParams.setMarginEnd(DimensionUtils.toPx(commentEditText, 4));
                constraintLayoutParams.bottomToTop = R.id.el5;
            }
        }
        ViewUtils.applyLayoutParams(commentEditText, constraintLayoutParams);
    }
}
