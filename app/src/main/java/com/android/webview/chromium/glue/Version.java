/*
 * Keeps one shared Version through INSTANCE and getSingleton. Its getPossibleTTSoVersion always
 * returns an empty string.
 */
package com.android.webview.chromium.glue;

/**
 * TT版本相关信息
 */
public class Version {
    public static final Version INSTANCE = new Version();

    public static Version getSingleton() {
        return Version.INSTANCE;
    }

    public String getPossibleTTSoVersion() {
        return "";
    }
}
