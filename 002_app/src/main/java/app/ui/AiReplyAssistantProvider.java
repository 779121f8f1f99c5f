/*
 * Delegate for the "ai_reply_assistant" view type: it supplies a fixed layout and inflates through
 * the helper-wrapped inflater. Each holder is built with the alternate-layout flag, holder options
 * and anchor flag, all read from the screen context when the holder is created.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import online.lihon.tiktok.R;

public final class AiReplyAssistantProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        return R.layout.ht_;
    }

    @Override
    public final LayoutInflater wrapInflater(LayoutInflater inflater) {
        return LayoutInflaterHelper.wrap(inflater);
    }

    @Override
    public final String getViewTypeName() {
        return "ai_reply_assistant";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new AiReplyViewHolder(view, getScreenContext().useAltLayout, getScreenContext().holderOptions, getScreenContext().isAnchor);
    }
}
