/*
 * Base fragment for interact dialogs that holds a presenter plus either a dialog host or a sheet
 * fragment. It builds a lifecycle binding that completes when the owning lifecycle reaches
 * ON_DESTROY, and the presenter obtains that binding through createDestroyTrigger.
 */
package com.bytedance.android.live.liveinteract.linkroom.business.contract;

import common.DialogHost;
import common.LifecycleBinder;
import common.LifecycleBinding;
import app.ui.LifecycleEvents;
import common.PanelConfig;
import app.ui.ResponseMapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.ui.BaseFragment;

public abstract class InteractDialogFragmentBaseContract$AbsView<T extends InteractDialogFragmentBaseContract$AbsPresenter> extends BaseFragment {
   public DialogHost hostLifecycle;
   public T presenter;
   public LiveSheetFragment sheetFragment;

   public abstract PanelConfig getContract();

   public final <R> LifecycleBinding<R> getDestroyObservable() {
      // The dialog host is checked first; when it is set, the sheet fragment is ignored.
      DialogHost host = this.hostLifecycle;
      if (host != null) {
         return (LifecycleBinding<R>) LifecycleBinder.bind(
                 LifecycleEvents.untilEvent(host.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY),
                 new ResponseMapper<>());
      }
      // Uses the sheet's view lifecycle, which getViewLifecycleOwner only provides while the
      // sheet's view exists; it throws otherwise.
      Fragment fragment = this.sheetFragment;
      if (fragment != null) {
         return (LifecycleBinding<R>) LifecycleBinder.bind(
                 LifecycleEvents.untilEvent(fragment.getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY),
                 new ResponseMapper<>());
      }
      // With neither host nor sheet set, callers receive null and must handle it.
      return null;
   }
}
