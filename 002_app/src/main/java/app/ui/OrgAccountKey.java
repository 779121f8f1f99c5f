/*
 * Data channel key for the org-account flag, which defaults to false.
 */
package app.ui;

public final class OrgAccountKey extends DefaultValueKey<Boolean> {
    public OrgAccountKey() {
        super(false);
    }
}
