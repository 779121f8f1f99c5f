/*
 * Runs one of three no-argument callbacks, chosen by the tag passed to the constructor. Tag 0
 * redraws the right-side battle score text and shows or hides the enigma hidden-score views of a
 * LiveMatchBasicScoreComponent, and may start the enigma entrance animation. Tags 1 and 2
 * subscribe a cross-room state handler on a LinkSession, log a perform event and post a cross-room
 * state change event. Both constructors store differently typed values in the same Object fields.
 * Each branch's casts only work when the tag is paired with the constructor that filled those
 * fields: tag 0 with the TuxTextView constructor, tags 1 and 2 with the LinkSession constructor.
 */
package kotlin.jvm.internal;

import app.ui.AnchorLayoutParams;
import app.ui.BattleFeatureHelper;
import app.ui.BattleHighScoreFormat;
import app.ui.ChannelInfoHolder;
import app.EnigmaGate;
import app.EnigmaScoreAnimator;
import app.LambdaBase;
import app.LinkCallback;
import app.ui.LinkSession;
import app.ui.LiveFeatureCheck;
import app.ui.LiveMatchBasicScoreComponent;
import app.ui.Logger13;
import app.OtherRoomStateHandler;
import app.ui.ScoreData;
import app.ui.ScoreFormatter3;
import app.SelfRoomStateHandler;
import app.StringBuilderUtils;
import app.ViewUtils;

