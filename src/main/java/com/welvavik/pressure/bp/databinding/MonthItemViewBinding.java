/*
 * Declares the data-binding contract for the month_item_view cell: three child views (day text,
 * done image, dot view) and one bindable DayCell item. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or bind with the month_item_view layout id, and that call
 * creates the concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses must implement setItem, while getItem just
 * reads mItem.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.ui.reports.MonthAdapter;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public abstract class MonthItemViewBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView day;

    @NonNull
    public final ImageView done;

    @NonNull
    public final View dot;

    /**
     * Written by the subclass's setItem and read back by getItem; it stays null until an item is
     * set.
     */
    @Bindable
    protected MonthAdapter.DayCell mItem;

    /**
     * The three views arrive already resolved by the subclass, and the other arguments go
     * unchanged to ViewDataBinding.
     */
    protected MonthItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CustomTextView day, ImageView done, View dot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.day = day;
        this.done = done;
        this.dot = dot;
    }

    public abstract void setItem(@Nullable MonthAdapter.DayCell item);

    @Nullable
    public MonthAdapter.DayCell getItem() {
        return mItem;
    }

    @NonNull
    public static MonthItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonthItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonthItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the month_item_view layout id resolving to a MonthItemViewBinding,
        // and the object returned is the concrete implementation.
        return (MonthItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.month_item_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MonthItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return (MonthItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.month_item_view, null, false, component);
    }

    public static MonthItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonthItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited static ViewDataBinding.bind, keyed by the month_item_view
        // layout id, then narrows the result to this type.
        return (MonthItemViewBinding) bind(component, view, R.layout.month_item_view);
    }
}
