/*
 * Packs forty-three small single-argument functions into one class, each run through invoke. Every
 * instance holds one captured object in l1 and one String in s0, and the int passed to its
 * constructor fixes which static invoke$N body runs. Most bodies either take an immutable state
 * object (ChatViewState, AutoCutOptions, GroupInfoState, CardState2 and others) and return an
 * edited copy, write a new value into a ResultHolder, register bindings on an Assembler, or run a
 * callback that clears map entries, sends events or updates a view. Each body casts l1 and p1
 * without checks, so the selector must be paired with a constructor whose captured object fits the
 * cast in that body, or invoke throws ClassCastException. Some bodies build further instances of
 * this class or of sibling lambda classes as factories.
 */
package kotlin.jvm.internal;

import app.ui.AccountService2;
import app.ui.ActionBarState;
import app.ui.ActionButtonsUpdater;
import app.ui.ApiComponent;
import app.ui.ApplyCallback;
import app.ui.AtType;
import app.ui.AutoCutComponent;
import app.ui.AutoCutContextFactory;
import app.ui.AutoCutEditDelegate;
import app.ui.AutoCutEvent;
import app.ui.AutoCutEventApplied;
import app.ui.AutoCutEventPending;
import app.ui.AutoCutItemState;
import app.ui.AutoCutOptions;
import app.ui.AutoCutRequestBase;
import app.ui.AutoCutRequestIdle;
import app.ui.AutoCutRequestPending;
import app.ui.AutoCutRequestProgress;
import app.ui.AutoCutSelectionDelegate;
import app.ui.AutoCutTemplateRequest;
import app.ui.BitmapSaver;
import app.ui.CardState2;
import app.ui.ChatListState2;
import app.ui.ChatMessage2;
import app.ui.ChatMessageHolder;
import app.ui.ChatSession2;
import app.ui.ChatSessionData;
import app.ui.ChatState5;
import app.ui.ChatViewState;
import app.ui.ChatViewStateHolderX;
import app.ui.ChatroomEventParams;
import app.ui.ContentSlot;
import app.ui.ConversationType2;
import app.ui.CookieState;
import app.ui.CoroutineLauncher;
import app.ui.DimenUtils;
import app.ui.Dispatchers2;
import app.ui.DpConverter;
import app.ui.EditorHost2;
import app.ui.EffectApplyCallback;
import app.ui.EffectAssetDownloader;
import app.ui.EmojiType;
import app.ui.EventSender3;
import app.ui.ExperimentGate4;
import app.ui.FeatureFlags58;
import app.ui.GroupChatTarget;
import app.ui.GroupInfoState;
import app.ui.HistorySearchEntry;
import app.ui.HistorySearchParams;
import app.ui.HostActivity;
import app.ui.ImRuntimeBridge;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.InvitationDisabled;
import app.ui.InvitationEnabled;
import app.ui.JoinQuestionState;
import app.ui.LambdaBase;
import app.ui.ListUtils2;
import app.ui.ListUtils3;
import app.ui.LoadMode3;
import app.ui.LoadState17;
import app.ui.LyricEffectViewModel;
import app.ui.MainHandler3;
import app.ui.ManageGroupRepository;
import app.ui.MapUtils2;
import app.ui.MentionData;
import app.ui.MixStudioEntranceDefaults;
import app.ui.MixStudioEntranceMode;
import app.ui.PanelBinding;
import app.ui.Refreshable4;
import app.ui.ResultCallback;
import app.ui.ResultHolder;
import app.ui.RichTextType;
import app.ui.ScreenUtils;
import app.ui.SettingsManager2;
import app.ui.SheetBuilder;
import app.ui.SheetLaunchParams;
import app.ui.SheetLauncher;
import app.ui.ShowAction2;
import app.ui.SingleChatTarget;
import app.ui.SnackbarUtil;
import app.ui.StickerDefaults;
import app.ui.StickerPanelConfig2;
import app.ui.SwitchState;
import app.ui.TaggedAction;
import app.ui.TemplateResourceCache;
import app.ui.UnknownStateException;
import app.ui.ViewHolderState;
import app.ui.ViewUtils;

import X._02td;
import X._03RI;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.im.core.api.model.RichTextInfo;
import com.bytedance.ies.smartmovie.jni.PictureInfo;
import com.bytedance.ies.smartmovie.jni.SmartMovieJniJNI;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoViewModel;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.im.b2c.actionbar.BusinessChatActionBarVM;
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgRespV2;
import com.ss.android.ugc.aweme.im.b2c.landing.SuggestedQuestion;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.ECGuidanceCard;
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet;
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM;
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionFragment;
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionViewModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria;
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/** Single-argument lambda whose body is chosen by $t; l1 and s0 hold the captured object and String. */
public class AwS117S1100000_21_I1 extends LambdaBase implements Function1 {
  /**
   * Chooses the body at call time: invoke sends 0 to invoke$0 and so on up to 42 to invoke$42, and
   * any other value makes invoke return null. It is final, so one instance always runs the same
   * body.
   */
  public final int $t;
  /**
   * Typed Object, so the constructor overloads only control what may be passed in; each body casts
   * it back to the one type it needs, such as Fragment for bodies 0 and 1 or
   * AutoCutOptions-related state for the AutoCut reducers.
   */
  public Object l1;
  public String s0;

