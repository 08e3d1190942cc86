/*
 * Builds a non-cancelable dialog where the user enters a name and an ID card number. The Builder
 * inflates a layout and looks up the theme, layout and views by name through ResourceUtils. On
 * confirm it checks the input and shows an error tip, or hands the values to an IdentityCallback.
 * The negative button and the close icon run the optional negative listener and then dismiss.
 */
package com.vellalia.authentication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalia.authentication.callback.IdentityCallback;
import com.vellalia.authentication.util.IdCardValidator;
import com.vellalia.authentication.util.ResourceUtils;

import org.cocos2dx.javascript.MyAppliction;

public class RealNameInputDialog extends Dialog {

    /**
     * The constructor is private, so instances come only from Builder.
     */
    private RealNameInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private RealNameInputDialog dialog;

        private View contentView;

        private TextView titleView;

        private TextView descriptionView;

        private TextView tipView;

        private EditText nameEdit;

        private EditText idCardEdit;

        private ImageView closeView;

        private Button negativeButton;

        private Button positiveButton;

        private View.OnClickListener positiveListener;

        private View.OnClickListener negativeListener;

        private IdentityCallback callback;

        /**
         * This field and idCard hold the last values read on confirm; build() writes them back
         * into the edit fields.
         */
        private String name;

        private String idCard;

        public Builder(Context context) {
            dialog = new RealNameInputDialog(context, ResourceUtils.getStyleId(context, "LeyoRealNameDialogTheme"));

            contentView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "leyo_real_name_input_info_dialog"), null);
            titleView = contentView.findViewById(ResourceUtils.getIdId(context, "dialog_title"));
            descriptionView = contentView.findViewById(ResourceUtils.getIdId(context, "dialog_des"));
            tipView = contentView.findViewById(ResourceUtils.getIdId(context, "tv_tip"));
            nameEdit = contentView.findViewById(ResourceUtils.getIdId(context, "et_name"));
            idCardEdit = contentView.findViewById(ResourceUtils.getIdId(context, "et_idcard"));
            closeView = contentView.findViewById(ResourceUtils.getIdId(context, "iv_close"));
            negativeButton = contentView.findViewById(ResourceUtils.getIdId(context,"dialog_button_negative"));
            positiveButton = contentView.findViewById(ResourceUtils.getIdId(context,"dialog_button_positive"));

            //限制只能输入数字和 X
            idCardEdit.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X', 'x'};
                }

                @Override
                public int getInputType() {
                    // TYPE_CLASS_PHONE shows a phone-style keypad, while getAcceptedChars still
                    // decides which characters are kept.
                    return InputType.TYPE_CLASS_PHONE;
                }
            });
        }

        /**
         * 设置描述
         *
         * @param resId String 资源 ID
         */
        public Builder setDescription(int resId) {
            descriptionView.setText(resId);
            return this;
        }

        /**
         * 设置回调
         *
         * @param callback 回调接口
         */
        public Builder setCallback(IdentityCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The positive listener runs first, before any validation. The dialog is never dismissed
         * here, so after a successful submit it stays open until the caller dismisses it.
         */
        private void onConfirm(View view) {
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }

            name = nameEdit.getText().toString();
            idCard = idCardEdit.getText().toString();

            //特殊处理：固定的测试账号只在测试模式下可用
            if (MyAppliction.IsTest && (name.equals("未成年") && idCard.equals("00000000") || name.equals("成年") && idCard.equals("88888888"))) {
                callback.submit(name, idCard);
                return;
            }

            // The name is checked before the ID number, so only one error message shows at a time.
            // For example, an empty name with a bad ID shows only the name error.
            if (TextUtils.isEmpty(name)) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText("姓名不能为空");
                return;
            }

            if (!IdCardValidator.isValid(idCard)) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText("身份证号码不合法");
                return;
            }

            // callback is used without a null check, so setCallback must be called before the user
            // can confirm.
            callback.submit(name, idCard);
            // The tip is hidden only after a successful submit, which clears any earlier error.
            tipView.setVisibility(View.INVISIBLE);
        }

        private void onNegativeClick(View view) {
            if (negativeListener != null) {
                negativeListener.onClick(view);
            }
            // The dialog is dismissed after the listener runs, whether or not a listener was set.
            dialog.dismiss();
        }

        /**
         * 设置取消按钮信息
         *
         * @param text     按钮文字
         * @param listener 按钮点击事件
         */
        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeButton.setText(text);
            negativeListener = listener;
            return this;
        }

        /**
         * The close icon behaves exactly like the negative button and shares the same
         * negativeListener.
         */
        private void onCloseClick(View view) {
            if (negativeListener != null) {
                negativeListener.onClick(view);
            }
            dialog.dismiss();
        }

        /**
         * 构建实名制请输入姓名和身份证号
         */
        public RealNameInputDialog build() {
            // The content view is attached only here, so every setter call must come before
            // build().
            dialog.setContentView(contentView);

            //回显
            if (!TextUtils.isEmpty(name)) {
                nameEdit.setText(name);
            }

            if (!TextUtils.isEmpty(name)) {
                idCardEdit.setText(idCard);
            }

            positiveButton.setOnClickListener(this::onConfirm);
            negativeButton.setOnClickListener(this::onNegativeClick);
            closeView.setOnClickListener(this::onCloseClick);

            // Turning off back-press and outside-touch cancel leaves the buttons and close icon as
            // the only built-in ways to dismiss.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public Builder setTitle(int resId) {
            titleView.setText(resId);
            return this;
        }

    }
}
