/*
 * Stores the purchase level of each node per tree in the local SQLite entry table that
 * ProgressDbHelper creates. Each method opens the database, does one operation and closes it
 * again, so the calls don't depend on each other. loadNodeCounts returns node id to count for one
 * tree. insertEntry adds the first row for a node when it is bought, and updateNodeCount
 * overwrites the count for later levels, matching how SkillTreeFragment chooses between them.
 */
package app.ixrilio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeProgressDao {

    private ProgressDbHelper dbHelper;

    public NodeProgressDao(Context context) {
        dbHelper = new ProgressDbHelper(context);
    }

    public boolean clearEntries() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null where clause deletes the rows of every tree, not just one.
        int i = db.delete("entry",null, null);
        db.close();
        return i==1;
    }
    public Map<Integer, Integer> loadNodeCounts(int treeId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {"_id", "node_id", "node_cnt"  };

        String selection = "tree_id = ? ";
        String[] selectionArgs = { String.valueOf(treeId)};

        String sortOrder = null;

        Cursor c = db.query("entry", projection, selection, selectionArgs, null, null, sortOrder);

        // If one tree and node pair has several rows, the last row read wins in the map; a tree
        // with no rows gives an empty map.
        Map<Integer, Integer> itemIds = new HashMap<Integer, Integer>();
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int nodeId = c.getInt(c.getColumnIndex("node_id"));
                int count = c.getInt(c.getColumnIndex("node_cnt"));
                itemIds.put(nodeId, count);
                c.moveToNext();
            }
        }
        c.close();
        db.close();

        return itemIds;
    }

    public void insertEntry(int treeId, int nodeId, int count) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("tree_id", treeId);
            values.put("node_id", nodeId);
            values.put("node_cnt", count);
            // insertOrThrow raises a SQLException on failure instead of returning -1, and the
            // finally block still closes the database.
            db.insertOrThrow("entry", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * Every record is written with count 1, one insert per record and no transaction, so an
     * exception stops at the failing record while the earlier rows stay.
     */
    public void insertEntries(List<NodeProgressRecord> records) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            for (NodeProgressRecord record : records) {
                ContentValues values = new ContentValues();
                values.put("tree_id", record.treeId);
                values.put("node_id", record.nodeId);
                values.put("node_cnt", 1);
                db.insertOrThrow("entry", null, values);
            }
        } finally {
            db.close();
        }
    }

    public void updateNodeCount(int treeId, int nodeId, int count) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put("node_cnt", count);

        String selection = "tree_id = ? AND node_id = ? ";
        String[] selectionArgs = { String.valueOf(treeId), String.valueOf(nodeId)};

        // If no row matches, nothing changes and no row is created, so the first level must
        // already have been inserted.
        db.update(
                "entry",
                values,
                selection,
                selectionArgs);
        db.close();

    }
    /**
     * A tree and node pair for the first-level batch insert.
     */
    public static class NodeProgressRecord {
        public int treeId;
        public int nodeId;

        public NodeProgressRecord(int treeId, int nodeId) {
            this.treeId = treeId;
            this.nodeId = nodeId;
        }
    }



}
