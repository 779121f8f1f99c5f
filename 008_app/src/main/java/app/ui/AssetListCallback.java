/*
 * Turns a string result into an asset-list load on AIGESessionViewModel, passing the caller's list
 * callback and timeout through unchanged.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Lambda */
public final class AssetListCallback extends kotlin.jvm.internal.Lambda implements Function1<String, Unit> {
    public final /* synthetic */ Function1<List<String>, Unit> $callback;
    public final /* synthetic */ AIGESessionViewModel $viewModel;
    public final /* synthetic */ Long $timeout;

    public AssetListCallback(Function1<? super List<String>, Unit> function1, AIGESessionViewModel model, Long l) {
        super(1);
        this.$callback = (Function1<List<String>, Unit>) (Function1) function1;
        this.$viewModel = model;
        this.$timeout = l;
    }

    @Override
    public final Unit invoke(String s) {
        // A null or empty input skips the view model and answers the callback at once with
        // EmptyList. Any other string, such as "abc", goes to loadAssetList with the timeout,
        // which may itself be null.
        if (s == null || s.length() == 0) {
            this.$callback.invoke(EmptyList.INSTANCE);
        } else {
            this.$viewModel.loadAssetList(s, this.$timeout, this.$callback);
        }
        return Unit.INSTANCE;
    }
}
