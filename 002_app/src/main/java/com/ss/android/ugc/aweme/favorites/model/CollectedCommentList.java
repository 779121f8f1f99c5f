/*
 * Holds one page of collected comments under the annotated keys, along with an int more flag, a
 * cursor and an invalid count.
 */
package com.ss.android.ugc.aweme.favorites.model;

import app.ui.SerializedName;

import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.List;

public final class CollectedCommentList {
   @SerializedName("has_more")
   public int hasMore;
   @SerializedName("comment_list")
   public List<Comment> items;
   @SerializedName("cursor")
   public int cursor;
   @SerializedName("invalid_count")
   public int invalidCount;
}
