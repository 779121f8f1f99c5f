/*
 * CardData2 subtype with no fields, used as an empty component.
 */
package app.ui;

public final class PdpEmptyComponent extends CardData2 {

    public PdpEmptyComponent() {}
}
