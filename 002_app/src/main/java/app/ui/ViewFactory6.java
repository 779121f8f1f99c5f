/*
 * Inflates layouts and schedules a layout preload for the host activity. inflate$default fills in
 * defaults from a bitmask and inflates with the activity-aware inflater when the context resolves
 * to an activity, or with a plain LayoutInflater otherwise. runInSlotTrace runs its block directly
 * when the config is off; otherwise it sets the default render mode first and preloads for the
 * host afterward.
 */
package app.ui;

import app.lambda.PreloadRunnable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.jvm.functions.Function0;

public final class ViewFactory6 {
    public static final int DEFAULT = 0;

    public static void preloadLayout(int i, Context context) {
        ViewUtils.post(AppHolder.getContext(), new PreloadRunnable(i, context, 12));
    }

    public static void runInSlotTrace(ReusedUISlotAssem viewCell, int i, Function0 block) {
        if (!ConfigHolder17.isEnabled()) {
            block.invoke();
            return;
        }
        System.currentTimeMillis();
        // The render mode is set before the block runs, so the block renders under it.
        viewCell.setRenderMode(RenderMode.DEFAULT);
        block.invoke();
        HostActivity host = FragmentUtils3.findHostActivity(viewCell);
        if (host != null) {
            preloadLayout(i, host);
        }
    }

    public static View inflate$default(Context context, int i, ViewGroup viewGroup, boolean z, boolean z2, int i2) {
        // Bits 0x10 and 0x20 select the default values of z and z2
        if ((i2 & 16) != 0) {
            z = false;
        }
        if ((i2 & 32) != 0) {
            z2 = true;
        }
        System.currentTimeMillis();
        Activity activity;
        View view;
        if (context != null) {
            activity = ContextUtils.findActivity(context);
            if (activity != null) {
                // With a parent, the view is inflated into it using z as attachToRoot; without
                // one, it is inflated with no parent.
                view = viewGroup != null ? ViewInflater2.inflateInto(i, activity, viewGroup, z) : ViewInflater2.inflate(i, activity);
            } else {
                view = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), i, viewGroup, z);
            }
        } else {
            activity = null;
            view = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), i, viewGroup, z);
        }
        // For example, i2 = 32 with z2 false still preloads, because bit 0x20 resets z2 to true.
        // The preload needs an activity, though.
        if (z2 && activity != null) {
            preloadLayout(i, activity);
        }
        return view;
    }
}
