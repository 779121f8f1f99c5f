/*
 * Listener for a BeautyComponent that handles failure and success the same way. Each outcome first
 * clears the component's beauty-face flag and then tells its initializer it is done, always in
 * that order.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyComponent;

public final class BeautyApplyCallback implements BeautyApplyListener {
    public final BeautyComponent beautyPresenter;

    @Override
    public final void onFail() {
        beautyPresenter.setBeautyFaceFlag(false);
        beautyPresenter.initializer.onDone();
    }

    @Override
    public final void onSuccess() {
        beautyPresenter.setBeautyFaceFlag(false);
        beautyPresenter.initializer.onDone();
    }

    public BeautyApplyCallback(BeautyComponent beautyPresenter) {
        this.beautyPresenter = beautyPresenter;
    }
}
