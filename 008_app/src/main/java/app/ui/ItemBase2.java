/*
 * Abstract item exposing a type, an id and a name, plus a shared DEFAULT_ITEM state.
 */
package app.ui;

public abstract class ItemBase2 {

    public static final ItemState DEFAULT_ITEM = new ItemState(1, null, null);

    abstract public int getType();

    abstract public String getId();

    abstract public String getName();
}
