/*
 * Reads the sub_feed_type list into the nested class PreloadConfig.EnableFilter, through an
 * adapter resolved from a SubFeedTypeListType object.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.JsonReader2;
import app.ui.SubFeedTypeListType;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.PreloadConfig;

import java.util.List;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$PreloadConfig$EnableFilter extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$PreloadConfig$EnableFilter(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new PreloadConfig.EnableFilter(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        // Only sub_feed_type is recognised. Every other name, including one that merely shares its
        // hash, returns false without touching anchor.
        switch (name.hashCode()) {
        case -304079364: if (name.equals("sub_feed_type")) {Object raw = factory.adapterForType(new SubFeedTypeListType()).read(anchor);((PreloadConfig.EnableFilter)obj).subFeedType = (List) raw;return true;}break;
        default:return false;
        }
        return false;
    }
}
