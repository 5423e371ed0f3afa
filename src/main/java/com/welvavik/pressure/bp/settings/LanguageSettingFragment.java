/*
 * Lets the user pick the app language from a list and carries a native ad below it. LanguageUtils
 * supplies the options, which the inner adapter shows, keeping its own selected code and rebinding
 * on each click. Confirm saves that selection to LanguagePrefs, then opens the guide in splash
 * mode or restarts MainActivity otherwise, and finishes. For non-VIP users the ad reloads after a
 * short delay on each resume. When it loads, the list gets bottom padding and scrolls back to the
 * saved language. fromSplash, set by newInstance, hides the back button and selects the ad
 * entrance and analytics events.
 */
package com.welvavik.pressure.bp.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.LanguageUtils;
import com.welvavik.pressure.bp.databinding.FragmentLanguageSettingBinding;
import com.welvavik.pressure.bp.databinding.ItemLanguageBinding;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.view.NativeView;

import fitness.health.loseweight.R;

import java.util.ArrayList;

public class LanguageSettingFragment extends BaseFragment {
    private FragmentLanguageSettingBinding binding;
    /**
     * Options from LanguageUtils; the adapter is given the same list reference.
     */
    private ArrayList<LanguageOption> languages;
    /**
     * Replaced in onViewCreated with the saved language; only findSelectedLanguageIndex reads it.
     */
    private String currentLanguage = StringDecoder.decode("", "");

    private boolean fromSplash = false;

    /**
     * Case-insensitive search for the saved language. Returns 0, the first row, when the list is
     * null or empty or nothing matches.
     */
    private int findSelectedLanguageIndex() {
        int position = 0;
        if(languages == null || languages.isEmpty()) return position;
        try {
            for (int i = 0; i < languages.size(); i ++) {
                if(currentLanguage.equalsIgnoreCase(languages.get(i).getLanguage()))
                    return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    private void reloadAd() {
        // Runs from a delayed post and does nothing until a view has been inflated.
        if(binding == null)
            return;

        binding.nativeView.loadAd();
    }

    /**
     * Given to the native view as its predicate, which ties ad behaviour to the resumed state.
     */
    private boolean isLifecycleResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClick(View v) {
        finishActivity();
    }

    private void onConfirmClick(LanguageAdapter adapter, View v) {

        // Saves the adapter's current selection rather than the language read at start, so an
        // unchanged choice writes the same value again.
        SettingsManager.LanguagePrefs.setLanguage(getContext(), adapter.getSelectedLanguage());

        if (fromSplash)
            GuideActivity.start(getContext());
        else
            MainActivity.startNewTask(getContext());

        finishActivity();
    }

    public static LanguageSettingFragment newInstance(boolean fromSplash) {
        LanguageSettingFragment fragment = new LanguageSettingFragment();
        // Kept in a plain field; a fragment created any other way starts with false.
        fragment.fromSplash = fromSplash;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ad callback, whose methods use the binding and the fragment, once the view is
        // gone.
        if (binding != null)
            binding.nativeView.setCallback(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs only for non-VIP users; the reload is posted with a delay of 300 and checks the
            // binding again when it runs.
            if (binding != null && !SettingsManager.hasVipType(getContext())) {
                ThreadUtils.postDelayed2(()->reloadAd(), 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        languages = LanguageUtils.getLanguageOptions();

        // Set before any load, so the native view can check the lifecycle from the first reload
        // on.
        binding.nativeView.setPredicate(()-> isLifecycleResumed());
        // Back is hidden in splash mode, matching the activity, which swallows back there.
        binding.ivBack.setVisibility(fromSplash ? View.GONE : View.VISIBLE);
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.nativeView.setShowEntrance(fromSplash ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));

        currentLanguage = SettingsManager.LanguagePrefs.getLanguage(getContext());

        try {
            binding.ivBack.setImageResource(R.drawable.ic_back);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter's starting selection is read again from LanguagePrefs, the same source as
        // currentLanguage.
        LanguageAdapter languageAdapter = new LanguageAdapter(languages, SettingsManager.LanguagePrefs.getLanguage(getContext()));
        binding.rvLanguages.setAdapter(languageAdapter);

        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(languageAdapter, v));

        binding.nativeView.setCallback(new NativeView.AdCallbackAdapter() {
            private void scrollToSelectedLanguage() {
                if (binding == null) {
                    return;
                }

                if (getContext() == null)
                    return;

                try {
                    // Reserve room below the list for the ad (1.91:1 media plus margins)
                    int padding = (int) ((DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.dpToPx(getContext(), 96.0F)) / 1.91f
                            + DeviceUtils.dpToPx(getContext(), 92.0F));
                    // Example: a screen 1080 px wide at density 3 gives (1080 − 288) / 1.91 ≈
                    // 414.7, plus 276, cast to 690 px of bottom padding. Scrolling again
                    // afterwards keeps the saved language visible above the ad.
                    binding.rvLanguages.setPadding(0, 0, 0, padding);
                    binding.rvLanguages.scrollToPosition(findSelectedLanguageIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (binding == null) {
                    return;
                }

                binding.adContainer.setVisibility(View.VISIBLE);
                // Posted so that the padding and scroll run after the container's visibility
                // change has been queued on the view.
                binding.adContainer.post(()->scrollToSelectedLanguage());
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                // The analytics events for ad show and close are logged only in splash mode.
                if (fromSplash)
                    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (fromSplash)
                    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
            }
        });

        // First scroll, before any ad exists; it is repeated with padding once the ad loads.
        binding.rvLanguages.scrollToPosition(findSelectedLanguageIndex());
    }

    /**
     * Holds its own selected code, starting from the saved language; confirm reads it through
     * getSelectedLanguage.
     */
    class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
        private ArrayList<LanguageOption> languages;
        private String selectedLanguage;

        public LanguageAdapter(ArrayList<LanguageOption> data, String language) {
            languages = data;
            selectedLanguage = language;
        }

        private void onItemClick(int position, View v) {
            selectedLanguage = languages.get(position).getLanguage();
            // Full rebind, so the old row loses its highlight and the new row gains it.
            notifyDataSetChanged();
        }

        public String getSelectedLanguage() {
            return selectedLanguage;
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {

            // An exact, case-sensitive match picks the highlighted row, which gets white text; all
            // other rows use the normal text color.
            if (selectedLanguage.equals(languages.get(position).getLanguage())) {
                holder.binding.getRoot().setSelected(true);
                holder.binding.tvLanguage.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                holder.binding.getRoot().setSelected(false);
                holder.binding.tvLanguage.setTextColor(getContext().getResources().getColor(R.color.text_color));
            }

            holder.binding.tvLanguage.setText(languages.get(position).getCountryName());
            // The click listener captures the position passed to this bind.
            holder.binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
        }

        @NonNull
        @Override
        public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_language, parent, false);
            return new LanguageViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }

        public class LanguageViewHolder extends RecyclerView.ViewHolder {
            ItemLanguageBinding binding;

            public LanguageViewHolder(@NonNull ItemLanguageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
