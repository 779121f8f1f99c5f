/*
 * Builds one-argument function objects, each holding a single captured value in l0 and an integer
 * variant tag in $t. Every constructor does the same three steps: it calls LambdaBase with 1,
 * stores the tag, then stores the object it was given. The constructors differ only in the
 * declared type of that object, so callers can pass many unrelated types without a cast. Java
 * picks the overload at compile time by the most specific declared type. Whichever overload is
 * chosen, the object ends up as the same reference in l0, typed as Object, beside the tag.
 */
package kotlin.jvm.internal;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.Disposable2;
import app.ui.Disposable3;
import app.ui.ObjectRef;
import app.ui.AbilityHost;
import app.ui.Continuation;
import app.ui.CoroutineJob;
import app.ui.CancellableContinuation2;
import app.ui.CancellableContinuation3;
import app.ui.BooleanRef;
import app.ui.NoteProvider;
import app.ui.DeferredResult;
import app.ui.Cancellable2;
import app.ui.ConversationManager2;
import app.ui.CancellableContinuation4;
import app.ui.ActionButton2;
import app.ui.ListState3;
import app.ui.Dismissable;
import app.ui.DialogBuilder4;
import app.ui.EditorHolder;
import app.ui.TabHost;
import app.ui.AudioFilterCache;
import app.ui.ConversationEvent;
import app.ui.VolumeSource;
import app.ui.AudioVolume;
import app.ui.PlayerHolder2;
import app.ui.IdCollection;
import app.ui.LoadSceneSession;
import app.ui.ItemDispatcher;
import app.ui.ViewBinder;
import app.ui.ValueSource;
import app.ui.EventSink;
import app.ui.IMAIBotCreationHierarchyData;
import app.ui.InstructionEditArgsState;
import app.ui.TaskHolder;
import app.ui.LyricsRightsChecker;
import app.ui.StateStore;
import app.ui.StateReader;
import app.ui.ProviderHolder;
import app.ui.ListBinder;
import app.ui.ReadTextViewModel;
import app.ui.DraftLyricRestoreHandler;
import app.ui.EditorHolder3;
import app.ui.PanelHostA;
import app.ui.PanelHostB;
import app.ui.PoiAnchorHolder;
import app.ui.CampusAnchorComponent;
import app.ui.VideoPlayFragmentHost;
import app.ui.ChunkPreloadCache;
import app.ui.CompileTask;
import app.ui.FeatureScorer;
import app.ui.AlphaVideoScene;
import app.ui.BusinessState3;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.live.effect.model.composer.LiveComposerNode;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.pipo.ttpay.onboarding.TTPayOnboardingAssem;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.OrderCenterEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.group.MockedConvVM;
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasTitleBarAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiCreationFragment;
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMAIBotCreationVM;
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelConfig;
import com.ss.android.ugc.aweme.lemon.postmode.ui.fragment.LemonPostDetailFragment;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker;
import com.ss.android.ugc.aweme.nimblecard.tako.component.user.NimbleUserAssem;
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimFragment;
import com.ss.android.ugc.aweme.poi.collect.PoiCollectListFragment;
import com.ss.android.ugc.aweme.poi.detail.innerfeed.LSInnerFeedVideoSharedVM;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM;
import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyFrameBottomAssemAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.DynamicSearchFragment;
import com.ss.android.ugc.aweme.setting.model.BlackList;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryListViewModel;
import com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.BotShareScreenShowDialogFragment;
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment;
import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.MuteStripSettingService;
import com.ss.android.ugc.nearby.container.NearbyFragment;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseStyleFragment;
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds exactly two pieces of state: $t, which is fixed once set, and l0, which is public and not
 * final and so can be replaced after construction. Nothing in the class records which overload
 * ran. Supporting one more captured type therefore means adding one more constructor with the same
 * three statements.
 */
public class AwS547S0100000_13_I1 extends LambdaBase implements Function1 {

    // Variant tag passed in by the creator
    public final int $t;
    // Captured object
    public Object l0;

