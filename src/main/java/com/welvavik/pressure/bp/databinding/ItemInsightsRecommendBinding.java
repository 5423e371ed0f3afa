/*
 * Base binding for item_insights_recommend with no view fields. bind wraps an existing view using
 * the default binding component and casts the result, so that view must come from this layout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fitness.health.loseweight.R;


public abstract class ItemInsightsRecommendBinding extends ViewDataBinding {
    protected ItemInsightsRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemInsightsRecommendBinding bind(@NonNull View view) {
        return (ItemInsightsRecommendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_insights_recommend);
    }
}
