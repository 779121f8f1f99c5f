/*
 * Numbers nine TaskStatus9 constants and five DownloadState4 constants in the same order as the
 * cases in AigeSessionState.refreshState. A constant missing from a table keeps 0 and matches no
 * numbered case.
 */
package app.ui;

// Ordinal lookup tables for switches over TaskStatus9 and DownloadState4.
public final class PreviewStatusSwitchMap {

    public static final int[] $SwitchMap$app$ui$TaskStatus9;
    public static final int[] $SwitchMap$app$ui$DownloadState4;

    static {
        int[] statuses = new int[TaskStatus9.values().length];
        // Failure statuses take 1 to 3, completion statuses 4 to 6, and PENDING, EMPTY and
        // CANCELED 7 to 9, the same three groups refreshState handles together. Each store is
        // guarded, so a NoSuchFieldError skips only that constant.
        try {
            statuses[TaskStatus9.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.FAILED_GPT_TNS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.FAILED_USER_TNS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.EFFECT_COMMANDS_COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.EFFECT_CLOUD_EH_COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.PENDING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.EMPTY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[TaskStatus9.CANCELED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TaskStatus9 = statuses;
        // DownloadState4 numbering restarts at 1: READY is 1, WAITING_FOR_DOWNLOAD 2,
        // DOWNLOAD_FAILED 3, IDLE 4 and FINISHED_NO_BUNDLE 5.
        int[] downloads = new int[DownloadState4.values().length];
        try {
            downloads[DownloadState4.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            downloads[DownloadState4.WAITING_FOR_DOWNLOAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            downloads[DownloadState4.DOWNLOAD_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            downloads[DownloadState4.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            downloads[DownloadState4.FINISHED_NO_BUNDLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DownloadState4 = downloads;
    }
}
