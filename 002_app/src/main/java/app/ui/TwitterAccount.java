/*
 * Immutable account row with three texts, set once in the constructor and read through public
 * final fields.
 */
package app.ui;

public final class TwitterAccount {

    public final String primaryText;

    public final String secondaryText;

    public final String tertiaryText;

    public TwitterAccount(String str, String str2, String str3) {
        this.primaryText = str;
        this.secondaryText = str2;
        this.tertiaryText = str3;
    }
}
