/*
 * Value that pairs a title string with a SectionPair of primary and secondary list items. Both are
 * set once in the constructor.
 */
package app.ui;

public final class SectionedContent {

    public final String title;
    public final SectionPair sectionPair;

    public SectionedContent(String title, boolean collapsed, boolean expanded, int index, int count, int spanCount, SectionPair pair, boolean clickable) {
        this.title = title;
        this.sectionPair = pair;
    }
}
