/*
 * Builds a non-cancelable two-button warning dialog whose theme, layout and views are looked up by
 * name through ResourceUtils. Setters fill in the title, message and positive button before
 * build() attaches the view and wires the clicks. Either button runs its listener, if one is set,
 * and then dismisses the dialog.
 */
package com.vellalia.authentication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vellalia.authentication.util.ResourceUtils;

public class RealNameWarningDialog extends Dialog {

    /**
     * The constructor is private, so dialogs are created only through Builder.
     */
    private RealNameWarningDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private RealNameWarningDialog dialog;

        private View contentView;

        private TextView titleView;

        private TextView messageView;

        private Button negativeButton;

        private Button positiveButton;

        private View.OnClickListener positiveListener;

        private View.OnClickListener negativeListener;

        /**
         * The layout is inflated with no parent, and every view is resolved at once, so the
         * setters can be called before build().
         */
        public Builder(Context context) {
            dialog = new RealNameWarningDialog(context, ResourceUtils.getStyleId(context, "LeyoRealNameDialogTheme"));

            contentView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "leyo_real_name_warning_dialog"), null);
            titleView = contentView.findViewById(ResourceUtils.getIdId(context, "dialog_title"));
            messageView = contentView.findViewById(ResourceUtils.getIdId(context, "dialog_message"));
            negativeButton = contentView.findViewById(ResourceUtils.getIdId(context,"dialog_button_negative"));
            positiveButton = contentView.findViewById(ResourceUtils.getIdId(context,"dialog_button_positive"));
        }


        /**
         * 设置消息
         *
         * @param resId String 资源 ID
         */
        public Builder setMessage(int resId) {
            messageView.setText(resId);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title 标题文字
         */
        public Builder setTitle(String title) {
            titleView.setText(title);
            return this;
        }


        /**
         * 设置确认按钮信息
         *
         * @param text     按钮文字
         * @param listener 按钮点击事件
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            // The listener is only stored here; build() attaches onPositiveClick, which calls it.
            positiveButton.setText(text);
            positiveListener = listener;
            return this;
        }

        /**
         * The listener runs before dismiss, so it can still use the dialog's state.
         */
        private void onPositiveClick(View view) {
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }
            dialog.dismiss();
        }

        private void onNegativeClick(View view) {
            if (negativeListener != null) {
                negativeListener.onClick(view);
            }
            dialog.dismiss();
        }

        /**
         * 构建对话框
         */
        public RealNameWarningDialog build() {
            // The content view and click handlers are applied here, so all setters must be called
            // before build().
            dialog.setContentView(contentView);

            positiveButton.setOnClickListener(this::onPositiveClick);
            negativeButton.setOnClickListener(this::onNegativeClick);

            // Back-press and outside touches are ignored, so the buttons are the only built-in way
            // to close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
