/*
 * Identifies a bidder by id, nickname and avatar, plus a boxed winner flag, each keyed by _02u2.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage;

public final class AuctionUserInfo {

    @_02u2("user_id")
    public final Long userId;

    @_02u2("nick_name")
    public final String nickName;

    @_02u2("avatar")
    public final ECImage avatar;

    @_02u2("is_winner")
    public final Boolean isWinner;

    public AuctionUserInfo() {
        // Defaults isWinner to Boolean.FALSE rather than null, so unboxing a default instance's
        // flag does not throw; the four-argument constructor still accepts null.
        this(null, null, null, Boolean.FALSE);
    }

    public AuctionUserInfo(Long userId, String nickName, ECImage avatar, Boolean isWinner) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.isWinner = isWinner;
    }
}
