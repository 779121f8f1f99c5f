/*
 * Drives the optional hint row under the share panel's contact list. When the view is created, it
 * picks one of two modes and builds the matching controller around the container, check box, text
 * field and, in one mode, the share button. Direct-share mode is used when the share package
 * carries a nonzero int under its direct-show key. Group-chat mode is used otherwise and is gated
 * on a permission check, the item type and the sheet lock. The ability methods then delegate to
 * whichever controller was built, fall back to fixed answers when none exists, and push checked or
 * idle states into the shared contact-list view model.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem;

import X._02pJ;
import X._02pL;
import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import app.ui.Ability;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AssemConfig;
import app.ui.AssemEventConfig;
import app.ui.AssemLazyConfig;
import app.ui.AssemLazyValue;
import app.ui.AssemViewModelFactory;
import app.ui.AwemeDmChecker;
import app.ui.BoardParamKey;
import app.ui.ButtonView;
import app.ui.CheckBoxProvider;
import app.ui.CheckBoxView;
import app.ui.CheckedState;
import app.ui.ContactItem;
import app.ui.DirectShareController;
import app.ui.DrawableUtils;
import app.ui.EditTextHolder;
import app.ui.GroupChatController;
import app.ui.GroupChatHintAbility;
import app.ui.HintBinding;
import app.ui.HintContainerProvider;
import app.ui.HintLayoutSpec;
import app.ui.HintResolver;
import app.ui.HintTextProvider;
import app.ui.IdleState;
import app.ui.PermissionChecker;
import app.ui.ShareAndInviteCheckBoxProvider;
import app.ui.ShareAndInviteClickListener;
import app.ui.ShareAndInviteShowTracker;
import app.ui.ShareAndInviteTextProvider;
import app.ui.ShareConfigProvider;
import app.ui.ShareContactVmProvider;
import app.ui.ShareContentFactory;
import app.ui.SharePanelApiProvider;
import app.ui.ShareState;
import app.ui.SheetState;
import app.ui.ViewUtils;
import app.ui.VmStateInitializer;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

/**
 * Acts as its own ability provider. Other assems reach it through AbilityLocator once onParentSet
 * has registered it, and it in turn locates the create-group button and send abilities in its own
 * scope.
 */
public final class SharePanelGroupChatHintAssem extends UIContentAssem implements ICreateGroupAbility, GroupChatHintAbility, AbilityHost {
    public static final _02qL<Object>[] delegatedProperties;
    /**
     * Read before posting the share-and-invite show tracker. The tracker is posted only while this
     * is false, and nothing shown here sets it.
     */
    public boolean hintPosted;
    public final AssemVMLazy shareContactViewModel;
    /**
     * Lazily resolves the panel's ShareState from the board for this assem. Both the share package
     * and the sheet lock flag come from it, and either can be null.
     */
    public final AssemLazyValue panelState;
    public final _02pL checkBox;
    public final _02pL hintText;
    public final _02pL shareConfig;
    public final _02pL hintContainer;
    public final _02pL shareAndInviteCheckBox;
    public final _02pL shareAndInviteText;
    /**
     * Each controller is created only in onViewCreated. It stays null until then, or when its mode
     * is not chosen, which is why every delegating method null-checks it.
     */
    public GroupChatController groupChatController;
    public DirectShareController directShareController;

