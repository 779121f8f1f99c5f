/*
 * Five log severities, ordered from VERBOSE to ERROR by declaration.
 */
package app.ui;

public enum LogLevel3 {
    VERBOSE, DEBUG, INFO, WARN, ERROR;
}
