/*
 * Forwards typing recommendation cache reads and writes to the TypingRecommendationCacheSource
 * that getUserScopeObject returns for the current user scope. With no source, queryCache returns a
 * ResultFailure holding NoSuchElementException and writeCache does nothing, so callers get a miss
 * instead of an exception. getData builds one UserScopedData per instance on first use and reuses
 * it afterwards.
 */
package com.ss.android.ugc.aweme.data;

import app.ui.KProperty;
import app.ui.PropertyReference;
import app.ui.ResultFailure;
import app.ui.ResultWrapper;
import app.ui.TypingRecommendationCacheSource;
import app.ui.UserScopedCache;
import app.ui.UserScopedData;

import app.lambda.UserDataInitializer;

import java.util.NoSuchElementException;

public final class TypingRecommendationCacheImpl extends UserScopedCache<TypingRecommendationCacheSource>
        implements TypingRecommendationCache {
    static {
      KProperty[] kPropertiesArray = new KProperty[1];
      // Single reference entry for the delegated "data" property, so delegatedProperties has
      // exactly one element, at index 0.
      kPropertiesArray[0] = new PropertyReference(TypingRecommendationCacheImpl.class, "data", "getData()Lknit/Loadable;", 0);
      delegatedProperties = kPropertiesArray;
    }


    @Override
    public Object queryCache(String status) {
      TypingRecommendationCacheSource cacheSource = getUserScopeObject();
      if (cacheSource != null) {
         return cacheSource.queryCache(status);
      }
      // With no user-scoped source the read fails softly: the caller gets a failure object rather
      // than null or a thrown exception.
      ResultFailure failure = new ResultFailure(new NoSuchElementException());
      ResultWrapper.constructor_impl(failure);
      return failure;
    }

    @Override
    public void writeCache(String status, TypingRecommendationCacheData value) {
      TypingRecommendationCacheSource cacheSource = getUserScopeObject();
      // A null source means the value is discarded with no error and no retry.
      if (cacheSource != null) {
         cacheSource.writeCache(status, value);
      }
    }

    public static final KProperty<Object> delegatedProperties[];



   /**
    * Volatile so that a UserScopedData published inside the synchronized block is fully built when
    * other threads read it without taking the lock.
    */
   public volatile UserScopedData dataCache = null;

   // Lazily created with double-checked locking.
   @Override
   public final UserScopedData<TypingRecommendationCacheSource> getData() {
      UserScopedData instance = this.dataCache;
      if (instance == null) {
         synchronized(this) {
            instance = this.dataCache;
            if (instance == null) {
               UserDataInitializer initializer = new UserDataInitializer(this, 2);
               this.dataCache = instance = new UserScopedData<>(initializer);
            }
         }
      }
      return instance;
   }

}
