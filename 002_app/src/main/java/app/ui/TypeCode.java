/*
 * Base for type markers that carry an integer code. toString prints the runtime class's simple
 * name and the code, such as TypeCode100(100).
 */
package app.ui;

public abstract class TypeCode {

    public TypeCode(int i) {
        this.code = i;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.releaseString(StringBuilderUtils.obtain().append(Reflection.getOrCreateKotlinClass(getClass()).getSimpleName()).append('(').append(this.code).append(')'));
    }
    public final int code;
}
