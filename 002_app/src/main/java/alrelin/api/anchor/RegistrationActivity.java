/*
 * Describes one registration activity card with string identifiers and texts, an ImageModel image,
 * an end time, and tag and display reward lists. The image starts null and both lists start empty,
 * so a new instance can be iterated but its image needs a null check.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public final class RegistrationActivity {
  @SerializedName("id")
  public String id = "";

  @SerializedName("schema_url")
  public String schemaUrl = "";

  @SerializedName("title")
  public String title = "";

  @SerializedName("sub_title")
  public String subTitle = "";

  @SerializedName("extra")
  public String extra = "";

  @SerializedName("image")
  public ImageModel image;

  @SerializedName("end_time")
  public long endTime;

  @SerializedName("tag_list")
  public List<ActivityTag> tagList = new ArrayList();

  @SerializedName("display_reward_list")
  public List<CampaignDisplayReward> displayRewardList = new ArrayList();
}
