/*
 * Immutable holder of six ObjectList values, assigned in constructor argument order from firstItem
 * to sixthItem.
 */
package app.ui;

public final class SixItemBundle {
    public final ObjectList firstItem;
    public final ObjectList fourthItem;
    public final ObjectList secondItem;
    public final ObjectList sixthItem;
    public final ObjectList thirdItem;

    public SixItemBundle(ObjectList objectList, ObjectList objectList2, ObjectList objectList3, ObjectList objectList4, ObjectList objectList5, ObjectList objectList6) {
        this.firstItem = objectList;
        this.secondItem = objectList2;
        this.thirdItem = objectList3;
        this.fourthItem = objectList4;
        this.fifthItem = objectList5;
        this.sixthItem = objectList6;
    }

    /**
     * Declared after the constructor, but still a final field that the constructor fills from its
     * fifth argument.
     */
    public final ObjectList fifthItem;
}
