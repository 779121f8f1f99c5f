/*
 * Fragment that shows an unfavourite prompt with a confirm view and a cancel view and passes a
 * CollectHolder's results back to the UI. onViewCreated makes this fragment the holder's listener
 * and binds click listeners to both views. Outcomes then arrive through the CollectEventListener
 * callbacks. A cancelled collect clears the status on currentAweme and in the shared
 * IAwemeService, and failures appear as toasts. Nothing here assigns currentAweme, so it must be
 * set before a cancel is reported, or the status update is skipped.
 */
package com.ss.android.ugc.aweme.favorites.ui;

import shared.ActivityHost;
import shared.ActivityHostBinder;
import app.ui.CollectEventListener;
import app.ui.CollectHolder;
import shared.HostActivity;
import app.ui.Result2;
import shared.ResultFailure;
import shared.ToastBuilder;
import shared.ViewUtils;

import Y.ACListenerS151S0100000_24_I1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class UnFavouritesFragment extends Fragment implements CollectEventListener {
   public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiMtPyAhHELIOSITEpOmEmIWsZJwkyPio5OyYnLTYKOy40JSAiPQ==";
   /**
    * Holder that runs the collect request; onViewCreated sets its listener to this fragment.
    */
   public final CollectHolder unfavouriteHelper = new CollectHolder();
   public String unfavouriteTag;
   public Aweme currentAweme;

   @Override
   public final void onCancelCollect() {
      // Status 0 is written both to the local Aweme and, keyed by aid, to IAwemeService. A null
      // aweme skips both writes, and a null aid skips only the service write.
      Aweme aweme = this.currentAweme;
      if (aweme != null) {
         aweme.setCollectStatus(0);
      }

      aweme = this.currentAweme;
      if (aweme != null) {
         String aid = aweme.getAid();
         if (aid != null) {
            ServiceManager.get().getService(IAwemeService.class).updateCollectStatus(0, aid);
         }
      }
   }

   @Override
   public final void onCollectFailed(Exception e) {
      // Shows the same resource text whatever the exception; e is never read.
      ToastBuilder toast = new ToastBuilder(this);
      toast.setTextRes(2131828696);
      toast.show();
   }

   @Override
   public final void onCollectFailedMessage(String msg) {
      // A null message shows nothing, whereas onCollectFailed always shows a toast.
      if (msg == null) {
         return;
      }

      ToastBuilder toast = new ToastBuilder(this);
      toast.setText(msg);
      toast.show();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.unfavouriteHelper.listener = this;
      View confirmView = view.findViewById(R.id.unfavourite_view);
      // Both views get the same listener class, told apart only by the int passed along with this
      // fragment.
      ViewUtils.bindClickListener(new ACListenerS151S0100000_24_I1(this, 30), confirmView);
      View cancelView = view.findViewById(R.id.unfavourite_cancel);
      ViewUtils.bindClickListener(new ACListenerS151S0100000_24_I1(this, 31), cancelView);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = ViewUtils.inflate(inflater, R.layout.b77, container, false);
      if (!(view instanceof View)) {
         view = null;
      }

      // Attach the fragment's lifecycle, view model store and saved state owners to the inflated view tree
      try {
         if (view != null) {
            ViewTreeLifecycleOwner.set(view, this.getViewLifecycleOwner());
            ViewTreeViewModelStoreOwner.set(view, this);
            view.setTag(R.id.view_tree_saved_state_registry_owner, this);
            HostActivity activity = this.getActivity();
            ActivityHost host = null;
            if (activity instanceof ActivityHost) {
               host = (ActivityHost) activity;
            }

            // host stays null when the activity is not an ActivityHost, and it is passed on
            // unchanged.
            ActivityHostBinder.bind(host);
         }

         Result2.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      return view;
   }
}
