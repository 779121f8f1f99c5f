/*
 * Comment row cell that inflates its content layout. On each bind it defers to the base comment
 * cell and then passes the payload list to ListUtils3.consume with 0. Both bind overloads do the
 * same work; the ListItem2 one casts to CommentItem first.
 */
package com.ss.android.ugc.aweme.lemon.comment.powercell;

import helpers.CommentItem;
import helpers.LayoutInflaterUtils;
import app.ui.ListItem2;
import app.ui.ListUtils3;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import online.lihon.tiktok.R;

public class Lemon8CommentItemCell<T> extends Lemon8BaseCommentCell {
    @Override
    public View createContentView(ViewGroup parent) {
        return LayoutInflaterUtils.inflate(
                parent.getContext(), R.layout.deu,
                parent, false);
    }

    @Override
    public void onBindItemView(final CommentItem item, List payloads) {
        super.onBindItemView(item, payloads);
        ListUtils3.consume(0, payloads);
    }

    @Override
    public void onBindItemView(ListItem2 item, List list) {
        // The cast throws ClassCastException if this cell is handed an item that is not a
        // CommentItem.
        super.onBindItemView((CommentItem) item, list);
        ListUtils3.consume(0, list);
    }
}
