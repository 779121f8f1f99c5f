/*
 * Lists which link-mic list a change applies to, as Wire protobuf enum values: none, the linked,
 * applied or invited list, or the content position list. Each constant holds its wire integer from
 * 0 to 4. fromValue maps integers back and returns null for anything else.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

// Change list type
public enum LinkMicListChangeType implements WireEnum {
    /**
     * 没有特定类型
     */
    VAR_LINK_MIC_LIST_CHANGE_TYPE_NONE(0),

    /**
     * 连麦列表
     */
    VAR_LINK_MIC_LIST_CHANGE_TYPE_LINKED_LIST(1),

    /**
     * 申请列表
     */
    VAR_LINK_MIC_LIST_CHANGE_TYPE_APPLIED_LIST(2),

    /**
     * 邀请列表
     */
    VAR_LINK_MIC_LIST_CHANGE_TYPE_INVITED_LIST(3),

    /**
     * 内容位置列表
     */
    VAR_LINK_MIC_LIST_CHANGE_TYPE_CONTENT_POSITION_LIST(4),
    ;

    /**
     * Shared Wire adapter for this enum; it decodes through fromValue.
     */
    public static final ProtoAdapter<LinkMicListChangeType> ADAPTER = new LinkMicListChangeTypeAdapter();

    public final int value;

    LinkMicListChangeType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LinkMicListChangeType fromValue(int value) {
        // Example: 2 gives VAR_LINK_MIC_LIST_CHANGE_TYPE_APPLIED_LIST, while 5 falls to default
        // and returns null, which is distinct from the explicit NONE value 0.
        switch (value) {
            case 0: return VAR_LINK_MIC_LIST_CHANGE_TYPE_NONE;
            case 1: return VAR_LINK_MIC_LIST_CHANGE_TYPE_LINKED_LIST;
            case 2: return VAR_LINK_MIC_LIST_CHANGE_TYPE_APPLIED_LIST;
            case 3: return VAR_LINK_MIC_LIST_CHANGE_TYPE_INVITED_LIST;
            case 4: return VAR_LINK_MIC_LIST_CHANGE_TYPE_CONTENT_POSITION_LIST;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
