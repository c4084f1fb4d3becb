package quarovik;

import util.ShareUtils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareVideoAction extends Lambda implements Function0 {
    public final QuaroVikViewModel viewModel;

    public final int requestCode;

    public ShareVideoAction(QuaroVikViewModel quaroVikViewModel, int requestCode) {
        super(0);
        this.viewModel = quaroVikViewModel;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke() {
        QuaroVikViewModel quaroVikViewModel = this.viewModel;
        Context context = quaroVikViewModel.context;
        ResultItem current = quaroVikViewModel.getUiState().getValue().getSelected();
        String videoUri = current != null ? current.getSavedVideoPath() : null;
        ShareUtils.INSTANCE.share(context, videoUri == null ? "" : videoUri, "video/*", this.requestCode);
        return Unit.INSTANCE;
    }
}
