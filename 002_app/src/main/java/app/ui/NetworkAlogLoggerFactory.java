/*
 * Creates a new NetworkAlogLogger on each invoke; NetworkAlogLogger's static lazy value uses it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NetworkAlogLoggerFactory extends LambdaBase implements Function0 {

	public NetworkAlogLoggerFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new NetworkAlogLogger();
	}
}
