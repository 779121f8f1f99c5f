package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect;

import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.DpConverter;
import app.ui.EmptyList;
import app.ui.GradientDrawableBuilder;
import app.ui.GuestItemView;
import app.ui.HostActivity;
import app.ui.InviteEvent3;
import app.ui.InviteTracker;
import app.ui.PlayerAdapter;
import app.ui.PlayerItemCallback;
import app.ui.PreviewDismisser;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ResourceUtils;
import app.ui.TouchInterceptor;
import app.ui.ViewUtils;

import adapters.AutoDismissRunnable;
import adapters.ClickListener;
import adapters.TouchListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorBatchInviteConfig;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.widget.RadiusLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * A _pnsPageId line like this one appears in the other sheet classes too.
 */
public final class MultiGuestQuickConnectInviteSheetFragment extends Fragment {

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzogLTclJyHELIOSk8ZiQiKic8Oms9PCYwIyYjJyE2KzFiBDo/PCwLPCogPBQ5ICw4CyoiJyowPAwiPyYnLRYkLConDjctLiI2JjE=";
    public RecyclerView recyclerView;
    public GuestItemView confirmButton;
    /**
     * The caller must set linkPlayers before the view is created. If it is still empty at
     * onViewCreated, the sheet dismisses itself.
     */
    public List<? extends LinkPlayerInfo> linkPlayers = EmptyList.INSTANCE;
    public final HashSet<Long> selectedUserIds = new HashSet<>();
    public final PlayerAdapter adapter = new PlayerAdapter(new PlayerItemCallback(this));
    /**
     * This runnable is posted on the root view to dismiss the sheet after the configured delay. It
     * is removed in cancelAutoDismiss and onDestroyView.
     */
    public final AutoDismissRunnable autoDismissRunnable = new AutoDismissRunnable(this, 29);
    public final TouchInterceptor touchListener = new TouchInterceptor(this);
    /**
     * A one-way latch. Once it is true, cancelAutoDismiss does nothing more and onViewCreated no
     * longer schedules the runnable.
     */
    public boolean autoDismissed;
    /**
     * Drives updateConfirmButton: false shows the enabled invite label, true shows the disabled
     * label.
     */
    public boolean hasInvited;
    public Function2<? super InviteEvent3, ? super List<? extends LinkPlayerInfo>, Unit> selectionCallback;

