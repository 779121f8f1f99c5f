/*
 * Drives a guest's side of joining a multi-guest live session: applying to join, sending invite
 * requests and requesting reservations, with logging and analytics at each step. A host view is
 * attached with attach and dropped in release, which also clears the shared interact session and
 * disposes interactState. Several values (linker session id, pay settings, silent flag, beauty
 * level, effect) are copied into the shared SettingsHolder3 instance. The applying flag stops
 * applyWithPosition from starting twice; that method either sends through sendApplyRequest or
 * opens an apply panel whose callbacks are bound to this presenter. The beauty level is persisted
 * in kevaRepo and restored on each attach.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.resource.theme.LiveThemeAwareFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPayPlan;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizReplyParams;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicHangupApplySuitRewardSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSlardarMonitorOptSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import webcast.data.MGEnterActionInfo;

public final class MultiGuestV3GuestPresenter2 extends MultiGuestPresenterBase {
   /**
    * Starts at 2. attach reloads it from kevaRepo, and setBeautyLevel persists it there.
    */
   public int beautyLevel;
   /**
    * Disposable container exposed through getInteractState and passed to
    * InviteDispatcher.dispatch; release disposes it.
    */
   public final DisposableBag interactState;
   public final Keva kevaRepo;
   public final Room room;
   public final LinkDataRoom linkDataRoom;
   public final int scene;
   /**
    * Defaults to 1. It is overwritten from the data holder, or set to 2 when there is no holder,
    * before each apply, invite or guest action. It is also sent as the type in those requests.
    */
   public int connectType;
   public final boolean payEnabled;
   public final MultiGuestDataHolder dataHolder;
   /**
    * Only the first plan's duration is read, and only when payEnabled is true.
    */
   public final List<? extends LinkPayPlan> payPlans;
   /**
    * Set to "" by the constructor, and setLinkerSessionId turns null into "".
    */
   public String linkerSessionId;
   /**
    * Set to true by applyWithPosition and sendInviteRequest. While it is true, applyWithPosition
    * only logs and returns.
    */
   public boolean applying;
   public final DataChannel dataChannel;
   /**
    * Copied into the shared settings by sendInviteRequest.
    */
   public LiveEffect selectedEffect;

   @Override
   public final void setBeautyLevel(int level) {
      this.beautyLevel = level;
      // attach reads this same key with a default of 2, so a stored level survives a detach and
      // re-attach.
      this.kevaRepo.storeInt("live_interact_beauty_level", level);
   }

   @Override
   public final void setEffect(LiveEffect effect) {
      this.selectedEffect = effect;
   }

   @Override
   public final void setLinkerSessionId(String sessionId) {
      // Null is normalised to "" both here and in the shared SettingsHolder3 instance, so neither
      // copy holds null.
      this.linkerSessionId = sessionId == null ? "" : sessionId;
      SettingsHolder3.getInstance().linkerSessionId = sessionId == null ? "" : sessionId;
   }

   @Override
   public final void setConnectType(int type) {
      this.connectType = type;
   }

   @Override
   public final void attach(LinkSession2 session) {
      this.host = session;
      // Restores the level saved by setBeautyLevel, and falls back to 2 when nothing has been
      // stored.
      this.beautyLevel = this.kevaRepo.getInt("live_interact_beauty_level", 2);
   }

   @Override
   public final void release() {
      // With the host cleared, a later dismissDialog finds no callback and does nothing.
      this.host = null;
      InteractSession session = InteractSessionHolder.get();
      if (session != null) {
         // Clears the shared interact session only when one is registered.
         session.clear();
      }

      this.interactState.dispose();
   }

   /**
    * Dismisses the host's dialog only when there is a host and its dialog is currently showing;
    * otherwise it does nothing.
    */
   public final void dismissDialog() {
      LinkSessionCallback callback = this.host;
      if (callback != null) {
         LiveDialogFragment dialog = callback.getDialog();
         if (dialog != null && dialog.isShowing()) {
            LinkSessionCallback currentCallback = this.host;
            if (currentCallback != null) {
               DialogFragment currentDialog = currentCallback.getDialog();
               if (currentDialog != null) {
                  currentDialog.dismiss();
               }
            }
         }
      }

   }

   /**
    * Pushes the viewer's follow state for the room owner into the user service. followStatus is 2
    * only when the owner's isFollower flag is TRUE, and 1 otherwise, so a missing room, a missing
    * owner or a null flag all give 1. userId falls back to 0 in the same way. Example: an owner
    * with id 42 and isFollower null gives followStatus 1, userId 42.
    */
   public final void updateOwnerFollowStatus() {
      FollowPair pair = new FollowPair();
      Room currentRoom = this.room;
      User owner;
      Boolean isFollower;
      if (currentRoom != null && (owner = currentRoom.getOwner()) != null) {
         isFollower = owner.isFollower;
      } else {
         isFollower = null;
      }

      pair.followStatus = BooleanUtils.isTrue(isFollower) ? 2 : 1;
      Room ownerRoom = this.room;
      User roomOwner;
      long ownerId;
      if (ownerRoom != null && (roomOwner = ownerRoom.getOwner()) != null) {
         ownerId = roomOwner.getId();
      } else {
         ownerId = 0L;
      }

      pair.userId = ownerId;
      // canSendEvent mirrors followStatus, so it is 1 or 2.
      pair.canSendEvent = pair.followStatus;
      UserService.getInstance().user().updateFollowPair(pair);
   }

   @Override
   public final DisposableBag getInteractState() {
      return this.interactState;
   }

   @Override
   public final String getLinkerSessionId() {
      return this.linkerSessionId;
   }

   @Override
   public final ImageModel getAvatar() {
      // Returns the current user's avatar thumbnail from the user service, not the room owner's.
      return UserService.getInstance().user().getCurrentUser().getAvatarThumb();
   }

   @Override
   public final int getConnectType() {
      return this.connectType;
   }

   @Override
   public final boolean isPayEnabled() {
      return this.payEnabled;
   }

   // True for the apply sources 7 and 8.
   public static final boolean isSpecialSource(ApplyRequest request) {
      return request != null && (request.source == 7 || request.source == 8);
   }

   /**
    * Builds a tag of the form <BIZ scope value>_MultiGuestV3GuestPresenter_<code>. For example,
    * code 130 gives a tag ending in _MultiGuestV3GuestPresenter_130. The call sites here pass 130
    * and 227.
    */
   public static final String buildLogTag(int code) {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(LogScope.BIZ.getValue()).append("_MultiGuestV3GuestPresenter_").append(code));
   }

   /**
    * Starts an apply. If applying is already true, a second call only logs and returns. Otherwise
    * it sets applying, records the pay settings and refreshes connectType. It then sends directly
    * for source 4 or a connect source, and in any other case opens the apply panel from the host
    * fragment's activity.
    */
   @Override
   public final void applyWithPosition(ApplyRequest request) {
      boolean alreadyApplying = this.applying;
      String sourceName = null;
      if (alreadyApplying) {
         // The source name is logged as null when request is null.
         LinkLogger.log(12, buildLogTag(130),
               StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyWithPosition return for mIsApplying is true, from source: ")
               .append(request != null ? FeatureFlags.sourceName(request.source) : null)), null, null);
      } else {
         this.applying = true;
         SettingsHolder3 settings = SettingsHolder3.getInstance();
         // When pay is enabled, the first plan's duration goes into the shared settings. Otherwise
         // pay is switched off and the duration reset to 0, so no value from an earlier apply is
         // left behind.
         if (this.payEnabled) {
            int duration = ((LinkPayPlan) ListProtector.get(this.payPlans, 0)).duration;
            settings.payEnabled = true;
            settings.payDuration = duration;
         } else {
            settings.payEnabled = false;
            settings.payDuration = 0;
         }

         MultiGuestDataHolder holder = this.dataHolder;
         int linkType = 2;
         // connectType comes from the holder's "apply" type, or 2 without a holder. linkType also
         // defaults to 2 and is used only when opening the panel.
         this.connectType = holder != null ? holder.getConnectType("apply") : 2;
         MultiGuestDataHolder linkTypeHolder = this.dataHolder;
         if (linkTypeHolder != null) {
            linkType = linkTypeHolder.linkType;
         }

         // Source 4 skips the apply dialog.
         if (request != null && request.source == 4) {
            this.sendApplyRequest(request);
         } else {
            LazyValue<RoomSessionInfo> sessionInfoLazy = RoomSessionInfo.instanceLazy;

            RoomSessionInfoHolder.get().getClass();
            // A connect source also skips the panel and sends immediately.
            if (RoomSessionInfo.isConnectSource(request)) {
               this.sendApplyRequest(request);
            } else {
               LinkSessionCallback callback = this.host;
               Context context = callback != null ? callback.getContext() : null;
               RoomSessionInfoHolder.get().getClass();
               Activity activity;
               if (RoomSessionInfo.isConnectSource(request)) {
                  activity = FragmentUtils4.findActivity(context, true);
               } else {
                  LinkSession2 currentHost = this.host;
                  // A host that is not a LiveThemeAwareFragment has no activity to open the panel
                  // from. In that case the method returns with applying already set to true.
                  if (!(currentHost instanceof LiveThemeAwareFragment)) {
                     return;
                  }

                  Fragment fragment = (Fragment) currentHost;
                  if (fragment == null) {
                     return;
                  }

                  activity = fragment.getActivity();
               }

               // When the activity is null, no panel is opened and no entry source is recorded.
               if (activity != null) {
                  RoomSessionInfoHolder.get().getClass();
                  if (RoomSessionInfo.isConnectSource(request)) {
                     // The entry source is set on the shared tracker before the panel opens.
                     LiveEventTracker2.entrySource = "connection_button";
                  } else {
                     LiveEventTracker2.entrySource = "application_pannel";
                  }

                  boolean enabled = ExperimentHolder2.enabled;
                  DataChannel channel = this.dataChannel;
                  long type = linkType;
                  if (request != null) {
                     sourceName = FeatureFlags.sourceName(request.source);
                  }

                  // Opens the apply panel with the data channel, activity, link type and source
                  // name. ApplyCallback is bound to this presenter and the request, and
                  // ReserveCallback to this presenter.
                  ExperimentHolder2.open(true, channel, 0, activity, type, sourceName, new ApplyCallback(this, request), null, null, null, new ReserveCallback(this));
               }
            }
         }
      }

   }

   /**
    * Sends a normal apply for the current room. It returns true only when room is null, in which
    * case just the log, the monitor report and the silent flag happen. Otherwise it sends the
    * request and returns false. Each request-derived value has a default when request is null.
    */
   public final boolean sendApplyRequest(ApplyRequest request) {
      String tag = buildLogTag(227);
      StringBuilder builder = StringBuilderUtils.newBuilder().append("sendApplyRequest, from source:");
      StringBuilder roomIdBuilder = builder.append(request != null ? FeatureFlags.sourceName(request.source) : null).append(", roomId:");
      Room idRoom = this.room;
      StringBuilder ownerBuilder = roomIdBuilder.append(idRoom != null ? Long.valueOf(idRoom.getId()) : null).append("; ownerUid:");
      Room uidRoom = this.room;
      LinkLogger.log(12, tag,
            StringBuilderUtils.build(ownerBuilder.append(uidRoom != null ? Long.valueOf(uidRoom.getOwnerUserId()) : null)
            .append("; type:").append(this.connectType)), null, null);
      // The monitor is optional; the apply press is reported only when the provider returns one.
      LinkMonitor monitor = LinkMonitorProvider.get();
      if (monitor != null) {
         monitor.reportApplyPressed(AnalyticsReporter5.instance);
      }

      // The silent flag goes into the shared settings before sending, and is false when there is
      // no request.
      SettingsHolder3.getInstance().silent = request != null ? request.silent : false;
      InteractSession session = InteractSessionHolder.get();
      // Mode 0, which is also used when no session exists, triggers the in_liveroom entry report
      // below.
      int mode = session != null ? session.getMode() : 0;
      Room currentRoom = this.room;
      if (currentRoom != null) {
         currentRoom.getOwnerUserId();
         LinkApplyHelper.instance.getClass();
         Map<String, Object> commonParams = CommonParams.values;
         DataChannel channel = this.dataChannel;
         if (channel != null) {
            // Walks from the data channel to the ability container, to the share-revenue ability,
            // to its view model. A missing link at any step skips the update.
            AbilityContainer container = (AbilityContainer) channel.get(MultiGuestAbilityChannel.class);
            if (container != null) {
               ISharedRevenueAbility ability = AbilityFinder.find(container, ISharedRevenueAbility.class, null);
               if (ability != null) {
                  MultiGuestGuestShareRevenueViewModel viewModel = ability.getShareRevenueViewModel();
                  if (viewModel != null) {
                     ShareRevenueInfo revenueInfo = request != null ? request.revenueInfo : null;
                     Integer shareType = revenueInfo != null ? revenueInfo.shareType : null;
                     Integer shareValue = revenueInfo != null ? revenueInfo.shareValue : null;
                     // Pushes the request's share type and value, each null when there is no
                     // revenue info, under the "apply" tag before the request is sent.
                     viewModel.updateShareRevenue(shareType, shareValue, "apply");
                  }
               }
            }
         }

         if (mode == 0) {
            AnalyticsReporter5.reportEntry("in_liveroom");
         }

         Integer source;
         if (request != null) {
            source = request.source;
         } else {
            source = null;
         }

         if (MultiGuestSlardarMonitorOptSetting.INSTANCE.isEnable()) {
            JSONObject json = new JSONObject();
            // The source is logged as -1 when there is no request. applyRequestTime records when
            // this monitored event was reported.
            JsonHelper.put(source != null ? source.intValue() : -1, "source", json);
            AnchorSettingsReporter.instance.reportEvent(0, "apply_request", json, false);
            AnchorSettingsReporter.applyRequestTime = System.currentTimeMillis();
         }

         // The apply time is recorded whether or not the monitored event above is enabled.
         ApplyTimeRecorder.recordApplyTime(System.currentTimeMillis());
         // A request recovered after a hang-up is sent without its share type.
         int applyShareType;
         if (LinkMicHangupApplySuitRewardSetting.INSTANCE.enable() && request != null && request.source == 17) {
            LogUtils.info("HybridKit", "sendApplyRequest from recover hangup");
            applyShareType = 0;
         } else if (request != null && request.revenueInfo != null) {
            applyShareType = request.revenueInfo.shareType;
         } else {
            applyShareType = 0;
         }

         // The share value defaults to 0 when there is no revenue info or it has no value. For
         // example, revenueInfo with shareValue null sends 0.
         int applyShareValue;
         if (request != null && request.revenueInfo != null && request.revenueInfo.shareValue != null) {
            applyShareValue = request.revenueInfo.shareValue;
         } else {
            applyShareValue = 0;
         }

         ApplyRequestSender sender = new ApplyRequestSender();
         long type = this.connectType;
         Room applyRoom = this.room;
         long inviterId = 0L;
         long ownerId = applyRoom != null ? applyRoom.getOwnerUserId() : 0L;
         EnterContext2 enterContext = request != null ? request.enterContext : null;
         ApplyType applyType = ApplyType.NormalApply;
         Integer shareTypeParam = applyShareType;
         Integer shareValueParam = applyShareValue;
         boolean applyOption = BooleanUtils.isTrue(request != null ? Boolean.valueOf(request.applyOption) : null);
         // Defaults without a request: layout index 0, layout id 0, not silent, source 2, inviter
         // 0 and extra "".
         int layoutIndex = request != null ? request.layoutIndex : 0;
         long layoutId = request != null ? request.layoutId : 0L;
         // Position is -1 both without a request and when the request's position is null.
         int position = request != null && request.position != null ? request.position : -1;
         boolean silent = request != null ? request.silent : false;
         int applySource = request != null ? request.source : 2;
         String trace = ApplyTraceHelper.buildTrace(request);
         if (request != null) {
            inviterId = request.inviterId;
         }

         String extra;
         if (request == null || (extra = request.extra) == null) {
            extra = "";
         }

         // All values gathered above go into one ApplyParams, with NormalApply as the apply type.
         ApplyParams applyParams = new ApplyParams(type, ownerId, enterContext, true, applyType, shareTypeParam, shareValueParam, applyOption,
               layoutIndex, layoutId, position, silent, applySource, trace, inviterId, false, extra, 65536);
         ApplySuccessCallback onSuccess = new ApplySuccessCallback(this, request);
         ApplyFailureCallback onFailure = new ApplyFailureCallback(this, request);
         // The outcome goes to ApplySuccessCallback or ApplyFailureCallback, each bound to this
         // presenter and the original request.
         sender.send(applyParams, new ApplyResultCallback(onSuccess, onFailure));
         HashMap<String, String> eventParams = new HashMap<>();
         Room eventRoom = this.room;
         if (eventRoom != null) {
            // room_type is "radio" for an audio stream and "video" for any other mode.
            eventParams.put("room_type", eventRoom.getStreamType() == LiveMode.AUDIO ? "radio" : "video");
         }

         // audience_connection_type is "voice" whatever the room type.
         eventParams.put("audience_connection_type", "voice");
         LiveEvent event = LiveEventLog.create("audience_connection_apply");
         event.putAll(eventParams);
         event.setEventPage("live_detail");
         event.setEventBelong("live");
         event.setEventType("click");
         event.addCommonParams();
         event.send();
         return false;
      }

      return true;
   }

   @Override
   public final void sendInviteRequest() {
      if (this.room != null) {
         MultiGuestDataHolder holder = this.dataHolder;
         this.connectType = holder != null ? holder.getConnectType("reply") : 2;
         SettingsHolder3.getInstance().beautyLevel = this.beautyLevel;
         SettingsHolder3.getInstance().effect = this.selectedEffect;
         SettingsHolder3.getInstance().linkerSessionId = this.linkerSessionId;
         MultiGuestDataHolder enterHolder = this.dataHolder;
         if (enterHolder != null) {
            enterHolder.enterFrom = "invite";
         }

         AnalyticsReporter5.reportEntry("in_liveroom");
         this.applying = true;
         long type = this.connectType;
         // The reply parameters carry connectType, with the other two values set to zero.
         BizReplyParams params = new BizReplyParams(type, 0, 0L);
         Room currentRoom = this.room;
         if (currentRoom != null) {
            long roomId = currentRoom.getId();
            long ownerId = currentRoom.getOwnerUserId();
            InteractSession session = InteractSessionHolder.get();
            EnterContext2 enterContext;
            MGEnterActionInfo enterInfo;
            String enterActionLinkerSessionId;
            // The linker session id comes from the session's enter-action info. A missing session,
            // context or info gives "".
            if (session != null && (enterContext = session.getEnterContext()) != null && (enterInfo = enterContext.enterActionInfo) != null) {
               enterActionLinkerSessionId = enterInfo.enterActionLinkerSessionId;
            } else {
               enterActionLinkerSessionId = null;
            }

            String roomTitle = "";
            if (enterActionLinkerSessionId == null) {
               enterActionLinkerSessionId = "";
            }

            // The room title stays "" unless a live context exists and a title resolves for the
            // owner.
            if (LiveContextHolder.get() != null) {
               String resolvedTitle = LinkReasonTracker.resolveRoomTitle(currentRoom.getOwnerUserId(), null);
               if (resolvedTitle != null) {
                  roomTitle = resolvedTitle;
               }
            }

            InviteRequest inviteRequest = new InviteRequest(roomId, ownerId, 1, params, 0L, enterActionLinkerSessionId, roomTitle, 48);
            // The invite is reported with the current user id before sending, even when no link
            // session is available to send it.
            AnchorSettingsReporter.reportInvite(1, UserService.getInstance().user().getCurrentUserId());
            LinkSession linkSession = AppServices2.getInstance().getLinkSession();
            if (linkSession != null) {
               // InviteCallback is bound to this presenter and the request it answers.
               linkSession.sendInvite(inviteRequest, new InviteCallback(this, inviteRequest));
            }
         }
      }
   }

   @Override
   public final void requestGuestAction(boolean reserveDirect, boolean autoApply) {
      MultiGuestDataHolder holder = this.dataHolder;
      int linkType = 2;
      this.connectType = holder != null ? holder.getConnectType("apply") : 2;
      MultiGuestDataHolder linkTypeHolder = this.dataHolder;
      if (linkTypeHolder != null) {
         linkType = linkTypeHolder.linkType;
      }

      if (reserveDirect) {
         InviteDispatcher dispatcher = InviteDispatcher.instance;
         Room currentRoom = this.room;
         DisposableBag state = this.interactState;
         InviteCallbackAction callback = new InviteCallbackAction(this, autoApply);
         dispatcher.getClass();
         InviteDispatcher.dispatch(1, autoApply, currentRoom, state, callback);
      } else {
         LinkSession2 currentHost = this.host;
         // Only a MultiGuestUserInfoFragment host can open the reserve panel; any other host makes
         // this branch do nothing.
         if (currentHost instanceof MultiGuestUserInfoFragment) {
            Fragment fragment = (Fragment) currentHost;
            if (fragment != null) {
               FragmentActivity activity = fragment.getActivity();
               if (activity != null) {
                  boolean enabled = ExperimentHolder2.enabled;
                  // UserInfoCallback is bound to the activity, this presenter and autoApply, and
                  // UserInfoErrorCallback to this presenter.
                  ExperimentHolder2.openReserve(true, 0, activity, (long) linkType, new UserInfoCallback(activity, this, autoApply),
                        new UserInfoErrorCallback(this), "isReserveDirect_false", null);
               }
            }
         }
      }

   }

   /**
    * Sets defaults of connectType 1, beauty level 2 and an empty linker session id. payPlans is
    * stored as given.
    */
   public MultiGuestV3GuestPresenter2(LinkDataRoom linkDataRoom, Room room, boolean payEnabled, List payPlans, int scene, DataChannel channel) {
      this.linkDataRoom = linkDataRoom;
      this.room = room;
      this.payEnabled = payEnabled;
      this.payPlans = payPlans;
      this.scene = scene;
      this.dataChannel = channel;
      this.connectType = 1;
      this.beautyLevel = 2;
      this.linkerSessionId = "";
      this.interactState = new DisposableBag();
      // The registry lookup can yield null, and each use of dataHolder checks for it.
      this.dataHolder = (MultiGuestDataHolder) ManagerRegistry.instance.get3("MULTI_GUEST_DATA_HOLDER");
      this.kevaRepo = Keva.getRepo("live-app-core-sdk");
   }

   /**
    * True for user id 2, or for any user while the experiment gate is enabled.
    */
   public static boolean isUserEligible(long userId) {
      return userId == 2L || ExperimentGate14.isEnabled();
   }
}
