/*
 * Holds the bodies of many small one-argument callbacks, each a static method that takes the
 * callback object and the value passed to it. The only state they share is the public target
 * field, which each body casts to the type it works on: a draw-guess toolbar or fragment, a
 * widget, a state holder, a pending continuation, a listener list, a JSON object and so on. Most
 * bodies act on that target and return Unit.INSTANCE. A few return a value instead: a Boolean test
 * result, a key/value Pair or null, a copied RecommendState, or a new AnchorStateWrapper. New
 * callbacks are built by passing a target and an index to the constructor, as the draw-guess
 * request does.
 */
package kotlin.jvm.internal;

import app.ui.ActionBinder;
import app.ui.ActionButton2;
import app.ui.ActionButton3;
import app.ui.AdEventParams;
import app.ui.AlbumPreviewKt;
import app.ui.AnchorState;
import app.ui.AnchorStateWrapper;
import app.ui.ClipActionSpec;
import app.ui.CoHostUser;
import app.ui.CollectionUtils;
import app.ui.CompetitionPerformer;
import app.ui.CoroutineLauncher;
import app.ui.DataChannelProvider;
import app.ui.DebugConfig;
import app.ui.Dispatchers2;
import app.ui.DurationFactory;
import app.ui.EffectStateReset;
import app.ui.FrameUtils;
import app.ui.JsonParser;
import app.ui.LambdaBase;
import app.ui.LongConverter;
import app.ui.MainPageEvent;
import app.ui.MessageManager;
import app.ui.MultiMatchAudiencePresenter;
import app.ui.NotifyDefaultTypeToken;
import app.ui.PackedValue;
import app.ui.PendingContinuation;
import app.ui.RecommendState;
import app.ui.ResponseMapper;
import app.ui.Result2;
import app.ui.ServiceLocator20;
import app.ui.ServiceLocator7;
import app.ui.ShowdownUpdate;
import app.ui.StateHolder;
import app.ui.StickerEffectJob;
import app.ui.StringBuilderUtils;
import app.ui.TimeState;
import app.ui.ToastUtils;
import app.ui.ValueRef;
import app.ui.VibrateDefaultTypeToken;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import Y.ActionConsumer3;
import Y.CallbackDispatcher;
import callbacks.SharedClickListener;
import android.content.Context;
import androidx.lifecycle.LifecycleOwnerKt;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget;
import com.bytedance.android.livesdk.interaction.drawguess.DrawGuessDismissStartDialogEvent;
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessApi;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessFreeStartFragment;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreCompensationSettings;
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;
import com.bytedance.android.livesdk.topeffect.LiveTopStickerEffectWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuImage;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventGuestShareDialog;
import com.ss.android.ugc.aweme.sharer.model.MultiGuestLiveEventRegisteredUser;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each body casts target without checking it, so a callback built with a target of the wrong type
 * fails with ClassCastException when it runs.
 */
