/*
 * Builds a list of card adapters: one new instance of each of 23 adapter types, in the fixed order
 * written below, returned through ListUtils.listOf. Every call constructs all adapters again, so
 * instances are never shared between calls. The method's return type is a raw List; its elements
 * are StellarCardAdapter only because of how the array below is built.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarBannerAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarButtonAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarCarouselAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarCarouselBannerAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarCarouselV2Adapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarColumnContainerAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarEmptyAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarErrorStatusAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarExpandableRichTextAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarGridAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarGuideAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarHorizonLeftRightAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarIconTextAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarImageAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarLineAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarListViewAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarLottieAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarMynaAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarNavBarAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarPriceTagAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarStackAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarTextAdapter;
import com.bytedance.pipo.stellar.base.adapter.internal.StellarWebViewAdapter;

import java.util.List;

public final class StellarAdapters {
    /**
     * Static and stateless. Each call allocates 23 adapters, so callers that need the list often
     * can keep one result.
     */
    public static List getAdapters() {
        // List order matches this array literal, from the text adapter first to the price tag
        // adapter last. Supporting another card type means adding its constructor call here.
        return ListUtils.listOf(new StellarCardAdapter[]{
                new StellarTextAdapter(),
                new StellarExpandableRichTextAdapter(),
                new StellarGridAdapter(),
                new StellarListViewAdapter(),
                new StellarIconTextAdapter(),
                new StellarButtonAdapter(),
                new StellarNavBarAdapter(),
                new StellarWebViewAdapter(),
                new StellarLottieAdapter(),
                new StellarImageAdapter(),
                new StellarGuideAdapter(),
                new StellarCarouselAdapter(),
                new StellarCarouselV2Adapter(),
                new StellarStackAdapter(),
                new StellarLineAdapter(),
                new StellarEmptyAdapter(),
                new StellarErrorStatusAdapter(),
                new StellarBannerAdapter(),
                new StellarCarouselBannerAdapter(),
                new StellarMynaAdapter(),
                new StellarColumnContainerAdapter(),
                new StellarHorizonLeftRightAdapter(),
                new StellarPriceTagAdapter()});
    }
}
