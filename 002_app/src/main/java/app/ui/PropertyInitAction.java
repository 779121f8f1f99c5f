/*
 * Kotlin one-argument function that, when invoked with a ConstraintProperty, resets the shared
 * LayoutController state. The primary, secondary and tertiary widths and extraWidth come from
 * dimension resources, while offsets, heights, visibility and dirty flags return to zero or false,
 * lastLayoutKey becomes -1 and readyFlag becomes true. It then stores the property and attaches a
 * new ContainerLayoutListener to view R.id.wpk in the cached container. The listeners and
 * observers in this package later update these same fields, so this reset sets their starting
 * values.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class PropertyInitAction extends LambdaBase implements Function1 {

    public final LayoutController owner;
    public final DataChannelHost host;

    public PropertyInitAction(LayoutController owner, DataChannelHost host) {
        super(1);
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintProperty cp = (ConstraintProperty) obj;
        owner.primaryWidth = host.getContext().getResources().getDimensionPixelSize(R.dimen.b1z);
        owner.secondaryWidth = host.getContext().getResources().getDimensionPixelSize(R.dimen.aox);
        owner.tertiaryWidth = host.getContext().getResources().getDimensionPixelSize(R.dimen.art);
        LayoutController layout = owner;
        layout.primaryOffset = 0;
        layout.initialized = false;
        layout.dirtyPrimary = false;
        layout.dirtySecondary = false;
        layout.widgetVisible = false;
        layout.commentPinVisible = false;
        layout.publicScreenHeight = 0;
        layout.dirtyExtra = false;
        layout.dirtyPublicScreen = false;
        layout.dirtyLayout = false;
        layout.extraWidth = host.getContext().getResources().getDimensionPixelSize(R.dimen.atm);
        LayoutController layout0 = owner;
        layout0.secondaryOffset = 0;
        layout0.lastLayoutKey = -1;
        layout0.tertiaryOffset = 0;
        layout0.pendingRefresh = false;
        layout0.battleTaskGuideTipHeight = 0;
        layout0.battleBonusTaskHeight = 0;
        layout0.hostGuestListHeight = 0;
        layout0.extraOffset = 0;
        layout0.readyFlag = true;
        layout0.animating = false;
        layout0.bottomInset = 0;
        layout0.widgetProperty = cp;
        ContainerLayoutListener containerListener = new ContainerLayoutListener(layout0);
        View container = layout0.featureEnabledCache.getContainer().findViewById(R.id.wpk);
        // If R.id.wpk is not found, the listener is not attached but is still kept in
        // containerListener.
        if (container != null) {
            container.addOnLayoutChangeListener(containerListener);
        }
        layout0.containerListener = containerListener;
        owner.previousListener = null;
        // Function1 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
