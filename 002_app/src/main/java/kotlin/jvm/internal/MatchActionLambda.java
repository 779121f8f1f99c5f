/*
 * Bundles fifteen unrelated no-argument actions for match invites, match-effect previews, link-up
 * and animation into one Function0 class. A constructor stores four captured objects in
 * capture0..capture3 plus a case number. invoke() switches on that number to a static handler that
 * casts the slots back to concrete types. The constructors differ only in how their arguments land
 * in the slots, so a caller must pick a constructor whose layout matches the handler chosen by the
 * index; a mismatch only shows up as a ClassCastException when invoke runs. Handlers 0..14 return
 * Unit.INSTANCE, any other index returns null, and several handlers write back into objects
 * reached through the slots.
 */
package kotlin.jvm.internal;

import X._02qe;
import X._02y2;
import X._04r6;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.CoroutineLauncher;
import app.ui.ResourceUtils;
import app.ui.Logger13;
import app.ui.AnimatedImageView;
import app.ui.ServiceLocator18;
import app.ui.MatchType;
import app.ui.BattleTypeMapper;
import app.ui.MatchRouter;
import app.ui.LinkTarget;
import app.ui.MatchReporter;
import app.ui.CombinedInviterHelper;
import app.ui.CompetitionExtra;
import app.ui.LinkRequest;
import app.ui.AudienceFlowResourceReplacer;
import app.ui.ToastUtils;
import app.ui.EnigmaAnimState;
import app.ui.MatchResultEvent;
import app.ui.MatchAcceptEvent;
import app.ui.MatchCallbackHolder;
import app.ui.MatchRequest;
import app.ui.MatchCallback;
import app.ui.InviterSource;
import app.ui.TwoMatchInviterBinder;
import app.ui.PanelController3;
import app.ui.PanelController4;
import app.ui.ExitReason2;
import app.ui.LinkHandler;
import app.ui.InviteEndReason;
import app.ui.PlaybookTask;
import app.ui.PlaybookEntryListener;
import app.ui.MatchEffectPreviewInlineView;
import app.ui.EffectState11;
import app.ui.FallbackStateFactory;
import app.ui.FallbackState;
import app.ui.EffectSelectionCallback;
import app.ui.MatchEffectScene;
import app.ui.EntryVisibilityState;
import app.ui.InviteSheetCallback;
import app.ui.LinkWidgetParams;
import app.ui.LinkWidgetListener;
import app.ui.Observable6;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.effect.playentity.SoundEffectsEntity;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchEffectPreviewEntity;
import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.inviter.view.TeamMatchInviterFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view.TwoMatchInviterFragment;
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

/**
 * Shared no-argument action: caseIndex selects the action, capture0..capture3 hold its captured values.
 */
