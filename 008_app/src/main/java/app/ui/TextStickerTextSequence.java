/*
 * Flattens a text sticker into a sequence of strings: first its main text, then the text of each
 * sub-template of its compat model, in list order.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.b0;

public final class TextStickerTextSequence extends Lambda implements Function1<TextStickerModel, Sequence<? extends String>> {
   public TextStickerTextSequence() {
      super(1);
   }

   @Override
   public final Sequence<String> invoke(TextStickerModel sticker) {
      String textStrWithLineBreak = sticker.getTextStrWithLineBreak();
      // Falls back to the plain text when the line-broken text is blank or missing
      Sequence textSequence = ArraySequences.asSequence(new String[]{b0.LJJJJIZL(textStrWithLineBreak)
              || textStrWithLineBreak == null ? sticker.getTextStr() : textStrWithLineBreak});
      // The mapping over sub-templates is lazy, so their texts are read only when the sequence is
      // iterated; a sticker with two sub-templates yields three strings.
      List subTemplates = sticker.getCompatModel().getSubTemplates();
      return (Sequence<String>) SequencesKt.plus(textSequence,
              SequencesKt.map(new IterableSequence(subTemplates), new SubTemplateTextMapper()));
   }
}
