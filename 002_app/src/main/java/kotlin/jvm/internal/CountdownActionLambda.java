/*
 * Bundles thirteen no-argument callbacks into one class. The constructor's int picks which body
 * invoke runs, captured1 holds the object that body acts on, and value holds a string it uses.
 * Depending on the index, a body calls a function or a result callback with the string, shows it
 * as a toast, refreshes a drawer feed, shows a match tip, opens or routes to a schema, logs and
 * posts a timeout, subscribes a dialog to a request, or sets a countdown text. Bodies cast
 * captured1 to a fixed type, so the constructor must match the index.
 */
package kotlin.jvm.internal;

import app.AssetRequest;
import app.ui.ApiCall;
import app.ui.BooleanUtils3;
import app.ClickLogger;
import app.ui.CompetitionState;
import app.ui.CompetitionStatePlayingAnchor;
import app.ui.CountdownMode;
import app.CountdownView;
import app.EmptyExtras;
import app.ui.FeedDataHelper;
import app.ResultCallback;
import app.ui.GiftQueryObservable;
import app.LambdaBase;
import app.ui.Logger13;
import app.ui.PlaybookIdChecker;
import app.ResourceUtils;
import app.ui.RightRequestHelper;
import app.SchemaRouter;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator7;
import app.StringBuilderUtils;
import app.ui.TimeFormatter2;
import app.ui.ToastUtils;
import app.ViewUtils;

import Y.DispatchConsumer;
import adapters.TimeoutRunnable;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.HowToPlayEditDialog;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownViewModel;
import com.bytedance.android.livesdk.feed.drawerfeed.basic.DefaultDrawerFeedFragment;
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

/**
 * Every constructor calls super(0), recording an arity of zero to match Function0.
 */
