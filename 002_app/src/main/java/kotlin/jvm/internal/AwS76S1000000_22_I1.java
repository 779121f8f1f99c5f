/*
 * Wraps a single string key in a zero-argument Function0, and actionIndex chooses the result.
 * Index 0 asks the live bridge to load a drawable for the key, indexes 1 and 2 return the key
 * unchanged, and any other index returns null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.LiveBridgeProvider;
import app.ui.LiveFeedBridge;

import kotlin.jvm.functions.Function0;

public class AwS76S1000000_22_I1 extends LambdaBase implements Function0 {
    public final int actionIndex;

    public String key;

    public AwS76S1000000_22_I1(String key, int actionIndex) {
        super(0);
        this.actionIndex = actionIndex;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0: return lookupSetting(this);
            case 1: return readKeyFirst(this);
            case 2: return readKeySecond(this);
        }
        return null;
    }

    public static final Object lookupSetting(AwS76S1000000_22_I1 that) {
        LiveFeedBridge bridge = LiveBridgeProvider.getBridge();
        // With no bridge available, index 0 yields null instead of throwing.
        if (bridge != null) {
            return bridge.loadDrawable(that.key);
        }
        return null;
    }

    public static final Object readKeyFirst(AwS76S1000000_22_I1 that) {
        return that.key;
    }

    public static final Object readKeySecond(AwS76S1000000_22_I1 that) {
        return that.key;
    }
}
