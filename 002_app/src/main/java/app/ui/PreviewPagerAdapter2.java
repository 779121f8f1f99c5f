/*
 * Pager adapter over a fixed list of views; every page presenter it creates shares the one preview
 * host given at construction.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class PreviewPagerAdapter2 extends BasePagerAdapter2 {
    
    public final EditPreviewHost previewCallback;

    @Override
    public final Dimens createPresenter(PageOwner owner) {
        return new LivePhotoAiHolder(previewCallback, dataChannel, owner, adapter);
    }

    public PreviewPagerAdapter2(LifecycleOwner owner,
                                List<View> viewList,
                                EditPreviewHost previewCallback) {
        super(owner, viewList);
        this.previewCallback = previewCallback;
    }

}
