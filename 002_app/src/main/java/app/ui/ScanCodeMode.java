/*
 * Once or continuous scan option. EnigmaAlgorithmParam defaults to once.
 */
package app.ui;

public enum ScanCodeMode {
    ETEScanCodeOnce, ETEScanCodeContinue
}