    @Override
    public final void onDestroyView() {
        // Removing the pending runnable keeps an auto-dismiss from firing after the view is gone.
        // The touch listener is detached and the view references are nulled so the fragment holds
        // no views past their lifetime.
        View view = getView();
        if (view != null) {
            HandlerHook.viewRemoveCallbacks(view, autoDismissRunnable);
        }
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.removeOnItemTouchListener(touchListener);
        }
        recyclerView = null;
        confirmButton = null;
        super.onDestroyView();
    }

    /**
     * Sets the latch before removing the callback, so later calls and later onViewCreated runs
     * never post the runnable again.
     */
    public final void cancelAutoDismiss() {
        if (!autoDismissed) {
            autoDismissed = true;
            View view = getView();
            if (view != null) {
                HandlerHook.viewRemoveCallbacks(view, autoDismissRunnable);
            }
        }
    }

    /**
     * Does nothing when the button is null, as before onViewCreated, after an empty-list dismiss,
     * or after onDestroyView. Call it again after changing hasInvited.
     */
    public final void updateConfirmButton() {
        GuestItemView guestItemView = confirmButton;
        if (guestItemView != null) {
            if (!hasInvited) {
                guestItemView.setEnabled(true);
                guestItemView.setText(ResourceUtils.getString(2131856650));
                return;
            }
            guestItemView.setEnabled(false);
            guestItemView.setText(ResourceUtils.getString(2131856651));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // An empty list ends setup here, leaving confirmButton and recyclerView null and posting
        // no auto-dismiss.
        if (linkPlayers.isEmpty()) {
            PreviewDismisser.dismiss(this);
            return;
        }

        confirmButton = (GuestItemView) view.findViewById(R.id.cy0);
        recyclerView = (RecyclerView) view.findViewById(R.id.v05);

        View touchOverlay = view.findViewById(R.id.tm2);
        if (touchOverlay != null) {
            touchOverlay.setOnTouchListener(new TouchListener(this, 1));
        }

        ViewUtils.bindIconClick((LiveIconView) view.findViewById(R.id.cve), new ClickListener(this, 118));

        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // One 16 dp value, converted to pixels, rounds all four background corners. The same value
        // is applied to the parent's RadiusLayout tpd, so the outer container matches this sheet's
        // shape.
        Integer valueOf = 16;

        gradientDrawableBuilder.topLeftRadius = DpConverter.toPx(valueOf);
        gradientDrawableBuilder.topRightRadius = DpConverter.toPx(valueOf);
        gradientDrawableBuilder.bottomLeftRadius = DpConverter.toPx(valueOf);
        gradientDrawableBuilder.bottomRightRadius = DpConverter.toPx(valueOf);
        gradientDrawableBuilder.colorAttr = R.attr.f4o;

        view.setBackground(gradientDrawableBuilder.build(view.getContext()));

        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            View parentView = parentFragment.getView();
            if (parentView != null) {
                RadiusLayout radiusLayout = (RadiusLayout) parentView.findViewById(R.id.tpd);
                if (radiusLayout != null) {
                    radiusLayout.setRadius(DpConverter.toPx(valueOf));
                }
            }
        }

        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            // Clips the list to its outline, so scrolling items follow the view's outline.
            recyclerView2.setClipToOutline(true);
        }
        RecyclerView recyclerView3 = recyclerView;
        if (recyclerView3 != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so players scroll
            // side by side.
            recyclerView3.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        }
        RecyclerView recyclerView4 = recyclerView;
        if (recyclerView4 != null) {
            recyclerView4.setAdapter(adapter);
        }
        RecyclerView recyclerView5 = recyclerView;
        if (recyclerView5 != null) {
            recyclerView5.addOnItemTouchListener(touchListener);
        }
        ((ArrayList) adapter.items).clear();
        ((ArrayList) adapter.items).addAll(linkPlayers);
        // The items list above is cleared and refilled wholesale from linkPlayers, so a full
        // refresh is used rather than ranged updates.
        adapter.notifyDataSetChanged();
        // Logs how many players were shown, with the action "show".
        InviteTracker.track(linkPlayers.size(), "show");
        updateConfirmButton();
        // The runnable is scheduled only for a positive configured time while the latch is unset;
        // for example, 5000 posts it with delay 5000 and 0 disables it. It is removed first so
        // that only one copy is ever pending.
        long batchInviteSheetAutoDismissTime = MultiGuestAnchorBatchInviteConfig.INSTANCE.getBatchInviteSheetAutoDismissTime();
        if (batchInviteSheetAutoDismissTime > 0 && !autoDismissed) {
            View view2 = getView();
            if (view2 != null) {
                HandlerHook.viewRemoveCallbacks(view2, autoDismissRunnable);
            }
            View view3 = getView();
            if (view3 != null) {
                HandlerHook.viewPostDelay(view3, autoDismissRunnable, batchInviteSheetAutoDismissTime);
            }
        }
        if (confirmButton != null) {
            // The confirm click (action 119) is bound only after the list and the button state are
            // set up.
            ViewUtils.bindViewClick(confirmButton, new ClickListener(this, 119));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The instanceof check only turns a null result into null; any returned View passes.
        View inflate = ViewUtils.inflate(layoutInflater, R.layout.hnr, viewGroup, false);
        if (!(inflate instanceof View)) {
            inflate = null;
        }
        try {
            if (inflate != null) {
                // Registers this fragment as the lifecycle, ViewModel-store and saved-state owner
                // on the inflated root. View-tree lookups from inside this view then resolve to
                // this fragment.
                ViewTreeLifecycleOwner.set(inflate, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(inflate, this);
                inflate.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity hostActivity = getActivity();
                ActivityBinder.bind(hostActivity instanceof ActivityHost ? (ActivityHost) hostActivity : null);
            }
            // An exception thrown during owner setup is wrapped in a Result2 and dropped, so the
            // inflated view is still returned.
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return inflate;
    }
}
