/*
 * Declares server endpoints as annotated interface methods. Each carries a path annotation,
 * QueryRequest or GetRequest, and binds its arguments as query params, form fields or a request
 * body. Two call styles are mixed: methods returning Observable emit an ApiResponse around the
 * decoded data, while methods that end with a Continuation and return Object are Kotlin suspend
 * functions seen from Java, which yield the ApiResponse or a suspension marker. Most responses
 * unwrap to a nested ResponseData or Data type, and a few use Unit where no payload is decoded.
 * The last three methods have no fixed path and take it as a PathParam at call time.
 */
package com.bytedance.android.livesdk.comp.api.pcs.data.api;

import app.ui.Observable;
import app.ui.Continuation;
import app.ui.ApiResponse;
import app.ui.QueryRequest;
import app.ui.QueryParam;
import app.ui.PathParam;
import app.ui.GetRequest;
import app.ui.RequestBody;
import app.ui.FormEncoded;
import app.ui.FormField;
import app.ui.Query;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisFormRequest;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisFormResponse;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisInteractiveDataRequest;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisVerifyDataResponse;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.TetrisVerifyInteractiveRequest;
import com.google.gson.n_2;

import kotlin.Unit;

import webcast.api.smb.AISuggestionRequest;
import webcast.api.smb.AISuggestionResponse;
import webcast.api.smb.CommentIdentificationReq;
import webcast.api.smb.CommentIdentificationResp;
import webcast.api.smb.CreateSMBCourseOrderRequest;
import webcast.api.smb.CreateSMBCourseOrderResponse;
import webcast.api.smb.GetSMBCourseDetailResponse;
import webcast.api.smb.GetSMBCourseOrderStatusResponse;
import webcast.api.smb.GetSMBOptInProgressResponse;
import webcast.api.smb.ListSMBCourseVideosRequest;
import webcast.api.smb.ListSMBCourseVideosResponse;
import webcast.api.smb.ReportHighIntentUserReq;
import webcast.api.smb.ReportHighIntentUserResp;
import webcast.api.smb.SMBBannerInfoResponse;
import webcast.api.smb.SMBBookingEventResponse;
import webcast.api.smb.SMBBookingEventStatusUpdateRequest;
import webcast.api.smb.SMBBookingEventStatusUpdateResponse;
import webcast.api.smb.SMBFormDetailResponse;
import webcast.api.smb.SMBThirdPartyLinkGetBySkuResponse;
import webcast.api.smb.TriggerAIDMRequest;
import webcast.api.smb.TriggerAIDMResponse;
import webcast.api.sub.LeadsEventReportRequest;
import webcast.api.sub.LeadsEventReportResponse;
import webcast.api.sub.SMBBasicInfoEditRequest;
import webcast.api.sub.SMBMyServicePlusResponse;
import webcast.api.sub.SMBOptInQualificationResponse;
import webcast.api.sub.SMBOptInRequest;
import webcast.api.sub.SMBOptInResponse;
import webcast.api.sub.SMBPreviewResponse;
import webcast.api.sub.SMBServiceOptFormRequest;
import webcast.api.sub.SMBServiceSwitchInfoResponse;
import webcast.api.sub.SMBSetupInfoResponse;
import webcast.api.sub.SubQueueActionRequest;
import webcast.api.sub.SubQueueActionResponse;
import webcast.api.sub.SubQueueInfoResponse;
import webcast.api.sub.SubUnPinResponse;
import webcast.api.sub.UpdateDMStatusRequest;
import webcast.api.sub.UpdateDMStatusResponse;
import webcast.api.sub.UpdateSMBSetupInfoRequest;
import webcast.api.sub.UpdateSMBSetupInfoResponse;
import webcast.api.sub.UpsellHomeResponse;

public interface PcsApi {

  /**
   * Takes no arguments; subscribers receive an ApiResponse whose data is
   * UpsellHomeResponse.ResponseData.
   */
  @QueryRequest("/webcast/sub/upsell/home/")
  Observable<ApiResponse<UpsellHomeResponse.ResponseData>> getUpsellHomeDetail();

