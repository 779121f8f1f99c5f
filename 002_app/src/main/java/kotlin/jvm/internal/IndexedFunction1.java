/*
 * Holds 329 one-argument functions in one class: each instance carries an index, and invoke
 * switches on it to run a separate small function over its single argument. getInstance keeps one
 * shared instance per index in a static AtomicReferenceArray, so callers asking for the same index
 * get the same object. The functions include state updaters that return copy$default results,
 * assem binding setup that fills in an assem class and container id, predicates over chat messages
 * and generating tasks, logging and analytics hooks, and decoders of protobuf extension bytes.
 * Most side-effecting cases return Unit.INSTANCE, and identity cases hand their argument back
 * unchanged. Throwables raised inside the try blocks are rethrown unchanged through sneakyThrow.
 */
package kotlin.jvm.internal;

import app.ui.ActionFlag;
import app.ui.AiCanvasInputState;
import app.ui.AiCanvasState;
import app.ui.AnalyticsBridge;
import app.ui.AnalyticsParams;
import app.ui.ApiError;
import app.ui.AssemBindingBuilderHeader;
import app.ui.AssemBuilder;
import app.ui.AssemComponentHost;
import app.ui.AssemEventConfig;
import app.ui.AttachmentResolver;
import app.ui.Availability;
import app.ui.AvailabilityInfo;
import app.ui.BeanFactory;
import app.ui.BoardEvents;
import app.ui.BridgeErrorResult;
import app.ui.BridgeFailureResult;
import app.ui.ButtonView;
import app.ui.CacheStore2;
import app.ui.CanvasEditorOpenPerfSnapshot;
import app.ui.CanvasEventState;
import app.ui.CanvasHistoryState;
import app.ui.CanvasLogger;
import app.ui.CanvasMessageParser;
import app.ui.CanvasRecordState;
import app.ui.CellSpec;
import app.ui.ChatFeatureFlags;
import app.ui.ChatMessage2;
import app.ui.ChatMessageService;
import app.ui.ChatRuntime;
import app.ui.ChatSettingsStore;
import app.ui.ClosedStatus;
import app.ui.CloseEvent;
import app.ui.ColorSpec;
import app.ui.ComponentHolder;
import app.ui.ComponentHolder6;
import app.ui.ConstraintLayoutParams;
import app.ui.Conversation;
import app.ui.ConversationFlag;
import app.ui.ConversationList;
import app.ui.ConversationListItem;
import app.ui.ConversationMapper;
import app.ui.ConversationPageState;
import app.ui.CurveBuilder;
import app.ui.DebouncedHolder;
import app.ui.DebugConfig;
import app.ui.DefaultCellProvider;
import app.ui.DensityUtils;
import app.ui.DeviceFeatureFlags;
import app.ui.DialogCustomView;
import app.ui.DimensionUtils;
import app.ui.Direction;
import app.ui.EditorOpenPerf;
import app.ui.EditorOpenTrace;
import app.ui.EmojiPatterns;
import app.ui.EmojiSpanFactory;
import app.ui.EmojiText2;
import app.ui.EmojiTextChecker;
import app.ui.EmptyList;
import app.ui.ErrorInfo2;
import app.ui.EventSink;
import app.ui.FadeTransition;
import app.ui.FailureResult;
import app.ui.FallbackConfig;
import app.ui.FeatureGate;
import app.ui.ForegroundAction;
import app.ui.GroupPollState;
import app.ui.GuideFlagUtils;
import app.ui.GuidePopup;
import app.ui.GuideState;
import app.ui.HighlightParser;
import app.ui.HighlightScene;
import app.ui.IMSmartReplyAnalysis;
import app.ui.IdleStatus;
import app.ui.ImClient;
import app.ui.ImLogger;
import app.ui.ImServiceHolder;
import app.ui.ImageLoadTracker2;
import app.ui.ImagePrompt;
import app.ui.ImageRequest;
import app.ui.IntRangeIterable;
import app.ui.ItemEntry2;
import app.ui.KClassResolver;
import app.ui.KeyedItem;
import app.ui.LambdaBase;
import app.ui.ListFactory;
import app.ui.ListFilter;
import app.ui.ListUtils2;
import app.ui.LoadAction;
import app.ui.LoadFlags;
import app.ui.LoadStage;
import app.ui.LoadingStatus;
import app.ui.LogicRegistry;
import app.ui.LuiStateReducer;
import app.ui.MapUtils;
import app.ui.MapUtils2;
import app.ui.MathUtils;
import app.ui.MediaAction;
import app.ui.MessageCast;
import app.ui.MessageChecks;
import app.ui.MessagePreviewHelper;
import app.ui.MessagePrompt;
import app.ui.MinisEventLogger;
import app.ui.PanelConfig;
import app.ui.PanelController;
import app.ui.PanelHost;
import app.ui.PendingResult;
import app.ui.PlaceholderKey;
import app.ui.PlaceholderTexts;
import app.ui.PollMessageHelper;
import app.ui.PollOptionState;
import app.ui.PreloadPerf;
import app.ui.PreloadScene;
import app.ui.PreloadTask;
import app.ui.PromptType;
import app.ui.ProviderBinding;
import app.ui.ReactionParser;
import app.ui.ReadyAction;
import app.ui.RelativeTimeFormatter;
import app.ui.RemindUsersAnalyticsProvider;
import app.ui.RequestKey;
import app.ui.RequestState;
import app.ui.RestrictedTitleLayout;
import app.ui.ResultHolder;
import app.ui.ResumeAction;
import app.ui.RetryType;
import app.ui.RewardState;
import app.ui.RichTextType;
import app.ui.RouteType;
import app.ui.RuntimeEntry;
import app.ui.RuntimeInfo;
import app.ui.RuntimeLoader;
import app.ui.RuntimeRegistry;
import app.ui.RuntimeState;
import app.ui.ServiceRegistry2;
import app.ui.SettingGroup;
import app.ui.SettingItem;
import app.ui.SettingSection;
import app.ui.SettingsManager2;
import app.ui.SharePanelIdType;
import app.ui.SharePanelItemType;
import app.ui.SharePanelManager;
import app.ui.SmartReplyTracker;
import app.ui.SpanTimer;
import app.ui.StartAction;
import app.ui.StateAction;
import app.ui.StatusHolder;
import app.ui.StopAction;
import app.ui.StreakPetConversationManager;
import app.ui.StreakPetExitConfigHolder;
import app.ui.StreakRepository;
import app.ui.StreamingCellProvider;
import app.ui.StreamingConfig;
import app.ui.StreamingRetrySideSlotAssem;
import app.ui.StreamingSettings;
import app.ui.StringBuilderUtils;
import app.ui.SubmitHost;
import app.ui.TaskCardCellSpec;
import app.ui.TaskStatus;
import app.ui.TerminateAction;
import app.ui.TextLinkifier;
import app.ui.TextPrompt;
import app.ui.TimeSource;
import app.ui.ToggleController;
import app.ui.UiLocationType;
import app.ui.UnliveCardLayout;
import app.ui.UnsupportedCellSpec;
import app.ui.UploadPerfTracker;
import app.ui.UploadSession;
import app.ui.UploadTrackerRegistry;
import app.ui.UserBubbleCellSpec;
import app.ui.ValueHolder;
import app.ui.ViewBinder2;
import app.ui.ViewCreatedListener;
import app.ui.ViewUtils;
import app.ui.VisibilityAction;
import app.ui.VisibilityState2;
import app.ui.VoicePrompt;

import comparators.IndexedComparator;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.ies.im.core.api.model.RichTextInfo;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.ExtField;
import com.bytedance.im.core.proto.im_biz_ext.SettingExtField;
import com.bytedance.pipo.stellar.base.fragment.StellarViewAssem;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.tts.pigeon.container.BasePigeonContainer;
import com.bytedance.tts.pigeon.paas.components.base.PigeonConversationListComponent;
import com.bytedance.tts.pigeon.paas.components.base.PigeonIDCChangeComponent;
import com.bytedance.tts.pigeon.paas.components.base.PigeonIMLogicComponent;
import com.bytedance.tts.pigeon.paas.components.base.PigeonWsMessageComponent;
import com.bytedance.tts.pigeon.paas.components.base.PigeonWsReconnectComponent;
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.AbsConversationDetailComponent;
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent;
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent;
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.EventCenterComponent;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.MonitorComponent;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.WSManager;
import com.ss.android.ugc.aweme.ecommerce.search.components.personalizedtoast.EcomPersonalizedToastAssem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.view.ECPhotoSearchBubbleAssem;
import com.ss.android.ugc.aweme.im.IMProxy;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasComposerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasRecommendAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasTitleBarAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.history.assem.AiCanvasHistoryFabAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.history.assem.AiCanvasHistoryListAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.history.assem.AiCanvasHistoryNavBarAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiComposerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiConversationAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.assem.AiCanvasResultBottomBarAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.assem.AiCanvasResultPagerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.assem.AiCanvasResultTopBarAssem;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.message.content.ShareChallengeContent;
import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent;
import com.ss.android.ugc.aweme.im.message.content.ShareEffectContent;
import com.ss.android.ugc.aweme.im.message.content.ShareMusicContent;
import com.ss.android.ugc.aweme.im.message.content.ShareQnAContent;
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent;
import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.message.template.card.GroupPollCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersAnalytics;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedReactionReusedAssem;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.im.streak.impl.exp.StreakPetExitStrategyConfig;
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage;
import com.ss.android.ugc.aweme.minis.exp.MinisPreloadPerformanceData;
import com.ss.android.ugc.aweme.minis.feed.instantplay.vh.MiniGameInstantPlayCardInfoAssem;
import com.ss.android.ugc.aweme.minis.feed.instantplay.vh.MiniGameInstantPlayContentAssem;
import com.ss.android.ugc.aweme.minis.page.main.functions.guide.MinisAddShortCutFloatingNoticeAssem;
import com.ss.android.ugc.aweme.minis.page.main.functions.notification.MinisNotificationSubscriptionAssem;
import com.ss.android.ugc.aweme.minis.page.main.functions.share.MinisShareToStoryAssem;
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerBottomAssem;
import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardAssem;
import com.ss.android.ugc.aweme.story.highlights.dm.HighlightFetchManager;
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmoji;

import online.lihon.tiktok.R;

import push.PushSession;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.b0;
import kotlin.text.v;

import okio.ByteString;

import org.json.JSONObject;

/**
 * Each instance is one function, and its index alone decides which case of invoke runs, so two
 * instances with the same index behave the same.
 */
