/*
 * Declares two GET endpoints for privilege data. The annotation on each method gives the request
 * path, and each annotated parameter is sent as a query parameter under the name shown. Each
 * method returns an observable of the parsed response.
 */
package com.bytedance.android.livesdk.api.revenue.privilege.api;

import helpers.Observable2;
import helpers.QueryParam;
import app.ui.GetRequest2;

import alrelin.api.privilege.CentreEntranceResponse;
import alrelin.api.privilege.QueryUserPrivilegesResponse;

public interface PrivilegeApi {
   @GetRequest2("/webcast/privilege/centre/entrance/")
   Observable2<CentreEntranceResponse> getPrivilegeCenterEntranceInfo(@QueryParam("room_id") String roomId, @QueryParam("anchor_id") String anchorId, @QueryParam("request_from") int requestFrom);

   /**
    * Sends the same room_id, anchor_id and request_from parameters as the entrance query, plus a
    * need_privilege_detail flag.
    */
   @GetRequest2("/webcast/privilege/query_user_privileges/")
   Observable2<QueryUserPrivilegesResponse> getUserPrivilegeInfo(@QueryParam("need_privilege_detail") boolean needPrivilegeDetail, @QueryParam("room_id") String roomId, @QueryParam("anchor_id") String anchorId, @QueryParam("request_from") int requestFrom);
}
