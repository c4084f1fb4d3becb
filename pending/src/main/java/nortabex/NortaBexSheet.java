package nortabex;

import ab.ej0;
import ab.kl1;
import ab.ya0;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.BottomSheetRenderTypeSelectionBinding;

import app.remove.ui.OnFirstLayoutListener;

import java.util.ArrayList;
import java.util.Iterator;

import kj.i;

import kotlin.Unit;

import rc.k_2;

import app.billing.subscription.RemoteConfigRepository;

import ixvelio.app.remove.R;

import app.remove.click.ClickActionListener;

import app.ui.ActionClickListener2;
import app.ui.RatingClickListener;

import z.e_2;

/**
 * Bottom sheet that lets the user pick between BEST_LOOK and FAST_RENDER for the anime render.
 */
public final class NortaBexSheet extends com.google.android.material.bottomsheet.b_2 {
   public BottomSheetRenderTypeSelectionBinding _binding;
   public final kotlin.Lazy viewModelDelegate;
   public bj.a_2<Unit> callback;

   public NortaBexSheet() {
      // Creates the view model lazily, on the first call to getViewModel.
      this.viewModelDelegate = ej0.a(1, new ViewModelInitializer(this, null, null));
   }

   // Shows the picker only when more than one render quality is offered; otherwise runs the callback directly
   public static final void show(FragmentManager manager, bj.a_2 callback) {
      // Builds the list of offered qualities from the remote config. Unknown type names are
      // skipped, and the list keeps the config's order.
      Iterable renderTypes = RemoteConfigRepository.INSTANCE.getAnimeConfig().renderTypes;
      ArrayList qualities = new ArrayList();
      Iterator iterator = renderTypes.iterator();
      while (iterator.hasNext()) {
         String type = (String)iterator.next();
         RenderQuality match = null;
         // Takes the first enum constant whose key matches the config name.
         for (RenderQuality quality : RenderQuality.values()) {
            if (i.w(quality.key, type, true)) {
               match = quality;
               break;
            }
         }

         if (match != null) {
            qualities.add(match);
         }
      }

      // With zero or one recognized types there is nothing to choose, so the callback runs at once
      // and no sheet is created. A config that lists the same known type twice counts as two
      // entries and still opens the sheet.
      if (qualities.size() <= 1) {
         callback.c();
         return;
      }

      NortaBexSheet sheet = new NortaBexSheet();
      // Set before showing the sheet so that the click handlers have a callback to call.
      sheet.callback = callback;
      sheet.E0(manager, null);
   }

