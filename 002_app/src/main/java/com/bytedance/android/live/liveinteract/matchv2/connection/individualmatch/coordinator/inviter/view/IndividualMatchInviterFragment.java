/*
 * Shows the individual-match inviter panel, which holds a match-info view, a gift message view and
 * an action button, and keeps them in step with one of two view models. coHostMode picks the
 * source for every read and subscription: coHostViewModel when true, inviterViewModel otherwise.
 * onCreateView inflates the layout and attaches view-tree owners. onViewCreated then finds the
 * child views, seeds the host list, registers LiveData observers and logs an invite event. The
 * view models, mode flag and gift mode are read once in onViewCreated, so they must be set before
 * it runs; a view model that is still null gets no observers.
 */
package com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.inviter.view;

import app.ui.ActivityBinder;
import app.ActivityHost;
import app.ui.CountdownView;
import app.ui.CoHostUser;
import app.ui.CoHostViewModel;
import app.ui.CoHostInviteeViewModel;
import app.ui.DialogHelper7;
import app.ui.EventTracker31;
import app.HostActivity;
import app.ui.InviteEntry2;
import app.ui.InviteListState;
import app.ui.InviteStatus;
import app.ui.InviterViewModel2;
import app.ui.ActionButton3;
import app.ui.GiftMessageView;
import app.ui.Logger13;
import app.MapUtils2;
import app.MatchType;
import app.ui.PanelConfig12;
import app.ui.RematchPlaybookUtils;
import app.ui.Result2;
import app.ResultFailure;
import app.ui.ScoreFormatter3;
import app.ui.ServiceLocator18;
import app.StringBuilderUtils;
import app.ViewUtils;