    static {
        _02qL[] kPropertyArr = new _02qL[1];
        kPropertyArr[0] = new _02qU(SharePanelGroupChatHintAssem.class, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/internalshare/impl/refactor/vm/ShareContactListViewModel;", 0);
        delegatedProperties = kPropertyArr;
    }

    public SharePanelGroupChatHintAssem() {
        panelState = new AssemLazyValue(checkSupervisorPrepared(), new BoardParamKey(this, ShareState.class, null));
        AssemConfig config = AssemConfig.INSTANCE;
        _02qc kclass = _02qW.LIZ(ShareContactListViewModel.class);
        AssemEventConfig defaultEventConfig = AssemLazyConfig.defaultBuilder;
        ShareContactVmProvider entryProvider = new ShareContactVmProvider(kclass);
        VmStateInitializer initializer = VmStateInitializer.INSTANCE;
        // Builds the contact-list view model for this assem's key. The states pushed by
        // onSendClicked, onSelectionChanged and setStateChecked all go to this one instance.
        this.shareContactViewModel = AssemViewModelFactory.create(this, AssemViewModelFactory.keyOf(this, kclass), config, defaultEventConfig, entryProvider, initializer, null, true);
        this.checkBox = _02pJ.LIZIZ(new CheckBoxProvider(this));
        this.hintText = _02pJ.LIZIZ(new HintTextProvider(this));
        this.shareConfig = _02pJ.LIZIZ(new ShareConfigProvider(this));
        this.hintContainer = _02pJ.LIZIZ(new HintContainerProvider(this));
        this.shareAndInviteCheckBox = _02pJ.LIZIZ(new ShareAndInviteCheckBoxProvider(this));
        this.shareAndInviteText = _02pJ.LIZIZ(new ShareAndInviteTextProvider(this));
    }

    @Override
    public boolean isChecked() {
        // Reports unchecked when no group-chat controller was built, for example in direct-share
        // mode.
        GroupChatController gcc = this.groupChatController;
        if (gcc != null) {
            return gcc.isChecked();
        }
        return false;
    }

    @Override
    public void onItemChecked(int index, boolean checked) {
    }

    @Override
    public void onContactsUpdated(List<? extends IMContact> contacts) {
        GroupChatController gcc = this.groupChatController;
        if (gcc != null) {
            gcc.updateContacts(contacts);
        }
        LinearLayout container = (LinearLayout) this.hintContainer.getValue();
        // A value of 0 means VISIBLE, so the show tracker is queued only for a visible row.
        // Posting it defers the tracking until after the current layout pass.
        if (container != null && !this.hintPosted && container.getVisibility() == 0) {
            HandlerHook.viewPost(container, new ShareAndInviteShowTracker(this, container));
        }
    }

    @Override
    public boolean isInviteChecked() {
        GroupChatController gcc = this.groupChatController;
        if (gcc != null) {
            return gcc.inviteChecked;
        }
        return false;
    }

    @Override
    public boolean filterContact(ContactItem item) {
        GroupChatController gcc = this.groupChatController;
        if (gcc != null) {
            return gcc.accepts(item);
        }
        return false;
    }

    @Override
    public boolean isSendable(String text) {
        DirectShareController dsc = this.directShareController;
        if (dsc != null && !dsc.textOptional) {
            return text != null && text.length() != 0;
        }
        return true;
    }

    @Override
    public void setCreateGroupEnabled(boolean enabled) {
        // Looks up the button ability in this assem's scope. If nothing is registered there, the
        // call is silently dropped.
        ICreateGroupButtonAbility btn = AbilityLocator.locate(AbilityLocator.scopeOf(this), ICreateGroupButtonAbility.class, null);
        if (btn != null) {
            btn.setButtonEnabled(enabled);
        }
    }

    @Override
    public void forwardSendChecked(boolean checked) {
        ISendAbility send = AbilityLocator.locate(AbilityLocator.scopeOf(this), ISendAbility.class, null);
        if (send != null) {
            send.setSendChecked(checked);
        }
    }

    @Override
    public void onSendClicked(boolean checked) {
        // The view model is moved to idle before the send is triggered, so observers see the reset
        // even if no send ability is found.
        this.shareContactViewModel.getValue().setState(new IdleState());
        ISendAbility send = AbilityLocator.locate(AbilityLocator.scopeOf(this), ISendAbility.class, null);
        if (send != null) {
            send.performSend();
        }
    }

    @Override
    public void onSelectionChanged(boolean hasSelection) {
        this.shareContactViewModel.getValue().setState(new CheckedState(hasSelection));
        // Only clearing the selection touches the controllers, and it drops any pending reset on
        // both of them.
        if (!hasSelection) {
            GroupChatController gcc = this.groupChatController;
            if (gcc != null) {
                gcc.pendingReset = false;
            }
            DirectShareController dsc = this.directShareController;
            if (dsc != null) {
                dsc.pendingReset = false;
            }
        }
    }

    @Override
    public void setStateChecked(boolean checked) {
        this.shareContactViewModel.getValue().setState(new CheckedState(checked));
    }

    @Override
    public BaseContent buildTextContent(SharePackage sharePackage, String text) {
        DirectShareController dsc = this.directShareController;
        if (dsc != null && !dsc.textOptional) {
            sharePackage.extras.putBoolean("key_only_share_with_text_content", true);
            TextContent content = TextContent.Companion.obtain(text, null, null, null, null, null);
            IMSharePanelApi api = SharePanelApiProvider.get();
            // The text content is still returned when the panel API or its share service is
            // missing; it is just not filled from the share package.
            if (api != null && api.getShareService() != null) {
                ShareContentFactory.applySharePackage(content, content, sharePackage);
            }
            return content;
        }
        return null;
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        // Registration happens after the parent is set, so the locator can resolve this assem's
        // scope.
        AbilityLocator.register(this);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        CheckBoxView cb = (CheckBoxView) this.checkBox.getValue();
        if (cb != null) {
            // Every view creation starts with the main check box unchecked, whatever mode follows.
            cb.setChecked(false);
        }

        int showWhenCheckboxChecked = 0;
        SharePackage sp = getSharePackage();
        if (sp != null) {
            BaseBundle extras = sp.extras;
            if (extras != null) {
                // Bundle.getInt returns 0 for a missing key, so a package without this key, or
                // with no package at all, falls through to group-chat mode.
                showWhenCheckboxChecked = extras.getInt("key_share_checkbox_direct_show_text");
            }
        }
        if (showWhenCheckboxChecked != 0) {
            EditTextHolder editTextHolder = null;
            View rootView = this.getAssemView();
            if (rootView != null) {
                View layoutContainer = rootView.getRootView();
                if (layoutContainer != null) {
                    // The text field is looked up from the window's root view rather than this
                    // assem's view, so it can live anywhere in the panel.
                    editTextHolder = (EditTextHolder) layoutContainer.findViewById(online.lihon.tiktok.R.id.pft);
                }
            }
            View layoutContainer = this.getAssemView();
            if (layoutContainer instanceof LinearLayout) {
                LinearLayout container = (LinearLayout) layoutContainer;
                CheckBoxView cb2 = (CheckBoxView) this.checkBox.getValue();
                if (cb2 != null) {
                    HintBinding binding = new HintBinding(container, cb2, editTextHolder, null, 24);
                    DirectShareController dsc = new DirectShareController(binding, getSharePackage(), this, false, 24);
                    dsc.attach();
                    this.directShareController = dsc;
                    TuxTextView hintText = (TuxTextView) this.hintText.getValue();
                    if (hintText != null) {
                        // The same nonzero value that chose this mode is handed to bindHint for
                        // the hint text.
                        HintResolver.bindHint(showWhenCheckboxChecked, hintText);
                    }
                    layoutContainer = this.getAssemView();
                    if (layoutContainer instanceof LinearLayout) {
                        LinearLayout ll = (LinearLayout) layoutContainer;
                        // Direct-share mode restyles the container with rounded corners and
                        // padding, forces a fixed content height and makes it VISIBLE. Group-chat
                        // mode leaves the layout as it is.
                        DrawableUtils.applyStyle(ll, null, HintLayoutSpec.cornerRadius(), null, HintLayoutSpec.padding(), false, 21);
                        ViewGroup.LayoutParams lp = ll.getLayoutParams();
                        if (lp != null) {
                            lp.height = HintLayoutSpec.contentHeight();
                        }
                        ViewUtils.setVisibility(0, ll);
                    }
                }
            }
        } else {
            BaseBundle extras;
            Integer awemeType = null;
            sp = getSharePackage();
            if (sp != null) {
                extras = sp.extras;
                if (extras != null) {
                    // This is boxed from getInt, so it is null only when there is no share package
                    // or extras, and 0 when the key is absent.
                    awemeType = extras.getInt("aweme_type");
                }
            }
            boolean isDm = AwemeDmChecker.isDmAweme(awemeType);
            SheetState sheetState;
            ShareState sp2 = (ShareState) this.panelState.getValue();
            // A missing panel state or sheet state counts as unlocked.
            boolean locked = (sp2 == null || (sheetState = sp2.sheetState) == null) ? false : sheetState.locked;

            // Leaving this block early also skips binding the hint text.
            groupHint:
            {
                // All three must hold: the permission check passes, the item is not a DM type, and
                // the sheet is unlocked. If any fails, no controller is built, but the fixed hint
                // below is still bound.
                if (PermissionChecker.isEnabled() && !isDm && !locked) {
                    EditTextHolder editTextHolder = null;
                    View rootView = this.getAssemView();
                    if (rootView != null) {
                        View layoutContainer = rootView.getRootView();
                        if (layoutContainer != null) {
                            editTextHolder = (EditTextHolder) layoutContainer.findViewById(online.lihon.tiktok.R.id.pft);
                        }
                    }
                    View layoutContainer = this.getAssemView();
                    if (!(layoutContainer instanceof LinearLayout)) {
                        break groupHint;
                    }
                    LinearLayout container = (LinearLayout) layoutContainer;
                    CheckBoxView cb2 = (CheckBoxView) this.checkBox.getValue();
                    if (cb2 == null) {
                        break groupHint;
                    }
                    this.hintText.getValue();
                    ButtonView share = (ButtonView) this.shareConfig.getValue();
                    // Unlike direct-share mode, the group-chat binding also carries the share
                    // button.
                    HintBinding binding = new HintBinding(container, cb2, editTextHolder, share);
                    GroupChatController gcc = new GroupChatController(binding, getSharePackage(), this);
                    gcc.attach();
                    this.groupChatController = gcc;
                }
                TuxTextView hintText = (TuxTextView) this.hintText.getValue();
                if (hintText != null) {
                    HintResolver.bindHint(2131836251, hintText);
                }
            }
        }

        // Runs after both modes, so the share-and-invite row is configured independently of which
        // controller was built.
        customizeShareAndInvite();
    }

    private void customizeShareAndInvite() {
        String text;
        boolean checked;
        SharePackage sp = getSharePackage();
        if (sp != null) {
            BaseBundle extras = sp.extras;
            // The row is shown only when the extras hold a non-empty invite text; a missing
            // package, missing extras, null or "" all lead to hiding it below.
            if (extras != null && (text = extras.getString("key_share_and_invite_checkbox_text")) != null && text.length() != 0) {
                checked = false;
                SharePackage sp2 = getSharePackage();
                if (sp2 != null) {
                    BaseBundle extras2 = sp2.extras;
                    if (extras2 != null) {
                        checked = extras2.getBoolean("key_share_and_invite_checked");
                    }
                }
                CheckBoxView siCheckBox = (CheckBoxView) this.shareAndInviteCheckBox.getValue();
                if (siCheckBox != null) {
                    siCheckBox.setChecked(checked);
                }
                TextView siText = (TextView) this.shareAndInviteText.getValue();
                if (siText != null) {
                    siText.setText(text);
                }
                LinearLayout siContainer = (LinearLayout) this.hintContainer.getValue();
                if (siContainer != null) {
                    ViewUtils.setVisibility(0, siContainer);
                }
                SharePackage sp3 = getSharePackage();
                if (sp3 != null) {
                    BaseBundle extras3 = sp3.extras;
                    if (extras3 != null) {
                        // Writing the value back makes the key always present once the row is
                        // shown. For example, if the key was missing, getBoolean gives false, the
                        // box starts unchecked and false is stored.
                        extras3.putBoolean("key_share_and_invite_checked", checked);
                    }
                }
                LinearLayout siClickable = (LinearLayout) this.hintContainer.getValue();
                if (siClickable != null) {
                    ViewUtils.setClickListener(siClickable, new ShareAndInviteClickListener(this));
                }
                LinearLayout siTrackView = (LinearLayout) this.hintContainer.getValue();
                if (siTrackView != null && !this.hintPosted && siTrackView.getVisibility() == 0) {
                    HandlerHook.viewPost(siTrackView, new ShareAndInviteShowTracker(this, siTrackView));
                }
                return;
            }
        }
        // A value of 8 means GONE, so the row takes no space when there is no invite text.
        LinearLayout container = (LinearLayout) this.hintContainer.getValue();
        if (container != null) {
            ViewUtils.setVisibility(8, container);
        }
    }

    /**
     * Returns null when the board has no ShareState yet. Callers in this class re-read it rather
     * than caching it.
     */
    public SharePackage getSharePackage() {
        ShareState sp = (ShareState) this.panelState.getValue();
        if (sp != null) {
            return sp.sharePackage;
        }
        return null;
    }

    @Override
    public Ability provideAbility(String abilityId) {
        // Only the ability id with this hash is served by this assem.
        if (abilityId.hashCode() != -406811683) {
            return null;
        }
        return this;
    }

    @Override
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }
}
