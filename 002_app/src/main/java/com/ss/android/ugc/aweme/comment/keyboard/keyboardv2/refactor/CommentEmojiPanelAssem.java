/*
 * Builds the emoji panel for the comment keyboard. onParentSet binds it to its parent and
 * registers it as the only IKeyboardProtocol on its host. LJJJJLI then creates an
 * EmojiInputViewImplV2 on the edit text supplied by the host's IKeyboardEditAbility and wraps it
 * in an EmojiPanelController placed in the panel container. The input view and controller fields
 * stay null until that build succeeds, and updateMaxInputLimit and onEmojiSelected check for this.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.comment.multipanel.EmojiInputViewImplV2;

import app.ui.Ability2;
import app.ui.AbilityHost2;
import app.ui.AbilityLocator;
import app.ui.AssemFactory3;
import app.ui.CommentEditText;
import app.ui.CommentImageUtils;
import app.ui.CommentUtils;
import app.ui.ConfigurationFactory;
import app.ui.ContextSourceDelegate;
import app.ui.EmojiAssemAbility;
import app.ui.EmojiPanelController;
import app.ui.FeatureFlag6;
import app.ui.InputLimitConfig;
import app.ui.ListFactory;
import app.ui.PanelConfig;
import app.ui.PanelController;
import app.ui.PanelHeightProvider;
import app.ui.ThemeFlags;

import online.lihon.tiktok.R;

public final class CommentEmojiPanelAssem extends UISlotAssem implements EmojiAssemAbility, IKeyboardCommentEmojiAssemAbility, IKeyboardProtocol, AbilityHost2 {
    public EmojiInputViewImplV2 emojiInputView;
    public EmojiPanelController emojiPanelController;
    /**
     * Resolves the comment context source that LJJJJLI uses to choose between the stored and the
     * default panel height.
     */
    public final ContextSourceDelegate commentContextSourceDelegate = new ContextSourceDelegate();

    @Override
    public final void LJJJJLI() {
        // Each lookup can come back null: the edit ability, its edit text, the supervisor's view
        // and the emoji container. Any miss skips the build and leaves both fields unchanged,
        // while super.LJJJJLI still runs in every case.
        IKeyboardEditAbility ability = AssemFactory3.findEditAbility(AbilityLocator.findHost(this));
        if (ability != null) {
            CommentEditText editView = ability.getEditPanelHolder();
            if (editView != null) {
                View spaceView = getSupervisor().LLJLIL;
                if (spaceView != null) {
                    ViewGroup emojiContainer = (ViewGroup) spaceView.findViewById(LLJJIJIIJIL);
                    if (emojiContainer != null) {
                        EmojiInputViewImplV2 inputView = this.emojiInputView = new EmojiInputViewImplV2(editView, InputLimitConfig.getMaxLimit(), this);
                        int panelHeight;
                        if (CommentUtils.isFeatureOn(this.commentContextSourceDelegate.getValue(this))) {
                            // Reuse the stored height and compute it only when none is known yet.
                            panelHeight = PanelHeightProvider.panelHeight;
                            if (panelHeight <= 0) {
                                panelHeight = PanelHeightProvider.calculatePanelHeight(true);
                            }
                        } else {
                            // With the feature off, any stored height is ignored and the default
                            // height is used.
                            panelHeight = PanelHeightProvider.getDefaultHeight();
                        }
                        PanelConfig panelConfig = new PanelConfig(true, panelHeight, 61);
                        // The controller field is assigned before its view is read, and that view
                        // is passed to bs only when it is non-null.
                        View view = (this.emojiPanelController = new EmojiPanelController(inputView, panelConfig, this, emojiContainer)).view;
                        if (view != null) {
                            bs(view);
                        }
                    }
                }
            }
        }
        super.LJJJJLI();
    }

    @Override
    public final void dismissInputPanel() {
    }

    @Override
    public final void onEmojiSelected(int i) {
        PanelController panelController = this.emojiPanelController;
        // Counts of zero or less are ignored, and so are calls made before LJJJJLI has built the
        // controller.
        if (panelController != null && i > 0) {
            View view = panelController.view;
            CommentImageUtils.onEmojiCount(i, view);
        }
    }

    @Override
    public final void onEmojiPanelHide() {
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        AbilityLocator.bindToParent(this);
        // Registers a one-element list holding this assem; the class
        // CommentEmojiPanelAssem$onParentSet$$inlined$registerProtocol$default$1 unregisters the
        // same interface on ON_DESTROY.
        ConfigurationFactory.register(AbilityLocator.findHost(this), IKeyboardProtocol.class, ListFactory.listOf(new IKeyboardProtocol[]{this}));
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final boolean isEmojiPanelShowing() {
        return false;
    }

    @Override
    public final Ability2 provideAbility(String str) {
        // The requested ability is matched by the hash of its name only.
        if (str.hashCode() != -1395943517) {
            return null;
        }
        return this;
    }

    @Override
    public final void updateMaxInputLimit() {
        // Copies the current limit from InputLimitConfig into the existing view; before LJJJJLI
        // builds the view, this does nothing.
        EmojiInputViewImplV2 emojiInputViewImplV2 = this.emojiInputView;
        if (emojiInputViewImplV2 == null) {
            return;
        }
        emojiInputViewImplV2.maxInputLimit = InputLimitConfig.getMaxLimit();
    }

    @Override
    public final int ur() {
        return R.layout.fzv;
    }

    @Override
    public final void onEmojiPanelDetach() {
    }

    @Override
    public final Context vr(Context context) {
        // When both flags are on, the context of the view returned by LJJIZ is used. Otherwise
        // super.vr runs and the caller's own context is returned unchanged.
        if (ThemeFlags.enabled && FeatureFlag6.enabled) {
            return LJJIZ().getContext();
        }
        super.vr(context);
        return context;
    }

    @Override
    public final void onEmojiTextChanged(String text, int start, int count) {
    }
}
