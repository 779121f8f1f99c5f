/*
 * Reacts to a failed load of the banner's content. It passes the error detail to the inherited
 * handleReceivedError, logs the failing URL with the error message, and then posts a
 * PlaybookRunnable for the banner through HandlerHook.viewPost.
 */
package app.ui;

import app.runnable.PlaybookRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BannerLoadErrorClient extends BaseSchemaTask {
    public final MultiGuestBannerLynxView banner;

    public BannerLoadErrorClient(MultiGuestBannerLynxView banner) {
        super();
        this.banner = banner;
    }

    @Override
    public final void onReceivedError(KitView kitView, String str, PopupLoadError popupLoadError) {
        handleReceivedError(kitView, str, popupLoadError.detail);
        MultiGuestBannerLynxView banner = this.banner;
        Logger13.error("MultiGuestBannerLynxView", StringBuilderUtils.release(StringBuilderUtils.obtain().append("lynx_banner_load_failed | url=").append(str).append(" | error=").append(popupLoadError.getErrorMessage())));
        HandlerHook.viewPost(banner, new PlaybookRunnable(banner, 290));
    }
}
