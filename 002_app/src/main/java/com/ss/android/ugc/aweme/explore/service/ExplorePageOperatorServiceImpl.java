/*
 * Supplies detail-page operators keyed by entry source; each call builds a new map holding one
 * entry, which maps "from_explore" to a ChatHandlerFactory constructed with 15.
 */
package com.ss.android.ugc.aweme.explore.service;

import app.ui.ChatHandlerFactory;
import app.DetailPageOperator;

import com.ss.android.ugc.aweme.IDetailPageOperatorService;

import java.util.HashMap;

public final class ExplorePageOperatorServiceImpl implements IDetailPageOperatorService {
    @Override // com.ss.android.ugc.aweme.IDetailPageOperatorService
    public final HashMap<String, DetailPageOperator> getPageOperators() {
        // A new map is created per call, so a caller that adds or removes entries does not affect
        // what later calls return.
        HashMap<String, DetailPageOperator> hashMap = new HashMap<>();
        hashMap.put("from_explore", new ChatHandlerFactory(15));
        return hashMap;
    }
}
