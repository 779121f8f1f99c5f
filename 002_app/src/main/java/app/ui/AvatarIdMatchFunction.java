/*
 * Predicate that compares an Avatar's avatarId with the id captured at construction and returns a
 * boxed Boolean. The argument is cast without a check, so a non-Avatar input throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarIdMatchFunction extends LambdaBase implements Function1 {
    public final long avatarId;
    
    public AvatarIdMatchFunction(long avatarId) {
        super(1);
        this.avatarId = avatarId;
    }
    
    @Override
    public final Object invoke(Object value) {
        boolean matches;
        if (((Avatar) value).avatarId == avatarId) {
            matches = true;
        } else {
            matches = false;
        }
        return Boolean.valueOf(matches);
    }
}
