/*
 * Each invoke builds a new GroupShotManager. Nothing is cached, so separate calls never share a
 * manager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupShotServiceFactory extends LambdaBase implements Function0<GroupShotManager> {
    public GroupShotServiceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final GroupShotManager invoke() {
        return new GroupShotManager();
    }
}
