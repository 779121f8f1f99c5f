/*
 * Singleton property reference that returns the String titleViewText from a TitleViewState through
 * a direct field read.
 */
package app.ui;

public final class TitleViewTextProperty extends PropertyReference {
   public static final TitleViewTextProperty INSTANCE = new TitleViewTextProperty();

   @Override
   public final Object get(Object obj) {
      return ((TitleViewState) obj).titleViewText;
   }

   public TitleViewTextProperty() {
      super(TitleViewState.class, "titleViewText", "getTitleViewText()Ljava/lang/String;", 0);
   }
}
