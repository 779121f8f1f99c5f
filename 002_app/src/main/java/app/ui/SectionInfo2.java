/*
 * Pairs a section id with its section item.
 */
package app.ui;

public final class SectionInfo2 {
    public final String sectionId;
    public final SectionItem3 section;

    /**
     * The int is ignored; both shorter constructors give id "init" and a null section.
     */
    public SectionInfo2(int i) {
        this("init", null);
    }

    public SectionInfo2(String str, SectionItem3 sectionItem3) {
        this.sectionId = str;
        this.section = sectionItem3;
    }

    public SectionInfo2() {
        this(0);
    }
}
