/*
 * Binding base for item_insight, exposing a cover ImageView and a title TextView plus a nullable
 * InfoCateModel item. inflate builds an instance with the default binding component. The subclass
 * implements setItem, which writes the item field that getItem returns.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.welvavik.pressure.bp.beans.InfoCateModel;

import fitness.health.loseweight.R;

public abstract class ItemInsightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written by the subclass's setItem and read by getItem. It is null until the first set.
     */
    @Bindable
    protected InfoCateModel item;

    /**
     * The two views are stored by position: the cover first, then the title.
     */
    protected ItemInsightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable InfoCateModel item);

    @Nullable
    public InfoCateModel getItem() {
        return item;
    }

    @NonNull
    public static ItemInsightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed straight through; with attachToRoot false the row is
        // returned detached.
        return ViewDataBinding.<ItemInsightBinding>inflateInternal(inflater, R.layout.item_insight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