import android.view.View;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaEntranceAnimSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MatchScoreLambda extends LambdaBase implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 makes invoke return null
     * instead of Unit.
     */
    public final int tag;
    public Object target;
    public Object channel;
    /**
     * Holds the opponent ScoreData for tag 0 and the ChannelInfoHolder for tags 1 and 2.
     */
    public Object scoreState;
    /**
     * Holds the LiveMatchBasicScoreComponent for tag 0 and the List of states to subscribe to for
     * tags 1 and 2.
     */
    public Object component;
    /**
     * For tag 0 this is the battle score value, used only as a greater-than-zero check before
     * logging a skipped reveal; for tags 1 and 2 it is passed to the perform log.
     */
    public long battleId;
    /**
     * Holds the own-side ScoreData for tag 0 and the LinkCallback given to the state handler for
     * tags 1 and 2.
     */
    public Object listener;
    public String text;

    /**
     * The String parameter named channel is stored in text and the DataChannel named listener in
     * channel; invoke reads them under those field names.
     */
    public MatchScoreLambda(LinkSession session, List states, String channel, DataChannel listener, ChannelInfoHolder channelInfo, long battleId, LinkCallback callback, int method) {
        super(0);
        this.tag = method;
        this.target = session;
        this.component = states;
        this.text = channel;
        this.channel = listener;
        this.scoreState = channelInfo;
        this.battleId = battleId;
        this.listener = callback;
    }

    /**
     * The battle score value goes into battleId, the opponent ScoreData into scoreState and the
     * own ScoreData into listener.
     */
    public MatchScoreLambda(TuxTextView textView, String currentScoreText, LiveMatchBasicScoreComponent component, BattleHighScoreFormat scoreFormat, ScoreData oppScoreData, ScoreData myScoreData, long battleScoreValue, int tag) {
        super(0);
        this.tag = tag;
        this.target = textView;
        this.text = currentScoreText;
        this.component = component;
        this.channel = scoreFormat;
        this.scoreState = oppScoreData;
        this.listener = myScoreData;
        this.battleId = battleScoreValue;
    }

    @Override
    public Object invoke() {
        switch (this.tag) {
            // The raw score text is always set first; then exactly one of three paths runs: enigma
            // enabled, score revealing, or neither.
            case 0: {
                ((TuxTextView)this.target).setText(this.text);
                if (((LiveMatchBasicScoreComponent)this.component).enigmaEnabled) {
                    TuxTextView plusSign = ((LiveMatchBasicScoreComponent)this.component).getRightPlusSign$liveinteract_impl_release();
                    if (plusSign != null) {
                        // 8 is View.GONE, so the plus sign stops taking layout space.
                        ViewUtils.setVisibility(plusSign, 8);
                    }
                    View iconView = ((LiveMatchBasicScoreComponent)this.component).getRightEnigmaHiddenScoreIcon$liveinteract_impl_release();
                    if (iconView != null) {
                        ViewUtils.setVisibilityOf(8, iconView);
                    }
                    TuxTextView revealedView = ((LiveMatchBasicScoreComponent)this.component).rightRevealedScore;
                    if (revealedView != null) {
                        ViewUtils.setVisibility(revealedView, 8);
                        // The revealed score is made both GONE and fully transparent; the
                        // revealing path restores both (VISIBLE and alpha 1).
                        ViewUtils.setAlpha(revealedView, 0.0f);
                    }
                } else if (((LiveMatchBasicScoreComponent)this.component).isScoreRevealing) {
                    boolean hideIcon;
                    // The opponent score and the own score are formatted together, and the result
                    // overwrites the text set at the start of this case.
                    String formatted = ScoreFormatter3.formatScore((BattleHighScoreFormat)this.channel, ((ScoreData)this.scoreState).score, ((ScoreData)this.listener).score, true, false);
                    ((TuxTextView)this.target).setText(((LiveMatchBasicScoreComponent)this.component).isMatchInteractionEnabled() ? StringBuilderUtils.toText(StringBuilderUtils.createBuilder().append(formatted).append(" x")) : formatted);
                    LiveMatchBasicScoreComponent component0 = (LiveMatchBasicScoreComponent)this.component;
                    // The icon and plus-sign handling runs only until the right score is marked
                    // revealed; the revealed-text refresh below runs either way.
                    if (!component0.rightScoreRevealed) {
                        View icon = component0.getRightEnigmaHiddenScoreIcon$liveinteract_impl_release();
                        if (icon != null) {
                            ViewUtils.setVisibilityOf(8, icon);
                        }
                        if (((ScoreData)this.scoreState).isEnigma) {
                            View sign = ((LiveMatchBasicScoreComponent)this.component).getRightPlusSign$liveinteract_impl_release();
                            // True only when the plus sign exists and is GONE. Only then are the
                            // plus sign and the revealed score shown (0 is View.VISIBLE) at full
                            // opacity.
                            hideIcon = sign != null && sign.getVisibility() == 8;
                            if (hideIcon) {
                                TuxTextView plusSign = ((LiveMatchBasicScoreComponent)this.component).getRightPlusSign$liveinteract_impl_release();
                                if (plusSign != null) {
                                    ViewUtils.setVisibility(plusSign, 0);
                                }
                                TuxTextView revealedView = ((LiveMatchBasicScoreComponent)this.component).rightRevealedScore;
                                if (revealedView != null) {
                                    ViewUtils.setVisibility(revealedView, 0);
                                    ViewUtils.setAlpha(revealedView, 1.0f);
                                }
                            }
                        }
                    }
                    LiveMatchBasicScoreComponent component1 = (LiveMatchBasicScoreComponent)this.component;
                    component1.updateRevealedScoreText(component1.rightRevealedScore, false);
                } else {
                    View icon = ((LiveMatchBasicScoreComponent)this.component).getRightEnigmaHiddenScoreIcon$liveinteract_impl_release();
                    // A missing icon counts as not hidden, so it blocks the entrance animation.
                    boolean iconHidden = icon != null && icon.getVisibility() == 8;
                    // The entrance animation needs three things: the hidden-score icon is GONE,
                    // the opponent score is an enigma, and the right entrance has not yet been
                    // animated.
                    if (iconHidden && ((ScoreData)this.scoreState).isEnigma && !((LiveMatchBasicScoreComponent)this.component).getHasEnigmaRightScoreEntranceAnimate$liveinteract_impl_release()) {
                        EnigmaScoreAnimator animator = ((LiveMatchBasicScoreComponent)this.component).getEnigmaScoreAnimator$liveinteract_impl_release();
                        LiveMatchBasicScoreComponent gateComponent = (LiveMatchBasicScoreComponent)this.component;
                        boolean bulge = false;
                        // bulge stays false whenever the entrance setting is off.
                        if (LiveMatchEnigmaEntranceAnimSetting.INSTANCE.isEnabled()) {
                            long currentBattleId = LiveMatchBasicScoreComponent.getCurrentBattleId();
                            // && binds tighter than ||, so this reads (id nonzero and equal) or
                            // wind played or gate passed. For example, current id 42 with
                            // entranceBattleId 42 gives true, while a current id of 0 can only
                            // pass through the other two tests.
                            if (currentBattleId != 0L && gateComponent.entranceBattleId == currentBattleId || gateComponent.isEnigmaWindPlayed()
                                    || EnigmaGate.INSTANCE.hasPassed(LiveMatchBasicScoreComponent.getCurrentBattleId(), LiveMatchBasicScoreComponent.getEnigmaGateKey())) {
                                bulge = true;
                            }
                        }
                        animator.animateGate("score_gate", bulge);
                    } else if (((ScoreData)this.scoreState).isEnigma && this.battleId > 0L) {
                        StringBuilder logMsg = StringBuilderUtils.createBuilder().append("rightEnigma reveal skipped: iconVis=");
                        View logIcon = ((LiveMatchBasicScoreComponent)this.component).getRightEnigmaHiddenScoreIcon$liveinteract_impl_release();
                        logMsg.append(logIcon != null ? Integer.valueOf(logIcon.getVisibility()) : null).append(" hasAnimated=");
                        logMsg.append(((LiveMatchBasicScoreComponent)this.component).getHasEnigmaRightScoreEntranceAnimate$liveinteract_impl_release()).append(" reveal=");
                        logMsg.append(((LiveMatchBasicScoreComponent)this.component).isScoreRevealing).append(" entranceEnabled=");
                        logMsg.append(LiveMatchEnigmaEntranceAnimSetting.INSTANCE.isEnabled()).append(" individual=");
                        logMsg.append(BattleFeatureHelper.isIndividualMode()).append(" entranceEnded=");
                        logMsg.append(((LiveMatchBasicScoreComponent)this.component).isEnigmaWindPlayed()).append(" endedBattleId=");
                        logMsg.append(((LiveMatchBasicScoreComponent)this.component).enigmaWindBattleId).append(" curBattleId=");
                        logMsg.append(LiveMatchBasicScoreComponent.getCurrentBattleId());
                        Logger13.log("LiveMatchBasicScoreComponent", StringBuilderUtils.toText(logMsg));
                        // After logging, a bulge is scheduled only when the entrance setting is on
                        // and individual mode is off.
                        if (LiveMatchEnigmaEntranceAnimSetting.INSTANCE.isEnabled() && !BattleFeatureHelper.isIndividualMode()) {
                            ((LiveMatchBasicScoreComponent)this.component).scheduleEnigmaBulge();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Subscribes an OtherRoomStateHandler to the given state list, logs the perform with a
            // final flag of true, then posts event code 7 with "other_perform".
            case 1: {
                ((LinkSession)this.target).getCrossRoomManager().subscribe((List)this.component, new OtherRoomStateHandler((LinkSession)this.target, (LinkCallback)this.listener));
                LiveFeatureCheck.logLinkPerform(this.text, (ChannelInfoHolder)this.scoreState, this.battleId, true);
                DataChannel dataChannel = (DataChannel)this.channel;
                // The DataChannel may be null; then only the subscription and the log take place.
                if (dataChannel != null) {
                    dataChannel.post(LinkCrossRoomStateChangeEvent.class, new AnchorLayoutParams(7, "other_perform"));
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 1, but with a SelfRoomStateHandler and event code 8 with
            // "self_perform".
            case 2: {
                ((LinkSession)this.target).getCrossRoomManager().subscribe((List)this.component, new SelfRoomStateHandler((LinkSession)this.target, (LinkCallback)this.listener));
                LiveFeatureCheck.logLinkPerform(this.text, (ChannelInfoHolder)this.scoreState, this.battleId, true);
                DataChannel dataChannel = (DataChannel)this.channel;
                if (dataChannel != null) {
                    dataChannel.post(LinkCrossRoomStateChangeEvent.class, new AnchorLayoutParams(8, "self_perform"));
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
