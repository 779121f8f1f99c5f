/*
 * Poll icon button in the bulletin edit screen. Once its view exists, it draws a square, tinted
 * poll icon and sends clicks to a shared listener that is given this assem. It also serves as the
 * poll-button theme ability, so other code can retint the icon under another theme through
 * applyThemeTint. That ability can be reached only after onParentSet registers the assem, and the
 * icon stays null until onViewCreated.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.poll;

import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.Ability2;
import app.ui.AssemVMFactory;
import app.ui.AttrResolver;
import app.ui.BoardParamKey;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilderHolder;
import app.ui.IdentityMapperFive;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReferenceImpl;
import app.ui.Reflection;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.TuxIconParams;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;

import Y.ACListenerS142S0100000_15_I1;
import Y.AObjectS81S0100000_15_I1;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPollButtonThemeAbility;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class ButtonJumpToPollCreateAssem extends UISlotAssem implements BulletinPollButtonThemeAbility, AbilityProvider, ScopeProvider {
   /**
    * Property references for the delegated fields, filled once in the static block with a single
    * entry for inputStateVm.
    */
   public static final KProperty<Object>[] properties;
   public TuxIconView icon;
   /**
    * Board parameters that the factory resolves lazily under the key "bulletin_board_param".
    */
   public final LazyValue3 boardParam$delegate = new LazyValue3(this.checkSupervisorPrepared(), new ViewModelFactory(this, BoardParamKey.class, "bulletin_board_param"));
   public final AssemVMLazy inputStateVm$delegate;

   public ButtonJumpToPollCreateAssem() {
      KClassRef vmClass = Reflection.getOrCreateKotlinClass(BulletinInputStateViewModel.class);
      // The input-state view model is built lazily, keyed from this assem and the view-model
      // class.
      this.inputStateVm$delegate = AssemVMFactory.create(this, AssemVMFactory.defaultKeyFactory(this, vmClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.defaultBuilder, new AObjectS81S0100000_15_I1(vmClass, 155), IdentityMapperFive.INSTANCE, null, true);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.a6k;
   }

   @Override
   public final void onParentSet() {
      super.onParentSet();
      // Registering here lets the locator reach provideAbility on this assem.
      AbilityLocator.registerAbilities(this);
   }

   @Override
   public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
      return false;
   }

   @Override
   public final Ability2 provideAbility(String key) {
      // Only the poll button theme ability key is answered, matched by its hash
      if(key.hashCode() != -214791378) {
         // Any other key yields null, and a null key throws NullPointerException at hashCode.
         return null;
      }

      return this;
   }

   @Override
   public final void onViewCreated(View view) {
      super.onViewCreated(view);
      this.icon = (TuxIconView)view.findViewById(R.id.mp8);
      TuxIconView iconView = this.icon;
      TuxIconParams params = new TuxIconParams();
      // Width and height take the same rounded pixel value of 24 dp, so the icon stays square.
      params.width = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(24)));
      params.height = DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(24)));
      params.iconRes = R.raw.icon_poll_ltr;
      // The tint uses the same attribute that applyThemeTint resolves later, so a theme change
      // recolours the icon with that attribute.
      params.tintColorAttr = R.attr.a2a;
      iconView.setImageDrawable(params.build(iconView.getContext()));
      // Click behaviour lives in a shared listener class, selected by the case number passed along
      // with this assem.
      ViewUtils.setClickListener(iconView, new ACListenerS142S0100000_15_I1(this, 78));
   }

   @Override
   public final void applyThemeTint(int themeResId) {
      Context context = this.getContext_2();
      // A missing context, an unresolved colour or an icon not yet created each make the call a
      // silent no-op.
      if(context != null) {
         // The attribute is resolved against the given theme layered on the current context, not
         // against the context's own theme.
         Integer color = AttrResolver.resolveAttrColor(R.attr.a2a, new ContextThemeWrapper(context, themeResId));
         if(color != null) {
            int tintColor = color.intValue();
            TuxIconView iconView = this.icon;
            if(iconView != null) {
               iconView.setTintColor(tintColor);
            }
         }

      }
   }

   @Override
   public final List getParentScopes() {
      // Must list the same scope that checkParentScope enforces; both name only
      // BulletinEditFragmentScope.
      ArrayList scopes = new ArrayList();
      scopes.add(BulletinEditFragmentScope.class);
      return scopes;
   }

   @Override
   public final void checkParentScope() {
      Class[] scopes = new Class[]{BulletinEditFragmentScope.class};
      ScopeChecker.check(this, scopes);
   }

   static {
      KProperty[] propertyArray = new KProperty[1];
      propertyArray[0] = new PropertyReferenceImpl(ButtonJumpToPollCreateAssem.class, "inputStateVm", "getInputStateVm()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputStateViewModel;", 0);
      properties = propertyArray;
   }
}
