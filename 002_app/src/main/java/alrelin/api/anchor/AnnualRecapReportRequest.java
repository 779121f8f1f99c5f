/*
 * Pairs a long diamond visibility value with an int report type code.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnnualRecapReportRequest {
    @_02u2("diamond_visibility")
    public long diamondVisibility;

    @_02u2("report_type")
    public int reportType;
}
