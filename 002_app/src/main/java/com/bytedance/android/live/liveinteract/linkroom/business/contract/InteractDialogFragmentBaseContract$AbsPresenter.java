/*
 * Base presenter bound to one view. onCreate and onDestroy are empty hooks for subclasses.
 * createDestroyTrigger forwards to the view's destroy observable, so it returns null when the view
 * has neither a host nor a sheet.
 */
package com.bytedance.android.live.liveinteract.linkroom.business.contract;

import common.LifecycleBinding;

public abstract class InteractDialogFragmentBaseContract$AbsPresenter<V extends InteractDialogFragmentBaseContract$AbsView> {
   public final V view;

   public void onCreate() {
   }

   public void onDestroy() {
   }

   public final <R> LifecycleBinding<R> createDestroyTrigger() {
      return this.view.getDestroyObservable();
   }

   public InteractDialogFragmentBaseContract$AbsPresenter(V view) {
      this.view = view;
   }
}
