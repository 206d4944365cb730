package sdk;

import com.appx.core.fragment.PostRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/** Report SDK internals: requests sent together. */
public final class RequestBatch {
    public final List<PostRequestBuilder> requests;

    public RequestBatch(List<PostRequestBuilder> requests) {
        this.requests = new ArrayList<>(requests);
    }

    public int size() {
        return requests.size();
    }
}
