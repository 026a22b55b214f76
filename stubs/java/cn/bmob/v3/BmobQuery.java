// Stand-in for Bmob's BmobQuery: filters, sorts and pages the rows of the local table of T.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private String order;
    private int limit = 10; // the service's default page size
    private int skip;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    /** A column name, e.g. "createdAt"; a leading '-' sorts descending. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** The row class is the type argument of the listener, e.g. new FindListener<Post>() {}. */
    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        List<T> found = null;
        BmobException error = null;
        try {
            // The table is read and filtered on the calling thread, not fetched from the service
            // as in the SDK; only done is posted for later.
            Class<T> clazz = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            String table = ((BmobObject) clazz.getDeclaredConstructor().newInstance()).getTableName();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : BmobTable.read(table)) {
                JsonObject row = element.getAsJsonObject();
                if (matches(row)) {
                    rows.add(row);
                }
            }
            if (order != null && !order.isEmpty()) {
                final boolean descending = order.startsWith("-");
                // The whole string is taken as one column name here, so "-score,createdAt" sorts
                // by a column of that literal name, while the SDK sorts by each comma-separated
                // column in turn.
                final String key = descending ? order.substring(1) : order;
                Comparator<JsonObject> byKey = (a, b) -> compare(a.get(key), b.get(key));
                Collections.sort(rows, descending ? Collections.reverseOrder(byKey) : byKey);
            }
            found = new ArrayList<>();
            for (int i = Math.max(skip, 0); i < rows.size() && found.size() < limit; i++) {
                JsonObject row = rows.get(i);
                row.remove("password");
                found.add(BmobTable.GSON.fromJson(row, clazz));
            }
        } catch (Exception e) {
            error = BmobTable.error(e);
        }
        final List<T> list = error == null ? found : null;
        final BmobException result = error;
        BmobTable.post(() -> listener.done(list, result));
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            if (!BmobTable.GSON.toJsonTree(condition.getValue()).equals(row.get(condition.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return aNull == bNull ? 0 : (aNull ? -1 : 1);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        String sa = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String sb = b.isJsonPrimitive() ? b.getAsString() : b.toString();
        return sa.compareTo(sb);
    }
}
