/*
 * Extends the template repository contract with a language pair, playback fields, a switch check
 * and a reset.
 */
package app.ui;

import kotlin.Pair;

public interface TemplateTabState extends TemplateRepository {
    Pair<String, String> getLanguagePair();

    RequestFields getPlaybackState();

    boolean canSwitchTo(String language, int index, boolean z);

    void reset();
}
