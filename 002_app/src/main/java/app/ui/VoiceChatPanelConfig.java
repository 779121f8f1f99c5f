/*
 * Immutable text settings for a voice-chat panel, apart from the mutable action label; one
 * constructor fills values from a bit mask.
 */
package app.ui;

import java.util.List;

public final class VoiceChatPanelConfig {
    public final String badge;
    public final String caption;
    public final String description;
    public final String extra;
    public final String footer;
    public final String hint;
    public final List<String> items;
    public String actionLabel;
    public final String subtitle;
    public final String tip;
    public final String title;

    public VoiceChatPanelConfig(String title, String subtitle, String description, String caption, String actionLabel, List items, String footer, String extra, int flags) {
        // Bits 16, 32 and 64 give hint, tip and badge an empty string, otherwise null; bits 128,
        // 256 and 512 replace action label, items and footer with empty values. For flags 272 (16
        // plus 256), hint is empty, tip and badge are null, items is EmptyList.
        this(title, subtitle, description, caption, (flags & 16) != 0 ? "" : null, (flags & 32) != 0 ? "" : null, (flags & 64) != 0 ? "" : null,
                (flags & 128) != 0 ? "" : actionLabel, (flags & 256) != 0 ? EmptyList.INSTANCE : items, (flags & 512) != 0 ? "" : footer, extra);
    }

    public VoiceChatPanelConfig(String title, String subtitle, String description, String caption, String hint, String tip, String badge, String actionLabel, List<String> items, String footer, String extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.caption = caption;
        this.hint = hint;
        this.tip = tip;
        this.badge = badge;
        this.actionLabel = actionLabel;
        this.items = items;
        this.footer = footer;
        this.extra = extra;
    }
}
