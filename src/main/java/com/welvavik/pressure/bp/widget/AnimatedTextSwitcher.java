/*
 * A TextSwitcher that builds its own child views by inflating a layout through data binding. The
 * layout comes from the atsTextLayout attribute, with ts_view_text as the fallback. Construction
 * reads that attribute and then installs the switcher as its own view factory. showNext clears a
 * one-time flag after the first switch.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

import fitness.health.loseweight.R;

public class AnimatedTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    @LayoutRes
    private int layoutId;
    /**
     * Stays true until the first showNext call, so the step that sets the 200 duration runs only
     * once.
     */
    private boolean firstShow = true;

    public AnimatedTextSwitcher(Context context) {
        super(context);
        layoutId = R.layout.ts_view_text;
        initAttributes(context, null);
    }

    public AnimatedTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Runs before setFactory because ViewSwitcher.setFactory calls makeView right away for both
     * children, and those calls need layoutId already set.
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTextSwitcher, 0, 0);
            layoutId = ta.getResourceId(R.styleable.AnimatedTextSwitcher_atsTextLayout, R.layout.ts_view_text);
            ta.recycle();
        }

        // With this off, the FrameLayout measuring skips children that are GONE.
        setMeasureAllChildren(false);
        setFactory(this);
        setAnimationDuration(0);
    }

    public final void setAnimationDuration(long animationDuration) {
    }

    @Override
    public View makeView() {
        // The view is inflated against this switcher so it gets matching layout params, but it is
        // not attached here because the switcher adds it itself; executePendingBindings applies
        // the bindings at once.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, this, false);
        dataBinding.executePendingBindings();
        return dataBinding.getRoot();
    }

    @Override
    public void showNext() {
        super.showNext();

        // Only the first switch reaches this branch.
        if (firstShow) {
            firstShow = false;
            setAnimationDuration(200);
        }
    }
}
