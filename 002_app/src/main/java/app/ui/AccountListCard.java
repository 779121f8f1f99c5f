/*
 * Card model of type 2 that carries a title and a list of accounts; the no-argument constructor
 * leaves both null.
 */
package app.ui;

import java.util.List;

public final class AccountListCard extends NativeCard {

    public final String title;

    public final List<TwitterAccount> accounts;

    public AccountListCard() {
        this(null, null);
    }

    public AccountListCard(String str, List<TwitterAccount> list) {
        super(2);
        this.title = str;
        this.accounts = list;
    }
}
