/*
 * Lists users in a RecyclerView through a ModeratorRemoveAdapter. When the adapter reports a
 * chosen user through onUserSelected, it asks for confirmation in a non-cancelable dialog.
 * onCreateView attaches lifecycle, view-model-store and saved-state owners to the root view so
 * that views inside it can find them. onViewCreated then finds and caches its views, wires click
 * listeners, sets up the status container with empty, retry and loading views, and registers
 * userManageListener with IUserManageService. onDestroyView clears the cached views, while the
 * adapter and the listener field remain.
 */
package com.bytedance.android.livesdk.moderator.removeself;

import app.ui.ActivityBinder;
import shared.ActivityHost;
import shared.ColorUtils3;
import app.ui.CreativeToolHolder;
import app.ui.DataChannelProvider;
import shared.EmptyStateView;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import shared.HostActivity;
import app.ui.HostSelectionListener;
import shared.ItemBuilder;
import app.ui.ItemContainerView;
import app.ui.LoadingView3;
import shared.ModeratorRemoveAdapter;
import shared.ResourceUtils;
import app.ui.Result2;
import shared.ResultFailure;
import app.ui.ServiceLocator7;
import shared.StyledTextView;
import shared.AlertDialogBuilder;
import shared.UserManageListener;
import app.ui.UserNameFormatter2;
import shared.ViewUtils;
import shared.ViewUtils2;
import app.ui.ViewUtils4;

