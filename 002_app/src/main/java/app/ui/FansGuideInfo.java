/*
 * Mutable holder for a guide's code, text, extra string map and enabled flag; FansGuideResetter
 * clears all four in place.
 */
package app.ui;

import java.util.Map;

public final class FansGuideInfo {
    public int code;
    public boolean enabled;
    public Map<String, String> extras;
    public String text;

    public FansGuideInfo(int code, String text, Map extras, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
        this.text = text;
        this.extras = extras;
    }
}
