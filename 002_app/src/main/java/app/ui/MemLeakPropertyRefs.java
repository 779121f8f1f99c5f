/*
 * Holds, in a static one-element array, a mutable property reference that describes the
 * memLeakService property.
 */
package app.ui;

public final class MemLeakPropertyRefs {
    public static final KProperty<Object>[] propertyRefs;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        KMutablePropertyRef kMutablePropertyRef = new KMutablePropertyRef(MemLeakPropertyRefs.class, "memLeakService", "getMemLeakService()Lknit/Option;", 1);
        Reflection.factory.getClass();
        kPropertyArr[0] = kMutablePropertyRef;
        propertyRefs = kPropertyArr;
    }
}
