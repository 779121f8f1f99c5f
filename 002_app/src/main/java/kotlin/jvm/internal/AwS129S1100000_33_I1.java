/*
 * Groups many small one-argument callbacks into a single Function1 type: each instance holds an
 * integer kind, an object target and a string argument, and invoke passes itself and its input to
 * the static helper chosen by kind. The constructors differ only in the static type of target they
 * accept. The kind decides both which helper runs and how target is cast, so pairing a kind with a
 * target of another type fails with a ClassCastException only when invoke runs. The helpers fill
 * builders, event parameters, messages and request contexts, return copied UI state, or start UI
 * and background work. Kinds 31 and 33 build further instances of this class, with kinds 32 and
 * 34, as dialog button callbacks.
 */
package kotlin.jvm.internal;

import app.AbilityLocator;
import app.AbilityScopes;
import app.AdCipService;
import app.AdCipServiceImpl;
import app.AlbumCloseListener;
import app.AlbumSelectListener;
import app.ui.AnoleComponentKey;
import app.AnoleEventKeys;
import app.ui.BotInfoChecker;
import app.ui.ChatOptions;
import app.ui.ChatPageState;
import app.CollectionUtils;
import app.CoroutineLauncher;
import app.ui.DialogBuilder4;
import app.ui.Dispatchers2;
import app.EventBuilderHolder;
import app.ui.EventParamKeys;
import app.ItemEventKeys;
import app.ItemWrapper;
import app.LambdaBase;
import app.LoadStatus;
import app.ui.LoadType7;
import app.LocalTestHost;
import app.ui.LocateMessageState;
import app.ui.LogConfig2;
import app.ui.Logger14;
import app.ui.Logger30;
import app.ui.LongParser;
import app.MapUtils;
import app.MapUtils2;
import app.ui.MediaSelectionState2;
import app.ui.MediaState4;
import app.ui.MemoryFlagHelper;
import app.NimbleRequestBlock;
import app.ui.PageState11;
import app.ui.ParamBuilder2;
import app.ui.ParamKey;
import app.ui.PermissionChecker4;
import app.PicTemplateHolder;
import app.PicsTemplateHolder;
import app.ui.RequestContext5;
import app.SearchEventParams;
import app.ui.SearchIdResolver;
import app.SearchPageHost;
import app.ui.SearchTextLandingPageContentState;
import app.ui.ShareMessageSender;
import app.ui.ShootingPageConfig;
import app.StateHelper;
import app.StringBuilderUtils;
import app.SuggestionData;
import app.ui.TakoEntranceHelper;
import app.TakoEventReporter;
import app.TakoListState;
import app.ui.TakoMiddlePageSugCardItem;
import app.ui.TakoRouteUtils;
import app.TakoTaskLauncher;
import app.ui.TakoTemplateHolder;
import app.ThinkingSessionHandler;
import app.ThinkingStep;
import app.ui.ValueHolder5;
import app.VideoEventKeys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ab.ECSearchPhotoSearchGuideConfigExperiment;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.album.AlbumPreviewFragment;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend.api.ISysRecommendAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.local_test.LocalTestApi;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment;
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMediaSendCard;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo;
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugAssem;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM;
import com.ss.android.ugc.aweme.tako.router.model.TakoAutoSendData;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskCarriedUpParams;
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotDisclaimerDialogProcessor;
import com.ss.android.ugc.aweme.tako.ui.TakoMultiTurnThinkingLogicAssem;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument function whose body is chosen by {@link #kind}.
 */
public class AwS129S1100000_33_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the helper that invoke runs. It is fixed at construction, and values outside 0 to 40
     * make invoke return null.
     */
    public final int kind;

    /**
     * Object captured at construction. Each helper casts it to the type its kind expects. Kinds 9,
     * 14, 37 and 38 check it for null; the other helpers use it directly.
     */
    public Object target;

    /**
     * String captured at construction. Several helpers treat null, and sometimes empty, as a
     * reason to skip a step rather than to store the value.
     */
    public String argument;

    /**
     * Kind 21 is the helper that casts target to SearchPageHost and reads its page info for event
     * parameters.
     */
    public AwS129S1100000_33_I1(SearchPageHost searchPageHost, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = searchPageHost;
        this.argument = str;
    }

    /**
     * Kind 2 reads target as an ItemWrapper and uses its item's id and type.
     */
    public AwS129S1100000_33_I1(ItemWrapper itemWrapper, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = itemWrapper;
        this.argument = str;
    }

    /**
     * Kind 14 reads target as a Uri, and a null Uri is allowed there.
     */
    public AwS129S1100000_33_I1(Uri uri, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = uri;
        this.argument = str;
    }

    /**
     * Kind 3 reads target as the photo-taking activity that hosts the album preview.
     */
    public AwS129S1100000_33_I1(EcTakePhotoActivity ecTakePhotoActivity, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = ecTakePhotoActivity;
        this.argument = str;
    }

    /**
     * Kind 1 casts target to Aweme and uses it as the parameter builder's context. Kind 30 uses
     * the same target type but is built with the string-first constructor.
     */
    public AwS129S1100000_33_I1(Aweme aweme, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = aweme;
        this.argument = str;
    }

    /**
     * Kind 4 reads target as the landing page fragment and the argument as the query to apply.
     */
    public AwS129S1100000_33_I1(SearchSimpleLandingPageFragment searchSimpleLandingPageFragment, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = searchSimpleLandingPageFragment;
        this.argument = str;
    }

    /**
     * Kind 28 takes the bot id and process id of the message it builds from this item.
     */
    public AwS129S1100000_33_I1(TakoActiveBotItem takoActiveBotItem, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = takoActiveBotItem;
        this.argument = str;
    }

    /**
     * Kind 11 calls locateScrollTarget on this view model.
     */
    public AwS129S1100000_33_I1(MessageViewModel messageViewModel, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = messageViewModel;
        this.argument = str;
    }

    /**
     * Kind 5 uses this image's imageUuid, together with the argument as a uri, to pick which feed
     * images to reset.
     */
    public AwS129S1100000_33_I1(BaseImage baseImage, String str, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = baseImage;
    }

    /**
     * Kind 6 attaches this card to the feed it receives and uses the argument as csp_info.
     */
    public AwS129S1100000_33_I1(TakoMediaSendCard takoMediaSendCard, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = takoMediaSendCard;
        this.argument = str;
    }

    /**
     * Kinds 7, 15, 23, 24, 25 and 26 all cast target to TakoEnterParams.
     */
    public AwS129S1100000_33_I1(TakoEnterParams takoEnterParams, String str, int kind) {
        super(1);
        this.kind = kind;
        // Every branch, default included, stores the same two values, so any kind can be built
        // through this constructor.
        switch (kind) {
            case 24:
                this.target = takoEnterParams;
                this.argument = str;
                break;
            case 25:
                this.target = takoEnterParams;
                this.argument = str;
                break;

            case 26:
                this.target = takoEnterParams;
                this.argument = str;
                break;

            case 7:
                this.target = takoEnterParams;
                this.argument = str;
                break;

            default:
                this.argument = str;
                this.target = takoEnterParams;
                break;

        }
    }

    /**
     * Gives target a TakoEnterParams for the same kinds as the constructor above, with the first
     * string as argument.
     */
    public AwS129S1100000_33_I1(TakoEnterParams takoEnterParams, String str, String str2, int kind) {
        super(1);
        this.kind = kind;
        this.target = takoEnterParams;
        this.argument = str;
    }

    /**
     * Kind 22 compares the argument with this assem's pendingIconUrl before it applies a loaded
     * icon.
     */
    public AwS129S1100000_33_I1(TakoMiddlePageSugAssem takoMiddlePageSugAssem, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = takoMiddlePageSugAssem;
        this.argument = str;
    }

    /**
     * Kind 13 starts its request in this view model's scope.
     */
    public AwS129S1100000_33_I1(TakoNimbleVM takoNimbleVM, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = takoNimbleVM;
        this.argument = str;
    }

    /**
     * Kind 27 takes the message uuid from this processor.
     */
    public AwS129S1100000_33_I1(AIBotDisclaimerDialogProcessor aIBotDisclaimerDialogProcessor, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = aIBotDisclaimerDialogProcessor;
        this.argument = str;
    }

    /**
     * Kind 8 returns a new ThinkingSessionHandler built from this assem and the argument.
     */
    public AwS129S1100000_33_I1(TakoMultiTurnThinkingLogicAssem takoMultiTurnThinkingLogicAssem, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = takoMultiTurnThinkingLogicAssem;
        this.argument = str;
    }

    /**
     * Kinds 17 and 18 build message mob params from this holder.
     */
    public AwS129S1100000_33_I1(String str, TakoTemplateHolder takoTemplateHolder, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = takoTemplateHolder;
    }

    /**
     * Kind 36 reads content and extraParams from these page params.
     */
    public AwS129S1100000_33_I1(String str, app.ui.WebPageParams webPageParams, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = webPageParams;
    }

    /**
     * Kind 16 sends this key's key field as the component key parameter.
     */
    public AwS129S1100000_33_I1(String str, AnoleComponentKey anoleComponentKey, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = anoleComponentKey;
    }

    /**
     * Only the Bundle becomes target. Kind 39 receives the service it reports through as its
     * invoke input, not from this constructor.
     */
    public AwS129S1100000_33_I1(String str, AdCipServiceImpl adCipServiceImpl, Bundle bundle, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = bundle;
    }

    /**
     * Kinds 31 and 32 use this holder. Kind 31 passes it on to a new kind-32 instance.
     */
    public AwS129S1100000_33_I1(String str, PicTemplateHolder picTemplateHolder, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = picTemplateHolder;
    }

    /**
     * Kinds 33 and 34 use this holder, in the same way as kinds 31 and 32.
     */
    public AwS129S1100000_33_I1(String str, PicsTemplateHolder picsTemplateHolder, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = picsTemplateHolder;
    }

    /**
     * Kind 30 reads the video play address from this Aweme.
     */
    public AwS129S1100000_33_I1(String str, Aweme aweme, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = aweme;
    }

    /**
     * Kind 19 copies messageMobParams out of these params.
     */
    public AwS129S1100000_33_I1(String str, TakoTaskCarriedUpParams takoTaskCarriedUpParams, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = takoTaskCarriedUpParams;
    }

    /**
     * Kind 40 compares a step's stage with this Integer. A null Integer matches only a null stage.
     */
    public AwS129S1100000_33_I1(String str, Integer num, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = num;
    }

    /**
     * Kinds 37 and 38 add the timestamp only when this Long is non-null.
     */
    public AwS129S1100000_33_I1(String str, Long l, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = l;
    }

    /**
     * Kinds 9 and 20 read target as a Map. Kind 9 treats a null map as empty.
     */
    public AwS129S1100000_33_I1(String str, Map map, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = map;
    }

    public AwS129S1100000_33_I1(String str, AwS57S1000000_33_I1 listener, int kind) {
        super(1);
        this.kind = kind;
        this.argument = str;
        this.target = listener;
    }

    /**
     * Kinds 10, 12, 29 and 35 read target as the suggestion list.
     */
    public AwS129S1100000_33_I1(List list, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = list;
        this.argument = str;
    }

    /**
     * Same target use as the string-first Map constructor, for kinds 9 and 20.
     */
    public AwS129S1100000_33_I1(Map map, String str, int kind) {
        super(1);
        this.kind = kind;
        this.target = map;
        this.argument = str;
    }

    /**
     * Kind 0. Rebuilds feed.images in order, replacing each image whose imageUuid equals the
     * argument with the result of the Function1 held in target, and keeping the others unchanged.
     * Every match is transformed, not just the first. With no match, the feed still receives a new
     * list with the same elements. Because Intrinsics.areEqual is null-safe, a null argument
     * matches images whose imageUuid is null.
     */
    public static final Object updateMatchingImage(AwS129S1100000_33_I1 self, Object input) {
        TakoMixFeed feed = (TakoMixFeed) input;
        List<BaseImage> images = feed.images;
        String imageUuid = self.argument;
        Function1 transform = (Function1) self.target;
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(images, 10));
        for (BaseImage image : images) {
            Object result = image;
            if (Intrinsics.areEqual(image.imageUuid, imageUuid)) {
                // The transform's return value goes into the list as it is, so whatever it returns
                // replaces the image.
                result = transform.invoke(result);
            }
            list.add(result);
        }
        // The field is replaced rather than the old list being edited, so code still holding the
        // previous list does not see the change.
        feed.images = list;
        return Unit.INSTANCE;
    }

    /**
     * Kind 1. Target becomes the builder's context first, then the enter-from parameter is added.
     */
    public static final Object applyAwemeParams(AwS129S1100000_33_I1 self, Object input) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) input;
        paramBuilder2.withContext((Aweme) self.target);
        // A null argument adds no ENTER_FROM entry.
        if (self.argument != null) {
            paramBuilder2.withParam(EventBuilderHolder.ENTER_FROM, self.argument);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10. Stores the suggestion list from target and the argument as the enter action type on
     * the carried-up data.
     */
    public static final Object fillSugCarriedUpData(AwS129S1100000_33_I1 self, Object input) {
        TakoCarriedUpData takoTaskCarriedUpParams = (TakoCarriedUpData) input;
        takoTaskCarriedUpParams.setSugList((List) self.target);
        takoTaskCarriedUpParams.setEnterActionType(self.argument);
        return Unit.INSTANCE;
    }

    /**
     * Kind 11. Takes a snapshot of the current message items, has the view model locate the scroll
     * target with the ASK_QUESTION_BEFORE load type and options carrying the argument, and returns
     * a new ChatPageState built by copy. The input state is not returned.
     */
    public static final Object locateAskQuestion(AwS129S1100000_33_I1 self, Object input) {
        ChatPageState chatPageState = (ChatPageState) input;
        // Copying into a fresh list means this method never modifies
        // chatPageState.messageList.items itself. The same copy goes to both the view model call
        // and the new state.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(chatPageState.messageList.items);
        ValueHolder5 result = new ValueHolder5(arrayList);
        ((MessageViewModel) self.target).locateScrollTarget(arrayList, LoadType7.ASK_QUESTION_BEFORE, new ChatOptions(self.argument, false, false, false, null, null, null, null, null, null, null, false, null, 8190));
        // The new state carries the copied list and a fresh LocateMessageState. The positional
        // values must match the parameter order that ChatPageState.copy expects.
        return ChatPageState.copy(chatPageState, result, false, true, null, null, false, false, new LocateMessageState(false, false, 127), null, false, 0L, false, null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null, -134);
    }

    /**
     * Kind 12. Returns a copy of the selection state whose suggestion data is built from the
     * target list and the argument.
     */
    public static final Object copyMediaSelectionWithSug(AwS129S1100000_33_I1 self, Object input) {
        return MediaSelectionState2.copy((MediaSelectionState2) input, null, new SuggestionData((List) self.target, self.argument, false, 4), null, null, null, null, 219);
    }

    /**
     * Kind 13. Sets a state taken from AFwS207S0000000_33_I1.get$arr$(495) before the launch, so
     * that state is in place before the request begins. The method returns without waiting for the
     * request.
     */
    public static final Object loadNimbleCard(AwS129S1100000_33_I1 self, Object input) {
        ((TakoNimbleVM) self.target).setState(AFwS207S0000000_33_I1.get$arr$(495));
        // The block runs on the background dispatcher inside the ViewModel's own scope, so it is
        // cancelled when that ViewModel is cleared. It receives the view model and the argument.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope((TakoNimbleVM) self.target), Dispatchers2.BACKGROUND, null, new NimbleRequestBlock((TakoNimbleVM) self.target, self.argument, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * Kind 14. Always sets a send type, then adds request info only for a non-empty argument.
     */
    public static final Object fillAutoSendData(AwS129S1100000_33_I1 self, Object input) {
        Integer sendType;
        String sendTypeParam;
        TakoAutoSendData takoAutoSendData = (TakoAutoSendData) input;
        Uri uri = (Uri) self.target;
        // A null Uri, a missing send_msg_type parameter or a value that is not an integer all
        // leave sendType null. For example, send_msg_type=2 gives 2.
        if (uri != null && (sendTypeParam = TakoRouteUtils.getQueryParameter(uri, "send_msg_type")) != null) {
            sendType = LongParser.toIntOrNull(sendTypeParam);
        } else {
            sendType = null;
        }
        // The send type is set before the argument checks, so it is applied even when the method
        // returns early below.
        takoAutoSendData.setSendType(TakoRouteUtils.toSendType(sendType));
        if (self.argument != null) {
            // An empty argument returns at this point, with the same result as a null one: no
            // request info is set.
            if (self.argument.length() == 0) {
                return Unit.INSTANCE;
            }
            // The request info carries a single map entry, answer_cache_key set to the argument.
            // The other constructor slots stay null.
            takoAutoSendData.setRequestInfo(new TakoEntranceRequestInfo(null, null, null, MapUtils.mapOf(new Pair("answer_cache_key", self.argument)), null, null, null));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15. The invoke input must be a Context. It opens the entrance with the params from
     * target and the argument.
     */
    public static final Object openTakoEntrance(AwS129S1100000_33_I1 self, Object input) {
        MemoryFlagHelper.open((Context) input, (TakoEnterParams) self.target, self.argument);
        return Unit.INSTANCE;
    }

    /**
     * Kind 16. Adds the argument as the source and the key from target as the component key.
     */
    public static final Object applyAnoleParams(AwS129S1100000_33_I1 self, Object input) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) input;
        paramBuilder2.withParam(AnoleEventKeys.SOURCE, self.argument);
        paramBuilder2.withParam(AnoleEventKeys.COMPONENT_KEY, ((AnoleComponentKey) self.target).key);
        return Unit.INSTANCE;
    }

    /**
     * Kind 17. Sets the argument as the answer content and the mob params built from the template
     * holder in target.
     */
    public static final Object fillTemplateAnswer(AwS129S1100000_33_I1 self, Object input) {
        ((TakoCarriedUpData) input).setAnswerMsgContent(self.argument);
        ((TakoCarriedUpData) input).setMessageMobParams(TakoTaskLauncher.buildMobParams((TakoTemplateHolder) self.target));
        return Unit.INSTANCE;
    }

    /**
     * Kind 18. Same steps and result as kind 17.
     */
    public static final Object fillTemplateAnswerAlt(AwS129S1100000_33_I1 self, Object input) {
        TakoCarriedUpData takoTaskCarriedUpParams = (TakoCarriedUpData) input;
        takoTaskCarriedUpParams.setAnswerMsgContent(self.argument);
        takoTaskCarriedUpParams.setMessageMobParams(TakoTaskLauncher.buildMobParams((TakoTemplateHolder) self.target));
        return Unit.INSTANCE;
    }

    /**
     * Kind 19. Sets the answer content and a copy of the task's messageMobParams.
     */
    public static final Object fillTaskCarriedUpData(AwS129S1100000_33_I1 self, Object input) {
        TakoCarriedUpData takoCarriedUpData = (TakoCarriedUpData) input;
        takoCarriedUpData.setAnswerMsgContent(self.argument);
        Map map = ((TakoTaskCarriedUpParams) self.target).messageMobParams;
        // The copy is a new LinkedHashMap, so later changes to either map do not affect the other,
        // and key order is kept. A null source stays null.
        takoCarriedUpData.setMessageMobParams(map != null ? new LinkedHashMap(map) : null);
        return Unit.INSTANCE;
    }

    /**
     * Kind 2. Both target and its item must be non-null, because id and type are read without
     * checks.
     */
    public static final Object applyItemParams(AwS129S1100000_33_I1 self, Object input) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) input;
        paramBuilder2.withParam(ItemEventKeys.ITEM_ID, ((ItemWrapper) self.target).item.getID());
        paramBuilder2.withParam(ItemEventKeys.ITEM_TYPE, ((ItemWrapper) self.target).item.type);
        paramBuilder2.withParam(ItemEventKeys.SOURCE, self.argument);
        return Unit.INSTANCE;
    }

    /**
     * Kind 20. Each call builds a new map, filled from the target map through
     * TakoEntranceHelper.putNonEmptyEntries, and hands it to the carried-up data.
     */
    public static final Object fillMobParamsCarriedUpData(AwS129S1100000_33_I1 self, Object input) {
        TakoCarriedUpData takoTaskCarriedUpParams = (TakoCarriedUpData) input;
        takoTaskCarriedUpParams.setAnswerMsgContent(self.argument);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        TakoEntranceHelper.putNonEmptyEntries(linkedHashMap, (Map) self.target);
        takoTaskCarriedUpParams.setMessageMobParams(linkedHashMap);
        return Unit.INSTANCE;
    }

    /**
     * Kind 21. Copies searchId, query and enterFrom from the host's current page info and uses the
     * argument as the event name. getPageState is called again for each field.
     */
    public static final Object fillSearchEventParams(AwS129S1100000_33_I1 self, Object input) {
        SearchEventParams eventParams = (SearchEventParams) input;
        eventParams.searchId = ((SearchPageHost) self.target).getPageState().pageInfo.searchId;
        eventParams.query = ((SearchPageHost) self.target).getPageState().pageInfo.query;
        eventParams.enterFrom = ((SearchPageHost) self.target).getPageState().pageInfo.enterFrom;
        eventParams.eventName = self.argument;
        return Unit.INSTANCE;
    }

    /**
     * Kind 22, run when an icon finishes loading. The drawable is applied only if pendingIconUrl
     * still equals the URL captured as the argument. If a newer request has replaced it, the stale
     * drawable is dropped.
     */
    public static final Object onSugIconLoaded(AwS129S1100000_33_I1 self, Object input) {
        Drawable drawable = (Drawable) input;
        if (Intrinsics.areEqual(((TakoMiddlePageSugAssem) self.target).pendingIconUrl, self.argument)) {
            TakoMiddlePageSugAssem takoMiddlePageSugAssem = (TakoMiddlePageSugAssem) self.target;
            takoMiddlePageSugAssem.iconDrawable = drawable;
            TakoMiddlePageSugCardItem takoMiddlePageSugCardItem = takoMiddlePageSugAssem.cardItem;
            // Without a card item, the drawable is only stored in iconDrawable and nothing is
            // rebound.
            if (takoMiddlePageSugCardItem != null) {
                ((TakoMiddlePageSugAssem) self.target).bindCardItem(takoMiddlePageSugCardItem);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23. Fills a new user-side message whose uuid is the argument and whose msgId is the
     * entry's search message id.
     */
    public static final Object buildUserMessage(AwS129S1100000_33_I1 self, Object input) {
        Message message = (Message) input;
        message.sender = new MessageSender(1, 0L, 0L, true, "");
        message.msgType = 3;
        message.uuid = self.argument;
        // A null search message id becomes an empty msgId rather than null.
        String searchMessageId = ((TakoEnterParams) self.target).getSearchMessageId();
        if (searchMessageId == null) {
            searchMessageId = "";
        }
        message.msgId = searchMessageId;
        message.createTime = System.currentTimeMillis();
        message.status = 1;
        // Bot id and sub-session id are set only when BotInfoChecker reports bot info, and are
        // left as they were otherwise.
        if (BotInfoChecker.hasBotInfo((TakoEnterParams) self.target)) {
            message.botId = ((TakoEnterParams) self.target).botInfo.botId;
            message.subSessionId = ((TakoEnterParams) self.target).getSubProcessId();
        }
        // The content is filled last, by a callback built from the same enter params.
        message.updateContent(new AwS567S0100000_33_I1((TakoEnterParams) self.target, 620));
        return Unit.INSTANCE;
    }

    /**
     * Kind 24. Clears both flags and picks the repeat key.
     */
    public static final Object fillPageState(AwS129S1100000_33_I1 self, Object input) {
        PageState11 pageState = (PageState11) input;
        pageState.primaryFlag = false;
        pageState.secondaryFlag = false;
        String repeatKey = SearchIdResolver.resolve(((TakoEnterParams) self.target).getCarriedRepeatKey());
        // When the carried repeat key does not resolve, for example when it is absent, the
        // argument becomes the repeat key.
        if (repeatKey == null) {
            repeatKey = self.argument;
        }
        pageState.repeatKey = repeatKey;
        return Unit.INSTANCE;
    }

    /**
     * Kind 25. Builds the request context from the enter params: common params, a mob-param map
     * and an interaction type. It does the same work as kind 7.
     */
    public static final Object fillSessionRequestContext(AwS129S1100000_33_I1 self, Object input) {
        Map of;
        String str;
        String str2;
        RequestContext5 requestContext5 = (RequestContext5) input;
        // The params come straight from getCommonParams. Only mobParams and interactionType are
        // derived below.
        requestContext5.params = ((TakoEnterParams) self.target).getCommonParams();
        SmartSearchItem smartSearchItem = ((TakoEnterParams) self.target).smartSearchInfo;
        // With smart-search info the map starts with five entries. Without it, the map has only
        // universal_rank and list_result_type.
        if (smartSearchItem != null) {
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair("panel_impr_id", smartSearchItem.panelImplId);
            pairs[1] = new Pair("is_photo", String.valueOf(smartSearchItem.isPhoto()));
            pairs[2] = new Pair("message_type", smartSearchItem.messageType);
            pairs[3] = new Pair("group_id", ((TakoEnterParams) self.target).getEnterAwemeId());
            pairs[4] = new Pair("universal_rank", ((TakoEnterParams) self.target).universalRank);
            of = MapUtils2.mutableMapOf(pairs);
        } else {
            Pair[] pairs2 = new Pair[2];
            pairs2[0] = new Pair("universal_rank", ((TakoEnterParams) self.target).universalRank);
            pairs2[1] = new Pair("list_result_type", ((TakoEnterParams) self.target).listResultType);
            of = MapUtils2.mutableMapOf(pairs2);
        }
        TakoEnterParams takoEnterParams = (TakoEnterParams) self.target;
        String str3 = self.argument;
        TakoCarriedUpData takoCarriedUpData = takoEnterParams.carriedUpData;
        // Carried mob params are added after the defaults, so a carried key such as universal_rank
        // overrides the value taken from the enter params.
        if (takoCarriedUpData != null) {
            Map map = takoCarriedUpData.messageMobParams;
            if (map != null) {
                of.putAll(map);
            }
        }
        // tako_session_id is put last, so a non-null argument wins over any carried entry with
        // that key.
        if (str3 != null) {
            of.put("tako_session_id", str3);
        }
        requestContext5.mobParams = of;
        TakoEnterParams takoEnterParams2 = (TakoEnterParams) self.target;
        TakoCarriedUpData takoCarriedUpData2 = takoEnterParams2.carriedUpData;
        // A non-null carried sendInteractionType is used as it is. Otherwise the enter method
        // decides.
        if (takoCarriedUpData2 == null || (str = takoCarriedUpData2.sendInteractionType) == null) {
            String str4 = takoEnterParams2.enterMethod;
            // The three smart-search methods take the carried-up interaction type, click_info and
            // click_experience_decision_card map to card_info, and any other method maps to
            // ask_more.
            switch (str4) {
                case "click_smart_search_bar":
                    str2 = ((TakoEnterParams) self.target).getCarryUpInteractionType();
                    break;
                case "click_smart_search_recommend_card":
                    str2 = ((TakoEnterParams) self.target).getCarryUpInteractionType();
                    break;
                case "click_smart_search_info_card":
                    str2 = ((TakoEnterParams) self.target).getCarryUpInteractionType();
                    break;
                case "click_info":
                    str2 = "card_info";
                    break;
                case "click_experience_decision_card":
                    str2 = "card_info";
                    break;
                default:
                    str2 = "ask_more";
                    break;
            }
            str = str2;
        }
        requestContext5.interactionType = str;
        return Unit.INSTANCE;
    }

    /**
     * Kind 26. Same steps and result as kind 24.
     */
    public static final Object fillPageStateForEntry(AwS129S1100000_33_I1 self, Object input) {
        PageState11 pageState = (PageState11) input;
        pageState.primaryFlag = false;
        pageState.secondaryFlag = false;
        String repeatKey = SearchIdResolver.resolve(((TakoEnterParams) self.target).getCarriedRepeatKey());
        if (repeatKey == null) {
            repeatKey = self.argument;
        }
        pageState.repeatKey = repeatKey;
        return Unit.INSTANCE;
    }

    /**
     * Kind 27. Fills a message from the other side, with content built from the argument by an
     * AwS57S1000000_33_I1 of kind 24.
     */
    public static final Object buildDisclaimerMessage(AwS129S1100000_33_I1 self, Object input) {
        Message message = (Message) input;
        message.sender = new MessageSender(2, 0L, 0L, false, "");
        message.msgType = 3;
        // The uuid comes from the processor, so building this message again reuses the same uuid.
        message.uuid = ((AIBotDisclaimerDialogProcessor) self.target).messageUuid;
        message.createTime = System.currentTimeMillis();
        message.status = 1;
        message.updateContent(new AwS57S1000000_33_I1(self.argument, 24));
        return Unit.INSTANCE;
    }

    /**
     * Kind 28. Fills a message from the other side, with content built from the argument and the
     * active bot's ids.
     */
    public static final Object buildBotMessage(AwS129S1100000_33_I1 self, Object input) {
        Message message = (Message) input;
        message.sender = new MessageSender(2, 0L, 0L, false, "");
        message.msgType = 3;
        // A new random UUID is made on each call, so two calls produce messages with different
        // uuids.
        message.uuid = UUID.randomUUID().toString();
        message.createTime = System.currentTimeMillis();
        message.status = 1;
        message.updateContent(new AwS57S1000000_33_I1(self.argument, 25));
        message.botId = ((TakoActiveBotItem) self.target).bot.botId;
        message.subSessionId = ((TakoActiveBotItem) self.target).processId;
        return Unit.INSTANCE;
    }

    /**
     * Kind 29. Returns a copy of the list state that carries the target list and the argument in
     * the positions copy reserves for them.
     */
    public static final Object copyListStateWithSug(AwS129S1100000_33_I1 self, Object input) {
        return TakoListState.copy((TakoListState) input, null, null, null, null, false, false, (List) self.target, self.argument, null, false, null, null, null, null, null, null, false, false, false, false, null, null, 4194111);
    }

    /**
     * Kind 3, run with the loaded album images. It shows the album preview when there is at least
     * one image or when preview is both enabled and permitted. With no images and no preview
     * allowed, it does nothing.
     */
    public static final Object onAlbumImagesLoaded(AwS129S1100000_33_I1 self, Object input) {
        List images = (List) input;
        EcTakePhotoActivity activity = (EcTakePhotoActivity) self.target;
        boolean canPreviewAlbum;
        // The permission check runs only when preview is enabled in the shooting config. Otherwise
        // preview counts as not allowed.
        if (activity.shootingConfig.albumPreviewEnabled) {
            canPreviewAlbum = PermissionChecker4.hasAlbumPermission(activity);
        } else {
            canPreviewAlbum = false;
        }
        // For example, an empty list with preview enabled and permission granted still opens the
        // fragment.
        if (!images.isEmpty() || canPreviewAlbum) {
            AlbumPreviewFragment fragment = new AlbumPreviewFragment();
            EcTakePhotoActivity host = (EcTakePhotoActivity) self.target;
            PhotoSearchEnterParams enterParams = host.enterParams;
            String source = self.argument;
            ShootingPageConfig shootingConfig = host.shootingConfig;
            AlbumSelectListener selectListener = new AlbumSelectListener(host);
            AlbumCloseListener closeListener = new AlbumCloseListener((EcTakePhotoActivity) self.target, self.argument);
            // All fragment fields are set before showFragment, so the fragment has its params,
            // listeners and config when it is shown.
            fragment.enterParams = enterParams;
            fragment.source = source;
            fragment.onSelectListener = selectListener;
            fragment.onCloseListener = closeListener;
            fragment.shootingConfig = shootingConfig;
            ((EcTakePhotoActivity) self.target).showFragment(fragment);
            // After the fragment is shown, the camera is marked inactive and the UI is refreshed.
            EcTakePhotoActivity current = (EcTakePhotoActivity) self.target;
            current.cameraActive = false;
            current.updateUi();
            // The system recommendation is dismissed only when the guide was not already
            // dismissed, the guide experiment is enabled and its style is 1. A missing ability is
            // skipped.
            if (!((EcTakePhotoActivity) self.target).guideDismissed && ECSearchPhotoSearchGuideConfigExperiment.getConfig().enable
                    && ECSearchPhotoSearchGuideConfigExperiment.getConfig().style == 1) {
                ISysRecommendAbility ability = AbilityLocator.find(AbilityScopes.scopeOf((EcTakePhotoActivity) self.target, null),
                        ISysRecommendAbility.class, null);
                if (ability != null) {
                    ability.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 30. Adds the argument as the source and the video's origin URI as the video URI.
     */
    public static final Object applyVideoParams(AwS129S1100000_33_I1 self, Object input) {
        ParamBuilder2 paramBuilder2 = (ParamBuilder2) input;
        paramBuilder2.withParam(VideoEventKeys.SOURCE, self.argument);
        ParamKey videoUriKey = VideoEventKeys.VIDEO_URI;
        Video video = ((Aweme) self.target).getVideo();
        String str = "";
        // A null video, play address or origin URI leaves the URI as an empty string, so the
        // parameter is always added.
        if (video != null) {
            VideoUrlModel playAddr = video.getPlayAddr();
            if (playAddr != null) {
                String originUri = playAddr.getOriginUri();
                if (originUri != null) {
                    str = originUri;
                }
            }
        }
        paramBuilder2.withParam(videoUriKey, str);
        return Unit.INSTANCE;
    }

    /**
     * Kind 31. Sets up a dialog whose positive button runs a new kind-32 instance with the same
     * argument and holder.
     */
    public static final Object buildPicCopyDialog(AwS129S1100000_33_I1 self, Object input) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) input;
        dialogBuilder4.setPositiveButton(2131834214, new AwS129S1100000_33_I1(self.argument, (PicTemplateHolder) self.target, 32));
        // The cancel button gets no listener.
        dialogBuilder4.setNegativeButton(online.lihon.tiktok.R.string.cancel, null);
        return Unit.INSTANCE;
    }

    /**
     * Kind 32. Copies the argument through the local test API, using the item view's context. If
     * no API is available it does nothing. The invoke input is ignored.
     */
    public static final Object copyPicContent(AwS129S1100000_33_I1 self, Object input) {
        LocalTestApi localTestApi = LocalTestHost.getApi();
        if (localTestApi != null) {
            localTestApi.copyContent(self.argument, ((PicTemplateHolder) self.target).itemView.getContext());
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 33. The same dialog setup as kind 31, for the multi-picture holder, with kind 34 on the
     * positive button.
     */
    public static final Object buildPicsCopyDialog(AwS129S1100000_33_I1 self, Object input) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) input;
        dialogBuilder4.setPositiveButton(2131834214, new AwS129S1100000_33_I1(self.argument, (PicsTemplateHolder) self.target, 34));
        dialogBuilder4.setNegativeButton(online.lihon.tiktok.R.string.cancel, null);
        return Unit.INSTANCE;
    }

    /**
     * Kind 34. Same as kind 32, but takes its context from the multi-picture holder's item view.
     */
    public static final Object copyPicsContent(AwS129S1100000_33_I1 self, Object input) {
        LocalTestApi localTestApi = LocalTestHost.getApi();
        if (localTestApi != null) {
            localTestApi.copyContent(self.argument, ((PicsTemplateHolder) self.target).itemView.getContext());
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 35. Returns a copy of the media state with new suggestion data from the target list and
     * the argument.
     */
    public static final Object copyMediaStateWithSug(AwS129S1100000_33_I1 self, Object input) {
        return MediaState4.copy((MediaState4) input, null, null, false, null, new SuggestionData((List) self.target, self.argument, false, 4), null, null, false, null, null, null, null, null, 0, null, 65391);
    }

    /**
     * Kind 36. The input must be a Context. The message id is read from extraParams, so
     * extraParams must be non-null.
     */
    public static final Object sendShareMessage(AwS129S1100000_33_I1 self, Object input) {
        ShareMessageSender.send(ShareMessageSender.INSTANCE, (Context) input, self.argument, ((app.ui.WebPageParams) self.target).content, ((app.ui.WebPageParams) self.target).extraParams, ((app.ui.WebPageParams) self.target).extraParams.get("message_id"));
        return Unit.INSTANCE;
    }

    /**
     * Kind 37. Session id and timestamp are each added only when non-null, and independently of
     * each other.
     */
    public static final Object applyEventParams(AwS129S1100000_33_I1 self, Object input) {
        String str = self.argument;
        if (str != null) {
            ((ParamBuilder2) input).withParam(EventParamKeys.SESSION_ID, str);
        }
        Long l = (Long) self.target;
        if (l != null) {
            ((ParamBuilder2) input).withParam(EventParamKeys.TIMESTAMP, l.longValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 38. Same steps as kind 37.
     */
    public static final Object applyEventParamsAlt(AwS129S1100000_33_I1 self, Object input) {
        String str = self.argument;
        if (str != null) {
            ((ParamBuilder2) input).withParam(EventParamKeys.SESSION_ID, str);
        }
        Long l = (Long) self.target;
        if (l != null) {
            ((ParamBuilder2) input).withParam(EventParamKeys.TIMESTAMP, l.longValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 39. Logs the impression with the argument, then reports it through the service passed
     * as input, using the Bundle held in target.
     */
    public static final Object reportAdImpression(AwS129S1100000_33_I1 self, Object input) {
        AdCipService service = (AdCipService) input;
        // When this log config is enabled, the line is written only in debug mode or when the tag
        // is enabled. When it is disabled, an info line is always written.
        if (LogConfig2.isEnabled()) {
            boolean tagEnabled = LogConfig2.isTagEnabled("AdCIPServiceImpl");
            String str = self.argument;
            if (Logger30.isDebug() || tagEnabled) {
                Logger30.log(4, "AdCIPServiceImpl", StringBuilderUtils.release(StringBuilderUtils.acquire().append("real impressionLogging : ").append(str)), tagEnabled);
            }
        } else {
            Logger14.info("AdCIPServiceImpl", StringBuilderUtils.release(StringBuilderUtils.acquire().append("real impressionLogging : ").append(self.argument)));
        }
        Bundle bundle = (Bundle) self.target;
        // A null service skips the report. The log line above has already been written by then.
        if (service != null) {
            // Any Throwable from reportImpression is caught and logged, so the callback still
            // returns Unit.
            try {
                service.reportImpression(bundle);
            } catch (Throwable th) {
                Logger14.error("runCIPCatching", th);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 4, run on each landing-page content state. It updates the appending flag, runs a state
     * callback, then applies the argument as the query.
     */
    public static final Object onLandingPageStateChanged(AwS129S1100000_33_I1 self, Object input) {
        SearchTextLandingPageContentState state = (SearchTextLandingPageContentState) input;
        SearchSimpleLandingPageFragment fragment = (SearchSimpleLandingPageFragment) self.target;
        LoadStatus loadStatus = state.loadStatus;
        boolean appending = true;
        // Only APPENDING sets the flag. Every other load status clears it.
        switch (loadStatus) {
            case APPENDING:
                break;
            default:
                appending = false;
                break;
        }
        // The flag is set before withState runs, so the callback sees the value for this state.
        fragment.isAppending = appending;
        StateHelper.withState(fragment.getLandingViewModel(), new AwS567S0100000_33_I1(fragment, 485));
        ((SearchSimpleLandingPageFragment) self.target).updateQuery(self.argument);
        return Unit.INSTANCE;
    }

    /**
     * Kind 40, a predicate that returns a Boolean rather than Unit. For example, a step with id
     * equal to the argument and stage 2 matches only when target is 2.
     */
    public static final Object matchesStep(AwS129S1100000_33_I1 self, Object input) {
        ThinkingStep step = (ThinkingStep) input;
        return Intrinsics.areEqual(step.id, self.argument) && Intrinsics.areEqual(step.stage, (Integer) self.target);
    }

    public static final Object resetMatchingImage(AwS129S1100000_33_I1 self, Object input) {
        TakoMixFeed feed = (TakoMixFeed) input;
        List<BaseImage> images = feed.images;
        String uri = self.argument;
        BaseImage targetImage = (BaseImage) self.target;
        ArrayList<BaseImage> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(images, 10));
        for (BaseImage image : images) {
            // An image must match on both uri, compared with the argument, and imageUuid, compared
            // with the target image. A uuid match with a different uri is kept unchanged.
            if (Intrinsics.areEqual(image.uri, uri) && Intrinsics.areEqual(image.imageUuid, targetImage.imageUuid)) {
                Long clearedValue = 0L;
                Integer statusCode = 4;
                // The copy keeps the other fields shown, but sets the value after uri to 0 and the
                // value after imageSource to 4.
                image = image.copy(image.imageId, image.innerUrlList, image.urlList, image.thumbnailUrlList,
                        image.width, image.height, image.uri, clearedValue, image.localCachePath, image.compressedFilePath,
                        image.compressedFileSize, image.imageSource, statusCode, image.originalFileSize, image.imageUuid,
                        image.stdSize, image.imageSceneType, image.extraInfo);
            }
            list.add(image);
        }
        feed.images = list;
        return Unit.INSTANCE;
    }

    /**
     * Kind 6. Attaches the card from target to the feed and records the argument as csp_info.
     */
    public static final Object attachMediaSendCard(AwS129S1100000_33_I1 self, Object input) {
        TakoMixFeed feed = (TakoMixFeed) input;
        feed.mediaSendCard = (TakoMediaSendCard) self.target;
        String cspInfo = self.argument;
        // A null or empty argument leaves msgExt unchanged. Otherwise msgExt must be non-null.
        if (cspInfo != null && cspInfo.length() != 0) {
            feed.msgExt.put("csp_info", self.argument);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7, built from the same enter params as kind 25. For example, with no smart-search info,
     * no carried data and the argument "s1", mobParams holds universal_rank, list_result_type and
     * tako_session_id set to "s1", and the interaction type follows enterMethod.
     */
    public static final Object fillRequestContext(AwS129S1100000_33_I1 self, Object input) {
        Map of;
        String str;
        String str2;
        RequestContext5 requestContext5 = (RequestContext5) input;
        requestContext5.params = ((TakoEnterParams) self.target).getCommonParams();
        SmartSearchItem smartSearchItem = ((TakoEnterParams) self.target).smartSearchInfo;
        if (smartSearchItem != null) {
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair("panel_impr_id", smartSearchItem.panelImplId);
            pairs[1] = new Pair("is_photo", String.valueOf(smartSearchItem.isPhoto()));
            pairs[2] = new Pair("message_type", smartSearchItem.messageType);
            pairs[3] = new Pair("group_id", ((TakoEnterParams) self.target).getEnterAwemeId());
            pairs[4] = new Pair("universal_rank", ((TakoEnterParams) self.target).universalRank);
            of = MapUtils2.mutableMapOf(pairs);
        } else {
            Pair[] pairs2 = new Pair[2];
            pairs2[0] = new Pair("universal_rank", ((TakoEnterParams) self.target).universalRank);
            pairs2[1] = new Pair("list_result_type", ((TakoEnterParams) self.target).listResultType);
            of = MapUtils2.mutableMapOf(pairs2);
        }
        TakoEnterParams takoEnterParams = (TakoEnterParams) self.target;
        String str3 = self.argument;
        TakoCarriedUpData takoCarriedUpData = takoEnterParams.carriedUpData;
        if (takoCarriedUpData != null) {
            Map map = takoCarriedUpData.messageMobParams;
            if (map != null) {
                of.putAll(map);
            }
        }
        if (str3 != null) {
            of.put("tako_session_id", str3);
        }
        requestContext5.mobParams = of;
        TakoEnterParams takoEnterParams2 = (TakoEnterParams) self.target;
        TakoCarriedUpData takoCarriedUpData2 = takoEnterParams2.carriedUpData;
        if (takoCarriedUpData2 == null || (str = takoCarriedUpData2.sendInteractionType) == null) {
            String str4 = takoEnterParams2.enterMethod;
            switch (str4) {
                case "click_smart_search_bar":
                    str2 = ((TakoEnterParams) self.target).getCarryUpInteractionType();
                    break;
                case "click_smart_search_recommend_card":
                    str2 = ((TakoEnterParams) self.target).getCarryUpInteractionType();
                    break;
                case "click_smart_search_info_card":
                    str2 = ((TakoEnterParams) self.target).getCarryUpInteractionType();
                    break;
                case "click_info":
                    str2 = "card_info";
                    break;
                case "click_experience_decision_card":
                    str2 = "card_info";
                    break;
                default:
                    str2 = "ask_more";
                    break;
            }
            str = str2;
        }
        requestContext5.interactionType = str;
        return Unit.INSTANCE;
    }

    /**
     * Kind 8. Returns a new handler rather than Unit.
     */
    public static final Object createThinkingHandler(AwS129S1100000_33_I1 self, Object input) {
        TakoMultiTurnThinkingLogicAssem assem = (TakoMultiTurnThinkingLogicAssem) self.target;
        String str = self.argument;
        return new ThinkingSessionHandler(assem, str);
    }

    /**
     * Kind 9. Reports the reference panel show event with the argument.
     */
    public static final Object reportReferencePanelShow(AwS129S1100000_33_I1 self, Object input) {
        Set<String> set = TakoEventReporter.reportedEvents;
        Map map = (Map) self.target;
        // A null target map is sent as an empty map.
        Map params = map == null ? MapUtils2.emptyMap() : map;
        TakoEventReporter.report("tikbot_reference_panel_show", self.argument, null, null, params);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Most kinds return Unit.INSTANCE, but kinds 11, 12, 29 and 35 return new
     * state objects, kind 8 returns a handler and kind 40 returns a Boolean.
     */
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return updateMatchingImage(this, input);
            case 1:
                return applyAwemeParams(this, input);
            case 2:
                return applyItemParams(this, input);
            case 3:
                return onAlbumImagesLoaded(this, input);
            case 4:
                return onLandingPageStateChanged(this, input);
            case 5:
                return resetMatchingImage(this, input);
            case 6:
                return attachMediaSendCard(this, input);
            case 7:
                return fillRequestContext(this, input);
            case 8:
                return createThinkingHandler(this, input);
            case 9:
                return reportReferencePanelShow(this, input);
            case 10:
                return fillSugCarriedUpData(this, input);
            case 11:
                return locateAskQuestion(this, input);
            case 12:
                return copyMediaSelectionWithSug(this, input);
            case 13:
                return loadNimbleCard(this, input);
            case 14:
                return fillAutoSendData(this, input);
            case 15:
                return openTakoEntrance(this, input);
            case 16:
                return applyAnoleParams(this, input);
            case 17:
                return fillTemplateAnswer(this, input);
            case 18:
                return fillTemplateAnswerAlt(this, input);
            case 19:
                return fillTaskCarriedUpData(this, input);
            case 20:
                return fillMobParamsCarriedUpData(this, input);
            case 21:
                return fillSearchEventParams(this, input);
            case 22:
                return onSugIconLoaded(this, input);
            case 23:
                return buildUserMessage(this, input);
            case 24:
                return fillPageState(this, input);
            case 25:
                return fillSessionRequestContext(this, input);
            case 26:
                return fillPageStateForEntry(this, input);
            case 27:
                return buildDisclaimerMessage(this, input);
            case 28:
                return buildBotMessage(this, input);
            case 29:
                return copyListStateWithSug(this, input);
            case 30:
                return applyVideoParams(this, input);
            case 31:
                return buildPicCopyDialog(this, input);
            case 32:
                return copyPicContent(this, input);
            case 33:
                return buildPicsCopyDialog(this, input);
            case 34:
                return copyPicsContent(this, input);
            case 35:
                return copyMediaStateWithSug(this, input);
            case 36:
                return sendShareMessage(this, input);
            case 37:
                return applyEventParams(this, input);
            case 38:
                return applyEventParamsAlt(this, input);
            case 39:
                return reportAdImpression(this, input);
            case 40:
                return matchesStep(this, input);
            // Kinds with no case return null instead of throwing.
            default:
                return null;
        }
    }
}
