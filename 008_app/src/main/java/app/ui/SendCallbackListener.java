/*
 * Turns IM send callbacks for one reply into the outcome of a deferred. Every callback logs under
 * the assistant tags with replyUuid. onSendSuccess completes the deferred with the sent message,
 * and onSendFailed fails it with an IllegalStateException. Whichever of these two arrives first
 * decides the outcome, because both check isCompleted first; upload and add events are only
 * logged.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class SendCallbackListener implements ISendMessageCallback {
   /**
    * Included in every log line this listener writes.
    */
   public final String replyUuid;
   /**
    * Completed at most once, by onSendSuccess or onSendFailed; the isCompleted checks stop a later
    * callback from overriding the first outcome.
    */
   public final Deferred<IMMessage> deferred;

   public SendCallbackListener(String replyUuid, CompletableDeferred<IMMessage> deferred) {
      this.replyUuid = replyUuid;
      this.deferred = (Deferred<IMMessage>) deferred;
   }

   public final void onPhotoUploadSuccess(String uploadResult) {
      AssistantLogger.info(TextImageType.INFO, "[AIAssistant][Android][Upload]",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send callback onPhotoUploadSuccess replyUuid=")
              .append(this.replyUuid)));
   }

   public final void onAdd(IConversation iConversation, IMMessage message) {
      AssistantLogger.info(TextImageType.INFO, "[AIAssistant][Android][IMMessage]",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send callback onAdd replyUuid=").append(this.replyUuid)
              .append(" sendUuid=").append(message != null ? message.getUuid() : null)));
   }

   /**
    * The batch callbacks do nothing, so a batch send never settles the deferred through this
    * listener.
    */
   public final void onBatchFailed(IConversation iConversation, List<IMMessage> list, Map<IMMessage, SendError> map) {
   }

   public final void onBatchSuccess(IConversation iConversation, List<? extends IMMessage> list) {
   }

   /**
    * Logged at error level, but this does not complete the deferred; only onSendFailed turns a
    * failure into an exception for the waiter.
    */
   public final void onPhotoUploadFailed(int errorCode, String extra, String errorMsg) {
      AssistantLogger.error(TextImageType.INFO, "[AIAssistant][Android][Upload]",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send callback onPhotoUploadFailed replyUuid=")
              .append(this.replyUuid).append(" errorCode=").append(errorCode).append(" errorMsg=").append(errorMsg)));
   }

   public final void onPhotoUploadStart(long size, String mediaType) {
      AssistantLogger.info(TextImageType.INFO, "[AIAssistant][Android][Upload]",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send callback onPhotoUploadStart replyUuid=")
              .append(this.replyUuid).append(" size=").append(size)));
   }

   public final void onSendFailed(IConversation iConversation, IMMessage message, SendError sendError) {
      AssistantLogger.error(TextImageType.INFO, "[AIAssistant][Android][IMMessage]",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send callback onSendFailed replyUuid=")
              .append(this.replyUuid).append(" error=").append(sendError)));
      String statusMsg;
      // Uses a fixed message when sendError or its status message is null, so the exception always
      // carries text.
      if (sendError == null || (statusMsg = sendError.getStatusMsg()) == null) {
         statusMsg = "send message failed";
      }

      // This guard means a failure after a success, or a second failure, is ignored rather than
      // replacing the first result.
      if (!((JobState) this.deferred).isCompleted()) {
         this.deferred.completeExceptionally(new IllegalStateException(statusMsg));
      }
   }

   public final void onSendStart(IConversation iConversation, IMMessage message) {
      AssistantLogger.info(TextImageType.INFO, "[AIAssistant][Android][IMMessage]",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send callback onSendStart replyUuid=")
              .append(this.replyUuid).append(" sendUuid=").append(message != null ? message.getUuid() : null)));
   }

   public final void onSendSuccess(IConversation iConversation, IMMessage message) {
      AssistantLogger.info(TextImageType.INFO, "[AIAssistant][Android][IMMessage]",
              StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send callback onSendSuccess replyUuid=")
              .append(this.replyUuid).append(" sendUuid=").append(message != null ? message.getUuid() : null)
              .append(" sendMsgId=").append(message != null ? Long.valueOf(message.getMsgId()) : null)));
      // A null message is only logged; the deferred stays open and a later callback decides the
      // outcome.
      if (message != null && !((JobState) this.deferred).isCompleted()) {
         this.deferred.complete(message);
      }
   }
}
