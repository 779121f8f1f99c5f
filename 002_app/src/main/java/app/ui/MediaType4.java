/*
 * Two media kinds; SwitchMapHolder3 gives each a switch index.
 */
package app.ui;

public enum MediaType4 {
    VIDEO,
    AUDIO
}
