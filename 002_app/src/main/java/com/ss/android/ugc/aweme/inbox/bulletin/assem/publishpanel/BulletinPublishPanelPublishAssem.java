/*
 * Publish-button slot of the bulletin publish panel. When the view is created, it attaches a
 * shared click handler, given this assem, to the publish button if the layout has one. The panel
 * view model comes lazily through AssemVMFactory, and the publish arguments come lazily through
 * the factory under "bulletin_publish_data".
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel;

import app.ui.AssemVMFactory;
import app.ui.BulletinArgs;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReferenceImpl;
import app.ui.PublishPanelStateMapper;
import app.ui.Reflection;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;

import Y.AObjectS81S0100000_15_I1;

import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel;

import app.ui.click.AbS56S0100000_15_I1;

import online.lihon.tiktok.R;

public final class BulletinPublishPanelPublishAssem extends UISlotAssem {
   /**
    * Holds one property reference, for the view-model delegate only; publishData has no entry.
    */
   public static final KProperty<Object>[] $$delegatedProperties;
   public final AssemVMLazy bulletinPublishPanelVM$delegate;
   public final LazyValue3 publishData$delegate;

   public BulletinPublishPanelPublishAssem() {
      KClassRef vmClass = Reflection.getOrCreateKotlinClass(BulletinPublishPanelViewModel.class);
      // Keyed from this assem and the view-model class, with
      // PublishPanelStateMapper.featureEnabledCache passed as the state mapper argument.
      this.bulletinPublishPanelVM$delegate = AssemVMFactory.create(this, AssemVMFactory.defaultKeyFactory(this, vmClass), NoopComponentMarker.INSTANCE, DslBuilderHolder.defaultBuilder, new AObjectS81S0100000_15_I1(vmClass, 164), PublishPanelStateMapper.featureEnabledCache, null, true);
      this.publishData$delegate = new LazyValue3(this.checkSupervisorPrepared(), new ViewModelFactory(this, BulletinArgs.class, "bulletin_publish_data"));
   }

   @Override
   public final int getLayoutId() {
      return R.layout.a8c;
   }

   @Override
   public final void onViewCreated(View view) {
      super.onViewCreated(view);
      View publishButton = view.findViewById(R.id.day);
      // If the layout has no such view, no listener is bound and no error is raised.
      if(publishButton != null) {
         ViewUtils.bindClickListener(new AbS56S0100000_15_I1(this, 6, 42), publishButton);
      }

   }

   static {
      KProperty[] propertyArray = new KProperty[1];
      propertyArray[0] = new PropertyReferenceImpl(BulletinPublishPanelPublishAssem.class, "bulletinPublishPanelVM", "getBulletinPublishPanelVM()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/publishpanel/BulletinPublishPanelViewModel;", 0);
      $$delegatedProperties = propertyArray;
   }
}
