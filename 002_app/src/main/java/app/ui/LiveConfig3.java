/*
 * Mutable settings bag: enabled defaults to true, and every other field stays null until assigned.
 */
package app.ui;

import java.util.List;

public final class LiveConfig3 {

    public boolean enabled = true;
    public String title;
    public SourceInfo source;
    public List<String> tags;
    public List<String> extraTags;
    public ToggleListener2 listener;
}
