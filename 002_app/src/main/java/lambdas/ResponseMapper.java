/*
 * Adapts three single-argument callbacks into one Function1 whose captured field is either a
 * predicate or a continuation. Kind 0 unpacks an IndexedValue and asks the Function2 predicate
 * about its index and value. Kinds 1 and 2 turn an image or video response into a pair of an
 * optional string and the response message. They then resume the continuation with that pair and
 * return Unit.
 */
package lambdas;

import core.Continuation;
import app.ui.Result2;

import com.bytedance.ies.cutsame.source.api.AfrData;
import com.bytedance.ies.cutsame.source.api.AfrResponse;
import com.bytedance.ies.cutsame.source.api.ImageResponse;
import com.bytedance.ies.cutsame.source.api.VideoItem;
import com.bytedance.ies.cutsame.source.api.VideoItemInfo;
import com.bytedance.ies.cutsame.source.api.VideoResponse;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ResponseMapper implements Function1 {
   // Selects which body invoke runs.
   public final int kind;
   /**
    * Holds a Function2 for kind 0 and a Continuation for kinds 1 and 2, whatever the field name
    * suggests.
    */
   public Object continuation;

   public ResponseMapper(Object continuation, int kind) {
      this.kind = kind;
      this.continuation = continuation;
   }

   public static final Object matchIndexed(ResponseMapper mapper, Object arg) {
      Function2 predicate = (Function2)mapper.continuation;
      IndexedValue indexed = (IndexedValue)arg;
      // Unboxes the predicate's result, so the predicate must return a non-null Boolean; the
      // boolean is reboxed as the return value.
      return ((Boolean)predicate.invoke(indexed.index, indexed.value)).booleanValue();
   }

   public static final Object mapImageResponse(ResponseMapper mapper, Object arg) {
      ImageResponse response = (ImageResponse)arg;
      AfrResponse data = response.getData();
      List<AfrData> afrData;
      Pair pair;
      // The picture is taken only when data, its AfrData list and a first element all exist.
      // Missing data or an empty list leaves the first element null but still carries the message.
      // For example, a response with two AfrData entries yields the first entry's pic paired with
      // the message.
      if (data != null && (afrData = data.getAfrData()) != null && !afrData.isEmpty()) {
         String pic = ListProtector.get(afrData, 0).getPic();
         pair = new Pair<String, String>(pic, response.getMessage());
      } else {
         pair = new Pair<Object, String>(null, response.getMessage());
      }

      // Copies the pair into a fresh Pair, and the continuation is resumed with that new Pair
      // itself.
      Pair result = new Pair<Object, Object>(pair.getFirst(), pair.getSecond());
      Result2.constructor_impl(result);
      ((Continuation)mapper.continuation).resumeWith(result);
      return Unit.INSTANCE;
   }

   public static final Object mapVideoResponse(ResponseMapper mapper, Object arg) {
      VideoResponse response = (VideoResponse)arg;
      VideoItemInfo data = response.getData();
      VideoItem videoItem;
      Pair pair;
      // Unlike the image path there is no list here, so whether a video item is present alone
      // decides between its content and null.
      if (data != null && (videoItem = data.getVideoItem()) != null) {
         String content = videoItem.getContent();
         pair = new Pair<String, String>(content, response.getMessage());
      } else {
         pair = new Pair<Object, String>(null, response.getMessage());
      }

      Pair result = new Pair<Object, Object>(pair.getFirst(), pair.getSecond());
      Result2.constructor_impl(result);
      ((Continuation)mapper.continuation).resumeWith(result);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      Object result;
      switch (this.kind) {
         case 0:
            result = matchIndexed(this, arg);
            break;
         case 1:
            result = mapImageResponse(this, arg);
            break;
         case 2:
            result = mapVideoResponse(this, arg);
            break;
         default:
            result = null;
      }

      return (Object)result;
   }
}
