/*
 * Single shared TypeCode instance with code 101. Its toString gives TypeCode101(101).
 */
package app.ui;

public final class TypeCode101 extends TypeCode {

    public TypeCode101() {
        super(101);
    }

    public final static TypeCode101 INSTANCE = new TypeCode101();
}
