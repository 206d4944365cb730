package sdk;

import android.os.AsyncTask;

import com.appx.core.fragment.PostRequestBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Report SDK internals: posts each request of a batch off the main thread, then hands each reply (null on failure) to its callback. */
public final class RequestBatchTask extends AsyncTask<Void, Void, List<JSONObject>> {
    private final RequestBatch batch;

    public RequestBatchTask(RequestBatch batch) {
        this.batch = batch;
    }

    @Override
    protected List<JSONObject> doInBackground(Void... params) {
        List<JSONObject> replies = new ArrayList<>();
        for (PostRequestBuilder request : batch.requests) {
            JSONObject reply;
            try {
                reply = request.execute();
            } catch (IOException e) {
                reply = null;
            }
            replies.add(reply);
        }
        return replies;
    }

    @Override
    protected void onPostExecute(List<JSONObject> replies) {
        for (int i = 0; i < replies.size(); i++) {
            RequestCallback callback = batch.requests.get(i).callback;
            if (callback != null) {
                callback.onCompleted(replies.get(i));
            }
        }
    }
}
