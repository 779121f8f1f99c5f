/*
 * Immutable holder for one String value, set once at construction.
 */
package app.ui;

public final class TokenHolderF {
    public final String value;
    public TokenHolderF(String value) { this.value = value; }
}
