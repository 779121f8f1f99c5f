/*
 * Enum of three upload states: finished, cancelled, or still uploading.
 */
package app.ui;

public enum UploadState3 {
    UPLOAD_FINISH(),
    UPLOAD_CANCEL(),
    UPLOADING();

    private UploadState3() {
    }

}
