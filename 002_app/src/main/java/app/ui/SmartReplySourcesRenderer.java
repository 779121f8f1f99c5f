/*
 * Helpers for smart reply sources: builds an inline view and renders markdown to plain text.
 * Rendering needs a MarkwonRenderer from MarkwonRendererHolder and uses the inline view both as
 * lifecycle owner and as the source of context and index. Any missing step makes it return null.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import kotlin.text.Regex;

public final class SmartReplySourcesRenderer {
   public static final SmartReplySourcesRenderer INSTANCE = new SmartReplySourcesRenderer();
   public static final LazyValue sourcesLazy = LazyKt.lazy(new SmartReplySourcesFactory());
   /**
    * Matches a custom-inline-view opening tag whose type is "smart-reply-sources", up to the
    * opening quote of its value attribute; for example `<custom-inline-view
    * type="smart-reply-sources" value="` matches.
    */
   public static final Regex SOURCE_REGEX = new Regex("<custom-inline-view\\s[^>]*type\\s*=\\s*[\"']smart-reply-sources[\"'][^>]*value\\s*=\\s*[\"']");

   public static final ClickListener2 createInlineView(Context context) {
      // The view is created with only a context; the other arguments are fixed values.
      return new ClickListener2(context, null, 6, 0);
   }

   /**
    * Returns null when no renderer exists, rendering yields no content, or the content has no
    * text.
    */
   public static final String renderSources(String value, Context context, ClickListener2 lifecycleOwner) {
      MarkwonRenderer.Companion.getClass();
      MarkwonRenderer renderer = MarkwonRendererHolder.get();
      if (renderer != null) {
         RenderPayloadHelper helper = RenderPayloadHelper.INSTANCE;
         Context viewContext = lifecycleOwner.getContext();
         // The view's index and its own context build the render parameters.
         int index = ViewIndexUtils.getIndex(lifecycleOwner);
         helper.getClass();
         MarkwonContent content = renderer.render(lifecycleOwner, value, true, RenderPayloadHelper.createParams(viewContext, index, false), MapUtils2.defaultMap());
         if (content != null) {
            SpannableStringBuilder text = content.text;
            if (text != null) {
               return text.toString();
            }
         }
      }

      return null;
   }
}
