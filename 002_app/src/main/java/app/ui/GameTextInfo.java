/*
 * Immutable trio of text strings. The no-argument constructor and the mask constructor both give
 * three empty strings, and the mask is ignored.
 */
package app.ui;

public final class GameTextInfo {

    public final String text1;
    public final String text2;
    public final String text3;

    public GameTextInfo() {
        this("", "", "");
    }

    public GameTextInfo(int defaultsMask) {
        this("", "", "");
    }

    public GameTextInfo(String str, String str2, String str3) {
        this.text1 = str;
        this.text2 = str2;
        this.text3 = str3;
    }
}
