/*
 * Collects a flow of GIF UI events for the cutout play fragment and drives its loading dialog from
 * them. Loading events pass their progress to showLoading. The loaded event dismisses the dialog,
 * and an error state shows a toast and then dismisses it. Any other event type is ignored, and
 * each call returns Unit.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutPlayFragment;

import X._03Fx;
import X._03W0;
import X._03X3;

import kotlin.Unit;

public final class CutoutLoadingCollector<T> implements _03Fx {
    public final AMEVideoCutoutPlayFragment fragment;
    public final _03W0 scope;

    public CutoutLoadingCollector(_03W0 coroutineScope, AMEVideoCutoutPlayFragment aMEVideoCutoutPlayFragment) {
        this.fragment = aMEVideoCutoutPlayFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(T t, _03X3<? super Unit> continuation) {
        // The emitted value is cast without a check, so the flow must carry only GifsUiEvent
        // instances.
        GifsUiEvent gifsUiEvent = (GifsUiEvent) t;
        if (gifsUiEvent instanceof GifsLoadingEvent) {
            AMEVideoCutoutPlayFragment playFragment = this.fragment;
            Float progress = (Float) gifsUiEvent.value;
            String pageId = AMEVideoCutoutPlayFragment._pnsPageId;
            // No result callback is passed here, unlike the first showLoading call made from
            // CutoutCropClickListener.
            playFragment.showLoading(progress, null);
        } else if (gifsUiEvent instanceof GifsLoadedEvent) {
            Logger.i("AMEVideoCutoutPlayFragment", "loadingFlow Success");
            LoadingDialog loadingDialog = this.fragment.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // The dialog is dismissed and its weak reference removed, and the field is nulled
                // afterwards so the fragment no longer holds the dismissed dialog.
                DialogUtils.removeWeakReference(loadingDialog);
            }
            this.fragment.loadingDialog = null;
        } else if (gifsUiEvent instanceof ErrorState9) {
            // The toast needs an activity, so a detached fragment skips the toast but still
            // dismisses the dialog below.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                ToastBuilder toastBuilder = new ToastBuilder(activity);
                toastBuilder.setText(2131821273);
                toastBuilder.show();
            }
            LoadingDialog loadingDialog2 = this.fragment.loadingDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
                DialogUtils.removeWeakReference(loadingDialog2);
            }
            this.fragment.loadingDialog = null;
        }
        return Unit.INSTANCE;
    }
}
