/*
 * No-op implementation of the policy notice service. Every getter returns null and every other
 * method does nothing, so callers must treat null info, notice, launch task and business as normal
 * results.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PolicyNoticeStub implements IPolicyNoticeService {
    @Override
    public AppealAccountInfo getAppealAccountInfo() { return null; }
    @Override
    public Object getPolicyNotice() { return null; }
    @Override
    public void clearPolicyNotice() { }
    @Override
    public void refreshPolicyNotice() { }
    @Override
    public LaunchTask getLaunchTask() { return null; }
    @Override
    public void showPolicyNotice(Context c) { }
    /**
     * Both callbacks are ignored, so neither is ever invoked.
     */
    @Override
    public void showPolicyDialog(String t, String s, String ctRes, String cnRes, Integer tRes, Integer sRes, Boolean show, Function0<Unit> ok, Function0<Unit> no) { }
    @Override
    public String getBusiness() { return null; }
}
