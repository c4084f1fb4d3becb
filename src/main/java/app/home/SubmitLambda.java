/*
 * A one-argument Kotlin function that posts each non-null NativeAd to the home view model's banner
 * queue, ignores null, and always returns Unit.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;

public final class SubmitLambda extends Lambda implements Function1 {
    public final HomeViewModel host;

    @Override
    public Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        if (nativeAd != null) {
            host.getBannerQueue().postValue(nativeAd);
        }
        return Unit.INSTANCE;
    }

    public SubmitLambda(HomeViewModel homeViewModel) {
        super(1);
        this.host = homeViewModel;
    }
}
