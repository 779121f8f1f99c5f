/*
 * Shows a toast on the panel fragment's context, depending on the Boolean it receives.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelToastHandler extends Lambda implements Function1<Boolean, Unit> {
    public final MakeupPanelFragment fragment;

    @Override
    public final Unit invoke(Boolean showError) {
        boolean hasError = showError.booleanValue();
        Context transport = this.fragment.getContext();
        // The toast appears only when the fragment still has a context and the value is false. A
        // value of true, or a detached fragment, shows nothing.
        if (transport != null && !hasError) {
            ToastUtils2.instance.showToast(transport, transport.getString(2131834548));
        }
        return Unit.INSTANCE;
    }

    public PanelToastHandler(MakeupPanelFragment intermediate) {
        super(1);
        this.fragment = intermediate;
    }
}
