/*
 * Builds the page tabs of the photos edit page the first time a usable parameter list arrives.
 * emit keeps only parameters whose annotation type is AssetTextureArray and that are TextureEffect
 * instances, stores them in the fragment's textureParams, then either sets the scroll view's
 * visibility to 8 for a single texture or fills its container with one numbered tab per texture.
 * Each tab gets a PageTabClickListener with its index and is styled as selected when that index
 * equals fragment.selectedIndex. The fragment then goes to page 0.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PhotosCollector<T> implements FlowCollector<T> {
    public final PrefabPhotosEditPageFragment fragment;
    public final CoroutineScope scope;

    public Object emit(T value, Continuation<? super Unit> continuation) {
        // The flow must carry a List<EffectParam>; any other value fails this cast.
        List<EffectParam> paramList = (List<EffectParam>) value;

        // Filter elements by predicate (keep those with AssetTextureArray type)
        ArrayList<EffectParam> filtered = new ArrayList<>();
        for (EffectParam item : paramList) {
            EffectParam param = item;
            if (FeatureUtils.getAnnotationType(param) == UIAnnotationUIType.UIAnnotationUIType_AssetTextureArray) {
                filtered.add(item);
            }
        }

        // Filter by TextureEffect instances
        ArrayList<TextureEffect> textureItems = new ArrayList<>();
        // Second pass keeps only TextureEffect instances; both passes keep input order, which
        // fixes the tab numbering.
        for (EffectParam item : filtered) {
            if (item instanceof TextureEffect) {
                TextureEffect casted = (item != null ? (TextureEffect) item : null);
                if (casted != null) {
                    textureItems.add(casted);
                }
            }
        }

        // Runs only while textureParams is empty, so later lists are ignored; an empty filtered
        // result changes nothing, not even the current page.
        if (!textureItems.isEmpty() && fragment.textureParams.isEmpty()) {
            fragment.textureParams = textureItems;
            int itemCount = textureItems.size();

            // Zero items cannot reach here; with exactly one texture no tabs are built and the
            // scroll view gets visibility 8.
            if (itemCount <= 1) {
                PhotosBinding binding = fragment.binding;
                if (binding != null) {
                    HorizontalScrollView scrollView = binding.scrollView;
                    if (scrollView != null) {
                        ViewUtils.updateVisibility(scrollView, 8);
                    }
                }
            } else {
                PhotosBinding binding = fragment.binding;
                if (binding != null) {
                    HorizontalScrollView scrollView = binding.scrollView;
                    if (scrollView != null) {
                        ViewUtils.updateVisibility(scrollView, 0);
                    }
                }

                PhotosBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    LinearLayout container = binding2.container;
                    if (container != null) {
                        // Old tabs are removed first so the strip holds only tabs for this list.
                        ViewUtils.removeAllViews(container);

                        int i = 0;
                        // A do-while is fine here because this branch only runs with at least two
                        // items.
                        do {
                            boolean selected = (i == fragment.selectedIndex);

                            PhotosBinding binding3 = fragment.binding;
                            Context context;
                            // Uses the anchor view's context for theming, falling back to
                            // requireContext when the binding, anchor or its context is missing.
                            if (binding3 != null && binding3.anchorView != null && binding3.anchorView.getContext() != null) {
                                context = binding3.anchorView.getContext();
                            } else {
                                context = fragment.requireContext();
                            }

                            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, 2131886996);
                            float density = fragment.getResources().getDisplayMetrics().density;

                            TuxTextView tab = new TuxTextView(themedContext, null, 6, 0);

                            // Labels are 1-based: index 0 is formatted with argument 1.
                            tab.setText(tab.getContext().getString(2131826842, i + 1));
                            tab.setTuxFont(62);
                            tab.setGravity(Gravity.CENTER);

                            // Sizes are dp values times density; at density 3 that gives padding
                            // 24 by 6 px, height 72 px and end margin 12 px.
                            int hPad = (int) (density * 8);
                            int vPad = (int) (density * 2);
                            tab.setPadding(hPad, vPad, hPad, vPad);

                            // -2 is WRAP_CONTENT, so each tab's width follows its label.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                -2, (int) (density * 24)
                            );
                            params.setMarginEnd((int) (density * 4));
                            ViewUtils.setLayoutParams(tab, params);

                            PrefabPhotosEditPageFragment.applySelected(tab, selected);

                            ViewUtils.bindClickListener(new PageTabClickListener(fragment, i), tab);

                            container.addView(tab);
                            i++;
                        } while (i < itemCount);
                    }
                }
            }
            // Resets to the first page whenever textureParams has just been filled, in the
            // single-texture case as well.
            this.fragment.setCurrentPage(0);
        }
        return Unit.INSTANCE;
    }

    public PhotosCollector(CoroutineScope scope, PrefabPhotosEditPageFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }
}
