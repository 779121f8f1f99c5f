/*
 * Tracks shop search requests for failure monitoring. onRequestStart builds a SearchTrackingInfo
 * from the request parameters and reports a start event; onRefreshResponse and onChainError then
 * classify the first failure and send it through SearchMonitor.reportFail. trackingInfo gates all
 * reporting and reported limits it to one fail report, so onRequestStart must run before either
 * failure path can report. The page and item callbacks do nothing.
 */
package app.ui;

import com.google.gson.n_2;
import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class SearchEventListener2 implements ChunkDataCallback {
    public final SearchType searchType;
    /**
     * Replaced on each qualifying request start. It is set to null when monitoring is off or the
     * interaction type is not allowed, which silences both failure handlers.
     */
    public SearchTrackingInfo trackingInfo;
    /**
     * Set true by the first fail report and not cleared in this class, so a listener sends at most
     * one fail report over its lifetime; a successful refresh leaves it false.
     */
    public boolean reported;

    public SearchEventListener2(SearchType searchType) {
        this.searchType = searchType;
    }

    @Override
    public void onRequestStart(MixStateKey requestKey, Map<String, ?> requestParams) {
        // Only TabLoadParams keys with the shop search result type are handled; any other call
        // returns before assigning trackingInfo, so an earlier value stays in place.
        if (requestKey instanceof TabLoadParams) {
            TabLoadParams tabParams = (TabLoadParams) requestKey;
            if (this.searchType != SearchType.SHOP_SEARCH_RESULT) {
                return;
            }
            
            int userInteractionType = tabParams.userInteractionType;
            Object evidence = requestParams.get("enter_from");
            String enterFrom = evidence != null ? evidence.toString() : null;
            
            // channel wins over search_channel: {channel: "a", search_channel: "b"} gives "a",
            // while {search_channel: "b"} alone gives "b"; each value is read through toString.
            String channel = null;
            Object searchChannelObj = requestParams.get("channel");
            if (searchChannelObj != null) {
                channel = searchChannelObj.toString();
            }
            if (channel == null) {
                searchChannelObj = requestParams.get("search_channel");
                if (searchChannelObj != null) {
                    channel = searchChannelObj.toString();
                }
            }
            
            Object searchSourceObj = requestParams.get("search_source");
            String searchSource = searchSourceObj != null ? searchSourceObj.toString() : null;
            
            Object clientRequestIdObj = requestParams.get("client_request_id");
            String clientRequestId = clientRequestIdObj != null ? clientRequestIdObj.toString() : null;
            
            SearchTrackingInfo trackingInfo = null;
            
            if (SearchMonitor.isEnabled()) {
                try {
                    // A type outside allowedUserInteractionTypes, such as 2, leaves trackingInfo
                    // null. Missing string parameters become "", and a failure while building the
                    // info is swallowed and also yields null.
                    if (SearchMonitor.allowedUserInteractionTypes.contains(Integer.valueOf(userInteractionType))) {
                        trackingInfo = new SearchTrackingInfo(
                                userInteractionType,
                                enterFrom != null ? enterFrom : "",
                                channel != null ? channel : "",
                                searchSource != null ? searchSource : "",
                                clientRequestId != null ? clientRequestId : "",
                                ""
                        );
                    }
                } catch (Throwable th) {
                    // ignore
                }
            }
            
            // Stored before the null check, so a request that does not qualify clears the tracking
            // left by a previous one.
            this.trackingInfo = trackingInfo;
            if (trackingInfo == null) {
                return;
            }
            // The start report carries stage api_request_start, an empty failure type, no
            // overrides and no throwable.
            SearchMonitor.report(
                    "start",
                    "api_request_start",
                    "",
                    trackingInfo,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false
            );
        }
    }

    @Override
    public void onRefreshResponse(MixData mixData) {
        SearchTrackingInfo trackingInfo = this.trackingInfo;
        if (trackingInfo == null || reported) {
            return;
        }

        // Checks run in order and the first hit wins: null data, null response, page states no
        // result, prohibit and care, empty content, then empty sections. A null pageState with
        // content but no sections gives response_section_empty. Non-empty sections count as
        // success and return without reporting or setting reported.
        String failureType = "refresh_result_null";
        Integer pageState = null;
        
        if (mixData != null) {
            EComSearchBffResp response = mixData.response;
            if (response != null) {
                pageState = response.pageState;
            }
            
            if (mixData.response == null) {
                failureType = "response_invalid";
            } else {
                int noResultState = PageStateCode.PAGE_STATE_NO_RESULT.getValue();
                if (pageState != null && pageState.intValue() == noResultState) {
                    failureType = "response_no_result";
                } else {
                    int prohibitedState = PageStateCode.PAGE_STATE_PROHIBIT.getValue();
                    if (pageState != null && pageState.intValue() == prohibitedState) {
                        failureType = "response_prohibited";
                    } else {
                        int careState = PageStateCode.PAGE_STATE_CARE.getValue();
                        if (pageState != null && pageState.intValue() == careState) {
                            failureType = "response_care";
                        } else if (mixData.contentItems.isEmpty()) {
                            failureType = "response_content_empty";
                        } else {
                            if (!mixData.sectionItems.isEmpty()) {
                                return; // normal response flow is successful, do not report
                            }
                            failureType = "response_section_empty";
                        }
                    }
                }
            }
        }

        // The search id prefers a non-empty search_id from the doodle config and falls back to the
        // log impression id; with null data it stays null.
        String searchId = null;
        if (mixData != null) {
            EComSearchBffResp response = mixData.response;
            if (response != null && response.globalDoodleConfig != null) {
                String doodleSearchId = DoodleConfigUtils.getString(response.globalDoodleConfig, "search_id");
                if (doodleSearchId != null && doodleSearchId.length() > 0) {
                    searchId = doodleSearchId;
                } else if (mixData.logPb != null) {
                    searchId = mixData.logPb.getImprId();
                }
            } else if (mixData.logPb != null) {
                searchId = mixData.logPb.getImprId();
            }
        }

        // Marked before reporting so that a later failure callback on this listener is dropped.
        this.reported = true;
        SearchMonitor monitor = SearchMonitor.INSTANCE;
        // 968 has bit 8 set and bits 16 and 32 clear, so reportFail drops the throwable (already
        // null) but keeps pageState as the error code and keeps the search id.
        SearchMonitor.reportFail(monitor, trackingInfo, "response_validation", failureType, null, pageState, searchId, 968);
    }

    /**
     * These page and item callbacks have empty bodies; only request start, refresh response and
     * chain errors feed the monitor.
     */
    @Override
    public void onPageLoaded(n_2 pageData, MixData mixData, int pageIndex, boolean isLoaded, long a, long b) {}

    @Override
    public void onPageError(int pageIndex, String errorMsg, Integer errorCode, long a, long b, long c) {}

    @Override
    public void onPageSettled(n_2 pageData, MixData mixData, int pageIndex, boolean isSettled) {}

    @Override
    public void onItemInserted(int itemIndex, boolean isInserted, n_2 itemData) {}

    @Override
    public void onItemRemoved(int itemIndex, n_2 itemData) {}

    @Override
    public void onItemError(int itemIndex, String errorMsg, Integer errorCode, long a, long b, long c) {}

    @Override
    public void onItemChanged(int itemIndex, boolean isChanged, n_2 itemData) {}

    @Override
    public void onIdsReceived(int pageIndex, List<String> ids) {}

    @Override
    public void onFailed(Throwable throwable) {}

    @Override
    public void onChainError(SearchStage searchStage, Throwable throwable, Object errorCode) {
        // Same gate as onRefreshResponse: nothing is sent without tracking info or after the first
        // fail report.
        SearchTrackingInfo trackingInfo = this.trackingInfo;
        if (trackingInfo == null || reported) {
            return;
        }

        String stageName;
        String failureType;

        // Each stage maps to a stage name and a failure type. A null stage throws
        // NullPointerException at the switch and an unlisted one throws UnknownStateException,
        // both before reported is set.
        switch (searchStage) {
            case PAGE_SOURCE_CHECK:
                stageName = "page_source_check";
                failureType = "page_source_changed";
                break;
            case RESPONSE_PROCESS:
                stageName = "response_process";
                failureType = "response_process_error";
                break;
            case RESPONSE_PARSE:
                stageName = "response_parse";
                failureType = "response_parse_error";
                break;
            case PAGE_SEARCH_DISPATCH:
                stageName = "page_search_dispatch";
                failureType = "page_search_dispatch_error";
                break;
            case RESULT_DISPATCH:
                stageName = "result_dispatch";
                failureType = "result_dispatch_error";
                break;
            case RESPONSE_TO_SEARCH_EVENT:
                stageName = "response_to_search_event";
                failureType = "chain_unhandled_exception";
                break;
            case API_REQUEST:
                stageName = "api_request";
                Throwable originalCause = throwable;
                if (throwable != null) {
                    // Walks getCause to the root, and the visited set ends the walk on a cycle: A
                    // caused by B caused by C ends at C, while A→B→A stops back at A.
                    LinkedHashSet visited = new LinkedHashSet();
                    Throwable current = throwable;
                    while (true) {
                        Throwable parent = current.getCause();
                        if (parent == null || !visited.add(current)) {
                            break;
                        }
                        current = current.getCause();
                        if (current == null) {
                            break;
                        }
                    }
                    originalCause = current;
                }
                // Only a root CancellationException counts as cancelled; a null throwable or any
                // other root gives network_request_error.
                failureType = (originalCause instanceof CancellationException) ? "request_cancelled" : "network_request_error";
                break;
            default:
                throw new UnknownStateException();
        }

        this.reported = true;
        SearchMonitor monitor = SearchMonitor.INSTANCE;
        // 992 has bit 32 set and bits 8 and 16 clear, so the throwable and errorCode reach the
        // report while the search id is forced to null.
        SearchMonitor.reportFail(monitor, trackingInfo, stageName, failureType, throwable, errorCode, null, 992);
    }
}
