/*
 * Wires the back icon of the title bar: the icon view is found lazily and, once this assem's view
 * is created, gets a TitleBackClickListener that holds this assem. The constructor also sets up a
 * FullyCustomizedBoardEditPageViewModel delegate and a hierarchy data delegate keyed
 * "FullCustomizedBoardHierarchyData". The Done assem and its view model use the same type and key.
 * The icon lookup is forced only in onViewCreated, after the base class has handled the view.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title;

import app.AssemViewModelFactory;
import app.ClassReflection;
import app.ClassReflectionFactory;
import app.CustomizedBoardHierarchyData;
import app.DelegateProperty;
import app.DelegatePropertyRef;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.HierarchyDataDelegate;
import app.ui.KClassRef;
import app.LazyFactory;
import app.LazyValue;
import app.LifecycleSpotter;
import app.StateProviderFactory;
import app.ui.TitleBackClickListener;
import app.ui.TitleBackCloseViewFinder;
import app.TitleBackEditPageArgsMapper;
import app.TitleBackEditPageKeySupplier;
import app.ViewUtils;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class CustomizedBoardTitleBackAssem extends UIContentAssem {
  /**
   * One metadata entry, at index 0, describing the editPageViewModel delegated property by its
   * getter signature.
   */
  public static final DelegateProperty<Object>[] delegateProperties;

  /**
   * TitleBackCloseViewFinder runs on the first getValue(), so reading this before onViewCreated
   * would run the lookup before the view has been created.
   */
  public final LazyValue backIconView;

  public final AssemVMLazy editPageViewModel;

  public final HierarchyDataDelegate hierarchyData;

  // Property metadata for the delegated view-model field.
  static {
    DelegateProperty[] properties = new DelegateProperty[1];
    DelegatePropertyRef editPageProperty = new DelegatePropertyRef(CustomizedBoardTitleBackAssem.class, "editPageViewModel", "getEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;", 0);
    ClassReflectionFactory x = ClassReflection.factory;
    x.getClass();
    properties[0] = editPageProperty;
    delegateProperties = properties;
  }

  public CustomizedBoardTitleBackAssem() {
    this.backIconView = LazyFactory.lazy(new TitleBackCloseViewFinder(this));
    LifecycleSpotter spotter = LifecycleSpotter.DEFAULT;
    KClassRef kClass = ClassReflection.classRefOf(FullyCustomizedBoardEditPageViewModel.class);
    DslBuilder builder = DslBuilderHolder.defaultBuilder;
    TitleBackEditPageKeySupplier keySupplier = new TitleBackEditPageKeySupplier(kClass);
    TitleBackEditPageArgsMapper viewModelFetcher = TitleBackEditPageArgsMapper.INSTANCE;
    boolean propClear = true;
    // The Done assem repeats this factory pattern four times. The scope comes from scopeOf for the
    // view model's class, and each class gets its own key supplier and args mapper.
    this.editPageViewModel = AssemViewModelFactory.create(this, AssemViewModelFactory.scopeOf(this, kClass), spotter, builder, keySupplier, viewModelFetcher, null, propClear);
    this.hierarchyData = new HierarchyDataDelegate(checkSupervisorPrepared(), new StateProviderFactory(this, CustomizedBoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));
  }

  @Override
  public final void onViewCreated(View view) {
    super.onViewCreated(view);
    // The cast throws ClassCastException if the finder yields a view that is not a LiveIconView.
    LiveIconView liveIconView = (LiveIconView)backIconView.getValue();
    ViewUtils.bindIconClick(liveIconView, new TitleBackClickListener(this));
  }
}
