/*
 * Fades the attached child in, and the view top_nav_2 out, as a NestedScrollView sibling scrolls
 * up under the bottom edge of top_nav. Opacity is the overlap divided by top_nav's height.
 */
package com.welvavik.pressure.bp.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import fitness.health.loseweight.R;

public class TopImageBehavior extends CoordinatorLayout.Behavior<View> {
    public TopImageBehavior() {
    }
    public TopImageBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float deltaY;

    private ViewGroup topNav;
    private ViewGroup topNav2;

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        try {
            // Both lookups are cached after the first callback that finds them. Without top_nav,
            // nothing is faded.
            if (topNav == null) topNav = parent.findViewById(R.id.top_nav);
            if (topNav2 ==null) topNav2 = parent.findViewById(R.id.top_nav_2);
            if (topNav == null) return true;
            if (deltaY== 0){
                deltaY =dependency.getY() - topNav.getBottom();
            }
            // Example: top_nav bottom 200, height 100, scroll view at y 150 gives overlap 50, so
            // the child alpha is 0.5 and top_nav_2 is 0.5. A scroll view below the bar gives alpha
            // 0.
            float y = topNav.getBottom() -dependency.getY();
            if (y < 0) y=0;
            float progress = y / topNav.getHeight();
            child.setAlpha(progress);
            if (topNav2 != null) {
                topNav2.setAlpha(1-progress);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returning true tells CoordinatorLayout the child was changed by this callback.
        return true;
    }
}
