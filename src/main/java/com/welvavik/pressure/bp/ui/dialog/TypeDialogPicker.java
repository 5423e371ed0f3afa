/*
 * Shows a bottom sheet with a title and a list of two function types, lets the user mark one, and
 * returns it on save. The dialog's selectedType field is shared with the inner adapter. Clicking a
 * row writes that field and rebinds all rows so the highlight follows, and onConfirm reports
 * whatever it holds when the save button is pressed.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.databinding.DialogTypePickerBinding;
import com.welvavik.pressure.bp.databinding.ItemDialogSelectBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import fitness.health.loseweight.R;

import java.util.Arrays;

public class TypeDialogPicker extends BaseBottomSheetDialogFragment {
    private DialogTypePickerBinding binding;
    private TypeSelectListener callback;
    /**
     * Starts as the default passed to open, so the matching row is highlighted even before any
     * click.
     */
    private @MainFunctionID int selectedType;
    private String title;

    private void onConfirm(View view) {
        dismissAllowingStateLoss();
        if (callback != null)
            callback.onTypeSelected(selectedType);
    }

    /**
     * The fields are set before show so that onViewCreated finds them. An exception while showing
     * is printed, and no dialog appears.
     */
    public static void open(String title, @MainFunctionID int def, FragmentManager manager, TypeSelectListener callback) {
        try {
            TypeDialogPicker dialog = new TypeDialogPicker();
            dialog.title = title;
            dialog.selectedType = def;
            dialog.callback = callback;
            dialog.setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTypePickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataBoundListAdapter<Integer, ItemDialogSelectBinding> adapter = new TypeItemAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Rows appear in this order: workout first, then weight and BMI.
        adapter.submitList(Arrays.asList(MainFunctionID.WORKOUT, MainFunctionID.WEIGHT_BMI));
        binding.tvTitle.setText(title);
        binding.btnSave.setOnClickListener(this::onConfirm);
    }

    /**
     * Non-static, so bindItem and onItemClicked can read and write the dialog's selectedType.
     */
    class TypeItemAdapter extends DataBoundListAdapter<Integer, ItemDialogSelectBinding> {

        /**
         * Returning false from both checks makes list diffing treat every submitted item as new
         * and changed.
         */
        @Override
        protected boolean isItemSame(Integer oldItem, Integer newItem) {
            return false;
        }

        @Override
        protected boolean isContentSame(Integer oldItem, Integer newItem) {
            return false;
        }

        @Override
        protected void bindItem(ItemDialogSelectBinding binding, final Integer item) {
            // Clears any background so only the icon image shows.
            binding.ivIcon.setBackgroundResource(0);
            // Ids other than these two keep whatever icon and name the recycled row last had.
            switch (item) {
                case MainFunctionID.WEIGHT_BMI: {
                    binding.ivIcon.setImageResource(R.drawable.icon_small_wb);
                    binding.tvName.setText(R.string.weight_bmi);
                    break;

                }
                case MainFunctionID.WORKOUT: {
                    binding.ivIcon.setImageResource(R.drawable.icon_small_workout);
                    binding.tvName.setText(R.string.workout);
                    break;
                }
            }
            binding.viewSelected.setSelected(item == selectedType);
            binding.getRoot().setOnClickListener(v -> onItemClicked(item, v));
        }


        /**
         * notifyDataSetChanged rebinds every row, which moves the selected mark from the old row
         * to the clicked one.
         */
        private void onItemClicked(Integer item, View v) {
            selectedType = item;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        protected ItemDialogSelectBinding createBinding(ViewGroup v) {
            return ItemDialogSelectBinding.inflate(LayoutInflater.from(v.getContext()), v, false);
        }
    }

    public interface TypeSelectListener {
        void onTypeSelected(@MainFunctionID int type);
    }
}