public class MatchActionLambda extends LambdaBase implements Function0 {
    /**
     * Fixed at construction; invoke maps 0..14 to a handler and returns null for any other value
     * without touching the slots.
     */
    public final int caseIndex;
    /**
     * The four slots are typed as Object; each handler decides what they hold, and several
     * handlers mutate the objects they point to (a flag's element, the preview entity, the inline
     * view, an observable's value).
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;
    public Object capture3;
    /**
     * Layout read by applyPendingInvite (case 5): slot 0 is the three-argument function, and slots
     * 1..3 are the observables whose current values are passed to it.
     */
    public MatchActionLambda(_02qe onInviteResult, Observable6 pendingInviterData, Observable6 pendingSelectedTypeData, Observable6 pendingInviteSourceData, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = onInviteResult;
        this.capture1 = pendingInviterData;
        this.capture2 = pendingSelectedTypeData;
        this.capture3 = pendingInviteSourceData;
    }
    /**
     * Layout read by finishEnigmaAnimation (case 10): run-once flag, animation state, image view,
     * then the completion callback.
     */
    public MatchActionLambda(_04r6 booleanRef, EnigmaAnimState enigmaAnimState, AnimatedImageView animatedImageView, CaptureLambdaC captureLambdaC, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = booleanRef;
        this.capture1 = enigmaAnimState;
        this.capture2 = animatedImageView;
        this.capture3 = captureLambdaC;
    }
    /**
     * Layout read by dispatchMatchAccept (case 14): holder with the listener, invitees, match
     * type, prepare response.
     */
    public MatchActionLambda(MatchCallbackHolder pendingCallback, List pendingInviteeList, MatchType tempType, MultiMatchPrepareResponse result, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = pendingCallback;
        this.capture1 = pendingInviteeList;
        this.capture2 = tempType;
        this.capture3 = result;
    }
    /**
     * Arguments are reordered on the way in: inviteeList goes to slot 1 and matchType to slot 2,
     * which is the order dispatchMatchResult (case 13) casts them in.
     */
    public MatchActionLambda(MatchRequest matchRequest, MatchType matchType, MultiMatchPrepareResponse response, List inviteeList, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = matchRequest;
        this.capture1 = inviteeList;
        this.capture2 = matchType;
        this.capture3 = response;
    }
    /**
     * Layout read by launchCompetitionMatch (case 12); slot 2 holds the extra whose integer
     * matchType is mapped to a battle type later.
     */
    public MatchActionLambda(MatchRequest matchRequest, List inviteeList, CompetitionExtra extra, MultiMatchPrepareResponse response, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = matchRequest;
        this.capture1 = inviteeList;
        this.capture2 = extra;
        this.capture3 = response;
    }
    /**
     * Layout read by sendBinderInvite (case 9): binder, the holder whose element is the selected
     * type, then the two lists passed to onInvite.
     */
    public MatchActionLambda(TwoMatchInviterBinder binder, _02y2 objectRef, List list, List list2, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = binder;
        this.capture1 = objectRef;
        this.capture2 = list;
        this.capture3 = list2;
    }
    /**
     * Layout read by the team-pair timeout handlers (cases 0 and 6): slot 1 is the invite source
     * that decides whether slot 2 or slot 3 runs.
     */
    public MatchActionLambda(PanelController3 controller, InviterSource source, CaptureLambdaC onTeamPairTimedOut, CaptureLambdaC onInviterFell, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = controller;
        this.capture1 = source;
        this.capture2 = onTeamPairTimedOut;
        this.capture3 = onInviterFell;
    }
    /**
     * Same slot layout as the PanelController3 constructor, for the other panel controller type.
     */
    public MatchActionLambda(PanelController4 controller, InviterSource source, CaptureLambdaC onTeamPairTimedOut, CaptureLambdaC onInviterFell, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = controller;
        this.capture1 = source;
        this.capture2 = onTeamPairTimedOut;
        this.capture3 = onInviterFell;
    }
    /**
     * Layout read by playSoundEffect (case 1); the flag in slot 3 is read and then cleared on each
     * run.
     */
    public MatchActionLambda(SoundEffectsEntity soundEffectsEntity, PlaybookTask playbookTask, PlaybookEntryListener playbookEntryListener, _04r6 booleanRef, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = soundEffectsEntity;
        this.capture1 = playbookTask;
        this.capture2 = playbookEntryListener;
        this.capture3 = booleanRef;
    }
    /**
     * Layout read by openLinkWidget (case 8).
     */
    public MatchActionLambda(IInteractService iInteractService, Context context, LinkWidgetListener linkWidgetListener, CompletionBlock completionBlock, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = iInteractService;
        this.capture1 = context;
        this.capture2 = linkWidgetListener;
        this.capture3 = completionBlock;
    }
    /**
     * Layout read by sendTeamMatchInvite (case 3): fragment, match type, then the two lists passed
     * to its onInvite.
     */
    public MatchActionLambda(TeamMatchInviterFragment teamMatchInviterFragment, MatchType matchType, List list, List list2, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = teamMatchInviterFragment;
        this.capture1 = matchType;
        this.capture2 = list;
        this.capture3 = list2;
    }
    /**
     * Layout read by sendTwoMatchInvite (case 4); despite the parameter names, slots 2 and 3 are
     * simply the two lists handed to onInvite.
     */
    public MatchActionLambda(TwoMatchInviterFragment fragment, _02y2 selectedTypeData, List pendingInviterData, List pendingSelectedTypeData, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = fragment;
        this.capture1 = selectedTypeData;
        this.capture2 = pendingInviterData;
        this.capture3 = pendingSelectedTypeData;
    }
    /**
     * Layout read by handleLinkmicStatus (case 11).
     */
    public MatchActionLambda(MGetUserLinkmicStatusResponse.LinkmicStatus linkmicStatus, LinkTarget target, LinkRequest request, LinkHandler linkHandler, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = linkmicStatus;
        this.capture1 = target;
        this.capture2 = request;
        this.capture3 = linkHandler;
    }
    /**
     * Layout read by showInviterAndCloseSheet (case 7).
     */
    public MatchActionLambda(DataChannel dataChannel, LiveSheetFragment liveSheetFragment, Function0 function0, InviteSheetCallback inviteSheetCallback, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = dataChannel;
        this.capture1 = liveSheetFragment;
        this.capture2 = function0;
        this.capture3 = inviteSheetCallback;
    }
    /**
     * Layout read by bindAudienceEffectPreview (case 2); slot 0 must be a Function0 that yields
     * the current MatchEffectScene.
     */
    public MatchActionLambda(CaptureLambdaC captureLambdaC, MatchEffectPreviewEntity matchEffectPreviewEntity, MatchEffectPreviewInlineView matchEffectPreviewInlineView, PlaybookTask playbookTask, int i) {
        super(0);
        this.caseIndex = i;
        this.capture0 = captureLambdaC;
        this.capture1 = matchEffectPreviewEntity;
        this.capture2 = matchEffectPreviewInlineView;
        this.capture3 = playbookTask;
    }

