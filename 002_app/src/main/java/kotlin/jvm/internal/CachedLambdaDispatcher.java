/*
 * Packs several hundred unrelated one-argument callbacks into one Function1 class, picking the
 * behaviour by the integer type fixed at construction. getCached hands out one shared instance per
 * type from a 372-slot atomic array, creating it on first request, and invoke switches on type to
 * run that callback on its argument. The branches fall into a few families: reading or formatting
 * a field, testing the argument's class, building an updated state through a copy call, filling in
 * a component or binding builder, stamping a timestamp onto a task result, and firing logs, toasts
 * or analytics events. No branch writes to the instance; the only shared state is the cache and
 * the static fields of other classes that some branches set. Types 0 to 371 each have a branch,
 * and any other value makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.ActionDispatcher;
import app.ui.AlbumPermission;
import app.ui.AssemBinding;
import app.ui.AssemDefaultPolicy;
import app.ui.BaseDialog;
import app.BattleState;
import app.ui.BattleStateHolderStore;
import app.ui.CacheTypeKt;
import app.ui.CatchBeanUnavailableReason;
import app.ui.ChatRoomState2;
import app.ui.ChildCountUtils;
import app.ui.ChooseAction2;
import app.ui.ChooseEvent;
import app.ui.ChooseEventUtil;
import app.ui.ChooseStateHolder;
import app.ui.ClickTracker12;
import app.ui.CoHostInviteListTitleItem;
import app.ui.CoHostMode2;
import app.ui.CoHostUser;
import app.ui.CohostItem;
import app.ui.CollectionsUtil;
import app.ui.CompetitionBuilder;
import app.ComponentBuilder;
import app.ui.ConfigModule;
import app.ui.CounterState2;
import app.ui.CurrentUser;
import app.ui.CurrentUserProvider2;
import app.ui.DataTypeKey;
import app.ui.DebuffItem;
import app.ui.DefaultFeedAdapter;
import app.ui.DialogBuilder4;
import app.ui.DialogUtils;
import app.DimenUtils;
import app.ui.DpConverter;
import app.EmptyItems;
import app.ui.EntranceItem;
import app.ui.EventBuilder3;
import app.ui.EventDefinition;
import app.ui.EventTracker2;
import app.ui.FeedState2;
import app.ui.FlagHolder18;
import app.ui.GameCategoryState;
import app.ui.GameCategoryStatus;
import app.ui.HangoutRoomFeedState;
import app.ui.HighlightItem;
import app.ui.HighlightItem2;
import app.ui.HighlightPageState;
import app.ImageLoader2;
import app.ui.ImageUrlBuilder;
import app.ui.InteractionEventC;
import app.ui.InteractionEventD;
import app.ui.JsonEntry;
import app.KClassFactory;
import app.ui.LabeledImage;
import app.LambdaBase;
import app.ui.LinkDataPacket;
import app.ui.LinkRecommendItem;
import app.ui.LinkTaskResult;
import app.ui.ListSequence2;
import app.ui.LiteLynxConfig;
import app.ui.LiveCenterLayout;
import app.ui.LiveRoomCleaner;
import app.ui.LiveSettings5;
import app.ui.LoadingState2;
import app.LogEventBuilder;
import app.ui.Logger13;
import app.ui.MainHandler2;
import app.ui.MatchHammerState;
import app.ui.MatchPrepareFetchService;
import app.ui.MatchTagEventA;
import app.ui.MatchTagEventB;
import app.ui.MatchTagEventC;
import app.ui.MatchTagEventD;
import app.ui.MediaItem4;
import app.ui.MultiTopLiveInteractModuleState;
import app.ui.MusicEffectRegistry;
import app.OptionConfig;
import app.ui.OverloadStateHolder;
import app.ui.PanelStateCopier;
import app.ui.ParamBuilder;
import app.ui.PeekResult;
import app.ui.PermissionFlagsCompanion;
import app.ui.PhotoPermissionState;
import app.ui.PlaybackAction;
import app.ui.PlaybookTask;
import app.ui.PlayerState9;
import app.ui.PlayerStatus3;
import app.ui.ProgressInfo2;
import app.ui.RecommendState;
import app.ui.RecordingState2;
import app.ui.RecordingStatus;
import app.ui.RefreshLayout;
import app.ui.RematchPlaybookUtils;
import app.ui.ReplayAnalytics;
import app.ui.ReplayDownloadTracker;
import app.ui.ReportKey;
import app.ui.RequestStatus;
import app.ResourceUtils;
import app.ui.RuleConfig;
import app.ui.ScopeProvider;
import app.ui.ScreenStateCopier;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator7;
import app.ui.SettingsItemA;
import app.StringBuilderUtils;
import app.SuccessResult;
import app.ui.TakePhotoPermission;
import app.ui.TextFormatter;
import app.TimingTracker;
import app.ui.ToastUtils;
import app.ToggleConfig;
import app.ui.ToggleState2;
import app.ui.UserNameFormatter3;
import app.ui.ValueHolder5;
import app.ViewUtils;

import adapters.ParamRunnable;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.InteractionLynxContainerLayout;
import com.bytedance.android.live.liveinteract.multihost.biz.view.CohostTitleLayout;
import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout;
import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionTitleLayout;
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchPunishCountDownAssem;
import com.bytedance.android.live.liveinteract.multimatch.ui.audience.v2.views.MatchWidgetTitleLayout;
import com.bytedance.android.livesdk.broadcast.SingleToolItemSelectorTestDialog;
import com.bytedance.android.livesdk.chatroom.model.RoomReplay;
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryLoadAssem;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryMixedDisplayAssem;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterSparkLiteABSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveHangoutPerformanceOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFixedDowngradeCheckLogic;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchItemOldUIDowngradeEnable;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.google.gson.k;
import com.google.gson.n_2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightContainerAssem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.qrcode.VisualSearchQRCodeScanAssem;
import com.ss.android.ugc.aweme.hangout.component.distribute.view.MultiTopLiveDistributeAssem;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.MultiTopLivePlayFeedAssemV2;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierAssem;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceAlbumHeaderAssem;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceAlbumStatusAssem;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceBottomPhotosAssem;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceChooseAlbumAssem;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceMainBodyAssem;
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceRequestMediaAssem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt__CharJVMKt;
import kotlin.text.b0;

import online.lihon.tiktok.R;

import org.json.JSONException;
import org.json.JSONObject;

import events.ActionEvent2;

import panel.PreferencePanelChannel;

import alrelin.api.anchor.LiveFragmentDetail;
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutTab;

import webcast.data.CardTag;
import webcast.data.RankUser;
import webcast.data.multi_guest_play.PlaybookTagAggregation;
import webcast.data.multi_guest_play.PlaybookTagInfo;

public class CachedLambdaDispatcher extends LambdaBase implements Function1 {
    /**
     * One slot per type, 0 to 371, filled lazily by getCached; each slot holds the shared
     * dispatcher for that type and is never cleared in this class.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(372);
    /**
     * Selects the branch invoke runs; it is final, so an instance never changes behaviour after
     * construction and one object can serve every caller of that type.
     */
    public final int type;

    /**
     * Creates an uncached instance; getCached is the path that shares instances, while direct
     * construction accepts any int, and values outside 0 to 371 make invoke return null.
     */
    public CachedLambdaDispatcher(int type) {
        super(1);
        this.type = type;
    }

    /**
     * Returns the one shared instance for type. If two threads miss at once, both build a
     * candidate but only the first compareAndSet stores it. The type must be 0 to 371, since
     * AtomicReferenceArray throws IndexOutOfBoundsException for any other index.
     */
    public static CachedLambdaDispatcher getCached(int type) {
        CachedLambdaDispatcher existing = (CachedLambdaDispatcher) cache.get(type);
        if (existing == null) {
            // compareAndSet succeeds only while the slot is still null, so a losing thread's new
            // instance is dropped rather than overwriting the winner's.
            cache.compareAndSet(type, null, new CachedLambdaDispatcher(type));
            // Re-read instead of returning the local candidate, because that candidate may have
            // lost the race; the stored object is the one every caller must receive.
            existing = (CachedLambdaDispatcher) cache.get(type);
        }
        return existing;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts arg to the class that branch expects, so the wrong class throws
        // ClassCastException; a case returns Unit.INSTANCE when it runs only for its side effects.
        switch (this.type) {
            case 0:
                ((Boolean) arg).booleanValue();
                // The unboxing just above makes a non-Boolean argument throw ClassCastException
                // and a null throw NullPointerException; the value itself is ignored and this log
                // line is written for true and false alike.
                Logger13.info("TwoMatchSpeakingIndicatorComponent", "matchAICommentaryService.turnOffAICommentary: anchor success");
                return Unit.INSTANCE;
            // Only checks that arg is a Boolean by unboxing it; cases 3, 43, 188, 193 and the
            // other bare unboxing cases do the same and nothing more.
            case 1:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 2: {
                LinkDataPacket packet = (LinkDataPacket) arg;
                // Builds "head:tail" from the packet, e.g. head 12 and tail 34 give "12:34"; the
                // builder comes from StringBuilderUtils.obtain and whatever release returns is the
                // result.
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append(packet.head).append(':').append(packet.tail));
            }
            case 3:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 4:
                // Only the fourth argument, a holder wrapping Unit, carries a new value; the
                // trailing 55 is binary 110111, every low bit set except bit 3, which lines up
                // with that fourth position while the false and the nulls sit at set bits.
                return MultiTopLiveInteractModuleState.copy((MultiTopLiveInteractModuleState) arg, null, null, null, new ValueHolder5<>(Unit.INSTANCE), false, null, 55);
            case 5:
                // Returns the rank user's avatarThumb field unchanged, with no fallback of its
                // own.
                return ((RankUser) arg).avatarThumb;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Converts the co-host user's id with String.valueOf; the same expression recurs
                // in many later cases, so those callbacks all produce the same text for the same
                // user.
                return String.valueOf(((CoHostUser) arg).id);
            case 8:
                return ((ConfigModule) arg).getName();
            // Sets the dialog text from a fixed resource id, passing null as the second argument.
            case 9:
                ((DialogBuilder4) arg).setText(2131857827, null);
                return Unit.INSTANCE;
            case 10:
                // Reports a click with a fixed pair of strings every time this callback runs; the
                // argument is ignored.
                ClickTracker12.report("click", "cancel");
                return Unit.INSTANCE;
            case 11:
                // Only the value 1 turns the flag on; any other number leaves it as it was, so
                // this callback can set FlagHolder18.enabled but never clears it.
                if (((Number) arg).intValue() == 1) {
                    FlagHolder18.enabled = true;
                }
                return Unit.INSTANCE;
            case 12: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                // Each permission case reads one int field and maps it through
                // PermissionFlagsCompanion.fromValue; the getClass call on the companion only
                // dereferences it, so a null companion fails with NullPointerException before the
                // mapping.
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int liveBackground = permission.liveBackground;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(liveBackground);
            }
            case 13: {
                EventBuilder3 builder = (EventBuilder3) arg;
                // Adds one fixed pair of strings and returns the same builder so the caller can
                // keep chaining; cases 16, 18, 33, 89, 91, 93 and 95 follow this shape with other
                // feature names.
                builder.addParam("background", "features");
                return builder;
            }
            case 14: {
                // Cases 14 and 15 are identical and both read the sticker field, so two distinct
                // type ids give the same mapping; cases 32 and 90 likewise both read treasureBox.
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int sticker = permission.sticker;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(sticker);
            }
            case 15: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int sticker = permission.sticker;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(sticker);
            }
            case 16: {
                EventBuilder3 builder = (EventBuilder3) arg;
                builder.addParam("sticker", "features");
                return builder;
            }
            case 17: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int voiceEffect = permission.voiceEffect;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(voiceEffect);
            }
            case 18: {
                EventBuilder3 builder = (EventBuilder3) arg;
                builder.addParam("voice_effect", "features");
                return builder;
            }
            case 19:
                // Each call allocates a fresh OptionConfig, so no two callers share one through
                // this callback.
                return new OptionConfig();
            case 20: {
                // Unlike case 19, the new config is returned with enabled already true.
                ToggleConfig config = new ToggleConfig();
                config.enabled = true;
                return config;
            }
            case 21: {
                // Formats a stack frame as class text followed by ".method:line"; the class part
                // is what b0.LJJZZI returns for the class name, and getLineNumber is negative when
                // the frame carries no line information.
                StackTraceElement element = (StackTraceElement) arg;
                StringBuilder builder = StringBuilderUtils.obtain();
                String className = element.getClassName();
                return StringBuilderUtils.release(builder.append(b0.LJJZZI('.', className, className)).append('.').append(element.getMethodName()).append(':').append(element.getLineNumber()));
            }
            case 22:
                // Always returns the boxed integer 1, whatever the argument.
                return 1;
            case 23: {
                JsonEntry entry = (JsonEntry) arg;
                // entry may be null; then the block below is skipped and only Unit comes back.
                LogEventBuilder builder = new CohostItem();
                if (entry != null) {
                    n_2 extra = entry.extra;
                    // Extras are copied only when present and non-empty; each key's element is
                    // stored as its toString text, and a missing element or null text is stored as
                    // the empty string, with true passed to putParam each time.
                    if (extra != null && extra.size() > 0) {
                        for (String key : extra.LJJIJIIJIL()) {
                            k element = extra.LJJIIJZLJL(key);
                            String value;
                            if (element == null || (value = element.toString()) == null) {
                                value = "";
                            }
                            LogEventBuilder.putParam(builder.params, key, value, true);
                        }
                    }
                    String name = entry.name;
                    // The name is applied only when it is non-null and the text b0.LJLJI produces
                    // from it has nonzero length; otherwise the builder keeps whatever name it
                    // had.
                    if (name != null && b0.LJLJI(name).toString().length() > 0) {
                        builder.setName(name);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ChooseEvent event = (ChooseEvent) arg;
                // Hands the event to ChooseEventUtil and stores its value as the last choice
                // before the timing check, so the choice is recorded even when no timing is
                // running.
                ChooseEventUtil.handle(event);
                LiveSettings5.lastChoice.setValue(event.value);
                ChooseAction2 action = ChooseAction2.CHOOSE;
                long startTime = ChooseStateHolder.startTime;
                // A start time of 0 means no measurement was begun, so the action and the finish
                // happen only for a nonzero start; e.g. startTime 0 skips both, startTime 1500
                // sets lastAction to CHOOSE and calls finish with 1500.
                if (startTime != 0L) {
                    ChooseStateHolder.lastAction = action;
                    TimingTracker.finish(startTime);
                }
                return Unit.INSTANCE;
            }
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // Passes the throwable to the logger; case 247 does the same.
                Logger13.logException((Throwable) arg);
                return Unit.INSTANCE;
            case 28:
                return ((StackTraceElement) arg).toString();
            case 29:
                return String.valueOf(((CoHostUser) arg).id);
            case 30:
                // True only when the first-level tag type is exactly 1; any other value, 0
                // included, gives false.
                return ((PlaybookTagAggregation) arg).playbookFirstLevelTagType == 1;
            case 31:
                // True only for tag type 0.
                return ((PlaybookTagInfo) arg).tagType == 0;
            case 32: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int treasureBox = permission.treasureBox;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(treasureBox);
            }
            case 33: {
                EventBuilder3 builder = (EventBuilder3) arg;
                builder.addParam("live_goal", "features");
                return builder;
            }
            case 34:
                return Unit.INSTANCE;
            // Points the builder at the host domain from ServiceLocator18, read fresh at each call
            // rather than captured once.
            case 35:
                ((CompetitionBuilder) arg).setHost(ServiceLocator18.getInstance().getHostDomain());
                return Unit.INSTANCE;
            case 36: {
                ComponentBuilder component = (ComponentBuilder) arg;
                // Component cases set a container view id and the component class to place in it;
                // 36 and 37 share container n13 with different classes, so which one appears
                // depends only on the type requested.
                component.containerId = R.id.n13;
                component.assemClass = KClassFactory.getKClass(CohostTitleLayout.class);
                return Unit.INSTANCE;
            }
            case 37: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.containerId = R.id.n13;
                component.assemClass = KClassFactory.getKClass(InteractionTitleLayout.class);
                return Unit.INSTANCE;
            }
            case 38: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.containerId = R.id.n0x;
                component.assemClass = KClassFactory.getKClass(InteractionGuideLayout.class);
                return Unit.INSTANCE;
            }
            case 39: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.containerId = R.id.n1d;
                component.assemClass = KClassFactory.getKClass(InteractionLynxContainerLayout.class);
                return Unit.INSTANCE;
            }
            case 40:
                // Converts any Number through longValue, so fractional values are truncated, e.g.
                // 3.9 becomes "3"; cases 44, 45, 46, 181, 214, 333 and 352 repeat this.
                return String.valueOf(((Number) arg).longValue());
            case 41:
                // Class test only; a null argument gives false instead of throwing.
                return arg instanceof InteractionEventC;
            case 42:
                // Formats the text, handing TextFormatter.format an empty string as its second
                // argument.
                return TextFormatter.format((Text) arg, "");
            case 43:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 44:
                return String.valueOf(((Number) arg).longValue());
            case 45:
                return String.valueOf(((Number) arg).longValue());
            case 46:
                return String.valueOf(((Number) arg).longValue());
            case 47:
                // Takes the pair's first element, casts it to EventDefinition and returns its
                // event name; the second element is ignored.
                return ((EventDefinition) ((Pair) arg).getFirst()).getEventName();
            case 48:
                // Guarded form: anything that is not a VirtualWaitingUser, null included, gives
                // false; otherwise true when the sender differs from the current user id.
                return arg instanceof VirtualWaitingUser && ((VirtualWaitingUser) arg).sendUserId != CurrentUserProvider2.getCurrentUserId();
            case 49:
                // Unguarded form of case 48: it casts directly, so a non-VirtualWaitingUser
                // argument throws ClassCastException instead of returning false.
                return ((VirtualWaitingUser) arg).sendUserId != CurrentUserProvider2.getCurrentUserId();
            case 50:
                // Mirror of case 48: true only for a VirtualWaitingUser whose sender is the
                // current user.
                return arg instanceof VirtualWaitingUser && ((VirtualWaitingUser) arg).sendUserId == CurrentUserProvider2.getCurrentUserId();
            case 51: {
                AssemBinding binding = (AssemBinding) arg;
                // Binding cases set the component class and container id on an AssemBinding; 51
                // and 58, and 52 and 59, are identical pairs.
                binding.assemClass = KClassFactory.getKClass(MatchCountDownAssem.class);
                binding.containerId = R.id.mx4;
                return Unit.INSTANCE;
            }
            case 52: {
                AssemBinding binding = (AssemBinding) arg;
                binding.assemClass = KClassFactory.getKClass(MatchPunishCountDownAssem.class);
                binding.containerId = R.id.mx5;
                return Unit.INSTANCE;
            }
            case 53:
                // 1015 is 1023 minus 8, so among the low ten bits only bit 3 is clear, matching
                // the fourth argument, the only one given a value; case 292 is the same call.
                return MatchHammerState.copy((MatchHammerState) arg, null, null, null, new ValueHolder5<>(Unit.INSTANCE), null, null, null, null, null, null, 1015);
            case 54:
                // Wraps the downgrade flag read from MusicEffectRegistry at call time; 959 is 1023
                // minus 64, clearing only bit 6, the seventh argument's position where the holder
                // sits.
                return MatchHammerState.copy((MatchHammerState) arg, null, null, null, null, null, null, new ValueHolder5<>(MusicEffectRegistry.INSTANCE.isDowngraded()), null, null, null, 959);
            case 55:
                // 1007 is 1023 minus 16, leaving only bit 4 clear, at the fifth argument where the
                // Unit holder is passed.
                return MatchHammerState.copy((MatchHammerState) arg, null, null, null, null, new ValueHolder5<>(Unit.INSTANCE), null, null, null, null, null, 1007);
            case 56:
                // 511 clears only bit 9 of the low ten, matching the tenth argument; cases 56 and
                // 57 differ only in wrapping false versus true there.
                return MatchHammerState.copy((MatchHammerState) arg, null, null, null, null, null, null, null, null, null, new ValueHolder5<>(Boolean.FALSE), 511);
            case 57:
                return MatchHammerState.copy((MatchHammerState) arg, null, null, null, null, null, null, null, null, null, new ValueHolder5<>(Boolean.TRUE), 511);
            case 58: {
                AssemBinding binding = (AssemBinding) arg;
                binding.assemClass = KClassFactory.getKClass(MatchCountDownAssem.class);
                binding.containerId = R.id.mx4;
                return Unit.INSTANCE;
            }
            case 59: {
                AssemBinding binding = (AssemBinding) arg;
                binding.assemClass = KClassFactory.getKClass(MatchPunishCountDownAssem.class);
                binding.containerId = R.id.mx5;
                return Unit.INSTANCE;
            }
            case 60: {
                BaseDialog dialog = (BaseDialog) arg;
                // Dismisses first, then lets DialogUtils.afterDismiss act on the same dialog, so
                // anything it does sees a dialog already dismissed.
                dialog.dismiss();
                DialogUtils.afterDismiss(dialog);
                return Unit.INSTANCE;
            }
            case 61:
                // Cases 61 to 66 each store the chosen item in one of six static slots on
                // SingleToolItemSelectorTestDialog, overwriting any earlier choice for that slot.
                SingleToolItemSelectorTestDialog.firstToolItem = (LabeledImage) arg;
                return Unit.INSTANCE;
            case 62:
                SingleToolItemSelectorTestDialog.secondToolItem = (LabeledImage) arg;
                return Unit.INSTANCE;
            case 63:
                SingleToolItemSelectorTestDialog.thirdToolItem = (LabeledImage) arg;
                return Unit.INSTANCE;
            case 64:
                SingleToolItemSelectorTestDialog.fourthToolItem = (LabeledImage) arg;
                return Unit.INSTANCE;
            case 65:
                SingleToolItemSelectorTestDialog.fifthToolItem = (LabeledImage) arg;
                return Unit.INSTANCE;
            case 66:
                SingleToolItemSelectorTestDialog.sixthToolItem = (LabeledImage) arg;
                return Unit.INSTANCE;
            case 67:
                // Returns the tab's layout name as stored.
                return ((RealtimeLiveCenterLayoutTab) arg).layoutName;
            case 68:
                // Cases 68 to 81 alternate: even types build a new SettingsItemA, odd types a new
                // DefaultFeedAdapter, one fresh object per call.
                return new SettingsItemA();
            case 69:
                return new DefaultFeedAdapter();
            case 70:
                return new SettingsItemA();
            case 71:
                return new DefaultFeedAdapter();
            case 72:
                return new SettingsItemA();
            case 73:
                return new DefaultFeedAdapter();
            case 74:
                return new SettingsItemA();
            case 75:
                return new DefaultFeedAdapter();
            case 76:
                return new SettingsItemA();
            case 77:
                return new DefaultFeedAdapter();
            case 78:
                return new SettingsItemA();
            case 79:
                return new DefaultFeedAdapter();
            case 80:
                return new SettingsItemA();
            case 81:
                return new DefaultFeedAdapter();
            case 82: {
                GameCategoryState state = (GameCategoryState) arg;
                // Builds a new GameCategoryState from the old one's status and categories, leaving
                // the argument itself untouched.
                return new GameCategoryState(state.status, state.categories);
            }
            case 83: {
                GameCategoryState state = (GameCategoryState) arg;
                // Keeps the existing categories and replaces only the status, with
                // OFFLINE_NOT_REFRESH.
                return new GameCategoryState(new ValueHolder5(GameCategoryStatus.OFFLINE_NOT_REFRESH), state.categories);
            }
            case 84:
                // Ignores the argument and starts over with START and an empty list; cases 86 and
                // 87 build the same shape with NETWORK_OFFLINE and FAILED.
                return new GameCategoryState(new ValueHolder5(GameCategoryStatus.START), Collections.emptyList());
            case 85: {
                AssemBinding binding = (AssemBinding) arg;
                binding.assemClass = KClassFactory.getKClass(GameDrawerCategoryLoadAssem.class);
                binding.containerId = R.id.oa_;
                return Unit.INSTANCE;
            }
            case 86:
                return new GameCategoryState(new ValueHolder5(GameCategoryStatus.NETWORK_OFFLINE), Collections.emptyList());
            case 87:
                return new GameCategoryState(new ValueHolder5(GameCategoryStatus.FAILED), Collections.emptyList());
            case 88: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int goodyBag = permission.goodyBag;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(goodyBag);
            }
            case 89: {
                EventBuilder3 builder = (EventBuilder3) arg;
                builder.addParam("goody_bag", "features");
                return builder;
            }
            case 90: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int treasureBox = permission.treasureBox;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(treasureBox);
            }
            case 91: {
                EventBuilder3 builder = (EventBuilder3) arg;
                builder.addParam("treasure_box", "features");
                return builder;
            }
            case 92: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int pictionary = permission.pictionary;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(pictionary);
            }
            case 93: {
                EventBuilder3 builder = (EventBuilder3) arg;
                builder.addParam("draw_and_guess", "features");
                return builder;
            }
            case 94: {
                AnchorLevelPermission permission = (AnchorLevelPermission) arg;
                PermissionFlagsCompanion companion = ToggleState2.Companion;
                int poll = permission.poll;
                companion.getClass();
                return PermissionFlagsCompanion.fromValue(poll);
            }
            case 95: {
                EventBuilder3 builder = (EventBuilder3) arg;
                builder.addParam("custom_poll", "features");
                return builder;
            }
            case 96: {
                // Any null along playRule, its config or the feature string makes the result
                // "empty_feature"; only a complete chain returns the real feature.
                PlayRule playRule = ((PlaybookTask) arg).playRule;
                if (playRule != null) {
                    RuleConfig config = playRule.getConfig();
                    if (config != null) {
                        String feature = config.feature;
                        if (feature != null) {
                            return feature;
                        }
                    }
                }
                return "empty_feature";
            }
            case 97:
                return Unit.INSTANCE;
            case 98:
                return Unit.INSTANCE;
            case 99:
                return Unit.INSTANCE;
            case 100:
                return Unit.INSTANCE;
            case 101: {
                Context context = (Context) arg;
                // Unwraps one level: a ContextWrapper yields its base context, which may itself be
                // another wrapper; any other context, or null, yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            // Registers one handler from ArrayLookupA's cache under index 58; cases 149, 150, 164
            // and 167 register other cached handlers the same way.
            case 102:
                ((ActionDispatcher) arg).register(ArrayLookupA.getCached(58));
                return Unit.INSTANCE;
            case 103:
                // Class test; null gives false.
                return arg instanceof RefreshLayout;
            case 104: {
                ComponentBuilder component = (ComponentBuilder) arg;
                // Container wn9 with asynchronous inflation; cases 283, 284 and 285 configure the
                // builder identically.
                component.containerId = R.id.wn9;
                component.policy = AssemDefaultPolicy.ASYNC_INFLATE;
                component.assemClass = KClassFactory.getKClass(FeedSkylightContainerAssem.class);
                return Unit.INSTANCE;
            }
            case 105:
                // Moves the recording to RECORDING through copy; case 106 sets CANCELLED and case
                // 291 ERROR, each with its own trailing number.
                return RecordingState2.copy((RecordingState2) arg, RecordingStatus.RECORDING, 0L, false, 0, null, null, null, 484);
            case 106:
                return RecordingState2.copy((RecordingState2) arg, RecordingStatus.CANCELLED, 0L, false, 0, null, null, null, 414);
            case 107: {
                AssemBinding binding = (AssemBinding) arg;
                binding.assemClass = KClassFactory.getKClass(VisualSearchQRCodeScanAssem.class);
                binding.containerId = R.id.f16;
                return Unit.INSTANCE;
            }
            case 108:
                // Boxes the byte into a one-element array for the format call; Arrays.copyOf with
                // length 1 returns a same-length copy of that array.
                return ViewUtils.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) arg).byteValue())}, 1));
            case 109: {
                RecommendState state = (RecommendState) arg;
                // A fresh RecommendItem with skylightItemType 100 goes in the second argument; 29
                // is binary 11101, with only bit 1 clear, matching that position.
                RecommendItem recommendItem = new RecommendItem();
                recommendItem.skylightItemType = 100;
                return RecommendState.copy(state, null, recommendItem, null, null, null, 29);
            }
            case 110:
                // Cases 110 to 114 and 168 all return the card tag's key unchanged.
                return ((CardTag) arg).key;
            case 111:
                return ((CardTag) arg).key;
            case 112:
                return ((CardTag) arg).key;
            case 113:
                return ((CardTag) arg).key;
            case 114:
                return ((CardTag) arg).key;
            case 115:
                // Identity callback that returns its argument untouched; cases 125 to 127, 135,
                // 148, 154 and 162 are the same.
                return arg;
            case 116:
                // 11 is binary 1011, clearing bit 2, the third argument's position, where false is
                // passed; cases 116, 117 and 119 are identical and 120 passes true there.
                return HangoutRoomFeedState.copy((HangoutRoomFeedState) arg, null, null, false, 0, 11);
            case 117:
                return HangoutRoomFeedState.copy((HangoutRoomFeedState) arg, null, null, false, 0, 11);
            case 118:
                // 10 is binary 1010, clearing bits 0 and 2, which match the EmptyItems first
                // argument and the false third argument.
                return HangoutRoomFeedState.copy((HangoutRoomFeedState) arg, EmptyItems.INSTANCE, null, false, 0, 10);
            case 119:
                return HangoutRoomFeedState.copy((HangoutRoomFeedState) arg, null, null, false, 0, 11);
            case 120:
                return HangoutRoomFeedState.copy((HangoutRoomFeedState) arg, null, null, true, 0, 11);
            case 121:
                // 55 is binary 110111, clearing only bit 3, the fourth argument's position, where
                // false is passed.
                return FeedState2.copy((FeedState2) arg, null, null, null, false, null, 55);
            case 122:
                // Cases 122 and 171 pass true in the fourth position and 123 and 172 pass false,
                // all with 47 as the trailing number.
                return FeedState2.copy((FeedState2) arg, null, null, null, true, null, 47);
            case 123:
                return FeedState2.copy((FeedState2) arg, null, null, null, false, null, 47);
            case 124:
                // Returns the platform default typeface regardless of the argument.
                return Typeface.DEFAULT;
            case 125:
                return arg;
            case 126:
                return arg;
            case 127:
                return arg;
            case 128:
                // 1048574 is 2^20 minus 2, so only bit 0 of twenty is clear, matching the first
                // argument, a SuccessResult of 0; cases 130 to 132 pass 1, 2 and 2 there.
                return HighlightPageState.copy((HighlightPageState) arg, new SuccessResult(0), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048574);
            case 129:
                // 1048063 is 2^20 minus 1 minus 512, clearing only bit 9, where the true holder
                // sits as the tenth argument.
                return HighlightPageState.copy((HighlightPageState) arg, null, null, null, null, null, null, null, null, null, new ValueHolder5(Boolean.TRUE), null, null, null, null, null, null, null, null, null, null, 1048063);
            case 130:
                return HighlightPageState.copy((HighlightPageState) arg, new SuccessResult(1), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048574);
            case 131:
                return HighlightPageState.copy((HighlightPageState) arg, new SuccessResult(2), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048574);
            case 132:
                return HighlightPageState.copy((HighlightPageState) arg, new SuccessResult(2), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048574);
            case 133: {
                HighlightPageState state = (HighlightPageState) arg;
                // When an item is selected it goes through HighlightItem2.copy with fixed
                // arguments, and when none is the new holder wraps null; 1048511 clears only bit
                // 6, the seventh argument where that holder is passed. Case 201 is the same code.
                HighlightItem2 selected = state.selectedItem.getValue();
                return HighlightPageState.copy(state, null, null, null, null, null, null, new ValueHolder5(selected != null ? HighlightItem2.copy(selected, 0, false, null, false, null, -1, 127) : null), null, null, null, null, null, null, null, null, null, null, null, null, null, 1048511);
            }
            case 134:
                // Wraps the item's list in a new ListSequence2.
                return new ListSequence2(((HighlightItem) arg).items);
            case 135:
                return arg;
            case 136: {
                ((Boolean) arg).booleanValue();
                // The toast is shown before the event is built, so it has already appeared if a
                // later step throws.
                ToastUtils.show(2131854813);
                ReplayAnalytics.INSTANCE.getClass();
                ParamBuilder params = new ParamBuilder();
                CurrentUser currentUser = UserService.getInstance().user().getCurrentUser();
                // anchor_id stays null unless the current user object is a User, so any other
                // CurrentUser implementation logs the event with a null id.
                Long anchorId = null;
                if (currentUser instanceof User) {
                    anchorId = ((User) currentUser).getId();
                }
                params.putObject(anchorId, "anchor_id");
                // Entry page and source come from static fields on ReplayAnalytics, read at the
                // moment of logging.
                params.putEncoded("enter_from_page", ReplayAnalytics.enterFromPage);
                params.putEncoded("enter_from", ReplayAnalytics.enterFrom);
                params.putEncoded("event_page", "live_replay");
                EventTracker2.logEvent("livesdk_subscribe_highlight_inbox_toast", params.values);
                return Unit.INSTANCE;
            }
            case 137:
                // 2 is binary 10, clearing bit 0, the first argument's position, where a
                // successful true is passed; 138, 326, 327 and 328 match, and 139 passes a loading
                // state there.
                return PanelStateCopier.copy((PanelStateCopier) arg, new SuccessResult(Boolean.TRUE), null, 2);
            case 138:
                return PanelStateCopier.copy((PanelStateCopier) arg, new SuccessResult(Boolean.TRUE), null, 2);
            case 139:
                return PanelStateCopier.copy((PanelStateCopier) arg, new LoadingState2(), null, 2);
            case 140:
                // 8187 is 2^13 minus 1 minus 4, clearing only bit 2, the third argument, which
                // here gets a successful true; case 142 is identical and 143 passes false.
                return ChatRoomState2.copy((ChatRoomState2) arg, null, null, new SuccessResult(Boolean.TRUE), null, null, null, null, null, null, null, null, null, 8187);
            case 141:
                return ((RoomReplay) arg).id;
            case 142:
                return ChatRoomState2.copy((ChatRoomState2) arg, null, null, new SuccessResult(Boolean.TRUE), null, null, null, null, null, null, null, null, null, 8187);
            case 143:
                return ChatRoomState2.copy((ChatRoomState2) arg, null, null, new SuccessResult(Boolean.FALSE), null, null, null, null, null, null, null, null, null, 8187);
            case 144:
                // 8159 clears only bit 5, the sixth argument's position.
                return ChatRoomState2.copy((ChatRoomState2) arg, null, null, null, null, null, new SuccessResult(Boolean.TRUE), null, null, null, null, null, null, 8159);
            case 145:
                // 7679 clears only bit 9, matching the tenth argument, a success wrapping Unit.
                return ChatRoomState2.copy((ChatRoomState2) arg, null, null, null, null, null, null, null, null, null, new SuccessResult(Unit.INSTANCE), null, null, 7679);
            case 146:
                // 8189 clears only bit 1, the second argument.
                return ChatRoomState2.copy((ChatRoomState2) arg, null, new SuccessResult(Boolean.TRUE), null, null, null, null, null, null, null, null, null, null, 8189);
            case 147:
                // Same slot as case 140, set to a loading state instead.
                return ChatRoomState2.copy((ChatRoomState2) arg, null, null, new LoadingState2(), null, null, null, null, null, null, null, null, null, 8187);
            case 148:
                return arg;
            case 149:
                ((ActionDispatcher) arg).register(ArrayLookupA.getCached(377));
                return Unit.INSTANCE;
            case 150:
                ((ActionDispatcher) arg).register(ArrayLookupA.getCached(378));
                return Unit.INSTANCE;
            case 151:
                // 123 is binary 1111011, clearing only bit 2, the third argument, where BUFFERING
                // goes; 152 and 358 put PAUSED and PLAYING there.
                return PlayerState9.copy((PlayerState9) arg, null, 0, PlayerStatus3.BUFFERING, 0L, 0L, 0, 0, 123);
            case 152:
                return PlayerState9.copy((PlayerState9) arg, null, 0, PlayerStatus3.PAUSED, 0L, 0L, 0, 0, 123);
            case 153: {
                AssemBinding binding = (AssemBinding) arg;
                binding.assemClass = KClassFactory.getKClass(SubCashierAssem.class);
                binding.containerId = R.id.f16;
                return Unit.INSTANCE;
            }
            case 154:
                return arg;
            case 155:
                // 1019 is 1023 minus 4, clearing bit 2, the third argument holding the take-photo
                // permission; cases 155 to 157 set its three values.
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, null, TakePhotoPermission.NOT_NEED_TAKE_PHOTO_PERMISSION, null, null, null, null, null, null, 1019);
            case 156:
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, null, TakePhotoPermission.TAKE_PHOTO_PERMISSION, null, null, null, null, null, null, 1019);
            case 157:
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, null, TakePhotoPermission.NO_TAKE_PHOTO_PERMISSION, null, null, null, null, null, null, 1019);
            case 158:
                // 1021 is 1023 minus 2, clearing bit 1, the second argument holding the album
                // permission; cases 158 to 161 set its four values.
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, AlbumPermission.NOT_NEED_ALBUM_PERMISSION, null, null, null, null, null, null, null, 1021);
            case 159:
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, AlbumPermission.ALBUM_ALL_PERMISSION, null, null, null, null, null, null, null, 1021);
            case 160:
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, AlbumPermission.ALBUM_PARTIAL_PERMISSION, null, null, null, null, null, null, null, 1021);
            case 161:
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, AlbumPermission.ALBUM_NO_PERMISSION, null, null, null, null, null, null, null, 1021);
            case 162:
                return arg;
            // Checks for a Boolean by unboxing and always returns the empty string; case 165 is
            // the same.
            case 163:
                ((Boolean) arg).booleanValue();
                return "";
            case 164: {
                ActionDispatcher dispatcher = (ActionDispatcher) arg;
                dispatcher.register(ArrayLookupA.getCached(480));
                dispatcher.register(ArrayLookupA.getCached(481));
                return Unit.INSTANCE;
            }
            case 165:
                ((Boolean) arg).booleanValue();
                return "";
            case 166: {
                // Masking with 0xff turns the signed byte into 0 to 255, e.g. byte -1 becomes 255,
                // which Integer.toString in radix 16 renders as "ff"; checkRadix confirms 16 is a
                // legal radix before that call.
                int unsignedByte = ((Number) arg).byteValue() & 0xff;
                CharsKt__CharJVMKt.checkRadix(16);
                return b0.LJJJJLL('0', 2, Integer.toString(unsignedByte, 16));
            }
            case 167:
                ((ActionDispatcher) arg).register(LambdaHolderA.getCached(357));
                return Unit.INSTANCE;
            case 168:
                return ((CardTag) arg).key;
            case 169:
                return arg instanceof EntranceItem;
            case 170:
                return HangoutRoomFeedState.copy((HangoutRoomFeedState) arg, EmptyItems.INSTANCE, null, false, 0, 2);
            case 171:
                return FeedState2.copy((FeedState2) arg, null, null, null, true, null, 47);
            case 172:
                return FeedState2.copy((FeedState2) arg, null, null, null, false, null, 47);
            case 173: {
                // A null item list yields an empty sequence instead of failing.
                List<LinkRecommendItem> items = ((LinkDataPacket) arg).items;
                if (items != null) {
                    return new ListSequence2(items);
                }
                return CollectionsUtil.emptySequence();
            }
            case 174:
                // Intrinsics.areEqual compares null-safely, so a tab with a null layout name gives
                // false; case 175 checks another layout the same way.
                return Intrinsics.areEqual(((RealtimeLiveCenterLayoutTab) arg).layoutName, LiveCenterLayout.GROWTH.getLayoutName());
            case 175:
                return Intrinsics.areEqual(((RealtimeLiveCenterLayoutTab) arg).layoutName, LiveCenterLayout.TRAFFIC_GRAPH.getLayoutName());
            case 176:
                // Reference comparison with the enum constant; any other state, or null, returns
                // Unit without logging.
                if (arg == BattleState.PUNISH_START) {
                    Logger13.info("MultiMatchAnchorPresent", "punish state");
                }
                return Unit.INSTANCE;
            case 177:
                return String.valueOf(((CoHostUser) arg).id);
            case 178:
                return String.valueOf(((LinkUser) arg).userId);
            case 179:
                return String.valueOf(((LinkUser) arg).userId);
            case 180:
                return String.valueOf(((CoHostUser) arg).id);
            case 181:
                return String.valueOf(((Number) arg).longValue());
            case 182:
                return String.valueOf(((CoHostUser) arg).id);
            case 183:
                return String.valueOf(((CoHostUser) arg).id);
            case 184:
                return String.valueOf(((CoHostUser) arg).id);
            case 185:
                return String.valueOf(((CoHostUser) arg).id);
            case 186:
                return String.valueOf(((CoHostUser) arg).id);
            case 187:
                return String.valueOf(((CoHostUser) arg).id);
            case 188:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 189:
                // Cases 189 and 190 read the text and the progress of the same ProgressInfo2.
                return ((ProgressInfo2) arg).text;
            case 190:
                return ((ProgressInfo2) arg).progress;
            case 191:
                ToastUtils.show(2131856177);
                return Unit.INSTANCE;
            case 192: {
                // The map is only handed to the posted runnables; nothing in this case reads its
                // contents.
                Map map = (Map) arg;
                OverloadStateHolder overloadState = MusicEffectRegistry.INSTANCE;
                // Two gates come first: at least 5000 ms since BattleStateHolderStore's last match
                // time, and guest mic enabled; e.g. a match 3000 ms ago means nothing happens at
                // all.
                if (System.currentTimeMillis() - BattleStateHolderStore.INSTANCE.lastMatchTime >= 5000L && ServiceLocator7.getService(IInteractService.class).isGuestMicEnabled()) {
                    LiveMatchLowEndOptimizationSettings settings = LiveMatchLowEndOptimizationSettings.INSTANCE;
                    // With the low-end optimization off, the only possible action is posting
                    // runnable 164, and only when the old-UI downgrade switch is on.
                    if (!settings.isEnabled()) {
                        if (LiveMatchItemOldUIDowngradeEnable.INSTANCE.enable()) {
                            MainHandler2.post(new ParamRunnable(map, 164));
                        }
                    } else if (!MusicEffectRegistry.isDowngraded()) {
                        if (settings.getTriggerType() == 1) {
                            MainHandler2.post(new ParamRunnable(map, 163));
                        } else if (settings.getTriggerType() == 2) {
                            float score = ServiceLocator7.getService(IGiftService.class).getOverloadScoreRetriever().getScore();
                            // Goes on only for a score that is not negative and not above
                            // lastScore; e.g. with lastScore 0.6, a score of 0.4 passes and 0.7
                            // stops here.
                            if (!(score < 0.0f) && !(score > MusicEffectRegistry.lastScore)) {
                                // Storing the score only under the fixed-check switch matters: in
                                // the example, a later 0.5 is rejected once 0.4 is stored, but
                                // passes if the switch is off and lastScore stays 0.6.
                                if (LiveMatchFixedDowngradeCheckLogic.INSTANCE.enable()) {
                                    MusicEffectRegistry.lastScore = score;
                                }
                                // Checks the score against the critical and serious boundaries
                                // from settings, with 5 as the final argument.
                                MusicEffectRegistry.checkDowngrade(score, settings.getScoreSystemCriticalBoundary(), settings.getScoreSystemSeriousBoundary(), 5);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 193:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 194:
                return Unit.INSTANCE;
            case 195:
                return Unit.INSTANCE;
            case 196:
                return String.valueOf(((CoHostUser) arg).id);
            case 197:
                return Unit.INSTANCE;
            case 198:
                return Unit.INSTANCE;
            case 199:
                return Unit.INSTANCE;
            case 200:
                return String.valueOf(((CoHostUser) arg).id);
            case 201: {
                HighlightPageState state = (HighlightPageState) arg;
                HighlightItem2 selected = state.selectedItem.getValue();
                return HighlightPageState.copy(state, null, null, null, null, null, null, new ValueHolder5(selected != null ? HighlightItem2.copy(selected, 0, false, null, false, null, -1, 127) : null), null, null, null, null, null, null, null, null, null, null, null, null, null, 1048511);
            }
            case 202:
                ToastUtils.show(2131853063);
                return Unit.INSTANCE;
            case 203: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.containerId = R.id.n1m;
                component.assemClass = KClassFactory.getKClass(MatchWidgetTitleLayout.class);
                return Unit.INSTANCE;
            }
            case 204:
                return Unit.INSTANCE;
            case 205:
                return Unit.INSTANCE;
            case 206: {
                // Returns the parent only when it is itself a View; a parent that is some other
                // ViewParent, or no parent, gives null. Case 207 is the same.
                ViewParent parent = ((View) arg).getParent();
                return !(parent instanceof View) ? null : parent;
            }
            case 207: {
                ViewParent parent = ((View) arg).getParent();
                return !(parent instanceof View) ? null : parent;
            }
            case 208: {
                ComponentBuilder component = (ComponentBuilder) arg;
                // The policy switches to asynchronous inflation only when the hangout performance
                // setting asks for it; otherwise the builder keeps whatever policy it already had.
                component.assemClass = KClassFactory.getKClass(MultiTopLiveDistributeAssem.class);
                component.containerId = R.id.p1d;
                if (TiktokLiveHangoutPerformanceOptSetting.isHangoutFragmentV2X2cInflateOpt()) {
                    component.policy = AssemDefaultPolicy.ASYNC_INFLATE;
                }
                return Unit.INSTANCE;
            }
            case 209: {
                AssemBinding binding = (AssemBinding) arg;
                binding.assemClass = KClassFactory.getKClass(MultiTopLivePlayFeedAssemV2.class);
                binding.containerId = R.id.zn8;
                return Unit.INSTANCE;
            }
            case 210:
                return Unit.INSTANCE;
            case 211:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 212:
                return Unit.INSTANCE;
            case 213:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 214:
                return String.valueOf(((Number) arg).longValue());
            // Cases 215, 216, 347 and 348 each add an endpoint path with "end_point".
            case 215:
                ((CompetitionBuilder) arg).addParam("/webcast/linkmic_match/auto_match/", "end_point");
                return Unit.INSTANCE;
            case 216:
                ((CompetitionBuilder) arg).addParam("/webcast/linkmic_match/auto_match/", "end_point");
                return Unit.INSTANCE;
            case 217:
                // Converts the number to float first, so integer and floating inputs go through
                // the same dpToPx call.
                return ResourceUtils.dpToPx(((Number) arg).floatValue());
            case 218:
                return Unit.INSTANCE;
            case 219:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 220:
                return Unit.INSTANCE;
            case 221:
                return Unit.INSTANCE;
            case 222: {
                SparkContext sparkContext = (SparkContext) arg;
                // Cases 222 to 225 all set live_center_exp and enable_code_cache; 224 and 225 add
                // back_opacity, and 223 and 224 also attach a LiteLynxConfig when the AB setting
                // reports isLibTwo.
                sparkContext.addIntParam(1, "live_center_exp");
                sparkContext.addStringParam("enable_code_cache", "1");
                return Unit.INSTANCE;
            }
            case 223: {
                SparkContext sparkContext = (SparkContext) arg;
                sparkContext.addIntParam(1, "live_center_exp");
                sparkContext.addStringParam("enable_code_cache", "1");
                if (LiveCenterSparkLiteABSetting.INSTANCE.isLibTwo()) {
                    // A new config per call, with both enabled and useLite true, replaces any
                    // config the context already held.
                    LiteLynxConfig liteLynxConfig = new LiteLynxConfig();
                    liteLynxConfig.enabled = true;
                    liteLynxConfig.useLite = true;
                    sparkContext.liteLynxConfig = liteLynxConfig;
                }
                return Unit.INSTANCE;
            }
            case 224: {
                SparkContext sparkContext = (SparkContext) arg;
                sparkContext.addIntParam(1, "live_center_exp");
                sparkContext.addIntParam(1, "back_opacity");
                sparkContext.addStringParam("enable_code_cache", "1");
                if (LiveCenterSparkLiteABSetting.INSTANCE.isLibTwo()) {
                    LiteLynxConfig liteLynxConfig = new LiteLynxConfig();
                    liteLynxConfig.enabled = true;
                    liteLynxConfig.useLite = true;
                    sparkContext.liteLynxConfig = liteLynxConfig;
                }
                return Unit.INSTANCE;
            }
            case 225: {
                SparkContext sparkContext = (SparkContext) arg;
                sparkContext.addIntParam(1, "live_center_exp");
                sparkContext.addIntParam(1, "back_opacity");
                sparkContext.addStringParam("enable_code_cache", "1");
                return Unit.INSTANCE;
            }
            case 226:
                return Unit.INSTANCE;
            case 227:
                // Cases 227 to 229 log fixed download lifecycle messages and ignore the argument.
                Logger13.debug("KaraokeDownloader", "onStart");
                return Unit.INSTANCE;
            case 228:
                Logger13.debug("KaraokeDownloader", "onCancel");
                return Unit.INSTANCE;
            case 229:
                Logger13.debug("KaraokeDownloader", "onPause");
                return Unit.INSTANCE;
            case 230:
                // Logs a fixed debug message and ignores the argument.
                Logger13.debug("MainFrame#LC", "should not happen, ask alex");
                return Unit.INSTANCE;
            case 231: {
                PeekResult info = (PeekResult) arg;
                // Appends the component and then the whole info object, so the text holds the
                // object's string form followed by a literal ".biz"; case 232 is the same.
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("Comp: ").append(info.component).append(", Biz: ").append(info).append(".biz"));
            }
            case 232: {
                PeekResult info = (PeekResult) arg;
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("Comp: ").append(info.component).append(", Biz: ").append(info).append(".biz"));
            }
            case 233:
                return Unit.INSTANCE;
            case 234:
                return Unit.INSTANCE;
            case 235:
                return Unit.INSTANCE;
            case 236:
                return String.valueOf(((CoHostUser) arg).id);
            case 237:
                // Overwrites the static selected id with the given string, null included.
                RematchPlaybookUtils.selectedId = (String) arg;
                return Unit.INSTANCE;
            case 238:
                // Cases 238 and 239 turn the recommend item's id into text the same way.
                return String.valueOf(((LinkRecommendItem) arg).id);
            case 239:
                return String.valueOf(((LinkRecommendItem) arg).id);
            case 240:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 241: {
                AssemBinding binding = (AssemBinding) arg;
                // Album binding cases each pair one LocalService component class with its own
                // container id; the six ids are all different.
                binding.containerId = R.id.ayj;
                binding.assemClass = KClassFactory.getKClass(LocalServiceAlbumHeaderAssem.class);
                return Unit.INSTANCE;
            }
            case 242: {
                AssemBinding binding = (AssemBinding) arg;
                binding.containerId = R.id.x75;
                binding.assemClass = KClassFactory.getKClass(LocalServiceAlbumStatusAssem.class);
                return Unit.INSTANCE;
            }
            case 243: {
                AssemBinding binding = (AssemBinding) arg;
                binding.containerId = R.id.ude;
                binding.assemClass = KClassFactory.getKClass(LocalServiceRequestMediaAssem.class);
                return Unit.INSTANCE;
            }
            case 244: {
                AssemBinding binding = (AssemBinding) arg;
                binding.containerId = R.id.ayt;
                binding.assemClass = KClassFactory.getKClass(LocalServiceMainBodyAssem.class);
                return Unit.INSTANCE;
            }
            case 245: {
                AssemBinding binding = (AssemBinding) arg;
                binding.containerId = R.id.ttls_bottom_album_choose_layout_container;
                binding.assemClass = KClassFactory.getKClass(LocalServiceBottomPhotosAssem.class);
                return Unit.INSTANCE;
            }
            case 246: {
                AssemBinding binding = (AssemBinding) arg;
                binding.containerId = R.id.e0k;
                binding.assemClass = KClassFactory.getKClass(LocalServiceChooseAlbumAssem.class);
                return Unit.INSTANCE;
            }
            case 247:
                Logger13.logException((Throwable) arg);
                return Unit.INSTANCE;
            case 248:
                return Unit.INSTANCE;
            case 249:
                // Cases 249 and 250 return the first-level tag type as text, where case 30 tests
                // it against 1.
                return String.valueOf(((PlaybookTagAggregation) arg).playbookFirstLevelTagType);
            case 250:
                return String.valueOf(((PlaybookTagAggregation) arg).playbookFirstLevelTagType);
            case 251: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.assemClass = KClassFactory.getKClass(GameDrawerCategoryMixedDisplayAssem.class);
                component.containerId = R.id.j7e;
                component.policy = AssemDefaultPolicy.SYNC_INFLATE;
                // A new view id is generated on every invocation, so each configured component
                // gets a distinct tag even though the dispatcher instance is shared.
                component.tag = String.valueOf(View.generateViewId());
                return Unit.INSTANCE;
            }
            // Timestamp cases 252 to 279 each stamp one field of the task result with
            // SystemClock.uptimeMillis, a monotonic clock that leaves out deep sleep; several
            // fields have two setters, e.g. 253 and 255 both write initTime, so whichever runs
            // last wins.
            case 252:
                ((LinkTaskResult) arg).startTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 253:
                ((LinkTaskResult) arg).initTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 254:
                ((LinkTaskResult) arg).prepareTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 255:
                ((LinkTaskResult) arg).initTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 256:
                ((LinkTaskResult) arg).prepareTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 257:
                ((LinkTaskResult) arg).requestTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 258:
                ((LinkTaskResult) arg).responseTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 259:
                ((LinkTaskResult) arg).connectTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 260:
                ((LinkTaskResult) arg).requestTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 261:
                ((LinkTaskResult) arg).responseTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 262:
                ((LinkTaskResult) arg).connectTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 263:
                ((LinkTaskResult) arg).connectedTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 264:
                ((LinkTaskResult) arg).joinTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 265:
                ((LinkTaskResult) arg).joinTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 266:
                ((LinkTaskResult) arg).joinedTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 267:
                ((LinkTaskResult) arg).joinedTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 268:
                ((LinkTaskResult) arg).renderTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 269:
                ((LinkTaskResult) arg).firstFrameTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 270:
                ((LinkTaskResult) arg).readyTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 271:
                ((LinkTaskResult) arg).connectedTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 272:
                ((LinkTaskResult) arg).finishTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 273:
                ((LinkTaskResult) arg).renderTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 274:
                ((LinkTaskResult) arg).endTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 275:
                ((LinkTaskResult) arg).firstFrameTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 276:
                ((LinkTaskResult) arg).readyTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 277:
                ((LinkTaskResult) arg).startTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 278:
                ((LinkTaskResult) arg).finishTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 279:
                ((LinkTaskResult) arg).endTime = SystemClock.uptimeMillis();
                return Unit.INSTANCE;
            case 280:
                // Clears live room state through LiveRoomCleaner; the argument is ignored.
                LiveRoomCleaner.clear();
                return Unit.INSTANCE;
            case 281:
                return Unit.INSTANCE;
            case 282: {
                CatchBeanUnavailableReason reason = (CatchBeanUnavailableReason) arg;
                // The null check has to come first because a Java switch over a null enum throws
                // NullPointerException; a null reason is logged instead, with the text null.
                if (reason != null) {
                    switch (reason) {
                        case NO_CATCH_BEAN_WHEN_IN_MATCH:
                            ToastUtils.show(2131853330);
                            break;
                        case NO_CATCH_BEAN_WHEN_IN_TAKE_STAGE:
                            ToastUtils.show(2131853332);
                            break;
                        case NO_CATCH_BEAN_WHEN_IN_MG_AND_COHOST:
                            ToastUtils.show(2131853333);
                            break;
                        case NO_CATCH_BEAN_WHEN_IN_WRONG_COHOST_NUM:
                            ToastUtils.show(2131853331);
                            break;
                        case IN_COHOST_INVITING_OR_APPLYING:
                            ToastUtils.show(2131853440);
                            break;
                        // Reasons without a toast of their own are logged by name.
                        default:
                            Logger13.info("CatchBeansModeGuideFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("handleCatchBeanInviteClick: unavailableReason ").append(reason)));
                            break;
                    }
                } else {
                    Logger13.info("CatchBeansModeGuideFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("handleCatchBeanInviteClick: unavailableReason ").append(reason)));
                }
                return Unit.INSTANCE;
            }
            case 283: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.containerId = R.id.wn9;
                component.policy = AssemDefaultPolicy.ASYNC_INFLATE;
                component.assemClass = KClassFactory.getKClass(FeedSkylightContainerAssem.class);
                return Unit.INSTANCE;
            }
            case 284: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.containerId = R.id.wn9;
                component.policy = AssemDefaultPolicy.ASYNC_INFLATE;
                component.assemClass = KClassFactory.getKClass(FeedSkylightContainerAssem.class);
                return Unit.INSTANCE;
            }
            case 285: {
                ComponentBuilder component = (ComponentBuilder) arg;
                component.containerId = R.id.wn9;
                component.policy = AssemDefaultPolicy.ASYNC_INFLATE;
                component.assemClass = KClassFactory.getKClass(FeedSkylightContainerAssem.class);
                return Unit.INSTANCE;
            }
            case 286:
                return String.valueOf(((LinkUser) arg).userId);
            case 287:
                return Unit.INSTANCE;
            case 288:
                // Sets one slot to a holder wrapping true through copy.
                return PhotoPermissionState.copy((PhotoPermissionState) arg, null, null, null, null, null, null, null, new ValueHolder5(Boolean.TRUE), null, 767);
            case 289:
                // A new random UUID string on every call, independent of the argument.
                return UUID.randomUUID().toString();
            case 290:
                return String.valueOf(((CoHostUser) arg).id);
            case 291:
                return RecordingState2.copy((RecordingState2) arg, RecordingStatus.ERROR, 0L, false, 0, null, null, null, 510);
            case 292:
                return MatchHammerState.copy((MatchHammerState) arg, null, null, null, new ValueHolder5(Unit.INSTANCE), null, null, null, null, null, null, 1015);
            case 293:
                return Unit.INSTANCE;
            case 294:
                Logger13.info("PreferencePanelServiceImpl", "auto-close: CohostListPanelDismissEvent");
                // Cases 294 and 295 close the active preference panel; 295 does so only when the
                // new mode is the NONE constant, compared by reference.
                PreferencePanelChannel.active.close();
                return Unit.INSTANCE;
            case 295:
                if (arg == CoHostMode2.NONE) {
                    Logger13.info("PreferencePanelServiceImpl", "auto-close: QuickCoHostStateChannel → NONE");
                    PreferencePanelChannel.active.close();
                }
                return Unit.INSTANCE;
            case 296: {
                CounterState2 state = (CounterState2) arg;
                // Builds a new counter with the first flag false and the count one higher, keeping
                // the other two fields; e.g. count 4 becomes 5, and a count at Long.MAX_VALUE
                // wraps to Long.MIN_VALUE.
                return new CounterState2(false, state.count + 1L, state.shown, state.active);
            }
            case 297:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 298:
                return Unit.INSTANCE;
            case 299:
                return Unit.INSTANCE;
            case 300:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 301:
                return Unit.INSTANCE;
            case 302:
                return Unit.INSTANCE;
            case 303:
                return Unit.INSTANCE;
            case 304:
                // 1 leaves bit 1 clear, matching the second argument where the holder goes; cases
                // 304 to 307 alternate true and false.
                return ScreenStateCopier.copy((ScreenStateCopier) arg, null, new ValueHolder5(Boolean.TRUE), 1);
            case 305:
                return ScreenStateCopier.copy((ScreenStateCopier) arg, null, new ValueHolder5(Boolean.FALSE), 1);
            case 306:
                return ScreenStateCopier.copy((ScreenStateCopier) arg, null, new ValueHolder5(Boolean.TRUE), 1);
            case 307:
                return ScreenStateCopier.copy((ScreenStateCopier) arg, null, new ValueHolder5(Boolean.FALSE), 1);
            case 308:
                return Unit.INSTANCE;
            case 309:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 310:
                return Unit.INSTANCE;
            case 311: {
                CoHostUser user = (CoHostUser) arg;
                // Builds "id:name" from the user's id and the text UserNameFormatter3 makes from
                // userInfo; cases 339 and 361 are identical.
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append(user.id).append(':').append(UserNameFormatter3.format(user.userInfo)));
            }
            case 312:
                return Unit.INSTANCE;
            case 313:
                // Returns the event key's string form; a null key throws NullPointerException
                // here.
                return ((ActionEvent2) arg).key.toString();
            case 314:
                // Loads a fixed image into the view, fit-centered, with 48 as the trailing
                // argument after the null and false options.
                ImageLoader2.load((View) arg, ImageUrlBuilder.build("tiktok_live_broadcast_demand_6", "live_fans_highlight_intro.png"), ImageView.ScaleType.FIT_CENTER, null, false, null, 48);
                return Unit.INSTANCE;
            case 315:
                // Cases 315 to 322 come in predicate and reset pairs: one tests whether the item
                // has left IDLE or NOT_REQUESTED, the other returns the item set back to that
                // value.
                return ((MediaItem4) arg).playbackState != PlaybackAction.IDLE;
            case 316:
                return ((MediaItem4) arg).withPlaybackState(PlaybackAction.IDLE);
            case 317:
                return ((MediaItem4) arg).playbackState != PlaybackAction.IDLE;
            case 318:
                return ((MediaItem4) arg).withPlaybackState(PlaybackAction.IDLE);
            case 319:
                return ((MediaItem4) arg).requestStatus != RequestStatus.NOT_REQUESTED;
            case 320:
                return ((MediaItem4) arg).withRequestStatus(RequestStatus.NOT_REQUESTED);
            case 321:
                return ((MediaItem4) arg).requestStatus != RequestStatus.NOT_REQUESTED;
            case 322:
                return ((MediaItem4) arg).withRequestStatus(RequestStatus.NOT_REQUESTED);
            case 323:
                return ((MediaItem4) arg).withPlaybackState(PlaybackAction.PAUSE);
            // Cases 323 to 325 set the item to PAUSE, to PLAYING, or reset it as a whole.
            case 324:
                return ((MediaItem4) arg).withPlaybackState(PlaybackAction.PLAYING);
            case 325:
                return ((MediaItem4) arg).reset();
            case 326:
                return PanelStateCopier.copy((PanelStateCopier) arg, new SuccessResult(Boolean.TRUE), null, 2);
            case 327:
                return PanelStateCopier.copy((PanelStateCopier) arg, new SuccessResult(Boolean.TRUE), null, 2);
            case 328:
                return PanelStateCopier.copy((PanelStateCopier) arg, new SuccessResult(Boolean.TRUE), null, 2);
            case 329:
                // 8127 clears only bit 6, the seventh argument.
                return ChatRoomState2.copy((ChatRoomState2) arg, null, null, null, null, null, null, new SuccessResult(Boolean.TRUE), null, null, null, null, null, 8127);
            case 330:
                // 8190 clears only bit 0, the first argument; 330 puts a loading state there and
                // 331 a successful true.
                return ChatRoomState2.copy((ChatRoomState2) arg, new LoadingState2(), null, null, null, null, null, null, null, null, null, null, null, 8190);
            case 331:
                return ChatRoomState2.copy((ChatRoomState2) arg, new SuccessResult(Boolean.TRUE), null, null, null, null, null, null, null, null, null, null, null, 8190);
            case 332: {
                ImageView view = (ImageView) arg;
                Integer dpSize = 68;
                // Width and height both become 68 dp converted to pixels, so the image ends up
                // square; false is passed as the last flag.
                ChildCountUtils.resize(view, DimenUtils.toPixelSize(DpConverter.dpToPx(dpSize)), DimenUtils.toPixelSize(DpConverter.dpToPx(dpSize)), false);
                return Unit.INSTANCE;
            }
            case 333:
                return String.valueOf(((Number) arg).longValue());
            case 334:
                return String.valueOf(((LiveFragmentDetail) arg).fragmentId);
            case 335:
                // Logs a fixed error message; the argument is ignored.
                Logger13.error("TakeStagePlayingCoordinatorAnchor", "autoFinalCall failed.");
                return Unit.INSTANCE;
            case 336:
                // A new ScopeProvider per call, built with null.
                return new ScopeProvider(null);
            case 337: {
                ItemInfo4FE itemInfo = ((DebuffItem) arg).itemInfo;
                // A missing itemInfo gives type 0; case 338 likewise gives start time 0L.
                return itemInfo != null ? itemInfo.itemType : 0;
            }
            case 338: {
                ItemInfo4FE itemInfo = ((DebuffItem) arg).itemInfo;
                return itemInfo != null ? itemInfo.effectStartTimeSec : 0L;
            }
            case 339: {
                CoHostUser user = (CoHostUser) arg;
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append(user.id).append(':').append(UserNameFormatter3.format(user.userInfo)));
            }
            case 340:
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            case 341:
                return Unit.INSTANCE;
            case 342:
                ((Number) arg).intValue();
                return Unit.INSTANCE;
            case 343:
                return Unit.INSTANCE;
            case 344:
                return arg instanceof CoHostInviteListTitleItem;
            case 345:
                return arg instanceof InteractionEventC;
            case 346:
                return arg instanceof InteractionEventD;
            case 347:
                ((CompetitionBuilder) arg).addParam("/webcast/cohost/acknowledgements/", "end_point");
                return Unit.INSTANCE;
            case 348:
                ((CompetitionBuilder) arg).addParam("/webcast/cohost/acknowledgements/", "end_point");
                return Unit.INSTANCE;
            case 349: {
                Map.Entry entry = (Map.Entry) arg;
                // The result is the key name, a colon, then the report tag, falling back to the
                // item type's own name when the tag is empty; e.g. a key named A with an empty tag
                // for type B gives "A:B".
                ReportKey key = (ReportKey) entry.getKey();
                DataTypeKey itemType = (DataTypeKey) entry.getValue();
                StringBuilder append = new StringBuilder().append(key.name()).append(':');
                String reportTag = CacheTypeKt.toReportTag(itemType);
                if (reportTag.length() == 0) {
                    reportTag = itemType.name();
                }
                return append.append(reportTag).toString();
            }
            case 350:
                // Returns the room id from getId.
                return ((Room) arg).getId();
            case 351: {
                DownloadInfo info = (DownloadInfo) arg;
                // A null download info logs null for both url and id instead of failing.
                Logger13.debug("LiveReplayVideoClip", StringBuilderUtils.release(StringBuilderUtils.obtain().append("download start, url: ").append(info != null ? info.getUrl() : null).append(", id: ").append(info != null ? Integer.valueOf(info.getId()) : null)));
                // Records the start as wall-clock time, unlike the task timestamps above, which
                // use uptimeMillis.
                ReplayDownloadTracker.downloadStartTime = System.currentTimeMillis();
                return Unit.INSTANCE;
            }
            case 352:
                return String.valueOf(((Number) arg).longValue());
            case 353: {
                Object message = arg;
                if (message != null) {
                    String string = "";
                    // Reads record_id only from a JSONObject that has it; null, other types, a
                    // missing key, a JSONException or a null string all end as the empty string.
                    if ((message instanceof JSONObject) && ((JSONObject) message).has("record_id")) {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            string = JSONObjectProtectorUtils.getString((JSONObject) message, "record_id");
                        } catch (JSONException e) {
                            string = "";
                        }
                    }
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            }
            case 354: {
                Object message = arg;
                if (message != null) {
                    // Passes a JSONObject through and replaces null or any other type with a new
                    // empty JSONObject.
                    return !(message instanceof JSONObject) ? new JSONObject() : message;
                }
                return new JSONObject();
            }
            case 355:
                return Unit.INSTANCE;
            case 356:
                return String.valueOf(((CoHostUser) arg).id);
            case 357:
                return String.valueOf(((CoHostUser) arg).id);
            case 358:
                return PlayerState9.copy((PlayerState9) arg, null, 0, PlayerStatus3.PLAYING, 0L, 0L, 0, 0, 123);
            case 359:
                // 26 is binary 0011010, clearing bits 0, 2, 5 and 6, which line up with the null
                // first argument, IDLE and the last two zeros; case 151's 123 clears only bit 2.
                return PlayerState9.copy((PlayerState9) arg, null, 0, PlayerStatus3.IDLE, 0L, 0L, 0, 0, 26);
            case 360: {
                CatchBeanUnavailableReason reason = (CatchBeanUnavailableReason) arg;
                // Unlike case 282, a null reason and any reason without a case here pass silently;
                // case 364 is the same code.
                if (reason != null) {
                    switch (reason) {
                        case NO_MATCH_WHEN_IN_TAKE_STAGE:
                            ToastUtils.show(2131853520);
                            break;
                        case NO_MATCH_WHEN_IN_CATCH_BEAN:
                            ToastUtils.show(2131853519);
                            break;
                        case NO_TAKE_STAGE_WHEN_IN_MATCH:
                            ToastUtils.show(2131853534);
                            break;
                        case NO_CATCH_BEAN_WHEN_IN_MATCH:
                            ToastUtils.show(2131853533);
                            break;
                        case NO_TAKE_STAGE_WHEN_IN_MG_AND_COHOST:
                            ToastUtils.show(2131853646);
                            break;
                        case NO_CATCH_BEAN_WHEN_IN_MG_AND_COHOST:
                            ToastUtils.show(2131853645);
                            break;
                        case IN_COHOST_INVITING_OR_APPLYING:
                            ToastUtils.show(2131853440);
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 361: {
                CoHostUser user = (CoHostUser) arg;
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append(user.id).append(':').append(UserNameFormatter3.format(user.userInfo)));
            }
            case 362: {
                MultiMatchPrepareResponse response = (MultiMatchPrepareResponse) arg;
                // Forwards the response to MatchPrepareFetchService; case 363 forwards errors the
                // same way.
                MatchPrepareFetchService.INSTANCE.onSuccess(response);
                return Unit.INSTANCE;
            }
            case 363: {
                Throwable error = (Throwable) arg;
                MatchPrepareFetchService.INSTANCE.onError(error);
                return Unit.INSTANCE;
            }
            case 364: {
                CatchBeanUnavailableReason reason = (CatchBeanUnavailableReason) arg;
                if (reason != null) {
                    switch (reason) {
                        case NO_MATCH_WHEN_IN_TAKE_STAGE:
                            ToastUtils.show(2131853520);
                            break;
                        case NO_MATCH_WHEN_IN_CATCH_BEAN:
                            ToastUtils.show(2131853519);
                            break;
                        case NO_TAKE_STAGE_WHEN_IN_MATCH:
                            ToastUtils.show(2131853534);
                            break;
                        case NO_CATCH_BEAN_WHEN_IN_MATCH:
                            ToastUtils.show(2131853533);
                            break;
                        case NO_TAKE_STAGE_WHEN_IN_MG_AND_COHOST:
                            ToastUtils.show(2131853646);
                            break;
                        case NO_CATCH_BEAN_WHEN_IN_MG_AND_COHOST:
                            ToastUtils.show(2131853645);
                            break;
                        case IN_COHOST_INVITING_OR_APPLYING:
                            ToastUtils.show(2131853440);
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 365:
                // Cases 365 to 368 are class tests for four tag event types; null gives false.
                return arg instanceof MatchTagEventB;
            case 366:
                return arg instanceof MatchTagEventA;
            case 367:
                return arg instanceof MatchTagEventC;
            case 368:
                return arg instanceof MatchTagEventD;
            case 369:
                ((Number) arg).longValue();
                return Unit.INSTANCE;
            case 370:
                ((Number) arg).longValue();
                return Unit.INSTANCE;
            case 371:
                ((Number) arg).longValue();
                // Cases 369 to 371 check for a Number by unboxing; only 371 also logs.
                Logger13.debug("PlayBookViewModel", "createPlaybookDetailDialogDismissListener");
                return Unit.INSTANCE;
            default:
                // Reached only by instances built directly with a type outside 0 to 371, since
                // getCached rejects those indexes.
                return null;
        }
    }
}
