/*
 * Reacts to WidgetLoadChannel events for the one widget type held by WidgetLoadSpec. A matching
 * event with visible true makes the element VISIBLE and, when showConfig.animateShow is 1, fades
 * it in over 200 ms. A matching event with visible false sets it GONE at once. Events for other
 * widget types are ignored.
 */
package app.ui;

import app.lambdas.AlphaUpdateListener;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.bytedance.android.livesdk.dataChannel.WidgetLoadChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class WidgetLoadObserver extends DataChannelSceneObserver {
    public final WidgetLoadSpec loader;

    public WidgetLoadObserver(WidgetLoadSpec handler) {
        super(true);
        this.loader = handler;
    }

    @Override
    public Class<WidgetLoadChannel> getType() {
        return WidgetLoadChannel.class;
    }

    @Override
    public void onEvent(LayeredElementContext context, ConstraintProperty property, Object dataEvent) {
        WidgetLoadEvent event = (WidgetLoadEvent) dataEvent;
        if (event.state == this.loader.widgetType) {
            ValueAnimator animator;
            // A new animator is made for each event; any animateShow value other than 1 shows the
            // element without a fade.
            if (this.loader.showConfig.animateShow == 1) {
                animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(200L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new AlphaUpdateListener(property, 62));
                animator.addListener(new SilentAnimatorListener());
            } else {
                animator = null;
            }

            if (event.visible) {
                // Visibility is set before start so the fade can be seen; the hide branch never
                // animates, so its animator is simply dropped.
                property.visibility(0);
                if (animator != null) {
                    animator.start();
                }
            } else {
                property.visibility(8);
            }
        }
    }
}
