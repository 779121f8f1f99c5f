/*
 * Single shared TypeCode instance with code 100. Its toString gives TypeCode100(100).
 */
package app.ui;

public final class TypeCode100 extends TypeCode {

    public TypeCode100() {
        super(100);
    }

    public final static TypeCode100 INSTANCE = new TypeCode100();
}
