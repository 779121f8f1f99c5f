/*
 * Holds four no-argument actions in one Function0 type selected by size: 0 reports a recharge
 * failure, 1 routes a live URI with an added title, 2 launches a coroutine in a fragment's
 * lifecycle scope and 3 shows a playbook dialog. Constructor arguments go into the four untyped
 * fields controller, context, data and argument, in an order that differs per constructor, and
 * each helper casts those slots back. For example, the Context constructor puts the fragment in
 * controller and the Context in argument.
 */
package kotlin.jvm.internal;

import app.ui.ActionRouter;
import app.ui.BannerConfig2;
import app.ui.ContextRef;
import app.ui.CoroutineLauncher;
import app.ui.ErrorMessageFormatter;
import app.ui.ErrorMessageSink;
import app.ui.ErrorToastPresenter;
import app.ui.EventReporter22;
import app.ui.FypLiveContext;
import app.ui.GsonHolder3;
import app.ui.InteractSession2;
import app.ui.InteractSource;
import app.ui.LambdaBase;
import app.ui.LiveRouteFactory;
import app.ui.LiveRouteHost;
import app.ui.LiveRouteRequest;
import app.ui.Logger13;
import app.ui.MainThreadRunner;
import app.ui.MixStudioCoroutine;
import app.ui.PlaybookType;
import app.ui.PlaybookViewModel;
import app.ui.ServiceLocator7;
import app.ui.UriFallbackResolver;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.RechargeCustomError;

public class LiveRechargeLambda extends LambdaBase implements Function0 {

    /**
     * Index read by invoke(); the constructor used must fill the slots as the chosen case casts
     * them.
     */
    public final int size;

    /**
     * Like context, data and argument, its type depends on which constructor ran.
     */
    public Object controller;

    public Object context;

    public Object data;

    public Object argument;

    /**
     * Matches case 1: request, factory, Context and routing map, in that slot order.
     */
    public LiveRechargeLambda(LiveRouteRequest target, LiveRouteFactory liveRouteFactory, Context context, Map command, int operatorIndex) {
        super(0);
        this.size = operatorIndex;
        this.controller = target;
        this.context = liveRouteFactory;
        this.data = context;
        this.argument = command;
    }

    /**
     * Matches case 3: session, view model, live context and data channel.
     */
    public LiveRechargeLambda(InteractSession2 interactSession2, PlaybookViewModel playbookViewModel, FypLiveContext fypLiveContext, DataChannel dataChannel, int i) {
        super(0);
        this.size = i;
        this.controller = interactSession2;
        this.context = playbookViewModel;
        this.data = fypLiveContext;
        this.argument = dataChannel;
    }

    /**
     * Matches case 2; the Context goes last into argument, not into the field named context.
     */
    public LiveRechargeLambda(Context context, Fragment fragment, MixStudioResultsBaseAssem mixStudioResultsBaseAssem, Function0 store, int i) {
        super(0);
        this.size = i;
        this.controller = fragment;
        this.context = mixStudioResultsBaseAssem;
        this.data = store;
        this.argument = context;
    }

    /**
     * Matches case 0: custom error, context holder, throwable and message sink.
     */
    public LiveRechargeLambda(RechargeCustomError rechargeCustomError, ContextRef contextRef, Throwable th, ErrorMessageSink errorMessageSink, int i) {
        super(0);
        this.size = i;
        this.controller = rechargeCustomError;
        this.context = contextRef;
        this.data = th;
        this.argument = errorMessageSink;
    }

    public static final Object invoke$0(LiveRechargeLambda lambda) {
        RechargeCustomError rechargeCustomError = (RechargeCustomError) lambda.controller;
        String message;
        // A custom error takes priority and the throwable is not read; both branches end by
        // showing the chosen message on the sink.
        if (rechargeCustomError != null) {
            int i = rechargeCustomError.errCode;
            Gson gson = GsonHolder3.gson;
            // Gson serializes the server error and parses it as CustomErrorExtra, copying fields
            // that share JSON names.
            CustomErrorExtra cast = GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJson(gson, rechargeCustomError), CustomErrorExtra.class);
            ServiceLocator7.getService(IWalletService.class).walletException().handleCustomError(((ContextRef) lambda.context).ref.get(), cast, i, true);
            message = "recharge custom error";
        } else {
            // Falls back from the formatter to the throwable's own message, then to an empty
            // string; with no formatted text and message timeout, the sink shows timeout.
            message = ErrorMessageFormatter.format((Throwable) lambda.data);
            if (message == null) {
                message = ((Throwable) lambda.data).getMessage();
                if (message == null) {
                    message = "";
                }
            }
            ErrorToastPresenter errorToastPresenter = ErrorToastPresenter.INSTANCE;
            Context context = ((ContextRef) lambda.context).ref.get();
            Throwable th = (Throwable) lambda.data;
            errorToastPresenter.getClass();
            // The toast is posted through MainThreadRunner rather than shown on the calling
            // thread.
            MainThreadRunner.run(new ErrorToastLambda(context, th, 5));
        }
        ((ErrorMessageSink) lambda.argument).showMessage(message);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(LiveRechargeLambda lambda) {
        Uri uri = ((LiveRouteRequest) lambda.controller).uri;
        // A request without a URI routes nothing.
        if (uri != null) {
            LiveRouteHost liveRouteFactory = (LiveRouteFactory) lambda.context;
            Context context = (Context) lambda.data;
            Map map = (Map) lambda.argument;
            String title = UriFallbackResolver.resolve(uri, "live_title");
            // appendQueryParameter adds a title parameter and leaves any existing one in place.
            Uri titledUri = uri.buildUpon().appendQueryParameter("title", title).build();
            ActionRouter router = liveRouteFactory.router;
            LiveRouteRequest request = new LiveRouteRequest();
            // Only the rewritten URI is set on the new request; other fields of the original
            // request are not carried over.
            request.uri = liveRouteFactory.rewriteUri(titledUri);
            router.route(context, request, map);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(LiveRechargeLambda lambda) {
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((Fragment) lambda.controller), null, null,
                new MixStudioCoroutine((MixStudioResultsBaseAssem) lambda.context, (Function0) lambda.data, (Fragment) lambda.controller, (Context) lambda.argument, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(LiveRechargeLambda lambda) {
        ((InteractSession2) lambda.controller).show(((PlaybookViewModel) lambda.context).buildPlaybook((FypLiveContext) lambda.data, (DataChannel) lambda.argument), "fyp_go_live_button", new BannerConfig2("fyp_go_live_button", false, 6), InteractSource.INTERACT, false);
        // Logging and reporting happen after show returns, on the same call.
        Logger13.info("PlayBookViewModel", "showPlayBook, show playbook dialog");
        EventReporter22.report(PlaybookType.PLAYBOOK);
        return Unit.INSTANCE;
    }

    /**
     * Routes to the helper for size; indexes outside 0 to 3 return null.
     */
    @Override
    public final Object invoke() {
        switch (this.size) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            default:
                return null;
        }
    }
}
