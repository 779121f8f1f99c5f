/*
 * Room-keyed store of gift pages: pages can be read, cleared per page or per room, stored from raw
 * JSON, or loaded asynchronously.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.ACKReqForStrategy;
import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;

import org.json.JSONObject;

public interface GiftPageRepository {
   List<GiftPage> getPages(long roomId);

   void clearPage(long roomId);

   void clearRoom(long roomId);

   /**
    * Takes raw JSON page objects together with the request id, an extra string and the
    * acknowledgement request for that room.
    */
   void storePage(long roomId, String requestId, List<? extends JSONObject> pages, String extra, ACKReqForStrategy ackRequest);

   /**
    * Has the suspending-call shape, taking a continuation and returning Object, and its result is
    * a ResultValue that wraps a list of pages.
    */
   Object loadPages(PageRequest request, SuspendContinuation<? super ResultValue<? extends List<? extends GiftPage>>> continuation);
}
