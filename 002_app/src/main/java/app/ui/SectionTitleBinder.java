/*
 * RecyclerView delegate that inflates layout gzm into a SingleTextViewHolder and writes a
 * SectionTitleItem's title into its text view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class SectionTitleBinder extends AddDelegateBase {

    @Override
    public void bindData(RecyclerView.ViewHolder holder, Object item) {
        // Both casts throw ClassCastException if this delegate receives another holder or item
        // type.
        SingleTextViewHolder textHolder = (SingleTextViewHolder) holder;
        SectionTitleItem sectionItem = (SectionTitleItem) item;

        TextView view = (TextView) textHolder.textView.getValue();
        view.setText(sectionItem.title);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {

        View inflated = ViewUtils.inflate(inflater, R.layout.gzm, parent, false);
        SingleTextViewHolder holder = new SingleTextViewHolder(inflated);
        return holder;
    }
}
