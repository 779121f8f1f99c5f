/*
 * Builds one analytics event from an audience board render snapshot and reports it, acting as a
 * one-argument function reference to AudienceBoardReporter.report. invoke copies the snapshot's
 * ids, location and result as strings and packs each item's status into a JSON object keyed by
 * item id. It then adds the three success ratios, and adds the durations, error code and error
 * details only when they are present. Any exception, checked ones included, propagates out of
 * invoke unwrapped.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

/**
 * Lambda to report audience board snapshot (delegate method report)
 */
public final class AudienceBoardReportFunction extends FunctionReferenceImpl implements Function1 {
   public AudienceBoardReportFunction(AudienceBoardReporter reporter) {
      // Arity 1, the bound receiver, its declaring class, the method name and its JVM signature
      // describe the referenced method to FunctionReferenceImpl.
      super(1, reporter, AudienceBoardReporter.class, "report",
            "report(Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/render/session/AudienceBoardRenderSnapshot;)V",
            0);
   }

   @Override
   public final Object invoke(Object snapshotObject) {
      try {
         // A snapshotObject that is not an AudienceBoardRenderSnapshot throws ClassCastException,
         // which propagates like any other failure.
         AudienceBoardRenderSnapshot snapshot = (AudienceBoardRenderSnapshot)snapshotObject;
         EventBuilder3 event = EventFactory.create("livesdk_decoration_audience_render");
         // putString takes the value first and the key second, the reverse of putValue and
         // JSONObject.put below.
         event.putString(String.valueOf(snapshot.boardId), "board_id");
         event.putString(String.valueOf(snapshot.boardVersion), "board_version");
         event.putString(String.valueOf(snapshot.anchorId), "anchor_id");
         event.putString(String.valueOf(snapshot.roomId), "room_id");
         event.putString(snapshot.location, "location");
         event.putString(snapshot.applicationResult, "application_result");

         List<BoardItemRenderStatus> itemStatuses = snapshot.itemStatuses;
         JSONObject statusJson = new JSONObject();

         // itemStatuses must be non-null. Each item becomes an entry keyed by
         // String.valueOf(itemId), so two items with the same id leave only the later one because
         // JSONObject.put replaces the value.
         for (BoardItemRenderStatus itemStatus : itemStatuses) {
            JSONObject itemJson = new JSONObject();
            itemJson.put("status", itemStatus.status);
            itemJson.put("item_type", itemStatus.itemType);
            itemJson.put("resource_download_time_ms", itemStatus.resourceDownloadTimeMs);
            Integer imageSize = itemStatus.imageSize;
            // When the size is unknown, image_size is left out of the item entry rather than
            // written as null.
            if (imageSize != null) {
               itemJson.put("image_size", imageSize.intValue());
            }

            statusJson.put(String.valueOf(itemStatus.itemId), itemJson);
         }

         event.putString(ViewUtils.toJsonString(statusJson), "board_item_status");
         event.putValue("image_fetch_success_ratio", snapshot.imageFetchSuccessRatio);
         event.putValue("font_fetch_success_ratio", snapshot.fontFetchSuccessRatio);
         event.putValue("text_item_render_success_ratio", snapshot.textItemRenderSuccessRatio);
         Long initialRenderDuration = snapshot.initialRenderDuration;
         if (initialRenderDuration != null) {
            // The long duration is narrowed to int, so values above Integer.MAX_VALUE wrap; for
            // example 3000000000 ms becomes -1294967296.
            event.putInt((int)initialRenderDuration.longValue(), "initial_render_duration");
         }

         Long totalRenderDuration = snapshot.totalRenderDuration;
         if (totalRenderDuration != null) {
            event.putInt((int)totalRenderDuration.longValue(), "total_render_duration");
         }

         Integer firstErrorCode = snapshot.firstErrorCode;
         if (firstErrorCode != null) {
            event.putInt(firstErrorCode.intValue(), "first_error_code");
         }

         String errorDetails = snapshot.errorDetails;
         if (errorDetails != null) {
            event.putString(errorDetails, "error_details");
         }

         Long timeRenderingBeforeCancel = snapshot.timeRenderingBeforeCancel;
         if (timeRenderingBeforeCancel != null) {
            event.putInt((int)timeRenderingBeforeCancel.longValue(), "time_rendering_before_cancel");
         }

         event.report();
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw in front only lets invoke end without a return
         // statement.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. JSONException) unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
