/*
 * Abstract data binding for the ts_view_text layout, with one CustomTextView field and no
 * variables. The convenience overloads add DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that take a component. Those pass the ts_view_text layout id to
 * ViewDataBinding.inflateInternal or bind, which create the concrete subclass, and the result is
 * returned cast to this type.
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

public abstract class TsViewTextBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; in TsViewTextBindingImpl it is the root view itself.
     */
    @NonNull
    public final CustomTextView textView;

    protected TsViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CustomTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static TsViewTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TsViewTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // Inflates with no parent and without attaching, the same as the four-argument overload
        // called with null and false.
        return (TsViewTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ts_view_text, null, false, component);
    }

    @NonNull
    public static TsViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TsViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        return (TsViewTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ts_view_text, root, attachToRoot, component);
    }

    public static TsViewTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TsViewTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component first and the layout id last to the inherited static
        // ViewDataBinding.bind, then casts the result.
        return (TsViewTextBinding) bind(component, view, R.layout.ts_view_text);
    }
}
