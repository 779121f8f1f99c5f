/*
 * Packs seven unrelated one-argument callbacks into one class. The constructor stores a branch
 * number and up to four captured values in the shared first, text, second and third slots. invoke
 * dispatches on that number to a static body that casts the slots back. Each body expects the slot
 * layout of one constructor, so pairing a branch with the wrong constructor fails with a
 * ClassCastException at call time.
 */
package kotlin.jvm.internal;

import app.ui.AdContext4;
import app.ui.AdFeatureKeys;
import app.ui.AiChatController;
import app.ui.AiChatGenCallback;
import app.ui.AiChatMenuItem;
import app.ui.AiImagineLog;
import app.ui.DialogBuilder4;
import app.ui.EditTextUtils;
import app.ui.EncodedText;
import app.ui.FeatureStrategyRunner;
import app.ui.HostActivity;
import app.ui.ImageRequestEvent;
import app.ui.LambdaBase;
import app.ui.LocationPermissionHelper;
import app.ui.ParamBuilder2;
import app.ui.PermissionStatusHelper;
import app.ui.StrategyConfig2;
import app.ui.StrategyOutcome2;
import app.ui.StrategyTracker;

import X._04r6;

import android.content.Context;
import android.os.Parcelable;
import android.webkit.GeolocationPermissions;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zen.EventTracker2;

