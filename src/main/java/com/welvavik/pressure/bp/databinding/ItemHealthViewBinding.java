/*
 * Declares the three views of item_health_view, a background ImageView and two TextViews, for a
 * data binding subclass that supplies them through the protected constructor. inflate builds the
 * layout through ViewDataBinding with the default DataBindingComponent. It returns that subclass
 * typed as this class.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;


import fitness.health.loseweight.R;

public abstract class ItemHealthViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView infoTitle;

    protected ItemHealthViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, TextView info, TextView infoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.info = info;
        this.infoTitle = infoTitle;
    }

    @NonNull
    public static ItemHealthViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the item_health_view layout id and the default component to inflateInternal. That
        // call creates the subclass the library maps to this layout; when attachToRoot is true,
        // root must be non-null.
        return ViewDataBinding.<ItemHealthViewBinding>inflateInternal(inflater, R.layout.item_health_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
