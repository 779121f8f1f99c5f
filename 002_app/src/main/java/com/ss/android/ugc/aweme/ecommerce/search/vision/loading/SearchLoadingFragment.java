/*
 * Shows a looping loading animation and a cancel button while a photo search runs, and passes the
 * search's data to observers. In onViewCreated it takes the PhotoSearchBaseVM from the host
 * activity. It observes searchResult with the activity as owner and resultData with the fragment
 * as owner. It also gives the view model a page finder for its root view. onCreate registers the
 * page with the BTM SDK, and onDestroy undoes the loading view binding and the activity-scoped
 * observers.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.loading;

import common.ActivityHost;
import common.ActivityHostBinder;
import common.HostActivity;
import common.LottieAnimationView;
import common.PhotoSearchVmResolver;
import common.ResultFailure;
import common.ResultWrapper;
import common.ViewUtils;

import listeners.CancelClickListener;
import listeners.LiveDataObserver;
import listeners.SearchDataObserver;
import listeners.SearchResultObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class SearchLoadingFragment extends AmeBaseFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGEgLSQ+HELIOSKid9Piw/ICA9ZikjKCs6JiJiGioyOiYkBSAyLCwiLgkhKSIhLCEn";

    public TextView cancelView;

    public LottieAnimationView loadingView;

    public PhotoSearchBaseVM viewModel;
    /**
     * Created in onViewCreated; this same instance is the one wrapped for the resultData
     * observation.
     */
    public SearchDataObserver dataObserver;

    @Override
    public final void onDestroy() {
        LottieAnimationView view;
        PhotoSearchBaseVM vm;
        LiveData data;
        HostActivity attached;
        // Unbinding runs before super.onDestroy. Both loadingView and viewModel are only assigned
        // in onViewCreated, so if the view was never created nothing is unbound.
        if (this.loadingView != null) {
            view = this.loadingView;
            if (view != null) {
                vm = this.viewModel;
                if (vm != null) {
                    vm.unbindLoadingView(view);
                }
            }
        }
        super.onDestroy();
        // searchResult is observed with the activity as owner, so its observer would outlive this
        // fragment. removeObservers drops every observer registered for that activity owner,
        // including any added elsewhere with the same activity.
        attached = getActivity();
        if (attached != null) {
            vm = this.viewModel;
            if (vm != null) {
                data = vm.searchResult;
                if (data != null) {
                    data.removeObservers(attached);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        PhotoSearchBusinessEnterParams businessEnterParams;
        super.onCreate(savedInstanceState);

        HostActivity activity = getActivity();
        PhotoSearchEnterParams enterParams;
        if (activity != null) {
            // Reads the enter params from the activity's view model. With no activity or no
            // params, the token passed below is null.
            enterParams = PhotoSearchVmResolver.resolve(activity).enterParams;
            if (enterParams != null) {
                businessEnterParams = enterParams.businessParams;
            } else {
                businessEnterParams = null;
            }
        } else {
            businessEnterParams = null;
        }
        // Registers the page with the BTM SDK under a fixed id and links it to the source token
        // when the business params carry one.
        BtmSDK.INSTANCE.registerBtmPageOnCreate(this, "a2270.b2260", businessEnterParams != null ? businessEnterParams.sourceBtmToken : null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        PhotoSearchBaseVM vm;
        LiveData data;
        HostActivity activity;
        super.onViewCreated(view, bundle);
        // Each step below is null-checked, so a layout without this view still gets its cancel
        // click and observers.
        this.loadingView = (LottieAnimationView) view.findViewById(R.id.oh1);
        LottieAnimationView view2 = this.loadingView;
        if (view2 != null) {
            // Repeat count -1 and repeat mode 2 are set before playAnimation, so the first run
            // already uses them.
            view2.setRepeatCount(-1);
        }
        view2 = this.loadingView;
        if (view2 != null) {
            view2.setRepeatMode(2);
        }
        view2 = this.loadingView;
        if (view2 != null) {
            ViewUtils.setVisibility(0, view2);
        }
        view2 = this.loadingView;
        if (view2 != null) {
            view2.playAnimation();
        }
        this.cancelView = (TextView) view.findViewById(R.id.tv_cancel_search);
        TextView textView = this.cancelView;
        if (textView != null) {
            ViewUtils.bindClick(textView, new CancelClickListener(this, 167));
        }

        activity = getActivity();
        if (activity != null) {
            // The view model is resolved from the activity, so its lifetime follows the activity
            // and not this fragment; that is why onDestroy clears the observer added below.
            this.viewModel = PhotoSearchVmResolver.resolve(activity);

            vm = this.viewModel;
            if (vm != null) {
                data = vm.searchResult;
                if (data != null) {
                    SearchResultObserver resultObserver = new SearchResultObserver(this, 98);
                    // Observed with the activity as owner, so delivery continues after this
                    // fragment's view is gone until onDestroy removes it.
                    data.observe(activity, new LiveDataObserver(resultObserver, data, 8));
                }
            }

        }
        vm = this.viewModel;
        if (vm != null) {
            // When no activity was found on first creation, viewModel is still null and this step
            // is skipped.
            vm.pageFinder = PageFinder.via(view);
        }

        SearchDataObserver searchDataObserver = new SearchDataObserver(this, 105);
        this.dataObserver = searchDataObserver;
        vm = this.viewModel;
        if (vm != null) {
            data = vm.resultData;
            if (data != null) {
                // Observed with the fragment as owner, so LiveData removes this observer on its
                // own when the fragment is destroyed.
                data.observe(this, new LiveDataObserver(searchDataObserver, data, 8));
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Object result;
        // Inflated without attaching to the container; the fragment attaches the returned view
        // itself.
        View view = ViewUtils.inflate(inflater,
                R.layout.f3u,
                container,
                false);
        result = view instanceof View ? view : null;
        try {
            View view2 = (View) result;
            if (view2 != null) {
                // Attach the fragment's owners to the view tree
                ViewTreeLifecycleOwner.set(view2, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view2, this);
                // The saved state registry owner is stored as a tag under its view tree id, so
                // code walking up from this view finds the fragment.
                view2.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // Binds the activity only when it is an ActivityHost; otherwise null is passed.
                ActivityHostBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            // The result wrapper is built and discarded. The effect is that any Throwable from the
            // owner setup is caught and the inflated view is still returned.
            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            ResultWrapper.constructor_impl(new ResultFailure(throwable));
        }
        return view;
    }

}
