/*
 * Runs the description input of the customized board editor: a multi-line text field with an
 * optional title and divider above it. The constructor prepares lazy handles for the text colour,
 * edit page, title done and font view models, plus the board hierarchy data and a text watcher.
 * onViewCreated configures the field from the hierarchy data and remote settings, shows or hides
 * the title, and subscribes to events of three view models. It then fills in the starting text,
 * moves the cursor to its end and opens the keyboard. onDestroy removes the watcher added there.
 * The assem declares CustomizedBoardScope as its parent scope and reaches that scope's item
 * ability through a cached lookup.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content;

import shared.AbilityHost;
import shared.AbilityScope;
import shared.AssemDataFinder;
import app.ui.AssemVMFactory;
import shared.BackgroundViewLookup;
import app.ui.BoardConstants;
import shared.BoardHierarchyData;
import app.ui.BoardTextView;
import app.ui.BulletTitleViewLookup;
import shared.ClassHandle;
import shared.ClassReflection;
import shared.ContentChangedEvent;
import shared.ContentShownEvent;
import shared.CustomizedBoardItemAbility;
import shared.DelegatedProperty;
import shared.DelegatedPropertyReference;
import shared.DescriptionColorKeySupplier;
import shared.DescriptionColorStateMapper;
import shared.DescriptionEditPageKeySupplier;
import shared.DescriptionEditPageStateMapper;
import shared.DescriptionFontKeySupplier;
import shared.DescriptionFontStateMapper;
import app.ui.DescriptionTextWatcher;
import shared.DescriptionTitleDoneKeySupplier;
import shared.DescriptionTitleDoneStateMapper;
import shared.DescriptionViewLookup;
import shared.DividerViewLookup;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EditTextUtils;
import shared.EncodedText;
import app.ui.FontTypefaceApplier;
import app.ui.KeyboardFocusListener;
import app.ui.LayoutInflaterHelper;
import shared.LazyFactory;
import shared.LazyValue;
import shared.LiveUtils;
import app.ui.NoopComponentMarker;
import app.ui.OnInitFullyCustomizedContentSetReference;
import shared.ResourceUtils;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SubscribeHelper;
import shared.SupervisedLazy;
import app.ui.TextEditContentChangeHandler;
import app.ui.TextEditContentRefresher;
import shared.ThemeColorResolver;
import shared.ViewUtils;

import android.content.Context;
import android.text.Editable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.setting.LiveSecondaryBoardItemMaxInputSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneViewModel;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

public final class CustomizedBoardTextEditContentDescriptionAssem extends UISlotAssem implements ScopeProvider {
    public static final DelegatedProperty<Object>[] PROPERTIES;
    public boolean isRefine;
    public volatile CustomizedBoardItemAbility itemAbility;
    public AbilityHost abilityHost;
    public AbilityScope abilityScope;
    /**
     * Each of the four view handles below is resolved through its lookup object on first getValue.
     */
    public final LazyValue descriptionView = LazyFactory.create(new DescriptionViewLookup(this));
    public final LazyValue titleView = LazyFactory.create(new BulletTitleViewLookup(this));
    public final LazyValue backgroundView = LazyFactory.create(new BackgroundViewLookup(this));
    public final LazyValue dividerView = LazyFactory.create(new DividerViewLookup(this));
    public final AssemVMLazy textColorViewModelLazy;
    public final AssemVMLazy editPageViewModelLazy;
    public final AssemVMLazy fontViewModelLazy;
    /**
     * Board data found by type and key under the supervisor. It supplies the editable flag and the
     * hint text for the field.
     */
    public final SupervisedLazy hierarchyData;
    /**
     * One watcher instance is created per assem, so onDestroy removes the same object that
     * onViewCreated added.
     */
    public final DescriptionTextWatcher textWatcher;

    static {
        // Five property references in getter order: text colour, edit page, title done, font view
        // model and item ability.
        DelegatedProperty[] properties = new DelegatedProperty[5];
        properties[0] = new DelegatedPropertyReference(CustomizedBoardTextEditContentDescriptionAssem.class, "textColorViewModel",
                "getTextColorViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardTextColorViewModel;",
                0);
        properties[1] = new DelegatedPropertyReference(CustomizedBoardTextEditContentDescriptionAssem.class, "customizedBoardEditPageViewModel",
                "getCustomizedBoardEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;",
                0);
        properties[2] = new DelegatedPropertyReference(CustomizedBoardTextEditContentDescriptionAssem.class, "customizedBoardTitleDoneViewModel",
                "getCustomizedBoardTitleDoneViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/title/CustomizedBoardTitleDoneViewModel;",
                0);
        properties[3] = new DelegatedPropertyReference(CustomizedBoardTextEditContentDescriptionAssem.class, "fontViewModel",
                "getFontViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditFontViewModel;",
                0);
        properties[4] = new DelegatedPropertyReference(CustomizedBoardTextEditContentDescriptionAssem.class, "customizedBoardItemAbility",
                "getCustomizedBoardItemAbility()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/contract/CustomizedBoardItemAbility;",
                0);
        PROPERTIES = properties;
    }

    public CustomizedBoardTextEditContentDescriptionAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        ClassHandle textColorClass = ClassReflection.classOf(FullyCustomizedBoardTextColorViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        this.textColorViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, textColorClass), marker, builder, new DescriptionColorKeySupplier(textColorClass), DescriptionColorStateMapper.INSTANCE, null, true);
        ClassHandle editPageClass = ClassReflection.classOf(FullyCustomizedBoardEditPageViewModel.class);
        this.editPageViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, editPageClass), marker, builder, new DescriptionEditPageKeySupplier(editPageClass), DescriptionEditPageStateMapper.INSTANCE, null, true);
        ClassHandle titleDoneClass = ClassReflection.classOf(CustomizedBoardTitleDoneViewModel.class);
        // The title done view model lazy is created with its own key supplier and mapper, but no
        // field keeps the returned handle.
        AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, titleDoneClass), marker, builder, new DescriptionTitleDoneKeySupplier(titleDoneClass), DescriptionTitleDoneStateMapper.INSTANCE, null, true);
        ClassHandle fontClass = ClassReflection.classOf(FullyCustomizedBoardEditFontViewModel.class);
        this.fontViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, fontClass), marker, builder, new DescriptionFontKeySupplier(fontClass), DescriptionFontStateMapper.INSTANCE, null, true);
        this.hierarchyData = new SupervisedLazy<>(checkSupervisorPrepared(),
                new AssemDataFinder(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));
        this.textWatcher = new DescriptionTextWatcher(this);
    }

    /**
     * Reads the word limit from the remote input setting on every call; nothing is cached here.
     */
    public static int getMaxWordLimit() {
        return LiveSecondaryBoardItemMaxInputSetting.INSTANCE.getValue().wordLimit;
    }

    @Override
    public final void checkParentScope() {
        // Checks that this assem sits under a CustomizedBoardScope. getParentScopes reports the
        // same single class.
        ScopeChecker.verify(this, new Class[]{CustomizedBoardScope.class});
    }

    @Override
    public final List getParentScopes() {
        // A new one-element list is built on every call, so callers never share the same list
        // instance.
        ArrayList scopes = new ArrayList<>();
        scopes.add(CustomizedBoardScope.class);
        return scopes;
    }

    public final CustomizedBoardItemAbility getCustomizedBoardItemAbility() {
        // Host and scope are cached in fields, and a found scope is reused on later calls. When no
        // scope is found, the method returns null and leaves abilityScope null. The next call then
        // searches for the scope again but reuses the cached host.
        AbilityScope scope = this.abilityScope;
        if (scope == null) {
            AbilityHost host = this.abilityHost;
            if (host == null) {
                host = ScopeChecker.findAbilityHost(this);
                this.abilityHost = host;
            }
            scope = ScopeChecker.findScope(host, new Class[]{CustomizedBoardScope.class});
            this.abilityScope = scope;
            if (scope == null) {
                return null;
            }
        }
        CustomizedBoardItemAbility ability = (CustomizedBoardItemAbility) scope.getAbility(CustomizedBoardItemAbility.class);
        // Once a scope exists, the fetched ability goes through the requireAbility check before it
        // is returned.
        ScopeChecker.requireAbility(ability, CustomizedBoardItemAbility.class);
        return ability;
    }

    public final BoardTextView getDescriptionView() {
        return (BoardTextView) descriptionView.getValue();
    }

    /**
     * Paints the background view with a colour resolved from a theme attribute against the current
     * context.
     */
    public final void applyBackground() {
        ((View) backgroundView.getValue()).setBackgroundColor(ResourceUtils.resolveColor(online.lihon.tiktok.R.attr.f2e, getContext_2()));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the watcher added in onViewCreated, so later text changes on the view no longer
        // reach it.
        getDescriptionView().removeTextChangedListener(textWatcher);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        LiveUtils.ensureView(getAssemRootView());
        BoardTextView descriptionText = getDescriptionView();
        boolean editable = ((BoardHierarchyData) hierarchyData.getValue()).isEditable();
        // The field is made editable or read-only from the hierarchy data before any other
        // configuration.
        BoardTextView.applyEditable(descriptionText, editable, false);
        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE
        getDescriptionView().setInputType(131073);
        // 1 is View.TEXT_ALIGNMENT_GRAVITY, so the alignment follows the top-start gravity set on
        // the next line.
        getDescriptionView().setTextAlignment(1);
        getDescriptionView().setGravity(Gravity.TOP | Gravity.START);
        getDescriptionView().setFocusable(true);
        getDescriptionView().setFocusableInTouchMode(true);
        // The line cap comes from the remote input setting at view creation. The word cap is
        // exposed separately through getMaxWordLimit.
        getDescriptionView().setMaxLines(LiveSecondaryBoardItemMaxInputSetting.INSTANCE.getValue().descLineLimit);
        getDescriptionView().setHint(((BoardHierarchyData) hierarchyData.getValue()).descriptionHint);
        getDescriptionView().setCursorVisible(true);
        // The hint colour is resolved from a theme attribute against a context wrapped with the
        // same style id that the font select area uses for its panel.
        getDescriptionView().setHintTextColor(ThemeColorResolver.getColor(online.lihon.tiktok.R.attr.f52,
                new ContextThemeWrapper(getContext_2(), online.lihon.tiktok.R.style.z6)));
        getDescriptionView().addTextChangedListener(textWatcher);
        // The focus listener is attached before the clearFocus and requestFocus calls below, so
        // the focus change they cause is delivered to it.
        getDescriptionView().setOnFocusChangeListener(new KeyboardFocusListener(this));
        String title = BoardConstants.descriptionTitle;
        // The title is trimmed before the blank check, so a title made only of whitespace hides
        // both the title and the divider. The values 0 and 8 are View.VISIBLE and View.GONE.
        if (LiveUtils.isNonBlank(LiveUtils.trim(title))) {
            ViewUtils.setVisibility(0, (TextView) titleView.getValue());
            ViewUtils.setViewVisibility(0, (View) dividerView.getValue());
            ((TextView) titleView.getValue()).setText(title);
        } else {
            ViewUtils.setVisibility(8, (TextView) titleView.getValue());
            ViewUtils.setViewVisibility(8, (View) dividerView.getValue());
        }
        // Three subscriptions, one per view model, each pairing its own event with a handler that
        // receives this assem. All three pass null and the flag value 6.
        SubscribeHelper.subscribe(this, textColorViewModelLazy.getValue(), ContentChangedEvent.INSTANCE, null, new TextEditContentRefresher(this), 6);
        SubscribeHelper.subscribe(this, editPageViewModelLazy.getValue(), OnInitFullyCustomizedContentSetReference.INSTANCE, null, new TextEditContentChangeHandler(this), 6);
        SubscribeHelper.subscribe(this, fontViewModelLazy.getValue(), ContentShownEvent.INSTANCE, null, new FontTypefaceApplier(this), 6);
        // Clearing focus first means requestFocus produces a fresh focus gain even if the field
        // already had focus, so the focus listener runs.
        getDescriptionView().clearFocus();
        getDescriptionView().requestFocus();
        EditText text = getDescriptionView();
        // The starting text is set from an EncodedText value through EditTextUtils, which returns
        // the resulting Editable.
        Editable content = EditTextUtils.applyText(getDescriptionView(),
                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjSxbmZxiFCYzJHC9fFm4S2VHP2B4hIo6+uLd3RiP6aQV8HsEDlf05/iiarvPu8jIK7uR9JRT53KLabvfb1JMvYboJO50zP6Vp72al59n280B2",
                        null));
        // Puts the cursor after the last character: a 12-character result gives selection 12, and
        // a null result places it at 0.
        text.setSelection(content != null ? content.length() : 0);
        // The keyboard is opened last, after focus and cursor position are in place.
        KeyBoardUtil.showKeyboard(getContext_2(), getDescriptionView());
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.h5z;
    }

    @Override
    public final Context wrapContext(Context context) {
        // Layout inflation for this slot uses the context returned by the helper rather than the
        // one passed in.
        return LayoutInflaterHelper.wrapContext(context);
    }

}
