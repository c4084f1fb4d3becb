/*
 * Lets the quality sheet record the user's chosen RenderQuality in the AnimeRepository's shared
 * animeContext. The other dependencies go to BaseViewModel, and each constructor argument first
 * goes through e_2.g with its name.
 */
package nortabex;

import android.content.Context;

import apiclient.ApiService;

import app.base.BaseViewModel;

import app.model.AnimeContext;

import app.billing.subscription.AnimeRepository;
import app.billing.subscription.ImageStore;

import ixvelio.app.remove.repository.SubscriptionRepository;

import z.e_2;

public final class NortaBexViewModel extends BaseViewModel {
   public final AnimeRepository repository;

   public NortaBexViewModel(ImageStore bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call, AnimeRepository animeRepository) {
      super(bitmapHandler, subscriptionRepository, context, call);
      e_2.g(bitmapHandler, "bitmapHandler");
      e_2.g(subscriptionRepository, "subscriptionRepository");
      e_2.g(context, "context");
      e_2.g(call, "call");
      e_2.g(animeRepository, "animeRepository");
      this.repository = animeRepository;
   }

   public final void updateQuality(RenderQuality quality) {
      // Builds a new context with AnimeContext.copy, passing quality as its second argument, and
      // assigns it back. Readers of repository.animeContext see the choice only after this
      // assignment.
      this.repository.animeContext = AnimeContext.copy(this.repository.animeContext, null, quality, null, 5);
   }
}
