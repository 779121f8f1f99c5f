/*
 * Implements three single-argument callbacks for a bot chat page, chosen by the kind passed to a
 * constructor and run from invoke. Kind 0 takes a page state, filters its item list, may append a
 * suggestion, asks the view model to locate a scroll target and returns an updated copy of the
 * state. Kind 2 fills in an action config for a "more" entry and sets its click handler to a new
 * instance of this class with kind 1, carrying the same captured values. Kind 1 then runs on the
 * clicked view: it turns off chat input, shows a bottom panel of extended-panel items and sends
 * two analytics reports. The five Object fields are cast back to different types per kind, so each
 * instance must be built with the constructor that fits its kind.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.BottomPanel3;
import app.ui.CardItem4;
import app.ui.CardWrapper;
import app.ui.ChatItem2;
import app.ui.ChatOptions;
import app.ui.ChatPageState;
import app.ui.ChatSubtype;
import app.ui.ContentItemBuilder;
import app.ui.EditAction;
import app.ui.EditLogger4;
import app.ui.EventReporter39;
import app.ui.FeatureFlags126;
import app.ui.LambdaBase;
import app.ui.LoadType7;
import app.ui.MapUtils2;
import app.ui.MessageExtractor2;
import app.ui.MessageFilter6;
import app.ui.MessageUtils2;
import app.ui.ReportParams4;
import app.ui.SugCacheManager;
import app.ui.SugConfig;
import app.ui.SugItem2;
import app.ui.TuxIconParams;
import app.ui.ValueHolder5;
import app.ui.ActionConfig3;
import app.ui.AiImageUtils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Message UI lambdas, selected by kind.
 * Kind 0: refreshMessages — rebuilds the message list and dispatches it to the view model
 * Kind 1: showMoreMenu — opens the extended panel for a message and reports the click
 * Kind 2: buildMoreItem — configures the "More" action item
 */
public class AwS8S1500000_33_I1 extends LambdaBase implements Function1 {

    /**
     * Selects the body that invoke runs: 0, 1 or 2; any other value makes invoke return null
     * without touching its argument.
     */
    public final int kind;

    // Shared fields (meaning depends on kind):
    // Kind 0 (refreshMessages): label, sug item (ability), card item (view), top flag (message),
    //   view model (recyclerView), card wrapper (host)
    // Kinds 1 and 2 (showMoreMenu, buildMoreItem): chat ability, view, message, recycler view, ability host, label
    public Object ability;
    public Object message;
    public Object view;
    public Object recyclerView;
    public Object host;
    public String label;

    /**
     * Constructor with the label fixed to "exposed_button".
     */
    public AwS8S1500000_33_I1(TakoChatUIAbility takoChatUIAbility, View view,
                                      Message message, RecyclerView recyclerView,
                                      AbilityHost abilityHost, int kind) {
        super(1);
        this.kind = kind;
        this.ability = takoChatUIAbility;
        this.view = view;
        this.message = message;
        this.recyclerView = recyclerView;
        this.host = abilityHost;
        // With no label supplied this default is stored, and it later reaches the click report in
        // showMoreMenu as the label argument.
        this.label = "exposed_button";
    }

    /**
     * Constructor with an explicit label.
     */
    public AwS8S1500000_33_I1(TakoChatUIAbility takoChatUIAbility, View view,
                                      Message message, RecyclerView recyclerView,
                                      AbilityHost abilityHost, String label, int kind) {
        super(1);
        this.kind = kind;
        this.ability = takoChatUIAbility;
        this.view = view;
        this.message = message;
        this.recyclerView = recyclerView;
        this.host = abilityHost;
        // buildMoreItem uses this overload, so the kind-1 handler keeps the label of the instance
        // that built it.
        this.label = label;
    }

    /**
     * Constructor for the message list refresh.
     * param0: String label (e.g., "keep")
     * param1: SugItem
     * param2: CardItem
     * param3: Boolean top
     * param4: MessageViewModel
     * param5: CardWrapper
     */
    public AwS8S1500000_33_I1(String label, SugItem2 sugItem,
                                      CardItem4 cardItem, Boolean top,
                                      MessageViewModel messageViewModel,
                                      CardWrapper cardWrapper, int kind) {
        super(1);
        this.kind = kind;
        this.label = label;
        this.ability = sugItem;
        this.view = cardItem;
        this.message = top;
        this.recyclerView = messageViewModel;
        this.host = cardWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case passes this instance so the static body can read the captured fields; the
        // argument's type depends on kind: page state, clicked view or action config.
        switch (kind) {
            case 0: return refreshMessages(this, obj);
            case 1: return showMoreMenu(this, obj);
            case 2: return buildMoreItem(this, obj);
            default: return null;
        }
    }

