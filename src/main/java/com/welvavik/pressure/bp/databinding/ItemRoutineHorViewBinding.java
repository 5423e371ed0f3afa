/*
 * Abstract binding for item_routine_hor_view with a cover image, two text views and a
 * BodyCourseModel variable. Subclasses decide how setCourse stores the model, and getCourse
 * returns the mCourse field. The static inflate method builds the concrete binding with the
 * default component.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welvavik.pressure.bp.beans.BodyCourseModel;

import fitness.health.loseweight.R;

public abstract class ItemRoutineHorViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView infoTitleText;

    @NonNull
    public final TextView infoText;

    /**
     * Holds the last model passed to setCourse. It stays null until a subclass assigns it, and
     * getCourse returns it as is.
     */
    protected BodyCourseModel mCourse;

    protected ItemRoutineHorViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView infoTitleText, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.infoTitleText = infoTitleText;
        this.infoText = infoText;
    }

    /**
     * Implementations must keep mCourse up to date, because getCourse reads the field directly.
     */
    public abstract void setCourse(@Nullable BodyCourseModel course);

    @Nullable
    public BodyCourseModel getCourse() {
        return mCourse;
    }

    @NonNull
    public static ItemRoutineHorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemRoutineHorViewBinding>inflateInternal(inflater, R.layout.item_routine_hor_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
