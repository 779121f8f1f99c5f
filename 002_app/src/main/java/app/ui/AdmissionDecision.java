/*
 * Lists the three possible outcomes of an admission check: accept, discard or defer.
 */
package app.ui;

public enum AdmissionDecision {
    ACCEPT,
    DISCARD,
    DEFER
}
