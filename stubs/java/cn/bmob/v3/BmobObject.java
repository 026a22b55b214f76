// Stand-in for Bmob's BmobObject: a row of a table named after the class (or setTableName), kept in a local file.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Serializable;

public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;
    private String updatedAt;
    private String tableName;

    public String getTableName() {
        return tableName != null ? tableName : getClass().getSimpleName();
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /** Adds this object as a new row with a new objectId; done gets that id. */
    public void save(final SaveListener<String> listener) {
        BmobException error = null;
        try {
            // Unlike the SDK, which sends the row to the service over the network, this stub
            // writes a local file on the calling thread, and only done is posted for later.
            insert();
        } catch (Exception e) {
            error = BmobTable.error(e);
        }
        final BmobException result = error;
        BmobTable.post(() -> listener.done(result == null ? objectId : null, result));
    }

    /** Removes the row with this objectId. */
    public void delete(final UpdateListener listener) {
        BmobException error = null;
        try {
            String table = getTableName();
            JsonArray rows = BmobTable.read(table);
            int index = indexOf(rows, objectId);
            if (index < 0) {
                error = new BmobException(101, "object not found for " + objectId);
            } else {
                rows.remove(index);
                BmobTable.write(table, rows);
            }
        } catch (Exception e) {
            error = BmobTable.error(e);
        }
        final BmobException result = error;
        BmobTable.post(() -> listener.done(result));
    }

    void insert() throws IOException {
        String table = getTableName();
        JsonArray rows = BmobTable.read(table);
        objectId = BmobTable.newObjectId();
        createdAt = BmobTable.now();
        updatedAt = createdAt;
        rows.add(BmobTable.GSON.toJsonTree(this));
        BmobTable.write(table, rows);
    }

    private static int indexOf(JsonArray rows, String objectId) {
        for (int i = 0; i < rows.size(); i++) {
            JsonElement id = rows.get(i).getAsJsonObject().get("objectId");
            if (objectId != null && id != null && objectId.equals(id.getAsString())) {
                return i;
            }
        }
        return -1;
    }
}
