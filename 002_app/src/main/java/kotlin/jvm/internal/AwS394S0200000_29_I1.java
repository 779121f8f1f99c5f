/*
 * Packs many small one-argument callbacks into a single class: each constructor records an integer
 * kind and two captured references, and the kind identifies which behaviour the instance stands
 * for. The class extends LambdaBase and implements Kotlin's Function1, so any instance can be
 * passed wherever a one-argument function is expected. Constructors differ only in the static
 * types of their first two parameters. Each one passes 1 to the LambdaBase constructor, sets kind,
 * and then fills captured0 and captured1. Most keep the argument order, but several always swap it
 * and five pick the order from the kind, so code that reads the two slots must check kind to know
 * which object sits where.
 */
package kotlin.jvm.internal;
import app.ui.LambdaBase;
import app.ui.AssemClass;
import app.ui.IntHolder;
import app.ui.AwemeBinder;
import app.ui.ComponentRegistry2;
import app.ui.ConversationApi;
import app.ui.MessageOperator;
import app.ui.ChatMessage;
import app.ui.ActionButton2;
import app.ui.ShareChannel;
import app.ui.CheckableView2;
import app.ui.WsConnectInfo;
import app.ui.HistorySource;
import app.ui.ConversationQuery3;
import app.ui.ChatActionController;
import app.ui.DialogBuilder7;
import app.ui.CameraRenderer;
import app.ui.CameraController;
import app.ui.CameraPreviewTarget;
import app.ui.ShareStoryMethod;
import app.ui.ShareToUserView;
import app.ui.BridgeContext6;
import app.ui.MissionCtaParams;
import app.ui.MissionRouteCallback;
import app.ui.ActionMap;
import app.ui.ActionMapEntry;
import app.ui.IdentityMapOwner;
import app.ui.ResultPreviewCallback;
import app.ui.PictureViewRequest;
import app.ui.AiCanvasContext;
import app.ui.AnchorProvider;
import app.ui.ComposerOwner;
import app.ui.RecommendationPrompt;
import app.ui.QuickPlayItem;
import app.ui.InvitePanelHolder;
import app.ui.ProcessingEntry;
import app.ui.ActionDispatcher8;
import app.ui.LiveCallRequest;
import app.ui.TaskStore;
import app.ui.TaskRequest2;
import app.ui.TaskServerRequest;
import app.ui.ActionLogger;
import app.ui.MessageRequest;
import app.ui.ImeFollowCallbackHolder;
import app.ui.HandlerHolder2;
import app.ui.ConfirmDialog;
import app.ui.ShareItemCollector;
import app.ui.ProfileTarget;
import app.ui.LiveEventContext;
import app.ui.ClickCallback4;
import app.ui.RefreshViewModel;
import app.ui.ClientRequest;
import app.ui.PresenceRequest;
import app.ui.ComponentRequest;
import app.ui.MemberList;
import app.ui.DefaultConversationMemberManager;
import app.ui.AlphaVideoInfo;
import app.ui.LongPressMenuProvider;
import app.ui.AssemHelper4;
import app.ui.SlotAssem;
import app.ui.ReactionType;
import app.ui.ViewHolderHost;
import app.ui.ReadStateHolder;
import app.ui.RepostItem;
import app.ui.SheetLauncher3;
import app.ui.VideoCardState;
import app.ui.PictureCardAssemState;
import app.ui.CardFlagState;
import app.ui.FlagType;
import app.ui.ChatItemHandler;
import app.ui.ListProvider;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.tts.pigeon.paas.components.api.PigeonIMLoginStateComponentApi;
import com.bytedance.tts.pigeon.paas.components.api.WSManagerComponentApi;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasComposerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasTitleBarAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.mention.invite.SaInvitePanelFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend.QuickPlayCell;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.recommend.RecommendationCell;
import com.ss.android.ugc.aweme.im.ai.canvas.history.AiCanvasHistorySheetFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.history.AiCanvasHistoryVM;
import com.ss.android.ugc.aweme.im.ai.canvas.history.HistoryConversationCell;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiComposerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiConversationAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.assem.AiCanvasResultBottomBarAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent;
import com.ss.android.ugc.aweme.im.message.content.ShareWebContent;
import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IIMQuotedAreaService;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem2;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.SkeletonLayoutReusedUISlotAssemReceive;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.SkeletonLayoutReusedUISlotAssemSend;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.GreetingCardReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.VoiceTranscriptReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.UnavailableCardCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardReceivePowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardSendPowerCell$createAssemAttached2Cell$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardAssem;
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoFragment;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * kind is final, but captured0 and captured1 are public and non-final, so code outside the
 * constructors can reassign either slot after construction. Java picks a constructor by the
 * compile-time types of the first two arguments, so the same slot can hold very different types
 * across instances.
 */
