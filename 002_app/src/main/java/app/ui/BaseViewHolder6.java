package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础视图持有者
 * 
 * @param <DATA> 数据类型
 */
public abstract class BaseViewHolder6<DATA extends RechargeItem> extends RecyclerView.ViewHolder {
    
    /**
     * 构造函数
     * 
     * @param layoutResId 布局资源 ID
     * @param parent 父容器
     */
    public BaseViewHolder6(int layoutResId, ViewGroup parent) {
        // Inflates with the parent so layout params are set, but attachToRoot stays false because
        // RecyclerView attaches item views itself.
        super(ViewUtils.inflate(
            ViewUtils.layoutInflaterOf(parent.getContext()),
            layoutResId,
            parent,
            false
        ));
    }
    
}
