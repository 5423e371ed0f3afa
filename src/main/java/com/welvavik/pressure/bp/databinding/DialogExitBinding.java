/*
 * Plain view binding for the exit dialog. inflate builds the dialog_exit layout, and bind looks up
 * each required child by id, then wraps the children with the root. Unlike the data-binding
 * classes here, nothing is observed or rebound. The fields are fixed once construction finishes.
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
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

public final class DialogExitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomTextView btnCancel;

    @NonNull
    public final CustomTextView btnExit;

    @NonNull
    public final NativeView nativeView;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogExitBinding(@NonNull FrameLayout rootView, @NonNull CustomTextView btnCancel,
            @NonNull CustomTextView btnExit, @NonNull NativeView nativeView,
            @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.nativeView = nativeView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is always the layout's own top view, and adds it to
        // parent only when attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a missing child breaks out with id still
        // holding that child's id; for example, if both buttons are found but native_view is
        // absent, id is R.id.native_view.
        missingId: {
            id = R.id.btn_cancel;
            CustomTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_exit;
            CustomTextView btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.native_view;
            NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four children were found; the cast requires the root to be a
            // FrameLayout.
            return new DialogExitBinding((FrameLayout) rootView, btnCancel, btnExit, nativeView,
                    tvTitle);
        }
        // Turns the missing id into its full resource name and appends it to a decoded prefix to
        // form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "")
                .concat(missingId));
    }
}
