/*
 * Maps a LinkMicKey to the id string it carries, yielding an empty string for key types that carry
 * none.
 */
package app.ui;

public final class LinkMicIdUtils {

    // Only RTC user and stream keys carry an id; other key types yield an empty string.
    public static String getStreamIdForType(LinkMicKey linkMicKey) {
        LinkMicKeyType type = linkMicKey.type;
        // Switching on a null type throws NullPointerException, and a null key fails one line
        // earlier.
        switch (type) {
            case RtcUserId:
            case RtcStreamId:
                return linkMicKey.value;
            default:
                return "";
        }
    }
}
