/*
 * Contract for a link-mic renderer that takes SEI frame, meta, link-mic and app-data updates,
 * attaches to and detaches from a layout, and can be released.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.sei.LinkMicSei;
import com.bytedance.android.livesdk.sei.SeiAppData;

import kotlin.Pair;

public interface LinkMicRenderer extends LayoutSwitchListener {

    public abstract void setCallback(LinkActionCallback callback);

    public abstract void onSeiFrame(BattleData linkFrame);

    public abstract void onSeiMeta(LinkListener linkMeta);

    public abstract void onLinkMicSei(LinkMicSei data);

    /**
     * The pair is a size; SeiEventHandler passes controller.layoutSize here.
     */
    public abstract void attachLayout(FrameLayout layout, Pair<Integer, Integer> pair);

    public abstract void detachLayout();

    public abstract void onAppData(SeiAppData appData);

    public abstract void release();

}
