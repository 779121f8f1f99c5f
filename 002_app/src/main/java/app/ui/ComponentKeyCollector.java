/*
 * Gathers the component keys of a feed item from its anchors, its banners and its standard
 * component info: meta infos, buttons, the high, bottom and meta tags, and info bar elements. The
 * sources are walked in that fixed order. Each key passes through addKey into one
 * insertion-ordered set, so every key appears once, at the place it was first seen. Containers and
 * lists may be null at any level and are skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonKey;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;
import com.ss.android.ugc.aweme.feed.model.banner.StandardButtonContainerStruct;
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentInfo;
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentKey;
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentStruct;
import com.ss.android.ugc.aweme.feed.model.banner.StandardElementKey;
import com.ss.android.ugc.aweme.feed.model.banner.StandardElementStruct;
import com.ss.android.ugc.aweme.feed.model.banner.StandardInfoBarContainerStruct;
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContainerStruct;
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagKey;
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagStruct;
import com.ss.android.ugc.aweme.feed.model.metainfo.MetaInfoCommonStruct;
import com.ss.android.ugc.aweme.feed.model.metainfo.MetaInfoContainerStruct;
import com.ss.android.ugc.aweme.feed.model.metainfo.MetaInfoKey;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

public final class ComponentKeyCollector {
   public static final int VALUE = 0;

   // Collects the distinct non-empty component keys of an item; returns them comma-joined with their count.
   public static Pair collect(Aweme item) {
      // A null item yields an empty string with count 0, the same result as an item that has no
      // keys.
      if(item == null) {
         return new Pair("", Integer.valueOf(0));
      }

      // LinkedHashSet drops duplicates but keeps first-seen order. For example, anchor key a,
      // banner key b and button key a give "a,b" with count 2.
      LinkedHashSet keys = new LinkedHashSet();
      List<AnchorCommonStruct> anchors = item.getAnchors();
      if(anchors != null) {
         for(AnchorCommonStruct anchor : anchors) {
            String componentKey = anchor.getComponentKey();
            // Anchor keys come from a getter and are null-checked here; addKey still filters out
            // empty strings.
            if(componentKey != null) {
               addKey(keys, componentKey);
            }
         }
      }

      List<BannerCommonStruct> banners = item.getBanners();
      if(banners != null) {
         for(BannerCommonStruct banner : banners) {
            BannerCommonKey bannerKey = banner.bannerKey;
            // A banner without a key object contributes null, which addKey ignores.
            addKey(keys, bannerKey != null ? bannerKey.componentKey : null);
         }
      }

      // Everything below depends on the standard component info. If it is absent, only anchor and
      // banner keys are counted.
      StandardComponentInfo info = item.getStandardComponentInfo();
      if(info != null) {
         MetaInfoContainerStruct metaInfoContainer = info.metaInfoContainer;
         if(metaInfoContainer != null) {
            List<MetaInfoCommonStruct> metaInfos = metaInfoContainer.metaInfos;
            if(metaInfos != null) {
               for(MetaInfoCommonStruct meta : metaInfos) {
                  MetaInfoKey metaKey = meta.key;
                  addKey(keys, metaKey != null ? metaKey.componentKey : null);
               }
            }
         }

         StandardButtonContainerStruct buttonContainer = info.buttonContainer;
         if(buttonContainer != null) {
            List<StandardComponentStruct> buttons = buttonContainer.buttons;
            if(buttons != null) {
               for(StandardComponentStruct button : buttons) {
                  StandardComponentKey buttonKey = button.key;
                  addKey(keys, buttonKey != null ? buttonKey.componentKey : null);
               }
            }
         }

         // The three tag containers share one walk, in the order high, bottom, meta, which fixes
         // where their keys appear in the joined string.
         addTagKeys(info.highTag, keys);
         addTagKeys(info.bottomTag, keys);
         addTagKeys(info.metaTag, keys);
         StandardInfoBarContainerStruct infoBarContainer = info.infoBarContainer;
         if(infoBarContainer != null) {
            List<StandardElementStruct> elements = infoBarContainer.elements;
            if(elements != null) {
               for(StandardElementStruct element : elements) {
                  StandardElementKey elementKey = element.key;
                  addKey(keys, elementKey != null ? elementKey.componentKey : null);
               }
            }
         }
      }

      // Joins the keys with commas, in set order.
      String joined = ListUtils3.joinToString(keys, ",", null, null, 0, null, null, 62);
      // The count is the number of distinct keys: one more than the number of commas when the set
      // is not empty.
      Integer count = keys.size();
      return new Pair(joined, count);
   }

   public static void addKey(LinkedHashSet keys, String key) {
      // Empty strings are rejected, so a blank key never adds a stray comma or raises the count.
      if(key != null && key.length() != 0) {
         keys.add(key);
      }
   }

   /**
    * Shared by the three tag containers. It accepts a null container, a null tag list and tags
    * without a key object.
    */
   public static void addTagKeys(StandardTagContainerStruct container, LinkedHashSet keys) {
      if(container != null) {
         List<StandardTagStruct> tags = container.tags;
         if(tags != null) {
            for(StandardTagStruct tag : tags) {
               StandardTagKey tagKey = tag.key;
               addKey(keys, tagKey != null ? tagKey.componentKey : null);
            }
         }
      }
   }
}
