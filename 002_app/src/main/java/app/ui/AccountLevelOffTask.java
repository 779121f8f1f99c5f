/*
 * Shows the popup keyed "account_level_off" through PopupManager2 whenever run is called; INSTANCE
 * offers one shared stateless copy.
 */
package app.ui;

// Task for account level off popup
public final class AccountLevelOffTask implements Task2 {

    public static final AccountLevelOffTask INSTANCE = new AccountLevelOffTask();

    public AccountLevelOffTask() {
    }

    @Override
    public void run() {
        PopupManager2.showPopup("account_level_off");
    }
}
