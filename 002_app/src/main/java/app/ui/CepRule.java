/*
 * Rule-chain node for the "cep" rule type; when it matches it only writes a debug log and yields
 * no command request.
 */
package app.ui;

public final class CepRule extends RuleMatcher {

    public final String TAG = "CEPRule";

    @Override
    public final String getRuleType() {
        return "cep";
    }

    @Override
    public final CommandRequest createResult(AdaptiveMatchInput input) {
        DebugFlags.log(TAG, "do CEPRule match.");
        return null;
    }
}
