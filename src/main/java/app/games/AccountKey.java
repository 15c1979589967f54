/*
 * Turns the string read from a zzau value into a key object. Two keys are equal exactly when their
 * strings are equal, and hashCode hashes the same string, so keys behave consistently in hash maps
 * and sets.
 */
package app.games;

import com.google.android.gms.internal.games_v2.zzal;
import com.google.android.gms.internal.games_v2.zzau;

import java.util.Objects;

@zzal
public final class AccountKey {

    private final String key;

    private AccountKey(String key) {
        this.key = key;
    }

    /**
     * This is the only way to build a key, because the constructor is private.
     */
    public static AccountKey of(zzau accountPersonJson) {
        return new AccountKey(accountPersonJson.zza());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountKey)) {
            return false;
        }
        AccountKey accountKey = (AccountKey) object;
        // Objects.equals treats two null keys as equal, so comparing keys never throws.
        return Objects.equals(this.key, accountKey.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key);
    }
}
