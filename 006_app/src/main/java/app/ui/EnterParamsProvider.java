/*
 * Reads, when invoked, the launcher entry parameters stored under the "enter_params" key of the
 * scene's argument bundle.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.theater.creation.generation.scene.AITheaterGenerationRootScene;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;

import kotlin.jvm.functions.Function0;

// 从场景 arguments 中读取剧场入口参数，缺失时抛出异常。
public final class EnterParamsProvider extends LambdaBase implements Function0<IAITheaterCreationLauncher.EnterParams> {
    public final AITheaterGenerationRootScene $scene;

    public EnterParamsProvider(AITheaterGenerationRootScene aITheaterGenerationRootScene) {
        super(0);
        this.$scene = aITheaterGenerationRootScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle bundle = ((Scene) this.$scene).mArguments;
        // A missing bundle and a missing entry both end in the same IllegalArgumentException, so
        // callers get either a non-null value or an exception.
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("enter_params");
            if (parcelable != null) {
                return parcelable;
            }
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
