package config;

import com.appx.core.model.MarketingNotification;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the stored marketing notifications. */
public class MarketingNotificationListType extends TypeToken<List<MarketingNotification>> {
}
