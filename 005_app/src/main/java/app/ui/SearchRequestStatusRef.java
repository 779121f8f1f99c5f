/*
 * Shared property reference to requestStatus on AiCardStatusHolder, typed as AiCardOnlineStatus;
 * get reads that field from the holder passed in.
 */
package app.ui;

public final class SearchRequestStatusRef extends PropertyReference {
   public static final SearchRequestStatusRef instance = new SearchRequestStatusRef();

   public SearchRequestStatusRef() {
      super(AiCardStatusHolder.class, "requestStatus", "getRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/tabs/aicard/loadmore/AiCardOnlineStatus;", 0);
   }

   public final Object get(Object holder) {
      return ((AiCardStatusHolder)holder).requestStatus;
   }
}