    public AwS547S0100000_13_I1(MessageViewModel vm, long alphaId, int alphaVersion, String phase, int i) {
        // Java requires the super call to come before any field is set. The value 1 is the same
        // count as the single parameter the implemented Function1 interface takes.
        super(1);
        // $t is final, so this is its only assignment. Every constructor must make it, or the
        // class would not compile.
        this.$t = i;
        // Stores the reference itself, not a copy, so later changes made through vm are also seen
        // through l0.
        this.l0 = vm;
    }

    /**
     * For example, new AwS547S0100000_13_I1(activity, 4) yields an object with $t equal to 4 and
     * l0 referring to that same activity. The tag is whatever the caller passes, since nothing
     * here checks its range.
     */
    public AwS547S0100000_13_I1(HostActivity activity, int i) {
        super(1);
        this.$t = i;
        this.l0 = activity;
    }

    /**
     * A bare null literal as the first argument to these constructors does not compile, because
     * many unrelated overloads would apply equally. A cast such as (Disposable2) null selects this
     * one, and null is then stored in l0 without any check.
     */
    public AwS547S0100000_13_I1(Disposable2 disposable, int i) {
        super(1);
        this.$t = i;
        this.l0 = disposable;
    }

    public AwS547S0100000_13_I1(Disposable3 disposable3, int i) {
        super(1);
        this.$t = i;
        this.l0 = disposable3;
    }

    public AwS547S0100000_13_I1(ObjectRef objectRef, int i) {
        super(1);
        this.$t = i;
        this.l0 = objectRef;
    }

    public AwS547S0100000_13_I1(AbilityHost host, int i) {
        super(1);
        this.$t = i;
        this.l0 = host;
    }

    public AwS547S0100000_13_I1(Continuation continuation, int i) {
        super(1);
        this.$t = i;
        this.l0 = continuation;
    }

    public AwS547S0100000_13_I1(CoroutineJob coroutineJob, int i) {
        super(1);
        this.$t = i;
        this.l0 = coroutineJob;
    }

    public AwS547S0100000_13_I1(CancellableContinuation2 cancellableContinuation2, int i) {
        super(1);
        this.$t = i;
        this.l0 = cancellableContinuation2;
    }

    public AwS547S0100000_13_I1(CancellableContinuation3 cancellableContinuation3, int i) {
        super(1);
        this.$t = i;
        this.l0 = cancellableContinuation3;
    }

    public AwS547S0100000_13_I1(BooleanRef booleanRef, int i) {
        super(1);
        this.$t = i;
        this.l0 = booleanRef;
    }

    public AwS547S0100000_13_I1(NoteProvider noteProvider, int i) {
        super(1);
        this.$t = i;
        this.l0 = noteProvider;
    }

    public AwS547S0100000_13_I1(DeferredResult deferredResult, int i) {
        super(1);
        this.$t = i;
        this.l0 = deferredResult;
    }

    public AwS547S0100000_13_I1(Cancellable2 cancellable, int i) {
        super(1);
        this.$t = i;
        this.l0 = cancellable;
    }

    public AwS547S0100000_13_I1(ConversationManager2 conversationManager, int i) {
        super(1);
        this.$t = i;
        this.l0 = conversationManager;
    }

    public AwS547S0100000_13_I1(CancellableContinuation4 cancellableContinuation4, int i) {
        super(1);
        this.$t = i;
        this.l0 = cancellableContinuation4;
    }

    public AwS547S0100000_13_I1(ActionButton2 actionButton, int i) {
        super(1);
        this.$t = i;
        this.l0 = actionButton;
    }

    public AwS547S0100000_13_I1(ListState3 listState3, int i) {
        super(1);
        this.$t = i;
        this.l0 = listState3;
    }

    public AwS547S0100000_13_I1(Dismissable dismissable, int i) {
        super(1);
        this.$t = i;
        this.l0 = dismissable;
    }

    public AwS547S0100000_13_I1(DialogBuilder4 dialogBuilder, int i) {
        super(1);
        this.$t = i;
        this.l0 = dialogBuilder;
    }

    public AwS547S0100000_13_I1(EditorHolder editorHolder, int i) {
        super(1);
        this.$t = i;
        this.l0 = editorHolder;
    }

    public AwS547S0100000_13_I1(TabHost tabHost, int i) {
        super(1);
        this.$t = i;
        this.l0 = tabHost;
    }

