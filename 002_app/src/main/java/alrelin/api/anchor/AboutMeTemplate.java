/*
 * Describes one template: an id, a name, light and dark ImageModel icons, and a list of
 * AboutMeInputBox entries.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class AboutMeTemplate {
    @SerializedName("id") public String id = "";
    @SerializedName("name") public String name = "";
    @SerializedName("icon_image") public ImageModel iconImage;
    @SerializedName("icon_image_dark") public ImageModel iconImageDark;
    /**
     * inputBoxList has no initializer, so it is null until assigned.
     */
    @SerializedName("input_box_list") public List<AboutMeInputBox> inputBoxList;
}
