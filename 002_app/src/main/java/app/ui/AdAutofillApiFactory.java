package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.autofill.api.AdAutofillApi;
import com.ss.android.ugc.aweme.autofill.api.PipoRequestTagHandler;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AdAutofillApiFactory {
    public static final AdAutofillApiFactory instance = new AdAutofillApiFactory();

    public static AdAutofillApi createAdAutofillApi() {
        // ApiConfig.pipoHost goes to LIZ unchanged, so it must already include its scheme.
        return ServiceManager.get().getService(IRetrofitFactory.class).LIZ(ApiConfig.pipoHost).create(AdAutofillApi.class);
    }

    public static AdAutofillApi createAdAutofillApiForHost(String str) {
        return ServiceManager.get().getService(IRetrofitFactory.class).LIZ(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(str))).create(AdAutofillApi.class);
    }

    public static AdAutofillApi createTaggedAdAutofillApi(String str) {
        RetrofitBuilder createBuilder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(str)));
        // The tag handler is added before build(), so it is part of the configuration the client
        // is created from.
        createBuilder.addTagHandler(PipoRequestTagHandler.LIZ);
        return createBuilder.build().retrofit.LIZ(AdAutofillApi.class);
    }
}
