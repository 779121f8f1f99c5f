package app.ui;

/**
 * 空数据持有者
 * 
 * @param <DATA> 数据类型
 */
public final class EmptyDataHolder<DATA extends DataModel> {
    
}