import Y.ActionClickListener;
import Y.ActionListener139;
import Y.ActionListener144;
import Y.CaptionDialogConfirmListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager;
import com.bytedance.android.livesdk.ui.BaseFragment;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class ModeratorHostIModeratorListFragment extends BaseFragment implements HostSelectionListener {
    /**
     * Replaced by a new instance on each onViewCreated and not cleared in onDestroyView.
     */
    public ModeratorRemoveAdapter adapter;
    /**
     * This and the view fields below are found lazily from the current view, cached, and set back
     * to null in onDestroyView.
     */
    public FrameLayout dismissView;
    public StyledTextView titleView;
    public FrameLayout rootLayout;
    public RecyclerView recyclerView;
    public ItemContainerView statusView;

    /**
     * Sends livesdk_option_out_toast with the given kind as operation_type; onUserSelected passes
     * "show".
     */
    public final void reportOutToast(String kind) {
        EventBuilder3 builder = EventFactory.create("livesdk_option_out_toast");
        builder.setChannel(DataChannelProvider.channelOf(this));
        builder.addParam(kind, "operation_type");
        builder.send();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens outside the try, so only a Throwable from the owner setup below is
        // caught.
        View view = ViewUtils.inflate(inflater, R.layout.geu, container, false);
        try {
            if (view != null) {
                // Attach the view tree owners to the inflated root.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                // The saved-state registry owner is stored as a view tag under the id that
                // AndroidX uses for that lookup.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // ActivityBinder.bind receives the activity only when it is an ActivityHost, and
                // null otherwise.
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
        rootLayout = null;
        dismissView = null;
        recyclerView = null;
        titleView = null;
        statusView = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Returns the superclass inflater unchanged.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        getActivity();
        return layoutInflater;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FrameLayout container = rootLayout;
        if (container == null) {
            View root = getView();
            if (root != null) {
                container = root.findViewById(R.id.utx);
            } else {
                container = null;
            }
            rootLayout = container = (FrameLayout) container;
        }
        // A click on the root layout goes to an ActionListener144 tagged 206.
        ViewUtils.bindListener(container, new ActionListener144(this, 206));

        FrameLayout dismiss2 = dismissView;
        if (dismiss2 == null) {
            View root = getView();
            if (root != null) {
                dismiss2 = root.findViewById(R.id.cwx);
            } else {
                dismiss2 = null;
            }
            dismissView = dismiss2 = (FrameLayout) dismiss2;
        }
        // The dismiss view is hidden first; the next lookup reads the field cached just above, and
        // the same view then gets an ActionListener139 tagged 19.
        ViewUtils4.hide(dismiss2);

        dismiss2 = dismissView;
        if (dismiss2 == null) {
            View root = getView();
            if (root != null) {
                dismiss2 = root.findViewById(R.id.cwx);
            } else {
                dismiss2 = null;
            }
            dismissView = dismiss2 = (FrameLayout) dismiss2;
        }
        ViewUtils.bindListener(dismiss2, new ActionListener139(this, 19));

        // The adapter gets this fragment's data channel and this fragment as its
        // HostSelectionListener, so selections come back through onUserSelected.
        adapter = new ModeratorRemoveAdapter(DataChannelProvider.channelOf(this), this);

        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 == null) {
            View root = getView();
            if (root != null) {
                recyclerView2 = root.findViewById(R.id.utt);
            } else {
                recyclerView2 = null;
            }
            recyclerView = recyclerView2 = (RecyclerView) recyclerView2;
        }
        recyclerView2.setLayoutManager(new SSLinearLayoutManager(getContext(), 1));

        // This second lookup normally hits the field cached just above.
        recyclerView2 = recyclerView;
        if (recyclerView2 == null) {
            View root = getView();
            if (root != null) {
                recyclerView2 = root.findViewById(R.id.utt);
            } else {
                recyclerView2 = null;
            }
            recyclerView = (RecyclerView) recyclerView2;
        }

        RecyclerView recyclerView = recyclerView2;
        ModeratorRemoveAdapter current = adapter;
        recyclerView.setAdapter(current == null ? null : current);

        // The context comes from CreativeToolHolder and falls back to the activity; if both are
        // null, the status container gets no builder but is still refreshed.
        Context viewContext = CreativeToolHolder.contextOf(this, false);
        Context output = viewContext != null ? viewContext : getActivity();
        Context emptyState = output;
        if (output != null) {
            // Visibility 0 is View.VISIBLE.
            ViewUtils.setVisibility(getStatusView(), 0);
            View state = ViewUtils.inflateFromContext(R.layout.g6p, ViewUtils.themedContext(emptyState), null);
            // The retry view is inflated with a themed context, and a click on it goes to an
            // ActionListener144 tagged 335.
            ViewUtils.bindClickListener(new ActionListener144(this, 335), state);
            EmptyStateView empty = new EmptyStateView(emptyState);
            empty.setTintColor(ColorUtils3.resolveColor(R.attr.e20, emptyState));
            // The empty view shows no title, only a message from a string resource, and is tinted
            // with the colour resolved from attribute e20.
            empty.setTitle("");
            empty.setMessage(getString(2131845211));
            // Passing -1 for both sizes is MATCH_PARENT on each axis, so the empty view fills the
            // container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            ViewUtils2.applyStyle(empty);
            empty.setLayoutParams(layoutParams);
            ItemContainerView container2 = getStatusView();
            ItemBuilder builder = ItemBuilder.create(emptyState);
            builder.emptyView = empty;
            builder.retryView = state;
            builder.loadingView = new LoadingView3(emptyState, null);
            // The container receives the empty, retry and loading views through a single
            // ItemBuilder.
            container2.setBuilder(builder);
        }
        getStatusView().refresh();
        // The same userManageListener instance is registered again on every onViewCreated.
        ServiceLocator7.get(IUserManageService.class).registerListener(userManageListener);

        // The title view is looked up like the others, and its text is set from a string resource
        // id.
        StyledTextView styledTextView = titleView;
        if (styledTextView == null) {
            View root = getView();
            if (root != null) {
                styledTextView = root.findViewById(R.id.utw);
            } else {
                styledTextView = null;
            }
            titleView = styledTextView;
        }
        ((TextView) styledTextView).setText(2131845213);
    }

    /**
     * Finds the status container on first use and caches it; returns null when the field is empty
     * and there is no view.
     */
    public final ItemContainerView getStatusView() {
        ItemContainerView itemContainerView = statusView;
        if (itemContainerView == null) {
            View root = getView();
            if (root != null) {
                itemContainerView = root.findViewById(R.id.utv);
            } else {
                itemContainerView = null;
            }
            statusView = itemContainerView;
        }
        return itemContainerView;
    }

    @Override
    public final void onUserSelected(User targetUser) {
        User user = targetUser;

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(getContext());
        // The title and the message each embed the user's formatted name in a string resource
        // pattern.
        dialogBuilder.title = ResourceUtils.getStringFormat(2131845209, UserNameFormatter2.format(user));
        dialogBuilder.setMessage(ResourceUtils.getStringFormat(2131845207, UserNameFormatter2.format(user)));
        // Confirming goes to a CaptionDialogConfirmListener that holds the selected user, this
        // fragment and tag 2; the negative button goes to an ActionClickListener tagged 7.
        dialogBuilder.setPositiveButton(ResourceUtils.getString(2131845208), new CaptionDialogConfirmListener(targetUser, this, 2));
        dialogBuilder.setNegativeButton(ResourceUtils.getString(2131845206), new ActionClickListener(this, 7));
        // The dialog is set non-cancelable and ignores outside touches, so the user answers
        // through its buttons.
        dialogBuilder.cancelable = false;
        dialogBuilder.canceledOnTouchOutside = false;
        ViewUtils.show(dialogBuilder.create());
        // The "show" event is sent right after the dialog is shown, once for each selected user.
        reportOutToast("show");
    }

    /**
     * Built once with this fragment and handed to IUserManageService in onViewCreated.
     */
    public final UserManageListener userManageListener = new UserManageListener(this);

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JSooLD0yPCo+Zz02JSHELIOSo6LDw2JCNiBCA3LTctPSAhACo/PQYeJyEpOy4nJzcAIDwnDjctLiI2JjE=";

}
