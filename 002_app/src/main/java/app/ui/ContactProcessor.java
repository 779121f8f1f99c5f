/*
 * One step of the contact filter chain, called with the output list being built and the source
 * contacts.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public interface ContactProcessor {
    void process(ContactContext contactContext, List<IMContact> list, List<? extends IMContact> list2, SharePanelState sharePanelState, boolean z, SharePackage sharePackage);
}
