/*
 * Contract that maps a label request to a BotLabelItem.
 */
package app.ui;

public interface LabelProvider {
    BotLabelItem getLabel(LabelRequest request);
}
