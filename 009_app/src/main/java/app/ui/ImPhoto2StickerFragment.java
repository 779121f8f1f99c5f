/*
 * Fragment whose root view comes from a provider that is created on the first onCreateView and
 * cached in a volatile field for later calls. The static block builds a one-element array holding
 * a property reference to the class's imPhoto2StickerUploadService property.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ImPhoto2StickerFragment extends BaseEditFragment<Photo2StickerOverlayState, Photo2StickerPanelState> {

    public static final KProperty<Object>[] properties;

    /**
     * volatile, so a provider written inside the synchronized block is seen by threads that make
     * the unlocked first check.
     */
    public volatile AnalyticsHolder3 bannedNoticeProvider;

    // Property references of this class's delegated properties
    static
    {
        KProperty<Object>[] references = new KProperty[1];

        references[0] = new PropertyReference(ImPhoto2StickerFragment.class, "imPhoto2StickerUploadService",
                "getImPhoto2StickerUploadService()Lcom/ss/android/ugc/aweme/im/sticker/api/service/IIMPhoto2StickerUploadService;",
                0);

        properties = references;
    }

    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resolve the provider once, with double-checked locking
        if (this.bannedNoticeProvider == null) {
            synchronized (this) {
                // Checked again under the lock so that two racing callers create only one
                // provider.
                if (this.bannedNoticeProvider == null) {
                    this.bannedNoticeProvider = (AnalyticsHolder3) ArgsFactory.createBannedNoticeProvider();
                }
            }
        }
        // The cached provider builds the banned-notice view into the container; later calls skip
        // both the check and the lock.
        return this.bannedNoticeProvider.getBannedNoticeView(inflater, container);
    }

}
