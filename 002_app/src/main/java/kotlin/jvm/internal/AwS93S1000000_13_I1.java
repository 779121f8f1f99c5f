/*
 * Holds one string, name, and runs one of four two-argument callbacks chosen by dispatchIndex.
 * Index 0 puts name into a parameter map as the screen type. Indices 1 and 2 both look name up as
 * a key in a map and keep the result only if it is a String. Index 3 feeds chunks of product cover
 * URLs into the static ProductCoverCache, which carries state across calls: URLs are matched only
 * against pre-images already in the cache when their chunk arrives, and a shared running index
 * advances with every URL scanned.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.ProductCoverCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;
import kotlin.text.v;

public class AwS93S1000000_13_I1 extends LambdaBase implements Function2 {
    /**
     * For index 0 a map value, for indices 1 and 2 a lookup key, and for index 3 the chunk name
     * that decides how a URL list is treated.
     */
    public String name;
    public final int dispatchIndex;

    public AwS93S1000000_13_I1(String chunkName, int dispatchIndex) {
        super(2);
        this.dispatchIndex = dispatchIndex;
        this.name = chunkName;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int index = this.dispatchIndex;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return null;
                    } else {
                        // param1 is the URL list and param2 the cover key; any other key leaves
                        // the cache untouched.
                        List list = (List) param1;
                        String chunk = this.name;
                        if (Intrinsics.areEqual(param2, "vertical_search_product_cover")) {
                            // A non-null empty list is ignored, while a null list still passes
                            // this check.
                            if (list == null || !list.isEmpty()) {
                                // second_chunk and chunk_product_2 are accepted but change
                                // nothing.
                                if (!Intrinsics.areEqual(chunk, "second_chunk") && !Intrinsics.areEqual(chunk, "chunk_product_2")) {
                                    if (Intrinsics.areEqual(chunk, "chunk_product_1_pre_images")) {
                                        // The pre-image list replaces any earlier one, and a null
                                        // list sets it to null.
                                        ProductCoverCache.preImages = list;
                                    } else {
                                        // Both lists are created lazily on the first other chunk,
                                        // even when its list is null and the call returns right
                                        // after.
                                        if (ProductCoverCache.images == null) {
                                            ProductCoverCache.images = new ArrayList();
                                        }

                                        if (ProductCoverCache.matchedIndices == null) {
                                            ProductCoverCache.matchedIndices = new ArrayList();
                                        }

                                        // Only chunk_product_1 and first_chunk add their URLs to
                                        // images; other chunk names are still scanned for matches
                                        // and still advance the index.
                                        if (!Intrinsics.areEqual(chunk, "chunk_product_1") && !Intrinsics.areEqual(chunk, "first_chunk")) {
                                            if (list == null) {
                                                return Unit.INSTANCE;
                                            }
                                        } else {
                                            if (list == null) {
                                                return Unit.INSTANCE;
                                            }

                                            List images = ProductCoverCache.images;
                                            if (images != null) {
                                                images.addAll(list);
                                            }
                                        }

                                        // Record the running index of every URL whose part before '?' matches a pre-image entry
                                        Iterator urls = list.iterator();

                                        while(urls.hasNext()) {
                                            String url = (String) urls.next();
                                            // baseUrl comes from ListUtils3.getOrNull at position
                                            // 0 of the b0.LJJLIIIJL result; when it is null, no
                                            // pre-image is compared.
                                            List parts = b0.LJJLIIIJL(url, new String[]{"?"}, 0, 6);
                                            String baseUrl = (String) ListUtils3.getOrNull(0, parts);
                                            List preImages = ProductCoverCache.preImages;
                                            if (preImages != null) {
                                                Iterator preImageIterator = preImages.iterator();

                                                while (preImageIterator.hasNext()) {
                                                    String preImage = (String) preImageIterator.next();
                                                    // A URL that matches two pre-image entries adds the
                                                    // same index twice.
                                                    if (baseUrl != null && v.LJJIIZI(preImage, baseUrl, false)) {
                                                        ArrayList matched = ProductCoverCache.matchedIndices;
                                                        if (matched != null) {
                                                            matched.add(ProductCoverCache.index);
                                                        }
                                                    }
                                                }
                                            }

                                            // The index grows once per URL, matched or not, and is
                                            // not reset here, so positions run across chunks; for
                                            // example, starting from 0, a first_chunk of 3 URLs
                                            // whose second one matches records 1 and leaves the
                                            // index at 3, so the next chunk starts at 3.
                                            ++ProductCoverCache.index;
                                        }
                                    }
                                }
                            }
                        }

                        return Unit.INSTANCE;
                    }
                } else {
                    // Indices 1 and 2 behave the same: param2 is ignored, and a missing or
                    // non-String value gives null.
                    Object found = ((Map) param1).get(this.name);
                    return found != null && found instanceof String ? found : null;
                }
            } else {
                Object found = ((Map) param1).get(this.name);
                return found != null && found instanceof String ? found : null;
            }
        } else {
            // param1 is ignored, a null name is written as the empty string, and the same map is
            // returned.
            Map params = (Map) param2;
            String v;
            if (this.name == null) {
                v = "";
            } else {
                v = this.name;
            }

            params.put("screen_type", v);
            return params;
        }
    }
}
