/*
 * Download totals: success, fail and total counts as longs, plus a map from long keys to long
 * values.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LsDownloadDetail {

    @_02u2("download_fail")
    public long downloadFail;

    /**
     * The LinkedHashMap keeps entries in insertion order and starts empty rather than null.
     */
    @_02u2("download_reason_map")
    public Map<Long, Long> downloadReasonMap = new LinkedHashMap();

    @_02u2("download_success")
    public long downloadSuccess;

    @_02u2("total_download")
    public long totalDownload;
}
