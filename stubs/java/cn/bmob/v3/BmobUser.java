// Stand-in for Bmob's BmobUser: rows of the "_User" table; the logged-in user is kept in the app's SharedPreferences.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.InstanceCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BmobUser extends BmobObject {
    private static final String PREFS = "bmob_user";
    private static final String KEY_CURRENT = "current_user";

    /**
     * Only username and password are kept here, while the SDK's BmobUser also has fields such as
     * email and sessionToken.
     */
    private String username;
    private String password;

    public BmobUser() {
        setTableName("_User");
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Adds this user (error 202 if the name is taken) and logs it in; done gets this user. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(final SaveListener<T> listener) {
        BmobException error = null;
        // The lookup and insert run against a local file on the calling thread, where the SDK asks
        // the service; only done is posted for later.
        try {
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                error = new BmobException(304, "username or password is empty");
            } else if (findRow(BmobTable.read(getTableName()), false) != null) {
                error = new BmobException(202, "username '" + username + "' already taken");
            } else {
                insert();
                setCurrent(this);
            }
        } catch (Exception e) {
            error = BmobTable.error(e);
        }
        final BmobException result = error;
        BmobTable.post(() -> listener.done(result == null ? (T) this : null, result));
    }

    /** Fills this user from the row with the same username and password and logs it in. */
    @SuppressWarnings("unchecked")
    public <T> void login(final SaveListener<T> listener) {
        BmobException error = null;
        try {
            JsonObject row = findRow(BmobTable.read(getTableName()), true);
            if (row == null) {
                error = new BmobException(101, "username or password incorrect");
            } else {
                BmobTable.gsonBuilder()
                        .registerTypeAdapter(getClass(), (InstanceCreator<BmobUser>) type -> this)
                        .create()
                        .fromJson(row, getClass());
                setCurrent(this);
            }
        } catch (Exception e) {
            error = BmobTable.error(e);
        }
        final BmobException result = error;
        BmobTable.post(() -> listener.done(result == null ? (T) this : null, result));
    }

    /** The logged-in user as the given class, or null. */
    public static <T> T getCurrentUser(Class<T> clazz) {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(KEY_CURRENT, null);
        return json == null ? null : BmobTable.GSON.fromJson(json, clazz);
    }

    public static void logOut() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(KEY_CURRENT).apply();
        }
    }

    private JsonObject findRow(JsonArray rows, boolean matchPassword) {
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (matches(row, "username", username) && (!matchPassword || matches(row, "password", password))) {
                return row;
            }
        }
        return null;
    }

    private static boolean matches(JsonObject row, String key, String value) {
        JsonElement field = row.get(key);
        return value != null && field != null && field.isJsonPrimitive() && value.equals(field.getAsString());
    }

    private static void setCurrent(BmobUser user) {
        JsonObject json = BmobTable.GSON.toJsonTree(user).getAsJsonObject();
        json.remove("password");
        prefs().edit().putString(KEY_CURRENT, json.toString()).apply();
    }

    private static SharedPreferences prefs() {
        Context context = Bmob.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
