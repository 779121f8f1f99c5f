/*
 * Tracks one shown photo-swap inline message and updates persisted throttling counters when it is
 * shown, clicked or closed. onShow stamps the display time; onClick and onClose use that stamp to
 * schedule the next allowed display. The key is removed from the shared active set on close.
 */
package app.ui;

import com.ss.android.ugc.aweme.exp.swap.PhotoSwapInlineMessageConfig;

public final class PhotoSwapInlineMessageTask implements InlineMessageCallback {

    public final String key;
    public boolean clicked;
    public boolean displayed;

    public PhotoSwapInlineMessageTask(String key) {
        this.key = key;
    }

    @Override
    public final void onClick() {
        // A click resets the un-click streak and schedules the next display one displayInterval
        // after the last display, not after now.
        this.clicked = true;
        PhotoSwapInlineStore.storage().storeInt("un_click_times", 0);
        long lastDisplayTime = PhotoSwapInlineStore.storage().getLong("last_display_time", 0);
        PhotoSwapInlineStore.storage().storeLong(
                "next_display_time",
                lastDisplayTime + PhotoSwapInlineStore.config.displayInterval
        );
    }

    @Override
    public final void onClose() {
        // The key is removed before the early return, so a closed message always leaves the active
        // set.
        PhotoSwapInlineStore.activeKeys.remove(this.key);

        // Closing after a click, or before the message was ever shown, does not count as an
        // unclicked view.
        if (this.clicked || !this.displayed) {
            return;
        }

        int unClickTimes = PhotoSwapInlineStore.storage().getInt("un_click_times", 0) + 1;
        long lastDisplayTime = PhotoSwapInlineStore.storage().getLong("last_display_time", 0);

        PhotoSwapInlineMessageConfig config = PhotoSwapInlineStore.config;
        // For example, with maxUnclickTimes 3: a stored count of 1 becomes 2 and waits
        // displayInterval; a stored 2 becomes 3, so the longer dismissInterval applies, exit_times
        // goes up by one and the streak resets to 0.
        if (unClickTimes < config.maxUnclickTimes) {
            PhotoSwapInlineStore.storage().storeLong(
                    "next_display_time",
                    lastDisplayTime + config.displayInterval
            );
            PhotoSwapInlineStore.storage().storeInt("un_click_times", unClickTimes);
        } else {
            PhotoSwapInlineStore.storage().storeLong(
                    "next_display_time",
                    lastDisplayTime + config.dismissInterval
            );

            int exitTimes = PhotoSwapInlineStore.storage().getInt("exit_times", 0) + 1;
            PhotoSwapInlineStore.storage().storeInt("exit_times", exitTimes);
            PhotoSwapInlineStore.storage().storeInt("un_click_times", 0);
        }
    }

    @Override
    public final void onShow() {
        this.displayed = true;
        // This wall-clock time is the base that onClick and onClose add their intervals to.
        PhotoSwapInlineStore.storage().storeLong("last_display_time", System.currentTimeMillis());
    }
}
