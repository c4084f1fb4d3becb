/*
 * A bottom sheet that lets the user pick a render quality for an anime transform. It appears only
 * when remote config offers more than one recognised quality. The static show method filters the
 * configured quality strings against RenderQuality. It then either runs the callback at once or
 * builds a sheet holding that callback. onCreateView looks up the layout's views by id and stores
 * them in a binding. onViewCreated rounds the preview image and loads the temporary image into it
 * with Coil, attaches listeners to the close button and both option rows, expands the sheet once
 * layout has measured it, and picks subtitles by premium status. Launch and back-cancel are logged
 * to Firebase Analytics through a lazily created shared instance.
 */
package nortabex;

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
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import databinding.BottomSheetRenderTypeSelectionBinding;

import app.remove.ui.OnFirstLayoutListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import app.billing.subscription.RemoteConfigRepository;

import premium.FeatureGate;

import tracking.AnalyticsHolder;

import ixvelio.app.remove.R;

import app.remove.click.ClickActionListener;

import app.ui.ActionClickListener2;
import app.ui.RatingClickListener;

public final class NortaBexSheet extends BottomSheetDialogFragment {
   /** Marker constant read by the shared click listeners before they cast to this sheet. */
   public static final int DEFAULT_FLAG = 0;

   /**
    * Filled by onCreateView once every required view is found; getBinding throws while it is null.
    */
   public BottomSheetRenderTypeSelectionBinding _binding;
   /**
    * Built on the first getViewModel call by ViewModelInitializer, under a lock, and the same
    * instance is returned after that.
    */
   public final kotlin.Lazy viewModelDelegate;
   /**
    * Set by show before the sheet is displayed; the constructor leaves it null.
    */
   public Function0<Unit> callback;

