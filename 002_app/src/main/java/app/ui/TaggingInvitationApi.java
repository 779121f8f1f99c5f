/*
 * Declares two HTTP endpoints for ad tagging invitations, get and update. Both take ba_uid,
 * item_id, apply_type and send_notice_time as query parameters and return an Observable2 of
 * VideoAuthorizationResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.advideo.VideoAuthorizationResponse;

public interface TaggingInvitationApi {
    /**
     * The shared TaggingApiFactory instance, exposed as a constant on the interface.
     */
    TaggingApiFactory SERVICE = TaggingApiFactory.INSTANCE;

    @GetPath("/api/v1/ad/tagging/invitation/get/")
    Observable2<VideoAuthorizationResponse> getInvitation(
            @Query("ba_uid") String baUid,
            @Query("item_id") String itemId,
            @Query("apply_type") int applyType,
            @Query("send_notice_time") long sendNoticeTime);

    /**
     * Same query as the get call, plus an action parameter.
     */
    @UpdatePath("/api/v1/ad/tagging/invitation/update/")
    Observable2<VideoAuthorizationResponse> updateInvitation(@Query("ba_uid") String baUid,
            @Query("item_id") String itemId,
            @Query("apply_type") int applyType,
            @Query("action") int action,
            @Query("send_notice_time") long sendNoticeTime);
}
