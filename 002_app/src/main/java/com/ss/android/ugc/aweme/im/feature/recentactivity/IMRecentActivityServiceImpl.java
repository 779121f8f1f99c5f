/*
 * Serves recent-activity state: it returns a fixed store and repository and builds a handle per
 * key. Three insertion-ordered collections hold ActivityState per key, a _03Fz of string sets per
 * key, and a set of keys. They are public, and createActivity passes this service into each
 * RecentActivityHandleImpl, so handles can reach them.
 */
package com.ss.android.ugc.aweme.im.feature.recentactivity;

import X._03Fz;
import X.RecentActivityRepository;
import X.RecentActivityRepositoryFactory;
import X.RecentActivityStore;
import X.RecentActivityStoreImpl;
import X.RecentActivityHandle;
import X.RecentActivityHandleImpl;
import X.ActivityState;

import com.ss.android.ugc.aweme.im.chatroom.api.IMRecentActivityService;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class IMRecentActivityServiceImpl
    implements IMRecentActivityService {

  public static final int defaultCode = 0;

  public final Map<String, ActivityState> activities = new LinkedHashMap<>();
  public final Map<String, _03Fz<Set<String>>> activityFlows = new LinkedHashMap<>();
  public final Set<String> activityKeys = new LinkedHashSet<>();
  public final RecentActivityRepositoryFactory activityRepository = RecentActivityRepositoryFactory.INSTANCE;
  public final RecentActivityStoreImpl activityStore = new RecentActivityStoreImpl();

  @Override
  public final RecentActivityStore getActivityStore() {
    return this.activityStore;
  }

  @Override
  public final RecentActivityRepository getActivityRepository() {
    return this.activityRepository;
  }

  @Override
  public final RecentActivityHandle createActivity(String str) {
    // Builds a new handle on each call; nothing here reuses an earlier handle for the same str.
    return new RecentActivityHandleImpl(str, this);
  }
}
