/*
 * Function reference to FcpServiceAssem.getCurrentAwemeId; it returns the aid of the current Aweme
 * from the main business ability, or null. The ability is found through a chain of hosts cached on
 * the FcpServiceAssem instance. Each host is bound only when its field is still null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.feed.platform.componentmanager.maker.next.service.FcpServiceAssem;

import kotlin.jvm.functions.Function0;

public final class CurrentAwemeIdFetcher extends FunctionReferenceBase implements Function0 {

    public CurrentAwemeIdFetcher(Object obj) {
        super(0, obj, FcpServiceAssem.class, "getCurrentAwemeId", "getCurrentAwemeId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        FcpServiceAssem fcpServiceAssem = (FcpServiceAssem) this.receiver;
        MainBusinessAbility mainBusinessAbility = fcpServiceAssem.cachedAbility;
        // Double-checked lock on the FcpServiceAssem: the field is read again inside the lock, so
        // two threads do not both bind hosts and overwrite each other's cache.
        if (mainBusinessAbility == null) {
            synchronized (fcpServiceAssem) {
                mainBusinessAbility = fcpServiceAssem.cachedAbility;
                if (mainBusinessAbility == null) {
                    AbilityHost2 abilityHost = fcpServiceAssem.scopedHost;
                    if (abilityHost == null) {
                        AbilityHost abilityHost2 = fcpServiceAssem.abilityHost;
                        if (abilityHost2 == null) {
                            abilityHost2 = AbilityBinder2.bindHost(fcpServiceAssem);
                            fcpServiceAssem.abilityHost = abilityHost2;
                        }
                        // The scoped host is bound from the plain host, limited to
                        // MainActivityScope, and cached, so later lookups reuse both hosts.
                        abilityHost = AbilityBinder2.bindScoped(abilityHost2, new Class[]{MainActivityScope.class});
                        fcpServiceAssem.scopedHost = abilityHost;
                    }
                    if (abilityHost != null) {
                        mainBusinessAbility = (MainBusinessAbility) abilityHost.getAbility(MainBusinessAbility.class);
                    } else {
                        mainBusinessAbility = null;
                    }
                    fcpServiceAssem.cachedAbility = mainBusinessAbility;
                }
            }
        }
        // When no ability is found, null is what gets cached, so each later call repeats the
        // locked lookup. A missing current Aweme also yields null.
        if (mainBusinessAbility == null) {
            return null;
        }
        Aweme currentAweme = mainBusinessAbility.getCurrentAweme();
        if (currentAweme != null) {
            return currentAweme.getAid();
        }
        return null;
    }
}
