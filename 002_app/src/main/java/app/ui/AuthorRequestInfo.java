/*
 * Immutable pair of a red-dot uid and item id, whose toString builds its text with a pooled
 * StringBuilder.
 */
package app.ui;

public final class AuthorRequestInfo {

    public final String redDotUid;

    public final String redDotItemId;

    public AuthorRequestInfo(String str, String str2) {
        this.redDotUid = str;
        this.redDotItemId = str2;
    }

    @Override
    public final String toString() {
        // The builder is borrowed from the pool, and release returns the text, so no new builder
        // is made per call; ("1", "2") gives LandingRedDotInfo(redDotUid=1, redDotItemId=2).
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("LandingRedDotInfo(redDotUid=");
        sb.append(this.redDotUid);
        sb.append(", redDotItemId=");
        sb.append(this.redDotItemId);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
