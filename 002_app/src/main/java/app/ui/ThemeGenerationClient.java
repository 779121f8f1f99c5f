/*
 * Wraps a theme generation API instance supplied at construction and exposes it as a final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.component.network.ThemeGenerationApi;

public final class ThemeGenerationClient {

    public final ThemeGenerationApi themeApi;

    public ThemeGenerationClient(ThemeGenerationApi themeApi) {
        this.themeApi = themeApi;
    }
}
