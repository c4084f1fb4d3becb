/*
 * Shows a custom message bar inside an activity. The builder collects the message, type, icon and
 * callbacks, and build copies them and turns the type into a color. show creates a
 * SnackMessageView and adds it to the given container or to the window's decor view. It then loads
 * fade animations, registers a global layout listener and runs onShow. dismiss cancels the pending
 * dismissRunnable, plays the exit fade and removes the view when the fade ends. show must run
 * first, because dismiss throws UninitializedPropertyAccessException while rootView or
 * exitAnimation is still null.
 */
package app.remove.click;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import callbacks.SnackbarCallback;
import checks.ParamChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tasks.TargetRunnable;
import types.SnackTypes;
import app.remove.ui.OnFirstLayoutListener;

public final class CustomSnackbar {
    /**
     * Null until show runs, and replaced by a new view on each call to show.
     */
    public SnackMessageView snackMessageView;
    /**
     * Either the container passed to show or the activity's decor view; dismiss posts its removal
     * work here.
     */
    public ViewGroup rootView;
    public Animation enterAnimation;
    public Animation exitAnimation;
    /**
     * dismiss takes any pending post of this runnable off rootView's queue before it fades the
     * view out.
     */
    public final Runnable dismissRunnable = new TargetRunnable(this, 1);
    public String message;
    public int icon;
    /**
     * A color resolved once, in the constructor, from the builder's type by SnackTypes.colorOf.
     */
    public int color;
    public SnackbarCallback onShow;
    public SnackbarCallback onClose;
    public SnackbarCallback onAction;

    /**
     * Throws UninitializedPropertyAccessException if the builder's message is null or its type is
     * still 0, the int default left when setType was never called.
     */
    public CustomSnackbar(CustomSnackbarBuilder builder, DefaultConstructorMarker marker) {
        String message = builder.message;
        if (message != null) {
            this.message = message;
            this.icon = builder.icon;
            int i = builder.type;
            if (i != 0) {
                this.color = SnackTypes.colorOf(i);
                this.onShow = builder.onShow;
                this.onClose = builder.onClose;
                this.onAction = builder.onAction;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    public final void dismiss() {
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            // This keeps a still-pending dismissRunnable from firing again after a manual dismiss.
            viewGroup.removeCallbacks(this.dismissRunnable);
            Animation animation = this.exitAnimation;
            if (animation != null) {
                // The view is removed only when the exit fade ends, so the fade can be seen; the
                // listener reads rootView again at that moment.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation2) {
                        ViewGroup viewGroup2;
                        viewGroup2 = CustomSnackbar.this.rootView;
                        if (viewGroup2 != null) {
                            SnackMessageView snackMessageView = CustomSnackbar.this.snackMessageView;
                            if (snackMessageView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                                throw null;
                            }
                            viewGroup2.removeView(snackMessageView);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation2) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation2) {
                    }
                });
                // The exit animation is started on the message view itself, not on the container.
                SnackMessageView snackMessageView = this.snackMessageView;
                if (snackMessageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                    throw null;
                }
                Animation animation2 = this.exitAnimation;
                if (animation2 != null) {
                    snackMessageView.startAnimation(animation2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
    }

    public final void show(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The view is built before a container is known, so an early return below leaves it
        // created but never added.
        this.snackMessageView = new SnackMessageView(activity);
        SnackMessageView snackMessageView = this.snackMessageView;
        if (snackMessageView != null) {
            snackMessageView.setIcon(this.icon);
            SnackMessageView snackMessageView2 = this.snackMessageView;
            if (snackMessageView2 != null) {
                snackMessageView2.setMessage(this.message);
                SnackMessageView snackMessageView3 = this.snackMessageView;
                if (snackMessageView3 != null) {
                    snackMessageView3.setColor(this.color);
                    SnackMessageView snackMessageView4 = this.snackMessageView;
                    if (snackMessageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                        throw null;
                    }
                    // dismisses the snackbar, then notifies the close callback
                    final class ClosePressedAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            CustomSnackbar.this.dismiss();
                            SnackbarCallback onClose = CustomSnackbar.this.onClose;
                            if (onClose != null) {
                                onClose.onTriggered();
                            }
                            return Unit.INSTANCE;
                        }

                        public ClosePressedAction() {
                            super(0);
                        }
                    }
                    // The close button dismisses the bar first and only then runs onClose.
                    snackMessageView4.setOnClosePressedListener(new ClosePressedAction());
                    // With no container given, the decor view is used. If the activity has no
                    // window, show returns quietly, and nothing is added and onShow does not run.
                    if (viewGroup == null) {
                        if (activity.getWindow() == null) {
                            viewGroup = null;
                        } else {
                            viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                        }
                        if (viewGroup == null) {
                            return;
                        }
                    }
                    this.rootView = viewGroup;
                    // The exit fade keeps the resource's own duration, while the enter fade below
                    // is shortened to 100 ms.
                    Animation loadAnimation = AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_out);
                    Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(activity, \u2026mpat.R.anim.abc_fade_out)");
                    this.exitAnimation = loadAnimation;
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_in);
                    Intrinsics.checkNotNullExpressionValue(loadAnimation2, "loadAnimation(activity, \u2026ompat.R.anim.abc_fade_in)");
                    this.enterAnimation = loadAnimation2;
                    loadAnimation2.setDuration(100L);
                    ViewGroup viewGroup2 = this.rootView;
                    if (viewGroup2 != null) {
                        SnackMessageView snackMessageView5 = this.snackMessageView;
                        if (snackMessageView5 != null) {
                            viewGroup2.addView(snackMessageView5);
                            View view = this.rootView;
                            if (view != null) {
                                // The follow-up work is handed to DialogClickListener, with this
                                // snackbar and the activity, inside an OnFirstLayoutListener
                                // registered on rootView's global layout.
                                DialogClickListener listener = new DialogClickListener(this, activity);
                                view.getViewTreeObserver().addOnGlobalLayoutListener(new OnFirstLayoutListener(view, (Function1) listener));
                                // onShow runs as soon as the view is added, without waiting for
                                // any layout or animation.
                                SnackbarCallback onShow = this.onShow;
                                if (onShow != null) {
                                    onShow.onTriggered();
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
        throw null;
    }

    /** The snackbar types, as CustomSnackbarBuilder.setType and types.SnackTypes take them. */
    public static final class Type {
        /**
         * The values start at 1, so 0 stays free for the builder to mean that no type was set.
         */
        public static final int Infor = 1;
        public static final int Warning = 2;
        public static final int Error = 3;
        public static final int Success = 4;
    }

    /**
     * message has no setter and must be assigned directly. setType must be given a nonzero type,
     * or build throws.
     */
    public static final class CustomSnackbarBuilder {
        public String message;
        public int type;
        public SnackbarCallback onShow;
        public SnackbarCallback onClose;
        public SnackbarCallback onAction;
        /**
         * The icon used unless the caller assigns another one.
         */
        public int icon = ixvelio.app.remove.R.drawable.ic_info;

        /**
         * Runs the CustomSnackbar constructor, which checks the message and type.
         */
        public final CustomSnackbar build() {
            return new CustomSnackbar(this, null);
        }

        public final CustomSnackbarBuilder setType(int type) {
            ParamChecks.checkParameter(type, "type");
            this.type = type;
            return this;
        }
    }
}
