/*
 * Creates a contact protocol manager tied to the ability host of the given assem; the manager
 * later loads its protocols from that host.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelContactListAssem;

import kotlin.jvm.functions.Function0;

public final class ContactManagerFactory extends LambdaBase implements Function0 {
    public final SharePanelContactListAssem assem;

    @Override
    public final Object invoke() {
        return new ContactProtocolManager(AbilityLocator.hostOf(assem));
    }

    public ContactManagerFactory(SharePanelContactListAssem assem) {
        super(0);
        this.assem = assem;
    }
}
