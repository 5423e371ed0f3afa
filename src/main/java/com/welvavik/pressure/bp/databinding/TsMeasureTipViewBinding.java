/*
 * Abstract data binding for the ts_measure_tip_view layout, exposing a single CustomTextView and
 * no bindable variables. The convenience overloads supply DataBindingUtil.getDefaultComponent()
 * and forward to the versions that take a component. Those call ViewDataBinding.inflateInternal or
 * bind with the layout id and return the concrete subclass, cast to this type.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class TsMeasureTipViewBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from whatever view the subclass resolved. In
     * TsMeasureTipViewBindingImpl it is the layout's root view.
     */
    @NonNull
    public final CustomTextView textView;

    protected TsMeasureTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CustomTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // The two-argument overload below makes this same call with no parent and attachToRoot
        // false.
        return (TsMeasureTipViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ts_measure_tip_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TsMeasureTipViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return (TsMeasureTipViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ts_measure_tip_view, null, false, component);
    }

    public static TsMeasureTipViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TsMeasureTipViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited ViewDataBinding.bind, keyed by the ts_measure_tip_view layout
        // id, then narrows the result to this type.
        return (TsMeasureTipViewBinding) bind(component, view, R.layout.ts_measure_tip_view);
    }
}
