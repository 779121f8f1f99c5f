/*
 * Runs one of two two-argument callbacks, chosen by kind. Kind 0 takes the result of splitting
 * enter-room keys into a set to request now and a set to defer. It merges both sets into a
 * GuestRoomController, builds a combined request body, cancels any earlier call and enqueues a new
 * one. Kind 1 takes a noticeboard create result. It updates the stream id, version, state machine
 * and review status on a ChunkRequest, or marks the item as failed. Each branch casts target and
 * extraParams back to the types its own constructor stored, so the kind must match the constructor
 * used.
 */
package kotlin.jvm.internal;

import X.ApiResponse;
import X.ApiServiceFactory;
import X.ChunkDataSource;
import X.ChunkErrorType;
import X.ChunkLoadCallback;
import X.ChunkLoader;
import X.ChunkRequest;
import X.CombineSubRequest;
import X.EnterRoomCallback;
import X.GsonProvider;
import X.GuestRoomController;
import X.LambdaBase;
import X.NoticeboardIdTracker;
import X.RetrofitCall;
import X.ReviewItem;
import X.ReviewStatus;
import X.SubBizLogEntry;
import X.SubBizLogger;

import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardCreateResponse;
import com.bytedance.android.live.network.combine.LiveCombineApi;
import com.bytedance.android.live.network.combine.LiveCombineApiRequestParams;
import com.bytedance.android.live.network.combine.LiveCombineRequestBody;
import com.bytedance.android.live.network.combine.LiveCombineResponse;
import com.bytedance.android.live.network.combine.exp.LiveCombineApiRequestSubBizLogData;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.NoticeboardContent;
import webcast.data.multi_guest_play.NoticeboardReviewInfo;

public class AwS142S1200000_35_I1 extends LambdaBase implements Function2 {
   /**
    * Selects the branch in invoke: 0 runs invokeEnterRoom and 1 runs invokeCreateResult.
    */
   public final int kind;
   public Object target;
   public String sessionId;
   /**
    * Holds the extra request params Map for kind 0 and the ChunkDataSource for kind 1.
    */
   public Object extraParams;

