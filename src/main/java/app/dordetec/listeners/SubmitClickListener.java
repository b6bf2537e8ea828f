/*
 * Submits the feedback form. With a non-blank name and a working network, it starts an
 * ActionThread in mode 0 to send the name and message off the UI thread, with a UiHandler of mode
 * 3 on the current looper to get its completion message. It then hides the keyboard, shows a toast
 * and dismisses the dialog without waiting for the send to finish. A blank name or no network only
 * shows a toast and keeps the dialog open.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import utils.ConnectionUtils;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;

public final class SubmitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText messageInput;
    public final EditText nameInput;
    public final Button submitButton;
    public final Dialog dialog;

    public SubmitClickListener(MainActivity mainActivity, EditText nameInput, EditText messageInput, Button button, Dialog dialog) {
        this.activity = mainActivity;
        this.nameInput = nameInput;
        this.messageInput = messageInput;
        this.submitButton = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Only the name is checked, and trim makes a name of only spaces count as blank; an empty
        // message still passes.
        if (nameInput.getText().toString().trim().length() > 0) {
            if (ConnectionUtils.isNetworkAvailable(mainActivity)) {
                // onClick runs on the UI thread, so myLooper is the main looper and the handler's
                // work comes back to that thread.
                UiHandler handler = new UiHandler(mainActivity, Looper.myLooper(), 3);
                new ActionThread(mainActivity, nameInput, messageInput, handler, 0).start();
                ((InputMethodManager) mainActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.submitButton.getWindowToken(), 0);
                ConnectionUtils.showToast(mainActivity, "\u0b95\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bb3\u0bcd \u0b85\u0ba9\u0bc1\u0baa\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1, \u0ba8\u0ba9\u0bcd\u0bb1\u0bbf");
                this.dialog.dismiss();
                return;
            }
            ConnectionUtils.showToast(mainActivity, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba3\u0bc8\u0baf\u0b9a\u0bcd \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
            return;
        }
        ConnectionUtils.showToast(mainActivity, "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd");
    }
}