    public AwS547S0100000_13_I1(AudioFilterCache audioFilterCache, int i) {
        super(1);
        this.$t = i;
        this.l0 = audioFilterCache;
    }

    public AwS547S0100000_13_I1(ConversationEvent conversationEvent, int i) {
        super(1);
        this.$t = i;
        this.l0 = conversationEvent;
    }

    public AwS547S0100000_13_I1(VolumeSource volumeSource, int i) {
        super(1);
        this.$t = i;
        this.l0 = volumeSource;
    }

    public AwS547S0100000_13_I1(AudioVolume audioVolume, int i) {
        super(1);
        this.$t = i;
        this.l0 = audioVolume;
    }

    public AwS547S0100000_13_I1(PlayerHolder2 playerHolder2, int i) {
        super(1);
        this.$t = i;
        this.l0 = playerHolder2;
    }

    public AwS547S0100000_13_I1(IdCollection idCollection, int i) {
        super(1);
        this.$t = i;
        this.l0 = idCollection;
    }

    public AwS547S0100000_13_I1(LoadSceneSession loadSceneSession, int i) {
        super(1);
        this.$t = i;
        this.l0 = loadSceneSession;
    }

    public AwS547S0100000_13_I1(ItemDispatcher itemDispatcher, int i) {
        super(1);
        this.$t = i;
        this.l0 = itemDispatcher;
    }

    public AwS547S0100000_13_I1(ViewBinder viewBinder, int i) {
        super(1);
        this.$t = i;
        this.l0 = viewBinder;
    }

    public AwS547S0100000_13_I1(ValueSource valueSource, int i) {
        super(1);
        this.$t = i;
        this.l0 = valueSource;
    }

    public AwS547S0100000_13_I1(EventSink eventSink, int i) {
        super(1);
        this.$t = i;
        this.l0 = eventSink;
    }

    public AwS547S0100000_13_I1(IMAIBotCreationHierarchyData conversationData, int i) {
        super(1);
        this.$t = i;
        this.l0 = conversationData;
    }

    public AwS547S0100000_13_I1(InstructionEditArgsState instructionEditArgsState, int i) {
        super(1);
        this.$t = i;
        this.l0 = instructionEditArgsState;
    }

    public AwS547S0100000_13_I1(TaskHolder taskHolder, int i) {
        super(1);
        this.$t = i;
        this.l0 = taskHolder;
    }

    public AwS547S0100000_13_I1(LyricsRightsChecker lyricsRightsChecker, int i) {
        super(1);
        this.$t = i;
        this.l0 = lyricsRightsChecker;
    }

    public AwS547S0100000_13_I1(StateStore stateStore, int i) {
        super(1);
        this.$t = i;
        this.l0 = stateStore;
    }

    public AwS547S0100000_13_I1(StateReader stateReader, int i) {
        super(1);
        this.$t = i;
        this.l0 = stateReader;
    }

    public AwS547S0100000_13_I1(ProviderHolder providerHolder, int i) {
        super(1);
        this.$t = i;
        this.l0 = providerHolder;
    }

    public AwS547S0100000_13_I1(ListBinder listBinder, int i) {
        super(1);
        this.$t = i;
        this.l0 = listBinder;
    }

    public AwS547S0100000_13_I1(ReadTextViewModel readTextViewModel, int i) {
        super(1);
        this.$t = i;
        this.l0 = readTextViewModel;
    }

    public AwS547S0100000_13_I1(DraftLyricRestoreHandler draftLyricRestoreHandler, int i) {
        super(1);
        this.$t = i;
        this.l0 = draftLyricRestoreHandler;
    }

    public AwS547S0100000_13_I1(EditorHolder3 editorHolder3, int i) {
        super(1);
        this.$t = i;
        this.l0 = editorHolder3;
    }

    public AwS547S0100000_13_I1(PanelHostA panelHostA, int i) {
        super(1);
        this.$t = i;
        this.l0 = panelHostA;
    }

    public AwS547S0100000_13_I1(PanelHostB panelHostB, int i) {
        super(1);
        this.$t = i;
        this.l0 = panelHostB;
    }

