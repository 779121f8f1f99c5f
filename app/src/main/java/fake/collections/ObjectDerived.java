/*
 * Empty subclass of ObjectBase, used as the superclass of MapHolder.
 */
package fake.collections;

public class ObjectDerived extends ObjectBase {
}
