package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.EdpAmeEntranceOptConfigData;

/**
 * Holds the current and the default EDP AME entrance configuration.
 * The default configuration is disabled and has no text.
 */
public final class EdpAmeEntranceConfigHolder {
    /**
     * Null until something assigns it. DEFAULT is never copied into it here.
     */
    public static EdpAmeEntranceOptConfigData current;
    public static final EdpAmeEntranceOptConfigData DEFAULT = new EdpAmeEntranceOptConfigData(
            false,
            "",
            "",
            "",
            "",
            ""
    );
}