    /**
     * Refreshes the message list with sug items.
     */
    public static final Object refreshMessages(AwS8S1500000_33_I1 lambda, Object obj) {
        // The incoming state is not modified in place; a new list is built and a copy of the state
        // is returned at the end.
        ChatPageState chatPageState = (ChatPageState) obj;
        ArrayList arrayList = new ArrayList();
        String label = lambda.label;
        SugItem2 sugItem = (SugItem2) lambda.ability;
        CardItem4 cardItem = (CardItem4) lambda.view;
        
        // Filter existing items: sug items only in "keep" mode, and no messages of type -6000
        Iterable items = chatPageState.items.list;
        ArrayList filteredItems = new ArrayList();
        for (Object item : items) {
            ChatItem2 chatItem = (ChatItem2) item;
            // && binds before ||, so an item is kept when it is neither a SugItem2 nor a
            // ChatSubtype, or when the label is "keep" and a suggestion was captured. In that
            // second case existing suggestion and subtype items stay. Example: label "keep" with a
            // null sugItem drops every SugItem2.
            boolean keep = !(chatItem instanceof SugItem2) && !(chatItem instanceof ChatSubtype)
                    || Intrinsics.areEqual(label, "keep") && sugItem != null;
            if (keep) {
                // Items that pass the first test are still dropped if they map to a message of
                // type -6000; items that map to no message (null) stay.
                Message message = MessageExtractor2.toMessage(chatItem);
                keep = message == null || message.msgType != -6000;
            }
            if (keep) {
                filteredItems.add(item);
            }
        }
        arrayList.addAll(filteredItems);
        
        // Add the new sug item if conditions met
        if (Intrinsics.areEqual(label, "keep") && sugItem != null) {
            TakoSug takoSug = sugItem.sug;
            // Appended after the kept items, so it lands at the end of the list. It is skipped
            // when dismissed, and also when SugConfig is enabled and the show type is 103; with
            // SugConfig disabled, type 103 is still added.
            if (!takoSug.isDismissed && (!SugConfig.config.enabled || takoSug.sugShowType != 103)) {
                arrayList.add(sugItem);
            }
        }
        
        // Fill sug cache if enabled
        if (FeatureFlags126.isEnabled() && Intrinsics.areEqual(label, "keep") && cardItem != null) {
            Object obj2 = SugCacheManager.lock;
            String key = cardItem.key;
            
            // Runs only with the feature flag on, label "keep" and a card present; the card's own
            // sug and key go to the cache whether or not the suggestion above was added.
            SugCacheManager.tryFill(cardItem.sug, key);
        }
        
        // The same arrayList is wrapped here for the returned state and passed to
        // locateScrollTarget below.
        ValueHolder5 newItems = new ValueHolder5(arrayList);
        Boolean top = (Boolean) lambda.message;
        MessageViewModel vm = (MessageViewModel) lambda.recyclerView;
        CardWrapper cardWrapper = (CardWrapper) lambda.host;
        String label2 = lambda.label;
        
        // Determine load type and scroll target
        if (Intrinsics.areEqual(top, Boolean.TRUE)) {
            LoadType7 loadType = LoadType7.ENTER_TOP1_LIKE_TAKO;
            TakoEnterParams enterParams = vm.enterParams;
            // The target top pixel offset comes from the enter params when they exist, else null.
            // This argument and the trailing constant are the only differences from the re-enter
            // options.
            Integer top1Px = enterParams != null ? enterParams.top1ComponentTargetTopPx() : null;
            ChatOptions options = new ChatOptions(
                null, false, false, false,
                null, null, top1Px,
                null, cardWrapper, label2,
                null, false, null, 0x1CBF
            );
            vm.locateScrollTarget(arrayList, loadType, options);
        } else {
            LoadType7 loadType2 = LoadType7.RE_ENTER;
            ChatOptions options2 = new ChatOptions(
                null, false, false, false,
                null, null, null,
                null, cardWrapper, label2,
                null, false, null, 0x1CFF
            );
            vm.locateScrollTarget(arrayList, loadType2, options2);
        }
        // The new item holder goes into the copy and every other argument is a fixed value; the
        // scroll target has already been requested from the view model before this copy is
        // returned.
        return ChatPageState.copyWith(chatPageState, newItems, false, true, null, null, 
            false, false, null, null, false, 0L, false, null, null, null, 
            null, null, false, null, false, null, 0L, null, null, null, 
            null, null, null, null, 0xFFFFFFFA);
    }

