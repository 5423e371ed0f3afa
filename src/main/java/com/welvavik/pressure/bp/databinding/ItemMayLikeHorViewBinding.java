/*
 * Holds the cover ImageView and the title, time and kcal TextViews of item_may_like_hor_view,
 * together with a nullable BodyCourseModel course. inflate builds an instance with the default
 * binding component. The subclass implements setCourse to fill mCourse, and getCourse returns that
 * field.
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

public abstract class ItemMayLikeHorViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView infoTitleText;

    @NonNull
    public final TextView infoTimeText;

    @NonNull
    public final TextView infoKcalText;

    protected BodyCourseModel mCourse;

    /**
     * Views are assigned by position: the cover first, then the title, time and kcal texts.
     */
    protected ItemMayLikeHorViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView infoTitleText, TextView infoTimeText, TextView infoKcalText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.infoTitleText = infoTitleText;
        this.infoTimeText = infoTimeText;
        this.infoKcalText = infoKcalText;
    }

    public abstract void setCourse(@Nullable BodyCourseModel course);

    @Nullable
    public BodyCourseModel getCourse() {
        return mCourse;
    }

    @NonNull
    public static ItemMayLikeHorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMayLikeHorViewBinding>inflateInternal(inflater, R.layout.item_may_like_hor_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