import Y.AObserverS216S0100000_28_I1;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class IndividualMatchInviterFragment extends IndividualMatchInviterContract$View {

    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyPCYkP319KyoiJyowPCwjJ2E6JiElPyY3HELIOSPSQgJC4nKy1iKiA8OiElJy4nJzdiICElITEpO2ElISA7ZwY9LCw6ICsmKSkBKDswIAwiPyYnLTcKOy40JSAiPQ==";

    /**
     * Created once in the constructor around this fragment; getContract uses it to build the
     * panel's click effect.
     */
    public final DialogHelper7 dialogHelper;
    public InviterViewModel2 inviterViewModel;
    public CoHostViewModel coHostViewModel;
    /**
     * True reads coHostViewModel and false reads inviterViewModel in getHostList, refreshMatchInfo
     * and the observer setup.
     */
    public boolean coHostMode;
    /**
     * Read by getContract for the extra padding and by onViewCreated for the gift message; null
     * counts as no gift.
     */
    public GiftMode giftMode;
    public DataChannel dataChannel;
    /**
     * Forwarded unchanged into the invite event logged at the end of onViewCreated.
     */
    public boolean shouldShowHint;

    /**
     * These view references stay null until onViewCreated looks them up, so every use checks for
     * null.
     */
    public CountdownView matchInfoView;
    public GiftMessageView giftMessageView;
    public ActionButton3 actionButton;

    public IndividualMatchInviterFragment() {
        this.dialogHelper = new DialogHelper7(this);
    }

    @Override
    public final PanelConfig12 getContract() {
        PanelConfig12 config = new PanelConfig12();
        config.title = SpannableString.valueOf(getString(2131855131));
        config.allowEmpty = false;
        GiftMode mode = giftMode;
        // 30 extra when a gift mode is set
        config.padding = 305 + ((mode != null && mode.giftId != 0L) ? 30 : 0);
        config.allowReconnect = true;
        // dataChannel and the inherited dialogHost are read as they are at this moment.
        config.clickEffect = DialogHelper7.buildClickEffect(dialogHelper, dataChannel, false, dialogHost, false, null, 24);
        config.animation = 0;
        config.initialize();
        config.validate();
        return config;
    }

    /**
     * Returns the current value of the active mode's host list, or null when the view model, its
     * LiveData or the value is missing, so callers must handle null.
     */
    public final List<CoHostUser> getHostList() {
        if (coHostMode) {
            CoHostInviteeViewModel vm = coHostViewModel;
            if (vm != null) {
                LiveData data = vm.coHostList;
                if (data != null) {
                    return (List) data.getValue();
                }
            }
        } else {
            InviteListState vm = inviterViewModel;
            if (vm != null) {
                LiveData data = vm.hostsList;
                if (data != null) {
                    return (List) data.getValue();
                }
            }
        }
        return null;
    }

    /**
     * While loading, the button shows a spinner and is disabled so taps are ignored; when loading
     * ends, both are reversed. Does nothing before the button is bound.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            if (actionButton != null) {
                actionButton.showLoading();
            }
            if (actionButton != null) {
                actionButton.setEnabled(false);
            }
        } else {
            if (actionButton != null) {
                actionButton.hideLoading();
            }
            if (actionButton != null) {
                actionButton.setEnabled(true);
            }
        }
    }

    /**
     * The enabled flag defaults to false if any step in the chain is null. Example: with
     * coHostMode false and matchEnabled holding true, isEnable is true; an unset value leaves it
     * false. The ready map, an empty map, the current host list and the flag go to the match-info
     * view.
     */
    public final void refreshMatchInfo(Map<Long, Boolean> readyUserIdMap) {
        boolean isEnable = false;
        if (coHostMode) {
            CoHostViewModel vm = coHostViewModel;
            if (vm != null) {
                LiveData data = vm.coHostMatchEnabled;
                if (data != null) {
                    Boolean value = (Boolean) data.getValue();
                    if (value != null) {
                        isEnable = value.booleanValue();
                    }
                }
            }
        } else {
            InviterViewModel2 vm = inviterViewModel;
            if (vm != null) {
                LiveData data = vm.matchEnabled;
                if (data != null) {
                    Boolean value = (Boolean) data.getValue();
                    if (value != null) {
                        isEnable = value.booleanValue();
                    }
                }
            }
        }
        if (matchInfoView != null) {
            matchInfoView.updateInviters(
                readyUserIdMap,
                MapUtils2.emptyMap(),
                getHostList(),
                isEnable,
                false
            );
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation sits outside the try, so a failure here still propagates.
        View view = ViewUtils.inflate(inflater, R.layout.gf1, container, false);
        // Attach the view-tree owners to the inflated root
        try {
            if (view != null) {
                // Views below the root find these owners by walking up the tree, so they are set
                // on the root before the tree is used.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // Passes null when the activity is not an ActivityHost.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            // Any Throwable from the wiring is caught and wrapped in a failure result that is
            // discarded, so the view is returned either way.
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        RematchPlaybookUtils.refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        matchInfoView = view.findViewById(R.id.os2);
        giftMessageView = view.findViewById(R.id.ory);
        actionButton = view.findViewById(R.id.d41);

        // The matched-host list is fetched with true; when it has exactly three entries, the
        // match-info view is reset first.
        List<CoHostUser> matchedList = ServiceLocator18.getInstance().getMatchedHosts(true);
        if (matchedList.size() == 3) {
            if (matchInfoView != null) {
                matchInfoView.reset();
            }
        }

        // Seeding always goes through inviterViewModel, even in co-host mode, and only when its
        // hostsList is null or empty, so an existing list is left alone.
        InviteListState vm = inviterViewModel;
        LiveData hostsData = (vm != null) ? vm.hostsList : null;
        List hosts = (hostsData != null) ? (List) hostsData.getValue() : null;
        if (hosts == null || hosts.isEmpty()) {
            Logger13.info(
                "IndividualMatchInvitePanel",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("onViewCreated: seed hostsList, size = ").append(matchedList.size())
                )
            );
            if (vm != null) {
                vm.sourceHostsList.setValue(matchedList);
            }
        }

        if (giftMessageView != null) {
            GiftMessageView.bindGiftOrText(
                giftMessageView,
                giftMode,
                null,
                LiveCoHostIcyClashMatchSetting.INSTANCE.isEnable(),
                2
            );
        }

        // Each observer gets this fragment and a distinct integer (2 to 6 for co-host, 7 to 11 for
        // inviter) that selects its handling. Registering with the view lifecycle owner stops
        // delivery once the view is destroyed.
        if (coHostMode) {
            CoHostViewModel vm2 = coHostViewModel;
            if (vm2 != null) {
                vm2.inviteStatus.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 2));
                vm2.countdownSeconds.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 3));
                vm2.coHostMatchEnabled.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 4));
                vm2.readyUserMap.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 5));
                vm2.loadingState.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 6));
            }
        } else {
            InviterViewModel2 vm3 = inviterViewModel;
            if (vm3 != null) {
                vm3.inviteState.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 7));
                vm3.countdown.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 8));
                vm3.matchEnabled.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 9));
                vm3.readyUserIdMap.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 10));
                vm3.loading.observe(getViewLifecycleOwner(), new AObserverS216S0100000_28_I1(this, 11));
            }
        }

        // Logs one event per view creation with the WITHDRAW entry, INVITE_WAITING status, the
        // individual match type, shouldShowHint and the active playbook read from dataChannel.
        EventTracker31.logInviteEvent(
            false,
            null,
            null,
            InviteEntry2.WITHDRAW,
            null,
            shouldShowHint,
            false,
            InviteStatus.INVITE_WAITING,
            false,
            null,
            null,
            false,
            ScoreFormatter3.getActivePlaybook(dataChannel),
            MatchType.MATCH_TYPE_INDIVIDUAL,
            3904
        );
    }
}
