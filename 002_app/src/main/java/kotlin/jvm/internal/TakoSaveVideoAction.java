/*
 * Builds and handles a save-video entry for a message menu. Tag 1 fills an ActionConfig3 with the
 * save action, selected state, title and icon, using a feature flag to pick the tint attribute. It
 * then attaches a tag 0 instance of this class, carrying the same captured values, as the click
 * handler. Tag 0 runs on click: if the item is not already saved and the snackbar check passes, it
 * updates the interaction config, reports a save event for long-press entries, and launches a
 * background job on the I/O dispatcher.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionConfig3;
import app.ui.AiImageUtils;
import app.ui.AppCoroutineScope;
import app.ui.BackStackGuard;
import app.ui.CoroutineDispatcher;
import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.EditAction;
import app.ui.EditLogger4;
import app.ui.EventReporter39;
import app.ui.InteractionConfigUtils;
import app.ui.IoDispatcher;
import app.ui.LambdaBase;
import app.ui.MapUtils2;
import app.ui.MessageUtils2;
import app.ui.ReportParams4;
import app.ui.SnackbarHelper;
import app.ui.TakoInteractionOptFlag;
import app.ui.TuxIconParams;
import app.ui.VideoSaveConfigJob;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class TakoSaveVideoAction extends LambdaBase implements Function1 {
    /* Selects which callback invoke runs: 0 for the click, 1 for the action setup. */
    public final int tag;
    /**
     * When true, a click does nothing and the menu entry is shown as selected.
     */
    public boolean isAlreadySaved;
    public Object view;
    public Object config;
    public Object host;
    public String source;
    public Object message;
    public Object items;

    public TakoSaveVideoAction(boolean z, View view, TakoInteractionConfig config, AbilityHost host, String source, Message message, List items, int i) {
        super(1);
        this.tag = i;
        this.isAlreadySaved = z;
        this.view = view;
        this.config = config;
        this.host = host;
        this.source = source;
        this.message = message;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.tag) {
            case 0:
                return invoke$lambda$0(this, p1);
            case 1:
                return invoke$lambda$2$lambda$1(this, p1);
            default:
                return null;
        }
    }

    public static final Object invoke$lambda$0(TakoSaveVideoAction takoSaveVideoAction, Object obj) {
        View view = (View) obj;
        // For an already-saved item the handler returns at once, with no snackbar, state update,
        // event or job.
        if (!takoSaveVideoAction.isAlreadySaved) {
            Context context = view.getContext();
            BackStackGuard.INSTANCE.getClass();
            Integer num = null;
            // The guard picks both the string resource and whether an icon is shown. With the
            // guard off, the icon stays null.
            int i = BackStackGuard.isEnabled() ? 2131822644 : 2131839086;
            if (BackStackGuard.isEnabled()) {
                num = Integer.valueOf(R.raw.icon_exclamation_mark_circle_fill);
            }
            // Everything below depends on checkAndShow returning true. When it returns false,
            // nothing is updated, reported or launched.
            if (SnackbarHelper.checkAndShow(context, (View) takoSaveVideoAction.view, num, i)) {
                TakoInteractionConfig takoInteractionConfig = (TakoInteractionConfig) takoSaveVideoAction.config;
                if (takoInteractionConfig != null) {
                    // The config may be null. In that case the state update is skipped, and the
                    // job below receives null for it.
                    InteractionConfigUtils.updateState(takoInteractionConfig, true, (AbilityHost) takoSaveVideoAction.host);
                }
                // Only the long_press source sends the analytics event. Other sources go straight
                // to the save job.
                if (Intrinsics.areEqual(takoSaveVideoAction.source, "long_press")) {
                    EventReporter39 eventReporter39 = EventReporter39.INSTANCE;
                    ITakoContextAbility iTakoContextAbility = AbilityLocator.find((AbilityHost) takoSaveVideoAction.host, ITakoContextAbility.class, null);
                    Map<String, String> commonParams = iTakoContextAbility != null ? iTakoContextAbility.getCommonParams() : null;
                    // Falls back to an empty map when the context ability is missing or returns
                    // null common params.
                    if (commonParams == null) {
                        commonParams = MapUtils2.emptyMap();
                    }
                    Message message = (Message) takoSaveVideoAction.message;
                    String str = message.uuid;
                    String str2 = message.subSessionId;
                    long j = message.actionId;
                    long j2 = message.botId;
                    String str3 = MessageUtils2.getMessageType(message);
                    String selectedAspectRatioRaw = AiImageUtils.getSelectedLabel(((Message) takoSaveVideoAction.message).ext.activeAiImageSubBar);
                    Message currentMessage = (Message) takoSaveVideoAction.message;
                    boolean z = currentMessage.isMultiAnswer;
                    String str4 = z ? "multi_answer" : "default";
                    // For multi-answer messages the answer index is reported one-based, so
                    // selectedAnswerIndex 0 becomes 1. Single answers report "default" with no
                    // index.
                    Integer numValueOf = z ? Integer.valueOf(currentMessage.selectedAnswerIndex + 1) : null;
                    ITakoScreenTypeAbility iTakoScreenTypeAbility = AbilityLocator.find((AbilityHost) takoSaveVideoAction.host, ITakoScreenTypeAbility.class, null);
                    String textScreenType;
                    // Defaults to full_screen when no screen-type ability is found or it reports
                    // null.
                    if (iTakoScreenTypeAbility == null || (textScreenType = iTakoScreenTypeAbility.getScreenType()) == null) {
                        textScreenType = "full_screen";
                    }
                    EditLogger4 editLogger4 = EditLogger4.INSTANCE;
                    AbilityHost hostAbility = (AbilityHost) takoSaveVideoAction.host;
                    editLogger4.getClass();
                    ReportParams4 logParams = EditLogger4.buildParams(hostAbility);
                    EventReporter39.reportAction(eventReporter39, commonParams, str, str2, j, j2, "save", str3, takoSaveVideoAction.source, selectedAspectRatioRaw, null, null, null, str4, numValueOf, textScreenType, null, logParams, 167424);
                }
                // The view and host are wrapped in weak references for the job, while the host,
                // items, message, source and config are also passed to it directly.
                WeakReference weakReference = new WeakReference<>((View) takoSaveVideoAction.view);
                WeakReference weakReference2 = new WeakReference<>((AbilityHost) takoSaveVideoAction.host);
                AppCoroutineScope scope = AppCoroutineScope.INSTANCE;
                CoroutineDispatcher dispatcher = Dispatchers2.DEFAULT;
                // The job runs in the shared application scope on the I/O dispatcher, with null
                // and 2 as the remaining launch arguments.
                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new VideoSaveConfigJob(weakReference, (List) takoSaveVideoAction.items, (Message) takoSaveVideoAction.message, takoSaveVideoAction.source, (AbilityHost) takoSaveVideoAction.host, weakReference2, (TakoInteractionConfig) takoSaveVideoAction.config, null), 2);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$lambda$2$lambda$1(TakoSaveVideoAction takoSaveVideoAction, Object obj) {
        ActionConfig3 actionConfig3 = (ActionConfig3) obj;
        actionConfig3.action = EditAction.SAVE_VIDEO;
        // The selected state mirrors the saved flag, so an already-saved item appears selected.
        actionConfig3.selected = takoSaveVideoAction.isAlreadySaved;
        actionConfig3.titleRes = R.string.ai_save_video;
        TakoInteractionOptFlag.INSTANCE.getClass();
        // The same flag picks the attribute for both the config tint and the icon tint, so the two
        // stay in step.
        actionConfig3.iconTintAttr = TakoInteractionOptFlag.isEnabled() ? R.attr.a2b : R.attr.a2a;
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = R.raw.icon_arrow_down_to_line;
        tuxIconParams.tintColorAttr = TakoInteractionOptFlag.isEnabled() ? Integer.valueOf(R.attr.a2b) : Integer.valueOf(R.attr.a2a);
        actionConfig3.icon = tuxIconParams;
        // The click handler is a new tag 0 instance with the same captured values, so the saved
        // flag it checks is the one captured when this setup ran.
        actionConfig3.onClick = new TakoSaveVideoAction(takoSaveVideoAction.isAlreadySaved, (View) takoSaveVideoAction.view, (TakoInteractionConfig) takoSaveVideoAction.config, (AbilityHost) takoSaveVideoAction.host, takoSaveVideoAction.source, (Message) takoSaveVideoAction.message, (List) takoSaveVideoAction.items, 0);
        return Unit.INSTANCE;
    }
}
