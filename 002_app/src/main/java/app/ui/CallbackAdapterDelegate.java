/*
 * Creates ItemViewHolder3 rows for a list, handing every holder the same two item callbacks given
 * to this delegate.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 代理类 4，处理带回调的适配器
public final class CallbackAdapterDelegate extends BaseDelegate {
    public final Function1<ItemData, Unit> firstCallback;
    public final Function1<ItemData, Unit> secondCallback;

    // 创建 ItemViewHolder3 并传入视图和回调函数
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemViewHolder3 viewHolder = new ItemViewHolder3(parent.getContext(), parent, firstCallback, secondCallback);
        return viewHolder;
    }

    // 构造函数，接收两个回调函数
    public CallbackAdapterDelegate(
            Function1<? super ItemData, Unit> firstCallback,
            Function1<? super ItemData, Unit> secondCallback) {
            // The unchecked casts drop the wildcard so both fields share one type; the functions
            // still receive ItemData values, which their supertype parameter accepts.
            this.firstCallback = (Function1<ItemData, Unit>) firstCallback;
            this.secondCallback = (Function1<ItemData, Unit>) secondCallback;
    }
}
