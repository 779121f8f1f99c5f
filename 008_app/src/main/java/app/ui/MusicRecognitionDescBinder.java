/*
 * Updates the description text of a music-recognition view when the recognition status changes.
 * invoke casts the UIAssem to AssemHost to reach a Context, picks a string resource by status, and
 * writes it to the assem's descView. For LISTENING the choice also depends on the useAltText flag
 * fixed at construction.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.assem.MusicRecognitionDescTextAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicRecognitionDescBinder extends Lambda implements Function2<UIAssem, RecognitionStatus, Unit> {
    public final MusicRecognitionDescTextAssem assem;
    /**
     * Selects between the two LISTENING strings and has no effect on RECOGNIZING or FAILED.
     */
    public final boolean useAltText;

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(UIAssem uiAssem, RecognitionStatus status) {
        // Throws ClassCastException if the UIAssem passed in is not an AssemHost.
        AssemHost assemHost = (AssemHost) uiAssem;
        switch (status) {
            case LISTENING: {
                TextView listeningView = this.assem.descView;
                // With a null descView nothing is written for this status.
                if (listeningView != null) {
                    if (this.useAltText) {
                        Context context = assemHost.getContext();
                        // A null Context sets the text to null, which clears the view rather than
                        // skipping the update.
                        listeningView.setText(context != null ? context.getString(2131851526) : null);
                    } else {
                        Context context = assemHost.getContext();
                        listeningView.setText(context != null ? context.getString(2131860943) : null);
                    }
                }
                break;
            }
            case RECOGNIZING: {
                TextView recognizingView = this.assem.descView;
                if (recognizingView != null) {
                    Context context = assemHost.getContext();
                    recognizingView.setText(context != null ? context.getString(2131860942) : null);
                }
                break;
            }
            case FAILED: {
                TextView failedView = this.assem.descView;
                if (failedView != null) {
                    Context context = assemHost.getContext();
                    failedView.setText(context != null ? context.getString(2131860941) : null);
                }
                break;
            }
            // Any other status leaves descView's text as it was.
            default:
                break;
        }
        return Unit.LIZ;
    }

    public MusicRecognitionDescBinder(MusicRecognitionDescTextAssem musicRecognitionDescTextAssem, boolean useAltText) {
        super(2);
        this.assem = musicRecognitionDescTextAssem;
        this.useAltText = useAltText;
    }
}
