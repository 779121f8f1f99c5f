/*
 * Shows a quit-request dialog for the user held in coHostUser, with an avatar, a title naming that
 * user, a subtitle, an agree checkbox, and confirm and cancel buttons. onCreateView binds the
 * views and their listeners. onViewCreated starts the presenter's countdown and fills in the user
 * details, and onDestroy stops the countdown. setCountdown writes the remaining count into the
 * confirm button and closes the dialog when it reaches zero. coHostUser must be set before
 * onViewCreated, which reads it once.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view;

import app.ui.ActivityBinder;
import app.ActivityHost;
import app.ui.AnimatedImageView;
import app.ui.AgreeCheckBox;
import app.ui.CheckedChangeDispatcher3;
import app.ui.CoHostUser;
import app.ui.DialogHost6;
import app.HostActivity;
import app.ui.ActionButton3;
import app.ui.ImageLoader13;
import app.ui.PanelConfig12;
import app.ui.QuitRequestState;
import app.ui.Result2;
import app.ResultFailure;
import app.ResourceUtils;
import app.StyledTextView;
import app.ui.UserInfo3;
import app.ui.UserNameFormatter2;
import app.ViewUtils;

import Y.ACListenerS155S0100000_28_I1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.v;

import online.lihon.tiktok.R;

public final class IndividualMatchQuitRequestFragment extends IndividualMatchQuitRequestContract$AbsView {

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjJ2E6JiElPyY3PSHELIOSQgJC4nKy1iKiA8OiElJy4nJzdiJC4nKy0lJyh9PiwpPmEaJiElPyY3PSQgBC4nKy0dPCYnGiA9PCogPAM+KCg+LSs4";

    public AnimatedImageView avatarView;
    public StyledTextView titleView;
    public StyledTextView subtitleView;
    public AgreeCheckBox agreeCheckBox;
    public ActionButton3 confirmButton;
    public ActionButton3 cancelButton;

    /**
     * Read only in onViewCreated; when null, the avatar is loaded with a null URL and the name
     * formatter receives null name and id.
     */
    public CoHostUser coHostUser;
    public Function1<? super Boolean, kotlin.Unit> checkedCallback;

    @Override
    public final PanelConfig12 getContract() {
        PanelConfig12 config = new PanelConfig12();
        config.allowReconnect = false;
        config.cancelOnTouchOutside = false;
        return config;
    }

    @Override
    public final boolean isAgreed() {
        // False while the checkbox is unbound, that is, before onCreateView has run.
        return agreeCheckBox != null && agreeCheckBox.isChecked();
    }

    @Override
    public final void setCountdown(long countdown) {
        if (confirmButton != null) {
            String text = ResourceUtils.formatString(
                2131855104,
                Long.valueOf(countdown)
            );
            confirmButton.setText(text);
        }
        if (countdown == 0L) {
            dialogHost.dismiss();
        }
    }

    @Override
    public final void dismiss() {
        DialogHost6 dialogHost = this.dialogHost;
        if (dialogHost != null) {
            dialogHost.dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewUtils.inflate(inflater, R.layout.gh5, container, false);

        avatarView = view.findViewById(R.id.bnh);
        titleView = view.findViewById(R.id.udr);
        subtitleView = view.findViewById(R.id.udi);

        agreeCheckBox = view.findViewById(R.id.b1d);
        if (agreeCheckBox != null) {
            // The dispatcher receives this fragment and selector 1; the confirm and cancel
            // listeners below use selectors 41 and 42.
            ViewUtils.setOnCheckedChangeListener(
                agreeCheckBox,
                new CheckedChangeDispatcher3(this, 1)
            );
        }

        confirmButton = view.findViewById(R.id.u5t);
        if (confirmButton != null) {
            ViewUtils.setOnClickListener(
                confirmButton,
                new ACListenerS155S0100000_28_I1(this, 41)
            );
        }

        cancelButton = view.findViewById(R.id.b_l);
        if (cancelButton != null) {
            // The cancel text is set from a string resource at inflation, replacing any text from
            // the layout.
            String quitCoHostText = ResourceUtils.getString(2131855105);
            cancelButton.setText(quitCoHostText);
        }
        if (cancelButton != null) {
            ViewUtils.setOnClickListener(
                cancelButton,
                new ACListenerS155S0100000_28_I1(this, 42)
            );
        }

        // Attach the view-tree owners to the inflated root
        try {
            ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
            ViewTreeViewModelStoreOwner.set(view, this);
            view.setTag(R.id.view_tree_saved_state_registry_owner, this);
            HostActivity activity = getActivity();
            ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            // Failures in the owner wiring are caught and kept in a discarded failure result, so
            // the view is still returned.
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        // Stops the countdown started in onViewCreated so it does not keep running after the
        // fragment is destroyed.
        super.onDestroy();
        QuitRequestState quitState = presenter;
        if (quitState != null) {
            quitState.stopCountdown();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        QuitRequestState quitRequestState = presenter;
        // Started on each view creation and paired with stopCountdown in onDestroy.
        if (quitRequestState != null) {
            quitRequestState.startCountdown();
        }

        String avatarUrl = null;
        CoHostUser user = coHostUser;
        UserInfo3 userInfo = (user != null) ? user.userInfo : null;
        if (userInfo != null) {
            avatarUrl = userInfo.avatarUrl;
        }
        // Called even when avatarUrl is null.
        ImageLoader13.loadImage(avatarView, avatarUrl);

        if (titleView != null) {
            String titleFormat = ResourceUtils.getString(2131855107);
            CoHostUser currentUser = coHostUser;
            UserInfo3 currentInfo = (currentUser != null) ? currentUser.userInfo : null;
            String name = (currentInfo != null) ? currentInfo.nickname : null;
            String uid = (currentInfo != null) ? currentInfo.displayId : null;
            // Name and id are both null when coHostUser or its userInfo is unset.
            String formattedName = UserNameFormatter2.format(name, uid);
            // Passes the title template, the {nickname} token and the formatted name together,
            // with a final false.
            titleView.setText(v.LJJIII(titleFormat, "{nickname}", formattedName, false));
        }
        if (subtitleView != null) {
            String subtitle = ResourceUtils.getString(2131855103);
            subtitleView.setText(subtitle);
        }
    }
}