  /**
   * Suspend style: the continuation comes last, and the whole status request travels in the body
   * rather than as separate fields.
   */
  @GetRequest("/webcast/sub/upsell/update_dm_status/")
  Object updateDMStatus(@RequestBody UpdateDMStatusRequest dmStatusRequest,
                        Continuation<? super ApiResponse<UpdateDMStatusResponse.ResponseData>> continuation);

  /**
   * Form-encoded, so the four arguments become form fields named by their annotations, not by the
   * Java names; for example, the parameter sec_uid is sent under sec_anchor_id.
   */
  @GetRequest("/webcast/sub/anchor/unpin/")
  @FormEncoded
  Observable<ApiResponse<SubUnPinResponse>> unpinExplainCard(@FormField("room_id") long room_id,
                                                         @FormField("unpin_id") long unpin_id,
                                                         @FormField("type") int type,
                                                         @FormField("sec_anchor_id") String sec_uid);

  /**
   * Ids are passed as strings here, although other endpoints take the room id as a long, and
   * with_member is a boolean query flag.
   */
  @QueryRequest("/webcast/sub/queue/info/")
  Observable<ApiResponse<SubQueueInfoResponse.ResponseData>> getSubQueueInfo(@QueryParam("sec_anchor_id") String sec_anchor_id,
                                                                             @QueryParam("queue_id") String queue_id,
                                                                             @QueryParam("room_id") String room_id, @QueryParam("with_member") boolean with_member);


  /**
   * Every input travels in the SubQueueActionRequest body; none is sent as a query param.
   */
  @GetRequest("/webcast/sub/queue/action")
  Observable<ApiResponse<SubQueueActionResponse.ResponseData>> doSubQueueAction(@RequestBody SubQueueActionRequest body);

  /**
   * Both ids are string query params, and the result unwraps to SMBPreviewResponse.ResponseData.
   */
  @QueryRequest("/webcast/sub/smb/preview/")
  Observable<ApiResponse<SMBPreviewResponse.ResponseData>> getServicePlusPreview(@QueryParam("sec_anchor_id") String sec_anchor_id,
                                                                                            @QueryParam("room_id") String room_id);

  /**
   * Unlike getServicePlusPreview, this takes the room id as a long and no anchor id.
   */
  @QueryRequest("/webcast/sub/smb/my_service_plus/")
  Observable<ApiResponse<SMBMyServicePlusResponse.ResponseData>> getMyServicePlusInfo(@QueryParam("room_id") long roomId);

  /**
   * 获取用户订阅信息
   */
  @QueryRequest("/webcast/sub/privilege/get_sub_info/")
  Observable<ApiResponse<n_2>> getSubscribeInfo(@QueryParam("need_current_state") boolean need_current_state,
                                                          @QueryParam("sec_anchor_id") String sec_anchor_id,
                                                          @QueryParam("need_entrance_data") boolean need_entrance_data,
                                                          @QueryParam("source") String source,
                                                          @QueryParam("from_onboarding_completed") int from_onboarding_completed);

  /**
   * 获取直播间服务入驻信息
   * @param need_setup_info 是否获取设置基础信息
   */
  @QueryRequest("/webcast/sub/upsell/one_stop_shop_setup/info/")
  Observable<ApiResponse<SMBSetupInfoResponse.ResponseData>> getSMBOneStopSetupState(
    @QueryParam("sec_anchor_id") String sec_anchor_id,
    @QueryParam("need_setup_data") boolean need_setup_info
 );

  /**
   * 更新直播间服务开通状态
   * @param body 请求体
   */
  @GetRequest("/webcast/sub/upsell/one_stop_shop_setup/update/")
  Observable<ApiResponse<UpdateSMBSetupInfoResponse.ResponseData>> updateSMBOneStopSetupState(@RequestBody UpdateSMBSetupInfoRequest body);


  /**
   * The form id is a long query param sent together with secAnchorId as a string.
   */
  @QueryRequest("/webcast/smb/form/detail/")
  Observable<ApiResponse<SMBFormDetailResponse.ResponseData>> getSMBFormDetail(@QueryParam("form_id") long formId, @QueryParam("sec_anchor_id") String secAnchorId);

  /**
   * 上报表单
   */
  @GetRequest("/webcast/sub/smb/service_opt/form/")
  Object requestServiceOptForm(@RequestBody SMBServiceOptFormRequest body, Continuation<? super ApiResponse<Unit>> continuation);

