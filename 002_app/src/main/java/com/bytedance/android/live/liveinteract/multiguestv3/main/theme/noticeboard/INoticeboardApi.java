/*
 * Declares the client endpoints for the multi-guest noticeboard: the noticeboard's own lifecycle
 * (create, update, end, get content), restricted history, official and user templates, material
 * content and creation, and image upload authorization. Every method POSTs a JSON body under the
 * LINK_MIC network scope. Every method but one returns an ApiCall wrapping an ApiResponse of the
 * endpoint's ResponseData. fetchImageUploadToken instead returns an Observable2 and uses a path
 * outside the noticeboard prefix. All paths end with a trailing slash.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard;

import app.ui.ApiCall;
import app.ui.ApiDomain;
import app.ui.ApiResponse;
import helpers.Body;
import helpers.Headers;
import app.ui.NetworkScope;
import helpers.Observable2;
import helpers.POST;

import com.bytedance.android.live.liveinteract.multilive.model.GetNoticeboardMaterialContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetNoticeboardMaterialContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetNoticeboardTemplateParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetNoticeboardTemplateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetRunningNoticeboardMaterialContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetRunningNoticeboardMaterialContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetUploadAuthResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardCreateParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardCreateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardEndParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardEndResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardGetContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardGetContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardGetUserRestrictedHistoryParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardGetUserRestrictedHistoryResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardMaterialCreateParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardMaterialCreateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateCreateParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateCreateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateUpdateParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateUpdateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateCreateParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateCreateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateDeleteParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateDeleteResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateFetchListParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateFetchListResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateSaveParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateSaveResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateUpdateParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateUpdateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardUpdateParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardUpdateResponse;

public interface INoticeboardApi {
    /**
     * Starts a noticeboard from the given params. The update, end and get_content endpoints below
     * act on the noticeboard it creates.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/create/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardCreateResponse.ResponseData>> createNoticeboard(@Body NoticeboardCreateParams params);

    /**
     * Sends changed noticeboard data. It shares the noticeboard prefix and JSON header with the
     * create, end and get_content endpoints.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/update/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardUpdateResponse.ResponseData>> updateNoticeboard(@Body NoticeboardUpdateParams params);

    /**
     * Ends a noticeboard. The result comes back as an ApiCall, which the caller must execute or
     * enqueue to send the request.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/end/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardEndResponse.ResponseData>> endNoticeboard(@Body NoticeboardEndParams params);

    /**
     * Fetches a noticeboard's content, returned in NoticeboardGetContentResponse.ResponseData.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/get_content/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardGetContentResponse.ResponseData>> getNoticeboardContent(@Body NoticeboardGetContentParams params);

    /**
     * Fetches a user's restricted history for the noticeboard, using its own params and response
     * types.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/get_user_restricted_history/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardGetUserRestrictedHistoryResponse.ResponseData>> getUserRestrictedHistory(@Body NoticeboardGetUserRestrictedHistoryParams params);

    /**
     * Creates an official template. Official templates have their own create and update paths
     * under official_template, separate from the template endpoints below.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/official_template/create/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardOfficialTemplateCreateResponse.ResponseData>> createOfficialTemplate(@Body NoticeboardOfficialTemplateCreateParams params);

    /**
     * Updates an official template, which is distinct from updateTemplate's template/update path.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/official_template/update/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardOfficialTemplateUpdateResponse.ResponseData>> updateOfficialTemplate(@Body NoticeboardOfficialTemplateUpdateParams params);

    /**
     * Lists templates. The params object carries whatever filter or paging fields the request
     * needs.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/template/fetch_list/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardTemplateFetchListResponse.ResponseData>> fetchTemplateList(@Body NoticeboardTemplateFetchListParams params);

    /**
     * Creates a template. The create, save, update and delete actions each use their own template/
     * path and params type.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/template/create/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardTemplateCreateResponse.ResponseData>> createTemplate(@Body NoticeboardTemplateCreateParams params);

    /**
     * Saves a template to the template/save path. This is a different endpoint from both create
     * and update.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/template/save/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardTemplateSaveResponse.ResponseData>> saveTemplate(@Body NoticeboardTemplateSaveParams params);

    /**
     * Updates a template under the non-official template path.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/template/update/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardTemplateUpdateResponse.ResponseData>> updateTemplate(@Body NoticeboardTemplateUpdateParams params);

    /**
     * Deletes a template. The outcome arrives in the ApiResponse once the call is run.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/template/delete/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardTemplateDeleteResponse.ResponseData>> deleteTemplate(@Body NoticeboardTemplateDeleteParams params);

    /**
     * Fetches material content. The related getRunningMaterialContent endpoint targets the
     * get_running_material_content path instead.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/get_material_content/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<GetNoticeboardMaterialContentResponse.ResponseData>> getNoticeboardMaterial(@Body GetNoticeboardMaterialContentParams params);

    /**
     * The only endpoint here that returns an Observable2 instead of an ApiCall. Its path sits
     * directly under multi_guest_play, not under noticeboard.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/get_upload_auth/")
    @Headers("content-type: application/json")
    Observable2<ApiResponse<GetUploadAuthResponse.ResponseData>> fetchImageUploadToken(@Body GetUploadAuthParams params);

    /**
     * Fetches the running noticeboard's material content, as opposed to the general
     * get_material_content endpoint.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/get_running_material_content/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<GetRunningNoticeboardMaterialContentResponse.ResponseData>> getRunningMaterialContent(@Body GetRunningNoticeboardMaterialContentParams params);

    /**
     * Fetches a single template by the given params, as opposed to fetchTemplateList's list.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/get_template/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<GetNoticeboardTemplateResponse.ResponseData>> getNoticeboardTemplate(@Body GetNoticeboardTemplateParams params);

    /**
     * Creates noticeboard material. Its path uses material_create with an underscore, not a
     * sub-path like template/create.
     */
    @NetworkScope(ApiDomain.LINK_MIC)
    @POST("/webcast/multi_guest_play/noticeboard/material_create/")
    @Headers("content-type: application/json")
    ApiCall<ApiResponse<NoticeboardMaterialCreateResponse.ResponseData>> createNoticeboardMaterial(@Body NoticeboardMaterialCreateParams params);
}
