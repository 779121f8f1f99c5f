package app.ui;

/** Timeouts of one request in milliseconds; 0 keeps the connection's own. */
public class RequestOptions {
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public long totalTimeout;
}
