/*
 * Registers one detail page operator under the from_paid_collection key, building a fresh map on
 * every call so callers can change the result without affecting later calls.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.serviceimpl;

import common.DetailPageOperator;
import common.DetailOperator;

import com.ss.android.ugc.aweme.IDetailPageOperatorService;

import java.util.HashMap;

public final class SeriesCollectionDetailOperatorServiceImpl implements IDetailPageOperatorService {
    @Override
    public final HashMap<String, DetailPageOperator> getOperators() {
        HashMap<String, DetailPageOperator> hashMap = new HashMap<>();
        hashMap.put("from_paid_collection", new DetailOperator(5));
        return hashMap;
    }
}
