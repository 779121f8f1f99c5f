/*
 * Splits anchor grow instance reward records into three lists by claim state: can claim, already
 * claimed and expired. Each list starts empty and holds AnchorGrowInstanceRewardRecordItem
 * entries; nothing in this type moves items between them.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowInstanceRewardRecordItem;

public final class InstanceRewardRecord {

    @SerializedKey("can_claim_list")
    public List<AnchorGrowInstanceRewardRecordItem> canClaimList = new ArrayList<>();

    @SerializedKey("already_claim_list")
    public List<AnchorGrowInstanceRewardRecordItem> alreadyClaimList = new ArrayList<>();

    @SerializedKey("expired_claim_list")
    public List<AnchorGrowInstanceRewardRecordItem> expiredClaimList = new ArrayList<>();

}
