/*
 * Runs one of 38 small two-argument callbacks, chosen by an integer id fixed when the instance is
 * built. obtain hands out at most one stored instance per id from a shared atomic cache, and
 * invoke sends each call to the static invoke$N body for that id. Each body casts its two untyped
 * arguments to the types it expects. It then either acts on screen parts and services, such as
 * chat refresh, streak checks, mini-game cards, media-send reports, translation views and publish
 * callbacks, or computes and returns a value. Bodies run for their side effects return Unit;
 * predicates return a Boolean, and a few return a derived object.
 */
package kotlin.jvm.internal;

import app.ui.ActivityContextProvider2;
import app.ui.AssemHost;
import app.ui.BubbleCoroutine;
import app.ui.BubbleState;
import app.ui.CameraSendReporter;
import app.ui.CellState;
import app.ui.ChatMessage2;
import app.ui.CoroutineLauncher;
import app.ui.ConfigManager;
import app.ui.DraftCleaner;
import app.ui.EnterMinisTracker;
import app.ui.EventTracker;
import app.ui.ExperimentConfig;
import app.ui.ExperimentGate;
import app.ui.ExposureIdType;
import app.ui.FailureMode;
import app.ui.FeatureGate;
import app.ui.FragmentUtils3;
import app.ui.GameItemState;
import app.ui.ImageLoader;
import app.ui.ImageMediaType;
import app.ui.ImageRequest2;
import app.ui.IMServiceProvider;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LogConfig;
import app.ui.Logger26;
import app.ui.LongParser;
import app.ui.MediaType;
import app.ui.MediaTypeResolver;
import app.ui.MessageConverter2;
import app.ui.MessageWrapper4;
import app.ui.ParamsResolver;
import app.ui.PaymentLogger;
import app.ui.PageEventFactory;
import app.ui.PermissionChecker;
import app.ui.PopupDialog;
import app.ui.PreloadController2;
import app.ui.PreloadCoroutine;
import app.ui.PublishListenerHolder;
import app.ui.SendHelperProvider;
import app.ui.SendMessageMonitorInitParams;
import app.ui.StreakConfig2;
import app.ui.StreakServiceHolder;
import app.ui.StreakState;
import app.ui.StringBuilderUtils;
import app.ui.UploadEventBuilder2;
import app.ui.UrlModelConverter;
import app.ui.ValueHolder5;
import app.ui.VConsolePresenter;
import app.ui.ViewRef4;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.jedi.arch.ext.list.ListState;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.creation.publisher.DMPublishManager;
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.view.ECPhotoSearchBubbleAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.im.IMProxy;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.message.content.utils.SystemContentDismissContext;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.GroupWithStoryAvatarReusedSkeletonUIContent;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem;
import com.ss.android.ugc.aweme.im.sharepanel.api.util.IDMSendToFriendMenuActionHelper;
import com.ss.android.ugc.aweme.im.streak.api.IStreakService;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.feed.instantplay.model.CtaButtonTextInfo;
import com.ss.android.ugc.aweme.minis.feed.instantplay.model.FeedSubcardInfo;
import com.ss.android.ugc.aweme.minis.feed.instantplay.model.GameCardMaterial;
import com.ss.android.ugc.aweme.minis.feed.instantplay.vh.MiniGameInstantPlayCardInfoAssem;
import com.ss.android.ugc.aweme.minis.feed.instantplay.vh.MiniGameInstantPlayContentAssem;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings;
import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor;
import com.ss.android.ugc.aweme.setting.viewmodel.AuthInfoState;
import com.ss.android.ugc.aweme.vibefeed.feed.interact.msg.VibeMessageListAssem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public class LambdaDispatcher7 extends LambdaBase implements Function2 {

    /**
     * One slot per dispatch id, 0 through 37, shared by all threads; an id outside that range
     * makes AtomicReferenceArray throw IndexOutOfBoundsException in obtain.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(38);
    /**
     * Picks the body in invoke; set once in the constructor and never changed, so an instance
     * always runs the same callback.
     */
    public final int dispatchId;

    public LambdaDispatcher7(int dispatchId) {
        // Passes 2 to the base constructor, the same count as the two parameters of Function2.
        super(2);
        this.dispatchId = dispatchId;
    }

    /**
     * Returns the shared instance for id, creating it on first use, so callers that ask for the
     * same id get the same object.
     */
    public static LambdaDispatcher7 obtain(int id) {
        LambdaDispatcher7 instance = (LambdaDispatcher7) cache.get(id);
        if (instance == null) {
            // compareAndSet installs the new instance only if the slot is still empty; if another
            // thread won the race, this thread's instance is dropped and the re-read below returns
            // the winner's, so each slot keeps a single instance.
            cache.compareAndSet(id, null, new LambdaDispatcher7(id));
            instance = (LambdaDispatcher7) cache.get(id);
        }
        return instance;
    }

    /**
     * Id 3: treats first as a conversation id and second as a list, and hands both to the message
     * refresh manager.
     */
    public static final Object invoke$3(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String convId = (String) first;
        List list = (List) second;
        // getClass() only dereferences INSTANCE, which throws NullPointerException if it is null;
        // the result is unused.
        IMProxy.INSTANCE.getClass();
        IMServiceProvider.getProvider().getMessageRefreshManager().refresh(convId, list);
        return Unit.INSTANCE;
    }

    /**
     * Id 4: tells the activity context provider that the host's fragment is shown, but only if the
     * holder and its Boolean are both non-null and a fragment is found for the host.
     */
    public static final Object invoke$4(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        AssemHost assemHost = (AssemHost) first;
        ValueHolder5 valueHolder5 = (ValueHolder5) second;
        if (valueHolder5 != null) {
            Boolean bool = (Boolean) valueHolder5.getValue();
            if (bool != null) {
                // The Boolean is unboxed but not tested, so a false value reaches the fragment
                // lookup just as true does.
                bool.booleanValue();
                Fragment findFragment = FragmentUtils3.findFragment(assemHost);
                if (findFragment != null) {
                    ActivityContextProvider2.onFragmentShown(findFragment);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 5: resets the cell's slot binder when the contact shown in this cell is no longer in the
     * group's member id list.
     */
    public static final Object invoke$5(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        GroupWithStoryAvatarReusedSkeletonUIContent groupWithStoryAvatarReusedSkeletonUIContent = (GroupWithStoryAvatarReusedSkeletonUIContent) first;
        List list = (List) second;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onItemViewCreated, memberIdList size: ").append(list != null ? Integer.valueOf(list.size()) : null));
        BaseContact contact = groupWithStoryAvatarReusedSkeletonUIContent.contact;
        if (contact != null) {
            String uid = contact.getUid();
            if (uid != null) {
                Long parseOrNull = LongParser.parseOrNull(uid);
                if (parseOrNull != null) {
                    long longValue = parseOrNull.longValue();
                    // Reset needs a non-empty list that lacks the contact's uid as a Long. For uid
                    // "42" and list [7, 9] the binder resets; for list [42], a null or empty list,
                    // a null contact, or a uid that does not parse, it is kept. Elements must be
                    // Long, since Integer 42 does not equal Long 42.
                    if (list != null && !list.isEmpty() && !list.contains(Long.valueOf(longValue))) {
                        CellState slotBinder = groupWithStoryAvatarReusedSkeletonUIContent.slotBinder;
                        if (slotBinder != null) {
                            slotBinder.reset();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 6: resets the slot binder when second is false; second is unboxed directly, so a null
     * second throws NullPointerException.
     */
    public static final Object invoke$6(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        GroupWithStoryAvatarReusedSkeletonUIContent groupWithStoryAvatarReusedSkeletonUIContent = (GroupWithStoryAvatarReusedSkeletonUIContent) first;
        if (!((Boolean) second).booleanValue()) {
            CellState slotBinder = groupWithStoryAvatarReusedSkeletonUIContent.slotBinder;
            if (slotBinder != null) {
                slotBinder.reset();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 7: predicate that checks whether the conversation's streak pet status equals the status
     * string parsed to an int.
     */
    public static final Object invoke$7(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String status = (String) first;
        SystemContentDismissContext systemContentDismissContext = (SystemContentDismissContext) second;
        String conversationId = systemContentDismissContext.convId;
        Integer streakPetStatus = systemContentDismissContext.streakPetStatus;
        // A status already carried in the dismiss context wins over any lookup. For context status
        // 2 and status "2" the result is true, and the conversation id is not read.
        if (streakPetStatus != null) {
            return Boolean.valueOf(streakPetStatus.intValue() == CastIntegerProtector.parseInt(status));
        }
        // Without a context status, a null or empty conversation id gives false, so the pet
        // service is not queried.
        if (conversationId == null || conversationId.length() == 0) {
            return Boolean.FALSE;
        }
        IStreakPetService.Companion.getClass();
        StreakPetData petData = StreakConfig2.getService().getPetData(conversationId);
        // Missing pet data counts as status 0, so a conversation with no pet data matches status
        // "0".
        return Boolean.valueOf((petData != null ? petData.status : 0) == CastIntegerProtector.parseInt(status));
    }

    /**
     * Id 8: same check as id 7, for the streak itself; the status code comes from the context if
     * present, otherwise from the streak service's state.
     */
    public static final Object invoke$8(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String status = (String) first;
        SystemContentDismissContext systemContentDismissContext = (SystemContentDismissContext) second;
        String conversationId = systemContentDismissContext.convId;
        Integer streakStatus = systemContentDismissContext.streakStatus;
        if (streakStatus != null) {
            return Boolean.valueOf(streakStatus.intValue() == CastIntegerProtector.parseInt(status));
        }
        if (conversationId == null || conversationId.length() == 0) {
            return Boolean.FALSE;
        }
        IStreakService.Companion.getClass();
        IStreakService service = StreakServiceHolder.getService();
        // The streak data is fetched with false as the second argument; if there is no data, or no
        // state for it, the code is 0.
        StreakData streakData = service.getStreakData(conversationId, false);
        int statusCode;
        if (streakData != null) {
            StreakState streakState = service.getStreakState(streakData);
            if (streakState != null) {
                // INVALID and EXPIRED share one status code
                switch (streakState) {
                    case INVALID:
                    case EXPIRED:
                        statusCode = 3;
                        break;
                    default:
                        // Other states use their enum ordinal as the code, so a state with ordinal
                        // 1 matches status "1", and an EXPIRED state matches "3".
                        statusCode = streakState.ordinal();
                        break;
                }
            } else {
                statusCode = 0;
            }
        } else {
            statusCode = 0;
        }
        return Boolean.valueOf(statusCode == CastIntegerProtector.parseInt(status));
    }

    /**
     * Id 9: fills the instant-play card from the first sub-card of the material, plus the
     * material's own title and button texts.
     */
    public static Object invoke$9(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        MiniGameInstantPlayCardInfoAssem miniGameInstantPlayCardInfoAssem = (MiniGameInstantPlayCardInfoAssem) first;
        GameCardMaterial gameCardMaterial = (GameCardMaterial) second;
        // A null material, a null sub-card list or an empty list leaves every view as it was.
        if (gameCardMaterial != null) {
            List<FeedSubcardInfo> feedSubcardInfoList = gameCardMaterial.feedSubcardInfoList;
            if (feedSubcardInfoList != null) {
                FeedSubcardInfo firstOrNull = ListUtils3.firstOrNull(feedSubcardInfoList);
                if (firstOrNull != null) {
                    // Each view comes from a holder and is skipped on its own when null, so a
                    // missing view does not stop the others from being filled.
                    TextView textView = (TextView) miniGameInstantPlayCardInfoAssem.headerView.getValue();
                    if (textView != null) {
                        textView.setText(firstOrNull.title);
                    }
                    TextView textView2 = (TextView) miniGameInstantPlayCardInfoAssem.titleView.getValue();
                    if (textView2 != null) {
                        textView2.setText(firstOrNull.text);
                    }
                    TextView textView3 = (TextView) miniGameInstantPlayCardInfoAssem.gameTitleView.getValue();
                    if (textView3 != null) {
                        textView3.setText(gameCardMaterial.title);
                    }
                    // The secondary button shows the right call-to-action text and the primary
                    // button the left one; with no button text info both get null text.
                    TextView textView4 = (TextView) miniGameInstantPlayCardInfoAssem.secondaryButton.getValue();
                    if (textView4 != null) {
                        CtaButtonTextInfo ctaButtonTextInfo = gameCardMaterial.ctaButtonTextInfo;
                        textView4.setText(ctaButtonTextInfo != null ? ctaButtonTextInfo.rightCtaButtonText : null);
                    }
                    TextView textView5 = (TextView) miniGameInstantPlayCardInfoAssem.primaryButton.getValue();
                    if (textView5 != null) {
                        CtaButtonTextInfo ctaButtonTextInfo2 = gameCardMaterial.ctaButtonTextInfo;
                        textView5.setText(ctaButtonTextInfo2 != null ? ctaButtonTextInfo2.leftCtaButtonText : null);
                    }
                    SmartImageView smartImageView = (SmartImageView) miniGameInstantPlayCardInfoAssem.iconView.getValue();
                    if (smartImageView != null) {
                        // The icon request is pointed at the image view before
                        // ViewUtils.applyRequest runs it, so the target is set before loading
                        // starts.
                        ImageRequest2 load = ImageLoader.load(UrlModelConverter.convert(firstOrNull.iconUrl));
                        load.into(smartImageView);
                        ViewUtils.applyRequest(load);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 10: reacts to data being bound. With data it swaps in the current game view and starts a
     * preload; without data it tears the game down and clears all pending work.
     */
    public static final Object invoke$10(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        MiniGameInstantPlayContentAssem miniGameInstantPlayContentAssem = (MiniGameInstantPlayContentAssem) first;
        ValueHolder5 valueHolder5 = (ValueHolder5) second;
        if (valueHolder5 != null) {
            miniGameInstantPlayContentAssem.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onDataBinded hasData=").append(((Boolean) valueHolder5.value).booleanValue()).append(" bound=").append(MiniGameInstantPlayContentAssem.describeGame(miniGameInstantPlayContentAssem.boundGame)).append(" game=").append(MiniGameInstantPlayContentAssem.describeGame(miniGameInstantPlayContentAssem.getGameView()))));
            boolean booleanValue = ((Boolean) valueHolder5.value).booleanValue();
            // Starts false, and stays false if reading the setting throws, so without the setting
            // only destroy is called and pause is skipped.
            boolean visibilityGate = false;
            if (booleanValue) {
                VConsolePresenter gameView = miniGameInstantPlayContentAssem.getGameView();
                VConsolePresenter vConsolePresenter = miniGameInstantPlayContentAssem.boundGame;
                // The old game is torn down only if it differs from the current one; rebinding the
                // same game view keeps it running.
                if (vConsolePresenter != gameView) {
                    if (vConsolePresenter != null) {
                        vConsolePresenter.setVisibility(false);
                    }
                    try {
                        visibilityGate = MinisTtmgConfigSettings.getConfig().enableMinisVisibilityGate;
                    } catch (Throwable unused) {
                    }
                    // With the gate setting on, the old game is paused before it is destroyed;
                    // otherwise it is only destroyed.
                    if (visibilityGate) {
                        if (vConsolePresenter != null) {
                            vConsolePresenter.pause();
                            vConsolePresenter.destroy();
                        }
                    } else if (vConsolePresenter != null) {
                        vConsolePresenter.destroy();
                    }
                    // Recorded after the old game is torn down, so the next bind compares against
                    // this view.
                    miniGameInstantPlayContentAssem.boundGame = gameView;
                }
                ViewGroup viewGroup = (ViewGroup) miniGameInstantPlayContentAssem.containerRef.getValue();
                // Attaches the current game view to the container on every bind with data, even
                // when the game did not change.
                if (viewGroup != null && gameView != null) {
                    gameView.attachTo(viewGroup);
                }
                // The previous loader job gets LIZ(null) and its field is cleared before any new
                // job is stored, so only the latest launch is held in gameLoader.
                JobSupport jobSupport = miniGameInstantPlayContentAssem.gameLoader;
                if (jobSupport != null) {
                    jobSupport.LIZ(null);
                }
                miniGameInstantPlayContentAssem.gameLoader = null;
                ValueAnimator valueAnimator = miniGameInstantPlayContentAssem.fadeAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                miniGameInstantPlayContentAssem.fadeAnimator = null;
                // A new preload runs only if card state is found; gameViewId is cleared first and
                // the launched job is kept in gameLoader so a later bind can call LIZ on it.
                PreloadController2 findCardState = miniGameInstantPlayContentAssem.findCardState();
                if (findCardState != null) {
                    miniGameInstantPlayContentAssem.gameViewId = null;
                    miniGameInstantPlayContentAssem.gameLoader = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(miniGameInstantPlayContentAssem), null, null, new PreloadCoroutine(findCardState, miniGameInstantPlayContentAssem, null), 3);
                }
            } else {
                // Without data, the bound game is used, or the current game view if none is bound,
                // so whatever is showing is hidden and destroyed.
                VConsolePresenter vConsolePresenter2 = miniGameInstantPlayContentAssem.boundGame;
                if (vConsolePresenter2 == null) {
                    vConsolePresenter2 = miniGameInstantPlayContentAssem.getGameView();
                }
                if (vConsolePresenter2 != null) {
                    vConsolePresenter2.setVisibility(false);
                }
                try {
                    visibilityGate = MinisTtmgConfigSettings.getConfig().enableMinisVisibilityGate;
                } catch (Throwable unused2) {
                }
                if (visibilityGate) {
                    if (vConsolePresenter2 != null) {
                        vConsolePresenter2.pause();
                        vConsolePresenter2.destroy();
                    }
                } else if (vConsolePresenter2 != null) {
                    vConsolePresenter2.destroy();
                }
                // Cleared so the next bind with data treats any game view as new and runs the swap
                // path.
                miniGameInstantPlayContentAssem.boundGame = null;
                JobSupport jobSupport2 = miniGameInstantPlayContentAssem.gameLoader;
                if (jobSupport2 != null) {
                    jobSupport2.LIZ(null);
                }
                miniGameInstantPlayContentAssem.gameLoader = null;
                ValueAnimator valueAnimator2 = miniGameInstantPlayContentAssem.fadeAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
                miniGameInstantPlayContentAssem.fadeAnimator = null;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 11: forwards selection changes of the holder. The value holder is not null-checked, so a
     * null second throws NullPointerException.
     */
    public static final Object invoke$11(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        MiniGameInstantPlayContentAssem miniGameInstantPlayContentAssem = (MiniGameInstantPlayContentAssem) first;
        ValueHolder5 valueHolder5 = (ValueHolder5) second;
        VideoItemParams videoItemParams = ((GameItemState) miniGameInstantPlayContentAssem.getViewModel().getState()).params;
        // When selected, the holder is told its position and item only if the view model has video
        // item params; when unselected, onHolderUnselected runs with or without params.
        if (((Boolean) valueHolder5.value).booleanValue()) {
            if (videoItemParams != null) {
                miniGameInstantPlayContentAssem.onHolderSelected(videoItemParams.currentPosition, videoItemParams.getAweme());
            }
        } else {
            miniGameInstantPlayContentAssem.onHolderUnselected();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 12: shows and resumes, or hides and pauses, the current game view when the holder's
     * resumed state changes.
     */
    public static final Object invoke$12(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        MiniGameInstantPlayContentAssem miniGameInstantPlayContentAssem = (MiniGameInstantPlayContentAssem) first;
        ValueHolder5 valueHolder5 = (ValueHolder5) second;
        if (valueHolder5 != null) {
            miniGameInstantPlayContentAssem.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("holderResumedEvent resumed=").append(((Boolean) valueHolder5.value).booleanValue()).append(" selected=").append(((GameItemState) miniGameInstantPlayContentAssem.getViewModel().getState()).selectedHolder.value.booleanValue()).append(" bound=").append(MiniGameInstantPlayContentAssem.describeGame(miniGameInstantPlayContentAssem.boundGame)).append(" game=").append(MiniGameInstantPlayContentAssem.describeGame(miniGameInstantPlayContentAssem.getGameView()))));
            // Only a selected holder acts, so resume events for holders that are not selected
            // leave their game views alone.
            if (((GameItemState) miniGameInstantPlayContentAssem.getViewModel().getState()).selectedHolder.value.booleanValue()) {
                VConsolePresenter gameView = miniGameInstantPlayContentAssem.getGameView();
                // On resume the view is made visible before resume; on pause it is hidden before
                // pause.
                if (((Boolean) valueHolder5.value).booleanValue()) {
                    if (gameView != null) {
                        gameView.setVisibility(true);
                        gameView.resume();
                    }
                } else if (gameView != null) {
                    gameView.setVisibility(false);
                    gameView.pause();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        ((Boolean) first).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Id 14: returns first unchanged and ignores second.
     */
    public static Object invoke$14(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        return first;
    }

    /**
     * Id 15: merges a list with a refresh result; both must be non-null lists, since size() is
     * called on each.
     */
    public static final Object invoke$15(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        List list = (List) first;
        List list2 = (List) second;
        int logLevel = LogConfig.LEVEL;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("middleWare, refresh is empty, list size: ").append(list.size()).append(", refresh size:").append(list2.size()));
        // The refresh list wins unless it is empty. For list [a, b] and refresh [c] the result is
        // [c]; for refresh [] it is [a, b].
        return !list2.isEmpty() ? list2 : list;
    }

    public static final Object invoke$16(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        return Unit.INSTANCE;
    }

    /**
     * Id 17: after a video message is sent, logs it, reports a successful send with the monitor
     * params and message, then tells the send-to-friend helper if one exists.
     */
    public static final Object invoke$17(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        SendMessageMonitorInitParams sendMessageMonitorInitParams = (SendMessageMonitorInitParams) first;
        ChatMessage2 chatMessage2 = (ChatMessage2) second;
        Logger26.info("VideoMsgSender", "send video success");
        CameraSendReporter.INSTANCE.getClass();
        // true marks success, and the last two arguments stay null here.
        CameraSendReporter.reportSend(true, sendMessageMonitorInitParams, chatMessage2, null, null);
        IDMSendToFriendMenuActionHelper.Companion.getClass();
        IDMSendToFriendMenuActionHelper helper = SendHelperProvider.getHelper();
        if (helper != null) {
            helper.onMessageSent();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 18: same steps as id 17, for a photo message: log, report success, then notify the helper
     * if present.
     */
    public static final Object invoke$18(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        SendMessageMonitorInitParams sendMessageMonitorInitParams = (SendMessageMonitorInitParams) first;
        ChatMessage2 chatMessage2 = (ChatMessage2) second;
        Logger26.info("PhotoMsgSender", "send photo success");
        CameraSendReporter.INSTANCE.getClass();
        CameraSendReporter.reportSend(true, sendMessageMonitorInitParams, chatMessage2, null, null);
        IDMSendToFriendMenuActionHelper.Companion.getClass();
        IDMSendToFriendMenuActionHelper helper = SendHelperProvider.getHelper();
        if (helper != null) {
            helper.onMessageSent();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 19: stores the integer from second, as a string, under "concurrent_upload_count" on the
     * upload event for the trace id; a count of 3 is stored as "3".
     */
    public static final Object invoke$19(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String traceId = (String) first;
        int intValue = ((Number) second).intValue();
        ((UploadEventBuilder2) MediaUploadPerformanceMonitor.INSTANCE.getEvent(traceId)).attributes.put("concurrent_upload_count", String.valueOf(intValue));
        return Unit.INSTANCE;
    }

    /**
     * Id 20: returns the URI's authority, which android.net.Uri gives as null when there is none.
     */
    public static final Object invoke$20(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        Uri uri = (Uri) first;
        return uri.getAuthority();
    }

    /**
     * Id 21: returns the URI's path, null when the URI has none.
     */
    public static final Object invoke$21(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        Uri uri = (Uri) first;
        return uri.getPath();
    }

    public static final Object invoke$22(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$23(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        return Unit.INSTANCE;
    }

    /**
     * Id 24: sends first as key and second as value to the event tracker.
     */
    public static final Object invoke$24(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String key = (String) first;
        String value = (String) second;
        EventTracker.getInstance().track(key, value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$25(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        ((Number) second).intValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$26(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        return Unit.INSTANCE;
    }

    /**
     * Id 27: second is compared by identity with FailureMode.SUCCESS; any other value, including
     * null, shows the failure view.
     */
    public static final Object invoke$27(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        UIAssem uIAssem = (UIAssem) first;
        if (second == FailureMode.SUCCESS) {
            ViewUtils4.showSuccess(uIAssem.getContainerView());
        } else {
            ViewUtils4.showFailure(uIAssem.getContainerView());
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$28(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        UIAssem uIAssem = (UIAssem) first;
        if (second == FailureMode.FAIL) {
            ViewUtils4.showSuccess(uIAssem.getContainerView());
        } else {
            ViewUtils4.showFailure(uIAssem.getContainerView());
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 29: applies the config filter to a one-element list holding first and returns TRUE,
     * whatever the filter does.
     */
    public static final Object invoke$29(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        ConfigManager configManager = ConfigManager.getInstance();
        List singletonList = Collections.singletonList(first);
        // The flag is true only when second is ExposureIdType.UID; any other value, including
        // null, gives false.
        boolean isUid = second == ExposureIdType.UID;
        configManager.getClass();
        ConfigManager.applyFilter(singletonList, isUid);
        return Boolean.TRUE;
    }

    /**
     * Id 30: predicate that is true only when the experiment is enabled and first is a
     * VideoItemParams whose item resolves to a media type that is not an image; second is ignored.
     */
    public static final Object invoke$30(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        ExperimentGate experimentGate = ExperimentGate.INSTANCE;
        Aweme aweme = null;
        // Any first that is not a VideoItemParams leaves aweme null, so the result is false.
        if (first instanceof VideoItemParams) {
            VideoItemParams videoItemParams = (VideoItemParams) first;
            if (videoItemParams != null) {
                aweme = videoItemParams.getAweme();
            }
        }
        experimentGate.getClass();
        boolean enable = ExperimentConfig.getConfig().enable;
        boolean result = false;
        if (enable && aweme != null) {
            MediaType resolve = MediaTypeResolver.resolve(aweme);
            // A media type that cannot be resolved gives false, and so does an image type; only a
            // resolved type of another kind gives true.
            if (resolve != null && !(resolve instanceof ImageMediaType)) {
                result = true;
            }
        }
        return Boolean.valueOf(result);
    }

    /**
     * Id 31: scrolls the message list back to position 0 when the holder's value is true; a null
     * holder, a false value or a missing RecyclerView does nothing.
     */
    public static final Object invoke$31(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        VibeMessageListAssem vibeMessageListAssem = (VibeMessageListAssem) first;
        ValueHolder5 valueHolder5 = (ValueHolder5) second;
        if (valueHolder5 != null && ((Boolean) valueHolder5.value).booleanValue()) {
            RecyclerView recyclerView = vibeMessageListAssem.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 32: logs each bubble state, then either shows the bubble or tears it down, depending on
     * the state's type and the feature gate.
     */
    public static final Object invoke$32(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        ECPhotoSearchBubbleAssem eCPhotoSearchBubbleAssem = (ECPhotoSearchBubbleAssem) first;
        BubbleState bubbleState = (BubbleState) second;
        PaymentLogger paymentLogger = PaymentLogger.INSTANCE;
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ECPhotoSearchBubbleState state: ").append(bubbleState));
        paymentLogger.getClass();
        PaymentLogger.log(build);
        // A null state is logged only; nothing else happens.
        if (bubbleState != null) {
            eCPhotoSearchBubbleAssem.getClass();
            // A ViewRef4 state is treated as a show request; with no context, nothing is done for
            // it.
            if (bubbleState instanceof ViewRef4) {
                Context context = eCPhotoSearchBubbleAssem.getContext();
                if (context != null) {
                    FeatureGate.INSTANCE.getClass();
                    // With the gate off, showing goes through the permission check with a callback
                    // built from the assem and state, id 21, with false as the last argument.
                    if (!FeatureGate.isEnabled()) {
                        PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
                        VmCallbackLambda vmCallbackLambda = new VmCallbackLambda(eCPhotoSearchBubbleAssem, bubbleState, 21);
                        permissionChecker.getClass();
                        PermissionChecker.checkPermission(context, vmCallbackLambda, false);
                    } else {
                        // With the gate on, the previous bubble job gets LIZ(null) before the new
                        // coroutine is launched, so only one job is kept in bubbleJob.
                        JobSupport jobSupport = eCPhotoSearchBubbleAssem.bubbleJob;
                        if (jobSupport != null) {
                            jobSupport.LIZ(null);
                        }
                        eCPhotoSearchBubbleAssem.bubbleJob = null;
                        eCPhotoSearchBubbleAssem.bubbleJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(eCPhotoSearchBubbleAssem), null, null, new BubbleCoroutine(eCPhotoSearchBubbleAssem, bubbleState, context, null), 3);
                    }
                }
            } else {
                // Any other state clears the bubble job only when the gate is on, then dismisses
                // the popup if one exists, whether the gate is on or off.
                FeatureGate.INSTANCE.getClass();
                if (FeatureGate.isEnabled()) {
                    JobSupport jobSupport2 = eCPhotoSearchBubbleAssem.bubbleJob;
                    if (jobSupport2 != null) {
                        jobSupport2.LIZ(null);
                    }
                    eCPhotoSearchBubbleAssem.bubbleJob = null;
                }
                PopupDialog popupDialog = eCPhotoSearchBubbleAssem.popupDialog;
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 33: returns the result of AuthInfoState.copy called with the ListState from second.
     */
    public static final Object invoke$33(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        return ((AuthInfoState) first).copy((ListState) second);
    }

    /**
     * Id 2: same as id 24: sends first as key and second as value to the event tracker.
     */
    public static final Object invoke$2(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String key = (String) first;
        String value = (String) second;
        EventTracker.getInstance().track(key, value);
        return Unit.INSTANCE;
    }

    /**
     * Id 34: acts only when the holder's value equals the uuid of this assem's own message, so
     * events for other messages are ignored.
     */
    public static final Object invoke$34(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        TextTranslateAssem textTranslateAssem = (TextTranslateAssem) first;
        if (Intrinsics.areEqual(((ValueHolder5) second).value, MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(textTranslateAssem)).getUuid())) {
            AssemViewModel viewModel = textTranslateAssem.getViewModel();
            viewModel.getClass();
            // Sets the view-model state with the function from LambdaDispatcher2 slot 723.
            viewModel.setState(LambdaDispatcher2.obtain(723));
            ControllerLambda controllerLambda = textTranslateAssem.cancelCallback;
            if (controllerLambda != null) {
                controllerLambda.invoke();
                // The cancel callback runs once and is then cleared, so a repeated event does not
                // run it again.
                textTranslateAssem.cancelCallback = null;
            }
            textTranslateAssem.getTranslateHelper().hideView();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 35: for a matching message uuid, sets state with LambdaDispatcher2 slot 722 and shows the
     * translate view.
     */
    public static final Object invoke$35(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        TextTranslateAssem textTranslateAssem = (TextTranslateAssem) first;
        if (Intrinsics.areEqual(((ValueHolder5) second).value, MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(textTranslateAssem)).getUuid())) {
            AssemViewModel viewModel = textTranslateAssem.getViewModel();
            viewModel.getClass();
            viewModel.setState(LambdaDispatcher2.obtain(722));
            textTranslateAssem.getTranslateHelper().showView();
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 36: for a creation id, runs the publish callbacks through an adapter around the listener
     * holder, then clears the page cache, then cleans the draft, in that order.
     */
    public static final Object invoke$36(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String creationId = (String) first;
        PublishListenerHolder publishListenerHolder = (PublishListenerHolder) second;
        DMPublishManager dMPublishManager = DMPublishManager.INSTANCE;
        LambdaAdapter4 lambdaAdapter4 = new LambdaAdapter4(publishListenerHolder, 358);
        dMPublishManager.getClass();
        DMPublishManager.forEachCallbackOfType(creationId, lambdaAdapter4);
        DMPublishManager.clearPageCache(creationId);
        DraftCleaner.clean(creationId);
        return Unit.INSTANCE;
    }

    /**
     * Id 37: dispatches a page event built from the page cache, the creation id and the integer
     * from second, unless the id is in cancelledIds.
     */
    public static final Object invoke$37(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        String creationId = (String) first;
        int intValue = ((Number) second).intValue();
        // A cancelled creation id gets no further page events, while ids not yet cancelled still
        // do.
        if (!DMPublishManager.cancelledIds.contains(creationId)) {
            DMPublishManager.INSTANCE.getClass();
            DMPublishManager.dispatchPageEvent(PageEventFactory.create(DMPublishManager.getPageCache(), creationId, null, intValue, 2), creationId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends the call to the body for dispatchId; ids 0 to 37 each have a body, and any other id
     * returns null with no effect.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.dispatchId) {
            case 0:
                return invoke$0(this, first, second);
            case 1:
                return invoke$1(this, first, second);
            case 2:
                return invoke$2(this, first, second);
            case 3:
                return invoke$3(this, first, second);
            case 4:
                return invoke$4(this, first, second);
            case 5:
                return invoke$5(this, first, second);
            case 6:
                return invoke$6(this, first, second);
            case 7:
                return invoke$7(this, first, second);
            case 8:
                return invoke$8(this, first, second);
            case 9:
                return invoke$9(this, first, second);
            case 10:
                return invoke$10(this, first, second);
            case 11:
                return invoke$11(this, first, second);
            case 12:
                return invoke$12(this, first, second);
            case 13:
                return invoke$13(this, first, second);
            case 14:
                return invoke$14(this, first, second);
            case 15:
                return invoke$15(this, first, second);
            case 16:
                return invoke$16(this, first, second);
            case 17:
                return invoke$17(this, first, second);
            case 18:
                return invoke$18(this, first, second);
            case 19:
                return invoke$19(this, first, second);
            case 20:
                return invoke$20(this, first, second);
            case 21:
                return invoke$21(this, first, second);
            case 22:
                return invoke$22(this, first, second);
            case 23:
                return invoke$23(this, first, second);
            case 24:
                return invoke$24(this, first, second);
            case 25:
                return invoke$25(this, first, second);
            case 26:
                return invoke$26(this, first, second);
            case 27:
                return invoke$27(this, first, second);
            case 28:
                return invoke$28(this, first, second);
            case 29:
                return invoke$29(this, first, second);
            case 30:
                return invoke$30(this, first, second);
            case 31:
                return invoke$31(this, first, second);
            case 32:
                return invoke$32(this, first, second);
            case 33:
                return invoke$33(this, first, second);
            case 34:
                return invoke$34(this, first, second);
            case 35:
                return invoke$35(this, first, second);
            case 36:
                return invoke$36(this, first, second);
            case 37:
                return invoke$37(this, first, second);
            default:
                return null;
        }
    }

    public static final Object invoke$0(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        ((Boolean) first).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Id 1: records entry into a mini program from the parsed schema and the meta response, with
     * 0L and false as fixed arguments.
     */
    public static final Object invoke$1(LambdaDispatcher7 lambdaDispatcher7, Object first, Object second) {
        SchemaParserData schemaParserData = (SchemaParserData) first;
        MinisMetaResp minisMetaResp = (MinisMetaResp) second;
        EnterMinisTracker.INSTANCE.getClass();
        EnterMinisTracker.track(schemaParserData, 0L, minisMetaResp, false);
        return Unit.INSTANCE;
    }
}
