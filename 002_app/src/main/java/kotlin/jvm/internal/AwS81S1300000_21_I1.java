/*
 * Two-argument callback whose tag picks one of three bodies. Tag 0 takes a template list and a
 * music id. It builds the theme list, applies it, fills the running task, picks a strategy and
 * starts template loading, music loading, or both. Tag 1 watches a chat message list and sends one
 * fake photo-swap message when no message in the list resolves to a photo-swap mask. Tag 2 swaps
 * an NLE model into a task and queues follow-up editor work. The fields l1..l3 and s0 change
 * meaning with the constructor used.
 */
package kotlin.jvm.internal;

import app.ui.AbilityLocator;
import app.ui.AppCoroutineScope;
import app.ui.AssetDownloadReporter;
import app.ui.AutoCutComponent2;
import app.ui.AutoCutDataChecker;
import app.ui.AutoCutItemFactory;
import app.ui.AutoCutRequestParams;
import app.ui.AutoCutSelectionDelegate;
import app.ui.AutoCutSelectionResult;
import app.ui.AutoCutSource;
import app.ui.AutoCutStrategy;
import app.ui.AutoCutTask2;
import app.ui.BooleanHolder;
import app.ui.ChatMessage2;
import app.ui.ChatRoomEntrySource;
import app.ui.ChatRoomSwitchConfig;
import app.ui.CollectionUtils;
import app.ui.CoroutineLauncher;
import app.ui.CoverFactory;
import app.ui.Dispatchers2;
import app.ui.FakeMsgBuilder;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.MusicEntryScene;
import app.ui.MusicLoadContext;
import app.ui.MusicLoadJob;
import app.ui.MusicLoadRequest;
import app.ui.MusicSource;
import app.ui.MusicSourceInfo;
import app.ui.PhotoSwapCoroutineTask;
import app.ui.PhotoSwapMaskResolver;
import app.ui.StringUtils4;
import app.ui.TemplateExtractor;
import app.ui.TemplateType;
import app.ui.TemplateTypeMapper;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.media.PhotoSwapInlineEntranceAssem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public class AwS81S1300000_21_I1 extends LambdaBase implements Function2 {
    public final int $t;
    public Object l1;
    public Object l2;
    public Object l3;
    /**
     * s0 is the scene for tag 0, enterFrom for tag 1 and the key for tag 2.
     */
    public String s0;

    public AwS81S1300000_21_I1(MusicLoadContext musicLoadContext, AutoCutThemeData autoCutThemeData, AutoCutComponent2 autoCutComponent2, String scene, int type) {
        super(2);
        this.$t = type;
        this.l1 = musicLoadContext;
        this.l2 = autoCutThemeData;
        this.l3 = autoCutComponent2;
        this.s0 = scene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // $t selects which lambda body this instance runs
        switch (this.$t) {
            case 0:
                return AwS81S1300000_21_I1.invoke$0(this, p1, p2);
            case 1:
                return AwS81S1300000_21_I1.invoke$1(this, p1, p2);
            case 2:
                return AwS81S1300000_21_I1.invoke$2(this, p1, p2);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS81S1300000_21_I1 lambda, Object p1, Object p2) {
        List list = (List) p1;
        String str = (String) p2;
        List themes;
        // A non-empty music id merges the list with the theme in l2; an empty one wraps each item
        // as an AUTO_CUT theme tagged with its position 0, 1, 2, and so on.
        if (str.length() > 0) {
            boolean isMusicDetail = ((MusicLoadContext) lambda.l1).params.entryScene == MusicEntryScene.MUSIC_DETAIL;
            themes = AutoCutHelper.mergeCutsameThemes(list, (AutoCutThemeData) lambda.l2, isMusicDetail);
        } else {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            int index = 0;
            for (CutsameDataItem item : (List<CutsameDataItem>) list) {
                arrayList.add(AutoCutItemFactory.create(item, AutoCutSource.AUTO_CUT, index, AutoCutHelper.getMusicDetailCallConfig(false), false));
                index++;
            }
            themes = arrayList;
        }
        ((AutoCutComponent2) lambda.l3).applyTemplates(((MusicLoadContext) lambda.l1).sourceInfo, themes, str, null, false);
        ((AutoCutComponent2) lambda.l3).templateState.applied = true;
        // The first theme alone drives the task fields, the strategy and the music choice below.
        AutoCutThemeData themeData = (AutoCutThemeData) ListUtils3.first(themes);
        TemplateType templateType;
        // Sound-sync requests override the type mapped from the theme.
        if (((MusicLoadContext) lambda.l1).params.soundSync) {
            templateType = TemplateType.SOUND_SYNC_TEMPLATE;
        } else {
            templateType = TemplateTypeMapper.fromType(themeData.templateType);
        }
        AutoCutTask2 autoCutTask2 = ((AutoCutComponent2) lambda.l3).templateState.task;
        if (autoCutTask2 != null) {
            // A null type is written as DESIGNER_FIXED_TEMPLATE's value.
            autoCutTask2.templateTypeValue = (templateType != null ? templateType : TemplateType.DESIGNER_FIXED_TEMPLATE).getValue();
            autoCutTask2.templateId = themeData.templateId;
            autoCutTask2.musicId = themeData.musicId;
            autoCutTask2.templateGroupId = themeData.templateGroupId;
            autoCutTask2.templateTag = themeData.templateTag;
            autoCutTask2.sceneType = themeData.sceneType;
            // An empty theme music URL leaves the task's existing URL in place.
            if (StringUtils4.isNotEmpty(themeData.musicUrl)) {
                autoCutTask2.musicUrl = themeData.musicUrl;
            }
        }
        MusicLoadContext musicLoadContext = (MusicLoadContext) lambda.l1;
        // If neither template nor music loading was requested, the load ends right after the
        // templates are applied.
        if (!(musicLoadContext.params.loadTemplate || musicLoadContext.params.loadMusic)) {
            ((AutoCutComponent2) lambda.l3).finishLoad(musicLoadContext.sourceInfo);
            return Unit.INSTANCE;
        }
        // First match wins. A non-empty s0 with a type other than PUGC or UGC gives
        // TEMPLATE_MUSIC. PUGC and UGC map to their own strategies. The five music-style types
        // give TEMPLATE_MUSIC. AIGT and SGT map to their own strategies, and anything else, null
        // included, gives TEMPLATE_CC. For example, an empty s0 with SGT gives TEMPLATE_SGT, and a
        // non-empty s0 with AIGT gives TEMPLATE_MUSIC.
        AutoCutStrategy strategy = StringUtils4.isNotEmpty(lambda.s0) && templateType != TemplateType.PUGC_TEMPLATE && templateType != TemplateType.UGC_TEMPLATE ? AutoCutStrategy.TEMPLATE_MUSIC : templateType == TemplateType.PUGC_TEMPLATE ? AutoCutStrategy.TEMPLATE_PUGC : templateType == TemplateType.UGC_TEMPLATE ? AutoCutStrategy.TEMPLATE_UGC : (templateType == TemplateType.DESIGNER_FIXED_TEMPLATE || templateType == TemplateType.ALGORITHM_TEMPLATE || templateType == TemplateType.SOUND_SYNC_TEMPLATE || templateType == TemplateType.AUTOCUT_TEMPLATE || templateType == TemplateType.LYRICS_RULE_TEMPLATE) ? AutoCutStrategy.TEMPLATE_MUSIC : templateType != TemplateType.AIGT ? templateType == TemplateType.SGT ? AutoCutStrategy.TEMPLATE_SGT : AutoCutStrategy.TEMPLATE_CC : AutoCutStrategy.TEMPLATE_AIGT;
        AutoCutStrategy ccStrategy = AutoCutStrategy.TEMPLATE_CC;
        // A CC theme that carries no music turns music loading off and marks music progress
        // complete (1.0).
        if (strategy == ccStrategy && !AutoCutDataChecker.hasMusic(themeData)) {
            ((MusicLoadContext) lambda.l1).params.loadMusic = false;
            ((AutoCutComponent2) lambda.l3).loadProgress.musicProgress = 1.0f;
        }
        MusicLoadContext musicLoadContext2 = (MusicLoadContext) lambda.l1;
        // This check repeats the earlier one because loadMusic may have just been cleared; with
        // template loading also off, the load ends here.
        if (!(musicLoadContext2.params.loadTemplate || musicLoadContext2.params.loadMusic)) {
            ((AutoCutComponent2) lambda.l3).finishLoad(musicLoadContext2.sourceInfo);
            return Unit.INSTANCE;
        }
        // The pair is the music object and its key; the branches below handle either one being
        // null.
        Pair pair = AutoCutHelper.getTemplateMusic(themeData);
        AVMusic music = (AVMusic) pair.getFirst();
        String musicKey = (String) pair.getSecond();
        if (((MusicLoadContext) lambda.l1).params.loadTemplate) {
            // Strategies other than CC cancel and drop any running music job. So the request below
            // receives the old job only under CC, and null otherwise.
            if (strategy != ccStrategy) {
                MusicLoadJob musicLoadJob = ((AutoCutComponent2) lambda.l3).musicLoadJob;
                if (musicLoadJob != null) {
                    musicLoadJob.cancel();
                }
                ((AutoCutComponent2) lambda.l3).musicLoadJob = null;
            }
            AutoCutComponent2 component = (AutoCutComponent2) lambda.l3;
            // Null strings become empty strings for the request, while templateData is passed
            // through as it stands.
            String musicKeyOrEmpty = musicKey == null ? "" : musicKey;
            String templateId = themeData.templateId;
            String templateIdOrEmpty = templateId == null ? "" : templateId;
            String templateGroupId = themeData.templateGroupId;
            String templateGroupIdOrEmpty = templateGroupId == null ? "" : templateGroupId;
            String templateTag = themeData.templateTag;
            String templateTagOrEmpty = templateTag == null ? "" : templateTag;
            // A null type falls back to DESIGNER_FIXED_TEMPLATE here as well, so the request
            // always carries a type value.
            if (templateType == null) {
                templateType = TemplateType.DESIGNER_FIXED_TEMPLATE;
            }
            int value = templateType.getValue();
            String templateUrl = themeData.templateUrl;
            String templateUrlOrEmpty = templateUrl == null ? "" : templateUrl;
            String templateData = themeData.templateData;
            MusicLoadContext musicLoadContext3 = (MusicLoadContext) lambda.l1;
            AutoCutRequestParams params = musicLoadContext3.params;
            List<AutoCutMediaModel> mediaModels = params.mediaModels;
            Set<String> preloadUrls = themeData.preloadUrsSet;
            CreativeInfo creativeInfo = params.creativeInfo;
            MusicLoadJob currentJob = ((AutoCutComponent2) lambda.l3).musicLoadJob;
            boolean isMusicDetail = params.entryScene == MusicEntryScene.MUSIC_DETAIL;
            boolean isReload = musicLoadContext3.isReload;
            boolean hasMusic = AutoCutDataChecker.hasMusic(themeData);
            MusicLoadContext musicLoadContext4 = (MusicLoadContext) lambda.l1;
            AutoCutRequestParams params2 = musicLoadContext4.params;
            Integer rangeStart = params2.rangeStart;
            Integer rangeEnd = params2.rangeEnd;
            MusicSource musicSource = musicLoadContext4.musicSource;
            MusicSourceInfo musicSourceInfo = musicLoadContext4.sourceInfo;
            component.startTemplateLoad(new MusicLoadRequest(str, musicKeyOrEmpty, templateIdOrEmpty, templateGroupIdOrEmpty, templateTagOrEmpty, value, templateUrlOrEmpty, templateData, strategy, mediaModels, preloadUrls, currentJob, creativeInfo, isMusicDetail, isReload, hasMusic, rangeStart, rangeEnd, musicSourceInfo, false, musicSource, null, null, 6815744));
        }
        MusicLoadContext musicLoadContext5 = (MusicLoadContext) lambda.l1;
        if (musicLoadContext5.params.loadMusic) {
            // Music strategies prefer the music object, then load by key, and if both are missing
            // report an error through onMusicError.
            if (strategy == AutoCutStrategy.TEMPLATE_MUSIC || strategy == AutoCutStrategy.TEMPLATE_PUGC || strategy == AutoCutStrategy.TEMPLATE_AIGT || strategy == AutoCutStrategy.TEMPLATE_SGT || strategy == AutoCutStrategy.TEMPLATE_UGC) {
                if (music != null) {
                    ((AutoCutComponent2) lambda.l3).applyMusic(music, musicLoadContext5.sourceInfo);
                } else if (musicKey != null) {
                    ((AutoCutComponent2) lambda.l3).applyMusicById(musicKey, musicLoadContext5.sourceInfo);
                } else {
                    ((AutoCutComponent2) lambda.l3).onMusicError(1009, Integer.MIN_VALUE, null, null, null);
                }
            } else if (strategy == ccStrategy) {
                // Under CC the asset download is reported first, and template music loads only
                // when the theme has music.
                AssetDownloadReporter.report(themeData, musicLoadContext5.musicSource.enterFrom);
                if (AutoCutDataChecker.hasMusic(themeData)) {
                    AutoCutComponent2 component2 = (AutoCutComponent2) lambda.l3;
                    String musicId = themeData.musicId;
                    String musicUrl = themeData.musicUrl;
                    Boolean musicPostUnavailable = themeData.musicPostUnavailable;
                    // This is the context's own MusicSource, so the template id and type written
                    // here stay on the context. The type comes from the theme, without the
                    // sound-sync override.
                    MusicSource musicSource = ((MusicLoadContext) lambda.l1).musicSource;
                    musicSource.templateId = themeData.templateId;
                    musicSource.templateType = TemplateTypeMapper.fromType(themeData.templateType);
                    component2.loadTemplateMusic(musicId, musicUrl, music, musicPostUnavailable, musicSource, ((MusicLoadContext) lambda.l1).sourceInfo);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the message list in p2 is read. The boolean holder works as a done flag that stops
     * later calls.
     */
    public static final Object invoke$1(AwS81S1300000_21_I1 lambda, Object p1, Object p2) {
        List list = (List) p2;
        // An empty list, or a holder already set, skips all work.
        if (!list.isEmpty() && !((BooleanHolder) lambda.l1).element) {
            // More than 20 messages sets the flag, so this call still runs but later calls stop.
            // For example, a list of 21 messages sets it.
            if (list.size() > 20) {
                ((BooleanHolder) lambda.l1).element = true;
            }
            // the fake message is only sent when no message with a resolvable template exists yet
            Object obj;
            // The search stops at the first template message whose photo-swap mask resolves; obj
            // stays null when no message qualifies.
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                ChatMessage2 chatMessage2 = (ChatMessage2) obj;
                if (!CoverFactory.isTemplateMessage(chatMessage2)) {
                    continue;
                }
                TemplateExtractor.extract(chatMessage2, BaseTemplate.class);
                if (PhotoSwapMaskResolver.resolve(chatMessage2) == null) {
                    continue;
                }
                break;
            }
            if (obj == null) {
                // The fake message is built only when a provider exists and it supports this
                // session.
                IMMediaServiceInternalBridge provider = IMMediaServiceInternalBridge.provider.initialize();
                if (provider != null && provider.isSessionSupported((SessionInfo) lambda.l2)) {
                    FakeMsgBuilder fakeMsgBuilder = new FakeMsgBuilder();
                    fakeMsgBuilder.setContext(((PhotoSwapInlineEntranceAssem) lambda.l3).getAssemContext());
                    fakeMsgBuilder.setSession(ChatRoomEntrySource.DEFAULT, (SessionInfo) lambda.l2);
                    fakeMsgBuilder.setScene(6);
                    fakeMsgBuilder.enterFrom = lambda.s0;
                    // The async path stores the operator on the assem and passes any previous send
                    // job to LIZ(null). It then launches a background task that receives the flag
                    // holder, and keeps the new job in sendJob. The sync path sends at once and
                    // sets the flag itself.
                    if (ChatRoomSwitchConfig.asyncSend) {
                        ((PhotoSwapInlineEntranceAssem) lambda.l3).fakeMsgOperator = AbilityLocator.find(AbilityLocator.scopeOf((PhotoSwapInlineEntranceAssem) lambda.l3), ChatRoomFakeMsgOperatorAbility.class);
                        JobSupport jobSupport = ((PhotoSwapInlineEntranceAssem) lambda.l3).sendJob;
                        if (jobSupport != null) {
                            jobSupport.LIZ(null);
                        }
                        PhotoSwapInlineEntranceAssem photoSwapInlineEntranceAssem = (PhotoSwapInlineEntranceAssem) lambda.l3;
                        photoSwapInlineEntranceAssem.sendJob = CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, Dispatchers2.BACKGROUND, null, new PhotoSwapCoroutineTask((SessionInfo) lambda.l2, photoSwapInlineEntranceAssem, fakeMsgBuilder, (BooleanHolder) lambda.l1, null), 2);
                    } else {
                        AbilityLocator.find(AbilityLocator.scopeOf((PhotoSwapInlineEntranceAssem) lambda.l3), ChatRoomFakeMsgOperatorAbility.class).sendFakeMessage(fakeMsgBuilder, null);
                        ((BooleanHolder) lambda.l1).element = true;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The model is replaced on the task before the editor action is queued. That action carries
     * the delegate, the string from p1, the key and the selection result under tag 3.
     */
    public static final Object invoke$2(AwS81S1300000_21_I1 lambda, Object p1, Object p2) {
        String str = (String) p1;
        NLEModel nleModel = (NLEModel) p2;
        AutoCutSelectionDelegate autoCutSelectionDelegate = (AutoCutSelectionDelegate) lambda.l1;
        autoCutSelectionDelegate.replaceNleModel((AutoCutTask2) lambda.l2, nleModel);
        autoCutSelectionDelegate.runOnEditor(new AwS19S2200000_21_I1(autoCutSelectionDelegate, str, lambda.s0, (AutoCutSelectionResult) lambda.l3, 3));
        return Unit.INSTANCE;
    }

    public AwS81S1300000_21_I1(BooleanHolder booleanHolder, SessionInfo sessionInfo, PhotoSwapInlineEntranceAssem photoSwapInlineEntranceAssem, String enterFrom, int type) {
        super(2);
        this.$t = type;
        this.l1 = booleanHolder;
        this.l2 = sessionInfo;
        this.l3 = photoSwapInlineEntranceAssem;
        this.s0 = enterFrom;
    }

    public AwS81S1300000_21_I1(AutoCutSelectionDelegate autoCutSelectionDelegate, AutoCutTask2 autoCutTask2, String key, AutoCutSelectionResult autoCutSelectionResult, int type) {
        super(2);
        this.$t = type;
        this.l1 = autoCutSelectionDelegate;
        this.l2 = autoCutTask2;
        this.s0 = key;
        this.l3 = autoCutSelectionResult;
    }
}
