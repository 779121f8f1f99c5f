/*
 * Fills the gaps in a comment top bar component in place, copying values from a fixed default
 * component chosen by the component's template type. applyDefaults picks those defaults, then
 * walks the container, the two icon slots and the five text slots. For each nested object it
 * either adopts the default object when the component's own is null, or merges it value by value
 * through mergeMargin, mergePadding and inline checks. Only values that are null or out of range
 * are replaced, so valid values already on the component win, and icon or text slots missing from
 * the component stay missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarContainer;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarIcon;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarIconStyle;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarMargin;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarPadding;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarTextStyle;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class CommentTopBarMerger {
    /**
     * Replaces each side of margin that is null or negative with the fallback's side, which may
     * itself be null; zero counts as valid and is kept. margin must not be null, and a null
     * fallback leaves it untouched. Example: left -1 and right 0, with fallback left 8 and right
     * 4, give left 8 and right 0.
     */
    public static final void mergeMargin(CommentTopBarMargin margin, CommentTopBarMargin fallback) {
        if (fallback == null) {
            return;
        }
        Integer left = margin.left;
        if (left == null || left.intValue() < 0) {
            margin.setLeft(fallback.left);
        }
        Integer right = margin.right;
        if (right == null || right.intValue() < 0) {
            margin.setRight(fallback.right);
        }
        Integer top = margin.top;
        if (top == null || top.intValue() < 0) {
            margin.setTop(fallback.top);
        }
        Integer bottom = margin.bottom;
        if (bottom == null || bottom.intValue() < 0) {
            margin.setBottom(fallback.bottom);
        }
    }

    /**
     * Same rule as mergeMargin, applied to padding: null or negative sides take the fallback's
     * side, zero and positive sides stay, and a null fallback changes nothing.
     */
    public static final void mergePadding(CommentTopBarPadding padding, CommentTopBarPadding fallback) {
        if (fallback == null) {
            return;
        }
        Integer left = padding.left;
        if (left == null || left.intValue() < 0) {
            padding.setLeft(fallback.left);
        }
        Integer right = padding.right;
        if (right == null || right.intValue() < 0) {
            padding.setRight(fallback.right);
        }
        Integer top = padding.top;
        if (top == null || top.intValue() < 0) {
            padding.setTop(fallback.top);
        }
        Integer bottom = padding.bottom;
        if (bottom == null || bottom.intValue() < 0) {
            padding.setBottom(fallback.bottom);
        }
    }

    // Fills missing or invalid layout and style values from the defaults of the component's template
    public static final void applyDefaults(CommentTopBarComponent component) {
        // The template must be chosen first because every later step reads defaults; a null type,
        // or one that matches none of anchor, search and activity, falls back to the anchor
        // defaults.
        Integer templateType = component.templateType;
        int anchorValue = CommentTopBarTemplateType.ANCHOR_TEMPLATE.getValue();
        CommentTopBarComponent defaults;
        if (templateType != null && templateType.intValue() == anchorValue) {
            defaults = AnchorTemplateDefaults.COMPONENT;
        } else {
            int searchValue = CommentTopBarTemplateType.SEARCH_TEMPLATE.getValue();
            if (templateType != null && templateType.intValue() == searchValue) {
                defaults = SearchTemplateDefaults.COMPONENT;
            } else {
                int activityValue = CommentTopBarTemplateType.ACTIVITY_TEMPLATE.getValue();
                if (templateType != null && templateType.intValue() == activityValue) {
                    defaults = ActivityTemplateDefaults.COMPONENT;
                } else {
                    defaults = AnchorTemplateDefaults.COMPONENT;
                }
            }
        }
        // A missing container is replaced by the template's container as a whole; an existing one
        // is merged only when the template has a container to draw from.
        CommentTopBarContainer container = component.container;
        if (container == null) {
            component.setContainer(defaults.container);
        } else {
            CommentTopBarContainer defaultContainer = defaults.container;
            if (defaultContainer != null) {
                Integer height = container.height;
                // Height treats zero as invalid, unlike margins and padding, where zero is kept.
                if (height == null || height.intValue() <= 0) {
                    container.setHeight(defaultContainer.height);
                }
                CommentTopBarPadding padding = container.padding;
                if (padding == null) {
                    container.setPadding(defaultContainer.padding);
                } else {
                    mergePadding(padding, defaultContainer.padding);
                }
                CommentTopBarMargin margin = container.margin;
                if (margin == null) {
                    container.setMargin(defaultContainer.margin);
                } else {
                    mergeMargin(margin, defaultContainer.margin);
                }
            }
        }
        // Pairs the component's icon and tail icon with the matching default slots so one loop
        // handles both; a null component icon is skipped, while a null default only means there is
        // nothing to copy.
        Iterator iterator = CollectionHelper.listOf(new Pair[]{new Pair<>(component.icon, defaults.icon),
                new Pair<>(component.tailIcon, defaults.tailIcon)}).iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            CommentTopBarIcon first = (CommentTopBarIcon) pair.getFirst();
            if (first == null) {
                continue;
            }
            CommentTopBarIcon second = (CommentTopBarIcon) pair.getSecond();
            CommentTopBarIconStyle style = first.style;
            if (style == null) {
                first.setStyle(second != null ? second.style : null);
            } else if (second != null) {
                CommentTopBarIconStyle defaultStyle = second.style;
                if (defaultStyle != null) {
                    Integer size = style.size;
                    // Icon size and radius are replaced only when null or negative, so zero is
                    // accepted here.
                    if (size == null || size.intValue() < 0) {
                        style.setSize(defaultStyle.size);
                    }
                    Integer radius = style.radius;
                    if (radius == null || radius.intValue() < 0) {
                        style.setRadius(defaultStyle.radius);
                    }
                }
            }
            // Margin and padding follow the same adopt-or-merge pattern as the container; a null
            // default is passed through, and the merge helpers then return without changes.
            CommentTopBarMargin margin = first.margin;
            if (margin == null) {
                first.setMargin(second != null ? second.margin : null);
            } else {
                mergeMargin(margin, second != null ? second.margin : null);
            }
            CommentTopBarPadding padding = first.padding;
            if (padding == null) {
                first.setPadding(second != null ? second.padding : null);
            } else {
                mergePadding(padding, second != null ? second.padding : null);
            }
        }
        // The five text slots (title, separator, description suffix, prefix and tail) go through
        // the same pairing as the icons.
        for (Pair pair : CollectionHelper.listOf(new Pair[]{new Pair<>(component.title, defaults.title),
                new Pair<>(component.separator, defaults.separator),
                new Pair<>(component.descSuffix, defaults.descSuffix),
                new Pair<>(component.descPrefix, defaults.descPrefix),
                new Pair<>(component.descTail, defaults.descTail)})) {
            CommentTopBarText first = (CommentTopBarText) pair.getFirst();
            if (first == null) {
                continue;
            }
            CommentTopBarText second = (CommentTopBarText) pair.getSecond();
            CommentTopBarTextStyle textStyle = first.textStyle;
            if (textStyle == null) {
                first.setTextStyle(second != null ? second.textStyle : null);
            } else if (second != null) {
                CommentTopBarTextStyle defaultStyle = second.textStyle;
                if (defaultStyle != null) {
                    Integer fontSize = textStyle.fontSize;
                    // Font size, row limit and width limit need a strictly positive value; zero
                    // takes the default.
                    if (fontSize == null || fontSize.intValue() <= 0) {
                        textStyle.setFontSize(defaultStyle.fontSize);
                    }
                    Integer maxRow = textStyle.maxRow;
                    if (maxRow == null || maxRow.intValue() <= 0) {
                        textStyle.setMaxRow(defaultStyle.maxRow);
                    }
                    Integer maxWidth = textStyle.maxWidth;
                    if (maxWidth == null || maxWidth.intValue() <= 0) {
                        textStyle.setMaxWidth(defaultStyle.maxWidth);
                    }
                    Integer bold = textStyle.bold;
                    // bold is kept only when it is 0 or 1; a bold of 2, for example, takes the
                    // default.
                    if (bold == null || !new IntRange(0, 1).contains(bold) || bold.intValue() < 0) {
                        textStyle.setBold(defaultStyle.bold);
                    }
                    Integer ellipsis = textStyle.ellipsis;
                    // ellipsis is kept only at 1 or 2, the two values that bindText maps to middle
                    // and start truncation; 0 or 3 take the default.
                    if (ellipsis == null || !new IntRange(1, 2).contains(ellipsis) || ellipsis.intValue() < 0) {
                        textStyle.setEllipsis(defaultStyle.ellipsis);
                    }
                    String fontColor = textStyle.fontColor;
                    // An empty color token counts as missing.
                    if (fontColor == null || fontColor.length() == 0 || fontColor.length() == 0) {
                        textStyle.setFontColor(defaultStyle.fontColor);
                    }
                    String tuxFont = textStyle.tuxFont;
                    // A font name is replaced when it is empty or when FontResolver maps it to no
                    // positive id, the same test bindText applies before using a font.
                    if (tuxFont == null || tuxFont.length() == 0 || FontResolver.getTuxFontId(tuxFont) <= 0 || tuxFont == null
                            || tuxFont.length() == 0) {
                        textStyle.setTuxFont(defaultStyle.tuxFont);
                    }
                }
            }
            CommentTopBarMargin margin = first.margin;
            if (margin == null) {
                first.setMargin(second != null ? second.margin : null);
            } else {
                mergeMargin(margin, second != null ? second.margin : null);
            }
            CommentTopBarPadding padding = first.padding;
            if (padding == null) {
                first.setPadding(second != null ? second.padding : null);
            } else {
                mergePadding(padding, second != null ? second.padding : null);
            }
        }
    }
}