    public AwS547S0100000_13_I1(PoiAnchorHolder poiAnchorHolder, int i) {
        super(1);
        this.$t = i;
        this.l0 = poiAnchorHolder;
    }

    public AwS547S0100000_13_I1(CampusAnchorComponent campusAnchorComponent, int i) {
        super(1);
        this.$t = i;
        this.l0 = campusAnchorComponent;
    }

    public AwS547S0100000_13_I1(VideoPlayFragmentHost videoPlayFragmentHost, int i) {
        super(1);
        this.$t = i;
        this.l0 = videoPlayFragmentHost;
    }

    public AwS547S0100000_13_I1(ChunkPreloadCache chunkPreloadCache, int i) {
        super(1);
        this.$t = i;
        this.l0 = chunkPreloadCache;
    }

    public AwS547S0100000_13_I1(CompileTask compileTask, int i) {
        super(1);
        this.$t = i;
        this.l0 = compileTask;
    }

    public AwS547S0100000_13_I1(FeatureScorer featureScorer, int i) {
        super(1);
        this.$t = i;
        this.l0 = featureScorer;
    }

    public AwS547S0100000_13_I1(AlphaVideoScene alphaVideoScene, int i) {
        super(1);
        this.$t = i;
        this.l0 = alphaVideoScene;
    }

    public AwS547S0100000_13_I1(BusinessState3 businessState3, int i) {
        super(1);
        this.$t = i;
        this.l0 = businessState3;
    }

    /**
     * A Context argument lands here when no overload with a more specific declared type matches
     * it.
     */
    public AwS547S0100000_13_I1(Context context, int i) {
        super(1);
        this.$t = i;
        this.l0 = context;
    }

    /**
     * A View argument with no narrower match lands here. A FrameLayout instead goes to the next
     * constructor, because FrameLayout extends View and Java prefers the more specific parameter
     * type; l0 ends up holding the same reference either way.
     */
    public AwS547S0100000_13_I1(View view, int i) {
        super(1);
        this.$t = i;
        this.l0 = view;
    }

    /**
     * Chosen over the View overload for a FrameLayout argument. Subclasses of FrameLayout resolve
     * here as well.
     */
    public AwS547S0100000_13_I1(FrameLayout frameLayout, int i) {
        super(1);
        this.$t = i;
        this.l0 = frameLayout;
    }

    public AwS547S0100000_13_I1(LiveComposerNode liveComposerNode, int i) {
        super(1);
        this.$t = i;
        this.l0 = liveComposerNode;
    }

    public AwS547S0100000_13_I1(LiveEffect liveEffect, int i) {
        super(1);
        this.$t = i;
        this.l0 = liveEffect;
    }

    public AwS547S0100000_13_I1(NLEModel nLEModel, int i) {
        super(1);
        this.$t = i;
        this.l0 = nLEModel;
    }

    public AwS547S0100000_13_I1(NLETrackSlot nLETrackSlot, int i) {
        super(1);
        this.$t = i;
        this.l0 = nLETrackSlot;
    }

    public AwS547S0100000_13_I1(TTPayOnboardingAssem tTPayOnboardingAssem, int i) {
        super(1);
        this.$t = i;
        this.l0 = tTPayOnboardingAssem;
    }

    public AwS547S0100000_13_I1(CompletionBlock completionBlock, int i) {
        super(1);
        this.$t = i;
        this.l0 = completionBlock;
    }

    public AwS547S0100000_13_I1(OrderCenterEntry orderCenterEntry, int i) {
        super(1);
        this.$t = i;
        this.l0 = orderCenterEntry;
    }

    public AwS547S0100000_13_I1(Aweme aweme, int i) {
        super(1);
        this.$t = i;
        this.l0 = aweme;
    }

    public AwS547S0100000_13_I1(FilterBean filterBean, int i) {
        super(1);
        this.$t = i;
        this.l0 = filterBean;
    }

    public AwS547S0100000_13_I1(MockedConvVM mockedConvVM, int i) {
        super(1);
        this.$t = i;
        this.l0 = mockedConvVM;
    }

    public AwS547S0100000_13_I1(ReplyAudienceSetting replyAudienceSetting, int i) {
        super(1);
        this.$t = i;
        this.l0 = replyAudienceSetting;
    }

