/*
 * Clears the app-open ad loading flag in AdsService, then tells the host activity to reset its
 * app-open ad handling.
 */
package app.base;

import java.util.Objects;

import ixvelio.app.remove.repository.AdsService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetAdsAndRefresh extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity host;

    public ResetAdsAndRefresh(BaseActivity baseActivity) {
        super(0);
        this.host = baseActivity;
    }

    @Override
    public Unit invoke() {
        Objects.requireNonNull(AdsService.INSTANCE);
        // The flag is cleared before onAppOpenAdReset runs, so that call already reads it as
        // false.
        AdsService.appOpenLoading = false;
        this.host.onAppOpenAdReset();
        return Unit.INSTANCE;
    }
}
