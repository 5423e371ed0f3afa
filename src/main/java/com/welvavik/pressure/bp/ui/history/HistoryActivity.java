/*
 * Hosts one history list. It reads the function id from the launch intent, puts a
 * HistoryItemsFragment for that id in the container, and creates the activity-scoped
 * HistoryViewModel that the fragment also uses. On each resume it asks the ad helper to show an ad
 * keyed by the function's name, and start() packs the id into the intent under the key onCreate
 * reads.
 */
package com.welvavik.pressure.bp.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import fitness.health.loseweight.R;

public class HistoryActivity extends BaseActivity {
    private static final String EXTRA_HISTORY_TYPE = StringDecoder.decode("", "");
    @MainFunctionID
    private int historyType = MainFunctionID.WORKOUT;
    private HistoryViewModel viewModel;
    private ActivityContainerBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityContainerBinding.inflateLayout(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils2.setLightStatusBar(this, true);
        try {
            // When the extra is absent the result is 6, not the field's initial WORKOUT value;
            // that initial value stays only if this call throws.
            this.historyType = getIntent().getIntExtra(EXTRA_HISTORY_TYPE, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment gets the ViewModel through the activity, so both share one instance,
        // whichever creates it first.
        showFragment();
        initViewModel();
    }

    private void initViewModel() {
        this.viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
    }

    private void showFragment() {
        // replace swaps out any fragment already in the container, including one restored after
        // re-creation; commitAllowingStateLoss commits even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, HistoryItemsFragment.newInstance(historyType)).commitAllowingStateLoss();
    }

    public static void start(Context context, @MainFunctionID int historyType) {
        Intent starter = new Intent(context, HistoryActivity.class);
        starter.putExtra(EXTRA_HISTORY_TYPE, historyType);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", "") + HealthLevelUtils.getMainFunctionName(historyType));
    }
}
