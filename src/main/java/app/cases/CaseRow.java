/*
 * Holds one grouped case as built by CaseStore.loadCases: its highest row id, its code and the
 * number of rows that share that code.
 */
package app.cases;

public class CaseRow {
    public int id;
    public String caseCode;
    public int count;
}
