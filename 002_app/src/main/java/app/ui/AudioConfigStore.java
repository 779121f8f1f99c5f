/*
 * Holds one mutable static AudioConfigHolder that any caller can read or replace.
 */
package app.ui;

@ObsoleteMarker
public final class AudioConfigStore {
    public static AudioConfigHolder sharedConfig;
}
