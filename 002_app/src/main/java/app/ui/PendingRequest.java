/*
 * Pairs a request with its response wrapper so both are stored and removed as one value.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;

public final class PendingRequest {
   public final Request request;
   public final ResponseWrapper<?> response;

    public PendingRequest(Request request, ResponseWrapper<?> response) {
      this.request = request;
      this.response = response;
   }
}
