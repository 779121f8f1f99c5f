/*
 * Request body for posting a live fragment; its strings and hashtag list start empty, its int
 * codes at zero and editParam at null until the caller sets them.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PostLiveFragmentReq {
  @SerializedName("fragment_id")
  public String fragmentId = "";

  @SerializedName("title")
  public String title = "";

  @SerializedName("private_status")
  public int privateStatus;

  @SerializedName("edit_param")
  public EditParam editParam;

  @SerializedName("hash_tag_list")
  public List<HashTag> hashTagList = new ArrayList();

  @SerializedName("post_by_scene")
  public int postByScene;

  @SerializedName("user_identity")
  public String userIdentity = "";
}
