/*
 * One-argument callback that, when invoked, reports a cancel-click event built from captured login
 * context and returns Unit. The callback argument itself is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelClickTracker extends LambdaBase implements Function1<Object, Object> {
    public final LoginMethodContainer owner;
    public final String uid;
    public final boolean isOcl;
    public final String source;
    public final LoginState loginMethodInfo;

    @Override
    public Object invoke(Object p1) {
        // The first value is read from owner.loginMethods at click time, not at construction time.
        // The flag maps true to "ocl" and false to "hl".
        AdEventReporter.reportEvent(owner.loginMethods.size(), "click_cancel", this.uid, this.isOcl ? "ocl" : "hl", this.source, this.loginMethodInfo.entrance);
        return Unit.INSTANCE;
    }

    public CancelClickTracker(LoginMethodContainer owner, String uid, boolean isOcl, String source, LoginState loginMethodInfo) {
        super(1);
        this.owner = owner;
        this.uid = uid;
        this.isOcl = isOcl;
        this.source = source;
        this.loginMethodInfo = loginMethodInfo;
    }
}
