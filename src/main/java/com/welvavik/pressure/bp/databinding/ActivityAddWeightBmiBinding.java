/*
 * Holds direct references to the ten child views of the add weight/height record layout, plus its
 * LinearLayout root, so callers can use them without repeated lookups. inflate inflates
 * R.layout.activity_add_weight_bmi and passes the root to bind. bind looks up each child by ID in
 * a fixed order. It either builds the binding from all of them or throws, naming the first ID it
 * could not find.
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
import androidx.viewbinding.ViewBindings;

import fitness.health.loseweight.R;

// Views of activity_add_weight_bmi (add a weight/height record).
public final class ActivityAddWeightBmiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout layoutWeight;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final LinearLayout layoutHeight;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final LinearLayout layoutTime;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvBmi;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView btnSave;

    /**
     * Stores the references only; bind has already checked that each one is present, so none of
     * them is null.
     */
    private ActivityAddWeightBmiBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout layoutWeight, @NonNull TextView tvWeight, @NonNull LinearLayout layoutHeight, @NonNull TextView tvHeight, @NonNull LinearLayout layoutTime, @NonNull TextView tvTime, @NonNull TextView tvBmi, @NonNull TextView tvLevel, @NonNull TextView btnSave) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutWeight = layoutWeight;
        this.tvWeight = tvWeight;
        this.layoutHeight = layoutHeight;
        this.tvHeight = tvHeight;
        this.layoutTime = layoutTime;
        this.tvTime = tvTime;
        this.tvBmi = tvBmi;
        this.tvLevel = tvLevel;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddWeightBmiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to resolve
        // against until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddWeightBmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater itself never attaches the view; the
        // branch below does that after inflation. When the flag is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_add_weight_bmi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws even though the root may already have been added to
        // parent above.
        return bind(root);
    }

    @NonNull
    public static ActivityAddWeightBmiBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the ID of the missing
        // view, which skips the constructor and reaches the throw below.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.layout_weight;
            LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeight == null) {
                break missingId;
            }
            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }
            id = R.id.layout_height;
            LinearLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeight == null) {
                break missingId;
            }
            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }
            id = R.id.layout_time;
            LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_bmi;
            TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
            if (tvBmi == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after every lookup has succeeded, so a root of
            // another type fails here with ClassCastException.
            return new ActivityAddWeightBmiBinding((LinearLayout) rootView, btnBack, layoutWeight, tvWeight, layoutHeight, tvHeight, layoutTime, tvTime, tvBmi, tvLevel, btnSave);
        }
        // Reached only when a lookup returned null. For example, if tv_level is absent, id equals
        // R.id.tv_level at the break, and getResourceName turns it into the resource name that
        // ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
