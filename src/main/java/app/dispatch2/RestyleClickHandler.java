/*
 * Three roles share one class. accept writes an error or a MediaTrack style for a key through an
 * EventWriter, chosen by kind. onClick handles a tap on one item of a list of Effect objects by
 * logging an analytics event and asking the RestyleActivity's view model to restyle. run shows a
 * Content on a Presenter.
 */
package app.dispatch2;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import app.ui.restyle.RestyleViewModel;
import util.Listeners;

import androidx.core.os.BundleKt;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import appcore.AppInstance;
import checks.NullChecks;
import collections.Lists;
import display.Content;
import functions.Job;
import inapp.Presenter;
import metadata.MediaTrack;
import tracking.AnalyticsHolder;
import kotlin.Pair;

public final class RestyleClickHandler implements Listeners.Consumer , Job, OnModelClickListener
{
    /**
     * Used only by accept: 0 writes the style, and every other value writes the error.
     */
    public final int kind;

    public final Object styles;
    public final Object activity;

    public RestyleClickHandler(Object styles, Object activity, int kind) {
        this.kind = kind;
        this.styles = styles;
        this.activity = activity;
    }

    @Override
    public void accept(Object obj)
    {
        switch(this.kind)
        {
            default:{

                EventWriter.EventKey task = (EventWriter.EventKey) this.styles;
                Exception playerException = (Exception) this.activity;
                EventWriter service = (EventWriter) obj;
                service.writeError(task, playerException);

                return;
            }

            case 0:{

                EventWriter.EventKey task = (EventWriter.EventKey) this.styles;
                MediaTrack taskBuilder = (MediaTrack) this.activity;
                EventWriter service = (EventWriter) obj;
                service.writeStyle(task, taskBuilder);

                return;
            }
        }
    }

    @Override
    public void onClick(EpoxyModel model, Object obj, View view, int i)
    {
        List styles = (List) this.styles;
        RestyleActivity restyleActivity = (RestyleActivity) this.activity;

        // Position i indexes the styles list. A null style id becomes the empty string, so the
        // bundle never holds null for style_id.
        String styleId = ((Effect) Lists.asList(styles).get(i)).getStyleId();
        if (styleId == null) {
            styleId = "";
        }
        Bundle bundle = new Bundle();
        bundle.putAll(BundleKt.bundleOf(new Pair("style_id", styleId)));
        // The shared FirebaseAnalytics instance is created with a double check. The unlocked test
        // skips the lock once the instance is set, and the second test inside the lock keeps a
        // thread that waited from creating it again.
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    // The default app instance is made active before its context is used to obtain
                    // the analytics instance.
                    AppInstance app = AppInstance.getDefault();
                    app.ensureActive();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        NullChecks.checkNotNull(firebaseAnalytics);
        // The bundle with style_id is handed to the analytics instance under the event name
        // EDITOR_RESTYLE_CLICK_STYLE.
        firebaseAnalytics.a.d((String) null, "EDITOR_RESTYLE_CLICK_STYLE", bundle, false, true, (Long) null);
        RestyleViewModel viewModel = restyleActivity.getViewModel();
        // The id is read again from the list at position i, with the same null-to-empty rule,
        // before restyle is called.
        String styleId2 = ((Effect) Lists.asList(styles).get(i)).getStyleId();
        viewModel.restyle(styleId2 != null ? styleId2 : "");

    }

    @Override
    public void run() {

        Presenter presenter =

                (Presenter) this.styles;

        Content content = (Content) this.activity;

        Content defaultContent = Presenter.DEFAULT_CONTENT;

        // run casts the first field to a Presenter and the second to a Content, then has the
        // presenter display it.
        presenter.display(content);

    }
}
