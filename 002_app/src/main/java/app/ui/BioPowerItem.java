/*
 * Describes one item in the power list: an id, a label, a type and an optional number.
 */
package app.ui;

public interface BioPowerItem {
    long getId();

    String getLabel();

    PowerItemType getItemType();

    Integer getNumericValue();
}
