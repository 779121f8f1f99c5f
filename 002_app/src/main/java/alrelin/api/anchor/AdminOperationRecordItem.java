/*
 * Combines one AdminOperationRecordCommonInfo with five detail objects: mute, block, keywords, pin
 * comment and comment switch.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AdminOperationRecordItem {
    @SerializedName("common_info") public AdminOperationRecordCommonInfo commonInfo;
    /**
     * Each detail field is null until assigned, and this class does not decide which one is
     * filled, so callers should null-check each one before reading it.
     */
    @SerializedName("mute_info") public AdminOperationRecordMuteInfo muteInfo;
    @SerializedName("block_info") public AdminOperationRecordBlockInfo blockInfo;
    @SerializedName("keywords_info") public AdminOperationRecordKeywordsInfo keywordsInfo;
    @SerializedName("pin_comment_info") public AdminOperationRecordPinCommentInfo pinCommentInfo;
    @SerializedName("comment_switch_info") public AdminOperationRecordCommentSwitchInfo commentSwitchInfo;
}
