/*
 * CherEffectParamCallback implementation that declares no members and adds no behavior.
 */
package app.ui;

public final class CherEffectParamNoop implements CherEffectParamCallback {

}
