/*
 * Drives the Done control of the customized board title bar. The constructor sets up a lazily
 * found StyledTextView, a hierarchy data delegate and four view models (edit page, text color,
 * title done, rich text style), each built through AssemViewModelFactory with its own key supplier
 * and args mapper. onViewCreated binds the click listener, then subscribes three properties. The
 * edit page view model's enable-done flag feeds TitleDoneStateSetter; the title-done view model's
 * toast and finish-upsert properties feed DoneToastEmitter and EditPageDoneHandler on the main
 * scope. As a ScopeProvider it requires CustomizedBoardScope as parent, and
 * getCustomizedBoardItemAbility searches for that scope and caches it.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title;

import app.AbilityHost;
import app.AbilityScope;
import app.AssemViewModelFactory;
import app.ClassReflection;
import app.ClassReflectionFactory;
import app.CustomizedBoardHierarchyData;
import app.CustomizedBoardItemAbility;
import app.DelegateProperty;
import app.DelegatePropertyRef;
import app.ui.DispatcherProvider;
import app.ui.DoneToastEmitter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EditPageDoneHandler;
import app.ui.EnableDonePropertyRef;
import app.ui.FinishUpsertEventPropertyRef;
import app.HierarchyDataDelegate;
import app.ui.KClassRef;
import app.LazyFactory;
import app.LazyValue;
import app.LifecycleSpotter;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.StateProviderFactory;
import app.StyledTextView;
import app.ui.SubscribeHelper;
import app.ui.TitleDoneClickListener;
import app.TitleDoneEditPageArgsMapper;
import app.TitleDoneEditPageKeySupplier;
import app.TitleDoneRichTextArgsMapper;
import app.TitleDoneRichTextKeySupplier;
import app.ui.TitleDoneStateSetter;
import app.TitleDoneTextColorArgsMapper;
import app.TitleDoneTextColorKeySupplier;
import app.ui.TitleDoneViewFinder;
import app.TitleDoneViewModelArgsMapper;
import app.TitleDoneViewModelKeySupplier;
import app.ui.ToShowToastPropertyRef;
import app.ViewUtils;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

public final class CustomizedBoardTitleDoneAssem extends UIContentAssem implements ScopeProvider {
  /**
   * Index 0 describes the ability getter, which has no backing field, and indices 1 to 4 describe
   * the four view model fields, in that order.
   */
  public static final DelegateProperty<Object>[] delegateProperties;

  public final LazyValue titleDoneIconView;

  public final HierarchyDataDelegate hierarchyData;

  public final AssemVMLazy editPageViewModel;

  public final AssemVMLazy textColorViewModel;

  public final AssemVMLazy titleDoneViewModel;

  public final AssemVMLazy richTextStyleEditViewModel;

  /**
   * Cached result of the scope search in getCustomizedBoardItemAbility. While no
   * CustomizedBoardScope is found it stays null, and the search runs again on the next call.
   */
  public AbilityScope customizedBoardScope;

  public volatile CustomizedBoardItemAbility cachedAbility;

  /**
   * Cached host from ScopeChecker.findAbilityHost; once set it is reused, even on calls where the
   * scope search fails.
   */
  public AbilityHost parentScope;

  // Property metadata for the delegated fields.
  static {
    DelegateProperty[] properties = new DelegateProperty[5];
    DelegatePropertyRef customizedBoardItemAbilityProperty = new DelegatePropertyRef(CustomizedBoardTitleDoneAssem.class, "customizedBoardItemAbility", "getCustomizedBoardItemAbility()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/contract/CustomizedBoardItemAbility;", 0);
    ClassReflectionFactory x = ClassReflection.factory;
    x.getClass();
    properties[0] = customizedBoardItemAbilityProperty;
    DelegatePropertyRef editPageProperty = new DelegatePropertyRef(CustomizedBoardTitleDoneAssem.class, "editPageViewModel", "getEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;", 0);
    x.getClass();
    properties[1] = editPageProperty;
    DelegatePropertyRef textColorProperty = new DelegatePropertyRef(CustomizedBoardTitleDoneAssem.class, "textColorViewModel", "getTextColorViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardTextColorViewModel;", 0);
    x.getClass();
    properties[2] = textColorProperty;
    DelegatePropertyRef titleDoneProperty = new DelegatePropertyRef(CustomizedBoardTitleDoneAssem.class, "titleDoneViewModel", "getTitleDoneViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/title/CustomizedBoardTitleDoneViewModel;", 0);
    x.getClass();
    properties[3] = titleDoneProperty;
    DelegatePropertyRef richTextProperty = new DelegatePropertyRef(CustomizedBoardTitleDoneAssem.class, "richTextStyleEditViewModel", "getRichTextStyleEditViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/text/RichTextStyleEditViewModel;", 0);
    x.getClass();
    properties[4] = richTextProperty;
    delegateProperties = properties;
  }

  public CustomizedBoardTitleDoneAssem() {
    // Read only in onViewCreated, after super.onViewCreated, so the view it searches exists by
    // then.
    this.titleDoneIconView = LazyFactory.lazy(new TitleDoneViewFinder(this));
    this.hierarchyData = new HierarchyDataDelegate(checkSupervisorPrepared(), new StateProviderFactory(this, CustomizedBoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));
    LifecycleSpotter spotter = LifecycleSpotter.DEFAULT;
    KClassRef kClassRef = ClassReflection.classRefOf(FullyCustomizedBoardEditPageViewModel.class);
    DslBuilder builder = DslBuilderHolder.defaultBuilder;
    TitleDoneEditPageKeySupplier editPageKeySupplier = new TitleDoneEditPageKeySupplier(kClassRef);
    TitleDoneEditPageArgsMapper viewModelFetcher = TitleDoneEditPageArgsMapper.INSTANCE;
    boolean propClear = true;
    // The enable-done property of this edit page view model sets the Done state in onViewCreated.
    // The null argument and the true propClear flag are the same for all four view models.
    this.editPageViewModel = AssemViewModelFactory.create(this, AssemViewModelFactory.scopeOf(this, kClassRef), spotter, builder, editPageKeySupplier, viewModelFetcher, null, propClear);
    KClassRef kClassRefColorViewModel = ClassReflection.classRefOf(FullyCustomizedBoardTextColorViewModel.class);
    TitleDoneTextColorKeySupplier textColorKeySupplier = new TitleDoneTextColorKeySupplier(kClassRefColorViewModel);
    TitleDoneTextColorArgsMapper textColorFetcher = TitleDoneTextColorArgsMapper.INSTANCE;
    this.textColorViewModel = AssemViewModelFactory.create(this, AssemViewModelFactory.scopeOf(this, kClassRefColorViewModel), spotter, builder, textColorKeySupplier, textColorFetcher, null, true);
    KClassRef kClassRefTitleDoneViewModel = ClassReflection.classRefOf(CustomizedBoardTitleDoneViewModel.class);
    TitleDoneViewModelKeySupplier titleDoneKeySupplier = new TitleDoneViewModelKeySupplier(kClassRefTitleDoneViewModel);
    TitleDoneViewModelArgsMapper titleDoneFetcher = TitleDoneViewModelArgsMapper.INSTANCE;
    this.titleDoneViewModel = AssemViewModelFactory.create(this, AssemViewModelFactory.scopeOf(this, kClassRefTitleDoneViewModel), spotter, builder, titleDoneKeySupplier, titleDoneFetcher, null, true);
    KClassRef kClassRefRichTextViewModel = ClassReflection.classRefOf(RichTextStyleEditViewModel.class);
    TitleDoneRichTextKeySupplier richTextKeySupplier = new TitleDoneRichTextKeySupplier(kClassRefRichTextViewModel);
    TitleDoneRichTextArgsMapper richTextFetcher = TitleDoneRichTextArgsMapper.INSTANCE;
    this.richTextStyleEditViewModel = AssemViewModelFactory.create(this, AssemViewModelFactory.scopeOf(this, kClassRefRichTextViewModel), spotter, builder, richTextKeySupplier, richTextFetcher, null, true);
  }

  // Resolves the enclosing customized board scope once, then looks up its ability.
  public final CustomizedBoardItemAbility getCustomizedBoardItemAbility() {
    // Trace: the first call, with both caches null, finds the host, caches it, then searches it
    // for CustomizedBoardScope. A later call with the scope cached goes straight to the ability
    // lookup.
    AbilityScope scope = this.customizedBoardScope;
    if (scope == null) {
      AbilityHost scopeProvider = this.parentScope;
      if (scopeProvider == null) {
        scopeProvider = ScopeChecker.findAbilityHost(this);
        this.parentScope = scopeProvider;
      }
      scope = ScopeChecker.findHostScope(scopeProvider, new Class[] { CustomizedBoardScope.class });
      this.customizedBoardScope = scope;
      // With no scope found the method returns null, so callers must allow for a null ability. The
      // next call repeats the scope search using the cached host.
      if (scope == null) {
        return null;
      }
    }
    // The ability itself is not cached; each call asks the scope for it again.
    CustomizedBoardItemAbility ability = (CustomizedBoardItemAbility)scope.getAbility(CustomizedBoardItemAbility.class);
    ScopeChecker.checkAbility(ability, CustomizedBoardItemAbility.class);
    return ability;
  }

  public final CustomizedBoardTitleDoneViewModel getTitleDoneViewModel() {
    return (CustomizedBoardTitleDoneViewModel)this.titleDoneViewModel.getValue();
  }

  public final CustomizedBoardHierarchyData getHierarchyData() {
    return (CustomizedBoardHierarchyData)this.hierarchyData.getValue();
  }

  public final RichTextStyleEditViewModel getRichTextStyleEditViewModel() {
    return (RichTextStyleEditViewModel)this.richTextStyleEditViewModel.getValue();
  }

  @Override
  public final void checkParentScope() {
    ScopeChecker.check(this, new Class[] { CustomizedBoardScope.class });
  }

  @Override
  public final List getParentScopes() {
    ArrayList list = new ArrayList<>();
    list.add(CustomizedBoardScope.class);
    return list;
  }

  @Override
  public final void onViewCreated(View view) {
    super.onViewCreated(view);
    // Forces the lazy view; the cast fails if the found view is not a StyledTextView.
    ViewUtils.bindTextClick((StyledTextView)titleDoneIconView.getValue(), new TitleDoneClickListener(this));
    // Passes null where the two subscriptions below pass DispatcherProvider.mainScope(), leaving
    // the dispatcher for this one to SubscribeHelper.
    SubscribeHelper.subscribe(this, editPageViewModel.getValue(), EnableDonePropertyRef.INSTANCE, null, new TitleDoneStateSetter(this), 6);
    SubscribeHelper.subscribe(this, getTitleDoneViewModel(), ToShowToastPropertyRef.INSTANCE, DispatcherProvider.mainScope(), new DoneToastEmitter(this), 4);
    SubscribeHelper.subscribe(this, getTitleDoneViewModel(), FinishUpsertEventPropertyRef.INSTANCE, DispatcherProvider.mainScope(), new EditPageDoneHandler(this), 4);
  }
}
