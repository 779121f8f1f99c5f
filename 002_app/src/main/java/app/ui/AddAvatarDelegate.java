/*
 * Builds the row view holder for this adapter slot: an AnimatedItemViewHolder whose icon is
 * resolved from a theme attribute, with one click listener bound to the whole item view. The
 * callback given at construction is stored in a public field, and the listener receives this
 * delegate and the holder.
 */
package app.ui;

import Y.ACListenerS100S0200000_18_I1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

// 代理类 1
public final class AddAvatarDelegate extends BaseDelegate {
    public final Function0<Unit> callback;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // 创建 AnimatedItemViewHolder 并设置图标
        AnimatedItemViewHolder viewHolder = new AnimatedItemViewHolder(parent.getContext(), parent);
        // The drawable is resolved against the parent's context, so it follows that context's
        // current theme.
        viewHolder.icon.setIcon(ColorUtils3.resolveDrawable(R.attr.ebe, parent.getContext()));

        // 绑定点击事件
        ViewUtils.bindClickListener(
                new ACListenerS100S0200000_18_I1(this, viewHolder, 36),
                viewHolder.itemView
        );
        return viewHolder;
    }

    // 构造函数，传入回调函数
    public AddAvatarDelegate(
            AddAvatarAction callback) {
            this.callback = callback;
    }
}
