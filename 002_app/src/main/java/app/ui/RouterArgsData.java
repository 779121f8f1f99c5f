/*
 * Holds thirteen immutable routing values, twelve strings and one boolean, all fixed by a
 * constructor whose int mask can null out any string argument. toString prints every field by
 * name.
 */
package app.ui;

public final class RouterArgsData {
    public final boolean enableNavManual;
    public final String recordParam;
    public final String ameEnterFrom;
    public final String shootWay;
    public final String amePanelType;
    public final String amePanelCategoryId;
    public final String amePanelResourceId;
    public final String targetUrl;
    public final String action;
    public final String enterFrom;
    public final String enterMethod;
    public final String campaignId;
    public final String panelEnterFrom;

    // Each set bit of the mask replaces the matching argument with null; bit 0x800 turns on enableNavManual.
    public RouterArgsData(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, int i) {
        // With mask 0 every string is kept and enableNavManual is false; with mask 0x801,
        // recordParam becomes null, enableNavManual becomes true and the other fields keep their
        // arguments.
        this.recordParam = (i & 1) != 0 ? null : str;
        this.ameEnterFrom = (i & 2) != 0 ? null : str2;
        this.shootWay = (i & 4) != 0 ? null : str3;
        this.amePanelType = (i & 8) != 0 ? null : str4;
        this.amePanelCategoryId = (i & 0x10) != 0 ? null : str5;
        this.amePanelResourceId = (i & 0x20) != 0 ? null : str6;
        this.targetUrl = (i & 0x40) != 0 ? null : str7;
        this.action = (i & 0x80) != 0 ? null : str8;
        this.enterFrom = (i & 0x100) != 0 ? null : str9;
        this.enterMethod = (i & 0x200) != 0 ? null : str10;
        this.campaignId = (i & 0x400) != 0 ? null : str11;
        // Bit 0x800 sets the boolean instead of clearing a string, so str12, the twelfth string,
        // is cleared by bit 0x1000.
        this.enableNavManual = (i & 0x800) != 0;
        this.panelEnterFrom = (i & 0x1000) != 0 ? null : str12;
    }

    @Override
    public final String toString() {
        // Null strings appear as the text null in the output, through Java string concatenation.
        return "RouterArgsData(recordParam=" + this.recordParam + ", ameEnterFrom=" + this.ameEnterFrom + ", shootWay=" + this.shootWay + ", amePanelType=" + this.amePanelType + ", amePanelCategoryId=" + this.amePanelCategoryId + ", amePanelResourceId=" + this.amePanelResourceId + ", targetUrl=" + this.targetUrl + ", action=" + this.action + ", enterFrom=" + this.enterFrom + ", enterMethod=" + this.enterMethod + ", campaignId=" + this.campaignId + ", enableNavManual=" + this.enableNavManual + ", panelEnterFrom=" + this.panelEnterFrom + ")";
    }
}
