/*
 * Sends one "dm_media_preupload_lifecycle" analytics event per call, combining the upload's
 * identifiers, progress and outcome with the current experiment group and album panel variant, all
 * as string values.
 */
package app.ui;

import kotlin.Pair;

public final class MediaPreuploadEventReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportPreuploadLifecycle(String conversationId, String mediaKey, String mediaType, long bytesUploaded, long elapsedMs, String terminalState, int retryIndex, String networkType) {
        EventSender3 sender = AccountService2.getEventSender();
        // Variant 1 is reported as "fi_v1", 2 as "fi_v2" and any other value as "ic".
        int albumPanel = AlbumPanelExperiment.getVariant();
        // Numeric values are stringified, so bytesUploaded 2048 and retryIndex 0 go out as "2048"
        // and "0".
        Pair[] pairs = {
            new Pair("conversation_id", conversationId),
            new Pair("media_key", mediaKey),
            new Pair("media_type", mediaType),
            new Pair("bytes_uploaded", String.valueOf(bytesUploaded)),
            new Pair("elapsed_ms", String.valueOf(elapsedMs)),
            new Pair("terminal_state", terminalState),
            new Pair("retry_index", String.valueOf(retryIndex)),
            new Pair("network_type", networkType),
            new Pair("experiment_group", String.valueOf(PreuploadExperiment.getGroup())),
            new Pair("album_panel", albumPanel != 1 ? (albumPanel != 2 ? "ic" : "fi_v2") : "fi_v1")
        };
        sender.sendEvent("dm_media_preupload_lifecycle", MapUtils2.mapOf(pairs));
    }
}
