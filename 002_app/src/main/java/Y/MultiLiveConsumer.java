/*
 * Handles the results of multi-guest live requests through one consumer whose accept switches on
 * $id to one of five handlers. Handlers 0 and 4 show a toast after a guest audio-management call,
 * choosing either a rate-limit message or a message picked by mode. Handler 1 forwards an
 * applier-setting error only when the settings' applierSortSetting equals mode. Handlers 2 and 3
 * process the success and failure of an audience permission request, report the outcome, and on
 * denial pass an error pair to FeatureFlags80.handleNoPermission. The permission constructor
 * arranges owner and payload so that each of those two handlers finds the Room and the callback
 * where it reads them.
 */
package Y;

import app.ui.ApplierPresenter;
import app.ui.AudiencePermissionHelper;
import app.ui.Consumer2;
import app.ui.ContextOwner;
import app.ui.DebugLogger2;
import app.ui.ErrorReporter16;
import app.ui.FeatureFlags80;
import app.ui.IdConverter;
import app.ui.ModeratorMuteGuestManager;
import app.ui.PermissionCallback;
import app.ui.ResourceUtils;
import app.ui.ResponseChecker;
import app.ui.ToastUtils;
import app.ui.TraceLogger;
import app.ui.UserNameFormatter2;
import app.ui.ValueTriple;
import app.ui.VoiceManager;
import app.ui.ZoomToast;

import android.content.Context;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.model.AudienceMultiGuestPermissionResponseData;
import com.bytedance.android.live.liveinteract.multilive.model.GuestMicCameraManageResponse;
import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestPermissionInfo;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Pair;

public class MultiLiveConsumer implements Consumer2 {
   public final int $id;
   /**
    * owner and payload change type by handler: a VoiceManager or ModeratorMuteGuestManager with a
    * User, a settings object with an ApplierPresenter, or a Room and a PermissionCallback in
    * either order.
    */
   public Object owner;
   /**
    * mode is the status that picks the toast in handlers 0 and 4, the value compared with
    * applierSortSetting in handler 1, and the value passed to report and handleNoPermission in
    * handlers 2 and 3.
    */
   public int mode;
   public Object payload;
   /**
    * Handler 0: a null response or null data counts as not rate-limited.
    */
   public static final void onVoiceManagerAudioResult(MultiLiveConsumer self, Object value) {
      TraceLogger.begin("VoiceManager@67c9.manageGuestAudio$1");
      BaseResponse resp = (BaseResponse)value;
      boolean rateLimited;
      if (resp != null) {
         GuestMicCameraManageResponse.ResponseData it = (GuestMicCameraManageResponse.ResponseData)resp.data;
         if (it != null) {
            rateLimited = it.ratelimit;
         } else {
            rateLimited = false;
         }
      } else {
         rateLimited = false;
      }

      if (rateLimited) {
         VoiceManager presenter = (VoiceManager)self.owner;
         User user = (User)self.payload;
         // This line is reached only when resp and its data are non-null, because only then can
         // rateLimited be true. expirationTime is narrowed to int and used both to pick the plural
         // form and as a format argument.
         int it = (int)((GuestMicCameraManageResponse.ResponseData)resp.data).expirationTime;
         presenter.getClass();
         String userName = UserNameFormatter2.format(user);
         ToastUtils.show(ResourceUtils.getQuantityString(2131755621, it, userName, it));
      } else {
         VoiceManager supervisor = (VoiceManager)self.owner;
         int status = self.mode;
         User user = (User)self.payload;
         supervisor.getClass();
         // Mode 0 and mode 2 each show a different name-formatted string; any other mode shows
         // nothing.
         if (status != 0) {
            if (status == 2) {
               String name = UserNameFormatter2.format(user);
               ToastUtils.show(ResourceUtils.getString(2131844787, name));
            }
         } else {
            String name = UserNameFormatter2.format(user);
            ToastUtils.show(ResourceUtils.getString(2131844846, name));
         }
      }

      TraceLogger.end("VoiceManager@67c9.manageGuestAudio$1");
   }

