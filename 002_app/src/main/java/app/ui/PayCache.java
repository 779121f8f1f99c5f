package app.ui;

/**
 * 支付缓存接口
 */
public interface PayCache {
    /**
     * 获取缓存值
     */
    String getValue(String key);
    
    /**
     * 存放缓存值
     */
    void putValue(String key, String value);
}
