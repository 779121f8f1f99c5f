/*
 * Builds a new IMSDKDbEncryptionConfig with two false flags and the value 5 on every invocation,
 * as a no-argument function object.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfig;

import kotlin.jvm.functions.Function0;

public final class DbEncryptionConfigFactory extends LambdaBase implements Function0<IMSDKDbEncryptionConfig> {
    @Override
    public final IMSDKDbEncryptionConfig invoke() {
        return new IMSDKDbEncryptionConfig(false, false, 5);
    }

    public DbEncryptionConfigFactory() {
        super(0);
    }
}
