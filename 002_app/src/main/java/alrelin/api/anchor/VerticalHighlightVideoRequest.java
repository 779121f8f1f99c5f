/*
 * Carries a topic id, a date string, creator and viewer counts as ints and a user language string.
 */
package alrelin.api.anchor;

import X._02u2;

public final class VerticalHighlightVideoRequest {

   @_02u2("topic_id")
   public String topicId = "";

   @_02u2("date")
   public String date = "";

   @_02u2("creators_num")
   public int creatorsNum;

   @_02u2("viewers_num")
   public int viewersNum;

   @_02u2("user_language")
   public String userLanguage = "";

}
