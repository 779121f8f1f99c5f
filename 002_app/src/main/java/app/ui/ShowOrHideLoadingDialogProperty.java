/*
 * Property reference for the loading-dialog event of BoardEditState. The declared name and getter
 * descriptor say showOrHideLiveLoadingDialog, while get reads the showOrHideLoadingDialog field
 * directly.
 */
package app.ui;

public final class ShowOrHideLoadingDialogProperty extends PropertyReference {
    public static final ShowOrHideLoadingDialogProperty INSTANCE = new ShowOrHideLoadingDialogProperty();

    public ShowOrHideLoadingDialogProperty() {
        super(  BoardEditState.class, "showOrHideLiveLoadingDialog", "getShowOrHideLiveLoadingDialog()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((  BoardEditState) obj).showOrHideLoadingDialog;
    }
}
