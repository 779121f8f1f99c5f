/*
 * Coroutine body that pushes one sticker category's data into the effect panel view model's
 * LiveData. It can raise the loading flag, and it publishes a resource built from the category
 * model under the category id. It captures the effects pair, view model, id, model and an update
 * flag, and returns Unit without suspending.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import sticker.panel.EffectPanelViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postCategoryDataUpdate$2$2", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class PostCategoryDataUpdateLambda extends SuspendLambda implements Function2 {
    public final String $categoryId;
    public final CategoryEffectModel $categoryModel;
    public final Pair<List<Effect>, Boolean> $effectsResult;
    public final boolean $hasUpdate;
    public final EffectPanelViewModel $viewModel;

    public PostCategoryDataUpdateLambda(Pair<? extends List<? extends Effect>, Boolean> pair, EffectPanelViewModel effectPanelViewModel, String str, CategoryEffectModel categoryEffectModel, boolean z, Continuation<? super PostCategoryDataUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        // Narrows the pair's type parameters so the second element can be read as a Boolean below.
        this.$effectsResult = (Pair<List<Effect>, Boolean>) (Pair) pair;
        this.$viewModel = effectPanelViewModel;
        this.$categoryId = str;
        this.$categoryModel = categoryEffectModel;
        this.$hasUpdate = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("DefaultStickerSource@cf79.postCategoryDataUpdate$2$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Only a true second element touches the loading LiveData, and then it sets it to true; a
        // false leaves it as it is.
        if (this.$effectsResult.getSecond().booleanValue()) {
            ((MutableLiveData<Boolean>) this.$viewModel.loadingLiveData.getValue()).setValue(true);
        }
        // MutableLiveData.setValue must be called on the main thread, so this body has to run on a
        // main dispatcher; the LiveData is looked up by category id on each run.
        this.$viewModel.getCategoryEffectLiveData(this.$categoryId).setValue(Resource3.fromModel(this.$categoryModel));
        Unit unit = Unit.INSTANCE;
        TraceMachine.exitMethod("DefaultStickerSource@cf79.postCategoryDataUpdate$2$2");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies all five captured values into a fresh instance, including the update flag, which
        // the body itself never reads.
        return (Continuation<Unit>) (Continuation) new PostCategoryDataUpdateLambda(this.$effectsResult, this.$viewModel, this.$categoryId, this.$categoryModel, this.$hasUpdate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostCategoryDataUpdateLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
