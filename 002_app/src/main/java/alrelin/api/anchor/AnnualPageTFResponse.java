/*
 * Describes a page response in which ResponseData carries an int page type, four page payload
 * objects, anchor user info, an sk string and three flags.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnnualPageTFResponse {
    public static final class ResponseData {
        /**
         * The page type is an int code, and the four page objects that follow are separate fields;
         * nothing here ties a page object to a given pageType value.
         */
        @_02u2("page_type")
        public int pageType;

        @_02u2("can_live_page")
        public CanLivePageData canLivePage;

        @_02u2("no_permission_page")
        public NoPermissionPageData noPermissionPage;

        @_02u2("full_page")
        public FullPageData fullPage;

        @_02u2("limited_page")
        public LimitedPageData limitedPage;

        @_02u2("anchor_info")
        public LiveRecapUserInfo anchorInfo;

        /**
         * Uses the same key as the request's sk field and starts empty rather than null.
         */
        @_02u2("sk")
        public String sk = "";

        @_02u2("recap_active")
        public boolean recapActive;

        @_02u2("oft")
        public boolean oft;

        @_02u2("is_self")
        public boolean isSelf;
    }

    @_02u2("data")
    public ResponseData data;
}
