/*
 * Contract for the chroma-key picker: it shows channels with a callback for the chosen
 * NLESegmentChromaChannel and picks at a time position and point under a CommitMode. It can then
 * be reset, hidden or disposed.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChromaPicker extends ApiComponent, CutoutControl {
    void showChromaChannels(boolean isForceShow, CommitMode commitMode, Function1<? super NLESegmentChromaChannel, Unit> callback);

    void pickChromaAt(long position, PointF point, CommitMode commitMode);

    @Override
    void dispose();

    void reset();

    void hideChromaPicker();

    @Override
    ValueHolder3<Boolean> getVisible();
}
