/*
 * Function1 that takes a Boolean and, when it is non-null, passes it to setGroupClickable on the
 * assem's getView5() view, but only if that view is a LivePhotoTagView.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupClickableSetter extends ArityLambda implements Function1 {
        public final VideoAuthorInfoRelationAssem $assem;

        public GroupClickableSetter(VideoAuthorInfoRelationAssem assem) {
            super(1);
            this.$assem = assem;
        }

        @Override
        public Object invoke(Object object) {
            Boolean clickable = (Boolean) object;
            // A null value leaves the view's group-clickable state unchanged.
            if (clickable != null) {
                // instanceof is false for a null view, so this check also covers a view that is
                // absent.
                if ($assem.getView5() instanceof LivePhotoTagView) {
                    ((LivePhotoTagView) $assem.getView5()).setGroupClickable(clickable);
                }
            }
            return Unit.INSTANCE;
        }
    }
