/*
 * Base binding that exposes no views or variables; it only forwards the binding component, the
 * root and the local field count to ViewDataBinding.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


public abstract class ItemInsightHorBinding extends ViewDataBinding {
    protected ItemInsightHorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
