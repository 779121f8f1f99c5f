/*
 * Packs twenty-two unrelated one-argument callbacks into a single Function1 type. Each constructor
 * stores a selector plus four captured values in the untyped fields l0 to l3, and invoke routes
 * every call to the static body numbered by that selector. Each body casts the fields back to the
 * types its constructor stored, so the constructor and selector used together must match. Bodies
 * 10 and 21 wrap their own fields in a fresh instance with selectors 9 and 20 as dialog actions;
 * bodies 3 to 5 build dialog callback objects; bodies 1, 16 and 17 hand their fields to tasks
 * queued through MainHandler.runDelayed. The remaining bodies fill request or state objects, show
 * questionnaires, menus and dialogs, scroll a list, or assemble card components into views.
 */
package kotlin.jvm.internal;

import app.AbilityTag;
import app.ui.ActionIdEncoder;
import app.ui.ActionType15;
import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.ActivityUnwrapper;
import app.ui.AdContext4;
import app.ui.AdWebLogManager;
import app.ui.AdWebOpener;
import app.AdWebParams;
import app.ui.AppContextHolder3;
import app.ui.AssemClass;
import app.AssemClasses;
import app.ui.BotInfoChecker;
import app.ui.BotOnBoardingHandler;
import app.ui.BotPageStore;
import app.ui.BotSessionGate;
import app.ui.CardTypeFactory;
import app.ui.ChatItem2;
import app.ui.ChatOptions;
import app.ui.ChatPageConfig;
import app.ChatPageState;
import app.ChunkContextHolder;
import app.CollectionUtils;
import app.ComponentType;
import app.ui.ConfirmDialogBuilder;
import app.ConstraintLayoutParams;
import app.ui.ContentLayoutState;
import app.ui.ContextUtils;
import app.ConversationContextHolder;
import app.ui.ConversationDrawerView;
import app.ui.CreativeUtils;
import app.DataTriple;
import app.ui.DebugServiceLocator;
import app.ui.DefaultPassExtFactory;
import app.ui.DialogBuilder4;
import app.ui.DialogCallbacks;
import app.DialogItem;
import app.DialogState;
import app.DimenUtils;
import app.DistinctIterator;
import app.ui.DistinctSequence;
import app.ui.DpConverter;
import app.ui.DrawableBuilder;
import app.EfficiencyView;
import app.ui.EmptyList4;
import app.ExperimentGate;
import app.ui.ExperimentHelper5;
import app.FlagRef;
import app.ui.GradientDrawableBuilder;
import app.HostActivity;
import app.ui.JsonParser2;
import app.LambdaBase;
import app.LazyFlag;
import app.ui.ListIndexer;
import app.ui.ListSequence2;
import app.ListUtils;
import app.ui.ListUtils3;
import app.ui.LoadType7;
import app.ui.LoadingState5;
import app.ui.LocateUtils;
import app.ui.LongClickListener2;
import app.MapUtils;
import app.MapUtils2;
import app.ui.MemoryFlagHelper;
import app.MemoryGuideRunnable;
import app.ui.MessageContentParser;
import app.ui.MessageExtractor2;
import app.ui.MessageFilter6;
import app.ui.MessageManager2;
import app.MutableRef;
import app.NimbleComponentHelper;
import app.NimbleSwitch;
import app.NimbleTemplateHolder;
import app.PaddingParser;
import app.PersonalizedGate;
import app.ui.PowerListView;
import app.RepeatKeyCache;
import app.ui.SearchIdResolver;
import app.ui.SearchLandingPageHelper;
import app.ui.ServiceLocator3;
import app.SharedEmptyList;
import app.SkillMode;
import app.SkillResolver;
import app.StringBuilderUtils;
import app.TakoComponentType;
import app.ui.TakoMarkdownAssemHolder;
import app.ui.TakoServerMessage;
import app.ui.TakoTaskTypes;
import app.ui.TakoViewFactory;
import app.ui.TemplateSerializer;
import app.ui.UserService2;
import app.ui.ValueHolder5;
import app.ViewUtils;
import app.ui.MainHandler;

import runnables.RunnableLambda;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.skydoves.balloon.Balloon;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.EfficiencyComponents;
import com.ss.android.ugc.aweme.feed.model.EfficiencyJumpData;
import com.ss.android.ugc.aweme.feed.model.LandingPageConfig;
import com.ss.android.ugc.aweme.nimblecard.model.Ability;
import com.ss.android.ugc.aweme.nimblecard.model.Child;
import com.ss.android.ugc.aweme.nimblecard.model.Component;
import com.ss.android.ugc.aweme.nimblecard.model.Template;
import com.ss.android.ugc.aweme.nimblecard.tako.component.user.NimbleUserAssem;
import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceLinkItemBridge;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceVideoItemBridge;
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.AnimationConfig;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.messagedisclaimer.TakoMessageDisclamerAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.botmarket.TakoBotMarketAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.linkflow.TakoLinkFlowAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.lynx.TakoLynxAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.product.TakoProductListAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.userlist.TakoUserListAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult;
import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBlockInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCertInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoClientExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoFollowInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNimbleConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPrivateInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoQuestionnaire;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoRelationInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSearchInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;
import com.ss.android.ugc.aweme.tako.detail.operator.BatchDetailList;
import com.ss.android.ugc.aweme.tako.model.Link;
import com.ss.android.ugc.aweme.tako.model.NimbleParams;
import com.ss.android.ugc.aweme.tako.model.SearchBingItem;
import com.ss.android.ugc.aweme.tako.model.SearchVideoItem;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo;
import com.ss.android.ugc.aweme.tako.model.TakoImageItem;
import com.ss.android.ugc.aweme.tako.nimblecard.NimbleCardAnswerAssem;
import com.ss.android.ugc.aweme.tako.router.model.TakoAutoSendData;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;
import com.ss.android.ugc.aweme.tako.router.model.TakoCreativeTaskInfo;
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData;
import com.ss.android.ugc.aweme.tako.router.model.TakoSubConversationData;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskBehaviorParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskCommonParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskContentParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskCreativeParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskInteractParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskSessionPayload;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskSkillParams;
import com.ss.android.ugc.aweme.tako.startup.processor.aibot.AIBotEnterProcessor;
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoDisclaimerDialogProcessor;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem$layoutManager$1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import unnamed.ChunkContext;
import unnamed.ConversationRef;
import unnamed.MessageBundle;

/**
 * One instance holds one callback: the selector chosen at construction fixes which body runs for
 * the whole life of the object. The super(1) call passes 1 to LambdaBase, matching the single
 * argument that invoke accepts.
 */
public class AwS112S0400000_33_I1 extends LambdaBase implements Function1 {
    /**
     * Selector copied from the last constructor argument and never changed afterwards. Values 0 to
     * 21 select a body; any other value makes invoke return null without touching the fields.
     */
    public final int $t;
    /**
     * The four captured slots l0 to l3 carry no static types, so a body that expects a different
     * layout fails with ClassCastException only when invoke runs, not when the object is built.
     * The constructors below show which body reads which layout.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    /**
     * Layout read by bodies 9 and 10. l0 is a MutableRef whose element body 9 treats as a Balloon
     * popup; l1 is the drawer; l2 is the conversation to delete; l3 supplies the Context used for
     * the deletion. Body 10 copies all four fields into a new instance with selector 9.
     */
    public AwS112S0400000_33_I1(MutableRef ref, ConversationDrawerView drawer, ConversationInfo info, ConversationContextHolder holder, int index) {
        super(1);
        $t = index;
        l0 = ref;
        l1 = drawer;
        l2 = info;
        l3 = holder;
    }

    /**
     * Layout read by bodies 16 and 17. Both read l0 as a MutableRef, l1 as the answer assem, l2 as
     * a FlagRef and l3 as a Function1, and forward all four to a deferred task. The trailing
     * String is not copied into any field.
     */
    public AwS112S0400000_33_I1(MutableRef ref, TakoAnswerBaseAssem assem, FlagRef flag, AwS25S1400000_33_I1 state, String s, int index) {
        super(1);
        $t = index;
        l0 = ref;
        l1 = assem;
        l2 = flag;
        l3 = state;
    }

    /**
     * Layout read by body 1, which forwards the ref, reference assem, flag and Function0 unchanged
     * to a deferred task built with selector 3.
     */
    public AwS112S0400000_33_I1(MutableRef ref, TakoReferenceAssem assem, FlagRef flag, Function0 function, int index) {
        super(1);
        $t = index;
        l0 = ref;
        l1 = assem;
        l2 = flag;
        l3 = function;
    }

    /**
     * Layout read by body 14. That body uses l1 as the LinearLayoutManager that performs the
     * scroll, l2 as the Context, l0 to measure item height and l3 for the list height.
     */
    public AwS112S0400000_33_I1(PowerListView view, TakoContentAssem$layoutManager$1 layoutManager, HostActivity activity, ContentLayoutState state, int index) {
        super(1);
        $t = index;
        l0 = view;
        l1 = layoutManager;
        l2 = activity;
        l3 = state;
    }

    /**
     * Layout read by body 0. l0 finishes the chunk; l1 is that chunk and also the place where a
     * questionnaire is shown; l2 carries the questionnaire and the multi-answer flag; l3 is a
     * MutableRef whose element is the answer Message that supplies follow ids.
     */
    public AwS112S0400000_33_I1(MessageManager2 manager, ChunkContext chunk, MessageChunkResult result, MutableRef ref, int index) {
        super(1);
        $t = index;
        l0 = manager;
        l1 = chunk;
        l2 = result;
        l3 = ref;
    }

    /**
     * Layout read by body 8. All four values are passed in this order to
     * SearchLandingPageHelper.startTransition, and the first two to finishTransition as well.
     */
    public AwS112S0400000_33_I1(Fragment fragment, HostActivity activity, Fragment fragment1, AnimationConfig config, int index) {
        super(1);
        $t = index;
        l0 = fragment;
        l1 = activity;
        l2 = fragment1;
        l3 = config;
    }

    /**
     * The fields are filled in a different order from the parameters: the ability goes to l0, the
     * enter params to l1 and the fragment to l2. Body 2 reads exactly this layout, so reordering
     * these assignments would break its casts.
     */
    public AwS112S0400000_33_I1(Fragment fragment, IMessageAbility ability, TakoEnterParams params, ChatPageConfig config, int index) {
        super(1);
        $t = index;
        l0 = ability;
        l1 = params;
        l2 = fragment;
        l3 = config;
    }

    /**
     * Layout read by body 18. l0, l1 and l3 may be null because that body checks each of them
     * before use. l2 is the view that supplies the Context in the dialog path, so it is
     * dereferenced there.
     */
    public AwS112S0400000_33_I1(EfficiencyComponents components, AdContext4 adContext, EfficiencyView view, SparkContext context, int index) {
        super(1);
        $t = index;
        l0 = components;
        l1 = adContext;
        l2 = view;
        l3 = context;
    }

