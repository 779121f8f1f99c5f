/*
 * Receives a click on a hashtag view holder.
 */
package app.ui;

public interface HashTagListener2 {
   void onHashTagClick(HashTagViewHolder holder);
}
