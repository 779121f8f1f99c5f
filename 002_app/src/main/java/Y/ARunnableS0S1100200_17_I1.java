/*
 * Handles the closing of a captcha dialog for a broadcast room in two hops, chosen by the tag $t.
 * Tag 0 posts a tag 1 copy of itself to the holder's BroadcastMessagePresenter, but only while
 * that presenter is not released. Tag 1 then reports the close to the presenter with the room id,
 * image id and ticket.
 */
package Y;

import app.ui.CaptchaPresenterHolder;
import common.TraceLogger;

import com.bytedance.android.livesdk.broadcast.interaction.function.BroadcastMessagePresenter;

public class ARunnableS0S1100200_17_I1 implements Runnable {
    public final int $t;
    public Object presenterHolder;
    public long roomId;
    public String ticket;
    public long imageId;

    public ARunnableS0S1100200_17_I1(CaptchaPresenterHolder presenterHolder, long roomId, String ticket, long imageId, int i) {
        this.$t = i;
        this.presenterHolder = presenterHolder;
        this.roomId = roomId;
        this.ticket = ticket;
        this.imageId = imageId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                CaptchaPresenterHolder presenterHolder = (CaptchaPresenterHolder) this.presenterHolder;
                long roomId = this.roomId;
                String ticket = this.ticket;
                long imageId = this.imageId;
                presenterHolder.getClass();
                TraceLogger.beginSection("BroadcastMessagePresenter@22f6.popCaptchaDialog$1$onClose$1L");
                BroadcastMessagePresenter broadcastMessagePresenter = presenterHolder.presenter;
                // A released presenter gets nothing posted, so onCaptchaClosed is never called for
                // it from this path.
                if (!broadcastMessagePresenter.released) {
                    broadcastMessagePresenter.post(new ARunnableS0S1100200_17_I1(presenterHolder, roomId, ticket, imageId, 1));
                }
                TraceLogger.endSection("BroadcastMessagePresenter@22f6.popCaptchaDialog$1$onClose$1L");
                return;
            case 1:
                CaptchaPresenterHolder presenterHolder2 = (CaptchaPresenterHolder) this.presenterHolder;
                // The presenter takes the image id before the ticket, unlike the constructor's
                // order of ticket then image id.
                presenterHolder2.presenter.onCaptchaClosed(this.roomId, this.imageId, this.ticket);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
