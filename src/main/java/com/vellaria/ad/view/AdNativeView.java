/*
 * Wraps a Google Mobile Ads NativeAdView, inflated from a layout resource, inside this container
 * and fills it from a NativeAd. The constructor inflates the ad view and, if the layout holds a
 * media view, registers a one-shot layout listener that resizes it. populateAd then looks up each
 * asset view lazily by resource id, registers it on the NativeAdView, writes the ad's text and
 * images into it and finally binds the ad; destroyAd releases it. The lookups search this
 * container's descendants, so they only find views after inflation has added the ad view as a
 * child.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import fitness.health.loseweight.R;
import com.welvavik.pressure.bp.StringDecoder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vellaria.ad.manager.AdConfig;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdNativeView extends BaseAdView2 {

    /**
     * Root of the inflated layout. Every asset view is registered on it, and populateAd binds the
     * ad to it last.
     */
    private NativeAdView nativeAdView;

    /**
     * Each cached asset view below stays null until its getter first finds it. While the layout
     * lacks that id, the getter searches again on every call.
     */
    private MediaView mediaView;

    private ImageView mainImageView;

    private TextView headlineView;

    private TextView bodyView;

    private ImageView iconView;

    private TextView priceView;

    private TextView storeView;

    private TextView advertiserView;

    private TextView callToActionView;


    /**
     * The root of the inflated layout is cast to NativeAdView, so the layout must have one as its
     * root or construction throws ClassCastException.
     */
    public AdNativeView(Context context, int layoutId) {
        super(context, layoutId);
        inflateNativeAdView(context);
    }

    private void inflateNativeAdView(Context context) {
        // Inflating with attachToRoot false takes layout params from this container but leaves
        // attaching to the next line. The view must be added before setupMediaViewLayout, or
        // findViewById could not reach the media view inside it.
        nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(nativeAdView);
        setupMediaViewLayout();
    }

    /**
     * Reflectively walks the fields of the given object down to a nested image view
     * and visits that view's parent chain. Diagnostic messages are built but not output.
     */
    public static void dumpViewTree(Object target, ImageView imageView) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
