/*
 * Lynx float icon that, when a pan gesture ends, sends a slash_float_icon_pan_gesture_end event as
 * JSON. The event holds target_location, which is the given x and y plus the Lynx view's size. It
 * also holds container_size, which is the parent's size, or 0 for each side when the parent is not
 * a ViewGroup. Any throwable from building or sending the event is rethrown as is. The container
 * view is the content view.
 */
package com.ss.android.ugc.aweme.slash.component.lynx.icon;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.json.JSONObject;

public final class LynxFloatComponent extends BaseLynxComponent<LynxFloatIconModel> {
    @Override
    public final void reportPanGestureEnd(float x, float y) {
        try {
            View parent;
            View parent2;
            JSONObject event = new JSONObject();
            JSONObject targetLocation = new JSONObject();
            targetLocation.put("x", Float.valueOf(x));
            targetLocation.put("y", Float.valueOf(y));
            targetLocation.put("width", getLynxView().getWidth());
            targetLocation.put("height", getLynxView().getHeight());
            event.put("target_location", targetLocation);
            JSONObject containerSize = new JSONObject();
            ViewParent parent3 = getLynxView().getParent();
            // Height stays 0 unless the parent is a ViewGroup.
            int i = 0;
            if(parent3 instanceof ViewGroup) {
                parent = ((ViewGroup)parent3);
            } else {
                parent = null;
            }
            // Example: a parent that is not a ViewGroup gives a width of 0 and, below, a height of
            // 0.
            containerSize.put("width", (parent != null ? parent.getWidth() : 0));
            ViewParent parent4 = getLynxView().getParent();
            if(parent4 instanceof ViewGroup) {
                parent2 = ((ViewGroup)parent4);
            } else {
                parent2 = null;
            }
            if(parent2 != null) {
                i = parent2.getHeight();
            }
            containerSize.put("height", i);
            event.put("container_size", containerSize);
            sendEvent("slash_float_icon_pan_gesture_end", event);
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, and sneakyThrow lets it escape
            // unwrapped. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final ViewGroup getContainerView() {
        return ((ViewGroup)getContentView());
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.fex;
    }

    // Rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown whatever its
        // type.
        throw (T) thrown;
    }
}
