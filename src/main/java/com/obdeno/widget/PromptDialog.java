/*
 * Builder gathers a title, a message and two optional buttons, and create() copies them into a new
 * dialog built from prompt_dialog. Each button slot is hidden when it has no text; otherwise a tap
 * reports 1 or 2 to its listener. A button without a listener just dismisses, while one with a
 * listener leaves dismissing to that listener. show() is create() followed by showing the result.
 */
package com.obdeno.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdeno.R;

/** A prompt with a title, a message and up to two buttons, built through {@link Builder}. */
public class PromptDialog extends Dialog {

    public interface OnClickListener {
        void onClick(Dialog dialog, int which);
    }

    public PromptDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.prompt_dialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * Slot 0 is button 1 and slot 1 is button 2; a null text hides that button.
         */
        private CharSequence[] texts = new CharSequence[2];
        private OnClickListener[] listeners = new OnClickListener[2];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The resource overloads use getText, so styled text in a string resource keeps its
         * styling.
         */
        public Builder setTitle(int title) {
            return setTitle(context.getText(title));
        }

        /** The prompt's style as callers name it; every style draws the same here. */
        public Builder setViewStyle(int viewStyle) {
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setButton1(CharSequence text, OnClickListener listener) {
            texts[0] = text;
            listeners[0] = listener;
            return this;
        }

        public Builder setButton1(int text, OnClickListener listener) {
            return setButton1(context.getText(text), listener);
        }

        public Builder setButton2(CharSequence text, OnClickListener listener) {
            texts[1] = text;
            listeners[1] = listener;
            return this;
        }

        public Builder setButton2(int text, OnClickListener listener) {
            return setButton2(context.getText(text), listener);
        }

        /**
         * Builds a new dialog on each call, so two calls give two separate dialogs from the same
         * settings.
         */
        public PromptDialog create() {
            final PromptDialog dialog = new PromptDialog(context);
            ((TextView) dialog.findViewById(R.id.prompt_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.prompt_message)).setText(message);
            int[] ids = {R.id.prompt_button1, R.id.prompt_button2};
            for (int i = 0; i < ids.length; i++) {
                Button button = (Button) dialog.findViewById(ids[i]);
                // Hiding with GONE rather than INVISIBLE lets the remaining button take up the
                // freed space.
                if (texts[i] == null) {
                    button.setVisibility(View.GONE);
                    continue;
                }
                button.setText(texts[i]);
                final OnClickListener listener = listeners[i];
                // Counted from 1 to match the button names: slot 0 reports 1, slot 1 reports 2.
                final int which = i + 1;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
            return dialog;
        }

        public PromptDialog show() {
            PromptDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
