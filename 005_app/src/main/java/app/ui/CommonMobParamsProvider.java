/*
 * Supplies the common mob parameters held by the bound Top1TakoCarryInAbilityBridge. invoke
 * returns its commonMobParams field directly, without building a new map.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1TakoCarryInAbilityBridge;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CommonMobParamsProvider extends FunctionReferenceBase implements Function0<Map<String, ? extends String>> {
    @Override
    public final Object invoke() {
        return ((Top1TakoCarryInAbilityBridge) ((BoundReceiver) (Object) this).receiver).commonMobParams;
    }

    public CommonMobParamsProvider(Object receiver) {
        super(0, receiver, Top1TakoCarryInAbilityBridge.class, "getCommonMobParams", "getCommonMobParams()Ljava/util/Map;", 0);
    }
}
