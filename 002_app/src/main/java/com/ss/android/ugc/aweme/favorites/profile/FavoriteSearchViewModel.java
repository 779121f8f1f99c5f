/*
 * View model for a favorites search. The loading flag, result events and keyword are held as
 * LiveData, and plain fields hold the current keyword, source info, search flags, params and a
 * pending request.
 */
package com.ss.android.ugc.aweme.favorites.profile;

import shared.LiveEvent;
import shared.SearchParams;
import shared.SearchRequest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class FavoriteSearchViewModel extends ViewModel {
   public static final int INITIAL_CURSOR = 0;
   public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);
   /**
    * Each exposed field is the same MutableLiveData object as the field above it, so a value
    * posted through either one reaches every observer of both.
    */
   public final MutableLiveData<Boolean> loadingStateExposed = this.loadingState;
   public final MutableLiveData<LiveEvent<Unit>> resultEvent = new MutableLiveData();
   public final MutableLiveData<LiveEvent<Unit>> resultEventExposed = this.resultEvent;
   public final MutableLiveData<String> keywordState = new MutableLiveData<String>("");
   public final MutableLiveData<String> keywordStateExposed = this.keywordState;
   public String searchKeyword;
   public String keyword;
   public String enterFrom;
   public String searchFrom;
   public String searchSource;
   public String searchId;
   public boolean isSearching;
   public boolean hasPendingSearch;
   public String previousKeyword;
   public SearchParams searchParams;
   public int selectedIndex;
   /**
    * Marked volatile so that a request written on one thread is seen by reads on another.
    */
   public volatile SearchRequest pendingRequest;

   public FavoriteSearchViewModel() {
      // Starts at -1 instead of the int default 0, a value outside any zero-based index.
      this.selectedIndex = -1;
   }
}
