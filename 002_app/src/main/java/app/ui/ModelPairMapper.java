/*
 * Function1 that pairs each incoming element with the captured decode config model as
 * Pair(element, model); PreloadMemoryMapper uses it to tag each preload key with its model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.proto.hybrid.EcHybridPbDecodeConfigModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ModelPairMapper extends LambdaBase implements Function1 {
    public final EcHybridPbDecodeConfigModel $model;

    public ModelPairMapper(EcHybridPbDecodeConfigModel ecHybridPbDecodeConfigModel) {
        super(1);
        this.$model = ecHybridPbDecodeConfigModel;
    }

    @Override
    public final Object invoke(Object it) {
        return new Pair(it, this.$model);
    }
}
