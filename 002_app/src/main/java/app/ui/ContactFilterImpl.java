/*
 * Runs a fixed chain of seven contact processors over the input list. Every processor appends to
 * one shared output list, and that list is returned. A feature flag, read once when the object is
 * built, decides whether the chain comes from a lazy provider or from a field filled on the first
 * call. Each processor also gets the panel state, the share package and a flag saying whether the
 * package's entry method and source pass the enter-source checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactFilterImpl implements ContactFilter2 {
    public List cachedFilters;
    /**
     * The flag is read once, at construction, so a later change to the flag does not affect an
     * instance that already exists.
     */
    public final int featureFlag = FeatureFlags9.value;
    public final SharePanelState panelState;
    public final LazyValue processors;

    public ContactFilterImpl(SharePanelState sharePanelState) {
        this.panelState = sharePanelState;
        // The lazy provider is made only for a negative flag. For any other value processors stays
        // null and the cachedFilters branch is used instead.
        this.processors = this.featureFlag < 0 ? LazyFactory.lazy(new ProcessorListProvider2()) : null;
    }

    @Override
    public final List<IMContact> filter(List<? extends IMContact> list, SharePackage sharePackage, ContactContext contactContext) {
        boolean z;
        List list2;
        ArrayList arrayList = new ArrayList();
        String str = null;
        String string2 = sharePackage.extras != null ? sharePackage.extras.getString("enter_from") : null;
        if (sharePackage.extras != null) {
            str = sharePackage.extras.getString("enter_method");
        }
        // The match flag is true only when enter_method is present and valid and enter_from
        // matches the package. Missing extras make it false.
        if (str != null && EnterSourceChecker.INSTANCE.isEnterMethodValid(str) && EnterSourceChecker.INSTANCE.isEnterMatch(sharePackage, string2)) {
            z = true;
        } else {
            z = false;
        }
        if (this.featureFlag < 0) {
            list2 = (List) this.processors.getValue();
        } else {
            list2 = this.cachedFilters;
            if (list2 == null) {
                list2 = ListFactory.listOf(new ContactProcessor[]{ContactProcessorA.INSTANCE, ContactProcessorB.INSTANCE, ContactProcessorC.INSTANCE, ContactProcessorD.INSTANCE, ContactProcessorE.INSTANCE, ContactProcessorF.INSTANCE, ContactProcessorG.INSTANCE});
                this.cachedFilters = list2;
            }
        }
        // Processors run in list order, A through G, and each one gets the same output list, so
        // later ones work on what earlier ones added.
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            ((ContactProcessor) it.next()).process(contactContext, arrayList, list, this.panelState, z, sharePackage);
        }
        return arrayList;
    }
}