   /**
    * The first argument is the set of keys to request and the second is the set of deferred keys.
    * Both are added to the controller's accumulated sets, and loading is cleared before any
    * network work starts.
    */
   public static final Object invokeEnterRoom(AwS142S1200000_35_I1 lambda, Object first, Object second) {
      Set requestKeys = (Set) first;
      Set pendingKeys = (Set) second;
      ((GuestRoomController) lambda.target).requestedKeys.addAll(requestKeys);
      ((GuestRoomController) lambda.target).pendingKeys.addAll(pendingKeys);
      ((GuestRoomController) lambda.target).loading = false;
      String sessionId = lambda.sessionId;
      int size = requestKeys.size();
      // Closes the timing log for this session: duration is measured from the entry's startTime,
      // resultSize is the number of requested keys, and state becomes 2.
      if (SubBizLogger.isEnabled()) {
         SubBizLogEntry entry = SubBizLogger.getLog(sessionId);
         if (entry != null) {
            entry.duration = System.currentTimeMillis() - entry.startTime;
            entry.resultSize = size;
            entry.state = 2;
         }
      }

      // An empty request set sends report 6 and makes no network call, but the deferred keys are
      // still processed after the branch.
      if (requestKeys.isEmpty()) {
         SubBizLogger.report(6, lambda.sessionId, false);
      } else {
         GuestRoomController controller = (GuestRoomController) lambda.target;
         LiveCombineRequestBody body = new LiveCombineRequestBody();
         Object requestContext = controller.requestContext;
         // A null requestContext leaves the body without request info, and the call is still sent
         // with only the extra params.
         if (requestContext != null) {
            // One entry per requested sub-API, keyed by its API name
            HashMap<String, LiveCombineApiRequestParams> requestInfo = new LinkedHashMap<>();
            // Iterates controller.requestedKeys, which also holds keys merged by earlier calls,
            // not only this call's set. Keys with no registered sub-request are skipped, and
            // sub-requests sharing an API name overwrite one another in insertion order.
            for (Object key : controller.requestedKeys) {
               ConcurrentHashMap subRequests = controller.subRequests;
               if (subRequests != null) {
                  CombineSubRequest subRequest = (CombineSubRequest) subRequests.get(key);
                  if (subRequest != null) {
                     LiveCombineApiRequestParams params = new LiveCombineApiRequestParams();
                     params.queryParams = subRequest.buildQueryParams(requestContext);
                     Object bodyObject = subRequest.buildBody(requestContext);
                     // A sub-request with a null body gets no bodyParams, and a non-null body is
                     // serialized to JSON through Gson.
                     if (bodyObject != null) {
                        params.bodyParams = GsonProtectorUtils.toJson(GsonProvider.get(), bodyObject);
                     }
                     subRequest.getDelayTime();
                     params.delayTime = 0L;
                     // An empty content type leaves params.contentType at its default.
                     if (subRequest.getContentType().length() > 0) {
                        params.contentType = subRequest.getContentType();
                     }
                     params.method = subRequest.getMethod();
                     requestInfo.put(subRequest.getApiName(), params);
                  }
               }
            }
            body.setRequestInfo(requestInfo);
         }
         body.setExtraParams((Map) lambda.extraParams);

         String logSessionId = lambda.sessionId;
         // Only this call's keys are marked with requestState 1 in their per-key logs, and only
         // while logging is enabled.
         for (String key : (Set<String>) requestKeys) {
            if (SubBizLogger.isEnabled()) {
               LiveCombineApiRequestSubBizLogData logData = SubBizLogger.getRequestLog(key, logSessionId);
               if (logData != null) {
                  logData.requestState = 1;
               }
            }
         }

         GuestRoomController current = (GuestRoomController) lambda.target;
         // Cancelling the previous in-flight call before replacing currentCall means only the
         // newest request's response reaches an EnterRoomCallback.
         RetrofitCall previousCall = current.currentCall;
         if (previousCall != null) {
            previousCall.cancel();
         }
         ApiServiceFactory.getInstance();
         RetrofitCall<ApiResponse<LiveCombineResponse>> call = ((LiveCombineApi) ApiServiceFactory.create(LiveCombineApi.class))
               .getEnterRoomCombineApi(body);
         current.currentCall = call;
         // If the factory returns null, currentCall is stored as null and no callback is enqueued.
         if (call != null) {
            call.enqueue(new EnterRoomCallback(current));
         }
      }

      // Each deferred key is passed to updateKey with state 3, whether or not a request was sent.
      GuestRoomController owner = (GuestRoomController) lambda.target;
      Iterator iterator = pendingKeys.iterator();
      while (iterator.hasNext()) {
         owner.updateKey(3, (String) iterator.next());
      }

      return Unit.INSTANCE;
   }

