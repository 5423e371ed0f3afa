/*
 * Holds typed references for the activity_container layout: a FrameLayout root with a required
 * child FrameLayout whose id is container. inflate and inflateLayout both inflate with no parent
 * and end in bindView, which throws a NullPointerException naming the id when that child is
 * absent.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

public final class ActivityContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private ActivityContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to inflateLayout, so the two entry points give the same result.
        return inflateLayout(inflater);
    }

    @NonNull
    public static ActivityContainerBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so attachToParent true needs a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static ActivityContainerBinding bindView(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException here instead of producing a binding.
            return new ActivityContainerBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
