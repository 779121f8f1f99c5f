/*
 * Property reference singleton for StellarRenderState.renderTree. It passes the property name and
 * getter signature to PropertyReference, and get reads the field directly.
 */
package app.ui;

public final class RenderTreePropertyRef extends PropertyReference {
    public static final RenderTreePropertyRef INSTANCE = new RenderTreePropertyRef();

    public RenderTreePropertyRef() {
        super(StellarRenderState.class, "renderTree", "getRenderTree()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((StellarRenderState) receiver).renderTree;
    }
}
