/*
 * Looks up the contact interceptor ability on the assem's host each time it is invoked. The result
 * can be missing, so callers check for null as ContactListUpdateHandler does.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.ability.IContactInterceptorAbility;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelContactListAssem;

import kotlin.jvm.functions.Function0;

public final class InterceptorProvider extends LambdaBase implements Function0 {
    public final SharePanelContactListAssem assem;

    @Override
    public final Object invoke() {
        return AbilityLocator.getAbility(AbilityLocator.hostOf(assem), IContactInterceptorAbility.class, null);
    }

    public InterceptorProvider(SharePanelContactListAssem assem) {
        super(0);
        this.assem = assem;
    }
}
