/*
 * Produces tokens one at a time and reports its position and input.
 */
package app.ui;

public interface TokenSource {
    TokenFactory<?> getTokenFactory();

    int getCharPositionInLine();

    CharStream getInputStream();

    int getLine();

    app.ui.Token2 nextToken();
}
