/*
 * Wraps the history list layout in a binding that holds the root and four required child views.
 * inflate builds the view tree and attaches it to the parent only when asked, then bind looks up
 * each child by id in turn. The first id not found stops the lookup and is reported by its
 * resource name in a NullPointerException, so bind never returns a binding with a null child.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.ui.common.FitsSystemWindowFrameLayout;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class ActivityHistoryListBinding implements ViewBinding {

    /**
     * bind casts the given view to this type, so a layout with a different root class throws
     * ClassCastException.
     */
    @NonNull
    private final FitsSystemWindowFrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewHistory;

    @NonNull
    public final CustomTextView tipsText;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final ConstraintLayout titleLayout;

    private ActivityHistoryListBinding(@NonNull FitsSystemWindowFrameLayout rootView,
            @NonNull RecyclerView recyclerViewHistory, @NonNull CustomTextView tipsText,
            @NonNull ImageView titleBack, @NonNull ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.recyclerViewHistory = recyclerViewHistory;
        this.tipsText = tipsText;
        this.titleBack = titleBack;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public FitsSystemWindowFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root by hand when asked; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryListBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the constructor and
        // falls through to the error path.
        missingId: {
            id = R.id.recycler_view_history;
            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHistory == null) {
                break missingId;
            }

            id = R.id.tips_text;
            CustomTextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ActivityHistoryListBinding((FitsSystemWindowFrameLayout) rootView,
                    recyclerViewHistory, tipsText, titleBack, titleLayout);
        }
        // Turns the missing id into its resource name and appends it to a decoded message prefix
        // before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