    /**
     * Layout read by bodies 20 and 21. Body 21 passes these four values, in the same order, into a
     * new instance with selector 20, which then runs as the dialog's primary action.
     */
    public AwS112S0400000_33_I1(IMessageAbility ability, Context context, Message message, List list, int index) {
        super(1);
        $t = index;
        l0 = ability;
        l1 = context;
        l2 = message;
        l3 = list;
    }

    /**
     * Layout read by body 7: the message to check and the view model that receives both maps when
     * the message qualifies.
     */
    public AwS112S0400000_33_I1(Message message, MessageViewModel model, Map map, Map map1, int index) {
        super(1);
        $t = index;
        l0 = message;
        l1 = model;
        l2 = map;
        l3 = map1;
    }

    /**
     * Layout read by body 6. l0 is the replacement message, l1 is the message being replaced in
     * the list, l2 supplies the payload and scroll anchor, and l3 performs the scroll lookup.
     */
    public AwS112S0400000_33_I1(Message message, Message message1, MessageBundle bundle, MessageViewModel model, int index) {
        super(1);
        $t = index;
        l0 = message;
        l1 = message1;
        l2 = bundle;
        l3 = model;
    }

    /**
     * Layout read by body 13. l0 supplies almost every value copied into the mix feed. l1's uuid,
     * l2 and l3 feed only the nimble-config lookup.
     */
    public AwS112S0400000_33_I1(TakoEnterParams params, Message message, ChatPageConfig config, SearchLandingPageResponse response, int index) {
        super(1);
        $t = index;
        l0 = params;
        l1 = message;
        l2 = config;
        l3 = response;
    }

    /**
     * Layout read by body 11, which copies content, behavior, common and session values into
     * TakoAutoSendData.
     */
    public AwS112S0400000_33_I1(TakoTaskContentParams params, TakoTaskBehaviorParams params1, TakoTaskCommonParams params2, TakoTaskSessionPayload payload, int index) {
        super(1);
        $t = index;
        l0 = params;
        l1 = params1;
        l2 = params2;
        l3 = payload;
    }

    /**
     * Layout read by body 12. The session payload sits in l1 here, not in l3 as in the layout for
     * body 11 above.
     */
    public AwS112S0400000_33_I1(TakoTaskContentParams params, TakoTaskSessionPayload payload, TakoTaskInteractParams params1, TakoTaskBehaviorParams params2, int index) {
        super(1);
        $t = index;
        l0 = params;
        l1 = payload;
        l2 = params1;
        l3 = params2;
    }

    /**
     * Layout read by body 15. The processor in l0 is only null-checked there. l3 is copied by
     * reference into DialogState.items.
     */
    public AwS112S0400000_33_I1(AIBotEnterProcessor processor, TakoEnterParams params, IMessageAbility ability, List list, int index) {
        super(1);
        $t = index;
        l0 = processor;
        l1 = params;
        l2 = ability;
        l3 = list;
    }

    /**
     * Layout read by bodies 3 to 5. They reorder the fields as they pass them on: the ability
     * (l2), params and processor go to the positive and negative callbacks, and the context (l3),
     * params and processor go to the dismiss callback.
     */
    public AwS112S0400000_33_I1(TakoDisclaimerDialogProcessor processor, TakoEnterParams params, IMessageAbility ability, Context context, int index) {
        super(1);
        $t = index;
        l0 = processor;
        l1 = params;
        l2 = ability;
        l3 = context;
    }

    /**
     * Layout read by body 19. l0 is the component list to lay out. l2 is a MutableRef<Integer>
     * that carries the id of the last placed view from one component to the next. l3 is the
     * template checked once the loop ends.
     */
    public AwS112S0400000_33_I1(List list, NimbleCardAnswerAssem assem, MutableRef ref, Template template, int index) {
        super(1);
        $t = index;
        l0 = list;
        l1 = assem;
        l2 = ref;
        l3 = template;
    }

    /**
     * The argument's type depends on the selector: for example a DialogBuilder4 for 10 and 21, a
     * Number for 8 and 14, an Assembler for 19. Every body returns Unit.INSTANCE except 6, which
     * returns a copied ChatPageState, and 8, which returns a Boolean.
     */
    @Override
    public final Object invoke(Object arg) {
        switch ($t) {
            case 0: return invoke$0((AwS112S0400000_33_I1) this, arg);
            case 1: return invoke$1((AwS112S0400000_33_I1) this, arg);
            case 2: return invoke$2((AwS112S0400000_33_I1) this, arg);
            case 3: return invoke$3((AwS112S0400000_33_I1) this, arg);
            case 4: return invoke$4((AwS112S0400000_33_I1) this, arg);
            case 5: return invoke$5((AwS112S0400000_33_I1) this, arg);
            case 6: return invoke$6((AwS112S0400000_33_I1) this, arg);
            case 7: return invoke$7((AwS112S0400000_33_I1) this, arg);
            case 8: return invoke$8((AwS112S0400000_33_I1) this, arg);
            case 9: return invoke$9((AwS112S0400000_33_I1) this, arg);
            case 10: return invoke$10((AwS112S0400000_33_I1) this, arg);
            case 11: return invoke$11((AwS112S0400000_33_I1) this, arg);
            case 12: return invoke$12((AwS112S0400000_33_I1) this, arg);
            case 13: return invoke$13((AwS112S0400000_33_I1) this, arg);
            case 14: return invoke$14((AwS112S0400000_33_I1) this, arg);
            case 15: return invoke$15((AwS112S0400000_33_I1) this, arg);
            case 16: return invoke$16((AwS112S0400000_33_I1) this, arg);
            case 17: return invoke$17((AwS112S0400000_33_I1) this, arg);
            case 18: return invoke$18((AwS112S0400000_33_I1) this, arg);
            case 19: return invoke$19((AwS112S0400000_33_I1) this, arg);
            case 20: return invoke$20((AwS112S0400000_33_I1) this, arg);
            case 21: return invoke$21((AwS112S0400000_33_I1) this, arg);
            default: return null;
        }
    }

