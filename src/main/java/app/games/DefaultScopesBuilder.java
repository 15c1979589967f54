/*
 * Works like the auth builder, except that the single implied scope is DEFAULT_SCOPE. Client
 * construction and priority come from GamesClientBuilder.
 */
package app.games;

import java.util.Collections;
import java.util.List;

final class DefaultScopesBuilder extends GamesClientBuilder {

    DefaultScopesBuilder() {
        super(null);
    }

    @Override
    public final List getImpliedScopes(Object sett) {
        sett = (BallResolver)sett;
        return Collections.singletonList(KitPartOptions.DEFAULT_SCOPE);
    }
}
