/*
 * Empty final class with no fields or methods; it holds nothing.
 */
package app.ui;

public final class VoiceBoxStub {
}
