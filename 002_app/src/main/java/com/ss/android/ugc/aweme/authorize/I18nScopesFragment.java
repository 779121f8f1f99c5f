/*
 * Lists the permission scopes of an authorization request in a vertical RecyclerView, with an
 * action button below it. onCreate wires the same context, platform depend and presenter into the
 * activity-scoped AuthCommonViewModel as the lite fragment. Unlike that fragment, it applies no
 * fallback for the caller package. onViewCreated attaches a new adapter, sets the button's click
 * handler and observes two LiveData streams on the view model, one for scopes and one for their
 * status. Results reach the fragment through those observers.
 */
package com.ss.android.ugc.aweme.authorize;

import X.ActionButtonView;
import X.ActivityBinder;
import X.ActivityHost;
import X.AuthContext;
import X.AuthPresenter;
import X.AuthRequest;
import X.AuthRequestFactory;
import X.AuthViewModelFactory;
import X.HostActivity;
import X.PageIdProvider;
import X.Result2;
import X.ResultFailure;
import X.SortableAdapter;
import X.ViewUtils;

import Y.FragmentClickListener;
import Y.FragmentObserver;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.authorize.viewmodel.AuthCommonViewModel;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class I18nScopesFragment extends Fragment implements PageIdProvider {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQ5HELIOSPSc8Oiw2LGEaeX0iGiw8OCA/Dz0yLygpJzs=";
    /**
     * View fields are looked up lazily and cached; onDestroyView resets them to null.
     */
    public RecyclerView scopesList;
    public ActionButtonView actionButton;
    public AuthContext request;
    public AuthCommonViewModel viewModel;
    public AwemeAuthorizePlatformDepend platformDepend;
    public AuthPresenter presenter;
    /**
     * Recreated in every onViewCreated, so each new view gets its own adapter.
     */
    public SortableAdapter scopesAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike the lite fragment, a missing caller package is not filled in from the activity.
        this.request = new AuthContext(getArguments());
        this.platformDepend = new AwemeAuthorizePlatformDepend(this);
        getContext();
        AuthPresenter authPresenter = new AuthPresenter(this.platformDepend);
        this.presenter = authPresenter;
        Application application = requireActivity().getApplication();
        AuthRequest create = AuthRequestFactory.create(getArguments());
        // Shares the activity's AuthCommonViewModel, so state the view model already holds carries
        // over from other fragments in the same activity.
        this.viewModel = ViewModelProviders.of(requireActivity(), new AuthViewModelFactory(application, this.platformDepend, this.presenter, this.request, create)).get(AuthCommonViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without a parent container.
        View view = ViewUtils.inflate(R.layout.c_q, layoutInflater, null);
        if (!(view instanceof View)) {
            view = null;
        }
        try {
            if (view != null) {
                // Register this fragment as the view tree's lifecycle, view-model-store and saved-state owner.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // The binder receives the activity only when it implements ActivityHost; otherwise
                // it receives null.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
            return view;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the widget references are cleared; the adapter field is replaced on the next
        // onViewCreated.
        this.scopesList = null;
        this.actionButton = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.scopesAdapter = new SortableAdapter();
        RecyclerView recyclerView = this.scopesList;
        if (recyclerView == null) {
            View view2 = getView();
            recyclerView = view2 == null ? null : view2.findViewById(R.id.ngo);
            this.scopesList = recyclerView;
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, and reverseLayout is false, so scopes run
        // top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView = this.scopesList;
        if (recyclerView == null) {
            View view3 = getView();
            recyclerView = view3 == null ? null : view3.findViewById(R.id.ngo);
            this.scopesList = recyclerView;
        }
        RecyclerView recyclerView3 = recyclerView;
        SortableAdapter sortableAdapter = this.scopesAdapter;
        recyclerView3.setAdapter(sortableAdapter);
        View actionButtonView = this.actionButton;
        if (actionButtonView == null) {
            View view5 = getView();
            actionButtonView = view5 == null ? null : view5.findViewById(R.id.bs4);
            this.actionButton = (ActionButtonView) actionButtonView;
        }
        // Button clicks reach this fragment under code 178.
        ViewUtils.setActionClickListener((ActionButtonView) actionButtonView, new FragmentClickListener(this, 178));
        // The observers are bound to the fragment's own lifecycle, so LiveData removes them when
        // the fragment is destroyed. They deliver scope data with code 163 and status with code
        // 164.
        this.viewModel.scopesLiveData.observe(this, new FragmentObserver(this, 163));
        this.viewModel.scopesStatusLiveData.observe(this, new FragmentObserver(this, 164));
    }
}
