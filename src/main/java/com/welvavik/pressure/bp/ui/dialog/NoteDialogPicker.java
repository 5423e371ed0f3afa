/*
 * Lets the user pick note tags from a fixed list in a bottom sheet and returns the picks through a
 * callback. showNotePicker copies the caller's earlier picks into selectedTags. When the view is
 * built, populateTags chooses the option list by type, drops earlier picks that are not in that
 * list, and adds one selectable tag view per option. Each tap toggles a view's selected state and
 * mirrors it into selectedTags, and the save button dismisses the sheet and hands the list over.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.databinding.DialogNotePickerBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemBinding;
import com.welvavik.pressure.bp.ui.common.BaseBottomSheetDialogFragment;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

import java.util.ArrayList;

public class NoteDialogPicker extends BaseBottomSheetDialogFragment {

    private DialogNotePickerBinding binding;
    @MainFunctionID
    private int type = MainFunctionID.BLOOD_PRESSURE;
    private NoteSelectionCallback callback;

    /**
     * Holds the current picks, kept free of duplicates by updateSelection. It stays empty when
     * showNotePicker receives null tags.
     */
    private ArrayList<String> selectedTags = new ArrayList<>();

    /**
     * Inflates with no parent and returns only the inner text view, which populateTags adds to
     * flowLayout. The view's selected state shows whether its tag is picked.
     */
    private View createTagView(String tag, int index, boolean isCheck){
        ViewNoteItemBinding itemBinding = ViewNoteItemBinding.inflateWithParent(getLayoutInflater(), null, false);
        CustomTextView view = itemBinding.tvNote;
        view.setText(tag);
        view.setTag(index);
        view.setSelected(isCheck);
        return view;
    }

    /**
     * Adds a tag only if it is absent and removes it only if it is present, so repeated taps never
     * create duplicates.
     */
    private void updateSelection(boolean checked,String tag){
        if(checked){
            if(!selectedTags.contains(tag)){
                selectedTags.add(tag);
            }

        }else{
            if(selectedTags.contains(tag)){
                selectedTags.remove(tag);
            }
        }
    }

    private void populateTags(){
        String[] tags;

        // A type of 3 gets the fixed list below. Any other type gets fasting_default followed by
        // every entry of the state_time array, so a four-entry array yields five options.
        if(type == 3){
            tags = new String[]{getString(R.string.fasting_default), getString(R.string.after_breakfast), getString(R.string.before_breakfast),
                    getString(R.string.after_lunch),getString(R.string.before_lunch),getString(R.string.after_dinner),getString(R.string.after_dinner),getString(R.string.habit_morning),getString(R.string.at_noon),getString(R.string.evening), getString(R.string.at_night)};
        }else{
            String[] bpHrnotes = getResources().getStringArray(R.array.state_time);
            tags = new String[bpHrnotes.length+1];

            tags[0] = getString(R.string.fasting_default);
            for(int i = 0; i< bpHrnotes.length;i++){
                tags[i+1] = bpHrnotes[i];
            }
        }

        // drop previously selected tags that are not among the offered options
        ArrayList<String> unselected = new ArrayList<>();
        for(String tag:selectedTags){
            boolean valid = false;
            for(String s:tags){
                if(tag.equals(s)){
                    valid = true;
                    break;
                }
            }

            if(!valid){
                unselected.add(tag);
            }
        }

        // Pruning happens before the views are built, so a pick that is not among this type's
        // options is neither shown nor returned on save.
        selectedTags.removeAll(unselected);
        for(int i=0;i<tags.length;i++) {
            String tag = tags[i];
            View view = createTagView(tag,i,selectedTags.contains(tag));
            view.setOnClickListener(v->onTagClicked(tag,v));
            binding.flowLayout.addView(view);
        }
    }

    private void onTagClicked(String tag,View view){
        // Toggles first and then reads the new state, so selectedTags always follows what the view
        // shows.
        view.setSelected(!view.isSelected());
        updateSelection(view.isSelected(),tag);
    }

    /**
     * Dismisses before calling back. The callback receives the selectedTags list itself, not a
     * copy.
     */
    private void onDoneClick(View view) {
        dismissAllowingStateLoss();
        if(callback!=null){
            callback.onTagsSelected(selectedTags);
        }
    }

    public interface NoteSelectionCallback {
        void onTagsSelected(ArrayList<String> tags);
    }

    public NoteDialogPicker() {

    }

    public static void showNotePicker(FragmentManager manager, @MainFunctionID int type,ArrayList<String> tags, NoteSelectionCallback callback) {
        NoteDialogPicker dialog = new NoteDialogPicker();
        try {
            dialog.type = type;
            dialog.callback = callback;
            if(tags!=null){
                // The list is copied, so toggling tags here leaves the caller's list unchanged.
                dialog.selectedTags = new ArrayList<>(tags);
            }

            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);
            dialog.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogNotePickerBinding.inflate(inflater,container,false);
        populateTags();
        binding.btnSave.setOnClickListener(this::onDoneClick);

        return binding.getRoot();
    }
}
