/*
 * Persists cases through CaseDbHelper and reads them back as grouped, sorted CaseRow lists. Each
 * insert stores a fresh random GUID together with a check value derived from the GUID and the case
 * code. On load, any row whose check value no longer matches is ignored, and so is any row whose
 * code PackCatalog cannot resolve. Every method opens its own database handle and closes it before
 * returning, so no connection stays open between calls.
 */
package app.cases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.pack.CardCollection;
import app.pack.PackCatalog;
import app.pack.PackType2;

import app.util.ListUtils;

public class CaseStore {

    private CaseDbHelper database;
    private PackCatalog resolver;

    public CaseStore(Context activity, PackCatalog resolver) {
        database = new CaseDbHelper(activity);
        this.resolver = resolver;
    }

    private String newGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The GUID is concatenated before the case code, so swapping the arguments changes the result.
     * The value is String.hashCode of that text.
     */
    private int checksum(String guid, String caseCode) {
        return (guid+caseCode).hashCode();
    }

    /**
     * Reads every row, filters it, groups the rows by case code and sorts the groups by the
     * catalog's count in descending order.
     */
    public List<CaseRow> loadCases() {
        List<CaseRow> rows = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();

        String[] displayColumns = { CaseDbHelper._ID, CaseDbHelper.GUID, CaseDbHelper.CASE_CODE, CaseDbHelper.SC };

        // Ordering by _id DESC puts the newest rows first. As a result, the first row seen for
        // each code already carries that code's highest id.
        Cursor cursor = db.query(CaseDbHelper.TABLE_NAME, displayColumns, null, null, null, null, CaseDbHelper._ID+" DESC");
        if(cursor.moveToFirst()) {
            while(!cursor.isAfterLast()) {
                final int id = cursor.getInt(cursor.getColumnIndex(CaseDbHelper._ID));
                String caseCode = cursor.getString(cursor.getColumnIndex(CaseDbHelper.CASE_CODE));
                String guid = cursor.getString(cursor.getColumnIndex(CaseDbHelper.GUID));
                int sc = cursor.getInt(cursor.getColumnIndex(CaseDbHelper.SC));
                if (checksumMatches(caseCode, guid, sc)) {
                    // ids and rows are parallel lists, so a GUID's index in ids is also the index
                    // of its row in rows.
                    int duplicateIndex = ids.indexOf(guid);
                    // A repeated GUID removes the stored entry and does not add the current row,
                    // so a pair of rows sharing a GUID cancels out. A third copy would find no
                    // entry and would be added again.
                    if (duplicateIndex != -1) {
                        //remove duplicate
                        ids.remove(duplicateIndex);
                        rows.remove(duplicateIndex);
                    } else {
                        // Rows with codes unknown to the catalog are dropped here. This keeps the
                        // getByCode calls in the comparator below from returning null.
                        if (resolver.getByCode(caseCode) != null) {
                            ids.add(guid);

                            CaseRow row = new CaseRow();
                            row.id = id;
                            row.caseCode = caseCode;
                            row.count = 1;
                            rows.add(row);
                        }
                    }
                }

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();

        // Merges rows that share a code into one CaseRow. For example, rows with ids 7, 5 and 3
        // and the same code become a single row with id 7 and count 3.
        Map<String, CaseRow> collect = new HashMap<>();
        for (CaseRow r : rows) {
            CaseRow caseRow = collect.get(r.caseCode);
            if (caseRow != null) {
                caseRow.count++;
                if (caseRow.id < r.id) {
                    caseRow.id = r.id; //keep the highest id of the grouped cases
                }
            } else {
                collect.put(r.caseCode, r);
            }
        }

        // HashMap iteration order is arbitrary, so the sort is the only thing that fixes the order
        // of the result.
        List<CaseRow> processedCaseRows = new ArrayList<CaseRow>(collect.values());
        Collections.sort(processedCaseRows, new Comparator<CaseRow>() {
            @Override
            public int compare(CaseRow caseRow, CaseRow t1) {
                CardCollection c1 = resolver.getByCode(caseRow.caseCode);
                CardCollection c2 = resolver.getByCode(t1.caseCode);
                // The comparison is negated so that packs with larger counts come first.
                // Collections.sort is stable, so ties keep the HashMap order.
                return -ListUtils.compareInts(c1.getCount(), c2.getCount());
            }
        });

        return processedCaseRows;
    }

    /**
     * If no row has this id, the method returns a newly generated UUID, so callers cannot tell a
     * missing row from a stored one.
     */
    public String guidForId(int id) {
        String guid;
        SQLiteDatabase db = database.getReadableDatabase();
        String[] columns = {
                CaseDbHelper.GUID
        };
        Cursor cursor = db.query(CaseDbHelper.TABLE_NAME, columns,
                CaseDbHelper._ID + " = ? ", new String[]{String.valueOf(id)}, null, null, null
        );

        guid = UUID.randomUUID().toString(); //unlikely event when not assigned
        if(cursor.moveToFirst() && !cursor.isAfterLast()) {
            guid = cursor.getString(cursor.getColumnIndex(CaseDbHelper.GUID));
        }
        cursor.close();
        db.close();

        return guid;
    }


    /**
     * Returns the new row id cast to int. insertOrThrow throws an SQLException instead of
     * returning -1 when the insert fails.
     */
    public int insertCase(String caseCode) {
        SQLiteDatabase db = database.getWritableDatabase();
        String guid = newGuid();
        ContentValues cv = new ContentValues();
        cv.put(CaseDbHelper.GUID, guid);
        cv.put(CaseDbHelper.CASE_CODE, caseCode);
        cv.put(CaseDbHelper.SC, checksum(guid, caseCode));
        long insertedRow = db.insertOrThrow(CaseDbHelper.TABLE_NAME, null, cv);
        db.close();

        return (int) insertedRow;
    }

    /**
     * The model's label is stored as the case code.
     */
    public int insertFromModel(PackType2 model) {
        return insertCase(model.getLabel());
    }

    public boolean checksumMatches(String caseCode, String guid, int sc) {
        return checksum(guid, caseCode) == sc;
    }

    /**
     * Returns true only when exactly one row was removed. An unknown id gives false.
     */
    public boolean deleteCase(int caseId) {
        SQLiteDatabase db = database.getReadableDatabase();
        int deletedRows = db.delete(CaseDbHelper.TABLE_NAME, CaseDbHelper._ID + " = ? ", new String[]{String.valueOf(caseId)});
        db.close();

        return deletedRows == 1;
    }
}
