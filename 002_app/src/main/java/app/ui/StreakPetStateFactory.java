/*
 * Zero-argument function that returns a new StreakPetState with an empty conversation id.
 * StreakPetActionTrigger uses it as its lazy initializer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StreakPetStateFactory extends LambdaBase implements Function0
{
    public StreakPetStateFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new StreakPetState("");
    }
}
