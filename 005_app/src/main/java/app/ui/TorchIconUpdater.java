/*
 * Turns the camera torch on or off and swaps the torch icon to match. The torch ability and the
 * icon are each looked up from the fragment's current view. Each step is skipped on its own when
 * its view, ability or icon is missing, so the icon can still change when no camera ability is
 * found.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TorchIconUpdater extends LambdaBase implements Function2<ChatContentType, Boolean, Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke(Object chatType, Object enabledValue) {
        // The chat type argument is ignored; only this flag matters.
        boolean enabled = (Boolean)enabledValue;;
        View view = ((Fragment)fragment).getView();
        ICameraAbility ability = null;
        if (view != null)
                ability = (ICameraAbility)AbilityLocator.find(FragmentUtils.findHost(view, null), ICameraAbility.class, null);
        if (ability != null)
                ability.setTorchEnabled(enabled);
        View view2 = ((Fragment)fragment).getView();
        TuxIconView icon = null;
        if (view2 != null)
                icon = (TuxIconView)view2.findViewById(2114060333);
        // True selects the first icon resource and false selects the second.
        if (enabled) {
                if (icon != null)
                        icon.setIconRes(2130773910);
        } else if (icon != null) {
                icon.setIconRes(2130773911);
        }
        return Unit.INSTANCE;
    }

    public TorchIconUpdater(VisualSearchTakePhotoFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

}
