/*
 * Contract for a database-backed typing recommendation cache keyed by user id and main status.
 * queryCache delivers a ResultWrapper through a Continuation, while saveCache returns nothing to
 * the caller.
 */
package com.ss.android.ugc.aweme.data;

import app.ui.Continuation;
import app.ui.ResultWrapper;
import app.ui.TypingRecommendationDBCacheCompanion;

/**
 * 数据库缓存接口
 */
public interface TypingRecommendationDBCache {
    public abstract Object queryCache(String userId, String mainStatus, Continuation<? super ResultWrapper<TypingRecommendationCacheData>> continuation);

    public abstract void saveCache(String userId, String mainStatus, TypingRecommendationCacheData property);

    public static final TypingRecommendationDBCacheCompanion Companion = TypingRecommendationDBCacheCompanion.INSTANCE;
}
