/*
 * Shared property reference to pageType on PageTypeHolder; get reads the int field from the
 * holder.
 */
package app.ui;

public final class PageTypeRef extends PropertyReference {
   public static final PageTypeRef instance = new PageTypeRef();

   public PageTypeRef() {
      super(PageTypeHolder.class, "pageType", "getPageType()I", 0);
   }

   public final Object get(Object holder) {
      return ((PageTypeHolder)holder).pageType;
   }
}
