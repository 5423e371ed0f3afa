/*
 * A bottom-sheet dialog asks the user for a one-to-five star rating, then sends them either to a
 * store page or to a feedback email. showDialog creates and shows it, onCreate sets a
 * ChanceCounter flag, onCreateDialog wires back-key and cancel handling, and onCreateView inflates
 * the binding. onViewCreated then installs an internal RateCallback and calls bindListeners.
 * Touches on the star row set selectedStars and call updateStars, which enables the action button
 * and swaps the visible tips. Each button picks a callback method from which views are currently
 * visible, and every callback method logs an analytics event and dismisses the dialog.
 */
package com.welvavik.pressure.bp.ui.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.databinding.FiveRateTipDialogBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import fitness.health.loseweight.R;

public class FiveRateTipDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Set in onCreateView and null before it, so updateStars and bindListeners may only run once
     * the view exists.
     */
    private FiveRateTipDialogBinding binding;
    /**
     * Assigned in onViewCreated; both button handlers check it for null before use.
     */
    private RateCallback callback;
    /**
     * Last x position from a touch on the star row, in the row's own coordinates.
     */
    private float touchX;
    /**
     * Stays 0 until a touch lands on a star; passed to sendFeedback as the chosen rating.
     */
    private int selectedStars = 0;

    /**
     * Only the release of the back key is consumed, so the key-down event returns false.
     * Dismissing and then calling onCancel runs the fragment's cancel handling, and returning true
     * stops the dialog's own back handling.
     */
    private boolean onDialogKey(DialogInterface di, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissAllowingStateLoss();
            onCancel(di);
            return true;
        }
        return false;
    }

    /**
     * Runs when the dialog is cancelled, for example by a tap outside it; allowing state loss lets
     * the dismiss succeed even after the host has saved its state.
     */
    private void onDialogCancel(DialogInterface di) {
        dismissAllowingStateLoss();
    }

    /**
     * Update UI for clicked star
     */
    private void updateStars(int starNum) {
        // For starNum 1 to 5, the first starNum stars are switched on and the rest off, with a
        // matching tip text and top image. For example, 3 lights stars 1 to 3 and darkens 4 and 5.
        // Any other value leaves the stars unchanged but still reaches the code below.
        switch (starNum) {
            case 1:
                binding.ivStar1.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar2.setImageResource(R.drawable.rate_dialog_star_off);
                binding.ivStar3.setImageResource(R.drawable.rate_dialog_star_off);
                binding.ivStar4.setImageResource(R.drawable.rate_dialog_star_off);
                binding.ivStar5.setImageResource(R.drawable.rate_dialog_star_off);
                binding.tvStarsTip.setText(getContext().getResources().getText(R.string.rate_dialog_1_stars_txt));
                binding.ivTopImage.setImageResource(R.drawable.rate_dialog_top_image1);
                break;

            case 2:
                binding.ivStar1.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar2.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar3.setImageResource(R.drawable.rate_dialog_star_off);
                binding.ivStar4.setImageResource(R.drawable.rate_dialog_star_off);
                binding.ivStar5.setImageResource(R.drawable.rate_dialog_star_off);
                binding.tvStarsTip.setText(getContext().getResources().getText(R.string.rate_dialog_2_stars_txt));
                binding.ivTopImage.setImageResource(R.drawable.rate_dialog_top_image2);
                break;

            case 3:
                binding.ivStar1.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar2.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar3.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar4.setImageResource(R.drawable.rate_dialog_star_off);
                binding.ivStar5.setImageResource(R.drawable.rate_dialog_star_off);
                binding.tvStarsTip.setText(getContext().getResources().getText(R.string.rate_dialog_3_stars_txt));
                binding.ivTopImage.setImageResource(R.drawable.rate_dialog_top_image3);
                break;

            case 4:
                binding.ivStar1.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar2.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar3.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar4.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar5.setImageResource(R.drawable.rate_dialog_star_off);
                binding.tvStarsTip.setText(getContext().getResources().getText(R.string.rate_dialog_4_stars_txt));
                binding.ivTopImage.setImageResource(R.drawable.rate_dialog_top_image4);
                break;

            case 5:
                binding.ivStar1.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar2.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar3.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar4.setImageResource(R.drawable.rate_dialog_star_on);
                binding.ivStar5.setImageResource(R.drawable.rate_dialog_star_on);
                binding.tvStarsTip.setText(getContext().getResources().getText(R.string.rate_dialog_5_stars_txt));
                binding.ivTopImage.setImageResource(R.drawable.rate_dialog_top_image5);
                break;

            default:
                break;
        }

        // Only five stars shows the rate tip and the OK label. Any lower rating shows the feedback
        // tip, hides the title and shows the star tip. The five-star branch never touches the
        // title, so it stays visible if five is the first star tapped, but stays hidden if a lower
        // star was tapped earlier.
        if (starNum == 5) {
            binding.btnAction.setText(R.string.ok);
            binding.feedbackTip.setVisibility(View.INVISIBLE);
            binding.rateTip.setVisibility(View.VISIBLE);
        } else {
            binding.btnAction.setText(R.string.feedback);
            binding.rateTip.setVisibility(View.INVISIBLE);
            binding.feedbackTip.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.INVISIBLE);
            binding.tvStarsTip.setVisibility(View.VISIBLE);
        }

        // Undoes the dimmed, disabled state that bindListeners gives the button before any star is
        // chosen.
        binding.btnAction.setAlpha(1.0f);
        binding.btnAction.setEnabled(true);
    }

    /**
     * Uses the transparent bottom-sheet style and an empty tag. Any exception thrown by show is
     * printed and swallowed, so the caller gets no sign that the dialog failed to appear.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            FiveRateTipDialogFragment fiveRateTipDialogFragment = new FiveRateTipDialogFragment();
            fiveRateTipDialogFragment.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            fiveRateTipDialogFragment.show(fragmentManager, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        // Html.fromHtml renders the markup held in the title string resource.
        binding.tvTitle.setText(Html.fromHtml(getContext().getResources().getString(R.string.rate_title)));
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button on its first accepted click keeps repeated taps from firing
                // a second callback.
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }

                view.setEnabled(false);

                if (callback != null) {
                    // Title still visible means no star was tapped, or five was the first. A
                    // visible feedback tip means one to four stars, which calls onLater. Otherwise
                    // a lower rating was tapped and then five, which calls onSkip. For example,
                    // tapping 2 and then 5 hides the title and the feedback tip, so close calls
                    // onSkip.
                    if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                        callback.onClose();
                    } else {
                        if (binding.feedbackTip.getVisibility() == View.VISIBLE) {
                            callback.onLater();
                        } else {
                            callback.onSkip();
                        }
                    }
                }
            }
        });
        // Dimmed and disabled until the first star touch; updateStars turns it back on.
        binding.btnAction.setAlpha(0.6f);
        binding.btnAction.setEnabled(false);
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }

                view.setEnabled(false);

                if (callback != null) {
                    // The rate tip is visible only while five stars are selected; any other state
                    // sends feedback with the current selectedStars.
                    if (binding.rateTip.getVisibility() == View.VISIBLE) {
                        callback.onRateOnStore();
                    } else {
                        callback.sendFeedback(selectedStars);
                    }
                }
            }
        });
        // Down, move and up events are all handled and consumed, so dragging across the row
        // changes the rating as the finger moves.
        binding.llStars.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                touchX = motionEvent.getX();

                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(touchX);

                // getLeft and getRight are relative to each star's parent, so the test matches
                // getX on llStars when the stars are its direct children. Strict comparisons mean
                // a touch exactly on a star edge or in a gap between stars changes nothing.
                if (touchX > binding.ivStar1.getLeft() && touchX < binding.ivStar1.getRight()) {
                    updateStars(1);
                    selectedStars = 1;
                } else if (touchX > binding.ivStar2.getLeft() && touchX < binding.ivStar2.getRight()) {
                    updateStars(2);
                    selectedStars = 2;
                } else if (touchX > binding.ivStar3.getLeft() && touchX < binding.ivStar3.getRight()) {
                    updateStars(3);
                    selectedStars = 3;
                } else if (touchX > binding.ivStar4.getLeft() && touchX < binding.ivStar4.getRight()) {
                    updateStars(4);
                    selectedStars = 4;
                } else if (touchX > binding.ivStar5.getLeft() && touchX < binding.ivStar5.getRight()) {
                    updateStars(5);
                    selectedStars = 5;
                }

                return true;
            }
        });
    }

    /**
     * Builds an Intent from decoded strings for its action, extras and type, and opens it through
     * a system chooser. Any exception, including a missing context, is printed and ignored.
     */
    public void sendFeedbackEmail() {
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")});
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getString(R.string.app_name));
            intent.putExtra(StringDecoder.decode("", ""), "");
            intent.setType(StringDecoder.decode("", ""));
            getContext().startActivity(Intent.createChooser(intent, StringDecoder.decode("", "")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs every time the fragment is created, including re-creation from saved state.
        SettingsManager.ChanceCounter.setFlagA(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme returns the style set through setStyle in showDialog.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setOnKeyListener((di, keyCode, event) -> onDialogKey(di, keyCode, event));
        dialog.setOnCancelListener(di -> onDialogCancel(di));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here; the fragment attaches the returned view itself.
        binding = FiveRateTipDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback is built inside the fragment, so every outcome is handled here.
        // sendFeedback opens the email chooser and sets flag C. onRateOnStore opens a market URI
        // and sets flag B. onSkip, onLater and onClose only log and dismiss.
        callback = new RateCallback() {
            @Override
            public void sendFeedback(int rate) {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                sendFeedbackEmail();
                SettingsManager.ChanceCounter.setFlagC(getContext());
                dismissAllowingStateLoss();
            }

            @Override
            public void onSkip() {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                dismissAllowingStateLoss();
            }

            @Override
            public void onLater() {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                dismissAllowingStateLoss();
            }

            @Override
            public void onRateOnStore() {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                DeviceUtils.openMarketUri(getContext(), StringDecoder.decode("", ""));
                SettingsManager.ChanceCounter.setFlagB(getContext());
                dismissAllowingStateLoss();
            }

            @Override
            public void onClose() {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                dismissAllowingStateLoss();
            }
        };
        // Must come after the binding and callback are both set, since the listeners use them.
        bindListeners();
    }

    /**
     * The five outcomes that the close and action buttons map to, according to which views are
     * visible.
     */
    public interface RateCallback {
        void sendFeedback(int rate);
        void onSkip();
        void onLater();
        void onRateOnStore();
        void onClose();
    }
}
