/*
 * Derives a PovInputKey from an asset list. It serializes the list, hashes the bytes with SHA-256
 * and encodes the digest as lowercase hex. Any exception is logged and turned into a null key.
 */
package app.ui;

import java.security.MessageDigest;

public final class MediaFingerprint {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static PovInputKey fingerprint(MediaAssetList mediaAssetList) {
        try {
            byte[] serialize = MediaFingerprintSerializer.serialize(mediaAssetList);
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            int i = 0;
            serialize = instance.digest(serialize);
            char[] cArr = new char[(serialize.length * 2)];
            for (byte b : serialize) {
                // Masking with 255 makes the byte unsigned, so 0xAB yields the digits a then b.
                // The 32-byte digest gives 64 characters.
                int i2 = b & 255;
                int i3 = i * 2;
                cArr[i3] = HEX_DIGITS[i2 >>> 4];
                cArr[i3 + 1] = HEX_DIGITS[i2 & 15];
                i++;
            }
            return new PovInputKey(new String(cArr));
        } catch (Exception e) {
            Logger.error(LogCategory.DEFAULT, "PovMediaFingerprint", "Failed to hash media fingerprint", e);
            return null;
        }
    }
}
