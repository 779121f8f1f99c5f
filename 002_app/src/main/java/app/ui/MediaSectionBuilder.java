/*
 * Turns a list of media items into section headers for a product media gallery, in item order.
 * Each header records a type, a label and the index of the item where it starts. Type 2 goes at
 * the first type-2 item and type 1 at the first other item. When the view model enables the size
 * guide, type 3 goes at the last type-1 item.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MediaSectionBuilder {
    public static final List<SectionItem> buildSections(SeaPdpViewModel seaPdpViewModel, Context context, List<MediaItem> list) {
        int i;
        String str;
        String sizeGuideButtonText;
        ProductBase productBase;
        SizeGuide sizeGuide;
        ArrayList arrayList = new ArrayList();
        // Index of the last item of type 1, or -1 if there is none
        ListIterator<MediaItem> listIterator = list.listIterator(list.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                i = -1;
                break;
            } else if (listIterator.previous().type == 1) {
                i = listIterator.nextIndex();
                break;
            }
        }
        boolean sizeGuideEnabled = seaPdpViewModel.isSizeGuideEnabled();
        // Flags for whether the type-2 and type-1 headers have been added, so each is added at
        // most once.
        int[] iArr = {0, 0};
        String string = context.getString(2131840348);
        String string2 = context.getString(2131852593);
        ProductPackStruct productPackStruct2 = seaPdpViewModel.productPackStruct;
        // Uses the product's size guide button text when every link in the chain is non-null and
        // the text is non-empty; otherwise it falls back to a string resource.
        if (!(productPackStruct2 == null || (productBase = productPackStruct2.baseInfo) == null || (sizeGuide = productBase.sizeGuide) == null || (sizeGuideButtonText = sizeGuide.pdpSizeGuideButtonText) == null || !StringUtils4.isNotEmpty(sizeGuideButtonText))) {
            str = sizeGuideButtonText;
        } else {
            str = context.getString(2131852604);
        }
        int i2 = 0;
        for (Object obj : list) {
            int i3 = i2 + 1;
            if (((MediaItem) obj).type == 2) {
                if (iArr[0] == 0) {
                    arrayList.add(new SectionItem(2, string, i2));
                    iArr[0] = 1;
                }
            } else if (i2 != i || !sizeGuideEnabled) {
                if (iArr[1] == 0) {
                    arrayList.add(new SectionItem(1, string2, i2));
                    iArr[1] = 1;
                }
            } else {
                // The size guide header replaces the type-1 check for that item, so for [2, 1]
                // only headers of type 2 and type 3 are produced.
                arrayList.add(new SectionItem(3, str, i2));
            }
            i2 = i3;
        }
        return arrayList;
    }
}
