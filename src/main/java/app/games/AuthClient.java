/*
 * Declares asynchronous sign-in operations whose results arrive as Tasks. Yes/no answers are
 * carried by BooleanFlag, and server access is returned as a string.
 */
package app.games;

import com.google.android.gms.internal.games_v2.zzal;
import com.google.android.gms.tasks.Task;

@zzal
public interface AuthClient {

    @zzal
    Task<BooleanFlag> isAuthenticated();

    @zzal
    Task<BooleanFlag> signIn();

    @zzal
    Task<String> requestServerSideAccess(String serverClientId, boolean names);
}
