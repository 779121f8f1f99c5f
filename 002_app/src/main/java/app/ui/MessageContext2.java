/*
 * Context interface giving access to the configuration, logging, services, database, session,
 * network and login state that message code needs.
 */
package app.ui;

public interface MessageContext2 {
    ConfigStore getConfigStore();

    ImLogger getLogger();

    ImServiceFacade getServiceFacade();

    IMContext getContext();

    DatabaseHelper getDatabase();

    SessionManager getSessionManager();

    ConfigProvider getConfig();

    NetworkProvider getNetwork();

    boolean isLogin();
}
