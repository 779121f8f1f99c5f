/*
 * Request body for an experiment query that bundles a query type, a list of user IDs, a list of
 * feature keys and a source value. All four are reference types, and the no-argument constructor
 * sets every one to null.
 */
package com.bytedance.ies.im.core.bridge.init.queryexp.model;

import X._02u2;

import java.util.List;

public final class QueryExpReqBody {
    @_02u2("query_type")
    public final Integer type;
    @_02u2("user_ids")
    public final List<Long> uidList;
    @_02u2("feature_keys")
    public final List<String> featureKeyList;
    @_02u2("source")
    public final Integer source;

    public QueryExpReqBody() {
        this(null, null, null, null);
    }

    public QueryExpReqBody(Integer type, List<Long> uidList, List<String> featureKeyList, Integer source) {
        this.type = type;
        this.uidList = uidList;
        this.featureKeyList = featureKeyList;
        this.source = source;
    }
}
