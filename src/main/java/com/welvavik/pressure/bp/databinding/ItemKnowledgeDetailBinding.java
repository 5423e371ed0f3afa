/*
 * Holds the views of item_knowledge_detail: a question block and a content block, each a
 * LinearLayout paired with its TextView. There is no bindable variable. inflate creates an
 * instance through inflateInternal with the default binding component, attaching it to root only
 * when attachToRoot is true.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;


import fitness.health.loseweight.R;

public abstract class ItemKnowledgeDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyQuestion;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvQuestion;

    /**
     * Fields are assigned by position, so a subclass must pass lyContent, lyQuestion, tvContent
     * and tvQuestion in this order.
     */
    protected ItemKnowledgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyContent, LinearLayout lyQuestion, TextView tvContent, TextView tvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyContent = lyContent;
        this.lyQuestion = lyQuestion;
        this.tvContent = tvContent;
        this.tvQuestion = tvQuestion;
    }

    @NonNull
    public static ItemKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemKnowledgeDetailBinding>inflateInternal(inflater, R.layout.item_knowledge_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
