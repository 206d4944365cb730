package com.appx.core.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.download.DownloadService;
import app.fetch.FetchController;
import app.fetch.FetchHandler;
import downloads.DownloadItem;
import downloads.DownloadListener;

/** The downloads in progress, each row showing its file and state, updated as events arrive. */
public class DownloadListenerFragment extends CustomAppFragment implements DownloadListener {
    public ListBinding binding;
    public FetchController fetchController;
    final Map<Integer, DownloadItem> downloads = new LinkedHashMap<>();
    final ItemListAdapter adapter = new ItemListAdapter();
    /** Says how an archive's extraction ended. */
    final BroadcastReceiver unzipped = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            Toast.makeText(c, intent.getBooleanExtra("success", false) ? "Unzipped" : "Could not unzip", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(adapter);
        adapter.clickListener = position -> act(new ArrayList<>(downloads.values()).get(position));
        return binding.root;
    }

    /** Rows come from the default group's records and then from the engine's events. */
    @Override
    public void onResume() {
        super.onResume();
        if (fetchController == null) fetchController = FetchHandler.create(context, "downloads");
        fetchController.addListener(this);
        context.registerReceiver(unzipped, new IntentFilter(DownloadService.ACTION_UNZIP_FINISHED), Context.RECEIVER_NOT_EXPORTED);
        fetchController.fetchGroupDownloads(0, items -> { for (Object d : (List) items) show((DownloadItem) d); });
    }

    @Override
    public void onPause() {
        super.onPause();
        fetchController.removeListener(this);
        context.unregisterReceiver(unzipped);
    }

    /** A tapped row resumes a paused download, queues a failed one again, unzips a finished archive beside it, deletes any other finished one, else pauses it. */
    void act(DownloadItem d) {
        if (d.status == DownloadItem.PAUSED) fetchController.resume(d.id);
        else if (d.status == DownloadItem.FAILED) fetchController.retry(d.id);
        else if (d.status == DownloadItem.COMPLETED && d.file.endsWith(".zip")) context.startService(new Intent(context, DownloadService.class)
                .putExtra("url", d.url).putExtra("zip_path", d.file).putExtra("target_dir", d.file.substring(0, d.file.length() - 4)));
        else if (d.status == DownloadItem.COMPLETED) fetchController.delete(d.id);
        else fetchController.pause(d.id);
    }

    void show(DownloadItem item) {
        if (item.status >= DownloadItem.REMOVED) downloads.remove(item.id);
        else downloads.put(item.id, item);
        ArrayList<String> rows = new ArrayList<>();
        for (DownloadItem download : downloads.values()) {
            String state = download.status == DownloadItem.COMPLETED ? "done"
                    : download.status == DownloadItem.FAILED ? "failed"
                    : download.status == DownloadItem.PAUSED ? "paused"
                    : download.total > 0 ? download.downloaded * 100 / download.total + "%" : "queued";
            rows.add(new File(download.file).getName() + " - " + state);
        }
        adapter.items = rows;
        adapter.e();
    }

    @Override
    public void onQueued(DownloadItem download, boolean waitingOnNetwork) {
        show(download);
    }

    @Override
    public void onProgress(DownloadItem download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        show(download);
    }

    @Override
    public void onCompleted(DownloadItem download) {
        show(download);
    }

    @Override
    public void onError(DownloadItem download, Throwable error) {
        show(download);
    }

    @Override
    public void onPaused(DownloadItem download) {
        show(download);
    }

    @Override
    public void onResumed(DownloadItem download) {
        show(download);
    }

    @Override
    public void onRemoved(DownloadItem download) {
        show(download);
    }

    @Override
    public void onDeleted(DownloadItem download) {
        show(download);
    }
}