   /**
    * The first argument is the success flag and the second is the create response, which may be
    * null even on success.
    */
   public static final Object invokeCreateResult(AwS142S1200000_35_I1 lambda, Object first, Object second) {
      boolean success = (Boolean) first;
      BaseResponse response = (BaseResponse) second;
      Integer status = null;
      if (success) {
         ChunkRequest request = (ChunkRequest) lambda.target;
         NoticeboardCreateResponse.ResponseData data;
         NoticeboardContent content;
         String streamId;
         // Any null along response.data.noticeboardContent yields a null stream id. That null
         // still overwrites both the request's streamId and the static lastStreamId.
         if (response != null && (data = (NoticeboardCreateResponse.ResponseData) response.data) != null
               && (content = data.noticeboardContent) != null) {
            streamId = content.streamId;
         } else {
            streamId = null;
         }
         request.streamId = streamId;
         ChunkRequest.lastStreamId = streamId;

         Long noticeboardId;
         if (response != null && (data = (NoticeboardCreateResponse.ResponseData) response.data) != null
               && (content = data.noticeboardContent) != null) {
            noticeboardId = content.noticeboardId;
         } else {
            noticeboardId = null;
         }
         // Receives the noticeboard id, or null when the content is missing.
         NoticeboardIdTracker.track(noticeboardId);

         if (response != null) {
            NoticeboardCreateResponse.ResponseData responseData = (NoticeboardCreateResponse.ResponseData) response.data;
            if (responseData != null) {
               NoticeboardContent noticeboardContent = responseData.noticeboardContent;
               if (noticeboardContent != null) {
                  long version = noticeboardContent.version;
                  // A version of zero or below is ignored. With lastVersion 5, a version of 7 sets
                  // lastVersion to 7 and triggers a transition, while a version of 5 or 3 changes
                  // nothing.
                  if (version > 0L) {
                     ChunkRequest versioned = (ChunkRequest) lambda.target;
                     // Only a newer version moves the noticeboard state forward
                     if (version > versioned.lastVersion) {
                        versioned.lastVersion = version;
                        Long createdId = null;
                        NoticeboardCreateResponse.ResponseData latestData = (NoticeboardCreateResponse.ResponseData) response.data;
                        if (latestData != null) {
                           NoticeboardContent latestContent = latestData.noticeboardContent;
                           if (latestContent != null) {
                              createdId = latestContent.noticeboardId;
                              status = latestContent.status;
                           }
                        }

                        ChunkRequest owner = (ChunkRequest) lambda.target;
                        ChunkDataSource source = (ChunkDataSource) lambda.extraParams;
                        // A transition needs both the id and the status. It runs on the per-id
                        // state machine only when the state machine is enabled.
                        if (createdId != null && status != null) {
                           int statusValue = status;
                           long idValue = createdId;
                           AwS431S0200000_35_I1 onFinished = new AwS431S0200000_35_I1(source, owner, 89);
                           if (owner.isStateMachineEnabled()) {
                              owner.getStateMachine(idValue)
                                    .trans(statusValue, owner.playContext, new ChunkLoadCallback(owner, idValue, source), onFinished);
                           }
                        }
                     }
                  }
               }
            }

            // The review status is applied independently of the version check, using the item
            // keyed by mediaNodeId. A missing item is ignored.
            NoticeboardCreateResponse.ResponseData reviewData = (NoticeboardCreateResponse.ResponseData) response.data;
            if (reviewData != null) {
               NoticeboardContent reviewContent = reviewData.noticeboardContent;
               if (reviewContent != null) {
                  NoticeboardReviewInfo lastReviewInfo = reviewContent.lastReviewInfo;
                  if (lastReviewInfo != null) {
                     ReviewItem item = ((ChunkRequest) lambda.target).items.get(lastReviewInfo.mediaNodeId);
                     if (item != null) {
                        item.reviewStatus = lastReviewInfo.reviewStatus;
                     }
                  }
               }
            }
         }

         ((ChunkRequest) lambda.target).logEvent("create");
      } else {
         // On failure, the item keyed by sessionId is marked API_CALL_FAIL using the source's id.
         // CREATE_ERROR is set even when no such item exists.
         ReviewItem item = ((ChunkRequest) lambda.target).items.get(lambda.sessionId);
         if (item != null) {
            ChunkLoader.markFailed(item, ((ChunkDataSource) lambda.extraParams).sourceId, lambda.sessionId, ReviewStatus.API_CALL_FAIL, null);
         }

         ((ChunkRequest) lambda.target).setError(ChunkErrorType.CREATE_ERROR);
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds the kind 0 form. Arity 2 is passed to the base class to match Function2.
    */
   public AwS142S1200000_35_I1(GuestRoomController controller, String sessionId, Map extraParams, int kind) {
      super(2);
      this.kind = kind;
      this.target = controller;
      this.sessionId = sessionId;
      this.extraParams = extraParams;
   }

   /**
    * Builds the kind 1 form, storing the data source in extraParams for the failure and
    * state-machine paths.
    */
   public AwS142S1200000_35_I1(ChunkDataSource source, ChunkRequest request, String sessionId, int kind) {
      super(2);
      this.kind = kind;
      this.target = request;
      this.sessionId = sessionId;
      this.extraParams = source;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         return invokeEnterRoom(this, first, second);
      case 1:
         return invokeCreateResult(this, first, second);
      // Any other kind returns null and does nothing.
      default:
         return null;
      }
   }
}
