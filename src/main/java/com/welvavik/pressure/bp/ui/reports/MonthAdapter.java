/*
 * Binds each day cell of a month grid to its item view. A positive day shows its number. A cell
 * marked finished shows a done marker in place of the number. The current day also gets a dot.
 */
package com.welvavik.pressure.bp.ui.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.databinding.MonthItemViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

public class MonthAdapter extends DataBoundListAdapter<MonthAdapter.DayCell, MonthItemViewBinding> {
    @Override
    protected boolean isItemSame(MonthAdapter.DayCell oldItem, MonthAdapter.DayCell newItem) {
        return false;
    }

    @Override
    protected boolean isContentSame(MonthAdapter.DayCell oldItem, MonthAdapter.DayCell newItem) {
        return false;
    }

    @Override
    protected void bindItem(MonthItemViewBinding binding, MonthAdapter.DayCell item) {
        // The dot and the done marker use INVISIBLE, not GONE, so every cell keeps the same size
        // whichever markers are showing.
        binding.dot.setVisibility(item.today ? View.VISIBLE : View.INVISIBLE);
        binding.done.setVisibility(item.finished ? View.VISIBLE : View.INVISIBLE);
        // A day of zero or less marks a blank cell with no number. A finished day hides its number
        // so the done marker stands alone.
        binding.day.setVisibility(item.day <= 0 || item.finished ? View.INVISIBLE : View.VISIBLE);
        // Clearing the text for blank cells keeps a recycled view from still showing the number of
        // the day it held before.
        if (item.day > 0) {
            binding.day.setText(String.valueOf(item.day));
        } else {
            binding.day.setText("");
        }
    }

    @NonNull
    @Override
    protected MonthItemViewBinding createBinding(ViewGroup parent) {
        return MonthItemViewBinding.inflate(LayoutInflater.from(parent.getContext()));
    }

    /**
     * Plain holder for one grid cell. The timestamp is stored and exposed but plays no part in
     * binding.
     */
    public static class DayCell {
        private int day;
        private boolean finished;
        private boolean today;
        private long timestamp;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean isFinished() {
            return finished;
        }

        public boolean isToday() {
            return today;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setToday(boolean today) {
            this.today = today;
        }
    }

}
