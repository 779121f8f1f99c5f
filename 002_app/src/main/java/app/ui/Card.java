/*
 * Base card model whose integer type is fixed at construction.
 */
package app.ui;

public class Card {

    public final int type;

    public Card(int i) {
        this.type = i;
    }
}
