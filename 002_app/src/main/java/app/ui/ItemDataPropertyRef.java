/*
 * Property reference for the itemData field of SearchVideoState, described by name and getter
 * signature; get reads that field straight from a SearchVideoState receiver.
 */
package app.ui;

public final class ItemDataPropertyRef extends PropertyReferenceBase {
    public static final ItemDataPropertyRef INSTANCE = new ItemDataPropertyRef();

    public ItemDataPropertyRef() {
        super(SearchVideoState.class, "itemData",
                "getItemData()Lcom/ss/android/ugc/aweme/search/pages/result/common/searchvideo/core/assem/SearchVideoItem;",
                0);
    }

    @Override
    public Object get(Object receiver) {
        return ((SearchVideoState) receiver).itemData;
    }
}
