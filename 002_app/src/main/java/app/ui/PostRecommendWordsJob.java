/*
 * Hands a captured Resource3 of RecommendSearchWordsResponse to the panel's recommend live data,
 * as a two-argument suspend lambda. invoke makes a copy with create and runs invokeSuspend.
 * invokeSuspend obtains recommendLiveData through getValue and sets the captured result without
 * wrapping it again. MutableLiveData.setValue asserts the main thread, so this job must run on it.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse;

import sticker.panel.EffectPanelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(
   c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postRecommendWords$1$1",
   f = "DefaultStickerSource.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PostRecommendWordsJob extends _03X7 implements Function2 {
   public final Resource3<RecommendSearchWordsResponse> $result;
   public final EffectPanelViewModel $source;

   public PostRecommendWordsJob(EffectPanelViewModel source, Resource3<RecommendSearchWordsResponse> result, _03X3 continuation) {
      super(2, continuation);
      this.$source = source;
      this.$result = result;
   }

   @Override
   public final Object invokeSuspend(Object raw) {
      TraceLogger.begin("DefaultStickerSource@cf79.postRecommendWords$1$1");
      _03Y4.LJFF();
      ResultUtils.checkResult(raw);
      // recommendLiveData must hold a MutableLiveData; any other LiveData makes the cast below
      // throw ClassCastException.
      LiveData liveData = (LiveData)this.$source.recommendLiveData.getValue();

      Resource3 result = this.$result;
      ((MutableLiveData)liveData).setValue(result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("DefaultStickerSource@cf79.postRecommendWords$1$1");

      return unit;
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> continuation) {
      return (_03X3<Unit>) (_03X3) (
         new PostRecommendWordsJob(this.$source, this.$result, continuation));
   }

   @Override
   public final Object invoke(Object first, Object sec) {
      // The first argument only reaches create, which drops it; the second becomes the completion
      // of the new copy.
      return ((a) (Object) create(first, (_03X3)sec)).invokeSuspend(Unit.INSTANCE);
   }
}
