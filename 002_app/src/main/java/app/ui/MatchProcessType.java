/*
 * Defines three constants whose ordinals are MATCH 0, SOURCE 1 and PROCESS 2.
 */
package app.ui;

public enum MatchProcessType {
    MATCH,
    SOURCE,
    PROCESS,
}
