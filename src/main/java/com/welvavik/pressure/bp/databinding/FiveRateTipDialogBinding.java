/*
 * Holds typed references to thirteen child views, each found once when the object is built.
 * inflate creates five_rate_tip_dialog, optionally attaches it, and passes the LinearLayout root
 * to the private constructor. The constructor resolves every child by its id through
 * FragmentSettingBinding.find.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fitness.health.loseweight.R;

// View binding for five_rate_tip_dialog.
public final class FiveRateTipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    public final ImageView btnClose;
    public final ImageView ivTopImage;
    public final TextView tvTitle;
    public final TextView tvStarsTip;
    public final LinearLayout llStars;
    public final ImageView ivStar1;
    public final ImageView ivStar2;
    public final ImageView ivStar3;
    public final ImageView ivStar4;
    public final ImageView ivStar5;
    public final TextView rateTip;
    public final TextView feedbackTip;
    public final TextView btnAction;

    private FiveRateTipDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups go in the order below, each by its own id; the five star images are found one by
        // one as ivStar1 to ivStar5.
        btnClose = FragmentSettingBinding.find(rootView, R.id.btn_close);
        ivTopImage = FragmentSettingBinding.find(rootView, R.id.iv_top_image);
        tvTitle = FragmentSettingBinding.find(rootView, R.id.tv_title);
        tvStarsTip = FragmentSettingBinding.find(rootView, R.id.tv_stars_tip);
        llStars = FragmentSettingBinding.find(rootView, R.id.ll_stars);
        ivStar1 = FragmentSettingBinding.find(rootView, R.id.iv_star1);
        ivStar2 = FragmentSettingBinding.find(rootView, R.id.iv_star2);
        ivStar3 = FragmentSettingBinding.find(rootView, R.id.iv_star3);
        ivStar4 = FragmentSettingBinding.find(rootView, R.id.iv_star4);
        ivStar5 = FragmentSettingBinding.find(rootView, R.id.iv_star5);
        rateTip = FragmentSettingBinding.find(rootView, R.id.rate_tip);
        feedbackTip = FragmentSettingBinding.find(rootView, R.id.feedback_tip);
        btnAction = FragmentSettingBinding.find(rootView, R.id.btn_action);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the inflated root, which contains every view held in the fields.
        return rootView;
    }

    @NonNull
    public static FiveRateTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent;
        // attaching, if asked for, happens next.
        View root = inflater.inflate(R.layout.five_rate_tip_dialog, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout root must be a LinearLayout for this cast to succeed.
        return new FiveRateTipDialogBinding((LinearLayout) root);
    }
}
