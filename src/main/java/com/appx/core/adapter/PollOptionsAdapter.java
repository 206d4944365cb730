/*
 * Binds poll options into OptionRowBinding rows. Row state comes from three inputs set from
 * outside: the options with the selected positions, the vote counts, and the private flag. Each
 * setter stores its input and redraws every row with notifyDataSetChanged. A row is checked when
 * its position is selected, a tick is added to correct options once a vote exists, and the vote
 * share is shown unless the poll is private. A tap either restores the checkbox or submits a vote
 * to the controller.
 */
package com.appx.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.prinovex.PrinoVexController;

import bindings.OptionRowBinding;

import com.appx.core.model.PrinoVexOptionModel;

import java.util.ArrayList;
import java.util.List;

/** Live poll options; a tap votes through the controller. */
public final class PollOptionsAdapter extends RecyclerView.Adapter<OptionItemHolder> {
    public final PrinoVexController controller;
    public final boolean singleChoice;
    public List<PrinoVexOptionModel> options = new ArrayList<>();
        /**
         * Holds option positions as longs. A first element of zero or more counts as having voted,
         * and -2 anywhere blocks new votes.
         */
        public List<Long> selectedIds = new ArrayList<>();
    public long totalVotes;
    public List<Long> optionVotes = new ArrayList<>();
    public boolean privatePoll;

    public PollOptionsAdapter(PrinoVexController controller, boolean singleChoice) {
        this.controller = controller;
        this.singleChoice = singleChoice;
    }

    public void setOptions(List<PrinoVexOptionModel> options, List<Long> selected) {
        this.options = options;
        setSelected(selected);
    }

    public void setSelected(List<Long> selected) {
        // The list is copied, so later changes to the caller's list do not reach the rows until
        // setSelected is called again.
        selectedIds = new ArrayList<>(selected);
        refresh();
    }

    public void updateVotes(long totalVotes, List<Long> optionVotes) {
        this.totalVotes = totalVotes;
        this.optionVotes = optionVotes;
        refresh();
    }

    public void showPrivate() {
        privatePoll = true;
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public OptionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionItemHolder(OptionRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(OptionItemHolder holder, int position) {
        OptionRowBinding binding = holder.binding;
        PrinoVexOptionModel option = options.get(position);
        // The cast to long is needed: an int would box to Integer and never equal the Long values
        // in the list.
        boolean chosen = selectedIds.contains((long) position);
        // Only the first element is read, so selectedIds must hold at least one entry whenever
        // rows bind.
        boolean voted = selectedIds.get(0) >= 0;
        binding.optionText.setText(option.getText() + (voted && option.isCorrect(position) ? " \u2713" : ""));
        binding.optionButton.setChecked(chosen);
        // Shares are hidden for private polls, for positions with no count, and when totalVotes is
        // zero, which also prevents dividing by zero.
        boolean showVotes = !privatePoll && position < optionVotes.size() && totalVotes > 0;
        // Uses integer division. For example, 3 of 8 votes gives 3*100/8 = 37, shown as "37 %".
        binding.votesText.setText(showVotes ? optionVotes.get(position) * 100 / totalVotes + " %" : "");
        binding.optionButton.setOnClickListener(v -> {
            // For a checked option, a single-choice poll that already has a vote, or a blocked
            // poll, the checkbox is reset to its bound state, undoing the tap's toggle.
            if (chosen || (singleChoice && voted) || selectedIds.contains(-2L)) {
                binding.optionButton.setChecked(chosen);
            } else {
                // The vote is sent as the position string plus the option text.
                controller.submitVote(String.valueOf(position), option.getText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