StringDecoder.decode("", "");
new StringBuilder().append(StringDecoder.decode("", "")).append(target.getClass().getName());
// Collects the declared fields of the target's class and then of each superclass, so inherited
// private fields are included as well.
java.util.ArrayList<java.lang.reflect.Field> fields = new ArrayList<>();
Class<?> clazz = target.getClass();
while (clazz != null) {
    fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
    clazz = clazz.getSuperclass();
}
// Only the first field whose name matches the decoded name, ignoring case, is handled. The break
// then ends the loop whether or not that field's value was null.
for (int i = 0; i < fields.size(); i++) {
    StringDecoder.decode("", "");
    new StringBuilder().append(StringDecoder.decode("", "")).append(fields.get(i).getName()).append(StringDecoder.decode("", "")).append(fields.get(i).getGenericType().toString());
    String fName = fields.get(i).getName();
    if (fName.equalsIgnoreCase(StringDecoder.decode("", ""))) {
        try {
            // The lookup uses only the target's own class, so a match declared on a superclass
            // raises NoSuchFieldException, which is rethrown unchecked.
            Field firstField = target.getClass().getDeclaredField(fName);
            firstField.setAccessible(true);
            Object firstValue = firstField.get(target);
            if (firstValue != null) {
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(fName).append(StringDecoder.decode("", "")).append(firstValue.getClass().getName());

                // The second hop reads a field declared on the direct superclass of the first
                // value's runtime class. The third hop reads a field declared on the second
                // value's own class.
                Field secondField = firstValue.getClass().getSuperclass().getDeclaredField(StringDecoder.decode("", ""));
                secondField.setAccessible(true);
                Object secondValue = secondField.get(firstValue);
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(secondValue.getClass().getName());

                Field thirdField = secondValue.getClass().getDeclaredField(StringDecoder.decode("", ""));
                thirdField.setAccessible(true);
                Object thirdValue = thirdField.get(secondValue);
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(thirdValue.getClass().getName());

                Class<?> innerClass = thirdValue.getClass();
                // The outer field list is cleared and refilled with the third value's fields. The
                // outer loop never resumes afterwards because of the break below.
                fields.clear();
                while (innerClass != null) {
                    fields.addAll(Arrays.asList(innerClass.getDeclaredFields()));
                    innerClass = innerClass.getSuperclass();
                }
                for (int j = 0; j < fields.size(); j++) {
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(fields.get(j).getName()).append(StringDecoder.decode("", "")).append(fields.get(j).getGenericType().toString());
                }

                // The last hop must yield an ImageView, or the cast below throws
                // ClassCastException.
                Field imageField = thirdValue.getClass().getDeclaredField(StringDecoder.decode("", ""));
                imageField.setAccessible(true);
                Object imageValue = imageField.get(thirdValue);

                if (imageValue != null) {
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(imageValue.getClass().getName()).append(StringDecoder.decode("", "")).append(imageValue.hashCode()).append(StringDecoder.decode("", "")).append(imageValue.toString());
                    ImageView imgView = (ImageView) imageValue;
                    StringDecoder.decode("", "");
                    new StringBuilder().append(StringDecoder.decode("", "")).append(imgView.getMeasuredWidth()).append(StringDecoder.decode("", "")).append(imgView.getMeasuredHeight()).append(StringDecoder.decode("", "")).append(imgView.getParent()).append(StringDecoder.decode("", "")).append(imgView.getContext().getClass().getName());
                    ViewGroup viewGroup = (ViewGroup) imgView.getParent();
                    if (viewGroup != null) {
                        StringDecoder.decode("", "");
                        new StringBuilder().append(StringDecoder.decode("", "")).append(viewGroup.getClass().getName());
                    }
                    // Climbs the parent chain while each parent is a ViewGroup. The first parent
                    // that is not a ViewGroup ends the walk.
                    while (viewGroup != null) {
                        StringDecoder.decode("", "");
                        new StringBuilder().append(StringDecoder.decode("", "")).append(viewGroup.getClass().getName()).append(StringDecoder.decode("", "")).append(viewGroup.getMeasuredWidth()).append(StringDecoder.decode("", "")).append(viewGroup.getMeasuredHeight()).append(StringDecoder.decode("", "")).append(viewGroup.getContext());
                        if (viewGroup.getParent() instanceof ViewGroup) {
                            viewGroup = (ViewGroup) viewGroup.getParent();
                        } else {
                            viewGroup = null;
                        }
                    }

                } else {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                }
            }

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
        break;
    }
}
    }

    /**
     * Get the native ad advertiser view.
     */
    private TextView getAdvertiserView() {
        // All the getters follow this lazy pattern. findViewById searches this container's
        // descendants, so the result is null until the ad layout is added, or when the layout
        // lacks this id.
        if (advertiserView == null) {
            advertiserView = findViewById(R.id.mopub_native_advertiser_view);
        }
        return advertiserView;
    }

    /**
     * Get the native ad body view.
     */
    private TextView getBodyView() {
        if (bodyView == null) {
            bodyView = findViewById(R.id.mopub_native_body_view);
        }
        return bodyView;
    }

    /**
     * Get the native ad call to action view.
     */
    private TextView getCallActionView() {
        if (callToActionView == null) {
            callToActionView = findViewById(R.id.mopub_native_cta_view);
        }
        return callToActionView;
    }

    /**
     * Get the native ad headline view.
     */
    private TextView getHeadlineView() {
        if (headlineView == null) {
            headlineView = findViewById(R.id.mopub_native_headline_view);
        }
        return headlineView;
    }

    /**
     * Get the native ad icon image view.
     */
    private ImageView getImgIcon() {
        if (iconView == null) {
            iconView = findViewById(R.id.mopub_native_icon_view);
        }
        return iconView;
    }

    /**
     * Get the native ad main image view.
     */
    private ImageView getMainImageView() {
        if (mainImageView == null) {
            mainImageView = findViewById(R.id.mopub_native_main_img_view);
        }
        return mainImageView;
    }

    /**
     * Get the native ad media view.
     */
    private MediaView getMediaView() {
        if (mediaView == null) {
            mediaView = findViewById(R.id.mopub_native_media_view);
        }
        return mediaView;
    }

    /**
     * Get the native ad price view.
     */
    private TextView getPriceView() {
        if (priceView == null) {
            priceView = findViewById(R.id.mopub_native_price_view);
        }
        return priceView;
    }

    /**
     * Get the native ad store view.
     */
    private TextView getStoreView() {
        if (storeView == null) {
            storeView = findViewById(R.id.mopub_native_store_view);
        }
        return storeView;
    }

    /**
     * Destroy the native ad view.
     */
    public void destroyAd() {
        // Any exception from the SDK's destroy is printed and not rethrown, so callers can invoke
        // this during teardown without guarding it.
        try {
            if (null != nativeAdView) {
                nativeAdView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Populate ad info to this view.
     */
    public void populateAd(NativeAd nativeAd, boolean circleCropIcon) {

        // A null ad leaves the view untouched.
        if (null == nativeAd) {
            return;
        }

        try {

            // The media view is registered and given content only when the layout has one. Layouts
            // without it go straight to the text assets.
            if (null != getMediaView()) {
                nativeAdView.setMediaView(getMediaView());

                // Install Media View
                MediaContent mediaContent = nativeAd.getMediaContent();
                getMediaView().setMediaContent(mediaContent);
            }

            // Each asset is registered before it is filled. The checks below read the views back
            // from nativeAdView rather than calling the getters again.
            nativeAdView.setHeadlineView(getHeadlineView());
            nativeAdView.setBodyView(getBodyView());
            nativeAdView.setCallToActionView(getCallActionView());

            nativeAdView.setIconView(getImgIcon());
            nativeAdView.setPriceView(getPriceView());
            nativeAdView.setStoreView(getStoreView());
            nativeAdView.setAdvertiserView(getAdvertiserView());

            if (null != nativeAdView.getHeadlineView()) {
                // Headline and body fall back on each other. For example, an ad with headline ""
                // and body "Run faster" shows "Run faster" in both views.
                if (TextUtils.isEmpty(nativeAd.getHeadline())) {
                    ((TextView) (nativeAdView.getHeadlineView())).setText(nativeAd.getBody());
                } else {
                    ((TextView) (nativeAdView.getHeadlineView())).setText(nativeAd.getHeadline());
                }
            }

            if (null != nativeAdView.getBodyView()) {
                if (TextUtils.isEmpty(nativeAd.getBody())) {
                    ((TextView) (nativeAdView.getBodyView())).setText(nativeAd.getHeadline());
                } else {
                    ((TextView) (nativeAdView.getBodyView())).setText(nativeAd.getBody());
                }
            }

            if (null != nativeAdView.getCallToActionView()) {
                ((TextView) (nativeAdView.getCallToActionView())).setText(nativeAd.getCallToAction());
            }

            // Image and optional text assets sit in an inner try, so a failure there is only
            // printed and setNativeAd still runs.
            try {
                if (null != nativeAdView.getIconView()) {
                    // The icon prefers the drawable the ad supplies and falls back on its URI.
                    // Without an icon, the first of the ad's images is used instead. With neither,
                    // the icon view is set to GONE so it takes no space.
                    NativeAd.Image icon = nativeAd.getIcon();

                    if (null != icon) {
                        getImgIcon().setVisibility(VISIBLE);
                        // Glide is bound to the application context held by AdConfig rather than
                        // to this view, so the request follows the application's lifecycle.
                        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(AdConfig.appContext)
                                .load(icon.getDrawable() != null ? icon.getDrawable() : icon.getUri());
                        if (circleCropIcon) {
                            // Circle-cropped loads also skip Glide's memory cache.
                            drawableRequestBuilder = drawableRequestBuilder.apply(RequestOptions.circleCropTransform().skipMemoryCache(true));
                        }
                        drawableRequestBuilder.into((ImageView) nativeAdView.getIconView());
                    } else {
                        List<NativeAd.Image> images = nativeAd.getImages();
                        if (null != images && !images.isEmpty()) {
                            nativeAdView.getIconView().setVisibility(VISIBLE);
                            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(AdConfig.appContext)
                                    .load(images.get(0).getDrawable());
                            if (circleCropIcon) {
                                drawableRequestBuilder = drawableRequestBuilder.apply(RequestOptions.circleCropTransform().skipMemoryCache(true));
                            }
                            drawableRequestBuilder.into((ImageView) nativeAdView.getIconView());
                        } else {
                            nativeAdView.getIconView().setVisibility(GONE);
                        }
                    }
                }

                // A missing price, store or advertiser is set INVISIBLE, so the view keeps its
                // space and the layout does not shift. Only a missing icon collapses.
                if (null != nativeAdView.getPriceView()) {
                    if (null != nativeAd.getPrice()) {
                        nativeAdView.getPriceView().setVisibility(VISIBLE);
                        ((TextView) (nativeAdView.getPriceView())).setText(nativeAd.getPrice());
                    } else {
                        nativeAdView.getPriceView().setVisibility(INVISIBLE);
                    }
                }

                if (null != nativeAdView.getStoreView()) {
                    if (null != nativeAd.getStore()) {
                        nativeAdView.getStoreView().setVisibility(VISIBLE);
                        ((TextView) (nativeAdView.getStoreView())).setText(nativeAd.getStore());
                    } else {
                        nativeAdView.getStoreView().setVisibility(INVISIBLE);
                    }
                }

                if (null != nativeAdView.getAdvertiserView()) {
                    if (null != nativeAd.getAdvertiser()) {
                        ((TextView) (nativeAdView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
                        nativeAdView.getAdvertiserView().setVisibility(VISIBLE);
                    } else {
                        nativeAdView.getAdvertiserView().setVisibility(INVISIBLE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Binding comes last, so the NativeAdView holds every registered and filled asset view
            // when the ad is attached.
            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            // An OutOfMemoryError is swallowed after asking for a garbage collection, which can
            // leave the view partly filled.
            System.gc();
        }
    }

    /**
     * Runs once, from construction. The listener ignores layout passes while the width is zero and
     * stays registered until a real width appears. It then fixes the width and derives the height:
     * 382 px wide gives (int) (382 / 1.91F) = 200 px tall.
     */
    protected void setupMediaViewLayout() {
        if (null != getMediaView()) {
            getMediaView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View mediaView = getMediaView();
                    if (mediaView != null && mediaView.getWidth() > 0) {
                        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
                        params.width = mediaView.getWidth();
                        // keep a 1.91:1 width-to-height ratio
                        params.height = (int) (mediaView.getWidth() / 1.91F);
                        mediaView.setLayoutParams(params);
                        // Removing the listener after the first sized pass keeps later layouts
                        // from recomputing the size, and stops a loop with setLayoutParams, which
                        // triggers another layout.
                        getMediaView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

}
