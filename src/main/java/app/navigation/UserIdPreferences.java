/*
 * Stores a random UUID as the user id, plus a used flag per code, in its preference file.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UserIdPreferences extends PreferencesBase {

    private String userId;

    public UserIdPreferences(Context context) {
        super(context);
    }

    @Override
    public void load() {
        SharedPreferences prefs = getPreferences();
        userId = prefs.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            saveString("userId", userId);
        }
    }

    public String getShortId() {
        // Returns the first five characters of the UUID string, which are hex digits from its
        // first group.
        return userId.substring(0, 5);
    }

    /**
     * Stores 1 under "used_" plus the code; isUsed treats an absent or different value as unused.
     */
    public void markUsed(String code){
        saveInt("used_" + code, 1);
    }

    public boolean isUsed(String code){
        SharedPreferences prefs = getPreferences();
        return prefs.getInt("used_" + code, 0) == 1;
    }


}
