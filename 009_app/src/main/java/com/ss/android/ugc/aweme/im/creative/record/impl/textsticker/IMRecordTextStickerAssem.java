/*
 * Attaches text-sticker editing to a recording screen slot. Once the view exists, onViewCreated
 * builds a StickerManager3 over the slot's container for TEXT stickers in the RECORD scene, loads
 * the component's current stickers into it, and registers a sticker event listener and a style
 * listener. It then launches InitCoroutine in the lifecycle scope and, when a fragment is found,
 * subscribes TextStickerClickHandler to the subject. onDestroy removes the style listener and
 * disposes that subscription, and both methods reach the component through getComponent.
 */
package com.ss.android.ugc.aweme.im.creative.record.impl.textsticker;

import X.CommitMode;
import X.CoroutineLauncher;
import X.DisposableBag;
import X.FeatureFlags52;
import X.FontStyle;
import X.FragmentUtils3;
import X.HostActivity;
import X.InitCoroutine;
import X.IoScheduler;
import X.LazyComponentInit;
import X.LazyFactory;
import X.LazyListenerInit;
import X.LazyValue;
import X.LifecycleBinder;
import X.ListUtils;
import X.Observable2;
import X.SchedulerProvider;
import X.StickerCallbacks3;
import X.StickerChangeListener;
import X.StickerConfig;
import X.StickerEnvironment;
import X.StickerEventListener;
import X.StickerExtras;
import X.StickerFontData;
import X.StickerManager3;
import X.StickerModelMapper;
import X.StickerScene;
import X.StickerType;
import X.TextStickerClickHandler;
import X._03C9;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.view.UISlotAssem;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

public final class IMRecordTextStickerAssem extends UISlotAssem {

    /**
     * Cache for the resolved component; the first successful getComponent call fills it when
     * lookupMode is zero or more, and it stays null in lazy mode.
     */
    public StickerFontData component;
    /**
     * Null until onViewCreated builds it.
     */
    public StickerManager3 recordPresenter;
    // Negative: the component comes from a lazy delegate; otherwise it is looked up once and cached.
    public final int lookupMode = FeatureFlags52.lookupMode;
    /**
     * Set only when lookupMode is negative; otherwise null, and getComponent then never reads it.
     */
    public final LazyValue lazyComponent;
    /**
     * Holds the timeout subscription made in onViewCreated until onDestroy disposes it.
     */
    public final DisposableBag disposables;
    public final _03C9<Unit> subject;
    /**
     * Style listener; the same lazy value is read when the listener is added in onViewCreated and
     * when it is removed in onDestroy.
     */
    public final LazyValue lazyListener;

    public IMRecordTextStickerAssem() {
        if (lookupMode < 0) {
            lazyComponent = LazyFactory.createLazy(new LazyComponentInit(this));
        } else {
            lazyComponent = null;
        }
        disposables = new DisposableBag();
        subject = new _03C9<>();
        lazyListener = LazyFactory.createLazy(new LazyListenerInit(this));
    }

    /**
     * In lazy mode returns the delegate's value; otherwise resolves the component by key once and
     * stores it, so later calls return the field directly. A null resolution throws
     * IllegalArgumentException and stores nothing, so the next call tries again.
     */
    public final StickerFontData getComponent() {
        if (lookupMode < 0) {
            return (StickerFontData) this.lazyComponent.getValue();
        } else {
            StickerFontData it = this.component;
            if (it == null) {
                StickerFontData stickerFontData = (StickerFontData) LifecycleBinder.resolve(this, "IMRecordTextStickerComponentInterface");
                if (stickerFontData == null) {
                    throw new IllegalArgumentException("null dependencies");
                } else {
                    this.component = stickerFontData;
                    return stickerFontData;
                }
            } else {
                return it;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((FontStyle) getComponent().getStyles().getValue()).removeListener((StickerChangeListener) this.lazyListener.getValue());
        this.disposables.dispose();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        HostActivity hostActivity = FragmentUtils3.findActivity(this);
        // Without a host activity nothing is built and IllegalArgumentException is thrown.
        if (hostActivity == null) {
            throw new IllegalArgumentException("null activity");
        } else {
            // The slot's container view is passed for both layout arguments.
            recordPresenter = new StickerManager3(
                hostActivity,
                (FrameLayout) ((UIAssem) this).LJJIZ(), /*容器控件*/
                (FrameLayout) ((UIAssem) this).LJJIZ(), /*容器控件*/
                new StickerConfig( //其他配置
                    null,
                    null,
                    0,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    Collections.singletonList(
                        new StickerCallbacks3(
                            StickerType.TEXT,
                            0,
                            true,
                            true,
                            true,
                            false,
                            true,
                            ListUtils.listOf(4, 3, 2),
                            new Pair<>(0.4f,11f),
                            true,
                            false,
                            true,
                            false,
                            true,
                            true,
                            new StickerExtras(),
                            1574530
                        )
                    ),
                    StickerScene.RECORD,
                    false,
                    false,
                    false,
                    0,
                    false,
                    518143
                ),
                new StickerEnvironment(hostActivity),
                this
            );

            // Service setup runs before any sticker is pushed or listener attached.
            recordPresenter.initService();

            StickerManager3 stickerManager3 = this.recordPresenter;
            if (stickerManager3 != null) {
                // Maps the component's sticker list into the manager's model and commits it in
                // COMMIT mode.
                stickerManager3.updateStickerAndCommit(
                    StickerModelMapper.map(getComponent().getStickers()),
                    CommitMode.COMMIT
                );
            }
            StickerManager3 stickerManager32 = this.recordPresenter;
            if (stickerManager32 != null) {
                stickerManager32.addStickerEventListener(new StickerEventListener(this));
            }
            ((FontStyle) this.getComponent().getStyles().getValue()).addListener((StickerChangeListener) this.lazyListener.getValue());

            // Bound to this assem's lifecycle scope, so the coroutine is cancelled with it.
            CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                new InitCoroutine(this, null),
                3
            );

            // Without an enclosing fragment no subscription is made.
            Fragment it = FragmentUtils3.findFragment(this);
            if (it != null) {
                // Applies a 3000 ms timeout to the subject, subscribes on the computation
                // scheduler and delivers on io; the disposable is kept so onDestroy can end it.
                this.disposables.add(((Observable2) ((Observable2) ((Observable2) ((Observable2) this.subject).timeout(3000L, TimeUnit.MILLISECONDS)).subscribeOn(SchedulerProvider.computation())).observeOn(IoScheduler.io())).subscribe(new TextStickerClickHandler<>(it)));
            }
        }
    }

    // Resource id handed to the slot framework.
    public final int ur() {
        return 2080702562;
    }
}
