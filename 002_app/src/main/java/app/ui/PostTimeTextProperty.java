/*
 * Singleton property reference that reads the String postTimeText field of a TitleViewState,
 * passing its name and getter signature to the superclass.
 */
package app.ui;

public final class PostTimeTextProperty extends PropertyReference {
   public static final PostTimeTextProperty INSTANCE = new PostTimeTextProperty();

   @Override
   public final Object get(Object obj) {
      return ((TitleViewState) obj).postTimeText;
   }

   public PostTimeTextProperty() {
      super(TitleViewState.class, "postTimeText", "getPostTimeText()Ljava/lang/String;", 0);
   }
}
