/*
 * Chooses image URL lists for a product and tags each choice with a MediaScope. The two resolve
 * methods choose between a base list and two optional lists, merging through
 * PdpSkuStateFactory.addDistinct; collectImageUrls and pickPrimaryImage read UniversalProductDto
 * media through ImageUrls.normalize, dropping null results, and filterVariantImages delegates to
 * PdpSkuStateFactory.filterImages.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.RemoteImageDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.VariantDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.VariantOptionDto;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;
import kotlin.text.v;

public final class ProductMediaResolver {
    public static final int DEFAULT_FLAG = 0;

    public static Pair<List<String>, MediaScope> resolveImageSource(List<String> list, List<String> list2, List<String> list3) {
        // list2 is cast to ArrayList, so any other List type throws ClassCastException; when it
        // has entries it is returned alone, ahead of list and list3, without merging.
        if (!((ArrayList) list2).isEmpty()) {
            return new Pair<>(list2, MediaScope.ENTRY_ENRICHED);
        }
        if (!list3.isEmpty()) {
            // A fresh list is built by offering list's entries first and list3's after, through
            // one shared LinkedHashSet.
            ArrayList arrayList = new ArrayList();
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
            PdpSkuStateFactory.addDistinct(linkedHashSet, arrayList, list);
            PdpSkuStateFactory.addDistinct(linkedHashSet, arrayList, list3);
            return new Pair<>(arrayList, MediaScope.CATALOG_ENRICHED);
        }
        return new Pair<>(list, MediaScope.STOREFRONT);
    }

    public static Pair<List<String>, MediaScope> resolveFallbackSource(List<String> list, List<String> list2, List<String> list3) {
        // Unlike resolveImageSource, list2 here is merged after list and tagged CATALOG_ENRICHED,
        // and list3 is consulted only when list2 is empty, giving ENTRY_FALLBACK; with both empty,
        // list itself is returned as STOREFRONT.
        if (!list2.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
            PdpSkuStateFactory.addDistinct(linkedHashSet, arrayList, list);
            PdpSkuStateFactory.addDistinct(linkedHashSet, arrayList, list2);
            return new Pair<>(arrayList, MediaScope.CATALOG_ENRICHED);
        }
        if (!list3.isEmpty()) {
            ArrayList arrayList2 = new ArrayList();
            LinkedHashSet<String> linkedHashSet2 = new LinkedHashSet<>();
            PdpSkuStateFactory.addDistinct(linkedHashSet2, arrayList2, list);
            PdpSkuStateFactory.addDistinct(linkedHashSet2, arrayList2, list3);
            return new Pair<>(arrayList2, MediaScope.ENTRY_FALLBACK);
        }
        return new Pair<>(list, MediaScope.STOREFRONT);
    }

    public static List<String> collectImageUrls(UniversalProductDto universalProductDto) {
        List<RemoteImageDto> list = universalProductDto.media;
        // A null media list yields the shared EmptyList; otherwise entries with a null url, or
        // whose normalized url is null, are skipped and order is kept.
        if (list == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (RemoteImageDto remoteImageDto : list) {
            String str = remoteImageDto.url;
            if (str != null) {
                String strNormalize = ImageUrls.normalize(str);
                if (strNormalize != null) {
                    arrayList.add(strNormalize);
                }
            }
        }
        return arrayList;
    }

    // Prefers the image of the variant matching the selected options, then the first variant's, then the product's own
    public static String pickPrimaryImage(UniversalProductDto universalProductDto) {
        List<VariantOptionDto> list2 = universalProductDto.selected;
        Map<String, String> map;
        if (list2 != null) {
            ArrayList arrayList = new ArrayList();
            for (VariantOptionDto variantOptionDto : list2) {
                String str2 = variantOptionDto.name;
                String str3 = variantOptionDto.label;
                // Only options with a non-null name and label, both giving false from b0.LJJJJIZL,
                // become pairs; other options are ignored.
                if (str2 != null && !b0.LJJJJIZL(str2) && str3 != null && !b0.LJJJJIZL(str3)) {
                    arrayList.add(new Pair(str2, str3));
                }
            }
            map = MapUtils2.toMap(arrayList);
            if (map == null) {
                map = MapUtils2.emptyMap();
            }
        } else {
            map = MapUtils2.emptyMap();
        }
        List<VariantDto> list3 = universalProductDto.variants;
        if (list3 == null) {
            list3 = EmptyList.INSTANCE;
        }
        VariantDto next = null;
        // A variant matches only if, for every selected pair, one of its options satisfies
        // v.LJIJJLI on both key and value; extra options are allowed, variants with null options
        // are skipped, and the first match wins.
        if (!map.isEmpty()) {
            loop1:
            for (VariantDto candidate : list3) {
                List<VariantOptionDto> list4 = candidate.options;
                if (list4 == null) {
                    continue;
                }
                for (Map.Entry<String, String> next2 : map.entrySet()) {
                    String key = next2.getKey();
                    String value = next2.getValue();
                    boolean matched = false;
                    for (VariantOptionDto next3 : list4) {
                        if (v.LJIJJLI(next3.name, key, true) && v.LJIJJLI(next3.label, value, true)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        continue loop1;
                    }
                }
                next = candidate;
                break;
            }
        }
        // With no selected pairs or no match, the first variant is used even if its options
        // differ; this fallback runs only when nothing matched, so a matched variant without a
        // usable image goes straight to the product's media.
        if (next == null) {
            List<VariantDto> variants = universalProductDto.variants;
            if (variants != null) {
                next = (VariantDto) ListUtils3.firstOrNull(variants);
            }
        }
        if (next != null) {
            List<RemoteImageDto> list5 = next.media;
            if (list5 != null) {
                RemoteImageDto remoteImageDto = (RemoteImageDto) ListUtils3.firstOrNull(list5);
                String str3 = remoteImageDto != null ? remoteImageDto.url : null;
                if (str3 != null) {
                    String str2 = ImageUrls.normalize(str3);
                    // The variant image is used only when normalize returns a non-null value for
                    // which b0.LJJJJIZL is false; otherwise the product's own first image is
                    // tried.
                    if (str2 != null && !b0.LJJJJIZL(str2)) {
                        return str2;
                    }
                }
            }
        }
        List<RemoteImageDto> list6 = universalProductDto.media;
        if (list6 != null) {
            RemoteImageDto remoteImageDto2 = (RemoteImageDto) ListUtils3.firstOrNull(list6);
            String str4 = remoteImageDto2 != null ? remoteImageDto2.url : null;
            if (str4 != null) {
                // This last path returns whatever normalize gives, with no b0.LJJJJIZL check, and
                // null when media is null or empty or its first url is null.
                return ImageUrls.normalize(str4);
            }
            return null;
        }
        return null;
    }

    public static List filterVariantImages(List list, Map map) {
        // An empty map returns EmptyList without calling filterImages; otherwise filterImages gets
        // true and EmptyList ahead of list and map.
        if (map.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        return PdpSkuStateFactory.filterImages(true, EmptyList.INSTANCE, list, map);
    }
}
