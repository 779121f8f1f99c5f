/*
 * Runs one of five single-argument callbacks, chosen by tag, for a chat bot message UI. Tags 1, 3
 * and 4 fill an ActionConfig3 menu entry for dislike, share or like: type, title, tint, icon and a
 * click action. The share entry's action is a new instance with tag 2, which performs the share:
 * it runs a supplied share action or opens the share popup, then reports analytics. Tag 0
 * configures a ChatSession3 with a chat id, request, callback and error handler before passing it
 * to an optional listener. The three constructors store differently typed values in the same
 * Object fields, so each tag depends on the constructor that filled them.
 */
package kotlin.jvm.internal;

import app.AbilityHost;
import app.AbilityLocator;
import app.ui.AiImageUtils;
import app.ui.ActionConfig3;
import app.ui.AnalyticsProvider2;
import app.ui.ChatSession3;
import app.ui.EditAction;
import app.ui.EditLogger4;
import app.ui.EventReporter39;
import app.LambdaBase;
import app.MapUtils2;
import app.ui.MessageUtils2;
import app.ParamsBuilder;
import app.ui.SharePopupUtils;
import app.ui.TakoInteractionOptFlag;
import app.ui.TakoTemplateHolder;
import app.ui.TuxIconParams;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * Grouped lambda; {@code tag} selects which body runs.
 */
public class MenuActionLambda extends LambdaBase implements Function1 {
    /**
     * Values other than 0 through 4 make invoke return null instead of Unit.
     */
    public final int tag;
    /**
     * Holds a TakoTemplateHolder (tag 0), a Function0 share action (tags 2 and 3) or a
     * TakoInteractionConfig (tags 1 and 4).
     */
    public Object target;
    /**
     * Holds the selected answer index as an Integer for tag 0 and an AbilityHost for the other
     * tags.
     */
    public Object context;
    /**
     * Holds an optional Function1 listener for tag 0 and the anchor View for the other tags.
     */
    public Object view;
    /**
     * Holds a Map of request config for tag 0 and the Message being acted on for the other tags.
     */
    public Object message;
    public boolean isSelf;
    public String source;

    /**
     * Feeds tag 0: config goes to message, the listener to view, and the answer index to context.
     */
    public MenuActionLambda(TakoTemplateHolder holder, Function1 listener, Map config, boolean isSelf, Integer selectedAnswerIndex, String channelId, int tag) {
        super(1);
        this.tag = tag;
        this.target = holder;
        this.view = listener;
        this.message = config;
        this.isSelf = isSelf;
        this.context = selectedAnswerIndex;
        this.source = channelId;
    }

    /**
     * Feeds tags 2 and 3, which cast target to Function0; case 3 uses this constructor again to
     * build its tag 2 action.
     */
    public MenuActionLambda(Function0 listener, View view, boolean isSelf, Message message, AbilityHost abilityContext, String source, int tag) {
        super(1);
        this.tag = tag;
        this.target = listener;
        this.view = view;
        this.isSelf = isSelf;
        this.message = message;
        this.context = abilityContext;
        this.source = source;
    }

