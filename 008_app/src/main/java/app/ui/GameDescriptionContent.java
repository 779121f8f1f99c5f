/*
 * Draws a game description inside a scope through A2UIComponents.renderGameDescription, unless the
 * flags and the composer allow the group to be skipped.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription;

import kotlin.Unit;

public final class GameDescriptionContent extends LambdaBase implements ScopedComposable<ContentScope, Composer, Integer, Unit> {
    public final AIGEGameDescription description;

    public GameDescriptionContent(AIGEGameDescription aIGEGameDescription) {
        super(3);
        this.description = aIGEGameDescription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((intValue & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes null for the second argument, 0 as flags, and a fixed last argument of 2.
            A2UIComponents.renderGameDescription(this.description, null, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
