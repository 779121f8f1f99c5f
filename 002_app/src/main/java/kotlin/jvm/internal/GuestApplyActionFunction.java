/*
 * Holds two guest-link callbacks in one Function1, selected by tag. Tag 0 reacts to the outcome of
 * a guest's apply request through an enter-action executor, and tag 1 builds a replacement user
 * state for a non-local guest. For tag 0, a LINKED outcome picks a link-source name, may log the
 * apply and posts a source event; WAITING_APPLY records permission, updates shared link state,
 * publishes an apply-succeeded event and logs. UNKNOWN is only logged, and any other status
 * throws. The target must match the tag: EnterActionExecutor for tag 0, UserStateManager for tag
 * 1.
 */
package kotlin.jvm.internal;

import X.StringBuilderPool;
import X.BaseLambda;
import X.Logger;
import X.LinkSession;
import X.UnmatchedBranchException;
import X.LinkStateManager;
import X.LocalOrigin;
import X.InteractEventPayload;
import X.LinkContext;
import X.DataHolderProvider;
import X.LinkCounter;
import X.CommonLogParams;
import X.EnterActionExecutor;
import X.GuestLinkLogger;
import X.ApplyOutcome;
import X.ToastUtils;
import X.ApplyStatus;
import X.HolderLogMapper;
import X.ApplyPermissionSetting;
import X.GuestLinkEvents;
import X.LinkSourceEvent;
import X.GuestInfo;
import X.ApplySourceMapper;
import X.UserStateManager;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.InteractCallPlayerEvent;
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent;
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestApplySucceedEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponse;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponseData;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult;
import com.bytedance.android.livesdk.livesetting.broadcast.MultiGuestCallPlayerEventOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFixGuestResumeStateSetting;
import com.bytedance.android.livesdk.model.message.linkcore.LinkMicCommonResp;
import com.bytedance.android.livesdk.model.message.linkcore.LinkMicUplinkBaseResp;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GuestApplyActionFunction extends BaseLambda implements Function1 {
   public Object target;
   public int applyMode;
   // Selects which lambda body invoke runs.
   public final int tag;
   /**
    * For tag 0 a true flag stops the apply logging and the source event; for tag 1 it forces the
    * muted value to 2.
    */
   public boolean flag;

   public static final Object handleApplyResult(GuestApplyActionFunction function, Object outcomeObject) {
      ApplyOutcome outcome = (ApplyOutcome)outcomeObject;
      ApplyResult result = outcome.applyResult;
      String linkerSessionId = null;
      LinkSourceEvent noEvent = null;
      BizApplyResponse respExtra;
      BizApplyResponseData responseData;
      // Read through a chain of nullable fields, so any missing link leaves it null, and the
      // LINKED branch depends on that null.
      Integer executeLinkSource;
      if (result != null && (respExtra = result.multiGuestRespExtra) != null
            && (responseData = respExtra.responseData) != null) {
         executeLinkSource = responseData.executeLinkSource;
      } else {
         executeLinkSource = null;
      }

      ApplyStatus status = outcome.status;
      long followStatus = 0L;
      // Stays 2 unless WAITING_APPLY takes a path that keeps the caller's mode.
      int logMode = 2;
      switch(status) {
      case LINKED: {
         EnterActionExecutor executor = (EnterActionExecutor)function.target;
         int currentMode = function.applyMode;
         boolean flag = function.flag;
         ApplyResult linkedResult = outcome.applyResult;
         LinkMicUplinkBaseResp rawApplyResp;
         LinkMicCommonResp commonResp;
         String sessionId;
         if (linkedResult != null && (rawApplyResp = linkedResult.rawApplyResp) != null
               && (commonResp = rawApplyResp.commonResp) != null) {
            sessionId = commonResp.linkerSessionId;
         } else {
            sessionId = null;
         }

         executor.getClass();
         String linkSource;
         sourceCheck: {
            // A value of 1 gives guest_apply_anchor; 2, any other value or null gives
            // anchor_invite_guest. A null value also leaves the block early, skipping the logging.
            if (executeLinkSource != null && executeLinkSource.intValue() != 2 && executeLinkSource.intValue() == 1) {
               linkSource = "guest_apply_anchor";
            } else {
               linkSource = "anchor_invite_guest";
               if (executeLinkSource == null) {
                  break sourceCheck;
               }
            }

            // Logging happens only for source 1 with flag false.
            if (executeLinkSource.intValue() == 1 && !flag) {
               String source = ApplySourceMapper.toLogValue(LinkSession.getInstance().applySource);
               Room room = executor.room;
               if (room != null) {
                  User owner = room.getOwner();
                  if (owner != null) {
                     FollowInfo followInfo = owner.getFollowInfo();
                     if (followInfo != null) {
                        // followStatus stays 0 when the room, its owner or the follow info is
                        // missing.
                        followStatus = followInfo.getFollowStatus();
                     }
                  }
               }

               int count = LinkCounter.count(LinkContext.get());
               String holderDescription = HolderLogMapper.describe(DataHolderProvider.getHolder());
               Room currentRoom = executor.room;
               LiveMode streamType;
               String logStreamingType;
               if (currentRoom != null && (streamType = currentRoom.getStreamType()) != null) {
                  logStreamingType = streamType.logStreamingType;
               } else {
                  logStreamingType = null;
               }

               Map params = CommonLogParams.get();
               boolean linkEnabled = GuestLinkEvents.isEnabled();
               flag = false;
               // This log uses the caller's apply mode directly, not logMode.
               GuestLinkLogger.logApply(currentMode, "apply", 0L, source, followStatus, count, holderDescription, logStreamingType, params, linkEnabled, sessionId);
            }
         }

         // Something is posted on every LINKED outcome: a LinkSourceEvent with the chosen name
         // when flag is false, and null when it is true.
         GuestLinkEvents.post(executor.dataChannel, !flag ? new LinkSourceEvent(linkSource, null, 14) : noEvent);
         // With flag true and the resume-state setting on, a second setting picks which event
         // class is published with payload 3.
         if (MultiGuestFixGuestResumeStateSetting.INSTANCE.enable() && flag) {
            executor.dataChannel.publish(MultiGuestCallPlayerEventOptSetting.getValue() ? InteractCallPlayerEvent.class
                  : InteractStateChangeEvent.class, new InteractEventPayload(3));
         }
         break;
      }
      case WAITING_APPLY: {
         EnterActionExecutor executor = (EnterActionExecutor)function.target;
         int currentMode = function.applyMode;
         ApplyResult waitingResult = outcome.applyResult;
         DataChannel channel = executor.dataChannel;
         Room room = executor.room;
         // Without a data channel all WAITING_APPLY handling is skipped, including the logging and
         // the clearing of applyPending.
         if (channel != null) {
            MultiGuestDataHolder holder = DataHolderProvider.getHolder();
            BizApplyResponse waitingRespExtra;
            BizApplyResponseData waitingResponseData;
            // Whenever response data exists, its permission is stored on the holder before it is
            // inspected below.
            if (waitingResult != null && (waitingRespExtra = waitingResult.multiGuestRespExtra) != null) {
               waitingResponseData = waitingRespExtra.responseData;
               if (waitingResponseData != null) {
                  long linkTypePermission = waitingResponseData.linkTypePermission;
                  if (holder != null) {
                     holder.setLinkTypePermission(linkTypePermission);
                  }
               }
            } else {
               waitingResponseData = null;
            }

            if (waitingResponseData != null) {
               // Example: permission 2 with the setting off resets the holder, shows a toast
               // unless the mode is 2, and leaves logMode at 2; permission 1 with the setting off
               // sets logMode to the caller's mode.
               if (waitingResponseData.linkTypePermission != 2L && !ApplyPermissionSetting.enabled()) {
                  logMode = currentMode;
               } else {
                  if (holder != null) {
                     holder.reset();
                  }
                  if (currentMode != 2) {
                     // The setting picks which of two string resources the toast shows.
                     ToastUtils.show(ApplyPermissionSetting.enabled() ? 2131854029 : 2131844912);
                  }
               }
            } else {
               logMode = currentMode;
            }

            // State 1 and the chosen mode are written to the shared LinkStateManager before the
            // event is published.
            LinkStateManager.getInstance().setState(1);
            LinkStateManager.getInstance().applyMode = logMode;
            String resultText;
            // A missing result gives an empty string as the first element of the event pair; the
            // second element is false.
            if (waitingResult == null || (resultText = waitingResult.toString()) == null) {
               resultText = "";
            }

            Class eventClass = LinkInRoomGuestApplySucceedEvent.class;
            Boolean pairValue = Boolean.FALSE;
            channel.publish(eventClass, new Pair<>(resultText, pairValue));
            String source = ApplySourceMapper.toLogValue(LinkSession.getInstance().applySource);
            if (room != null) {
               User owner = room.getOwner();
               if (owner != null) {
                  FollowInfo followInfo = owner.getFollowInfo();
                  if (followInfo != null) {
                     followStatus = followInfo.getFollowStatus();
                  }
               }
            }

            int count = LinkCounter.count(LinkContext.get());
            String holderDescription = HolderLogMapper.describe(holder);
            LiveMode streamType;
            String logStreamingType;
            if (room != null && (streamType = room.getStreamType()) != null) {
               logStreamingType = streamType.logStreamingType;
            } else {
               logStreamingType = null;
            }

            Map params = CommonLogParams.get();
            boolean linkEnabled = GuestLinkEvents.isEnabled();
            if (waitingResult != null) {
               LinkMicUplinkBaseResp rawApplyResp = waitingResult.rawApplyResp;
               if (rawApplyResp != null) {
                  LinkMicCommonResp commonResp = rawApplyResp.commonResp;
                  if (commonResp != null) {
                     linkerSessionId = commonResp.linkerSessionId;
                  }
               }
            }

            GuestLinkLogger.logApply(logMode, "apply", 0L, source, followStatus, count, holderDescription, logStreamingType, params, linkEnabled, linkerSessionId);
            // applyPending is cleared last, after the log call.
            LinkSession.getInstance().applyPending = false;
         }
         break;
      }
      case UNKNOWN:
         // UNKNOWN only logs the status, and the method still returns Unit.
         Logger.log("MGEnterActionExecutorV2",
               StringBuilderPool.release(StringBuilderPool.acquire().append("Unexpected result status: ").append(outcome.status)));
         break;
      default:
         // Any status other than LINKED, WAITING_APPLY or UNKNOWN throws.
         throw new UnmatchedBranchException();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.tag) {
      case 0:
         return handleApplyResult(this, input);
      case 1:
         return updateUserState(this, input);
      default:
         // Unknown tags return null.
         return null;
      }
   }

   public GuestApplyActionFunction(UserStateManager manager, int applyMode, boolean flag, int tag) {
      super(1);
      this.tag = tag;
      this.target = manager;
      this.applyMode = applyMode;
      this.flag = flag;
   }

   public GuestApplyActionFunction(EnterActionExecutor executor, int applyMode, boolean flag, int tag) {
      super(1);
      this.tag = tag;
      this.target = executor;
      this.applyMode = applyMode;
      this.flag = flag;
   }

   public static final Object updateUserState(GuestApplyActionFunction function, Object guestObject) {
      GuestInfo guest = (GuestInfo)guestObject;
      // Local guests are skipped, and so are guests that have no current state.
      if (!(guest.origin instanceof LocalOrigin)) {
         UserStateManager stateManager = (UserStateManager)function.target;
         UserState state = stateManager.getState(guest);
         if (state != null) {
            UserStateManager manager = (UserStateManager)function.target;
            int mode = function.applyMode;
            boolean flag = function.flag;
            UserState newState;
            // Mode 3 targets the audio field and any other mode the video field. The chosen field
            // gets 2 when flag is true and keeps its current value when flag is false, while the
            // remaining fields are null, empty or zero. Example: mode 3 with flag true gives audio
            // 2 and video 0.
            if (mode == 3) {
               newState = new UserState(null, "", null, 0L, 0, flag ^ true ? state.audioMuted : 2, 0, 0, 0, 0, 0L);
            } else {
               newState = new UserState(null, "", null, 0L, 0, 0, flag ^ true ? state.videoMuted : 2, 0, 0, 0, 0L);
            }

            manager.updateState(state, newState);
         }
      }

      return Unit.INSTANCE;
   }
}
