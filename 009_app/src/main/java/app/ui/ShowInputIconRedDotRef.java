/*
 * Singleton property reference reading showInputIconRedDot from a PagerState; the descriptor types
 * it as an event object rather than a boolean.
 */
package app.ui;

public final class ShowInputIconRedDotRef extends PropertyReference {
    public static final ShowInputIconRedDotRef INSTANCE = new ShowInputIconRedDotRef();

    public final Object get(Object obj) {
        return ((PagerState) obj).showInputIconRedDot;
    }

    public ShowInputIconRedDotRef() {
        super(PagerState.class, "showInputIconRedDot", "getShowInputIconRedDot()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