    public AwS547S0100000_13_I1(AiCanvasTitleBarAssem aiCanvasTitleBarAssem, int i) {
        super(1);
        this.$t = i;
        this.l0 = aiCanvasTitleBarAssem;
    }

    public AwS547S0100000_13_I1(AiLuiCreationFragment aiLuiCreationFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = aiLuiCreationFragment;
    }

    public AwS547S0100000_13_I1(IMAIBotCreationVM iMAIBotCreationVM, int i) {
        super(1);
        this.$t = i;
        this.l0 = iMAIBotCreationVM;
    }

    public AwS547S0100000_13_I1(FeedbackPanelConfig feedbackPanelConfig, int i) {
        super(1);
        this.$t = i;
        this.l0 = feedbackPanelConfig;
    }

    public AwS547S0100000_13_I1(LemonPostDetailFragment lemonPostDetailFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = lemonPostDetailFragment;
    }

    public AwS547S0100000_13_I1(DataSource dataSource, int i) {
        super(1);
        this.$t = i;
        this.l0 = dataSource;
    }

    public AwS547S0100000_13_I1(PoiAnchorMaker poiAnchorMaker, int i) {
        super(1);
        this.$t = i;
        this.l0 = poiAnchorMaker;
    }

    public AwS547S0100000_13_I1(NimbleUserAssem nimbleUserAssem, int i) {
        super(1);
        this.$t = i;
        this.l0 = nimbleUserAssem;
    }

    /**
     * Takes the response type nested inside PoiActivityApi. The enclosing PoiActivityApi type has
     * no overload of its own here.
     */
    public AwS547S0100000_13_I1(PoiActivityApi.PoiActivityBaseResponse poiActivityBaseResponse, int i) {
        super(1);
        this.$t = i;
        this.l0 = poiActivityBaseResponse;
    }

    public AwS547S0100000_13_I1(PoiClaimFragment poiClaimFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = poiClaimFragment;
    }

    public AwS547S0100000_13_I1(PoiCollectListFragment poiCollectListFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = poiCollectListFragment;
    }

    public AwS547S0100000_13_I1(LSInnerFeedVideoSharedVM lSInnerFeedVideoSharedVM, int i) {
        super(1);
        this.$t = i;
        this.l0 = lSInnerFeedVideoSharedVM;
    }

    public AwS547S0100000_13_I1(User user, int i) {
        super(1);
        this.$t = i;
        this.l0 = user;
    }

    public AwS547S0100000_13_I1(EffectEditVM effectEditVM, int i) {
        super(1);
        this.$t = i;
        this.l0 = effectEditVM;
    }

    public AwS547S0100000_13_I1(EffectEditV2VM effectEditV2VM, int i) {
        super(1);
        this.$t = i;
        this.l0 = effectEditV2VM;
    }

    public AwS547S0100000_13_I1(RecUserVideoListSharedVM recUserVideoListSharedVM, int i) {
        super(1);
        this.$t = i;
        this.l0 = recUserVideoListSharedVM;
    }

    public AwS547S0100000_13_I1(SearchDetailKeyFrameBottomAssemAssem searchDetailKeyFrameBottomAssemAssem, int i) {
        super(1);
        this.$t = i;
        this.l0 = searchDetailKeyFrameBottomAssemAssem;
    }

    public AwS547S0100000_13_I1(DynamicSearchFragment dynamicSearchFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = dynamicSearchFragment;
    }

    public AwS547S0100000_13_I1(BlackList blackList, int i) {
        super(1);
        this.$t = i;
        this.l0 = blackList;
    }

    public AwS547S0100000_13_I1(ShortVideoContext shortVideoContext, int i) {
        super(1);
        this.$t = i;
        this.l0 = shortVideoContext;
    }

    public AwS547S0100000_13_I1(MvChoosePhotoScene mvChoosePhotoScene, int i) {
        super(1);
        this.$t = i;
        this.l0 = mvChoosePhotoScene;
    }

    public AwS547S0100000_13_I1(VideoImageMixedController videoImageMixedController, int i) {
        super(1);
        this.$t = i;
        this.l0 = videoImageMixedController;
    }

