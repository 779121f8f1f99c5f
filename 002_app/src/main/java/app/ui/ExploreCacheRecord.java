/*
 * Plain mutable cache entry record; every field except preloaded is a boxed type that may be null.
 */
package app.ui;

public final class ExploreCacheRecord {
    public Long createTime;
    public Boolean enabled;
    public Long expireTime;
    public Long lastUsedTime;
    public Integer maxCount;
    public String pageName;
    public boolean preloaded;
    public String sceneName;
    public Integer status;
    public Integer usedCount;
}
