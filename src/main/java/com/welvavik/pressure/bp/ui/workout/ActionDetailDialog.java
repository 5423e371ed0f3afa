/*
 * Bottom sheet that shows one action of a course at a time, with a looping video loaded from a
 * cached path, its localized name, steps and tips, a position label and previous and next buttons.
 * It is built only through two static factories, which set its fields directly before showing it.
 * showActionWithCallback switches to select mode, which shows Continue instead of Start, and
 * registers a callback that runs whenever the dialog is dismissed. These fields are not saved in
 * any bundle, so after the process is recreated the course is null and the dialog closes itself in
 * onViewCreated. Each previous or next press changes the index, and updateView then clamps it and
 * rebinds every view.
 */
package com.welvavik.pressure.bp.ui.workout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.JZDataSource;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.ActionModel;
import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.common.utils.ActionUtils;
import com.welvavik.pressure.bp.common.utils.CourseAssetCache;
import com.welvavik.pressure.bp.databinding.DialogActionDetailBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.widget.jzvd.JZMedialSystemImpl;

import fitness.health.loseweight.R;

import java.util.List;
import java.util.Locale;

public class ActionDetailDialog extends BaseBottomSheetDialogFragment {
    private CourseModel course;
    /**
     * Zero-based position in the course's action list; a button press can move it out of range
     * until updateView clamps it.
     */
    private int actionIndex;
    private DialogActionDetailBinding binding;
    /**
     * Only showActionWithCallback sets this to true.
     */
    private boolean selectMode = false;
    private DismissCallback callback;

    private void initViews() {
        // 控制区域可见性
        binding.controlContainer.setVisibility(course.isUnlocked() ? View.VISIBLE : View.INVISIBLE);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.preButton.setOnClickListener(this::onPreviousClick);
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.startButton.setOnClickListener(this::onStartClick);
        binding.continueButton.setOnClickListener(this::onContinueClick);

        // Normal mode shows the Start area, and select mode shows only Continue.
        binding.startButtonLayout.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        binding.continueButton.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        updateView();
    }

    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    private void onPreviousClick(View view) {
        actionIndex--;
        updateView();
    }

    private void onNextClick(View view) {
        actionIndex++;
        updateView();
    }

    private void onStartClick(View view) {
        // Starts the exercise activity with the whole course, then closes this dialog.
        ExerciseActivity.start(getContext(), course);
        dismissAllowingStateLoss();
    }

    private void onContinueClick(View view) {
        // Continue only dismisses; the callback is reached through onDismiss.
        dismissAllowingStateLoss();
    }

    private void updateView() {
        // Any exception is printed and the remaining updates are skipped. With an empty action
        // list the clamps below leave the index at −1, so the call to actions.get throws and ends
        // up here.
        try {
            List<CourseAction> actions = course.getActions();
            int actionCount = actions.size();

            // 确保索引不越界
            if (actionIndex < 0) {
                actionIndex = 0;
            }
            // For example, with 5 actions an index of 7 becomes 4.
            if (actionIndex > actionCount - 1) {
                actionIndex = actionCount - 1;
            }

            // 更新按钮状态
            binding.preButton.setEnabled(actionIndex != 0);
            binding.preIcon.setEnabled(actionIndex != 0);

            // 更新 Next 按钮状态
            binding.nextButton.setEnabled(actionIndex != actionCount - 1);
            binding.nextIcon.setEnabled(actionIndex != actionCount - 1);

            // 更新序号显示
            binding.indexText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), actionIndex + 1, actionCount));

            // 更新动作信息
            String actioncode = actions.get(actionIndex).getCode();
            // The video file comes from the asset cache by action code, and the data source is set
            // to loop so the clip keeps replaying.
            String videoPath = CourseAssetCache.getCachePath(actioncode);
            JZDataSource jzDataSource = new JZDataSource(videoPath);
            jzDataSource.looping = true;
            binding.videoView.setUp(jzDataSource, 0, JZMedialSystemImpl.class);
            binding.videoView.startVideo();
            ActionModel actionModel = ActionUtils.findActionByCode(actioncode);
            // When no model matches the code, the text views keep whatever the previous action
            // set.
            if (actionModel != null) {
                binding.actionNameText.setText(actionModel.getLocalizeName());
                binding.stepsText.setText(actionModel.getLocalizeActionIntro());
                binding.tipsText.setText(actionModel.getLocalizeSpeechWords());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the dialog in normal mode with no dismiss callback; an exception thrown by show is
     * printed and no dialog appears.
     */
    public static void showAction(
            int actionIndex, CourseModel course, FragmentManager fragmentManager) {
        try {
            ActionDetailDialog dialog = new ActionDetailDialog();
            dialog.actionIndex = actionIndex;
            dialog.course = course;
            dialog.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showActionWithCallback(
            int actionIndex,
            CourseModel course,
            FragmentManager fragmentManager,
            DismissCallback callback) {
        try {
            ActionDetailDialog dialog = new ActionDetailDialog();
            dialog.selectMode = true;
            dialog.actionIndex = actionIndex;
            dialog.course = course;
            dialog.callback = callback;
            dialog.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogActionDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including close, continue, start and the self-dismiss after
        // recreation.
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 在应用被系统杀死后重新初始化可能会出现这种情况，不显示就是了。
        if (savedInstanceState != null && course == null) {
            dismissAllowingStateLoss();
            return;
        }
        initViews();
    }


    public interface DismissCallback {
        void onDismiss();
    }
}