  /**
   * Every constructor follows this pattern: super(1) sets the arity to one argument, then the
   * selector, captured object and tag are stored. Overloads differ only in the static type of the
   * captured object, which lets callers pick a constructor by argument type.
   */
  public AwS117S1100000_21_I1(ChatMessage2 captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(AutoCutComponent captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(EditorHost2 captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(TemplateResourceCache captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(LyricEffectViewModel captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(EffectAssetDownloader captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(ChatViewStateHolderX captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(Refreshable4 captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(Fragment captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(PictureInfo captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(EditGroupInfoViewModel captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(ManageGroupViewModel captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(AutoCutThemeData captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(BusinessChatLandingMsgRespV2 captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(SessionInfo captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  /**
   * Both branches store the same two values and only the order of the two assignments differs, so
   * the finished object is identical whatever the selector is.
   */
  public AwS117S1100000_21_I1(IMUnifiedQuickInputDialogFragment captured, String tag, int id) {
    super(1);
    this.$t = id;
    switch (8 - this.$t) {
      case 0:
        this.s0 = tag;
        this.l1 = captured;
        return;
      default:
        this.l1 = captured;
        this.s0 = tag;
        return;
    }
  }

  public AwS117S1100000_21_I1(ECGuidanceCard captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(ShareToUserSheet captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(GroupInvitationVM captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(EditJoinQuestionFragment captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(EditJoinQuestionViewModel captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  public AwS117S1100000_21_I1(GroupAccessCriteriaCollection captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  /**
   * The tag-first overloads take the String before the object, which keeps them distinct from the
   * object-first ones; (String, Fragment) and (Fragment, String) are separate constructors, and
   * invoke$1 uses the tag-first form.
   */
  public AwS117S1100000_21_I1(String tag, MentionData captured, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = captured;
  }

  public AwS117S1100000_21_I1(String tag, AutoCutRequestBase newState, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = newState;
  }

  public AwS117S1100000_21_I1(String tag, AutoCutItemState newState, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = newState;
  }

  public AwS117S1100000_21_I1(String tag, AutoCutEvent captured, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = captured;
  }

  public AwS117S1100000_21_I1(String tag, HistorySearchParams captured, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = captured;
  }

  public AwS117S1100000_21_I1(String tag, ChatMessageHolder captured, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = captured;
  }

  public AwS117S1100000_21_I1(String tag, Context captured, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = captured;
  }

  public AwS117S1100000_21_I1(String tag, Fragment captured, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = captured;
  }

  public AwS117S1100000_21_I1(String tag, BusinessChatActionBarVM captured, int id) {
    super(1);
    this.$t = id;
    this.s0 = tag;
    this.l1 = captured;
  }

  public AwS117S1100000_21_I1(AwS586S0100000_21_I1 captured, String tag, int id) {
    super(1);
    this.$t = id;
    this.l1 = captured;
    this.s0 = tag;
  }

  /**
   * Body 0: fills the ResultHolder in p1 with a TaggedAction that pairs the tag with a new
   * AwS555S0100000_21_I1 built over the captured fragment with selector 0; it returns Unit, so
   * callers read the result from the holder.
   */
  public static final Object invoke$0(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    Fragment it = (Fragment) self.l1;
    AwS555S0100000_21_I1 action = new AwS555S0100000_21_I1(it, 0);
    ResultHolder result = (ResultHolder) p1;
    result.value = new TaggedAction(tid, action);
    return Unit.INSTANCE;
  }

  /**
   * Body 1: registers a view model and one state binding on the Assembler passed in p1, both keyed
   * to the captured fragment.
   */
  public static final Object invoke$1(AwS117S1100000_21_I1 self, Object p1) {
    Fragment fragment = (Fragment) self.l1;
    Assembler assembler = (Assembler) p1;
    // The view-model factory is another instance of this class with selector 0 and the same tag
    // and fragment, so when the Assembler calls it, invoke$0 runs and fills its ResultHolder.
    assembler.bindViewModel(fragment, new AwS117S1100000_21_I1(self.s0, fragment, 0));
    assembler.bindState((Fragment) self.l1, AFwS187S0000000_21_I1.get$arr$(0));
    return Unit.INSTANCE;
  }

  /**
   * Body 2: a reducer that copies the ChatListState2 in p1 with the landing message's suggested
   * questions, its hint text and the tag.
   */
  public static final Object invoke$2(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    BusinessChatLandingMsgRespV2 landingMsg = (BusinessChatLandingMsgRespV2) self.l1;
    List<SuggestedQuestion> sugQuestions = landingMsg.sugQuestions;
    // A null question list is replaced by _02td.INSTANCE and a null tips string by "", so the
    // copied state never receives null for either of these two values.
    List questions = sugQuestions != null ? sugQuestions : _02td.INSTANCE;
    String triggerHint = landingMsg.suggestedQuestionTips != null ? landingMsg.suggestedQuestionTips : "";
    ChatListState2 state = (ChatListState2) p1;
    return ChatListState2.copy(state, 0, null, questions, null, triggerHint, null, null, false, tid, 235);
  }

  /**
   * Body 3: sends the show_inline_dm_option event with parameters built by ChatroomEventParams
   * from the captured session, the tag and the event map in p1.
   */
  public static final Object invoke$3(AwS117S1100000_21_I1 self, Object p1) {
    String paramsId = self.s0;
    SessionInfo sessionInfo = (SessionInfo) self.l1;
    EventSender3 sender = AccountService2.getEventSender();
    Map eventLogMap = (Map) p1;
    // Only a non-null session that reports analytics as blocked suppresses the event; with a null
    // session the parameters are still built and the event is sent.
    if (sessionInfo != null && sessionInfo.isChatroomAnalyticsBlocked()) {
      return Unit.INSTANCE;
    }
    Map dataBuilderMap = ChatroomEventParams.build(sessionInfo, null, paramsId, eventLogMap, 2);
    sender.sendEvent("show_inline_dm_option", dataBuilderMap);
    return Unit.INSTANCE;
  }

  /**
   * Body 4: copies the ChatViewState in p1 with the collection's selected access criteria and the
   * tag, passing defaults for the other arguments.
   */
  public static final Object invoke$4(AwS117S1100000_21_I1 self, Object p1) {
    String id = self.s0;
    GroupAccessCriteriaCollection collection = (GroupAccessCriteriaCollection) self.l1;
    return ChatViewState.copy((ChatViewState) p1, collection.selectedAccessCriteria, id, false, null, 0, false, false, false, 0, null, false, false, false, false, null, null, 2097145);
  }

  /**
   * Body 5: reads a snapshot of group facts for the view model's conversation from its repository
   * and returns a ChatViewState copy carrying them, plus the view model's invite apply count and
   * the tag.
   */
  public static final Object invoke$5(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    ManageGroupViewModel model = (ManageGroupViewModel) self.l1;
    // Only the first access criterion is kept; ListUtils3.firstOrNull is the helper used to take
    // it from the list.
    GroupAccessCriteria criteria = ListUtils3.firstOrNull(model.getRepository().getAccessCriteria(model.getConversationId()));
    boolean admin = model.getRepository().isAdmin(model.getConversationId());
    String inviterUid = model.getRepository().getInviterUid(model.getConversationId());
    boolean temp = model.getRepository().isTemporary(model.getConversationId());
    int inviteApplyCount = model.getInviteApplyCount();
    boolean secConv = model.getRepository().isSecure(model.getConversationId());
    // AI guidance counts as visible only when the repository returns SwitchState.ENABLED for this
    // conversation and tag; any other state, including null, gives false.
    boolean aiGuidanceVisible = model.getRepository().getAiGuidanceState(model.getConversationId(), tid) == SwitchState.ENABLED;
    ManageGroupRepository avatarRepository = model.getRepository();
    String avatarConversationId = model.getConversationId();
    // The avatar and VIP lookups receive "" when the conversation id is null, while the earlier
    // lookups receive the id as it is.
    boolean avatarCompletion = avatarRepository.isAvatarComplete(avatarConversationId == null ? "" : avatarConversationId);
    ManageGroupRepository vipRepository = model.getRepository();
    String vipConversationId = model.getConversationId();
    boolean vipExclusive = vipRepository.isVipExclusive(vipConversationId != null ? vipConversationId : "");
    return ChatViewState.copy((ChatViewState) p1, criteria, null, admin, inviterUid, 0, temp, false, false, inviteApplyCount, tid, secConv, aiGuidanceVisible, vipExclusive, avatarCompletion, null, null, 1967821);
  }

  /**
   * Body 6: a reducer over ActionBarState that filters the second element of the buttons pair with
   * a predicate built from the tag; when the filter call returns true, it returns a new state and
   * persists the new list in the background.
   */
  public static final Object invoke$6(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    ActionBarState state = (ActionBarState) p1;
    Pair buttonsPair = state.buttons;
    Collection collection2 = buttonsPair != null ? (Collection) buttonsPair.getSecond() : null;
    // The buttons are copied into a new ArrayList first, because filterInPlace edits its list and
    // the collection inside the current state must stay as it is.
    List list = collection2 != null ? new ArrayList<>(collection2) : null;
    if (list != null) {
      Function1 predicate = new AwS45S1000000_21_I1(tid, 4);
      boolean isSelf = true;
      // When buttons is null or filterInPlace returns false, the state from p1 is returned as it
      // is, so no copy is made and no coroutine is launched.
      if (ListUtils2.filterInPlace(list, isSelf, predicate)) {
        state = ActionBarState.copy(state, new Pair(1, list != null ? list : (List) _02td.INSTANCE), null, 2);
        BusinessChatActionBarVM vm = (BusinessChatActionBarVM) self.l1;
        // ActionButtonsUpdater runs in the view model's coroutine scope on Dispatchers2.BACKGROUND
        // and receives the same filtered list that the returned state holds.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), Dispatchers2.BACKGROUND, null, new ActionButtonsUpdater(vm, list, null), 2);
        return state;
      }
    }
    return state;
  }

  /**
   * Body 7: copies the CardState2 in p1, replacing its cookie with a copy that carries the
   * captured message and the tag; a null cookie stays null.
   */
  public static final Object invoke$7(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    ChatMessage2 capture = (ChatMessage2) self.l1;
    CardState2 state = (CardState2) p1;
    CookieState copy = state.cookie != null ? CookieState.copy(state.cookie, capture, tid, 12) : null;
    return CardState2.copy(state, copy, null, 2);
  }

  /**
   * Body 8: writes a ChatSession2 to the ResultHolder, made from the tag, the dialog's
   * fragmentConfig (which may be null) and its sourceType.
   */
  public static final Object invoke$8(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    IMUnifiedQuickInputDialogFragment dialog = (IMUnifiedQuickInputDialogFragment) self.l1;
    ChatSessionData it = dialog.fragmentConfig;
    String type = dialog.sourceType;
    ResultHolder result = (ResultHolder) p1;
    result.value = new ChatSession2(tid, it, type);
    return Unit.INSTANCE;
  }

  /**
   * Body 9: builds the StickerPanelConfig2 for the quick-input dialog and writes it to the
   * ResultHolder in p1; the conversation id, its type and the mix-studio entrance all come from
   * the dialog's fragmentConfig.
   */
  public static final Object invoke$9(AwS117S1100000_21_I1 self, Object p1) {
    List<EmojiType> reactionList = StickerDefaults.getDefaultTypes();
    String conversationId = null;
    String type = null;
    String panelState = "dm";
    String paramsId = self.s0;
    boolean enableUploadManage = false;
    IMUnifiedQuickInputDialogFragment dialog = (IMUnifiedQuickInputDialogFragment) self.l1;
    ChatSessionData it = dialog.fragmentConfig;
    if (it != null) {
      conversationId = it.conversationId;
      type = it.chatType;
    }
    // The chat type maps to a conversation type: "group" gives ConversationType2.GROUP, "private"
    // gives ConversationType2.PRIVATE, and anything else, or a null config, leaves convType null.
    Integer convType = Intrinsics.areEqual(type, "group") ? Integer.valueOf(ConversationType2.GROUP) : Intrinsics.areEqual(type, "private") ? Integer.valueOf(ConversationType2.PRIVATE) : null;
    ChatSessionData chatSessionData = dialog.fragmentConfig;
    MixStudioEntranceMode entranceMode;
    // For group chats the entrance targets the group id, and it falls back to
    // MixStudioEntranceDefaults.HIDDEN when that id is null.
    if (Intrinsics.areEqual(chatSessionData != null ? chatSessionData.chatType : null, "group")) {
      ChatSessionData groupConfig = dialog.fragmentConfig;
      String groupId = groupConfig != null ? groupConfig.conversationId : null;
      if (groupId != null) {
        entranceMode = new ShowAction2(new GroupChatTarget(groupId));
      } else {
        entranceMode = MixStudioEntranceDefaults.HIDDEN;
      }
    } else {
      // For any other chat type the conversation id is parsed by ImRuntimeBridge.parseTimestamp,
      // and only a result above zero shows the entrance, aimed at that single chat through the
      // decimal string of the number; 0 or a negative result keeps it hidden.
      ChatSessionData singleConfig = dialog.fragmentConfig;
      Long uid = ImRuntimeBridge.parseTimestamp(singleConfig != null ? singleConfig.conversationId : conversationId == null ? null : null);
      if (uid > 0L) {
        String uidText = uid.toString();
        if (uidText != null) {
          entranceMode = new ShowAction2(new SingleChatTarget(uidText));
        } else {
          entranceMode = MixStudioEntranceDefaults.HIDDEN;
        }
      } else {
        entranceMode = MixStudioEntranceDefaults.HIDDEN;
      }
    }
    LoadMode3 loadMode = LoadMode3.LAZY;
    boolean hideTabBar = true;
    ResultHolder result = (ResultHolder) p1;
    // The panel is set up for the "dm" panel state with lazy loading, the tab bar hidden and
    // upload management off; the tag is passed as the params id, together with the conversation
    // id, convType and the chosen entrance.
    result.value = new StickerPanelConfig2(reactionList, false, enableUploadManage, online.lihon.tiktok.R.attr.a0b, online.lihon.tiktok.R.attr.a04, null, null, null, null, paramsId, false, false, null, null, null, hideTabBar, null, null, null, conversationId, convType, false, entranceMode, null, null, null, null, null, null, null, null, null, null, false, loadMode, false, null, null, null, null, panelState, true, false, null, null, -19989018, 124911);
    return Unit.INSTANCE;
  }

  /**
   * Body 10: writes a HistorySearchEntry built from the tag and the captured search parameters to
   * the ResultHolder.
   */
  public static final Object invoke$10(AwS117S1100000_21_I1 self, Object p1) {
    String paramsId = self.s0;
    HistorySearchParams params = (HistorySearchParams) self.l1;
    ResultHolder result = (ResultHolder) p1;
    result.value = new HistorySearchEntry(paramsId, params);
    return Unit.INSTANCE;
  }

  /**
   * Body 11: registers a view model for the join-question fragment, whose factory is an
   * AwS37S1000000_13_I1 built with the tag and selector 2, and then binds three states taken from
   * AFwS187S0000000_21_I1.
   */
  public static final Object invoke$11(AwS117S1100000_21_I1 self, Object p1) {
    Assembler assembler = (Assembler) p1;
    assembler.bindViewModel((EditJoinQuestionFragment) self.l1, new AwS37S1000000_13_I1(self.s0, 2));
    assembler.bindState((EditJoinQuestionFragment) self.l1, AFwS187S0000000_21_I1.get$arr$(188));
    assembler.bindState((EditJoinQuestionFragment) self.l1, AFwS187S0000000_21_I1.get$arr$(189));
    assembler.bindState((EditJoinQuestionFragment) self.l1, AFwS187S0000000_21_I1.get$arr$(190));
    return Unit.INSTANCE;
  }

  /**
   * Body 12: a reducer over AutoCutOptions that marks the theme's item state with the third copy
   * argument set to true and stores the result in itemStates.
   */
  public static final Object invoke$12(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    AutoCutThemeData theme = (AutoCutThemeData) self.l1;
    // The current state is looked up under the theme's uuid, but the updated copy is stored under
    // the tag; when the uuid has no entry, a fresh AutoCutItemState(0) is used as the base.
    AutoCutItemState currentState = (AutoCutItemState)((AutoCutOptions)p1).itemStates.get(theme.uuid);
    Map currentMap = ((AutoCutOptions)p1).itemStates;
    if (currentState == null) {
      currentState = new AutoCutItemState(0);
    }

    return AutoCutOptions.copy(
        (AutoCutOptions)p1,
        null,
        null,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        0,
        MapUtils2.plus(currentMap, new Pair(tid, AutoCutItemState.copy(currentState, null, null, true, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false, false, 0, 16379))),
        false,
        null,
        14680063);
  }

  /**
   * Body 13: applies the captured theme through AutoCutComponent.applyTheme with the tag, but only
   * when the component's activity is not reported unavailable and the ApiComponent in p1 is an
   * AutoCutSelectionDelegate; otherwise it does nothing.
   */
  public static Object invoke$13(AwS117S1100000_21_I1 self, Object p1) {
    String id = self.s0;
    AutoCutComponent component = (AutoCutComponent) self.l1;
    ApplyCallback callback = (ApplyCallback) (ApiComponent) p1;
    HostActivity activity = component.getActivity();
    if (!AutoCutContextFactory.isUnavailable(activity) && callback instanceof AutoCutSelectionDelegate) {
      AutoCutComponent.applyTheme(id, component, (AutoCutSelectionDelegate) callback);
    }
    return Unit.INSTANCE;
  }

  /**
   * Body 14: returns an AutoCutOptions copy whose itemStates is MapUtils2.plus of the old map and
   * the pair (tag, captured item state); bodies 15, 36 and 40 build the same result.
   */
  public static final Object invoke$14(AwS117S1100000_21_I1 self, Object p1) {
    return AutoCutOptions.copy(
        (AutoCutOptions)p1,
        null,
        null,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        0,
        MapUtils2.plus(((AutoCutOptions)p1).itemStates, new Pair(self.s0, (AutoCutItemState) self.l1)),
        false,
        null,
        14680063);
  }

  /**
   * Body 15: the same itemStates update as body 14, putting the captured item state under the tag.
   */
  public static final Object invoke$15(AwS117S1100000_21_I1 self, Object p1) {
    return AutoCutOptions.copy(
        (AutoCutOptions)p1,
        null,
        null,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        0,
        MapUtils2.plus(((AutoCutOptions)p1).itemStates, new Pair(self.s0, (AutoCutItemState) self.l1)),
        false,
        null,
        14680063);
  }

  /**
   * Body 16: for the load keyed by the tag, calls LIZ(null) on its job when one exists, then
   * removes the tag from loadJobs, pendingLoads and loadCallbacks; removing a key that is absent
   * leaves the maps unchanged.
   */
  public static final Object invoke$16(AwS117S1100000_21_I1 self, Object p1) {
    _03RI loadJob = (_03RI)((EditorHost2)self.l1).loadJobs.get(self.s0);
    if (loadJob != null) {
      loadJob.LIZ(null);
    }

    ((EditorHost2)self.l1).loadJobs.remove(self.s0);
    ((EditorHost2)self.l1).pendingLoads.remove(self.s0);
    ((EditorHost2)self.l1).loadCallbacks.remove(self.s0);
    return Unit.INSTANCE;
  }

  /**
   * Body 17: calls LIZ(null) on the host's currentJob whatever the tag is, then removes the tag
   * from applyRequests and loadCallbacks only; loadJobs and pendingLoads are not touched here.
   */
  public static final Object invoke$17(AwS117S1100000_21_I1 self, Object p1) {
    _03RI defaultJob = (_03RI)((EditorHost2)self.l1).currentJob;
    if (defaultJob != null) {
      defaultJob.LIZ(null);
    }

    ((EditorHost2)self.l1).applyRequests.remove(self.s0);
    ((EditorHost2)self.l1).loadCallbacks.remove(self.s0);
    return Unit.INSTANCE;
  }

  /**
   * Body 18: hands the tag and the captured item state to the AutoCutEditDelegate in p1 through
   * onItemStateChanged.
   */
  public static final Object invoke$18(AwS117S1100000_21_I1 self, Object p1) {
    AutoCutEditDelegate delegate = (AutoCutEditDelegate)p1;
    String touristStickerId = self.s0;
    AutoCutItemState templateState = (AutoCutItemState) self.l1;
    delegate.onItemStateChanged(touristStickerId, templateState);
    return Unit.INSTANCE;
  }

  /**
   * Body 19: removes the tag from the view model's pendingMiniDraftLoads.
   */
  public static final Object invoke$19(AwS117S1100000_21_I1 self, Object p1) {
    ((LyricEffectViewModel)self.l1).pendingMiniDraftLoads.remove(self.s0);
    return Unit.INSTANCE;
  }

  /**
   * Bodies 20 to 23 each put the tag into a different GroupInfoState field (the first, seventh,
   * fifth and second copy argument) and return whatever updateDirtyState makes of that copy, so
   * the view model can recompute its dirty flag on every edit.
   */
  public static final Object invoke$20(AwS117S1100000_21_I1 self, Object p1) {
    return ((EditGroupInfoViewModel)self.l1).updateDirtyState(GroupInfoState.copy((GroupInfoState)p1, self.s0, null, false, null, null, false, null, false, false, null, 2045));
  }

  /**
   * Body 21: stores the tag as the seventh copy argument.
   */
  public static final Object invoke$21(AwS117S1100000_21_I1 self, Object p1) {
    return ((EditGroupInfoViewModel)self.l1).updateDirtyState(GroupInfoState.copy((GroupInfoState)p1, null, null, false, null, null, false, self.s0, false, false, null, 1919));
  }

  /**
   * Body 22: stores the tag as the fifth copy argument.
   */
  public static final Object invoke$22(AwS117S1100000_21_I1 self, Object p1) {
    return ((EditGroupInfoViewModel)self.l1).updateDirtyState(GroupInfoState.copy((GroupInfoState)p1, null, null, false, null, self.s0, false, null, false, false, null, 2015));
  }

  /**
   * Body 23: stores the tag as the second copy argument.
   */
  public static final Object invoke$23(AwS117S1100000_21_I1 self, Object p1) {
    return ((EditGroupInfoViewModel)self.l1).updateDirtyState(GroupInfoState.copy((GroupInfoState)p1, null, self.s0, false, null, null, false, null, false, false, null, 2043));
  }

  /**
   * Body 24: removes the tag from the downloader's activeJobs.
   */
  public static final Object invoke$24(AwS117S1100000_21_I1 self, Object p1) {
    ((EffectAssetDownloader)self.l1).activeJobs.remove(self.s0);
    return Unit.INSTANCE;
  }

  /**
   * Body 25: a user filter that returns a Boolean, true as soon as the nickname, unique id or
   * short id, checked in that order, passes the b0.LJJIJIIJI test against the query.
   */
  public static final Object invoke$25(AwS117S1100000_21_I1 self, Object p1) {
    boolean result = false;
    User user = (User)p1;
    // Query and fields are lowercased with Locale.ROOT, so the outcome does not change with the
    // device locale; for example "ABC" and "abc" both become "abc".
    String normalizedQuery = self.s0.toLowerCase(Locale.ROOT);
    // An empty query matches no user.
    if (normalizedQuery.length() == 0) {
      return result;
    }
    // A null field is treated as "" and tested like any other value rather than skipped.
    String nickname = user.getNickname();
    if (nickname == null) {
      nickname = "";
    }
    String lowercase = nickname.toLowerCase(Locale.ROOT);
    if (b0.LJJIJIIJI((CharSequence)lowercase, (CharSequence)normalizedQuery, false)) {
      return true;
    }
    String uniqueId = user.getUniqueId();
    if (uniqueId == null) {
      uniqueId = "";
    }
    lowercase = uniqueId.toLowerCase(Locale.ROOT);
    if (b0.LJJIJIIJI((CharSequence)lowercase, (CharSequence)normalizedQuery, false)) {
      return true;
    }
    String shortId = user.getShortId();
    if (shortId == null) {
      shortId = "";
    }
    lowercase = shortId.toLowerCase(Locale.ROOT);
    if (b0.LJJIJIIJI((CharSequence)lowercase, (CharSequence)normalizedQuery, false)) {
      return true;
    }
    return result;
  }

  /**
   * Body 26: hands a resized frame to the native PictureInfo. It records the bitmap's width and
   * height, then passes either the raw pixels or a saved file path, depending on the upload info;
   * a null bitmap leaves the PictureInfo unchanged.
   */
  public static final Object invoke$26(AwS117S1100000_21_I1 self, Object p1) {
    String tempFilePath = self.s0;
    Bitmap resizedBitmap = (Bitmap)p1;
    if (resizedBitmap != null) {
      PictureInfo picInfo = (PictureInfo) self.l1;
      SmartMovieJniJNI.PictureInfo_resizeWidth_set(picInfo.swigCPtr, picInfo, resizedBitmap.getWidth());
      SmartMovieJniJNI.PictureInfo_resizeHeight_set(picInfo.swigCPtr, picInfo, resizedBitmap.getHeight());
      // When the upload info's needFeature flag is set, the pixels go over directly as a byte
      // array and nothing is written to disk.
      if (SmartMovieJniJNI.UploadInfo_needFeature_get(picInfo.uploadInfoCPtr, picInfo)) {
        // The buffer is sized by getByteCount, which matches what copyPixelsToBuffer writes, so
        // array() returns exactly the bitmap's pixel bytes.
        ByteBuffer buffer = ByteBuffer.allocate(resizedBitmap.getByteCount());
        resizedBitmap.copyPixelsToBuffer(buffer);
        byte[] data = buffer.array();
        SmartMovieJniJNI.PictureInfo_setData(picInfo.swigCPtr, picInfo, data);
      }
      else {
        // The format flag gives "png" for PNG and "webp" for WEBP, and any other value also gives
        // PNG; for example "jpg" ends up as PNG.
        String suffix = FeatureFlags58.getFrameFormat();
        Bitmap.CompressFormat format;
        if (Intrinsics.areEqual(suffix, "png")) {
          format = Bitmap.CompressFormat.PNG;
        }
        else if (Intrinsics.areEqual(suffix, "webp")) {
          format = Bitmap.CompressFormat.WEBP;
        }
        else {
          format = Bitmap.CompressFormat.PNG;
        }
        // Quality is read from the autocut_frame_upload_quality setting with 100 as the default,
        // and the file is written to the tag path before that path is set on the PictureInfo.
        int quality = SettingsManager2.getInstance().getInt(31744, 100, "autocut_frame_upload_quality", true);
        BitmapSaver.save(resizedBitmap, tempFilePath, format, quality);
        SmartMovieJniJNI.PictureInfo_resizePath_set(picInfo.swigCPtr, picInfo, tempFilePath);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Body 27: turns the captured mention into a RichTextInfo starting at the offset in p1, with the
   * tag's length as the span length; it returns null when ExperimentGate4 is disabled.
   */
  public static final Object invoke$27(AwS117S1100000_21_I1 self, Object p1) {
    String text = self.s0;
    int newStart = ((Number)p1).intValue();
    if (!ExperimentGate4.isEnabled()) {
      return null;
    }
    int start = newStart;
    int len = text.length();
    int type = RichTextType.NEW_EMOJI.getValue();
    // For example, with the text "@abc" and p1 equal to 5, the span starts at 5 with length 4,
    // typed as a new emoji and as a normal at-mention of the captured targetId.
    return new RichTextInfo(start, len, type, null, null, 0, ((MentionData) self.l1).targetId, AtType.NORMAL_AT.getValue());
  }

  /**
   * Body 28: on true it passes the holder's result to the callback's onSuccess; on false it shows
   * the tag as a snackbar message and calls onFailure(null). A null callback skips only the
   * callback call.
   */
  public static final Object invoke$28(AwS117S1100000_21_I1 self, Object p1) {
    if (((Boolean)p1).booleanValue()) {
      ChatViewStateHolderX holder = (ChatViewStateHolderX) self.l1;
      ResultCallback callback = holder.callback;
      if (callback != null) {
        callback.onSuccess(holder.result);
      }

    }
    else {
      // On failure the snackbar is shown even when no callback is set.
      String failMsg = self.s0;
      SnackbarUtil.show(((ChatViewStateHolderX) self.l1).snackbarHost, failMsg);
      ResultCallback callback2 = ((ChatViewStateHolderX) self.l1).callback;
      if (callback2 != null) {
        callback2.onFailure(null);
      }

    }
    return Unit.INSTANCE;
  }

  /**
   * Body 29: like body 28, except that success passes the tag itself to onSuccess and failure
   * shows no snackbar.
   */
  public static final Object invoke$29(AwS117S1100000_21_I1 self, Object p1) {
    if (((Boolean)p1).booleanValue()) {
      ResultCallback callback = ((ChatViewStateHolderX) self.l1).callback;
      if (callback != null) {
        callback.onSuccess(self.s0);
      }

    }
    else {
      ResultCallback callback2 = ((ChatViewStateHolderX) self.l1).callback;
      if (callback2 != null) {
        callback2.onFailure(null);
      }

    }
    return Unit.INSTANCE;
  }

  /**
   * Body 30: adapts a two-argument function to one argument by fixing the tag as its first
   * argument and forwarding p1 as the second; the function's own result is dropped and Unit is
   * returned.
   */
  public static final Object invoke$30(AwS117S1100000_21_I1 self, Object p1) {
    String key = self.s0;
    ((Function2) self.l1).invoke(key, p1);
    return Unit.INSTANCE;
  }

  /**
   * Body 31: copies the JoinQuestionState in p1 with the tag as its text, and the view model's
   * copyStateWithChange decides the returned state.
   */
  public static final Object invoke$31(AwS117S1100000_21_I1 self, Object p1) {
    String text = self.s0;
    EditJoinQuestionViewModel vm = (EditJoinQuestionViewModel) self.l1;
    return vm.copyStateWithChange(JoinQuestionState.copy((JoinQuestionState)p1, false, text, false, null, null, 29));
  }

  /**
   * Body 32: on true it dispatches InvitationEnabled carrying the tag, otherwise
   * InvitationDisabled.
   */
  public static final Object invoke$32(AwS117S1100000_21_I1 self, Object p1) {
    if (((Boolean)p1).booleanValue()) {
      ((GroupInvitationVM) self.l1).dispatch(new InvitationEnabled(self.s0));
    }
    else {
      ((GroupInvitationVM) self.l1).dispatch(new InvitationDisabled());
    }

    return Unit.INSTANCE;
  }

  /**
   * Body 33: posts an AwS115S1200000_21_I1 task with selector 3 through MainHandler3.runDelayed
   * with zero delay, so the cache, tag and callback are handled after this call returns instead of
   * inside it.
   */
  public static final Object invoke$33(AwS117S1100000_21_I1 self, Object p1) {
    EffectApplyCallback callback = (EffectApplyCallback) p1;
    MainHandler3.runDelayed(0L, new AwS115S1200000_21_I1((TemplateResourceCache) self.l1, self.s0, callback, 3));
    return Unit.INSTANCE;
  }

  /**
   * Body 34: opens the leave-group sheet for the group id in the tag and logs click_leave_pop with
   * result choose_group_owner, entering from group_setting.
   */
  public static final Object invoke$34(AwS117S1100000_21_I1 self, Object p1) {
    String paramsId = self.s0;
    Context context = (Context) self.l1;
    String scene = "leave_group";
    String groupId = paramsId;
    SheetBuilder builder = new SheetBuilder(false);
    // The sheet cannot be cancelled, hides its drag bar and keeps a fixed height.
    builder.sheet.cancelable = false;
    builder.setType(1);
    // The height is half the screen height truncated to int, so a 2401 px screen gives 1200 px.
    int sheetHeight = (int)((double)ScreenUtils.getScreenHeight(context) * 0.5);
    TuxSheet it = builder.sheet;
    it.maxHeight = sheetHeight;
    it.heightFixed = true;
    it.showDragBar = false;
    builder.setMode(48);
    SheetLaunchParams params = new SheetLaunchParams(context, "chat_detail", scene, groupId, builder, false, true, false, new PanelBinding(ContentSlot.MAIN, false, context.getString(2131836098), true, false), 0, online.lihon.tiktok.R.attr.a27);
    SheetLauncher.show(context, params);
    IMGroupChatDetailAnalytics.INSTANCE.logEvent("click_leave_pop", new Pair[] { new Pair("result", "choose_group_owner"), new Pair("enter_from", "group_setting") }, AccountService2.getEventSender());
    return Unit.INSTANCE;
  }

  /**
   * Body 35: wraps the holder's message and the tag in a ChatState5 and returns it inside a
   * ViewHolderState; p1 is not used.
   */
  public static final Object invoke$35(AwS117S1100000_21_I1 self, Object p1) {
    String tid = self.s0;
    ChatMessage2 message = ((ChatMessageHolder) self.l1).message;
    ChatState5 state = new ChatState5(message, tid);
    return new ViewHolderState(state);
  }

  /**
   * Body 36: the same itemStates update as body 14.
   */
  public static final Object invoke$36(AwS117S1100000_21_I1 self, Object p1) {
    return AutoCutOptions.copy((AutoCutOptions)p1, null, null, false, false, false, null, null, null, null, null, null, null, false, 0, MapUtils2.plus(((AutoCutOptions)p1).itemStates, new Pair(self.s0, (AutoCutItemState) self.l1)), false, null, 14680063);
  }

  /**
   * Body 37: the same logic as body 12: it reads under the theme's uuid, falls back to
   * AutoCutItemState(0), and stores the copy with the third argument set to true under the tag.
   */
  public static final Object invoke$37(AwS117S1100000_21_I1 self, Object p1) {
    String key = self.s0;
    AutoCutThemeData theme = (AutoCutThemeData) self.l1;
    AutoCutOptions s = (AutoCutOptions) p1;
    AutoCutItemState current = (AutoCutItemState)s.itemStates.get(theme.uuid);
    Map map = s.itemStates;
    if (current == null) current = new AutoCutItemState(0);
    Pair pair = new Pair(key, AutoCutItemState.copy(current, null, null, true, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false, false, 0, 16379));
    s = AutoCutOptions.copy(s, null, null, false, false, false, null, null, null, null, null, null, null, false, 0, MapUtils2.plus(map, pair), false, null, 14680063);
    return s;
  }

  /**
   * Body 38: moves one item's load state in response to an AutoCutEvent. A pending event changes
   * nothing, an applied event turns LOADING or FAILED into SUCCESS, and any other event type
   * throws UnknownStateException.
   */
  public static final Object invoke$38(AwS117S1100000_21_I1 self, Object p1) {
    AutoCutOptions options = (AutoCutOptions) p1;
    AutoCutItemState cur = (AutoCutItemState)options.itemStates.get(self.s0);
    if (cur == null) cur = new AutoCutItemState(0);
    AutoCutEvent ev = (AutoCutEvent) self.l1;
    AutoCutItemState newState;
    if (ev instanceof AutoCutEventPending) {
      newState = cur;
    } else if (ev instanceof AutoCutEventApplied) {
      // An applied event leaves IDLE and SUCCESS items as they are; for example, an item that is
      // already SUCCESS is not copied again.
      switch (cur.loadState) {
        case LOADING: case FAILED:
          newState = AutoCutItemState.copy(cur, LoadState17.SUCCESS, null, false, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false, false, 0, 16382);
          break;
        default:
          newState = cur;
          break;
      }
    } else {
      throw new UnknownStateException();
    }
    // The options are rebuilt only when the item state changed, so an event with no effect returns
    // the same options instance it received.
    if (!Intrinsics.areEqual(newState, cur)) {
      Map map = options.itemStates;
      String key = self.s0;
      Pair pair = new Pair(key, newState);
      options = AutoCutOptions.copy(options, null, null, false, false, false, null, null, null, null, null, null, null, false, 0, MapUtils2.plus(map, pair), false, null, 14680063);
    }
    return options;
  }

  /**
   * Body 39: maps a request to an item load state. Progress and pending give LOADING, a template
   * request gives FAILED with an error text, idle gives IDLE, and any other request type throws
   * UnknownStateException.
   */
  public static final Object invoke$39(AwS117S1100000_21_I1 self, Object p1) {
    AutoCutOptions options = (AutoCutOptions) p1;
    AutoCutItemState cur = (AutoCutItemState)options.itemStates.get(self.s0);
    if (cur == null) cur = new AutoCutItemState(0);
    AutoCutRequestBase req = (AutoCutRequestBase) self.l1;
    AutoCutItemState newState;
    if (req instanceof AutoCutRequestProgress) {
      // Progress keeps the item's current progress, progressStart and progressEnd, while pending
      // resets them to 0.
      newState = AutoCutItemState.copy(cur, LoadState17.LOADING, null, false, cur.progress, cur.progressStart, cur.progressEnd, 0.0f, false, false, false, false, 0, 16068);
    } else if (req instanceof AutoCutRequestPending) {
      newState = AutoCutItemState.copy(cur, LoadState17.LOADING, null, false, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false, false, 0, 16380);
    } else if (req instanceof AutoCutTemplateRequest) {
      AutoCutTemplateRequest treq = (AutoCutTemplateRequest) req;
      String msg = treq.errorMessage;
      // The error text prefers errorMessage, then the message of error, and is null when both are
      // missing.
      String err = msg == null ? (treq.error != null ? treq.error.getMessage() : null) : msg;
      newState = AutoCutItemState.copy(cur, LoadState17.FAILED, err, false, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false, false, 0, 16380);
    } else if (req instanceof AutoCutRequestIdle) {
      newState = AutoCutItemState.copy(cur, LoadState17.IDLE, null, false, 0.0f, 0.0f, 0.0f, 0.0f, false, false, false, false, 0, 16382);
    } else {
      throw new UnknownStateException();
    }
    // An idle request always writes its entry, even when the state is unchanged, so the tag's key
    // is present in itemStates afterwards; other requests write only on a change.
    if (!Intrinsics.areEqual(newState, cur) || self.l1 instanceof AutoCutRequestIdle) {
      Map map = options.itemStates;
      String key = self.s0;
      Pair pair = new Pair(key, newState);
      options = AutoCutOptions.copy(options, null, null, false, false, false, null, null, null, null, null, null, null, false, 0, MapUtils2.plus(map, pair), false, null, 14680063);
    }
    return options;
  }

  /**
   * Body 40: the same itemStates update as body 14.
   */
  public static final Object invoke$40(AwS117S1100000_21_I1 self, Object p1) {
    AutoCutOptions cur = (AutoCutOptions) p1;
    Map map = cur.itemStates;
    String key = self.s0;
    AutoCutItemState newItem = (AutoCutItemState) self.l1;
    Pair pair = new Pair(key, newItem);
    cur = AutoCutOptions.copy(cur, null, null, false, false, false, null, null, null, null, null, null, null, false, 0, MapUtils2.plus(map, pair), false, null, 14680063);
    return cur;
  }

  /**
   * Body 41: registers two view models for the share sheet, built from the tag with
   * AwS37S1000000_13_I1 selector 14 and AwS45S1000000_21_I1 selector 46, then one lazy state and
   * one state from AFwS187S0000000_21_I1.
   */
  public static final Object invoke$41(AwS117S1100000_21_I1 self, Object p1) {
    String tag = self.s0;
    Assembler a = (Assembler) p1;
    a.bindViewModel((ShareToUserSheet) self.l1, new AwS37S1000000_13_I1(tag, 14));
    final String captured = self.s0;
    a.bindViewModel((ShareToUserSheet) self.l1, new AwS45S1000000_21_I1(captured, 46));
    a.bindLazyState((ShareToUserSheet) self.l1, AFwS187S0000000_21_I1.get$arr$(596));
    a.bindState((ShareToUserSheet) self.l1, AFwS187S0000000_21_I1.get$arr$(597));
    return Unit.INSTANCE;
  }

  /**
   * Body 42: loads the icon URL in the tag into the ImageView in p1 and resizes the view first
   * when the card gives an icon size.
   */
  public static Object invoke$42(AwS117S1100000_21_I1 self, Object p1) {
    final String iconUrl = self.s0;
    ImageView view = (ImageView) p1;
    ECGuidanceCard card = (ECGuidanceCard) self.l1;
    // Both dimensions must be positive; when either is 0 or negative, the view keeps its current
    // layout params. The dp values are converted to pixels and rounded, and gravity 1 centers the
    // icon horizontally.
    if (card.iconWidth > 0 && card.iconHeight > 0) {
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(card.iconWidth))), DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(card.iconHeight))));
      lp.gravity = 1;
      ViewUtils.setLayoutParams(view, lp);
    }
    ImageRequest2 imgReq = ImageLoader.load(iconUrl);
    imgReq.into(view);
    // The bitmap config is set after into() but before submit, so it is in place when the request
    // is sent.
    imgReq.bitmapConfig = Bitmap.Config.ARGB_8888;
    ViewUtils.submit(imgReq);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object p1) {
    // The cases call the static bodies directly, so the selector fixed at construction is the only
    // thing that decides which one runs.
    switch (this.$t) {
      case 0:
        return invoke$0((AwS117S1100000_21_I1) this, p1);
      case 1:
        return invoke$1((AwS117S1100000_21_I1) this, p1);
      case 2:
        return invoke$2((AwS117S1100000_21_I1) this, p1);
      case 3:
        return invoke$3((AwS117S1100000_21_I1) this, p1);
      case 4:
        return invoke$4((AwS117S1100000_21_I1) this, p1);
      case 5:
        return invoke$5((AwS117S1100000_21_I1) this, p1);
      case 6:
        return invoke$6((AwS117S1100000_21_I1) this, p1);
      case 7:
        return invoke$7((AwS117S1100000_21_I1) this, p1);
      case 8:
        return invoke$8((AwS117S1100000_21_I1) this, p1);
      case 9:
        return invoke$9((AwS117S1100000_21_I1) this, p1);
      case 10:
        return invoke$10((AwS117S1100000_21_I1) this, p1);
      case 11:
        return invoke$11((AwS117S1100000_21_I1) this, p1);
      case 12:
        return invoke$12((AwS117S1100000_21_I1) this, p1);
      case 13:
        return invoke$13((AwS117S1100000_21_I1) this, p1);
      case 14:
        return invoke$14((AwS117S1100000_21_I1) this, p1);
      case 15:
        return invoke$15((AwS117S1100000_21_I1) this, p1);
      case 16:
        return invoke$16((AwS117S1100000_21_I1) this, p1);
      case 17:
        return invoke$17((AwS117S1100000_21_I1) this, p1);
      case 18:
        return invoke$18((AwS117S1100000_21_I1) this, p1);
      case 19:
        return invoke$19((AwS117S1100000_21_I1) this, p1);
      case 20:
        return invoke$20((AwS117S1100000_21_I1) this, p1);
      case 21:
        return invoke$21((AwS117S1100000_21_I1) this, p1);
      case 22:
        return invoke$22((AwS117S1100000_21_I1) this, p1);
      case 23:
        return invoke$23((AwS117S1100000_21_I1) this, p1);
      case 24:
        return invoke$24((AwS117S1100000_21_I1) this, p1);
      case 25:
        return invoke$25((AwS117S1100000_21_I1) this, p1);
      case 26:
        return invoke$26((AwS117S1100000_21_I1) this, p1);
      case 27:
        return invoke$27((AwS117S1100000_21_I1) this, p1);
      case 28:
        return invoke$28((AwS117S1100000_21_I1) this, p1);
      case 29:
        return invoke$29((AwS117S1100000_21_I1) this, p1);
      case 30:
        return invoke$30((AwS117S1100000_21_I1) this, p1);
      case 31:
        return invoke$31((AwS117S1100000_21_I1) this, p1);
      case 32:
        return invoke$32((AwS117S1100000_21_I1) this, p1);
      case 33:
        return invoke$33((AwS117S1100000_21_I1) this, p1);
      case 34:
        return invoke$34((AwS117S1100000_21_I1) this, p1);
      case 35:
        return invoke$35((AwS117S1100000_21_I1) this, p1);
      case 36:
        return invoke$36((AwS117S1100000_21_I1) this, p1);
      case 37:
        return invoke$37((AwS117S1100000_21_I1) this, p1);
      case 38:
        return invoke$38((AwS117S1100000_21_I1) this, p1);
      case 39:
        return invoke$39((AwS117S1100000_21_I1) this, p1);
      case 40:
        return invoke$40((AwS117S1100000_21_I1) this, p1);
      case 41:
        return invoke$41((AwS117S1100000_21_I1) this, p1);
      case 42:
        return invoke$42((AwS117S1100000_21_I1) this, p1);
      default:
        // A selector outside 0 to 42 runs no body and returns null instead of throwing.
        return null;
    }
  }
}
