package calls;

import java.lang.reflect.Type;

/** HTTP call stand-in: adapts a call; type2 is the response body type. */
public interface CallWrapper {
    Type type2();

    Object wrapCallback(PendingCall callback);
}
