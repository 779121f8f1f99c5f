/*
 * Serves as a Function1 whose behaviour is picked by variant. Variant 1 fills an ActionConfig for
 * a publish menu item. Variant 0 is the click handler that variant 1 builds and stores in that
 * config's onClick. Variant 1 copies its captured fields into the new variant 0 instance, so the
 * handler sees the same message, host, scope and views as the config. On a click that is not
 * suppressed, variant 0 applies the interaction config, reports a long-press event for long
 * presses, collects a card uuid and extra params, launches a CardPublishPayload on the IO
 * dispatcher in the lifecycle scope, and reports exposure with paramsMap.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionConfig;
import app.ui.AiImageUtils;
import app.ui.CardPublishPayload;
import app.ui.CoroutineLauncher;
import app.ui.DispatcherProvider;
import app.ui.EditAction;
import app.ui.EditLogger;
import app.ui.EventReporter;
import app.ui.InteractionConfigUtils;
import app.ui.IoDispatcher;
import app.ui.LambdaBase;
import app.ui.MapUtils;
import app.ui.MessageUtils;
import app.ui.ReportParams;
import app.ui.TakoInteractionOptFlag;
import app.ui.TakoServerMessage;
import app.ui.TakoStyleConfig;
import app.ui.TaskDispatcher;
import app.ui.TuxIconParams;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

// 长按菜单“发布”项：点击回调 / 菜单项配置
public class AwS0S1710000_33_I1 extends LambdaBase implements Function1 {

    /**
     * Chooses the branch in invoke: 0 is the click handler and 1 builds the menu item config; any
     * other value makes invoke return null.
     */
    public final int variant;
    /**
     * When true, variant 0 does nothing but return Unit, and variant 1 copies it into
     * config.disabled.
     */
    public boolean suppressed;
    /**
     * These fields are held as Object and cast back in invoke. The constructor only accepts the
     * typed values, so each cast matches the type that was passed in.
     */
    public Object interactionConfig;
    public Object takoHost;
    public String gestureType;
    public Object message;
    public Object scope;
    public Object paramsMap;
    public Object viewList;
    public Object anchorView;

    public AwS0S1710000_33_I1(boolean suppressed, TakoInteractionConfig interactionConfig, AbilityHost takoHost, String gestureType, Message message, LifecycleCoroutineScope scope, Map paramsMap, List viewList, View anchorView, int variant) {
        // super(1) records an arity of one, matching Function1.
        super(1);
        this.variant = variant;
        this.suppressed = suppressed;
        this.interactionConfig = interactionConfig;
        this.takoHost = takoHost;
        this.gestureType = gestureType;
        this.message = message;
        this.scope = scope;
        this.paramsMap = paramsMap;
        this.viewList = viewList;
        this.anchorView = anchorView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                View view = (View) obj;
                // A suppressed item swallows the click: no config is applied, no events are
                // reported and nothing is launched, yet Unit is still returned.
                if (!this.suppressed) {
                    TakoInteractionConfig cfg = (TakoInteractionConfig) interactionConfig;
                    // A null interaction config is allowed; only the apply step is skipped, and
                    // the rest of the click still runs.
                    if (cfg != null) {
                        InteractionConfigUtils.applyConfig(cfg, true, (AbilityHost) takoHost);
                    }
                    // Only the "long_press" gesture reports the long-press event; other gesture
                    // types go straight to the publish steps below.
                    if (Intrinsics.areEqual(gestureType, "long_press")) {
                        EventReporter reporter = EventReporter.INSTANCE;
                        ITakoContextAbility contextAbility = AbilityLocator.locate((AbilityHost) takoHost, ITakoContextAbility.class, null);
                        Map<String, String> commonParams;
                        // If the context ability is missing or returns no common params, a new map
                        // from MapUtils is used, so the report always receives a map.
                        if (contextAbility == null || (commonParams = contextAbility.getCommonParams()) == null) {
                            commonParams = MapUtils.newMap();
                        }
                        Message msg = (Message) message;
                        String uuid = msg.uuid;
                        String subSessionId = msg.subSessionId;
                        long actionId = msg.actionId;
                        long botId = msg.botId;
                        String messageText = MessageUtils.formatText(msg);
                        String enterMethod = gestureType;
                        String subBar = AiImageUtils.parseActiveSubBar(((Message) message).ext.activeAiImageSubBar);
                        // Answer type and index move together. A multi-answer message reports
                        // "multi_answer" with a one-based index, so selectedAnswerIndex 0 reports
                        // 1. Any other message reports "default" with a null index.
                        String answerType = ((Message) message).isMultiAnswer ? "multi_answer" : "default";
                        Integer answerIndex = ((Message) message).isMultiAnswer ? Integer.valueOf(((Message) message).selectedAnswerIndex + 1) : null;
                        ITakoScreenTypeAbility screenTypeAbility = AbilityLocator.locate((AbilityHost) takoHost, ITakoScreenTypeAbility.class, null);
                        String screenType;
                        // Falls back to "full_screen" when there is no screen type ability or it
                        // yields null.
                        if (screenTypeAbility == null || (screenType = screenTypeAbility.getScreenType()) == null) {
                            screenType = "full_screen";
                        }
                        ReportParams reportParams = EditLogger.buildLogParams((AbilityHost) takoHost);
                        // The action name passed here is fixed as "publish"; the null slots and
                        // the trailing int are passed through as given.
                        EventReporter.reportLongPress(reporter, commonParams, uuid, subSessionId, actionId, botId, "publish", messageText, enterMethod, subBar, null, null, null, answerType, answerIndex, screenType, null, reportParams, 167424);
                    }
                    // cardUuid stays null unless a card ability, its message holder and that
                    // holder's message all exist; any missing link leaves it null without failing.
                    String cardUuid = null;
                    TakoCardAbility cardAbility = AbilityLocator.locate((AbilityHost) takoHost, TakoCardAbility.class, null);
                    if (cardAbility != null) {
                        TakoServerMessage holder = cardAbility.getMessageHolder();
                        if (holder != null) {
                            Message cardMessage = holder.message;
                            if (cardMessage != null) {
                                cardUuid = cardMessage.uuid;
                            }
                        }
                    }
                    ITakoContextAbility contextAbility2 = AbilityLocator.locate((AbilityHost) takoHost, ITakoContextAbility.class, null);
                    // Unlike the long-press branch, there is no empty-map fallback here: without
                    // common params, extraParams stays null.
                    Map commonParams2 = contextAbility2 != null ? contextAbility2.getCommonParams() : null;
                    Map extraParams = null;
                    if (commonParams2 != null) {
                        // Copies the common params into a new LinkedHashMap, so the template keys
                        // added below do not go into the returned map, and insertion order is
                        // kept.
                        extraParams = new LinkedHashMap(commonParams2);
                        Message msgForTemplate = (Message) message;
                        // The two template keys are added together, and only when this check on
                        // imageTemplateId returns false; isUnchangedTakoTemplate is stored in its
                        // string form.
                        if (!b0.LJJJJIZL(msgForTemplate.ext.imageTemplateId)) {
                            extraParams.put("image_template_id", msgForTemplate.ext.imageTemplateId);
                            extraParams.put("is_unchanged_tako_template", String.valueOf(msgForTemplate.ext.isUnchangedTakoTemplate));
                        }
                    }
                    LifecycleCoroutineScope lifecycleScope = (LifecycleCoroutineScope) scope;
                    // Without a lifecycle scope the publish work is not launched, but the exposure
                    // report below still runs.
                    if (lifecycleScope != null) {
                        TaskDispatcher dispatcher = DispatcherProvider.DEFAULT;
                        // The clicked view from the argument and the captured anchor view go to
                        // the payload separately. The captured view list, config, card uuid, extra
                        // params, message and gesture go with them, and the trailing 2 is passed
                        // as given.
                        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, new CardPublishPayload((AbilityHost) takoHost, (List) viewList, view, (View) anchorView, (TakoInteractionConfig) interactionConfig, cardUuid, extraParams, (Message) message, gestureType, null), 2);
                    }
                    // Exposure is reported with the captured paramsMap on every click that is not
                    // suppressed, whatever the gesture.
                    EventReporter.reportExposure(EventReporter.INSTANCE, (Map) paramsMap);
                }
                return Unit.INSTANCE;
            case 1:
                ActionConfig config = (ActionConfig) obj;
                // Ties the menu item to the post-video action; a suppressed item is shown disabled
                // rather than removed.
                config.action = EditAction.POST_VIDEO;
                config.disabled = this.suppressed;
                // 文案资源 id
                config.textRes = 2131851576;
                // The text tint and the icon tint make the same choice from the alternate-style
                // flag, so they always match.
                config.tintAttr = TakoStyleConfig.isAlternateStyle() ? online.lihon.tiktok.R.attr.a2b : online.lihon.tiktok.R.attr.a2a;
                TuxIconParams icon = new TuxIconParams();
                // The icon depends on a separate flag: the plus icon when the interaction option
                // flag is on, the post icon otherwise.
                icon.iconRes = TakoInteractionOptFlag.isEnabled() ? online.lihon.tiktok.R.raw.icon_plus : online.lihon.tiktok.R.raw.icon_post;
                icon.tintAttr = TakoStyleConfig.isAlternateStyle() ? Integer.valueOf(online.lihon.tiktok.R.attr.a2b)
                        : Integer.valueOf(online.lihon.tiktok.R.attr.a2a);
                config.icon = icon;
                // Builds a fresh variant 0 instance from the current field values, so the click
                // handler works on the state this config was built from. Later reassignment of
                // this instance's fields does not reach it.
                config.onClick = new AwS0S1710000_33_I1(suppressed, (TakoInteractionConfig) interactionConfig, (AbilityHost) takoHost, gestureType, (Message) message, (LifecycleCoroutineScope) scope, (Map) paramsMap, (List) viewList, (View) anchorView, 0);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