public class CountdownActionLambda extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int switchIndex;
    public Object captured1;
    /**
     * The string handed to the chosen body. Depending on the index it serves as a function
     * argument, a toast message, a schema, a request argument, a log prefix or a format argument.
     */
    public String value;

    /**
     * This constructor fixes value to the state name that index 6 writes into its warning.
     * captured1 holds the anchor state whose handler receives the timeout runnable.
     */
    public CountdownActionLambda(CompetitionStatePlayingAnchor competitionStatePlayingAnchor, int i) {
        super(0);
        this.switchIndex = i;
        this.value = "onStateTransitCountdownStart";
        this.captured1 = competitionStatePlayingAnchor;
    }

    /**
     * Paired with index 9, which writes the timer text of this view.
     */
    public CountdownActionLambda(CountdownView countdownView, String str, int i) {
        super(0);
        this.switchIndex = i;
        this.captured1 = countdownView;
        this.value = str;
    }

    /**
     * Paired with indexes 10 and 11, which both show value as a toast in this Context.
     */
    public CountdownActionLambda(Context context, String str, int i) {
        super(0);
        this.switchIndex = i;
        this.captured1 = context;
        this.value = str;
    }

    /**
     * Paired with index 3, which reads the assem's lastTimeStamp.
     */
    public CountdownActionLambda(MatchCountDownAssem matchCountDownAssem, String str, int i) {
        super(0);
        this.switchIndex = i;
        this.captured1 = matchCountDownAssem;
        this.value = str;
    }

    public CountdownActionLambda(MatchCountDownViewModel matchCountDownViewModel, String str, int i) {
        super(0);
        this.switchIndex = i;
        this.captured1 = matchCountDownViewModel;
        this.value = str;
    }

    /**
     * Paired with index 2, which rebinds this fragment.
     */
    public CountdownActionLambda(DefaultDrawerFeedFragment defaultDrawerFeedFragment, String str, int i) {
        super(0);
        this.switchIndex = i;
        this.captured1 = defaultDrawerFeedFragment;
        this.value = str;
    }

    /**
     * Paired with index 1. The string becomes value and the callback goes to captured1.
     */
    public CountdownActionLambda(String str, ResultCallback resultCallback, int i) {
        super(0);
        this.switchIndex = i;
        this.captured1 = resultCallback;
        this.value = str;
    }

    /**
     * Paired with index 7, which subscribes this dialog to a request built from value.
     */
    public CountdownActionLambda(String str, HowToPlayEditDialog howToPlayEditDialog, int i) {
        super(0);
        this.switchIndex = i;
        this.value = str;
        this.captured1 = howToPlayEditDialog;
    }

    /**
     * Paired with indexes 0, 8 and 12, whose bodies are identical.
     */
    public CountdownActionLambda(Function2 function2, String str, int i) {
        super(0);
        this.switchIndex = i;
        this.captured1 = function2;
        this.value = str;
    }

    /**
     * The function receives value as its first argument and null as its second. Indexes 8 and 12
     * do the same.
     */
    public static final Object invoke$0(CountdownActionLambda countdownActionLambda) {
        ((Function2) countdownActionLambda.captured1).invoke(countdownActionLambda.value, null);
        return Unit.INSTANCE;
    }

    /**
     * The result callback receives value, an empty string and the shared EmptyExtras instance.
     */
    public static final Object invoke$1(CountdownActionLambda countdownActionLambda) {
        ((ResultCallback) countdownActionLambda.captured1).invoke(countdownActionLambda.value, "", EmptyExtras.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Object invoke$10(CountdownActionLambda countdownActionLambda) {
        ToastUtils.showToast((Context) countdownActionLambda.captured1, countdownActionLambda.value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(CountdownActionLambda countdownActionLambda) {
        ToastUtils.showToast((Context) countdownActionLambda.captured1, countdownActionLambda.value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(CountdownActionLambda countdownActionLambda) {
        ((Function2) countdownActionLambda.captured1).invoke(countdownActionLambda.value, null);
        return Unit.INSTANCE;
    }

    /**
     * The creation view model's entry source is updated only when the model exists. The static
     * FeedDataHelper.lastLoadTime is then reset to 0, which any other reader of that field also
     * sees, before the UI handler is rebound.
     */
    public static final Object invoke$2(CountdownActionLambda countdownActionLambda) {
        TabFeedViewModel tabFeedViewModel = ((DefaultDrawerFeedFragment) countdownActionLambda.captured1).creationVmLazy;
        if (tabFeedViewModel != null) {
            tabFeedViewModel.updateEnterFrom(countdownActionLambda.value);
        }
        FeedDataHelper.lastLoadTime = 0L;
        ((DefaultDrawerFeedFragment) countdownActionLambda.captured1).bindUiHandler();
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(CountdownActionLambda countdownActionLambda) {
        MatchCountDownAssem matchCountDownAssem = (MatchCountDownAssem) countdownActionLambda.captured1;
        // The tip shows only when lastTimeStamp is above 5. For example, 6 shows it and 5 does
        // not.
        if (matchCountDownAssem.lastTimeStamp > 5) {
            matchCountDownAssem.showTextTip(countdownActionLambda.value, CountdownMode.HIGH_SCORE, true, false, null, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Never reads captured1. It logs the schema, then opens it through the hybrid container
     * service only when a current Context exists. With no Context, the schema is only logged.
     */
    public static final Object invoke$4(CountdownActionLambda countdownActionLambda) {
        String str = countdownActionLambda.value;
        Logger13.info("MatchCountDownViewModel", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("jumpToSchema, schema = ").append(str)));
        Context context = BooleanUtils3.getContext();
        if (context != null) {
            ServiceLocator7.getService(IHybridContainerService.class).openSchema(context, str, null);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(CountdownActionLambda countdownActionLambda) {
        // The click is logged first, even when no Context exists and nothing is routed.
        ClickLogger.logClick("click");
        Context context = BooleanUtils3.getContext();
        if (context != null) {
            String str = countdownActionLambda.value;
            SchemaRouter schemaRouter = SchemaRouter.INSTANCE;
            ActivePlaybook activePlaybook = ServiceLocator18.current().getPlaybookHolder().getActivePlaybook();
            Playbook playbook;
            Long playbookId;
            // Only a valid id of the active playbook is passed on.
            if (activePlaybook == null || (playbook = activePlaybook.playbook) == null || !PlaybookIdChecker.isValid(playbookId = playbook.playbookId)) {
                playbookId = null;
            }
            // The router receives value as the schema, together with a DismissCallback that
            // carries the playbook id or null.
            SchemaRouter.navigate$default(schemaRouter, context, str, null, 0, 0, new DismissCallback(playbookId, 1058), 28);
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$6(CountdownActionLambda countdownActionLambda) {
        // Logs value with a timeout suffix, then passes a TimeoutRunnable and the state's handler
        // to ViewUtils.post instead of running the timeout work inline.
        Logger13.warn("CompetitionStatePlayingAnchor", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(countdownActionLambda.value).append(", onTimeoutBlock")));
        CompetitionState competitionState = (CompetitionStatePlayingAnchor) countdownActionLambda.captured1;
        ViewUtils.post(competitionState.handler, new TimeoutRunnable(competitionState, 175));
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(CountdownActionLambda countdownActionLambda) {
        String str = countdownActionLambda.value;
        // value is the argument of the request. The dialog's owner is passed to the subscription
        // along with two DispatchConsumer variants bound to the dialog.
        GiftQueryObservable createGiftQueryObservable = ApiCall.create(new AssetRequest<>(str));
        HowToPlayEditDialog howToPlayEditDialog = (HowToPlayEditDialog) countdownActionLambda.captured1;
        RightRequestHelper.subscribe(createGiftQueryObservable, howToPlayEditDialog.owner, new DispatchConsumer(howToPlayEditDialog, 58), new DispatchConsumer(howToPlayEditDialog, 59), 24);
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(CountdownActionLambda countdownActionLambda) {
        ((Function2) countdownActionLambda.captured1).invoke(countdownActionLambda.value, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(CountdownActionLambda countdownActionLambda) {
        TextView textView = ((CountdownView) countdownActionLambda.captured1).timerText;
        if (textView != null) {
            // The text comes from a format resource filled with value and a duration of 0
            // formatted by TimeFormatter2. A view without timerText is left unchanged.
            textView.setText(ResourceUtils.getString(2131845001, countdownActionLambda.value, TimeFormatter2.formatDuration(0L)));
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any index outside 0 to 12 runs nothing and returns null.
        switch (this.switchIndex) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            default:
                return null;
        }
    }
}
