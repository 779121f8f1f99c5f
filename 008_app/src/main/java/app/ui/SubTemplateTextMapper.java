/*
 * Takes a SubTemplateInfo to its text field; TextStickerTextSequence uses it to append each
 * sub-template's text after the main text.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;

import kotlin.jvm.functions.Function1;

public final class SubTemplateTextMapper extends Lambda implements Function1<SubTemplateInfo, String> {
   public SubTemplateTextMapper() {
      super(1);
   }

   @Override
   public final String invoke(SubTemplateInfo it) {
      return it.text;
   }
}
