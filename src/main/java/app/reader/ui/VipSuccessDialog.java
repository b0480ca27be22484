package app.reader.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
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

    public ConstraintCardBinding binding;

    public DismissCallback callback;

    public DialogBuilder popup;

    /**
     * i selects the variant: 0 uses one set of icons and title string, any other value uses the
     * other. A missing view in the layout ends construction with a NullPointerException that names
     * its resource.
     */
    public VipSuccessDialog(Activity activity, int i) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        createPopup:
        {
            // popup starts out null in a new instance, so this block always builds the dialog
            // during construction.
            if (this.popup == null) {
                LayoutInflater layoutInfl = activity.getLayoutInflater();
                View inflate = layoutInfl.inflate(R.layout.dialog_vip_success, null, false);
                // i2 tracks the id being looked up, so the exception below names the view that
                // failed.
                int i2 = R.id.iv_logo;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_logo);
                if (imageView != null) {
                    i2 = R.id.iv_splash;
                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_splash);
                    if (imageView2 != null) {
                        i2 = R.id.tv_positive;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_positive);
                        if (textView3 != null) {
                            i2 = R.id.tv_title;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_title);
                            if (textView2 != null) {
                                i2 = R.id.tv_vip;
                                TextView textView = (TextView) inflate.findViewById(R.id.tv_vip);
                                if (textView != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    ConstraintCardBinding dialogVipSuccessBinding = new ConstraintCardBinding(constraintLayout, imageView, imageView2, textView3, textView2, textView);

                                    Intrinsics.checkNotNullExpressionValue(dialogVipSuccessBinding, "DialogVipSuccessBinding.\u2026(activity.layoutInflater)");
                                    this.binding = dialogVipSuccessBinding;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    DialogBuilder dialogBuilder = new DialogBuilder(activity, constraintLayout, 80);

                                    dialogBuilder.setSize(true, false);
                                    // With outside touches and cancel enabled, the dialog can
                                    // close without the close button, and every such path still
                                    // reaches the dismiss listener.
                                    dialogBuilder.canceledOnTouchOutside = true;
                                    dialogBuilder.setCancelable(true);
                                    dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public final void onDismiss(DialogInterface dialogInterface) {
                                            // callback must be assigned before the dialog is
                                            // dismissed; if it is still null, checkNotNull throws
                                            // inside the dismiss listener.
                                            DismissCallback dismissCallback = VipSuccessDialog.this.callback;
                                            Intrinsics.checkNotNull(dismissCallback);
                                            dismissCallback.onDismissed();
                                        }
                                    });
                                    dialogBuilder.apply();
                                    this.popup = dialogBuilder;
                                    break createPopup;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
        }
        ConstraintCardBinding viewVipSuccessBinding2 = this.binding;
        if (viewVipSuccessBinding2 != null) {
            viewVipSuccessBinding2.icon.setImageResource(i == 0 ? R.mipmap.ic_vip_success : R.mipmap.ic_vip_success_event);
            ConstraintCardBinding viewVipSuccessBinding22 = this.binding;
            if (viewVipSuccessBinding22 != null) {
                viewVipSuccessBinding22.image.setImageResource(i == 0 ? R.mipmap.img_vip_success : R.mipmap.img_vip_success_event);
                ConstraintCardBinding viewVipSuccessBinding23 = this.binding;
                if (viewVipSuccessBinding23 != null) {
                    TextView textView4 = viewVipSuccessBinding23.subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvTitle");
                    TextView textView5 = textView4;
                    // The title falls back to an empty string when the resource lookup yields
                    // null.
                    String strOrDefault = "";
                    if (i == 0) {
                        String string = activity.getString(R.string.vip_success_title);
                        if (string != null) {
                            strOrDefault = StringUtils.orDefault(string, "");
                        }
                    } else {
                        String string = activity.getString(R.string.vip_success_event_title);
                        if (string != null) {
                            strOrDefault = StringUtils.orDefault(string, "");
                        }
                    }
                    textView5.setText(strOrDefault);
                    ConstraintCardBinding viewVipSuccessBinding24 = this.binding;
                    if (viewVipSuccessBinding24 != null) {
                        viewVipSuccessBinding24.title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                ClickAspect.onViewClick(view);
                                // A null popup makes the click a no-op instead of throwing.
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
     * Showing an already visible dialog does nothing. Returns this so the call can be chained
     * after construction.
     */
    public final VipSuccessDialog show() {
        DialogBuilder dialogBuilder = this.popup;
        if (dialogBuilder != null && !dialogBuilder.isShowing()) {
            dialogBuilder.show();
        }
        return this;
    }

    public interface DismissCallback {
        void onDismissed();
    }
}
