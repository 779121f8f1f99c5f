/*
 * Singleton property reference to dataModel, described as a long getter; get reads the field from
 * the given DataModelHolder.
 */
package app.ui;

public final class DataModelAltRef extends PropertyReference {
   public static final DataModelAltRef instance = new DataModelAltRef();

   public DataModelAltRef() {
      super(DataModelHolder.class, "dataModel", "getDataModel()J", 0);
   }

   public final Object get(Object holder) {
      return ((DataModelHolder)holder).dataModel;
   }
}
