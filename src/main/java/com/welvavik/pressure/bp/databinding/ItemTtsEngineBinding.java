/*
 * Abstract binding for item_tts_engine that exposes one text view, engineNameText, set through the
 * protected constructor. The static inflate method inflates the layout with the default binding
 * component and, when attachToRoot is true, attaches it to root.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;

public abstract class ItemTtsEngineBinding extends ViewDataBinding {
    @NonNull
    public final TextView engineNameText;

    protected ItemTtsEngineBinding(Object bindingComponent, View root, int localFieldCount, TextView engineNameText) {
        super(bindingComponent, root, localFieldCount);
        this.engineNameText = engineNameText;
    }

    /**
     * Returns the concrete binding the library creates for item_tts_engine, typed as this base
     * class.
     */
    @NonNull
    public static ItemTtsEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTtsEngineBinding>inflateInternal(inflater, R.layout.item_tts_engine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
