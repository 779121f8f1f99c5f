/*
 * An in-memory cache for school verification lookups that groups data into one bucket per (userId,
 * campusId) pair. get and put search the bucket's entries for one whose keyword list contains the
 * query keyword. put stamps that entry with SystemClock.uptimeMillis, and get returns it only
 * while the stamp plus SchoolCacheBucket.CACHE_DURATION_MILLIS is still ahead of the clock.
 * putRecords and getRecords keep a separate keyword-to-records map in the same bucket. putRecords
 * can also append an entry listing every record's keyword, so later put calls for any of those
 * keywords update that one shared entry. clear drops everything, and getInstance returns a
 * registered service or else one lazily created shared instance.
 */
package com.ss.android.ugc.profile.business.ur.school.datasource;

import app.ui.CollectionUtils;
import app.ui.ListUtils3;
import app.ui.SchoolCacheBucket;
import app.ui.SchoolCacheEntry;
import app.ui.SchoolCacheResult;
import app.ui.SchoolRecord;
import app.ui.ServiceLocator2;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class VerifySchoolLocalCache implements VerifySchoolCache {
    /**
     * Keys are kotlin Pair values, which compare by content, so a freshly built Pair of the same
     * ids finds the existing bucket.
     */
    public final Map<Pair<String, String>, SchoolCacheBucket> cacheByKey = new LinkedHashMap();

    @Override // com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolCache
    public SchoolCacheResult get(String userId, String campusId, String keyword) {
        SchoolCacheEntry entry;
        SchoolCacheBucket bucket = this.cacheByKey.get(new Pair(userId, campusId));
        SchoolCacheResult result = null;
        if (bucket == null) {
            return null;
        }
        // Only the first entry whose keywords contain the keyword is used. If that entry has
        // expired, get returns null even when a later entry also matches.
        Iterator<SchoolCacheEntry> it = bucket.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                SchoolCacheEntry next = it.next();
                if (next.keywords.contains(keyword)) {
                    entry = next;
                    break;
                }
            } else {
                entry = null;
                break;
            }
        }
        if (entry == null) {
            return null;
        }
        // Only entries younger than the cache lifetime are served
        if (entry.timestamp + SchoolCacheBucket.CACHE_DURATION_MILLIS > SystemClock.uptimeMillis()) {
            // Example: an entry stamped at 1,000 ms is served while uptime stays below 1,000 plus
            // the lifetime. uptimeMillis does not advance during deep sleep, so sleep time does
            // not add to an entry's age.
            result = new SchoolCacheResult(entry.timestamp, entry.data);
        }
        return result;
    }

    @Override // com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolCache
    public void put(String userId, String campusId, String keyword, String rawJson) {
        SchoolCacheEntry entry;
        Map<Pair<String, String>, SchoolCacheBucket> map = this.cacheByKey;
        Pair<String, String> pair = new Pair<>(userId, campusId);
        SchoolCacheBucket bucket = map.get(pair);
        // A bucket is created on first write only, so get and getRecords return null for a pair
        // that was never written.
        if (bucket == null) {
            bucket = new SchoolCacheBucket();
            map.put(pair, bucket);
        }
        SchoolCacheBucket bucket2 = bucket;
        Iterator<SchoolCacheEntry> it = bucket2.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                SchoolCacheEntry next = it.next();
                if (next.keywords.contains(keyword)) {
                    entry = next;
                    break;
                }
            } else {
                entry = null;
                break;
            }
        }
        if (entry == null) {
            // A new entry is keyed by this single keyword and appended, so entries added earlier
            // keep winning the first-match search.
            entry = new SchoolCacheEntry(rawJson, Collections.singletonList(keyword));
            bucket2.entries.add(entry);
        }
        // When an existing entry matches, its data and stamp are overwritten, which resets its
        // age; its keyword list stays as it was.
        entry.timestamp = SystemClock.uptimeMillis();
        entry.data = rawJson;
    }

    @Override // com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolCache
    public void putRecords(String userId, String campusId, String keyword, List<SchoolRecord> records) {
        Map<Pair<String, String>, SchoolCacheBucket> map = this.cacheByKey;
        Pair<String, String> pair = new Pair<>(userId, campusId);
        SchoolCacheBucket bucket = map.get(pair);
        if (bucket == null) {
            bucket = new SchoolCacheBucket();
            map.put(pair, bucket);
        }
        SchoolCacheBucket bucket2 = bucket;
        // With an empty list the bucket is still created, but nothing is stored, so any records
        // stored earlier for this keyword stay in place.
        if (!records.isEmpty()) {
            bucket2.recordsByKeyword.put(keyword, records);
            // Only the first record's keyword is checked. Example: for records with keywords "a"
            // and "b", if some entry already lists "a", nothing is added even if "b" is absent.
            // Otherwise an entry listing ["a","b"] with empty data is appended.
            SchoolRecord first = ListUtils3.first(records);
            boolean found = false;
            Iterator<SchoolCacheEntry> it = bucket2.entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().keywords.contains(first.keyword)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                List<SchoolCacheEntry> entries = bucket2.entries;
                // The keyword list is presized from the records before the keywords are copied
                // into it in record order.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(records, 10));
                for (SchoolRecord schoolRecord : records) {
                    arrayList.add(schoolRecord.keyword);
                }
                entries.add(new SchoolCacheEntry("", arrayList));
            }
        }
    }

    @Override // com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolCache
    public List<SchoolRecord> getRecords(String userId, String campusId, String keyword) {
        SchoolCacheBucket bucket = this.cacheByKey.get(new Pair(userId, campusId));
        if (bucket != null) {
            return bucket.recordsByKeyword.get(keyword);
        }
        return null;
    }

    @Override // com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolCache
    public void clear() {
        // Each inner collection is emptied before the map is cleared, so a bucket reference still
        // held elsewhere is also emptied.
        for (SchoolCacheBucket bucket : this.cacheByKey.values()) {
            bucket.entries.clear();
            bucket.recordsByKeyword.clear();
        }
        this.cacheByKey.clear();
    }

    /**
     * A VerifySchoolCache registered with the service locator takes priority. Otherwise a single
     * local instance is created under the VerifySchoolCache class lock, and the second null check
     * stops two racing threads from each creating one.
     */
    public static VerifySchoolCache getInstance() {
        VerifySchoolCache verifySchoolCache = (VerifySchoolCache) ServiceLocator2.getService(VerifySchoolCache.class, false);
        if (verifySchoolCache != null) {
            return verifySchoolCache;
        }
        if (ServiceLocator2.verifySchoolCache == null) {
            synchronized (VerifySchoolCache.class) {
                if (ServiceLocator2.verifySchoolCache == null) {
                    ServiceLocator2.verifySchoolCache = new VerifySchoolLocalCache();
                }
            }
        }
        return ServiceLocator2.verifySchoolCache;
    }
}
