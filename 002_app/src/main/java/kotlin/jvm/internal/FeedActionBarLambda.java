/*
 * Groups six one-argument callbacks behind one Function1. Each instance holds up to four captured
 * objects in captured0 to captured3, and their types depend on the constructor used; invoke picks
 * a static body by dispatchId. The bodies show a popup for an ad landing state, open a side bar
 * route or call a handler between a before and an after action, and reshape comment keyboard input
 * around an audio list. They also build an UnreadState from four int references, and bind and
 * preload a vibe entrance for a chat action bar. Each body casts the slots back, so the
 * constructor must match the id given.
 */
package kotlin.jvm.internal;

import X.PopupBuilder;
import X.LambdaBase;
import X.IntRef;
import X.ValueHolder5;
import X.VibeServiceLocator;
import X.FloatRef;
import X.KitHost;
import X.KeyboardState;
import X.InputServiceType;
import X.ChatSourceType;
import X.ContentState4;
import X.Conversation2;
import X.UnreadState;
import X.AdLandingState;

import android.content.Context;
import android.net.Uri;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2;
import com.ss.android.ugc.aweme.comment.model.CommentInputContent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem;
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponent;
import com.ss.android.ugc.aweme.vibefeed.service.IVibeEntranceService;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FeedActionBarLambda extends LambdaBase implements Function1 {
   // Selects which captured body invoke() runs.
   public final int dispatchId;
   /**
    * The four slots keep constructor arguments in order, and what each holds changes with the
    * constructor and dispatchId.
    */
   public Object captured0;
   public Object captured1;
   public Object captured2;
   public Object captured3;

   /**
    * Used by case 0; the FloatRef's element is read when the callback runs, not here, so later
    * writes to it are seen.
    */
   public FeedActionBarLambda(FloatRef floatRef, AdLandingState landingState, KitHost kitHost, HashSet set, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = floatRef;
      this.captured1 = landingState;
      this.captured2 = kitHost;
      this.captured3 = set;
   }

   /**
    * Used by case 4; as with the float reference, the four IntRef values are read only at invoke
    * time.
    */
   public FeedActionBarLambda(IntRef first, IntRef second, IntRef third, IntRef fourth, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = first;
      this.captured1 = second;
      this.captured2 = third;
      this.captured3 = fourth;
   }

   /**
    * Used by case 5: the session, the assem whose view model supplies the feed count, the
    * conversation to bind, and the context for preloading.
    */
   public FeedActionBarLambda(SessionInfo sessionInfo, SocialActionBarDataFetchAssem assem, Conversation2 conversation, Context context, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = sessionInfo;
      this.captured1 = assem;
      this.captured2 = conversation;
      this.captured3 = context;
   }

   /**
    * Used by case 1; beforeAction and afterAction are cast to Function0 and wrap the route
    * opening.
    */
   public FeedActionBarLambda(SideBarClickLambda beforeAction, Uri.Builder uriBuilder, SideBarSectionComponent component, DispatchingFunction03 afterAction, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = beforeAction;
      this.captured1 = uriBuilder;
      this.captured2 = component;
      this.captured3 = afterAction;
   }

   /**
    * Used by case 2, with the same before and after actions around a two-argument handler.
    */
   public FeedActionBarLambda(SideBarClickLambda beforeAction, Function2 handler, SideBarSectionComponent component, DispatchingFunction03 afterAction, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = beforeAction;
      this.captured1 = handler;
      this.captured2 = component;
      this.captured3 = afterAction;
   }

   /**
    * Used by case 3; the Aweme may be null.
    */
   public FeedActionBarLambda(Aweme aweme, KeyboardVMV2 keyboardVM, InputServiceType serviceType, List audioList, int dispatchId) {
      super(1);
      this.dispatchId = dispatchId;
      this.captured0 = aweme;
      this.captured1 = keyboardVM;
      this.captured2 = serviceType;
      this.captured3 = audioList;
   }

   public static final Object invokeCase0(FeedActionBarLambda self, Object arg) {
      PopupBuilder builder = (PopupBuilder)arg;
      // The callback slot gets a lambda over the landing state, and setConfig gets one over the
      // kit host, the set and that same landing state, before the popup is shown using the float
      // value.
      builder.callback = new SingleCaptureLambda((AdLandingState)self.captured1, 28);
      builder.setConfig(new TripleCaptureLambda((KitHost)self.captured2, (HashSet)self.captured3, (AdLandingState)self.captured1, 0));
      // 112 marks the three trailing null arguments as left at their defaults
      PopupBuilder.showWithDefaults(builder, true, true, ((FloatRef)self.captured0).element, 0, null, null, null, 112);
      return Unit.INSTANCE;
   }

   /**
    * Runs beforeAction, opens the route, then afterAction; if building or opening the route
    * throws, afterAction never runs.
    */
   public static final Object invokeCase1(FeedActionBarLambda self, Object arg) {
      ((Function0)self.captured0).invoke();
      Uri.Builder uriBuilder = (Uri.Builder)self.captured1;
      // A null builder gives a null Uri, which String.valueOf turns into the text "null" for the
      // route.
      Uri uri = uriBuilder != null ? uriBuilder.build() : null;
      SmartRouter.buildRoute(((SideBarSectionComponent)self.captured2).getHostContext(), String.valueOf(uri)).open();
      ((Function0)self.captured3).invoke();
      return Unit.INSTANCE;
   }

   /**
    * Uses the same before and after bracket as case 1, but calls the handler with arg and the
    * component's sectionData instead of opening a route.
    */
   public static final Object invokeCase2(FeedActionBarLambda self, Object arg) {
      ((Function0)self.captured0).invoke();
      ((Function2)self.captured1).invoke(arg, ((SideBarSectionComponent)self.captured2).sectionData);
      ((Function0)self.captured3).invoke();
      return Unit.INSTANCE;
   }

   public static final Object invokeCase3(FeedActionBarLambda self, Object arg) {
      KeyboardState state = (KeyboardState)arg;
      ValueHolder5 holder = state.pendingContent;
      CommentInputContent content;
      // Falls back to a new empty-text input content when the keyboard state has no pending holder
      // or the holder's value is null; otherwise the held content is changed in place.
      if (holder == null || (content = (CommentInputContent)holder.value) == null) {
         content = new CommentInputContent("", null, null, null, null);
      }
      // The captured audio list replaces the content's audio, and images and sticker are cleared,
      // leaving audio as its only media.
      List audioList = content.audioList = (List)self.captured3;
      content.imageList = null;
      content.stickerStruct = null;
      Aweme aweme = (Aweme)self.captured0;
      if (aweme != null) {
         CommentInputContent awemeContent = ((KeyboardVMV2)self.captured1).buildInputContent(aweme, (InputServiceType)self.captured2);
         awemeContent.audioList = audioList;
         awemeContent.imageList = null;
         awemeContent.stickerStruct = null;
      }
      ((KeyboardVMV2)self.captured1).selectInputService((InputServiceType)self.captured2, false);
      ((KeyboardVMV2)self.captured1).updateKeyboardState(state, state.inputType);
      return Unit.INSTANCE;
   }

   public static final Object invokeCase4(FeedActionBarLambda self, Object arg) {
      // Snapshots the four references at call time; for example, elements 3, 0, 1 and 2 give
      // UnreadState(3, 0, 1, 2).
      int first = ((IntRef)self.captured0).element;
      int second = ((IntRef)self.captured1).element;
      int third = ((IntRef)self.captured2).element;
      int fourth = ((IntRef)self.captured3).element;
      return new UnreadState(first, second, third, fourth);
   }

   public static final Object invokeCase5(FeedActionBarLambda self, Object arg) {
      // Each service lookup is null-checked on its own, so binding and preloading are each skipped
      // independently when no service is returned.
      IVibeEntranceService service = VibeServiceLocator.getService();
      if (service != null) {
         String conversationId = ((SessionInfo)self.captured0).getConversationId();
         // A null feedCount in the view model's current state is sent to bindActionBar as 0.
         Integer feedCount = ((ContentState4)((SocialActionBarDataFetchAssem)self.captured1).getViewModel().getCurrentState()).feedCount;
         service.bindActionBar(conversationId, "shared_feed_action_bar", feedCount != null ? feedCount.intValue() : 0, (Conversation2)self.captured2);
      }
      IVibeEntranceService entranceService = VibeServiceLocator.getService();
      if (entranceService != null) {
         Context context = (Context)self.captured3;
         String conversationId = ((SessionInfo)self.captured0).getConversationId();
         String fromUserId = ((SessionInfo)self.captured0).getSingleChatFromUserId();
         // A missing single-chat sender id becomes an empty string, while a missing sender contact
         // sends null as the sec uid.
         String userId = fromUserId == null ? "" : fromUserId;
         BaseContact fromUser = ((SessionInfo)self.captured0).getSingleChatFromUser();
         entranceService.preloadEntrance(context, conversationId, userId, fromUser != null ? fromUser.getSecUid() : null, "shared_feed_action_bar", ChatSourceType.CHAT.getValue(), null);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any id outside 0 to 5 returns null.
      switch (this.dispatchId) {
         case 0:
            return invokeCase0(this, arg);
         case 1:
            return invokeCase1(this, arg);
         case 2:
            return invokeCase2(this, arg);
         case 3:
            return invokeCase3(this, arg);
         case 4:
            return invokeCase4(this, arg);
         case 5:
            return invokeCase5(this, arg);
         default:
            return null;
      }
   }
}
