/*
 * Each call resolves its target when it runs. Abilities come through AbilityLocator on the
 * component's host, photo holders through the component or its photoPager, and cover events go to
 * the video cell ability and slide callback. Most paths check for a missing ability, holder or
 * callback and then do nothing or return null. Two abilities are cached on the component: the
 * index ability, under a lock on the component, and the description ability, when descAbilityMode
 * is non-negative.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility;
import com.ss.android.ugc.aweme.fcpanchor.access.FeedMultiAnchorAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellViewAbility;
import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility;
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.InteractInfoAuthorInfoAbility;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;
import com.ss.android.ugc.aweme.upvote.ability.IUpvoteGuideAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility;

import kotlin.Pair;

/** Routes view-related requests of the photo slide to the abilities and holders of the component. */
public final class PhotoSlideViewHostImpl implements PhotoSlideViewHost {
    /**
     * Every method reads abilities, holders and callbacks from this component at call time, so
     * nothing here goes stale when the component swaps them.
     */
    public final PhotoSlideViewPagerComponent component;

    public PhotoSlideViewHostImpl(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public final void setInfoAreaPosition(int mode) {
        // A missing info area ability makes this a no-op.
        InteractInfoAreaAttachAbility infoAreaAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), InteractInfoAreaAttachAbility.class, null);
        if (infoAreaAbility != null) {
            infoAreaAbility.updateInfoArea(mode);
        }
    }

    @Override
    public final View getPhotoView(int position) {
        // The holder comes from the component, whereas the outline, highlight and scale methods
        // below go through photoPager.
        SlidesImageView v = component.getPhotoHolder(position);
        if (v != null) {
            // Any non-null holder must be a PhotoCellHolder, since it is cast without a check.
            return ((PhotoCellHolder) v).photoView;
        }
        return null;
    }

    @Override
    public final void onPhotoIndexChanged(int newIndex) {
        PhotoSlideViewPagerComponent host = component;
        // The first read happens outside the lock, so once an ability has been cached, later calls
        // skip synchronization.
        PhotoIndexAbility indexAbility = host.cachedIndexAbility;
        if (indexAbility == null) {
            // Resolve the ability once and cache it on the component.
            synchronized (host) {
                indexAbility = host.cachedIndexAbility;
                if (indexAbility == null) {
                    AbilityStore store = host.getAbilityStore();
                    if (store != null) {
                        indexAbility = (PhotoIndexAbility) store.getAbility(PhotoIndexAbility.class);
                    } else {
                        indexAbility = null;
                    }
                    // A null result is stored too. Because null fails the check above, the next
                    // call takes the lock and tries the store again until it yields an ability.
                    host.cachedIndexAbility = indexAbility;
                }
            }
            // With no store or no ability, the index change is dropped.
            if (indexAbility == null) return;
        }
        indexAbility.onPhotoIndexChanged(newIndex);
    }

    @Override
    public final void onPhotoScrolled(int position, int offset) {
        // The scroll position and offset are passed on unchanged, and a missing indicator drops
        // them.
        PhotoPageIndicator indicator = component.getPageIndicator();
        if (indicator != null) {
            indicator.onScroll(position, offset);
        }
    }

    @Override
    public final void setPhotoOutline(int position, ViewOutlineProvider outline) {
        SlidesImageView v = component.photoPager.getPhotoHolder(position);
        // Outline, highlight and scale apply only to SmartImagePhotoViewHolderV2 holders, and any
        // other holder type is ignored.
        if (!(v instanceof SmartImagePhotoViewHolderV2)) {
            return;
        }
        SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2 =
                (SmartImagePhotoViewHolderV2) ((Object) v);
        if (smartImagePhotoViewHolderV2 != null) {
            smartImagePhotoViewHolderV2.contentView.setOutlineProvider(outline);
            // Clipping is switched on only for a non-null outline. Passing null removes the
            // provider and leaves clipToOutline as it was.
            if (outline != null) {
                smartImagePhotoViewHolderV2.contentView.setClipToOutline(true);
            }
        }
    }

    @Override
    public final void setPhotoHighlight(int position, boolean translateUp, boolean immediate) {
        SlidesImageView v = component.photoPager.getPhotoHolder(position);
        if (!(v instanceof SmartImagePhotoViewHolderV2)) {
            return;
        }
        SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2 =
                (SmartImagePhotoViewHolderV2) ((Object) v);
        if (smartImagePhotoViewHolderV2 != null) {
            // translateUp true lifts the holder. false resets it only when
            // DeviceUtils.shouldResetTranslation() allows it, and otherwise nothing happens.
            if (translateUp) {
                smartImagePhotoViewHolderV2.translateUp(immediate);
            } else if (DeviceUtils.shouldResetTranslation()) {
                ViewPropertyAnimator replacedAnimator =
                        smartImagePhotoViewHolderV2.translationAnimator;
                if (replacedAnimator != null) {
                    replacedAnimator.cancel();
                }
                // The holder's animation bookkeeping is cleared before the position check, so it
                // resets even when the view is already at rest.
                smartImagePhotoViewHolderV2.translationAnimator = null;
                smartImagePhotoViewHolderV2.isTranslating = false;
                smartImagePhotoViewHolderV2.pendingTranslation = null;
                smartImagePhotoViewHolderV2.translatedUp = false;
                // Already at 0, so no animation is started.
                if (smartImagePhotoViewHolderV2.contentView.getTranslationY() == 0.0f) {
                    return;
                }
                // The view goes back to 0, instantly or animated depending on immediate.
                smartImagePhotoViewHolderV2.animateTranslationY(0.0f, immediate);
            }
        }
    }

    @Override
    public final void updateAuthorInfo(Pair<Integer, Integer> coverWeightAndTextMaxWidth, Pair<Integer, ? extends Drawable> translateAuthorButtonInfo, boolean needToUpdateTextStyle) {
        // The three abilities are looked up separately, and each update runs only if its ability
        // exists.
        TranslationAbility translationAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), TranslationAbility.class, null);
        if (translationAbility != null) {
            translationAbility.updateTranslateButton(translateAuthorButtonInfo);
        }
        InteractInfoAuthorInfoAbility authorInfoAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), InteractInfoAuthorInfoAbility.class, null);
        if (authorInfoAbility != null) {
            // coverWeightAndTextMaxWidth is dereferenced only here, so it may be null when no
            // author info ability is found.
            authorInfoAbility.updateLayout(coverWeightAndTextMaxWidth.getFirst(), coverWeightAndTextMaxWidth.getSecond());
        }
        IUpvoteGuideAbility upvoteAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), IUpvoteGuideAbility.class, null);
        if (upvoteAbility != null) {
            upvoteAbility.updateTextStyle(needToUpdateTextStyle);
        }
    }

    @Override
    public final void setPhotoScaleType(int position, int glideScaleType, ImageView.ScaleType scaleType) {
        SlidesImageView v = component.photoPager.getPhotoHolder(position);
        if (!(v instanceof SmartImagePhotoViewHolderV2)) {
            return;
        }
        SmartImagePhotoViewHolderV2 smartImagePhotoViewHolderV2 =
                (SmartImagePhotoViewHolderV2) ((Object) v);
        if (smartImagePhotoViewHolderV2 != null) {
            // Both the integer scale mode and the ImageView.ScaleType are handed to the holder
            // together.
            smartImagePhotoViewHolderV2.setScaleMode(glideScaleType, scaleType);
        }
    }

    @Override
    public final void onCoverVisibilityChanged(String caller, boolean visible, Drawable drawable, Rect rect) {
        // Shown: the cell ability is told, the callback shows the drawable, and bounds follow only
        // when rect is non-null. Hidden: only the cell ability is told, and the callback is not
        // called.
        if (visible) {
            IVideoCellViewAbility videoCellViewAbility = component.getVideoCellViewAbility();
            if (videoCellViewAbility != null) {
                videoCellViewAbility.onCoverShown();
            }
            PhotoSlideCallback callback = component.getSlideCallback();
            if (callback != null) {
                callback.showCover(drawable, caller);
            }
            if (rect != null) {
                PhotoSlideCallback callback2 = component.getSlideCallback();
                if (callback2 != null) {
                    // The rect's four edges go separately, tagged with the same caller string
                    // passed to showCover.
                    callback2.setCoverBounds(
                            rect.left,
                            rect.top,
                            rect.right,
                            rect.bottom,
                            caller);
                }
            }
        } else {
            IVideoCellViewAbility videoCellViewAbility2 = component.getVideoCellViewAbility();
            if (videoCellViewAbility2 != null) {
                videoCellViewAbility2.onCoverHidden();
            }
        }
    }

    @Override
    public final void hideSlideIndicator() {
        ISlideIndicatorAbility isSlideIndicatorAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), ISlideIndicatorAbility.class, null);
        if (isSlideIndicatorAbility != null) {
            isSlideIndicatorAbility.setIndicatorVisible(false);
        }
    }

    @Override
    public final View getRightAreaView() {
        // Returns null when no right area ability is found.
        InteractRightAreaAttachAbility interactRightAreaAttachAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), InteractRightAreaAttachAbility.class, null);
        if (interactRightAreaAttachAbility != null) {
            return interactRightAreaAttachAbility.getRightAreaView();
        }
        return null;
    }

    @Override
    public final View getInfoAreaView() {
        // The info area view comes from the slide indicator ability's getIndicatorView, not from
        // the info area ability used by setInfoAreaPosition.
        ISlideIndicatorAbility isSlideIndicatorAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), ISlideIndicatorAbility.class, null);
        if (isSlideIndicatorAbility != null) {
            return isSlideIndicatorAbility.getIndicatorView();
        }
        return null;
    }

    @Override
    public final ContainerLayout getLayoutConfig() {
        // Returned straight from the component with no lookup or check.
        return component.containerLayout;
    }

    @Override
    public final ImageView getCellImageView() {
        ImageView v = null;
        IVideoCellViewAbility videoCellViewAbility = component.getVideoCellViewAbility();
        // Returns null when the component has no video cell ability.
        if (videoCellViewAbility != null) {
            return videoCellViewAbility.getCoverImageView();
        }
        return v;
    }

    @Override
    public final View getAnchorView() {
        FeedMultiAnchorAbility feedMultiAnchorAbility = AbilityLocator.findAbility(AbilityLocator.findHost(component), FeedMultiAnchorAbility.class, null);
        if (feedMultiAnchorAbility != null) {
            return feedMultiAnchorAbility.getAnchorView();
        }
        return null;
    }

    @Override
    public final void refreshDescription() {
        InteractInfoDescAbility descAbility = null;
        // Negative mode uses the component's lazy value. Otherwise the ability is found once and
        // cached, and a null lookup is stored and retried next call. Example: mode -1 takes the
        // lazy path, and mode 0 uses the cache.
        if (component.descAbilityMode < 0) {
            descAbility = (InteractInfoDescAbility) component.descAbilityLazy.getValue();
        } else {
            InteractInfoDescAbility cached = component.cachedDescAbility;
            if (cached == null) {
                cached = AbilityLocator.findAbility(AbilityLocator.findHost(component), InteractInfoDescAbility.class, null);
                component.cachedDescAbility = cached;
            }
            descAbility = cached;
        }
        if (descAbility != null) {
            // With no description ability found, nothing is refreshed.
            descAbility.refreshDesc();
        }
    }
}
