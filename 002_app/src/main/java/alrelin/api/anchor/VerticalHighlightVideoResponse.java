/*
 * Wraps a Data block with creator and viewer counts held as strings, unlike the int counts in
 * VerticalHighlightVideoRequest, plus a topic name and a list of VerticalVideoItem entries.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class VerticalHighlightVideoResponse {

   @_02u2("data")
   public Data data;

   public static final class Data {

      @_02u2("creators_num")
      public String creatorsNum = "";

      @_02u2("viewers_num")
      public String viewersNum = "";

      @_02u2("topic_name")
      public String topicName = "";

      @_02u2("items")
      public List<VerticalVideoItem> items = new ArrayList<>();

   }

}
