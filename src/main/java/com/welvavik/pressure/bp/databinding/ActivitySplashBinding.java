/*
 * Holds direct references to the three views of the activity_splash layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and then hands it to bind. bind looks up each
 * child id in turn and, at the first one not found, throws a NullPointerException whose message
 * ends with that view's resource name.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSplash;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final CustomTextView tvAppName;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplash,
                                  @NonNull SeekBar progressBar, @NonNull CustomTextView tvAppName) {
        this.rootView = rootView;
        this.ivSplash = ivSplash;
        this.progressBar = progressBar;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view by hand, so the returned
        // binding always wraps the layout's own root. When attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out of this labeled block leaves it
        // naming the first missing view for the error message below.
        missingId: {
            id = R.id.iv_splash;
            ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
            if (ivSplash == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            CustomTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivitySplashBinding((ConstraintLayout) rootView, ivSplash, progressBar,
                    tvAppName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the missing view by name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
