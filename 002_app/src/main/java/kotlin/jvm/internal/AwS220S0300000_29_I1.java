/*
 * Packs dozens of small callbacks for chat cards, dialogs, ad bridges, sticker sharing and image
 * previews into one Function1 type. A constructor stores three objects in capture0 to capture2,
 * sometimes reordered by kind, and invoke routes on kind to a single static body that casts them
 * back and acts on the one argument. Several bodies build dialogs or assemblers and create further
 * instances of this class with another kind, so each constructor's field order must match what the
 * target body reads. Most bodies return Unit; the ad handlers, task filters, message copy and
 * translation formatting return a value, and an unknown kind returns null.
 */
package kotlin.jvm.internal;

import shared.AbilityLocator;
import app.ui.AccountService2;
import shared.ActionEvent;
import shared.AdCreativeInfo;
import shared.AdEventLogger3;
import app.ui.AdEventType;
import shared.AdLogger;
import shared.AdSurveyPresenter;
import shared.AceSurveyCallback;
import shared.AceSurveyConfigHolder;
import shared.AceSurveyInstance;
import shared.AceSurveyUtils;
import app.ui.AiCanvasShareOpener;
import app.ui.AiLuiMessage;
import app.ui.ArrayUtils;
import app.ui.Assem;
import app.ui.AssemClass;
import app.ui.AsyncLease;
import app.ui.AwemeMessageExtractor;
import app.ui.BagIdResolver;
import shared.BaseRouter;
import shared.BooleanRef;
import app.ui.BridgeException;
import shared.CanvasGeneratingFilter;
import shared.CanvasLogger;
import app.ui.CanvasResultPreviewRegistry;
import app.ui.CanvasSendMessageTrackContext;
import app.ui.CardActionPopupController;
import shared.CardLoadingButton;
import shared.ChatActionTracker;
import app.ui.ChatListRenderer;
import shared.ChatMessage2;
import app.ui.ChatMessageEvent2;
import app.ui.ChatTypeMapper;
import app.ui.ClickRevealPublisher;
import shared.ClipboardHelper;
import shared.ComposerAction;
import shared.ComposerController;
import shared.ComposerHolder;
import app.ui.ComposerTracker;
import shared.ContentSlot;
import app.ui.CoroutineJob;
import shared.CoroutineLauncher;
import app.ui.CreateInterstitialAdBridge;
import app.ui.CreateRewardAdBridge;
import shared.Deferred;
import shared.Deferred2;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.DialogShower;
import app.ui.DismissReason4;
import app.ui.DmCanvasSendImage;
import app.ui.DslSlotRegistry;
import shared.ElementTextResolver;
import shared.EmptyList;
import app.ui.EmptyListUtil;
import shared.ErrorCodeException;
import shared.ErrorInfoResult;
import app.ui.ExtErrorCompanion;
import app.ui.ExtErrorMapper;
import app.ui.ExtValue2;
import shared.ExtraSlot;
import app.ui.FeatureGate27;
import app.ui.FeatureState2;
import shared.HostActivity;
import shared.ImageUploadAuth;
import app.ui.ImeFollowCallbackHolder;
import app.ui.InitialImageDisplayedRef;
import app.ui.IntentType;
import app.ui.InterstitialAdBridge;
import app.ui.InterstitialAdShowHandler;
import app.ui.ItemEntry2;
import shared.Job;
import shared.LambdaBase;
import shared.LazyValue;
import app.ui.ListUtils3;
import app.ui.Listener3;
import app.ui.LoadRewardedVideoAdHandler;
import app.ui.LoadingDrawable;
import shared.LocalExtFields2;
import app.ui.LocalExtOperator;
import shared.LocalFile;
import shared.LogInfo;
import app.ui.LongPressMenuProvider;
import app.ui.LuiResolver;
import app.ui.LynxCallbackHolder;
import shared.MainDispatchers;
import app.ui.MaskedMediaCard;
import app.ui.MentionCandidate2;
import app.ui.MessageConverter2;
import shared.MessageCopier;
import app.ui.MessageRepository;
import app.ui.MessageRepository2;
import app.ui.MessageSaver;
import app.ui.MessageSerializer;
import app.ui.MessageTranslationState;
import app.ui.MessageWrapper4;
import shared.ObjectRef;
import app.ui.ParamsResolver;
import app.ui.PictureViewRequest;
import app.ui.PresenterBase;
import shared.PreviewChannel;
import app.ui.PreviewHost;
import shared.PreviewListener;
import app.ui.PreviewPage;
import app.ui.ProfileController;
import shared.Result2;
import shared.ResultFailure;
import shared.ResultHolder;
import app.ui.RewardedVideoAdShowHandler;
import app.ui.RtlUtils;
import app.ui.SendError;
import shared.SendErrorBuilder;
import app.ui.ServiceLocator16;
import shared.ShareContext;
import shared.ShareCoroutine;
import app.ui.ShareEventReporter3;
import shared.ShareSessionRegistry;
import app.ui.SnackbarHelper;
import shared.StickerActionHelper;
import shared.StickerCardHolder;
import app.ui.StickerTypeWireParser;
import app.ui.StoryAbort;
import app.ui.StreamCardUtilsKt;
import shared.StringBuilderUtils;
import app.ui.StringUtils4;
import app.ui.SuspendAnchorTransitionRef;
import app.ui.TaskCardItem;
import shared.TempFileRef;
import app.ui.TemplateExtractor;
import shared.ToastBuilder;
import app.ui.TranslateResult;
import shared.TranslationFormatter;
import app.ui.TranslationState2;
import shared.TranslationTarget;
import app.ui.UnknownStateException;
import shared.ViewUtils;

import unnamed.ConcurrentTaskCache;

import Y.ACListenerS110S0200000_29_I1;
import Y.ACListenerS156S0100000_29_I1;
import Y.ACListenerS75S0300000_29_I1;
import Y.ARunnableS18S0210000_29_I1;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdAceSurveyBottomBarAssem;
import com.ss.android.ugc.aweme.composer.model.MixStudioShareStoryInputData;
import com.ss.android.ugc.aweme.creation.config.DMMediaAuthConfig;
import com.ss.android.ugc.aweme.creation.publish.IMMediaUploadAuthProviderImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.commercialize.adexperience.CommerceAceSurveyInfo;
import com.ss.android.ugc.aweme.feed.model.im.AwemeMixStickerElement;
import com.ss.android.ugc.aweme.feed.model.im.MixStickerInfo;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiConversationAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.share.CanvasSharePanelHost;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.ImagineStudioInfo;
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerVariant;
import com.ss.android.ugc.aweme.im.common.model.StickerVariantItem;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListStickerClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListTextClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListVideoClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.protocols.StoryReactionSlotToContentAssem;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.UnavailableCardFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IIMQuotedAreaService;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.AwemeCardReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.AwemeCardSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.StoreStickerCardReusedUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.UnavailableCardCardAssem;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import okio.ByteString;

import org.json.JSONObject;

/**
 * Shared one-argument lambda holding three captured values; {@code kind} selects the body that runs.
 */
public class AwS220S0300000_29_I1 extends LambdaBase implements Function1 {
    /**
     * Chooses the body that invoke runs. It is set once by the constructor and checked against
     * cases 0 to 46; any other value makes invoke return null.
     */
    public final int kind;
    /**
     * First captured object. Its type depends on kind and is recovered only by the cast in the
     * matching body, so pairing a constructor with the wrong kind fails there with a
     * ClassCastException.
     */
    public Object capture0;
    /**
     * Second captured object, cast by the body that kind selects.
     */
    public Object capture1;
    /**
     * Third captured object. For kinds 21 to 26 it is the numeric id handed to the ad handler
     * along with the lease.
     */
    public Object capture2;

    /**
     * Layout read by launchSpinnerAction (kind 32), which passes all three captures unchanged into
     * the ShareCoroutine it launches.
     */
    public AwS220S0300000_29_I1(HostActivity host, ShareContext shareContext, DialogShower dialog, int kind) {
        super(1);
        this.kind = kind;
        capture0 = host;
        capture1 = shareContext;
        capture2 = dialog;
    }

    /**
     * Layout read by postHiddenChange and postViewRunnable (kinds 3 and 4). The BooleanRef is read
     * each time the lambda runs, so setting it later stops any further posts.
     */
    public AwS220S0300000_29_I1(BooleanRef flag, View view, Fragment fragment, int kind) {
        super(1);
        this.kind = kind;
        capture0 = flag;
        capture1 = view;
        capture2 = fragment;
    }

    /**
     * Layout read by trackSelectText (kind 33). The message is used for tracking, and the
     * Function0 is wrapped and passed on when the select-text action is dispatched.
     */
    public AwS220S0300000_29_I1(ChatMessage2 message, LongPressMenuProvider provider, Function0 action, int kind) {
        super(1);
        this.kind = kind;
        capture0 = message;
        capture1 = provider;
        capture2 = action;
    }

    /**
     * Layout read by formatTranslation (kind 46). The text is formatted whenever no stored
     * translation result is available.
     */
    public AwS220S0300000_29_I1(ChatMessage2 message, TranslationState2 state, CharSequence text, int kind) {
        super(1);
        this.kind = kind;
        capture0 = message;
        capture1 = state;
        capture2 = text;
    }

    /**
     * Layout shared by showUnavailableMenu (kind 10) and handleMessageTypeClick (kind 11). The
     * menu builder passes these same three values on to a new kind 11 instance for its item.
     */
    public AwS220S0300000_29_I1(ChatMessage2 message, UnavailableCardCardAssem assem, SessionInfo info, int kind) {
        super(1);
        this.kind = kind;
        capture0 = message;
        capture1 = assem;
        capture2 = info;
    }

    /**
     * Layout read by handleInterstitialLoad (kind 21). All six ad constructors store the handler,
     * lease and id in this same order, and each matching body forwards them together with the
     * string argument.
     */
    public AwS220S0300000_29_I1(InterstitialAdBridge bridge, AsyncLease lease, Number id, int kind) {
        super(1);
        this.kind = kind;
        capture0 = bridge;
        capture1 = lease;
        capture2 = id;
    }

    /**
     * Layout read by handleRewardedLoad (kind 22).
     */
    public AwS220S0300000_29_I1(LoadRewardedVideoAdHandler handler, AsyncLease lease, Number id, int kind) {
        super(1);
        this.kind = kind;
        capture0 = handler;
        capture1 = lease;
        capture2 = id;
    }

    /**
     * Layout read by handleCreateRewarded (kind 24).
     */
    public AwS220S0300000_29_I1(CreateRewardAdBridge bridge, AsyncLease lease, Number id, int kind) {
        super(1);
        this.kind = kind;
        capture0 = bridge;
        capture1 = lease;
        capture2 = id;
    }

