/*
 * Holds the anime style picker's screen state in one MutableStateFlow of EffectSelectionUiModel
 * and changes it on user actions: choosing a category, choosing a style, and dismissing the
 * tutorial. Construction seeds an empty state and starts the effect-loading coroutine, which can
 * report failures back through emitLoadError. Choosing an allowed style also writes the effect and
 * a render quality into the AnimeRepository context and logs an analytics event. Every state
 * change copies the current model with a bitmask and publishes it through a compareAndSet retry
 * loop, so an update made concurrently is not lost.
 */
package anime.effects.ui;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.base.BaseViewModel;
import app.billing.subscription.AnimeRepository;
import app.billing.subscription.ImageStore;
import app.billing.subscription.RemoteConfigRepository;

import apiclient.ApiService;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlowKt;

import app.model.AnimeContext;

import tracking.AnalyticsHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import k7.CoroutineBuilders;

import premium.FeatureGate;

import qi.CollectionsKt;

import nortabex.RenderQuality;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.repository.SubscriptionRepository;

import z.Intrinsics;

public final class AnimeStylePickerViewModel extends BaseViewModel {
    /**
     * selectStyle replaces its animeContext with a copy holding the chosen effect and render
     * quality.
     */
    public final AnimeRepository animeRepository;
    /**
     * Written here only through compareAndSet loops, each of which builds a new immutable model
     * from the latest value.
     */
    public final MutableStateFlow<EffectSelectionUiModel> uiState;

    public AnimeStylePickerViewModel(ImageStore bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call, AnimeRepository animeRepository) {
        super(bitmapHandler, subscriptionRepository, context, call);
        Intrinsics.g(bitmapHandler, "bitmapHandler");
        Intrinsics.g(subscriptionRepository, "subscriptionRepository");
        Intrinsics.g(context, "context");
        Intrinsics.g(call, "call");
        Intrinsics.g(animeRepository, "animeRepository");
        this.animeRepository = animeRepository;
        // Mask 508 sets bits 4 through 256, so the start state has the empty category list, no
        // selection and all six flags false.
        this.uiState = StateFlowKt.MutableStateFlow(new EffectSelectionUiModel(kotlin.collections.EmptyList.INSTANCE, null, null, false, false, false, false, false, false, 508));
        // Loading starts as soon as the view model exists, in the view model's scope, with a
        // coroutine body built from this instance.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, 0, LoadEffectsCoroutineKt.loadEffectsCoroutine(this), 3, null);
    }

