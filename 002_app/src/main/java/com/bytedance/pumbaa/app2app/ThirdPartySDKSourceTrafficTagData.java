/*
 * Holds three flags naming which sources of third-party SDK traffic are tagged: app2app, user
 * input and network. It is an immutable value class in which equals and hashCode both compare all
 * three flags, and toString prints each flag by its field name.
 */
package com.bytedance.pumbaa.app2app;

import app.ui.StringBuilderUtils;
import X._02u2;

/**
 * 第三方SDK的流量特征值标记Ds数据类
 */
public final class ThirdPartySDKSourceTrafficTagData {

    /**
     * app2app流量
     */
    @_02u2("app2app")
    public final boolean app2app;

    /**
     * 用户输入流量
     */
    @_02u2("user_input")
    public final boolean userInput;

    /**
     * 网络结果流量
     */
    @_02u2("network")
    public final boolean network;

    /**
     * With no arguments, all three sources are enabled.
     */
    public ThirdPartySDKSourceTrafficTagData() {
        this(
                true,
                true,
                true
        );
    }

    public ThirdPartySDKSourceTrafficTagData(final boolean app2app, final boolean userInput, final boolean network) {
        this.app2app = app2app;
        this.userInput = userInput;
        this.network = network;
    }


    @Override
    public String toString() {
        return StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder().append("ThirdPartySDKSourceTrafficTagData(app2app=").append(this.app2app)
                        .append(", userInput=").append(this.userInput)
                        .append(", network=").append(this.network).append(')'));
    }

    @Override
    public int hashCode() {
        // Combines the flags as digits in base 31. For example, app2app true, userInput false and
        // network true give (1*31+0)*31+1 = 962. Equal flags always give equal hashes.
        return ((this.app2app ? 1 : 0) * 31 + (this.userInput ? 1 : 0)) * 31 + (this.network ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null.
        if (!(other instanceof ThirdPartySDKSourceTrafficTagData)) {
            return false;
        }
        ThirdPartySDKSourceTrafficTagData data = (ThirdPartySDKSourceTrafficTagData) other;
        if (this.app2app != data.app2app) {
            return false;
        }
        if (this.userInput != data.userInput) {
            return false;
        }
        return this.network == data.network;
    }
}
