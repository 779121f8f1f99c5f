/*
 * Immutable holder of four strings: conversation id, media key, media type and network type,
 * stored in constructor argument order.
 */
package app.ui;

public final class UploadTaskInfo {
    public final String conversationId;
    public final String mediaKey;
    public final String mediaType;
    public final String networkType;

    public UploadTaskInfo(String str, String str2, String str3, String str4) {
        this.conversationId = str;
        this.mediaKey = str2;
        this.mediaType = str3;
        this.networkType = str4;
    }
}
