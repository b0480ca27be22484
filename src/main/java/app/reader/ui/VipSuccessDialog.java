/*
 * Shows a bottom dialog built from the VIP success layout, in one of two looks chosen by variant.
 * The constructor inflates the layout, checks each required view, and builds a cancelable
 * DialogBuilder whose dismiss listener forwards to callback. It then fills in the logo, splash
 * image and title and makes the positive button dismiss the dialog. callback must be set before
 * any dismissal, because the listener passes it through checkNotNull.
 */
package app.reader.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;

import app.comic.reader.mvvm.view.util.StringUtils;
import com.stats.core.click.ClickAspect;
import app.ui.binding.ConstraintCardBinding;
import app.ui.dialog.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 开通 VIP 成功提示对话框。
 */
public final class VipSuccessDialog {

    /**
     * Binding for the inflated layout; assigned in the constructor before the views are filled.
     */
    public ConstraintCardBinding binding;

    /**
     * Receiver for the dismiss event. The constructor does not set it, so callers assign it before
     * the dialog can close, or the listener's checkNotNull throws NullPointerException.
     */
    public DismissCallback callback;

    /**
     * Dialog wrapper; show() and the positive button both act on it.
     */
    public DialogBuilder popup;

    /**
     * variant 0 uses one set of icons and title string, any other value uses the
     * other. A missing view in the layout ends construction with a NullPointerException that names
     * its resource.
     */
    public VipSuccessDialog(Activity activity, int variant) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        createPopup:
        {
            if (this.popup == null) {
                // Inflated without a parent; the cast below requires the root to be a
                // ConstraintLayout.
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_vip_success, null, false);
                // missingId tracks the id being looked up, so the exception below names the view that
                // failed.
                int missingId = R.id.iv_logo;
                ImageView logoImage = inflate.findViewById(R.id.iv_logo);
                if (logoImage != null) {
                    missingId = R.id.iv_splash;
                    ImageView splashImage = inflate.findViewById(R.id.iv_splash);
                    if (splashImage != null) {
                        missingId = R.id.tv_positive;
                        TextView positiveText = inflate.findViewById(R.id.tv_positive);
                        if (positiveText != null) {
                            missingId = R.id.tv_title;
                            TextView titleText = inflate.findViewById(R.id.tv_title);
                            if (titleText != null) {
                                missingId = R.id.tv_vip;
                                TextView vipText = inflate.findViewById(R.id.tv_vip);
                                if (vipText != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    ConstraintCardBinding dialogVipSuccessBinding = new ConstraintCardBinding(constraintLayout, logoImage, splashImage, positiveText, titleText, vipText);

                                    Intrinsics.checkNotNullExpressionValue(dialogVipSuccessBinding, "DialogVipSuccessBinding.\u2026(activity.layoutInflater)");
                                    this.binding = dialogVipSuccessBinding;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    DialogBuilder dialogBuilder = new DialogBuilder(activity, constraintLayout, Gravity.BOTTOM);

                                    dialogBuilder.setSize(true, false);
                                    dialogBuilder.canceledOnTouchOutside = true;
                                    dialogBuilder.setCancelable(true);
                                    // Runs on each dismissal, including the one started by the
                                    // positive button, and hands it to callback.
                                    dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public final void onDismiss(DialogInterface dialogInterface) {
                                            DismissCallback dismissCallback = VipSuccessDialog.this.callback;
                                            Intrinsics.checkNotNull(dismissCallback);
                                            dismissCallback.onDismissed();
                                        }
                                    });
                                    dialogBuilder.apply();
                                    this.popup = dialogBuilder;
                                    // Success path leaves the labeled block, skipping the
                                    // missing-view throw below it.
                                    break createPopup;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
        ConstraintCardBinding bindingForLogo = this.binding;
        if (bindingForLogo != null) {
            // variant 0 picks the plain logo and splash, and any other value picks the event pair;
            // for example, variant 2 behaves like 1.
            bindingForLogo.logoImage.setImageResource(variant == 0 ? R.mipmap.ic_vip_success : R.mipmap.ic_vip_success_event);
            ConstraintCardBinding bindingForSplash = this.binding;
            if (bindingForSplash != null) {
                bindingForSplash.splashImage.setImageResource(variant == 0 ? R.mipmap.img_vip_success : R.mipmap.img_vip_success_event);
                ConstraintCardBinding bindingForTitle = this.binding;
                if (bindingForTitle != null) {
                    TextView titleText = bindingForTitle.titleText;
                    Intrinsics.checkNotNullExpressionValue(titleText, "binding.tvTitle");
                    // Title starts empty, and the chosen string resource goes through
                    // StringUtils.orDefault with an empty fallback before it is shown.
                    String shownTitle = "";
                    if (variant == 0) {
                        String resourceTitle = activity.getString(R.string.vip_success_title);
                        if (resourceTitle != null) {
                            shownTitle = StringUtils.orDefault(resourceTitle, "");
                        }
                    } else {
                        String resourceTitle = activity.getString(R.string.vip_success_event_title);
                        if (resourceTitle != null) {
                            shownTitle = StringUtils.orDefault(resourceTitle, "");
                        }
                    }
                    titleText.setText(shownTitle);
                    ConstraintCardBinding bindingForClose = this.binding;
                    if (bindingForClose != null) {
                        // Closes through popup rather than by hiding views, so the dismiss
                        // listener and callback also run for this path.
                        bindingForClose.positiveText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                ClickAspect.onViewClick(view);
                                DialogBuilder dialogBuilder = VipSuccessDialog.this.popup;
                                if (dialogBuilder != null) {
                                    dialogBuilder.dismiss();
                                }
                            }
                        });
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls do not stack;
     * returns this so the call can be chained after construction.
     */
    public final VipSuccessDialog show() {
        DialogBuilder dialogBuilder = this.popup;
        if (dialogBuilder != null && !dialogBuilder.isShowing()) {
            dialogBuilder.show();
        }
        return this;
    }

    /**
     * Implemented by the owner to be told when the dialog has been dismissed.
     */
    public interface DismissCallback {
        void onDismissed();
    }
}
