/*
 * Callback that applies a rebuilt SpannableStringBuilder to rich text owned by a RichTextContext.
 * It copies start and length from the host when constructed, so later changes to the host's fields
 * do not move the target range. On invoke it raises the state's busy flag, then either splices the
 * new text into the Editable or re-renders a builder read from the host's context, and finally
 * clears the flag.
 */
package app.ui;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditableSpanReplacer implements Function2<SpannableStringBuilder, Boolean, Unit> {
    public final int start;
    public final int length;
    public final Editable editable;
    public final RichTextContext host;

    public EditableSpanReplacer(RichTextContext host, Editable editable) {
        this.host = host;
        this.editable = editable;
        this.start = host.start;
        this.length = host.length;
    }

    @Override
    public final Unit invoke(SpannableStringBuilder u, Boolean enter) {
        RichTextState state = host.state;
        // Marks the state as busy while the text is being updated
        state.busy = true;

        // When enter is true the range from start up to start + length is replaced. With start 4
        // and length 3, characters 4 to 6 give way to u, whose own length may differ.
        if (enter.booleanValue()) {
            int s = start;
            editable.replace(s, s + length, u);
        } else if (MemberReader.read(host.state.context,
                new MemberKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGEesEYYclHN6Nw7XBBTT9ya/KxlFEmVJx8WJ0HLoqNsYPKehcUfuhDHrTCpNbi8zd7+f+5U2OGOlp2epSie78U0J0HYI858SkMqeb2FCk1U=",
                null)) instanceof SpannableStringBuilder) {
            // The member is read once for the type check and again for the render call. If it is
            // not a SpannableStringBuilder, neither branch runs.
            RichTextRenderer renderer = RichTextRendererKt.renderer;
            RichTextRendererKt.render((SpannableStringBuilder) MemberReader.read(host.state.context,
                    new MemberKey("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48Bsjs7az/ZL2ydhh9gYMnahKWvCbL932kzwGEesEYYclHN6Nw7XBBTT9ya/KxlFEmVJx8WJ0HLoqNsYPKehcUfuhDHrTCpNbi8zd7+f+5U2OGOlp2epSie78U0J0HYI858SkMqeb2FCk1U=",
                    null)), host.state.context.getResources(), host.state, null);
        }

        // Reset whichever branch ran, including when neither did.
        host.state.busy = false;

        return Unit.INSTANCE;
    }
}
