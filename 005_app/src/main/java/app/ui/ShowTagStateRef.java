/*
 * Singleton property reference to showTagState on ShowTagHolder; get casts its argument and
 * returns that field.
 */
package app.ui;

public final class ShowTagStateRef extends PropertyReference {
   public static final ShowTagStateRef instance = new ShowTagStateRef();

   public ShowTagStateRef() {
      super(ShowTagHolder.class, "showTagState", "getShowTagState()Lcom/ss/android/ugc/aweme/search/entry/visualsearch/v2/vm/ShowTagState;", 0);
   }

   public final Object get(Object holder) {
      return ((ShowTagHolder)holder).showTagState;
   }
}
