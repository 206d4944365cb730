package com.appx.core.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.adapter.CaAdapter;
import com.appx.core.model.CaModel;
import com.appx.core.utils.AppUtils;

import java.util.ArrayList;

/** Base of the daily and monthly current-affairs lists: the views, the list and the card taps. */
public abstract class CaListFragment extends CustomAppFragment implements CaClickListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView noDataText;
    public ProgressBar loadingView;
    public final ArrayList<CaModel> caList = new ArrayList<>();
    public CaAdapter adapter;
    public CaClickListener clickListener = this;

    /** The dispatcher kind that shows this list's response. */
    abstract int kind();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListBinding binding = ListBinding.inflate(inflater, container);
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        noDataText = binding.noDataText;
        loadingView = binding.progressBar;
        swipeRefreshLayout.setOnRefreshListener(this::load);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load();
    }

    void load() {
        caList.clear();
        AppUtils.getApi().getCurrentAffairs().enqueue(new R.CallbackDispatcher(this, kind()));
    }

    static void showNoData(CaListFragment fragment) {
        fragment.noDataText.setText(fragment.context.getString(2132018175));
        fragment.noDataText.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCaClicked(CaModel model, String type) {
        new AlertDialog.Builder(context).setTitle(type).setMessage(model.getTitle() + "\n" + model.getDate()).show();
    }
}
