/*
 * Immutable holder for one String value, set once at construction.
 */
package app.ui;

public final class TokenHolderE {
    public final String value;
    public TokenHolderE(String value) { this.value = value; }
}
