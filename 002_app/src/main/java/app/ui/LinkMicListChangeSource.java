/*
 * Lists where a change to the link-mic list came from, as Wire protobuf enum values 0 to 11.
 * Sources include IM-driven list changes, a requested user-list update, USER_MANAGER_NOTIFY,
 * MIGRATE_GROUP_REQ, RECHARGE_REQ, local changes, SEI-driven changes, and the inner and cross link
 * actions. fromValue reverses the mapping and returns null for any integer it does not list.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

// List change source
public enum LinkMicListChangeSource implements WireEnum {
    /**
     * 未知
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_UNKNOWN(0),

    /**
     * 列表变更im
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_LIST_CHANGE_IM(1),

    /**
     * 多人变更im
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_GROUP_LIST_CHANGE_IM(2),

    /**
     * 1V1变更im
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_P_TO_P_GROUP_LIST_CHANGE_IM(3),

    /**
     * 响应主动更新列表
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_UPDATE_GROUP_USER_LIST(4),

    /**
     * Values 5, 6 and 7 sit between the documented IM sources and the local change; their integers
     * must stay fixed because these numbers are what is sent on the wire.
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_USER_MANAGER_NOTIFY(5),

    VAR_LINK_MIC_LIST_CHANGE_SOURCE_MIGRATE_GROUP_REQ(6),

    VAR_LINK_MIC_LIST_CHANGE_SOURCE_RECHARGE_REQ(7),

    /**
     * 正常本地操作
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE(8),

    /**
     * 用sei驱动列表变更
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE(9),

    /**
     * 10 and 11 are the highest values; a new source needs an unused integer and a matching case
     * in fromValue, or decoding it returns null.
     */
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_INNER_LINK_MIC_ACTION(10),

    VAR_LINK_MIC_LIST_CHANGE_SOURCE_CROSS_LINK_MIC_ACTION(11),
    ;

    /**
     * Shared Wire adapter for this enum; decoding goes through fromValue.
     */
    public static final ProtoAdapter<LinkMicListChangeSource> ADAPTER = new LinkMicListChangeSourceAdapter();

    public final int value;

    LinkMicListChangeSource(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LinkMicListChangeSource fromValue(int value) {
        // Example: 9 decodes to VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE, while 12 reaches
        // default and yields null.
        switch (value) {
            case 0: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_UNKNOWN;
            case 1: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_LIST_CHANGE_IM;
            case 2: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_GROUP_LIST_CHANGE_IM;
            case 3: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_P_TO_P_GROUP_LIST_CHANGE_IM;
            case 4: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_UPDATE_GROUP_USER_LIST;
            case 5: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_USER_MANAGER_NOTIFY;
            case 6: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_MIGRATE_GROUP_REQ;
            case 7: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_RECHARGE_REQ;
            case 8: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE;
            case 9: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE;
            case 10: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_INNER_LINK_MIC_ACTION;
            case 11: return VAR_LINK_MIC_LIST_CHANGE_SOURCE_CROSS_LINK_MIC_ACTION;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
