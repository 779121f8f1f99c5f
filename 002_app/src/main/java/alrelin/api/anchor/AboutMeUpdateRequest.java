/*
 * Carries an about-me update: a method type, template id, content tag, reference copy text, mock
 * room id, input content strings and image uri.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AboutMeUpdateRequest {
    @SerializedName("method_type") public int methodType;
    @SerializedName("template_id") public String templateId = "";
    @SerializedName("content_tag") public int contentTag;
    @SerializedName("reference_copy_content") public String referenceCopyContent = "";
    @SerializedName("mock_room_id") public long mockRoomId;
    /**
     * inputContentList has no initializer and stays null unless the caller sets it.
     */
    @SerializedName("input_content_list") public List<String> inputContentList;
    @SerializedName("image_uri") public String imageUri = "";
}
