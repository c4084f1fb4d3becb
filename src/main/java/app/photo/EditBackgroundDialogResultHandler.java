/*
 * Callback run with a dialog shown for an error result on the edit-background screen. It dismisses
 * the dialog if one is given, then reads the error detail from the captured ResultEvent. If that
 * detail is a NoOp action, it asks the fragment's view model to save the image to the gallery; any
 * other detail only closes the dialog.
 */
package app.photo;

import android.app.Dialog;

import java.util.Objects;

import state.ErrorDetail;
import state.ResultEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class EditBackgroundDialogResultHandler extends Lambda<Unit> implements
    Function1<Dialog, Unit> {
  public final EditBackgroundFragment fragment;

  public final ResultEvent result;

  public EditBackgroundDialogResultHandler(EditBackgroundFragment editBackgroundFragment,
      ResultEvent resultEvent) {
    // super(1) declares an arity of one argument, matching Function1.
    super(1);
    this.fragment = editBackgroundFragment;
    this.result = resultEvent;
  }

  @Override
  public Unit invoke(Dialog obj) {
    Dialog dialog = (Dialog) obj;
    if (dialog != null) {
      dialog.dismiss();
    }
    EditBackgroundFragment owner = this.fragment;
    // The fragment hands only Error events to this callback.
    ErrorDetail payload = ((ResultEvent.Error) result).detail;
    int i = EditBackgroundFragment.DEFAULT_INDEX;
    // A null fragment throws here, before the detail is inspected.
    Objects.requireNonNull(owner);
    if (payload instanceof EditBackgroundViewModel.EditBackgroundAction.NoOp) {
      owner.getViewModel().saveImageToGallery();
    }
    return Unit.INSTANCE;
  }
}
