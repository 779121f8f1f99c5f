/*
 * Mutable report record whose four text fields start empty rather than null, while both timestamps
 * start at zero.
 */
package app.ui;

public final class ReportInfo {
    public String title;
    public String category;
    public String source;
    public String extra;
    public long startTime;
    public long endTime;

    public ReportInfo() {
        String str = "";
        this.title = str;
        this.category = str;
        this.source = str;
        this.extra = str;
    }
}