public class AwS59S1300000_37_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read only by invoke; a value outside 0 to 6 makes invoke return
     * null without touching the slots.
     */
    public final int branch;
    /**
     * The slots are untyped and public, and what each holds depends on which constructor filled
     * it; bodies check the types only by casting when called.
     */
    public Object first;
    public String text;
    public Object second;
    public Object third;

    /**
     * Reports the image request outcome to two trackers under the same strategy key, the
     * "run_strategy" stage tracker and the strategy-wide one, then calls the callback exactly once
     * on either path.
     */
    public static final Object invokeBranch0(AwS59S1300000_37_I1 self, Object obj) {
        ImageRequestEvent imageRequestEvent = (ImageRequestEvent) obj;
        FeatureStrategyRunner featureStrategyRunner = (FeatureStrategyRunner) self.first;
        String text = self.text;
        StrategyConfig2 strategyConfig2 = (StrategyConfig2) self.second;
        Function1 callback = (Function1) self.third;
        // Throws NullPointerException here if no runner was captured, before any tracker or
        // callback is touched.
        featureStrategyRunner.getClass();
        String errorMessage = imageRequestEvent.errorMessage;
        // Success only when there is no error message and a result is present.
        boolean noError = errorMessage == null || errorMessage.length() == 0;
        // A non-empty error wins over a present result, so an event with both still takes the
        // failure path.
        if (noError && imageRequestEvent.result != null) {
            EventTracker2.forStage(strategyConfig2.strategyKey, "run_strategy").markSuccess(null);
            EventTracker2.forStrategy(strategyConfig2.strategyKey).markSuccess(null);
            callback.invoke(new StrategyOutcome2(imageRequestEvent.result, text, null));
        } else {
            // Reached when the error is blank but the result is null; for example an empty error
            // string with no result reports the reason "empty_result".
            if (errorMessage == null || errorMessage.length() == 0) {
                errorMessage = "empty_result";
            }
            StrategyTracker stageTracker = EventTracker2.forStage(strategyConfig2.strategyKey, "run_strategy");
            stageTracker.setFailReason(errorMessage);
            stageTracker.markFailed();
            StrategyTracker strategyTracker = EventTracker2.forStrategy(strategyConfig2.strategyKey);
            strategyTracker.setFailReason(errorMessage);
            strategyTracker.markFailed();
            // The failure outcome still carries whatever result the event had, next to the error
            // text, so the callback must test the error rather than the result.
            callback.invoke(new StrategyOutcome2(imageRequestEvent.result, text, errorMessage));
        }
        return Unit.INSTANCE;
    }

    /**
     * Grant path of the location prompt: reports the status read from the captured context and a
     * result for "location", then allows the web view's geolocation request for the captured
     * origin text.
     */
    public static final Object invokeBranch1(AwS59S1300000_37_I1 self, Object obj) {
        LocationPermissionHelper.reportPermissionStatus((AdContext4) self.first, "location", 1, PermissionStatusHelper.getPermissionStatus((Context) self.second));
        LocationPermissionHelper.reportPermissionResult(1, 1, (AdContext4) self.first, "location");
        GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) self.third;
        // The platform callback is optional; without it only the reports and the granted flag are
        // applied.
        if (callback != null) {
            EditTextUtils.invokeGeolocationCallback(callback, self.text, true, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHe2SDcuVPPA9qvIScSqO3DrTNbubo5w0Ps8Fqb/frnm9JRtteKnF/pSCExMYEkvTgXGpnUoO9Y3NcdE2S+fD9S3wH6cMhk+gKls0Yqpcj3TVFBY3+8EvGsMzCn", null));
        }
        // Skipped when no ad context was captured, even though the reports above were still sent
        // with it.
        AdContext4 adContext4 = (AdContext4) self.first;
        if (adContext4 != null) {
            adContext4.setLocationGranted(true);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch2(AwS59S1300000_37_I1 self, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        // The positive button gets a branch 1 instance built from the same context, callback and
        // origin, so pressing it runs the grant path above.
        dialogBuilder4.setPositiveButton(2131823279, new AwS59S1300000_37_I1((AdContext4) self.first, (Context) self.second, (GeolocationPermissions.Callback) self.third, self.text, 1));
        dialogBuilder4.setNegativeButton(2131828703, new AwS102S1200000_37_I1((GeolocationPermissions.Callback) self.third, (AdContext4) self.first, self.text, 5));
        return Unit.INSTANCE;
    }

    /**
     * The first number goes through String.valueOf, so a null Integer becomes the text "null"; the
     * second number and the long are passed as objects.
     */
    public static final Object invokeBranch3(AwS59S1300000_37_I1 self, Object obj) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) obj;
        AdFeatureKeys.Companion.getClass();
        paramBuilder2.withParam(AdFeatureKeys.KEY_TEXT, self.text);
        paramBuilder2.withParam(AdFeatureKeys.KEY_FIRST_INT, String.valueOf((Integer) self.first));
        paramBuilder2.withParam(AdFeatureKeys.KEY_SECOND_INT, (Integer) self.second);
        paramBuilder2.withParam(AdFeatureKeys.KEY_LONG, (Long) self.third);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and forwards the captured text, node and callback to the controller.
     */
    public static final Object invokeBranch4(AwS59S1300000_37_I1 self, Object obj) {
        ((AiChatController) self.first).startGeneration(self.text, (AIChatGenNode) self.second, (AiChatGenCallback) self.third);
        return Unit.INSTANCE;
    }

    public static final Object invokeBranch5(AwS59S1300000_37_I1 self, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        // Both buttons read their labels from the captured context's string resources; only button
        // 2's handler also receives the menu item.
        dialogBuilder4.addButton(2, ((Context) self.first).getString(2131828487), new AwS102S1200000_37_I1((_04r6) self.second, self.text, (AiChatMenuItem) self.third, 17));
        dialogBuilder4.addButton(1, ((Context) self.first).getString(2131828489), new AwS111S1100000_15_I1(self.text, (_04r6) self.second, 16));
        return Unit.INSTANCE;
    }

    /**
     * Receives the user's input text and opens the chat host route with the enter parameters, a
     * generation model wrapping the captured consumption model, and the captured node.
     */
    public static final Object invokeBranch6(AwS59S1300000_37_I1 self, Object obj) {
        String input = (String) obj;
        AiImagineLog.log("AiChatRoomLauncher", "launchFromAnchorAlbum");
        AIChatGenModel aIChatGenModel = new AIChatGenModel(null, (AIChatGenConsumptionModel) self.first, null);
        String enterFrom = ((AIChatGenConsumptionModel) self.first).enterFrom;
        String enterMethod = ((AIChatGenConsumptionModel) self.first).enterMethod;
        int originImageCount = ((AIChatGenConsumptionModel) self.first).originImageCount;
        // A fresh random id is made on every call, so two launches from the same instance get
        // different ids.
        String uuid = UUID.randomUUID().toString();

        CreationChatRoomEnterParams creationChatRoomEnterParams = new CreationChatRoomEnterParams(input, self.text, self.text, uuid, "anchor", enterFrom, enterMethod, "visual_poet_anchor", Integer.valueOf(originImageCount), "unknow", null, null, null, null);
        // The second slot holds the host activity from the last constructor and serves as the
        // Context that opens the route.
        SmartRoute buildRoute = SmartRouter.buildRoute((Context) self.second, "//creation/chat/host");
        buildRoute.withParam("enter_params", creationChatRoomEnterParams);
        buildRoute.withParam("key_ai_chat_gen_model", aIChatGenModel);
        // The node in the third slot must be Parcelable for this cast to succeed.
        buildRoute.withParam("key_ai_chat_gen_node", (Parcelable) self.third);
        buildRoute.open();
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by the branch passed to the constructor.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0: return invokeBranch0(this, obj);
            case 1: return invokeBranch1(this, obj);
            case 2: return invokeBranch2(this, obj);
            case 3: return invokeBranch3(this, obj);
            case 4: return invokeBranch4(this, obj);
            case 5: return invokeBranch5(this, obj);
            case 6: return invokeBranch6(this, obj);
            // An unknown branch returns null instead of Unit and runs no body.
            default: return null;
        }
    }

    /**
     * Layout for branch 0: runner in first, strategy config in second, result callback in third.
     */
    public AwS59S1300000_37_I1(FeatureStrategyRunner featureStrategyRunner, String text, StrategyConfig2 strategyConfig2, AwS402S0200000_37_I1 callback, int branch) {
        super(1);
        this.branch = branch;
        this.first = featureStrategyRunner;
        this.text = text;
        this.second = strategyConfig2;
        this.third = callback;
    }

    /**
     * Layout for branches 1 and 2, with the origin text in text.
     */
    public AwS59S1300000_37_I1(AdContext4 adContext4, Context context, GeolocationPermissions.Callback callback, String text, int branch) {
        super(1);
        this.branch = branch;
        this.first = adContext4;
        this.second = context;
        this.third = callback;
        this.text = text;
    }

    /**
     * Layout for branch 5: context, shared state, then menu item.
     */
    public AwS59S1300000_37_I1(Context context, _04r6 state, String text, AiChatMenuItem aiChatMenuItem, int branch) {
        super(1);
        this.branch = branch;
        this.first = context;
        this.second = state;
        this.text = text;
        this.third = aiChatMenuItem;
    }

    public AwS59S1300000_37_I1(String text, Integer firstNumber, Integer secondNumber, Long longValue, int branch) {
        super(1);
        this.branch = branch;
        this.text = text;
        this.first = firstNumber;
        this.second = secondNumber;
        this.third = longValue;
    }

    public AwS59S1300000_37_I1(AiChatController aiChatController, String text, AIChatGenNode aIChatGenNode, AiChatGenCallback aiChatGenCallback, int branch) {
        super(1);
        this.branch = branch;
        this.first = aiChatController;
        this.text = text;
        this.second = aIChatGenNode;
        this.third = aiChatGenCallback;
    }

    /**
     * Layout for branch 6: the consumption model goes in first and the activity in second, the
     * reverse of the parameter order.
     */
    public AwS59S1300000_37_I1(HostActivity hostActivity, AIChatGenConsumptionModel aIChatGenConsumptionModel, AIChatGenNode aIChatGenNode, String text, int branch) {
        super(1);
        this.branch = branch;
        this.first = aIChatGenConsumptionModel;
        this.text = text;
        this.second = hostActivity;
        this.third = aIChatGenNode;
    }
}