   /**
    * Only valid between view creation in P and the binding being cleared. Calling it at any other
    * time throws.
    */
   public final BottomSheetRenderTypeSelectionBinding getBinding() {
      BottomSheetRenderTypeSelectionBinding binding = this._binding;
      if (binding != null) {
         return binding;
      } else {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
   }

   public final NortaBexViewModel getViewModel() {
      return (NortaBexViewModel)this.viewModelDelegate.getValue();
   }

   @Override
   public void O(Bundle savedInstanceState) {
      super.O(savedInstanceState);
      Bundle params = new Bundle();
      // Logs the launch event once each time the sheet is created.
      nd.a_2.a(kl1.z_3).a.d(null, "ANIME_QUALITY_SELECTOR_LAUNCH", params, false, true, null);
   }

   @Override
   public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      e_2.g(inflater, "inflater");
      View view = inflater.inflate(R.layout.bottom_sheet_render_type_selection, container, false);
      // missingId always holds the ID of the lookup about to run, so the exception below names the
      // first view the layout is missing.
      int missingId = R.id.best_look;
      ConstraintLayout bestLook = (ConstraintLayout)ya0.f(view, R.id.best_look);
      if (bestLook != null) {
         missingId = R.id.best_look_ad;
         TextView bestLookAd = (TextView)ya0.f(view, R.id.best_look_ad);
         if (bestLookAd != null) {
            missingId = R.id.close;
            ImageView close = (ImageView)ya0.f(view, R.id.close);
            if (close != null) {
               missingId = R.id.fast_render;
               ConstraintLayout fastRender = (ConstraintLayout)ya0.f(view, R.id.fast_render);
               if (fastRender != null) {
                  missingId = R.id.fast_render_ad;
                  TextView fastRenderAd = (TextView)ya0.f(view, R.id.fast_render_ad);
                  if (fastRenderAd != null) {
                     missingId = R.id.icon_best_look;
                     ImageView iconBestLook = (ImageView)ya0.f(view, R.id.icon_best_look);
                     if (iconBestLook != null) {
                        missingId = R.id.icon_fast_render;
                        ImageView iconFastRender = (ImageView)ya0.f(view, R.id.icon_fast_render);
                        if (iconFastRender != null) {
                           missingId = com.karumi.dexter.R.id.image;
                           ShapeableImageView image = (ShapeableImageView)ya0.f(view, com.karumi.dexter.R.id.image);
                           if (image != null) {
                              missingId = R.id.title_best_look;
                              TextView titleBestLook = (TextView)ya0.f(view, R.id.title_best_look);
                              if (titleBestLook != null) {
                                 missingId = R.id.title_fast_render;
                                 TextView titleFastRender = (TextView)ya0.f(view, R.id.title_fast_render);
                                 if (titleFastRender != null) {
                                    this._binding = new BottomSheetRenderTypeSelectionBinding((ConstraintLayout)view, bestLook, bestLookAd, close, fastRender, fastRenderAd, iconBestLook, iconFastRender, image, titleBestLook, titleFastRender);
                                    ConstraintLayout root = this.getBinding().root;
                                    e_2.f(root, "binding.root");
                                    return root;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only if one of the expected views is absent from the inflated layout.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void b0(View view, Bundle savedInstanceState) {
      e_2.g(view, "view");
      // The radius is in pixels, so the corners scale with screen density.
      float radius = (float)z().getDimensionPixelSize(R.dimen.radius_12dp);
      ShapeableImageView image = this.getBinding().image;
      // Round the two top corners of the preview image
      k_2 shapeAppearanceModel = this.getBinding().image.getShapeAppearanceModel();
      k_2.b_2 builder = new k_2.b_2(shapeAppearanceModel);
      k_2.b_2.b(builder.b = g0_2.d(0));
      builder.g(radius);
      k_2.b_2.b(builder.a = g0_2.d(0));
      builder.f(radius);
      image.setShapeAppearanceModel(builder.a());
      // Previews the same temp image that the view model's bitmap handler holds.
      String imagePath = this.getViewModel().bitmapHandler.getTempImagePath();
      o4.c_2 imageLoader = com.facebook.appevents.l_2.b(image.getContext());
      y4.h_2.a_2 request = new y4.h_2.a_2(image.getContext());
      request.c = imagePath;
      request.c(image);
      imageLoader.c(request.a());
      // The close button, both option rows, and the sheet itself all act through this fragment.
      this.getBinding().close.setOnClickListener(new ClickActionListener(this, 2));
      this.getBinding().bestLook.setOnClickListener(new ActionClickListener2(this, 1));
      this.getBinding().fastRender.setOnClickListener(new RatingClickListener(this, 1));

      // Expands the bottom sheet to the measured content height
      final class ExpandOnMeasured extends Lambda implements bj.l_2 {
         ExpandOnMeasured() {
            super(1);
         }

         @Override
         public Object b(Object target) {
            View measuredView = (View)target;
            e_2.g(measuredView, "$this$afterMeasured");
            // The dialog can be null if layout finishes after the sheet has been torn down. In
            // that case nothing is expanded.
            Dialog dialog = NortaBexSheet.this.E0;
            if (dialog != null) {
               FrameLayout sheetLayout = (FrameLayout)dialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
               if (sheetLayout != null) {
                  BottomSheetBehavior behavior = BottomSheetBehavior.x(sheetLayout);
                  // Expands the sheet and sets its peek height to the content's measured height,
                  // so the whole sheet shows without a drag.
                  behavior.E(3);
                  behavior.D(measuredView.getMeasuredHeight());
               }
            }

            return Unit.INSTANCE;
         }
      }

      // Runs on the first layout pass, when the measured height is known rather than zero.
      view.getViewTreeObserver().addOnGlobalLayoutListener(new OnFirstLayoutListener(view, new ExpandOnMeasured()));
      // Premium users see the plain subtitles. Everyone else sees the pro variants.
      boolean premium = RemoteConfigRepository.INSTANCE.isPremium();
      this.getBinding().bestLookAd.setText(premium ? this.D(R.string.anime_subtitle_quality_super) : this.D(R.string.anime_subtitle_quality_super_pro));
      this.getBinding().fastRenderAd.setText(premium ? this.D(R.string.anime_subtitle_quality_simple) : this.D(R.string.anime_subtitle_quality_simple_pro));
   }

   /**
    * Fires only on cancel, such as back or an outside tap, not when an option is picked.
    */
   @Override
   public void onCancel(DialogInterface dialog) {
      e_2.g(dialog, "dialog");
      Bundle params = new Bundle();
      // Checks twice, inside and outside the lock, so that the analytics instance is created only
      // once even when several threads race to create it.
      if (nd.a_2.a == null) {
         synchronized (nd.a_2.b) {
            if (nd.a_2.a == null) {
               hd.d_2 app = hd.d_2.b();
               app.a();
               nd.a_2.a = FirebaseAnalytics.getInstance(app.a);
            }
         }
      }

      FirebaseAnalytics analytics = nd.a_2.a;
      e_2.c(analytics);
      analytics.a.d(null, "ANIME_QUALITY_SELECTOR_CLICK_BACK", params, false, true, null);
   }

   @Override
   public Dialog z0(Bundle savedInstanceState) {
      // Uses the ActionSheetStyle theme for the dialog.
      return new com.google.android.material.bottomsheet.BottomSheetDialog(k0(), R.style.ActionSheetStyle);
   }

   public static final class ViewModelInitializer extends Lambda implements bj.a_2 {
      public final ViewModelStoreOwner owner;

      /**
       * qualifier and parameters are accepted but not stored. Only the owner is used to resolve
       * the view model.
       */
      public ViewModelInitializer(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, bj.a_2 parameters) {
         super(0);
         this.owner = owner;
      }

      @Override
      public Object c() {
         return xk.b_2.a(this.owner, null, Reflection.getOrCreateKotlinClass(NortaBexViewModel.class), null);
      }
   }
}