    /**
     * Layout read by handleCreateInterstitial (kind 23).
     */
    public AwS220S0300000_29_I1(CreateInterstitialAdBridge bridge, AsyncLease lease, Number id, int kind) {
        super(1);
        this.kind = kind;
        capture0 = bridge;
        capture1 = lease;
        capture2 = id;
    }

    /**
     * Layout read by handleInterstitialShow (kind 26).
     */
    public AwS220S0300000_29_I1(InterstitialAdShowHandler handler, AsyncLease lease, Number id, int kind) {
        super(1);
        this.kind = kind;
        capture0 = handler;
        capture1 = lease;
        capture2 = id;
    }

    /**
     * Layout read by handleRewardedShow (kind 25).
     */
    public AwS220S0300000_29_I1(RewardedVideoAdShowHandler handler, AsyncLease lease, Number id, int kind) {
        super(1);
        this.kind = kind;
        capture0 = handler;
        capture1 = lease;
        capture2 = id;
    }

    /**
     * Layout read by dispatchComposerAction (kind 13). The candidate is read only for the INVITE
     * and SELECTABLE actions.
     */
    public AwS220S0300000_29_I1(ComposerAction action, ComposerHolder holder, MentionCandidate2 candidate, int kind) {
        super(1);
        this.kind = kind;
        capture0 = action;
        capture1 = holder;
        capture2 = candidate;
    }

    /**
     * Layout read by handleCardSelection (kind 5). The card and message go to the dismiss
     * callback, the popup and the action handler, in that order.
     */
    public AwS220S0300000_29_I1(CardActionPopupController controller, TaskCardItem card, AiLuiMessage message, int kind) {
        super(1);
        this.kind = kind;
        capture0 = controller;
        capture1 = card;
        capture2 = message;
    }

    /**
     * Layout read by mapSendFailure (kind 12). The ObjectRef is the output slot that receives the
     * StoryAbort built from the failure.
     */
    public AwS220S0300000_29_I1(ProfileController controller, ChatListRenderer renderer, ObjectRef ref, int kind) {
        super(1);
        this.kind = kind;
        capture0 = controller;
        capture1 = renderer;
        capture2 = ref;
    }

    /**
     * Layout read by buildMixStickerInfo (kind 35). The context is needed only to resolve
     * expression text.
     */
    public AwS220S0300000_29_I1(StickerActionHelper helper, StickerItem item, Context context, int kind) {
        super(1);
        this.kind = kind;
        capture0 = helper;
        capture1 = item;
        capture2 = context;
    }

    /**
     * Layout read by removeTask (kind 40). The key and deferred identify the single cache entry to
     * drop.
     */
    public AwS220S0300000_29_I1(ConcurrentTaskCache cache, Object key, Deferred2 deferred, int kind) {
        super(1);
        this.kind = kind;
        capture0 = cache;
        capture1 = key;
        capture2 = deferred;
    }

    /**
     * The slot order depends on kind. Kinds 36 and 38 get LogInfo first, view second and Context
     * last, which is what copyLogIdAndToast and buildCopyOptions read. Every other kind, such as
     * 37 for copyDebugInfoAndToast, gets Context first, LogInfo second and the view last.
     * buildCopyOptions relies on this when it builds both of its options with the same argument
     * order.
     */
    public AwS220S0300000_29_I1(Context context, View view, LogInfo logInfo, int kind) {
        super(1);
        switch (kind) {
            case 36:
            case 38:
                capture0 = logInfo;
                capture1 = view;
                capture2 = context;
                break;
            default:
                capture0 = context;
                capture1 = logInfo;
                capture2 = view;
                break;
        }
        this.kind = kind;
    }

    /**
     * Kinds 14, 16 and 17 get listener, view, card, which is what confirmClick, reportMaskedClick
     * and buildRetryDialog read. Any other kind, such as 15 for buildMaskedDialog, gets the card
     * first. buildMaskedDialog and buildRetryDialog create kinds 14 and 16 through this
     * constructor and rely on the reordering.
     */
    public AwS220S0300000_29_I1(View.OnClickListener listener, View view, MaskedMediaCard card, int kind) {
        super(1);
        switch (kind) {
            case 14:
            case 16:
            case 17:
                capture0 = listener;
                capture1 = view;
                capture2 = card;
                break;
            default:
                capture0 = card;
                capture1 = listener;
                capture2 = view;
                break;
        }
        this.kind = kind;
    }

    /**
     * bindPreviewAssembler (kind 45) reads the fragment, then the request, then the view. It
     * creates the kind 44 instance for resolvePreviewHost through this constructor, and that body
     * reads the request first and the fragment second.
     */
    public AwS220S0300000_29_I1(View view, AiCanvasResultPreviewFragment fragment, PictureViewRequest request, int kind) {
        super(1);
        this.kind = kind;
        // kind 44 keeps the request first, every other kind keeps the fragment first
        if (44 - kind != 0) {
            capture0 = fragment;
            capture1 = request;
            capture2 = view;
        } else {
            capture0 = request;
            capture1 = fragment;
            capture2 = view;
        }
    }

    /**
     * Stores the function first, the view second and the session info third, the order
     * confirmWithListener (kind 18) reads. buildDialogWithHandler creates its confirm action
     * through this constructor.
     */
    public AwS220S0300000_29_I1(View view, SessionInfo info, Function1 function, int kind) {
        super(1);
        this.kind = kind;
        capture0 = function;
        capture1 = view;
        capture2 = info;
    }

    /**
     * Same leading argument types as the constructor above but a different layout: session info
     * first, lambda second, view last. This matches what buildDialogWithHandler (kind 19) reads,
     * and that body casts the lambda to Function1.
     */
    public AwS220S0300000_29_I1(View view, SessionInfo info, AwS25S0600000_29_I1 lambda, int kind) {
        super(1);
        this.kind = kind;
        capture0 = info;
        capture1 = lambda;
        capture2 = view;
    }

    /**
     * Layout read by openAceSurvey (kind 1). The aweme keys the survey type, and params supplies
     * the aweme used for follow-up creative info.
     */
    public AwS220S0300000_29_I1(AdAceSurveyBottomBarAssem assem, Aweme aweme, VideoItemParams params, int kind) {
        super(1);
        this.kind = kind;
        capture0 = assem;
        capture1 = aweme;
        capture2 = params;
    }

    /**
     * Layout read by postVisibleChange (kind 2). The first slot is cast to ComposerController when
     * the lambda runs.
     */
    public AwS220S0300000_29_I1(AiComposerVM vm, ImeFollowCallbackHolder holder, EditText text, int kind) {
        super(1);
        this.kind = kind;
        capture0 = vm;
        capture1 = holder;
        capture2 = text;
    }

    /**
     * Layout read by openForwardPanel (kind 34). The plain fragment is used only to show failure
     * snackbars, while the panel is opened on the host's own fragment.
     */
    public AwS220S0300000_29_I1(AiLuiConversationAssem assem, Fragment fragment, CanvasSharePanelHost host, int kind) {
        super(1);
        this.kind = kind;
        capture0 = assem;
        capture1 = fragment;
        capture2 = host;
    }

    /**
     * Layout read by reportEffectSend (kind 39).
     */
    public AwS220S0300000_29_I1(SessionInfo info, SocialActionBarDataFetchAssem assem, Effect effect, int kind) {
        super(1);
        this.kind = kind;
        capture0 = info;
        capture1 = assem;
        capture2 = effect;
    }

    /**
     * Stores the assem first, the target second and the ability last, the order maybeTranslate
     * (kind 9) reads, even though the ability is the first parameter.
     */
    public AwS220S0300000_29_I1(MessageListTextClickAbility ability, TextTranslateAssem assem, TranslationTarget target, int kind) {
        super(1);
        this.kind = kind;
        capture0 = assem;
        capture1 = target;
        capture2 = ability;
    }

    /**
     * Layout read by bindStoryReaction (kind 6).
     */
    public AwS220S0300000_29_I1(StoryReactionSlotToContentAssem assem, View view, IIMQuotedAreaService service, int kind) {
        super(1);
        this.kind = kind;
        capture0 = assem;
        capture1 = view;
        capture2 = service;
    }

    /**
     * Layout read by configureReceiveSlots (kind 7).
     */
    public AwS220S0300000_29_I1(AwemeCardReceivePowerCell$createAssemAttached2Cell$1 cell, AssemClass assem, Assem dispatcher, int kind) {
        super(1);
        this.kind = kind;
        capture0 = cell;
        capture1 = assem;
        capture2 = dispatcher;
    }

    /**
     * Layout read by configureSendSlots (kind 8). The cell is read twice there: once for the
     * fallback slot and once for the extra slot.
     */
    public AwS220S0300000_29_I1(AwemeCardSendPowerCell$createAssemAttached2Cell$1 cell, AssemClass assem, Assem dispatcher, int kind) {
        super(1);
        this.kind = kind;
        capture0 = cell;
        capture1 = assem;
        capture2 = dispatcher;
    }

    /**
     * Layout read by bindStickerClick (kind 27).
     */
    public AwS220S0300000_29_I1(StoreStickerCardReusedUISlot slot, StickerCardHolder holder, MessageListStickerClickAbility ability, int kind) {
        super(1);
        this.kind = kind;
        capture0 = slot;
        capture1 = holder;
        capture2 = ability;
    }

    /**
     * Layout read by applyLocalExtFields (kind 0). The Boolean may be null, but both lists must be
     * non-null because isEmpty is called on them directly.
     */
    public AwS220S0300000_29_I1(Boolean flag, List primary, List secondary, int kind) {
        super(1);
        this.kind = kind;
        capture0 = flag;
        capture1 = primary;
        capture2 = secondary;
    }

    /**
     * Layout read by copyMessageWithFlags (kind 31).
     */
    public AwS220S0300000_29_I1(List firstList, List secondList, Set set, int kind) {
        super(1);
        this.kind = kind;
        capture0 = firstList;
        capture1 = secondList;
        capture2 = set;
    }

    /**
     * Layout read by validateListValue and validateListValueCopy (kinds 29 and 30). The list is
     * the set of allowed values, the entry supplies the key for the error text, and the value is
     * what that text reports.
     */
    public AwS220S0300000_29_I1(List list, Map.Entry entry, Object value, int kind) {
        super(1);
        this.kind = kind;
        capture0 = list;
        capture1 = entry;
        capture2 = value;
    }

    /**
     * Layout read by cancelAndDeleteTempFile (kind 20).
     */
    public AwS220S0300000_29_I1(AtomicBoolean flag, CoroutineJob job, AtomicReference reference, int kind) {
        super(1);
        this.kind = kind;
        capture0 = flag;
        capture1 = job;
        capture2 = reference;
    }

