/*
 * Declares the typed event keys that the chat perf fillers write into an EventBuilder12, pairing
 * each Java field with the snake_case name it is reported under. Long keys hold durations, string
 * keys hold ids, messages and stage names, and integer keys hold the dialog round, error code and
 * total cost.
 */
package app.ui;

import app.lambdas.BooleanConverter;

public final class ChatPerfKeys {
    public static final EventKey2<Long>    costMs = EventKeys.longKey("cost_ms");
    public static final EventKey2<Long>    sendingMs = EventKeys.longKey("sending_ms");
    public static final EventKey2<Long>    analyzingMs = EventKeys.longKey("analyzing_ms");
    public static final EventKey2<Long>    planningMs = EventKeys.longKey("planning_ms");

    public static final EventKey2<Long>    draftResolveTimeMsCost = EventKeys.longKey("draft_resolve_time_ms_cost");
    public static final EventKey2<Long>    watermarkTimeMsCost = EventKeys.longKey("watermark_time_ms_cost");
    public static final EventKey2<Long>    exportTimeMsCost = EventKeys.longKey("export_time_ms_cost");
    public static final EventKey2<Long>    c2paWriteTimeMsCost = EventKeys.longKey("c2pa_write_time_ms_cost");
    public static final EventKey2<Long>    saveAlbumTimeMsCost = EventKeys.longKey("save_album_time_ms_cost");
    public static final EventKey2<Long>    launchSharePanelTimeMsCost = EventKeys.longKey("launch_share_panel_time_ms_cost");
    /**
     * total_cost is an int key, unlike the other cost keys, which are longs, so its filler must
     * pass an Integer.
     */
    public static final EventKey2<Integer> totalCostKey = EventKeys.intKey("total_cost");

    public static final EventKey2<String>  conversationId = EventKeys.stringKey("conversation_id");
    public static final EventKey2<String>  messageId = EventKeys.stringKey("message_id");
    /**
     * The field is named dialogRound but the reported name is dialog_mae_round, so readers of the
     * events must look it up under that name.
     */
    public static final EventKey2<Integer> dialogRound = EventKeys.intKey("dialog_mae_round");
    /**
     * Unlike the other keys, this one is built directly with a BooleanConverter rather than
     * through an EventKeys factory.
     */
    public static final EventKey2<Boolean> isSuccess = new EventKey2<>("is_success", new BooleanConverter(2));
    public static final EventKey2<Integer> errorCodeKey = EventKeys.intKey("error_code");
    public static final EventKey2<String>  errorMsgKey = EventKeys.stringKey("error_msg");
    public static final EventKey2<String>  cancelStage = EventKeys.stringKey("cancel_stage");
    public static final EventKey2<Long>    stageElapsedMs = EventKeys.longKey("stage_elapsed_ms");

    static {
        EventKeys.stringKey("stage");
    }
}
