/*
 * Bridge factory that can put a mock channel class around the channel built by the default
 * factory. Its log calls go to a no-op logger.
 */
package app.ui;

import android.content.Context;

public final class MockChannelFinder implements BridgeFactory {
    public static final LogWrapper LOGGER;
    public final BridgeFactory factory = DefaultBridgeFactory.INSTANCE;

    static {
        Logger23.DEFAULT_LOGGER.getClass();
        LOGGER = new LogWrapper(LoggerHolder.NO_OP_LOGGER, "ToolingSupportedChannelFinder");
    }

    public MockChannelFinder() {
    }

    // Wraps the real channel in the mock channel when that class can be loaded; otherwise returns the real channel.
    @Override
    public final IapClient createBridge(Context context, String str) {
        IapClient createBridge = this.factory.createBridge(context, str);
        try {
            // The class is looked up by reflection, so it is needed only at run time. It must have
            // a constructor taking IapClient and Context.
            Object newInstance = Class.forName("com.bytedance.iap.channel.mock.IAPMockChannel").getDeclaredConstructor(IapClient.class, Context.class).newInstance(createBridge, context);
            LogWrapper logWrapper = LOGGER;
            StringBuilderPool.release(StringBuilderPool.acquire().append("created a mock channel wrapping the ").append(str).append(" channel"));
            logWrapper.logger.d();
            return (IapClient) newInstance;
        } catch (Exception e) {
            LOGGER.logger.d();
            return createBridge;
        }
    }
}
