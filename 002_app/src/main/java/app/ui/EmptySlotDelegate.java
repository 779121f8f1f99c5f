/*
 * Builds the holder for an empty slot row: a plain ItemViewHolder2 with a theme-resolved icon and
 * a click listener on the whole item view that receives this delegate, whose callback field holds
 * the action passed in.
 */
package app.ui;

import Y.ACListenerS145S0100000_18_I1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

// 代理类 2
public final class EmptySlotDelegate extends BaseDelegate {
    public final Function0<Unit> callback;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // 创建 ItemViewHolder2 并设置图标
        ItemViewHolder2 viewHolder = new ItemViewHolder2(parent.getContext(), parent);
        viewHolder.icon.setIcon(ColorUtils3.resolveDrawable(R.attr.d14, parent.getContext()));
        // 绑定点击事件，ACListenerS145S0100000_18_I1 用于处理点击事件
        ViewUtils.bindClickListener(new ACListenerS145S0100000_18_I1(this, 241), viewHolder.itemView);
        return viewHolder;
    }

    // 构造函数，传入回调函数
    public EmptySlotDelegate(
            EmptySlotAction callback) {
            // Storing an EmptySlotAction in a Function0<Unit> field requires that type to
            // implement Function0<Unit>.
            this.callback = callback;
    }
}
