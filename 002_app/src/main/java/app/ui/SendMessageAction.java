/*
 * Invoked with a list of images, it fills the shared params map with message content and id, image
 * info and count, memory flag, mode keys, interaction type and the reference or edit message ids.
 * It then reports an event through EventReporter39, with mode and sub-mode derived from code, mode
 * and fallbackSubMode, and finally calls impl.notifyChanged. The params map is changed in place,
 * so anyone holding the same map sees these keys afterwards.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendMessageAction extends ArityLambda implements Function1 {

    public final MessageAbilityImpl impl;

    public final Map<String,String> params;
    public final Map<String,String> extraParams;
    public final Map<String,String> overrideParams;

    public final int mode;
    public final int code;
    public final String messageContent;
    public final String messageId;
    public final String fallbackSubMode;


    public final Integer conversationType;


    public final TakoEditAskInfo editInfo;
    public final TakoReferenceAskInfo askInfo;


    public SendMessageAction(Map<String,String> params,
            String messageContent,
            String messageId,
            MessageAbilityImpl impl,
            int mode,
            Integer conversationType,
            TakoReferenceAskInfo askInfo,
            TakoEditAskInfo editInfo,
            int code,
            String fallbackSubMode,
            Map<String,String> extraParams,
            Map<String,String> overrideParams) {
        super(1);
        this.params = params;
        this.messageContent = messageContent;
        this.messageId = messageId;
        this.impl = impl;
        this.mode = mode;
        this.conversationType = conversationType;
        this.askInfo = askInfo;
        this.editInfo = editInfo;
        this.code = code;
        this.fallbackSubMode = fallbackSubMode;
        this.extraParams = extraParams;
        this.overrideParams = overrideParams;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a List; its size becomes image_count, so two images give "2".
        List images = (List) o;
        params.put("message_content",this.messageContent);
        params.put("message_id",this.messageId);
        params.put("image_info", AnswerFilter.formatImages(images));
        params.put("image_count",String.valueOf(images.size()));
        // Chat id and type come from the current conversation and both stay null when there is
        // none; MemoryFlagHelper derives the flag from that pair.
        BotOnBoardingHandler handler = this.impl.viewModel.conversation;
        Long chatId = handler != null ? Long.valueOf(handler.chatId) : null;
        BotOnBoardingHandler handler2 = this.impl.viewModel.conversation;
        Integer chatType = handler2 != null ? Integer.valueOf(handler2.chatType) : null;
        String memoryFlag = MemoryFlagHelper.getMemoryFlag(chatType, chatId);
        // is_memory is written only when a flag comes back, so an earlier value in params is
        // otherwise left as it was.
        if (memoryFlag != null) {
            params.put("is_memory",memoryFlag);
        }

        // putMode writes into params before interaction_type is read, so the read below sees
        // whatever putMode left there.
        MessageAbilityImpl.putMode(this.mode, params,this.conversationType);
        String interactionType = params.get("interaction_type");
        interactionType = MessageAbilityImpl.resolveInteractionType(interactionType,this.askInfo,this.editInfo);
        // The resolved interaction type is always written back over the earlier value.
        params.put("interaction_type",interactionType);
        TakoReferenceAskInfo referenceAskInfo = this.askInfo;
        if (referenceAskInfo != null) {
            String it = referenceAskInfo.messageId;
            // Only a non-empty reference message id is added; a null or empty one leaves
            // ask_more_message_id untouched.
            if (it != null && it.length() > 0) {
                params.put("ask_more_message_id",it);
            }
        }

        TakoEditAskInfo editAskInfo = this.editInfo;
        if (editAskInfo != null) {
            String it = editAskInfo.queryMsgId;
            // Same rule for the edited query: only a non-empty queryMsgId sets
            // editing_query_message_id.
            if (it != null && it.length() > 0) {
                params.put("editing_query_message_id",it);
            }
        }

        // Sub-mode comes from code first; if that gives null, fallbackSubMode is used, and an
        // empty fallback becomes null, so an unmapped code with fallback "" reports sub_mode null.
        String rSubMode = AiImageUtils.getSubMode(this.code);
        if (rSubMode == null) {
            rSubMode = this.fallbackSubMode;
            if (rSubMode.length() == 0) {
                rSubMode = null;
            }
        }

        // Code 6001 forces mode "image_to_video" whatever this.mode is; any other code maps mode
        // through MessageUtils2.toModeString.
        String rMode = code == 6001 ? "image_to_video" : MessageUtils2.toModeString(this.mode);
        // Without extraParams the first argument is an empty map, so mode and sub_mode are not
        // reported in it; route params are overrideParams when given, else built from
        // impl.enterParams, else null.
        EventReporter39.report(extraParams != null ? MapUtils2.plus(this.extraParams, MapUtils2.mapOf(new Pair<>("mode", rMode), new Pair<>("sub_mode", rSubMode))) : MapUtils2.emptyMap(), params, this.overrideParams == null ? this.impl.enterParams != null ? TakoRouteUtils.toRouteParams(this.impl.enterParams, false) : null : this.overrideParams);
        impl.notifyChanged();
        return Unit.INSTANCE;

    }
}
