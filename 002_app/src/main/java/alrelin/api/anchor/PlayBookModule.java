/*
 * Models a titled module of play books for serialization, where the outer fields give a heading
 * and the nested type describes each entry.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayBookModule {
  @SerializedName("title")
  public String title = "";

  @SerializedName("sub_title")
  public String subTitle = "";

  /**
   * Starts as an empty list, so a newly built module has no entries rather than null.
   */
  @SerializedName("play_books")
  public List<PlayBookStruct> playBooks = new ArrayList();

  public static final class PlayBookStruct {
    @SerializedName("title")
    public String title = "";

    @SerializedName("image")
    public String image = "";

    @SerializedName("book_id")
    public String bookId = "";

    @SerializedName("content_id")
    public String contentId = "";

    @SerializedName("description")
    public String description = "";
  }
}
