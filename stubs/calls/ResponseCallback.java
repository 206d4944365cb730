package calls;

import x6.Q_2;
import x6.c_2;
import x6.f_2;

/** HTTP call stand-in: a callback that can be handed to any x6 call's enqueue. */
public interface ResponseCallback extends f_2<Object> {
    void onResponse(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable t);

    @Override
    default void onResponse(c_2<Object> call, Q_2<Object> response) {
        onResponse((ApiCall) call, (ApiResponse) response);
    }

    @Override
    default void onFailure(c_2<Object> call, Throwable error) {
        onFailure((ApiCall) call, error);
    }
}
