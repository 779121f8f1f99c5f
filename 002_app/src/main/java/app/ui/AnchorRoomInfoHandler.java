/*
 * Copies an anchor room-info response into a DataChannel as it arrives through invoke. It writes
 * the org-account flag, a live-take marker, drops data and partnership state, each under its own
 * key class. The drops and partnership sections also load their red-dot entrance presenters, and
 * the result is Unit, as a Kotlin one-argument function requires.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.partnership.AnchorRoomInfoResponse;

public final class AnchorRoomInfoHandler extends LambdaBase implements Function1 {
    public final DataChannel channel;

    public AnchorRoomInfoHandler(DataChannel channel) {
        super(1);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object response) {
        AnchorRoomInfoResponse.ResponseData data = (AnchorRoomInfoResponse.ResponseData) response;

        // 1. 设置 OrgAccountKey
        DataChannel ch = this.channel;
        // Written on every response, so a false value overwrites an earlier true.
        ch.put(OrgAccountKey.class, data.isOrgAccount);

        // 2. liveTakeDecouple 为 true 时写入标记
        if (data.liveTakeDecouple) {
            DataChannel ch2 = this.channel;
            ch2.put(LiveTakeDecoupleKey.class, Boolean.TRUE);
        }

        // 3. 处理掉落信息 DropsInfo
        AnchorRoomInfoResponse.DropsInfo dropsInfo = data.dropsInfo;
        // A null dropsInfo or a false showDrops skips both drops keys and the drops red dot.
        if (dropsInfo != null && dropsInfo.showDrops) {

            // 3.1 promotingDropsId 有效性检查
            String dropsId = dropsInfo.promotingDropsId;
            // promotingDropsId must be non-null; an empty id writes no PromotingDropsKey.
            boolean hasDrops = dropsId.length() > 0;
            if (hasDrops) {
                String dropsName = dropsInfo.promotingDropsName;
                DropsInfoExtend drops = new DropsInfoExtend(dropsId, dropsName, dropsInfo.gameId, dropsInfo.gameName);
                DataChannel ch3 = this.channel;
                ch3.put(PromotingDropsKey.class, drops);
            }

            // 3.2 dropsIdList 有效性检查
            List<Long> list = dropsInfo.dropsIdList;
            if (!list.isEmpty()) {
                DataChannel ch4 = this.channel;
                ch4.put(DropsIdListKey.class, list);
            }

            // The drops red dot loads even when neither drops key was written this time.
            DataChannel ch5 = this.channel;
            RedDotType2.ANCHOR_PARTNERSHIP_DROPS.load(ch5, new DropsEntrancePresenter());
        }

        // 4. 处理合作伙伴信息 PartnershipInfo
        AnchorRoomInfoResponse.PartnershipInfo partnershipInfo = data.partnershipInfo;
        if (partnershipInfo != null && partnershipInfo.showPartnership) {
            DataChannel ch6 = this.channel;
            RedDotType2.ANCHOR_PARTNERSHIP.load(ch6, new PartnershipEntrancePresenter());
        }

        return Unit.INSTANCE;
    }
}