  /**
   * The whole report goes in the body, and the decoded type is the nested Data class rather than
   * ResponseData.
   */
  @GetRequest("/webcast/sub/leads/event/report/")
  Observable<ApiResponse<LeadsEventReportResponse.Data>> leadsEventReport(@RequestBody LeadsEventReportRequest body);

  /**
   * AISuggestionResponse sits directly inside ApiResponse, with no nested data type to unwrap.
   */
  @GetRequest("/webcast/smb/pin_card/ai_suggestion/")
  Observable<ApiResponse<AISuggestionResponse>> reportAiPinCardSuggestion(@RequestBody AISuggestionRequest req);


  /**
   * Form-encoded with a single int event_type field; the data type is Unit, so only the
   * ApiResponse envelope carries meaning.
   */
  @GetRequest("/webcast/live_center/task/event_report/")
  @FormEncoded
  Observable<ApiResponse<Unit>> finishSmbTask(@FormField("event_type") int event_type);

  /**
   * A query with no parameters whose result unwraps to the qualification ResponseData.
   */
  @QueryRequest("/webcast/sub/smb/qualification/")
  Observable<ApiResponse<SMBOptInQualificationResponse.ResponseData>> getSmbQualification();

  /**
   * Suspend style with Unit data, matching requestServiceOptForm.
   */
  @GetRequest("/webcast/sub/smb/basic_info/edit/")
  Object requestBasicInfoEdit(@RequestBody SMBBasicInfoEditRequest body, Continuation<? super ApiResponse<Unit>> continuation);

  /**
   * Suspend lookup keyed by a long sku id and the anchor id string.
   */
  @QueryRequest("/webcast/smb/third_party_link/get_by_sku/")
  Object getThirdPartyLinkBySku(@QueryParam("sku_id") long skuID, @QueryParam("sec_anchor_id") String sec_anchor_id,
                                Continuation<? super ApiResponse<SMBThirdPartyLinkGetBySkuResponse.ResponseData>> continuation);
    /**
     * Suspend call whose only argument is the continuation, so no query params are sent by this
     * method.
     */
    @QueryRequest("/webcast/smb/opt_in/progress/")
    Object getSmbOptInProgress(Continuation<? super ApiResponse<GetSMBOptInProgressResponse.ResponseData>> continuation);

  /**
   * A query with no parameters, in Observable style, decoding the banner ResponseData.
   */
  @QueryRequest("/webcast/smb/banner/info/")
  Observable<ApiResponse<SMBBannerInfoResponse.ResponseData>> getSmbBannerInfo();

  /**
   * Suspend style; the response type is used as it is rather than through a nested data class.
   */
  @GetRequest("/webcast/smb/booking/status_update/")
  Object updateCalendlyDmConfirmStatus(@RequestBody SMBBookingEventStatusUpdateRequest body,
                                       Continuation<? super ApiResponse<SMBBookingEventStatusUpdateResponse>> continuation);

  /**
   * Four query params plus the continuation: the event id and anchor id are strings, and the sku
   * and room ids are longs.
   */
  @QueryRequest("/webcast/smb/booking/event/")
  Object getCalendlyBookingInfo(@QueryParam("event_id") String eventId,
                                @QueryParam("sku_id") long skuId,
                                @QueryParam("sec_anchor_id") String secAnchorId,
                                @QueryParam("room_id") long roomId,
                                Continuation<? super ApiResponse<SMBBookingEventResponse.ResponseData>> continuation
                                );

    /**
     * Order creation travels entirely in the request body, and the result is the nested Data class
     * of the create response.
     */
    @GetRequest("/webcast/smb/course/order/create/")
    Object createSMBCourseOrderSuspend(@RequestBody CreateSMBCourseOrderRequest request, Continuation<? super ApiResponse<CreateSMBCourseOrderResponse.Data>> continuation);

    /**
     * Status lookup keyed by a long anchor id and a string contract id, resolved through the
     * continuation.
     */
    @QueryRequest("/webcast/smb/course/order/status/")
    Object getSMBOrderStatusSuspend (
      @QueryParam("anchor_id") long anchorId , @QueryParam("contract_id") String contractId,
      Continuation<? super ApiResponse<GetSMBCourseOrderStatusResponse.Data>> continuation);

