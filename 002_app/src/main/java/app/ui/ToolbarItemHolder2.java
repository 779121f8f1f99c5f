/*
 * Transaction carrying a ToolbarKind. Both shorter constructors end with ToolbarKind.TOOLBAR.
 */
package app.ui;

public final class ToolbarItemHolder2 extends Transaction {
    public final ToolbarKind toolbar;

    public ToolbarItemHolder2(ToolbarKind toolbarKind) {
        this.toolbar = toolbarKind;
    }

    public ToolbarItemHolder2() {
        this(0);
    }

    public ToolbarItemHolder2(int i) {
        this(ToolbarKind.TOOLBAR);
    }
}