    /**
     * Shows the extended panel for a message and reports the click.
     */
    public static final Object showMoreMenu(AwS8S1500000_33_I1 lambda, Object obj) {
        // The argument is the clicked view. Its context builds the first panel item, while the
        // bottom panel uses the context of the captured view.
        View view = (View) obj;
        TakoChatUIAbility chatAbility = (TakoChatUIAbility) lambda.ability;
        // Input is deactivated before the panel is built and shown.
        chatAbility.setInputActive(false);
        
        Context context = ((View) lambda.view).getContext();
        ArrayList actionItems = new ArrayList();
        Message message = (Message) lambda.message;
        AbilityHost host = (AbilityHost) lambda.host;
        ContentItemBuilder itemBuilder = ContentItemBuilder.instance;
        
        // Build extended panel items
        actionItems.add(ContentItemBuilder.build(new AwS25S1400000_33_I1(host, message, view.getContext(), MessageFilter6.filter(message, 
            AbilityLocator.locate(host, IMessageAbility.class, null)), 
            "extended_panel", 2)));
        // The item built from the message, filtered through the host's message ability, is added
        // first; the same list is then handed to appendExtendedPanel, which fixes their order in
        // the panel.
        ContentItemBuilder.appendExtendedPanel(actionItems, view, message, host, false, "extended_panel", 8);
        
        // Build and show bottom panel
        BottomPanel3 bottomPanel = new BottomPanel3(context, 
            null, (Message) lambda.message, (RecyclerView) lambda.recyclerView, 
            false, actionItems, new AwS536S0100000_33_I1(chatAbility, 1511), 
            null, true, true, 
            online.lihon.tiktok.R.style.agp, 0x82);
        // The panel takes the captured message and recycler view plus the action list built above,
        // and is shown with the clicked view.
        bottomPanel.show(view);
        
        // Report the click event
        EventReporter39 reporter = EventReporter39.instance;
        ITakoContextAbility contextAbility = (ITakoContextAbility) AbilityLocator.locate((AbilityHost) lambda.host, 
            ITakoContextAbility.class, null);
        Map<String, String> commonParams;
        // Falls back to an empty map both when the host has no context ability and when that
        // ability returns null params.
        if (contextAbility != null) {
            Map<String, String> params = contextAbility.getCommonParams();
            commonParams = params != null ? params : MapUtils2.empty();
        } else {
            commonParams = MapUtils2.empty();
        }
        
        Message msg = (Message) lambda.message;
        String uuid = msg.uuid;
        String sessionId = msg.subSessionId;
        Long actionId = msg.actionId;
        Long botId = ((Message) lambda.message).botId;
        String content = MessageUtils2.getText((Message) lambda.message);
        String label = lambda.label;
        String imageSessionId = ((Message) lambda.message).ext.activeAiImageSubBar;
        String subBar = AiImageUtils.resolveSubBar(imageSessionId);
        
        boolean multiAnswer = ((Message) lambda.message).isMultiAnswer;
        String answerMode = multiAnswer ? "multi_answer" : "default";
        // The bubble index is one-based: a selectedAnswerIndex of 0 reports 1. Single-answer
        // messages report null with mode "default".
        Integer bubbleIndex = multiAnswer ? ((Message) lambda.message).selectedAnswerIndex + 1 : null;
        
        ITakoScreenTypeAbility screenTypeAbility = (ITakoScreenTypeAbility) AbilityLocator.locate((AbilityHost) lambda.host, 
            ITakoScreenTypeAbility.class, null);
        // Stays "full_screen" unless the screen type ability exists and returns a non-null type.
        String screenType = "full_screen";
        if (screenTypeAbility != null) {
            String type = screenTypeAbility.getScreenType();
            if (type != null) screenType = type;
        }
        
        EditLogger4 editLogger = EditLogger4.instance;
        AbilityHost host2 = (AbilityHost) lambda.host;
        editLogger.getClass();
        ReportParams4 reportParams = EditLogger4.buildParams(host2);
        
        // First report: a click with the fixed element "more" and this instance's label.
        EventReporter39.reportClick(reporter, commonParams, uuid, sessionId, 
            actionId, botId, "more", content, label, subBar, 
            null, null, null, answerMode, bubbleIndex, screenType, 
            null, reportParams, 167424);
        
        // Report extended panel event
        ITakoContextAbility contextAbility2 = (ITakoContextAbility) AbilityLocator.locate((AbilityHost) lambda.host, 
            ITakoContextAbility.class, null);
        // The second report repeats the ability lookups and message reads instead of reusing the
        // values above.
        Map<String, String> commonParams2;
        if (contextAbility2 != null) {
            Map<String, String> params2 = contextAbility2.getCommonParams();
            commonParams2 = params2 != null ? params2 : MapUtils2.empty();
        } else {
            commonParams2 = MapUtils2.empty();
        }
        
        Message msg2 = (Message) lambda.message;
        String uuid2 = msg2.uuid;
        String subSessionId2 = msg2.subSessionId;
        long actionId2 = msg2.actionId;
        long botId2 = msg2.botId;
        String content2 = MessageUtils2.getText(msg2);
        String imageSessionId2 = ((Message) lambda.message).ext.activeAiImageSubBar;
        String subBar2 = AiImageUtils.resolveSubBar(imageSessionId2);
        // The key from buildKey is sent only with the extended-panel report, not with the click
        // report.
        String key = ContentItemBuilder.buildKey((Message) lambda.message);
        boolean multiAnswer2 = ((Message) lambda.message).isMultiAnswer;
        String answerMode2 = multiAnswer2 ? "multi_answer" : "default";
        Integer bubbleIndex2 = multiAnswer2 ? ((Message) lambda.message).selectedAnswerIndex + 1 : null;
        
        ITakoScreenTypeAbility screenTypeAbility2 = (ITakoScreenTypeAbility) AbilityLocator.locate((AbilityHost) lambda.host, 
            ITakoScreenTypeAbility.class, null);
        String screenType2 = "full_screen";
        if (screenTypeAbility2 != null) {
            String type2 = screenTypeAbility2.getScreenType();
            if (type2 != null) screenType2 = type2;
        }
        
        ReportParams4 reportParams2 = EditLogger4.buildParams((AbilityHost) lambda.host);
        
        // Second report, for the extended panel itself, tagged "tako" and "extended_panel".
        EventReporter39.reportExtendedPanel(reporter, commonParams2, uuid2, subSessionId2, 
            actionId2, botId2, content2, subBar2, key, answerMode2, 
            bubbleIndex2, "tako", screenType2, "extended_panel", 
            reportParams2, 0x4000);
        return Unit.INSTANCE;
    }

    /**
     * Builds a "more" action item.
     */
    public static final Object buildMoreItem(AwS8S1500000_33_I1 lambda, Object obj) {
        // The argument is changed in place; the return value is always Unit.
        ActionConfig3 actionConfig = (ActionConfig3) obj;
        actionConfig.type = EditAction.MORE;
        actionConfig.titleRes = online.lihon.tiktok.R.string.mi1;
        actionConfig.colorAttr = online.lihon.tiktok.R.attr.a2b;
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = online.lihon.tiktok.R.raw.icon_ellipsis_horizontal;
        tuxIconParams.tintAttr = online.lihon.tiktok.R.attr.a2b;
        actionConfig.icon = tuxIconParams;
        
        // The click handler is a fresh kind-1 instance with the same five captures and label, so
        // tapping the item runs showMoreMenu with them.
        actionConfig.onClick = new AwS8S1500000_33_I1(
            (TakoChatUIAbility) lambda.ability, (View) lambda.view, 
            (Message) lambda.message, (RecyclerView) lambda.recyclerView, 
            (AbilityHost) lambda.host, lambda.label, 1);
        return Unit.INSTANCE;
    }
}
