/*
 * Resumes the getTemplates call of AIGroupShotServiceImpl. invokeSuspend stores the delivered
 * value in result and flags label. It then re-enters getTemplates on the held impl with two nulls
 * and this object as the continuation, inside a begin/end trace pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.groupshot.AIGroupShotServiceImpl;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.groupshot.AIGroupShotServiceImpl", f = "AIGroupShotServiceImpl.kt", l = 87, m = "getTemplates")
public final class AIGroupShotTemplatesContinuation extends _03X5 {
    public Object data;
    public Object extraData;
    public int label;
    public Object result;
    public final AIGroupShotServiceImpl impl;

    public AIGroupShotTemplatesContinuation(AIGroupShotServiceImpl impl, _03X3<? super AIGroupShotTemplatesContinuation> completion) {
        super(completion);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGroupShotServiceImpl@97f9.getTemplates$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE forces only the sign bit on and keeps the lower bits of
        // label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object retval = this.impl.getTemplates(null, null, this);
        TraceLogger.end("AIGroupShotServiceImpl@97f9.getTemplates$1");
        return retval;
    }
}
