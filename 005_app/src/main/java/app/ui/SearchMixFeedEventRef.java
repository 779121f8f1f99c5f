/*
 * Property reference to searchMixFeedAssemEvent on AiCardStatusHolder, an AssemEvent by its
 * signature; get reads that field from the holder given.
 */
package app.ui;

public final class SearchMixFeedEventRef extends PropertyReference {
   public static final SearchMixFeedEventRef instance = new SearchMixFeedEventRef();

   public SearchMixFeedEventRef() {
      super(AiCardStatusHolder.class, "searchMixFeedAssemEvent", "getSearchMixFeedAssemEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object holder) {
      return ((AiCardStatusHolder)holder).searchMixFeedAssemEvent;
   }
}