    public AwS547S0100000_13_I1(StoryGalleryListViewModel storyGalleryListViewModel, int i) {
        super(1);
        this.$t = i;
        this.l0 = storyGalleryListViewModel;
    }

    public AwS547S0100000_13_I1(BotShareScreenShowDialogFragment botShareScreenShowDialogFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = botShareScreenShowDialogFragment;
    }

    public AwS547S0100000_13_I1(TakoMultipleSelectVM takoMultipleSelectVM, int i) {
        super(1);
        this.$t = i;
        this.l0 = takoMultipleSelectVM;
    }

    public AwS547S0100000_13_I1(BatchDetailList batchDetailList, int i) {
        super(1);
        this.$t = i;
        this.l0 = batchDetailList;
    }

    public AwS547S0100000_13_I1(PreviewPhotoFragment previewPhotoFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = previewPhotoFragment;
    }

    public AwS547S0100000_13_I1(ShareMessageResponse shareMessageResponse, int i) {
        super(1);
        this.$t = i;
        this.l0 = shareMessageResponse;
    }

    public AwS547S0100000_13_I1(TakoContentAssem takoContentAssem, int i) {
        super(1);
        this.$t = i;
        this.l0 = takoContentAssem;
    }

    public AwS547S0100000_13_I1(MuteStripSettingService muteStripSettingService, int i) {
        super(1);
        this.$t = i;
        this.l0 = muteStripSettingService;
    }

    public AwS547S0100000_13_I1(NearbyFragment nearbyFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = nearbyFragment;
    }

    public AwS547S0100000_13_I1(ProfileAigcChooseStyleFragment profileAigcChooseStyleFragment, int i) {
        super(1);
        this.$t = i;
        this.l0 = profileAigcChooseStyleFragment;
    }

    public AwS547S0100000_13_I1(FullWidthEffectCarouselComponent fullWidthEffectCarouselComponent, int i) {
        super(1);
        this.$t = i;
        this.l0 = fullWidthEffectCarouselComponent;
    }

    public AwS547S0100000_13_I1(ScheduleDowntimeServerDrivenActivity scheduleDowntimeServerDrivenActivity, int i) {
        super(1);
        this.$t = i;
        this.l0 = scheduleDowntimeServerDrivenActivity;
    }

    /**
     * A primitive long first argument has no exact-match overload, so Java boxes it to Long and
     * picks this constructor. For example, new AwS547S0100000_13_I1(5L, 0) leaves l0 holding the
     * boxed Long 5.
     */
    public AwS547S0100000_13_I1(Long l, int i) {
        super(1);
        this.$t = i;
        this.l0 = l;
    }

    /**
     * Any Throwable, including Exception and Error subclasses, is accepted here, since no narrower
     * exception overload exists. The throwable is only kept in l0; it is not thrown.
     */
    public AwS547S0100000_13_I1(Throwable th, int i) {
        super(1);
        this.$t = i;
        this.l0 = th;
    }

    /**
     * Stores the WeakReference wrapper, not its referent. l0 therefore keeps the wrapper after the
     * referent is cleared, and readers must call get() and handle a null result themselves.
     */
    public AwS547S0100000_13_I1(WeakReference weakReference, int i) {
        super(1);
        this.$t = i;
        this.l0 = weakReference;
    }

    /**
     * Collection is the broadest collection overload. List, Set, HashSet and HashMap arguments
     * resolve to their own constructors, so only other Collection types, such as an ArrayDeque,
     * arrive here.
     */
    public AwS547S0100000_13_I1(Collection collection, int i) {
        super(1);
        this.$t = i;
        this.l0 = collection;
    }

    /**
     * A HashMap argument resolves here rather than to the Map overload, because HashMap is the
     * more specific type. A LinkedHashMap also resolves here, since it extends HashMap.
     */
    public AwS547S0100000_13_I1(HashMap hashMap, int i) {
        super(1);
        this.$t = i;
        this.l0 = hashMap;
    }

    /**
     * Likewise, a HashSet, or a LinkedHashSet that extends it, resolves here ahead of the Set and
     * Collection overloads.
     */
    public AwS547S0100000_13_I1(HashSet hashSet, int i) {
        super(1);
        this.$t = i;
        this.l0 = hashSet;
    }

