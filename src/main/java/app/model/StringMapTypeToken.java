package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// The Gson type of a JSON object read as a map of names to values (BillingPlan.getTitle reads
// a SKU's "name" from it).
public final class StringMapTypeToken extends TypeToken<Map<String, Object>> {
}
