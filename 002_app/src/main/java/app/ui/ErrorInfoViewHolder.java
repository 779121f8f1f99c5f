/*
 * RecyclerView row holder for one M10nMockDebugErrorInfo entry. It looks up the title and icon
 * views once, at construction, and keeps the click callback that binding code invokes for the row.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ErrorInfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final Function1<M10nMockDebugErrorInfo, Unit> onItemClick;

    public ErrorInfoViewHolder(View itemView, Function1<? super M10nMockDebugErrorInfo, Unit> onItemClick) {
        super(itemView);
        // Narrowing the wildcard by cast is harmless for calls, since a function that accepts a
        // supertype of the info also accepts the info.
        this.onItemClick = (Function1<M10nMockDebugErrorInfo, Unit>) onItemClick;
        titleView = itemView.findViewById(R.id.tv_content_title);
        iconView = itemView.findViewById(R.id.l5p);
    }
}