    /**
     * A List is both a List and a Collection, so Java picks this narrower overload; an ArrayList,
     * for example, lands here.
     */
    public AwS547S0100000_13_I1(List list, int i) {
        super(1);
        this.$t = i;
        this.l0 = list;
    }

    /**
     * Map does not extend Collection, so a TreeMap argument has only this overload to resolve to.
     */
    public AwS547S0100000_13_I1(Map map, int i) {
        super(1);
        this.$t = i;
        this.l0 = map;
    }

    /**
     * A TreeSet has no HashSet ancestry and lands here, while a HashSet goes to the HashSet
     * constructor above.
     */
    public AwS547S0100000_13_I1(Set set, int i) {
        super(1);
        this.$t = i;
        this.l0 = set;
    }

    /**
     * Keeps the Pair whole; its two components are not unpacked into separate fields.
     */
    public AwS547S0100000_13_I1(Pair pair, int i) {
        super(1);
        this.$t = i;
        this.l0 = pair;
    }

    /**
     * Function0, Function1 and Function2 are distinct interfaces, so an object implementing only
     * one of them resolves without ambiguity. An object implementing two of them would need a cast
     * at the call site to pick one.
     */
    public AwS547S0100000_13_I1(Function0 function0, int i) {
        super(1);
        this.$t = i;
        this.l0 = function0;
    }

    /**
     * This class itself implements Function1, so passing an instance of it matches both this
     * overload and the self-typed constructor further down. Java chooses the self-typed one
     * because it is more specific.
     */
    public AwS547S0100000_13_I1(Function1 function1, int i) {
        super(1);
        this.$t = i;
        this.l0 = function1;
    }

    public AwS547S0100000_13_I1(Function2 function2, int i) {
        super(1);
        this.$t = i;
        this.l0 = function2;
    }

    public AwS547S0100000_13_I1(AwS378S0200000_13_I1 lambda, int i) {
        super(1);
        this.$t = i;
        this.l0 = lambda;
    }

    public AwS547S0100000_13_I1(AwS409S0200000_13_I1 lambda, int i) {
        super(1);
        this.$t = i;
        this.l0 = lambda;
    }

    public AwS547S0100000_13_I1(AwS516S0100000_13_I1 lambda, int i) {
        super(1);
        this.$t = i;
        this.l0 = lambda;
    }

    /**
     * Wraps another instance of this same class, so objects can be nested. For example, new
     * AwS547S0100000_13_I1(new AwS547S0100000_13_I1(user, 1), 2) gives an outer $t of 2, whose l0
     * is the inner object holding $t 1 and l0 user.
     */
    public AwS547S0100000_13_I1(AwS547S0100000_13_I1 lambda, int i) {
        super(1);
        this.$t = i;
        this.l0 = lambda;
    }

    public AwS547S0100000_13_I1(AwS591S0100000_26_I1 lambda, int i) {
        super(1);
        this.$t = i;
        this.l0 = lambda;
    }

    public AwS547S0100000_13_I1(AwS598S0100000_33_I1 lambda, int i) {
        super(1);
        this.$t = i;
        this.l0 = lambda;
    }

    /**
     * Stores the JSONArray reference, not a copy or its string form, so later put calls on that
     * array remain visible through l0.
     */
    public AwS547S0100000_13_I1(JSONArray jSONArray, int i) {
        super(1);
        this.$t = i;
        this.l0 = jSONArray;
    }

    /**
     * JSONObject and JSONArray are unrelated classes in org.json, so each argument type reaches
     * its own overload without ambiguity.
     */
    public AwS547S0100000_13_I1(JSONObject jSONObject, int i) {
        super(1);
        this.$t = i;
        this.l0 = jSONObject;
    }

    /**
     * The only array-typed overload. A StackTraceElement[], such as one returned by
     * Throwable.getStackTrace(), is stored as the array reference, so entries written into it
     * later are seen through l0.
     */
    public AwS547S0100000_13_I1(StackTraceElement[] stackTraceElementArr, int i) {
        super(1);
        this.$t = i;
        this.l0 = stackTraceElementArr;
    }
}
