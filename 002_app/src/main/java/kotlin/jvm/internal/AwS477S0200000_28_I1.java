/*
 * Groups six three-argument callbacks for live matching and dialogs. Kind 0 chooses between
 * sending and cancelling an invite when a multi-match widget loads. Kinds 1 to 4 are
 * composer-driven dialog bodies that share one pattern: update the change mask, skip when allowed,
 * remember a dismiss callback keyed on the selection, then show an alert dialog whose content
 * lambda captures the two stored objects. Kind 5 handles a confirmed match, either by reusing a
 * pending friend-rank invite or by writing teams and moving the match state on. Each body casts
 * receiver and payload to the types of its paired constructor.
 */
package kotlin.jvm.internal;

import app.ui.AlertDialog2;
import app.BaseMatchState;
import app.BattleState;
import app.ui.BattleState3;
import app.ui.CellBinder;
import app.ui.CoHostUser;
import app.CohostInviteEvent;
import app.ui.ComposableLambdaFactory;
import app.ComposerEmpty;
import app.CompetitionTypeMapper;
import app.ui.DialogStyle;
import app.ui.EditorHost3;
import app.EventBus7;
import app.ui.EventExtraBuilder;
import app.FriendRankInviteInfo;
import app.HostActivity;
import app.ui.InteractiveModeManager;
import app.InviteDispatcher;
import app.ui.InviterSource;
import app.LambdaBase;
import app.ui.LinkMicStateMachine;
import app.ui.LinkStartEvent;
import app.ui.Logger13;
import app.LynxInviteItem;
import app.ui.MatchModelUpdater;
import app.ui.MatchRankCache;
import app.MatchStateHost;
import app.MatchType;
import app.ui.ServiceLocator18;
import app.StringBuilderUtils;
import app.ui.StringResources2;
import app.ui.TrackEditHandler;
import app.TriFunction;
import app.UiComposer;

import android.content.Context;

