/*
 * Shows a bottom-sheet guideline for picking images. Creating the fragment bumps a shown-count
 * stored in the snap_edit preferences. onCreateView then inflates the layout and gathers its
 * seventeen required child views into a GridButtonsBinding, and onViewCreated wires the OK button
 * to dismiss the sheet. The binding field is shared state that lives only between onCreateView and
 * onDestroyView, so onViewCreated must run after a successful onCreateView. The sheet itself is a
 * BottomSheetDialog themed with ActionSheetStyle.
 */
package guideline;

import shared.ViewFinder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.binding.GridButtonsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;

import prefs.Preferences;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerGuidelineSheet extends BottomSheetDialogFragment {
   public static final int INITIAL_COUNT;
   /**
    * Holds the views found in onCreateView; it is null before that and again after onDestroyView,
    * which is the case onViewCreated rejects.
    */
   public GridButtonsBinding binding;

   static {
      INITIAL_COUNT = 0;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both the read and the write go through the application instance; if it has not been set,
      // the Kotlin intrinsic throws, so the throw null lines after it are not reached.
      Context context = IxveLioApplication.instance;
      if (context != null) {
         // The stored count defaults to 0 when absent, so the first creation writes 1 and the next
         // writes 2; the count rises on every onCreate, including when the fragment is re-created.
         int count = context.getSharedPreferences("snap_edit", 0).getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0);
         IxveLioApplication application = IxveLioApplication.instance;
         if (application != null) {
            // Counts how often the guideline has been shown.
            int nextCount = count + 1;
            Preferences.putInt(application, "snap_edit", 0, "SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", nextCount);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("instance");
         throw null;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View root = inflater.inflate(R.layout.bottom_sheet_image_picker_guideline, container, false);
      // The id variable always holds the ID being looked up, so when a lookup returns null and the
      // nesting falls through, the exception below names exactly the missing view; for example, if
      // btnOk is absent, id is R.id.btnOk.
      int id = R.id.bad_img1;
      ShapeableImageView badImg1 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.bad_img1);
      if (badImg1 != null) {
         id = R.id.bad_img2;
         ShapeableImageView badImg2 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.bad_img2);
         if (badImg2 != null) {
            id = R.id.bad_img3;
            ShapeableImageView badImg3 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.bad_img3);
            if (badImg3 != null) {
               id = R.id.bad_img4;
               ShapeableImageView badImg4 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.bad_img4);
               if (badImg4 != null) {
                  id = R.id.btnOk;
                  AppCompatButton okButton = (AppCompatButton) ViewFinder.findChildViewById(root, R.id.btnOk);
                  if (okButton != null) {
                     id = R.id.good_img1;
                     ShapeableImageView goodImg1 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.good_img1);
                     if (goodImg1 != null) {
                        id = R.id.good_img2;
                        ShapeableImageView goodImg2 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.good_img2);
                        if (goodImg2 != null) {
                           id = R.id.good_img3;
                           ShapeableImageView goodImg3 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.good_img3);
                           if (goodImg3 != null) {
                              id = R.id.good_img4;
                              ShapeableImageView goodImg4 = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.good_img4);
                              if (goodImg4 != null) {
                                 id = R.id.icon_checked_img1;
                                 ImageView iconCheckedImg1 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_checked_img1);
                                 if (iconCheckedImg1 != null) {
                                    id = R.id.icon_checked_img2;
                                    ImageView iconCheckedImg2 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_checked_img2);
                                    if (iconCheckedImg2 != null) {
                                       id = R.id.icon_checked_img3;
                                       ImageView iconCheckedImg3 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_checked_img3);
                                       if (iconCheckedImg3 != null) {
                                          id = R.id.icon_checked_img4;
                                          ImageView iconCheckedImg4 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_checked_img4);
                                          if (iconCheckedImg4 != null) {
                                             id = R.id.icon_warning_img1;
                                             ImageView iconWarningImg1 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_warning_img1);
                                             if (iconWarningImg1 != null) {
                                                id = R.id.icon_warning_img2;
                                                ImageView iconWarningImg2 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_warning_img2);
                                                if (iconWarningImg2 != null) {
                                                   id = R.id.icon_warning_img3;
                                                   ImageView iconWarningImg3 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_warning_img3);
                                                   if (iconWarningImg3 != null) {
                                                      id = R.id.icon_warning_img4;
                                                      ImageView iconWarningImg4 = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_warning_img4);
                                                      if (iconWarningImg4 != null) {
                                                         // All seventeen children were found; the root is
                                                         // cast to LinearLayout, so the layout's top-level
                                                         // view must be one.
                                                         this.binding = new GridButtonsBinding((LinearLayout) root, badImg1, badImg2, badImg3, badImg4, okButton, goodImg1, goodImg2, goodImg3, goodImg4, iconCheckedImg1, iconCheckedImg2, iconCheckedImg3, iconCheckedImg4, iconWarningImg1, iconWarningImg2, iconWarningImg3, iconWarningImg4);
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
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the message joins the fixed text with the
      // full resource name of that ID.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the view references so the fragment does not keep the destroyed view hierarchy
      // alive; a later onCreateView builds a new binding.
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Relies on onCreateView having set the binding; if it is null, an IllegalArgumentException
      // is thrown instead of wiring the button.
      GridButtonsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         // Tapping OK only closes the sheet; the shown-count was already updated in onCreate.
         currentBinding.button.setOnClickListener(v -> dismiss());
      } else {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Replaces the default dialog so the sheet uses the ActionSheetStyle theme.
      return new BottomSheetDialog(this.requireContext(), R.style.ActionSheetStyle);
   }
}
