/*
 * Turns the raw contacts for a share package into the list to show, with the help of the given
 * contact context.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

public interface ContactFilter2 {
    List<IMContact> filter(List<? extends IMContact> list, SharePackage sharePackage, ContactContext contactContext);
}
