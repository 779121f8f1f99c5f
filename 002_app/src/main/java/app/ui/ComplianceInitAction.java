/*
 * No-argument function object that runs the compliance initializer on each invocation and returns
 * Unit; super(0) declares its arity as zero.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComplianceInitAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ComplianceServiceProvider.getInitializer().init();
        return Unit.INSTANCE;
    }

    public ComplianceInitAction() {
        super(0);
    }

}
