/*
 * Holds one-argument callbacks that share a single class. Every constructor records an integer
 * kind and two captured objects. The static handlers below each take an instance plus the
 * callback's argument and work on those captures. The constructors differ only in the types they
 * accept, so the meaning of captured0 and captured1 depends on which constructor built the
 * instance, and a handler must be paired with an instance whose captures match the casts it
 * performs. Handlers cover chat card reveals and read reporting, button rows, history filtering,
 * bridge subscription results, step progress, fragment-guarded calls and panel item clicks;
 * applyHistoryQuery and resolvePairedValue return computed values, and the rest return
 * Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import app.ui.AbilityLocator;
import app.ui.ActionButton;
import app.ui.ActionEvent;
import app.ui.AddressConfirmClickListener;
import app.ui.Assem;
import app.ui.Binder2;
import app.ui.BridgeModelFactory;
import app.ui.BridgeSdkContext;
import app.ui.ButtonBinder4;
import app.ui.ButtonBindings;
import app.ui.CanvasHistoryState;
import app.ui.CanvasSnapshotResult;
import app.ui.CardReadInfo;
import app.ui.CardSettings;
import app.ui.ChatMessage;
import app.ui.CollectionChecks;
import app.ui.CollectionUtils;
import app.ui.CompletionHelper;
import app.ui.ConversationIdMapper;
import app.ui.DimenUtils;
import app.ui.EditFragmentHolder;
import app.ui.ExtValue;
import app.ui.Formatter;
import app.ui.HistoryEntry;
import app.ui.HistoryPage;
import app.ui.HistorySource;
import app.ui.IMEventListener;
import app.ui.KClassFactory;
import app.ui.KClassRef;
import app.ui.KeywordFilterChecker;
import app.ui.KeywordFilterHelper;
import app.ui.LambdaBase;
import app.ui.LocalExtOperator;
import app.ui.LocalExtUpdater;
import app.ui.MessageItem;
import app.ui.MessageItemExt;
import app.ui.MessageService;
import app.ui.MessageUpdater;
import app.ui.NumberUtils;
import app.ui.PanelConfig;
import app.ui.PanelConfigImpl;
import app.ui.PropertyItem;
import app.ui.ReadReporter;
import app.ui.ResultMap;
import app.ui.SelectionState;
import app.ui.ServiceLocator;
import app.ui.Step;
import app.ui.StepController;
import app.ui.SubscribeBridgeMethod;
import app.ui.SubscribeResult;
import app.ui.SubscribeResultModel;
import app.ui.SubscriptionItem;
import app.ui.UpdateReason;
import app.ui.ValueDescriptor;
import app.ui.ViewUtils;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.bytedance.jedi.arch.ext.list.ListMiddleware;
import com.bytedance.pipo.stellar.base.model.ButtonDO;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.history.AiCanvasHistoryVM;
import com.ss.android.ugc.aweme.im.message.template.card.QuickLiveVideoTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.UnavailableCardCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveVideoSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photo.PrivateImageViewReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photo.PrivateImageViewSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.video.PrivateVideoViewReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.video.PrivateVideoViewSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment;
import com.ss.android.ugc.aweme.minis.page.main.functions.guide.MinisAddShortCutFloatingNoticeAssem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.util.GreetingCardAbility;

import detailpage.ui.DetailMediaGridSharedCollectionsPageCellAssem;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every constructor passes 1 to the base constructor, recording an arity of one that matches the
 * single argument of Function1.
 */