   /**
    * Handler 1: the error reaches featureEnabledCache only on a match. For example, setting 1 with
    * mode 1 forwards it, while setting 1 with mode 2 drops it.
    */
   public static final void onApplierSettingError(MultiLiveConsumer self, Object value) {
      TraceLogger.begin("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$2");
      Throwable e = (Throwable)value;
      MultiLiveAnchorPanelSettings it = (MultiLiveAnchorPanelSettings)self.owner;
      if (it.applierSortSetting == self.mode) {
         ((ApplierPresenter)self.payload).featureEnabledCache.onError(e);
      }

      TraceLogger.end("MultiLiveAnchorUserInfoPresenter@6075.updateApplierSetting$2");
   }

   public static final void onAudiencePermissionResponse(MultiLiveConsumer self, Object value) {
      TraceLogger.begin("VoiceChatPermissionManager@120.requestAudiencePermissionFromServer$2");
      BaseResponse response = (BaseResponse)value;
      // Permission counts as granted only when data is non-null and hasPermission() is true; null
      // data takes the denial branch.
      if (response.data != null && ((AudienceMultiGuestPermissionResponseData)response.data).hasPermission()) {
         boolean flag = FeatureFlags80.enabled;
         MultiGuestPermissionInfo permissionInfo = ((AudienceMultiGuestPermissionResponseData)response.data).permissionInfo;
         // linkPermissionType is set to null when permissionInfo is missing.
         FeatureFlags80.setLinkPermissionType(permissionInfo != null ? permissionInfo.linkPermissionType : null);
         DebugLogger2.log(12, FeatureFlags80.logTag(188), "audience checkSelf permission success, has permission", null, null);
         AudiencePermissionHelper.report(false, true, self.mode, null, null, null);
      } else {
         boolean flag = FeatureFlags80.enabled;
         // data is passed through as it is, which may be null.
         FeatureFlags80.savePermissionData((AudienceMultiGuestPermissionResponseData)response.data);
         int liveMode = self.mode;
         AudienceMultiGuestPermissionResponseData errorData = (AudienceMultiGuestPermissionResponseData)response.data;
         // The error code and the prompt are read null-safely, so missing data or a missing
         // permissionInfo reports nulls instead of throwing.
         Long errCode;
         if (errorData != null) {
            MultiGuestPermissionInfo errorInfo = errorData.permissionInfo;
            if (errorInfo != null) {
               errCode = errorInfo.errCode;
            } else {
               errCode = null;
            }
         } else {
            errCode = null;
         }

         AudienceMultiGuestPermissionResponseData promptData = (AudienceMultiGuestPermissionResponseData)response.data;
         String str;
         if (promptData != null) {
            MultiGuestPermissionInfo promptInfo = promptData.permissionInfo;
            if (promptInfo != null) {
               str = promptInfo.noPermissionPrompt;
            } else {
               str = null;
            }
         } else {
            str = null;
         }

         AudiencePermissionHelper.report(false, false, liveMode, errCode, str, null);
         Pair<Integer, Long> pair = ResponseChecker.responseErrorPair(response);
         // The Room comes from owner and the callback from payload, which matches the swapped
         // layout the first constructor builds for handler 2.
         FeatureFlags80.handleNoPermission(self.mode, (Room)self.owner, pair, (PermissionCallback)self.payload);
      }

      TraceLogger.end("VoiceChatPermissionManager@120.requestAudiencePermissionFromServer$2");
   }

