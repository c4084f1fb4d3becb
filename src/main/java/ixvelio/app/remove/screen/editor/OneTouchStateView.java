/*
 * Custom ConstraintLayout that inflates its own layout and shows one of five mutually exclusive
 * panels, chosen by the int passed to setState: loading, no suggestion found, suggestions found,
 * suggestions removed, or error. The constructor looks up every child view, fails fast if any is
 * absent, and stores them in a binding. It also wires the remove-all text and the error panel to
 * two replaceable callbacks. Callers may set onRemoveAllClicked and onRetry at any time, because
 * the click handlers read those fields only when tapped. The no-suggestion and suggestion-removed
 * states also log an analytics event each time setState selects them.
 */
package ixvelio.app.remove.screen.editor;

import tracking.AnalyticsHolder;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import bindings.OneTouchStateBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;



public final class OneTouchStateView extends ConstraintLayout {

    public static final int $stable = 0;

    /**
     * Holds the seven child views found in the constructor; setState reads every view through it,
     * so it has to be assigned before the first setState call, which the constructor does.
     */
    public final OneTouchStateBinding binding;

    public OneTouchStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as the parent and attaches the children, so the lookups below
        // search this view's own hierarchy.
        LayoutInflater.from(context).inflate(R.layout.one_touch_state_view, this);
        // Id of the view being looked up, reported when it is missing from the layout
        int id = R.id.error_layout;
        // Each lookup runs only if the previous one succeeded, and id is advanced just before it,
        // so when the chain stops id names the first missing view; for example, if loading is
        // absent the exception names R.id.loading.
        LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.error_layout);
        if (errorLayout != null) {
            id = R.id.loading;
            TextView loading = (TextView) ViewBindings.findChildViewById(this, R.id.loading);
            if (loading != null) {
                id = R.id.no_suggestion_found;
                TextView noSuggestionFound = (TextView) ViewBindings.findChildViewById(this, R.id.no_suggestion_found);
                if (noSuggestionFound != null) {
                    id = R.id.remove_all;
                    TextView removeAll = (TextView) ViewBindings.findChildViewById(this, R.id.remove_all);
                    if (removeAll != null) {
                        id = R.id.suggestion_found_group;
                        Group suggestionFoundGroup = (Group) ViewBindings.findChildViewById(this, R.id.suggestion_found_group);
                        if (suggestionFoundGroup != null) {
                            id = R.id.suggestion_found_title;
                            TextView suggestionFoundTitle = (TextView) ViewBindings.findChildViewById(this, R.id.suggestion_found_title);
                            if (suggestionFoundTitle != null) {
                                id = R.id.suggestion_removed;
                                TextView suggestionRemoved = (TextView) ViewBindings.findChildViewById(this, R.id.suggestion_removed);
                                if (suggestionRemoved != null) {
                                    // Reached only when all seven views exist; this is the only
                                    // path that assigns binding and returns normally.
                                    binding = new OneTouchStateBinding(this, errorLayout, loading, noSuggestionFound,
                                            removeAll, suggestionFoundGroup, suggestionFoundTitle, suggestionRemoved);
                                    // The listeners read the callback fields at click time instead
                                    // of capturing them, so callbacks set after construction take
                                    // effect, and a tap while no callback is set does nothing.
                                    removeAll.setOnClickListener(v -> {
                                        if (onRemoveAllClicked != null) {
                                            onRemoveAllClicked.invoke();
                                        }
                                    });
                                    // A tap anywhere on the error panel calls onRetry, so the
                                    // whole panel acts as the retry control.
                                    errorLayout.setOnClickListener(v -> {
                                        if (onRetry != null) {
                                            onRetry.invoke();
                                        }
                                    });
                                    // Starts in the loading state, so only the loading text is
                                    // visible until the caller reports a result.
                                    setState(1);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the missing view
        // identifies which child the inflated layout lacks.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function0<Unit> getOnRemoveAllClicked() {
        return onRemoveAllClicked;
    }


    /**
     * Replaces the remove-all callback; passing null keeps the listener attached but makes taps do
     * nothing.
     */
    public final void setOnRemoveAllClicked(Function0<Unit> value) {
        onRemoveAllClicked = value;
    }

    public Function0<Unit> onRemoveAllClicked;

    /**
     * Valid states are 1 loading, 2 no suggestion found, 3 suggestions found, 4 suggestions
     * removed and 5 error. Each case sets all five panels, so exactly one is visible whatever
     * state came before.
     */
    public final void setState(int state) {
        // The int is boxed for this check, so it cannot fail and does not validate the range.
        Intrinsics.checkNotNullParameter(state, "state");
        // Zero is rejected because throw null raises a NullPointerException; any other value
        // outside 1 to 5 matches no case and leaves every visibility unchanged.
        if (state == 0) {
            throw null;
        }
        switch (state) {
            case 1: // loading
                TextView loading = (TextView) binding.loading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                loading.setVisibility(View.VISIBLE);
                TextView noSuggestionFound = (TextView) binding.noSuggestionFound;
                Intrinsics.checkNotNullExpressionValue(noSuggestionFound, "binding.noSuggestionFound");
                noSuggestionFound.setVisibility(View.GONE);
                // Setting a constraint Group's visibility applies it to every view the group
                // references, so those views need no separate calls.
                Group suggestionFoundGroup = (Group) binding.suggestionFoundGroup;
                Intrinsics.checkNotNullExpressionValue(suggestionFoundGroup, "binding.suggestionFoundGroup");
                suggestionFoundGroup.setVisibility(View.GONE);
                TextView suggestionRemoved = (TextView) binding.suggestionRemoved;
                Intrinsics.checkNotNullExpressionValue(suggestionRemoved, "binding.suggestionRemoved");
                suggestionRemoved.setVisibility(View.GONE);
                LinearLayout errorLayout = (LinearLayout) binding.errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                errorLayout.setVisibility(View.GONE);
                break;
            case 2: // no suggestion found
                loading = (TextView) binding.loading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                loading.setVisibility(View.GONE);
                noSuggestionFound = (TextView) binding.noSuggestionFound;
                Intrinsics.checkNotNullExpressionValue(noSuggestionFound, "binding.noSuggestionFound");
                noSuggestionFound.setVisibility(View.VISIBLE);
                suggestionFoundGroup = (Group) binding.suggestionFoundGroup;
                Intrinsics.checkNotNullExpressionValue(suggestionFoundGroup, "binding.suggestionFoundGroup");
                suggestionFoundGroup.setVisibility(View.GONE);
                suggestionRemoved = (TextView) binding.suggestionRemoved;
                Intrinsics.checkNotNullExpressionValue(suggestionRemoved, "binding.suggestionRemoved");
                suggestionRemoved.setVisibility(View.GONE);
                errorLayout = (LinearLayout) binding.errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                errorLayout.setVisibility(View.GONE);
                // The event carries an empty bundle, so only its name distinguishes this state in
                // analytics.
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getName();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                // Throws a NullPointerException if the holder is still empty instead of passing
                // null to logEvent.
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("EDITOR_1TOUCH_NO_SUGGESTION_LAUNCH", bundle);
                break;
            // Shows the suggestion group without logging anything, unlike states 2 and 4.
            case 3: // suggestions found
                loading = (TextView) binding.loading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                loading.setVisibility(View.GONE);
                noSuggestionFound = (TextView) binding.noSuggestionFound;
                Intrinsics.checkNotNullExpressionValue(noSuggestionFound, "binding.noSuggestionFound");
                noSuggestionFound.setVisibility(View.GONE);
                suggestionFoundGroup = (Group) binding.suggestionFoundGroup;
                Intrinsics.checkNotNullExpressionValue(suggestionFoundGroup, "binding.suggestionFoundGroup");
                suggestionFoundGroup.setVisibility(View.VISIBLE);
                suggestionRemoved = (TextView) binding.suggestionRemoved;
                Intrinsics.checkNotNullExpressionValue(suggestionRemoved, "binding.suggestionRemoved");
                suggestionRemoved.setVisibility(View.GONE);
                errorLayout = (LinearLayout) binding.errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                errorLayout.setVisibility(View.GONE);
                break;
            case 4: // suggestions removed
                loading = (TextView) binding.loading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                loading.setVisibility(View.GONE);
                noSuggestionFound = (TextView) binding.noSuggestionFound;
                Intrinsics.checkNotNullExpressionValue(noSuggestionFound, "binding.noSuggestionFound");
                noSuggestionFound.setVisibility(View.GONE);
                suggestionFoundGroup = (Group) binding.suggestionFoundGroup;
                Intrinsics.checkNotNullExpressionValue(suggestionFoundGroup, "binding.suggestionFoundGroup");
                suggestionFoundGroup.setVisibility(View.GONE);
                suggestionRemoved = (TextView) binding.suggestionRemoved;
                Intrinsics.checkNotNullExpressionValue(suggestionRemoved, "binding.suggestionRemoved");
                suggestionRemoved.setVisibility(View.VISIBLE);

                errorLayout = (LinearLayout) binding.errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                errorLayout.setVisibility(View.GONE);
                // Same lazy analytics setup as state 2, but with its own event name.
                bundle = new Bundle();
                // Lazily creates the shared analytics instance
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getName();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                analytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("EDITOR_1TOUCH_SUGGESTION_REMOVED_LAUNCH", bundle);
                break;
            case 5: // error
                loading = (TextView) binding.loading;
                Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
                loading.setVisibility(View.GONE);
                noSuggestionFound = (TextView) binding.noSuggestionFound;
                Intrinsics.checkNotNullExpressionValue(noSuggestionFound, "binding.noSuggestionFound");
                noSuggestionFound.setVisibility(View.GONE);
                suggestionFoundGroup = (Group) binding.suggestionFoundGroup;
                Intrinsics.checkNotNullExpressionValue(suggestionFoundGroup, "binding.suggestionFoundGroup");
                suggestionFoundGroup.setVisibility(View.GONE);
                suggestionRemoved = (TextView) binding.suggestionRemoved;
                Intrinsics.checkNotNullExpressionValue(suggestionRemoved, "binding.suggestionRemoved");
                suggestionRemoved.setVisibility(View.GONE);
                errorLayout = (LinearLayout) binding.errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                // Only the error panel is visible in this state, and its click listener forwards
                // taps to onRetry.
                errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final Function0<Unit> getOnRetry() {
        return onRetry;
    }


    /**
     * Replaces the retry callback used by the error panel; passing null makes panel taps do
     * nothing.
     */
    public final void setOnRetry(Function0<Unit> value) {
        onRetry = value;
    }

    public Function0<Unit> onRetry;
}
