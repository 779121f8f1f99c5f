/*
 * Immutable holder of an id and the component, biz and scene codes. Its toString prints them as
 * PeekResult(id=..., component=..., biz=..., scene=...).
 */
package app.ui;

public final class PeekResult {
    public final String id;
    public final int component;
    public final int biz;
    public final int scene;

    public PeekResult(String str, int i, int i2, int i3) {
        this.id = str;
        this.component = i;
        this.biz = i2;
        this.scene = i3;
    }

    @Override
    public final String toString() {
        // The builder is obtained from StringBuilderUtils and returned through release, which also
        // produces the resulting string.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("PeekResult(id=");
        builder.append(this.id);
        builder.append(", component=");
        builder.append(this.component);
        builder.append(", biz=");
        builder.append(this.biz);
        builder.append(", scene=");
        builder.append(this.scene);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
