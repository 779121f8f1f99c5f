/*
 * Two-argument callback that sets one icon's enabled state from its Boolean second argument and
 * picks one of two tint attributes to match.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class SingleIconEnabledBinder extends Lambda implements Function2 {
    public final TuxIconView icon;

    public SingleIconEnabledBinder(TuxIconView icon) {
        super(2);
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object invoke, Object useMockData) {
        // The second argument must be a Boolean; any other type fails this cast.
        boolean cached = ((Boolean) useMockData).booleanValue();
        TuxIconView iconView = this.icon;
        iconView.setEnabled(cached);
        iconView.setTintColorRes(cached ? R.attr.a2d : R.attr.a0o);
        return Unit.INSTANCE;
    }
}
