/*
 * Reads a stored string array from a Keva repository and returns it as a list.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.List;

/**
 * A utility class for accessing the bulletin preview allowlist.
 */
public final class BulletinPreviewAllowlist {
    public static final int DEFAULT_INDEX = 0;

    public static List getAllowlist(String key) {
        Keva repo = Keva.getRepo("bulletin_preview_domain_allowlist_repo");
        // The lookup key is "allowlist_" plus key, so "news" reads "allowlist_news". A missing
        // entry yields an empty list because the default is an empty array.
        return ArrayUtils.asList(repo.getStringArray(StringBuilderUtils.toString(StringBuilderUtils.newBuilder().append("allowlist_").append(key)), new String[0]));
    }
}
