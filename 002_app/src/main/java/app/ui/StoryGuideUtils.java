/*
 * Provides helpers for guide stories: JSON serialization of a single insert story, and lookup of
 * an entry point by its numeric value.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.inbox.InsertStory;

import java.util.Collections;
import java.util.Iterator;

public final class StoryGuideUtils {
   public static final String serializeStory(InsertStory story) {
      // The story is wrapped in a one-element list before serializing.
      return JsonParser.toJson(ListUtils.toList(Collections.singletonList(story)));
   }

   /**
    * Scans the entries linearly and returns the first match. A null value never matches, so it
    * returns UNDEFINED, and so does a value no entry has.
    */
   public static final GuideEntryPoint findByValue(Long value) {
      Iterator<GuideEntryPoint> iterator = GuideEntryPoint.getEntries().iterator();

      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while (value == null || ((GuideEntryPoint)candidate).getValue() != value.longValue());

      GuideEntryPoint entryPoint = (GuideEntryPoint)candidate;
      return entryPoint == null ? GuideEntryPoint.UNDEFINED : entryPoint;
   }
}
