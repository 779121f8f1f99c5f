/*
 * Container that gives reused UI assems their host environment: an activity, a root view, a
 * lifecycle owner and a template context. All of these are fixed in the constructor and returned
 * unchanged by the getters. getReusedUIAssem calls the supplied factory every time it runs, so
 * whether a new assem is built depends only on that factory.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.component;

import common.AbilityHost;
import app.ui.ActualReceiver;
import common.ContainerConfig;
import common.ContainerHost;
import common.HostActivity;
import app.ui.ViewHolder2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ext_power_list.AssemReusedContainer;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;

import kotlin.jvm.functions.Function0;

public final class NimbleAssemReusedContainer extends AssemReusedContainer<NimbleAssemReusedContainer, ViewHolder2> implements ContainerHost<NimbleAssemReusedContainer, ViewHolder2>, ActualReceiver {
   public final HostActivity activity;
   public final Function0<ReusedUIAssem<?>> uiAssemFactory;
   public final View rootView;
   public final LifecycleOwner lifecycleOwner;
   /**
    * The field has the AbilityHost type, but the constructor only accepts a NimbleTemplateContext.
    */
   public final AbilityHost templateContext;

   @Override
   public final HostActivity getActivity() {
      return this.activity;
   }

   @Override
   public final ReusedUIAssem<?> getReusedUIAssem() {
      return this.uiAssemFactory.invoke();
   }

   @Override
   public final View getView() {
      return this.rootView;
   }

   @Override
   public final AbilityHost getTemplateContext() {
      return this.templateContext;
   }

   @Override
   public final LifecycleOwner getLifecycleOwner() {
      return this.lifecycleOwner;
   }

   public NimbleAssemReusedContainer(
      HostActivity activity,
      LifecycleOwner lifecycleOwner,
      View rootView,
      NimbleTemplateContext templateContext,
      Function0 factory
   ) {
      // The superclass gets a ContainerConfig built with its no-argument constructor.
      super(new ContainerConfig());
      this.activity = activity;
      this.lifecycleOwner = lifecycleOwner;
      this.rootView = rootView;
      this.templateContext = templateContext;
      this.uiAssemFactory = factory;
   }
}
