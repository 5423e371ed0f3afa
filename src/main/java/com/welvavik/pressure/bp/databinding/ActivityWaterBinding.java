/*
 * Holds the water tracker screen's root, referenced by two fields, and twenty child views for
 * direct access. inflate inflates R.layout.activity_water and hands the root to bind. bind first
 * treats the root itself as rootLayout, then resolves each child ID in a fixed order. Either every
 * lookup succeeds and the binding is built, or the first missing ID is reported in a
 * NullPointerException; the binding sets no text or listeners.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavik.pressure.bp.widget.WaveView;

import fitness.health.loseweight.R;

// Views of activity_water (water tracker screen).
public final class ActivityWaterBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same root object for this field and for rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not a child: this is the root view itself, so it and getRoot() refer to one object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnHistory;
    @NonNull
    public final ImageView btnAlarm;
    @NonNull
    public final WaveView waterWave;
    @NonNull
    public final LinearLayout levelIndicator;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvRecordCup;
    @NonNull
    public final TextView tvCupCount;
    @NonNull
    public final LinearLayout layoutGoal;
    @NonNull
    public final TextView tvGoal;
    @NonNull
    public final LinearLayout layoutCupSize;
    @NonNull
    public final TextView tvCupSize;
    @NonNull
    public final TextView emptyHint;
    @NonNull
    public final TextView bubble;
    @NonNull
    public final TextView btnDetail;
    @NonNull
    public final ImageView btnUndo;
    @NonNull
    public final TextView btnAddCup;

    /**
     * Stores the references only; bind has already checked that every child is present.
     */
    private ActivityWaterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout titleBar, @NonNull ImageView btnBack, @NonNull ImageView btnHistory, @NonNull ImageView btnAlarm, @NonNull WaveView waterWave, @NonNull LinearLayout levelIndicator, @NonNull TextView tvProgress, @NonNull TextView tvTotal, @NonNull TextView tvUnit, @NonNull TextView tvRecordCup, @NonNull TextView tvCupCount, @NonNull LinearLayout layoutGoal, @NonNull TextView tvGoal, @NonNull LinearLayout layoutCupSize, @NonNull TextView tvCupSize, @NonNull TextView emptyHint, @NonNull TextView bubble, @NonNull TextView btnDetail, @NonNull ImageView btnUndo, @NonNull TextView btnAddCup) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.btnAlarm = btnAlarm;
        this.waterWave = waterWave;
        this.levelIndicator = levelIndicator;
        this.tvProgress = tvProgress;
        this.tvTotal = tvTotal;
        this.tvUnit = tvUnit;
        this.tvRecordCup = tvRecordCup;
        this.tvCupCount = tvCupCount;
        this.layoutGoal = layoutGoal;
        this.tvGoal = tvGoal;
        this.layoutCupSize = layoutCupSize;
        this.tvCupSize = tvCupSize;
        this.emptyHint = emptyHint;
        this.bubble = bubble;
        this.btnDetail = btnDetail;
        this.btnUndo = btnUndo;
        this.btnAddCup = btnAddCup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to resolve
        // against until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater never attaches the view; the branch
        // below does it afterwards. When the flag is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_water, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view still throws from bind even if the root was already added to parent
        // above.
        return bind(root);
    }

    @NonNull
    public static ActivityWaterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // From here on, id always holds the ID currently being looked up, which the throw
            // below reports if the block breaks out.
            id = R.id.title_bar;
            // findChildViewById searches the root's descendants rather than the root itself, which
            // is why rootLayout is taken from the cast above instead of a lookup.
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_history;
            ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }
            id = R.id.btn_alarm;
            ImageView btnAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnAlarm == null) {
                break missingId;
            }
            id = R.id.water_wave;
            // The lookup is generic, so a view that is not a WaveView under water_wave fails with
            // ClassCastException at this assignment.
            WaveView waterWave = ViewBindings.findChildViewById(rootView, id);
            if (waterWave == null) {
                break missingId;
            }
            id = R.id.level_indicator;
            LinearLayout levelIndicator = ViewBindings.findChildViewById(rootView, id);
            if (levelIndicator == null) {
                break missingId;
            }
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }
            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }
            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }
            id = R.id.tv_record_cup;
            TextView tvRecordCup = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCup == null) {
                break missingId;
            }
            id = R.id.tv_cup_count;
            TextView tvCupCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCupCount == null) {
                break missingId;
            }
            id = R.id.layout_goal;
            LinearLayout layoutGoal = ViewBindings.findChildViewById(rootView, id);
            if (layoutGoal == null) {
                break missingId;
            }
            id = R.id.tv_goal;
            TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoal == null) {
                break missingId;
            }
            id = R.id.layout_cup_size;
            LinearLayout layoutCupSize = ViewBindings.findChildViewById(rootView, id);
            if (layoutCupSize == null) {
                break missingId;
            }
            id = R.id.tv_cup_size;
            TextView tvCupSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCupSize == null) {
                break missingId;
            }
            // Lookup order only decides which ID is reported; when several views are missing, the
            // one checked earliest wins.
            id = R.id.empty_hint;
            TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
            if (emptyHint == null) {
                break missingId;
            }
            id = R.id.bubble;
            TextView bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }
            id = R.id.btn_detail;
            TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }
            id = R.id.btn_undo;
            ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }
            id = R.id.btn_add_cup;
            TextView btnAddCup = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCup == null) {
                break missingId;
            }
            // rootView is cast again here and is the same object as rootLayout.
            return new ActivityWaterBinding((ConstraintLayout) rootView, rootLayout, titleBar, btnBack, btnHistory, btnAlarm, waterWave, levelIndicator, tvProgress, tvTotal, tvUnit, tvRecordCup, tvCupCount, layoutGoal, tvGoal, layoutCupSize, tvCupSize, emptyHint, bubble, btnDetail, btnUndo, btnAddCup);
        }
        // For example, if btn_undo is absent, every earlier lookup passes, id equals R.id.btn_undo
        // at the break, and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
