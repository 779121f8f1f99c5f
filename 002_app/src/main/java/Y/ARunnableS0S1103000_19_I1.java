/*
 * Wraps deferred work for two tasks. Task 0 sends an effect message through EffectManager3 when
 * the manager is valid. Task 1 sends message 17 on an InteractClient's callback helper for a
 * stream's first rendered video. target is cast to the type each task needs, so it must match
 * taskType; both tasks run inside a TraceLogger section, and task 1 also filters thrown errors
 * through ExceptionFilter.
 */
package Y;

import android.view.View;

import app.ui.EffectManager3;
import shared.ExceptionFilter;
import app.ui.InteractClient;
import shared.TraceLogger;

public class ARunnableS0S1103000_19_I1 implements Runnable {
    public final int taskType;

    public Object target;
    public int code1;
    public int code2;
    public int code3;
    public String text;

    /**
     * text is the stream key: it is used to look up the view and the stream info, and it goes into
     * the payload along with code2 and code3. code1 is passed as the message argument.
     */
    public final void notifyFirstRenderedView() {
        View view = ((InteractClient) this.target).getViewForStream(this.text);
        InteractClient client = (InteractClient) this.target;
        client.callbackHelper.sendMessage(client, 17, this.code1, 0L, new Object[]{this.text, view, client.streamInfoProvider.getStreamInfo(this.text), this.code2, this.code3});
    }

    public static final void runSendEffectMsg(ARunnableS0S1103000_19_I1 arg) {
        EffectManager3 effectManager3 = (EffectManager3) arg.target;
        int msgId = arg.code1;
        int arg1 = arg.code2;
        int arg2 = arg.code3;
        String arg3 = arg.text;
        String section = "EffectManager@a3e3.sendEffectMsg$1L";
        TraceLogger.beginSection(section);
        // When the manager is invalid, the message is dropped without any notice.
        if (effectManager3.isValid()) {
            effectManager3.effectWrapper.sendEffectMsg(msgId, arg1, arg2, arg3);
        }
        TraceLogger.endSection(section);
    }

    public static final void runFirstRenderedView(ARunnableS0S1103000_19_I1 arg) {
        String section = "ClientImpl@5fd5.sendFirstRemoteVideoRealRenderMessage$1";
        TraceLogger.beginSection(section);
        try {
            arg.notifyFirstRenderedView();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    public ARunnableS0S1103000_19_I1(Object obj, int code1, int code2, int code3, String text, int taskType) {
        this.taskType = taskType;
        this.target = obj;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ARunnableS0S1103000_19_I1.runSendEffectMsg(this);
                break;
            case 1:
                ARunnableS0S1103000_19_I1.runFirstRenderedView(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
