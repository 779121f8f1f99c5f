/*
 * Property reference to the previousPage string of a ProfileState2: get casts its argument and
 * returns that field directly.
 */
package app.ui;

public final class PreviousPageAccessor extends PropertyReference {
   public static final PreviousPageAccessor instance = new PreviousPageAccessor();

   public PreviousPageAccessor() {
      super(ProfileState2.class, "previousPage", "getPreviousPage()Ljava/lang/String;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((ProfileState2)state).previousPage;
   }
}
