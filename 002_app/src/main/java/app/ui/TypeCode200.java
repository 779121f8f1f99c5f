/*
 * Single shared TypeCode instance with code 200. Its toString gives TypeCode200(200).
 */
package app.ui;

public final class TypeCode200 extends TypeCode {

    public TypeCode200() {
        super(200);
    }

    public final static TypeCode200 INSTANCE = new TypeCode200();
}