public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {

    // Receiver captured by the lambda selected through its index.
    public Object target;

    /**
     * Does nothing unless a correction is active. The flag is cleared before the views change, so
     * a repeated call is a no-op. Groups three and five are shown and groups two and six hidden,
     * which brings back groups that onAnchorCorrectionChanged hides.
     */
    public static final Object clearCorrection$lambda$3(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        if (((DrawGuessToolbarWidget) anchorMatchCallback.target).anchorCorrection) {
            ((DrawGuessToolbarWidget) anchorMatchCallback.target).anchorCorrection = false;
            ((DrawGuessToolbarWidget) anchorMatchCallback.target).resetColor();
            ViewUtils4.showView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupThree);
            ViewUtils4.showView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupFive);
            ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupTwo);
            ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupSix);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and only raises the flag that clearCorrection and hideGroupIfShown
     * test.
     */
    public static final Object markCorrection$lambda$4(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((DrawGuessToolbarWidget) anchorMatchCallback.target).anchorCorrection = true;
        return Unit.INSTANCE;
    }

    /**
     * The argument must be a non-null Boolean, because unboxing null throws. The flag is stored
     * before the toolbar changes, so later callbacks read the new mode.
     */
    public static final Object onAnchorCorrectionChanged$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        ((DrawGuessToolbarWidget) anchorMatchCallback.target).anchorCorrection = zBooleanValue;
        // True shows the toolbar with groups two, three, five and six all hidden. False hides the
        // whole toolbar.
        if (zBooleanValue) {
            ((DrawGuessToolbarWidget) anchorMatchCallback.target).show();
            ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupSix);
            ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupThree);
            ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupFive);
            ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupTwo);
        } else {
            ((DrawGuessToolbarWidget) anchorMatchCallback.target).hide();
        }
        return Unit.INSTANCE;
    }

    public static final Object updateGroupVisibility$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ViewUtils4.showView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupSix);
        // Group two follows the widget's groupTwoHidden flag, inverted. If groupTwoHidden is true,
        // group two ends up hidden.
        ViewUtils4.setViewVisible(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupTwo, !((DrawGuessToolbarWidget) anchorMatchCallback.target).groupTwoHidden);
        ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupFive);
        ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupThree);
        return Unit.INSTANCE;
    }

    public static final Object hideToolbar$lambda$5(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((DrawGuessToolbarWidget) anchorMatchCallback.target).hide();
        return Unit.INSTANCE;
    }

    public static final Object hideGroupIfShown$lambda$6(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        // Both checks must pass. When there is no active correction, or group six is already
        // hidden, the groups are left as they are.
        if (((DrawGuessToolbarWidget) anchorMatchCallback.target).anchorCorrection && ViewUtils4.isViewVisible(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupSix)) {
            ViewUtils4.showView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupTwo);
            ViewUtils4.hideView(((DrawGuessToolbarWidget) anchorMatchCallback.target).groupSix);
        }
        return Unit.INSTANCE;
    }

    public static final Object dismissSettings$lambda$4(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        // This case casts target to the countdown anchor widget rather than the draw-guess
        // toolbar. When no settings dialog is held, nothing happens.
        CountDownForAllV2SettingsDialog countDownForAllV2SettingsDialog = ((CountDownForAllV2AnchorWidget) anchorMatchCallback.target).settingsDialog;
        if (countDownForAllV2SettingsDialog != null) {
            countDownForAllV2SettingsDialog.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both data-channel flags are written on every call, whatever the argument is. Only a true
     * argument goes on to reset the effect state held in the same channel.
     */
    public static final Object onGameToggled$lambda$3(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((DrawGuessToolbarWidget) anchorMatchCallback.target).dataChannel.put(VibrateDefaultTypeToken.class, Boolean.FALSE);
        ((DrawGuessToolbarWidget) anchorMatchCallback.target).dataChannel.put(NotifyDefaultTypeToken.class, Boolean.TRUE);
        if (((Boolean) obj).booleanValue()) {
            ServiceLocator7.getService(IEffectService.class).getLiveGameEffectHelper();
            EffectStateReset.reset(((DrawGuessToolbarWidget) anchorMatchCallback.target).dataChannel);
        }
        return Unit.INSTANCE;
    }

    public static final Object onDismissResult$lambda$36$lambda$34$lambda$32(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        // True posts the dismiss event, but only when the fragment has a data channel. False shows
        // a toast and resets the drawing canvas.
        if (((Boolean) obj).booleanValue()) {
            DataChannel channel = DataChannelProvider.getDataChannel((DrawGuessFreeStartFragment) anchorMatchCallback.target);
            if (channel != null) {
                channel.post(DrawGuessDismissStartDialogEvent.class);
            }
        } else {
            ToastUtils.showToast(2131857067);
            ((DrawGuessFreeStartFragment) anchorMatchCallback.target).getCanvas().reset();
        }
        return Unit.INSTANCE;
    }

    /**
     * True starts a draw-guess request for the current room. False only resets the canvas, and
     * skips that when there is none.
     */
    public static final Object onDismissResult$lambda$38(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        if (((Boolean) obj).booleanValue()) {
            DrawGuessFreeStartFragment fragment = (DrawGuessFreeStartFragment) anchorMatchCallback.target;
            // The request's outcome is handed back to this fragment through lambda 121.
            AwS546S0100000_12_I1 resultCallback = new AwS546S0100000_12_I1(fragment, 121);
            DataChannel dataChannel = DataChannelProvider.getDataChannel(fragment);
            ((DrawGuessApi) ServiceLocator20.create(DrawGuessApi.class))
                    .startDrawGuess(ViewUtils4.getRoomId(dataChannel), 0L, 0L, "", 2).LJIILIIL(new ResponseMapper<>())
                    .LJIILIIL(ActionBinder.scopeOf(fragment))
                    .LJJZ(new CallbackDispatcher(dataChannel, resultCallback, 31), new ActionConsumer3((Object) resultCallback, 183));
        } else {
            ActionButton3 canvas2 = ((DrawGuessFreeStartFragment) anchorMatchCallback.target).getCanvas();
            if (canvas2 != null) {
                canvas2.reset();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only messages with effectType 2 are handled. Any other type returns at once and does not
     * call onMessageFinish here.
     */
    public static final Object onStickerMessage$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        PrivilegeDynamicEffectMessage privilegeDynamicEffectMessage = (PrivilegeDynamicEffectMessage) obj;
        if (privilegeDynamicEffectMessage.effectType != 2) {
            return Unit.INSTANCE;
        }
        // Where an effect can play and a sticker model is present, the work moves to a coroutine
        // on the widget's lifecycle scope. With no model, the message is finished straight away.
        // Where effects cannot play, the show is still reported before the message is finished.
        if (ViewUtils4.canPlayEffect(((LiveTopStickerEffectWidget) anchorMatchCallback.target).dataChannel)) {
            LiveTopStickerEffectWidget liveTopStickerEffectWidget = (LiveTopStickerEffectWidget) anchorMatchCallback.target;
            PrivilegeDynamicEffectMessage.StickerEffectModel stickerEffectModel = privilegeDynamicEffectMessage.stickerModel;
            if (stickerEffectModel == null) {
                MessageManager.INSTANCE.onMessageFinish();
            } else {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(liveTopStickerEffectWidget), Dispatchers2.effectDispatcher, null, new StickerEffectJob(stickerEffectModel, liveTopStickerEffectWidget, privilegeDynamicEffectMessage, null), 2);
            }
        } else {
            ((LiveTopStickerEffectWidget) anchorMatchCallback.target).reportShow(privilegeDynamicEffectMessage);
            MessageManager.INSTANCE.onMessageFinish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tests whether the argument belongs to the captured Set and returns the answer as a Boolean.
     */
    public static final Object containsElement$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        return Boolean.valueOf(((Set) anchorMatchCallback.target).contains(obj));
    }

    /**
     * Missing keys, JSON null, nested objects and nested arrays all give null. Everything else
     * becomes the key paired with its string form. For example, with {"a":1,"b":{}}, key "a" gives
     * Pair("a","1") and key "b" gives null.
     */
    public static final Object toJsonPair$lambda$3(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        String key = (String) obj;
        Object objOpt = ((JSONObject) anchorMatchCallback.target).opt(key);
        if (objOpt == null || Intrinsics.areEqual(objOpt, JSONObject.NULL) || (objOpt instanceof JSONObject) || (objOpt instanceof JSONArray)) {
            return null;
        }
        return new Pair(key, objOpt.toString());
    }

    /**
     * Passes the same argument to each listener in list order. If one listener throws, the
     * listeners after it are not called.
     */
    public static final Object invokeAll$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        Iterator it = ((List) anchorMatchCallback.target).iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(obj);
        }
        return Unit.INSTANCE;
    }

    /**
     * Resumes the captured continuation with the argument exactly as it was received.
     */
    public static final Object resumeContinuation$lambda$3(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        PendingContinuation continuation = (PendingContinuation) anchorMatchCallback.target;
        Result2.constructor_impl(obj);
        continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }

    /**
     * Passes only the start value taken from the AdEventParams argument to the captured function.
     */
    public static final Object onAdEvent$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((Function1) anchorMatchCallback.target).invoke(FrameUtils.startOf((AdEventParams) obj));
        return Unit.INSTANCE;
    }

    public static final Object invokeCallback$lambda$5(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        // The callback is read from the ValueRef at call time. If its element is replaced, later
        // values go to the new callback.
        Function1 function1 = (Function1) ((ValueRef) anchorMatchCallback.target).element;
        function1.invoke(Boolean.valueOf(zBooleanValue));
        return Unit.INSTANCE;
    }

    /**
     * Passes the ShowdownUpdate argument on to the widget unchanged.
     */
    public static final Object handleShowdownUpdate(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((GuestShowdownAnchorWidget) anchorMatchCallback.target).onShowdownUpdate((ShowdownUpdate) obj);
        return Unit.INSTANCE;
    }

    public static final Object copyRecommendState$lambda$4(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        // The result is a copy of the incoming state with null for the first four arguments and
        // the captured Pair as the fifth. The incoming state is not modified.
        return RecommendState.copy((RecommendState) obj, null, null, null, null, (Pair) anchorMatchCallback.target, 15);
    }

    /**
     * The pair's second item is a sequence of JSON strings, each parsed into one registered user.
     * The list is pre-sized from the sequence, with 10 as the default size.
     */
    public static final Object buildGuestShareList$lambda$3(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        Pair pair = (Pair) obj;
        Iterable second = (Iterable) pair.getSecond();
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(second, 10));
        Iterator iterator = second.iterator();
        while (true) {
            // The dialog's users and its refresh happen only after every string has parsed. The
            // pair's first item is kept alongside the new list.
            if (!iterator.hasNext()) {
                ((LiveEventGuestShareDialog) anchorMatchCallback.target).registeredUsers = new Pair<>(pair.getFirst(), list);
                ((LiveEventGuestShareDialog) anchorMatchCallback.target).refreshList();
                break;
            }
            String json = (String) iterator.next();
            MultiGuestLiveEventRegisteredUser user;
            try {
                user = (MultiGuestLiveEventRegisteredUser) JsonParser.instance().LJI(json, MultiGuestLiveEventRegisteredUser.class);
            } catch (Throwable unused) {
                // A user that fails to parse leaves the dialog unchanged.
                break;
            }
            list.add(user);
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the string argument in a MainPageEvent and hands it to the picker view model.
     */
    public static final Object onPickerEvent$lambda$12(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((SocialMediaPickerViewModel) anchorMatchCallback.target).onEvent$social_creation_mediapicker_release(new MainPageEvent((String) obj));
        return Unit.INSTANCE;
    }

    /**
     * Stores a boxed copy of the Boolean argument in the captured state holder.
     */
    public static final Object setBooleanState$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((StateHolder) anchorMatchCallback.target).setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }

    public static final Object setIntState$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((StateHolder) anchorMatchCallback.target).setValue(Integer.valueOf((int) (((AdEventParams) obj).packedValue() & 4294967295L)));
        return Unit.INSTANCE;
    }

    public static final Object setProgress$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((ClipActionSpec) anchorMatchCallback.target).update((int) (((AdEventParams) obj).packedValue() & 4294967295L));
        return Unit.INSTANCE;
    }

    public static final Object setDuration$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((TimeState) anchorMatchCallback.target).duration = DurationFactory.create(0L, LongConverter.convert(((AdEventParams) obj).packedValue()));
        return Unit.INSTANCE;
    }

    /**
     * Start and end are both taken from the same params, so the stored range always comes from one
     * event.
     */
    public static final Object setTimeRange$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        AdEventParams adEventParams = (AdEventParams) obj;
        ((TimeState) anchorMatchCallback.target).rangeStart = FrameUtils.startOf(adEventParams);
        ((TimeState) anchorMatchCallback.target).rangeEnd = FrameUtils.endOf(adEventParams);
        return Unit.INSTANCE;
    }

    public static final Object logTimeState$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        TimeState timeState = (TimeState) anchorMatchCallback.target;
        // The current position is updated first, so the text built after it shows the new state
        // after the "after: " prefix. The builder is returned to StringBuilderUtils once the text
        // is appended.
        timeState.current = FrameUtils.startOf((AdEventParams) obj);
        DebugConfig debugConfig = AlbumPreviewKt.albumPreviewConfig;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("after: ").append(timeState));
        boolean enabled = debugConfig.enabled;
        return Unit.INSTANCE;
    }

    /**
     * The label is null when the assem has no context. The click listener is SharedClickListener
     * case 20, built on the same assem.
     */
    public static Object bindActionButton$lambda$5(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ActionButton2 actionButton2 = (ActionButton2) obj;
        Context context = ((StoryArchiveV2ListAssem) anchorMatchCallback.target).getAssemContext();
        actionButton2.setText(context != null ? context.getString(2131836832) : null);
        actionButton2.setButtonStartIcon(online.lihon.tiktok.R.raw.icon_tab_arrow_counter_clockwise_fill);
        ViewUtils.setClickListener(actionButton2, new SharedClickListener((StoryArchiveV2ListAssem) anchorMatchCallback.target, 20));
        return Unit.INSTANCE;
    }

    /**
     * Asks for play settings to be turned on. Nothing happens when the widget has no view model.
     */
    public static final Object requestPlaySettingsOn$lambda$23$lambda$22(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        GuestShowdownAnchorViewModel guestShowdownAnchorViewModel = ((GuestShowdownAnchorWidget) anchorMatchCallback.target).viewModel;
        if (guestShowdownAnchorViewModel != null) {
            guestShowdownAnchorViewModel.requestPlaySettings(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores a new PackedValue that carries the same value as the argument.
     */
    public static final Object setPackedValue$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((StateHolder) anchorMatchCallback.target).setValue(new PackedValue(((PackedValue) obj).value));
        return Unit.INSTANCE;
    }

    /**
     * Stores the end value taken from the AdEventParams argument.
     */
    public static final Object setFrameValue$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((StateHolder) anchorMatchCallback.target).setValue(FrameUtils.endOf((AdEventParams) obj));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and runs the captured no-argument function.
     */
    public static final Object onDensityEvent$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((Function0) anchorMatchCallback.target).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns a new wrapper around the captured anchor state on every
     * call.
     */
    public static final Object wrapAnchorState$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        return new AnchorStateWrapper((AnchorState) anchorMatchCallback.target);
    }

    public static final Object toggleListItem$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        StateHolder stateHolder = (StateHolder) anchorMatchCallback.target;
        // Copies the list and stores the copy, so the holder gets a new list object. Membership is
        // checked against the old value. remove takes out only the first matching element. For
        // example, [a,b] toggled with b gives [a], and toggled with c gives [a,b,c].
        ArrayList list = new ArrayList<>((Collection) stateHolder.getValue());
        if (((List) ((StateHolder) anchorMatchCallback.target).getValue()).contains(obj)) {
            list.remove(obj);
        } else {
            list.add(obj);
        }
        stateHolder.setValue(list);
        return Unit.INSTANCE;
    }

    /**
     * Passes a boxed copy of the Boolean argument to the captured function.
     */
    public static final Object invokeBooleanCallback$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((Function1) anchorMatchCallback.target).invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }

    /**
     * True when the performer's userId equals the captured co-host user's userId.
     */
    public static final Object matchesUser$lambda$1(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        return Boolean.valueOf(((CompetitionPerformer) obj).userId == ((CoHostUser) anchorMatchCallback.target).userId);
    }

    /**
     * Behaves the same as resumeContinuation: it resumes the captured continuation with the
     * argument as received.
     */
    public static final Object resumeWithResult$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        PendingContinuation continuation = (PendingContinuation) anchorMatchCallback.target;
        Result2.constructor_impl(obj);
        continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }

    /**
     * An image with no property ids never matches. The captured String array holds the expected
     * value for each position.
     */
    public static final Object matchSkuProps$lambda$27$lambda$26(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        boolean zEquals;
        List<String> list = ((SkuImage) obj).skuPropValueIds;
        if (list == null) {
            return Boolean.FALSE;
        }
        String[] strArr = (String[]) anchorMatchCallback.target;
        // Lengths must be equal. For example, an image with three ids and an array of two values
        // gives false without comparing any of them.
        if (list.size() == strArr.length) {
            // Pairs each expected value with the image's id at the same index.
            ArrayList arrayList = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(list, 10), strArr.length));
            int i2 = 0;
            for (Object obj2 : list) {
                if (i2 >= strArr.length) {
                    break;
                }
                arrayList.add(new Pair(strArr[i2], obj2));
                i2++;
            }
            // Every non-blank expected value must equal the image's value at the same position.
            Iterator it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    String str = (String) pair.getFirst();
                    Object second = pair.getSecond();
                    // Positions where b0.LJJJJIZL accepts the expected value are skipped.
                    // Comparison stops at the first pair that differs.
                    if (!b0.LJJJJIZL(str)) {
                        zEquals = Intrinsics.areEqual(str, second);
                        if (!zEquals) {
                            break;
                        }
                    }
                } else {
                    // Reached when no pair differs. This includes two empty lists, which pass the
                    // size check and produce no pairs, so they match.
                    zEquals = true;
                    break;
                }
            }
        } else {
            zEquals = false;
        }
        return Boolean.valueOf(zEquals);
    }

    /**
     * Unboxes and re-boxes the Boolean argument, then resumes the captured continuation with it.
     * An argument of null throws before the resume.
     */
    public static final Object resumeWithFlag$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        Boolean boolValueOf = Boolean.valueOf(((Boolean) obj).booleanValue());
        PendingContinuation continuation = (PendingContinuation) anchorMatchCallback.target;
        Result2.constructor_impl(boolValueOf);
        continuation.resumeWith(boolValueOf);
        return Unit.INSTANCE;
    }

    /**
     * Clears the shown showdown result by passing null. The argument is ignored.
     */
    public static final Object clearShowdownResult(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        ((GuestShowdownAnchorWidget) anchorMatchCallback.target).showResult(null);
        return Unit.INSTANCE;
    }

    /**
     * Does the same as resumeWithFlag: resumes the continuation with the re-boxed Boolean.
     */
    public static final Object resumeWithStatus$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        Boolean boolValueOf = Boolean.valueOf(((Boolean) obj).booleanValue());
        PendingContinuation continuation = (PendingContinuation) anchorMatchCallback.target;
        Result2.constructor_impl(boolValueOf);
        continuation.resumeWith(boolValueOf);
        return Unit.INSTANCE;
    }

    /**
     * Also the same as resumeWithFlag: resumes with the re-boxed Boolean.
     */
    public static final Object resumeWithAck$lambda$2(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        Boolean boolValueOf = Boolean.valueOf(((Boolean) obj).booleanValue());
        PendingContinuation continuation = (PendingContinuation) anchorMatchCallback.target;
        Result2.constructor_impl(boolValueOf);
        continuation.resumeWith(boolValueOf);
        return Unit.INSTANCE;
    }

    public static final Object checkCompensation$lambda$5(AwS546S0100000_12_I1 anchorMatchCallback, Object obj) {
        // Requests compensation only when all four hold: the presenter is active, it has a view,
        // it has a lifecycle owner, and compensation is enabled in settings. Otherwise the call
        // does nothing.
        if (((MultiMatchAudiencePresenter) anchorMatchCallback.target).active && ((MultiMatchAudiencePresenter) anchorMatchCallback.target).mView != null && ((MultiMatchAudiencePresenter) anchorMatchCallback.target).getLifeLifecycleOwner() != null && LiveMatchScoreCompensationSettings.INSTANCE.isCompensationEnable()) {
            ((MultiMatchAudiencePresenter) anchorMatchCallback.target).requestCompensation(2);
        }
        return Unit.INSTANCE;
    }
}
