/*
 * Listens to media shown and picked in the album. While items are shown, it records whether any of
 * them was force-inserted. On selection, it reads the album output from the shared result holder
 * and hands MediaSelectedCoroutine, with the fragment's lifecycle scope, to _03XA.LIZLLL. A
 * selection does nothing until a successful output has been stored, so the album result must
 * arrive before onMediaSelected to have any effect.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.ss.android.ugc.aweme.data.IconSelectData;
import com.ss.android.ugc.aweme.data.media.MediaPhotoExtraData;

public final class AlbumSelectListener implements MediaSelectListener {

    /**
     * Starts false, and this class never resets it. It becomes true the first time a shown item's
     * extra data has type FORCE_INSERT.
     */
    public boolean forceInsert;

    public final _02y2<_02rB<AlbumOutput>> resultHolder;

    public final MakeupPageFragment fragment;

    public AlbumSelectListener(_02y2<_02rB<AlbumOutput>> objectRef, MakeupPageFragment makeupPageFragment) {
        this.resultHolder = objectRef;
        this.fragment = makeupPageFragment;
    }

    @Override
    public final void onMediaInfo(IconShowData showData) {
        MediaPhotoExtraData mediaPhotoExtraData = showData.extraData;
        if ((mediaPhotoExtraData != null ? mediaPhotoExtraData.type : null) == MediaInsertType.FORCE_INSERT && !this.forceInsert) {
            this.forceInsert = true;
        }
    }

    @Override
    public final void onMediaSelected(IconSelectData selectData) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("onMediaSelected, ");
        sb.append(selectData);
        Logger41.info("BindingBaseFragment", StringBuilderPool.releaseToString(sb));
        _02rB element = (_02rB) this.resultHolder.element;
        if (element != null) {
            Object value = element.unbox_impl();
            // A failed result becomes null, so nothing is started for it; an empty holder is
            // skipped one step earlier.
            AlbumOutput albumOutput = (AlbumOutput) (_02rB.isFailure_impl(value) ? null : value);
            if (albumOutput != null) {
                _03XA.LIZLLL(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new MediaSelectedCoroutine(this.fragment, selectData, albumOutput, null), 3);
            }
        }
    }
}
