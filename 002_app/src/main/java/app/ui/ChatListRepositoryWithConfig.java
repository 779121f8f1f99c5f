/*
 * Repository that also exposes the RepositoryConfig it runs with.
 */
package app.ui;

public interface ChatListRepositoryWithConfig extends ChatListRepository {
    /**
     * 获取当前配置
     */
    RepositoryConfig getConfig();
}