public class AwS394S0200000_29_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    // The two captured values; some constructors store them in swapped order depending on kind.
    public Object captured0;
    public Object captured1;

    /**
     * Keeps the argument order for every kind: the AssemClass goes to captured0 and the SlotAssem
     * to captured1. No constructor checks its arguments for null, so a null reference is simply
     * stored.
     */
    public AwS394S0200000_29_I1(AssemClass assemClass, SlotAssem slotAssem, int i) {
        // Every constructor makes this same super(1) call first, because Java requires the
        // superclass constructor to run before any field of this class is assigned.
        super(1);
        // Because kind is final, Java requires every constructor, and every branch of the
        // order-choosing ones, to assign it exactly once. It is set before the slots, and the
        // branching constructors test the parameter i, which holds the same value.
        this.kind = i;
        this.captured0 = assemClass;
        this.captured1 = slotAssem;
    }

    /**
     * Keeps the argument order for every kind: the IntHolder goes to captured0 and the
     * ActionDispatcher8 to captured1.
     */
    public AwS394S0200000_29_I1(IntHolder intHolder, ActionDispatcher8 actionDispatcher8, int i) {
        super(1);
        this.kind = i;
        this.captured0 = intHolder;
        this.captured1 = actionDispatcher8;
    }

    /**
     * Keeps the argument order: the AwemeBinder goes to captured0 and the ShareUserContent to
     * captured1.
     */
    public AwS394S0200000_29_I1(AwemeBinder awemeBinder, ShareUserContent shareUserContent, int i) {
        super(1);
        this.kind = i;
        this.captured0 = awemeBinder;
        this.captured1 = shareUserContent;
    }

    /**
     * Keeps the argument order: the registry goes to captured0 and the ComponentRequest to
     * captured1.
     */
    public AwS394S0200000_29_I1(ComponentRegistry2 componentRegistry2, ComponentRequest componentRequest, int i) {
        super(1);
        this.kind = i;
        this.captured0 = componentRegistry2;
        this.captured1 = componentRequest;
    }

    /**
     * Keeps the argument order: the ConversationApi goes to captured0 and the PresenceRequest to
     * captured1.
     */
    public AwS394S0200000_29_I1(ConversationApi conversationApi, PresenceRequest presenceRequest, int i) {
        super(1);
        this.kind = i;
        this.captured0 = conversationApi;
        this.captured1 = presenceRequest;
    }

    /**
     * This constructor and the next share a MessageOperator first parameter and differ only in the
     * second. A call with an untyped null second argument would be ambiguous at compile time
     * unless the null is cast to MessageRequest or ClientRequest.
     */
    public AwS394S0200000_29_I1(MessageOperator messageOperator, MessageRequest messageRequest, int i) {
        super(1);
        this.kind = i;
        this.captured0 = messageOperator;
        this.captured1 = messageRequest;
    }

    /**
     * Same layout as the MessageRequest constructor above: the operator goes to captured0 and the
     * ClientRequest to captured1.
     */
    public AwS394S0200000_29_I1(MessageOperator messageOperator, ClientRequest clientRequest, int i) {
        super(1);
        this.kind = i;
        this.captured0 = messageOperator;
        this.captured1 = clientRequest;
    }

    /**
     * Always swaps the order, whatever the kind: new AwS394S0200000_29_I1(msg, controller, k)
     * gives captured0 = controller and captured1 = msg.
     */
    public AwS394S0200000_29_I1(ChatMessage chatMessage, ChatActionController chatActionController, int i) {
        super(1);
        this.kind = i;
        this.captured0 = chatActionController;
        this.captured1 = chatMessage;
    }

    /**
     * Chooses the order from the kind. Kinds 107, 109, 110, 112 and 113 put the provider in
     * captured0 and the message in captured1. Any other kind, for example 108 or 111, keeps the
     * argument order with the message in captured0.
     */
    public AwS394S0200000_29_I1(ChatMessage chatMessage, LongPressMenuProvider longPressMenuProvider, int i) {
        super(1);
        this.kind = i;
        switch (i) {
            case 107:
            case 109:
            case 110:
            case 112:
            case 113:
                this.captured0 = longPressMenuProvider;
                this.captured1 = chatMessage;
                // Returning here ends the constructor. Without it, control would fall through into
                // the default branch and overwrite both slots with the message-first order.
                return;
            // Covers every kind not listed above, including kinds in the same numeric range such
            // as 108 and 111.
            default:
                this.captured0 = chatMessage;
                this.captured1 = longPressMenuProvider;
                return;
        }
    }

    /**
     * Only kind 115 keeps the argument order with the message in captured0. Every other kind swaps
     * it: with kind 114, captured0 holds the SheetLauncher3 and captured1 holds the message.
     */
    public AwS394S0200000_29_I1(ChatMessage chatMessage, SheetLauncher3 sheetLauncher3, int i) {
        super(1);
        this.kind = i;
        if (i != 115) {
            this.captured0 = sheetLauncher3;
            this.captured1 = chatMessage;
            // This return stops the two assignments below from running. Without it they would
            // reverse the slots back to message-first for every kind.
            return;
        }
        this.captured0 = chatMessage;
        this.captured1 = sheetLauncher3;
    }

    /**
     * Always swaps the order: the SessionInfo goes to captured0 and the message to captured1, for
     * any kind.
     */
    public AwS394S0200000_29_I1(ChatMessage chatMessage, SessionInfo sessionInfo, int i) {
        super(1);
        this.kind = i;
        this.captured0 = sessionInfo;
        this.captured1 = chatMessage;
    }

    /**
     * Keeps the argument order: the message goes to captured0 and the ShareWebContent to
     * captured1.
     */
    public AwS394S0200000_29_I1(ChatMessage chatMessage, ShareWebContent shareWebContent, int i) {
        super(1);
        this.kind = i;
        this.captured0 = chatMessage;
        this.captured1 = shareWebContent;
    }

    /**
     * Keeps the argument order: the message goes to captured0 and the ImageCardTemplate to
     * captured1.
     */
    public AwS394S0200000_29_I1(ChatMessage chatMessage, ImageCardTemplate imageCardTemplate, int i) {
        super(1);
        this.kind = i;
        this.captured0 = chatMessage;
        this.captured1 = imageCardTemplate;
    }

    /**
     * Always swaps the order: the LiveEventContext, the second parameter, goes to captured0 and
     * the CheckableView2 to captured1.
     */
    public AwS394S0200000_29_I1(CheckableView2 checkableView2, LiveEventContext liveEventContext, int i) {
        super(1);
        this.kind = i;
        this.captured0 = liveEventContext;
        this.captured1 = checkableView2;
    }

    /**
     * Stores the JSONObject reference itself, not a copy, so later changes to that object are
     * visible through captured1.
     */
    public AwS394S0200000_29_I1(WsConnectInfo wsConnectInfo, JSONObject jSONObject, int i) {
        super(1);
        this.kind = i;
        this.captured0 = wsConnectInfo;
        this.captured1 = jSONObject;
    }

    /**
     * Keeps the argument order: the DialogBuilder7 goes to captured0 and the HandlerHolder2 to
     * captured1.
     */
    public AwS394S0200000_29_I1(DialogBuilder7 dialogBuilder7, HandlerHolder2 handlerHolder2, int i) {
        super(1);
        this.kind = i;
        this.captured0 = dialogBuilder7;
        this.captured1 = handlerHolder2;
    }

    /**
     * Keeps the argument order: the CameraController goes to captured0 and the CameraRenderer to
     * captured1.
     */
    public AwS394S0200000_29_I1(CameraController cameraController, CameraRenderer cameraRenderer, int i) {
        super(1);
        this.kind = i;
        this.captured0 = cameraController;
        this.captured1 = cameraRenderer;
    }

    /**
     * This constructor and the next two take a Number second and differ only in the first type. A
     * primitive int passed here is boxed to an Integer, so captured1 holds the boxed object.
     */
    public AwS394S0200000_29_I1(CameraPreviewTarget cameraPreviewTarget, Number number, int i) {
        super(1);
        this.kind = i;
        this.captured0 = cameraPreviewTarget;
        this.captured1 = number;
    }

    /**
     * Same layout as the CameraPreviewTarget constructor: the ShareStoryMethod goes to captured0
     * and the boxed Number to captured1.
     */
    public AwS394S0200000_29_I1(ShareStoryMethod shareStoryMethod, Number number, int i) {
        super(1);
        this.kind = i;
        this.captured0 = shareStoryMethod;
        this.captured1 = number;
    }

    /**
     * Same layout again: the ShareToUserView goes to captured0 and the Number to captured1.
     */
    public AwS394S0200000_29_I1(ShareToUserView shareToUserView, Number number, int i) {
        super(1);
        this.kind = i;
        this.captured0 = shareToUserView;
        this.captured1 = number;
    }

    /**
     * The CompletionBlock sits in captured1 here, while the two CompletionBlock-first constructors
     * further down put it in captured0.
     */
    public AwS394S0200000_29_I1(MissionCtaParams missionCtaParams, CompletionBlock completionBlock, int i) {
        super(1);
        this.kind = i;
        this.captured0 = missionCtaParams;
        this.captured1 = completionBlock;
    }

    /**
     * Keeps the argument order: the ActionMap goes to captured0 and the ActionMapEntry to
     * captured1.
     */
    public AwS394S0200000_29_I1(ActionMap actionMap, ActionMapEntry actionMapEntry, int i) {
        super(1);
        this.kind = i;
        this.captured0 = actionMap;
        this.captured1 = actionMapEntry;
    }

    /**
     * The IdentityHashMap is stored by reference. Its keys compare by reference identity rather
     * than equals, so two equal but distinct key objects stay separate entries.
     */
    public AwS394S0200000_29_I1(IdentityMapOwner identityMapOwner, IdentityHashMap identityHashMap, int i) {
        super(1);
        this.kind = i;
        this.captured0 = identityMapOwner;
        this.captured1 = identityHashMap;
    }

    /**
     * Keeps the argument order: the ComposerOwner goes to captured0 and the composer assem to
     * captured1. A later constructor puts a ComposerOwner in captured1 instead.
     */
    public AwS394S0200000_29_I1(ComposerOwner composerOwner, AiCanvasComposerAssem aiCanvasComposerAssem, int i) {
        super(1);
        this.kind = i;
        this.captured0 = composerOwner;
        this.captured1 = aiCanvasComposerAssem;
    }

    /**
     * Keeps the argument order: the InvitePanelHolder goes to captured0 and the invite panel
     * fragment to captured1.
     */
    public AwS394S0200000_29_I1(InvitePanelHolder invitePanelHolder, SaInvitePanelFragment saInvitePanelFragment, int i) {
        super(1);
        this.kind = i;
        this.captured0 = invitePanelHolder;
        this.captured1 = saInvitePanelFragment;
    }

    /**
     * The ProcessingEntry and TaskStore constructors both accept a TaskRequest2 second, and both
     * store it in captured1.
     */
    public AwS394S0200000_29_I1(ProcessingEntry processingEntry, TaskRequest2 taskRequest2, int i) {
        super(1);
        this.kind = i;
        this.captured0 = processingEntry;
        this.captured1 = taskRequest2;
    }

    /**
     * Keeps the argument order: the TaskStore goes to captured0 and the TaskRequest2 to captured1.
     */
    public AwS394S0200000_29_I1(TaskStore taskStore, TaskRequest2 taskRequest2, int i) {
        super(1);
        this.kind = i;
        this.captured0 = taskStore;
        this.captured1 = taskRequest2;
    }

    /**
     * Same TaskStore first parameter as the previous constructor; only the request type differs,
     * and it is stored in captured1.
     */
    public AwS394S0200000_29_I1(TaskStore taskStore, TaskServerRequest taskServerRequest, int i) {
        super(1);
        this.kind = i;
        this.captured0 = taskStore;
        this.captured1 = taskServerRequest;
    }

    /**
     * Keeps the argument order: the ActionLogger goes to captured0 and the LiveCallRequest to
     * captured1.
     */
    public AwS394S0200000_29_I1(ActionLogger actionLogger, LiveCallRequest liveCallRequest, int i) {
        super(1);
        this.kind = i;
        this.captured0 = actionLogger;
        this.captured1 = liveCallRequest;
    }

    /**
     * Keeps the argument order: the ConfirmDialog goes to captured0 and the ShareChannel to
     * captured1.
     */
    public AwS394S0200000_29_I1(ConfirmDialog confirmDialog, ShareChannel shareChannel, int i) {
        super(1);
        this.kind = i;
        this.captured0 = confirmDialog;
        this.captured1 = shareChannel;
    }

    /**
     * The ShareItemCollector sits in captured0 here but in captured1 in the IMContact constructor
     * further down.
     */
    public AwS394S0200000_29_I1(ShareItemCollector shareItemCollector, View view, int i) {
        super(1);
        this.kind = i;
        this.captured0 = shareItemCollector;
        this.captured1 = view;
    }

    /**
     * Keeps the argument order: the ProfileTarget goes to captured0 and the sheet to captured1.
     */
    public AwS394S0200000_29_I1(ProfileTarget profileTarget, TuxSheet tuxSheet, int i) {
        super(1);
        this.kind = i;
        this.captured0 = profileTarget;
        this.captured1 = tuxSheet;
    }

    /**
     * Stores the list reference, so items added to or removed from it later are seen through
     * captured1.
     */
    public AwS394S0200000_29_I1(MemberList memberList, List list, int i) {
        super(1);
        this.kind = i;
        this.captured0 = memberList;
        this.captured1 = list;
    }

    /**
     * Keeps the argument order: the member manager goes to captured0 and the query to captured1.
     */
    public AwS394S0200000_29_I1(DefaultConversationMemberManager defaultConversationMemberManager, ConversationQuery3 conversationQuery3, int i) {
        super(1);
        this.kind = i;
        this.captured0 = defaultConversationMemberManager;
        this.captured1 = conversationQuery3;
    }

    /**
     * Keeps the argument order: the AlphaVideoInfo goes to captured0 and the alpha video assem to
     * captured1.
     */
    public AwS394S0200000_29_I1(AlphaVideoInfo alphaVideoInfo, ChatRoomAlphaVideoAssem chatRoomAlphaVideoAssem, int i) {
        super(1);
        this.kind = i;
        this.captured0 = alphaVideoInfo;
        this.captured1 = chatRoomAlphaVideoAssem;
    }

    /**
     * Only kind 21 keeps the argument order with the ReactionType in captured0. Every other kind
     * swaps it, so kind 22 stores the SlotAssem in captured0 and the ReactionType in captured1.
     */
    public AwS394S0200000_29_I1(ReactionType reactionType, SlotAssem slotAssem, int i) {
        super(1);
        this.kind = i;
        if (i != 21) {
            this.captured0 = slotAssem;
            this.captured1 = reactionType;
            // Returning here keeps the two assignments below, which are meant for kind 21 only,
            // from overwriting the swapped order.
            return;
        }
        this.captured0 = reactionType;
        this.captured1 = slotAssem;
    }

    /**
     * Keeps the argument order: the ViewHolderHost goes to captured0 and the message to captured1.
     */
    public AwS394S0200000_29_I1(ViewHolderHost viewHolderHost, ChatMessage chatMessage, int i) {
        super(1);
        this.kind = i;
        this.captured0 = viewHolderHost;
        this.captured1 = chatMessage;
    }

    /**
     * Keeps the argument order: the ReadStateHolder goes to captured0 and the message to
     * captured1.
     */
    public AwS394S0200000_29_I1(ReadStateHolder readStateHolder, ChatMessage chatMessage, int i) {
        super(1);
        this.kind = i;
        this.captured0 = readStateHolder;
        this.captured1 = chatMessage;
    }

    /**
     * Keeps the argument order: the RepostItem goes to captured0 and the quoted repost template
     * info to captured1.
     */
    public AwS394S0200000_29_I1(RepostItem repostItem, QuotedMessageInfo.QuotedRepostTemplateInfo quotedRepostTemplateInfo, int i) {
        super(1);
        this.kind = i;
        this.captured0 = repostItem;
        this.captured1 = quotedRepostTemplateInfo;
    }

    /**
     * Keeps the argument order: the CardFlagState goes to captured0 and the FlagType to captured1.
     */
    public AwS394S0200000_29_I1(CardFlagState cardFlagState, FlagType flagType, int i) {
        super(1);
        this.kind = i;
        this.captured0 = cardFlagState;
        this.captured1 = flagType;
    }

    /**
     * Takes an ArrayList, while the ListProvider constructor below takes any List. Which one runs
     * is decided by the first argument's type, not the list's type.
     */
    public AwS394S0200000_29_I1(ChatItemHandler chatItemHandler, ArrayList arrayList, int i) {
        super(1);
        this.kind = i;
        this.captured0 = chatItemHandler;
        this.captured1 = arrayList;
    }

    /**
     * Keeps the argument order: the ListProvider goes to captured0 and the list reference to
     * captured1.
     */
    public AwS394S0200000_29_I1(ListProvider listProvider, List list, int i) {
        super(1);
        this.kind = i;
        this.captured0 = listProvider;
        this.captured1 = list;
    }

    /**
     * The first of five Context-first constructors. Each keeps the Context in captured0 and is
     * chosen by the type of its second argument.
     */
    public AwS394S0200000_29_I1(Context context, ClickCallback4 clickCallback4, int i) {
        super(1);
        this.kind = i;
        this.captured0 = context;
        this.captured1 = clickCallback4;
    }

    /**
     * Keeps the argument order: the Context goes to captured0 and the RefreshViewModel to
     * captured1.
     */
    public AwS394S0200000_29_I1(Context context, RefreshViewModel refreshViewModel, int i) {
        super(1);
        this.kind = i;
        this.captured0 = context;
        this.captured1 = refreshViewModel;
    }

    /**
     * Both slots hold a Context. The first argument goes to captured0 and the second to captured1,
     * so swapping them at the call site swaps the stored slots.
     */
    public AwS394S0200000_29_I1(Context context, Context otherContext, int i) {
        super(1);
        this.kind = i;
        this.captured0 = context;
        this.captured1 = otherContext;
    }

    /**
     * Keeps the argument order: the Context goes to captured0 and the address map fragment to
     * captured1.
     */
    public AwS394S0200000_29_I1(Context context, AddressMapDetailFragment addressMapDetailFragment, int i) {
        super(1);
        this.kind = i;
        this.captured0 = context;
        this.captured1 = addressMapDetailFragment;
    }

    /**
     * Keeps the argument order: the Context goes to captured0 and the AuthAppInfoFragment to
     * captured1.
     */
    public AwS394S0200000_29_I1(Context context, AuthAppInfoFragment authAppInfoFragment, int i) {
        super(1);
        this.kind = i;
        this.captured0 = context;
        this.captured1 = authAppInfoFragment;
    }

    /**
     * Keeps the argument order: the View goes to captured0 and the Bundle reference to captured1.
     */
    public AwS394S0200000_29_I1(View view, Bundle bundle, int i) {
        super(1);
        this.kind = i;
        this.captured0 = view;
        this.captured1 = bundle;
    }

    /**
     * Always swaps the order: the Fragment goes to captured0 and the View to captured1, for any
     * kind.
     */
    public AwS394S0200000_29_I1(View view, Fragment fragment, int i) {
        super(1);
        this.kind = i;
        this.captured0 = fragment;
        this.captured1 = view;
    }

    /**
     * Also swaps, like the Fragment constructor above: the preview fragment goes to captured0 and
     * the View to captured1.
     */
    public AwS394S0200000_29_I1(View view, AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiCanvasResultPreviewFragment;
        this.captured1 = view;
    }

    /**
     * Unlike the two View constructors above, this one keeps the View in captured0 and the
     * quoted-area service in captured1.
     */
    public AwS394S0200000_29_I1(View view, IIMQuotedAreaService iIMQuotedAreaService, int i) {
        super(1);
        this.kind = i;
        this.captured0 = view;
        this.captured1 = iIMQuotedAreaService;
    }

    /**
     * Keeps the argument order: the CompletionBlock goes to captured0 and the BridgeContext6 to
     * captured1.
     */
    public AwS394S0200000_29_I1(CompletionBlock completionBlock, BridgeContext6 bridgeContext6, int i) {
        super(1);
        this.kind = i;
        this.captured0 = completionBlock;
        this.captured1 = bridgeContext6;
    }

    /**
     * Same CompletionBlock-first layout as the constructor above, with the MissionRouteCallback in
     * captured1.
     */
    public AwS394S0200000_29_I1(CompletionBlock completionBlock, MissionRouteCallback missionRouteCallback, int i) {
        super(1);
        this.kind = i;
        this.captured0 = completionBlock;
        this.captured1 = missionRouteCallback;
    }

    /**
     * Keeps the argument order: the login-state component goes to captured0 and the WebSocket
     * manager component to captured1.
     */
    public AwS394S0200000_29_I1(PigeonIMLoginStateComponentApi pigeonIMLoginStateComponentApi, WSManagerComponentApi wSManagerComponentApi, int i) {
        super(1);
        this.kind = i;
        this.captured0 = pigeonIMLoginStateComponentApi;
        this.captured1 = wSManagerComponentApi;
    }

    /**
     * Keeps the argument order: the AiComposerVM goes to captured0 and the ImeFollowCallbackHolder
     * to captured1.
     */
    public AwS394S0200000_29_I1(AiComposerVM aiComposerVM, ImeFollowCallbackHolder imeFollowCallbackHolder, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiComposerVM;
        this.captured1 = imeFollowCallbackHolder;
    }

    /**
     * Keeps the argument order: the title bar assem goes to captured0 and the AiCanvasContext to
     * captured1.
     */
    public AwS394S0200000_29_I1(AiCanvasTitleBarAssem aiCanvasTitleBarAssem, AiCanvasContext aiCanvasContext, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiCanvasTitleBarAssem;
        this.captured1 = aiCanvasContext;
    }

    /**
     * Keeps the argument order: the QuickPlayCell goes to captured0 and its QuickPlayItem to
     * captured1.
     */
    public AwS394S0200000_29_I1(QuickPlayCell quickPlayCell, QuickPlayItem quickPlayItem, int i) {
        super(1);
        this.kind = i;
        this.captured0 = quickPlayCell;
        this.captured1 = quickPlayItem;
    }

    /**
     * Keeps the argument order: the RecommendationCell goes to captured0 and its
     * RecommendationPrompt to captured1.
     */
    public AwS394S0200000_29_I1(RecommendationCell recommendationCell, RecommendationPrompt recommendationPrompt, int i) {
        super(1);
        this.kind = i;
        this.captured0 = recommendationCell;
        this.captured1 = recommendationPrompt;
    }

    /**
     * This constructor and the HistoryConversationCell one both take an AnchorProvider second and
     * store it in captured1.
     */
    public AwS394S0200000_29_I1(AiCanvasHistorySheetFragment aiCanvasHistorySheetFragment, AnchorProvider anchorProvider, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiCanvasHistorySheetFragment;
        this.captured1 = anchorProvider;
    }

    /**
     * Keeps the argument order: the AiCanvasHistoryVM goes to captured0 and the HistorySource to
     * captured1.
     */
    public AwS394S0200000_29_I1(AiCanvasHistoryVM aiCanvasHistoryVM, HistorySource historySource, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiCanvasHistoryVM;
        this.captured1 = historySource;
    }

    /**
     * Keeps the argument order: the HistoryConversationCell goes to captured0 and the
     * AnchorProvider to captured1.
     */
    public AwS394S0200000_29_I1(HistoryConversationCell historyConversationCell, AnchorProvider anchorProvider, int i) {
        super(1);
        this.kind = i;
        this.captured0 = historyConversationCell;
        this.captured1 = anchorProvider;
    }

    /**
     * Here the ComposerOwner is the second parameter and lands in captured1.
     */
    public AwS394S0200000_29_I1(AiLuiComposerAssem aiLuiComposerAssem, ComposerOwner composerOwner, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiLuiComposerAssem;
        this.captured1 = composerOwner;
    }

    /**
     * Keeps the argument order, so the Fragment lands in captured1. The View/Fragment constructor
     * instead puts its Fragment in captured0.
     */
    public AwS394S0200000_29_I1(AiLuiConversationAssem aiLuiConversationAssem, Fragment fragment, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiLuiConversationAssem;
        this.captured1 = fragment;
    }

    /**
     * Keeps the argument order: the preview fragment goes to captured0 and the
     * ResultPreviewCallback to captured1.
     */
    public AwS394S0200000_29_I1(AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment, ResultPreviewCallback resultPreviewCallback, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiCanvasResultPreviewFragment;
        this.captured1 = resultPreviewCallback;
    }

    /**
     * Same preview fragment first parameter as above; the PictureViewRequest is stored in
     * captured1.
     */
    public AwS394S0200000_29_I1(AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment, PictureViewRequest pictureViewRequest, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiCanvasResultPreviewFragment;
        this.captured1 = pictureViewRequest;
    }

    /**
     * Keeps the argument order: the bottom bar assem goes to captured0 and the ActionButton2 to
     * captured1.
     */
    public AwS394S0200000_29_I1(AiCanvasResultBottomBarAssem aiCanvasResultBottomBarAssem, ActionButton2 actionButton2, int i) {
        super(1);
        this.kind = i;
        this.captured0 = aiCanvasResultBottomBarAssem;
        this.captured1 = actionButton2;
    }

    /**
     * Only kind 127 keeps the SessionInfo in captured0. Any other kind, for example 126, stores
     * the data-fetch assem in captured0 and the SessionInfo in captured1.
     */
    public AwS394S0200000_29_I1(SessionInfo sessionInfo, SocialActionBarDataFetchAssem socialActionBarDataFetchAssem, int i) {
        super(1);
        this.kind = i;
        if (i != 127) {
            this.captured0 = socialActionBarDataFetchAssem;
            this.captured1 = sessionInfo;
            // Returning here keeps the kind-127 assignments below from replacing the swapped
            // order.
            return;
        }
        this.captured0 = sessionInfo;
        this.captured1 = socialActionBarDataFetchAssem;
    }

    /**
     * Keeps the argument order: the title bar center assem goes to captured0 and the avatar view
     * to captured1.
     */
    public AwS394S0200000_29_I1(SingleTitleBarCenterAssem singleTitleBarCenterAssem, AvatarComponentView avatarComponentView, int i) {
        super(1);
        this.kind = i;
        this.captured0 = singleTitleBarCenterAssem;
        this.captured1 = avatarComponentView;
    }

    /**
     * Keeps the argument order: the IMContact goes to captured0 and the ShareItemCollector to
     * captured1.
     */
    public AwS394S0200000_29_I1(IMContact iMContact, ShareItemCollector shareItemCollector, int i) {
        super(1);
        this.kind = i;
        this.captured0 = iMContact;
        this.captured1 = shareItemCollector;
    }

    /**
     * Keeps the argument order: the quoted-area assem goes to captured0 and the message to
     * captured1.
     */
    public AwS394S0200000_29_I1(QuotedAreaReusedAssem2 quotedAreaReusedAssem2, ChatMessage chatMessage, int i) {
        super(1);
        this.kind = i;
        this.captured0 = quotedAreaReusedAssem2;
        this.captured1 = chatMessage;
    }

    /**
     * This constructor and the next three keep the skeleton assem in captured0 and the
     * ReactionType in captured1. Only the assem type differs between them.
     */
    public AwS394S0200000_29_I1(IMSkeletonLayoutReusedUISlotAssemReceive iMSkeletonLayoutReusedUISlotAssemReceive, ReactionType reactionType, int i) {
        super(1);
        this.kind = i;
        this.captured0 = iMSkeletonLayoutReusedUISlotAssemReceive;
        this.captured1 = reactionType;
    }

    /**
     * Same layout as above, for the send-side IM skeleton assem.
     */
    public AwS394S0200000_29_I1(IMSkeletonLayoutReusedUISlotAssemSend iMSkeletonLayoutReusedUISlotAssemSend, ReactionType reactionType, int i) {
        super(1);
        this.kind = i;
        this.captured0 = iMSkeletonLayoutReusedUISlotAssemSend;
        this.captured1 = reactionType;
    }

    /**
     * Same layout as above, for the receive-side skeleton assem.
     */
    public AwS394S0200000_29_I1(SkeletonLayoutReusedUISlotAssemReceive skeletonLayoutReusedUISlotAssemReceive, ReactionType reactionType, int i) {
        super(1);
        this.kind = i;
        this.captured0 = skeletonLayoutReusedUISlotAssemReceive;
        this.captured1 = reactionType;
    }

    /**
     * Same layout as above, for the send-side skeleton assem.
     */
    public AwS394S0200000_29_I1(SkeletonLayoutReusedUISlotAssemSend skeletonLayoutReusedUISlotAssemSend, ReactionType reactionType, int i) {
        super(1);
        this.kind = i;
        this.captured0 = skeletonLayoutReusedUISlotAssemSend;
        this.captured1 = reactionType;
    }

    /**
     * Keeps the argument order: the greeting card object goes to captured0 and the SlotAssem to
     * captured1.
     */
    public AwS394S0200000_29_I1(GreetingCardReceivePowerCell$createAssemAttached2Cell$1 greetingCardReceivePowerCell$createAssemAttached2Cell$1, SlotAssem slotAssem, int i) {
        super(1);
        this.kind = i;
        this.captured0 = greetingCardReceivePowerCell$createAssemAttached2Cell$1;
        this.captured1 = slotAssem;
    }

    /**
     * Keeps the argument order: the voice transcript object goes to captured0 and the SlotAssem to
     * captured1.
     */
    public AwS394S0200000_29_I1(VoiceTranscriptReceivePowerCell$createAssemAttached2Cell$1 voiceTranscriptReceivePowerCell$createAssemAttached2Cell$1, SlotAssem slotAssem, int i) {
        super(1);
        this.kind = i;
        this.captured0 = voiceTranscriptReceivePowerCell$createAssemAttached2Cell$1;
        this.captured1 = slotAssem;
    }

    /**
     * Kind 0 swaps the order, putting the helper in captured0. Any nonzero kind, for example 1,
     * keeps the unavailable-card assem in captured0 and the helper in captured1.
     */
    public AwS394S0200000_29_I1(UnavailableCardCardAssem unavailableCardCardAssem, AssemHelper4 assemHelper, int i) {
        super(1);
        this.kind = i;
        if (i != 0) {
            this.captured0 = unavailableCardCardAssem;
            this.captured1 = assemHelper;
            // Returning here keeps the kind-0 assignments below from replacing the argument order
            // used by every nonzero kind.
            return;
        }
        this.captured0 = assemHelper;
        this.captured1 = unavailableCardCardAssem;
    }

    /**
     * Keeps the argument order: the photo card assem goes to captured0 and the
     * PictureCardAssemState to captured1.
     */
    public AwS394S0200000_29_I1(DMCameraPhotoCardAssem dMCameraPhotoCardAssem, PictureCardAssemState pictureCardAssemState, int i) {
        super(1);
        this.kind = i;
        this.captured0 = dMCameraPhotoCardAssem;
        this.captured1 = pictureCardAssemState;
    }

    /**
     * Keeps the argument order: the receive-side photo card object goes to captured0 and the
     * SlotAssem to captured1.
     */
    public AwS394S0200000_29_I1(DMCameraPhotoCardReceivePowerCell$createAssemAttached2Cell$1 dMCameraPhotoCardReceivePowerCell$createAssemAttached2Cell$1, SlotAssem slotAssem, int i) {
        super(1);
        this.kind = i;
        this.captured0 = dMCameraPhotoCardReceivePowerCell$createAssemAttached2Cell$1;
        this.captured1 = slotAssem;
    }

    /**
     * Keeps the argument order: the send-side photo card object goes to captured0 and the
     * SlotAssem to captured1.
     */
    public AwS394S0200000_29_I1(DMCameraPhotoCardSendPowerCell$createAssemAttached2Cell$1 dMCameraPhotoCardSendPowerCell$createAssemAttached2Cell$1, SlotAssem slotAssem, int i) {
        super(1);
        this.kind = i;
        this.captured0 = dMCameraPhotoCardSendPowerCell$createAssemAttached2Cell$1;
        this.captured1 = slotAssem;
    }

    /**
     * Keeps the argument order: the video card assem goes to captured0 and the VideoCardState to
     * captured1.
     */
    public AwS394S0200000_29_I1(DMCameraVideoCardAssem dMCameraVideoCardAssem, VideoCardState videoCardState, int i) {
        super(1);
        this.kind = i;
        this.captured0 = dMCameraVideoCardAssem;
        this.captured1 = videoCardState;
    }
}
