/*
 * Singleton IRecommendUsersService that forwards every call, unchanged, to an implementation
 * fetched from ServiceManager. Arguments and results pass straight through, so behaviour,
 * threading and null handling all come from the underlying service. The delegate holds no state
 * other than that one reference, and INSTANCE is the only instance created here.
 */
package app.ui;

import android.content.Context;
import android.text.Spanned;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol;
import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendUsersServiceDelegate implements IRecommendUsersService {
    public static final RecommendUsersServiceDelegate INSTANCE = new RecommendUsersServiceDelegate();
    /**
     * The service is looked up once per delegate, when INSTANCE is built during class
     * initialisation. If the lookup yields null, each forwarding method below throws
     * NullPointerException.
     */
    public final IRecommendUsersService service = ServiceManager.get().getService(IRecommendUsersService.class);

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final List<InboxFragmentWidgetInjectProtocol> getInboxWidgetProtocols() {
        return service.getInboxWidgetProtocols();
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final void open(HostActivity hostActivity, String str, String str2) {
        service.open(hostActivity, str, str2);
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final boolean check(String str) {
        return service.check(str);
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final String getText() {
        return service.getText();
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final boolean matches(String str, String str2) {
        return service.matches(str, str2);
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final AssemClass<? extends UIContentAssem> getAssemClass() {
        return service.getAssemClass();
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final void setUserListener(UserListener userListener) {
        service.setUserListener(userListener);
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final Spanned buildSpanned(Context context, Integer num, Integer num2, Integer num3, int i, String str, String str2, int i2, Function0<Unit> function0) {
        return service.buildSpanned(context, num, num2, num3, i, str, str2, i2, function0);
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final void record(String str, String str2) {
        service.record(str, str2);
    }

    @Override // com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService
    public final void handle(String str) {
        service.handle(str);
    }
}
