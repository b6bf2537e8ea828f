/*
 * Runs one of two background jobs chosen by mode, then sends empty message 0 to the handler so the
 * UI side can react. Mode 0 reads the text of the two EditText fields in first and second and
 * passes it to MainActivity.sendFeedback. Any other mode treats first as a URL string, reads its
 * text and stores it in slot 0 of the String array passed as second. The message carries no data,
 * so the receiver has to read that array itself.
 */
package app.dordetec.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;

public final class ActionThread extends Thread {
    public final AppCompatActivity activity;
    /**
     * Mode 0 expects an EditText here, and any other mode expects a String URL.
     */
    public final Object first;
    public final Handler handler;
    public final int mode;
    /**
     * An EditText for mode 0; otherwise a String array of length at least 1 that receives the
     * downloaded text.
     */
    public final Object second;

    public ActionThread(AppCompatActivity appCompatActivity, Object first, Object second, Handler handler, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;
        this.first = first;
        this.second = second;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    ((MainActivity) this.activity).sendFeedback(((EditText) first).getText().toString(), ((EditText) second).getText().toString());
                } catch (Exception e) {
                }
                // Sent even when sendFeedback throws, because every Exception is caught above, so
                // whatever waits on the handler is still told the send has ended.
                handler.sendEmptyMessage(0);
                break;
            default:
                StringBuffer stringBuffer = new StringBuffer("");
                // Blank lines are dropped and the rest joined without separators; for example,
                // "a", "", "b" gives "ab". The reader, and with it the stream, is closed either way.
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new URL((String) first).openStream()))) {
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            if (line.trim().length() != 0) {
                                stringBuffer.append(line);
                            }
                            System.out.println("linkkkk : " + stringBuffer.toString());
                        } else {
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("linkkkk : " + e);
                    // A failed or broken read leaves no text in the array, so the share asks to try again.
                    handler.sendEmptyMessage(0);
                    return;
                }
                ((String[]) second)[0] = stringBuffer.toString();
                System.out.println("linkkk=== " + Html.fromHtml(((String[]) second)[0]));
                System.out.println("linkkk123=== " + ((String[]) second)[0]);
                new Message().obj = stringBuffer.toString();
                handler.sendEmptyMessage(0);
                break;
        }
    }
}
