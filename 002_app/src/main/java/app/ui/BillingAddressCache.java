package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内的线程安全 BillingAddress 缓存，以 String 为键。
 */
public final class BillingAddressCache {

    /**
     * ConcurrentHashMap rejects null keys and values, and nothing here evicts entries.
     */
    public static final ConcurrentHashMap<String, BillingAddress> entries = new ConcurrentHashMap<>();
}
