/*
 * Hosts a SparkFragment inside a plain fragment. The layout is inflated and the view-tree
 * lifecycle, view model store and saved-state owners are attached. Once the view exists, the
 * wrapped SparkFragment is put into a child container with a replace transaction. Show, hide,
 * kit-view lookup and release are forwarded to the wrapped fragment and skipped when none is set,
 * so setSparkFragment has to be called before onViewCreated for the child to appear.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.preload;

import app.ui.ActivityHost;
import app.ui.ActivityHostBinder;
import app.ui.ChildTransaction;
import app.ui.HostActivity;
import app.ui.KitView;
import app.ui.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.hybrid.spark.page.SparkFragment;

import online.lihon.tiktok.R;

public final class ShopBagListSparkFragment
  extends Fragment {

  public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLCM6PiBiKDo3ISHELIOSAiKip9KyohJCA9ZjU+LCM8KSFiGic8OActLgM6OzEfOS4hIwM+KCg+LSs4";
  /**
   * When this is null, every forwarding method does nothing and getKitView returns null.
   */
  public SparkFragment sparkFragment;

  // Attaches the lifecycle, view model store and saved state owners to the created view.
  public static View proxyOnCreateView(
    ShopBagListSparkFragment fragment,
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    // The view comes from createContentView, so a different inflation there still receives the
    // owner wiring below.
    View view = fragment.createContentView(inflater, container, savedInstanceState);
    try {
      // A null view skips all wiring and is returned as null.
      if (view != null) {
        ViewTreeLifecycleOwner.set(view, fragment.getViewLifecycleOwner());
        ViewTreeViewModelStoreOwner.set(view, fragment);
        // Registers the fragment under the saved-state owner tag so view-tree lookups for that
        // owner find it.
        view.setTag(R.id.view_tree_saved_state_registry_owner, fragment);
        HostActivity activity = fragment.getActivity();
        // Binds the activity only if it implements ActivityHost; otherwise null is passed to the
        // binder.
        ActivityHostBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
      }
    } catch (Throwable ignored) {
      // Failures while attaching the owners are ignored; the view is still returned.
    }
    return view;
  }

  public View createContentView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    // attachToRoot is false, so the fragment manager, not the inflater, adds the view to
    // container.
    return ViewUtils.inflate(inflater, R.layout.byi, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The child is added only if sparkFragment was set before this point; setting it afterward
    // adds nothing.
    if (sparkFragment != null) {
      ChildTransaction transaction = getChildFragmentManager().beginTransaction();
      // replace removes whatever fragment already sits in the h0c container and tags the new one
      // shop_bag_spark_wrapper.
      transaction.replace(R.id.h0c, sparkFragment, "shop_bag_spark_wrapper");
      transaction.commit();
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return proxyOnCreateView(this, inflater, container, savedInstanceState);
  }

  public void onFragmentShow() {
    if (sparkFragment != null) {
      sparkFragment.onFragmentShow();
    }
  }

  public void onFragmentHide() {
    if (sparkFragment != null) {
      sparkFragment.onFragmentHide();
    }
  }

  public KitView getKitView() {
    if (sparkFragment != null) {
      return sparkFragment.getKitView();
    } else {
      return null;
    }
  }

  /**
   * Calls release(true) on the wrapped fragment but keeps the reference, so later forwarding calls
   * still reach it.
   */
  public void release() {
    if (sparkFragment != null) {
      String pageId = SparkFragment._pnsPageId;
      sparkFragment.release(true);
    }
  }

  public SparkFragment getSparkFragment() {
    return sparkFragment;
  }

  public void setSparkFragment(SparkFragment sparkFragment) {
    this.sparkFragment = sparkFragment;
  }
}