    /**
     * Persists that the tutorial was seen and hides the guideline overlay.
     */
    public final void markTutorialShown() {
        Context context = IxveLioApplication.instance;
        if (context != null) {
            // Preferences file "snap_edit" in mode 0 (private); apply writes asynchronously, so
            // the flag may not be on disk yet when this method returns.
            SharedPreferences sharedPreferences = context.getSharedPreferences("snap_edit", 0);
            sharedPreferences.edit().putBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true).apply();
            EffectSelectionUiModel current = this.uiState.getValue();
            // Mask 255 keeps the first eight fields, so only showGuideline is replaced, with
            // false.
            EffectSelectionUiModel updated = EffectSelectionUiModel.copy$default(current, null, null, null, false, false, false, false, false, false, 255);
            MutableStateFlow<EffectSelectionUiModel> stateFlow = this.uiState;
            // If another update landed between the read and the write, compareAndSet fails; the
            // loop rereads and rebuilds so that update is kept rather than overwritten.
            while (!stateFlow.compareAndSet(current, updated)) {
                current = stateFlow.getValue();
                updated = EffectSelectionUiModel.copy$default(current, null, null, null, false, false, false, false, false, false, 255);
            }
            return;
        }
        // Reached only when the application instance is null: nothing is saved, the state is left
        // as it was and the method ends by throwing.
        Intrinsics.o("instance");
        throw null;
    }

    /**
     * Free effects, or any effect for a premium user, become the selection; a premium effect for a
     * non-premium user only raises the premium prompt.
     */
    public final void selectStyle(Effect effect) {
        Intrinsics.g(effect, "effect");
        if (!effect.isPremium() || FeatureGate.INSTANCE.isPremium()) {
            // Pick the first configured render type that matches a known quality
            Iterable renderTypes = RemoteConfigRepository.instance.getAnimeTransformConfig().transformQuality;
            ArrayList list = new ArrayList<>();
            // Keeps config order and drops strings that match no RenderQuality key; matching
            // ignores case, so a config value "Fast" would match a key "fast".
            for (String type : (Iterable<String>) renderTypes) {
                RenderQuality match = null;
                for (RenderQuality quality : RenderQuality.values()) {
                    if (StringsKt.equals(quality.key, type, true)) {
                        match = quality;
                        break;
                    }
                }
                if (match != null) {
                    list.add(match);
                }
            }
            // The filtered list, which is empty when no config value matches, determines the
            // render quality stored with the effect in the repository context.
            this.animeRepository.animeContext = AnimeContext.copy(this.animeRepository.animeContext, effect, (RenderQuality) CollectionsKt.E0(list), null, 4);
            // Exactly one of the two flags is true: with a photo already picked the render-type
            // step comes next, otherwise the image picker.
            boolean showImagePicker = !this.uiState.getValue().isPhotoPicked;
            boolean showRenderType = this.uiState.getValue().isPhotoPicked;
            EffectSelectionUiModel current = this.uiState.getValue();
            // Mask 467 leaves bits 4, 8 and 32 clear, so selectedEffect, showImagePicker and
            // showRenderType are replaced, while isLoading, showPremium and the rest are kept.
            EffectSelectionUiModel updated = EffectSelectionUiModel.copy$default(current, null, null, effect, showImagePicker, false, showRenderType, false, false, false, 467);
            MutableStateFlow<EffectSelectionUiModel> stateFlow = this.uiState;
            while (!stateFlow.compareAndSet(current, updated)) {
                current = stateFlow.getValue();
                updated = EffectSelectionUiModel.copy$default(current, null, null, effect, showImagePicker, false, showRenderType, false, false, false, 467);
            }
            // A null style id is logged as an empty string.
            String styleId = effect.getStyleId();
            if (styleId == null) {
                styleId = "";
            }
            Bundle bundle = BundleKt.bundleOf(new Pair<>("style_id", styleId));
            // Creates the shared FirebaseAnalytics instance on first use, checking again inside
            // the lock so two threads arriving together do not both create it.
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    }
                }
            }
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            analytics.a.d(null, "ANIME_STYLE_PICKER_SELECT_STYLE", bundle, false, true, null);
            return;
        }
        // Premium effect without premium access: mask 383 clears only bit 128, so showPremium
        // becomes true and the selection, pickers and repository context stay unchanged.
        EffectSelectionUiModel current = this.uiState.getValue();
        EffectSelectionUiModel updated = EffectSelectionUiModel.copy$default(current, null, null, null, false, false, false, false, true, false, 383);
        MutableStateFlow<EffectSelectionUiModel> stateFlow = this.uiState;
        while (!stateFlow.compareAndSet(current, updated)) {
            current = stateFlow.getValue();
            updated = EffectSelectionUiModel.copy$default(current, null, null, null, false, false, false, false, true, false, 383);
        }
    }

    /**
     * Sends a failed style request through the base error channel; the loading coroutine
     * (loadEffects) cannot reach the protected emitError itself.
     */
    public final Object emitLoadError(int errorCode, Continuation<? super Unit> continuation) {
        return emitError(errorCode, EffectSelectionEvent.Dismiss.INSTANCE, continuation);
    }

    /** Closes the tutorial overlay for good (the same as markTutorialShown). */
    public final void hideTutorial() {
        markTutorialShown();
    }

    /**
     * Mask 509 clears only bit 2, so only selectedCategory changes; the selected effect and all
     * flags carry over.
     */
    public final void selectCategory(Category category) {
        Intrinsics.g(category, "category");
        EffectSelectionUiModel current = this.uiState.getValue();
        EffectSelectionUiModel updated = EffectSelectionUiModel.copy$default(current, null, category, null, false, false, false, false, false, false, 509);
        MutableStateFlow<EffectSelectionUiModel> stateFlow = this.uiState;
        while (!stateFlow.compareAndSet(current, updated)) {
            current = stateFlow.getValue();
            updated = EffectSelectionUiModel.copy$default(current, null, category, null, false, false, false, false, false, false, 509);
        }
    }
}
