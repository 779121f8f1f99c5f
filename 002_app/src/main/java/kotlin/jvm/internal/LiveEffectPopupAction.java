/*
 * Handles a feature conflict or lays out a view, depending on which of five behaviours `kind`
 * picks. Kinds 0–2 take a String naming an active feature (sticker, background, live_boards,
 * live_goal, or a combination). For each feature they either run the stored Function0 at once, or
 * report a "show" event and open a conflict dialog whose first listener wraps that Function0.
 * Kinds 3 and 4 take a ConstraintScope and link or margin its sides to stored targets. The
 * constructor used fixes what each reference slot holds, so it must agree with `kind`.
 */
package kotlin.jvm.internal;

import app.ui.ConstraintBarrier;
import app.ui.ConstraintDefaults;
import app.ui.ConstraintLinker;
import app.ui.ConstraintMargin;
import app.ui.ConstraintScope;
import app.ui.ConstraintTarget;
import app.ui.ConstraintVisibility;
import app.ui.EffectConflictHelper;
import app.ui.GoalEventReporter;
import app.InputMode;
import app.LambdaBase;
import app.ui.LiveGoalManager;
import app.ui.ViewUtils4;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectBackgroundCoexistSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LiveEffectPopupAction extends LambdaBase implements Function1 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int kind;
    /**
     * Untyped slots that invoke() casts back per kind; pairing a kind with the wrong constructor
     * or slot order fails with ClassCastException at invoke time.
     */
    public Object firstRef, secondRef, thirdRef;

    /**
     * Layout used by kind 4: start target, end target, then the InputMode that decides visibility.
     */
    public LiveEffectPopupAction(ConstraintTarget startTarget, ConstraintTarget endTarget, InputMode inputMode, int kind) {
        super(1);
        this.kind = kind;
        firstRef = startTarget;
        secondRef = endTarget;
        thirdRef = inputMode;
    }

    /**
     * Layout used by kind 3: top target, barrier, then start target.
     */
    public LiveEffectPopupAction(ConstraintTarget topTarget, ConstraintBarrier constraintBarrier, ConstraintTarget startTarget, int kind) {
        super(1);
        this.kind = kind;
        firstRef = topTarget;
        secondRef = constraintBarrier;
        thirdRef = startTarget;
    }

    /**
     * Serves kinds 0–2, but the slot order differs by kind, and invoke() relies on it.
     */
    public LiveEffectPopupAction(Context context, DataChannel dataChannel, Function0 function0, int kind) {
        super(1);
        this.kind = kind;
        // Kinds 0 and 2 read the callback from firstRef and the context from secondRef; every
        // other kind (in practice 1) reads the context from firstRef and the callback from
        // thirdRef. For example, kind 2 stores function0 in firstRef, while kind 1 stores it in
        // thirdRef.
        switch (kind) {
            case 0:
            case 2:
                firstRef = function0;
                secondRef = context;
                thirdRef = dataChannel;
                break;
            default:
                firstRef = context;
                secondRef = dataChannel;
                thirdRef = function0;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch(kind) {
            case 0:
                // A String switch calls hashCode on its argument, so a null feature name throws
                // NullPointerException; an unmatched name falls through and returns Unit with no
                // effect.
                switch ((String) obj) {
                    // Nothing active conflicts with a sticker here, so the callback runs with no
                    // dialog.
                    case "sticker":
                        ((Function0) firstRef).invoke();
                        break;
                    case "background_and_liveboards":
                    Context activity2 = (Context) secondRef;
                    DataChannel dataChannel = (DataChannel) thirdRef;
                        // The event is reported before the dialog opens; both listeners share the
                        // same channel, and only the first wraps the callback.
                        EffectConflictHelper.reportConflictEvent(dataChannel, "show", "background_boards");
                        EffectConflictHelper.showStickerEventConflictDialog(activity2, 2131843815, 2131853147, 2131843810, 2131843812,
                            new ClickListenerAdapter(dataChannel, new LambdaAdapter2((Function0) firstRef, 8), 12),
                            new LambdaAdapter2(dataChannel, 27));
                        break;
                    case "live_goal_and_liveboards":
                    Context activity3 = (Context)secondRef;
                    DataChannel dataChannel2 = (DataChannel)thirdRef;
                        EffectConflictHelper.reportConflictEvent(dataChannel2, "show", "livegoal_liveboards");
                        EffectConflictHelper.showStickerEventConflictDialog(activity3, 2131843815, 2131853147, 2131843810, 2131843812,
                            new ClickListenerAdapter(dataChannel2, new LambdaAdapter2((Function0) firstRef, 10), 0),
                            new LambdaAdapter2(dataChannel2, 6));
                        break;
                    case "background":
                    Context activity4 = (Context)secondRef;
                    DataChannel dataChannel3 = (DataChannel)thirdRef;
                        EffectConflictHelper.reportConflictEvent(dataChannel3, "show", "background");
                        // Same dialog as the other cases but with a different message resource;
                        // the title and both button resources are shared across the kind-0 cases.
                        EffectConflictHelper.showStickerEventConflictDialog(activity4, 2131843815, 2131843813, 2131843810, 2131843812,
                            new ClickListenerAdapter(dataChannel3, new LambdaAdapter2((Function0) firstRef, 3), 11),
                            new LambdaAdapter2(dataChannel3, 24));
                        break;
                    case "live_boards":
                    Context activity5 = (Context)secondRef;
                    DataChannel dataChannel4 = (DataChannel)thirdRef;
                        EffectConflictHelper.reportConflictEvent(dataChannel4, "show", "liveboards");
                        EffectConflictHelper.showStickerEventConflictDialog(activity5, 2131843815, 2131853154, 2131843810, 2131843812,
                            new ClickListenerAdapter(dataChannel4, new LambdaAdapter2((Function0) firstRef, 5), 13),
                            new ClickListenerAdapter(dataChannel4, ShowModeTable.get(9), 14));
                        break;
                    case "live_goal":
                        // With the coexist setting on, a showing goal is stopped and the callback
                        // runs without asking; only when no goal is showing does a dialog appear.
                        // With the setting off, the goal is always stopped and the callback run
                        // directly.
                        if (LiveEffectBackgroundCoexistSetting.INSTANCE.enable()) {
                            if (ViewUtils4.isGoalShowing()) {
                                LiveGoalManager.INSTANCE.stopGoal();
                                ((Function0) firstRef).invoke();
                            }
                            else {
                                EffectConflictHelper.reportConflictEvent((DataChannel) thirdRef, "show", "livegoal");
                                EffectConflictHelper.showStickerEventConflictDialog((Context) secondRef, 2131843815, 2131843814, 2131843810, 2131843812,
                            		new DraftLoadCallback((DataChannel)thirdRef, new BoardEntranceAction((Function0) firstRef, 55), 12),
                            		new LambdaAdapter2((DataChannel)thirdRef, 4));
                            }
                        }
                        else {
                            LiveGoalManager.INSTANCE.stopGoal();
                            ((Function0) firstRef).invoke();
                        }
                        break;
                }
                // Kind 0 returns Unit whether or not any case matched.
                return Unit.INSTANCE;
            case 1:
                // Kind 1 reports through reportEffectEvent, whose argument order is feature name
                // then "show", the reverse of reportConflictEvent in kind 0.
                switch ((String) obj) {
                    case "sticker":
                        EffectConflictHelper.reportEffectEvent((DataChannel) secondRef, "effect", "show");
                        EffectConflictHelper.showStickerEventConflictDialog((Context) firstRef, 2131843822, 2131843821, 2131843819, 2131843820,
                            new ClickListenerAdapter((DataChannel) secondRef, new LambdaAdapter2((Function0) thirdRef, 7), 7),
                            new LambdaAdapter2((DataChannel) secondRef, 20));
                        break;
                    case "background":
                        ((Function0) thirdRef).invoke();
                        break;
                    case "live_boards":
                    Context context = (Context) firstRef;
                    DataChannel dataChannel = (DataChannel) secondRef;
                        EffectConflictHelper.reportEffectEvent(dataChannel, "liveboards", "show");
                        EffectConflictHelper.showStickerEventConflictDialog(context, 2131853143, 2131853154, 2131853146, 2131853156,
                            new ClickListenerAdapter(dataChannel, new LambdaAdapter2((Function0) thirdRef, 11), 1),
                            new LambdaAdapter2(dataChannel, 14));
                        break;
                    case "sticker_and_liveboards":
                    Context context3 = (Context) firstRef;
                    DataChannel dataChannel3 = (DataChannel) secondRef;
                        EffectConflictHelper.reportEffectEvent(dataChannel3, "effect_liveboards", "show");
                        EffectConflictHelper.showStickerEventConflictDialog(context3, 2131853143, 2131853158, 2131853146, 2131853156,
                            new ClickListenerAdapter(dataChannel3, new LambdaAdapter2((Function0) thirdRef, 13), 9),
                            new LambdaAdapter2(dataChannel3, 22));
                        break;
                    case "live_goal_and_liveboards":
                    Context context4 = (Context) firstRef;
                    DataChannel dataChannel4 = (DataChannel) secondRef;
                        EffectConflictHelper.reportEffectEvent(dataChannel4, "livegoal_liveboards", "show");
                        EffectConflictHelper.showStickerEventConflictDialog(context4, 2131853143, 2131853160, 2131853146, 2131853156,
                            new ClickListenerAdapter(dataChannel4, new LambdaAdapter2((Function0) thirdRef, 12), 5),
                            new LambdaAdapter2(dataChannel4, 18));
                        break;
                    case "live_goal":
                    Context context5 = (Context) firstRef;
                    DataChannel dataChannel5 = (DataChannel) secondRef;
                        // The live_goal case reports under the name "livegoal_background", not
                        // "livegoal".
                        EffectConflictHelper.reportEffectEvent(dataChannel5, "livegoal_background", "show");
                        EffectConflictHelper.showStickerEventConflictDialog(context5, 2131843826, 2131843825, 2131843819, 2131843820,
                            new ClickListenerAdapter(dataChannel5, new LambdaAdapter2((Function0) thirdRef, 9), 3),
                            new LambdaAdapter2(dataChannel5, 16));
                        break;
                }
        	// Kind 1 returns Unit whether or not any case matched.
        	return Unit.INSTANCE;
            case 2:
                // Only the background case reads this constant; the other cases write the same
                // resource inline in their coexist-setting ternaries.
                int coexistTitleId = 2131843809;
                // Kind 2 reports through GoalEventReporter for sticker, live_boards and
                // background, but through reportEffectEvent for the two combined cases.
                switch ((String) obj) {
                    case "sticker":
                        if (ViewUtils4.isGoalShowing()) {
                            // Here a showing goal is dismissed with dismissGoal, not stopGoal as
                            // in kind 0, and the callback then runs with no dialog.
                            LiveGoalManager.INSTANCE.dismissGoal();
                            ((Function0) firstRef).invoke();
                        }
                        else {
                            Context stickerContext = (Context) secondRef;
                            DataChannel stickerChannel = (DataChannel) thirdRef;
                            GoalEventReporter.reportGoalEvent(stickerChannel, "popup", "effect");
                            EffectConflictHelper.showStickerEventConflictDialog(stickerContext, 2131844213, 2131844207, 2131844206, 2131844205,
                                new ClickListenerAdapter(stickerChannel, new LambdaAdapter2((Function0) firstRef, 25), 8),
                                new LambdaAdapter2(stickerChannel, 21));
                        }
                        break;
                    case "live_boards":
                    Context boardsContext = (Context) secondRef;
                    DataChannel boardsChannel = (DataChannel) thirdRef;
                    // The dialog title follows the coexist setting; with it enabled the title
                    // matches the one the background case uses.
                    int boardsTitleId = LiveEffectBackgroundCoexistSetting.INSTANCE.enable() ? 2131843809 : 2131844213;
                        GoalEventReporter.reportGoalEvent(boardsChannel, "popup", "liveboards");
                        EffectConflictHelper.showStickerEventConflictDialog(boardsContext, boardsTitleId, 2131853154, 2131853146, 2131853156,
                            new ClickListenerAdapter(boardsChannel, new LambdaAdapter2((Function0) firstRef, 28), 6),
                            new LambdaAdapter2(boardsChannel, 19));
                        break;
                    case "background":
                    Context backgroundContext = (Context) secondRef;
                    DataChannel backgroundChannel = (DataChannel) thirdRef;
                    LiveEffectBackgroundCoexistSetting setting = LiveEffectBackgroundCoexistSetting.INSTANCE;
                    // The setting is read separately for the title and the text. With it enabled
                    // the title is coexistTitleId and the text 2131843811; with it disabled they
                    // are 2131844213 and 2131843808.
                    int backgroundTitleId = !setting.enable() ? 2131844213 : coexistTitleId;
                    int backgroundTextId = setting.enable() ? 2131843811 : 2131843808;
                        GoalEventReporter.reportGoalEvent(backgroundChannel, "popup", "background");
                        // The background dialog uses its own button resources, which differ from
                        // those of the other kind-2 cases.
                        EffectConflictHelper.showStickerEventConflictDialog(backgroundContext, backgroundTitleId, backgroundTextId, 2131843823, 2131843824,
                            new ClickListenerAdapter(backgroundChannel, new LambdaAdapter2((Function0) firstRef, 26), 2),
                            new LambdaAdapter2(backgroundChannel, 15));
                        break;
                    case "background_and_liveboards":
                    Context mixedContext = (Context) secondRef;
                    DataChannel mixedChannel = (DataChannel) thirdRef;
                        EffectConflictHelper.reportEffectEvent(mixedChannel, "liveboards_background", "show");
                        EffectConflictHelper.showStickerEventConflictDialog(mixedContext, LiveEffectBackgroundCoexistSetting.INSTANCE.enable() ? 2131843809 : 2131844213,
                            2131853147, 2131853146, 2131853156,
                            new ClickListenerAdapter(mixedChannel, new LambdaAdapter2((Function0) firstRef, 29), 4),
                            new LambdaAdapter2(mixedChannel, 17));
                        break;
                    case "sticker_and_liveboards":
                    Context stickerBoardsContext = (Context) secondRef;
                    DataChannel stickerBoardsChannel = (DataChannel) thirdRef;
                        EffectConflictHelper.reportEffectEvent(stickerBoardsChannel, "effect_liveboards", "show");
                        EffectConflictHelper.showStickerEventConflictDialog(stickerBoardsContext, LiveEffectBackgroundCoexistSetting.INSTANCE.enable() ? 2131843809 : 2131844213,
                            2131853158, 2131853146, 2131853156,
                            new ClickListenerAdapter(stickerBoardsChannel, new LambdaAdapter2((Function0) firstRef, 30), 10),
                            new LambdaAdapter2(stickerBoardsChannel, 23));
                        break;
                    case "live_goal":
                        ((Function0) firstRef).invoke();
                        break;
                }
                // Kind 2 returns Unit whether or not any case matched.
                return Unit.INSTANCE;
            case 3:
                // Kind 3 attaches the scope's top side to the first target's top edge, passing the
                // barrier's id as the third argument. It then pins the start side to the third
                // target's start edge with a 0 margin.
                ConstraintScope constraintScope = (ConstraintScope)obj;
                ConstraintLinker.link(constraintScope.topSide,
                                      ((ConstraintTarget)firstRef).topEdge,
                                      ((ConstraintBarrier)secondRef).barrierId,
                                      4);
                ConstraintMargin.margin(constraintScope.startSide, ((ConstraintTarget)thirdRef).startEdge, 0f, 6);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 places the view horizontally between the first target's end edge and the
                // second target's end edge, the latter with a -20 margin. Vertically it links to
                // the scope's own target.
                ConstraintScope ontime = (ConstraintScope)obj;
                ConstraintMargin.margin(ontime.startSide, ((ConstraintTarget)firstRef).endEdge, 0f, 6);
                ConstraintMargin.margin(ontime.endSide, ((ConstraintTarget)secondRef).endEdge, -20, 4);
                ConstraintLinker.link(ontime.bottomSide, ontime.target.topEdge, 0f, 6);
                ConstraintLinker.link(ontime.topSide, ontime.target.bottomEdge, 0f, 6);
                // The view is shown only while the stored mode is TEXT_INPUTTING and is GONE
                // otherwise, so it takes no space outside text input.
                ontime.setVisibility((InputMode)thirdRef == InputMode.TEXT_INPUTTING ? ConstraintVisibility.VISIBLE : ConstraintVisibility.GONE);
                // Width and height are both set to the value ConstraintDefaults.get() returns at
                // this call.
                ontime.setWidth(ConstraintDefaults.get());
                ontime.setHeight(ConstraintDefaults.get());
                return Unit.INSTANCE;
            default:
                // Any kind outside 0–4 returns null rather than Unit.
                return null;
        }
    }

}
