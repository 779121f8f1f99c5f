/*
 * Declares the two appeal network calls: fetchTicket, which returns an appeal ticket response, and
 * fetchStatus, which sends object_type, object_id and source and returns a status response, each
 * wrapped in _02um.
 */
package app.ui;

import com.ss.android.ugc.tiktok.ban.UserBanAppealStatusResponse;
import com.ss.android.ugc.tiktok.ban.UserBanAppealTicketResponse;

import X._02um;
import X._06KF;
import X._06KH;
import X._06ul;

/**
 * 申诉相关接口定义。
 */
public interface AppealApi {

    @_06ul("/passport/user/appeal_ticket/")
    _02um<UserBanAppealTicketResponse> fetchTicket();

    @_06KF("/aweme/v2/appeal/status/")
    _02um<UserBanAppealStatusResponse> fetchStatus(
            @_06KH("object_type") String objectType,
            @_06KH("object_id") String objectId,
            @_06KH("source") int source
    );
}
