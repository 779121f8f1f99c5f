package app.ui;

/**
 * A card cell item that can report its anchor type.
 */
public interface AnchorTypeProvider extends CardCellItem {
    AnchorType3 getAnchorType();
}
