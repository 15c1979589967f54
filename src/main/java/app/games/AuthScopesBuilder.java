/*
 * A GamesClientBuilder whose implied scopes are always the single AUTH_SCOPE, whatever options
 * object is passed in.
 */
package app.games;

import java.util.Collections;
import java.util.List;

final class AuthScopesBuilder extends GamesClientBuilder {

    AuthScopesBuilder() {
        super(null);
    }

    @Override
    public final List getImpliedScopes(Object sett) {
        sett = (BallResolver)sett;
        return Collections.singletonList(KitPartOptions.AUTH_SCOPE);
    }
}