   /**
    * Handler 3: a null error leaves the logged message null.
    */
   public static final void onAudiencePermissionError(MultiLiveConsumer self, Object value) {
      TraceLogger.begin("VoiceChatPermissionManager@120.requestAudiencePermissionFromServer$3");
      Throwable error = (Throwable)value;
      String message;
      if (error != null) {
         message = error.getMessage();
      } else {
         message = null;
      }

      DebugLogger2.logError(FeatureFlags80.logTag(213), "audiencen checkSelf by audience_permission failed", message, null);
      ValueTriple<Integer, String, String> rejectReason = ResponseChecker.throwableErrorInfo(error);
      int liveMode = self.mode;
      Integer errorCode = rejectReason.getFirst();
      Long code;
      if (errorCode != null) {
         // The int error code is widened to Long for the report, and a null code stays null.
         code = Long.valueOf(errorCode.intValue());
      } else {
         code = null;
      }

      AudiencePermissionHelper.report(false, false, liveMode, code, rejectReason.getSecond(), null);
      // owner holds the callback here. When it or its context is null, ErrorReporter16 is skipped,
      // but the failure is still reported and passed to handleNoPermission.
      ContextOwner callback = (PermissionCallback)self.owner;
      if (callback != null) {
         Context it = callback.getContext();
         if (it != null) {
            ErrorReporter16.handleError(it, error);
         }
      }

      Pair<Integer, Long> pair = ResponseChecker.throwableErrorPair(error);
      FeatureFlags80.handleNoPermission(self.mode, (Room)self.payload, pair, (PermissionCallback)self.owner);
      TraceLogger.end("VoiceChatPermissionManager@120.requestAudiencePermissionFromServer$3");
   }

   /**
    * Handler 4 shares handler 0's rate-limit path and its mode 0 message. For mode 2, when
    * IdConverter.isEnabled() is false it shows a ZoomToast with its own string, and when true it
    * shows the same string as handler 0.
    */
   public static final void onModeratorAudioResult(MultiLiveConsumer self, Object value) {
      TraceLogger.begin("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio$1");
      BaseResponse resp = (BaseResponse)value;
      boolean rateLimited;
      if (resp != null) {
         GuestMicCameraManageResponse.ResponseData it = (GuestMicCameraManageResponse.ResponseData)resp.data;
         if (it != null) {
            rateLimited = it.ratelimit;
         } else {
            rateLimited = false;
         }
      } else {
         rateLimited = false;
      }

      if (rateLimited) {
         ModeratorMuteGuestManager presenter = (ModeratorMuteGuestManager)self.owner;
         User user = (User)self.payload;
         int it = (int)((GuestMicCameraManageResponse.ResponseData)resp.data).expirationTime;
         presenter.getClass();
         String userName = UserNameFormatter2.format(user);
         ToastUtils.show(ResourceUtils.getQuantityString(2131755621, it, userName, it));
      } else {
         ModeratorMuteGuestManager moderator = (ModeratorMuteGuestManager)self.owner;
         int status = self.mode;
         User user = (User)self.payload;
         moderator.getClass();
         if (status != 0) {
            if (status == 2) {
               boolean enabled = IdConverter.isEnabled();
               String name;
               if (!enabled) {
                  name = UserNameFormatter2.format(user);
                  ZoomToast.show(2131844434, name);
               } else {
                  name = UserNameFormatter2.format(user);
                  ToastUtils.show(ResourceUtils.getString(2131844787, name));
               }
            }
         } else {
            String name = UserNameFormatter2.format(user);
            ToastUtils.show(ResourceUtils.getString(2131844846, name));
         }
      }

      TraceLogger.end("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio$1");
   }

   /**
    * Builds the two permission handlers, which read the Room and the callback from opposite slots.
    */
   public MultiLiveConsumer(int mode, PermissionCallback callback, Room room, int id) {
      this.$id = id;
      // Handler 2 reads the room from owner and the callback from payload; the others the reverse.
      if (this.$id != 2) {
         this.mode = mode;
         this.owner = callback;
         this.payload = room;
      } else {
         this.mode = mode;
         this.owner = room;
         this.payload = callback;
      }
   }

   /**
    * Stores the slots unchanged, so the caller must place them in the order the chosen handler
    * reads.
    */
   public MultiLiveConsumer(Object owner, int mode, Object payload, int id) {
      this.$id = id;
      this.owner = owner;
      this.mode = mode;
      this.payload = payload;
   }

   @Override
   public final void accept(Object value) {
      // There is no default branch: ids outside 0–4 do nothing.
      switch (this.$id) {
         case 0:
            onVoiceManagerAudioResult(this, value);
            break;
         case 1:
            onApplierSettingError(this, value);
            break;
         case 2:
            onAudiencePermissionResponse(this, value);
            break;
         case 3:
            onAudiencePermissionError(this, value);
            break;
         case 4:
            onModeratorAudioResult(this, value);
      }

   }
}