    /**
     * Case 0: toasts a string resource, ends the pending invite as TEAM_PAIR_TIMED_OUT with an
     * unspecified exit reason, and only then runs one of two follow-up callbacks.
     */
    public static final Object handleTeamPairTimeout(MatchActionLambda lambda) {
        ToastUtils.showToast(ResourceUtils.getString(2131858971));
        InviteEndReason reason = InviteEndReason.TEAM_PAIR_TIMED_OUT;
        ServiceLocator18.getMatchService().endInvite(reason, null, ExitReason2.UNSPECIFIED);
        InviterSource source = (InviterSource) lambda.capture1;
        // Only the two team-pair sources run slot 2; every other source, null included, runs slot
        // 3. For example INVITER_SUGGESTED_TEAM_PAIR takes the slot 2 callback.
        if (source != InviterSource.INVITER_CLICK_TEAM_PAIR && source != InviterSource.INVITER_SUGGESTED_TEAM_PAIR) {
            ((Function0) lambda.capture3).invoke();
        } else {
            ((Function0) lambda.capture2).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 1: plays the sound effect with an empty second argument and the current flag value as
     * the last argument.
     */
    public static final Object playSoundEffect(MatchActionLambda lambda) {
        // Clearing the flag after the call means only the first run of this same lambda can pass
        // true; later runs pass false.
        PlayEntityUtilKt.playSoundEffect((SoundEffectsEntity) lambda.capture0, "", (PlaybookTask) lambda.capture1, (PlaybookEntryListener) lambda.capture2, ((_04r6) lambda.capture3).element);
        ((_04r6) lambda.capture3).element = false;
        return Unit.INSTANCE;
    }

    /**
     * Case 10: the flag in slot 0 makes this run at most once per flag, so a second invocation
     * returns without touching the view or calling the callback.
     */
    public static Object finishEnigmaAnimation(MatchActionLambda lambda) {
        _04r6 finished = (_04r6) lambda.capture0;
        if (!finished.element) {
            finished.element = true;
            EnigmaAnimState animState = (EnigmaAnimState) lambda.capture1;
            // Both current and pending animation references are dropped before the view is reset.
            animState.currentAnimation = null;
            animState.pendingAnimation = null;
            // Alpha is restored to 1 before hiding with 8 (View.GONE), so the view is fully opaque
            // if shown again; the completion callback runs last, after this reset.
            ViewUtils.setAlpha((AnimatedImageView) lambda.capture2, 1.0F);
            ViewUtils.setVisibility((AnimatedImageView) lambda.capture2, 8);
            ((Function0) lambda.capture3).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 11: picks how to start a link from the status's play type.
     */
    public static final Object handleLinkmicStatus(MatchActionLambda lambda) {
        MGetUserLinkmicStatusResponse.LinkmicStatus status = (MGetUserLinkmicStatusResponse.LinkmicStatus) lambda.capture0;
        LinkTarget target = (LinkTarget) lambda.capture1;
        LinkRequest request = (LinkRequest) lambda.capture2;
        LinkHandler handler = (LinkHandler) lambda.capture3;
        int playType = status.playType;
        // Play type 1 starts the link through the link service, play type 3 routes it through
        // MatchRouter, and any other value, such as 2, is passed to the captured handler.
        if (playType != 1) {
            if (playType == 3) {
                MatchRouter.routeLink(target, request);
            } else if (0 == 0) {
                handler.handle(target, request);
            } else {
                ServiceLocator18.getLinkService().startLink(target, request);
            }
        } else {
            ServiceLocator18.getLinkService().startLink(target, request);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 12: logs the permission-check success, then reports a result only if the request
     * carries a callback; otherwise the log line is the only effect.
     */
    public static final Object launchCompetitionMatch(MatchActionLambda lambda) {
        Logger13.info("CompetitionAnchorLauncher", "handleInitFromCompetitionAction, checkMatchPermission success ");
        MatchRequest request = (MatchRequest) lambda.capture0;
        MatchCallback callback = request.callback;
        if (callback != null) {
            // The battle type is looked up from the extra's integer matchType via
            // BattleTypeMapper.fromValue, unlike dispatchMatchResult which receives a MatchType
            // directly.
            callback.onResult(new MatchResultEvent(request, (List) lambda.capture1, BattleTypeMapper.fromValue(Integer.valueOf(((CompetitionExtra) lambda.capture2).matchType)),
                    (MultiMatchPrepareResponse) lambda.capture3, false));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 13: builds the same MatchResultEvent from slots 1..3 with false as the last flag,
     * skipped when the request has no callback.
     */
    public static final Object dispatchMatchResult(MatchActionLambda lambda) {
        MatchRequest request = (MatchRequest) lambda.capture0;
        MatchCallback callback = request.callback;
        if (callback != null) {
            callback.onResult(new MatchResultEvent(request, (List) lambda.capture1, (MatchType) lambda.capture2, (MultiMatchPrepareResponse) lambda.capture3, false));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 14: unlike the result handlers there is no null check here, so the holder's listener
     * must be set before this runs.
     */
    public static final Object dispatchMatchAccept(MatchActionLambda lambda) {
        ((MatchCallbackHolder) lambda.capture0).listener.onAccept(new MatchAcceptEvent((List) lambda.capture1, (MatchType) lambda.capture2, (MultiMatchPrepareResponse) lambda.capture3));
        return Unit.INSTANCE;
    }

    /**
     * Case 2: on each run decides between an incremental swap of one audience effect resource and
     * a full catalog bind.
     */
    public static final Object bindAudienceEffectPreview(MatchActionLambda lambda) {
        MatchEffectScene scene = (MatchEffectScene) ((Function0) lambda.capture0).invoke();
        MatchEffectScene audience = MatchEffectScene.AUDIENCE;
        String resourceId;
        // A resource id is taken only in the AUDIENCE scene and only when isRandomEffect is
        // exactly FALSE; null or TRUE leave it null.
        if (scene == audience && Intrinsics.areEqual(((MatchEffectPreviewEntity) lambda.capture1).effect.isRandomEffect, Boolean.FALSE)) {
            resourceId = ((MatchEffectPreviewEntity) lambda.capture1).effect.resourceId;
        } else {
            resourceId = null;
        }
        // The entity remembers the id from the previous run; it is overwritten here before the
        // comparison below, which uses the saved copy.
        MatchEffectPreviewEntity entity = (MatchEffectPreviewEntity) lambda.capture1;
        String previousId = entity.lastFlowResourceId;
        entity.lastFlowResourceId = resourceId;
        int visibility = 0;
        // Incremental path needs both ids non-null, differing, and a non-empty effect list; e.g.
        // previous "a1" and new "b2" take it, while the first run (previous null) or an unchanged
        // id falls through to bindCatalog.
        if (scene == audience && previousId != null && resourceId != null && !Intrinsics.areEqual(previousId, resourceId)
                && !((MatchEffectPreviewInlineView) lambda.capture2).allEffects.isEmpty()) {
            String displayName = "";
            if (previousId == null) {
                previousId = "";
            }
            if (resourceId == null) {
                resourceId = "";
            }
            Logger13.debug("MatchEffectPreviewEntity",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("[scheduleGoofyCatalogBind] incremental FlowStr change: ").append(previousId)
                    .append(" -> ").append(resourceId)));
            MatchEffectPreviewEntity currentEntity = (MatchEffectPreviewEntity) lambda.capture1;
            // The fallback state is created once from the entity's effect and cached on the
            // entity, so later runs reuse the same instance.
            FallbackState fallback = currentEntity.fallbackState;
            if (fallback == null) {
                fallback = FallbackStateFactory.create(currentEntity.effect);
                ((MatchEffectPreviewEntity) lambda.capture1).fallbackState = fallback;
            }
            // A placeholder fallback keeps the display name empty and instead supplies a resource
            // string as the state's last text argument.
            if (!fallback.isPlaceholder) {
                String fallbackName = fallback.name;
                if (fallbackName != null) {
                    displayName = fallbackName;
                }
            }
            MatchEffectPreviewInlineView inlineView = (MatchEffectPreviewInlineView) lambda.capture2;
            // The new state reuses the fallback's built effect for both effect arguments and binds
            // its selection callbacks to this entity.
            EffectState11 state = new EffectState11("", "", fallback.buildEffect(), EffectStatelessLambdas.get(235), null, null, true, fallback.buildEffect(), displayName,
                    PreviewStatelessLambdas.get(8), new CaptureLambdaC((MatchEffectPreviewEntity) lambda.capture1, 1290),
                    new EffectSelectionCallback((MatchEffectPreviewEntity) lambda.capture1), fallback.isPlaceholder ? ResourceUtils.getString(2131855597) : null, 1072);
            Logger13.debug("MatchEffectPreviewInlineView",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("[replaceAudienceFlowStrResource] old=").append(previousId).append(", new=")
                    .append(resourceId).append(", allEffectsSize=").append(inlineView.allEffects.size())));
            // The view's current state, selected id and selected name are all updated before
            // rendering so render sees a consistent selection.
            inlineView.currentState = state;
            String selectedId = inlineView.selectedResourceId = state.resourceId;
            inlineView.selectedName = state.displayName;
            // The second render argument is true only when the state is selectable and its
            // resource id equals "0".
            inlineView.render(state, state.selectable && Intrinsics.areEqual(selectedId, "0"), inlineView.findEffect(state.resourceId));
            View entranceView = inlineView.entranceView;
            // The entrance view is hidden (8) when the entrance is flagged hidden or the state's
            // provider reports an entry that is not visible; a missing provider or a null entry
            // leaves it visible (0).
            if (!inlineView.entranceHidden) {
                Function0<EntryVisibilityState> provider = state.entryStateProvider;
                if (provider != null) {
                    EntryVisibilityState entryState = provider.invoke();
                    if (entryState != null && !entryState.visible) {
                        visibility = 8;
                    }
                }
            } else {
                visibility = 8;
            }
            ViewUtils.applyVisibility(visibility, entranceView);
            // keep every effect except the one that was previously bound
            List effects = inlineView.allEffects;
            ArrayList remaining = new ArrayList<>();
            for (Object effect : effects) {
                if (!Intrinsics.areEqual(((LiveEffect) effect).getResourceId(), previousId)) {
                    remaining.add(effect);
                }
            }
            // An earlier replace job, if any, gets LIZ(null) before the new one is stored, so the
            // view only keeps a reference to the newest job.
            JobSupport job = inlineView.replaceJob;
            if (job != null) {
                job.LIZ(null);
            }
            // The replacer receives the list without the previous effect, the new state and the
            // new id, which is non-null here because of the branch condition.
            inlineView.replaceJob = CoroutineLauncher.launch(inlineView.scope, null, null, new AudienceFlowResourceReplacer(inlineView, remaining, state, resourceId, null), 3);
        } else {
            // Full bind path: the entity binds its catalog for the current scene, with a callback
            // that captures the view, entity, playbook task and scene.
            MatchEffectPreviewEntity currentEntity = (MatchEffectPreviewEntity) lambda.capture1;
            currentEntity.bindCatalog(scene, new EffectBindLambda((MatchEffectPreviewInlineView) lambda.capture2, currentEntity, (PlaybookTask) lambda.capture3, scene, 12));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 3: sends the invite through the fragment's onInvite with the match type and both lists,
     * then logs a click and an invite tagged with the fragment's match id.
     */
    public static final Object sendTeamMatchInvite(MatchActionLambda lambda) {
        ((_02qe) ((TeamMatchInviterFragment) lambda.capture0).onInvite).invoke((MatchType) lambda.capture1, (List) lambda.capture2, (List) lambda.capture3);
        ((TeamMatchInviterFragment) lambda.capture0).reportClick("invite");
        MatchReporter.INSTANCE.reportInvite(((TeamMatchInviterFragment) lambda.capture0).getMatchId(), "invite", ((TeamMatchInviterFragment) lambda.capture0).logParams);
        return Unit.INSTANCE;
    }

    /**
     * Case 4: the selected type comes from slot 1's element at invoke time, so a change made after
     * construction is still seen.
     */
    public static final Object sendTwoMatchInvite(MatchActionLambda lambda) {
        ((_02qe) ((TwoMatchInviterFragment) lambda.capture0).onInvite).invoke(((_02y2) lambda.capture1).element, (List) lambda.capture2, (List) lambda.capture3);
        TwoMatchInviterFragment fragment = (TwoMatchInviterFragment) lambda.capture0;
        // After inviting, the panel state is rebuilt with a null argument and pushed to the state
        // holder.
        fragment.stateHolder.update(fragment.buildPanelState(null));
        ((TwoMatchInviterFragment) lambda.capture0).reportAction("invite", "1v1", false);
        // The two-match paths report the invite with a match id of 0, unlike the team path which
        // asks the fragment.
        MatchReporter.INSTANCE.reportInvite(0L, "invite", ((TwoMatchInviterFragment) lambda.capture0).logParams);
        return Unit.INSTANCE;
    }

    /**
     * Case 5: reads the current values of all three observables, passes them to the function, and
     * stores its result back into the first observable, so slot 1 is both input and output.
     */
    public static final Object applyPendingInvite(MatchActionLambda lambda) {
        Object result = ((_02qe) lambda.capture0).invoke(((Observable6) lambda.capture1).value, ((Observable6) lambda.capture2).value, ((Observable6) lambda.capture3).value);
        ((Observable6) lambda.capture1).setValue(result);
        return Unit.INSTANCE;
    }

    /**
     * Case 6 repeats the case 0 steps: same toast, same TEAM_PAIR_TIMED_OUT end, and the same
     * source test choosing slot 2 or slot 3.
     */
    public static final Object handleCoHostTeamPairTimeout(MatchActionLambda lambda) {
        ToastUtils.showToast(ResourceUtils.getString(2131858971));
        InviteEndReason reason = InviteEndReason.TEAM_PAIR_TIMED_OUT;
        ServiceLocator18.getMatchService().endInvite(reason, null, ExitReason2.UNSPECIFIED);
        InviterSource source = (InviterSource) lambda.capture1;
        if (source != InviterSource.INVITER_CLICK_TEAM_PAIR && source != InviterSource.INVITER_SUGGESTED_TEAM_PAIR) {
            ((Function0) lambda.capture3).invoke();
        } else {
            ((Function0) lambda.capture2).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 7: shows the inviter on the captured sheet with true and the slot 2 callback passed
     * along, then runs the slot 3 callback, and closes the sheet last.
     */
    public static final Object showInviterAndCloseSheet(MatchActionLambda lambda) {
        CombinedInviterHelper.showInviter$default(CombinedInviterHelper.INSTANCE, (DataChannel) lambda.capture0, (LiveSheetFragment) lambda.capture1, null, null, true, (Function0) lambda.capture2, 12);
        ((Function0) lambda.capture3).invoke();
        ((LiveSheetFragment) lambda.capture1).close();
        return Unit.INSTANCE;
    }

    /**
     * Case 8: wraps the listener and completion block into one params object and asks the interact
     * service to open the link widget with the captured context.
     */
    public static final Object openLinkWidget(MatchActionLambda lambda) {
        ((IInteractService) lambda.capture0).openLinkWidget((Context) lambda.capture1, new LinkWidgetParams((LinkWidgetListener) lambda.capture2, (CompletionBlock) lambda.capture3));
        return Unit.INSTANCE;
    }

    /**
     * Case 9: sends the invite with the selected type read from slot 1's element at invoke time,
     * then reports visibility false through the binder's callback before logging.
     */
    public static final Object sendBinderInvite(MatchActionLambda lambda) {
        ((_02qe) ((TwoMatchInviterBinder) lambda.capture0).onInvite).invoke(((_02y2) lambda.capture1).element, (List) lambda.capture2, (List) lambda.capture3);
        ((TwoMatchInviterBinder) lambda.capture0).onVisibilityChanged.invoke(Boolean.FALSE);
        TwoMatchInviterBinder.reportAction((TwoMatchInviterBinder) lambda.capture0, "invite");
        MatchReporter.INSTANCE.reportInvite(0L, "invite", ((TwoMatchInviterBinder) lambda.capture0).logParams);
        return Unit.INSTANCE;
    }

    /**
     * Dispatch only; each case passes this object so the static handler can read the slots it
     * expects.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return handleTeamPairTimeout(this);
            case 1:
                return playSoundEffect(this);
            case 2:
                return bindAudienceEffectPreview(this);
            case 3:
                return sendTeamMatchInvite(this);
            case 4:
                return sendTwoMatchInvite(this);
            case 5:
                return applyPendingInvite(this);
            case 6:
                return handleCoHostTeamPairTimeout(this);
            case 7:
                return showInviterAndCloseSheet(this);
            case 8:
                return openLinkWidget(this);
            case 9:
                return sendBinderInvite(this);
            case 10:
                return finishEnigmaAnimation(this);
            case 11:
                return handleLinkmicStatus(this);
            case 12:
                return launchCompetitionMatch(this);
            case 13:
                return dispatchMatchResult(this);
            case 14:
                return dispatchMatchAccept(this);
            // Indexes outside 0..14 do nothing and return null rather than Unit.INSTANCE.
            default:
                return null;
        }
    }
}
