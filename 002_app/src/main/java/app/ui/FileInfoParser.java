/*
 * Turns a file-info JSON object into a FileInfo, or returns null when given null.
 */
package app.ui;

import org.json.JSONObject;

/** 解析文件信息 JSON */
public final class FileInfoParser {

    public static FileInfo parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        // The opt getters never throw on missing keys: strings default to "", booleans to false,
        // numbers to 0.
        String id = data.optString("id");
        String path = data.optString("path");
        boolean exists = data.optBoolean("exists");
        long modifiedAt = data.optLong("modifiedAt");
        long size = data.optLong("size");
        int entryCount = data.optInt("entryCount");
        long totalBytes = data.optLong("totalBytes");
        // The constructor's argument order differs from the read order: count, times and sizes
        // come first, then id, path and exists.
        return new FileInfo(entryCount, modifiedAt, size, totalBytes, id, path, exists);
    }
}