public class IndexedFunction1 extends LambdaBase implements Function1{
    /**
     * One cache slot per index for getInstance. Its length of 329 bounds the indexes getInstance
     * accepts: AtomicReferenceArray.get throws IndexOutOfBoundsException for a negative index or
     * one of 329 or more.
     */
    public static final AtomicReferenceArray instances = new AtomicReferenceArray<>((int)329 );
    /**
     * Set once in the constructor and read only by the switch in invoke.
     */
    public final int index;
    /**
     * Does not touch the cache; only getInstance stores instances, so an object built here is
     * never the shared one for its index.
     */
    public IndexedFunction1(int i){
        super((int)1 );
        this.index = i;
    }
    /**
     * Lazily creates the shared instance for index i. When two threads race, compareAndSet lets
     * only the first store succeed, and both then read the slot back, so every caller gets the
     * stored instance and never a second copy for the same index.
     */
    public static IndexedFunction1 getInstance(int i){
        IndexedFunction1 obj = (IndexedFunction1)(
                instances.get( i )
        );
        if( obj == null){
            // Expects null, so an instance stored by another thread in the meantime is kept and
            // the freshly built one is dropped.
            instances.compareAndSet( i,null,new IndexedFunction1( i ) );
            // Reads the slot again instead of returning the new object, so a thread that lost the
            // race still returns the winner's instance.
            return (IndexedFunction1)(
                    instances.get( i )
            );
        }else{
            return obj;
        }
    }
    @Override
    public final Object invoke(final Object p1){
        switch(this.index){
            // Logs a click on the collapse toggle: true sends 'click_close', false sends
            // 'click_expand', both with AnalyticsParams.defaultParams(). When
            // RemindUsersAnalyticsProvider.get returns null nothing is logged but Unit is still
            // returned.
            case 0: {
                final boolean collapsed = (Boolean)(
                        p1
                );
                IRemindUsersAnalytics.Companion.getClass();
                IRemindUsersAnalytics analytics = RemindUsersAnalyticsProvider.get();
                if(analytics != null){
                    analytics.logClick(collapsed ? "click_close" : "click_expand",AnalyticsParams.defaultParams());
                }
                return Unit.INSTANCE;
            }
            // Unboxes the Boolean and returns it boxed again, so a null argument throws
            // NullPointerException instead of passing through.
            case 1: {
                final Boolean bool5 = (Boolean)(
                        p1
                );
                return bool5.booleanValue();
            }
            // The flag is unboxed, which throws on null, but its value is ignored: any non-null
            // Boolean gives TRUE.
            case 2: {
                final Boolean bool7 = (Boolean)(
                        p1
                );
                bool7.booleanValue();
                Boolean result;
                result = Boolean.TRUE;
                return result;
            }
            // Accepts any Number and ignores its value; only the cast and unboxing can fail.
            case 3: {
                ((Number)(
                        p1
                )).intValue();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Same body as case 3: the number is unboxed and dropped.
            case 4: {
                ((Number)(
                        p1
                )).intValue();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Returns GroupPollState.copy$default with true in the first field slot; the nulls and
            // the mask 14 decide which other fields come from groupPollState.
            case 5: {
                final GroupPollState groupPollState = (GroupPollState)(
                        p1
                );
                return GroupPollState.copy$default( groupPollState,true,null,null,null,14 );
            }
            // Cases 6 to 9 each pass one flag into PollOptionState.copy$default. This one passes
            // false in the second slot under mask 239; case 7 passes true there with the same
            // mask.
            case 6: {
                final PollOptionState pollOptionState = (PollOptionState)(
                        p1
                );
                return PollOptionState.copy$default( pollOptionState,null,false,false,null,false,239 );
            }
            // Counterpart of case 6: same mask 239, true in the second slot.
            case 7: {
                final PollOptionState pollOptionState3 = (PollOptionState)(
                        p1
                );
                return PollOptionState.copy$default( pollOptionState3,null,true,false,null,false,239 );
            }
            // Uses the last slot instead of the second: true under mask 127. Case 9 passes false
            // there with the same mask.
            case 8: {
                final PollOptionState pollOptionState5 = (PollOptionState)(
                        p1
                );
                return PollOptionState.copy$default( pollOptionState5,null,false,false,null,true,127 );
            }
            // Counterpart of case 8: false in the last slot, mask 127.
            case 9: {
                final PollOptionState pollOptionState7 = (PollOptionState)(
                        p1
                );
                return PollOptionState.copy$default( pollOptionState7,null,false,false,null,false,127 );
            }
            // Adds a 'span' entry, the milliseconds elapsed since SpanTimer.startTime, to the
            // caller's map; e.g. a startTime of 1000 and a current time of 1250 store 250. A map
            // that rejects put makes this case throw.
            case 10: {
                final Map map11 = (Map)(
                        p1
                );
                map11.put( "span",System.currentTimeMillis() - SpanTimer.startTime );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Maps a text token to the id of the NewEmoji found for it. When EmojiText2.findEmoji
            // returns null, or the emoji has a null id, the input string is returned unchanged.
            case 11: {
                final String str13 = (String)(
                        p1
                );
                final NewEmoji emoji = EmojiText2.findEmoji( str13 );
                if( emoji != null ){
                    final String id = emoji.id;
                    if( id != null ){
                        return id;
                    }
                }
                return str13;
            }
            // Text inputs yield their content as is; any other AiCanvasInput yields its display
            // text followed by one space, e.g. a display text 'photo' becomes 'photo '.
            case 12: {
                final AiCanvasInput input = (AiCanvasInput)(
                        p1
                );
                if( input instanceof AiCanvasInput.Text ){
                    return ((AiCanvasInput.Text)(
                            input
                    )).content;
                }else{
                    return StringBuilderUtils.build( StringBuilderUtils.obtain().append( input.getDisplayText() ).append( ' ' ) );
                }
            }
            // Assumes the caller already filtered to Text inputs; any other subtype throws
            // ClassCastException.
            case 13: {
                return ((AiCanvasInput.Text)(
                        p1
                )).content;
            }
            // Returns the image uri only when it is non-null and b0.LJJJJIZL(uri) is false; in
            // every other case the result is null.
            case 14: {
                final String uri = ((AiCanvasInput.Image)(
                        p1
                )).uri;
                if( uri != null && !b0.LJJJJIZL( uri ) ){
                    return uri;
                }
                return null;
            }
            // Builds a one-line description of an image input for logs, shaped as
            // 'local=…,url=…,uri=…,stickerId=…,stickerType=…,needsUpload=…'. url and uri are
            // passed through AttachmentResolver.mask before being appended.
            case 15: {
                final AiCanvasInput.Image image = (AiCanvasInput.Image)(
                        p1
                );
                AttachmentResolver.INSTANCE.getClass();
                final StringBuilder builder = StringBuilderUtils.obtain().append( "local=" );
                final String localPath = image.localPath;
                // local is true only when localPath is non-null and b0.LJJJJIZL(localPath) is
                // false; the remaining fields are appended in the order shown, with
                // StringBuilder.append printing null values as 'null'.
                return StringBuilderUtils.build( builder.append( !(localPath == null || b0.LJJJJIZL( localPath )) ).append( ",url=" ).append( AttachmentResolver.mask( image.url ) ).append( ",uri=" ).append( AttachmentResolver.mask( image.uri ) ).append( ",stickerId=" ).append( image.stickerId ).append( ",stickerType=" ).append( image.stickerType ).append( ",needsUpload=" ).append( image.needsUpload() ) );
            }
            // True only for Availability.AVAILABLE; any other value, including a null
            // availability, gives false.
            case 16: {
                final AvailabilityInfo info = (AvailabilityInfo)(
                        p1
                );
                return info.availability == Availability.AVAILABLE;
            }
            // Resolves one fixed string resource through the given context.
            case 17: {
                final Context context22 = (Context)(
                        p1
                );
                return context22.getString( 2131851893 );
            }
            // Passes true in the second slot and false in the third of ListFilter.copy$default;
            // the mask 5 decides which of these replace the filter's fields.
            case 18: {
                final ListFilter filter = (ListFilter)(
                        p1
                );
                return ListFilter.copy$default( filter,null,true,false,5 );
            }
            // Mirror of case 18: false in the second slot, true in the third, mask 3.
            case 19: {
                final ListFilter filter3 = (ListFilter)(
                        p1
                );
                return ListFilter.copy$default( filter3,null,false,true,3 );
            }
            // Hides the frame through ViewUtils.setVisibility, which takes the visibility value
            // first and the view second.
            case 20: {
                final FrameLayout frameLayout24 = (FrameLayout)(
                        p1
                );
                ViewUtils.setVisibility( 8,frameLayout24 );
                return Unit.INSTANCE;
            }
            // Identity: the argument, null included, comes back unchanged.
            case 21: {
                return p1;
            }
            // Ignores its argument, null included, and returns Unit.
            case 22: {
                return Unit.INSTANCE;
            }
            // Fills an assem binding header with the assem class to create and the container view
            // id it is placed in. Cases 38, 39, 43, 44, 213, 234 to 236, 255, 269 and 317 to 319
            // follow the same two-field pattern with their own classes and ids.
            case 23: {
                final AssemBindingBuilderHeader header = (AssemBindingBuilderHeader)(
                        p1
                );
                header.assemClass = KClassResolver.get( StellarViewAssem.class );
                header.containerId = R.id.x7r;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Asks the panel controller to refresh and returns Unit.
            case 24: {
                final PanelController controller = (PanelController)(
                        p1
                );
                controller.refresh();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Disables the toggle; case 26 enables it again.
            case 25: {
                final ToggleController toggle = (ToggleController)(
                        p1
                );
                toggle.setEnabled( false );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Counterpart of case 25.
            case 26: {
                final ToggleController toggle3 = (ToggleController)(
                        p1
                );
                toggle3.setEnabled( true );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Converts a Conversation into whatever ConversationMapper.map produces for it.
            case 27: {
                final Conversation conversation = (Conversation)(
                        p1
                );
                return ConversationMapper.map( conversation );
            }
            // Makes the dialog view square: size 64 is converted by DimensionUtils.toPx, rounded
            // by DensityUtils.roundToInt, and written to both width and height. Cases 225, 238 and
            // 311 do the same with 80, 98 and 132.
            case 28: {
                final DialogCustomView view = (DialogCustomView)(
                        p1
                );
                Integer size = 64;
                view.width = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                view.height = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 29: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Puts the button into its loading state; case 31 clears it.
            case 30: {
                final ButtonView startIcon = (ButtonView)(
                        p1
                );
                startIcon.setLoading( true );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Counterpart of case 30.
            case 31: {
                final ButtonView button = (ButtonView)(
                        p1
                );
                button.setLoading( false );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 32: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Opens the panel host; case 273 closes it.
            case 33: {
                final PanelHost host = (PanelHost)(
                        p1
                );
                host.open();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Indexes 34 and 35 share this body and set the same assem class; no container id is
            // set here.
            case 34:
            case 35: {
                final AssemComponentHost componentHost = (AssemComponentHost)(
                        p1
                );
                componentHost.assemClass = KClassResolver.get( EcomPersonalizedToastAssem.class );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Selects the conversation id of a generating task, e.g. as a grouping or lookup key.
            case 36: {
                final GeneratingTask task36 = (GeneratingTask)(
                        p1
                );
                return task36.conversationId;
            }
            // True only for tasks whose status is COMPLETED.
            case 37: {
                final GeneratingTask task37 = (GeneratingTask)(
                        p1
                );
                return task37.status == TaskStatus.COMPLETED;
            }
            // Binds AiCanvasComposerAssem into R.id.kpq, the same container id that case 44 uses.
            case 38: {
                final AssemBindingBuilderHeader header7 = (AssemBindingBuilderHeader)(
                        p1
                );
                header7.assemClass = KClassResolver.get( AiCanvasComposerAssem.class );
                header7.containerId = R.id.kpq;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Binds AiCanvasRecommendAssem into R.id.kr6.
            case 39: {
                final AssemBindingBuilderHeader header8 = (AssemBindingBuilderHeader)(
                        p1
                );
                header8.assemClass = KClassResolver.get( AiCanvasRecommendAssem.class );
                header8.containerId = R.id.kr6;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Identity for indexes 40 to 42.
            case 40:
            case 41:
            case 42: {
                return p1;
            }
            // Binds AiLuiConversationAssem into R.id.ks1.
            case 43: {
                final AssemBindingBuilderHeader header9 = (AssemBindingBuilderHeader)(
                        p1
                );
                header9.assemClass = KClassResolver.get( AiLuiConversationAssem.class );
                header9.containerId = R.id.ks1;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Binds AiLuiComposerAssem into R.id.kpq, shared with case 38.
            case 44: {
                final AssemBindingBuilderHeader header10 = (AssemBindingBuilderHeader)(
                        p1
                );
                header10.assemClass = KClassResolver.get( AiLuiComposerAssem.class );
                header10.containerId = R.id.kpq;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Passes true in the second slot of LuiStateReducer.copy$default under mask 1; case 46
            // passes false in the same slot.
            case 45: {
                final LuiStateReducer state = (LuiStateReducer)(
                        p1
                );
                return LuiStateReducer.copy$default( state,null,true,1 );
            }
            // Counterpart of case 45.
            case 46: {
                final LuiStateReducer state5 = (LuiStateReducer)(
                        p1
                );
                return LuiStateReducer.copy$default( state5,null,false,1 );
            }
            // Identity for indexes 47 to 49.
            case 47:
            case 48:
            case 49: {
                return p1;
            }
            // Asks the IM message refresh manager to refresh a whole conversation by id; case 51
            // refreshes a single message instead.
            case 50: {
                final String conversationId = (String)(
                        p1
                );
                IMProxy.Companion.getClass();
                ImServiceHolder.get().getMessageRefreshManager().refresh( conversationId );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Counterpart of case 50 for one ChatMessage2.
            case 51: {
                final ChatMessage2 message = (ChatMessage2)(
                        p1
                );
                IMProxy.Companion.getClass();
                ImServiceHolder.get().getMessageRefreshManager().refreshMessage( message );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Ignores p1 and builds three new cell specs on every call, listed as task card, user
            // bubble, then unsupported.
            case 52: {
                return ListFactory.listOf( new CellSpec[]{new TaskCardCellSpec()

                        ,new UserBubbleCellSpec()


                        ,new UnsupportedCellSpec()} );
            }
            // Parses a canvas payload out of the message; case 56 parses a card with
            // CanvasMessageParser.parseCard.
            case 53: {
                final ChatMessage2 message7 = (ChatMessage2)(
                        p1
                );
                return CanvasMessageParser.parseCanvas( message7 );
            }
            // Applies the wallpaper background to the view with null as the second argument of
            // TextLinkifier.applyWallpaperBackground.
            case 54: {
                final View view9 = (View)(
                        p1
                );
                TextLinkifier.applyWallpaperBackground( view9,null );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Constant predicate: TRUE for any argument.
            case 55: {
                Boolean result;
                result = Boolean.TRUE;
                return result;
            }
            case 56: {
                final ChatMessage2 message11 = (ChatMessage2)(
                        p1
                );
                return CanvasMessageParser.parseCard( message11 );
            }
            // Finds the chat settings store for a conversation id and returns the current
            // conversation's content read index. A missing store or a store without a current
            // conversation gives null.
            case 57: {
                final String conversationId12 = (String)(
                        p1
                );
                final ChatSettingsStore store = CacheStore2.find( conversationId12 );
                if( store != null ){
                    final Conversation currentConversation = store.getCurrentConversation();
                    if( currentConversation != null ){
                        return currentConversation.getContentReadIndex();
                    }
                }
                return null;
            }
            // Logs the conversation id under the tag 'LuiReadState' at debug level; case 59 writes
            // the same line at info level.
            case 58: {
                final String conversationId13 = (String)(
                        p1
                );
                CanvasLogger.INSTANCE.getClass();
                CanvasLogger.debug( "LuiReadState",conversationId13 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 59: {
                final String conversationId14 = (String)(
                        p1
                );
                CanvasLogger.INSTANCE.getClass();
                CanvasLogger.info( "LuiReadState",conversationId14 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op for indexes 60 and 61.
            case 60:
            case 61: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Builds a preview for the message through MessagePreviewHelper.
            case 62: {
                final ChatMessage2 message16 = (ChatMessage2)(
                        p1
                );
                return MessagePreviewHelper.buildPreview( message16 );
            }
            // Stores a new StreamingCellProvider in the holder. Its config flag is true when
            // StreamingSettings.level is 1 or more, so level 0 gives false and level 2 gives true;
            // 126 is passed as the second config argument.
            case 63: {
                final ResultHolder holder = (ResultHolder)(
                        p1
                );
                holder.value = new StreamingCellProvider( new StreamingConfig( ((Number)(
                        StreamingSettings.level.getValue()
                )).intValue() >= 1,126 ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Creates a RestrictedTitleLayout with no attribute set and -1 as third argument; case
            // 65 does the same for UnliveCardLayout.
            case 64: {
                final Context context66 = (Context)(
                        p1
                );
                return new RestrictedTitleLayout( context66,null,-1 );
            }
            case 65: {
                final Context context67 = (Context)(
                        p1
                );
                return new UnliveCardLayout( context67,null,-1 );
            }
            // Turns on the assem event config; case 87 has the same body.
            case 66: {
                final AssemEventConfig eventConfig = (AssemEventConfig)(
                        p1
                );
                eventConfig.enabled = true;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Applies emoji spans to the text view; case 157 has the same body.
            case 67: {
                final TextView textView68 = (TextView)(
                        p1
                );
                EmojiSpanFactory.INSTANCE.getClass();
                EmojiSpanFactory.apply( textView68 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 68: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Registers QuotedAreaReusedAssem with its container, its layout and REUSABLE
            // visibility. Cases 70 and 71 fill the same four fields for the second quoted area and
            // the quoted reaction.
            case 69: {
                final ComponentHolder holder69 = (ComponentHolder)(
                        p1
                );
                holder69.assemClass = KClassResolver.get( QuotedAreaReusedAssem.class );
                holder69.containerId = R.id.toh;
                holder69.layoutId = R.layout.cpe;
                holder69.visibilityState = VisibilityState2.REUSABLE;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Same four fields as case 69 with QuotedAreaReusedAssem2 and its own container and
            // layout.
            case 70: {
                final ComponentHolder holder70 = (ComponentHolder)(
                        p1
                );
                holder70.assemClass = KClassResolver.get( QuotedAreaReusedAssem2.class );
                holder70.containerId = R.id.toi;
                holder70.layoutId = R.layout.cpf;
                holder70.visibilityState = VisibilityState2.REUSABLE;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Same four fields as case 69 with QuotedReactionReusedAssem and its own container and
            // layout.
            case 71: {
                final ComponentHolder holder71 = (ComponentHolder)(
                        p1
                );
                holder71.assemClass = KClassResolver.get( QuotedReactionReusedAssem.class );
                holder71.containerId = R.id.tu8;
                holder71.layoutId = R.layout.cq4;
                holder71.visibilityState = VisibilityState2.REUSABLE;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Identity for indexes 72 to 79.
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79: {
                return p1;
            }
            // -1 as an ARGB color int is opaque white, so the view gets a white background; case
            // 175 does the same.
            case 80: {
                final View background = (View)(
                        p1
                );
                background.setBackgroundColor( (int)-1 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Identity.
            case 81: {
                return p1;
            }
            // True when the message scene equals 'greeting_card'. Intrinsics.areEqual tolerates a
            // null scene and then gives false.
            case 82: {
                final ChatMessage2 bag = (ChatMessage2)(
                        p1
                );
                return Intrinsics.areEqual( bag.getScene(),"greeting_card" );
            }
            // Same test as case 82 for the 'fortune_cookie' scene.
            case 83: {
                final ChatMessage2 bag83 = (ChatMessage2)(
                        p1
                );
                return Intrinsics.areEqual( bag83.getScene(),"fortune_cookie" );
            }
            // Rewrites only the horizontal start and end links of the params; every other
            // constraint field keeps its value.
            case 84: {
                final ConstraintLayoutParams ck = (ConstraintLayoutParams)(
                        p1
                );
                ck.startToStart = -1;
                ck.endToEnd = 0;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Gives the holder a FadeTransition built with 350L; case 253 sets the transition back
            // to null.
            case 85: {
                final DebouncedHolder holder85 = (DebouncedHolder)(
                        p1
                );
                holder85.transition = new FadeTransition( 350L );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Identity.
            case 86: {
                return p1;
            }
            // Same body as case 66.
            case 87: {
                final AssemEventConfig eventConfig13 = (AssemEventConfig)(
                        p1
                );
                eventConfig13.enabled = true;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Identity.
            case 88: {
                return p1;
            }
            // Decides whether a text message counts as emoji only. A message without parsable
            // TextContent gives false. With isLargeEmojiEnabled on, the text is scanned token by
            // token; with it off, EmojiTextChecker.isEmojiOnly decides alone.
            case 89: {
                final ChatMessage2 text89 = (ChatMessage2)(
                        p1
                );
                TextContent content90 = BaseContentParserKt.getOrParseJsonContent( text89,TextContent.class );
                boolean z = false;
                if( content90 != null ){
                    // emoji-only check: either via rich text emoji ranges or via the text checker
                    matched: {
                        // Scanning path: the text passes only when one to three tokens, each
                        // either a NEW_EMOJI rich-text range or one SINGLE_EMOJI match, cover it
                        // from start to end with no gaps.
                        if( DeviceFeatureFlags.isLargeEmojiEnabled() ){
                            final String text = content90.getText();
                            // A null or empty text is never emoji only.
                            if( text != null && text.length() != 0 ){
                                final List<RichTextInfo> richTextInfos = content90.getRichTextInfos();
                                emojiChecked: {
                                    noEmoji: {
                                        // Looks for any NEW_EMOJI entry. Finding one skips the
                                        // letter check below; a null, empty or emoji-free list
                                        // falls through to it.
                                        if( richTextInfos != null && !richTextInfos.isEmpty() ){
                                            final Iterator<RichTextInfo> iterator = richTextInfos.iterator();
                                            do{
                                                if( !iterator.hasNext() ){
                                                    break noEmoji;
                                                }
                                            }while( iterator.next().type != RichTextType.NEW_EMOJI.getValue() );
                                            break emojiChecked;
                                        }
                                    }
                                    // Without emoji ranges, a text whose first code point is a
                                    // letter is rejected at once; e.g. 'hi' returns false here
                                    // before any scanning.
                                    if( Character.isAlphabetic( Character.codePointAt( text,0 ) ) ){
                                        return z;
                                    }
                                }
                                // Collects the NEW_EMOJI entries as index ranges over the text;
                                // other rich-text types are ignored.
                                final List<RichTextInfo> richTextInfos1 = content90.getRichTextInfos();
                                List ranges;
                                if( richTextInfos1 != null ){
                                    final ArrayList emojiInfos = new ArrayList<>();
                                    for( Object item : richTextInfos1 ){
                                        if( ((RichTextInfo)(item)).type == RichTextType.NEW_EMOJI.getValue() ){
                                            emojiInfos.add( item );
                                        }
                                    }
                                    final ArrayList emojiRanges = new ArrayList<>();
                                    for( RichTextInfo info : (ArrayList<RichTextInfo>)(emojiInfos) ){
                                        final int startPosition = info.getStartPosition();
                                        final int end = info.length + startPosition;
                                        // Keeps a range only when it lies inside the text and is
                                        // non-empty. E.g. start 2 and length 3 on a four-character
                                        // text give end 5, which exceeds 4, so that entry is
                                        // dropped.
                                        if( startPosition >= 0 && end <= text.length() && startPosition < end ){
                                            final IntRange range = MathUtils.until( startPosition,end );
                                            if( range != null ){
                                                emojiRanges.add( range );
                                            }
                                        }
                                    }
                                    // The scan below reads the ranges in this sorted order through
                                    // rangeIndex; a null result is replaced by the empty list.
                                    ranges = ListUtils2.sortedWith( new IndexedComparator( 108 ),emojiRanges );
                                    if( ranges == null ){
                                        ranges = EmptyList.INSTANCE;
                                    }
                                }else{
                                    ranges = EmptyList.INSTANCE;
                                }
                                // position is the next unread character, emojiCount the tokens
                                // consumed so far, and rangeIndex the next range expected.
                                final Matcher matcher = EmojiPatterns.SINGLE_EMOJI.matcher( text );
                                int position = 0;
                                int emojiCount = 0;
                                int rangeIndex = 0;
                                // The loop condition allows three tokens: after a fourth,
                                // emojiCount becomes 4, the loop ends, and the result is false.
                                // Example: if SINGLE_EMOJI matches characters 0–1 and 2–3 of a
                                // four-character text with no ranges, position goes 0, 2, 4,
                                // emojiCount reaches 2, and the text counts as emoji only.
                                do{
                                    // At the end of the text, success needs at least one token and
                                    // every kept range consumed; an unconsumed range makes the
                                    // result false.
                                    if( position >= text.length() ){
                                        if( 1 <= emojiCount && rangeIndex == ranges.size() ){
                                            break matched;
                                        }
                                        break;
                                    }
                                    final IntRangeIterable range = (IntRangeIterable)(
                                            ListUtils2.getOrNull( rangeIndex,ranges )
                                    );
                                    if( range != null ){
                                        // A range starting exactly at position is one token, and
                                        // position jumps past range.last. The continue still runs
                                        // the loop condition, so ranges count toward the
                                        // three-token limit.
                                        if( range.first == position ){
                                            position = range.last + 1;
                                            rangeIndex++;
                                            continue;
                                        }
                                        // A range that starts before position overlaps text
                                        // already consumed, so the message is rejected.
                                        if( range.first < position ){
                                            break;
                                        }
                                    }
                                    // Otherwise the next SINGLE_EMOJI match must start exactly at
                                    // position; a gap or a non-emoji character ends the scan with
                                    // false.
                                    if( !matcher.find( position ) || matcher.start() != position ){
                                        break;
                                    }
                                    position = matcher.end();
                                }while( ++emojiCount <= 3 );
                            }
                            // Every scanning failure, and a null or empty text, returns false
                            // here.
                            return z;
                        }
                        // Flag off: the checker's answer alone decides.
                        if( !EmojiTextChecker.isEmojiOnly( content90.getText() ) ){
                            return z;
                        }
                    }
                    // Reached only through break matched or after the checker accepted the text.
                    z = true;
                }
                return z;
            }
            // Constant predicate: TRUE for any argument.
            case 90: {
                return Boolean.TRUE;
            }
            // Parses reaction data out of the message through ReactionParser.
            case 91: {
                final ChatMessage2 message91 = (ChatMessage2)(
                        p1
                );
                return ReactionParser.INSTANCE.parse( message91 );
            }
            // No-op that returns Unit for any argument.
            case 92: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // True when a shared-content message lacks enough covers. For message types 22, 33,
            // 19, 81 and 72 the content is parsed and the result is true when it is missing, has
            // no cover list, or has fewer than 3 entries. Types 1801 and 3001 test the image
            // card's video covers the same way; types 26, 1038 and 1036 give true; all others give
            // false.
            case 93: {
                final ChatMessage2 message93 = (ChatMessage2)(
                        p1
                );
                final int msgType = message93.getMsgType();
                boolean z = false;
                if( msgType == 22 ){
                    final ShareMusicContent shareMusicContent = BaseContentParserKt.getOrParseJsonContent( message93,ShareMusicContent.class );
                    List<UrlModel> awemeCoverList;
                    // E.g. a type-22 message whose cover list has 2 entries gives true, while one
                    // with 3 entries gives false.
                    if( shareMusicContent == null || (awemeCoverList = shareMusicContent.getAwemeCoverList()) == null
                            || awemeCoverList.size() < 3 ){
                        z = true;
                    }
                }else if( msgType == 33 ){
                    final ShareQnAContent shareQnAContent = BaseContentParserKt.getOrParseJsonContent( message93,ShareQnAContent.class );
                    List<UrlModel> awemeCoverList;
                    if( shareQnAContent == null || (awemeCoverList = shareQnAContent.getAwemeCoverList()) == null
                            || awemeCoverList.size() < 3 ){
                        z = true;
                    }
                }else if( msgType == 19 ){
                    final ShareChallengeContent shareChallengeContent = BaseContentParserKt.getOrParseJsonContent( message93,ShareChallengeContent.class );
                    List<UrlModel> coverUrl;
                    // Type 19 reads its covers through getCoverUrl rather than getAwemeCoverList,
                    // with the same size rule.
                    if( shareChallengeContent == null || (coverUrl = shareChallengeContent.getCoverUrl()) == null
                            || coverUrl.size() < 3 ){
                        z = true;
                    }
                }else if( msgType == 81 ){
                    final ShareCompilationContent shareCompilationContent = BaseContentParserKt.getOrParseJsonContent( message93,ShareCompilationContent.class );
                    List<UrlModel> awemeCoverList;
                    if( shareCompilationContent == null || (awemeCoverList = shareCompilationContent.getAwemeCoverList()) == null
                            || awemeCoverList.size() < 3 ){
                        z = true;
                    }
                }else if( msgType == 72 ){
                    final ShareEffectContent shareEffectContent = BaseContentParserKt.getOrParseJsonContent( message93,ShareEffectContent.class );
                    List<UrlModel> awemeCoverList;
                    if( shareEffectContent == null || (awemeCoverList = shareEffectContent.getAwemeCoverList()) == null
                            || awemeCoverList.size() < 3 ){
                        z = true;
                    }
                }else if( msgType != 1801 && msgType != 3001 ){
                    if( msgType == 26 || msgType == 1038 || msgType == 1036 ){
                        z = true;
                    }
                }else{
                    // For 1801 or 3001, a message that cannot be cast to ImageCardTemplate also
                    // gives true.
                    final ImageCardTemplate imageCardTemplate = MessageCast.castTo( message93,ImageCardTemplate.class );
                    if( imageCardTemplate != null ){
                        final List<VideoCoverComponent> videoCoversComponentList = imageCardTemplate.videoCoversComponentList;
                        if( videoCoversComponentList == null || videoCoversComponentList.size() < 3 ){
                            z = true;
                        }
                    }else{
                        z = true;
                    }
                }
                return z;
            }
            // Same cover rule as case 93 for a shared user: true when the content or its cover
            // list is missing or holds fewer than 3 entries.
            case 94: {
                final ChatMessage2 message94 = (ChatMessage2)(
                        p1
                );
                final ShareUserContent shareUserContent30 = BaseContentParserKt.getOrParseJsonContent( message94,ShareUserContent.class );
                boolean z = false;
                List<UrlModel> awemeCoverList;
                if( shareUserContent30 == null || (awemeCoverList = shareUserContent30.getAwemeCoverList()) == null
                        || awemeCoverList.size() < 3 ){
                    z = true;
                }
                return z;
            }
            // Delegates the remix check to MessageChecks.isRemixable.
            case 95: {
                final ChatMessage2 message95 = (ChatMessage2)(
                        p1
                );
                return MessageChecks.isRemixable( message95 );
            }
            // Ignores p1 and reports whether FeatureGate is enabled; case 99 is the same.
            case 96: {
                return FeatureGate.isEnabled();
            }
            case 97: {
                // True only when StoryRemixDmFeature is available and reports the message as a
                // remix; a missing feature gives false.
                final ChatMessage2 bag98 = (ChatMessage2)(
                        p1
                );
                final StoryRemixDmFeature feature = StoryRemixDmFeature.Companion.get();
                boolean z;
                if( feature != null ){
                    final boolean remix = feature.isRemixMessage( bag98 );
                    z = true;
                    if( !remix ){
                        z = false;
                    }
                }else{
                    z = false;
                }
                return z;
            }
            // Needs both the gate and isRemixable; when the gate is off the message is not
            // inspected, since && stops early.
            case 98: {
                final ChatMessage2 bag99 = (ChatMessage2)(
                        p1
                );
                return FeatureGate.isEnabled() && MessageChecks.isRemixable( bag99 );
            }
            case 99: {
                return FeatureGate.isEnabled();
            }
            // Identity for indexes 100 and 101.
            case 100:
            case 101: {
                return p1;
            }
            // Passes guide flags recomputed by GuideFlagUtils.update with false, plus a fresh
            // ValueHolder(Unit), into GuideState.copy$default under mask 495. A new holder is
            // created on every call, so two calls never pass the same holder object.
            case 102: {
                final GuideState guideState = (GuideState)(
                        p1
                );
                return GuideState.copy$default( guideState,null,null,null,GuideFlagUtils.update( guideState.guideFlags,false ),null,null,null,null,
                        new ValueHolder<>( Unit.INSTANCE ),495 );
            }
            // Moves the guide to LoadingStatus and updates its flags with false, mask 1006.
            case 103: {
                final GuideState guideState9 = (GuideState)(
                        p1
                );
                return GuideState.copy$default( guideState9,LoadingStatus.INSTANCE,null,null,GuideFlagUtils.update( guideState9.guideFlags,false ),null,null,null,null,null,1006 );
            }
            // Passes a PendingResult holding null in the first slot under mask 1022.
            case 104: {
                return GuideState.copy$default( (GuideState)(p1),new PendingResult( null ),null,null,null,null,null,null,null,null,1022 );
            }
            // Passes IdleStatus plus a fresh ValueHolder(Unit) under mask 735; case 108 makes the
            // identical call.
            case 105: {
                return GuideState.copy$default( (GuideState)(p1),null,null,null,null,IdleStatus.INSTANCE,null,null,new ValueHolder<>( Unit.INSTANCE ),null,735 );
            }
            // Passes ClosedStatus in the status slot under mask 991.
            case 106: {
                return GuideState.copy$default( (GuideState)(p1),null,null,null,null,ClosedStatus.INSTANCE,null,null,null,null,991 );
            }
            // Passes IdleStatus with the ValueHolder in an earlier slot than case 105, under mask
            // 927.
            case 107: {
                return GuideState.copy$default( (GuideState)(p1),null,null,null,null,IdleStatus.INSTANCE,new ValueHolder<>( Unit.INSTANCE ),null,null,null,927 );
            }
            case 108: {
                return GuideState.copy$default( (GuideState)(p1),null,null,null,null,IdleStatus.INSTANCE,null,null,new ValueHolder<>( Unit.INSTANCE ),null,735 );
            }
            // Logs and reports a close tap on the smart-reply assistant guide for one
            // conversation. chat_type comes from IMSmartReplyAnalysis when ChatMessageService is
            // registered and knows the conversation; otherwise it is the empty string.
            case 109: {
                final String conversationId = (String)(
                        p1
                );
                final SmartReplyTracker tracker = SmartReplyTracker.INSTANCE;
                tracker.getClass();
                SmartReplyTracker.log( 5,"smart_reply_chatroom_creator",conversationId );
                final ChatMessageService service = ServiceRegistry2.get( ChatMessageService.KEY );
                Conversation conversation;
                String chatType;
                if( service != null && (conversation = service.getConversation( conversationId )) != null ){
                    final IMSmartReplyAnalysis analysis = IMSmartReplyAnalysis.INSTANCE;
                    chatType = IMSmartReplyAnalysis.getChatType( conversation );
                }else{
                    chatType = "";
                }
                // The report carries four pairs: scene, conversation_id, chat_type and button_name
                // 'close'.
                SmartReplyTracker.report( tracker,
                        MapUtils2.mapOf( new Pair<>("scene","create_ai_reply_assistant_guide"),
                                new Pair<>("conversation_id",conversationId),
                                new Pair<>("chat_type",chatType),
                                new Pair<>("button_name","close") )
                );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 110: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Installs a new StreamingRetrySideSlotAssem in the holder on every call.
            case 111: {
                final ComponentHolder6 holder111 = (ComponentHolder6)(
                        p1
                );
                holder111.component = new StreamingRetrySideSlotAssem();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Identity.
            case 112: {
                return p1;
            }
            // Attaches a load tracker tagged 'share_panel_ai_avatar' to the image request, with
            // the two nulls and 14 passed as the remaining arguments.
            case 113: {
                final ImageRequest request = (ImageRequest)(
                        p1
                );
                request.loadTracker = new ImageLoadTracker2( "share_panel_ai_avatar",null,null,14 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 114: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Runs a sidebar preload for the given list under PreloadScene.FEED_SIDEBAR. The steps
            // run in a fixed order: prepare, mark the metrics as from the sidebar, resolve, load,
            // then collect performance data for the same scene and store it on the metrics before
            // finish is called.
            case 115: {
                final List list3 = (List)(
                        p1
                );
                final PreloadScene scene;
                final PreloadTask task = new PreloadTask( scene = PreloadScene.FEED_SIDEBAR,list3 );
                task.prepare();
                task.getMetrics().fromSidebar = true;
                task.resolve();
                task.load();
                final MinisPreloadPerformanceData performanceData = PreloadPerf.collect( scene );
                task.getMetrics().performanceData = performanceData;
                task.finish();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Submits SiblingCacheHolder instance 385 to the host; case 129 submits instance 386.
            case 116: {
                final SubmitHost host116 = (SubmitHost)(
                        p1
                );
                host116.submit( SiblingCacheHolder.getInstance( 385 ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Binds MiniGameInstantPlayCardInfoAssem into R.id.j8a; case 118 binds the content
            // assem into R.id.j7g.
            case 117: {
                final AssemBuilder builder117 = (AssemBuilder)(
                        p1
                );
                builder117.assemClass = KClassResolver.get( MiniGameInstantPlayCardInfoAssem.class );
                builder117.containerId = R.id.j8a;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Counterpart of case 117 for the content assem.
            case 118: {
                final AssemBuilder builder118 = (AssemBuilder)(
                        p1
                );
                builder118.assemClass = KClassResolver.get( MiniGameInstantPlayContentAssem.class );
                builder118.containerId = R.id.j7g;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 119: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Maps a binding to a terminate action for its key with RetryType.FAILURE. Most cases
            // up to 136, and cases 189 to 193 and 274 to 280, each build one action from
            // binding.key; only the action class and its second argument differ.
            case 120: {
                final ProviderBinding binding = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding.key,RetryType.FAILURE );
            }
            // Same as case 120 with RetryType.DESTROY.
            case 121: {
                final ProviderBinding binding121 = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding121.key,RetryType.DESTROY );
            }
            // No-op that returns Unit for any argument.
            case 122: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Visibility action with true; case 193 and case 279 use false.
            case 123: {
                final ProviderBinding binding123 = (ProviderBinding)(
                        p1
                );
                return new VisibilityAction( binding123.key,true );
            }
            // Foreground action with false, as in cases 126, 130, 134 and 274.
            case 124: {
                final ProviderBinding binding124 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding124.key,false );
            }
            // Resume action for the binding key.
            case 125: {
                final ProviderBinding binding125 = (ProviderBinding)(
                        p1
                );
                return new ResumeAction( binding125.key );
            }
            case 126: {
                final ProviderBinding binding126 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding126.key,false );
            }
            // Start action for the binding key.
            case 127: {
                final ProviderBinding binding127 = (ProviderBinding)(
                        p1
                );
                return new StartAction( binding127.key );
            }
            // State action that sets RuntimeState.PAUSED for the key.
            case 128: {
                final ProviderBinding binding128 = (ProviderBinding)(
                        p1
                );
                return new StateAction( binding128.key,RuntimeState.PAUSED );
            }
            // Counterpart of case 116 with instance 386.
            case 129: {
                final SubmitHost host129 = (SubmitHost)(
                        p1
                );
                host129.submit( SiblingCacheHolder.getInstance( 386 ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 130: {
                final ProviderBinding binding130 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding130.key,false );
            }
            // Stop action for the binding key.
            case 131: {
                final ProviderBinding binding131 = (ProviderBinding)(
                        p1
                );
                return new StopAction( binding131.key );
            }
            // Terminate with FAILURE, as in case 120.
            case 132: {
                final ProviderBinding binding132 = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding132.key,RetryType.FAILURE );
            }
            // Terminate with DESTROY, as in case 121.
            case 133: {
                final ProviderBinding binding133 = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding133.key,RetryType.DESTROY );
            }
            case 134: {
                final ProviderBinding binding134 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding134.key,false );
            }
            // Ready action for the binding key.
            case 135: {
                final ProviderBinding binding135 = (ProviderBinding)(
                        p1
                );
                return new ReadyAction( binding135.key );
            }
            // Terminate with DESTROY.
            case 136: {
                final ProviderBinding binding136 = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding136.key,RetryType.DESTROY );
            }
            // Sets MinisShareToStoryAssem as the host's assem class; cases 138 and 139 set the
            // shortcut notice and notification subscription assems.
            case 137: {
                final AssemComponentHost componentHost4 = (AssemComponentHost)(
                        p1
                );
                componentHost4.assemClass = KClassResolver.get( MinisShareToStoryAssem.class );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Same pattern as case 137 with MinisAddShortCutFloatingNoticeAssem.
            case 138: {
                final AssemComponentHost componentHost5 = (AssemComponentHost)(
                        p1
                );
                componentHost5.assemClass = KClassResolver.get( MinisAddShortCutFloatingNoticeAssem.class );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Same pattern as case 137 with MinisNotificationSubscriptionAssem.
            case 139: {
                final AssemComponentHost componentHost6 = (AssemComponentHost)(
                        p1
                );
                componentHost6.assemClass = KClassResolver.get( MinisNotificationSubscriptionAssem.class );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Parses highlight data from the message through HighlightParser.
            case 140: {
                final ChatMessage2 message140 = (ChatMessage2)(
                        p1
                );
                return HighlightParser.parse( message140 );
            }
            // Extracts the poll payload from the message through PollMessageHelper.
            case 141: {
                final ChatMessage2 bag142 = (ChatMessage2)(
                        p1
                );
                PollMessageHelper.INSTANCE.getClass();
                return PollMessageHelper.getPollPayload( bag142 );
            }
            // True only for a 'poll_result_card' scene whose poll template exists and whose
            // uiLocationType equals UiLocationType.MessageCenter's value; getPollTemplate is not
            // called for other scenes.
            case 142: {
                final ChatMessage2 bag143 = (ChatMessage2)(
                        p1
                );
                PollMessageHelper.INSTANCE.getClass();
                GroupPollCardTemplate template;
                boolean z;
                if( Intrinsics.areEqual( bag143.getScene(),"poll_result_card" ) && (template = PollMessageHelper.getPollTemplate( bag143 )) != null
                        && template.uiLocationType == UiLocationType.MessageCenter.getValue() ){
                    z = true;
                }else{
                    z = false;
                }
                return z;
            }
            // Pairs the argument with null as the second element.
            case 143: {
                return new Pair<>( p1,null );
            }
            // No-op that returns Unit for any argument.
            case 144: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // True when the scene matches either the HIGHLIGHT_STORY or the
            // HIGHLIGHT_STORY_COLLECTION scene string.
            case 145: {
                final ChatMessage2 bag145 = (ChatMessage2)(
                        p1
                );
                final HighlightFetchManager manager = HighlightFetchManager.INSTANCE;
                return Intrinsics.areEqual( bag145.getScene(),HighlightScene.HIGHLIGHT_STORY.getScene() )
                        || Intrinsics.areEqual( bag145.getScene(),HighlightScene.HIGHLIGHT_STORY_COLLECTION.getScene() );
            }
            // Identity for indexes 146 to 148.
            case 146:
            case 147:
            case 148: {
                return p1;
            }
            // Passes ValueHolder(TRUE) in the first slot of CanvasEventState.copy$default under
            // mask 14.
            case 149: {
                final CanvasEventState eventState = (CanvasEventState)(
                        p1
                );
                return CanvasEventState.copy$default( eventState,new ValueHolder<>( Boolean.TRUE ),null,null,null,14 );
            }
            // Passes ValueHolder(FALSE) in the third slot and ValueHolder(TRUE) in the fourth
            // under mask 3.
            case 150: {
                final CanvasEventState eventState6 = (CanvasEventState)(
                        p1
                );
                final ValueHolder shown = new ValueHolder<>( Boolean.TRUE );
                return CanvasEventState.copy$default( eventState6,null,null,new ValueHolder<>( Boolean.FALSE ),shown,3 );
            }
            // Passes ValueHolder(TRUE) in the second slot under mask 13.
            case 151: {
                final CanvasEventState eventState7 = (CanvasEventState)(
                        p1
                );
                return CanvasEventState.copy$default( eventState7,null,new ValueHolder<>( Boolean.TRUE ),null,null,13 );
            }
            // Logs an error for the temporary-conversation step under the tag 'MsgSender_Task'; p1
            // goes through StringBuilder.append, so null prints as 'null'.
            case 152: {
                ImLogger.get().e( "MsgSender_Task",StringBuilderUtils.build( StringBuilderUtils.obtain().append( "onConversationTemp onError: " ).append( p1 ) ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Same logging as case 152 under the tag 'OrderedSendStrategy'.
            case 153: {
                ImLogger.get().e( "OrderedSendStrategy",StringBuilderUtils.build( StringBuilderUtils.obtain().append( "addMessageForLocal onError: " ).append( p1 ) ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Uses the host's own hashCode as its tag in decimal, e.g. a hash of 42 gives '42', so
            // each host object gets its own tag unless hash codes collide.
            case 154: {
                final AssemComponentHost componentHost7 = (AssemComponentHost)(
                        p1
                );
                componentHost7.assemClass = KClassResolver.get( ECPhotoSearchBubbleAssem.class );
                componentHost7.tag = String.valueOf( componentHost7.hashCode() );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Identity for indexes 155 and 156.
            case 155:
            case 156: {
                return p1;
            }
            case 157: {
                final TextView textView123 = (TextView)(
                        p1
                );
                EmojiSpanFactory.INSTANCE.getClass();
                EmojiSpanFactory.apply( textView123 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Logs a CONTAINER_MORE_FUNCTION_ROUTE click whatever the flag holds; only a null flag
            // stops it, by throwing on unboxing. Case 248 logs only when the flag is true.
            case 158: {
                ((Boolean)(
                        p1
                )).booleanValue();
                MinisEventLogger.logRouteClick( RouteType.CONTAINER_MORE_FUNCTION_ROUTE );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Returns server_message_id from a MessageBody for both indexes.
            case 159:
            case 160: {
                return ((MessageBody)(
                        p1
                )).server_message_id;
            }
            // True unless the push extras carry a non-null 'timestamp' that differs from
            // PushSession.TIMESTAMP; missing extras or a missing timestamp count as a match.
            case 161: {
                final InnerPushMessage innerPushMessage163 = (InnerPushMessage)(
                        p1
                );
                boolean z;
                z = true;
                Map<String, Object> extrasMap = innerPushMessage163.getExtrasMap();
                Object obj;
                if( extrasMap != null && (obj = extrasMap.get( "timestamp" )) != null  ){
                    if( !Intrinsics.areEqual( obj, PushSession.TIMESTAMP ) ){
                        z = false;
                    }
                }
                return z;
            }
            // Builds a colon-joined key
            // 'initUserMsgId:conversationId:status:serverTaskId:serverMessageId', with null server
            // ids written as empty text. E.g. ids 7 and 'c' with no server ids give '7:c:' then
            // the status then '::'.
            case 162: {
                final GeneratingTask task164 = (GeneratingTask)(
                        p1
                );
                final StringBuilder builder = StringBuilderUtils.obtain().append( task164.initUserMsgId ).append( ':' ).append( task164.conversationId )
                        .append( ':' ).append( task164.status ).append( ':' );
                final String serverTaskId = task164.serverTaskId;
                final StringBuilder builder1 = builder.append( serverTaskId == null ? "" : serverTaskId ).append( ':' );
                final String serverMessageId = task164.serverMessageId;
                return StringBuilderUtils.build( builder1.append( serverMessageId != null ? serverMessageId : "" ) );
            }
            // No-op for indexes 163 to 165.
            case 163:
            case 164:
            case 165: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Decodes conversation core extension bytes into a map from field_id to conv_ext. Null
            // or zero-length bytes give an empty map without decoding. Entries with a null id or
            // null conv_ext are skipped, and for a repeated field_id only the first entry is kept.
            // A decode failure escapes through sneakyThrow unchanged.
            case 166: {
                final ByteString bytes = (ByteString)(
                        p1
                );
                try {
                    Map map;
                    if( bytes != null && bytes.size() != 0 ){
                        final BizConvCorePersistentExt ext = BizConvCorePersistentExt.ADAPTER.decode( bytes );
                        final HashMap fields = new HashMap<>();
                        map = fields;
                        for( ExtField field : ext.fields ){
                            final Integer fieldId = field.field_id;
                            if( fieldId != null && field.conv_ext != null && !fields.containsKey( fieldId ) ){
                                fields.put( field.field_id,field.conv_ext );
                            }
                        }
                    }else{
                        map = Collections.emptyMap();
                    }
                    return map;
                }catch( final Throwable t ){
                    throw sneakyThrow( t );
                }
            }
            // Same decoding as case 166 for the settings extension message, with the same empty,
            // null and duplicate rules.
            case 167: {
                final ByteString bytes = (ByteString)(
                        p1
                );
                try {
                    Map map;
                    if( bytes != null && bytes.size() != 0 ){
                        final BizConvSettingPersistentExt ext = BizConvSettingPersistentExt.ADAPTER.decode( bytes );
                        final HashMap fields = new HashMap<>();
                        map = fields;
                        for( SettingExtField field : ext.fields ){
                            final Integer fieldId = field.field_id;
                            if( fieldId != null && field.conv_ext != null && !fields.containsKey( fieldId ) ){
                                fields.put( field.field_id,field.conv_ext );
                            }
                        }
                    }else{
                        map = Collections.emptyMap();
                    }
                    return map;
                }catch( final Throwable t ){
                    throw sneakyThrow( t );
                }
            }
            // Sets only the first of three load flags and passes 0L and mask 47; cases 169 and 170
            // set the second and third flags instead.
            case 168: {
                final ConversationList list170 = (ConversationList)(
                        p1
                );
                return ConversationList.copy$default( list170,null,false,new LoadFlags( true,false,false,null,14 ),0L,47 );
            }
            // Second load flag set, with mask 13 for the flags object.
            case 169: {
                final ConversationList list171 = (ConversationList)(
                        p1
                );
                return ConversationList.copy$default( list171,null,false,new LoadFlags( false,true,false,null,13 ),0L,47 );
            }
            // Third load flag set, with mask 11 for the flags object.
            case 170: {
                final ConversationList list172 = (ConversationList)(
                        p1
                );
                return ConversationList.copy$default( list172,null,false,new LoadFlags( false,false,true,null,11 ),0L,47 );
            }
            // Starts an upload perf tracker for the key and makes it
            // UploadTrackerRegistry.current, replacing any earlier tracker.
            case 171: {
                final String uploadKey = (String)(
                        p1
                );
                final UploadPerfTracker tracker173 = new UploadPerfTracker( uploadKey,MediaAction.UPLOAD );
                tracker173.start();
                UploadTrackerRegistry.current = tracker173;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Reports a phase on the current tracker when case 171 left one, then marks the
            // monitor's session for this key as successful and finishes it.
            case 172: {
                final String uploadKey4 = (String)(
                        p1
                );
                final UploadPerfTracker tracker5 = UploadTrackerRegistry.current;
                if( tracker5 != null ){
                    tracker5.reportPhase();
                }
                final UploadSession session = (UploadSession)(
                        MediaUploadPerformanceMonitor.INSTANCE.get( uploadKey4 )
                );
                session.setResult( true );
                session.finish();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Keeps messages that are not recalled; case 174 keeps those not deleted.
            case 173: {
                final ChatMessage2 message173 = (ChatMessage2)(
                        p1
                );
                return !message173.isRecalled();
            }
            // Counterpart of case 173 for deleted messages.
            case 174: {
                final ChatMessage2 message174 = (ChatMessage2)(
                        p1
                );
                return !message174.isDeleted();
            }
            case 175: {
                final View background2 = (View)(
                        p1
                );
                background2.setBackgroundColor( (int)-1 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Resolves placeholder text by key: the overrides map first, then the defaults map,
            // then the empty string. An override present for the key wins over any default.
            case 176: {
                final PlaceholderKey placeholderKey = (PlaceholderKey)(
                        p1
                );
                PlaceholderTexts.INSTANCE.getClass();
                Object obj = ((Map)(
                        PlaceholderTexts.overrides.getValue()
                )).get( placeholderKey.key );
                if( obj == null ){
                    obj = PlaceholderTexts.defaults.get( placeholderKey.key );
                    if( obj == null )
                        obj = "";
                }
                return obj;
            }
            // Formats one runtime registry entry for logs as
            // 'key:item=…,runtime=…,clientKey=…,startupPackage=…,usage=…,callback=…'; callback
            // shows only whether a callback is set, as true or false.
            case 177: {
                final Map.Entry entry = (Map.Entry)(
                        p1
                );
                final String runtimeKey = (String)(
                        entry.getKey()
                );
                final RuntimeEntry runtimeEntry = (RuntimeEntry)(
                        entry.getValue()
                );
                final StringBuilder builder = StringBuilderUtils.obtain().append( runtimeKey ).append( ":item=" );
                final RuntimeRegistry registry = RuntimeRegistry.INSTANCE;
                final RuntimeInfo info = runtimeEntry.info;
                registry.getClass();
                return StringBuilderUtils.build( builder.append( RuntimeRegistry.describeItem( info ) ).append( ",runtime=" ).append( RuntimeRegistry.describeRuntime( runtimeEntry.info.runtime ) )
                        .append( ",clientKey=" ).append( runtimeEntry.info.clientKey ).append( ",startupPackage=" ).append( runtimeEntry.info.startupPackage )
                        .append( ",usage=" ).append( runtimeEntry.info.getUsage() ).append( ",callback=" ).append( runtimeEntry.info.callback != null ) );
            }
            // True only when a runtime key is idle everywhere: no live runtime, no pending load, a
            // reference count that is absent or at most 0, and no active loader. E.g. a key with
            // count 1 gives false even with no runtime.
            case 178: {
                final String runtimeKey = (String)(
                        p1
                );
                final Object runtime = ((ConcurrentHashMap)(
                        RuntimeRegistry.runtimes
                )).get( runtimeKey );
                boolean b = false;
                if( runtime == null && RuntimeRegistry.pending.get( runtimeKey ) == null ){
                    final Integer count = RuntimeRegistry.refCounts.get( runtimeKey );
                    if( (count == null || count.intValue() <= 0) && RuntimeLoader.findActive( runtimeKey ) == null ){
                        b = true;
                    }
                }
                return b;
            }
            // Marks the close event handled and clears the 'chat' badge through the badge manager
            // with 1 as first argument.
            case 179: {
                final CloseEvent closeEvent = (CloseEvent)(
                        p1
                );
                closeEvent.handled = true;
                ChatRuntime.INSTANCE.getServices().getBadgeManager().clear( 1,"chat" );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Hides the reward state in place and returns the same object; case 294 has the same
            // body.
            case 180: {
                final RewardState rewardState179 = (RewardState)(
                        p1
                );
                rewardState179.visible = false;
                return rewardState179;
            }
            // Selects the parent conversation id of a generating task.
            case 181: {
                final GeneratingTask task180 = (GeneratingTask)(
                        p1
                );
                return task180.parentConversationId;
            }
            // Extracts remix info from the message through MessageChecks.
            case 182: {
                final ChatMessage2 message182 = (ChatMessage2)(
                        p1
                );
                return MessageChecks.getRemixInfo( message182 );
            }
            // Records the editor's first-frame delay once and returns a snapshot. Elapsed time is
            // uptimeMillis minus trace.startUptime, clamped at 0; e.g. a start of 5000 and a
            // current uptime of 5320 give 320. Holding the perf lock makes the null check and the
            // write one step, so concurrent calls of this case keep the first value.
            case 183: {
                final EditorOpenTrace trace = (EditorOpenTrace)(
                        p1
                );
                final EditorOpenPerf perf = trace.perf;
                final long elapsed = SystemClock.uptimeMillis() - trace.startUptime;
                CanvasEditorOpenPerfSnapshot snapshot;
                synchronized( perf ){
                    if( perf.firstFrameDelay == null ){
                        perf.firstFrameDelay = elapsed < 0L ? 0L : elapsed;
                    }
                    snapshot = perf.snapshot( false );
                }
                return snapshot;
            }
            // Forwards onDestroy to the listener; cases 185 to 187 forward onDestroyView, onStart
            // and onStop, and cases 283 to 285 repeat onDestroy, onStart and onStop.
            case 184: {
                final ViewCreatedListener viewCreatedListener183 = (ViewCreatedListener)(
                        p1
                );
                viewCreatedListener183.onDestroy();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 185: {
                final ViewCreatedListener viewCreatedListener184 = (ViewCreatedListener)(
                        p1
                );
                viewCreatedListener184.onDestroyView();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 186: {
                final ViewCreatedListener viewCreatedListener185 = (ViewCreatedListener)(
                        p1
                );
                viewCreatedListener185.onStart();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 187: {
                final ViewCreatedListener viewCreatedListener186 = (ViewCreatedListener)(
                        p1
                );
                viewCreatedListener186.onStop();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 188: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Foreground action with true, as in cases 192 and 276.
            case 189: {
                final ProviderBinding binding189 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding189.key,true );
            }
            // Load action at LoadStage.META, as in case 277.
            case 190: {
                final ProviderBinding binding190 = (ProviderBinding)(
                        p1
                );
                return new LoadAction( binding190.key,LoadStage.META );
            }
            case 191: {
                final ProviderBinding binding191 = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding191.key,RetryType.FAILURE );
            }
            case 192: {
                final ProviderBinding binding192 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding192.key,true );
            }
            case 193: {
                final ProviderBinding binding193 = (ProviderBinding)(
                        p1
                );
                return new VisibilityAction( binding193.key,false );
            }
            // Sets contact type 3; cases 195 to 197 set 5, 17 and 2 in the same way.
            case 194: {
                final IMContact contact192 = (IMContact)(
                        p1
                );
                contact192.setType( 3 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 195: {
                final IMContact contact193 = (IMContact)(
                        p1
                );
                contact193.setType( 5 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 196: {
                final IMContact contact194 = (IMContact)(
                        p1
                );
                contact194.setType( 17 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 197: {
                final IMContact contact195 = (IMContact)(
                        p1
                );
                contact195.setType( 2 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 198: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Updates guide flags with true, the reverse of the false used in cases 102 and 103,
            // under mask 1007.
            case 199: {
                final GuideState guideState197 = (GuideState)(
                        p1
                );
                return GuideState.copy$default( guideState197,null,null,null,GuideFlagUtils.update( guideState197.guideFlags,true ),null,null,null,null,null,1007 );
            }
            // Selects the uid of a contact.
            case 200: {
                final BaseContact contact199 = (BaseContact)(
                        p1
                );
                return contact199.getUid();
            }
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap their content.
            case 201: {
                final ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams)(
                        p1
                );
                lp.width = -2;
                lp.height = -2;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Looks up a live invite string by key from LiveFeature; a missing feature or a null
            // string gives ''. Cases 203 to 205 do the same for other keys.
            case 202: {
                final LiveFeature feature = LiveFeature.Companion.get();
                if( feature != null ){
                    final String text = feature.getString( "ttlive_mg_inviteCard_LiveInvite" );
                    if( text != null ){
                        return text;
                    }
                }
                return "";
            }
            case 203: {
                final LiveFeature feature200 = LiveFeature.Companion.get();
                if( feature200 != null ){
                    final String text = feature200.getString( "ttlive_topLive_hangout_btn_join" );
                    if( text != null ){
                        return text;
                    }
                }
                return "";
            }
            case 204: {
                final LiveFeature feature201 = LiveFeature.Companion.get();
                if( feature201 != null ){
                    final String text = feature201.getString( "pm_mt_multi_invite_badge" );
                    if( text != null ){
                        return text;
                    }
                }
                return "";
            }
            case 205: {
                final LiveFeature feature202 = LiveFeature.Companion.get();
                if( feature202 != null ){
                    final String text = feature202.getString( "pm_mt_multi_invite_joinfriendasguest" );
                    if( text != null ){
                        return text;
                    }
                }
                return "";
            }
            // Logs a SNACK_BAR route show; the flag is unboxed but its value is not used.
            case 206: {
                ((Boolean)(
                        p1
                )).booleanValue();
                MinisEventLogger.logRouteShow( RouteType.SNACK_BAR );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Logs an exit click on the desktop shortcut snack bar for every value except 3; e.g.
            // 2 logs, 3 does not.
            case 207: {
                final Number number204 = (Number)(
                        p1
                );
                if( number204.intValue() != 3 ){
                    AnalyticsBridge.INSTANCE.logEvent( "tm_desktop_shortcut_snack_bar_click",
                            MapUtils.mapOf( new Pair<>( "click_action","exit" ) ) );
                }
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // True only when p1 is a FallbackConfig; null gives false.
            case 208: {
                return p1 instanceof FallbackConfig;
            }
            // Registers seven components into the pigeon container in a fixed order, from
            // WSManager to MonitorComponent; cases 251 and 252 register four detail-page
            // components instead.
            case 209: {
                final BasePigeonContainer container = (BasePigeonContainer)(
                        p1
                );
                container.register( KClassResolver.get( WSManager.class ) );
                container.register( KClassResolver.get( PigeonWsReconnectComponent.class ) );
                container.register( KClassResolver.get( PigeonWsMessageComponent.class ) );
                container.register( KClassResolver.get( PigeonIMLogicComponent.class ) );
                container.register( KClassResolver.get( PigeonConversationListComponent.class ) );
                container.register( KClassResolver.get( PigeonIDCChangeComponent.class ) );
                container.register( KClassResolver.get( MonitorComponent.class ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Builds a bean-style error result from an ApiError: success false, with code, message
            // and sub-code copied over. Case 211 builds a BridgeFailureResult the same way.
            case 210: {
                final ApiError error = (ApiError)(
                        p1
                );
                final BridgeErrorResult result = BeanFactory.create( BridgeErrorResult.class );
                result.setSuccess( Boolean.FALSE );
                result.setErrorCode( error.getErrorCode() );
                result.setErrorMsg( error.errorMessage );
                result.setSubErrorCode( error.subErrorCode );
                return result;
            }
            case 211: {
                final ApiError error7 = (ApiError)(
                        p1
                );
                final BridgeFailureResult result8 = BeanFactory.create( BridgeFailureResult.class );
                result8.setSuccess( Boolean.FALSE );
                result8.setErrorCode( error7.getErrorCode() );
                result8.setErrorMsg( error7.errorMessage );
                result8.setSubErrorCode( error7.subErrorCode );
                return result8;
            }
            // Picks a streak threshold for a conversation id: activeStreakThreshold when a streak
            // exists and TimeSource.isActive is true, eggStreakThreshold otherwise. Both branches
            // read the 'tt_im_streak_pet_exit_strategy' setting with
            // StreakPetExitConfigHolder.DEFAULT as default, and fall back to DEFAULT when the
            // setting returns null.
            case 212: {
                final StreakData streak = StreakRepository.getStreak( (String)(p1) );
                int activeStreakThreshold;
                if( (streak != null && TimeSource.isActive( streak ) ? 1 : 0) != 0 ){
                    StreakPetConversationManager.INSTANCE.getClass();
                    StreakPetExitConfigHolder.INSTANCE.getClass();
                    final SettingsManager2 settings = SettingsManager2.getInstance();
                    final Class<StreakPetExitStrategyConfig> configClass = StreakPetExitStrategyConfig.class;
                    final StreakPetExitStrategyConfig config = StreakPetExitConfigHolder.DEFAULT;
                    final StreakPetExitStrategyConfig config1 = (StreakPetExitStrategyConfig) settings.getValue( configClass,config,
                            "tt_im_streak_pet_exit_strategy",true );
                    activeStreakThreshold = (config1 != null ? config1 : config).activeStreakThreshold;
                }else{
                    StreakPetConversationManager.INSTANCE.getClass();
                    StreakPetExitConfigHolder.INSTANCE.getClass();
                    final SettingsManager2 settings = SettingsManager2.getInstance();
                    final Class<StreakPetExitStrategyConfig> configClass = StreakPetExitStrategyConfig.class;
                    final StreakPetExitStrategyConfig config = StreakPetExitConfigHolder.DEFAULT;
                    final StreakPetExitStrategyConfig config1 = (StreakPetExitStrategyConfig) settings.getValue( configClass,config,
                            "tt_im_streak_pet_exit_strategy",true );
                    activeStreakThreshold = (config1 != null ? config1 : config).eggStreakThreshold;
                }
                // Returned as a boxed Integer, since invoke returns Object.
                return activeStreakThreshold;
            }
            case 213: {
                final AssemBindingBuilderHeader header213 = (AssemBindingBuilderHeader)(
                        p1
                );
                header213.assemClass = KClassResolver.get( VideoPlayerBottomAssem.class );
                header213.containerId = R.id.cig;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // No-op that returns Unit for any argument.
            case 214: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Constant '?' for any argument; cases 218 and 241 return the same.
            case 215:
            case 216: {
                return "?";
            }
            // Selects the key of a keyed item.
            case 217: {
                final KeyedItem item = (KeyedItem)(
                        p1
                );
                return item.key;
            }
            case 218: {
                return "?";
            }
            // Converts the list item's uid to text through String.valueOf.
            case 219: {
                final ConversationListItem conversationListItem213 = (ConversationListItem)(
                        p1
                );
                return String.valueOf( conversationListItem213.getUid() );
            }
            // Maps anim state 'hatching_upgrade' to 'enter_finish' and returns any other state as
            // is, null included.
            case 220: {
                final StreakPetData streakPetData214 = (StreakPetData)(
                        p1
                );
                final String streakPetAnimState14 = streakPetData214.streakPetAnimState;
                String str;
                if( Intrinsics.areEqual( streakPetAnimState14, "hatching_upgrade" ) ){
                    str = "enter_finish";
                }else{
                    str = streakPetAnimState14;
                }
                return str;
            }
            // Same mapping as case 220 for the 'enter' state.
            case 221: {
                final StreakPetData streakPetData215 = (StreakPetData)(
                        p1
                );
                final String streakPetAnimState15 = streakPetData215.streakPetAnimState;
                String str;
                if( Intrinsics.areEqual( streakPetAnimState15, "enter" ) ){
                    str = "enter_finish";
                }else{
                    str = streakPetAnimState15;
                }
                return str;
            }
            // For a state such as 'level__3', if v.LJJIIZI returns true for it and 'level__',
            // substring(7) drops the seven characters of 'level__' and the result is
            // 'level_finish_3'. When the check is false the state is returned unchanged.
            case 222: {
                final StreakPetData streakPetData216 = (StreakPetData)(
                        p1
                );
                final String streakPetAnimState16 = streakPetData216.streakPetAnimState;
                final boolean levelState = v.LJJIIZI( streakPetAnimState16, "level__", false );
                String str;
                if( !levelState ){
                    str = streakPetAnimState16;
                }else{
                    final String substring = streakPetAnimState16.substring(
                            7,
                            streakPetAnimState16.length()
                    );
                    str = StringBuilderUtils.build( StringBuilderUtils.obtain().append( "level_finish_" ).append( substring ) );
                }
                return str;
            }
            // Reads the current state from the IM client's state manager.
            case 223: {
                final ImClient imClient = (ImClient)(
                        p1
                );
                return imClient.getStateManager().getState();
            }
            // Empties the board content, then logs BOARD_CLEARED through a LogicRegistry created
            // on each call.
            case 224: {
                final ActionFlag actionFlag217 = (ActionFlag)(
                        p1
                );
                actionFlag217.getBoard().setContent( null );
                final EventSink sink = new LogicRegistry();
                BoardEvents.INSTANCE.getClass();
                sink.log( BoardEvents.BOARD_CLEARED );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 225: {
                final DialogCustomView view218 = (DialogCustomView)(
                        p1
                );
                Integer size = 80;
                view218.width = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                view218.height = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Marks the close event handled without clearing any badge, unlike case 179.
            case 226: {
                final CloseEvent closeEvent219 = (CloseEvent)(
                        p1
                );
                closeEvent219.handled = true;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Linear search of SharePanelManager.recentContacts for the first contact whose uid
            // equals p1; gives null when none matches or the list is empty.
            case 227: {
                for( Object contact : SharePanelManager.recentContacts ){
                    if( Intrinsics.areEqual( ((BaseContact)(contact)).getUid(),p1 ) ){
                        return contact;
                    }
                }
                return null;
            }
            // Removes every recent contact whose uid equals p1 by building a new list and storing
            // it in place of the old reference, then sets dirty even when nothing was removed.
            case 228: {
                SharePanelManager manager = SharePanelManager.INSTANCE;
                final List contacts = SharePanelManager.recentContacts;
                final ArrayList remaining = new ArrayList<>();
                for( Object contact : contacts ){
                    if( !Intrinsics.areEqual( ((BaseContact)(contact)).getUid(),p1 ) ){
                        remaining.add( contact );
                    }
                }
                SharePanelManager.recentContacts = remaining;
                manager = SharePanelManager.INSTANCE;
                SharePanelManager.dirty = true;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Allowed unless ChatFeatureFlags is on and the conversation is a single chat that is
            // restricted or blocked; non-single chats and the flag-off case give true.
            case 229: {
                final Conversation conversation220 = (Conversation)(
                        p1
                );
                Boolean _bool;
                if( ChatFeatureFlags.isEnabled() && conversation220.isSingleChat() ){
                    if( !ConversationFlag.isRestricted(conversation220)&& !ConversationFlag.isBlocked(conversation220) ){
                        _bool = Boolean.valueOf(true);
                    }else{
                        _bool = Boolean.valueOf(false);
                    }
                }else{
                    _bool = Boolean.valueOf(true);
                }
                return (Boolean)(
                      _bool
                );
            }
            // Builds share-panel info for a recent chat: user id type and a timestamp parsed from
            // the conversation id for single chats, group id type otherwise, and the short id only
            // for group chats. The sort order is divided by 1000 with integer division, e.g.
            // 1234567 becomes 1234.
            case 230: {
                final Conversation conversation221 = (Conversation)(
                        p1
                );
                return new SharePanelItemInfo( (conversation221.isSingleChat() ? SharePanelIdType.SHARE_PANEL_ID_TYPE_USER
                        : SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP).getValue(), SharePanelItemType.SHARE_PANEL_ITEM_TYPE_RECENTCHAT.getValue(),
                        "recent chat", conversation221.isSingleChat() ? Long.valueOf( CacheStore2.parseTimestamp( conversation221.getConversationId() ) ) : null,
                        conversation221.isGroupChat() ? Long.valueOf( conversation221.getConversationShortId() ) : null, null,
                        Long.valueOf( conversation221.getSortOrder() / 1000 ), null );
            }
            // Uses the request key's toString as its string form; case 232 is identical.
            case 231: {
                final RequestKey requestKey222 = (RequestKey)(
                        p1
                );
                return requestKey222.toString();
            }
            case 232: {
                final RequestKey requestKey223 = (RequestKey)(
                        p1
                );
                return requestKey223.toString();
            }
            // Formats a numeric timestamp as relative time; the value is widened to long first.
            case 233: {
                final long timestamp = ((Number)(
                        p1
                )).longValue();
                return RelativeTimeFormatter.format( timestamp );
            }
            case 234: {
                final AssemBindingBuilderHeader header234 = (AssemBindingBuilderHeader)(
                        p1
                );
                header234.assemClass = KClassResolver.get( AiCanvasHistoryNavBarAssem.class );
                header234.containerId = R.id.kqa;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 235: {
                final AssemBindingBuilderHeader header235 = (AssemBindingBuilderHeader)(
                        p1
                );
                header235.assemClass = KClassResolver.get( AiCanvasHistoryListAssem.class );
                header235.containerId = R.id.kq_;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 236: {
                final AssemBindingBuilderHeader header236 = (AssemBindingBuilderHeader)(
                        p1
                );
                header236.assemClass = KClassResolver.get( AiCanvasHistoryFabAssem.class );
                header236.containerId = R.id.kq1;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Passes an empty list, true, and zeros into CanvasHistoryState.copy$default under
            // mask 60.
            case 237: {
                final CanvasHistoryState historyState = (CanvasHistoryState)(
                        p1
                );
                return CanvasHistoryState.copy$default( historyState,EmptyList.INSTANCE,true,null,0,0,null,60 );
            }
            case 238: {
                final DialogCustomView view228 = (DialogCustomView)(
                        p1
                );
                Integer size = 98;
                view228.width = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                view228.height = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Formats a setting item as its key and type joined by one space, e.g. key 'a' and
            // type 'b' give 'a b'. Cases 240 and 242 do the same for sections and groups.
            case 239: {
                final SettingItem settingItem = (SettingItem)(
                        p1
                );
                final StringBuilder sb = StringBuilderUtils.obtain();
                return StringBuilderUtils.build( sb.append( settingItem.getKey() ).append( ' ' ).append( settingItem.getType() ) );
            }
            case 240: {
                final SettingSection section = (SettingSection)(
                        p1
                );
                return StringBuilderUtils.build( StringBuilderUtils.obtain().append( section.getKey() ).append( ' ' ).append( section.getType() ) );
            }
            case 241: {
                return "?";
            }
            case 242: {
                final SettingGroup group = (SettingGroup)(
                        p1
                );
                return StringBuilderUtils.build( StringBuilderUtils.obtain().append( group.getKey() ).append( ' ' ).append( group.getType() ) );
            }
            case 243:
            case 244: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Reads a native string for the key from CacheStore2.
            case 245: {
                final String key240 = (String)(
                        p1
                );
                return CacheStore2.getNativeString( key240 );
            }
            case 246:
            case 247: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Logs the route click only when the flag is true; a null flag throws on unboxing.
            case 248: {
                if( (Boolean)(p1) ){
                    MinisEventLogger.logRouteClick( RouteType.CONTAINER_MORE_FUNCTION_ROUTE );
                }
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Binds ColorSpec.DEFAULT onto the view through ViewBinder2.
            case 249: {
                final View view244 = (View)(
                        p1
                );
                final String pageId = TuxSheet._pnsPageId;
                ViewBinder2.bind( view244,ColorSpec.DEFAULT );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Keeps p1 only when it is a Boolean; any other value is replaced by null in the
            // message text.
            case 250: {
                final Object coupon245 = !(p1 instanceof Boolean) ? null : p1;
                StringBuilderUtils.build( StringBuilderUtils.obtain().append( "[getSearchShoppingCoupon], result =" ).append( coupon245 ) );
                final int level = DebugConfig.level;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Registers the message list, message sender, conversation and event center
            // components; case 252 has the same body.
            case 251: {
                final BasePigeonContainer container11 = (BasePigeonContainer)(
                        p1
                );
                container11.register( KClassResolver.get( PigeonMessageListComponent.class ) );
                container11.register( KClassResolver.get( PigeonMessageSenderComponent.class ) );
                container11.register( KClassResolver.get( PigeonConversationComponent.class ) );
                container11.register( KClassResolver.get( EventCenterComponent.class ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 252: {
                final BasePigeonContainer container12 = (BasePigeonContainer)(
                        p1
                );
                container12.register( KClassResolver.get( PigeonMessageListComponent.class ) );
                container12.register( KClassResolver.get( PigeonMessageSenderComponent.class ) );
                container12.register( KClassResolver.get( PigeonConversationComponent.class ) );
                container12.register( KClassResolver.get( EventCenterComponent.class ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Resets the holder: no transition and an offset pair of (0, 0).
            case 253: {
                final DebouncedHolder holder253 = (DebouncedHolder)(
                        p1
                );
                holder253.transition = null;
                Integer zero = 0;
                holder253.offset = new Pair<>( zero,zero );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Stores a DefaultCellProvider in the holder, the plain alternative to the streaming
            // provider of case 63.
            case 254: {
                final ResultHolder holder254 = (ResultHolder)(
                        p1
                );
                holder254.value = new DefaultCellProvider();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 255: {
                final AssemBindingBuilderHeader header255 = (AssemBindingBuilderHeader)(
                        p1
                );
                header255.assemClass = KClassResolver.get( CCDCAddCardAssem.class );
                header255.containerId = R.id.f16;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Passes false in every flag slot of PanelConfig.copy$default under mask 1535; case
            // 257 differs only by true in the last slot and mask 1023.
            case 256: {
                final PanelConfig panelConfig = (PanelConfig)(
                        p1
                );
                return PanelConfig.copy$default( panelConfig,null,null,null,false,false,null,null,false,null,false,1535 );
            }
            case 257: {
                final PanelConfig panelConfig8 = (PanelConfig)(
                        p1
                );
                return PanelConfig.copy$default( panelConfig8,null,null,null,false,false,null,null,false,null,true,1023 );
            }
            case 258:
            case 259:
            case 260: {
                return p1;
            }
            // Marks the request as failed with a built error: code -1041 and status message 'IMSDK
            // proxy unavailable', wrapped in FailureResult and passed in the first slot under mask
            // 2.
            case 261: {
                final RequestState requestState = (RequestState)(
                        p1
                );
                final ErrorInfo2 errorInfo = ErrorInfo2.newBuilder().instance;
                errorInfo.code = -1041;
                errorInfo.statusMsg = "IMSDK proxy unavailable";
                return RequestState.copy$default( requestState,new FailureResult<>( errorInfo ),null,2 );
            }
            case 262:
            case 263: {
                return p1;
            }
            case 264: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Dismisses any GuidePopup through PopupManager; indexes 265 and 266 share this body
            // and ignore p1.
            case 265:
            case 266: {
                PopupManager.dismiss( GuidePopup.class );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 267: {
                return p1;
            }
            case 268: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 269: {
                final AssemBindingBuilderHeader header269 = (AssemBindingBuilderHeader)(
                        p1
                );
                header269.assemClass = KClassResolver.get( AiCanvasTitleBarAssem.class );
                header269.containerId = R.id.kry;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Ends a submit on the AI canvas composer: when submitting is set, the composer goes
            // through copy$default with false as first argument under mask 32511; otherwise it is
            // reused as is. Either way a new AiCanvasState wraps the result.
            case 270: {
                final AiCanvasInputState composer = ((AiCanvasState)(
                        p1
                )).composer;
                final AiCanvasInputState updated = composer.submitting
                        ? AiCanvasInputState.copy$default( composer,false,null,null,null,false,null,null,false,false,null,null,null,null,
                        32511 ) : composer;
                return new AiCanvasState( updated );
            }
            case 271: {
                return p1;
            }
            case 272: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Closes the panel host opened by case 33.
            case 273: {
                final PanelHost host273 = (PanelHost)(
                        p1
                );
                host273.close();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 274: {
                final ProviderBinding binding274 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding274.key,false );
            }
            case 275: {
                final ProviderBinding binding275 = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding275.key,RetryType.DESTROY );
            }
            case 276: {
                final ProviderBinding binding276 = (ProviderBinding)(
                        p1
                );
                return new ForegroundAction( binding276.key,true );
            }
            case 277: {
                final ProviderBinding binding277 = (ProviderBinding)(
                        p1
                );
                return new LoadAction( binding277.key,LoadStage.META );
            }
            case 278: {
                final ProviderBinding binding278 = (ProviderBinding)(
                        p1
                );
                return new VisibilityAction( binding278.key,true );
            }
            case 279: {
                final ProviderBinding binding279 = (ProviderBinding)(
                        p1
                );
                return new VisibilityAction( binding279.key,false );
            }
            case 280: {
                final ProviderBinding binding280 = (ProviderBinding)(
                        p1
                );
                return new TerminateAction( binding280.key,RetryType.FAILURE );
            }
            // Unboxes and ignores the flag; only a null argument makes these cases fail.
            case 281:
            case 282: {
                ((Boolean)(
                        p1
                )).booleanValue();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 283: {
                final ViewCreatedListener viewCreatedListener265 = (ViewCreatedListener)(
                        p1
                );
                viewCreatedListener265.onDestroy();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 284: {
                final ViewCreatedListener viewCreatedListener266 = (ViewCreatedListener)(
                        p1
                );
                viewCreatedListener266.onStart();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 285: {
                final ViewCreatedListener viewCreatedListener267 = (ViewCreatedListener)(
                        p1
                );
                viewCreatedListener267.onStop();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Sets the status code to 1.
            case 286: {
                final StatusHolder status = (StatusHolder)(
                        p1
                );
                status.setCode( 1 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // True only when p1 is a MessagePrompt; null gives false.
            case 287: {
                return p1 instanceof MessagePrompt;
            }
            // True for text prompts of type MESSAGE; cases 289 and 290 test image and voice
            // prompts the same way.
            case 288: {
                final TextPrompt prompt = (TextPrompt)(
                        p1
                );
                return prompt.getPromptType() == PromptType.MESSAGE;
            }
            case 289: {
                final ImagePrompt prompt6 = (ImagePrompt)(
                        p1
                );
                return prompt6.getPromptType() == PromptType.MESSAGE;
            }
            case 290: {
                final VoicePrompt prompt7 = (VoicePrompt)(
                        p1
                );
                return prompt7.getPromptType() == PromptType.MESSAGE;
            }
            case 291: {
                return p1;
            }
            // Reports a resource request outcome to 'tm_preload_perf': 1 when p1 is a
            // CancellationException, 2 for anything else, null included. JSONObject.put declares
            // the checked JSONException, which passes through sneakyThrow; case 325 does the same
            // with 'manifest_req'.
            case 292: {
                try {
                    int i13;
                    if( p1 instanceof CancellationException ){
                        i13 = 1;
                    }else{
                        i13 = 2;
                    }
                    final AnalyticsBridge analyticsBridge253 = AnalyticsBridge.INSTANCE;
                    final JSONObject object253 = new JSONObject();
                    object253.put( "resource_req",i13 );
                    AnalyticsBridge.log$default( analyticsBridge253,"tm_preload_perf",null,object253,null,24 );
                    return (Unit)(
                            Unit.INSTANCE
                    );
                }catch( final Throwable t ){
                    throw sneakyThrow( t );
                }
            }
            case 293: {
                return p1;
            }
            case 294: {
                final RewardState rewardState218 = (RewardState)(
                        p1
                );
                rewardState218.visible = false;
                return rewardState218;
            }
            // Returns the matched text of a regex MatchResult; case 296 is identical.
            case 295: {
                final MatchResult matchResult = (MatchResult)(
                        p1
                );
                return matchResult.getValue();
            }
            case 296: {
                final MatchResult matchResult3 = (MatchResult)(
                        p1
                );
                return matchResult3.getValue();
            }
            case 297: {
                return Boolean.TRUE;
            }
            // True for FAILED or CLARIFYING tasks; cases 300, 303 and 304 repeat this test.
            case 298: {
                final TaskStatus status2258 = ((GeneratingTask)(
                        p1
                )).status;
                return status2258 == TaskStatus.FAILED || status2258 == TaskStatus.CLARIFYING;
            }
            // Selects the initial user message id of a task; case 301 is identical.
            case 299: {
                return ((GeneratingTask)(
                        p1
                )).initUserMsgId;
            }
            case 300: {
                final TaskStatus status259 = ((GeneratingTask)(
                        p1
                )).status;
                return status259 == TaskStatus.FAILED || status259 == TaskStatus.CLARIFYING;
            }
            case 301: {
                return ((GeneratingTask)(
                        p1
                )).initUserMsgId;
            }
            // Delegates to the status's own isTerminal.
            case 302: {
                return ((GeneratingTask)(
                        p1
                )).status.isTerminal();
            }
            case 303: {
                final TaskStatus status2 = ((GeneratingTask)(
                        p1
                )).status;
                return status2 == TaskStatus.FAILED || status2 == TaskStatus.CLARIFYING;
            }
            case 304: {
                final TaskStatus status2262 = ((GeneratingTask)(
                        p1
                )).status;
                return status2262 == TaskStatus.FAILED || status2262 == TaskStatus.CLARIFYING;
            }
            // True once the referent has been cleared, e.g. a WeakReference whose target was
            // collected.
            case 305: {
                final Reference reference = (Reference)(
                        p1
                );
                return reference.get() == null;
            }
            // Defines a BTT curve of 16 points whose second value rises from 0 at x 0 to 0.2 at x
            // 1 without ever falling.
            case 306: {
                final CurveBuilder curve = (CurveBuilder)(
                        p1
                );
                curve.direction = Direction.BTT;
                curve.addPoint( 0.0f, 0.0f, 0 );
                curve.addPoint( 0.05f, 0.0f, 0 );
                curve.addPoint( 0.09f, 0.01f, 0 );
                curve.addPoint( 0.13f, 0.01f, 0 );
                curve.addPoint( 0.17f, 0.02f, 0 );
                curve.addPoint( 0.2f, 0.03f, 0 );
                curve.addPoint( 0.24f, 0.04f, 0 );
                curve.addPoint( 0.29f, 0.05f, 0 );
                curve.addPoint( 0.34f, 0.06f, 0 );
                curve.addPoint( 0.4f, 0.07f, 0 );
                curve.addPoint( 0.46f, 0.09f, 0 );
                curve.addPoint( 0.54f, 0.1f, 0 );
                curve.addPoint( 0.63f, 0.12f, 0 );
                curve.addPoint( 0.74f, 0.15f, 0 );
                curve.addPoint( 0.86f, 0.17f, 0 );
                curve.addPoint( 1.0f, 0.2f, 0 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Defines a BTT curve of 17 points that holds at 0.2 up to x 0.6, then falls step by
            // step to 0 at x 1, the reverse of case 306's end value.
            case 307: {
                final CurveBuilder curve4 = (CurveBuilder)(
                        p1
                );
                curve4.direction = Direction.BTT;
                curve4.addPoint( 0.0f, 0.2f, 0 );
                curve4.addPoint( 0.58f, 0.2f, 0 );
                curve4.addPoint( 0.6f, 0.2f, 0 );
                curve4.addPoint( 0.61f, 0.19f, 0 );
                curve4.addPoint( 0.63f, 0.19f, 0 );
                curve4.addPoint( 0.65f, 0.18f, 0 );
                curve4.addPoint( 0.66f, 0.17f, 0 );
                curve4.addPoint( 0.68f, 0.16f, 0 );
                curve4.addPoint( 0.7f, 0.15f, 0 );
                curve4.addPoint( 0.72f, 0.14f, 0 );
                curve4.addPoint( 0.74f, 0.13f, 0 );
                curve4.addPoint( 0.77f, 0.11f, 0 );
                curve4.addPoint( 0.81f, 0.1f, 0 );
                curve4.addPoint( 0.84f, 0.08f, 0 );
                curve4.addPoint( 0.89f, 0.05f, 0 );
                curve4.addPoint( 0.94f, 0.03f, 0 );
                curve4.addPoint( 1.0f, 0.0f, 0 );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 308: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Returns null for any argument, unlike the no-op cases that return Unit.
            case 309: {
                return null;
            }
            case 310: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Square size 132, as in case 28.
            case 311: {
                final DialogCustomView view312 = (DialogCustomView)(
                        p1
                );
                Integer size = 132;
                view312.width = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                view312.height = DensityUtils.roundToInt( DimensionUtils.toPx( size ) );
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Passes zeros and false in every slot of CanvasRecordState.copy$default under mask
            // 3071; case 315 is identical and case 314 differs only by true in the last slot.
            case 312: {
                final CanvasRecordState recordState = (CanvasRecordState)(
                        p1
                );
                return CanvasRecordState.copy$default( recordState, null, null, 0, 0L, 0L, false, false, false, false, false, 3071 );
            }
            // Only a studio-ready state goes through copy$default, under mask 3583; otherwise the
            // same object comes back.
            case 313: {
                final CanvasRecordState recordState14 = (CanvasRecordState)(
                    p1
                );
                return recordState14.studioReady ? CanvasRecordState.copy$default( recordState14,null,null,0,0L,0L,false,false,false,false,false,3583 ) : recordState14;
            }
            case 314: {
                final CanvasRecordState recordState16 = (CanvasRecordState)(
                        p1
                );
                return CanvasRecordState.copy$default( recordState16, null, null, 0, 0L, 0L, false, false, false, false, true, 3071 );
            }
            case 315: {
                final CanvasRecordState recordState17 = (CanvasRecordState)(
                        p1
                );
                return CanvasRecordState.copy$default( recordState17, null, null, 0, 0L, 0L, false, false, false, false, false, 3071 );
            }
            // Selects the value of an item entry.
            case 316: {
                final ItemEntry2 entry2 = (ItemEntry2)(
                        p1
                );
                return entry2.value;
            }
            case 317: {
                final AssemBindingBuilderHeader header317 = (AssemBindingBuilderHeader)(
                        p1
                );
                header317.assemClass = KClassResolver.get( AiCanvasResultTopBarAssem.class );
                header317.containerId = R.id.krg;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 318: {
                final AssemBindingBuilderHeader header318 = (AssemBindingBuilderHeader)(
                        p1
                );
                header318.assemClass = KClassResolver.get( AiCanvasResultPagerAssem.class );
                header318.containerId = R.id.krf;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            case 319: {
                final AssemBindingBuilderHeader header319 = (AssemBindingBuilderHeader)(
                        p1
                );
                header319.assemClass = KClassResolver.get( AiCanvasResultBottomBarAssem.class );
                header319.containerId = R.id.kr9;
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // True for a message that is recalled or deleted, the opposite of passing both case
            // 173 and case 174.
            case 320: {
                final ChatMessage2 message320 = (ChatMessage2)(
                        p1
                );
                return message320.isRecalled() || message320.isDeleted();
            }
            case 321:
            case 322: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Notifies the detail component that its page is exiting.
            case 323: {
                final AbsConversationDetailComponent component = (AbsConversationDetailComponent)(
                        p1
                );
                component.onPageExit();
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Passes ValueHolder(FALSE) in the fourth slot of ConversationPageState.copy$default
            // under mask 48.
            case 324: {
                final ConversationPageState pageState = (ConversationPageState)(
                        p1
                );
                return ConversationPageState.copy$default( pageState,null,null,null,new ValueHolder<>( Boolean.FALSE ),null,null,48 );
            }
            case 325: {
                try {
                    int i15;
                    if( p1 instanceof CancellationException ){
                        i15 = 1;
                    }else{
                        i15 = 2;
                    }
                    final AnalyticsBridge analyticsBridge256 = AnalyticsBridge.INSTANCE;
                    final JSONObject object256 = new JSONObject();
                    object256.put( "manifest_req",i15 );
                    AnalyticsBridge.log$default( analyticsBridge256,"tm_preload_perf",null,object256,null,24 );
                    return (Unit)(
                            Unit.INSTANCE
                    );
                }catch( final Throwable t ){
                    throw sneakyThrow( t );
                }
            }
            // Closes the mention panel: when mentionPanelVisible is set, the composer is copied
            // with false and an empty list under mask 31231 and wrapped in a new AiCanvasState;
            // otherwise the original state object is returned, unlike case 270, which always
            // builds a new state.
            case 326: {
                AiCanvasState canvasState = (AiCanvasState)(
                        p1
                );
                final AiCanvasInputState composer = canvasState.composer;
                if( composer.mentionPanelVisible ){
                    final AiCanvasInputState updated = AiCanvasInputState.copy$default( composer,false,null,null,null,false,null,null,false,false,EmptyList.INSTANCE,
                            null,null,null,31231 );
                    canvasState = new AiCanvasState( updated );
                }
                return canvasState;
            }
            case 327: {
                return (Unit)(
                        Unit.INSTANCE
                );
            }
            // Starts an AnalyticsParams builder carrying the given source.
            case 328: {
                final String source265 = (String)(
                        p1
                );
                return AnalyticsParams.builder().withSource( source265 );
            }
        }
        // Reached only when no case matches index, e.g. an instance built directly with index 400;
        // callers then receive null.
        return null;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // Throwable is thrown with its type and stack trace kept.
        throw (T) thrown;
    }
}