    /**
     * Finishes the chunk first, then decides from the result's questionnaire whether to show it
     * and which ids it should follow. With no questionnaire it stops after finishing. For types
     * other than 2 and 3, the follow ids come from the answer message in l3. For types 2 and 3
     * they come from the questionnaire's own anchor ids, unless its anchor is already in the
     * handled list or the result is a multi-answer degrade. The argument is ignored.
     */
    public static final Object invoke$0(AwS112S0400000_33_I1 self, Object arg) {
        MessageManager2 manager = (MessageManager2) self.l0;
        ChunkContext chunk = (ChunkContext) self.l1;
        String tag = MessageManager2.TAG;
        // Runs before any questionnaire check, so the chunk is finished even when nothing else
        // happens.
        manager.finishChunk(chunk, false);
        TakoQuestionnaire takoQuestionnaire = ((MessageChunkResult) self.l2).questionnaire;
        boolean isType2 = takoQuestionnaire != null && takoQuestionnaire.type == 2;
        String replyUuidOrEmpty = "";
        // Type 3 also skips this block, so types 2 and 3 both reach the anchor path below.
        if (!isType2) {
            if (takoQuestionnaire == null) {
                return Unit.INSTANCE;
            }
            if (takoQuestionnaire.type != 3) {
                ChunkContext currentChunk = (ChunkContext) self.l1;
                MutableRef messageRef = (MutableRef) self.l3;
                Message message = (Message) messageRef.element;
                String uuid;
                // A missing message or uuid falls back to "", so setFollowMessageId always gets a
                // non-null value.
                if (message == null || (uuid = message.uuid) == null) {
                    uuid = "";
                }
                takoQuestionnaire.setFollowMessageId(uuid);
                Message replyMessage = (Message) messageRef.element;
                // replyUuidOrEmpty changes only on this non-anchor path; on the anchor path it
                // stays "".
                if (replyMessage != null) {
                    String replyUuid = replyMessage.replyUuid;
                    if (replyUuid != null) {
                        replyUuidOrEmpty = replyUuid;
                    }
                }
                takoQuestionnaire.setFollowReplyMessageId(replyUuidOrEmpty);
                MessageManager2.showQuestionnaire(takoQuestionnaire, currentChunk);
                return Unit.INSTANCE;
            }
        }
        // Anchor path. It is reached only for questionnaire types 2 and 3; a null questionnaire
        // returned earlier.
        List<String> handledAnchors = BotOnBoardingHandler.HANDLED_ANCHOR_UUIDS;
        String anchorUuid;
        // A null anchor uuid is looked up as "" in the handled list.
        if (takoQuestionnaire == null || (anchorUuid = takoQuestionnaire.anchorUuid) == null) {
            anchorUuid = "";
        }
        if (!handledAnchors.contains(anchorUuid)) {
            MessageChunkResult result = (MessageChunkResult) self.l2;
            // A degraded multi-answer result suppresses the questionnaire entirely, even when its
            // anchor has not been handled.
            if (!result.multiAnswerDegrade) {
                // Reads the questionnaire again from the same result; it is the same object
                // checked above.
                TakoQuestionnaire takoQuestionnaire2 = result.questionnaire;
                if (takoQuestionnaire2 != null) {
                    ChunkContext currentChunk = (ChunkContext) self.l1;
                    String followAnchorUuid = takoQuestionnaire2.anchorUuid;
                    takoQuestionnaire2.setFollowMessageId(followAnchorUuid == null ? "" : followAnchorUuid);
                    String anchorReplyUuid = takoQuestionnaire2.anchorReplyUuid;
                    // Here replyUuidOrEmpty is still "", so a questionnaire without
                    // anchorReplyUuid follows an empty reply id. Example: anchorUuid "a1" and
                    // anchorReplyUuid null give follow ids "a1" and "".
                    takoQuestionnaire2.setFollowReplyMessageId(anchorReplyUuid != null ? anchorReplyUuid : replyUuidOrEmpty);
                    MessageManager2.showQuestionnaire(takoQuestionnaire2, currentChunk);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and moves the work to a task built with selector 3 from all four
     * fields. That task runs through MainHandler.runDelayed with zero delay instead of inline in
     * this call.
     */
    public static final Object invoke$1(AwS112S0400000_33_I1 self, Object arg) {
        MainHandler.runDelayed(0L, new AwS141S0400000_33_I1((MutableRef) self.l0, (TakoReferenceAssem) self.l1, (FlagRef) self.l2, (Function0) self.l3, 3));
        return Unit.INSTANCE;
    }

    /**
     * Configures a dialog through the DialogBuilder4 passed in. The danger action is a new
     * instance with selector 9 over the same fields, so confirming dismisses the popup, logs
     * "delete" and deletes the conversation. The cancel action reuses a shared prebuilt callback.
     */
    public static final Object invoke$10(AwS112S0400000_33_I1 self, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        builder.addDangerAction(2131822540, new AwS112S0400000_33_I1((MutableRef) self.l0, (ConversationDrawerView) self.l1, (ConversationInfo) self.l2, (ConversationContextHolder) self.l3, 9));
        builder.addCancelAction(2131822538, AFwS207S0000000_33_I1.get$arr$(533));
        return Unit.INSTANCE;
    }

    /**
     * Copies task parameters into the TakoAutoSendData argument. It sets the image list, send type
     * and mob params, then builds an optional TakoEntranceRequestInfo. That request info combines
     * a string map, an entrance type and a generate type, and is attached only when at least one
     * of the three carries a value.
     */
    public static final Object invoke$11(AwS112S0400000_33_I1 self, Object arg) {
        TakoAutoSendData takoAutoSendData = (TakoAutoSendData) arg;
        TakoTaskContentParams takoTaskContentParams = (TakoTaskContentParams) self.l0;
        TakoTaskBehaviorParams takoTaskBehaviorParams = (TakoTaskBehaviorParams) self.l1;
        TakoTaskCommonParams takoTaskCommonParams = (TakoTaskCommonParams) self.l2;
        TakoTaskSessionPayload takoTaskSessionPayload = (TakoTaskSessionPayload) self.l3;
        List<List<String>> inputImageUrls = takoTaskContentParams.inputImageUrls;
        int entranceType = 10;
        TakoEntranceRequestInfo requestInfo = null;
        ArrayList imagePathList;
        // One image path is taken from each inner list through ListUtils3.firstElement. With no
        // input URLs at all the path list stays null rather than empty.
        if (inputImageUrls != null) {
            imagePathList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(inputImageUrls, 10));
            for (List urls : inputImageUrls) {
                imagePathList.add(ListUtils3.firstElement(urls));
            }
        } else {
            imagePathList = null;
        }

        takoAutoSendData.setImagePathList(imagePathList);
        takoAutoSendData.setSendType(takoTaskContentParams.sendType);
        takoAutoSendData.setMobParams(takoTaskBehaviorParams != null ? takoTaskBehaviorParams.autoSendMobParams : null);

        // A LinkedHashMap keeps keys in insertion order: mode_source, aid, creative_task_info,
        // image_template_id, image_template_info, input_skill_mode. Null or empty source strings
        // add no key.
        HashMap hashMap = new LinkedHashMap();
        String str = takoTaskCommonParams.modeSource;
        if (str != null && str.length() > 0) {
            hashMap.put("mode_source", str);
        }

        String str2 = takoTaskCommonParams.aid;
        if (str2 != null && str2.length() > 0) {
            hashMap.put("aid", str2);
        }

        TakoTaskCreativeParams creativeParams = takoTaskSessionPayload.creative;
        if (creativeParams != null) {
            String str6 = creativeParams.creativeTaskType;
            if (str6 != null && str6.length() > 0) {
                // The creative task type is sent as JSON text: a TakoCreativeTaskInfo serialized
                // through GsonProtectorUtils with the shared Gson instance.
                hashMap.put("creative_task_info", GsonProtectorUtils.toJson(JsonParser2.getGson(), new TakoCreativeTaskInfo(str6)));
            }

            String str3 = creativeParams.templateId;
            if (str3 != null && str3.length() > 0) {
                hashMap.put("image_template_id", str3);
            }

            // Template info is added only when CreativeUtils.hasTemplate accepts the params and
            // templateId is non-null. A null processType is sent as 0 and a null skillInfo as "".
            // The serializer's result is stored with toString().
            if (CreativeUtils.hasTemplate(creativeParams)) {
                String templateId = creativeParams.templateId;
                if (templateId != null) {
                    Integer processType = creativeParams.processType;
                    String skillInfo = creativeParams.skillInfo;
                    String templateInfo = TemplateSerializer.serialize(0, Collections.singletonList(new CreativeTemplate(templateId, creativeParams.templateGenerateType, null, null, null, null, null, null, null, null, processType != null ? processType.intValue() : 0, null, skillInfo == null ? "" : skillInfo, null, 0, 27644, null))).toString();
                    if (templateInfo != null) {
                        hashMap.put("image_template_info", templateInfo);
                    }
                }
            }
        }

        TakoTaskSkillParams takoTaskSkillParams = takoTaskSessionPayload.skill;
        // The skill mode is resolved from the skill label, which may be null, together with the
        // creative params.
        SkillMode skillMode = SkillResolver.resolve(takoTaskSkillParams != null ? takoTaskSkillParams.skillLabel : null, creativeParams);
        Integer num;
        skill: {
            String skillModeType;
            // With no resolved skill mode type, creative params alone force the key with
            // "default". With neither, no input_skill_mode key is written and num stays null.
            if (skillMode == null || (skillModeType = skillMode.getSkillModeType()) == null) {
                if (creativeParams == null) {
                    num = null;
                    break skill;
                }
                skillModeType = "default";
            }
            hashMap.put("input_skill_mode", skillModeType);
            // num becomes the creative templateGenerateType, which may itself be null, and is sent
            // as the request's generate type.
            if (creativeParams != null) {
                num = creativeParams.templateGenerateType;
            } else {
                num = null;
            }
        }

        // entranceType keeps its starting value of 10 when CreativeUtils reports a fixed entrance
        // type. Otherwise processType 1 selects 4, and any other case asks
        // TakoTaskTypes.getActionBarType for the generate type, or for null without creative
        // params.
        if (!CreativeUtils.hasFixedEntranceType(creativeParams)) {
            if (creativeParams != null) {
                Integer num2 = creativeParams.processType;
                if (num2 != null && num2.intValue() == 1) {
                    entranceType = 4;
                } else {
                    Integer num3 = creativeParams.templateGenerateType;
                    entranceType = TakoTaskTypes.getActionBarType(num3);
                }
            } else {
                Integer noGenerateType = null;
                entranceType = TakoTaskTypes.getActionBarType(noGenerateType);
            }
        }

        Integer valueOf = entranceType;
        // An entrance type of 0 is sent as absent. Because the fixed case keeps 10, only a
        // computed type can become null here.
        if (valueOf.intValue() == 0) {
            valueOf = null;
        }

        // Example: a mode_source of "m", no aid, no creative params, no skill, and
        // getActionBarType(null) returning 0. The map is {mode_source=m} and both types are null;
        // request info is still built because the map is not empty. With all three empty, request
        // info stays null, and setRequestInfo clears any earlier value.
        if (!hashMap.isEmpty() || valueOf != null || num != null) {
            // An empty map is sent as null, so the request never carries an empty parameter map.
            HashMap requestParams = hashMap.isEmpty() ? null : hashMap;
            requestInfo = new TakoEntranceRequestInfo(null, null, null, requestParams, valueOf, num, null);
        }

        takoAutoSendData.setRequestInfo(requestInfo);

        return Unit.INSTANCE;
    }

    /**
     * Copies the query, image URLs, resolved skill label, keyboard request and serialized template
     * info into the TakoInteractGuideData argument. CreativeUtils.applyInteractParams then applies
     * the interact params, told only whether behavior params were supplied.
     */
    public static final Object invoke$12(AwS112S0400000_33_I1 self, Object arg) {
        TakoInteractGuideData takoInteractGuideData = (TakoInteractGuideData) arg;
        TakoTaskContentParams taskContentParams = (TakoTaskContentParams) self.l0;
        TakoTaskSessionPayload sessionPayload = (TakoTaskSessionPayload) self.l1;
        TakoTaskInteractParams interactParams = (TakoTaskInteractParams) self.l2;
        TakoTaskBehaviorParams behaviorParams = (TakoTaskBehaviorParams) self.l3;

        takoInteractGuideData.setInputTextContent(taskContentParams.query);
        takoInteractGuideData.setInputImageUrls(taskContentParams.inputImageUrls);

        TakoTaskSkillParams skillParams = sessionPayload.skill;
        String skillLabel = skillParams != null ? skillParams.skillLabel : null;
        TakoTaskCreativeParams creativeParams = sessionPayload.creative;

        takoInteractGuideData.setInputSkillLabel(SkillResolver.resolve(skillLabel, creativeParams));
        takoInteractGuideData.setRequestShowKeyboard(taskContentParams.requestShowKeyboard);
        // Reads l1 again; it is the same payload already held in sessionPayload.
        takoInteractGuideData.setTemplateInfo(CreativeUtils.buildTemplateInfo(((TakoTaskSessionPayload) self.l1).creative));

        CreativeUtils.applyInteractParams(takoInteractGuideData, interactParams, behaviorParams != null);

        return Unit.INSTANCE;
    }

    /**
     * Builds a TakoMixFeed from the search result carried in the enter params: text, videos,
     * links, images, references, search info, nimble config, pass ext and placeholders. Every
     * carried list that is null becomes SharedEmptyList.INSTANCE rather than null. The card type
     * is chosen from the enter params' searchCardType, then the nimble params' nimbleCardType,
     * then 201.
     */
    public static final Object invoke$13(AwS112S0400000_33_I1 self, Object arg) {
        TakoMixFeed takoMixFeed = (TakoMixFeed) arg;
        Integer searchCardType = ((TakoEnterParams) self.l0).getSearchCardType();
        int intValue;
        // Example: a null searchCardType with nimbleCardType 54 gives card type 54, which later
        // sets status 2. With both null, or no nimble params at all, the type is 201.
        if (searchCardType == null) {
            NimbleParams nimbleParams = ((TakoEnterParams) self.l0).getNimbleParams();
            if (nimbleParams != null) {
                searchCardType = nimbleParams.nimbleCardType;
                if (searchCardType != null) {
                    intValue = searchCardType;
                } else {
                    intValue = 201;
                }
            } else {
                intValue = 201;
            }
        } else {
            intValue = searchCardType;
        }
        String carriedSendAnswerContent = ((TakoEnterParams) self.l0).getCarriedSendAnswerContent();
        String str = "";
        takoMixFeed.text = carriedSendAnswerContent == null ? "" : carriedSendAnswerContent;

        List<SearchVideoItem> carriedSendAnswerVideo = ((TakoEnterParams) self.l0).getCarriedSendAnswerVideo();
        List videoList;
        if (carriedSendAnswerVideo != null) {
            ArrayList videoItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(carriedSendAnswerVideo, 10));
            videoList = videoItems;
            for (SearchVideoItem it : carriedSendAnswerVideo) {
                // Search videos carry only id, digg count and cover URLs, so each TakoVideoItem
                // gets a placeholder author with zero id, empty strings and fixed relation values.
                videoItems.add(new TakoVideoItem(it.awemeId, it.diggCount, new BaseImage(null, null, it.coverUrlList, null, 0, 0, null, null, null, null, null, null, null, null, null, 0, 0, null, 262139, null), new TakoUserItem(0L, "", "", new BaseImage(null, null, null, null, 0, 0, null, null, null, null, null, null, null, null, null, 0, 0, null, 262143, null), "", new TakoCertInfo(false, ""), new TakoRelationInfo(new TakoBlockInfo(false, false), new TakoFollowInfo(-1, -1, 0)), new TakoPrivateInfo(false)), "", 0L, null, null, new LinkedHashMap<String, Boolean>(), null, null));
            }
        } else {
            videoList = SharedEmptyList.INSTANCE;
        }
        takoMixFeed.videoList = videoList;

        TakoEnterParams takoEnterParams = (TakoEnterParams) self.l0;
        String str3 = takoEnterParams.searchLogId;
        String searchLogId = str3 == null ? "" : str3;
        String carriedRepeatKey = takoEnterParams.getCarriedRepeatKey();
        String str2 = carriedRepeatKey == null ? "" : carriedRepeatKey;
        TakoCarriedUpData takoCarriedUpData = ((TakoEnterParams) self.l0).carriedUpData;
        Map messageMobParams = takoCarriedUpData != null ? takoCarriedUpData.messageMobParams : null;
        // clientExt stores the repeat key and search log id, each "" when missing, plus the
        // carried message mob params, which may be null.
        takoMixFeed.clientExt = new TakoClientExt(str2, searchLogId, true, messageMobParams, false);

        List<SearchBingItem> carriedBingList = ((TakoEnterParams) self.l0).getCarriedBingList();
        List linkList;
        if (carriedBingList != null) {
            ArrayList linkItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(carriedBingList, 10));
            linkList = linkItems;
            for (SearchBingItem it2 : carriedBingList) {
                Link link = it2.link;
                List<String> urlLink;
                String url;
                // A link's URL is the first entry of link.urlLink via firstOrNull; any missing
                // level yields "".
                if (link == null || (urlLink = link.urlLink) == null || (url = ListUtils3.firstOrNull(urlLink)) == null) {
                    url = "";
                }
                linkItems.add(new TakoLinkItem(url, it2.name, "", "", ""));
            }
        } else {
            linkList = SharedEmptyList.INSTANCE;
        }
        takoMixFeed.linkList = linkList;

        List<TakoImageItem> carriedImageList = ((TakoEnterParams) self.l0).getCarriedImageList();
        List imageList;
        if (carriedImageList != null) {
            ArrayList images = new ArrayList(CollectionUtils.collectionSizeOrDefault(carriedImageList, 10));
            imageList = images;
            for (TakoImageItem image : carriedImageList) {
                // Each carried image keeps its id, URL list, width and height; the remaining
                // BaseImage fields take defaults.
                images.add(new BaseImage(image.imageId, null, image.urlList, null, image.width, image.height, null, null, null, null, null, null, null, null, null, 0, 0, null, 262090, null));
            }
        } else {
            imageList = SharedEmptyList.INSTANCE;
        }
        takoMixFeed.images = imageList;

        List<ReferenceItemBridge> carriedReferenceList = ((TakoEnterParams) self.l0).getCarriedReferenceList();
        List sourceList;
        if (carriedReferenceList != null) {
            ArrayList sources = new ArrayList(CollectionUtils.collectionSizeOrDefault(carriedReferenceList, 10));
            sourceList = sources;
            for (ReferenceItemBridge referenceItemBridge : carriedReferenceList) {
                TakoSourceItem takoSourceItem = new TakoSourceItem(referenceItemBridge.rank, referenceItemBridge.type, null, null, null, null);
                int type = referenceItemBridge.type;
                // Reference type 0 becomes a link source and type 1 a video source. Any other type
                // keeps only rank and type, with neither link nor video set.
                if (type != 0) {
                    if (type == 1) {
                        ReferenceVideoItemBridge referenceVideoItemBridge = referenceItemBridge.video;
                        String awemeId;
                        if (referenceVideoItemBridge == null || (awemeId = referenceVideoItemBridge.awemeId) == null) {
                            awemeId = "";
                        }
                        // A missing video bridge gives digg count 0 through
                        // ActionIdEncoder.orZero.
                        long diggCount = ActionIdEncoder.orZero(referenceVideoItemBridge != null ? Long.valueOf(referenceVideoItemBridge.diggCount) : null);
                        ReferenceVideoItemBridge videoBridge = referenceItemBridge.video;
                        List coverUrlList;
                        if (videoBridge == null || (coverUrlList = videoBridge.coverUrlList) == null) {
                            coverUrlList = SharedEmptyList.INSTANCE;
                        }
                        takoSourceItem.video = new TakoVideoItem(
                                awemeId,
                                diggCount,
                                new BaseImage(null, null, coverUrlList, null, 0, 0, null, null, null, null, null, null, null, null, null, 0, 0, null, 262139, null),
                                new TakoUserItem(0L, "", "", new BaseImage(null, null, null, null, 0, 0, null, null, null, null, null, null, null, null, null, 0, 0, null, 262143, null), "", new TakoCertInfo(false, ""), new TakoRelationInfo(new TakoBlockInfo(false, false), new TakoFollowInfo(-1, -1, 0)), new TakoPrivateInfo(false)),
                                "", 0L, null, null, new LinkedHashMap<String, Boolean>(), null, null
                        );
                    }
                } else {
                    ReferenceLinkItemBridge referenceLinkItemBridge = referenceItemBridge.link;
                    String link;
                    // Each of the five link strings falls back to "" independently, so a null
                    // bridge yields a link item with all-empty fields.
                    if (referenceLinkItemBridge == null || (link = referenceLinkItemBridge.link) == null) {
                        link = "";
                    }
                    String name;
                    if (referenceLinkItemBridge == null || (name = referenceLinkItemBridge.name) == null) {
                        name = "";
                    }
                    String title;
                    if (referenceLinkItemBridge == null || (title = referenceLinkItemBridge.title) == null) {
                        title = "";
                    }
                    String snippet;
                    if (referenceLinkItemBridge == null || (snippet = referenceLinkItemBridge.snippet) == null) {
                        snippet = "";
                    }
                    String icon;
                    if (referenceLinkItemBridge == null || (icon = referenceLinkItemBridge.icon) == null) {
                        icon = "";
                    }
                    takoSourceItem.link = new TakoLinkItem(link, name, title, snippet, icon);
                }
                sources.add(takoSourceItem);
            }
        } else {
            sourceList = SharedEmptyList.INSTANCE;
        }
        takoMixFeed.sources = sourceList;

        String str4 = ((TakoEnterParams) self.l0).getSearchKeyword();
        String keyword = str4 == null ? "" : str4;
        takoMixFeed.searchInfo = new TakoSearchInfo(keyword);

        TakoEnterParams enterParams = (TakoEnterParams) self.l0;
        String uuid = ((Message) self.l1).uuid;
        ChatPageConfig pageConfig = (ChatPageConfig) self.l2;
        // The nimble config must be resolved before the search id list below, because that
        // fallback reads takoMixFeed.extraParams, which is set only here.
        DataTriple triple = SearchIdResolver.buildNimbleConfig((SearchLandingPageResponse) self.l3, enterParams, pageConfig, uuid);

        if (triple != null) {
            TakoNimbleConfig takoNimbleConfig = (TakoNimbleConfig) triple.getFirst();
            Map extraParams = (Map) triple.getSecond();
            String nimbleDataStr = (String) triple.getThird();
            takoMixFeed.nimbleConfig = takoNimbleConfig;
            takoMixFeed.extraParams = extraParams;
            takoMixFeed.nimbleDataStr = nimbleDataStr;
        }

        TakoEnterParams takoEnterParams2 = (TakoEnterParams) self.l0;
        String str8 = takoEnterParams2.searchMessageType;
        if (str8 != null) {
            str = str8;
        }

        // The search id list comes from the enter params first, then from the nimble extraParams,
        // and finally from DefaultPassExtFactory.
        String str9 = takoEnterParams2.searchIdList;
        if (str9 == null) {
            str9 = SearchIdResolver.resolveSearchIdList(takoMixFeed.extraParams);
            if (str9 == null) {
                str9 = DefaultPassExtFactory.createSearchIdList();
            }
        }

        Integer num = ((TakoEnterParams) self.l0).searchIsQuoteVideo;
        // A null searchIsQuoteVideo is sent as 0 in the pass ext.
        int intValue2 = num != null ? num.intValue() : 0;

        takoMixFeed.ext = new TakoPassExt(
                0,
                null,
                0,
                "",
                str,
                str9,
                intValue2,
                "",
                0,
                "",
                0,
                "",
                null,
                null,
                0,
                null,
                "",
                null,
                null,
                null,
                null,
                ""
        );

        Map<String, String> placeholders = ((TakoEnterParams) self.l0).getCarriedPlaceholders();
        // Each carried placeholder value is parsed into a source; values that do not parse are
        // skipped. The map must accept put, because entries are added through a raw Map cast.
        if (placeholders != null && !placeholders.isEmpty()) {
            for (Map.Entry entry : placeholders.entrySet()) {
                TakoPlaceholderSource placeholderSource = MessageContentParser.parsePlaceholderSource((String) entry.getValue());
                if (placeholderSource != null) {
                    ((Map) takoMixFeed.placeholderSources).put(entry.getKey(), placeholderSource);
                }
            }
        }

        takoMixFeed.cardType = intValue;

        // Only card type 54 changes status, to 2; every other type leaves status as TakoMixFeed's
        // constructor set it.
        if (intValue == 54) {
            takoMixFeed.status = 2;
        }

        return Unit.INSTANCE;
    }

    /**
     * Scrolls the list so the item at the given position lands near the bottom of the visible
     * area. The offset passed to the scroller is listHeight minus the measured item height minus
     * 20. Example: listHeight 1000 and item height 300 give an offset of 680.
     */
    public static final Object invoke$14(AwS112S0400000_33_I1 self, Object arg) {
        int position = ((Number) arg).intValue();
        int height = LocateUtils.getItemHeight(position, null, (PowerListView) self.l0);
        LocateUtils.smoothScrollToPositionAt80((LinearLayoutManager) self.l1, position, (Context) self.l2, ((ContentLayoutState) self.l3).listHeight - height - 20, 8);
        return Unit.INSTANCE;
    }

    /**
     * Fills the DialogState argument with the history flag, the captured item list, the search log
     * id, the card type, the sug flag and the sug mob params, all derived from the enter params
     * and the message ability.
     */
    public static final Object invoke$15(AwS112S0400000_33_I1 self, Object arg) {
        DialogState dialogState = (DialogState) arg;
        AIBotEnterProcessor aIBotEnterProcessor = (AIBotEnterProcessor) self.l0;
        TakoEnterParams takoEnterParams = (TakoEnterParams) self.l1;
        IMessageAbility iMessageAbility = (IMessageAbility) self.l2;
        // getClass() on a captured value acts only as a null check; a null value throws
        // NullPointerException here.
        aIBotEnterProcessor.getClass();

        // With BotSessionGate off, history means the repeat key is in RepeatKeyCache. With it on,
        // action-bar and inbox-push entries never have history. A sub-bot hint counts as history
        // when sub-bot info exists. Sug entries have history when the ability already holds
        // messages. Anything else falls back to the repeat-key cache.
        boolean gateEnabled = BotSessionGate.isEnabled();
        boolean hasHistory = false;
        if (!gateEnabled) {
            String carriedRepeatKey = takoEnterParams.getCarriedRepeatKey();
            if (carriedRepeatKey != null) {
                hasHistory = RepeatKeyCache.CACHE.containsKey(carriedRepeatKey);
            }
        } else if (!Intrinsics.areEqual(takoEnterParams.getSubEnterMethod(), "click_action_bar")
                && !Intrinsics.areEqual(takoEnterParams.getSubEnterMethod(), "click_inbox_push_card")) {
            if (Intrinsics.areEqual(takoEnterParams.getSubEnterMethod(), "click_subbot_hint") && BotInfoChecker.hasSubBotInfo(takoEnterParams)) {
                hasHistory = true;
            } else if (BotInfoChecker.isFromSug(takoEnterParams)) {
                hasHistory = !iMessageAbility.getMessages().isEmpty();
            } else {
                String repeatKey = takoEnterParams.getCarriedRepeatKey();
                if (repeatKey != null) {
                    hasHistory = RepeatKeyCache.CACHE.containsKey(repeatKey);
                }
            }
        }

        dialogState.hasHistory = hasHistory;
        dialogState.items = (List) self.l3;
        TakoEnterParams takoEnterParams2 = (TakoEnterParams) self.l1;
        String str = takoEnterParams2.searchLogId;
        dialogState.searchLogId = str == null ? "" : str;
        Integer searchCardType = takoEnterParams2.getSearchCardType();
        // A missing searchCardType is stored as 201, the same default body 13 uses for the mix
        // feed.
        dialogState.searchCardType = searchCardType != null ? searchCardType.intValue() : 201;
        // fromSug is written only when the gate is on and sug is supported; otherwise DialogState
        // keeps its previous value.
        if (BotSessionGate.isEnabled() && BotInfoChecker.supportsSug((TakoEnterParams) self.l1)) {
            dialogState.fromSug = BotInfoChecker.isFromSug((TakoEnterParams) self.l1);
        }

        boolean fromSug = BotInfoChecker.isFromSug((TakoEnterParams) self.l1);
        Map map = null;
        // Sug entries always get a map: the carried sug params, or an empty map, plus
        // is_personalized set to "1" or "0" from PersonalizedGate. Other entries pass the carried
        // params through, possibly null.
        if (fromSug) {
            TakoCarriedUpData carriedUpData = ((TakoEnterParams) self.l1).carriedUpData;
            Map sugMobParams;
            if (carriedUpData == null || (sugMobParams = carriedUpData.sugMobParams) == null) {
                sugMobParams = MapUtils2.emptyMap();
            }
            String personalized = PersonalizedGate.isEnabled() ? "1" : "0";
            map = MapUtils2.plus(sugMobParams, MapUtils.mapOf(new Pair<>("is_personalized", personalized)));
        } else {
            TakoCarriedUpData carriedUpData = ((TakoEnterParams) self.l1).carriedUpData;
            if (carriedUpData != null) {
                map = carriedUpData.sugMobParams;
            }
        }

        dialogState.sugMobParams = map;

        return Unit.INSTANCE;
    }

    /**
     * Receives a BatchDetailList and forwards it, together with the four captured fields, to a
     * task built with selector 3. That task runs through MainHandler.runDelayed with zero delay.
     */
    public static final Object invoke$16(AwS112S0400000_33_I1 self, Object arg) {
        BatchDetailList detailList = (BatchDetailList) arg;
        MainHandler.runDelayed(0L, new AwS67S0500000_33_I1((MutableRef) self.l0, (TakoAnswerBaseAssem) self.l1, (FlagRef) self.l2, (Function1) self.l3, detailList, 3));
        return Unit.INSTANCE;
    }

    /**
     * Same deferral as body 16 but with selector 7, and the argument is not forwarded.
     */
    public static final Object invoke$17(AwS112S0400000_33_I1 self, Object arg) {
        MainHandler.runDelayed(0L, new AwS141S0400000_33_I1((MutableRef) self.l0, (TakoAnswerBaseAssem) self.l1, (FlagRef) self.l2, (Function1) self.l3, 7));
        return Unit.INSTANCE;
    }

    /**
     * Handles a tap on an ad efficiency view. With AI components present, it opens the jump-data
     * lynx schema, if any, in an ad web page; otherwise it shows a confirmation dialog listing
     * three items. In both cases it then logs the component count and first label. The try block
     * rethrows any Throwable unchanged.
     */
    public static final Object invoke$18(AwS112S0400000_33_I1 self, Object arg) {
        try {
            List aiComponents;
            EfficiencyComponents adSubData = (EfficiencyComponents) self.l0;
            AdContext4 adContext = (AdContext4) self.l1;
            EfficiencyView efficiencyView = (EfficiencyView) self.l2;
            SparkContext sparkContext = (SparkContext) self.l3;
            Activity noActivity = null;

            boolean z = true;
            // Components come from the efficiency data first, then from the ad's landing page
            // config. Only these two sources are tried; missing intermediate objects leave the
            // list null.
            if (adSubData == null || (aiComponents = adSubData.aiComponents) == null) {
                aiComponents = null;
                if (adContext != null) {
                    AwemeRawAd awemeRawAd = adContext.getAwemeRawAd();
                    if (awemeRawAd != null) {
                        LandingPageConfig landingPageConfig = awemeRawAd.getLandingPageConfig();
                        if (landingPageConfig != null) {
                            aiComponents = landingPageConfig.aiComponents;
                        }
                    }
                }
            }

            if (aiComponents != null && !aiComponents.isEmpty()) {
            } else {
                z = false;
            }

            if (z) {
                EfficiencyJumpData efficiencyJumpData;
                String str = null;
                efficiencyView.getClass();
                if (adSubData != null && (efficiencyJumpData = adSubData.jumpData) != null) {
                    str = efficiencyJumpData.lynxSchema;
                }
                // TextUtils.isEmpty treats null and "" alike, so nothing opens when jump data or
                // its schema is absent. Reaching the block means adSubData and its jumpData were
                // non-null.
                if (!TextUtils.isEmpty(str)) {
                    Context context = efficiencyView.getContext();
                    // Falls back to the application context when the view is not attached to one.
                    if (context == null) {
                        context = AppContextHolder3.getContext();
                    }

                    String lynxSchema;
                    String frontendData;
                    EfficiencyJumpData efficiencyJumpData2 = adSubData.jumpData;
                    if (efficiencyJumpData2 == null || (lynxSchema = efficiencyJumpData2.lynxSchema) == null) {
                        lynxSchema = "";
                    }

                    EfficiencyJumpData efficiencyJumpData3 = adSubData.jumpData;
                    if (efficiencyJumpData3 == null || (frontendData = efficiencyJumpData3.frontendData) == null) {
                        frontendData = "";
                    }

                    // frontendData that does not parse as a JSON object makes the JSONObject
                    // constructor throw JSONException, which the surrounding catch rethrows.
                    AdWebOpener.open(context, AdWebParams.create(lynxSchema, "", 0, 0, 0, 6, new JSONObject(frontendData), null, null, null, "", 1, null, 0, 0, 1, null, null, null, null, null, null, null, 16703488)).launch();
                }
            } else {
                // No AI components: shows the dialog instead. The icon, title, message, three icon
                // rows, close button and action button all take their text from the view's
                // context.
                efficiencyView.getClass();
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
                DrawableBuilder drawableBuilder = new DrawableBuilder();
                drawableBuilder.iconRes = online.lihon.tiktok.R.drawable.uv;
                builder.icon = drawableBuilder.build(efficiencyView.getContext());
                builder.iconType = 1;
                builder.title = efficiencyView.getContext().getString(2131820790);
                builder.message = efficiencyView.getContext().getString(2131820791);
                DialogItem[] items = new DialogItem[3];
                items[0] = new DialogItem(online.lihon.tiktok.R.raw.icon_store_fill, efficiencyView.getContext().getString(2131820784), efficiencyView.getContext().getString(2131820788), null, 8);
                items[1] = new DialogItem(online.lihon.tiktok.R.raw.icon_truck_moving_fill_ltr, efficiencyView.getContext().getString(2131820785), efficiencyView.getContext().getString(2131820789), null, 8);
                items[2] = new DialogItem(online.lihon.tiktok.R.raw.icon_comment_fill, efficiencyView.getContext().getString(2131820786), efficiencyView.getContext().getString(2131820787), null, 8);
                builder.setItems(items);
                builder.showClose = true;
                builder.setButton(efficiencyView.getContext().getString(2131820783), AFwS207S0000000_33_I1.get$arr$(603));

                DialogFragment dialog = builder.build().dialog;
                // The dialog is shown on the topmost tracked activity, unwrapped and converted to
                // a HostActivity. If any step yields null, the dialog is built but never shown,
                // while the shown-event below is still logged.
                ActivityHolder topHolder = ActivityTracker.getTop();
                Activity activity = ActivityUnwrapper.unwrap(topHolder != null ? topHolder.getActivity() : noActivity);
                if (activity != null) {
                    HostActivity hostActivity = ContextUtils.toHostActivity(activity);
                    if (hostActivity != null) {
                        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            dialog.show(fragmentManager, "commerce_iab_ai_components");
                        }
                    }
                }

                if (sparkContext != null) {
                    AdWebLogManager logManager = (AdWebLogManager) sparkContext.getService(AdWebLogManager.class);
                    if (logManager != null) {
                        logManager.logDialogShown();
                    }
                }
            }

            // Logging reads only the efficiency data in l0, not the landing-page fallback.
            // Example: aiComponents ["x","y"] logs count 2 and label "x"; a null list logs 0 and
            // "".
            EfficiencyComponents adSubData2 = (EfficiencyComponents) self.l0;
            SparkContext sparkContext2 = (SparkContext) self.l3;
            ((EfficiencyView) self.l2).getClass();
            String label = "";
            int lengthOfAiComponents = 0;
            if (adSubData2 != null) {
                List<String> componentNames = adSubData2.aiComponents;
                if (componentNames == null || (label = ListUtils3.firstOrNull(componentNames)) == null) {
                    label = "";
                }

                lengthOfAiComponents = componentNames != null ? componentNames.size() : 0;
            }

            if (sparkContext2 != null) {
                AdWebLogManager logManager = (AdWebLogManager) sparkContext2.getService(AdWebLogManager.class);
                if (logManager != null) {
                    logManager.logComponents(lengthOfAiComponents, label);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Lays out a nimble answer card. For each component, it picks assem classes from the component
     * id and creates container views from the assem's context. It chains each container to the
     * previous one through the id in l2 and registers assems against container ids with the
     * Assembler argument. Once the loop ends, it may add an action bar and then notifies the debug
     * service.
     */
    public static final Object invoke$19(AwS112S0400000_33_I1 self, Object arg) {
        Assembler assembler = (Assembler) arg;
        Iterator iterator = ((List) self.l0).iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Reset on every pass, so lynx registration always starts counting from index 0.
            int reusedIndex = 0;
            if (!hasNext) {
                break;
            }
            Component component = (Component) iterator.next();
            ((NimbleCardAnswerAssem) self.l1).templateHolder.getClass();
            String id = component.id;
            List lynxAssems = null;

            List assemList;
            // For markdown, assems are listed in the same order as the views built below: the
            // markdown assem first, then link-flow, sug and bot-market children in child order.
            // Unrecognized children are skipped in both lists, so assem i attaches to view i.
            if (Intrinsics.areEqual(id, ComponentType.TAKO_MARKDOWN_TEXT.getTag())) {
                assemList = ListUtils.mutableListOf(new AssemClass[]{TakoMarkdownAssemHolder.assemClass()});
                List<Child> children = component.children;
                if (children != null) {
                    for (Child child : children) {
                        String childId = child.id;
                        if (Intrinsics.areEqual(childId, TakoComponentType.TAKO_LINK_FLOW.getTag())) {
                            assemList.add(AssemClasses.of(TakoLinkFlowAssem.class));
                        } else if (Intrinsics.areEqual(childId, TakoComponentType.TAKO_CONTAINER_SUG.getTag())) {
                            assemList.add(AssemClasses.of(TakoContainerSugAssem.class));
                        } else if (Intrinsics.areEqual(childId, TakoComponentType.TAKO_BOT_MARKET.getTag())) {
                            assemList.add(AssemClasses.of(TakoBotMarketAssem.class));
                        }
                    }
                }
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_USER.getTag())) {
                if (NimbleSwitch.isEnabled()) {
                    assemList = Collections.singletonList(AssemClasses.of(NimbleUserAssem.class));
                } else {
                    assemList = Collections.singletonList(AssemClasses.of(TakoUserAssem.class));
                }
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_INTERACTION.getTag())) {
                assemList = Collections.singletonList(ActionType15.assemClass());
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_MESSAGE_DISCLAIMER.getTag())) {
                assemList = Collections.singletonList(AssemClasses.of(TakoMessageDisclamerAssem.class));
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_HORIZONTAL_VIDEO.getTag())) {
                assemList = Collections.singletonList(CardTypeFactory.horizontalVideoAssem(null));
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_INTENT_VIDEO.getTag())) {
                assemList = Collections.singletonList(AssemClasses.of(TakoSingleVideoAssem.class));
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_HORIZONTAL_USER.getTag())) {
                assemList = Collections.singletonList(AssemClasses.of(TakoUserListAssem.class));
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_GOODS.getTag())) {
                assemList = Collections.singletonList(AssemClasses.of(TakoProductListAssem.class));
            } else if (Intrinsics.areEqual(id, ComponentType.TAKO_IMAGE.getTag())) {
                assemList = Collections.singletonList(AssemClasses.of(TakoNewImageAssem.class));
            } else {
                // An unrecognized id gets no regular assem. It may still be a lynx component,
                // which is handled separately below.
                assemList = null;
            }

            ((NimbleCardAnswerAssem) self.l1).templateHolder.getClass();
            ComponentType lynxType = ComponentType.TAKO_LYNX;
            if (Intrinsics.areEqual(component.id, lynxType.getTag())) {
                lynxAssems = Collections.singletonList(AssemClasses.of(TakoLynxAssem.class));
            }

            NimbleCardAnswerAssem assem = (NimbleCardAnswerAssem) self.l1;
            NimbleTemplateHolder holder = assem.templateHolder;
            ViewGroup root = assem.getContainerView();
            Context context = ((NimbleCardAnswerAssem) self.l1).getAssemContext();
            // Id of the view placed for the previous component, or whatever l2 held before the
            // first one. It is passed to the markdown group when a new root has to be created.
            Integer previousId = (Integer) ((MutableRef) self.l2).element;
            holder.getClass();

            // Without an assem context the component is skipped completely: no views, no assems,
            // and l2 is not updated.
            if (context != null) {
                String componentId = component.id;
                Pair pair;
                if (Intrinsics.areEqual(componentId, ComponentType.TAKO_MARKDOWN_TEXT.getTag())) {
                    Integer markdownGroupId = online.lihon.tiktok.R.id.byb;
                    Integer markdownTextId = online.lihon.tiktok.R.id.f5n;
                    // The assem's container view is reused as root when present. Only when it is
                    // null is a new markdown group created.
                    if (root == null) {
                        root = TakoViewFactory.createMarkdownGroup(context, PaddingParser.parse(component.padding), previousId, markdownGroupId, markdownTextId, false, true);
                    }
                    // When ExperimentHelper5 is off, the margins are the parsed padding plus 16,
                    // 12 and 12 on the first three sides, with the fourth unchanged. Example:
                    // padding [4, 8, 8, 0] gives [20, 20, 20, 0].
                    View markdownView = TakoViewFactory.createMarkdownView(context,
                            ExperimentHelper5.isEnabled() ? EmptyList4.DEFAULT_MARGINS
                            : ListUtils.listOf(new Integer[]{
                                    Integer.valueOf(((Number) ListProtector.get(PaddingParser.parse(component.padding), 0)).intValue() + 16),
                                    Integer.valueOf(((Number) ListProtector.get(PaddingParser.parse(component.padding), 1)).intValue() + 12),
                                    Integer.valueOf(((Number) ListProtector.get(PaddingParser.parse(component.padding), 2)).intValue() + 12),
                                    (Integer) ListProtector.get(PaddingParser.parse(component.padding), 3)}));
                    List views = ListUtils.mutableListOf(new View[]{markdownView});
                    root.addView(markdownView);
                    List<Child> children = component.children;
                    if (children != null) {
                        for (Child child : children) {
                            String childId = child.id;
                            View childView;
                            if (Intrinsics.areEqual(childId, TakoComponentType.TAKO_LINK_FLOW.getTag())) {
                                childView = TakoViewFactory.createLinkFlowView(context, ListUtils.listOf(new Integer[]{0, 0, 0, 0}));
                            } else if (Intrinsics.areEqual(childId, TakoComponentType.TAKO_CONTAINER_SUG.getTag())) {
                                childView = TakoViewFactory.createSugView(context);
                            } else {
                                // Children other than the three known types are skipped, matching
                                // the skip in the assem list above.
                                if (!Intrinsics.areEqual(childId, TakoComponentType.TAKO_BOT_MARKET.getTag())) {
                                    continue;
                                }
                                childView = TakoViewFactory.createBotMarketView(context);
                            }
                            if (childView != null) {
                                views.add(childView);
                                root.addView(childView);
                            }
                        }
                    }
                    pair = new Pair<>(root, views);
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_USER.getTag())) {
                    FrameLayout userContainer = TakoViewFactory.createContainer(context, online.lihon.tiktok.R.id.f3y, TakoViewFactory.createLayoutParams(PaddingParser.parse(component.padding)));
                    pair = new Pair<>(userContainer, Collections.singletonList(userContainer));
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_INTERACTION.getTag())) {
                    View actionBarContainer = TakoViewFactory.createInteractionView(context, PaddingParser.parse(component.padding), Boolean.TRUE);
                    pair = new Pair<>(actionBarContainer, Collections.singletonList(actionBarContainer));
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_MESSAGE_DISCLAIMER.getTag())) {
                    View disclaimerContainer = TakoViewFactory.createDisclaimerView(context, PaddingParser.parse(component.padding), Boolean.TRUE);
                    pair = new Pair<>(disclaimerContainer, Collections.singletonList(disclaimerContainer));
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_HORIZONTAL_VIDEO.getTag())) {
                    FrameLayout horizontalVideoContainer = TakoViewFactory.createContainer(context, online.lihon.tiktok.R.id.f44, TakoViewFactory.createLayoutParams(PaddingParser.parse(component.padding)));
                    pair = new Pair<>(horizontalVideoContainer, Collections.singletonList(horizontalVideoContainer));
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_INTENT_VIDEO.getTag())) {
                    FrameLayout intentVideoContainer = TakoViewFactory.createContainer(context, online.lihon.tiktok.R.id.f41, TakoViewFactory.createLayoutParams(PaddingParser.parse(component.padding)));
                    pair = new Pair<>(intentVideoContainer, Collections.singletonList(intentVideoContainer));
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_HORIZONTAL_USER.getTag())) {
                    FrameLayout userListContainer = TakoViewFactory.createContainer(context, online.lihon.tiktok.R.id.f3z, TakoViewFactory.createLayoutParams(PaddingParser.parse(component.padding)));
                    pair = new Pair<>(userListContainer, Collections.singletonList(userListContainer));
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_GOODS.getTag())) {
                    FrameLayout goodsListContainer = TakoViewFactory.createContainer(context, online.lihon.tiktok.R.id.f3a, TakoViewFactory.createLayoutParams(PaddingParser.parse(component.padding)));
                    pair = new Pair<>(goodsListContainer, Collections.singletonList(goodsListContainer));
                } else if (Intrinsics.areEqual(componentId, ComponentType.TAKO_IMAGE.getTag())) {
                    FrameLayout.LayoutParams imageParams = TakoViewFactory.createLayoutParams(PaddingParser.parse(component.padding));
                    // Image containers wrap their content width (-2 is WRAP_CONTENT) instead of
                    // the width the helper set.
                    imageParams.width = -2;
                    FrameLayout imageContainer = TakoViewFactory.createContainer(context, online.lihon.tiktok.R.id.f2e, imageParams);
                    pair = new Pair<>(imageContainer, Collections.singletonList(imageContainer));
                } else {
                    // Components that match neither a known id nor lynx are skipped here, again
                    // without updating l2.
                    if (!Intrinsics.areEqual(componentId, lynxType.getTag())) {
                        continue;
                    }
                    FrameLayout.LayoutParams lynxParams = TakoViewFactory.createLayoutParams(PaddingParser.parse(component.padding));
                    FrameLayout lynxContainer;
                    // With ExperimentHelper5 on, the lynx container is built by hand with a themed
                    // color attribute, a 0.5 dp stroke and 16 dp corners. Otherwise the shared
                    // container helper is used.
                    if (ExperimentHelper5.isEnabled()) {
                        lynxContainer = new FrameLayout(context);
                        lynxContainer.setId(online.lihon.tiktok.R.id.f2u);
                        ViewUtils.applyLayoutParams(lynxContainer, lynxParams);
                        GradientDrawableBuilder background = new GradientDrawableBuilder();
                        background.colorAttr = online.lihon.tiktok.R.attr.a0o;
                        background.strokeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(0.5));
                        background.cornerRadius = DpConverter.dpToPx(16);
                        lynxContainer.setBackground(background.build(context));
                    } else {
                        lynxContainer = TakoViewFactory.createContainer(context, online.lihon.tiktok.R.id.f2u, lynxParams);
                    }
                    pair = new Pair<>(lynxContainer, Collections.singletonList(lynxContainer));
                }

                ((MutableRef) self.l2).element = ((View) pair.getFirst()).getId();
                // The markdown branch can return the container view itself as the root. Adding a
                // view to itself would fail, so only other views are appended.
                if (!Intrinsics.areEqual(pair.getFirst(), ((NimbleCardAnswerAssem) self.l1).getContainerView())) {
                    ((NimbleCardAnswerAssem) self.l1).getContainerView().addView((View) pair.getFirst());
                }

                NimbleCardAnswerAssem anchorAssem = (NimbleCardAnswerAssem) self.l1;
                View firstView = (View) pair.getFirst();
                anchorAssem.componentHelper.getClass();
                List<Ability> abilities = component.abilities;
                String longPressTag = AbilityTag.LONG_PRESS.getTag();
                longPress: {
                    // The long-press listener is set only when some ability carries the LONG_PRESS
                    // tag. Components without abilities get no listener.
                    if (abilities != null && !abilities.isEmpty()) {
                        Iterator<Ability> abilityIterator = abilities.iterator();
                        do {
                            if (!abilityIterator.hasNext()) {
                                break longPress;
                            }
                        } while (!Intrinsics.areEqual(abilityIterator.next().tag, longPressTag));
                        View selectionView = anchorAssem.getView4().findViewById(online.lihon.tiktok.R.id.vqp);
                        NimbleComponentHelper helper = anchorAssem.componentHelper;
                        String selectionId = component.id;
                        helper.getClass();
                        List<Ability> selectionAbilities = component.abilities;
                        selection: {
                            // The selection view is pinned to the top and bottom of this
                            // component's view only when an ability's selection_position parameter
                            // equals the component id. A missing selection view skips the
                            // re-anchoring but still sets the listener.
                            if (selectionAbilities != null && !selectionAbilities.isEmpty()) {
                                Iterator<Ability> selectionIterator = selectionAbilities.iterator();
                                do {
                                    if (!selectionIterator.hasNext()) {
                                        break selection;
                                    }
                                } while (!Intrinsics.areEqual(selectionIterator.next().params.get("selection_position"), selectionId));
                                if (selectionView != null) {
                                    ConstraintLayoutParams selectionLayoutParams = (ConstraintLayoutParams) selectionView.getLayoutParams();
                                    selectionLayoutParams.topToTop = firstView.getId();
                                    selectionLayoutParams.bottomToBottom = firstView.getId();
                                    ViewUtils.updateLayoutParams(selectionView, selectionLayoutParams);
                                }
                            }
                        }
                        firstView.setOnLongClickListener(new LongClickListener2(anchorAssem, component, 10));
                    }
                }

                if (assemList != null) {
                    NimbleCardAnswerAssem owner = (NimbleCardAnswerAssem) self.l1;
                    int index = 0;
                    for (Object item : assemList) {
                        int nextIndex = index + 1;
                        // index can be negative only after int overflow, which
                        // ListUtils.throwIndexOverflow reports.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        AssemClass assemClass = (AssemClass) item;
                        List innerContainers = (List) pair.getSecond();
                        if (innerContainers != null) {
                            // Each assem is anchored to the id of the view at the same index. An
                            // assem with no matching view is silently not added.
                            View innerContainer = (View) ListUtils3.getOrNull(index, innerContainers);
                            if (innerContainer != null) {
                                int anchorId = innerContainer.getId();
                                assembler.addAssem(owner, new AwS116S0101000_33_I1(assemClass, anchorId, 22));
                            }
                        }
                        index = nextIndex;
                    }
                }

                // Lynx assems are registered through addReusedAssem rather than addAssem, with
                // selector 23 instead of 22.
                if (lynxAssems != null) {
                    NimbleCardAnswerAssem owner = (NimbleCardAnswerAssem) self.l1;
                    for (Object item : lynxAssems) {
                        int nextIndex = reusedIndex + 1;
                        if (reusedIndex < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        AssemClass assemClass = (AssemClass) item;
                        List innerContainers = (List) pair.getSecond();
                        if (innerContainers != null) {
                            View innerContainer = (View) ListUtils3.getOrNull(reusedIndex, innerContainers);
                            if (innerContainer != null) {
                                int anchorId = innerContainer.getId();
                                assembler.addReusedAssem(owner, new AwS116S0101000_33_I1(assemClass, anchorId, 23));
                            }
                        }
                        reusedIndex = nextIndex;
                    }
                }
            }
        }

        NimbleComponentHelper helper = ((NimbleCardAnswerAssem) self.l1).componentHelper;
        Template template = (Template) self.l3;
        helper.getClass();

        // The action bar is added only when the template does not hide it and a context exists.
        // Its assem is registered even when getView4 is not a ViewGroup and the container was
        // therefore never attached.
        if (!NimbleComponentHelper.hidesActionBar(template)) {
            Context context = ((NimbleCardAnswerAssem) self.l1).getAssemContext();
            if (context != null) {
                ReusedUIAssem assem3 = (NimbleCardAnswerAssem) self.l1;
                ListUtils.listOf(new Integer[]{0, 0, 0, 0});
                View actionBarContainer = TakoViewFactory.createActionBarContainer(context);
                if (assem3.getView4() instanceof ViewGroup) {
                    ((ViewGroup) assem3.getView4()).addView(actionBarContainer);
                }
                assembler.addReusedAssem(assem3, new AwS567S0100000_33_I1(actionBarContainer, 884));
            }
        }

        ITakoDebugService debugService = DebugServiceLocator.getService();
        if (debugService != null) {
            debugService.onNimbleCardAssembled();
        }
        return Unit.INSTANCE;
    }

    /**
     * Decides after a conversation loads whether to run the memory guide. Nothing happens when no
     * memory flag exists for the conversation's takoId. If the guide was not yet shown for the
     * current user and the conversation is new or not restored, it either runs the guide flow or
     * arms a delayed guide and returns early. Otherwise it may report event 7 and then notifies
     * the debug service.
     */
    public static Object invoke$2(AwS112S0400000_33_I1 self, Object arg) {
        ConversationRef conversationRef = (ConversationRef) arg;
        Boolean flag = (Boolean) ListIndexer.get("2", MemoryFlagHelper.getFlags(conversationRef != null ? conversationRef.takoId : null));
        if (flag != null) {
            report: {
                // The preference key joins "memory_guide_dialog_showed" with the current user id,
                // so the shown state is tracked per user.
                if (!BotPageStore.getPreferences().getBoolean(StringBuilderUtils.release(StringBuilderUtils.obtain().append("memory_guide_dialog_showed").append(((UserService2) ServiceLocator3.getUserService()).getCurUserId())), false)) {
                    if (conversationRef == null || !conversationRef.restored) {
                        if (flag) {
                            // With LazyFlag enabled, entries other than a "click_icon" enter
                            // method or a "notification_page_tikbot" source just scroll to the
                            // bottom. The two exempt entries prepare the guide and run a follow-up
                            // task after 1000 ms. With LazyFlag disabled, nothing is done.
                            if ((Boolean) LazyFlag.ENABLED.getValue()) {
                                TakoEnterParams enterParams = (TakoEnterParams) self.l1;
                                if (!Intrinsics.areEqual(enterParams != null ? enterParams.enterMethod : null, "click_icon")) {
                                    TakoEnterParams enterParams2 = (TakoEnterParams) self.l1;
                                    String enterFrom;
                                    if (enterParams2 == null || (enterFrom = enterParams2.enterFrom) == null) {
                                        enterFrom = "";
                                    }
                                    if (!Intrinsics.areEqual(enterFrom, "notification_page_tikbot")) {
                                        ((IMessageAbility) self.l0).scrollToBottom();
                                        return Unit.INSTANCE;
                                    }
                                }
                                ((IMessageAbility) self.l0).prepareMemoryGuide();
                                ViewUtils.postDelayed(1000L, new BPEAHandler(Looper.getMainLooper()),
                                        new RunnableLambda((IMessageAbility) self.l0, 47));
                            }
                            return Unit.INSTANCE;
                        }
                        // Flag false: marks the guide pending, raises the shared loading state and
                        // posts a MemoryGuideRunnable after 800 ms. Without a fragment context
                        // nothing is scheduled, and pending stays unset.
                        Context context = ((Fragment) self.l2).getContext();
                        if (context != null) {
                            ChatPageConfig pageConfig = (ChatPageConfig) self.l3;
                            TakoEnterParams enterParams = (TakoEnterParams) self.l1;
                            IMessageAbility messageAbility = (IMessageAbility) self.l0;
                            pageConfig.memoryGuidePending = true;
                            TakoSubConversationData subConversationData = enterParams.subConversationData;
                            String subConversationId = subConversationData != null ? subConversationData.subConversationId : null;
                            String takoChatId = enterParams.takoChatId;
                            Boolean memoryFlag = (Boolean) ListIndexer.get("2", MemoryFlagHelper.getFlags(conversationRef != null ? conversationRef.takoId : null));
                            if (memoryFlag != null) {
                                boolean memoryEnabled = memoryFlag;
                                LoadingState5.STATE.setValue(Boolean.TRUE);
                                // The context is held weakly so the pending runnable does not keep
                                // it reachable during the delay.
                                WeakReference contextReference = new WeakReference<>(context);
                                ViewUtils.postDelayed(800L, new BPEAHandler(Looper.getMainLooper()),
                                        new MemoryGuideRunnable(contextReference, messageAbility, enterParams, subConversationId, takoChatId, conversationRef, memoryEnabled));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                } else if (conversationRef == null) {
                    ((IMessageAbility) self.l0).reportEvent(7, 1, "", "");
                    break report;
                }
                if (!conversationRef.restored) {
                    ((IMessageAbility) self.l0).reportEvent(7, 1, "", "");
                }
            }
            ITakoDebugService debugService = DebugServiceLocator.getService();
            if (debugService != null) {
                debugService.onMemoryGuideChecked();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Before showing the message menu, finds a footer message that is a questionnaire card (card
     * type -8002) whose linked questionnaire follows the target message, and marks it unread via
     * updateMessageRead(…, false). Footer items pass through a DistinctSequence built with a
     * shared predicate before the search.
     */
    public static final Object invoke$20(AwS112S0400000_33_I1 self, Object arg) {
        IMessageAbility iMessageAbility = (IMessageAbility) self.l0;
        if (iMessageAbility != null) {
            List<TakoServerMessage> footerItems = iMessageAbility.getFooterItems();
            if (footerItems != null) {
                ListSequence2 sequence = new ListSequence2(footerItems);
                AFwS207S0000000_33_I1 predicate = AFwS207S0000000_33_I1.get$arr$(702);
                DistinctSequence filtered = new DistinctSequence<>(sequence, predicate);
                Message target = (Message) self.l2;
                DistinctIterator messageIterator = new DistinctIterator(filtered);
                Object found;
                while (true) {
                    boolean hasNext = messageIterator.hasNext();
                    // found is reset to null before the end-of-sequence check, so an exhausted
                    // search leaves null and no message is updated.
                    found = null;
                    if (!hasNext) {
                        break;
                    }
                    Object candidate = messageIterator.next();
                    Message message = (Message) candidate;
                    TakoMixFeed feed = message.getMixFeed();
                    if (feed == null || feed.cardType != -8002) {
                        continue;
                    }
                    TakoQuestionnaire questionnaire = message.linkedQuestionnaire;
                    if (questionnaire != null) {
                        found = questionnaire.followMessageId;
                    }
                    if (Intrinsics.areEqual(found, target.uuid)) {
                        found = candidate;
                        break;
                    }
                }
                Message questionnaireMessage = (Message) found;
                if (questionnaireMessage != null) {
                    IMessageAbility iMessageAbility2 = (IMessageAbility) self.l0;
                    if (iMessageAbility2 != null) {
                        iMessageAbility2.updateMessageRead(questionnaireMessage, false);
                    }
                }
            }
        }
        IMessageAbility iMessageAbility3 = (IMessageAbility) self.l0;
        // The menu is shown even when no questionnaire was found, as long as the ability is
        // non-null.
        if (iMessageAbility3 != null) {
            iMessageAbility3.showMessageMenu((Context) self.l1, (Message) self.l2, (List) self.l3, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Configures the DialogBuilder4 argument with a primary action that is a new instance with
     * selector 20 over the same four fields, so confirming runs the questionnaire lookup and
     * message menu. The cancel action reuses a shared prebuilt callback.
     */
    public static final Object invoke$21(AwS112S0400000_33_I1 self, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        builder.addPrimaryAction(2131822540, new AwS112S0400000_33_I1((IMessageAbility) self.l0, (Context) self.l1, (Message) self.l2, (List) self.l3, 20));
        builder.addCancelAction(2131822538, AFwS207S0000000_33_I1.get$arr$(703));
        return Unit.INSTANCE;
    }

    /**
     * Installs positive and dismiss callbacks on the DialogCallbacks argument. Bodies 4 and 5
     * differ only in the selectors passed, and body 5 also sets a negative callback.
     */
    public static final Object invoke$3(AwS112S0400000_33_I1 self, Object arg) {
        DialogCallbacks callbacks = (DialogCallbacks) arg;
        callbacks.onPositive = new AwS285S0300000_33_I1((IMessageAbility) self.l2, (TakoEnterParams) self.l1, (TakoDisclaimerDialogProcessor) self.l0, 3);
        callbacks.onDismiss = new AwS255S0300000_33_I1((Context) self.l3, (TakoEnterParams) self.l1, (TakoDisclaimerDialogProcessor) self.l0, 9);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS112S0400000_33_I1 self, Object arg) {
        DialogCallbacks callbacks = (DialogCallbacks) arg;
        callbacks.onPositive = new AwS285S0300000_33_I1((IMessageAbility) self.l2, (TakoEnterParams) self.l1, (TakoDisclaimerDialogProcessor) self.l0, 4);
        callbacks.onDismiss = new AwS255S0300000_33_I1((Context) self.l3, (TakoEnterParams) self.l1, (TakoDisclaimerDialogProcessor) self.l0, 10);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS112S0400000_33_I1 self, Object arg) {
        DialogCallbacks callbacks = (DialogCallbacks) arg;
        callbacks.onPositive = new AwS285S0300000_33_I1((IMessageAbility) self.l2, (TakoEnterParams) self.l1, (TakoDisclaimerDialogProcessor) self.l0, 5);
        callbacks.onNegative = new AwS285S0300000_33_I1((IMessageAbility) self.l2, (TakoEnterParams) self.l1, (TakoDisclaimerDialogProcessor) self.l0, 6);
        callbacks.onDismiss = new AwS255S0300000_33_I1((Context) self.l3, (TakoEnterParams) self.l1, (TakoDisclaimerDialogProcessor) self.l0, 11);
        return Unit.INSTANCE;
    }

    /**
     * Replaces one message in the chat list with the new one and returns an updated copy of the
     * state. In experiment group 1, it first points the first questionnaire card (type -8002) at
     * the new message's uuid.
     */
    public static final Object invoke$6(AwS112S0400000_33_I1 self, Object arg) {
        ChatPageState state = (ChatPageState) arg;
        boolean isA = ((Number) ExperimentGate.GROUP.getValue()).intValue() == 1;
        if (isA) {
            // Only the first item whose message has card type -8002 is updated; later
            // questionnaire cards keep their follow ids.
            Iterator<ChatItem2> itemIterator = ((Iterable<ChatItem2>) state.messages.value).iterator();
            Object found;
            while (true) {
                if (!itemIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = itemIterator.next();
                Message message = MessageExtractor2.extract((ChatItem2) found);
                if (message == null) {
                    continue;
                }
                TakoMixFeed mixFeed = message.getMixFeed();
                if (mixFeed != null && mixFeed.cardType == -8002) {
                    break;
                }
            }
            ChatItem2 questionnaireItem = (ChatItem2) found;
            if (questionnaireItem != null) {
                Message message = MessageExtractor2.extract(questionnaireItem);
                if (message != null) {
                    TakoQuestionnaire questionnaire = message.linkedQuestionnaire;
                    if (questionnaire != null) {
                        questionnaire.setFollowMessageId(((Message) self.l0).uuid);
                    }
                }
            }
        }
        Iterable items = state.messages.value;
        Message message2 = (Message) self.l1;
        MessageBundle messageBundle2 = (MessageBundle) self.l2;
        Message value = (Message) self.l0;
        ArrayList newItems = new ArrayList<>();
        // Items matching the old uuid are replaced by a TakoServerMessage wrapping the bundle
        // payload and the new message. Items already holding the new uuid, and null items, are
        // dropped. Example: [A, old, dup-of-new] becomes [A, wrapped-new]. Intrinsics.areEqual
        // treats two nulls as equal, so with a null uuid, items without an extractable message
        // also match.
        for (ChatItem2 cvk : (Iterable<ChatItem2>) items) {
            Message mess = MessageExtractor2.extract(cvk);
            String uuid;
            if (mess != null) {
                uuid = mess.uuid;
            } else {
                uuid = null;
            }
            ChatItem2 item = cvk;
            if (Intrinsics.areEqual(uuid, message2.uuid)) {
                item = new TakoServerMessage(messageBundle2.payload, value, null, 26);
            } else if (Intrinsics.areEqual(uuid, value.uuid) || item == null) {
                continue;
            }
            newItems.add(item);
        }

        ValueHolder5 chatData = new ValueHolder5<>(newItems);
        Message res = (Message) self.l1;
        MessageViewModel viewModel = (MessageViewModel) self.l3;
        MessageBundle messageBundle = (MessageBundle) self.l2;
        // A scroll target is located only when MessageFilter6 does not hide the old message. The
        // new list is returned either way.
        if (!MessageFilter6.isHidden(res)) {
            viewModel.locateScrollTarget(newItems, LoadType7.UPDATE_SWITCH_MESSAGE,
                    new ChatOptions(null, false, false, false, messageBundle.scrollAnchor, null, null, null, null, null, null, false, null, 8175));
        }

        // The copy swaps in the rebuilt message list and sets one flag holder to TRUE. The
        // trailing mask tells copy which other fields keep their current values.
        return ChatPageState.copy(state, chatData, false, false, null, null, false, false, null, null, false, 0L, false, null, null, null, null, null, false, new ValueHolder5<>(Boolean.TRUE), false, null, 0L, null, null, null, null, null, null, null, -2097158);
    }

    /**
     * Passes the message, both maps and the incoming table list to fillReportParams only when the
     * message type is 7; other types are ignored.
     */
    public static final Object invoke$7(AwS112S0400000_33_I1 self, Object arg) {
        List tables = (List) arg;
        Message message6 = (Message) self.l0;
        if (message6.msgType == 7) {
            ((MessageViewModel) self.l1).fillReportParams(message6, (Map) self.l2, (Map) self.l3, tables);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only argument value 3 starts and then finishes the landing-page transition, returning true.
     * Any other value does nothing and returns false. The boolean is boxed to a Boolean for the
     * Object return.
     */
    public static final Object invoke$8(AwS112S0400000_33_I1 self, Object arg) {
        boolean handled;
        if (((Number) arg).intValue() == 3) {
            SearchLandingPageHelper.startTransition((Fragment) self.l0, (HostActivity) self.l1, (Fragment) self.l2, (AnimationConfig) self.l3);
            SearchLandingPageHelper.finishTransition((Fragment) self.l0, (HostActivity) self.l1);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Confirmed-delete action built by body 10. It dismisses the popup held in l0 if one is
     * present, logs "delete" for the conversation, then deletes it using the context obtained from
     * l3.
     */
    public static final Object invoke$9(AwS112S0400000_33_I1 self, Object arg) {
        Balloon balloon = (Balloon) ((MutableRef) self.l0).element;
        if (balloon != null) {
            balloon.dismiss();
        }
        ((ConversationDrawerView) self.l1).logAction((ConversationInfo) self.l2, "delete");
        ((ConversationDrawerView) self.l1).deleteConversation(((ConversationContextHolder) self.l3).getContext(), (ConversationInfo) self.l2);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable propagates as it is.
        // The RuntimeException return type lets callers write throw rethrow$(…) as a statement.
        throw (T) thrown;
    }
}