    /**
     * Feeds tags 1 and 4, which cast target to TakoInteractionConfig.
     */
    public MenuActionLambda(boolean isSelf, TakoInteractionConfig config, View view, AbilityHost abilityContext, String source, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.isSelf = isSelf;
        this.target = config;
        this.view = view;
        this.context = abilityContext;
        this.source = source;
        this.message = message;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.tag) {
            case 0: {
                ChatSession3 session = (ChatSession3) p1;
                // The chat id is set before the request is sent, so the request is issued for that
                // chat.
                session.setChatId(((TakoTemplateHolder) this.target).chatId, null);
                TakoTemplateHolder holder = (TakoTemplateHolder) this.target;
                // The request callback gets the config map, isSelf, the answer index and the
                // source.
                session.sendRequest(holder.endpoint, null, new ChatSessionLambda(holder, (Map) this.message, this.isSelf, (Integer) this.context, this.source, 0));
                session.addCallback(new DispatchingLambda7((TakoTemplateHolder) this.target, (Integer) this.context, 156));
                session.addErrorHandler(new MapParamsLambda((Map) this.message, (TakoTemplateHolder) this.target, this.source, 11));
                // The optional listener is called last, after every callback is attached, so it
                // receives a fully configured session.
                Function1 cb = (Function1) this.view;
                if (cb != null) {
                    cb.invoke(session);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionConfig3 config = (ActionConfig3) p1;
                config.type = EditAction.DISLIKE;
                config.titleRes = R.string.nw6;
                // Own (isSelf) items always use a2b. Otherwise a2b is used only on the high tier,
                // and a2a on all other tiers.
                config.tintAttr = !this.isSelf ? (!TakoInteractionOptFlag.INSTANCE.isTierHigh() ? R.attr.a2a : R.attr.a2b) : R.attr.a2b;
                TuxIconParams iconParams = new TuxIconParams();
                // The filled thumbs-down icon marks the current user's own state.
                iconParams.iconRes = this.isSelf ? R.raw.icon_thumbs_down_fill : R.raw.icon_thumbs_down;
                iconParams.tintAttr = this.isSelf ? R.attr.a2b : (!TakoInteractionOptFlag.isTierHigh() ? R.attr.a2a : R.attr.a2b);
                config.icon = iconParams;
                config.action = new InteractionLambda((TakoInteractionConfig) this.target, (View) this.view, 2, (AbilityHost) this.context, this.source, (Message) this.message, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                // A supplied share action replaces the popup; the share-click report below runs in
                // both cases.
                Function0 shareAction = (Function0) this.target;
                if (shareAction != null) {
                    shareAction.invoke();
                } else {
                    SharePopupUtils.showSharePopup(
                        (View) this.view,
                        this.isSelf,
                        ((Message) this.message).uuid,
                        ((Message) this.message).subSessionId,
                        ((Message) this.message).actionId,
                        ((Message) this.message).botId,
                        (AbilityHost) this.context,
                        this.source,
                        MessageUtils2.formatText((Message) this.message),
                        AiImageUtils.parseActiveBar(((Message) this.message).ext.activeAiImageSubBar),
                        ((Message) this.message).isMultiAnswer ? "multi_answer" : "default",
                        ((Message) this.message).isMultiAnswer ? Integer.valueOf(((Message) this.message).selectedAnswerIndex + 1) : null
                    );
                }
                // Common params fall back to an empty map when the context ability is missing or
                // returns null.
                ITakoContextAbility contextAbility = AbilityLocator.getAbility((AbilityHost) this.context, ITakoContextAbility.class, null);
                Map<String, String> commonParams;
                if (contextAbility == null || (commonParams = contextAbility.getCommonParams()) == null) {
                    commonParams = MapUtils2.emptyMap();
                }
                Message shareMessage = (Message) this.message;
                String uuid = shareMessage.uuid;
                String subSessionId = shareMessage.subSessionId;
                long actionId = shareMessage.actionId;
                long botId = shareMessage.botId;
                String text = MessageUtils2.formatText(shareMessage);
                String activeBar = AiImageUtils.parseActiveBar(((Message) this.message).ext.activeAiImageSubBar);
                String answerType;
                Integer answerIndex;
                // Multi-answer messages report a 1-based index, so selectedAnswerIndex 0 is
                // reported as 1; other messages report "default" with no index.
                if (((Message) this.message).isMultiAnswer) {
                    answerType = "multi_answer";
                    answerIndex = ((Message) this.message).selectedAnswerIndex + 1;
                } else {
                    answerType = "default";
                    answerIndex = null;
                }
                ITakoScreenTypeAbility screenTypeAbility = AbilityLocator.getAbility((AbilityHost) this.context, ITakoScreenTypeAbility.class, null);
                String screenType;
                // The screen type defaults to "full_screen" when the ability or its value is
                // absent.
                if (screenTypeAbility == null || (screenType = screenTypeAbility.getScreenType()) == null) {
                    screenType = "full_screen";
                }
                EventReporter39.reportShareClick(
                    EventReporter39.INSTANCE,
                    commonParams,
                    uuid,
                    subSessionId,
                    actionId,
                    botId,
                    "share_select",
                    text,
                    this.source,
                    activeBar,
                    null,
                    null,
                    null,
                    answerType,
                    answerIndex,
                    screenType,
                    null,
                    EditLogger4.INSTANCE.createParams((AbilityHost) this.context),
                    167424
                );
                // The extra post-button event is sent only for the user's own message shared from
                // "exposed_button". A missing context ability leaves every looked-up value null,
                // but message_id is always filled.
                if (this.isSelf && Intrinsics.areEqual(this.source, "exposed_button")) {
                    ITakoContextAbility ctx = AbilityLocator.getAbility((AbilityHost) this.context, ITakoContextAbility.class, null);
                    Map<String, String> params = ctx != null ? ctx.getCommonParams() : null;
                    AnalyticsProvider2.createEvent().report(
                        "tikbot_post_button_click",
                        MapUtils2.plus(
                            MapUtils2.mapOf(
                                new Pair("enter_from", params != null ? params.get("enter_from") : null),
                                new Pair("enter_method", params != null ? params.get("enter_method") : null),
                                new Pair("process_id", params != null ? params.get("process_id") : null),
                                new Pair("tako_session_id", params != null ? params.get("tako_session_id") : null),
                                new Pair("tako_chat_id", params != null ? params.get("tako_chat_id") : null),
                                new Pair("sub_process_id", params != null ? params.get("sub_process_id") : null),
                                new Pair("bot_id", params != null ? params.get("bot_id") : null),
                                new Pair("message_id", ((Message) this.message).uuid)
                            ),
                            ParamsBuilder.wrapSessionId(params != null ? params.get("inspiration_session_id") : null)
                        )
                    );
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The share entry's title, icon tint and entry tint depend only on the tier flag,
                // not on isSelf.
                ActionConfig3 config = (ActionConfig3) p1;
                config.type = EditAction.SHARE;
                config.titleRes = R.string.nwl;
                TuxIconParams iconParams = new TuxIconParams();
                iconParams.iconRes = R.raw.icon_arrow_turn_up_right;
                iconParams.tintAttr = TakoInteractionOptFlag.INSTANCE.isTierHigh()
                    ? Integer.valueOf(R.attr.a2b)
                    : Integer.valueOf(R.attr.a2a);
                config.icon = iconParams;
                config.tintAttr = !TakoInteractionOptFlag.INSTANCE.isTierHigh() ? R.attr.a2a : R.attr.a2b;
                // Clicking the entry runs case 2 of a copy that carries the same share action,
                // view, message, host and source.
                config.action = new MenuActionLambda(
                    (Function0) this.target,
                    (View) this.view,
                    this.isSelf,
                    (Message) this.message,
                    (AbilityHost) this.context,
                    this.source,
                    2
                );
                return Unit.INSTANCE;
            }
            case 4: {
                ActionConfig3 config = (ActionConfig3) p1;
                config.type = EditAction.LIKE;
                config.titleRes = R.string.nw7;
                // The entry tint follows the same rule as the dislike entry. The icon tint
                // differs: a non-own icon always uses a2a, whatever the tier.
                config.tintAttr = !this.isSelf ? (!TakoInteractionOptFlag.INSTANCE.isTierHigh() ? R.attr.a2a : R.attr.a2b) : R.attr.a2b;
                TuxIconParams iconParams = new TuxIconParams();
                iconParams.iconRes = this.isSelf ? R.raw.icon_thumbs_up_fill : R.raw.icon_thumbs_up;
                iconParams.tintAttr = this.isSelf ? Integer.valueOf(R.attr.a2b) : Integer.valueOf(R.attr.a2a);
                config.icon = iconParams;
                // Mirrors the dislike action, passing 1 and tag 4 where dislike passes 2 and tag
                // 3.
                config.action = new InteractionLambda((TakoInteractionConfig) this.target, (View) this.view, 1, (AbilityHost) this.context, this.source, (Message) this.message, 4);
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
