/*
 * Keeps one captured object in l0 and provides many static callback bodies. Each body takes this
 * wrapper and one argument, casts l0 to the type that body needs, and returns either Unit.INSTANCE
 * or a computed value such as a string, a Boolean or a copied state. The bodies serve unrelated
 * features: draw-guess rounds, bean-catching bombs, vibe-check reducers, guest show toasts, file
 * path helpers, battle ice and music effects, and list or set lookups. l0 is the only state they
 * share, so a body only works when l0 holds the type it casts to; anything else ends in a
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.BannerController;
import app.ui.BattleIceShowdownChecker;
import app.ui.BattleIceState;
import app.ui.BattleMvpContainer;
import app.ui.BizType;
import app.ui.BombTimerEvent;
import app.ui.BooleanUtils3;
import app.ui.CancellableTask;
import app.ui.ChannelEmitter;
import app.ui.ClassRefs;
import app.ui.CompetitionBuilder;
import app.ui.ComposerManager;
import app.ui.CoroutineHelper;
import app.ui.CoroutineLauncher;
import app.ui.DebugLogger2;
import app.ui.EffectStateReset;
import app.ui.EventTracker15;
import app.ui.FileCopier;
import app.ui.GsonHolder3;
import app.ui.GuestApplyAnchorEvent;
import app.ui.GuestShowController;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.NotifyDefaultTypeToken;
import app.ui.PieceType;
import app.ui.ReservationCardHelper;
import app.ui.ResourceUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.RoomStateInfo;
import app.ui.RunnableBlock;
import app.ui.ServiceLocator7;
import app.ui.SetTimeIntent;
import app.ui.SetupToggleAction;
import app.ui.StringBuilderUtils;
import app.ui.StyledTextView;
import app.ui.TimeProvider;
import app.ui.ToastUtils;
import app.ui.UiIntent;
import app.ui.VibeCheckBannerEvent;
import app.ui.VibeCheckGiftConfig;
import app.ui.VibeCheckIntent;
import app.ui.VibeCheckState;
import app.ui.VibrateDefaultTypeToken;
import app.ui.ViewStateReducer;
import app.ui.ViewUtils2;
import app.ui.VoiceChatWatchPresenter;
import app.ui.VoteStartEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent;
import com.bytedance.android.live.interaction.drawguess.DrawGuessInGameSessionChannel;
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart;
import com.bytedance.android.live.liveinteract.competition.game.event.DropSystemBombEvent;
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckWidget;
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;
import com.bytedance.android.livesdk.model.message.CohostPlatformMessage;
import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchResult;
import kotlin.text.v;

import org.json.JSONArray;
import org.json.JSONObject;
import webcast.data.multi_guest_play.GuestShowdownUser;
import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play.ShowListUser;

public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {
    /**
     * Each body casts this to its own type. The Function1 forwards, the styled text view and the
     * show user bodies check it for null first; the rest dereference it directly.
     */
    public Object l0;

    /**
     * The argument is unboxed as a Boolean. When the channel's VibrateDefaultTypeToken value
     * passes BooleanUtils3.isTrue, the body only clears the countdown flag. Otherwise true cancels
     * the game through CoroutineHelper, and false resets effects, leaves the session, emits the
     * exit event and shows a toast.
     */
    public static final Object invoke$231(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((DrawGuessCanvasWidget) samWrappedCallback.l0).roundStarted = false;
        if (BooleanUtils3.isTrue((Boolean) ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel.get(VibrateDefaultTypeToken.class))) {
            ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel.put(DrawGuessIsCountingDownRoundStart.class, Boolean.FALSE);
        } else {
            if (booleanValue) {
                CoroutineHelper helper = CoroutineHelper.INSTANCE;
                DataChannel dataChannel = ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel;
                helper.getClass();
                CoroutineHelper.cancelGame(dataChannel);
            } else {
                CoroutineHelper helper2 = CoroutineHelper.INSTANCE;
                DataChannel dataChannel2 = ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel;
                helper2.getClass();
                ServiceLocator7.get(IEffectService.class).getLiveGameEffectHelper();
                EffectStateReset.reset(dataChannel2);
                ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel.put(DrawGuessInGameSessionChannel.class, Boolean.FALSE);
                ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel.emit(DrawGuessExitGameEvent.class);
                ToastUtils.showToast(2131857067);
            }
            ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel.put(DrawGuessIsCountingDownRoundStart.class, Boolean.FALSE);
            ((DrawGuessCanvasWidget) samWrappedCallback.l0).dataChannel.update(NotifyDefaultTypeToken.class, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * The Boolean argument is unboxed only for its type check; its value is never read.
     */
    public static final Object invoke$232(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        ((Boolean) obj).booleanValue();
        // The elapsed time is whole seconds: TimeProvider.now() is divided by 1000 with
        // truncation, then the duration's startSeconds is subtracted. For example, now() = 125,900
        // gives 125, and startSeconds = 120 makes the elapsed value 5.
        BombTimerEvent event = new BombTimerEvent(((CatchBeansPlayingCoordinatorAnchor) samWrappedCallback.l0).state().bombStart.value, (TimeProvider.now() / 1000) - ((CatchBeansPlayingCoordinatorAnchor) samWrappedCallback.l0).state().bombDuration.startSeconds);
        DataChannel channel = ((CatchBeansPlayingCoordinatorAnchor) samWrappedCallback.l0).dataChannel;
        // The event is built from state() before this check, so a missing channel only skips the
        // dispatch.
        if (channel != null) {
            channel.dispatch(DropSystemBombEvent.class, event);
        }
        return Unit.INSTANCE;
    }

    /**
     * Zero and any negative count both choose the first resource. Positive counts choose the
     * second, which receives the count as a string, so 3 is formatted with "3".
     */
    public static final Object invoke$233(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        int intValue = ((Number) obj).intValue();
        if (intValue < 1) {
            return ((Context) samWrappedCallback.l0).getString(2131832002);
        }
        return ((Context) samWrappedCallback.l0).getString(2131830666, String.valueOf(intValue));
    }

    /**
     * Produces a "path=length" line. The path is what FileCopier.relativePath returns for the
     * argument against l0, passed through new File(...).getPath(). The length comes from
     * File.length(), which is 0 for a file that does not exist.
     */
    public static final Object invoke$234(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        return StringBuilderUtils.release(StringBuilderUtils.create().append(new File(FileCopier.relativePath(((File) obj), (File) samWrappedCallback.l0)).getPath()).append('=').append(((File) obj).length()));
    }

    /**
     * Cancels with a null cause and ignores the argument.
     */
    public static final Object invoke$235(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        ((CancellableTask) samWrappedCallback.l0).cancel(null);
        return Unit.INSTANCE;
    }

    /**
     * Widens any Number to float and re-boxes it as Float, so Integer 2 is forwarded as 2.0f. A
     * null l0 makes the body a no-op.
     */
    public static final Object invoke$236(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        Function1 l0 = (Function1) samWrappedCallback.l0;
        if (l0 != null) {
            l0.invoke(Float.valueOf(floatValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to the previous forward: the Number becomes a Float, and nothing happens when l0
     * is null.
     */
    public static final Object invoke$237(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        Function1 l0 = (Function1) samWrappedCallback.l0;
        if (l0 != null) {
            l0.invoke(Float.valueOf(floatValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * A third copy of the same float forward.
     */
    public static final Object invoke$238(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        Function1 l0 = (Function1) samWrappedCallback.l0;
        if (l0 != null) {
            l0.invoke(Float.valueOf(floatValue));
        }
        return Unit.INSTANCE;
    }

    /**
     * Scans the captured set linearly for an element whose linkmicId equals the argument's, using
     * Intrinsics.areEqual, so two null ids count as equal. The next != null test means a null
     * element never produces a match.
     */
    public static final Object invoke$239(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        boolean z;
        Iterator it = ((Set) samWrappedCallback.l0).iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((GuestShowdownUser) next).linkmicId, ((GuestShowdownUser) obj).linkmicId)) {
                if (next != null) {
                    z = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(z);
    }

    /**
     * Reads the enabled flag from the captured intent, which must be a SetupToggleAction. It
     * rebuilds the gift config from the current options with that flag, then returns a state copy
     * that carries the new config.
     */
    public static final Object invoke$24(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        VibeCheckState vibeState = (VibeCheckState) obj;
        boolean z = ((SetupToggleAction) ((UiIntent) samWrappedCallback.l0)).enabled;
        VibeCheckGiftConfig withGift = ViewStateReducer.withGift(VibeCheckGiftConfig.create(vibeState.options, 0, null, false, z, 15));
        return VibeCheckState.copy(vibeState, null, null, withGift, 23);
    }

    /**
     * Two videos match when their aid values are equal by Intrinsics.areEqual, so two null aids
     * also match. The boolean is autoboxed to Boolean.
     */
    public static final Object invoke$240(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        return Intrinsics.areEqual(((Aweme) obj).getAid(), ((Aweme) samWrappedCallback.l0).getAid());
    }

    /**
     * The first test compares File objects, and File.equals compares abstract pathnames. The
     * second test takes the root's path with File.separator appended and passes false as the third
     * argument to v.LJJIIZI.
     */
    public static final Object invoke$241(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        // true when the file is the root itself or lies below it
        boolean z = (Intrinsics.areEqual(obj, (File) samWrappedCallback.l0) || v.LJJIIZI(((File) obj).getPath(), StringBuilderUtils.release(StringBuilderUtils.create().append(((File) samWrappedCallback.l0).getPath()).append(File.separator)), false)) ? true : false;
        return Boolean.valueOf(z);
    }

    /**
     * Only exactly 0 picks the first resource; every other value, negatives included, picks the
     * second. Both resources receive the count boxed as an Integer.
     */
    public static final Object invoke$242(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        int intValue = ((Number) obj).intValue();
        Context l0 = (Context) samWrappedCallback.l0;
        if (intValue == 0) {
            return l0.getString(2131831704, Integer.valueOf(intValue));
        }
        return l0.getString(2131831703, Integer.valueOf(intValue));
    }

    /**
     * Hides the announcement widget and ignores the argument.
     */
    public static final Object invoke$243(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        ((LivePrivilegeAnnouncementWidget) samWrappedCallback.l0).hide();
        return Unit.INSTANCE;
    }

    /**
     * Logs the direct-join success, then emits a GuestApplyAnchorEvent tagged "guest_apply_anchor"
     * only when the presenter has a channel.
     */
    public static final Object invoke$244(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        Logger13.info("VoiceChatWatchPresenter", "[VCRandomMatch] randomMatchJoinDirect success");
        DataChannel dataChannel = ((VoiceChatWatchPresenter) samWrappedCallback.l0).dataChannel;
        if (dataChannel != null) {
            ChannelEmitter.emit(dataChannel, new GuestApplyAnchorEvent("guest_apply_anchor", null, 14));
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the argument unchanged to the captured Function1, discards its result and returns
     * Unit.
     */
    public static final Object invoke$245(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        ((Function1) samWrappedCallback.l0).invoke(obj);
        return Unit.INSTANCE;
    }

    /**
     * Tracks "end_guest_show", then formats a toast with the argument and the show user's
     * nickname. Either a missing user or a null nickname becomes an empty string.
     */
    public static final Object invoke$246(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        EventTracker15.track("end_guest_show");
        Object[] objArr = new Object[2];
        objArr[0] = obj;
        ShowListUser user = GuestShowController.findUser(((GuestShowController) samWrappedCallback.l0).content);
        String nickname;
        if (user == null || (nickname = user.nickname) == null) {
            nickname = "";
        }
        objArr[1] = nickname;
        ToastUtils.showToastText(ResourceUtils.getString(2131855887, objArr));
        return Unit.INSTANCE;
    }

    /**
     * Shows the same toast as the previous body, but checks content for null itself before calling
     * findUser. A missing content, user or nickname each yields an empty string.
     */
    public static final Object invoke$247(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        EventTracker15.track("end_guest_show");
        Object[] objArr = new Object[2];
        objArr[0] = obj;
        ShowContent content = ((GuestShowController) samWrappedCallback.l0).content;
        String nickname;
        if (content != null) {
            ((GuestShowController) samWrappedCallback.l0).getClass();
            ShowListUser user = GuestShowController.findUser(content);
            if (user != null) {
                nickname = user.nickname;
                if (nickname == null) {
                    nickname = "";
                }
            } else {
                nickname = "";
            }
        } else {
            nickname = "";
        }
        objArr[1] = nickname;
        ToastUtils.showToastText(ResourceUtils.getString(2131855887, objArr));
        return Unit.INSTANCE;
    }

    /**
     * roomInfo is assigned before show() runs, so any read of the field during show sees the new
     * value.
     */
    public static final Object invoke$248(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        ((BannerController) samWrappedCallback.l0).roomInfo = (RoomStateInfo) obj;
        ((BannerController) samWrappedCallback.l0).show();
        return Unit.INSTANCE;
    }

    /**
     * Serialises the captured cohost message with the shared Gson instance and parses the JSON
     * into a JSONObject. The result is stored on the SparkContext argument under "initialData".
     * Any Throwable, including a JSONException from parsing, goes to rethrow$, and whatever that
     * returns is thrown.
     */
    public static final Object invoke$249(AwS546S0100000_12_I1 callback, Object obj) {
        try {
            JSONObject jsonObject = new JSONObject(GsonProtectorUtils.toJson(GsonHolder3.gson, (CohostPlatformMessage) callback.l0));
            ((SparkContext) obj).putData(jsonObject, "initialData");
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Works as a toggle over the time options. If the chosen time's string is already in
     * options.items, its index goes to ViewStateReducer.removeAt. Otherwise the time string
     * becomes the gift config's value. For example, with items ["30","60"], time 60 removes index
     * 1, while time 90 stores "90".
     */
    public static final Object invoke$25(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        VibeCheckState vibeState = (VibeCheckState) obj;
        int i = ((SetTimeIntent) ((UiIntent) samWrappedCallback.l0)).time;
        String s = String.valueOf(i);
        int i2 = 0;
        for (Object obj2 : vibeState.options.items) {
            if (!Intrinsics.areEqual(obj2, s)) {
                i2++;
            } else if (i2 != -1) {
                return ViewStateReducer.removeAt(vibeState, i2);
            } else {
                break;
            }
        }
        VibeCheckGiftConfig withGift = ViewStateReducer.withGift(VibeCheckGiftConfig.create(vibeState.options, 0, String.valueOf(i), false, false, 25));
        return VibeCheckState.copy(vibeState, null, null, withGift, 23);
    }

    /**
     * Forwards the boolean with the source label "open_dm_permission_panel" to the captured
     * Function2 and discards the result.
     */
    public static final Object invoke$250(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((Function2) samWrappedCallback.l0).invoke(Boolean.valueOf(booleanValue), "open_dm_permission_panel");
        return Unit.INSTANCE;
    }

    /**
     * Both branches make the container visible. Only a true show combined with multi dims it to
     * 0.2 alpha; every other case, including show = false, restores full alpha.
     */
    public static Object invoke$251(AwS546S0100000_12_I1 callback, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Logger13.debug("NewMvpContainer", StringBuilderUtils.release(StringBuilderUtils.create().append("show = ").append(booleanValue).append(" isMulti = ").append(((BattleMvpContainer) callback.l0).multi)));
        if (booleanValue && ((BattleMvpContainer) callback.l0).multi) {
            View container = (BattleMvpContainer) callback.l0;
            ViewUtils2.show(container);
            container.setAlpha(0.2f);
        } else {
            View container = (BattleMvpContainer) callback.l0;
            ViewUtils2.show(container);
            container.setAlpha(1.0f);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports an error with a null cause and a message built from the message's battleType, so
     * type 7 reads "battle type is not supported type=7".
     */
    public static final Object invoke$252(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        ((CompetitionBuilder) obj).reportError(null, StringBuilderUtils.release(StringBuilderUtils.create().append("battle type is not supported type=").append(((CompetitionPlatformMessage) samWrappedCallback.l0).battleType)));
        return Unit.INSTANCE;
    }

    /**
     * The log line reads the text back from the view after setting it. When there is no view,
     * StringBuilder.append(Object) writes "null" instead.
     */
    public static final Object invoke$253(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        TextView l0 = (StyledTextView) samWrappedCallback.l0;
        if (l0 != null) {
            ((TextView) l0).setText(charSequence);
        }
        StringBuilder append = StringBuilderUtils.create().append("setTextForRightTagView ");
        AppCompatTextView l02 = (StyledTextView) samWrappedCallback.l0;
        Logger13.info("RightTagViewUtils", StringBuilderUtils.release(append.append((Object) (l02 != null ? l02.getText() : null))));
        return Unit.INSTANCE;
    }

    /**
     * Wraps the runnable in a RunnableBlock and launches it in the lifecycle scope of the assem
     * held in l0, so the lifecycle of that owner controls how long it runs.
     */
    public static final Object invoke$254(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        Runnable runnable = (Runnable) obj;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((BulletinBoardPageHybridAssem) samWrappedCallback.l0), null, null, new RunnableBlock(runnable, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Formats the same toast as the guest show bodies, but the nickname comes from the captured
     * ShowListUser. It is passed as null, not an empty string, when the user or nickname is
     * missing.
     */
    public static final Object invoke$255(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        Object[] objArr = new Object[2];
        objArr[0] = obj;
        ShowListUser l0 = (ShowListUser) samWrappedCallback.l0;
        objArr[1] = l0 != null ? l0.nickname : null;
        ToastUtils.showToastText(ResourceUtils.getString(2131855887, objArr));
        return Unit.INSTANCE;
    }

    /**
     * Removal errors are caught and reported, never rethrown, so callers always get Unit. The
     * report tag joins the BizType value, the helper name and 76 with underscores.
     */
    public static final Object invoke$256(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        long longValue = ((Number) obj).longValue();
        try {
            ((ReservationCardHelper) samWrappedCallback.l0).removeCard(longValue);
        } catch (Throwable th) {
            ((ReservationCardHelper) samWrappedCallback.l0).getClass();
            DebugLogger2.report(StringBuilderUtils.release(StringBuilderUtils.create().append(BizType.BIZ.getValue()).append('_').append("MultiGuestUpdateUserInfoHelper").append('_').append(76)), "removeReservationCard failed", th.getMessage(), null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Turns a regex match into a "{index:tag}" placeholder using capture group 1. Matches on "a",
     * "b", "a" yield indexes 0, 1, 0. The LinkedHashMap in l0 then maps each distinct value to its
     * first-seen position, and size() serves as the next index.
     */
    public static final Object invoke$257(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        Object obj2 = ListProtector.get(((MatchResult) obj).getGroupValues(), 1);
        LinkedHashMap l0 = (LinkedHashMap) samWrappedCallback.l0;
        // each distinct group value gets the next free placeholder index
        Object obj3 = l0.get(obj2);
        if (obj3 == null) {
            obj3 = l0.size();
            l0.put(obj2, obj3);
        }
        return StringBuilderUtils.release(StringBuilderUtils.create().append('{').append(((Number) obj3).intValue()).append(':').append(PieceType.STRING.getTag()).append('}'));
    }

    /**
     * Runs only while the state is enabled. An active ice showdown takes priority and stops it;
     * otherwise a pending state starts. Disabled states ignore the call, and so does the argument.
     */
    public static final Object invoke$258(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        BattleIceState l0 = (BattleIceState) samWrappedCallback.l0;
        if (l0.enabled) {
            if (BattleIceShowdownChecker.isIceShowdownActive(l0.channel)) {
                l0.stop();
            } else if (l0.pending) {
                l0.start();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends the array's JSON text to the composer. A missing service or composer only logs a
     * warning and drops the events.
     */
    public static final Object invoke$259(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        JSONArray arr = (JSONArray) obj;
        ((BattleIceState) samWrappedCallback.l0).getClass();
        Object createFailure;
        try {
            IEffectService service = ServiceLocator7.get(IEffectService.class);
            ComposerManager manager;
            if (service != null && (manager = service.composerManagerB()) != null) {
                manager.sendEffectMsg(57, 102, 0, arr.toString());
                Logger13.info("MusicEffectController", StringBuilderUtils.release(StringBuilderUtils.create().append("forward room events to music effect, size=").append(arr.length())));
            } else {
                Logger13.warn("MusicEffectController", "drop room events: no composer");
            }
            createFailure = Unit.INSTANCE;
            Result2.constructor_impl(createFailure);
        } catch (Throwable th) {
            createFailure = new ResultFailure(th);
            Result2.constructor_impl(createFailure);
        }

        Throwable exceptionOrNull_impl = Result2.exceptionOrNull_impl(createFailure);
        if (exceptionOrNull_impl != null) {
            Logger13.error("MusicEffectController", "forward room events failed", exceptionOrNull_impl);
        }
        return Unit.INSTANCE;
    }

    /**
     * A VoteStartEvent dispatches the default intent when a view model exists. A
     * VibeCheckBannerEvent records "live_banner" as the source page. Any other object is ignored.
     */
    public static final Object invoke$26(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        BaseVibeCheckWidget l0 = (BaseVibeCheckWidget) samWrappedCallback.l0;
        l0.getClass();
        if (obj instanceof VoteStartEvent) {
            BaseVibeCheckViewModel model = l0.viewModel;
            if (model != null) {
                model.dispatch(VibeCheckIntent.DEFAULT);
            }
        } else if (obj instanceof VibeCheckBannerEvent) {
            l0.setFromPage("live_banner");
        }
        return Unit.INSTANCE;
    }

    /**
     * Appends every collection value of the map to the captured list in HashMap iteration order,
     * which is unspecified, and duplicates are kept.
     */
    public static final Object invoke$260(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
            ((List) samWrappedCallback.l0).addAll((Collection) entry.getValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * Looks up the list element at the given index and returns the name that ClassRefs reports for
     * its runtime class.
     */
    public static Object invoke$261(AwS546S0100000_12_I1 callback, Object obj) {
        return ClassRefs.of(ListProtector.get((List) callback.l0, ((Number) obj).intValue()).getClass()).name();
    }

    /**
     * Same lookup as the previous body: the element at the index, named through ClassRefs.
     */
    public static Object invoke$262(AwS546S0100000_12_I1 callback, Object obj) {
        return ClassRefs.of(ListProtector.get((List) callback.l0, ((Number) obj).intValue()).getClass()).name();
    }

    /**
     * Membership uses the set's equals and hashCode. HashSet accepts a null argument, and the
     * Boolean is boxed explicitly.
     */
    public static final Object invoke$263(AwS546S0100000_12_I1 samWrappedCallback, Object obj) {
        return Boolean.valueOf(((HashSet) samWrappedCallback.l0).contains(obj));
    }
}
