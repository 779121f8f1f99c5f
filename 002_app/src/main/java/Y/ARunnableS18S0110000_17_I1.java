/*
 * Holds a target and a visibility flag and, by kind, either publishes a slot container's height on
 * its data channel or passes the flag on to a billboard helper. Each action is wrapped in
 * TraceLogger begin/end calls, and any Throwable is passed to ExceptionFilter.
 */
package Y;

import app.ui.BroadcastBillboardHelper;
import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import com.bytedance.android.live.slot.FrameL3SlotWidget;
import com.bytedance.android.livesdk.slot.FrameL3SlotHeightChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class ARunnableS18S0110000_17_I1 implements Runnable {
    /**
     * Chosen at construction; run() uses 0 and 1, and every other value does nothing.
     */
    public final int kind;
    public Object target;
    /**
     * Read by both actions: it picks the height to publish for kind 0 and is passed through
     * unchanged to updateBillboard for kind 1.
     */
    public boolean visible;

    public ARunnableS18S0110000_17_I1(Object target, boolean visible, int kind) {
        this.kind = kind;
        this.target = target;
        this.visible = visible;
    }

    public static final void applyContainerVisibility(ARunnableS18S0110000_17_I1 task) {
        TraceLogger.begin("FrameL3SlotWidget@670f.changeContainerVisibilityDirect$1");
        try {
            FrameL3SlotWidget widget = (FrameL3SlotWidget) task.target;
            DataChannel dataChannel = widget.dataChannel;
            if (dataChannel != null) {
                // A visible container publishes its current measured height, for example 240,
                // while a hidden one publishes 0 under FrameL3SlotHeightChannel.
                int height = task.visible ? widget.containerView.getHeight() : 0;
                dataChannel.put(FrameL3SlotHeightChannel.class, height);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("FrameL3SlotWidget@670f.changeContainerVisibilityDirect$1");
    }

    /**
     * Passes the visible flag to updateBillboard.
     */
    public static final void clampBillboardPosition(ARunnableS18S0110000_17_I1 task) {
        TraceLogger.begin("LiveBroadcastBillboardHelper@8377.onCreate$5$1");
        try {
            ((BroadcastBillboardHelper) task.target).updateBillboard(task.visible);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastBillboardHelper@8377.onCreate$5$1");
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                applyContainerVisibility(this);
                return;
            case 1:
                clampBillboardPosition(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }
}
