/*
 * Converts scanner tag output into an AssetAnalysisResult. toAnalysisResult maps each TagScore
 * through toSceneTag, pins the scene and quality scores into 0..1 and stamps the current time.
 * toSceneTag lowercases the label with Locale.ROOT, parses the id and picks a TagCategory by
 * testing the label with b0.LJJIJIIJI against fixed keyword groups in a fixed order.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.b0;

public final class AssetResultMapper {
   public static final AssetAnalysisResult toAnalysisResult(MediaTags mediaTags, String assetId) {
      try {
         long analyzedAt = System.currentTimeMillis();
         List<TagScore> tags = mediaTags.tags;
         ArrayList sceneTags = new ArrayList<>(CollectionUtils.capacityFor(tags, 10));

         for (TagScore tag : tags) {
            sceneTags.add(toSceneTag(tag));
         }

         // Scores outside the range are pinned, e.g. a sceneScore of 1.3 becomes 1.0 and -0.2
         // becomes 0.0; the 0.5F between the two scores is passed unchanged.
         return new AssetAnalysisResult(assetId, analyzedAt, sceneTags, MathUtils.clamp(mediaTags.sceneScore, 0.0F, 1.0F), 0.5F, MathUtils.clamp(mediaTags.qualityScore, 0.0F, 1.0F), mediaTags.hasSubject, null, null, null, 896, null);
      } catch (Exception e) {
         return null;
      }
   }

   public static final SceneTag toSceneTag(TagScore tagScore) {
      String lowerLabel = tagScore.label.toLowerCase(Locale.ROOT);
      // When IntParser.parseOrNull returns null the id becomes 0.
      Integer parsedId = IntParser.parseOrNull(tagScore.id);
      int id;
      if (parsedId != null) {
         id = parsedId;
      } else {
         id = 0;
      }

      TagCategory category;
      // The first keyword group that matches decides the category; no match falls back to SCENE.
      categorize: {
         // Order matters: a label for which b0.LJJIJIIJI is true with both "outdoor" and "night"
         // ends up SCENE, not TIME_OF_DAY, because the earlier group is tested first.
         if (!b0.LJJIJIIJI(lowerLabel, "outdoor", false) && !b0.LJJIJIIJI(lowerLabel, "indoor", false) && !b0.LJJIJIIJI(lowerLabel, "beach", false)) {
            if (!b0.LJJIJIIJI(lowerLabel, "person", false) && !b0.LJJIJIIJI(lowerLabel, "car", false) && !b0.LJJIJIIJI(lowerLabel, "animal", false)) {
               if (!b0.LJJIJIIJI(lowerLabel, "running", false) && !b0.LJJIJIIJI(lowerLabel, "dancing", false) && !b0.LJJIJIIJI(lowerLabel, "eating", false)) {
                  if (!b0.LJJIJIIJI(lowerLabel, "happy", false) && !b0.LJJIJIIJI(lowerLabel, "sad", false) && !b0.LJJIJIIJI(lowerLabel, "excited", false)) {
                     if (!b0.LJJIJIIJI(lowerLabel, "sunny", false) && !b0.LJJIJIIJI(lowerLabel, "rainy", false) && !b0.LJJIJIIJI(lowerLabel, "cloudy", false)) {
                        if (!b0.LJJIJIIJI(lowerLabel, "morning", false) && !b0.LJJIJIIJI(lowerLabel, "noon", false) && !b0.LJJIJIIJI(lowerLabel, "evening", false) && !b0.LJJIJIIJI(lowerLabel, "night", false)) {
                           category = TagCategory.SCENE;
                           break categorize;
                        } else {
                           category = TagCategory.TIME_OF_DAY;
                           break categorize;
                        }
                     } else {
                        category = TagCategory.WEATHER;
                        break categorize;
                     }
                  } else {
                     category = TagCategory.EMOTION;
                     break categorize;
                  }
               } else {
                  category = TagCategory.ACTION;
                  break categorize;
               }
            }

            // Reached when no place keyword matched but one of person, car or animal did.
            category = TagCategory.OBJECT;
            break categorize;
         }

         // Reached only when outdoor, indoor or beach matched; the no-match case also lands on
         // SCENE.
         category = TagCategory.SCENE;
      }

      return new SceneTag(category, tagScore.label, id, tagScore.confidence);
   }
}
