/*
 * Responds to a change in whether camera mode is active. On activation it starts the camera
 * preview, refreshes the tooltip and attaches the viewfinder. On every call it sets QR scanning
 * and the screen controls to match the flag. Each step reads the fragment's view again and skips
 * itself when that view is null. This lets the handler run before the view exists or after it is
 * gone.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.ability.IQRCodeScanAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraModeChangeHandler extends LambdaBase implements Function2<ChatContentType, Boolean, Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke(Object contentType, Object isActive) {
        // The content type argument is ignored; only this boolean decides what happens.
        boolean active = (Boolean)isActive;;
        if (active) {
                View view = ((Fragment)fragment).getView();
                if (view != null) {
                        ICameraAbility ability = (ICameraAbility)AbilityLocator.find(FragmentUtils.findHost(view, null), ICameraAbility.class, null);
                        if (ability != null)
                                ability.startPreview();
                }
                View view2 = ((Fragment)fragment).getView();
                if (view2 != null)
                        fragment.updateTooltip(view2);
                View view3 = ((Fragment)fragment).getView();
                if (view3 != null)
                        fragment.attachViewfinder(view3);
        }
        // These two steps run for both true and false, so deactivation turns scanning and the
        // controls off.
        View view4 = ((Fragment)fragment).getView();
        if (view4 != null) {
                IQRCodeScanAbility scanAbility = (IQRCodeScanAbility)AbilityLocator.find(FragmentUtils.findHost(view4, null), IQRCodeScanAbility.class, null);
                if (scanAbility != null)
                        scanAbility.setScanEnabled(active);
        }
        View view5 = ((Fragment)fragment).getView();
        if (view5 != null) {
                VisualSearchTakePhotoFragment.setControlsEnabled(view5, active);
        }
        return Unit.INSTANCE;
    }

    public CameraModeChangeHandler(VisualSearchTakePhotoFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

}
