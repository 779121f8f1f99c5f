/*
 * Creates a new MufAffinityScoreRepository on every invoke; as a Function0, it lets a caller defer
 * or cache that construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository;

import kotlin.jvm.functions.Function0;

public final class MufAffinityScoreRepositorySupplier extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return new MufAffinityScoreRepository();
	}

	public MufAffinityScoreRepositorySupplier() {
		super(0);
	}
}