import com.bytedance.android.live.liveinteract.matchv2.connection.util.FriendRankQuickMatchInviteInfoChannel;
import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PollCell;
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchDefaultPageFoldCell;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressAssem;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS477S0200000_28_I1 extends LambdaBase implements TriFunction {

    // Selects which body invoke() runs.
    public final int kind;

    /**
     * The first captured object; its runtime type depends on the constructor and must match the
     * body chosen by kind.
     */
    public Object receiver;
    public Object payload;

    /**
     * Pairs with invokeAigcConfirm: the host supplies resources and goes into the dialog content
     * together with the assem.
     */
    public AwS477S0200000_28_I1(HostActivity host, ProfileAigcProgressAssem assem, int i) {
        super(3);
        this.kind = i;
        this.receiver = host;
        this.payload = assem;
    }

    /**
     * Pairs with onMultiMatchLoad: the event supplies the category and the extra builder, and the
     * widget supplies the invite dispatcher and the mode manager.
     */
    public AwS477S0200000_28_I1(LinkStartEvent event, MultiMatchAnchorWidget widget, int i) {
        super(3);
        this.kind = i;
        this.receiver = event;
        this.payload = widget;
    }

    /**
     * Pairs with showEditDialog, whose content captures both objects.
     */
    public AwS477S0200000_28_I1(TrackEditHandler handler, EditorHost3 editor, int i) {
        super(3);
        this.kind = i;
        this.receiver = handler;
        this.payload = editor;
    }

    /**
     * Pairs with onMatchConfirmed; the receiver may be null, and the transition then falls back to
     * a default source.
     */
    public AwS477S0200000_28_I1(InviterSource source, MatchStateHost state, int i) {
        super(3);
        this.kind = i;
        this.receiver = source;
        this.payload = state;
    }

    /**
     * Pairs with showFoldDialog; the Context supplies both button strings.
     */
    public AwS477S0200000_28_I1(Context context, InboxSearchDefaultPageFoldCell cell, int i) {
        super(3);
        this.kind = i;
        this.receiver = context;
        this.payload = cell;
    }

    /**
     * Pairs with showPollDialog, whose content captures the cell and the binder.
     */
    public AwS477S0200000_28_I1(PollCell cell, CellBinder binder, int i) {
        super(3);
        this.kind = i;
        this.receiver = cell;
        this.payload = binder;
    }

    /**
     * Arguments are whether this is a competition, whether to use the default category, and the
     * match type. Competitions send an invite and other loads cancel one, through whichever of the
     * widget's dispatcher or manager is non-null.
     */
    public static final Object onMultiMatchLoad(AwS477S0200000_28_I1 self, Object first, Object second, Object third) {
        boolean isCompetition = (Boolean) first;
        boolean useDefaultCategory = (Boolean) second;
        MatchType matchType = (MatchType) third;

        Logger13.info("MultiMatchWidget", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoad, new ensure callback triggered for ").append(matchType).append(", isCompetition: ").append(isCompetition)));

        // areEqual allows a null category, which then takes the non-full-screen branch.
        if (Intrinsics.areEqual(((LinkStartEvent) self.receiver).category, "full_screen")) {
            EventExtraBuilder extra = ((LinkStartEvent) self.receiver).extraBuilder;
            // The direct path needs both the builder's enabled flag and the match type's own
            // check. It passes a builder with the match type attached instead of the raw extra.
            boolean isOpenEntranceDirect = extra.enabled && matchType.isOpenEntranceDirectInviteType();

            if (isOpenEntranceDirect) {
                if (isCompetition) {
                    InviteDispatcher dispatcher = ((MultiMatchAnchorWidget) self.payload).inviteDispatcher;
                    if (dispatcher != null) {
                        dispatcher.sendInvite(EventExtraBuilder.withMatchType(extra, matchType));
                    }
                } else {
                    InteractiveModeManager manager = ((MultiMatchAnchorWidget) self.payload).interactiveModeManager;
                    if (manager != null) {
                        manager.cancelInvite(EventExtraBuilder.withMatchType(extra, matchType));
                    }
                }
            } else {
                // The category comes from the category service when asked for the default,
                // otherwise from the event, e.g. "full_screen".
                String category = useDefaultCategory
                        ? ServiceLocator18.getServices().getCategoryService().getDefaultCategory()
                        : ((LinkStartEvent) self.receiver).category;

                if (isCompetition) {
                    InviteDispatcher dispatcher = ((MultiMatchAnchorWidget) self.payload).inviteDispatcher;
                    if (dispatcher != null) {
                        dispatcher.sendInviteWithType(category, CompetitionTypeMapper.map(matchType));
                    }
                } else {
                    InteractiveModeManager manager = ((MultiMatchAnchorWidget) self.payload).interactiveModeManager;
                    if (manager != null) {
                        manager.cancelCategory(category);
                    }
                }
            }
        } else {
            // Outside full screen, an invite is sent only when the builder is enabled, but a
            // cancel is sent whether or not it is enabled.
            EventExtraBuilder extra = ((LinkStartEvent) self.receiver).extraBuilder;

            if (isCompetition) {
                if (extra.enabled) {
                    InviteDispatcher dispatcher = ((MultiMatchAnchorWidget) self.payload).inviteDispatcher;
                    if (dispatcher != null) {
                        dispatcher.sendInvite(extra);
                    }
                }
            } else {
                InteractiveModeManager manager = ((MultiMatchAnchorWidget) self.payload).interactiveModeManager;
                if (manager != null) {
                    manager.cancelInvite(extra);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments are the selection value, the composer, and the change mask for the selection.
     */
    public static final Object invokeAigcConfirm(AwS477S0200000_28_I1 self, Object first, Object second, Object third) {
        int selection = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int changed = ((Number) third).intValue();

        // When bits 1 and 2 are empty, the composer decides: 4 if the selection changed, 2 if not.
        // With an incoming mask of 16 and no change, the mask becomes 18, and 18 & 19 == 18
        // permits a skip. With a change it becomes 20, and 20 & 19 == 16 forces a full run.
        if ((changed & 6) == 0) {
            changed |= (composer.changed(selection) ? 4 : 2);
        }

        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        composer.startReplaceableGroup(5004770);
        // True only when bits 1 to 3 hold exactly 4, the value set above when the selection
        // changed.
        boolean shouldInvalidate = (changed & 14) == 4;
        Object cacheValue = composer.rememberedValue();

        // The dismiss callback is built once and reused across recompositions until the selection
        // changes or nothing is remembered yet. The number passed with it differs per dialog here:
        // 2, 4, 8 and 10.
        if (shouldInvalidate || cacheValue == ComposerEmpty.EMPTY) {
            cacheValue = new AwS50S0001000_28_I1(selection, 2);
            composer.updateRememberedValue(cacheValue);
        }

        Function0<?> onDismiss = (Function0<?>) cacheValue;
        // The group is closed before the dialog emits its own content, keeping start and end calls
        // paired.
        composer.endReplaceableGroup();

        // Reads the string from the activity's resources, while the poll and edit dialogs resolve
        // theirs through the composer.
        String confirmText = ((HostActivity) self.receiver).getResources().getString(2131820588);
        // The content lambda gets the host, the assem and the same onDismiss instance, so
        // dismissal and content share one remembered callback.
        AlertDialog2.showDialog(onDismiss, true, DialogStyle.Normal, false, null, null, confirmText, null, null,
                ComposableLambdaFactory.composableLambda(1151721387, new AwS280S0300000_28_I1((HostActivity) self.receiver, (ProfileAigcProgressAssem) self.payload, onDismiss, 5), composer),
                null, composer, 805309872, 0, 1456);

        return Unit.INSTANCE;
    }

    /**
     * Same skip and remember steps as invokeAigcConfirm. It passes false where the others pass
     * true, and supplies both cancel and confirm texts.
     */
    public static final Object showPollDialog(AwS477S0200000_28_I1 self, Object first, Object second, Object third) {
        int selection = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int changed = ((Number) third).intValue();

        if ((changed & 6) == 0) {
            changed |= (composer.changed(selection) ? 4 : 2);
        }

        if ((changed & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        composer.startReplaceableGroup(5004770);
        boolean shouldInvalidate = (changed & 14) == 4;
        Object cacheValue = composer.rememberedValue();

        if (shouldInvalidate || cacheValue == ComposerEmpty.EMPTY) {
            cacheValue = new AwS50S0001000_28_I1(selection, 4);
            composer.updateRememberedValue(cacheValue);
        }

        Function0<?> onDismiss = (Function0<?>) cacheValue;
        composer.endReplaceableGroup();

        // Both texts are resolved through the composer rather than from a Context.
        String cancelText = StringResources2.stringResource(2131829423, composer);
        String confirmText = StringResources2.stringResource(2131829420, composer);

        AlertDialog2.showDialog(onDismiss, false, DialogStyle.Normal, false, null, cancelText, confirmText, null, null,
                ComposableLambdaFactory.composableLambda(1063072354, new AwS280S0300000_28_I1((PollCell) self.receiver, (CellBinder) self.payload, onDismiss, 6), composer),
                null, composer, 805309872, 0, 1424);

        return Unit.INSTANCE;
    }

    /**
     * Same pattern, with both button texts read from the captured Context and that Context also
     * given to the dialog content.
     */
    public static final Object showFoldDialog(AwS477S0200000_28_I1 self, Object first, Object second, Object third) {
        int selection = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int changed = ((Number) third).intValue();

        if ((changed & 6) == 0) {
            changed |= (composer.changed(selection) ? 4 : 2);
        }

        if ((changed & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        composer.startReplaceableGroup(5004770);
        boolean shouldInvalidate = (changed & 14) == 4;
        Object cacheValue = composer.rememberedValue();

        if (shouldInvalidate || cacheValue == ComposerEmpty.EMPTY) {
            cacheValue = new AwS50S0001000_28_I1(selection, 8);
            composer.updateRememberedValue(cacheValue);
        }

        Function0<?> onDismiss = (Function0<?>) cacheValue;
        composer.endReplaceableGroup();

        String cancelText = ((Context) self.receiver).getString(2131848689);
        String confirmText = ((Context) self.receiver).getString(2131848676);

        AlertDialog2.showDialog(onDismiss, true, DialogStyle.Normal, false, null, cancelText, confirmText, null, null,
                ComposableLambdaFactory.composableLambda(347433447, new AwS280S0300000_28_I1((Context) self.receiver, (InboxSearchDefaultPageFoldCell) self.payload, onDismiss, 9), composer),
                null, composer, 805309872, 0, 1424);

        return Unit.INSTANCE;
    }

    /**
     * Same pattern, with a single confirm-position text; the content lambda captures the handler
     * and the editor.
     */
    public static final Object showEditDialog(AwS477S0200000_28_I1 self, Object first, Object second, Object third) {
        int selection = ((Number) first).intValue();
        UiComposer composer = (UiComposer) second;
        int changed = ((Number) third).intValue();

        if ((changed & 6) == 0) {
            changed |= (composer.changed(selection) ? 4 : 2);
        }

        if ((changed & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        composer.startReplaceableGroup(5004770);
        boolean shouldInvalidate = (changed & 14) == 4;
        Object cacheValue = composer.rememberedValue();

        if (shouldInvalidate || cacheValue == ComposerEmpty.EMPTY) {
            cacheValue = new AwS50S0001000_28_I1(selection, 10);
            composer.updateRememberedValue(cacheValue);
        }

        Function0<?> onDismiss = (Function0<?>) cacheValue;
        composer.endReplaceableGroup();

        String titleText = StringResources2.stringResource(2131834989, composer);

        AlertDialog2.showDialog(onDismiss, true, DialogStyle.Normal, false, null, null, titleText, null, null,
                ComposableLambdaFactory.composableLambda(-119367710, new AwS280S0300000_28_I1((TrackEditHandler) self.receiver, (EditorHost3) self.payload, onDismiss, 10), composer),
                null, composer, 805309872, 0, 1456);

        return Unit.INSTANCE;
    }

    /**
     * Arguments are the match type and the two teams as lists of co-host users. Nothing happens
     * unless the friend-rank shortcut applies or the session is PREPARING.
     */
    public static final Object onMatchConfirmed(AwS477S0200000_28_I1 self, Object first, Object second, Object third) {
        MatchType matchType = (MatchType) first;
        List<?> team1 = (List<?>) second;
        List<?> team2 = (List<?>) third;

        Logger13.info("MatchStatePreparing", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("1v1 conform ,and send, type = ").append(matchType)));

        LinkMicStateMachine session;
        DataChannel dataChannel;
        FriendRankInviteInfo info;
        // The shortcut needs, in order: a friend-rank inviter, the rank cache enabled, a Lynx
        // invite item, a session, its data channel, and stored invite info. Any null along the way
        // takes the normal path.
        if ((InviterSource) self.receiver == InviterSource.INVITER_FROM_FRIEND_RANK
                && MatchRankCache.isEnabled()
                && ((MatchStateHost) self.payload).getInviteItem() instanceof LynxInviteItem
                && (session = ((MatchStateHost) self.payload).linkMicSession) != null
                && (dataChannel = session.getDataChannel()) != null
                && (info = (FriendRankInviteInfo) dataChannel.get(FriendRankQuickMatchInviteInfoChannel.class)) != null) {
            Logger13.info("MatchStatePreparing", "friend-rank quick match confirmed (lynx), reuse CohostInviteEvent payload");
            // The stored info is reposted as an invite event, then cleared from the channel, so a
            // later confirm finds null there and takes the normal path.
            EventBus7.getDefault().post(new CohostInviteEvent(info));

            LinkMicStateMachine currentSession = ((MatchStateHost) self.payload).linkMicSession;
            if (currentSession != null) {
                DataChannel currentChannel = currentSession.getDataChannel();
                if (currentChannel != null) {
                    currentChannel.put(FriendRankQuickMatchInviteInfoChannel.class, null);
                }
            }
        } else {
            // Without a session the state is null, and any state other than PREPARING leaves the
            // match untouched.
            BattleState battleState = (((MatchStateHost) self.payload).linkMicSession != null)
                    ? ((MatchStateHost) self.payload).linkMicSession.getState()
                    : null;

            if (battleState == BattleState.PREPARING) {
                if (((MatchStateHost) self.payload).linkMicSession != null) {
                    ((MatchStateHost) self.payload).linkMicSession.setMatchType(matchType);
                }

                // In 1v1 each user is keyed by their own id; otherwise team-1 users go under key 1
                // and team-2 users under key 2. For example, a user with id 100 gives setTeam(100,
                // [100]) in 1v1 and setTeam(1, [100]) otherwise.
                boolean is1v1 = matchType == MatchType.MATCH_TYPE_1V1;
                BattleState3 matchData = ((MatchStateHost) self.payload).linkMicSession != null
                        ? ((MatchStateHost) self.payload).linkMicSession.getMatchData()
                        : null;
                MatchModelUpdater modelUpdater = matchData != null ? matchData.modelUpdater : null;

                // With no match data or updater the teams aren't written, but the state transition
                // below still runs.
                if (modelUpdater != null) {
                    for (CoHostUser user : (List<CoHostUser>) team1) {
                        modelUpdater.setTeam(is1v1 ? user.userId : 1L, Collections.singletonList(user.userId));
                    }
                    for (CoHostUser user : (List<CoHostUser>) team2) {
                        modelUpdater.setTeam(is1v1 ? user.userId : 2L, Collections.singletonList(user.userId));
                    }
                }

                MatchStateHost state = (MatchStateHost) self.payload;
                // A null receiver falls back to MATCH_MODE_CONFIRM_CLICK as the source passed to
                // the transition.
                BaseMatchState.transitionTo(state, null, (self.receiver == null)
                        ? InviterSource.MATCH_MODE_CONFIRM_CLICK
                        : (InviterSource) self.receiver, 3);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends the call to the body chosen by kind; kinds outside 0 to 5 return null.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                return onMultiMatchLoad(this, first, second, third);
            case 1:
                return invokeAigcConfirm(this, first, second, third);
            case 2:
                return showPollDialog(this, first, second, third);
            case 3:
                return showFoldDialog(this, first, second, third);
            case 4:
                return showEditDialog(this, first, second, third);
            case 5:
                return onMatchConfirmed(this, first, second, third);
            default:
                return null;
        }
    }
}
