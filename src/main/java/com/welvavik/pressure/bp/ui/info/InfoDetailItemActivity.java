/*
 * Hosts an InfoDetailItemFragment for one insight type passed in the intent.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.InsightType;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

public class InfoDetailItemActivity extends BaseActivity {
    public static final String EXTRA_INSIGHT_TYPE = StringDecoder.decode("", "");
    ActivityContainerBinding binding;
    /**
     * Callers pass an InsightType value; onCreate reads it back and hands it to the fragment.
     */
    public static void start(Context context,@InsightType int type){
        Intent i = new Intent(context, InfoDetailItemActivity.class);
        i.putExtra(EXTRA_INSIGHT_TYPE, type);
        context.startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setLightStatusBar(this,true);
        binding= ActivityContainerBinding.inflateLayout(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already holds, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // Falls back to type value 4 when the extra is missing; commitAllowingStateLoss lets
            // the add go through even if state was already saved.
            getSupportFragmentManager().beginTransaction()
                    .add(binding.container.getId(), InfoDetailItemFragment.newInstance(
                            getIntent().getIntExtra(EXTRA_INSIGHT_TYPE,4)
                    ))
                    .commitAllowingStateLoss();
        }

    }
}
