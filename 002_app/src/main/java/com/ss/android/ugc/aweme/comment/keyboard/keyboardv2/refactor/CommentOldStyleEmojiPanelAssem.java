/*
 * Builds an emoji panel for the comment keyboard once its slot is created, and can later refresh
 * that panel's input limit. When attached to a parent, it joins the ability scope and registers
 * itself there as the IKeyboardProtocol. onSlotCreated then looks up the edit ability in that same
 * scope and wraps its CommentEditText in an EmojiInputPresenter. It hands the presenter to an
 * EmojiPanelController bound to the slot container and attaches the controller's panel view.
 * updateMaxInputLimit later rewrites the presenter's limit using the same rule as creation.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.ui.AbilityLocator;
import app.ui.CommentEditText;
import app.ui.CommentImageUtils;
import app.ui.ContextSourceDelegate;
import app.ui.DelegatedProperty;
import app.ui.DelegatedPropertyReference;
import app.ui.EmojiInputPresenter;
import app.ui.EmojiPanelBase;
import app.ui.EmojiPanelConfig;
import app.ui.EmojiPanelController;
import app.ui.EmojiPanelHost;
import app.ui.FeatureSwitch;
import app.ui.HintConfig;
import app.ui.InputLimitConfig;
import app.ui.KeyboardAbilities;
import app.ui.LazyValue;
import app.ui.ListUtils;
import app.ui.PanelContextFlags;
import app.ui.PanelMarginSwitch;
import app.ui.PanelReporter;
import app.ui.ProtocolRegistry;
import app.ui.ThemeFlags;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

import online.lihon.tiktok.R;

public final class CommentOldStyleEmojiPanelAssem extends UISlotAssem implements EmojiPanelHost, IKeyboardProtocol {
    /**
     * Null until onSlotCreated gets past all of its lookups, and updateMaxInputLimit does nothing
     * while it is null.
     */
    public EmojiInputPresenter emojiInputPresenter;
    /**
     * Set right after the presenter. Its panelView is what receives the optional top margin and is
     * attached as this assem's view.
     */
    public EmojiPanelController emojiPanelController;
    /**
     * Supplies the CommentContextSource that is read through getValue(this) when the presenter is
     * built.
     */
    public final ContextSourceDelegate contextSourceHolder = new ContextSourceDelegate();
    /**
     * Reference metadata for the delegated commentContextSource property.
     */
    public static final DelegatedProperty<Object>[] $$delegatedProperties = new DelegatedProperty[]{
        new DelegatedPropertyReference(CommentOldStyleEmojiPanelAssem.class, "commentContextSource", "getCommentContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;", 0)
    };

    @Override
    public void onSlotCreated() {
        // Each lookup below ends creation early if it yields null, but still calls
        // super.onSlotCreated so the base lifecycle runs. In that case no presenter or controller
        // is created.
        IKeyboardEditAbility keyboardAbilityInstance = KeyboardAbilities.findEditAbility(AbilityLocator.getScope(this));
        if (keyboardAbilityInstance == null) {
            super.onSlotCreated();
            return;
        }
        CommentEditText editText = keyboardAbilityInstance.getEditPanelHolder();
        if (editText == null) {
            super.onSlotCreated();
            return;
        }
        View view2 = this.getSupervisor().rootView;
        if (view2 == null) {
            super.onSlotCreated();
            return;
        }
        // The container is looked up by slotContainerId under the supervisor's root view, not
        // under this assem's own view.
        ViewGroup panelContainer = (ViewGroup) view2.findViewById(slotContainerId);
        if (panelContainer == null) {
            super.onSlotCreated();
            return;
        }
        // When that switch is on, the limit comes from the hint config, cast to int. Otherwise it
        // is InputLimitConfig's default. updateMaxInputLimit repeats this rule.
        int maxInputLimit = HintConfig.isMaxInputLimitEnabled() ? ((int) HintConfig.getConfig().maxInputLimit) : InputLimitConfig.getDefaultInputLimit();
        ContextSourceDelegate contextSource = this.contextSourceHolder;
        DelegatedProperty<Object>[] properties = $$delegatedProperties;
        CommentContextSource commentContextSource = contextSource.getValue(this);
        // The presenter receives this assem as its host, alongside the edit text, the limit and
        // the context source.
        EmojiInputPresenter emojiInputPresenter = new EmojiInputPresenter(editText, maxInputLimit, this, commentContextSource);
        this.emojiInputPresenter = emojiInputPresenter;
        PanelReporter.report();
        boolean isV3Flag = FeatureSwitch.isFeatureOn(2);
        // Only the first argument varies, taken from feature switch 2; the other two values are
        // fixed.
        EmojiPanelConfig emojiPanelConfig = new EmojiPanelConfig(isV3Flag, 0, 381);
        EmojiPanelController emojiPanelController = new EmojiPanelController(emojiInputPresenter, emojiPanelConfig, panelContainer);
        this.emojiPanelController = emojiPanelController;
        // This step is skipped when the switch is off or when the context, resources, controller
        // or panel view is missing. The panel is still attached below.
        if (PanelMarginSwitch.isEnabled()) {
            Context contextVal = this.getHostContext();
            if (contextVal != null) {
                Resources resources = contextVal.getResources();
                if (resources != null) {
                    // getDimension returns pixels as a float, and the cast drops the fraction, so
                    // 12.75 becomes 12.
                    int topMargin = (int)resources.getDimension(R.dimen.z2);
                    EmojiPanelBase emojiPanel = this.emojiPanelController;
                    if (emojiPanel != null) {
                        View panelView = emojiPanel.panelView;
                        if (panelView != null) {
                            CommentImageUtils.applyTopMargin(topMargin, panelView);
                        }
                    }
                }
            }
        }
        EmojiPanelController controller = this.emojiPanelController;
        if (controller != null) {
            View view = controller.panelView;
            if (view != null) {
                // Only a non-null panel view is attached, and super.onSlotCreated runs after the
                // attachment.
                this.attachView(view);
            }
        }
        super.onSlotCreated();
    }

    /**
     * The panel-shown, keyboard-hidden, text-changed and panel-hidden callbacks are all left
     * empty, so these events cause no work here.
     */
    @Override
    public void onPanelShown() {
    }

    @Override
    public boolean interceptsInput() {
        return false;
    }

    @Override
    public void onKeyboardHidden() {
    }

    @Override
    public void onTextChanged(String word, int start, int end) {
    }

    @Override
    public void updateMaxInputLimit() {
        EmojiInputPresenter presenter = this.emojiInputPresenter;
        if (presenter != null) {
            // Recomputed on every call, so a changed hint config reaches the existing presenter
            // without rebuilding it. For example, with the switch on and a configured limit of
            // 150.0, the presenter gets 150.
            presenter.maxInputLimit = HintConfig.isMaxInputLimitEnabled() ? (int) HintConfig.getConfig().maxInputLimit : InputLimitConfig.getDefaultInputLimit();
        }
    }

    @Override
    public void onPanelHidden() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fzv;
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        // The scope read here for registration is the same one that onSlotCreated later searches
        // for the edit ability.
        AbilityLocator.attach(this);
        // Registers a one-element list holding this instance under IKeyboardProtocol.
        // ProtocolUnregisterObserver unregisters that class on ON_DESTROY.
        ProtocolRegistry.register(AbilityLocator.getScope(this), IKeyboardProtocol.class, ListUtils.asList(new IKeyboardProtocol[]{this}));
    }

    @Override
    public Context resolveContext(Context context) {
        // When both the theme flag and the panel-context flag are on, the host view's context
        // replaces the one passed in. Otherwise super.resolveContext runs, its result is
        // discarded, and the given context is returned.
        LazyValue themeLazy = ThemeFlags.themeLazy;
        if (ThemeFlags.themeEnabled) {
            LazyValue flagLazy = PanelContextFlags.flagLazy;
            if (PanelContextFlags.flagEnabled) {
                return getHostView().getContext();
            }
        }
        super.resolveContext(context);
        return context;
    }

    @Override
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }
}
