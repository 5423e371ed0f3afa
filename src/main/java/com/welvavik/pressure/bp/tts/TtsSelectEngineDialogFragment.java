/*
 * Dialog listing the device's TTS engines through TtsManager and switching to the one the user
 * taps. onViewCreated initialises the shared TtsManager and copies its engine list into
 * TtsEngineAdapter, or shows an empty-state text when the list is null. A tap calls selectEngine
 * and dismisses the dialog at once. The result of the engine switch arrives later through
 * callbacks that restore the voice setting and language and show a toast.
 */
package com.welvavik.pressure.bp.tts;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.databinding.DialogTtsSelectEngineBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TtsSelectEngineDialogFragment extends BaseDialogFragment {
    private DialogTtsSelectEngineBinding binding;

    private TtsManager ttsManager;

    /**
     * Starts the chosen engine. On success it reapplies the saved voice-enabled flag and saved
     * language, falling back to English when the engine reports that language unavailable. Toasts
     * use the callback's context since the dialog is dismissed right after this call.
     */
    private void selectEngine(String engineName) {
        ttsManager.initEngine(getContext(), engineName, new TtsManager.TtsInitCallback() {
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
                Toast.makeText(context, context.getString(R.string.change_tts_engine_success), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onInitFailure(Context context) {
                Toast.makeText(context, context.getString(R.string.init_tts_fail), Toast.LENGTH_LONG).show();
            }
        });
    }
    public static void showDialog(FragmentManager fragmentManager) {
        TtsSelectEngineDialogFragment dialog = new TtsSelectEngineDialogFragment();
        dialog.show(fragmentManager, "");
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTtsSelectEngineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);

        // init is called on the shared singleton before getEngines is asked for the list.
        ttsManager = TtsManager.getInstance();
        ttsManager.init(getContext());
        List<TextToSpeech.EngineInfo> engines = ttsManager.getEngines();
        ArrayList<TextToSpeech.EngineInfo> list = new ArrayList<>();
        // Adapter

        if (engines == null) {
            // Only a null list shows the empty-state text. An empty non-null list shows an empty
            // RecyclerView.
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoEngineDesc.setVisibility(View.VISIBLE);
        } else {
            list.addAll(engines);
            // Dismissing right after selectEngine means the init callbacks run after the dialog is
            // gone.
            TtsEngineAdapter.OnEngineSelectedListener listener = new TtsEngineAdapter.OnEngineSelectedListener() {
                @Override
                public void onEngineSelected(String engineName) {
                    selectEngine(engineName);
                    dismissAllowingStateLoss();
                }
            };
            TtsEngineAdapter adapter = new TtsEngineAdapter(list, listener);


            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvNoEngineDesc.setVisibility(View.GONE);

            // With more than four engines, the list is capped to four rows' height and scrolls
            // inside the dialog.
            if (list.size() > 4) {
                int lineHeight = 100;
                // Just after setAdapter, rows are typically not laid out yet, so the child count
                // is 0 and the 100 default is kept.
                if (binding.recyclerView.getChildCount() > 0) {
                    View item = binding.recyclerView.getChildAt(0);
                    // Example: a first row 80 px tall still gives 100, so the list becomes 400 px;
                    // a 120 px row gives 480 px.
                    lineHeight = Math.max(100,item.getHeight());
                }
                ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
                params.height = lineHeight * 4;
                binding.recyclerView.setLayoutParams(params);
                binding.recyclerView.setNestedScrollingEnabled(true);
            } else {
                // With four or fewer rows the list keeps its own height and nested scrolling is
                // turned off.
                binding.recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }
}
