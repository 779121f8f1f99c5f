/*
 * Observer callback that takes a Spannable from the second argument's ValueHolder, cuts it to the
 * limit for the assem's active index, and writes it to the edit text with the cursor at the end.
 * When text is cut, a toast message is sent through the assem's event sink, which is created on
 * first use. A null value is ignored.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

// Caps the text at the active item's maximum length, shows a toast when it is
// cut, and writes the text back into the edit text.
public final class ContentTextChangeLambda extends LambdaBase implements Function2 {
    public final DecorationTextEditContentAssem contentAssem;

    public ContentTextChangeLambda(DecorationTextEditContentAssem decorationTextEditContentAssem) {
        super(2);
        this.contentAssem = decorationTextEditContentAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Spannable spannable = (Spannable) ((ValueHolder) obj2).getValue();
        if (spannable != null) {
            DecorationTextEditContentAssem decorationTextEditContentAssem = this.contentAssem;
            // The limit is looked up for whichever item is active at the time of the call.
            int maxLength = decorationTextEditContentAssem.maxLength(decorationTextEditContentAssem.activeIdx());
            if (spannable.length() > maxLength) {
                EventSink5 eventSink5 = decorationTextEditContentAssem.eventSink;
                // The sink is read again while holding the assem's monitor, so callers that both
                // saw null create it only once.
                if (eventSink5 == null) {
                    synchronized (decorationTextEditContentAssem) {
                        EventSink5 eventSink52 = decorationTextEditContentAssem.eventSink;
                        if (eventSink52 == null) {
                            eventSink52 = decorationTextEditContentAssem.createEventSink();
                            decorationTextEditContentAssem.eventSink = eventSink52;
                        }
                        eventSink5 = eventSink52;
                    }
                }
                // The string resource takes maxLength as its argument, and the second value is a
                // key string sent along with it.
                eventSink5.send(new ToastMessage4(ResourceUtils.getString(2131853217, maxLength), "ttlive_boards_live_createBoard_characterToast"));
                // IntRange is inclusive, hence the +1 below: for example, 120 characters with a
                // limit of 100 keep indices 0 to 99. The range is empty only for a negative limit,
                // which yields an empty string.
                IntRange intRange = new IntRange(0, maxLength);
                spannable = SpannableString.valueOf(intRange.isEmpty() ? "" : spannable.subSequence(intRange.getStart().intValue(), intRange.getEndInclusive().intValue() + 1));
            }
            // getEditText is called twice, and each result is null-checked on its own.
            TextView textView = decorationTextEditContentAssem.getEditText();
            if (textView != null) {
                textView.setText(spannable);
            }
            EditText editText = decorationTextEditContentAssem.getEditText();
            if (editText != null) {
                // Putting the selection at the full length places the cursor after the last
                // character of the text just set.
                editText.setSelection(spannable.length());
            }
        }
        return Unit.INSTANCE;
    }
}