    /**
     * Layout read by fetchUploadAuth (kind 43). The flag decides whether onSuccess may still run.
     */
    public AwS220S0300000_29_I1(AtomicBoolean flag, Function1 onSuccess, Function1 onError, int kind) {
        super(1);
        this.kind = kind;
        capture0 = flag;
        capture1 = onSuccess;
        capture2 = onError;
    }

    /**
     * Layout read by filterGeneratingTask and matchGeneratingTask (kinds 41 and 42). All three
     * captures go unchanged to CanvasGeneratingFilter.matches.
     */
    public AwS220S0300000_29_I1(Function1 predicate, Set firstSet, Set secondSet, int kind) {
        super(1);
        this.kind = kind;
        capture0 = predicate;
        capture1 = firstSet;
        capture2 = secondSet;
    }

    /**
     * Layout read by validateMapValue (kind 28). The array holds the allowed values.
     */
    public AwS220S0300000_29_I1(String[] allowed, Map.Entry entry, Object value, int kind) {
        super(1);
        this.kind = kind;
        capture0 = allowed;
        capture1 = entry;
        capture2 = value;
    }

    /**
     * Kind 0: copies captured overrides onto the LocalExtFields2 argument. The flag is copied only
     * when non-null, and each list only when non-empty, so empty input leaves the existing field
     * as it was. For example, captures (null, [a], []) change primaryList alone.
     */
    public static final Object applyLocalExtFields(AwS220S0300000_29_I1 capture, Object o) {
        LocalExtFields2 fields = (LocalExtFields2) o;
        Boolean flag = (Boolean) capture.capture0;
        if (flag != null) {
            fields.flagEnabled = flag;
        }
        if (!((List) capture.capture1).isEmpty()) {
            List primary = (List) capture.capture1;
            fields.getClass();
            // Each list goes through EmptyListUtil.validate before it replaces the field, so a
            // list that fails validation is never assigned.
            EmptyListUtil.validate(primary);
            fields.primaryList = primary;
        }
        if (!((List) capture.capture2).isEmpty()) {
            List secondary = (List) capture.capture2;
            fields.getClass();
            EmptyListUtil.validate(secondary);
            fields.secondaryList = secondary;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1: logs the default ad event first, then picks one of two survey paths from the survey
     * type configured for the captured aweme. A non-zero type opens a survey page. Zero opens a
     * popup built from the aweme's own survey schema. The intValue unboxing means getSurveyType
     * must return non-null.
     */
    public static final Object openAceSurvey(AwS220S0300000_29_I1 capture, Object o) {
        AdLogger adLogger = ((AdAceSurveyBottomBarAssem) capture.capture0).adLogger;
        AdEventLogger3.INSTANCE.getClass();
        adLogger.logAd((AdEventType) AdEventLogger3.defaultEvent);
        LazyValue<AceSurveyInstance> lazy = AceSurveyInstance.lazyInstance;
        Integer integer = AceSurveyConfigHolder.getConfig().getSurveyType(AceSurveyUtils.getSurveyKey((Aweme) capture.capture1));
        int intValue = integer;
        int one = 1;
        Unit unit = null;
        if ((intValue != 0 ? 1 : 0) != 0) {
            AdAceSurveyBottomBarAssem assem = (AdAceSurveyBottomBarAssem) capture.capture0;
            VideoItemParams params = (VideoItemParams) capture.capture2;
            int typeValue = integer;
            AdSurveyPresenter presenter = assem.getPresenter();
            SettingsManager.getInstance().getClass();
            // The page URL comes from the ace_submit_page_url setting, with the built-in string as
            // fallback. The creative info uses the configured type, the aweme from params and the
            // tag followup1, which differs from the captured aweme and the feed tag used on the
            // popup path.
            presenter.openSurveyPage(SettingsManager.getStringValue("ace_submit_page_url", "https://inapp.example/ad/tetris/experience/feedback_rate?hide_nav_bar=1"), assem.getContext_2(), AceSurveyUtils.buildCreativeInfo(typeValue, params.getAweme(), "followup1"), null);
        } else {
            AdSurveyPresenter presenter = ((AdAceSurveyBottomBarAssem) capture.capture0).getPresenter();
            CommerceAceSurveyInfo info = AceSurveyUtils.getSurveyInfo((Aweme) capture.capture1);
            String schema;
            if (info != null) {
                schema = info.getSchema();
            } else {
                schema = null;
            }
            Context context = ((AdAceSurveyBottomBarAssem) capture.capture0).getContext_2();
            // Type 0 and the tag feed mark this creative info as coming from the schema-popup
            // path.
            AdCreativeInfo creativeInfo = AceSurveyUtils.buildCreativeInfo(0, (Aweme) capture.capture1, "feed");
            presenter.getClass();
            // The popup is built only when the schema, context and creative info are all present.
            // If any is null, this path does nothing beyond the ad log already written.
            if (schema != null && context != null && creativeInfo != null) {
                // The try result is wrapped in Result2 and discarded, so a JSON, URI or popup
                // failure is swallowed here instead of reaching the caller.
                try {
                    JSONObject object = new JSONObject();
                    object.put("creativeId", creativeInfo.creativeId);
                    object.put("adId", creativeInfo.adId);
                    object.put("brand_name", creativeInfo.brandName);
                    object.put("groupId", "");
                    // isRTL is sent as 1 for a right-to-left context and 0 otherwise, because the
                    // JSON field is numeric.
                    object.put("isRTL", !RtlUtils.isRtl(context) ? 0 : one);
                    object.put("logExtra", creativeInfo.logExtra);
                    object.put("send_notice_time", creativeInfo.sendNoticeTime);
                    object.put("user_convert", creativeInfo.userConvert);
                    // The schema is extended with two query parameters:
                    // disable_outside_click_close set to 1, and initialData carrying the
                    // serialized JSON above.
                    PresenterBase popup = presenter.createPopup(context, UriProtector.parse(schema).buildUpon().appendQueryParameter("disable_outside_click_close", "1").appendQueryParameter("initialData", ViewUtils.serialize(object)).build().toString());
                    // The popup is stored as the presenter's current one even when no callback
                    // holder exists, so the later options step is optional.
                    presenter.current = popup;
                    LynxCallbackHolder callbackHolder = presenter.callbackHolder;
                    // Options are applied only when both the presenter's callback holder and the
                    // new popup are non-null. Otherwise unit stays null, and that null is what
                    // gets wrapped.
                    if (callbackHolder != null && popup != null) {
                        popup.applyOptions(callbackHolder, new AceSurveyCallback());
                        unit = Unit.INSTANCE;
                    }
                    Result2.constructor_impl(unit);
                } catch (Throwable e) {
                    Result2.constructor_impl(new ResultFailure(e));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: fills the dialog with one item and one action. The item runs handleMessageTypeClick
     * with the same three captures.
     */
    public static final Object showUnavailableMenu(AwS220S0300000_29_I1 capture, Object o) {
        DialogBuilder4 dialog = (DialogBuilder4) o;
        ChatMessage2 message = (ChatMessage2) capture.capture0;
        UnavailableCardCardAssem assem = (UnavailableCardCardAssem) capture.capture1;
        SessionInfo info = (SessionInfo) capture.capture2;
        dialog.addItem(2131832330, new AwS220S0300000_29_I1(message, assem, info, 11));
        SessionInfo sessionInfo = (SessionInfo) capture.capture2;
        ChatMessage2 chatMessage = (ChatMessage2) capture.capture0;
        // The action gets the message and session info in the opposite order from the captures, as
        // AwS394S0200000_29_I1 with kind 32 takes them.
        dialog.addAction(2131832327, new AwS394S0200000_29_I1(chatMessage, sessionInfo, 32));
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: handles the item click for three message types and then marks the dialog handled
     * and reports a view. If the video or photo branch returns early because the ability or
     * template is missing, neither of those last two steps happens. Any other type goes straight
     * to them.
     */
    public static final Object handleMessageTypeClick(AwS220S0300000_29_I1 capture, Object o) {
        DialogHolder3 holder = (DialogHolder3) o;
        int msgType = ((ChatMessage2) capture.capture0).getMsgType();
        // Type 1803 marks the conversation read and hands the message, aweme and template to the
        // host's video click ability.
        if (msgType == 1803) {
            BagIdResolver.markRead(((ChatMessage2) capture.capture0).getConversationId(), true);
            MessageListVideoClickAbility ability = AbilityLocator.find(AbilityLocator.getHost((UnavailableCardCardAssem) capture.capture1), MessageListVideoClickAbility.class, null);
            if (ability == null) {
                return Unit.INSTANCE;
            }
            BaseTemplate template = TemplateExtractor.extract((ChatMessage2) capture.capture0, BaseTemplate.class);
            if (template == null) {
                return Unit.INSTANCE;
            }
            // The aweme is extracted with the session's media masking flag, so a masked session
            // yields the masked form.
            Aweme aweme = AwemeMessageExtractor.extractAweme((ChatMessage2) capture.capture0, ((SessionInfo) capture.capture2).isMediaMsgMasking());
            ChatMessage2 message = (ChatMessage2) capture.capture0;
            ability.onVideoClick(((UnavailableCardCardAssem) capture.capture1).getTextView(), message, aweme, template, true);
        } else if (msgType == 1818) {
            ChatMessage2 message = MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve((UnavailableCardCardAssem) capture.capture1));
            UnavailableCardCardAssem cardAssem = (UnavailableCardCardAssem) capture.capture1;
            // This copy of the ext map is taken before the refresh and serves as the baseline for
            // detecting changes.
            HashMap previousExt = new HashMap<>(message.getLocalExt());
            BagIdResolver.refresh(MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(cardAssem)));
            HashMap changedExt = new LinkedHashMap<>();
            // Walks the current ext map and keeps each key whose value differs from the baseline
            // or was absent from it. For example, baseline {a:1, b:2} and current {a:1, b:3, c:4}
            // yield {b:3, c:4}. Keys removed by the refresh are not reported, because only current
            // entries are visited.
            for (Map.Entry<String, String> entry : message.getLocalExt().entrySet()) {
                Object key = entry.getKey();
                String value = entry.getValue();
                if (!Intrinsics.areEqual(previousExt.get(key), value)) {
                    changedExt.put(key, new ExtValue2(value));
                }
            }
            // Nothing is published when no entry changed. The repository and its database are
            // looked up only at that point, and a missing one silently skips publishing.
            if (!changedExt.isEmpty()) {
                MessageRepository repository = ServiceLocator16.get(MessageRepository.DEFAULT);
                if (repository != null) {
                    LocalExtOperator extOperator = repository.getDatabase();
                    if (extOperator != null) {
                        ClickRevealPublisher.publish(extOperator, message, changedExt, new ChatMessageEvent2("Click reveal in available card 2.0 Nudity Quick live video"), true);
                    }
                }
            }
        } else if (msgType == 1802) {
            BagIdResolver.markRead(((ChatMessage2) capture.capture0).getConversationId(), true);
            MessageListPhotoClickAbility ability = AbilityLocator.find(AbilityLocator.getHost((UnavailableCardCardAssem) capture.capture1), MessageListPhotoClickAbility.class, null);
            if (ability == null) {
                return Unit.INSTANCE;
            }
            BaseTemplate template = TemplateExtractor.extract((ChatMessage2) capture.capture0, BaseTemplate.class);
            if (template == null) {
                return Unit.INSTANCE;
            }
            Aweme aweme = AwemeMessageExtractor.extractMaskedAweme((ChatMessage2) capture.capture0, ((SessionInfo) capture.capture2).isMediaMsgMasking());
            ability.onPhotoClick(((UnavailableCardCardAssem) capture.capture1).getTextView(), (ChatMessage2) capture.capture0, aweme, template, true);
        }
        // Setting handled tells the dialog holder the click was consumed. The report below runs
        // only when the feature is available and uses the message type and chat type name.
        holder.handled = true;
        UnavailableCardFeature feature = UnavailableCardFeature.Companion.get();
        if (feature != null) {
            String s = ChatTypeMapper.toName(((SessionInfo) capture.capture2).getChatType());
            feature.report(((ChatMessage2) capture.capture0).getMsgType(), "chat", s, "view");
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: turns a send failure into a StoryAbort written to the captured ObjectRef, after
     * saving the failed message with a snapshot of the conversation event.
     */
    public static final Object mapSendFailure(AwS220S0300000_29_I1 capture, Object o) {
        Exception e = (Exception) o;
        ProfileController controller = (ProfileController) capture.capture0;
        ChatMessageEvent2 value;
        // A negative index uses the lazily created conversation. Otherwise the cached event is
        // reused, and it is created with the step name SendMessageTransformStep and cached on
        // first use.
        if (controller.index < 0) {
            value = (ChatMessageEvent2) controller.lazyConversation.getValue();
        } else {
            value = controller.conversation;
            if (value == null) {
                value = new ChatMessageEvent2("SendMessageTransformStep");
                controller.conversation = value;
            }
        }
        ChatMessageEvent2 event = value.snapshot();
        ChatMessage2 message = ((ChatListRenderer) capture.capture1).message;
        Integer integer = null;
        // The renderer's message, when present, is given status 3 before saving. When it is
        // absent, null is saved with the event.
        if (message != null) {
            message.setMsgStatus(3);
        } else {
            message = null;
        }
        MessageSaver.save(event, message);
        // Only an ErrorCodeException contributes an error code. For example, one carrying code 7
        // sets error.code to 7, while any other exception leaves the code as the builder left it
        // and still records the throwable.
        if (e instanceof ErrorCodeException) {
            ErrorCodeException codeError = (ErrorCodeException) e;
            if (codeError != null) {
                integer = codeError.getErrorCode();
            }
        }
        SendErrorBuilder builder = SendError.newBuilder();
        builder.error.throwable = e;
        if (integer != null) {
            int intValue = integer;
            builder.error.code = intValue;
        }
        SendError error = builder.error;
        ObjectRef ref = (ObjectRef) capture.capture2;
        ExtErrorCompanion.Companion.getClass();
        ErrorInfoResult errorInfo = ExtErrorMapper.toExtError(error);
        // The ref is the only output. The caller reads the StoryAbort from it after this lambda
        // returns.
        ref.element = new StoryAbort(errorInfo);
        return Unit.INSTANCE;
    }

    /**
     * Kind 13: runs the composer operation for the captured action. CREATE resets the query,
     * GENERATING dismisses the panel, INVITE inserts the candidate and SELECTABLE selects it. Any
     * other action throws UnknownStateException.
     */
    public static final Object dispatchComposerAction(AwS220S0300000_29_I1 capture, Object o) {
        ComposerAction action = (ComposerAction) capture.capture0;
        switch (action) {
            case CREATE:
                ((ComposerHolder) capture.capture1).composer.resetQuery();
                break;
            case GENERATING:
                ((ComposerHolder) capture.capture1).composer.dismissPanel();
                break;
            case INVITE:
                ((ComposerHolder) capture.capture1).composer.insertCandidate((MentionCandidate2) capture.capture2);
                break;
            case SELECTABLE:
                ((ComposerHolder) capture.capture1).composer.selectCandidate((MentionCandidate2) capture.capture2);
                break;
            default:
                throw new UnknownStateException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14: forwards the click to the original listener, marks the dialog handled, then tracks
     * CONFIRM. The conversation id falls back to an empty string when the session info or its id
     * is missing.
     */
    public static final Object confirmClick(AwS220S0300000_29_I1 capture, Object o) {
        DialogHolder3 holder = (DialogHolder3) o;
        ((View.OnClickListener) capture.capture0).onClick((View) capture.capture1);
        holder.handled = true;
        SessionInfo info = ((MaskedMediaCard) capture.capture2).sessionInfo;
        String conversationId;
        if (info == null || (conversationId = info.getConversationId()) == null) {
            conversationId = "";
        }
        ChatActionTracker.track(conversationId, ActionEvent.CONFIRM);
        return Unit.INSTANCE;
    }

    /**
     * Kind 15: the item gets AwS563S0100000_29_I1 with kind 210. The confirm action is a kind 14
     * instance whose captures are reordered to listener, view, card, as confirmClick reads them.
     */
    public static final Object buildMaskedDialog(AwS220S0300000_29_I1 capture, Object o) {
        DialogBuilder4 dialog = (DialogBuilder4) o;
        dialog.addItem(2131832473, new AwS563S0100000_29_I1((MaskedMediaCard) capture.capture0, 210));
        dialog.addAction(2131832472, new AwS220S0300000_29_I1((View.OnClickListener) capture.capture1, (View) capture.capture2, (MaskedMediaCard) capture.capture0, 14));
        return Unit.INSTANCE;
    }

    /**
     * Kind 16: forwards the click and marks the dialog handled like confirmClick, but reports a
     * view through the feature when it is available instead of tracking CONFIRM.
     */
    public static final Object reportMaskedClick(AwS220S0300000_29_I1 capture, Object o) {
        DialogHolder3 holder = (DialogHolder3) o;
        ((View.OnClickListener) capture.capture0).onClick((View) capture.capture1);
        holder.handled = true;
        UnavailableCardFeature feature = UnavailableCardFeature.Companion.get();
        if (feature != null) {
            String s = ((MaskedMediaCard) capture.capture2).getMaskKey();
            SessionInfo info = ((MaskedMediaCard) capture.capture2).sessionInfo;
            // The message type is passed as null, the mask key stands in as the second field, and
            // a missing session info maps the chat type as -1.
            feature.report(null, s, ChatTypeMapper.toName(info != null ? info.getChatType() : -1), "view");
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17: the item is a kind 16 instance keeping the captures in the same order, and the
     * action gets AwS563S0100000_29_I1 with kind 212.
     */
    public static final Object buildRetryDialog(AwS220S0300000_29_I1 capture, Object o) {
        DialogBuilder4 dialog = (DialogBuilder4) o;
        dialog.addItem(2131832330, new AwS220S0300000_29_I1((View.OnClickListener) capture.capture0, (View) capture.capture1, (MaskedMediaCard) capture.capture2, 16));
        dialog.addAction(2131832327, new AwS563S0100000_29_I1((MaskedMediaCard) capture.capture2, 212));
        return Unit.INSTANCE;
    }

    /**
     * Kind 18: like confirmClick, but the click goes to a Function1 invoked with the view, and the
     * conversation id comes straight from the captured session info.
     */
    public static final Object confirmWithListener(AwS220S0300000_29_I1 capture, Object o) {
        DialogHolder3 holder = (DialogHolder3) o;
        ((Function1) capture.capture0).invoke((View) capture.capture1);
        holder.handled = true;
        SessionInfo info = (SessionInfo) capture.capture2;
        String conversationId;
        if (info == null || (conversationId = info.getConversationId()) == null) {
            conversationId = "";
        }
        ChatActionTracker.track(conversationId, ActionEvent.CONFIRM);
        return Unit.INSTANCE;
    }

    /**
     * Kind 19: the item gets AwS563S0100000_29_I1 built from the session info with kind 246. The
     * action is a kind 18 instance created through the (View, SessionInfo, Function1) constructor,
     * which moves the handler into the first slot.
     */
    public static final Object buildDialogWithHandler(AwS220S0300000_29_I1 capture, Object o) {
        DialogBuilder4 dialog = (DialogBuilder4) o;
        dialog.addItem(2131832473, new AwS563S0100000_29_I1((SessionInfo) capture.capture0, 246));
        Function1 handler = (Function1) capture.capture1;
        dialog.addAction(2131832472, new AwS220S0300000_29_I1((View) capture.capture2, (SessionInfo) capture.capture0, handler, 18));
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: clears composer suggestions, runs the holder's callback when one is set, then tracks
     * the edit text, in that order.
     */
    public static final Object postVisibleChange(AwS220S0300000_29_I1 capture, Object o) {
        ((ComposerController) capture.capture0).clearSuggestions();
        AwS532S0100000_29_I1 callback = ((ImeFollowCallbackHolder) capture.capture1).callback;
        if (callback != null) {
            callback.invoke();
        }
        ComposerTracker.track((EditText) capture.capture2);
        return Unit.INSTANCE;
    }

    /**
     * Kind 20: marks cancellation, cancels the job, then takes and deletes the temp file.
     */
    public static final Object cancelAndDeleteTempFile(AwS220S0300000_29_I1 capture, Object o) {
        ((AtomicBoolean) capture.capture0).set(true);
        ((Job) capture.capture1).cancel(null);
        // getAndSet(null) is atomic, so when this runs more than once only the first call gets the
        // file reference. Later calls see null, and the file is deleted at most once.
        TempFileRef andSet = (TempFileRef) ((AtomicReference) capture.capture2).getAndSet(null);
        if (andSet != null) {
            String s = andSet.path;
            if (s != null) {
                // A failed delete is wrapped in Result2 and discarded, so cancellation never
                // throws because of the file.
                try {
                    Result2.constructor_impl(new LocalFile(s).delete());
                } catch (Throwable e) {
                    Result2.constructor_impl(new ResultFailure(e));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 21: forwards the string argument, with the captured lease and id, to the handler and
     * returns its result. Kinds 22 to 26 below do the same for their own handler types.
     */
    public static final Object handleInterstitialLoad(AwS220S0300000_29_I1 capture, Object o) {
        String text = (String) o;
        return ((InterstitialAdBridge) capture.capture0).handleAd((AsyncLease) capture.capture1, (Number) capture.capture2, text);
    }

    public static final Object handleRewardedLoad(AwS220S0300000_29_I1 capture, Object o) {
        String text = (String) o;
        return ((LoadRewardedVideoAdHandler) capture.capture0).handleAd((AsyncLease) capture.capture1, (Number) capture.capture2, text);
    }

    public static final Object handleCreateInterstitial(AwS220S0300000_29_I1 capture, Object o) {
        String text = (String) o;
        return ((CreateInterstitialAdBridge) capture.capture0).handleAd((AsyncLease) capture.capture1, (Number) capture.capture2, text);
    }

    public static final Object handleCreateRewarded(AwS220S0300000_29_I1 capture, Object o) {
        String text = (String) o;
        return ((CreateRewardAdBridge) capture.capture0).handleAd((AsyncLease) capture.capture1, (Number) capture.capture2, text);
    }

    public static final Object handleRewardedShow(AwS220S0300000_29_I1 capture, Object o) {
        String text = (String) o;
        return ((RewardedVideoAdShowHandler) capture.capture0).handleAd((AsyncLease) capture.capture1, (Number) capture.capture2, text);
    }

    public static final Object handleInterstitialShow(AwS220S0300000_29_I1 capture, Object o) {
        String text = (String) o;
        return ((InterstitialAdShowHandler) capture.capture0).handleAd((AsyncLease) capture.capture1, (Number) capture.capture2, text);
    }

    /**
     * Kind 27: picks which click listener the rounding layout gets. When the argument is true and
     * the slot's sticker id equals the a:sticker_id value in the content's query extras, it gets
     * the listener built with the click ability (kind 43). Otherwise it gets the slot-only
     * listener (kind 131).
     */
    public static Object bindStickerClick(AwS220S0300000_29_I1 capture, Object o) {
        if (((Boolean) o).booleanValue()) {
            String stickerId = ((StoreStickerCardReusedUISlot) capture.capture0).getStickerId();
            StickerTemplate content = ((StickerCardHolder) capture.capture1).getContent();
            BaseRequestComponent baseRequestComponent;
            QueryDataComponent queryData;
            Map<String, String> extras;
            Object extraStickerId;
            // Any missing link in the content, request, query data or extras chain leaves
            // extraStickerId null. That never matches a non-null sticker id, but it does match a
            // null one, because areEqual treats two nulls as equal.
            if (content != null && (baseRequestComponent = content.baseRequestComponent) != null && (queryData = baseRequestComponent.queryData) != null && (extras = queryData.extras) != null) {
                extraStickerId = extras.get("a:sticker_id");
            } else {
                extraStickerId = null;
            }
            if (Intrinsics.areEqual(stickerId, extraStickerId)) {
                ViewUtils.attachListener(((StoreStickerCardReusedUISlot) capture.capture0).getRoundingLayout(), new ACListenerS110S0200000_29_I1((MessageListStickerClickAbility) capture.capture2, (StoreStickerCardReusedUISlot) capture.capture0, 43));
                return Unit.INSTANCE;
            }
        }
        ViewUtils.attachListener(((StoreStickerCardReusedUISlot) capture.capture0).getRoundingLayout(), new ACListenerS156S0100000_29_I1((StoreStickerCardReusedUISlot) capture.capture0, 131));
        return Unit.INSTANCE;
    }

    /**
     * Kind 28: checks the pair's second value against the allowed array and throws BridgeException
     * when it is absent. For example, allowed {a, b}, key mode and captured value c give the
     * message "mode has wrong value.should be one of [a, b] but got c". The message shows the
     * captured value, not the pair's.
     */
    public static final Object validateMapValue(AwS220S0300000_29_I1 capture, Object o) {
        try {
            Pair pair = (Pair) o;
            String[] allowed = (String[]) capture.capture0;
            if (!ArrayUtils.contains(pair.getSecond(), allowed)) {
                throw new BridgeException(StringBuilderUtils.build(StringBuilderUtils.create().append((String) ((Map.Entry) capture.capture1).getKey()).append(" has wrong value.should be one of ").append(Arrays.asList((String[]) capture.capture0)).append(" but got ").append(capture.capture2)));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // rethrow passes any throwable on unchanged, so the BridgeException and any
            // ClassCastException reach the caller as they are.
            throw rethrow(undeclared);
        }
    }

    /**
     * Kind 29: the same check as validateMapValue, but the allowed values are a List that
     * ListUtils3.contains searches, and the list is printed as is in the message.
     */
    public static final Object validateListValue(AwS220S0300000_29_I1 capture, Object o) {
        try {
            Pair pair = (Pair) o;
            List allowed = (List) capture.capture0;
            if (!ListUtils3.contains(pair.getSecond(), allowed)) {
                throw new BridgeException(StringBuilderUtils.build(StringBuilderUtils.create().append((String) ((Map.Entry) capture.capture1).getKey()).append(" has wrong value.should be one of ").append((List) capture.capture0).append(" but got ").append(capture.capture2)));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Kind 3: unboxes the Boolean argument. Unless the captured flag is set, it hands
     * HandlerHook.viewPost a runnable with the view, fragment, that value and variant 1. Nothing
     * is posted while the flag is true.
     */
    public static final Object postHiddenChange(AwS220S0300000_29_I1 capture, Object o) {
        boolean booleanValue = (Boolean) o;
        if (!((BooleanRef) capture.capture0).element) {
            View view = (View) capture.capture1;
            HandlerHook.viewPost(view, new ARunnableS18S0210000_29_I1(view, (Fragment) capture.capture2, booleanValue, 1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 30: the same list membership check and message as validateListValue.
     */
    public static final Object validateListValueCopy(AwS220S0300000_29_I1 capture, Object o) {
        try {
            Pair pair = (Pair) o;
            List allowed = (List) capture.capture0;
            if (!ListUtils3.contains(pair.getSecond(), allowed)) {
                throw new BridgeException(StringBuilderUtils.build(StringBuilderUtils.create().append((String) ((Map.Entry) capture.capture1).getKey()).append(" has wrong value.should be one of ").append((List) capture.capture0).append(" but got ").append(capture.capture2)));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Kind 31: returns the copy produced by MessageCopier.copyWith from the argument and the two
     * lists and set. All other options are passed as fixed false or null values.
     */
    public static final Object copyMessageWithFlags(AwS220S0300000_29_I1 capture, Object o) {
        return MessageCopier.copyWith((MessageCopier) o, (List) capture.capture0, (List) capture.capture1, (Set) capture.capture2, false, false, null, null, false, null, false, 2040);
    }

    /**
     * Kind 32: switches the button to a loading state by setting its text and a spinner start
     * icon, and starts the spinner before launching the share coroutine on the main scope.
     * Restoring the button is left to the coroutine, since nothing here resets it.
     */
    public static final Object launchSpinnerAction(AwS220S0300000_29_I1 capture, Object o) {
        CardLoadingButton button = (CardLoadingButton) o;
        button.setText(AccountService2.getInstance().getApplicationContext().getResources().getString(2131832436));
        LoadingDrawable spinner = new LoadingDrawable(button.getContext(), online.lihon.tiktok.R.raw.icon_spinner_normal);
        button.setButtonStartIconDrawable(spinner);
        spinner.start();
        CoroutineLauncher.launch(MainDispatchers.scope, null, null, new ShareCoroutine((HostActivity) capture.capture0, (ShareContext) capture.capture1, (DialogShower) capture.capture2, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Kind 33: records the select_text menu click, then dispatches the SELECT_TEXT dismissal with
     * the captured action wrapped in AwS532S0100000_29_I1.
     */
    public static final Object trackSelectText(AwS220S0300000_29_I1 capture, Object o) {
        ((LongPressMenuProvider) capture.capture1).trackMenuClick((ChatMessage2) capture.capture0, "select_text");
        ((LongPressMenuProvider) capture.capture1).dispatchAction(DismissReason4.SELECT_TEXT, new AwS532S0100000_29_I1((Function0) capture.capture2, 1193));
        return Unit.INSTANCE;
    }

    /**
     * Kind 34: opens the share panel for a generated card. It needs the card's message, found by
     * task id, and its send image. Any missing step logs an error and shows the failure snackbar
     * instead.
     */
    public static final Object openForwardPanel(AwS220S0300000_29_I1 capture, Object o) {
        TaskCardItem card = (TaskCardItem) o;
        AiLuiConversationAssem assem = (AiLuiConversationAssem) capture.capture0;
        Fragment fragment = (Fragment) capture.capture1;
        CanvasSharePanelHost host = (CanvasSharePanelHost) capture.capture2;
        LuiResolver resultController = assem.resultController;
        ChatMessage2 message;
        DmCanvasSendImage sendImage;
        if (resultController != null && (message = resultController.findBag(card.taskId)) != null && (sendImage = StreamCardUtilsKt.toSendImage(message)) != null) {
            String imageUrl = card.imageUrl;
            int msgType = message.getMsgType();
            StickerTypeWireParser parser = IntentType.Companion;
            String typeWire = card.scene;
            parser.getClass();
            IntentType generateType = StickerTypeWireParser.fromWire(typeWire);
            String scene = message.getScene();
            String conversationId = assem.getViewModel().state.conversationId;
            ByteString serialized = MessageSerializer.serialize(message);
            boolean needsWatermark = card.needsWatermark;
            Long msgId = message.getMsgId();
            long longValue = msgId;
            int sessionId = 1;
            // The message id is sent for tracking only when it is positive. Zero or negative gives
            // null.
            String msgIdText = longValue > 0L ? msgId.toString() : null;
            CanvasSendMessageTrackContext trackContext = new CanvasSendMessageTrackContext("lui_generation_card_forward", "chat", "icon", "lui_generation_card_forward", msgIdText, ShareEventReporter3.currentReporter(), null, 64);
            HostActivity activity = host.hostFragment.getActivity();
            // Without an activity on the host's fragment, no session is created and only the
            // snackbar is shown.
            if (activity != null) {
                // The host is reset before the new session values are written, so nothing from a
                // previous share carries over.
                host.reset();
                // The session id is the hash of a random UUID, with 0 replaced by the preset 1 so
                // the id is never zero. For example, a hash of 0 becomes 1 and a hash of -42 stays
                // -42.
                Integer uuidHash = UUID.randomUUID().hashCode();
                if (uuidHash.intValue() != 0) {
                    sessionId = uuidHash;
                }
                host.sessionId = sessionId;
                host.needsWatermark = needsWatermark;
                host.pendingShare = null;
                host.pendingFallback = null;
                ShareSessionRegistry.INSTANCE.getClass();
                // The host is registered before the opener runs, so callbacks arriving during open
                // can find it by session id.
                ShareSessionRegistry.register(host);
                AiCanvasShareOpener opener = AiCanvasShareOpener.INSTANCE;
                Fragment panelFragment = host.hostFragment;
                AwS112S0101000_29_I1 callback = new AwS112S0101000_29_I1(host, sessionId, 1);
                opener.getClass();
                // When open returns false, the session is cancelled and the host cleared, undoing
                // the registration above, before the snackbar is shown.
                if (!AiCanvasShareOpener.open(panelFragment, activity, sendImage, imageUrl, msgType, generateType, scene, conversationId, serialized, needsWatermark, sessionId, trackContext, callback)) {
                    AiCanvasShareOpener.cancelSession(sessionId);
                    host.clear();
                    SnackbarHelper.show(2131831474, fragment, null);
                }
            } else {
                SnackbarHelper.show(2131831474, fragment, null);
            }
        } else {
            CanvasLogger logger = CanvasLogger.INSTANCE;
            String s = StringBuilderUtils.build(StringBuilderUtils.create().append("openForwardPanel: unable to resolve forward data taskId=").append(card.taskId));
            logger.getClass();
            CanvasLogger.error("AiLuiConversation", s);
            SnackbarHelper.show(2131831474, fragment, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 35: fills a MixStickerInfo on the share input from the sticker. A non-empty avatar
     * expression takes priority. Otherwise studio info with an element type wins over avatar info
     * with an element type. Type, text and elements are each derived by that same order.
     */
    public static final Object buildMixStickerInfo(AwS220S0300000_29_I1 capture, Object o) {
        MixStudioShareStoryInputData data = (MixStudioShareStoryInputData) o;
        StickerActionHelper helper = (StickerActionHelper) capture.capture0;
        StickerItem sticker = (StickerItem) capture.capture1;
        Context context = (Context) capture.capture2;
        helper.getClass();
        SocialAvatarStickerItem socialAvatarInfo = sticker.socialAvatarInfo;
        String expression;
        if (socialAvatarInfo != null) {
            expression = socialAvatarInfo.expression;
        } else {
            expression = null;
        }
        int type;
        resolveType:
        {
            // The type mapping reverses codes 1 and 3. Element type 1 gives 3, 2 gives 2, 3 gives
            // 1, and 4 and 5 stay 4 and 5. Any other value, or no element type on either source,
            // gives 0. An expression alone gives 2.
            if (!StringUtils4.isNotEmpty(expression)) {
                ImagineStudioInfo imagineStudioInfo = sticker.imagineStudioInfo;
                Integer elementType;
                // Studio info is used only when its element type is set. Otherwise the avatar's
                // element type decides.
                if (imagineStudioInfo == null || (elementType = imagineStudioInfo.elementType) == null) {
                    SocialAvatarStickerItem avatarInfo = sticker.socialAvatarInfo;
                    if (avatarInfo == null) {
                        type = 0;
                        break resolveType;
                    }
                    elementType = avatarInfo.elementType;
                    if (elementType == null) {
                        type = 0;
                        break resolveType;
                    }
                }
                if (elementType.intValue() == 1) {
                    type = 3;
                } else if (elementType.intValue() == 2) {
                    type = 2;
                } else if (elementType.intValue() == 3) {
                    type = 1;
                } else if (elementType.intValue() == 4) {
                    type = 4;
                } else if (elementType.intValue() == 5) {
                    type = 5;
                } else {
                    type = 0;
                }
            } else {
                type = 2;
            }
        }
        String text;
        // The data text follows the same precedence. An expression is resolved through the
        // context. Studio types 1, 2 and 3 take the emoji, text and prompt fields, and 4 and 5
        // take the element uri. Avatar types 1, 2, 4 and 5 take its input and 3 its prompt.
        // Anything else is null.
        if (StringUtils4.isNotEmpty(expression)) {
            text = ElementTextResolver.resolve(context, expression);
        } else {
            ImagineStudioInfo imagineStudioInfo = sticker.imagineStudioInfo;
            if (imagineStudioInfo != null && imagineStudioInfo.elementType != null) {
                if (imagineStudioInfo != null) {
                    Integer elementType = imagineStudioInfo.elementType;
                    if (elementType != null) {
                        if (elementType.intValue() == 1) {
                            ImagineStudioInfo studioInfo = sticker.imagineStudioInfo;
                            if (studioInfo != null) {
                                text = studioInfo.emojiElement;
                            } else {
                                text = null;
                            }
                        } else if (elementType.intValue() == 2) {
                            ImagineStudioInfo studioInfo = sticker.imagineStudioInfo;
                            if (studioInfo != null) {
                                text = studioInfo.textElement;
                            } else {
                                text = null;
                            }
                        } else if (elementType.intValue() == 3) {
                            ImagineStudioInfo studioInfo = sticker.imagineStudioInfo;
                            if (studioInfo != null) {
                                text = studioInfo.promptText;
                            } else {
                                text = null;
                            }
                        } else if (elementType.intValue() == 4) {
                            ImagineStudioInfo studioInfo = sticker.imagineStudioInfo;
                            if (studioInfo != null) {
                                text = studioInfo.elementUri;
                            } else {
                                text = null;
                            }
                        } else if (elementType.intValue() == 5) {
                            ImagineStudioInfo studioInfo = sticker.imagineStudioInfo;
                            if (studioInfo != null) {
                                text = studioInfo.elementUri;
                            } else {
                                text = null;
                            }
                        } else {
                            text = null;
                        }
                    } else {
                        text = null;
                    }
                } else {
                    text = null;
                }
            } else {
                SocialAvatarStickerItem avatarInfo = sticker.socialAvatarInfo;
                if (avatarInfo != null) {
                    Integer elementType = avatarInfo.elementType;
                    if (elementType != null) {
                        if (elementType.intValue() != 1 && elementType.intValue() != 2 && elementType.intValue() != 4 && elementType.intValue() != 5) {
                            SocialAvatarStickerItem avatar;
                            if (elementType.intValue() == 3 && (avatar = sticker.socialAvatarInfo) != null) {
                                text = avatar.prompt;
                            } else {
                                text = null;
                            }
                        } else {
                            SocialAvatarStickerItem avatar = sticker.socialAvatarInfo;
                            if (avatar != null) {
                                text = avatar.input;
                            } else {
                                text = null;
                            }
                        }
                    } else {
                        text = null;
                    }
                } else {
                    text = null;
                }
            }
        }
        StickerBase stickerBase = sticker.stickerBase;
        Long stickerId = stickerBase != null ? stickerBase.id : null;
        List<String> urlList;
        resolveUrl:
        {
            // With the gate on, the current image's urls are used directly. With it off, the first
            // variant item of variant 1 or 0 supplies them, and the sticker base image is the
            // fallback.
            if (FeatureGate27.isEnabled()) {
                StickerImage image = sticker.currentImage();
                if (image != null) {
                    urlList = image.urlList;
                } else {
                    urlList = null;
                }
            } else {
                List<StickerVariantItem> stickerVariantItems = sticker.stickerVariantItems;
                if (stickerVariantItems != null) {
                    Iterator<StickerVariantItem> iterator = stickerVariantItems.iterator();
                    Object candidate;
                    Integer stickerVariant;
                    // The loop stops at the first item whose variant is 1 or 0 and keeps it as
                    // candidate. For example, variants [2, 0, 1] pick the second item. If none
                    // matches, candidate ends null.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        StickerVariantItem item = (StickerVariantItem) candidate;
                        Integer variant = item.stickerVariant;
                        StickerVariant.Companion.getClass();
                        if (variant != null && variant.intValue() == 1) {
                            break;
                        }
                        stickerVariant = item.stickerVariant;
                    } while (stickerVariant == null || stickerVariant.intValue() != 0);
                    StickerVariantItem item = (StickerVariantItem) candidate;
                    if (item != null) {
                        StickerImage image = item.image;
                        if (image != null) {
                            urlList = image.urlList;
                            // Only a non-null url list from the chosen variant ends the search. A
                            // missing item, image or list falls through to the sticker base image
                            // below.
                            if (urlList != null) {
                                break resolveUrl;
                            }
                        }
                    }
                }
                StickerBase base = sticker.stickerBase;
                StickerImage image;
                if (base != null && (image = base.image) != null) {
                    urlList = image.urlList;
                } else {
                    urlList = null;
                }
            }
        }
        boolean animated = FeatureGate27.isVariantEnabled(sticker.stickerVariant);
        List elements;
        // Elements hold at most one entry. Its code uses the same reversed mapping as the type,
        // with id, uri and url filled for types 4 and 5, and the base sticker type added only for
        // 5. The result is empty when no element type applies.
        if (StringUtils4.isNotEmpty(expression)) {
            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(2), null, ElementTextResolver.resolve(context, expression), null, null));
        } else {
            ImagineStudioInfo imagineStudioInfo = sticker.imagineStudioInfo;
            if (imagineStudioInfo != null && imagineStudioInfo.elementType != null) {
                if (imagineStudioInfo != null) {
                    Integer elementType = imagineStudioInfo.elementType;
                    if (elementType != null) {
                        if (elementType.intValue() == 1) {
                            ImagineStudioInfo studioInfo;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(3), null, (studioInfo = sticker.imagineStudioInfo) != null ? studioInfo.emojiElement : null, null, null));
                        } else if (elementType.intValue() == 2) {
                            ImagineStudioInfo studioInfo;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(2), null, (studioInfo = sticker.imagineStudioInfo) != null ? studioInfo.textElement : null, null, null));
                        } else if (elementType.intValue() == 3) {
                            ImagineStudioInfo studioInfo;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(1), null, (studioInfo = sticker.imagineStudioInfo) != null ? studioInfo.promptText : null, null, null));
                        } else if (elementType.intValue() == 4) {
                            ImagineStudioInfo studioInfo = sticker.imagineStudioInfo;
                            String elementUri;
                            String elementId;
                            String elementUrl;
                            if (studioInfo != null) {
                                elementUri = studioInfo.elementUri;
                                elementId = studioInfo.elementId;
                                elementUrl = studioInfo.elementUrl;
                            } else {
                                elementUri = null;
                                elementId = null;
                                elementUrl = null;
                            }
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(4), elementId, elementUri, elementUrl, null));
                        } else if (elementType.intValue() == 5) {
                            ImagineStudioInfo studioInfo = sticker.imagineStudioInfo;
                            String elementUri;
                            String elementId;
                            String elementUrl;
                            if (studioInfo != null) {
                                elementUri = studioInfo.elementUri;
                                elementId = studioInfo.elementId;
                                elementUrl = studioInfo.elementUrl;
                            } else {
                                elementUri = null;
                                elementId = null;
                                elementUrl = null;
                            }
                            StickerBase base = sticker.stickerBase;
                            Integer stickerType = base != null ? base.stickerType : null;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(5), elementId, elementUri, elementUrl, stickerType));
                        } else {
                            elements = EmptyList.INSTANCE;
                        }
                    } else {
                        elements = EmptyList.INSTANCE;
                    }
                } else {
                    elements = EmptyList.INSTANCE;
                }
            } else {
                SocialAvatarStickerItem avatarInfo = sticker.socialAvatarInfo;
                if (avatarInfo != null) {
                    Integer elementType = avatarInfo.elementType;
                    if (elementType != null) {
                        if (elementType.intValue() == 1) {
                            SocialAvatarStickerItem avatar;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(3), null, (avatar = sticker.socialAvatarInfo) != null ? avatar.input : null, null, null));
                        } else if (elementType.intValue() == 2) {
                            SocialAvatarStickerItem avatar;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(2), null, (avatar = sticker.socialAvatarInfo) != null ? avatar.input : null, null, null));
                        } else if (elementType.intValue() == 3) {
                            SocialAvatarStickerItem avatar;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(1), null, (avatar = sticker.socialAvatarInfo) != null ? avatar.prompt : null, null, null));
                        } else if (elementType.intValue() == 4) {
                            SocialAvatarStickerItem avatar = sticker.socialAvatarInfo;
                            String input;
                            String elementId;
                            String elementUrl;
                            if (avatar != null) {
                                input = avatar.input;
                                elementId = avatar.elementId;
                                elementUrl = avatar.elementUrl;
                            } else {
                                input = null;
                                elementId = null;
                                elementUrl = null;
                            }
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(4), elementId, input, elementUrl, null));
                        } else if (elementType.intValue() == 5) {
                            SocialAvatarStickerItem avatar = sticker.socialAvatarInfo;
                            String input;
                            String elementId;
                            String elementUrl;
                            if (avatar != null) {
                                input = avatar.input;
                                elementId = avatar.elementId;
                                elementUrl = avatar.elementUrl;
                            } else {
                                input = null;
                                elementId = null;
                                elementUrl = null;
                            }
                            StickerBase base = sticker.stickerBase;
                            Integer stickerType = base != null ? base.stickerType : null;
                            elements = Collections.singletonList(new AwemeMixStickerElement(Integer.valueOf(5), elementId, input, elementUrl, stickerType));
                        } else {
                            elements = EmptyList.INSTANCE;
                        }
                    } else {
                        elements = EmptyList.INSTANCE;
                    }
                } else {
                    elements = EmptyList.INSTANCE;
                }
            }
        }
        MixStickerInfo info = new MixStickerInfo();
        info.setType(type);
        info.setData(text);
        info.setStickerId(stickerId);
        info.setStickerUrls(urlList);
        info.setAnimated(animated);
        // idType is always 0 here, whatever the sticker source.
        info.setIdType(0);
        info.setElements(elements);
        data.setMixStickerInfo(info);
        return Unit.INSTANCE;
    }

    /**
     * Kind 36: copies the log id to the clipboard and confirms with a toast. A null log id, or one
     * for which b0.LJJJJIZL returns true, shows "no log_id" instead and copies nothing.
     */
    public static final Object copyLogIdAndToast(AwS220S0300000_29_I1 capture, Object o) {
        String s = ((LogInfo) capture.capture0).logId;
        if (s != null && !b0.LJJJJIZL(s)) {
            ClipboardHelper.INSTANCE.copyToClipboard((Context) capture.capture2, s);
            ToastBuilder toast = new ToastBuilder((View) capture.capture1);
            toast.setMessage("log_id copied");
            toast.show();
        } else {
            ToastBuilder toast = new ToastBuilder((View) capture.capture1);
            toast.setMessage("no log_id");
            toast.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 37: copies the debug info without any check and confirms with a toast on the captured
     * view.
     */
    public static final Object copyDebugInfoAndToast(AwS220S0300000_29_I1 capture, Object o) {
        ClipboardHelper.INSTANCE.copyToClipboard((Context) capture.capture0, ((LogInfo) capture.capture1).debugInfo);
        ToastBuilder toast = new ToastBuilder((View) capture.capture2);
        toast.setMessage("streaming debug info copied");
        toast.show();
        return Unit.INSTANCE;
    }

    /**
     * Kind 38: adds option 0 for copying the log id (kind 36) and option 1 for copying everything
     * (kind 37). Both pass Context, View, LogInfo, and the constructor reorders the slots for each
     * kind.
     */
    public static final Object buildCopyOptions(AwS220S0300000_29_I1 capture, Object o) {
        DialogBuilder4 dialog = (DialogBuilder4) o;
        LogInfo logInfo = (LogInfo) capture.capture0;
        View view = (View) capture.capture1;
        dialog.addOption(0, "Copy log_id", new AwS220S0300000_29_I1((Context) capture.capture2, view, logInfo, 36));
        Context context = (Context) capture.capture2;
        LogInfo logInfoForCopyAll = (LogInfo) capture.capture0;
        dialog.addOption(1, "Copy all", new AwS220S0300000_29_I1(context, (View) capture.capture1, logInfoForCopyAll, 37));
        return Unit.INSTANCE;
    }

    /**
     * Kind 39: reports the effect with the captured session, the state value of the assem's own
     * lifecycle owner, the dm_camera_effect tag and the effect id.
     */
    public static final Object reportEffectSend(AwS220S0300000_29_I1 capture, Object o) {
        BaseRouter.INSTANCE.getService().reportEffect((SessionInfo) capture.capture0, ((FeatureState2) ((SocialActionBarDataFetchAssem) capture.capture1).getOwnLifecycleOwnerValue().getState_2()).value, "dm_camera_effect", ((Effect) capture.capture2).getId(), null, AccountService2.getParams());
        return Unit.INSTANCE;
    }

    public static final Object postViewRunnable(AwS220S0300000_29_I1 capture, Object o) {
        boolean booleanValue = (Boolean) o;
        if (!((BooleanRef) capture.capture0).element) {
            View view = (View) capture.capture1;
            HandlerHook.viewPost(view, new ARunnableS18S0210000_29_I1(view, (Fragment) capture.capture2, booleanValue, 2));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 40: uses the key-and-value form of remove, so under Map semantics the entry is dropped
     * only while it still maps to this deferred, and a newer task stored under the same key stays.
     */
    public static final Object removeTask(AwS220S0300000_29_I1 capture, Object o) {
        ((ConcurrentTaskCache) capture.capture0).tasks.remove(capture.capture1, (Deferred) capture.capture2);
        return Unit.INSTANCE;
    }

    /**
     * Kind 41: returns true only when b0.LJJJJIZL returns false for the task's conversation id and
     * the task does not match the captured filter. It is the negation of the check in
     * matchGeneratingTask, plus the conversation id test.
     */
    public static final Object filterGeneratingTask(AwS220S0300000_29_I1 capture, Object o) {
        GeneratingTask task = (GeneratingTask) o;
        return !b0.LJJJJIZL(task.conversationId) && !CanvasGeneratingFilter.matches((Function1) capture.capture0, (Set) capture.capture1, (Set) capture.capture2, task);
    }

    /**
     * Kind 42: returns whether CanvasGeneratingFilter.matches accepts the task under the captured
     * predicate and sets.
     */
    public static final Object matchGeneratingTask(AwS220S0300000_29_I1 capture, Object o) {
        GeneratingTask task = (GeneratingTask) o;
        return CanvasGeneratingFilter.matches((Function1) capture.capture0, (Set) capture.capture1, (Set) capture.capture2, task);
    }

    /**
     * Kind 43: fetches upload auth for the given list. Any exception goes to reportFailure with
     * the flag and onError, and the body returns without calling onSuccess.
     */
    public static final Object fetchUploadAuth(AwS220S0300000_29_I1 capture, Object o) {
        List list = (List) o;
        DMMediaAuthConfig config;
        try {
            config = ImageUploadAuth.fetch(list);
        } catch (Exception e) {
            IMMediaUploadAuthProviderImpl.reportFailure((AtomicBoolean) capture.capture0, (Function1) capture.capture2, e);
            return Unit.INSTANCE;
        }
        // compareAndSet lets onSuccess run only if the flag is still false, and it flips the flag
        // in the same step, so onSuccess runs at most once across invocations sharing this flag.
        if (((AtomicBoolean) capture.capture0).compareAndSet(false, true)) {
            ((Function1) capture.capture1).invoke(config);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 44: builds the PreviewHost for the captured request and stores it in the holder, which
     * is the only output. Every callback passed in is bound to the same fragment, view or request.
     */
    public static final Object resolvePreviewHost(AwS220S0300000_29_I1 capture, Object o) {
        ResultHolder holder = (ResultHolder) o;
        PictureViewRequest request = (PictureViewRequest) capture.capture0;
        ItemEntry2 entry = request.entry;
        PreviewPage enterSource = request.enterSource;
        PreviewChannel channel;
        // CHAT maps to the DM channel and LUI_CREATION_PAGE to LUI. Any other enter source throws
        // UnknownStateException before anything is built.
        switch (enterSource) {
            case CHAT:
                channel = PreviewChannel.DM;
                break;
            case LUI_CREATION_PAGE:
                channel = PreviewChannel.LUI;
                break;
            default:
                throw new UnknownStateException();
        }
        PictureViewRequest sourceRequest = (PictureViewRequest) capture.capture0;
        PreviewListener listener = sourceRequest.sourceInfo;
        CanvasResultPreviewRegistry registry = sourceRequest.previewSource;
        AiCanvasResultPreviewFragment initialFragment = (AiCanvasResultPreviewFragment) capture.capture1;
        InitialImageDisplayedRef initial = new InitialImageDisplayedRef(initialFragment);
        AiCanvasResultPreviewFragment firstFragment = (AiCanvasResultPreviewFragment) capture.capture1;
        View firstView = (View) capture.capture2;
        AwS455S0200000_29_I1 firstCallback = new AwS455S0200000_29_I1(firstView, firstFragment, 24);
        AiCanvasResultPreviewFragment secondFragment = (AiCanvasResultPreviewFragment) capture.capture1;
        View secondView = (View) capture.capture2;
        AwS455S0200000_29_I1 secondCallback = new AwS455S0200000_29_I1(secondView, secondFragment, 25);
        AiCanvasResultPreviewFragment suspendFragment = (AiCanvasResultPreviewFragment) capture.capture1;
        SuspendAnchorTransitionRef suspend = new SuspendAnchorTransitionRef(suspendFragment);
        AiCanvasResultPreviewFragment anchorFragment = (AiCanvasResultPreviewFragment) capture.capture1;
        View anchorView = (View) capture.capture2;
        PictureViewRequest anchorRequest = (PictureViewRequest) capture.capture0;
        AwS281S0300000_29_I1 anchorCallback = new AwS281S0300000_29_I1(anchorView, anchorFragment, anchorRequest, 8);
        View rootView = (View) capture.capture2;
        AwS563S0100000_29_I1 viewCallback = new AwS563S0100000_29_I1(rootView, 349);
        AiCanvasResultPreviewFragment resultFragment = (AiCanvasResultPreviewFragment) capture.capture1;
        PictureViewRequest resultRequest = (PictureViewRequest) capture.capture0;
        AwS394S0200000_29_I1 resultCallback = new AwS394S0200000_29_I1(resultFragment, resultRequest, 19);
        AiCanvasResultPreviewFragment controllerFragment = (AiCanvasResultPreviewFragment) capture.capture1;
        View controllerView = (View) capture.capture2;
        AwS425S0200000_29_I1 controllerCallback = new AwS425S0200000_29_I1(controllerView, controllerFragment, 104);
        holder.value = new PreviewHost(entry, channel, listener, registry, initial, firstCallback, secondCallback, suspend, anchorCallback, viewCallback, resultCallback, controllerCallback);
        return Unit.INSTANCE;
    }

    /**
     * Kind 45: binds the fragment as host with a kind 44 lambda that resolves its PreviewHost,
     * then adds three groups of assems to the same fragment.
     */
    public static final Object bindPreviewAssembler(AwS220S0300000_29_I1 capture, Object o) {
        Assembler assembler = (Assembler) o;
        AiCanvasResultPreviewFragment fragment = (AiCanvasResultPreviewFragment) capture.capture0;
        PictureViewRequest request = (PictureViewRequest) capture.capture1;
        assembler.bindHost(fragment, new AwS220S0300000_29_I1((View) capture.capture2, fragment, request, 44));
        assembler.addAssems((AiCanvasResultPreviewFragment) capture.capture0, AFwS201S0000000_29_I1.get$arr$(317));
        assembler.addAssems((AiCanvasResultPreviewFragment) capture.capture0, AFwS201S0000000_29_I1.get$arr$(318));
        assembler.addAssems((AiCanvasResultPreviewFragment) capture.capture0, AFwS201S0000000_29_I1.get$arr$(319));
        return Unit.INSTANCE;
    }

    /**
     * Kind 46: returns the text to display. TRANSLATED prefers the stored TranslateResult for the
     * message uuid and falls back to formatting the captured text when none is stored. ORIGINAL
     * always formats the text. Any other state throws UnknownStateException.
     */
    public static final Object formatTranslation(AwS220S0300000_29_I1 capture, Object o) {
        ChatMessage2 message = (ChatMessage2) capture.capture0;
        TranslationState2 state = (TranslationState2) capture.capture1;
        CharSequence text = (CharSequence) capture.capture2;
        switch (state) {
            case TRANSLATED:
                MessageTranslationState translationState = MessageRepository2.INSTANCE.getTranslationState(message.getUuid());
                if (translationState instanceof TranslateResult) {
                    return ((TranslateResult) translationState).result;
                }
                return TranslationFormatter.format(message, text);
            case ORIGINAL:
                return TranslationFormatter.format(message, text);
            default:
                throw new UnknownStateException();
        }
    }

    /**
     * Kind 5: runs the optional dismiss callback, then notifies the optional popup of the
     * selection, then passes the message and card to the action handler. The handler is called
     * even when the other two are absent.
     */
    public static final Object handleCardSelection(AwS220S0300000_29_I1 capture, Object o) {
        AwS594S0100000_29_I1 dismissCallback = ((CardActionPopupController) capture.capture0).dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.invoke((TaskCardItem) capture.capture1, (AiLuiMessage) capture.capture2);
        }
        Listener3 listener = ((CardActionPopupController) capture.capture0).getPopup();
        if (listener != null) {
            listener.onSelected((AiLuiMessage) capture.capture2);
        }
        ((CardActionPopupController) capture.capture0).actionHandler.handle((AiLuiMessage) capture.capture2, (TaskCardItem) capture.capture1);
        return Unit.INSTANCE;
    }

    /**
     * Kind 6: binds the story reaction assem with a factory carrying the view and quoted-area
     * service.
     */
    public static final Object bindStoryReaction(AwS220S0300000_29_I1 capture, Object o) {
        ((Assembler) o).bindAssem((StoryReactionSlotToContentAssem) capture.capture0, new AwS394S0200000_29_I1((View) capture.capture1, (IIMQuotedAreaService) capture.capture2, 20));
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: sets the registry's fallback slot from the cell's sticker type, then configures the
     * content slot with the assem class and dispatcher.
     */
    public static final Object configureReceiveSlots(AwS220S0300000_29_I1 capture, Object o) {
        DslSlotRegistry registry = (DslSlotRegistry) o;
        registry.fallbackSlot = ((AwemeCardReceivePowerCell$createAssemAttached2Cell$1) capture.capture0).getStickerType();
        registry.configureSlot(ContentSlot.INSTANCE, new AwS394S0200000_29_I1((AssemClass) capture.capture1, (Assem) capture.capture2, 27));
        return Unit.INSTANCE;
    }

    /**
     * Kind 8: same as configureReceiveSlots with its own content factory, and also configures the
     * extra slot from the cell.
     */
    public static final Object configureSendSlots(AwS220S0300000_29_I1 capture, Object o) {
        DslSlotRegistry registry = (DslSlotRegistry) o;
        registry.fallbackSlot = ((AwemeCardSendPowerCell$createAssemAttached2Cell$1) capture.capture0).getStickerType();
        registry.configureSlot(ContentSlot.INSTANCE, new AwS394S0200000_29_I1((AssemClass) capture.capture1, (Assem) capture.capture2, 28));
        registry.configureSlot(ExtraSlot.INSTANCE, new AwS563S0100000_29_I1((AwemeCardSendPowerCell$createAssemAttached2Cell$1) capture.capture0, 106));
        return Unit.INSTANCE;
    }

    /**
     * Kind 9: binds the translate click listener only when the argument is true and the assem's
     * current target key equals the captured one. Otherwise it changes nothing and leaves any
     * earlier listener in place. With no current content the key compared is null, which matches
     * only a null captured key.
     */
    public static Object maybeTranslate(AwS220S0300000_29_I1 capture, Object o) {
        boolean booleanValue = ((Boolean) o).booleanValue();
        TranslationTarget target = (TranslationTarget) ((TextTranslateAssem) capture.capture0).getContent2();
        if (Intrinsics.areEqual(target != null ? target.getTargetKey() : null, ((TranslationTarget) capture.capture1).getTargetKey()) && booleanValue) {
            View contentView = ((TextTranslateAssem) capture.capture0).getContentView();
            ViewUtils.bindClickListener(new ACListenerS75S0300000_29_I1((MessageListTextClickAbility) capture.capture2, (TextTranslateAssem) capture.capture0, (TranslationTarget) capture.capture1, 9), contentView);
        }
        return Unit.INSTANCE;
    }

    /**
     * Routes to the body for kind, passing this instance so the static body can read its captures.
     * Kinds outside 0 to 46 return null without touching the argument.
     */
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return applyLocalExtFields((AwS220S0300000_29_I1) this, o);
            case 1:
                return openAceSurvey((AwS220S0300000_29_I1) this, o);
            case 2:
                return postVisibleChange((AwS220S0300000_29_I1) this, o);
            case 3:
                return postHiddenChange((AwS220S0300000_29_I1) this, o);
            case 4:
                return postViewRunnable((AwS220S0300000_29_I1) this, o);
            case 5:
                return handleCardSelection((AwS220S0300000_29_I1) this, o);
            case 6:
                return bindStoryReaction((AwS220S0300000_29_I1) this, o);
            case 7:
                return configureReceiveSlots((AwS220S0300000_29_I1) this, o);
            case 8:
                return configureSendSlots((AwS220S0300000_29_I1) this, o);
            case 9:
                return maybeTranslate((AwS220S0300000_29_I1) this, o);
            case 10:
                return showUnavailableMenu((AwS220S0300000_29_I1) this, o);
            case 11:
                return handleMessageTypeClick((AwS220S0300000_29_I1) this, o);
            case 12:
                return mapSendFailure((AwS220S0300000_29_I1) this, o);
            case 13:
                return dispatchComposerAction((AwS220S0300000_29_I1) this, o);
            case 14:
                return confirmClick((AwS220S0300000_29_I1) this, o);
            case 15:
                return buildMaskedDialog((AwS220S0300000_29_I1) this, o);
            case 16:
                return reportMaskedClick((AwS220S0300000_29_I1) this, o);
            case 17:
                return buildRetryDialog((AwS220S0300000_29_I1) this, o);
            case 18:
                return confirmWithListener((AwS220S0300000_29_I1) this, o);
            case 19:
                return buildDialogWithHandler((AwS220S0300000_29_I1) this, o);
            case 20:
                return cancelAndDeleteTempFile((AwS220S0300000_29_I1) this, o);
            case 21:
                return handleInterstitialLoad((AwS220S0300000_29_I1) this, o);
            case 22:
                return handleRewardedLoad((AwS220S0300000_29_I1) this, o);
            case 23:
                return handleCreateInterstitial((AwS220S0300000_29_I1) this, o);
            case 24:
                return handleCreateRewarded((AwS220S0300000_29_I1) this, o);
            case 25:
                return handleRewardedShow((AwS220S0300000_29_I1) this, o);
            case 26:
                return handleInterstitialShow((AwS220S0300000_29_I1) this, o);
            case 27:
                return bindStickerClick((AwS220S0300000_29_I1) this, o);
            case 28:
                return validateMapValue((AwS220S0300000_29_I1) this, o);
            case 29:
                return validateListValue((AwS220S0300000_29_I1) this, o);
            case 30:
                return validateListValueCopy((AwS220S0300000_29_I1) this, o);
            case 31:
                return copyMessageWithFlags((AwS220S0300000_29_I1) this, o);
            case 32:
                return launchSpinnerAction((AwS220S0300000_29_I1) this, o);
            case 33:
                return trackSelectText((AwS220S0300000_29_I1) this, o);
            case 34:
                return openForwardPanel((AwS220S0300000_29_I1) this, o);
            case 35:
                return buildMixStickerInfo((AwS220S0300000_29_I1) this, o);
            case 36:
                return copyLogIdAndToast((AwS220S0300000_29_I1) this, o);
            case 37:
                return copyDebugInfoAndToast((AwS220S0300000_29_I1) this, o);
            case 38:
                return buildCopyOptions((AwS220S0300000_29_I1) this, o);
            case 39:
                return reportEffectSend((AwS220S0300000_29_I1) this, o);
            case 40:
                return removeTask((AwS220S0300000_29_I1) this, o);
            case 41:
                return filterGeneratingTask((AwS220S0300000_29_I1) this, o);
            case 42:
                return matchGeneratingTask((AwS220S0300000_29_I1) this, o);
            case 43:
                return fetchUploadAuth((AwS220S0300000_29_I1) this, o);
            case 44:
                return resolvePreviewHost((AwS220S0300000_29_I1) this, o);
            case 45:
                return bindPreviewAssembler((AwS220S0300000_29_I1) this, o);
            case 46:
                return formatTranslation((AwS220S0300000_29_I1) this, o);
            default:
                return null;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
