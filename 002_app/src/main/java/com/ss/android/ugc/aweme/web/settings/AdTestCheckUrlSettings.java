/*
 * Holds the test URL check setting, an enable flag and a test URL, with a disabled static default
 * and a value built lazily from a factory.
 */
package com.ss.android.ugc.aweme.web.settings;

import X.AdTestCheckUrlFactory;
import X.JsonKey;
import X.LazyFactory;
import X.LazyValue;

public final class AdTestCheckUrlSettings {
    public static final class AdTestCheckUrlConfig {
        @JsonKey("enable")
        public final boolean enable;
        @JsonKey("test_url")
        public final String testUrl;

        public AdTestCheckUrlConfig() {
            this(false, null);
        }

        public AdTestCheckUrlConfig(boolean enable, String testUrl) {
            this.enable = enable;
            this.testUrl = testUrl;
        }
    }
    /**
     * CONFIG equals what the no-argument constructor gives: disabled with a null URL.
     */
    public static final AdTestCheckUrlConfig CONFIG = new AdTestCheckUrlConfig(false, null);
    public static final LazyValue LAZY_CONFIG = LazyFactory.createLazy(new AdTestCheckUrlFactory());
}
