package apiclient;

import android.content.Context;

import app.billing.subscription.RemoteConfigRepository;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;
import java.util.Objects;

import app.model.AuthenticationToken;

import ixvelio.app.remove.R;

import z.e_2;

/**
 * Builds short-lived signed tokens for the API; failures are logged and reported as null.
 */
public final class AccessTokenProvider {

    public final ng.c_2 tokenStore;

    public final Context context;

    public AccessTokenProvider(ng.c_2 tokenStore, Context context) {
        this.tokenStore = tokenStore;
        this.context = context;
    }

    public final AuthenticationToken createToken() {
        AuthenticationToken token;
        try {

            // When the store has no time value it is refreshed once before falling back to the
            // device clock.
            if (tokenStore.c() == null) {
                tokenStore.b();
            }
            Long now = tokenStore.c();
            long baseTime = now != null ? now.longValue() : System.currentTimeMillis();

            Integer jwtDurationInMinutes = RemoteConfigRepository.Companion.getConfig().getJwtDurationInMinutes();
            // The lifetime comes from remote config, defaulting to 5 minutes; e.g. 5 gives 300000
            // ms past the base time.
            int minutes = jwtDurationInMinutes != null ? jwtDurationInMinutes.intValue() : 5;
            long expiredAt = baseTime + (long) minutes * 60L * 1000L;
            String jwt = Jwts.builder()
                    .setSubject("ignore")
                    .claim("platform", "android")
                    .claim("version", "3.7.0")
                    .setExpiration(new Date(expiredAt))
                    .signWith(SignatureAlgorithm.HS256, context.getString(R.string.api_key))
                    .compact();
            e_2.f(jwt, "token");
            token = new AuthenticationToken(jwt, expiredAt);
        } catch (Exception e) {
            Objects.requireNonNull(gn.a_2.a);
            gn.a_2.c_2[] trees = gn.a_2.c;
            for (gn.a_2.c_2 tree : trees) {
                tree.i(6, e);
            }
            token = null;
        }

        return token;
    }
}