public class AwS394S0200000_29_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The two captures are untyped, and handlers cast them back by position. The media cell
     * constructors put the cell in captured0 and the Assem in captured1, while the user and
     * collections constructor may reverse them. A mismatched pairing of instance and handler fails
     * with ClassCastException.
     */
    public Object captured0;
    public Object captured1;

    /**
     * Most of the constructors that follow share one shape: the cell or owner goes first, the
     * companion object second, and kind is stored unchanged.
     */
    public AwS394S0200000_29_I1(DMCameraVideoCardReceivePowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(DMCameraVideoCardSendPowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(PhotoSwapReceivePowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(PhotoSwapSendPowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    /**
     * Unlike the cell constructors, this one stores the Assem first and the template second.
     */
    public AwS394S0200000_29_I1(QuickLiveReactionVideoAssem assem, QuickLiveVideoTemplate template, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = assem;
        this.captured1 = template;
    }

    public AwS394S0200000_29_I1(QuickLiveVideoSendPowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(PrivateImageViewReceivePowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(PrivateImageViewSendPowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    /**
     * The photoswap cell types are fully qualified because their simple names match the imported
     * PhotoSwap cell classes from another package.
     */
    public AwS394S0200000_29_I1(com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photoswap.PhotoSwapReceivePowerCell$createAssemAttached2Cell$1 cell,
            Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.photoswap.PhotoSwapSendPowerCell$createAssemAttached2Cell$1 cell,
            Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(PrivateVideoViewReceivePowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(PrivateVideoViewSendPowerCell$createAssemAttached2Cell$1 cell, Assem assem, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = cell;
        this.captured1 = assem;
    }

    public AwS394S0200000_29_I1(EditShareSelectFragment editShareSelectFragment, EditFragmentHolder editFragmentHolder, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = editShareSelectFragment;
        this.captured1 = editFragmentHolder;
    }

    public AwS394S0200000_29_I1(EditShareSelectFragment editShareSelectFragment, Formatter formatter, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = editShareSelectFragment;
        this.captured1 = formatter;
    }

    public AwS394S0200000_29_I1(MinisAddShortCutFloatingNoticeAssem assem, Context context, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = assem;
        this.captured1 = context;
    }

    /**
     * The test 62 - kind != 0 is simply kind != 62. With kind 61, captured0 is the user and
     * captured1 the Assem. With kind 62 the two swap, so a handler for kind 62 must read the Assem
     * from captured0.
     */
    public AwS394S0200000_29_I1(User user, DetailMediaGridSharedCollectionsPageCellAssem assem, int kind) {
        super(1);
        this.kind = kind;
        // Kind 62 stores the captures in swapped order.
        if (62 - kind != 0) {
            this.captured0 = user;
            this.captured1 = assem;
        } else {
            this.captured0 = assem;
            this.captured1 = user;
        }
    }

    public AwS394S0200000_29_I1(HashMap hashMap, ResultMap resultMap, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = hashMap;
        this.captured1 = resultMap;
    }

    public AwS394S0200000_29_I1(List list, HistorySource historySource, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = list;
        this.captured1 = historySource;
    }

    public AwS394S0200000_29_I1(List list, Binder2 binder2, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = list;
        this.captured1 = binder2;
    }

    public AwS394S0200000_29_I1(List list, ButtonBinder4 buttonBinder4, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = list;
        this.captured1 = buttonBinder4;
    }

    public AwS394S0200000_29_I1(List list, ListMiddleware listMiddleware, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = list;
        this.captured1 = listMiddleware;
    }

    public AwS394S0200000_29_I1(List list, Set set, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = list;
        this.captured1 = set;
    }

    public AwS394S0200000_29_I1(Map map, Map map2, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = map;
        this.captured1 = map2;
    }

    public AwS394S0200000_29_I1(AtomicBoolean atomicBoolean, Function1 function1, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = atomicBoolean;
        this.captured1 = function1;
    }

    public AwS394S0200000_29_I1(Function2 function2, CanvasSnapshotResult canvasSnapshotResult, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = function2;
        this.captured1 = canvasSnapshotResult;
    }

    public AwS394S0200000_29_I1(Function2 function2, Fragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = function2;
        this.captured1 = fragment;
    }

    public AwS394S0200000_29_I1(PropertyItem[] propertyItemArr, IMEventListener iMEventListener, int kind) {
        super(1);
        this.kind = kind;
        this.captured0 = propertyItemArr;
        this.captured1 = iMEventListener;
    }

    /**
     * Runs the reveal of an unavailable card, with captured0 as a MessageItem and captured1 as an
     * UnavailableCardCardAssem; arg is ignored. A greeting-card scene first notifies the greeting
     * ability if one is found. A read is then reported when the Assem holds read info. Finally the
     * message's local ext is updated to record the reveal, and only the changed entries are
     * persisted.
     */
    public static final Object handleGreetingCard(AwS394S0200000_29_I1 lambda, Object arg) {
        // Intrinsics.areEqual is used so that a null scene just skips the greeting branch instead
        // of throwing.
        if (Intrinsics.areEqual(MessageItemExt.getMessage((MessageItem) lambda.captured0).getScene(), "greeting_card")) {
            GreetingCardAbility ability = AbilityLocator.find(AbilityLocator.scopeOf((UnavailableCardCardAssem) lambda.captured1),
                    GreetingCardAbility.class, null);
            if (ability != null) {
                ability.onReveal(MessageItemExt.getMessage((MessageItem) lambda.captured0));
            }
        }
        // When readInfo is null, no read is reported, but the reveal still proceeds.
        CardReadInfo readInfo = (CardReadInfo) ((UnavailableCardCardAssem) lambda.captured1).readInfo.getValue();
        if (readInfo != null) {
            MessageItem item = (MessageItem) lambda.captured0;
            // The token comes from the read info, and the conversation id is passed through
            // ConversationIdMapper before reporting.
            ReadReporter.report(MessageItemExt.getMessage(item), readInfo.token,
                    ConversationIdMapper.map(item.getItemData().conversation.id));
        }
        ChatMessage message = MessageItemExt.getMessage((MessageItem) lambda.captured0);
        MessageItem messageItem = (MessageItem) lambda.captured0;
        // A copy of the local ext is taken before any change because the entries are compared
        // against it afterwards. Comparing against the live map instead would make every value
        // equal, and nothing would be persisted.
        HashMap previousExt = new HashMap<>(message.getLocalExt());
        LocalExtOperator operator = LocalExtOperator.INSTANCE;
        ChatMessage currentMessage = MessageItemExt.getMessage(messageItem);
        // Filtered-keyword messages get the revealed flag written straight into their local ext
        // when that map is not null. Every other message is marked through KeywordFilterHelper.
        if (KeywordFilterChecker.isFilteredKeywordMessage(currentMessage)) {
            Map<String, String> localExt = currentMessage.getLocalExt();
            if (localExt != null) {
                localExt.put("key_group_chat_filtered_keyword_revealed_before", "1");
            }
        } else {
            KeywordFilterHelper.markKeywordRevealed(currentMessage);
        }
        // Collect only the local ext entries changed by the reveal.
        HashMap changedExt = new LinkedHashMap<>();
        // Only entries present after the reveal are scanned, so a key removed during the reveal is
        // not reported. For example, previous {a=1} and current {a=1,
        // key_group_chat_filtered_keyword_revealed_before=1} yield a single changed entry for the
        // new key, wrapped in ExtValue.
        for (Map.Entry<String, String> entry : message.getLocalExt().entrySet()) {
            Object key = entry.getKey();
            String newValue = entry.getValue();
            if (!Intrinsics.areEqual(previousExt.get(key), newValue)) {
                changedExt.put(key, new ExtValue(newValue));
            }
        }
        // The persistence call is skipped when no entry changed, or when the message service or
        // its updater is unavailable.
        if (!changedExt.isEmpty()) {
            MessageService service = ServiceLocator.get(MessageService.KEY);
            if (service != null) {
                MessageUpdater updater = service.getUpdater();
                if (updater != null) {
                    LocalExtUpdater.update(updater, message, changedExt, new UpdateReason("Click reveal in available card 2.0"), true);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The captures are in the reverse order of handleGreetingCard: captured0 is the Assem and
     * captured1 the MessageItem. Read reporting happens only while CardSettings is enabled and
     * read info exists, but onRevealClick runs in every case.
     */
    public static final Object handleDeferredUpdate(AwS394S0200000_29_I1 lambda, Object arg) {
        if (CardSettings.isEnabled()) {
            CardReadInfo readInfo = (CardReadInfo) ((UnavailableCardCardAssem) lambda.captured0).readInfo.getValue();
            if (readInfo != null) {
                MessageItem item = (MessageItem) lambda.captured1;
                ReadReporter.report(MessageItemExt.getMessage(item), readInfo.token,
                        ConversationIdMapper.map(item.getItemData().conversation.id));
            }
        }
        ((UnavailableCardCardAssem) lambda.captured0).onRevealClick(MessageItemExt.getMessage((MessageItem) lambda.captured1));
        return Unit.INSTANCE;
    }

    /**
     * Fills the LinearLayout passed as arg with one ActionButton for each captured ButtonDO except
     * the first. The buttons are stacked vertically (orientation 1) and bound through the captured
     * ButtonBinder4.
     */
    public static Object buildButtonRow(AwS394S0200000_29_I1 lambda, Object arg) {
        LinearLayout layout = (LinearLayout) arg;
        layout.setOrientation(1);
        // drop skips the first button. With three buttons in the list two are added here, and with
        // zero or one none are.
        List buttons = CollectionUtils.drop((List) lambda.captured0, 1);
        ButtonBinder4 binder = (ButtonBinder4) lambda.captured1;
        int index = 0;
        for (Object element : buttons) {
            int nextIndex = index + 1;
            // The index is an int counter; this guard catches wrap-around past Integer.MAX_VALUE
            // and throws before a negative index could be used.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            ButtonDO buttonDO = (ButtonDO) element;
            ActionButton button = new ActionButton(layout.getContext(), null, 6, 0);
            // -2 is WRAP_CONTENT for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // Spacing goes only between buttons. In the three-button example, the first added
            // button (index 0) has no top margin, and the second (index 1) gets the value
            // DimenUtils.dp gives for 12, rounded to an int.
            if (index > 0) {
                params.topMargin = NumberUtils.roundToInt(DimenUtils.dp(12));
            }
            ViewUtils.applyLayoutParams(button, params);
            ButtonBindings.bind(button, buttonDO, binder);
            layout.addView(button);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts as a reducer for the canvas history state, with arg as the current CanvasHistoryState.
     * The filter runs on the captured page's items using the query already held in that state. A
     * copy is returned carrying the filtered list and the page's pageInfo.
     */
    public static final Object applyHistoryQuery(AwS394S0200000_29_I1 lambda, Object arg) {
        CanvasHistoryState state = (CanvasHistoryState) arg;
        AiCanvasHistoryVM viewModel = (AiCanvasHistoryVM) lambda.captured0;
        List<HistoryEntry> entries = ((HistoryPage) lambda.captured1).items;
        String query = state.query;
        return CanvasHistoryState.copy$default(state, viewModel.filterHistory(query, entries), ((HistoryPage) lambda.captured1).pageInfo,
                null, 0, 0, null, 60);
    }

    /**
     * arg is a Pair of key and value, and the key looks up a stored Pair in the captured HashMap
     * whose second element is the descriptor. For arg (k, v) with no entry for k, the result map
     * resolves v with a null descriptor; with a stored entry (x, d) it resolves v with d.
     */
    public static final Object resolvePairedValue(AwS394S0200000_29_I1 lambda, Object arg) {
        Pair pair = (Pair) arg;
        Pair storedPair = (Pair) ((HashMap) lambda.captured0).get(pair.getFirst());
        ValueDescriptor descriptor = storedPair != null ? (ValueDescriptor) storedPair.getSecond() : null;
        Object second = pair.getSecond();
        return ((ResultMap) lambda.captured1).resolve(second, descriptor);
    }

    /**
     * Converts the subscribe result in arg into a SubscribeResultModel and hands it to the
     * captured CompletionBlock. captured1 supplies the bridge SDK context, whose container id (or
     * null when there is no context) is passed to the model factory.
     */
    public static final Object saveSubscriptionResult(AwS394S0200000_29_I1 lambda, Object arg) {
        SubscribeResult result = (SubscribeResult) arg;
        CompletionBlock callback = (CompletionBlock) lambda.captured0;
        KClassRef modelClass = KClassFactory.getOrCreateKotlinClass(SubscribeResultModel.class);
        BridgeSdkContext sdkContext = ((SubscribeBridgeMethod) lambda.captured1).IBridgeSdkContext;
        Integer missingCode = null;
        XBaseModel model;
        // resultModel, model and subscribeModel all refer to the one created object, so the fields
        // set through subscribeModel are what the callback receives.
        XBaseModel resultModel = model = BridgeModelFactory.createModel(sdkContext != null ? sdkContext.getContainerID() : null, modelClass);
        SubscribeResultModel subscribeModel = (SubscribeResultModel) model;
        // Only code 1 counts as success, and a null result goes to the failure branch.
        if (result != null && result.code == 1) {
            List<SubscriptionItem> items = result.items;
            SubscriptionItem first;
            Integer subscribed;
            // Subscribed is 1 only when the list exists, is non-empty and its first item is
            // subscribed. Later items are never examined, and an empty or null list gives 0.
            if (items != null && (first = CollectionUtils.firstOrNull(items)) != null && first.subscribed) {
                subscribed = 1;
            } else {
                subscribed = 0;
            }
            subscribeModel.setSubscribed(subscribed);
            subscribeModel.setSuccess(Boolean.TRUE);
        } else {
            subscribeModel.setSuccess(Boolean.FALSE);
            // With a null result the error code stays null through missingCode; otherwise it
            // carries the raw code.
            subscribeModel.setErrorCode(result != null ? Integer.valueOf(result.code) : missingCode);
            String errorMsg;
            if (result != null) {
                Integer code = result.code;
                if (code != null) {
                    // Codes 10001 and 10002 get their own texts, and any other code or a null
                    // result gets "Save failed". For example, code 10001 yields success false,
                    // errorCode 10001 and "Canceled by user".
                    if (code.intValue() == 10001) {
                        errorMsg = "Canceled by user";
                    } else if (code.intValue() == 10002) {
                        errorMsg = "Intercepted by Acme business strategy";
                    } else {
                        errorMsg = "Save failed";
                    }
                } else {
                    errorMsg = "Save failed";
                }
            } else {
                errorMsg = "Save failed";
            }
            subscribeModel.setErrorMsg(errorMsg);
        }
        // The callback is completed once on either branch, after all model fields have been set.
        CompletionHelper.complete(callback, (XBaseResultModel) resultModel);
        return Unit.INSTANCE;
    }

    /**
     * arg is a Boolean. The controller advances only if its current step is the very Step captured
     * here (reference comparison) and the flag is true. completed is set before next(), so it is
     * already true when next runs; a false flag or a different step leaves the controller
     * untouched.
     */
    public static final Object applyPreviewState(AwS394S0200000_29_I1 lambda, Object arg) {
        boolean booleanValue = (Boolean) arg;
        StepController controller = (StepController) lambda.captured0;
        if (controller.currentStep == (Step) lambda.captured1 && booleanValue) {
            controller.completed = true;
            controller.next();
        }
        return Unit.INSTANCE;
    }

    /**
     * Styles the ActionButton passed as arg. Its text comes from a string resource of the captured
     * Context, its width becomes -2 (WRAP_CONTENT) on its existing layout params, which are then
     * reapplied, and its variant is set to 1. Its click listener is bound to the captured
     * AddressMapDetailFragment through setOnSafeClick.
     */
    public static Object configureActionButton(AwS394S0200000_29_I1 lambda, Object arg) {
        ActionButton button = (ActionButton) arg;
        button.setText(((Context) lambda.captured0).getString(2131848593));
        // The existing params object is edited rather than replaced, so other layout values such
        // as height keep their current settings.
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.width = -2;
        ViewUtils.applyLayoutParams(button, layoutParams);
        button.setButtonVariant(1);
        AddressMapDetailFragment fragment = (AddressMapDetailFragment) lambda.captured1;
        ViewUtils.setOnSafeClick(new AddressConfirmClickListener(fragment), button);
        return Unit.INSTANCE;
    }

    /**
     * The captured Function0 runs unless the captured fragment's lifecycle is DESTROYED. Every
     * earlier state, including INITIALIZED and CREATED, still lets it run.
     */
    public static final Object invokeIfAlive(AwS394S0200000_29_I1 lambda, Object arg) {
        if (((Fragment) lambda.captured0).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            ((Function0) lambda.captured1).invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the handled flag on the ActionEvent given as arg. Then, if the captured
     * SelectionState has at least one selected item and the panel config has an onItemClick, it
     * calls onItemClick with the event payload and the first selected item. An empty selection or
     * a missing callback leaves only the flag change.
     */
    public static final Object applyActionFlag(AwS394S0200000_29_I1 lambda, Object arg) {
        ActionEvent event = (ActionEvent) arg;
        event.handled = false;
        Object first = CollectionUtils.firstOrNull(((SelectionState) lambda.captured0).selected);
        if (first != null) {
            // captured1 must be a PanelConfigImpl, because onItemClick is read from the
            // implementation rather than from the PanelConfig interface.
            Function2 onItemClick = ((PanelConfigImpl) (PanelConfig) lambda.captured1).onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(event.getPayload(), first);
            }
        }
        return Unit.INSTANCE;
    }
}
