/*
 * Bottom-sheet dialog with three actions: open the engine picker as a child dialog, open a system
 * TTS settings screen through an Intent action, or close. Building the view also initialises the
 * shared TtsManager. On success it applies the saved voice flag and language with an English
 * fallback, the same steps TtsSelectEngineDialogFragment runs after switching engines.
 */
package com.welvavik.pressure.bp.tts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.databinding.DialogTtsSettingBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;

import fitness.health.loseweight.R;

import java.util.Locale;

public class TtsSettingDialogFragment extends BaseBottomSheetDialogFragment {
    private DialogTtsSettingBinding binding;

    /**
     * Failure shows a toast; success shows nothing, unlike the engine picker, which toasts on
     * both.
     */
    private void initTts() {
        TtsManager ttsManager = TtsManager.getInstance();
        ttsManager.init(getContext(), new TtsManager.TtsInitCallback() {
            @Override
            public void onInitSuccess(Context context) {
                ttsManager.setSoundEnabled(SettingsManager.isVoiceEnabled(context));
                ttsManager.setLocale(new Locale(SettingsManager.LanguagePrefs.getLanguage(context)), new TtsManager.TtsLocaleCallback() {
                    @Override
                    public void onLanguageUnavailable() {
                        // Passing null means no further fallback runs if English is also
                        // unavailable.
                        ttsManager.setLocale(Locale.ENGLISH, null);
                    }

                    @Override
                    public void onLanguageSet() {

                    }
                });
            }

            @Override
            public void onInitFailure(Context context) {
                Toast.makeText(context, context.getString(R.string.init_tts_fail), Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showDialog(FragmentManager fragmentManager) {
        DialogFragment dialog = new TtsSettingDialogFragment();
        // The style must be set before show so the sheet is created with the transparent theme.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
        dialog.show(fragmentManager, "");
    }

    private void onEnginesClicked(View view) {
        // Using the child manager ties the picker to this sheet, so it is removed when this sheet
        // is removed.
        TtsSelectEngineDialogFragment.showDialog(getChildFragmentManager());
    }
    private void openSystemTtsSettings(View view) {
        Intent intent = new Intent();
        // The action is decoded at call time. startActivity throws ActivityNotFoundException when
        // no activity handles it.
        intent.setAction(StringDecoder.decode("", ""));
        startActivity(intent);
    }

    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTtsSettingBinding.inflate(inflater, container, false);
        // Listeners are wired here, before onViewCreated, and initTts starts as soon as the view
        // is inflated.
        binding.lySelectEngine.setOnClickListener(this::onEnginesClicked);
        binding.lyTtsDeviceSetting.setOnClickListener(this::openSystemTtsSettings);
        binding.btnOk.setOnClickListener(this::onCloseClicked);
        initTts();
        return binding.getRoot();
    }
}
