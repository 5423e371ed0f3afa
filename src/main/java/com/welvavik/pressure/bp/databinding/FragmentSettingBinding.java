/*
 * Looks up the views of fragment_setting while the binding is being constructed, rather than
 * checking them first in bind. Both bind and inflate pass the root to the private constructor,
 * which fills each field through find in declaration order. find throws at the first id that is
 * absent, so a partly built binding never reaches the caller. The root itself must be a
 * LinearLayout.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import fitness.health.loseweight.R;

// View binding for fragment_setting.
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final FrameLayout topBar;
    public final NestedScrollView scrollView;
    public final TextView tvTitleTop;
    public final TextView tvTitleMiddle;
    public final TextView tvTitleBottom;
    public final TextView itemAlarm;
    public final TextView itemLanguage;
    public final TextView itemTts;
    public final TextView itemExport;
    public final TextView itemShare;
    public final TextView itemRate;
    public final TextView itemConsent;
    public final TextView itemPurchase;
    public final TextView itemPurchased;
    public final TextView itemHidden;
    public final TextView tvVersion;

    /**
     * The order of the find calls decides which id is reported when several are absent: top_bar is
     * checked first and tv_version last.
     */
    private FragmentSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        topBar = find(rootView, R.id.top_bar);
        scrollView = find(rootView, R.id.scroll_view);
        tvTitleTop = find(rootView, R.id.tv_title_top);
        tvTitleMiddle = find(rootView, R.id.tv_title_middle);
        tvTitleBottom = find(rootView, R.id.tv_title_bottom);
        itemAlarm = find(rootView, R.id.item_alarm);
        itemLanguage = find(rootView, R.id.item_language);
        itemTts = find(rootView, R.id.item_tts);
        itemExport = find(rootView, R.id.item_export);
        itemShare = find(rootView, R.id.item_share);
        itemRate = find(rootView, R.id.item_rate);
        itemConsent = find(rootView, R.id.item_consent);
        itemPurchase = find(rootView, R.id.item_purchase);
        itemPurchased = find(rootView, R.id.item_purchased);
        itemHidden = find(rootView, R.id.item_hidden);
        tvVersion = find(rootView, R.id.tv_version);
    }

    /**
     * Uses findViewById, which can also match the root view itself. T is inferred from the field
     * being assigned, so a view of a different class throws ClassCastException at that assignment
     * in the constructor, not inside this method.
     */
    static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // Puts the full resource name of the missing id in the message, for example the
            // top_bar entry when that view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params from the
        // parent. The explicit addView runs only when attachToParent is true, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // The cast to LinearLayout throws ClassCastException for any other root before any lookup
        // runs.
        return new FragmentSettingBinding((LinearLayout) rootView);
    }
}
