/*
 * Lists text-to-speech engines in a RecyclerView, one row per EngineInfo showing its label, and
 * reports a tapped row's engine name to the listener. The list is stored as passed, not copied, so
 * changes by the caller need the adapter's notify calls.
 */
package com.welvavik.pressure.bp.tts;

import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.databinding.ItemTtsEngineBinding;

import java.util.ArrayList;

public class TtsEngineAdapter extends RecyclerView.Adapter<TtsEngineAdapter.TtsEngineViewHolder> {
    private ArrayList<TextToSpeech.EngineInfo> engines;
    private OnEngineSelectedListener listener;

    public interface OnEngineSelectedListener {
        void onEngineSelected(String engineName);
    }
    public TtsEngineAdapter(ArrayList<TextToSpeech.EngineInfo> data, OnEngineSelectedListener listener) {
        this.engines = data;
        this.listener = listener;
    }

    /**
     * Looks up the engine at the position the row was bound with. A null listener makes taps do
     * nothing.
     */
    private void onItemClicked(int position, View view) {
        TextToSpeech.EngineInfo engine = engines.get(position);
        String engineName = engine.name;
        if (listener != null) {
            listener.onEngineSelected(engineName);
        }
    }
    @NonNull
    @Override
    public TtsEngineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTtsEngineBinding binding = ItemTtsEngineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TtsEngineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TtsEngineViewHolder holder, int position) {
        TextToSpeech.EngineInfo engine = engines.get(position);
        holder.binding.engineNameText.setText(engine.label);
        // Each bind replaces the row's click listener, so the listener refers to the position of
        // the latest bind.
        holder.binding.getRoot().setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public int getItemCount() {
        return engines.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the label view directly.
     */
    public class TtsEngineViewHolder extends RecyclerView.ViewHolder {
        ItemTtsEngineBinding binding;
        public TtsEngineViewHolder(@NonNull ItemTtsEngineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
