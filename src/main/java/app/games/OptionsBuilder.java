/*
 * Fluent builder for the BallResolver options that GamesClientBuilder.buildClient consumes. Each
 * setter changes this builder and returns it for chaining. build passes the current flags, scopes,
 * account, client name and client type into a new BallResolver, along with fixed values for its
 * other parameters. With no setter calls, build yields flags 4368, an empty scope list, no
 * account, no client name and Flags.DEFAULT.
 */
package app.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import app.tasks.Flags;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class OptionsBuilder {

    private static final AtomicInteger nextId = new AtomicInteger(0);

    int flags;
    final ArrayList scopes;
    GoogleSignInAccount account;
    String clientName;
    Flags clientType;

    OptionsBuilder(CardTypeRequirement requi) {
        this.flags = 4368;
        this.scopes = new ArrayList();
        this.account = null;
        this.clientName = null;
        this.clientType = Flags.DEFAULT;
    }

    public final OptionsBuilder setClientName(String clientName) {
        this.clientName = clientName;
        return this;
    }

    public final OptionsBuilder setClientType(Flags clientType) {
        // Null is rejected here with a NullPointerException, so clientType is never null when
        // build runs.
        this.clientType = Preconditions.checkNotNull(clientType);
        return this;
    }

    public final OptionsBuilder setAccount(GoogleSignInAccount account) {
        this.account = account;
        return this;
    }

    // The given value is ignored; a fixed flag set is applied.
    public final OptionsBuilder setFlags(int flags) {
        this.flags = 2101523;
        return this;
    }

    public final BallResolver build() {
        return new BallResolver(false, true, 17, false, flags, null, scopes, false, false, false, account, null, 0, 9, clientName, clientType, null);
    }
}
