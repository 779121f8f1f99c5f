/*
 * Observes a Boolean loading flag and mirrors it twice: it toggles the fragment's loadingView and
 * shows or hides the fragment's loader.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment;

public final class EditHitPanelLoadingObserver<T> implements Observer<T> {
    public final TTEditHitPanelFragment fragment;

    public EditHitPanelLoadingObserver(TTEditHitPanelFragment tTEditHitPanelFragment2) {
        super();
        this.fragment = tTEditHitPanelFragment2;
    }

    @Override
    public final void onChanged(T t) {
        Boolean isLoading = (Boolean) t;
        FrameLayout frameLayout = this.fragment.loadingView;
        if (frameLayout != null) {
            // 0 and 8 match View.VISIBLE and View.GONE.
            ViewUtils.applyVisibility(isLoading.booleanValue() ? 0 : 8, frameLayout);
        }
        // The loader is updated even when loadingView is null.
        if (isLoading) {
            this.fragment.loader.showLoading();
        } else {
            this.fragment.loader.hideLoading();
        }
    }
}
