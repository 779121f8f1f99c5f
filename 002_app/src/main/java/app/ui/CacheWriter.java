package app.ui;

/**
 * 缓存写入器
 */
public interface CacheWriter {
    /**
     * 存放值
     * 
     * @param key 键
     * @param value 值
     */
    void putValue(String key, String value);
}
