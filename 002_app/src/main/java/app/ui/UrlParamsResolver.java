package app.ui;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Function1: builds a result for a URL via UrlParamsBuilder, using the holder's builder
 * and extra params. Returns null once the holder has been collected.
 */
public final class UrlParamsResolver extends LambdaBase implements Function1 {

    /**
     * Weak, so this function does not keep the holder alive.
     */
    public final WeakReference<UrlParamsHolder> targetRef;

    public UrlParamsResolver(WeakReference<UrlParamsHolder> targetRef) {
        super(1);
        this.targetRef = targetRef;
    }

    @Override
    public Object invoke(Object objUrl) {
        // Input must be a String; anything else throws ClassCastException.
        String url = (String) objUrl;
        UrlParamsHolder holder = targetRef.get();
        if (holder != null) {
            UrlParamsBuilder urlParamsBuilder = holder.urlParamsBuilder;
            Map<String, String> map = holder.extraParams;
            // baseParams and extraParams are read on each call, so later changes on the holder
            // apply.
            return UrlParamsBuilder.build(url, urlParamsBuilder.baseParams, map);
        }
        return null;
    }
}
