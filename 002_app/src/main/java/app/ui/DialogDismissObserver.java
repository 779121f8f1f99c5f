/*
 * Shared observer that dismisses the AlertDialogHelper dialog only when the observed number equals
 * 1 and the dialog is showing. A non-Number value fails the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

/**
 * 对话框关闭观察者 (Dialog dismiss observer)
 */
public final class DialogDismissObserver<T> implements Observer {
    public static final DialogDismissObserver INSTANCE = new DialogDismissObserver();

    @Override
    public void onChanged(Object obj) {
        if (((Number) obj).intValue() == 1) {
            AlertDialogHelper dialogHelper = AlertDialogHelper.INSTANCE;
            if (dialogHelper.isShowing()) {
                dialogHelper.dismiss();
            }
        }
    }
}
