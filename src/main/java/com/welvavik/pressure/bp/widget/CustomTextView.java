/*
 * Applies one of three FontUtils typefaces to a TextView, based on a customTypeface layout
 * attribute. The constructors with attributes call initTypeface. It reads the CustomTextView
 * styleable, passes it to resolveTypeface and then sets the result. The light font is used
 * whenever attributes are absent, the value is unrecognised or nothing was resolved.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import fitness.health.loseweight.R;
import com.welvavik.pressure.bp.common.utils.FontUtils;

public class CustomTextView extends AppCompatTextView {
    /**
     * Codes accepted by the customTypeface attribute: FIRST is light, SECOND is bold and THIRD is
     * the default font.
     */
    public static class TypefaceStyle {
        public static final int FIRST = 0;

        public static final int SECOND = 1;

        public static final int THIRD = 2;
    }

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTypeface(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initTypeface(context, attrs);
    }

    private void initTypeface(Context context, AttributeSet attrs) {
        // In edit mode (layout preview) no font is set, so FontUtils is not touched there.
        if (!isInEditMode()) {
            Typeface typeface = null;
            if (attrs != null) {
                // The array is only read when attributes exist and is recycled right after
                // resolveTypeface returns.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
                typeface = resolveTypeface(context, typedArray);
                typedArray.recycle();
            }
            setTypeface(typeface == null ? FontUtils.getLightTypeface() : typeface);
        }
    }

    /**
     * Static so the same attribute-to-font mapping can be reused with any TypedArray; for example,
     * mode 2 returns the default font and an unknown mode such as 5 returns light.
     */
    public static Typeface resolveTypeface(@NonNull Context context, @NonNull TypedArray typedArray) {
        Typeface typeface = null;
        // Checks for a value at index 0 first; when there is none, the typeface stays null until
        // the fallback below.
        if (typedArray.hasValue(0)) {
            int mode = typedArray.getInt(R.styleable.CustomTextView_customTypeface, TypefaceStyle.FIRST);
            switch (mode) {
                case TypefaceStyle.FIRST:
                    typeface = FontUtils.getLightTypeface();
                    break;
                case TypefaceStyle.SECOND:
                    typeface = FontUtils.getBoldTypeface();
                    break;
                case TypefaceStyle.THIRD:
                    typeface = FontUtils.getDefaultTypeface();
                    break;
                default:
                    typeface = FontUtils.getLightTypeface();
                    break;
            }
        }

        // Covers both an unset attribute and a null from FontUtils, replacing either with the
        // light font.
        if (typeface == null) {
            typeface = FontUtils.getLightTypeface();
        }
        return typeface;
    }
}
