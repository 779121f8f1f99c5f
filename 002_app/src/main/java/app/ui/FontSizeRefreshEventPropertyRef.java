/*
 * Singleton property reference that reads fontSizeRefreshEvent from a RichTextEditState, given its
 * name and getter signature; get casts its argument, so other types throw ClassCastException.
 */
package app.ui;

public final class FontSizeRefreshEventPropertyRef extends PropertyRefBase {

    public static final FontSizeRefreshEventPropertyRef INSTANCE = new FontSizeRefreshEventPropertyRef();

    public FontSizeRefreshEventPropertyRef() {
        super(RichTextEditState.class, "fontSizeRefreshEvent", "getFontSizeRefreshEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((RichTextEditState) o).fontSizeRefreshEvent;
    }
}
