/*
 * Hosts the QR-code login screen. onCreateView inflates the layout and registers view-tree owners,
 * and onViewCreated picks a view model class from an experiment value. onViewCreated then wires
 * the status view and click listeners, observes resultLiveData and asks for a fresh QR code.
 * showState, showLoadingState, setStatusBackground and the hide helpers switch visibility among
 * the status view, QR code, loading frame and content container, whose lookups are cached in
 * fields until onDestroyView clears them.
 */
package com.ss.android.ugc.aweme.tablet.impl.business.login;

import app.click.TrackedClickListener;
import app.guard.ClickGuardWrapper;
import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.AppContextHolder6;
import app.ui.FeatureFlags8;
import app.ui.HostActivity;
import app.ui.ProgressIndicator4;
import app.ui.QRCodeImageView;
import app.ui.QRCodeLoginExperiment;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StatusViewBuilder;
import app.ui.ToastBuilder;
import app.ui.ViewInjector;
import app.ui.ViewUtils;
import app.ui.VisibilityAnimator;

import Y.ACListenerS157S0100000_30_I1;
import Y.AObserverS218S0100000_30_I1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class QRCodeLoginFragment extends BaseAccountFlowFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtKyM2PGslJD8/HELIOSZic5OiY9LTY/ZyM8LywiZx4BCyooLAM8LywiDz0yLygpJzs=";

    /**
     * Cached child views, filled on first use by the lazy getters and reset to null in
     * onDestroyView.
     */
    public FrameLayout loadingContainer;
    public ProgressIndicator4 statusView;
    public LinearLayout contentContainer, footerContainer;
    public TuxTextView messageText;
    public BaseQRCodeLoginViewModel viewModel;

    public QRCodeImageView qrCodeView;

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onViewCreated(
            final View view,
            final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // The experiment value arrives as a Number and is narrowed to int; version 1 selects
        // QRCodeLoginViewModelV2, and every other value, including 0, falls back to
        // QRCodeLoginViewModel.
        final int qrLoginVersion = ((Number) QRCodeLoginExperiment.version.getValue()).intValue();
        final Class<? extends BaseQRCodeLoginViewModel> cls;
        switch (qrLoginVersion) {
            case 1:
                cls = QRCodeLoginViewModelV2.class;
                break;

            default:
                cls = QRCodeLoginViewModel.class;
        }

        // ViewModelProvider(this) scopes the instance to this fragment, so a view recreated while
        // the fragment lives gets the same view model back for the same class.
        viewModel =
                new ViewModelProvider(this)
                        .get(cls);

        // A full-size placeholder image (-1 is MATCH_PARENT in both directions) is installed into
        // the status view through a StatusViewBuilder.
        ImageView placeholder = new ImageView(getContext());
        placeholder.setImageResource(R.drawable.dh0);
        ProgressIndicator4 statusView = getStatusView();
        StatusViewBuilder builder = StatusViewBuilder.create(getStatusView().getContext());
        builder.placeholderView = placeholder;
        ViewUtils.setLayoutParams(builder.placeholderView, new FrameLayout.LayoutParams(-1, -1));
        statusView.setBuilder(builder);

        // Clicks on the status view pass through a chain: the base listener, wrapped in a
        // ClickGuardWrapper only when FeatureFlags8.clickGuardEnabled is set, then in a
        // TrackedClickListener; in offline mode the view is also handed to ViewInjector first.
        View clickTarget = getStatusView();
        View.OnClickListener listener = new ACListenerS157S0100000_30_I1(this, 214);
        View.OnClickListener guardedListener = FeatureFlags8.clickGuardEnabled ? new ClickGuardWrapper(listener) : listener;
        TrackedClickListener trackedListener = new TrackedClickListener(guardedListener);
        if (AppContextHolder6.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(clickTarget);
        }
        clickTarget.setOnClickListener(trackedListener);


        // The listener is attached only when the layout actually contains this view.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.uhf);
        if (linearLayout != null) {
            ViewUtils.setClickListener(linearLayout, new ACListenerS157S0100000_30_I1(this, 215));
        }


        final BaseQRCodeLoginViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }

        // Observing with the view lifecycle owner ties the subscription to the current view, so
        // results stop arriving once that view is destroyed; the refresh that follows asks the
        // view model for a new code.
        viewModel.resultLiveData
                .observe(getViewLifecycleOwner(), new AObserverS218S0100000_30_I1(this, 52));

        viewModel.refreshQrCode();
    }

    /**
     * Lazy getter: returns the cached view, or looks it up when the fragment has a view; before
     * onCreateView or after onDestroyView it returns null and nothing useful is cached. The other
     * getters follow the same pattern.
     */
    public final LinearLayout getContentContainer() {
        return contentContainer == null
                ? contentContainer =
                getView() != null ?
                        getView().findViewById(R.id.tja) :
                        null
                : contentContainer;
    }

    public final LinearLayout getFooterContainer() {
        return footerContainer == null
                ? footerContainer =
                getView() != null ?
                        getView().findViewById(R.id.tjd) :
                        null
                : footerContainer;
    }

    public final QRCodeImageView getQrCodeView() {
        return qrCodeView == null
                ? qrCodeView =
                getView() != null ?
                        getView().findViewById(R.id.tjk) :
                        null
                : qrCodeView;
    }

    public final ProgressIndicator4 getStatusView() {
        return statusView == null
                ? statusView =
                getView() != null ?
                        getView().findViewById(R.id.x73) :
                        null
                : statusView;
    }

    /**
     * This method and hideStatusView call ViewUtils only when the view is not already GONE, so
     * repeated calls leave a hidden view untouched.
     */
    public final void hideContentContainer() {
        LinearLayout contentContainer = getContentContainer();
        if (contentContainer.getVisibility() != View.GONE) {
            ViewUtils.setLinearLayoutVisibility(View.GONE, contentContainer);
        }
    }

    public final void hideStatusView() {
        ProgressIndicator4 statusView = getStatusView();
        if (statusView.getVisibility() != View.GONE) {
            ViewUtils.setViewVisibility(statusView, View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the QR code's and loading frame's layout space; both the
     * old and new visibility are passed to VisibilityAnimator.
     */
    public final void hideQrCode() {
        QRCodeImageView qrCodeView = getQrCodeView();
        int originVisibility = qrCodeView.getVisibility();
        qrCodeView.setVisibility(View.INVISIBLE);
        VisibilityAnimator.onVisibilityChanged(originVisibility, View.INVISIBLE, qrCodeView);

        FrameLayout loadingContainer = getLoadingContainer();
        ViewUtils.setFrameLayoutVisibility(View.INVISIBLE, loadingContainer);
    }
    /**
     * Status 0 shows the QR code and loading frame and hides the status view. Status 1 shows the
     * status view with the drawable background from setStatusBackground(false) and a loading
     * indicator, while the QR code becomes invisible. Both cases hide the content container, and
     * any other value changes nothing.
     */
    @Override
    public final void showState(int status) {
        switch (status) {
            case 0:
                hideStatusView();

                QRCodeImageView qrCodeView = getQrCodeView();
                int originVisibility = qrCodeView.getVisibility();
                qrCodeView.setVisibility(View.VISIBLE);
                VisibilityAnimator.onVisibilityChanged(originVisibility, View.VISIBLE, qrCodeView);

                FrameLayout loadingContainer = getLoadingContainer();
                ViewUtils.setFrameLayoutVisibility(View.VISIBLE, loadingContainer);

                hideContentContainer();
                break;
            case 1:
                setStatusBackground(false);

                hideQrCode();

                hideContentContainer();
                break;
        }
    }
    /**
     * resultCode is ignored; only resultMsg is shown as a toast built on the hosting activity, and
     * requireActivity throws if the fragment is detached.
     */
    @Override
    public final void showMessage(int resultCode, String resultMsg) {
        ToastBuilder toast = new ToastBuilder(requireActivity());
        toast.setText(resultMsg);
        toast.show();
    }

    private FrameLayout getLoadingContainer() {
        return loadingContainer == null
                ? loadingContainer =
                getView() != null ?
                        getView().findViewById(R.id.tjl) :
                        null
                : loadingContainer;
    }

    private TuxTextView getMessageText() {
        return messageText == null
                ? messageText =
                getView() != null ?
                        getView().findViewById(R.id.tj_) :
                        null
                : messageText;
    }

    /**
     * true gives a transparent background, and false sets drawable dh6, or no background when
     * there is no context. In both cases the view is made visible and its loading indicator
     * started.
     */
    public final void setStatusBackground(boolean isLightStyle) {
        ProgressIndicator4 statusView = getStatusView();
        if (isLightStyle) {
            statusView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            statusView.setBackground(getContext() != null ?
                    getContext().getDrawable(R.drawable.dh6) : null);
        }

        if (statusView.getVisibility() != View.VISIBLE) {
            ViewUtils.setViewVisibility(statusView, View.VISIBLE);
        }
        statusView.showLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewUtils.inflate(inflater, R.layout.fq0, container, false);
        // Attach the view tree owners; any failure here is swallowed.
        try {
            // Registering the lifecycle, ViewModelStore and saved-state owners on the root lets
            // view-tree lookups inside this layout resolve to this fragment. ActivityBinder gets
            // the activity only when it is an ActivityHost, otherwise null, and the Result2 values
            // built here are not kept.
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The view lifecycle owner is passed to observeLifecycle after super.onDestroyView, then
        // every cached view is dropped so the getters search the next view afresh.
        BaseQRCodeLoginViewModel baseQRCodeLoginViewModel = viewModel;
        if (baseQRCodeLoginViewModel != null) {
            baseQRCodeLoginViewModel.observeLifecycle(
                    getViewLifecycleOwner());
        }

        statusView = null;
        loadingContainer = null;
        contentContainer = null;
        messageText = null;
        qrCodeView = null;
        footerContainer = null;
    }

    /**
     * Shows the status view with drawable dh0, the same image used as the placeholder, and the
     * content container. It then fills the message text from a string resource referenced by raw
     * id and sets status 2 on the status view.
     */
    public final void showLoadingState() {
        ProgressIndicator4 statusView = getStatusView();
        statusView.setBackground(getContext() != null ?
                getContext().getDrawable(R.drawable.dh0) : null);
        if (statusView.getVisibility() != View.VISIBLE) {
            ViewUtils.setViewVisibility(statusView, View.VISIBLE);
        }

        LinearLayout contentContainer = getContentContainer();
        if (contentContainer.getVisibility() != View.VISIBLE) {
            ViewUtils.setLinearLayoutVisibility(View.VISIBLE, contentContainer);
        }

        TuxTextView messageText = getMessageText();
        messageText.setText(getString(2131833167));
        ViewUtils.setViewVisibility(statusView, View.VISIBLE);
        statusView.setStatus(2);
    }
}
