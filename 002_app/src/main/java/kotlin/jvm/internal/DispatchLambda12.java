/*
 * Packs fourteen unrelated one-argument callbacks into one Function1 class. Each instance captures
 * a target object and a boolean flag when it is built, and invoke picks a static handler by the
 * integer kind. Some handlers configure builders or assemblers that mount chat-room UI components
 * and input slots. Others are state reducers that return a copy of an immutable state object with
 * a few fields replaced. The rest are small helpers: a sticker image request, analytics params for
 * an avatar review, and a music id lookup. The target's runtime type must match what the chosen
 * kind casts it to, otherwise invoke throws ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ClassRefs;
import app.ui.KClassRef;
import app.ui.StateFlow2;
import app.ui.ParamBuilder;
import app.ui.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import app.ui.LifecycleBinder;
import app.ui.StickerSpace;
import app.ui.StateFlow3;
import app.ui.ImageRequest2;
import app.ui.CurrentUserProvider;
import app.ui.GroupTypeUtils;
import app.ui.ImMessageStore;
import app.ui.ServiceLocator15;
import app.ui.ChatMessage2;
import app.ui.Conversation;
import app.ui.StreakEnabledGate;
import app.ui.StickerType2;
import app.ui.ExperimentFlag;
import app.ui.AvatarEventTracker;
import app.ui.AlbumSendSwitch;
import app.ui.ImageLoader5;
import app.ui.LifecycleAssemblerKt;
import app.ui.AiAliveTemplateChecker;
import app.ui.ValueAction;
import app.ui.ActionWrapper;
import app.ui.DownloadTaskState;
import app.ui.VideoMixEditingMaterialComponent;
import app.ui.PanelShowType;
import app.ui.PanelConfig8;
import app.ui.ConfigState3;
import app.ui.BackgroundSelection;
import app.ui.AvatarSelection;
import app.ui.UploadState2;
import app.ui.UploadDetail;
import app.ui.ExpressionFlag;
import app.ui.ListItem;
import app.ui.MessageListState;
import app.ui.ListSnapshotA;
import app.ui.ListSnapshotB;
import app.ui.ExperimentGate;
import app.ui.ChatViewState;
import app.ui.PlayerUiState;
import app.ui.BackgroundItem;
import app.ui.GroupPersistentSettings;
import app.ui.ConfigFlagHolder;
import app.ui.AlbumSendSlotFactory;
import app.ui.ScalingInputBtnUiState;
import app.ui.RecordInputUiKt;
import app.ui.MentionServiceProvider2;
import app.ui.ScalingBtnType;
import app.ui.SlotHolder;
import app.ui.SlotSpec;
import app.ui.EmptySlot;
import app.ui.SlotComposer;
import app.ui.SlotMountHelper;
import app.ui.ActionHost5;
import app.ui.ChatContext;
import app.ui.AlphaVideoBinder;
import app.ui.ChatGateA;
import app.ui.AlphaVideoGate;
import app.ui.AlphaVideoCount;
import app.ui.ConversationHelper;
import app.ui.MessageAnimState;
import app.ui.ImageRequestFactory;
import app.ui.StreakAnimBinder;
import app.ui.StickerIdUtils2;
import app.ui.MixedQuadRho;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.chatroom.BusinessGroupChatInputAssem;
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem;
import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem;
import com.ss.android.ugc.aweme.im.b2c.input.BusinessSingleChatroomInputAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility;
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn;
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2;
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.StreakAlphaVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.messagelist.MessageListAndRelatedUIContentAssem;
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;
import com.ss.android.ugc.aweme.mention.IMentionService;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository;
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarAssem;
import com.ss.android.ugc.aweme.titlebar.quicktitlebar.QuickGroupTitleBarAssem;
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class DispatchLambda12 extends LambdaBase implements Function1 {
    /**
     * Selects the handler in invoke; values 0 through 13 are mapped, and any other value makes
     * invoke return null without touching target.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: it picks business versus group input in kind 0, becomes
     * is_posted_on_story in kind 11, and is inverted into allowStatic in kind 13. It is not final,
     * so it can change after construction.
     */
    public boolean enabled;
    /**
     * Held as Object so every overload can share it; each handler casts it to the one type it
     * expects, and kinds 0 and 6 accept a null target.
     */
    public Object target;

    /**
     * Used by kind 1, which reads the message id from this target. Every overload stores the same
     * three fields and passes 1 to the base constructor; only the parameter types and their order
     * differ.
     */
    public DispatchLambda12(ChatMessage2 bag, boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = bag;
        super(1);
    }

    /**
     * Used by kind 9, which calls onPanelStateChanged on this component.
     */
    public DispatchLambda12(VideoMixEditingMaterialComponent pv, boolean enabled, int kind) {
        this.kind = kind;
        this.target = pv;
        this.enabled = enabled;
        super(1);
    }

    /**
     * Used by kind 10, which copies the visibility and show type of this config into a
     * ConfigState3.
     */
    public DispatchLambda12(PanelConfig8 pe, boolean enabled, int kind) {
        this.kind = kind;
        this.target = pe;
        this.enabled = enabled;
        super(1);
    }

    /**
     * Used by kind 0; the view may be null, and configureInput then skips the extra.
     */
    public DispatchLambda12(View view, boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = view;
        super(1);
    }

    /**
     * Used by kind 7, which runs the template check on this model.
     */
    public DispatchLambda12(NLEModel model, boolean enabled, int kind) {
        this.kind = kind;
        this.target = model;
        this.enabled = enabled;
        super(1);
    }

    /**
     * Used by kind 2, which mounts the group chat's title bar, input, animations and other
     * children on this assem.
     */
    public DispatchLambda12(GroupChatAssem assem, boolean enabled, int kind) {
        this.kind = kind;
        this.target = assem;
        this.enabled = enabled;
        super(1);
    }


    /**
     * Used by kind 6; when enabled is true this captured music, not the argument, supplies the id.
     */
    public DispatchLambda12(AVMusic music, boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = music;
        super(1);
    }

    /**
     * Used by kind 3, which builds the single-chat input slots from this assem's view models.
     */
    public DispatchLambda12(BusinessSingleChatroomInputAssem assem, boolean enabled, int kind) {
        this.kind = kind;
        this.target = assem;
        this.enabled = enabled;
        super(1);
    }

    /**
     * Used by kind 13 to work out the sticker type and its bitmap config.
     */
    public DispatchLambda12(StickerTemplate template, boolean enabled, int kind) {
        this.kind = kind;
        this.target = template;
        this.enabled = enabled;
        super(1);
    }

    /**
     * Used by kind 11, which reads the avatar view model of this fragment.
     */
    public DispatchLambda12(SocialAvatarReviewFragment fragment, boolean enabled, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.enabled = enabled;
        super(1);
    }

    /**
     * Boolean-first overload used by kind 8, which stores this detail in the upload state.
     */
    public DispatchLambda12(boolean enabled, UploadDetail detail, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = detail;
        super(1);
    }

    /**
     * Used by kind 12, which copies the poll flag from these settings.
     */
    public DispatchLambda12(boolean enabled, GroupPersistentSettings settings, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = settings;
        super(1);
    }

    /**
     * Used by kind 4, which attaches a component to this assem only when enabled is true.
     */
    public DispatchLambda12(boolean enabled, MessageListAndRelatedUIContentAssem assem, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = assem;
        super(1);
    }

    /**
     * Used by kind 5; this list replaces the items of one of the two list snapshots.
     */
    public DispatchLambda12(boolean enabled, List list, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = list;
        super(1);
    }

    /**
     * Configures the chat input component. A true flag selects the business input class and a
     * false flag the group input class. Either way it goes into slot ui_slot_input_layout_redesign
     * with SECONDARY policy. setupGroupChat creates this lambda with its own flag and a looked-up
     * view.
     */
    public static final Object configureInput(DispatchLambda12 self, Object value) {
        ComponentBuilder builder = (ComponentBuilder) value;
        Class componentClass;
        if (self.enabled) {
            componentClass = BusinessGroupChatInputAssem.class;
        } else {
            componentClass = GroupChatroomInputAssem.class;
        }
        builder.featureEnabledCache = ClassRefs.kClassOf(componentClass);
        builder.slotId = R.id.ui_slot_input_layout_redesign;
        builder.policy = AssemDefaultPolicy.SECONDARY;

        View view = (View) self.target;
        // findViewById can return null; in that case no EXTRA_VIEW_KEY extra is put and the
        // builder gets only class, slot and policy.
        if (view != null) {
            builder.putExtra(view, "EXTRA_VIEW_KEY");
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds a MessageAnimState from the flag and the captured message's id, passing that id for
     * both id arguments.
     */
    public static final Object createMessageAnimState(DispatchLambda12 self, Object value) {
        boolean enabled = self.enabled;
        long msgId = ((ChatMessage2) self.target).getMsgId();
        long msgId1 = ((ChatMessage2) self.target).getMsgId();
        // Throws NullPointerException when the argument is null; apart from this check, the
        // argument is not used.
        value.getClass();
        return new MessageAnimState(enabled, msgId, msgId1);
    }

    /**
     * Reducer that copies the incoming ConfigState3, supplying only the panel's visible flag, an
     * auto-show flag and self.enabled; every other argument is null or false. The auto-show flag
     * is true only when showType is AUTO_SHOW, so MANUAL or any other type yields false.
     */
    public static final Object updatePanelConfig(DispatchLambda12 self, Object value) {
        return ConfigState3.copy(
                (ConfigState3) value,
                null,
                ((PanelConfig8) self.target).visible,
                ((PanelConfig8) self.target).showType == PanelShowType.AUTO_SHOW,
                self.enabled,
                null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                false, false, null, 134217713
        );
    }

    /**
     * Fills analytics params from the fragment's current avatar state, falling back to defaults
     * for missing values. The state is fetched again for each value rather than cached, so each
     * read sees whatever state the view model holds at that moment.
     */
    public static final Object bindSocialAvatarParams(DispatchLambda12 self, Object value) {
        ParamBuilder builder = (ParamBuilder) value;
        PlayerUiState state = (PlayerUiState) (((SocialAvatarReviewFragment) self.target)
                .getAvatarViewModel3().getState_2());
        AvatarSelection avatar = state.diContainer;
        // Order 0 is the fallback when no avatar is selected; otherwise the selection's own order
        // is used.
        int finalAvatarOrder = 0;
        if (avatar != null) {
            finalAvatarOrder = avatar.order;
        }
        builder.putInt(finalAvatarOrder, "final_avatar_order");

        // Falls back to 0 when either the background selection or its item is null, so both levels
        // need a value before the real order is reported.
        int finalBackgroundOrder = 0;
        BackgroundSelection background = ((PlayerUiState) ((SocialAvatarReviewFragment) self.target)
                .getAvatarViewModel3().getState_2()).avatarView;
        if (background != null) {
            BackgroundItem backgroundItem = background.item;
            if (backgroundItem != null) {
                finalBackgroundOrder = backgroundItem.order;
            }
        }
        builder.putInt(finalBackgroundOrder, "final_background_order");

        builder.putObject(self.enabled, "is_posted_on_story");

        String expression;
        AvatarSelection avatarSelected = ((PlayerUiState) ((SocialAvatarReviewFragment) self.target)
                .getAvatarViewModel3().getState_2()).diContainer;
        // The assignment inside the condition runs only when a selection exists, so a null
        // selection or a null expression both end as an empty string.
        if (avatarSelected == null || (expression = avatarSelected.expression) == null) {
            expression = "";
        }
        builder.putString("expression", expression);

        AvatarEventTracker tracker = AvatarEventTracker.INSTANCE;
        boolean bgUnchanged = !((SocialAvatarReviewFragment) self.target).getAvatarViewModel3().isBackgroundChanged();
        boolean exprUnchanged = !((SocialAvatarReviewFragment) self.target).getAvatarViewModel3().isExpressionChanged();
        // Maps two change flags to one of four ExpressionFlag values. For example, an unchanged
        // expression with a changed background gives CHANGED_BG_DEFAULT_EXPRESSION. Its getParam
        // value is reported as is_default.
        ExpressionFlag flag;
        if (exprUnchanged) {
            if (bgUnchanged) {
                flag = ExpressionFlag.DEFAULT_BG_DEFAULT_EXPRESSION;
            } else {
                flag = ExpressionFlag.CHANGED_BG_DEFAULT_EXPRESSION;
            }
        } else if (bgUnchanged) {
            flag = ExpressionFlag.DEFAULT_BG_CHANGED_EXPRESSION;
        } else {
            flag = ExpressionFlag.CHANGED_BG_CHANGED_EXPRESSION;
        }
        tracker.getClass();
        builder.putInt(flag.getParam(), "is_default");

        return Unit.INSTANCE;
    }

    /**
     * Reducer that copies ChatViewState, setting one flag from self.enabled and another from the
     * captured settings' poll.enabled; all other arguments are null, false or 0.
     */
    public static final Object updateChatViewState(DispatchLambda12 self, Object value) {
        return ChatViewState.copy(
                (ChatViewState) value,
                null, null, false, null, 0, false,
                self.enabled,
                ((GroupPersistentSettings) self.target).poll.enabled,
                0, null, false, false, false, false, null, null, 2095615
        );
    }

    /**
     * Prepares and starts an image load for the captured sticker, then returns the same request
     * object it was given. Its requestKey is always replaced with a new one from
     * ImageRequestFactory.
     */
    public static final Object buildStickerImageRequest(DispatchLambda12 self, Object value) {
        ImageRequest2 request = (ImageRequest2) value;
        request.requestKey = ImageRequestFactory.create();
        Integer stickerType = StickerIdUtils2.getStickerType((StickerTemplate) self.target);
        int animatedType = StickerType2.VIDEO_STICKER_ANIMATED.getType();
        Bitmap.Config bitmapConfig;
        // The null check comes first so the Integer is never unboxed while null. A type equal to
        // the animated or the static video-sticker type gets RGB_565. A null type or any other
        // value gets ARGB_8888.
        if (stickerType == null || stickerType != animatedType) {
            int staticType = StickerType2.VIDEO_STICKER_STATIC.getType();
            if (stickerType == null || stickerType != staticType) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            } else {
                bitmapConfig = Bitmap.Config.RGB_565;
            }
        } else {
            bitmapConfig = Bitmap.Config.RGB_565;
        }

        // The sticker space is looked up with the same possibly null type used for the bitmap
        // decision.
        StickerSpace space = IMStickerApi.INSTANCE.getStickerApi().getImStickerStoreService().findStickerSpace(stickerType);
        // allowStatic is the inverse of the flag, so an enabled lambda asks for no static image.
        request.allowStatic = !self.enabled;
        request.bitmapConfig = bitmapConfig;
        ImageLoader5.load(request, space);
        return request;
    }

    /**
     * Mounts the group chat's parts on the assembler in a fixed order. Each block re-reads target
     * as the GroupChatAssem and is gated by its own check. The order is title bar, input, mention,
     * action bar, scheduled tasks, the two animations, config-gated and group-type children, a
     * QR-code task, and preview-mode children.
     */
    public static final Object setupGroupChat(DispatchLambda12 self, Object value) {
        Assembler assembler = (Assembler) value;
        GroupChatAssem titleBarHost = (GroupChatAssem) self.target;
        // The title bar is attached only when the session asks for one. The chat context's
        // useQuickTitleBar then picks the quick variant or the standard one.
        if (titleBarHost.getSessionInfo().getShowTitleBar()) {
            KClassRef titleBarClass = ClassRefs.kClassOf(((ChatContext) titleBarHost.chatContextLazy.getValue()).useQuickTitleBar
                    ? QuickGroupTitleBarAssem.class
                    : GroupTitleBarAssem.class);
            assembler.attachSlot(titleBarHost, new ClickAction(titleBarClass, 24));
        }

        GroupChatAssem inputHost = (GroupChatAssem) self.target;
        boolean enabled = self.enabled;
        View inputView = inputHost.getContainerView().findViewById(R.id.leo);
        // Nests a kind 0 lambda that carries this instance's flag and the view with id leo.
        // configureInput therefore chooses the same business or group input that the flag means
        // here.
        assembler.attachSlot(inputHost, new DispatchLambda12(inputView, enabled, 0));
        assembler.attachComponent(inputHost, new AssemTask(inputHost, 9));

        GroupChatAssem mentionHost = (GroupChatAssem) self.target;
        mentionHost.getClass();
        IMentionService.Companion.getClass();
        IMentionService mentionService = MentionServiceProvider2.getService();
        // Mention setup is scheduled only when a mention service can be found; with none, the
        // group chat runs without it.
        if (mentionService != null) {
            mentionHost.schedule(new MentionSetupAction(mentionService, mentionHost, 0));
        }

        GroupChatAssem actionBarHost = (GroupChatAssem) self.target;
        // Lazily create the conversation helper once, guarded by the assem's monitor
        if (actionBarHost.conversationHelper == null) {
            synchronized (actionBarHost) {
                if (actionBarHost.conversationHelper == null) {
                    actionBarHost.conversationHelper = new ConversationHelper();
                }
            }
        }
        KClassRef actionBarClass = ClassRefs.kClassOf(ActionBarUIAssem.class);
        actionBarHost.schedule(new AssemClassAction(actionBarHost, actionBarClass, 0));

        GroupChatAssem taskHost = (GroupChatAssem) self.target;
        taskHost.getClass();
        taskHost.schedule(new AssemActionHandler(taskHost, 27));

        GroupChatAssem alphaVideoHost = (GroupChatAssem) self.target;
        alphaVideoHost.getClass();
        // Animation is considered when the gate is on or the lazily computed count is nonzero.
        // MixedQuadRho then picks a lifecycle binding keyed eoyAnimation or a plain attached
        // component.
        if (AlphaVideoGate.isEnabled() || ((Number) AlphaVideoCount.countLazy.getValue()).intValue() != 0) {
            if (MixedQuadRho.isEnabled()) {
                AlphaVideoBinder alphaVideoBinder = ChatRoomAlphaVideoAssem.Companion;
                ChatRoomAlphaVideoViewModel alphaVideoViewModel =
                        (ChatRoomAlphaVideoViewModel) alphaVideoHost.alphaVideoViewModelLazy.getValue();
                alphaVideoBinder.getClass();
                LifecycleAssemblerKt.attachWithKey(alphaVideoHost, AlphaVideoBinder.bind(alphaVideoHost, alphaVideoViewModel),
                        "eoyAnimation", new ClickAction(alphaVideoHost, 29));
            } else {
                assembler.attachComponent(alphaVideoHost, LambdaDispatcher2.reducerAt(26));
            }
        }

        GroupChatAssem streakHost = (GroupChatAssem) self.target;
        streakHost.getClass();
        // Same two-way choice as the alpha video block, but gated only by StreakEnabledGate and
        // keyed streakUnlockAnimation.
        if (StreakEnabledGate.isEnabled()) {
            if (MixedQuadRho.isEnabled()) {
                StreakAnimBinder streakBinder = StreakAlphaVideoAssem.Companion;
                ChatRoomStreakViewModel streakViewModel = (ChatRoomStreakViewModel) streakHost.streakViewModelLazy.getValue();
                streakBinder.getClass();
                LifecycleAssemblerKt.attachWithKey(streakHost, StreakAnimBinder.bind(streakHost, streakViewModel),
                        "streakUnlockAnimation", new ClickAction(streakHost, 23));
            } else {
                assembler.attachComponent(streakHost, LambdaDispatcher2.reducerAt(20));
            }
        }

        GroupChatAssem flagHost = (GroupChatAssem) self.target;
        flagHost.getClass();
        if (ConfigFlagHolder.isEnabled()) {
            assembler.attachComponent(flagHost, LambdaDispatcher2.reducerAt(17));
        }

        GroupChatAssem childHost = (GroupChatAssem) self.target;
        childHost.getClass();
        assembler.attachChild(childHost, LambdaDispatcher2.reducerAt(21));

        GroupChatAssem gateHost = (GroupChatAssem) self.target;
        gateHost.getClass();
        if (ChatGateA.isEnabled()) {
            gateHost.schedule(new AssemActionHandler(gateHost, 28));
        }

        GroupChatAssem qrCodeHost = (GroupChatAssem) self.target;
        qrCodeHost.getClass();
        // The QR-code task needs every link present: a message store, a conversation for the
        // context's conversation id, and an experiment check that passes. The check uses the
        // current uid and defaults to false.
        ImMessageStore store = ServiceLocator15.find(ImMessageStore.Companion);
        if (store != null) {
            Conversation conversation = store.getConversation(
                    ((ChatContext) qrCodeHost.chatContextLazy.getValue()).featureEnabledCache.getConversationId());
            if (conversation != null
                    && ExperimentGate.INSTANCE.check("group_chat_insert_qr_code_msg", conversation.getConversationId(),
                            CurrentUserProvider.getCurrentUid(), false)) {
                LifecycleBinder.launch(qrCodeHost, new AssemTask(qrCodeHost, 8));
            }
        }

        GroupChatAssem groupTypeHost = (GroupChatAssem) self.target;
        groupTypeHost.getClass();
        // Group-type children are attached only when GroupTypeUtils allows it for this session's
        // conversation id.
        if (GroupTypeUtils.INSTANCE.isEnabledFor(groupTypeHost.getSessionInfo().getConversationId())) {
            assembler.attachChild(groupTypeHost, LambdaDispatcher2.reducerAt(16));
        }

        GroupChatAssem extraHost = (GroupChatAssem) self.target;
        extraHost.getClass();
        assembler.attachChild(extraHost, LambdaDispatcher2.reducerAt(22));

        GroupChatAssem previewHost = (GroupChatAssem) self.target;
        // Preview-mode children come last and only when the session is in preview mode.
        if (previewHost.getSessionInfo().isPreviewMode()) {
            assembler.attachChild(previewHost, LambdaDispatcher2.reducerAt(18));
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the slots of the single-chat input and composes them onto the host. The send and
     * mount slots are always present. The icon, record and album slots are built only when their
     * own checks allow and are otherwise passed as EmptySlot.INSTANCE. The suggested-emoji
     * component is added after composition only when the flag is true.
     */
    public static final Object setupSingleChatInput(DispatchLambda12 self, Object value) {
        ActionHost5 host = (ActionHost5) value;
        BusinessSingleChatroomInputAssem inputAssem = (BusinessSingleChatroomInputAssem) self.target;
        inputAssem.getClass();

        KClassRef sendBtnClass = ClassRefs.kClassOf(SendButtonAssemV2.class);
        StateFlow3 stateFlow = inputAssem.getSingleChatInputVM2().sendBtnState;
        ClickAction clickAction = new ClickAction(inputAssem, 747);
        ActionWrapper actionWrapper = new ActionWrapper(clickAction);
        ScalingBtnType sendBtnType = ScalingBtnType.SCALING_SEND_BTN;
        AssemDefaultPolicy policy = AssemDefaultPolicy.DEFAULT;
        SlotSpecLambda sendSlot = new SlotSpecLambda(sendBtnClass, inputAssem, policy, stateFlow, actionWrapper, sendBtnType, null, 30);

        PanelStateViewModel model = inputAssem.getPanelStateVM2();
        IInputFieldAbility ability = inputAssem.getInputFieldAbility2();
        IEmojiBtnAbility ability1 = inputAssem.getSingleChatInputVM2().getEmojiBtnAbility();
        SessionInfo info = inputAssem.getChatHierarchyData().featureEnabledCache;

        MixStudioStatusRepository repo;
        // A negative repoIndex uses the assem's lazy repository. Any other value uses repoCache,
        // which is filled once through pluggableSpiForReal and reused on later calls.
        if (inputAssem.repoIndex < 0) {
            repo = (MixStudioStatusRepository) inputAssem.repoLazy.getValue();
        } else {
            repo = inputAssem.repoCache;
            if (repo == null) {
                repo = PluggableExtentionKt.pluggableSpiForReal(MixStudioStatusRepository.class);
                inputAssem.repoCache = repo;
            }
        }

        SlotSpecLambda mountSlot = SlotMountHelper.createMount(
                inputAssem, model, ability, ability1, info, repo,
                inputAssem.getSingleChatInputVM2().getSlotState()
        );

        SlotSpec iconSlot;
        // The album-style icon button exists only behind ExperimentFlag. Its flow comes from the
        // icon state, and its clicks go through a ValueAction and a separate click handler.
        if (ExperimentFlag.isEnabled()) {
            StateFlow2<ScalingInputBtnUiState> iconFlow = inputAssem.getSingleChatInputVM2().getIconState().getFlow();
            ClickAction iconClick = new ClickAction(inputAssem, 746);
            ValueAction valueAction = new ValueAction(iconClick, null);
            ScalingBtnType albumBtnType = ScalingBtnType.SCALING_ALBUM_BTN;
            KClassRef iconBtnClass = ClassRefs.kClassOf(InputIconBtn.class);
            AssemActionHandler iconClickHandler = new AssemActionHandler(inputAssem, 291);
            SlotSpecLambda iconSlotSpec = new SlotSpecLambda(iconBtnClass, inputAssem, policy, iconFlow, valueAction, albumBtnType, iconClickHandler, 29);
            iconSlot = new SlotHolder(iconSlotSpec);
        } else {
            iconSlot = EmptySlot.INSTANCE;
        }

        SlotSpec recordSlot;
        // The record slot is built only when the record state is enabled. It gets the text input
        // state, two click actions and the panel state view model.
        if (inputAssem.getSingleChatInputVM2().getRecordState().isEnabled()) {
            SlotSpecLambda recordSlotSpec = RecordInputUiKt.createRecordSlot(
                    inputAssem,
                    inputAssem.getSingleChatInputVM2().getTextInputState(),
                    new ClickAction(inputAssem, 748),
                    new ClickAction(inputAssem, 749),
                    inputAssem.getPanelStateVM2(),
                    null, 16
            );
            recordSlot = new SlotHolder(recordSlotSpec);
        } else {
            recordSlot = EmptySlot.INSTANCE;
        }

        SlotSpec albumSlot;
        // When AlbumSendSwitch is off the album slot stays empty. Otherwise the factory gets the
        // panel, the input field and text state, and two callbacks bound to the assem.
        if (!AlbumSendSwitch.isEnabled()) {
            albumSlot = EmptySlot.INSTANCE;
        } else {
            SlotSpecLambda albumSlotSpec = AlbumSendSlotFactory.create(
                    inputAssem,
                    inputAssem.getPanelStateVM2(),
                    inputAssem.getInputFieldAbility2(),
                    inputAssem.getSingleChatInputVM2().getTextInputState(),
                    new ActiveStatusCheckCallback(inputAssem, 1528),
                    new StickerTabCallbackB(inputAssem, 30)
            );
            albumSlot = new SlotHolder(albumSlotSpec);
        }

        // The composer receives the slots positionally as send, mount, icon, record, album, and
        // its result is invoked on the host at once.
        SlotComposer.compose(inputAssem, sendSlot, mountSlot, iconSlot, recordSlot, albumSlot).invoke(host);

        if (self.enabled) {
            host.add(ClassRefs.kClassOf(SuggestedEmojiAssem.class));
        }

        return Unit.INSTANCE;
    }

    /**
     * Attaches the message-list-related component only when enabled; a false flag leaves the
     * assembler untouched.
     */
    public static final Object setupMessageList(DispatchLambda12 self, Object value) {
        Assembler assembler = (Assembler) value;
        if (self.enabled) {
            assembler.attachComponent((MessageListAndRelatedUIContentAssem) self.target, LambdaDispatcher4.reducerAt(155));
        }
        return Unit.INSTANCE;
    }

    /**
     * Reducer that puts the captured list into one of two snapshots. When enabled, snapshot A gets
     * the list as given and keeps its hasMore and cursor. Otherwise the list is filtered into
     * snapshot B, which keeps its hasMore and isLoading.
     */
    public static final Object updateMessageListState(DispatchLambda12 self, Object value) {
        MessageListState state = (MessageListState) value;
        if (self.enabled) {
            ListSnapshotA snapA = state.featureEnabledCache;
            List items = (List) self.target;
            boolean hasMore = snapA.hasMore;
            String cursor = snapA.cursor;
            return MessageListState.copy(state, new ListSnapshotA(items, hasMore, cursor), null, false, null, false, false, null, 126);
        } else {
            ListSnapshotB snapB = state.contentState;
            List items = (List) self.target;
            // Only ListItem elements survive. For example, a list of [itemA, "x", itemB] becomes
            // [itemA, itemB] in snapshot B.
            ArrayList list = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof ListItem) {
                    list.add(item);
                }
            }
            boolean hasMore = snapB.hasMore;
            boolean isLoading = snapB.isLoading;
            return MessageListState.copy(state, null, new ListSnapshotB(list, hasMore, isLoading), false, null, false, false, null, 125);
        }
    }

    /**
     * When enabled, the captured music is used and the argument is ignored; otherwise the argument
     * is used. Either way a null music yields null instead of an id.
     */
    public static final Object getMusicIdOrNull(DispatchLambda12 self, Object value) {
        AVMusic music = (AVMusic) value;
        if (self.enabled) {
            music = (AVMusic) self.target;
            if (music == null) return null;
        } else {
            if (music == null) return null;
        }
        return music.getMusicId();
    }

    /**
     * Reducer that copies DownloadTaskState with the template check result for the captured model
     * and self.enabled; the remaining arguments are null or zero.
     */
    public static final Object updateDownloadState(DispatchLambda12 self, Object value) {
        return DownloadTaskState.copy(
                (DownloadTaskState) value,
                null, null,
                AiAliveTemplateChecker.checkTemplate((NLEModel) self.target),
                self.enabled,
                null, 0.0f, null, 0.0f, 0,
                3999
        );
    }

    /**
     * Reducer that copies UploadState2, setting self.enabled and the captured UploadDetail; all
     * other arguments are null or false.
     */
    public static final Object updateUploadState(DispatchLambda12 self, Object value) {
        return UploadState2.copy(
                (UploadState2) value,
                null, null, null, null, false, null, null, null, self.enabled, false, null,
                (UploadDetail) self.target,
                23039
        );
    }

    public static final Object handlePanelVisibility(DispatchLambda12 self, Object value) {
        // Acts only on a false argument, telling the component to show its panel in AUTO_SHOW mode
        // with self.enabled as the second setting. A true argument does nothing, and a null
        // argument throws when unboxed.
        if (!((Boolean) value).booleanValue()) {
            ((VideoMixEditingMaterialComponent) self.target).onPanelStateChanged(
                    new PanelConfig8(true, self.enabled, PanelShowType.AUTO_SHOW, false, false, 56)
            );
        }
        return Unit.INSTANCE;
    }

    /**
     * Routes the call by kind to the matching static handler, passing this instance as self so the
     * handler can read target and enabled.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return configureInput((DispatchLambda12) this, value);
            case 1:
                return createMessageAnimState((DispatchLambda12) this, value);
            case 2:
                return setupGroupChat((DispatchLambda12) this, value);
            case 3:
                return setupSingleChatInput((DispatchLambda12) this, value);
            case 4:
                return setupMessageList((DispatchLambda12) this, value);
            case 5:
                return updateMessageListState((DispatchLambda12) this, value);
            case 6:
                return getMusicIdOrNull((DispatchLambda12) this, value);
            case 7:
                return updateDownloadState((DispatchLambda12) this, value);
            case 8:
                return updateUploadState((DispatchLambda12) this, value);
            case 9:
                return handlePanelVisibility((DispatchLambda12) this, value);
            case 10:
                return updatePanelConfig((DispatchLambda12) this, value);
            case 11:
                return bindSocialAvatarParams((DispatchLambda12) this, value);
            case 12:
                return updateChatViewState((DispatchLambda12) this, value);
            case 13:
                return buildStickerImageRequest((DispatchLambda12) this, value);
            default:
                return null;
        }
    }
}
