/*
 * Renders one single-chat row of a chat list and links its avatar to a live-room service.
 * bindAvatar configures the avatar component on first use. For each item it then builds a User
 * from the IM user, picks a style from the story status and binds the avatar. It also re-registers
 * a room session with the live service and a node observer on the activity's Hox, dropping the
 * ones from the previous bind. onPause moves that service to CREATED and posts a recycle state;
 * onResume moves it to RESUMED and logs a head-click event when a room id is set.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo;

import helpers.ViewUtils;
import helpers.HostActivity;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.AccountService2;
import helpers.FeatureFlags9;
import app.ui.LiveEventLogger;
import app.ui.FragmentFinder;
import app.ui.AvatarFrameMode;
import helpers.InboxState;
import app.ui.FollowStatusHelper2;
import app.ui.ChatSessionType;
import app.ui.ChatSourceProvider;
import app.ui.CellState;
import app.ui.SocPubStatusRepoProxy;
import app.ui.ChatListManagerProvider;
import app.ui.PrivateMessageItem;
import app.ui.ActiveStatusManager;
import app.ui.ActiveStatusScene;
import app.ui.ActiveStatusPanel;
import helpers.SessionIdResolver;
import app.ui.AvatarConfig2;
import app.ui.AvatarView3;
import app.ui.ActiveStatusRequest;
import app.ui.FeedScene;
import app.ui.SkylightItem;
import app.ui.AvatarConfigWrapper;
import app.ui.AvatarConfigItem;
import app.ui.AvatarConfigParams;
import helpers.ChatSourceChecker;
import app.ui.LayoutInflater3;
import app.ui.AvatarDisplayConfig;
import app.ui.AvatarConfigParams2;
import helpers.AvatarViewFactory;
import helpers.InboxCellFactory;
import helpers.LiveServiceFactory;
import helpers.NodeChangeListener;
import helpers.AvatarConfigBinder;
import helpers.ClickCallback;
import helpers.LongClickCallback;
import helpers.BadgeCallback;
import helpers.EmptyCallback;
import helpers.VisibilityCallback;
import helpers.AnimBinding;
import helpers.AnimConfig;
import helpers.AnimationType;
import helpers.AvatarConfigListener;
import helpers.AvatarClickListener;
import helpers.AvatarSecondaryClickListener;
import app.ui.AvatarActiveChecker;
import helpers.LiveFeatureGate;
import helpers.RoomSession;
import helpers.LiveRoomService;
import helpers.NodeObserver;
import app.ui.FeatureFlags52;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class NewChatListSingleChatVH extends ChatListSingleChatVH {
   // A negative mode resolves dependencies through lazy holders instead of cached fields.
   public final int featureFlag = FeatureFlags52.initMode;
   /**
    * Resolved lazily through AvatarViewFactory; getAvatarView casts its value, so the factory must
    * yield an AvatarComponentView.
    */
   public final LazyValue avatarView;
   /**
    * Created only when featureFlag is negative; otherwise it is null and bindAvatar uses
    * statusPanel instead.
    */
   public final LazyValue inboxCellLazy;
   /**
    * Gates onViewResumed from onResume; starts true.
    */
   public boolean resumeEnabled;
   /**
    * Starts at InboxState.DEFAULT; onViewRecycled posts a state built with false and the reason
    * view_recycle.
    */
   public final MutableLiveData<InboxState> stateLiveData;
   /**
    * Null unless featureFlag is negative, mirroring inboxCellLazy; getLiveService chooses between
    * it and liveServiceCache.
    */
   public final LazyValue liveServiceLazy;
   public final NodeChangeListener nodeChangeListener;
   /**
    * While null, updateAvatarFrame ignores frame changes.
    */
   public CellState dataBinder;
   /**
    * Session registered with the live service by the last bind that passed the activity and
    * feature checks; it is removed before the next one is added.
    */
   public RoomSession roomSession;
   public SlimRoom room;
   /**
    * Observer added to the activity's Hox by the last registering bind, kept so the next bind can
    * remove it first.
    */
   public NodeObserver nodeObserver;
   public boolean initialized;
   public LiveRoomService liveServiceCache;
   public ActiveStatusPanel statusPanel;
   public User anchorUser;
   /**
    * Paired with nodeObserver only when FeatureFlags9 is enabled; it unregisters that observer
    * when its owner is destroyed.
    */
   public NewChatListSingleChatVH$addChangeNodeObserver$1 lifecycleObserver;
   /**
    * Reset to null on each bind that has an IM user; when non-null, onViewResumed reports a head
    * click with it.
    */
   public Long roomId;

   public NewChatListSingleChatVH(ViewGroup group) {
      // Builds the row view from R.layout.cqy using the parent group's context, then delegates to
      // the View constructor.
      this(LayoutInflater3.inflate(ViewUtils.getInflater(group.getContext()), R.layout.cqy, group, false, 24));
   }

   public NewChatListSingleChatVH(View view) {
      super(view);
      this.avatarView = LazyFactory.lazy(new AvatarViewFactory(this));
      // Both lazy holders exist only in the negative-flag mode; in the other mode the matching
      // fields are filled on first use.
      this.inboxCellLazy = this.featureFlag < 0 ? LazyFactory.lazy(new InboxCellFactory()) : null;
      this.resumeEnabled = true;
      this.stateLiveData = new MutableLiveData<>(InboxState.DEFAULT);
      this.liveServiceLazy = this.featureFlag < 0 ? LazyFactory.lazy(new LiveServiceFactory()) : null;
      this.nodeChangeListener = new NodeChangeListener(this);
   }

   @Override
   public final void bindActiveStatus(PrivateMessageItem privateMessageItem) {
      // Records the current time only for items that carry active-status view data; other items
      // leave the manager untouched.
      if (privateMessageItem.getActivityStatusViewData() != null) {
         ChatListManagerProvider.getInstance().recordActiveStatusTime(System.currentTimeMillis());
      }

   }

   @Override
   public final void bindExtra(PrivateMessageItem privateMessageItem) {
   }

   @Override
   public final Boolean isAvatarActive() {
      return AvatarActiveChecker.isActive(this.getAvatarView());
   }

   @Override
   public final String getViewHolderName() {
      return "NewChatListSingleChatVH";
   }

   @Override
   public final void inflateContent(Context context, ViewGroup group) {
      ViewUtils.inflate(R.layout.dyk, ViewUtils.getInflater(context), group);
   }

   @Override
   public final void updateAvatarFrame(AvatarFrameMode frameMode) {
      CellState binder = this.dataBinder;
      if (binder != null) {
         binder.update(frameMode);
      }

   }

   public final AvatarComponentView getAvatarView() {
      return (AvatarComponentView) this.avatarView.getValue();
   }

   /**
    * With featureFlag below zero the lazy value is returned. Otherwise the first call asks
    * ServiceManager for ILiveOuterService's room service and caches it, and a null result is
    * fetched again on the next call.
    */
   public final LiveRoomService getLiveService() {
      if (this.featureFlag < 0) {
         return (LiveRoomService) this.liveServiceLazy.getValue();
      }
      LiveRoomService service = this.liveServiceCache;
      if (service == null) {
         service = ServiceManager.get().getService(ILiveOuterService.class).getLiveRoomService();
         this.liveServiceCache = service;
      }
      return service;
   }

   /**
    * FeatureFlags9 picks the lookup: FragmentFinder on the item view, or else the SAF owner found
    * from the item view and activity. The same owner is used to bind the avatar and to add or
    * remove the lifecycle observer.
    */
   public final LifecycleOwner findLifecycleOwner() {
      if (FeatureFlags9.isEnabled()) {
         return FragmentFinder.findLifecycleOwner(this.itemView);
      }
      return IMainSAFLifecycleKt.findSAFExpLifecycleOwner(this.itemView, this.getActivity());
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
      // The superclass runs first; pausing is then handled like recycling, so the live service
      // drops back to CREATED.
      super.onPause(owner);
      this.onViewRecycled();
   }

   public final void onViewRecycled() {
      // When the live feature is on, the service is moved to CREATED for this holder's activity; a
      // null service is skipped.
      if (LiveFeatureGate.isEnabled()) {
         LiveRoomService service = this.getLiveService();
         if (service != null) {
            service.moveToState(this.getActivity(), Lifecycle.State.CREATED);
         }
      }

      // Only the DM chat source publishes the recycle state; LiveData.setValue must be called on
      // the main thread.
      if (ChatSourceChecker.isEnabled(ChatSourceProvider.DM)) {
         this.stateLiveData.setValue(new InboxState(false, "view_recycle"));
      }

   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      super.onResume(owner);
      // When resumeEnabled is false, only the superclass handles resume and the live service stays
      // in its previous state.
      if (this.resumeEnabled) {
         this.onViewResumed();
      }

   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
   }

   public final void onViewResumed() {
      if (LiveFeatureGate.isEnabled()) {
         // The room id is reported before the service is resumed; bindAvatar clears it, so a
         // freshly bound row reports nothing until the id is set again.
         Long currentRoomId = this.roomId;
         if (currentRoomId != null) {
            this.reportDmHeadClick(currentRoomId.longValue());
         }

         LiveRoomService service = this.getLiveService();
         if (service != null) {
            service.moveToState(this.getActivity(), Lifecycle.State.RESUMED);
         }
      }

   }

   /**
    * Builds the event parameters in a LinkedHashMap so they are logged in insertion order; every
    * null input becomes an empty string rather than being left out.
    */
   public final void reportDmHeadClick(Long liveRoomId) {
      HashMap<String, String> params = new LinkedHashMap<>();
      params.put("enter_from_merge", "message");
      params.put("enter_method", "dm_head");
      params.put("action_type", "click");
      String curUserId = AccountService2.getInstance().getCurUserId();
      String distributionUserList = "";
      params.put("user_id", curUserId == null ? "" : curUserId);
      String roomIdText;
      // Example: a room id of 123 gives "123"; a null id gives "".
      if (liveRoomId == null || (roomIdText = liveRoomId.toString()) == null) {
         roomIdText = "";
      }
      params.put("room_id", roomIdText);
      // anchor_id and distribution_user_list both come from anchorUser's uid, so they hold the
      // same value or are both empty.
      User user = this.anchorUser;
      String anchorId;
      if (user == null || (anchorId = user.getUid()) == null) {
         anchorId = "";
      }
      params.put("anchor_id", anchorId);
      User followUser = this.anchorUser;
      String followStatus;
      // The follow status is an int, so with an anchor it is always present as text; for instance
      // 1 becomes "1", and only a missing anchor yields "".
      if (followUser == null || (followStatus = Integer.valueOf(followUser.getFollowStatus()).toString()) == null) {
         followStatus = "";
      }
      params.put("follow_status", followStatus);
      params.put("mg_distribution_type", "anchor");
      User distributionUser = this.anchorUser;
      if (distributionUser != null) {
         String uid = distributionUser.getUid();
         if (uid != null) {
            distributionUserList = uid;
         }
      }
      params.put("distribution_user_list", distributionUserList);
      LiveEventLogger.logEvent(params);
   }

   @Override
   public final String getViewHolderKey() {
      return "new_session_list_single_chat_vh";
   }

   @Override
   public final AvatarView3 getAvatarImageView() {
      return this.getAvatarView().getAvatar();
   }

   @Override
   public final Function1<PrivateMessageItem, Unit> getNodeChangeListener() {
      return this.nodeChangeListener;
   }

   @Override
   public final void bindAvatar(PrivateMessageItem privateMessageItem) {
      // Configure the avatar component once per view holder.
      if (!this.initialized) {
         this.initialized = true;
         AvatarComponentView view = this.getAvatarView();
         AvatarConfig2 config = view.getConfig();
         this.prepareAvatar();
         new AvatarConfigBinder(this).invoke(config.baseConfig);
         // Three config entries: click handling for the DM source, the active-status display and
         // the badge animation, passed to setItems in this order.
         SkylightItem[] items = new SkylightItem[3];
         ChatSourceProvider source = ChatSourceProvider.DM;
         ClickCallback clickCallback = new ClickCallback(this);
         LongClickCallback longClickCallback = new LongClickCallback(this);
         BadgeCallback badgeCallback = new BadgeCallback(this);
         EmptyCallback emptyCallback = new EmptyCallback();
         VisibilityCallback visibilityCallback = new VisibilityCallback(this);
         AvatarConfigParams params = new AvatarConfigParams(null, clickCallback, longClickCallback, null,
               badgeCallback, emptyCallback, visibilityCallback, null, null, 393);
         AvatarConfigItem configItem = new AvatarConfigItem(source, params, 4);
         items[0] = new AvatarConfigWrapper(configItem);
         FeedScene scene = FeedScene.DM;
         ActiveStatusPanel panel;
         // The status panel follows the same flag rule as the live service: the lazy holder when
         // negative, otherwise a panel created once for the INBOX_CHAT_CELL scene and cached in
         // statusPanel.
         if (this.featureFlag < 0) {
            panel = (ActiveStatusPanel) this.inboxCellLazy.getValue();
         } else {
            panel = this.statusPanel;
            if (panel == null) {
               panel = (ActiveStatusPanel) ActiveStatusManager.getInstance().createPanel(ActiveStatusScene.INBOX_CHAT_CELL, false);
               this.statusPanel = panel;
            }
         }
         ActiveStatusRequest request = this.getActiveStatusRequest();
         AvatarConfigParams2 displayParams = new AvatarConfigParams2(scene, request, false, false, panel, 14);
         items[1] = new AvatarDisplayConfig(displayParams, 2);
         AnimationType animationType = AnimationType.ANIM_BADGE;
         AnimConfig animConfig = new AnimConfig(8, animationType, null, null, 124);
         items[2] = new AnimBinding(animConfig, 2);
         config.setItems(items);
         new AvatarConfigListener(this).invoke(config.listenerConfig);
         // Applies the config once the items and listeners are set; the click listeners and the
         // view tag are then added to the configured view.
         view.applyConfig(view.getConfig());
         view.getClickListener().setListener(1, new AvatarClickListener(this, view));
         view.getClickListener().setListener(3, new AvatarSecondaryClickListener(this));
         this.itemView.setTag(R.id.ky9, view);
      }
      // Without an IM user the bind stops here, leaving anchorUser, roomId and the previous
      // session and observer as they were.
      IMUser imUser = privateMessageItem.getExtra().getImUser();
      if (imUser == null) {
         return;
      }
      User user = FollowStatusHelper2.toUser(imUser);
      SocPubStatusRepoProxy statusRepo = SocPubStatusRepoProxy.INSTANCE;
      ChatSessionType storyType = ChatSessionType.STORY;
      // Story status and metadata are looked up by the user's uid; a positive status selects style
      // 52, and anything else selects style 56.
      user.setStoryStatus(statusRepo.getStatus(storyType, user.getUid()));
      user.setAllStoryMetadata(statusRepo.getAllMetadata(storyType, user.getUid()));
      if (user.getStoryStatus() > 0) {
         this.getAvatarView().setStyle(52, null);
      } else {
         this.getAvatarView().setStyle(56, null);
      }
      // anchorUser is stored before the session-type check, so event reporting still has the user
      // even when the avatar is bound without one.
      this.anchorUser = user;
      // Only session type 0 keeps the user; any other type passes null both to the avatar bind and
      // to the new RoomSession.
      if (privateMessageItem.getExtra().getSessionType() != 0) {
         user = null;
      }
      LifecycleOwner owner = this.findLifecycleOwner();
      // If no lifecycle owner is found, the avatar is not rebound and keeps its previous data.
      if (owner != null) {
         this.getAvatarView().bind(owner, user, SessionIdResolver.resolve(privateMessageItem), null, false, true);
      }
      HostActivity activity = this.getActivity();
      String sessionId = SessionIdResolver.resolve(privateMessageItem);
      // Cleared before registering so that values from the previously bound item do not carry over
      // into this row.
      this.roomId = null;
      this.room = null;
      // Registration needs both an activity and the live feature gate; otherwise the previous
      // session and observer stay registered.
      if (activity != null && LiveFeatureGate.isEnabled()) {
         RoomSession previousSession = this.roomSession;
         if (previousSession != null) {
            LiveRoomService previousService = this.getLiveService();
            if (previousService != null) {
               previousService.removeSession(sessionId, previousSession);
            }
         }
         RoomSession session = new RoomSession<>(user, this, sessionId, activity);
         LiveRoomService service = this.getLiveService();
         if (service != null) {
            // The session is attached under the resolved session id together with the activity's
            // main SAF lifecycle.
            service.addSession(sessionId, IMainSAFLifecycleKt.requireMainSAFLifecycle(activity, null, false), session);
         }
         this.roomSession = session;
         Hox hox = Hox.Companion.from(activity);
         // The old node observer is removed from this activity's Hox, and with FeatureFlags9 on
         // its lifecycle observer is removed too, before the new pair is added.
         NodeObserver previousObserver = this.nodeObserver;
         if (previousObserver != null) {
            hox.removeNodeObserver(previousObserver);
            if (FeatureFlags9.isEnabled()) {
               NewChatListSingleChatVH$addChangeNodeObserver$1 previousLifecycleObserver = this.lifecycleObserver;
               if (previousLifecycleObserver != null) {
                  LifecycleOwner previousOwner = this.findLifecycleOwner();
                  if (previousOwner != null) {
                     Lifecycle lifecycle = previousOwner.getLifecycle();
                     if (lifecycle != null) {
                        lifecycle.removeObserver(previousLifecycleObserver);
                     }
                  }
               }
            }
         }
         NodeObserver observer = new NodeObserver(this);
         hox.addNodeObserver(observer);
         if (FeatureFlags9.isEnabled()) {
            NewChatListSingleChatVH$addChangeNodeObserver$1 newLifecycleObserver = new NewChatListSingleChatVH$addChangeNodeObserver$1(hox,
                  observer);
            LifecycleOwner currentOwner = this.findLifecycleOwner();
            if (currentOwner != null) {
               Lifecycle lifecycle = currentOwner.getLifecycle();
               if (lifecycle != null) {
                  lifecycle.addObserver(newLifecycleObserver);
               }
            }
            // Stored even when no owner was found, so the next bind will still try to remove it.
            this.lifecycleObserver = newLifecycleObserver;
         }
         this.nodeObserver = observer;
      }
   }
}
