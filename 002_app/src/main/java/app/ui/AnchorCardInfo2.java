/*
 * Describes one anchor card for lists and search: its sort position, card state, line mode,
 * collapsed flag, span count, icon, highlight, label and colour, aspect ratio, tag and anchor
 * type.
 */
package app.ui;

public interface AnchorCardInfo2
        extends ListItem2, SearchItem, SearchLogParamsProvider, AnchorTypeProvider {
    Integer getSortIndex();

    CardState getCardState();

    LineMode getLineMode();

    boolean isCollapsed();

    Integer getSpanCount();

    IconInfo getIconInfo();

    boolean isHighlighted();

    String getLabel();

    Integer getLabelColor();

    @Override
    AnchorType3 getAnchorType();

    AspectRatio getRatio();

    Tag2 getTag();
}
