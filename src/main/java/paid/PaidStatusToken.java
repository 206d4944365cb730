package paid;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** Gson type of the stored item-id to paid-status map. */
public class PaidStatusToken extends TypeToken<Map<String, String>> {
}
