/*
 * Function that builds an IconSlotBinding from the content view of a UISlotAssem. It checks that
 * three child views exist and keeps only the icon. If any of them is missing, it fails and names
 * the missing view.
 */
package app.ui;

import X._018t;
import X._02pH;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.assem.arch.view.UISlotAssem;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class IconSlotBinder extends _02pH implements Function1<View, IconSlotBinding> {
    public final UISlotAssem $this_viewBinding;

    public IconSlotBinder(UISlotAssem $this_viewBinding) {
        super(1);
        this.$this_viewBinding = $this_viewBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final IconSlotBinding invoke(View it) {
        // The View argument is ignored. Binding always uses the slot's content view, which must be
        // a ConstraintLayout for the cast below.
        View findViewById = this.$this_viewBinding.getContentView();
        // i always holds the ID being checked, so the error names the first view found missing.
        // For example, if v4u is present but xsm is absent, the message names xsm.
        int i = R.id.v4u;
        LiveIconView liveIconView = (LiveIconView) _018t.LIZ(R.id.v4u, findViewById);
        if (liveIconView != null) {
            i = R.id.xsm;
            // The xsm and za1 views are only checked for presence and are not stored in the
            // binding.
            if (_018t.LIZ(R.id.xsm, findViewById) != null) {
                i = R.id.za1;
                if (_018t.LIZ(R.id.za1, findViewById) != null) {
                    return new IconSlotBinding((ConstraintLayout) findViewById, liveIconView);
                }
            }
        }
        String resourceName = findViewById.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
