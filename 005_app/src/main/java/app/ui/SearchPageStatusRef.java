/*
 * Singleton property reference to searchPageStatus on VisualSearchState, typed as
 * VisualSearchStatusData; get returns that field of the state.
 */
package app.ui;

public final class SearchPageStatusRef extends PropertyReference {
   public static final SearchPageStatusRef instance = new SearchPageStatusRef();

   public SearchPageStatusRef() {
      super(VisualSearchState.class, "searchPageStatus", "getSearchPageStatus()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/core/model/VisualSearchStatusData;", 0);
   }

   public final Object get(Object state) {
      return ((VisualSearchState)state).searchPageStatus;
   }
}