  /**
   * Same path, params and decoded type as loadCourseDetail; this suspend form and the Observable
   * form let callers send the same request in coroutine or reactive style.
   */
  @QueryRequest("/webcast/smb/course/detail/")
  Object loadCourseDetailSuspend(@QueryParam("anchor_id") long anchor_id,
                                 @QueryParam("course_id") long course_id,
                                 @QueryParam("scene") int scene,
                                 @QueryParam("iap_country_code") String iap_country_code,
                                 Continuation<? super ApiResponse<GetSMBCourseDetailResponse.Data>> continuation);
  /**
   * Observable twin of loadCourseDetailSuspend, so changing one endpoint detail means changing
   * both declarations.
   */
  @QueryRequest("/webcast/smb/course/detail/")
  Observable<ApiResponse<GetSMBCourseDetailResponse.Data>> loadCourseDetail(@QueryParam("anchor_id") long anchor_id,
                                                                @QueryParam("course_id") long course_id,
                                                                @QueryParam("scene") int scene,
                                                                @QueryParam("iap_country_code") String iap_country_code);

  /**
   * Suspend call whose listing criteria travel in the request body; the result unwraps to the
   * nested Data type.
   */
  @GetRequest("/webcast/smb/course/video/list/")
  Object loadCourseVideos(@RequestBody ListSMBCourseVideosRequest request,
                                 Continuation<? super ApiResponse<ListSMBCourseVideosResponse.Data>> continuation);


  /**
   * Suspend opt-in request in which the body holds every input.
   */
  @GetRequest("/webcast/sub/smb/opt_in/")
  Object requestSmbOptIn(@RequestBody SMBOptInRequest body, Continuation<? super ApiResponse<SMBOptInResponse.ResponseData>> continuation);

  /**
   * The single boolean is sent as skip_industry_selection; the Java name skipIndustry does not
   * decide the key.
   */
  @QueryRequest("/webcast/sub/smb/service_switch_info/")
  Object getServiceSwitchInfo(@QueryParam("skip_industry_selection") boolean skipIndustry,
                              Continuation<? super ApiResponse<SMBServiceSwitchInfoResponse.ResponseData>> continuation);

  /**
   * Suspend trigger call that sends TriggerAIDMRequest as its body and decodes the nested Data
   * type.
   */
  @GetRequest("/webcast/smb/ai_dm/trigger/")
  Object triggerAIDM(@RequestBody TriggerAIDMRequest request, Continuation<? super ApiResponse<TriggerAIDMResponse.Data>> continuation);

  /**
   * Observable call that sends the report as its body and decodes
   * ReportHighIntentUserResp.ResponseData.
   */
  @GetRequest("/webcast/smb/efficiency/report_high_intent_user/")
  Observable<ApiResponse<ReportHighIntentUserResp.ResponseData>> postHighIntentUserData(@RequestBody ReportHighIntentUserReq request);


  /**
   * Sends its input as a body, as postHighIntentUserData does, and decodes the identification
   * ResponseData.
   */
  @GetRequest("/webcast/smb/efficiency/comment_identification/")
  Observable<ApiResponse<CommentIdentificationResp.ResponseData>> getHighIntentCommentIdentification(@RequestBody CommentIdentificationReq request);


  /**
   * There is no path in the annotation, so the PathParam string supplies it on each call, and
   * useCloseEnter is a Query param with no explicit name. The result is TetrisFormResponse itself,
   * not wrapped in ApiResponse, so callers read its fields directly.
   */
  @GetRequest
  Observable<TetrisFormResponse> submitTetrisForm(
      @Query boolean useCloseEnter,
      @PathParam String path,
      @RequestBody TetrisFormRequest body
  );

  /**
   * The path is supplied per call as in submitTetrisForm, but this result is wrapped in
   * ApiResponse.
   */
  @GetRequest
  Observable<ApiResponse<TetrisVerifyDataResponse>> getInteractiveData(
      @PathParam String path,
      @RequestBody TetrisInteractiveDataRequest request
  );

  /**
   * ApiResponse<Object> leaves the data untyped, so callers must cast it or ignore it.
   */
  @GetRequest
  Observable<ApiResponse<Object>> verifyInteractive(
      @PathParam String path,
      @RequestBody TetrisVerifyInteractiveRequest body
  );

}
