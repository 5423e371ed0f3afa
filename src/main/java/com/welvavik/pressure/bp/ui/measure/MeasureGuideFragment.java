/*
 * Shows the measurement guide screen and hands its two button taps to a GuideCallback supplied by
 * the host. newInstance stores the callback in a field. onCreateView inflates the layout and wires
 * the buttons. Each click handler forwards to the callback only when one is set.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.databinding.FragmentMeasureGuideBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

import fitness.health.loseweight.R;

/**
 * comments：测量引导界面
 */
public class MeasureGuideFragment extends BaseFragment {

    private FragmentMeasureGuideBinding binding;
    /**
     * Set only by newInstance and not saved in the arguments, so an instance built any other way
     * has no callback and both buttons then do nothing.
     */
    private GuideCallback callback;

    /**
     * 设置界面元素
     */
    private void setupViews() {
        // 设置点击事件
        binding.btnClose.setOnClickListener(this::onCloseClick);
        // The finger tip string resource holds HTML markup, which Html.fromHtml turns into styled
        // text below.
        binding.btnStart.setOnClickListener(this::onStartClick);

        // 设置富文本
        binding.tvFingerTip.setText(Html.fromHtml(getString(R.string.finder_turns_red)));
    }

    /**
     * 关闭点击
     */
    private void onCloseClick(View view) {
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * 开始点击
     */
    private void onStartClick(View view) {
        if (callback != null) {
            callback.onStartMeasure();
        }
    }

    public static MeasureGuideFragment newInstance(GuideCallback callback) {
        MeasureGuideFragment fragment = new MeasureGuideFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root; setupViews must come after this because it reads binding.
        binding = FragmentMeasureGuideBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    /**
     * 引导回调接口
     */
    public interface GuideCallback {
        void onStartMeasure();
        void onClose();
    }
}
