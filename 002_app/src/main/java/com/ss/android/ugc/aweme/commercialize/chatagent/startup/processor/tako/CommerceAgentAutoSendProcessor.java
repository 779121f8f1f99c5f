/*
 * Handles an enter into the commerce agent page that carries text to send automatically. canHandle
 * accepts params whose bot passes the source check and whose autoSendMsgContent has text.
 * handleEnter sends that text right away when the message ability is ready. Otherwise it schedules
 * a coroutine on the main scope with the fragment's activity.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.startup.processor.tako;

import app.ui.AgentFeature;
import app.ui.AutoSendDelayCoroutine;
import app.ui.BaseEventParams;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.EnterState;
import app.ui.FeatureGate62;
import app.ui.ListUtils;
import app.ui.ParamMap;
import app.ui.ResultCallback28;
import app.ui.StringUtils4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.AIBotInfo;
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentEnterParams;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentEnterAction;
import com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentNormalProcessorProtocol;

import java.util.LinkedHashMap;
import java.util.List;

public final class CommerceAgentAutoSendProcessor implements ICommerceAgentNormalProcessorProtocol, ICommerceAgentEnterAction {
    public final int priority = 98;
    public final List<String> sendTypes = ListUtils.listOf(new String[]{"send_text_msg", "send_text_and_image_msg"});

    @Override // com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentProcessorProtocol
    public final void handleEnter(Fragment fragment, CommerceAgentEnterParams params, EnterState state, IMessageAbility ability) {
        // The ready path sends at once; the not-ready path never sends here and leaves further
        // work to AutoSendDelayCoroutine.
        if (ability.isReady()) {
            BaseEventParams eventParams = new ParamMap<>();
            eventParams.put("is_resend", "0");
            eventParams.put("group_id", params.gid);
            eventParams.put("message_type", "text");
            String autoSendMsgContent = params.autoSendMsgContent;
            // The send flag is the inverse of state.resume: a resumed enter passes false, a fresh
            // one passes true.
            boolean resume = !state.resume;
            params.getCommonParams();
            LinkedHashMap ext = new LinkedHashMap<>();
            ResultCallback28 messageTrackContext = params.messageTrackContext;
            String content;
            // A caller-supplied messageTrackContext is used as is. Otherwise one is built from
            // "llm", the auto-send text (or "" when null), -1, and "open_agent" or "closed_agent"
            // depending on whether FeatureGate62 accepts the bot config.
            ability.sendMessage(autoSendMsgContent, resume, ext, null, null, "", 0, -1, null, messageTrackContext == null
                    ? new ResultCallback28("llm", content = (content = params.autoSendMsgContent) == null ? "" : content, -1,
                    FeatureGate62.isEnabled(AgentFeature.botConfig) ? "open_agent" : "closed_agent") : messageTrackContext);
        } else {
            FragmentActivity activity = fragment.getActivity();
            // With no activity, nothing is sent or scheduled and the enter is dropped.
            if (activity != null) {
                params.getCommonParams();
                // Runs on the main scope, not a scope owned by this processor, and receives 1000L
                // plus the activity and fragment.
                CoroutineLauncher.launch(CoroutineScopeFactory.mainScope(), null, null, new AutoSendDelayCoroutine(1000L, activity, fragment, null), 3);
                return;
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentProcessorProtocol
    public final boolean canHandle(CommerceAgentEnterParams commerceAgentEnterParams, IMessageAbility iMessageAbility) {
        boolean botAllowed;
        AIBotInfo botInfo = commerceAgentEnterParams.botInfo;
        // Only bots with source 2 are filtered, and they pass only with botId 1: source 2 with id
        // 5 is rejected, while source 3 with any id passes.
        if (botInfo.botSource != 2 || botInfo.botId == 1L) {
            botAllowed = true;
        } else {
            botAllowed = false;
        }
        boolean result = false;
        if (botAllowed && hasAutoSendContent(commerceAgentEnterParams)) {
            result = true;
        }
        return result;
    }

    @Override // com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentProcessorProtocol
    public final int getPriority() {
        return this.priority;
    }

    public final boolean hasAutoSendContent(CommerceAgentEnterParams commerceAgentEnterParams) {
        String autoSendMsgContent = commerceAgentEnterParams.autoSendMsgContent;
        // A null field is rejected before StringUtils4.hasText is asked.
        return autoSendMsgContent != null && StringUtils4.hasText(autoSendMsgContent);
    }
}
