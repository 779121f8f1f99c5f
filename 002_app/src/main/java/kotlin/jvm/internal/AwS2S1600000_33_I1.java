/*
 * Captures values into a one-argument function whose kind picks one of two bodies. Each body fills
 * in data on the object it is given. The kind 0 body reads the fields as the first constructor
 * stores them: an Aweme, a search string, a FeedParam, an ObjectRef and three maps. It uses them
 * to fill a TakoBehaviorCollectData. The kind 1 body reads the fields as the second constructor
 * stores them and configures each part of a TakoRunData in a fixed order.
 */
package kotlin.jvm.internal;

import app.ui.BotInfoChecker;
import app.ui.BotSessionGate;
import app.ui.ChatPageConfig;
import app.ui.FeedParam;
import app.LambdaBase;
import app.ObjectRef;
import app.TakoAbSettings;
import app.TakoParamsUtils;
import app.TakoRunData;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.router.model.TakoBehaviorCollectData;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpRequestInfo;
import com.ss.android.ugc.aweme.tako.router.model.TakoStreamRequestExtParams;
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotEnterProcessor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS2S1600000_33_I1 extends LambdaBase implements Function1 {
    public final int kind;
    // Captured values; their meaning depends on kind.
    public Object owner;
    public String text;
    public Object params;
    public Object holder;
    public Object extra;
    public Object options;
    public Object payload;

    /**
     * Stores the feed-side captures. holder must wrap a Long or null, and extra, options and
     * payload must be maps, because invoke$0 casts them to those types.
     */
    public AwS2S1600000_33_I1(Aweme aweme, String str, FeedParam feedParam, ObjectRef objectRef, Map map, Map map2, Map map3, int i) {
        super(1);
        this.kind = i;
        this.owner = aweme;
        this.text = str;
        this.params = feedParam;
        this.holder = objectRef;
        this.extra = map;
        this.options = map2;
        this.payload = map3;
    }

    public static final Object invoke$0(AwS2S1600000_33_I1 run, Object obj) {
        TakoBehaviorCollectData itemData = (TakoBehaviorCollectData) obj;
        Aweme aweme = (Aweme) run.owner;
        itemData.setEnterAwemeId(aweme == null ? null : aweme.getAid());
        String str = run.text;
        // An explicit search string wins. Only when it is null does the FeedParam's search id
        // apply, and with no FeedParam the id stays null.
        if (str == null) {
            FeedParam feedParam = (FeedParam) run.params;
            str = feedParam == null ? null : feedParam.getSearchId();
        }
        itemData.setEnterSearchId(str);
        // The ObjectRef's element is read when the function runs, so a value set on it after
        // construction is the one sent.
        Long element = (Long) ((ObjectRef) run.holder).element;
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        Map streamRequestExtParams = (Map) run.options;
        Aweme awemeForAd = (Aweme) run.owner;
        // The options map is merged first, so the ad entry put below replaces any
        // tako_ad_extra_info it already holds; for example, options {tako_ad_extra_info=a} with ad
        // info b ends as b.
        TakoParamsUtils.mergeParams(hashMap, streamRequestExtParams);
        // Ad extra info is attached only in mode 0, and only when the Aweme carries a raw ad whose
        // info is non-empty.
        if (((Number) TakoAbSettings.adExtraInfoMode.getValue()).intValue() == 0 && awemeForAd != null) {
            AwemeRawAd awemeRawAd = awemeForAd.getAwemeRawAd();
            if (awemeRawAd != null) {
                String takoAdExtraInfo = awemeRawAd.getTakoAdExtraInfo();
                if (takoAdExtraInfo != null && takoAdExtraInfo.length() > 0) {
                    hashMap.put("tako_ad_extra_info", takoAdExtraInfo);
                }
            }
        }
        itemData.setStreamRequestExtParams(new TakoStreamRequestExtParams(null, element, null, hashMap));
        HashMap<String, String> hashMap2 = new LinkedHashMap<>();
        Map map = (Map) run.payload;
        Aweme awemeForType = (Aweme) run.owner;
        FeedParam feedParam2 = (FeedParam) run.params;
        // Payload entries go in first, so aweme_type and query below override keys of the same
        // name.
        if (map != null) {
            hashMap2.putAll(map);
        }
        // With no Aweme, String.valueOf receives null and stores the text "null" rather than
        // leaving the key out.
        hashMap2.put("aweme_type", String.valueOf(awemeForType != null ? Integer.valueOf(awemeForType.getAwemeType()) : null));
        String searchKeyword = feedParam2 != null ? feedParam2.getSearchKeyword() : null;
        if (searchKeyword != null && searchKeyword.length() > 0) {
            hashMap2.put("query", searchKeyword);
        }
        itemData.setChatMobParams(hashMap2);
        itemData.setSendMessageMobParams((Map) run.extra);
        return Unit.INSTANCE;
    }

    /**
     * Fills each sub-part of the TakoRunData in turn, each through its own function object. These
     * parts are the chat page config, bot, router request, request, group request, card and bot
     * item info. Only then are pageMode and messageParams set.
     */
    public static final Object invoke$1(AwS2S1600000_33_I1 runData, Object obj) {
        TakoRunData runData2 = (TakoRunData) obj;
        new AwS567S0100000_33_I1((ChatPageConfig) runData.holder, 658).invoke(runData2.chatPageConfig);
        runData2.configureBot(new AwS129S1100000_33_I1((TakoActiveBotItem) runData.extra, runData.text, 28));
        new AwS112S0400000_33_I1((AIBotEnterProcessor) runData.owner, (TakoEnterParams) runData.params, (IMessageAbility) runData.options,
                (List) runData.payload, 15).invoke(runData2.routerRequestInfo);
        new AwS567S0100000_33_I1((TakoEnterParams) runData.params, 659).invoke(runData2.requestInfo);
        new AwS567S0100000_33_I1((TakoEnterParams) runData.params, 660).invoke(runData2.groupRequestInfo);
        AFwS207S0000000_33_I1.get$arr$(586).invoke(runData2.cardInfo);
        new AwS567S0100000_33_I1((TakoActiveBotItem) runData.extra, 661).invoke(runData2.botItemInfo);
        // For example, with the gate on and no BotInfoChecker match, an enterFrom of
        // general_search_tikbot still gives mode 7.
        TakoEnterParams enterParams = (TakoEnterParams) runData.params;
        // Mode 5 only when the gate is on and the entrance is neither excluded nor general search.
        runData2.pageMode = BotSessionGate.isEnabled() && !BotInfoChecker.matches(enterParams) && !Intrinsics.areEqual(enterParams.enterFrom, "general_search_tikbot") ? 5 : 7;
        // messageParams comes from the carried-up request info, and is set to null when
        // carriedUpData or its requestInfo is missing.
        TakoCarriedUpData takoCarriedUpData = ((TakoEnterParams) runData.params).carriedUpData;
        TakoCarriedUpRequestInfo requestInfo = takoCarriedUpData != null ? takoCarriedUpData.requestInfo : null;
        runData2.messageParams = requestInfo != null ? requestInfo.messageParams : null;
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1 does nothing and returns null instead of Unit.
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }

    /**
     * The argument order differs from the field order, so text holds the string and options holds
     * the IMessageAbility that invoke$1 passes on.
     */
    public AwS2S1600000_33_I1(AIBotEnterProcessor aIBotEnterProcessor, TakoEnterParams takoEnterParams, ChatPageConfig chatPageConfig, TakoActiveBotItem takoActiveBotItem, String str, IMessageAbility iMessageAbility, List list, int i) {
        super(1);
        this.kind = i;
        this.owner = aIBotEnterProcessor;
        this.params = takoEnterParams;
        this.holder = chatPageConfig;
        this.extra = takoActiveBotItem;
        this.text = str;
        this.options = iMessageAbility;
        this.payload = list;
    }
}
