/*
 * Builds short-lived signed JWT access tokens for API calls. createToken takes the time from the
 * NTP-backed clock, syncing once if no time is cached, and falls back to the device clock. It adds
 * a lifetime from remote config and signs with HS256 using a key read from app resources. Any
 * exception is logged to each planted Timber tree and makes the result null, so callers must
 * handle a missing token.
 */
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

public final class AccessTokenProvider {

    public final com.lyft.kronos.KronosClock tokenStore;

    public final Context context;

    public AccessTokenProvider(com.lyft.kronos.KronosClock tokenStore, Context context) {
        this.tokenStore = tokenStore;
        this.context = context;
    }

    public final AuthenticationToken createToken() {
        AuthenticationToken token;
        try {

            // The sync is tried only when no NTP time is cached; if the clock still has none, the
            // device time is used instead.
            if (tokenStore.getCurrentNtpTimeMs() == null) {
                tokenStore.sync();
            }
            Long now = tokenStore.getCurrentNtpTimeMs();
            long baseTime = now != null ? now.longValue() : System.currentTimeMillis();

            Integer jwtDurationInMinutes = RemoteConfigRepository.INSTANCE.getFetchConfig().getJwtDurationInMinutes();
            // Remote config may leave the lifetime unset, in which case 5 minutes applies; 5 gives
            // expiredAt = baseTime + 300000 ms.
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
            Objects.requireNonNull(timber.log.Timber.Forest);
            // A snapshot array of the planted trees is iterated, and each tree gets the exception
            // at priority 6, Android's error level.
            timber.log.Timber.Tree[] trees = timber.log.Timber.forest().toArray(new timber.log.Timber.Tree[0]);
            for (timber.log.Timber.Tree tree : trees) {
                tree.log(6, e);
            }
            token = null;
        }

        return token;
    }
}
