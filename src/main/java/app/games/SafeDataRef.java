/*
 * DataBufferRef whose column reads check the column first, so a missing or null column yields a
 * fallback instead of throwing.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.data.DataBufferRef;

public class SafeDataRef extends DataBufferRef
{
    public SafeDataRef(DataHolder holder,int i)
    {
        super(holder,i);
    }

    protected final String getNullableString(String key,String ret)
    {
        // Returns null whenever the column is absent or holds null; otherwise it returns the
        // stored string.
        String ret2 = null;
        if (hasColumn(key))
        {
            if (hasNull(key)) {
                return ret2;
            }
            ret2 = getString(key);
            return ret2;
        }
        return ret2;
    }
    protected final int getIntOrDefault(String key,int ret)
    {
        if (hasColumn(key)) {
            if (hasNull(key)) {
                // ret is returned unchanged when the column is absent or null. For example,
                // getIntOrDefault(col, -1) on a null cell returns -1.
                return ret;
            }
            ret = getInteger(key);
            return ret;
        }
        return ret;
    }
}