   public NortaBexSheet() {
      this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));
   }

   // Shows the picker only when more than one render quality is offered; otherwise runs the callback directly
   public static final void show(FragmentManager manager, Function0<Unit> callback) {
      Iterable renderTypes = RemoteConfigRepository.INSTANCE.getAnimeTransformConfig().transformQuality;
      ArrayList qualities = new ArrayList();
      Iterator iterator = renderTypes.iterator();
      while (iterator.hasNext()) {
         String type = (String)iterator.next();
         RenderQuality match = null;
         for (RenderQuality quality : RenderQuality.values()) {
            // The third argument ignores case, so a configured "SUPER" matches BEST_LOOK, whose
            // key is "super".
            if (StringsKt.equals(quality.key, type, true)) {
               match = quality;
               break;
            }
         }

         // Strings that match no RenderQuality key are dropped and do not count toward showing the
         // sheet.
         if (match != null) {
            qualities.add(match);
         }
      }

      // Counts matches, not distinct qualities. For ["super","simple"] the size is 2 and the sheet
      // opens. For ["super","unknown"] the size is 1 and the callback runs at once. An empty list
      // also runs the callback.
      if (qualities.size() <= 1) {
         callback.invoke();
         return;
      }

      NortaBexSheet sheet = new NortaBexSheet();
      sheet.callback = callback;
      sheet.show(manager, (String) null);
   }

   /**
    * Only valid between view creation in onCreateView and the binding being cleared. Calling it at
    * any other time throws.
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

   /** Closes the sheet; the option rows' click listeners call it after logging their choice. */
   public final void dismissSheet() {
      this.dismiss();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle params = new Bundle();
      // analytics() creates the Firebase instance on first use; the empty bundle sends the event
      // with no parameters.
      analytics().logEvent("ANIME_QUALITY_SELECTOR_LAUNCH", params);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment attaches the returned view itself.
      View view = inflater.inflate(R.layout.bottom_sheet_render_type_selection, container, false);
      // missingId always holds the id of the view being looked up. When a lookup returns null, the
      // exception below names that view; for example, a layout without close reports R.id.close.
      int missingId = R.id.best_look;
      ConstraintLayout bestLook = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.best_look);
      if (bestLook != null) {
         missingId = R.id.best_look_ad;
         TextView bestLookAd = (TextView)ViewBindings.findChildViewById(view, R.id.best_look_ad);
         if (bestLookAd != null) {
            missingId = R.id.close;
            ImageView close = (ImageView)ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
               missingId = R.id.fast_render;
               ConstraintLayout fastRender = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.fast_render);
               if (fastRender != null) {
                  missingId = R.id.fast_render_ad;
                  TextView fastRenderAd = (TextView)ViewBindings.findChildViewById(view, R.id.fast_render_ad);
                  if (fastRenderAd != null) {
                     missingId = R.id.icon_best_look;
                     ImageView iconBestLook = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_best_look);
                     if (iconBestLook != null) {
                        missingId = R.id.icon_fast_render;
                        ImageView iconFastRender = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_fast_render);
                        if (iconFastRender != null) {
                           missingId = R.id.image;
                           ShapeableImageView image = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.image);
                           if (image != null) {
                              missingId = R.id.title_best_look;
                              TextView titleBestLook = (TextView)ViewBindings.findChildViewById(view, R.id.title_best_look);
                              if (titleBestLook != null) {
                                 missingId = R.id.title_fast_render;
                                 TextView titleFastRender = (TextView)ViewBindings.findChildViewById(view, R.id.title_fast_render);
                                 if (titleFastRender != null) {
                                    // The inflated root must be a ConstraintLayout, and the found
                                    // views are passed in the binding constructor's argument
                                    // order.
                                    this._binding = new BottomSheetRenderTypeSelectionBinding((ConstraintLayout)view, bestLook, bestLookAd, close, fastRender, fastRenderAd, iconBestLook, iconFastRender, image, titleBestLook, titleFastRender);
                                    ConstraintLayout root = this.getBinding().root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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

      // Reached only when one of the lookups above returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The dimension resource is converted to whole pixels, then used as the corner radius in
      // pixels.
      float radius = (float)getResources().getDimensionPixelSize(R.dimen.radius_12dp);
      ShapeableImageView image = this.getBinding().image;
      // Round the two top corners of the preview image
      ShapeAppearanceModel shapeAppearanceModel = this.getBinding().image.getShapeAppearanceModel();
      ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();
      builder.setTopRightCorner(CornerFamily.ROUNDED, radius);
      builder.setTopLeftCorner(CornerFamily.ROUNDED, radius);
      image.setShapeAppearanceModel(builder.build());
      // This is the first getViewModel call, so the lazy delegate creates the view model here.
      String imagePath = this.getViewModel().getBitmapHandler().getTempImagePath();
      ImageLoader imageLoader = Coil.imageLoader(image.getContext());
      ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
      request.data(imagePath);
      request.target(image);
      // Coil loads asynchronously into the image view; this method returns before the picture
      // appears.
      imageLoader.enqueue(request.build());
      this.getBinding().close.setOnClickListener(new ClickActionListener(this, 2));
      this.getBinding().bestLook.setOnClickListener(new ActionClickListener2(this, 1));
      this.getBinding().fastRender.setOnClickListener(new RatingClickListener(this, 1));

      // Expands the bottom sheet to the measured content height
      final class ExpandOnMeasured extends Lambda<Unit> implements Function1<View, Unit> {
         ExpandOnMeasured() {
            super(1);
         }

         @Override
         public Unit invoke(View measuredView) {
            Intrinsics.checkNotNullParameter(measuredView, "$this$afterMeasured");
            // getDialog is null when the fragment is not showing as a dialog, and the expansion is
            // then skipped.
            Dialog dialog = NortaBexSheet.this.getDialog();
            if (dialog != null) {
               // design_bottom_sheet is the container that Material's BottomSheetDialog wraps the
               // content in, so this lookup depends on onCreateDialog returning one.
               FrameLayout sheetLayout = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
               if (sheetLayout != null) {
                  BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetLayout);
                  behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                  // Setting the peek height to the content's full measured height makes the
                  // collapsed state show the whole sheet as well.
                  behavior.setPeekHeight(measuredView.getMeasuredHeight());
               }
            }

            return Unit.INSTANCE;
         }
      }

      // Registered on the root's tree observer so the expansion runs after layout, when
      // getMeasuredHeight reports the real height.
      view.getViewTreeObserver().addOnGlobalLayoutListener(new OnFirstLayoutListener(view, new ExpandOnMeasured()));
      boolean premium = FeatureGate.INSTANCE.isPremium();
      // Premium users see the plain quality subtitles; everyone else gets the _pro variants. The
      // same choice is made for both rows.
      this.getBinding().bestLookAd.setText(premium ? this.getString(R.string.anime_subtitle_quality_super) : this.getString(R.string.anime_subtitle_quality_super_pro));
      this.getBinding().fastRenderAd.setText(premium ? this.getString(R.string.anime_subtitle_quality_simple) : this.getString(R.string.anime_subtitle_quality_simple_pro));
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Bundle params = new Bundle();
      // DialogFragment calls onCancel for back presses and outside taps, but not for dismiss(), so
      // closing through dismissSheet does not log this event.
      analytics().logEvent("ANIME_QUALITY_SELECTOR_CLICK_BACK", params);
   }

   /**
    * The shared FirebaseAnalytics instance. Checks twice, inside and outside the lock, so that it
    * is created only once even when several threads race to create it.
    */
   private static FirebaseAnalytics analytics() {
      if (AnalyticsHolder.analytics == null) {
         synchronized (AnalyticsHolder.lock) {
            if (AnalyticsHolder.analytics == null) {
               // FirebaseApp.getInstance throws IllegalStateException if the default Firebase app
               // has not been initialised.
               FirebaseApp app = FirebaseApp.getInstance();
               AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
            }
         }
      }

      // The field is read again after the lock; checkNotNull throws if it is still null.
      FirebaseAnalytics analytics = AnalyticsHolder.analytics;
      Intrinsics.checkNotNull(analytics);
      return analytics;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Returning a BottomSheetDialog with the ActionSheetStyle theme is what gives
      // ExpandOnMeasured a design_bottom_sheet container to find.
      return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
   }

   /**
    * Supplies the view model to the lazy delegate. It calls xk.b_2.a with the owner and the
    * NortaBexViewModel class, and passes null for the other two arguments. The qualifier and
    * parameters given to the constructor are not kept.
    */
   public static final class ViewModelInitializer extends Lambda<NortaBexViewModel> implements Function0<NortaBexViewModel> {
      public final ViewModelStoreOwner owner;

      public ViewModelInitializer(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
         super(0);
         this.owner = owner;
      }

      @Override
      public NortaBexViewModel invoke() {
         return (NortaBexViewModel) xk.b_2.a(this.owner, null, Reflection.getOrCreateKotlinClass(NortaBexViewModel.class), null);
      }
   }
}
