/*
 * Handles taps in a sticker list for a StickerPropDetailFragment. A tap on the index already
 * stored as selected is ignored. Otherwise the selection flags move to the tapped item, the
 * adapter refreshes, and the fragment shows that sticker. The listener then stores the sticker
 * checker's verdict, reports it through onCheckedChanged, and asks for owner details of the
 * fragment's current sticker.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

public final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The only state the listener holds; every click reads and changes the fragment's adapter
     * through it.
     */
    public final StickerPropDetailFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int clickIndex, long id) {
        StickerPropDetailFragment fragmentRef = this.fragment;
        // The adapter's diContainer holds the selected index, so tapping the current item again
        // costs nothing.
        if (clickIndex == fragmentRef.stickerAdapter.diContainer) {
            return;
        } else {
            // The selection only changes when the list exists and the index is in range. The
            // lookups below run outside this guard.
            if (null != fragmentRef.stickerAdapter.featureEnabledCache && clickIndex < fragmentRef.stickerAdapter.featureEnabledCache.size()) {
                // Clearing every flag first leaves exactly one item selected. Example: with 2
                // selected, tapping 4 clears all flags, marks item 4 and stores 4.
                for (NewFaceStickerBean iter : fragmentRef.stickerAdapter.featureEnabledCache) {
                    iter.mIsSelect = false;
                }
                ListProtector.get(fragmentRef.stickerAdapter.featureEnabledCache, clickIndex).mIsSelect = true;
                fragmentRef.stickerAdapter.diContainer = clickIndex;
                fragmentRef.stickerAdapter.notifyDataSetChanged();
            }
            fragmentRef.showSticker(ListProtector.get(fragmentRef.stickerAdapter.featureEnabledCache, clickIndex));
            // The verdict is kept on the fragment in checked and also passed straight to
            // onCheckedChanged.
            fragmentRef.checked = fragmentRef.stickerChecker.check(ListProtector.get(fragmentRef.stickerAdapter.featureEnabledCache, clickIndex));
            if (fragmentRef.checked) {
                fragmentRef.onCheckedChanged(true);
            } else {
                fragmentRef.onCheckedChanged(false);
            }
            // Owner details are only requested when both the loader and currentSticker are
            // non-null.
            if (null != fragmentRef.diContainer && null != fragmentRef.currentSticker) {
                fragmentRef.diContainer.loadOwner(fragmentRef.currentSticker.ownerId, fragmentRef.currentSticker.mSecUid);
            }
        }
    }

    public StickerItemClickListener(StickerPropDetailFragment fragment) {
        this.fragment = fragment;
    }
}
